/*
 * Shows a searchable list of sixteen electrical conversion screens and opens the chosen converter
 * when a row is tapped. onCreate builds the fixed list of DataObject rows and hands it to the
 * inner adapter. It also starts a banner ad and shows a blocking loading dialog that the ad
 * listener closes. Typing in the toolbar search view calls onQueryTextChange, which runs filter;
 * filter stores the lowercased query in searchString and attaches a fresh adapter over the
 * matching rows. While binding, the adapter reads searchString to paint the first match in red,
 * and each row's click handler picks its target screen by comparing the row heading with string
 * resources.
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

public class Electric_Conv extends AppCompatActivity implements SearchView.OnQueryTextListener {
    /**
     * Package id placed in the store link opened from the rating dialog.
     */
    private static final String APP_NAME = "com.gardavia.unitconverter";
    RecyclerView recyclerView;
    /**
     * Set in onCreate and again in filter on every query change, each time together with
     * setAdapter, so it refers to the adapter attached to recyclerView.
     */
    RecyclerviewAdapter myRecAdapter;
    /**
     * Lowercased text of the last query, written by filter and read in onBindViewHolder to find
     * the part to highlight. It starts empty, so rows bound before any search get only a
     * zero-width highlight, which is invisible.
     */
    String searchString = "";
    // The loading dialog; it is dismissed when the ad answers or the screen is destroyed.
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_view);
        // Keeps the keyboard closed when the screen opens; the same mode is set again on the way
        // out through the navigation arrow.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        final AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is sent before the listener below is attached. Whichever of the loaded or
        // failed callbacks arrives closes the loading dialog shown further down.
        mAdView.loadAd(adRequest);

        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // requireNonNull throws at once if setSupportActionBar left no action bar, and the later
        // getSupportActionBar calls rely on this check having passed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The navigation arrow hides the keyboard and finishes this screen, returning to whatever
        // started it.
        toolbar.setNavigationOnClickListener(view -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });

        // Positions 0 to 15 follow the same order as the click checks in VH. Each entry pairs an
        // icon, a heading that the click handler matches exactly, and a description that filter
        // also searches.
        list = new ArrayList<>();
        list.add(0, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.charge_conversion, null), getResources().getString(R.string.charge_conversion),
                getResources().getString(R.string.charge_conversiond)));
        list.add(1, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.linear_charge, null), getResources().getString(R.string.linear_charge_density_conversion),
                getResources().getString(R.string.linear_charge_density_conversiond)));
        list.add(2, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.surface_charge, null), getResources().getString(R.string.surface_charge_density_conversion),
                getResources().getString(R.string.surface_charge_density_conversiond)));
        list.add(3, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.volume_charge, null), getResources().getString(R.string.volume_charge_density_conversion),
                getResources().getString(R.string.volume_charge_density_conversiond)));
        list.add(4, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.current_conversion, null), getResources().getString(R.string.current_conversion),
                getResources().getString(R.string.current_conversiond)));
        list.add(5, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.linear_current, null), getResources().getString(R.string.linear_current_density_conversion),
                getResources().getString(R.string.linear_current_density_conversiond)));
        list.add(6, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.surface_current, null), getResources().getString(R.string.surface_current_density_conversion),
                getResources().getString(R.string.surface_current_density_conversiond)));
        list.add(7, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.electric_field_strength, null), getResources().getString(R.string.electric_field_strength_conversion),
                getResources().getString(R.string.electric_field_strength_conversiond)));
        list.add(8, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.electric_potential, null), getResources().getString(R.string.electric_potential_conversion),
                getResources().getString(R.string.electric_potential_conversiond)));
        list.add(9, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.electric_resistance, null), getResources().getString(R.string.electric_resistance_conversion),
                getResources().getString(R.string.electric_resistance_conversiond)));
        list.add(10, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.electric_resistivity, null), getResources().getString(R.string.electric_resistivity_conversion),
                getResources().getString(R.string.electric_resistivity_conversiond)));
        list.add(11, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.electric_conductance, null), getResources().getString(R.string.electric_conductance_conversion),
                getResources().getString(R.string.electric_conductance_conversiond)));
        list.add(12, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.electric_conductivity, null), getResources().getString(R.string.electric_conductivity_conversion),
                getResources().getString(R.string.electric_conductivity_conversiond)));
        list.add(13, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.electrostatic_capacitance, null), getResources().getString(R.string.electrostatic_capacitance_conversion),
                getResources().getString(R.string.electrostatic_capacitance_conversiond)));
        list.add(14, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.inductance, null), getResources().getString(R.string.inductance_conversion),
                getResources().getString(R.string.inductance_conversiond)));
        list.add(15, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.electric_dipole_moment, null), getResources().getString(R.string.electric_dipole_moment_conversion),
                getResources().getString(R.string.electric_dipole_moment_conversiond)));

        recyclerView = findViewById(R.id.recyclerview);
        // Tells the RecyclerView that its own size does not depend on the adapter contents, which
        // stays true when filtering changes the row count.
        recyclerView.setHasFixedSize(true);
        // Initial adapter over the full list; filter replaces it on the first query change.
        myRecAdapter = new RecyclerviewAdapter(list, this);
        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        recyclerView.setAdapter(myRecAdapter);
        // The margin_cardview dimension is converted to whole pixels for the item spacing.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.margin_cardview);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));

        progress = new ProgressDialog(this);
        progress.setTitle(getResources().getString(R.string.loading));
        progress.setMessage(getResources().getString(R.string.loadtxt));
        // Not cancelable, so back cannot close it; only the ad callbacks below or onDestroy
        // dismiss it.
        progress.setCancelable(false);
        progress.show();

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                progress.dismiss();
            }

            // A failed load also closes the dialog, so the list becomes usable even when no ad is
            // shown.
            public void onAdFailedToLoad(LoadAdError i) {
                progress.dismiss();
            }

            // The remaining callbacks do nothing.
            @Override
            public void onAdOpened() {
            }

            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }

        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);


        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // The search widget is the action view of the menu item from R.menu.search. Pointing it at
        // this component's searchable info ties submitted queries to that search configuration.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // The inner text field is reached through the appcompat id so that its text and hint can
        // be drawn white on the toolbar.
        TextView editText = searchView.findViewById(R.id.search_src_text);
        editText.setTextColor(Color.parseColor("#FFFFFF"));
        editText.setHintTextColor(Color.parseColor("#FFFFFF"));
        editText.setHint(getResources().getString(R.string.search));

        // This activity receives every text change; filtering happens in onQueryTextChange, not on
        // submit.
        searchView.setOnQueryTextListener(this);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each handled item returns true to mark the event consumed; any other id goes to the
        // superclass.
        switch (item.getItemId()) {

            case R.id.action_privacy:

                Intent intent2 = new Intent(this, PrivacyPolicy.class);
                startActivity(intent2);

                return true;

            case R.id.action_important:

                // Two-button dialog. Only the positive button has a handler, and that handler
                // tries to open the store.
                new MaterialDialog.Builder(this)
                        .title(R.string.rating_title)
                        .content(R.string.rating_content)
                        .positiveText(R.string.ok)
                        .positiveColorRes(R.color.colorAccent)
                        .negativeText(R.string.back_text)
                        .negativeColorRes(R.color.colorAccent)
                        .onPositive((dialog, which) -> {
                            // Opens the app's listing through the market scheme. If no app handles
                            // that URI, the exception is caught and only the dialog closes.
                            Intent rate = new Intent(Intent.ACTION_VIEW);
                            rate.setData(Uri.parse("market://details?id=" + APP_NAME));
                            try {
                                startActivity(rate);
                            } catch (ActivityNotFoundException e) {
                                // No app store is installed to open the listing.
                            }
                            dialog.dismiss();
                        })
                        .show();


                return true;

            // The toolbar home item behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.menu_item_share:

                // Lets the user pick any app that accepts plain text and passes it the send_text
                // string.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.send_text));
                sendIntent.setType("text/plain");
                startActivity(sendIntent);

                return true;

            default:

                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returning false leaves submission to the SearchView's default handling; the list has already
     * been filtered while typing.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {

        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // filter both computes the matches and attaches a new adapter for them, so the list on
        // screen already shows the result before the size check runs.
        List<DataObject> filteredModelList = filter(list, newText);

        // setFilter acts on the adapter that filter just attached.
        if (filteredModelList.size() > 0) {

            myRecAdapter.setFilter(filteredModelList);

            return true;

        } else {

            // With no match, filter has already attached an empty adapter, so the list goes blank.
            // A long snackbar reports it and false is returned.
            Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.notfound), Snackbar.LENGTH_LONG).show();

            return false;
        }
    }

    /**
     * Keeps a row when its heading or its description contains the query, ignoring case; the input
     * list is only read. An empty query is contained in every string, so it returns all sixteen
     * rows and restores the full list. For example, the query "DUCT" becomes "duct" and keeps a
     * row whose heading contains "Inductance", because that heading is lowercased to contain
     * "inductance" before the check.
     */
    private List<DataObject> filter(List<DataObject> models, String query) {
        query = query.toLowerCase();
        // Saved before the new adapter binds, so onBindViewHolder highlights the same text that
        // was filtered on.
        searchString = query;

        final List<DataObject> filteredModelList = new ArrayList<>();
        for (DataObject model : models) {
            final String text = model.getHeading().toLowerCase();
            final String text2 = model.getDescription().toLowerCase();
            if (text.contains(query) || text2.contains(query)) {
                filteredModelList.add(model);
            }
        }
        // A new adapter and layout manager replace the old ones on each call, so every query, even
        // one that deletes characters, is matched against the full list passed in rather than the
        // previous result.
        myRecAdapter = new RecyclerviewAdapter(filteredModelList, this);
        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        recyclerView.setAdapter(myRecAdapter);
        // Requests a full rebind of the rows from the new adapter.
        myRecAdapter.notifyDataSetChanged();
        return filteredModelList;
    }

    List<DataObject> list;

    /**
     * Binds DataObject rows to recyclerview_item views. As an inner class, it reads the activity's
     * searchString while binding, and its row click handler starts activities from Electric_Conv.
     */
    public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.VH> {
        ArrayList<DataObject> mModel;

        /**
         * Rows shown and counted by this adapter; the constructor stores the given list as is,
         * without copying it.
         */
        public List<DataObject> DataList;
        public Context context;

        public RecyclerviewAdapter(List<DataObject> dataList, Context context) {
            DataList = dataList;
            this.context = context;

        }

        @Override
        public RecyclerviewAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {

            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerviewAdapter.VH holder, int position) {

            // Plain text is set first; the highlight steps below replace it with a colored copy
            // when the query occurs in it.
            holder.htxt.setText(DataList.get(position).getHeading());
            holder.dtxt.setText(DataList.get(position).getDescription());
            holder.img.setImageDrawable(DataList.get(position).getImage());

            DataObject obj = DataList.get(position);

            // Only the first occurrence is colored, because indexOf returns the earliest start.
            // For heading text "Charge" and searchString "ar", lowerText is "charge", start is 2
            // and end is 4, so characters 2 and 3 turn red. With an empty searchString, start and
            // end are both 0 and the span has zero width.
            String lowerText = obj.getHeading().toLowerCase(Locale.getDefault());
            if (lowerText.contains(searchString)) {
                final int start = lowerText.indexOf(searchString);
                final int end = start + searchString.length();
                // The span is built over the text just set on the view, so the original letter
                // case is kept and only the color changes.
                Spannable spannable = Spannable.Factory.getInstance().newSpannable(holder.htxt.getText());
                spannable.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.htxt.setText(spannable);
            }
            // Same steps for the description: the first match found in the lowercased description
            // is colored in dtxt.
            lowerText = obj.getDescription().toLowerCase(Locale.getDefault());

            if (lowerText.contains(searchString)) {
                final int start = lowerText.indexOf(searchString);
                final int end = start + searchString.length();
                Spannable spannable = Spannable.Factory.getInstance().newSpannable(holder.dtxt.getText());
                spannable.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.dtxt.setText(spannable);
            }
        }

        @Override
        public int getItemCount() {
            return DataList.size();
        }

        /**
         * Copies the given rows into mModel and asks for a full rebind; the rows on screen are
         * read from DataList, which filter already set.
         */
        public void setFilter(List<DataObject> filteredModelList) {
            mModel = new ArrayList<>();
            mModel.addAll(filteredModelList);
            notifyDataSetChanged();
        }

        /**
         * Holds the three views filled in onBindViewHolder. The click listener is attached once
         * per holder and reads the heading currently displayed, so it follows the holder when it
         * is rebound to another row.
         */
        public class VH extends RecyclerView.ViewHolder {
            TextView htxt;
            TextView dtxt;
            ImageView img;
            TextView code;
            TextView symbol;

            public VH(final View itemView) {
                super(itemView);
                htxt = itemView.findViewById(R.id.textView);
                dtxt = itemView.findViewById(R.id.textView2);
                img = itemView.findViewById(R.id.image_view);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String heading;

                        // toString drops any highlight spans, so the plain heading text is
                        // compared with the resources.
                        heading = htxt.getText().toString();

                        // Each check compares the heading with one string resource and starts the
                        // matching converter; the return stops the checks after a match. A heading
                        // that matches none of the sixteen resources starts nothing.
                        if (heading.equals(getResources().getString(R.string.charge_conversion))) {

                            Intent intent = new Intent(Electric_Conv.this, Charge.class);
                            startActivity(intent);
                            return;
                        }
                        if (heading.equals(getResources().getString(R.string.linear_charge_density_conversion))) {

                            Intent intent = new Intent(Electric_Conv.this, LinearChargeDensity.class);
                            startActivity(intent);
                            return;
                        }
                        if (heading.equals(getResources().getString(R.string.surface_charge_density_conversion))) {

                            Intent intent = new Intent(Electric_Conv.this, SurfaceChargeDensity.class);
                            startActivity(intent);
                            return;
                        }
                        if (heading.equals(getResources().getString(R.string.volume_charge_density_conversion))) {

                            Intent intent = new Intent(Electric_Conv.this, VolumeChargeDensity.class);
                            startActivity(intent);
                            return;
                        }
                        if (heading.equals(getResources().getString(R.string.current_conversion))) {

                            Intent intent = new Intent(Electric_Conv.this, Current.class);
                            startActivity(intent);
                            return;
                        }
                        if (heading.equals(getResources().getString(R.string.linear_current_density_conversion))) {

                            Intent intent = new Intent(Electric_Conv.this, LinearCurrentDensity.class);
                            startActivity(intent);
                            return;
                        }
                        if (heading.equals(getResources().getString(R.string.surface_current_density_conversion))) {

                            Intent intent = new Intent(Electric_Conv.this, SurfaceCurrentDensity.class);
                            startActivity(intent);
                            return;
                        }
                        if (heading.equals(getResources().getString(R.string.electric_field_strength_conversion))) {

                            Intent intent = new Intent(Electric_Conv.this, ElectricFieldStrength.class);
                            startActivity(intent);
                            return;
                        }
                        if (heading.equals(getResources().getString(R.string.electric_potential_conversion))) {

                            Intent intent = new Intent(Electric_Conv.this, ElectricPotential.class);
                            startActivity(intent);
                            return;
                        }
                        if (heading.equals(getResources().getString(R.string.electric_resistance_conversion))) {

                            Intent intent = new Intent(Electric_Conv.this, ElectricResistance.class);
                            startActivity(intent);
                            return;
                        }
                        if (heading.equals(getResources().getString(R.string.electric_resistivity_conversion))) {

                            Intent intent = new Intent(Electric_Conv.this, ElectricResistivity.class);
                            startActivity(intent);
                            return;
                        }
                        if (heading.equals(getResources().getString(R.string.electric_conductance_conversion))) {

                            Intent intent = new Intent(Electric_Conv.this, ElectricConductance.class);
                            startActivity(intent);
                            return;
                        }
                        if (heading.equals(getResources().getString(R.string.electric_conductivity_conversion))) {

                            Intent intent = new Intent(Electric_Conv.this, ElectricConductivity.class);
                            startActivity(intent);
                            return;
                        }
                        if (heading.equals(getResources().getString(R.string.electrostatic_capacitance_conversion))) {

                            Intent intent = new Intent(Electric_Conv.this, ElectrostaticCap.class);
                            startActivity(intent);
                            return;
                        }
                        if (heading.equals(getResources().getString(R.string.inductance_conversion))) {

                            Intent intent = new Intent(Electric_Conv.this, Inductance.class);
                            startActivity(intent);
                            return;
                        }
                        // Last check, so no return is needed after starting the activity.
                        if (heading.equals(getResources().getString(R.string.electric_dipole_moment_conversion))) {

                            Intent intent = new Intent(Electric_Conv.this, ElectricDipoleMoment.class);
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
        // The dialog is dismissed above before the superclass tears the activity down.
        super.onDestroy();
    }
}
