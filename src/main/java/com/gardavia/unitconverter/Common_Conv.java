/*
 * Shows a searchable list of sixteen conversion categories and opens the matching converter screen
 * when a row is tapped. onCreate builds the category list, binds it to a RecyclerView through the
 * inner adapter, starts a banner ad load and shows a blocking progress dialog that the ad listener
 * closes once the ad loads or fails. Each change of the toolbar search text runs filter, which
 * stores the lowercased query in searchString, builds a new adapter over the matching rows and
 * installs it; binding then reads searchString to colour the first match in red. Taps are routed
 * by comparing the row's heading text with the category string resources.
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
import android.view.Window;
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

public class Common_Conv extends AppCompatActivity implements SearchView.OnQueryTextListener {
    /**
     * Package id put into the store listing URI that the rating dialog's positive action builds.
     */
    private static final String APP_NAME = "com.gardavia.unitconverter";
    RecyclerView recyclerView;
    /**
     * Full, unfiltered category list built once in onCreate; filter always searches this list, so
     * each new query starts from all sixteen rows rather than from the previous result.
     */
    List<DataObject> list;
    /**
     * Replaced by a fresh adapter each time filter runs, so an older reference no longer affects
     * what is shown.
     */
    RecyclerviewAdapter myRecAdapter;
    /**
     * Lowercased text of the latest query, written by filter and read by onBindViewHolder to place
     * the highlight.
     */
    String searchString = "";
    // The loading dialog; it is dismissed when the ad answers or the screen is destroyed.
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_view);
        Window window = this.getWindow();
        // Keeps the soft keyboard from opening as the screen appears, so the list is visible
        // rather than covered.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Loading Ad
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);
        // Toolbar
        Toolbar myToolBar = findViewById(R.id.toolBar);
        setSupportActionBar(myToolBar);
        // requireNonNull fails fast if the theme supplies no action bar; the two
        // getSupportActionBar calls after it rely on that check having passed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The toolbar navigation icon hides the keyboard and closes the screen directly; the home
        // case in onOptionsItemSelected is a separate route through onBackPressed.
        myToolBar.setNavigationOnClickListener(v -> {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });
        // Initializing Data
        list = new ArrayList<>();
        DataObject data1 = new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.length, null), getResources().getString(R.string.distance_and_length_conversion), getResources().getString(R.string.distance_and_length_conversiond));
        // Indices run 0 to 15 in sequence, so each add appends and the list order is the display
        // order; the dataN suffixes do not follow that order. Each entry's heading must equal one
        // of the strings checked in VH's click listener, or tapping it opens nothing.
        list.add(0, data1);
        DataObject data2 = new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.mass, null), getResources().getString(R.string.weight_and_mass_conversion), getResources().getString(R.string.weight_and_mass_conversiond));
        list.add(1, data2);
        DataObject data3 = new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.volume, null), getResources().getString(R.string.capacity_and_volume_conversion), getResources().getString(R.string.capacity_and_volume_conversiond));
        list.add(2, data3);
        DataObject data14 = new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.volume_dry, null), getResources().getString(R.string.volume_dry_conversion), getResources().getString(R.string.volume_dry_conversiond));
        list.add(3, data14);
        DataObject data4 = new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.temperature, null), getResources().getString(R.string.temperature_conversion), getResources().getString(R.string.temperature_conversiond));
        list.add(4, data4);
        DataObject data8 = new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.area, null), getResources().getString(R.string.area_conversion), getResources().getString(R.string.area_conversiond));
        list.add(5, data8);
        DataObject data9 = new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.pressure, null), getResources().getString(R.string.pressure_conversion), getResources().getString(R.string.pressure_conversiond));
        list.add(6, data9);
        DataObject data10 = new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.energy, null), getResources().getString(R.string.energy_and_work_conversion), getResources().getString(R.string.energy_and_work_conversiond));
        list.add(7, data10);
        DataObject data12 = new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.power, null), getResources().getString(R.string.power_conversion), getResources().getString(R.string.power_conversiond));
        list.add(8, data12);
        DataObject data11 = new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.force, null), getResources().getString(R.string.force_conversion), getResources().getString(R.string.force_conversiond));
        list.add(9, data11);
        DataObject data5 = new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.time, null), getResources().getString(R.string.time_conversion), getResources().getString(R.string.time_conversiond));
        list.add(10, data5);
        DataObject data13 = new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.time_inverse, null), getResources().getString(R.string.time_inverse_conversion), getResources().getString(R.string.time_inverse_conversiond));
        list.add(11, data13);
        DataObject data6 = new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.velocity, null), getResources().getString(R.string.velocity_conversion), getResources().getString(R.string.velocity_conversiond));
        list.add(12, data6);
        DataObject data15 = new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.angle, null), getResources().getString(R.string.angle_conversion), getResources().getString(R.string.angle_conversiond));
        list.add(13, data15);
        DataObject data16 = new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.solid_angle, null), getResources().getString(R.string.solid_angle_conversion), getResources().getString(R.string.solid_angle_conversiond));
        list.add(14, data16);
        DataObject data17 = new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.fuel, null), getResources().getString(R.string.fuel_consumption_conversion), getResources().getString(R.string.fuel_consumption_conversiond));
        list.add(15, data17);
        // Initializing Recyclerview
        recyclerView = findViewById(R.id.recyclerview);
        // Tells RecyclerView that its own size does not depend on the adapter contents, so it can
        // skip a relayout of itself when rows change.
        recyclerView.setHasFixedSize(true);
        // Adding Data
        myRecAdapter = new RecyclerviewAdapter(list, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myRecAdapter);
        // Adding Decoration
        int space = getResources().getDimensionPixelSize(R.dimen.margin_cardview);
        // Spacing in pixels from the card margin dimension, applied between rows by
        // SpacesItemDecoration.
        recyclerView.addItemDecoration(new SpacesItemDecoration(space));
        // Progress Dialog
        progress = new ProgressDialog(this);
        progress.setTitle(getResources().getString(R.string.loading));
        progress.setMessage(getResources().getString(R.string.loadtxt));
        progress.setCancelable(false);
        progress.show();
        // Both callbacks that matter here dismiss the dialog, so whichever answer the ad gives
        // ends the wait; the other callbacks do nothing.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                progress.dismiss();
            }

            // Without this the dialog would stay up after a failed load, since the user cannot
            // cancel it.
            public void onAdFailedToLoad(LoadAdError i) {
                progress.dismiss();
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that covers the screen.
            }

            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return to the app after tapping on an ad.
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The search item's action view, declared in the menu resource, is the appcompat
        // SearchView cast here.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Links the view to this activity's searchable configuration taken from the system
        // SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // The inner text field is found by its appcompat id so its text and hint can be made white
        // and given the hint string from resources.
        TextView txt = searchView.findViewById(R.id.search_src_text);
        txt.setTextColor(Color.parseColor("#FFFFFF"));
        txt.setHintTextColor(Color.parseColor("#FFFFFF"));
        txt.setHint(getResources().getString(R.string.search));
        // Routes every keystroke to onQueryTextChange; the superclass call returns true, so the
        // menu is shown.
        searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Each handled case returns true to mark the item consumed; any other item falls
            // through to the superclass after the switch.
            case R.id.action_important:
                // Show rating dialog
                new MaterialDialog.Builder(Common_Conv.this)
                        .title(R.string.rating_title)
                        .content(R.string.rating_content)
                        .positiveText(R.string.ok)
                        .positiveColorRes(R.color.colorAccent)
                        .negativeText(R.string.back_text)
                        .negativeColorRes(R.color.colorAccent)
                        .onPositive((dialog, which) -> {
                            // Opens the app's listing through the market scheme, which only an
                            // installed store app handles.
                            Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + APP_NAME));
                            // Without such a handler startActivity throws
                            // ActivityNotFoundException; catching it keeps the dialog action from
                            // crashing the screen, and the dialog is dismissed either way.
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // No app store is installed to open the listing.
                            }
                            dialog.dismiss();
                        }).show();
                return true;
            case R.id.action_privacy:
                // Start Privacy Policy Activity
                Intent intent1 = new Intent(Common_Conv.this, PrivacyPolicy.class);
                startActivity(intent1);
                return true;
            // The action bar up button arrives with the framework's home id and is treated as a
            // back press.
            case android.R.id.home:
                // Finish Activity
                onBackPressed();
                return true;
            case R.id.menu_item_share:
                // Share via Intent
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
    public boolean onQueryTextSubmit(String text) {
        // Returning false leaves submission to the SearchView's default handling; the list is
        // already filtered on every change, so submit adds nothing here.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        // filter has already installed a new adapter over the result before the size is checked,
        // so an empty result leaves an empty list on screen while the snackbar reports no match.
        List<DataObject> filteredList = filter(list, text);
        if (filteredList.size() > 0) {
            // setFilter copies the rows into the adapter's mModel and notifies it; the rows on
            // screen come from DataList, which filter already set.
            myRecAdapter.setFilter(filteredList);
            return true;
        } else {
            Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.notfound), Snackbar.LENGTH_LONG).show();
            // Returning false reports the change as not handled, after the not-found message is
            // shown for the long snackbar duration.
            return false;
        }
    }

    /**
     * Keeps every row whose lowercased heading or description contains the lowercased query, in
     * the original order. For example, the query "Ma" becomes "ma" and matches a heading such as
     * "Weight and Mass". An empty query keeps every row, since every string contains the empty
     * string. The method also stores the query in searchString and swaps in a new adapter, so
     * calling it changes the screen, not only the returned list.
     */
    private List<DataObject> filter(List<DataObject> list, String query) {
        query = query.toLowerCase();
        // Stored before the new adapter is attached, so the binds that follow highlight this
        // query.
        searchString = query;
        List<DataObject> filteredList = new ArrayList<>();
        for (DataObject model : list) {
            String heading = model.getHeading().toLowerCase();
            String description = model.getDescription().toLowerCase();
            if (heading.contains(query) || description.contains(query)) {
                filteredList.add(model);
            }
        }
        // A new adapter and layout manager replace the old ones; notifyDataSetChanged on the
        // just-attached adapter asks for a full rebind.
        myRecAdapter = new RecyclerviewAdapter(filteredList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(Common_Conv.this));
        recyclerView.setAdapter(myRecAdapter);
        myRecAdapter.notifyDataSetChanged();
        return filteredList;
    }

    /**
     * Binds DataObject rows into recyclerview_item views; as an inner class it reads the
     * activity's searchString and starts activities through it.
     */
    public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.VH> {
        public Context context;
        /**
         * Rows that are shown and counted, set once by the constructor.
         */
        public List<DataObject> DataList;
        /**
         * Filled only by setFilter; binding and counting do not read it.
         */
        ArrayList<DataObject> mModel;

        public RecyclerviewAdapter(List<DataObject> DataList, Context context) {
            this.DataList = DataList;
            this.context = context;
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final VH holder, final int position) {
            // Plain heading and description are set first; the highlight steps below wrap that
            // same text in a Spannable so only the colour changes.
            holder.htxt.setText(DataList.get(position).getHeading());
            holder.dtxt.setText(DataList.get(position).getDescription());
            holder.img.setImageDrawable(DataList.get(position).getImage());
            DataObject dataObject = DataList.get(position);
            // For Title
            String textlower = dataObject.getHeading().toLowerCase(Locale.getDefault());
            if (textlower.contains(searchString)) {
                int startPos = textlower.indexOf(searchString);
                int endPos = startPos + searchString.length();
                Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.htxt.getText());
                // Exclusive at both ends, so the colour covers exactly startPos up to endPos and
                // does not spread to text inserted at either edge.
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.htxt.setText(spanText);
            }
            // For Description
            String textlower1 = dataObject.getDescription().toLowerCase(Locale.getDefault());
            // Same steps for the description; a row kept by filter matches in its heading, its
            // description or both, so once a query is set each row gets at least one coloured run.
            if (textlower1.contains(searchString)) {
                int startPos = textlower1.indexOf(searchString);
                int endPos = startPos + searchString.length();
                Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.dtxt.getText());
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.dtxt.setText(spanText);
            }

        }

        @Override
        public int getItemCount() {
            // The count comes from DataList, so the list passed by onCreate or by filter decides
            // how many rows appear.
            return DataList.size();
        }

        public void setFilter(List<DataObject> filteredLIst) {
            // A fresh list on each call, so later changes to the caller's list do not reach
            // mModel.
            mModel = new ArrayList<>();
            mModel.addAll(filteredLIst);
            notifyDataSetChanged();
        }

        /**
         * Holds one row's views and its click routing; the listener is attached once per holder
         * and reads whatever heading the holder shows at the moment of the click.
         */
        public class VH extends RecyclerView.ViewHolder {
            TextView htxt, dtxt, code, symbol;
            ImageView img;

            public VH(View itemView) {
                super(itemView);
                htxt = itemView.findViewById(R.id.textView);
                dtxt = itemView.findViewById(R.id.textView2);
                img = itemView.findViewById(R.id.image_view);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // toString drops the red spans, so the heading compares equal to the plain
                        // resource string even after it has been highlighted.
                        String html_heading = htxt.getText().toString();
                        // Headings are compared with the category strings one by one in the same
                        // order as the list built in onCreate, and the first equal one picks the
                        // screen to start; a heading matching none of them starts nothing.
                        if (html_heading.equals(getResources().getString(R.string.distance_and_length_conversion))) {
                            Intent intent = new Intent(Common_Conv.this, Distance_And_Length.class);
                            startActivity(intent);
                        } else if (html_heading.equals(getResources().getString(R.string.weight_and_mass_conversion))) {
                            Intent intent = new Intent(Common_Conv.this, WeightAndMass.class);
                            startActivity(intent);
                        } else if (html_heading.equals(getResources().getString(R.string.capacity_and_volume_conversion))) {
                            Intent intent = new Intent(Common_Conv.this, CapacityAndVolume.class);
                            startActivity(intent);
                        } else if (html_heading.equals(getResources().getString(R.string.volume_dry_conversion))) {
                            Intent intent = new Intent(Common_Conv.this, VolumeDry.class);
                            startActivity(intent);
                        } else if (html_heading.equals(getResources().getString(R.string.temperature_conversion))) {
                            Intent intent = new Intent(Common_Conv.this, Temperature.class);
                            startActivity(intent);
                        } else if (html_heading.equals(getResources().getString(R.string.area_conversion))) {
                            Intent intent = new Intent(Common_Conv.this, Area_New.class);
                            startActivity(intent);
                        } else if (html_heading.equals(getResources().getString(R.string.pressure_conversion))) {
                            Intent intent = new Intent(Common_Conv.this, Pressure_New.class);
                            startActivity(intent);
                        } else if (html_heading.equals(getResources().getString(R.string.energy_and_work_conversion))) {
                            Intent intent = new Intent(Common_Conv.this, EnergyAndWork.class);
                            startActivity(intent);
                        } else if (html_heading.equals(getResources().getString(R.string.power_conversion))) {
                            Intent intent = new Intent(Common_Conv.this, Power_New.class);
                            startActivity(intent);
                        } else if (html_heading.equals(getResources().getString(R.string.force_conversion))) {
                            Intent intent = new Intent(Common_Conv.this, Force_New.class);
                            startActivity(intent);
                        } else if (html_heading.equals(getResources().getString(R.string.time_conversion))) {
                            Intent intent = new Intent(Common_Conv.this, Time_New.class);
                            startActivity(intent);
                        } else if (html_heading.equals(getResources().getString(R.string.time_inverse_conversion))) {
                            Intent intent = new Intent(Common_Conv.this, TimeInverse.class);
                            startActivity(intent);
                        } else if (html_heading.equals(getResources().getString(R.string.velocity_conversion))) {
                            Intent intent = new Intent(Common_Conv.this, Velocity_New.class);
                            startActivity(intent);
                        } else if (html_heading.equals(getResources().getString(R.string.angle_conversion))) {
                            Intent intent = new Intent(Common_Conv.this, Angle_New.class);
                            startActivity(intent);
                        } else if (html_heading.equals(getResources().getString(R.string.solid_angle_conversion))) {
                            Intent intent = new Intent(Common_Conv.this, SolidAngle.class);
                            startActivity(intent);
                        } else if (html_heading.equals(getResources().getString(R.string.fuel_consumption_conversion))) {
                            Intent intent = new Intent(Common_Conv.this, FuelConsumption.class);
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
        // The dialog is dismissed before the superclass runs its own destroy steps.
        super.onDestroy();
    }
}
