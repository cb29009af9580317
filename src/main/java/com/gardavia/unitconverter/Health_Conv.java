/*
 * Shows a searchable list of eight health conversion screens and opens the matching screen when a
 * row is tapped. onCreate builds the fixed list of DataObject rows, attaches RecyclerviewAdapter
 * to the RecyclerView, starts a banner ad load and shows a loading dialog that the ad listener
 * closes. Each change of the toolbar search text runs filter, which stores the lowercase query in
 * searchString and installs a new adapter over the matching rows. onBindViewHolder then reads
 * searchString to colour the matched text red. The options menu offers rating, sharing, a privacy
 * policy screen and back navigation.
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
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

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
 * Acts as its own query listener, so the SearchView set up in onCreateOptionsMenu calls back into
 * onQueryTextChange below.
 */
public class Health_Conv extends AppCompatActivity implements SearchView.OnQueryTextListener {
    RecyclerView recyclerView;
    /**
     * filter replaces this on every query change, and onCreate and filter each attach the adapter
     * they store here, so it is always the adapter currently shown by recyclerView.
     */
    RecyclerviewAdapter myRecAdapter;
    /**
     * Lowercase copy of the latest query, written by filter before it builds a new adapter and
     * read by every bind to place the red highlight.
     */
    String searchString = "";
    // The loading dialog; it is dismissed when the ad answers or the screen is destroyed.
    ProgressDialog progress;
    /**
     * Full, unfiltered set of rows; filter always searches this list rather than the shown subset,
     * so deleting characters from the query brings rows back.
     */
    List<DataObject> list;
    /**
     * Package id appended to the store link opened from the rating dialog.
     */
    private static final String APP_NAME = "com.gardavia.unitconverter";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.search_view);

        //This hides the software keyboard on an activity load.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //Admob
        final AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // requireNonNull makes a missing action bar fail here with an exception instead of at a
        // later null access; the next two calls reuse the same bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        //Back arrow click listener
        toolbar.setNavigationOnClickListener(view -> {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            finish();

        });

        // Indexes 0 to 7 are added in order, so each add appends and this order is the order shown
        // before any search. Each row's heading must equal one of the strings compared in the row
        // click handler, or tapping it opens nothing.
        list = new ArrayList<>();
        list.add(0, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.blood_cell, null),
                getResources().getString(R.string.blood_cells_conversion), getResources().getString(R.string.blood_cells_conversiond)));
        list.add(1, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.blood, null),
                getResources().getString(R.string.blood_sugar_conversion), getResources().getString(R.string.blood_sugar_conversiond)));
        list.add(2, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.cholesterol_serum, null),
                getResources().getString(R.string.cholestrol_serum_conversion), getResources().getString(R.string.cholestrol_serum_conversiond)));
        list.add(3, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.cholesterol_triglycerides, null),
                getResources().getString(R.string.cholestrol_tri_conversion), getResources().getString(R.string.cholestrol_tri_conversiond)));
        list.add(4, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.creatinine, null),
                getResources().getString(R.string.creatinine_conversion), getResources().getString(R.string.creatinine_conversiond)));
        list.add(5, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.dna_length, null),
                getResources().getString(R.string.dna_length_conversion), getResources().getString(R.string.dna_length_conversiond)));
        list.add(6, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.glomerular_filtration_rate, null),
                getResources().getString(R.string.glomerular_filtration_rate_conversion), getResources().getString(R.string.glomerular_filtration_rate_conversiond)));
        list.add(7, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.hemoglobin, null),
                getResources().getString(R.string.hemoglobin_conversion), getResources().getString(R.string.hemoglobin_conversiond)));

        recyclerView = findViewById(R.id.recyclerview);
        // Tells RecyclerView that adapter changes do not alter the size of the list view itself,
        // so it can skip remeasuring it on updates.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager;

        myRecAdapter = new RecyclerviewAdapter(list, this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(myRecAdapter);

        //Get margin resource
        int cardMarginResource = getResources().getDimensionPixelSize(R.dimen.margin_cardview);
        SpacesItemDecoration decoration = new SpacesItemDecoration(cardMarginResource);
        recyclerView.addItemDecoration(decoration);

        //Create progress dialog
        progress = new ProgressDialog(this);
        progress.setTitle(getResources().getString(R.string.loading));
        progress.setMessage(getResources().getString(R.string.loadtxt));
        // The dialog cannot be cancelled by the user. Only the ad listener below dismisses it, on
        // either load or failure, and onDestroy with the screen.
        progress.setCancelable(false);
        progress.show();

        //Attach listener to hide progress dialog on ad load
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            public void onAdFailedToLoad(LoadAdError i) {
                progress.dismiss();
            }

            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
                progress.dismiss();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Links the view to this activity's searchable configuration, which governs what a
        // submitted query does.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // search_src_text is the text field inside the support SearchView; its typed text and hint
        // are both set to white.
        final TextView textView = searchView.findViewById(R.id.search_src_text);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setHintTextColor(Color.parseColor("#FFFFFF"));
        textView.setHint(getResources().getString(R.string.search));

        // Routes each keystroke to onQueryTextChange.
        searchView.setOnQueryTextListener(this);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle your items.
        switch (item.getItemId()) {
            case R.id.action_important:

                // Asks the user to rate the app; only the positive button has a handler, and it
                // opens the store listing.
                new MaterialDialog.Builder(this)
                        .title(R.string.rating_title)
                        .content(R.string.rating_content)
                        .positiveText(R.string.ok)
                        .positiveColorRes(R.color.colorAccent)
                        .negativeText(R.string.back_text)
                        .negativeColorRes(R.color.colorAccent)
                        .onPositive((dialog, which) -> {
                            //Create intent to open app in playstore
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // A market URI needs an installed app store; without one startActivity
                            // throws ActivityNotFoundException, which is caught so the dialog
                            // still closes.
                            intent.setData(Uri.parse("market://details?id=" + APP_NAME));
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // No app store is installed to open the listing.
                            }
                            dialog.dismiss();
                        })
                        .show();
                return true;

            case R.id.menu_item_share:

                // Sends the share text as plain text to whatever app the system resolves for
                // ACTION_SEND; no chooser is built here.
                Intent myIntent = new Intent();
                myIntent.setAction(Intent.ACTION_SEND);
                myIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.send_text));
                myIntent.setType("text/plain");
                startActivity(myIntent);
                return true;

            case R.id.action_privacy:
                Intent intent = new Intent(this, PrivacyPolicy.class);
                startActivity(intent);
                return true;

            case android.R.id.home:

                // The toolbar Up button behaves like the system back button.
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false lets the SearchView carry out its default submit action; filtering has
        // already happened as the text changed.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // filter has already attached the new adapter, so when nothing matches the list is empty
        // on screen and the Snackbar tells the user why.
        List<DataObject> filteredModelList = filter(list, newText);
        int size = filteredModelList.size();

        if (size > 0)
            myRecAdapter.setFilter(filteredModelList);

        else
            Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.notfound), Snackbar.LENGTH_LONG).show();

        // Reports the change as handled only when at least one row matched.
        return size > 0;
    }

    private List<DataObject> filter(List<DataObject> models, String query) {
        // Lowercasing both the query and the row texts makes matching case-insensitive, and this
        // lowercase form is also what onBindViewHolder searches for when highlighting.
        query = query.toLowerCase();
        searchString = query;

        final List<DataObject> filteredModelList = new ArrayList<>();
        for (DataObject model : models) {
            final String text = model.getHeading().toLowerCase();
            final String text2 = model.getDescription().toLowerCase();
            // A row is kept if either its heading or its description contains the query, so an
            // empty query keeps every row. For example, typing "Ab" keeps each row whose heading
            // or description contains "ab" in any case.
            if (text.contains(query) || text2.contains(query)) {
                filteredModelList.add(model);
            }
        }
        // A fresh adapter and layout manager are attached on every keystroke, so the adapter only
        // ever holds the rows of the latest query.
        myRecAdapter = new RecyclerviewAdapter(filteredModelList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myRecAdapter);
        myRecAdapter.notifyDataSetChanged();
        return filteredModelList;
    }

    /**
     * Binds DataObject rows into recyclerview_item views, showing the list it was given at
     * construction by reference.
     */
    public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.VH> {
        public Context context;
        public List<DataObject> DataList;
        ArrayList<DataObject> mModel;

        public RecyclerviewAdapter(List<DataObject> data, Context context) {
            this.DataList = data;
            this.context = context;

        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item, parent, false);
            VH myViewHolder = new VH(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // Plain heading, description and icon are set first, and the spans below are built
            // from that freshly set text, so a reused holder never keeps a highlight from an
            // earlier row.
            holder.htxt.setText(DataList.get(position).getHeading());
            holder.dtxt.setText(DataList.get(position).getDescription());
            holder.img.setImageDrawable(DataList.get(position).getImage());
            DataObject data = DataList.get(position);

            //Highlighting search results
            String text = data.getHeading().toLowerCase(Locale.getDefault());
            // For a query "su" and a heading reading "Blood Sugar", the lowercase text "blood
            // sugar" has "su" at index 6, so the span covers characters 6 to 8.
            if (text.contains(searchString)) {
                int startPos = text.indexOf(searchString);
                // Only the first occurrence is coloured, since indexOf returns just the first
                // index.
                int endPos = startPos + searchString.length();

                Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.htxt.getText());
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.htxt.setText(spanText);
            }

            // The description is highlighted the same way, whether or not the heading matched.
            String text2 = data.getDescription().toLowerCase(Locale.getDefault());
            if (text2.contains(searchString)) {
                int startPos = text2.indexOf(searchString);
                int endPos = startPos + searchString.length();

                Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.dtxt.getText());
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.dtxt.setText(spanText);
            }

        }

        @Override
        public int getItemCount() {
            // Counts the list passed at construction, so the shown rows are exactly those handed
            // in by onCreate or filter.
            return DataList.size();
        }

        public void setFilter(List<DataObject> models) {
            mModel = new ArrayList<>();
            mModel.addAll(models);
            notifyDataSetChanged();
        }

        /**
         * Looks up the three row views once per inflated row and attaches the tap handler to the
         * whole row.
         */
        public class VH extends RecyclerView.ViewHolder {
            TextView code;
            TextView symbol;
            TextView htxt;
            TextView dtxt;
            ImageView img;

            public VH(View itemView) {
                super(itemView);

                htxt = itemView.findViewById(R.id.textView);
                dtxt = itemView.findViewById(R.id.textView2);
                img = itemView.findViewById(R.id.image_view);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The screen is chosen by comparing the shown heading with each heading
                        // string resource, so a row opens a screen only if its text equals one of
                        // these eight strings exactly. toString drops the red highlight spans, so
                        // highlighted rows still match. A heading equal to none of them does
                        // nothing.
                        String heading = htxt.getText().toString();
                        if (heading.equals(getResources().getString(R.string.blood_cells_conversion))) {
                            Intent intent = new Intent(Health_Conv.this, BloodCells.class);
                            startActivity(intent);
                        } else if (heading.equals(getResources().getString(R.string.blood_sugar_conversion))) {

                            Intent intent = new Intent(Health_Conv.this, BloodSugar.class);
                            startActivity(intent);
                        } else if (heading.equals(getResources().getString(R.string.cholestrol_serum_conversion))) {

                            Intent intent = new Intent(Health_Conv.this, CholestrolSerum.class);
                            startActivity(intent);
                        } else if (heading.equals(getResources().getString(R.string.cholestrol_tri_conversion))) {

                            Intent intent = new Intent(Health_Conv.this, CholestrolTrigly.class);
                            startActivity(intent);
                        } else if (heading.equals(getResources().getString(R.string.creatinine_conversion))) {

                            Intent intent = new Intent(Health_Conv.this, Creatinine.class);
                            startActivity(intent);
                        } else if (heading.equals(getResources().getString(R.string.dna_length_conversion))) {
                            Intent intent = new Intent(Health_Conv.this, DnaLength.class);
                            startActivity(intent);
                        } else if (heading.equals(getResources().getString(R.string.glomerular_filtration_rate_conversion))) {

                            Intent intent = new Intent(Health_Conv.this, Glomerular.class);
                            startActivity(intent);
                        } else if (heading.equals(getResources().getString(R.string.hemoglobin_conversion))) {

                            Intent intent = new Intent(Health_Conv.this, Hemoglobin.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Closes the loading dialog with its screen if the ad has not answered yet.
        progress.dismiss();
        super.onDestroy();
    }
}
