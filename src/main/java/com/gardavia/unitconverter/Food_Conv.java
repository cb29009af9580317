/*
 * Shows a searchable list of four food-related converters and opens the matching converter screen
 * when a row is tapped. onCreate builds the fixed list of DataObject rows, shows it in a
 * RecyclerView through the inner RecyclerviewAdapter, starts a banner ad load and shows a loading
 * dialog that the ad listener closes. Each change to the toolbar SearchView text goes to
 * onQueryTextChange, which runs filter. filter stores the lowercased query in searchString and
 * installs a new adapter over the matching rows, and onBindViewHolder reads searchString to paint
 * the first match in red. The menu adds sharing, a rating dialog that opens the store listing, and
 * a privacy policy screen.
 */
package com.gardavia.unitconverter;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.app.SearchableInfo;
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

public class Food_Conv extends AppCompatActivity implements SearchView.OnQueryTextListener {

    private static final String APP_NAME = "com.gardavia.unitconverter";

    /**
     * Full, unfiltered set of rows; filter always searches this list, so clearing the query brings
     * every row back.
     */
    List<DataObject> list;
    RecyclerView recyclerView;
    RecyclerviewAdapter myRecAdapter;
    /**
     * Lowercased current query, written by filter and read by onBindViewHolder; it starts empty so
     * the first bind has a defined value.
     */
    String searchString = ""; // for highlighting filtered text
    // The loading dialog; it is dismissed when the ad answers or the screen is destroyed.
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_view);
        // Keeps the on-screen keyboard closed when the screen opens, so the list is visible before
        // any search.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        final AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // ActionBar
        final Toolbar toolBar = findViewById(R.id.toolBar);
        setSupportActionBar(toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true); // Back Button
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The toolbar back arrow hides the keyboard again before closing this screen.
        toolBar.setNavigationOnClickListener(v -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });

        list = new ArrayList<>();

        // Rows are added at explicit positions 0 to 3; the heading string of each row is the key
        // the click handler later compares against to choose a screen.
        list.add(0, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.butter, null),
                getResources().getString(R.string.butter_conversion), getResources().getString(R.string.butter_conversiond) ));

        list.add(1, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.moisture_vapor_trans_ratio, null),
                getResources().getString(R.string.moisture_vapor_trans_conversion), getResources().getString(R.string.moisture_vapor_trans_conversiond) ));

        list.add(2, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.salinity, null),
                getResources().getString(R.string.salinity_conversion), getResources().getString(R.string.salinity_conversiond) ));

        list.add(3, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.volume, null),
                getResources().getString(R.string.cooking_measurement_conversion), getResources().getString(R.string.capacity_and_volume_conversiond) ));

        recyclerView = findViewById(R.id.recyclerview);
        // The list's size and item layout do not depend on content changes, so the RecyclerView
        // can skip re-measuring itself.
        recyclerView.setHasFixedSize(true);

        myRecAdapter = new RecyclerviewAdapter(list, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myRecAdapter);

        // Spacing (margin) between the list items
        int largePadding = getResources().getDimensionPixelSize(R.dimen.margin_cardview);
        recyclerView.addItemDecoration(new SpacesItemDecoration(largePadding));

        // The dialog is not cancelable, so it stays until the ad listener or onDestroy dismisses
        // it.
        progress = new ProgressDialog(this);
        progress.setTitle(getResources().getString(R.string.loading));
        progress.setMessage(getResources().getString(R.string.loadtxt));
        progress.setCancelable(false);
        progress.show();

        // Either ad outcome, loaded or failed, closes the loading dialog, so the user is not left
        // blocked when no ad can be served.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                progress.dismiss();
            }

            public void onAdFailedToLoad(LoadAdError errorCode) {
                progress.dismiss();
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
    }

    /**
     * Binds DataObject rows to item views and routes taps to converter screens; as an inner class
     * it uses the activity's searchString, resources and startActivity.
     */
    public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.VH> {

        public List<DataObject> DataList;
        public Context context;
        ArrayList<DataObject> mModel;

        /**
         * Keeps the given list by reference rather than copying it, and getItemCount and
         * onBindViewHolder both read that same list.
         */
        public RecyclerviewAdapter(List<DataObject> dataList, Context context) {
            this.DataList = dataList;
            this.context = context;

        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Inflated with attachToRoot false because the RecyclerView attaches the row view
            // itself.
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item, parent, false));
        }

        /**
         * Sets plain text first, then, if the query occurs, rewraps that text as a Spannable and
         * colors only the first occurrence red.
         */
        @Override
        public void onBindViewHolder(@NonNull final VH holder, int position) {

            holder.htxt.setText(DataList.get(position).getHeading());
            holder.dtxt.setText(DataList.get(position).getDescription());
            holder.img.setImageDrawable(DataList.get(position).getImage());

            DataObject dataObject = DataList.get(position);

            // Lowercasing lets a lowercase query match regardless of case; the positions found
            // here are applied to the original text. For example, query "salt" in heading "Salt
            // Water" gives start 0 and end 4, coloring "Salt".
            String text = dataObject.getHeading().toLowerCase(Locale.getDefault());
            // An empty query is contained in every string, giving start and end 0, a zero-length
            // span that colors nothing.
            if (text.contains(searchString)) {
                int startPos = text.indexOf(searchString);
                int endPos = startPos + searchString.length();

                // The span is built over the text already set on the view, so the displayed
                // characters stay the same and only color is added.
                Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.htxt.getText());
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.htxt.setText(spanText);
            }

            // Description gets the same first-match highlight, computed separately so both fields
            // can show a match.
            String text2 = dataObject.getDescription().toLowerCase(Locale.getDefault());
            if (text2.contains(searchString)) {
                int startPos = text2.indexOf(searchString);
                int endPos = startPos + searchString.length();

                Spannable spanText2 = Spannable.Factory.getInstance().newSpannable(holder.dtxt.getText());
                spanText2.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.dtxt.setText(spanText2);
            }

        }

        @Override
        public int getItemCount() {
            return DataList.size();
        }


        /**
         * Copies the given rows into mModel and asks the RecyclerView to rebind every visible row.
         */
        public void setFilter(List<DataObject> newList) {
            mModel = new ArrayList<DataObject>();
            mModel.addAll(newList);

            notifyDataSetChanged();
        }

        /**
         * Holds the heading, description and image views of one row and owns that row's click
         * listener.
         */
        public class VH extends RecyclerView.ViewHolder {

            TextView htxt, dtxt, symbol, code;

            ImageView img;

            public VH(@NonNull final View itemView) {
                super(itemView);

                htxt = itemView.findViewById(R.id.textView);
                dtxt = itemView.findViewById(R.id.textView2);
                img = itemView.findViewById(R.id.image_view);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The tapped row is identified by its displayed heading text; toString
                        // drops any highlight span, so the plain text still equals the resource
                        // string.
                        String headingHolder = htxt.getText().toString();

                        // Each heading resource maps to one converter activity, checked in turn; a
                        // heading that matches none of the four strings opens nothing.
                        if(headingHolder.equals(getResources().getString(R.string.butter_conversion))){

                            Intent intent = new Intent(Food_Conv.this, Butter.class);
                            startActivity(intent);

                        } else {

                            if(headingHolder.equals(getResources().getString(R.string.moisture_vapor_trans_conversion))){

                                Intent intent = new Intent(Food_Conv.this, MoistureVapor.class);
                                startActivity(intent);

                            } else {

                                if(headingHolder.equals(getResources().getString(R.string.salinity_conversion))){
                                    Intent intent = new Intent(Food_Conv.this, Salinity.class);
                                    startActivity(intent);

                                } else {

                                    // The cooking measurement heading opens CapacityAndVolume,
                                    // while its row shows the capacity and volume description
                                    // string.
                                    if(headingHolder.equals(getResources().getString(R.string.cooking_measurement_conversion))){
                                        Intent intent = new Intent(Food_Conv.this, CapacityAndVolume.class);
                                        startActivity(intent);

                                    }
                                }
                            }
                        }
                    }
                });

            }
        }

    }

    /**
     * Builds the toolbar menu and connects the search action view to this activity as its text
     * listener.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search, menu);

        // Retrieve the SearchView and plug it into SearchManager
        final SearchView searchView = (SearchView)MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        // Links the SearchView to this activity's searchable configuration through the system
        // SearchManager.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchableInfo searchInfo = searchManager.getSearchableInfo(getComponentName());
        searchView.setSearchableInfo(searchInfo);

        // The SearchView's inner text field is looked up to set white text and hint colors and the
        // hint text.
        TextView searchTextView = searchView.findViewById(R.id.search_src_text);
        searchTextView.setTextColor(Color.parseColor("#FFFFFF"));
        searchTextView.setHintTextColor(Color.parseColor("#FFFFFF"));
        searchTextView.setHint(getResources().getString(R.string.search));

        searchView.setOnQueryTextListener(this);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the item as handled; ids not listed here go to the superclass,
        // which is how other menu items are handled.
        switch (item.getItemId()){
            case R.id.menu_item_share:
                Intent shareThis = new Intent();
                shareThis.setAction(Intent.ACTION_SEND);
                shareThis.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.send_text));
                shareThis.setType("text/plain");
                startActivity(shareThis);
                return true;
            case R.id.action_important:
                new MaterialDialog.Builder(this)
                        .title(R.string.rating_title)
                        .content(R.string.rating_content)
                        .positiveText(R.string.ok)
                        .positiveColorRes(R.color.colorAccent)
                        .negativeText(R.string.back_text)
                        .negativeColorRes(R.color.colorAccent)
                        .onPositive((dialog, which) -> {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=" + APP_NAME));
                            // Without an app for the market link, startActivity throws
                            // ActivityNotFoundException; catching it keeps the activity running
                            // and the dialog is still dismissed.
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // No app store is installed to open the listing.
                            }
                            dialog.dismiss();

                        })
                        .show();
                return true;
            case R.id.action_privacy:
                Intent intent = new Intent(Food_Conv.this, PrivacyPolicy.class);
                startActivity(intent);
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returning false leaves submit to the SearchView's default handling; filtering happens on
     * every text change instead.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Runs on every keystroke; filter has already installed a new adapter with the matches before
     * the size check below.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        List<DataObject> filterList = filter(list, newText);

        // With matches, true reports the change as handled; with none, the list is left empty and
        // a Snackbar says nothing was found.
        if(filterList.size() > 0) {
            myRecAdapter.setFilter(filterList);
            return true;
        } else {
            Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.notfound), Snackbar.LENGTH_LONG).show();
        }
        return false;
    }

    /**
     * Returns every row whose heading or description contains the query, ignoring case, and shows
     * those rows right away as a side effect.
     */
    private List<DataObject> filter(List<DataObject> filterList, String query) {
        query = query.toLowerCase();

        // Stored before the new adapter binds, so highlighting in onBindViewHolder uses this
        // query.
        searchString = query; // SETTING IT EACH TIME U FILTER

        final List<DataObject> filteredModelList = new ArrayList<>();
        for (DataObject model : filterList) {
            final String text = model.getHeading().toLowerCase();
            final String desc = model.getDescription().toLowerCase();

            // Rows matching in either field are kept in their original order; an empty query keeps
            // all four.
            if (text.contains(query) || desc.contains(query)) {
                filteredModelList.add(model);
            }
        }

        // Swapping in a new adapter and layout manager shows the filtered list; myRecAdapter then
        // points at it, so a later setFilter call acts on this adapter.
        myRecAdapter = new RecyclerviewAdapter(filteredModelList, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myRecAdapter);

        myRecAdapter.notifyDataSetChanged();

        return filteredModelList;
    }

    /**
     * Dismisses the loading dialog with its screen in case no ad callback has arrived yet;
     * progress is always set in onCreate, so it is non-null here.
     */
    @Override
    protected void onDestroy() {
        // Closes the loading dialog with its screen if the ad has not answered yet.
        progress.dismiss();
        super.onDestroy();
    }
}
