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
 * Lists the maths conversions in a RecyclerView, filters them as the user types and highlights the
 * typed text in the matching rows.
 */
public class Maths_Conv extends AppCompatActivity implements SearchView.OnQueryTextListener {

    /**
     * Declaring all the variables.
     */
    // Recycler View related code.
    List<DataObject>list;
    RecyclerView recyclerView;
    RecyclerviewAdapter myRecAdapter;

    // String which is used to search a particular search item.
    String searchString = "";
    // The loading dialog; it is dismissed when the ad answers or the screen is destroyed.
    ProgressDialog progress;

    // Constant Variables
    /**
     * Id of the app on google's play store.
     */
    private static final String APP_NAME = "com.gardavia.unitconverter";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_view);
        // Keeps the keyboard hidden on entry so the search field does not take focus and cover the
        // list.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Initialize the Toolbar And its features
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationOnClickListener(v -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });

        // Recycler View begins here
        list = new ArrayList<>();
        // Each row's heading must equal one of the strings compared in the VH click handler,
        // because a tap picks the target screen by heading text rather than by position.
        list.add(0, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.angle, null),
                getResources().getString(R.string.angle_conversion),
                getResources().getString(R.string.angle_conversiond)));
        list.add(1, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.area, null),
                getResources().getString(R.string.area_conversion),
                getResources().getString(R.string.area_conversiond)));
        list.add(2, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.length, null),
                getResources().getString(R.string.distance_and_length_conversion),
                getResources().getString(R.string.distance_and_length_conversiond)));
        list.add(3, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.velocity, null),
                getResources().getString(R.string.velocity_conversion),
                getResources().getString(R.string.velocity_conversiond)));
        list.add(4, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.temperature, null),
                getResources().getString(R.string.temperature_conversion),
                getResources().getString(R.string.temperature_conversiond)));
        list.add(5, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.time, null),
                getResources().getString(R.string.time_conversion),
                getResources().getString(R.string.time_conversiond)));
        list.add(6, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.volume, null),
                getResources().getString(R.string.capacity_and_volume_conversion),
                getResources().getString(R.string.capacity_and_volume_conversiond)));
        list.add(7, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.mass, null),
                getResources().getString(R.string.weight_and_mass_conversion),
                getResources().getString(R.string.weight_and_mass_conversiond)));

        // Step 2 In recycler View
        recyclerView = findViewById(R.id.recyclerview);
        // Row changes never resize the RecyclerView itself, which lets it skip a relayout of its
        // parent on updates.
        recyclerView.setHasFixedSize(true);

        // Step 3 In recycler View
        myRecAdapter = new RecyclerviewAdapter(list, this);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(myRecAdapter);                          // adapter holding

        // Recycler View padding
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.margin_cardview);
        // The spacing decoration is added once here. It stays in place when filter swaps the
        // adapter and layout manager.
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));

        // This non-cancelable dialog blocks the screen until the banner ad either loads or fails,
        // because only those callbacks dismiss it.
        progress = new ProgressDialog(this);
        progress.setTitle(getResources().getString(R.string.loading));
        progress.setMessage(getResources().getString(R.string.loadtxt));
        progress.setCancelable(false);
        progress.show();

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            public void onAdFailedToLoad(int error) {
                progress.dismiss();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Code to be executed when an ad request fails.
                progress.dismiss();
            }

            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                progress.dismiss();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);

        // get the search item
        MenuItem mSearchItem = menu.findItem(R.id.action_search);

        // get the search view
        SearchView mSearchView = (SearchView) MenuItemCompat.getActionView(mSearchItem);

        // use the search view to get the searchable configuration
        SearchManager mSearchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        // The searchable configuration is looked up for this activity's own component.
        mSearchView.setSearchableInfo(mSearchManager.getSearchableInfo(getComponentName()));

        // customize the colours and hint of the text field of the search view
        TextView txt = mSearchView.findViewById(R.id.search_src_text);
        // White text and hint keep the search field readable on the toolbar.
        txt.setTextColor(Color.parseColor("#FFFFFF"));
        txt.setHintTextColor(Color.parseColor("#FFFFFF"));
        txt.setHint(getResources().getString(R.string.search));

        // Capture the text from EditText by using OnQueryTextListener
        mSearchView.setOnQueryTextListener(this);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home button of toolbar
            case android.R.id.home:
                onBackPressed();
                return true;

            // Rate this application button
            case R.id.action_important:
                new MaterialDialog.Builder(this)
                        .title(R.string.rating_title)
                        .content(R.string.rating_content)
                        .positiveText(R.string.ok)
                        .positiveColorRes(R.color.colorAccent)
                        .negativeText(R.string.back_text)
                        .negativeColorRes(R.color.colorAccent)
                        .onPositive((dialog, which) -> {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse("market://details?id=" + APP_NAME));
                            try {
                                startActivity(i);
                            } catch (ActivityNotFoundException e) {
                                // No app store is installed to open the listing.
                            }
                            dialog.dismiss();
                        })
                        .show();
                return true;

            // Privacy policy button
            case R.id.action_privacy:
                Intent intent = new Intent(this, PrivacyPolicy.class);
                startActivity(intent);
                return true;

            // Share app button
            case R.id.menu_item_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.send_text));
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling. Filtering already
        // happens on every change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // filter always starts from the full list, so deleting characters widens the results
        // again. An empty query matches every row. As a side effect, filter installs a new adapter
        // even when nothing matches, so the list goes empty and the snackbar explains why.
        List<DataObject> list1 = filter(list, newText);
        if (list1.size() > 0) {
            myRecAdapter.setFilter(list1);
            return true;
        } else {
            View contextView = findViewById(android.R.id.content);
            Snackbar.make(contextView, getResources().getString(R.string.notfound), Snackbar.LENGTH_LONG).show();
        }
        return false;
    }

    // FILTER codes
    private List<DataObject> filter(List<DataObject> model, String query) {
        // The query is lowercased with the default locale and kept in searchString so
        // onBindViewHolder can highlight the same text.
        query = query.toLowerCase();
        searchString = query;
        final List<DataObject> filteredModelList = new ArrayList<>();
        for (DataObject dataObject : model) {
            // changed to lowercase to match search items
            final String text = dataObject.getHeading().toLowerCase();
            final String text2 = dataObject.getDescription().toLowerCase();
            // A row matches when either its heading or its description contains the query. For
            // example, "DE" becomes "de" and matches a heading "Abc Def".
            if (text.contains(query) || text2.contains(query)) {
                filteredModelList.add(dataObject);
            }
        }
        // A fresh adapter and layout manager replace the previous ones on every call, and
        // myRecAdapter now refers to the filtered adapter.
        myRecAdapter = new RecyclerviewAdapter(filteredModelList, this);
        RecyclerView.LayoutManager mManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mManager);
        recyclerView.setAdapter(myRecAdapter);
        myRecAdapter.notifyDataSetChanged();
        return filteredModelList;
    }

    public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.VH> {

        public List<DataObject> DataList;
        public Context context;

        // RecyclerViewAdapter Constructor
        public RecyclerviewAdapter(List<DataObject> DataList, Context context) {
            this.DataList = DataList;
            this.context = context;
        }

        // Viewholder class
        // for viewHolding
        public class VH extends RecyclerView.ViewHolder {

            // Declare the text views and the imageView to be used in the Layout
            TextView htxt, dtxt, symbol, code;
            ImageView img;

            // Constructor for the Viewholder Class
            public VH(View v) {
                super(v);
                // Initialise each of the view in the layout to the variables that we declared
                htxt = v.findViewById(R.id.textView);
                dtxt = v.findViewById(R.id.textView2);
                img = v.findViewById(R.id.image_view);

                // Setting a onClickListener for the View
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // toString() drops the highlight spans, so the plain heading text can be
                        // compared with the string resources. A heading that matches none of them
                        // does nothing.
                        String text = htxt.getText().toString();

                        // For the first recycler view item
                        if (text.equals(getResources().getString(R.string.angle_conversion))) {
                            Intent intent = new Intent(Maths_Conv.this, Angle_New.class);
                            startActivity(intent);
                        }
                        // For the second recycler view item
                        else if (text.equals(getResources().getString(R.string.area_conversion))) {
                            Intent intent = new Intent(Maths_Conv.this, Area_New.class);
                            startActivity(intent);
                        }
                        // For the third recycler view item
                        else if (text.equals(getResources().getString(R.string.distance_and_length_conversion))) {

                            Intent intent = new Intent(Maths_Conv.this, Distance_And_Length.class);
                            startActivity(intent);
                        }
                        // For the fourth recycler view item
                        else if (text.equals(getResources().getString(R.string.velocity_conversion))) {

                            Intent intent = new Intent(Maths_Conv.this, Velocity_New.class);
                            startActivity(intent);
                        }
                        // For the fifth recycler view item
                        else if (text.equals(getResources().getString(R.string.temperature_conversion))) {

                            Intent intent = new Intent(Maths_Conv.this, Temperature.class);
                            startActivity(intent);
                        }

                        // For the sixth recycler view item
                        else if (text.equals(getResources().getString(R.string.time_conversion))) {
                            Intent intent = new Intent(Maths_Conv.this, Time_New.class);
                            startActivity(intent);
                        }
                        // For the seventh recycler view item
                        else if (text.equals(getResources().getString(R.string.capacity_and_volume_conversion))) {
                            Intent intent = new Intent(Maths_Conv.this, CapacityAndVolume.class);
                            startActivity(intent);
                        }
                        // For the eighth recycler view item
                        else if (text.equals(getResources().getString(R.string.weight_and_mass_conversion))) {
                            Intent intent = new Intent(Maths_Conv.this, WeightAndMass.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        }

        // Updating the layout view that describes the view
        // in the activity;
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item, parent, false);
            return new VH(v);
        }

        // Filling in the required field;
        @Override
        public void onBindViewHolder(VH holder, final int position) {
            holder.htxt.setText(DataList.get(position).getHeading());
            holder.dtxt.setText(DataList.get(position).getDescription());
            holder.img.setImageDrawable(DataList.get(position).getImage());

            // The search text get highlighted here when searched
            DataObject dataObject = DataList.get(position);
            // Offsets are found in the lowercased text and applied to the displayed text. They
            // line up as long as lowercasing keeps the length. Only the first occurrence is
            // highlighted. For example, heading "Abc Def" with searchString "de" gives indexOf 4,
            // so characters 4 to 6 turn red.
            final String text = dataObject.getHeading().toLowerCase(Locale.getDefault());

            if (text.contains(searchString)) {
                int startPos = text.indexOf(searchString);
                int endPos = startPos + searchString.length();

                // The span is set on a copy of the text already placed in the view, and that copy
                // is then written back to the view.
                Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.htxt.getText());
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.htxt.setText(spanText);
            }
            final String text2 = dataObject.getDescription().toLowerCase(Locale.getDefault());
            // The description is highlighted independently, so both fields can show a match for
            // the same query.
            if (text2.contains(searchString)) {
                int startPos = text2.indexOf(searchString);
                int endPos = startPos + searchString.length();

                Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.dtxt.getText());
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.dtxt.setText(spanText);
            }
        }

        // Return the total count of items in the list;
        @Override
        public int getItemCount() {
            return DataList.size();
        }

        // created for search function
        ArrayList<DataObject> mModel;

        /**
         * Copies the given items into mModel and requests a full rebind of the visible rows.
         */
        public void setFilter(List<DataObject> model) {
            mModel = new ArrayList<>();
            mModel.addAll(model);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the loading dialog with its screen if the ad has not answered yet.
        progress.dismiss();
        super.onDestroy();
    }
}
