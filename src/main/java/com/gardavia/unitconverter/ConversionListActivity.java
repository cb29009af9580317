/*
 * Subclasses pass four parallel arrays to the constructor, and onCreate turns them into DataObject
 * rows kept in list, which always holds the full set and is shown through a RecyclerviewAdapter.
 * Each search keystroke builds a filtered copy and installs a new adapter over it. searchString is
 * shared with the adapter and tells mark which text to colour. A tap finds its row index by
 * matching the shown heading against the headings array, then opens screens at that index. The
 * toolbar menu also offers share, rating, privacy and up, and a blocking loading dialog waits for
 * the banner ad to load or fail.
 */
package com.gardavia.unitconverter;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Shared list screen, in the form of the category lists: rows of icon, heading and description.
 * Typing in the toolbar's search field keeps the rows whose heading or description holds the text
 * and marks it in red; a tap on a row opens the converter whose heading it shows.
 */
public class ConversionListActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    /**
     * Used as the store listing id in the rating link, so it has to equal the application id.
     */
    private static final String APP_NAME = "com.gardavia.unitconverter";

    /**
     * Parallel arrays indexed by row: headings.length sets the row count, so icons, descriptions
     * and screens need at least that many entries.
     */
    private final int[] icons;
    private final int[] headings;
    private final int[] descriptions;
    private final Class<?>[] screens;

    /**
     * The complete row set in heading order; filtering builds new lists and never changes this
     * one.
     */
    List<DataObject> list;
    RecyclerView recyclerView;
    /**
     * The search text, lower-cased; empty marks nothing.
     */
    String searchString = "";
    // The loading dialog; it is dismissed when the ad answers or the screen is destroyed.
    ProgressDialog progress;

    /**
     * @param icons        each row's icon
     * @param headings     each row's heading, distinct
     * @param descriptions each row's description
     * @param screens      the converter each row opens
     */
    protected ConversionListActivity(int[] icons, int[] headings, int[] descriptions, Class<?>[] screens) {
        this.icons = icons;
        this.headings = headings;
        this.descriptions = descriptions;
        this.screens = screens;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_view);
        // Keeps the keyboard hidden when the screen opens, even though the toolbar holds a search
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        Toolbar toolBar = findViewById(R.id.toolBar);
        setSupportActionBar(toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Up in the toolbar finishes this screen directly, hiding the keyboard first so it does
        // not stay open over the previous screen.
        toolBar.setNavigationOnClickListener(v -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });

        list = new ArrayList<>();
        // Row i takes icon i, heading i and description i, so an icons or descriptions array
        // shorter than headings throws ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < headings.length; i++) {
            list.add(new DataObject(ResourcesCompat.getDrawable(getResources(), icons[i], null),
                    getResources().getString(headings[i]), getResources().getString(descriptions[i])));
        }

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The first adapter shows the full list; onQueryTextChange later swaps in adapters over
        // filtered copies.
        recyclerView.setAdapter(new RecyclerviewAdapter(list));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.margin_cardview)));

        // Not cancelable, so the screen is blocked until the ad listener below dismisses the
        // dialog on load or on failure.
        progress = new ProgressDialog(this);
        progress.setTitle(getResources().getString(R.string.loading));
        progress.setMessage(getResources().getString(R.string.loadtxt));
        progress.setCancelable(false);
        progress.show();

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                progress.dismiss();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                progress.dismiss();
            }
        });
    }

    /**
     * Shows rows and marks the search text in each heading and description.
     */
    public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.VH> {

        /**
         * The rows this adapter shows. Each filter pass gets its own adapter, so this list does
         * not change while the adapter lives.
         */
        final List<DataObject> dataList;

        RecyclerviewAdapter(List<DataObject> dataList) {
            this.dataList = dataList;
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without attaching to the parent, because RecyclerView adds each row view
            // itself.
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // Both texts go through mark on every bind, so a row shows the highlight for the
            // search text current at bind time.
            DataObject row = dataList.get(position);
            holder.htxt.setText(mark(row.getHeading()));
            holder.dtxt.setText(mark(row.getDescription()));
            holder.img.setImageDrawable(row.getImage());
        }

        /**
         * The text with its first match of the search text in red.
         */
        private CharSequence mark(String text) {
            // The match is found in the lower-cased text, so the search "len" marks "Len" in
            // "Length"; the found index is then used on the original text.
            int start = text.toLowerCase(Locale.getDefault()).indexOf(searchString);
            // An empty search would match at 0 with zero length, so the plain text is returned
            // instead of adding an empty span.
            if (searchString.isEmpty() || start < 0) {
                return text;
            }
            Spannable spanText = Spannable.Factory.getInstance().newSpannable(text);
            // For heading "Area" and search "re", start is 1 and the red span covers indices 1 to
            // 3; text inserted at either edge would not take the colour.
            spanText.setSpan(new ForegroundColorSpan(Color.RED), start, start + searchString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spanText;
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Holds one row's three views. The click listener set here reads the heading from htxt at
         * tap time, so a recycled holder opens the row it currently shows.
         */
        public class VH extends RecyclerView.ViewHolder {

            TextView htxt, dtxt;
            ImageView img;

            public VH(@NonNull View itemView) {
                super(itemView);
                htxt = itemView.findViewById(R.id.textView);
                dtxt = itemView.findViewById(R.id.textView2);
                img = itemView.findViewById(R.id.image_view);

                // Rows are told apart by their heading text, so every heading is distinct.
                itemView.setOnClickListener(view -> {
                    // Reading the shown heading rather than the adapter position keeps taps
                    // correct after filtering replaces the adapter; toString drops the red span
                    // before the comparison.
                    String heading = htxt.getText().toString();
                    for (int i = 0; i < headings.length; i++) {
                        if (heading.equals(getResources().getString(headings[i]))) {
                            startActivity(new Intent(ConversionListActivity.this, screens[i]));
                        }
                    }
                });
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);

        // The search field is the action view of the action_search item, and its text changes come
        // back to this activity's onQueryTextChange.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Links the field to this activity's searchable configuration through the system
        // SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        // search_src_text is the SearchView's own inner text field, looked up here only to restyle
        // it.
        TextView searchTextView = searchView.findViewById(R.id.search_src_text);
        // White text and hint so the field stays readable on the toolbar.
        searchTextView.setTextColor(Color.parseColor("#FFFFFF"));
        searchTextView.setHintTextColor(Color.parseColor("#FFFFFF"));
        searchTextView.setHint(getResources().getString(R.string.search));

        searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_share:
                // Shares the send_text string as plain text with any app that accepts ACTION_SEND.
                Intent shareThis = new Intent();
                shareThis.setAction(Intent.ACTION_SEND);
                shareThis.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.send_text));
                shareThis.setType("text/plain");
                startActivity(shareThis);
                return true;
            case R.id.action_important:
                // The rating entry asks first, and only its positive button opens the store
                // listing.
                new MaterialDialog.Builder(this)
                        .title(R.string.rating_title)
                        .content(R.string.rating_content)
                        .positiveText(R.string.ok)
                        .positiveColorRes(R.color.colorAccent)
                        .negativeText(R.string.back_text)
                        .negativeColorRes(R.color.colorAccent)
                        .onPositive((dialog, which) -> {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The market: scheme is handled by an installed app store, which opens
                            // the listing named by APP_NAME.
                            intent.setData(Uri.parse("market://details?id=" + APP_NAME));
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // No app store is installed to open the listing.
                            }
                            // The dialog is dismissed whether or not the store opened.
                            dialog.dismiss();
                        })
                        .show();
                return true;
            case R.id.action_privacy:
                startActivity(new Intent(this, PrivacyPolicy.class));
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Filtering already happens on every keystroke.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Stored for mark as well as used here, so the red highlight follows the same text the
        // filter matched.
        searchString = newText.toLowerCase();
        List<DataObject> filtered = new ArrayList<>();
        for (DataObject row : list) {
            // An empty query matches every row, since every string contains the empty string, so
            // clearing the field brings back the full list.
            if (row.getHeading().toLowerCase().contains(searchString) || row.getDescription().toLowerCase().contains(searchString)) {
                filtered.add(row);
            }
        }
        // A fresh adapter over the filtered rows replaces the old one on every keystroke; list
        // itself is left whole.
        recyclerView.setAdapter(new RecyclerviewAdapter(filtered));
        // When nothing matches, the empty list is shown with the notfound message and the method
        // returns false.
        if (filtered.isEmpty()) {
            Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.notfound), Snackbar.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Closes the loading dialog with its screen if the ad has not answered yet.
        progress.dismiss();
        super.onDestroy();
    }
}
