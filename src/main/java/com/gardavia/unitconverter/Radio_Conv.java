/*
 * Shows six fixed radiation conversion entries in a RecyclerView, filters them as the user types
 * in the toolbar search view, and opens the matching converter screen when an entry is tapped.
 * onCreate builds the list, the adapter, a banner ad and a blocking loading dialog, which the ad
 * listener or onDestroy closes. Each query change runs through onQueryTextChange into filter,
 * which lower-cases the query, stores it in searchString and attaches a fresh adapter over the
 * matches. The adapter reads searchString while binding to color the matched text red. A tap picks
 * its destination by comparing the shown heading with the string resources, so the list entries
 * and that comparison chain must stay in step.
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
import android.view.MenuInflater;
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
 *
 * A searchable list of radiation conversions. Clicking an entry opens the
 * conversion activity corresponding to the user's chosen conversion.
 */

public class Radio_Conv extends AppCompatActivity implements SearchView.OnQueryTextListener{
    /**
     * Lower-cased text of the latest query, written by filter and read by onBindViewHolder to
     * place the red highlight.
     */
    String searchString = "";
    // The loading dialog; it is dismissed when the ad answers or the screen is destroyed.
    ProgressDialog progress;
    /**
     * Replaced by filter on every query change, so it always points at the adapter currently
     * attached to recyclerView.
     */
    RecyclerviewAdapter myRecAdapter;
    RecyclerView recyclerView;
    /**
     * Full, unfiltered set of entries; filter always searches this list rather than the last
     * result, so deleting characters from the query brings entries back.
     */
    List<DataObject> list;
    /**
     * Used as the package id in the app store link built by the rating dialog.
     */
    private static final String APP_NAME = "com.gardavia.unitconverter";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_view);
        // Keeps the soft keyboard hidden when the screen opens, even though a search field sits in
        // the toolbar.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // requireNonNull throws a NullPointerException right here if no action bar was set up,
        // instead of failing on the later calls.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The toolbar's up arrow hides the keyboard and closes this screen, returning to whatever
        // screen started it.
        toolbar.setNavigationOnClickListener(v -> {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });

        // Positions 0 to 5 fix the display order. Each heading string must equal one of the
        // strings tested in the row click handler, otherwise tapping that row opens nothing.
        list = new ArrayList<>();
        list.add(0, new DataObject
                (ResourcesCompat.getDrawable(getResources(),R.drawable.radiation,null)
                        ,getResources().getString(R.string.radiation_conversion),
                        getResources().getString(R.string.radiation_conversiond)));

        list.add(1, new DataObject
                (ResourcesCompat.getDrawable(getResources(),R.drawable.radiation_activity,null)
                        ,getResources().getString(R.string.radiation_activity_conversion),
                        getResources().getString(R.string.radiation_activity_conversiond)));

        list.add(2, new DataObject
                (ResourcesCompat.getDrawable(getResources(),R.drawable.radiation_exposure,null)
                        ,getResources().getString(R.string.radiation_exposure_conversion),
                        getResources().getString(R.string.radiation_exposure_conversiond)));

        list.add(3, new DataObject
                (ResourcesCompat.getDrawable(getResources(),R.drawable.radiation_absorbed,null)
                        ,getResources().getString(R.string.radiation_absorbed_dose_conversion),
                        getResources().getString(R.string.radiation_absorbed_dose_conversiond)));

        list.add(4, new DataObject
                (ResourcesCompat.getDrawable(getResources(),R.drawable.radiation_intensity,null)
                        ,getResources().getString(R.string.radiation_intensity_conversion),
                        getResources().getString(R.string.radiation_intensity_conversiond)));

        list.add(5, new DataObject
                (ResourcesCompat.getDrawable(getResources(),R.drawable.emissive_power_per_unit_wavelength,null)
                        ,getResources().getString(R.string.emissive_power_per_unit_wavelength_conversion),
                        getResources().getString(R.string.emissive_power_per_unit_wavelength_conversiond)));

        // The list has a fixed size because rows change only through a whole new adapter, never by
        // resizing this view.
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        myRecAdapter = new RecyclerviewAdapter(list,Radio_Conv.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(Radio_Conv.this));
        recyclerView.setAdapter(myRecAdapter);

        // Spacing between cards comes from a dimension resource converted to pixels.
        int SpacingMargin = getResources().getDimensionPixelSize(R.dimen.margin_cardview);
        SpacesItemDecoration spacemargin = new SpacesItemDecoration(SpacingMargin);
        recyclerView.addItemDecoration(spacemargin);

        // Not cancelable, so the user cannot dismiss it with back; it depends on the ad callbacks
        // or onDestroy to go away.
        progress = new ProgressDialog(this);
        progress.setTitle(getResources().getString(R.string.loading));
        progress.setMessage(getResources().getString(R.string.loadtxt));
        progress.setCancelable(false);
        progress.show();

        // Only these two callbacks and onDestroy dismiss the progress dialog; if neither fires, the dialog stays
        // over the list.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                progress.dismiss();
            }

            // A failed ad closes the dialog as well, so the list is still reachable without an ad.
            public void onAdFailedToLoad(LoadAdError i) {
                progress.dismiss();
            }

            @Override
            public void onAdOpened() {}

            public void onAdLeftApplication() {}

            @Override
            public void onAdClosed() {}
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.search,menu);

        final MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        // The search menu item's action view is the SearchView that delivers query callbacks to
        // this activity.
        SearchView mSearchView = (SearchView) MenuItemCompat.getActionView(myActionMenuItem);

        SearchManager mManager = (SearchManager)getSystemService(Context.SEARCH_SERVICE);
        // Links the view to the searchable configuration registered for this activity's component.
        mSearchView.setSearchableInfo(mManager.getSearchableInfo(getComponentName()));
        // The inner text field is looked up by id so its text and hint can be drawn white with a
        // localized hint.
        TextView textView = mSearchView.findViewById(R.id.search_src_text);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setHintTextColor(Color.parseColor("#FFFFFF"));
        textView.setHint(getResources().getString(R.string.search));
        // Every keystroke now reaches onQueryTextChange below.
        mSearchView.setOnQueryTextListener(this);

        return super.onCreateOptionsMenu(menu);
    }

    //what happens when a menu item is accessed
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled case returns true to consume the click; any other id falls through to the
        // superclass.
        switch (item.getItemId()) {
            // The home button behaves like the system back button.
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.action_privacy:
                Intent intent3 = new Intent(Radio_Conv.this, PrivacyPolicy.class);
                startActivity(intent3);
                return true;

            case R.id.action_important:
                // Rating prompt: the positive button opens this app's store listing, the negative
                // button only closes the dialog.
                new MaterialDialog.Builder(this)
                        .title(R.string.rating_title)
                        .content(R.string.rating_content)
                        .positiveText(R.string.ok)
                        .positiveColorRes(R.color.colorAccent)
                        .negativeText(R.string.back_text)
                        .negativeColorRes(R.color.colorAccent)
                        .onPositive((dialog, which) -> {
                            Intent browser = new Intent(Intent.ACTION_VIEW);
                            browser.setData(Uri
                                    .parse("market://details?id=" + APP_NAME));
                            try {
                                startActivity(browser);
                            } catch (ActivityNotFoundException e) {
                                // No app store is installed to open the listing.
                            }
                            dialog.dismiss();
                        })
                        .show();
                return true;

            case R.id.menu_item_share:
                // Sends a plain-text message through ACTION_SEND to any app that can receive
                // shared text.
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.send_text));
                share.setType("text/plain");
                startActivity(share);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit to the SearchView's default handling; filtering
        // already happened during typing.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // filter has already attached an adapter for the matches. setFilter copies them into the
        // adapter's mModel and asks for a rebind, and the method returns true only when something
        // matched.
        List<DataObject> filterList = filter(list, newText);
        if (filterList.size() > 0){
            myRecAdapter.setFilter(filterList);
            return true;
        } else {
            // With no match the list is already empty, since filter attached an adapter with zero
            // rows; the snackbar explains the blank screen.
            Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.notfound),
                    Snackbar.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Takes the full list and the raw query, and returns the entries whose heading or description
     * contains the query, ignoring case.
     */
    private List<DataObject> filter(List<DataObject> dataObjects, String query) {
        query = query.toLowerCase();
        // Stored before any rows are built, so the binding below highlights with the same
        // lower-cased text used for matching. For the query "Exposure", searchString becomes
        // "exposure".
        searchString = query;
        final List<DataObject> filteredModelList = new ArrayList<>();
        for (DataObject model : dataObjects) {
            final String text = model.getHeading().toLowerCase();
            final String text2 = model.getDescription().toLowerCase();
            // Plain substring match in either field. An empty query matches every entry, because
            // every string contains the empty string.
            if (text.contains(query) || text2.contains(query)){
                filteredModelList.add(model);
            }
        }
        // Each call attaches a new adapter and layout manager over the filtered list, so the
        // screen shows only the matches.
        myRecAdapter = new RecyclerviewAdapter(filteredModelList,Radio_Conv.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(Radio_Conv.this));
        recyclerView.setAdapter(myRecAdapter);
        myRecAdapter.notifyDataSetChanged();
        return filteredModelList;
    }

    //adapter that shows the conversions and highlights the current search text
    public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.VH> {

        /**
         * Rows shown by this adapter; getItemCount and onBindViewHolder read only this list.
         */
        public List<DataObject> DataList;
        public Context context;
        /**
         * Filled only by setFilter with a copy of the entries passed to it.
         */
        ArrayList<DataObject> mModel;

        public RecyclerviewAdapter(List<DataObject> myDataList, Context context) {
            DataList = myDataList;
            this.context = context;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item, parent, false));
        }

        @Override
        public void onBindViewHolder(VH uniVH, final int listPosition) {
            // Plain heading, description and icon are set first; the highlight code below rewraps
            // the text already in the views.
            uniVH.htxt.setText(DataList.get(listPosition).getHeading());
            uniVH.dtxt.setText(DataList.get(listPosition).getDescription());
            uniVH.img.setImageDrawable(DataList.get(listPosition).getImage());

            // Offsets are found in a lower-cased copy but applied to the displayed text, which
            // holds only while lowering keeps the length. For a heading "Abc Def" and query "def",
            // startPos = 4 and endPos = 7, so "Def" turns red.
            DataObject dataObject = DataList.get(listPosition);

            String head = dataObject.getHeading().toLowerCase(Locale.getDefault());
            // indexOf finds only the first occurrence, so only one match per field turns red.
            if(head.contains(searchString)){
                int startPos = head.indexOf(searchString);
                int endPos = startPos + (searchString.length());
                // The span goes on a copy of the TextView's current text, which is then set back
                // so the red color shows.
                Spannable spanText = Spannable.Factory.getInstance().newSpannable(uniVH.htxt.getText());
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                uniVH.htxt.setText(spanText);
            }
            // Same highlighting as for the heading, applied to the description line.
            String desc = dataObject.getDescription().toLowerCase(Locale.getDefault());
            if(desc.contains(searchString)){
                int startPos = desc.indexOf(searchString);
                int endPos = startPos + (searchString.length());
                Spannable spanText = Spannable.Factory.getInstance().newSpannable(uniVH.dtxt.getText());
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                uniVH.dtxt.setText(spanText);
            }
        }

        @Override
        public int getItemCount() {
            // Counts the filtered list this adapter was built with, not the full list.
            return DataList.size();
        }


        public class VH extends RecyclerView.ViewHolder {
            TextView htxt;
            TextView dtxt;
            ImageView img;
            TextView code;
            TextView symbol;

            public VH(final View itemView) {
                super(itemView);
                // Holds the heading, description and icon views of one row so binding does not
                // search the layout each time.
                htxt = itemView.findViewById(R.id.textView);
                dtxt = itemView.findViewById(R.id.textView2);
                img = itemView.findViewById(R.id.image_view);

                // The click target is chosen from whatever heading this holder shows at click
                // time, so recycled holders follow their current row.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // toString drops the red span, so the comparison below sees the plain
                        // heading text.
                        String name = htxt.getText().toString();
                        // Each branch matches one heading resource used in onCreate and starts
                        // that conversion screen; a heading that matches none does nothing.
                        if (name.equals(getResources().getString(R.string.radiation_conversion))) {
                            Intent intent = new Intent(Radio_Conv.this, Radiation.class);
                            startActivity(intent);
                        } else if (name.equals(getResources().getString(R.string.radiation_activity_conversion))) {
                            Intent intent = new Intent(Radio_Conv.this, RadiationActivity.class);
                            startActivity(intent);
                        } else if (name.equals(getResources().getString(R.string.radiation_exposure_conversion))) {
                            Intent intent = new Intent(Radio_Conv.this, RadiationExposure.class);
                            startActivity(intent);
                        } else if (name.equals(getResources().getString(R.string.radiation_absorbed_dose_conversion))) {
                            Intent intent = new Intent(Radio_Conv.this, RadiationAbsorbed.class);
                            startActivity(intent);
                        } else if (name.equals(getResources().getString(R.string.radiation_intensity_conversion))) {
                            Intent intent = new Intent(Radio_Conv.this, RadiationIntensity.class);
                            startActivity(intent);
                        } else if (name.equals(getResources().getString(R.string.emissive_power_per_unit_wavelength_conversion))) {
                            Intent intent = new Intent(Radio_Conv.this, EmissivePower.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        }

        public void setFilter(List<DataObject> object) {
            // A new list on every call, so the adapter never shares the caller's list object.
            mModel = new ArrayList<>();
            mModel.addAll(object);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the loading dialog with its screen if the ad has not answered yet.
        progress.dismiss();
        // The dialog is dismissed before the superclass teardown so it does not outlive this
        // screen's window.
        super.onDestroy();
    }
}
