/*
 * Shows a searchable list of physics unit converters and opens the converter screen for the tapped
 * entry. onCreate builds a fixed catalog of 44 entries, each an icon, a heading and a description
 * taken from resources, and shows it in a RecyclerView through the inner adapter. It also starts a
 * banner ad and keeps a non-cancelable loading dialog up until the ad loads or fails. Each change
 * to the toolbar search text runs filter over the full catalog, stores the lowercased query in
 * searchString and swaps in a new adapter over the matches; binding then reads searchString to
 * color the first match in red. A tap compares the row's heading text with each converter's title
 * string to choose the screen to start. The menu also offers a store rating dialog, a privacy
 * policy screen and a plain-text share.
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
 * Implements SearchView.OnQueryTextListener so the toolbar search field, wired in
 * onCreateOptionsMenu, delivers every edit to onQueryTextChange.
 */
public class Physics_Conv extends AppCompatActivity implements SearchView.OnQueryTextListener
{
    private  static  final String APP_NAME = "com.gardavia.unitconverter" ;
    /**
     * The one list view on screen; its adapter and layout manager are replaced on every search by
     * filter.
     */
    RecyclerView recyclerView;
    /**
     * Always refers to the adapter most recently installed. filter reassigns it, so the setFilter
     * call in onQueryTextChange reaches the adapter that filter just created.
     */
    RecyclerviewAdapter myRecAdapter;
    /**
     * The full catalog built once in onCreate. filter only reads it and builds new lists, so every
     * search starts again from all entries.
     */
    List<DataObject> list;
    /**
     * Lowercased text of the last query, written by filter and read by onBindViewHolder. It starts
     * empty, and every string contains "", so before any search each bound row takes the highlight
     * branch with a zero-length span at index 0, which colors nothing.
     */
    String searchString = "";
    // The loading dialog; it is dismissed when the ad answers or the screen is destroyed.
    ProgressDialog progress;
    /**
     * Order matters here: the layout must be set before any findViewById, and the catalog must
     * exist before the first adapter is built over it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_view);

        // Keeps the soft keyboard closed on entry even though a search field sits in the toolbar.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Starts the banner ad with a default request; the listener that ends the loading dialog
        // is attached further down.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The toolbar becomes the support action bar, so the menu inflated in onCreateOptionsMenu
        // appears in it and getSupportActionBar below is non-null.
        Toolbar toolbar = findViewById(R.id.toolBar);
        this.setSupportActionBar(toolbar);

        // requireNonNull throws if no action bar is present; after setSupportActionBar it holds
        // the toolbar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // The up arrow hides the keyboard and closes this screen, returning to whatever started
        // it.
        toolbar.setNavigationOnClickListener(v -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });

        // Entries are added at indexes equal to their append positions, so the on-screen order is
        // the order of these lines. Each heading string here must equal one that the click chain
        // in VH compares against, or a tap on that row starts nothing.
        list = new ArrayList<>();
        // Each DataObject takes the drawable, loaded with no theme, the heading string and the
        // matching description string, whose resource name carries a trailing d.
        list.add(0,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.acceleration, null),getResources().getString(R.string.acceleration_conversion),getResources().getString(R.string.acceleration_conversiond)));
        list.add(1,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.acceleration_angular, null),getResources().getString(R.string.angular_acceleration_conversion),getResources().getString(R.string.angular_acceleration_conversiond)));
        list.add(2,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.angular_frequency, null),getResources().getString(R.string.angular_freq_conversion),getResources().getString(R.string.angular_freq_conversiond)));
        list.add(3,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.angular_momentum, null),getResources().getString(R.string.angular_momentum_conversion),getResources().getString(R.string.angular_momentum_conversiond)));
        list.add(4,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.velocity, null),getResources().getString(R.string.angular_velocity_conversion),getResources().getString(R.string.angular_velocity_conversiond)));
        list.add(5,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.area_density, null),getResources().getString(R.string.area_density_conversion),getResources().getString(R.string.area_density_conversiond)));
        list.add(6,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.astronomical_unit, null),getResources().getString(R.string.astro_unit_conversion),getResources().getString(R.string.astro_unit_conversiond)));
        list.add(7,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.carrier_concentration, null),getResources().getString(R.string.carrier_conc_conversion),getResources().getString(R.string.carrier_conc_conversiond)));
        list.add(8,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.change_in_inducatance, null),getResources().getString(R.string.change_in_inductance_conversion),getResources().getString(R.string.change_in_inductance_conversiond)));
        list.add(9,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.damping_coeff, null),getResources().getString(R.string.damping_coeff_conversion),getResources().getString(R.string.damping_coeff_conversiond)));
        list.add(10,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.deflection_sensitivity, null),getResources().getString(R.string.deflection_sensitivity_conversion),getResources().getString(R.string.deflection_sensitivity_conversiond)));
        list.add(11,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.density, null),getResources().getString(R.string.density_conversion),getResources().getString(R.string.density_conversiond)));
        list.add(12,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.diffusivity, null),getResources().getString(R.string.diffusivity_conversion),getResources().getString(R.string.diffusivity_conversiond)));
        list.add(13,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.energy_density, null),getResources().getString(R.string.energy_density_conversion),getResources().getString(R.string.energy_density_conversiond)));
        list.add(14,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.energy_per_mole, null),getResources().getString(R.string.energy_per_mole_conversion),getResources().getString(R.string.energy_per_mole_conversiond)));
        list.add(15,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.energy_per_unit_length, null),getResources().getString(R.string.energy_per_unit_length_conversion),getResources().getString(R.string.energy_per_unit_length_conversiond)));
        list.add(16,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.entropy, null),getResources().getString(R.string.entropy_conversion),getResources().getString(R.string.entropy_conversiond)));
        list.add(17,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.feed, null),getResources().getString(R.string.feed_conversion),getResources().getString(R.string.feed_conversiond)));
        list.add(18,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.frequency_wavelength, null),getResources().getString(R.string.frequency_wavelength_conversion),getResources().getString(R.string.frequency_wavelength_conversiond)));
        list.add(19,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.gravitational_field_intensity, null),getResources().getString(R.string.gravitational_field_intensity_conversion),getResources().getString(R.string.gravitational_field_intensity_conversiond)));
        list.add(20,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.gravitational_potential, null),getResources().getString(R.string.gravitational_potential_conversion),getResources().getString(R.string.gravitational_potential_conversiond)));
        list.add(21,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.linear_mass_density, null),getResources().getString(R.string.linear_mass_density_conversion),getResources().getString(R.string.linear_mass_density_conversiond)));
        list.add(22,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.meter_sensitivity, null),getResources().getString(R.string.meter_sensitivity_conversion),getResources().getString(R.string.meter_sensitivity_conversiond)));
        list.add(23,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.mobility, null),getResources().getString(R.string.mobility_conversion),getResources().getString(R.string.mobility_conversiond)));
        list.add(24,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.molar_flux_of_diff_comp, null),getResources().getString(R.string.molar_flux_of_diff_comp_conversion),getResources().getString(R.string.molar_flux_of_diff_comp_conversiond)));
        list.add(25,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.force, null),getResources().getString(R.string.moment_of_force_conversion),getResources().getString(R.string.moment_of_force_conversiond)));
        list.add(26,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.inertia, null),getResources().getString(R.string.moment_of_inertia_conversion),getResources().getString(R.string.moment_of_inertia_conversiond)));
        list.add(27,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.moment_of_inertia, null),getResources().getString(R.string.moment_of_inertia_per_unit_length_conversion),getResources().getString(R.string.moment_of_inertia_per_unit_length_conversiond)));
        list.add(28,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.momentum_diffusivity, null),getResources().getString(R.string.momentum_diffusivity_conversion),getResources().getString(R.string.momentum_diffusivity_conversiond)));
        list.add(29,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.moseley_prop, null),getResources().getString(R.string.moseley_prop_conversion),getResources().getString(R.string.moseley_prop_conversiond)));
        list.add(30,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.number_density, null),getResources().getString(R.string.number_density_conversion),getResources().getString(R.string.number_density_conversiond)));
        list.add(31,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.planar_atomic_density, null),getResources().getString(R.string.planar_atomic_density_conversion),getResources().getString(R.string.planar_atomic_density_conversiond)));
        list.add(32,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.potential_gradient, null),getResources().getString(R.string.potential_gradient_conversion),getResources().getString(R.string.potential_gradient_conversiond)));
        list.add(33,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.pressure_gradient, null),getResources().getString(R.string.pressure_gradient_conversion),getResources().getString(R.string.pressure_gradient_conversiond)));
        list.add(34,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.radial_pressure, null),getResources().getString(R.string.radial_pressure_conversion),getResources().getString(R.string.radial_pressure_conversiond)));
        list.add(35,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.specific_energy, null),getResources().getString(R.string.specific_energy_conversion),getResources().getString(R.string.specific_energy_conversiond)));
        list.add(36,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.specific_entropy, null),getResources().getString(R.string.specific_entropy_conversion),getResources().getString(R.string.specific_entropy_conversiond)));
        list.add(37,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.specific_fuel_consumption, null),getResources().getString(R.string.specific_fuel_consumption_conversion),getResources().getString(R.string.specific_fuel_consumption_conversiond)));
        list.add(38,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.volume, null),getResources().getString(R.string.specific_volume_conversion),getResources().getString(R.string.specific_volume_conversiond)));
        list.add(39,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.specific_weight, null),getResources().getString(R.string.specific_weight_conversion),getResources().getString(R.string.specific_weight_conversiond)));
        list.add(40,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.thrust_specific_fuel_cons, null),getResources().getString(R.string.thrust_specific_fuel_consumption_conversion),getResources().getString(R.string.thrust_specific_fuel_consumption_conversiond)));
        list.add(41,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.torque, null),getResources().getString(R.string.torque_conversion),getResources().getString(R.string.torque_conversiond)));
        list.add(42,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.volume_density, null),getResources().getString(R.string.volume_density_conversion),getResources().getString(R.string.volume_density_conversiond)));
        list.add(43,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.wave_number, null),getResources().getString(R.string.wave_number_conversion),getResources().getString(R.string.wave_number_conversiond)));

        // setHasFixedSize tells the list that item changes do not alter its own size, which lets
        // it skip a full layout pass on data changes.
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);

        // The first adapter shows the whole catalog. It is built over the list itself, so the
        // adapter reads the same list object.
        myRecAdapter = new RecyclerviewAdapter(list, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(myRecAdapter);

        // The card margin is read in pixels and passed to the item decoration that spaces the
        // rows.
        int spacing = getResources().getDimensionPixelSize(R.dimen.margin_cardview);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacing));
        // The dialog cannot be cancelled by the user. It stays up until onAdLoaded or
        // onAdFailedToLoad dismisses it, or until onDestroy closes it with the screen.
        progress = new ProgressDialog(this);
        progress.setTitle(getResources().getString(R.string.loading));
        progress.setMessage(getResources().getString(R.string.loadtxt));
        progress.setCancelable(false);
        progress.show();
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // A loaded ad ends the wait.
                progress.dismiss();
            }

            @Override
            public void onAdOpened() {

            }

            public void onAdFailedToLoad(LoadAdError i) {
                // A failed load also ends the wait, so no ad means no blocked screen either.
                progress.dismiss();
            }

            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    /**
     * Inflates the search menu and wires the action view's SearchView to this activity as its
     * query listener.
     */
    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        getMenuInflater().inflate( R.menu.search, menu );
        // The menu item's action view is cast to the appcompat SearchView. If the menu declared
        // another view class, this cast would throw.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView( menu.findItem( R.id.action_search ) );
        SearchManager searchManager = (SearchManager) getSystemService( SEARCH_SERVICE );
        // Search configuration comes from the SearchManager entry for this activity's component.
        searchView.setSearchableInfo( searchManager.getSearchableInfo( getComponentName() ) );
        // Reaches the SearchView's inner text field by its appcompat id so that the typed text and
        // the hint show white.
        TextView textView = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setHintTextColor(Color.parseColor("#FFFFFF"));
        textView.setHint(getResources().getString(R.string.search));
        // From here on, each edit to the query calls onQueryTextChange and each submit calls
        // onQueryTextSubmit.
        searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu( menu );
    }
    /**
     * Returns true for the four handled ids and defers anything else to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_important:
                // Rating dialog. Only the positive button has a callback, which opens the store
                // listing; the negative button sets no action here.
                new MaterialDialog.Builder(this)
                        .title(R.string.rating_title)
                        .content(R.string.rating_content)
                        .positiveText(R.string.ok)
                        .positiveColorRes(R.color.colorAccent)
                        .negativeText(R.string.back_text)
                        .negativeColorRes(R.color.colorAccent)
                        .onPositive((dialog, which) -> {
                            // ACTION_VIEW on a market: URI is routed to an installed app that
                            // handles that scheme.
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse("market://details?id=" + APP_NAME));
                            try {
                                startActivity(i);
                            } catch (ActivityNotFoundException e) {
                                // No app store is installed to open the listing.
                            }
                            // Dismissed after the attempt whether or not a store opened, so the
                            // caught exception still leaves the dialog closed.
                            dialog.dismiss();
                        })
                        .show();
                return true;
            case R.id.action_privacy:
                // Opens the privacy policy screen with an explicit class intent and no extras.
                Intent intent = new Intent(Physics_Conv.this, PrivacyPolicy.class);
                startActivity(intent);
                return true;
            case R.id.menu_item_share:
                // Sends the send_text string as plain text through ACTION_SEND, so apps that
                // accept text/plain can receive it.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.send_text));
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returning false lets the SearchView carry out its default submit action. Filtering does not
     * depend on submit, because it already runs on every change.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Called for each edit of the query, including deletions down to an empty field.
     */
    @Override
    public boolean onQueryTextChange(String newText) {

        // Filters the full catalog rather than the rows on screen, so removing characters widens
        // the results again. filter also installs a new adapter as a side effect.
        List<DataObject> filteredModelList = filter(list, newText);
        // With zero matches, filter has already installed an adapter over an empty list, so the
        // list shows blank. The snackbar explains that, and false is returned. For example, a
        // query that occurs in no heading or description leaves an empty list plus the not-found
        // message.
        if (filteredModelList.size() > 0) {
            // Passes the matches to the adapter that filter just installed.
            myRecAdapter.setFilter(filteredModelList);
            return true;
        } else {
            Snackbar.make(findViewById(android.R.id.content),getResources().getString(R.string.notfound), Snackbar.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Keeps an entry when its lowercased heading or description contains the lowercased query, and
     * preserves catalog order. For example, the query "SIT" becomes "sit" and keeps a row whose
     * heading lowercases to "density", where it is found at index 3. An empty query keeps every
     * entry.
     */
    private List<DataObject> filter(List<DataObject> list, String searchText) {
        // The no-argument toLowerCase uses the default locale, the same locale onBindViewHolder
        // passes, so the indexes found during binding line up with this comparison.
        String lowerSearchText = searchText.toLowerCase();
        // Stored before the new adapter is created, so the rows it binds highlight this query and
        // not the previous one.
        searchString = lowerSearchText;

        // A fresh list on each call; the catalog in list itself is never changed.
        final List<DataObject> filteredModelList2 = new ArrayList<>();
        for (DataObject model : list)
        {
            final String text = model.getHeading().toLowerCase();
            final String text2 = model.getDescription().toLowerCase();
            if (text.contains(lowerSearchText) || text2.contains(lowerSearchText))
            {
                filteredModelList2.add(model);
            }
        }
        // A new adapter and a new linear layout manager replace the old ones on every call, so the
        // list is rebuilt from the top with the matches.
        myRecAdapter = new RecyclerviewAdapter(filteredModelList2, Physics_Conv.this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(Physics_Conv.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(myRecAdapter);
        myRecAdapter.notifyDataSetChanged();

        // Returned so onQueryTextChange can test for no matches and hand the same rows to
        // setFilter.
        return filteredModelList2;
    }

    /**
     * An inner, non-static class. Binding can therefore read the activity's searchString, and the
     * view holder's click handler can call the activity's getResources and startActivity.
     */
    public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.VH>
    {
        /**
         * The rows the adapter shows. getItemCount and onBindViewHolder read only this list.
         */
        public List<DataObject> DataList;
        public Context context;
        /**
         * Filled with a copy by setFilter.
         */
        ArrayList<DataObject> mModel;

        /**
         * Keeps the caller's list by reference, without copying it.
         */
        public RecyclerviewAdapter( List<DataObject> DataList , Context context )
        {
            this.DataList = DataList;
            this.context = context;
        }

        @Override
        public VH onCreateViewHolder( ViewGroup parent , int viewType )
        {
            // Inflates with the parent so the item takes layout params from the RecyclerView.
            // attachToRoot is false because the RecyclerView adds the view itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item, parent, false);
            return new VH(v);
        }

        /**
         * Sets plain heading, description and icon first, then replaces each text with a colored
         * spannable when it contains the current query.
         */
        @Override
        public void onBindViewHolder( final VH holder , int position )
        {
            holder.htxt.setText(DataList.get(position).getHeading());
            holder.dtxt.setText(DataList.get(position).getDescription());
            holder.img.setImageDrawable(DataList.get(position).getImage());

            final DataObject dataObject = DataList.get(position);
            final String heading = dataObject.getHeading();
            final String label1 = heading.toLowerCase(Locale.getDefault());
            // searchString is read once per bind, so both fields are highlighted for the same
            // query.
            final String search_string = searchString;
            // Highlight the matched part of the heading and description in red
            if (label1.contains(search_string))
            {
                // Only the first occurrence is colored. For example, a heading lowercased to
                // "moment of inertia" with query "in" gives start 10 and end 12, so the two
                // letters at 10 and 11 turn red.
                final int start1 = label1.indexOf(search_string);
                final int end1 = (start1 + search_string.length());
                // The spannable wraps the heading text just set, which keeps its original letter
                // case; the indexes found in the lowercased copy are applied to it.
                final Spannable spannableString = Spannable.Factory.getInstance().newSpannable(holder.htxt.getText());
                // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span later would
                // not take the red color.
                spannableString.setSpan( new ForegroundColorSpan(Color.RED), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.htxt.setText(spannableString);
            }
            // The description is matched on its own, so a query can color the heading, the
            // description, both or neither.
            final String description = dataObject.getDescription();
            final String label2 = description.toLowerCase(Locale.getDefault());
            if (label2.contains(search_string))
            {
                final int start2 = label2.indexOf(search_string);
                final int end2 = (start2 + search_string.length());
                final Spannable spannableString = Spannable.Factory.getInstance().newSpannable(holder.dtxt.getText());
                spannableString.setSpan( new ForegroundColorSpan(Color.RED), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.dtxt.setText(spannableString);
            }
        }

        /**
         * The row count follows DataList, the list given to this adapter's constructor.
         */
        @Override
        public int getItemCount()
        {
            return DataList.size();
        }

        /**
         * Copies the given rows into mModel and asks the list to rebind all rows.
         */
        public void setFilter(List<DataObject> mModel)
        {
            this.mModel = new ArrayList<>();
            this.mModel.addAll(mModel);
            notifyDataSetChanged();
        }

        /**
         * Holds the row's views and owns the click handler that chooses which converter to open.
         */
        public class VH extends RecyclerView.ViewHolder
        {
            TextView htxt , dtxt , symbol , code ;
            ImageView img ;

            public VH( View itemView )
            {
                super(itemView);
                // These ids must exist in recyclerview_item, or the fields stay null and binding
                // fails.
                htxt = itemView.findViewById(R.id.textView);
                dtxt = itemView.findViewById(R.id.textView2);
                img  = itemView.findViewById(R.id.image_view);

                // Open the converter whose heading matches the tapped item
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // toString drops any red spans, so a highlighted heading still equals the
                        // plain resource string it is compared with.
                        final String val = htxt.getText().toString();

                        // The first branch whose title string equals the heading wins. A heading
                        // that matches no branch starts nothing. Each of the 44 headings added in
                        // onCreate has a branch here.
                        if (val.equals(getResources().getString(R.string.acceleration_conversion)))
                        {
                            // Explicit intent to the converter class with no extras, started on
                            // top of this list.
                            Intent intent = new Intent(Physics_Conv.this, Acceleration_New.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.angular_acceleration_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, Acceleration_Angular.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.angular_freq_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, AngularFrequency.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.angular_momentum_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, AngularMomentum.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.angular_velocity_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, Velocity_Angular.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.area_density_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, AreaDensity.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.astro_unit_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, Astronomical.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.carrier_conc_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, CarrierConc.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.change_in_inductance_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, ChangeInInductance.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.damping_coeff_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, DampingCoeff.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.deflection_sensitivity_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, DeflectionSensitivity.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.density_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, Density_New.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.diffusivity_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, Diffusivity.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.energy_density_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, EnergyDensity.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.energy_per_mole_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, EnergyPerMole.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.energy_per_unit_length_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, EnergyPerUnitLength.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.entropy_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, Entropy.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.feed_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, Feed.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.frequency_wavelength_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, FrequencyWavelength.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.gravitational_field_intensity_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, GravitationalFieldInt.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.gravitational_potential_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, GravitationalPotential.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.linear_mass_density_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, LinearMassDensity.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.meter_sensitivity_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, MeterSensitivity.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.mobility_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, Mobility.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.molar_flux_of_diff_comp_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, MolarFlux.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.moment_of_force_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, MomentOfForce.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.moment_of_inertia_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, MomentOfInertia.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.moment_of_inertia_per_unit_length_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, MomentOfInertiaLength.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.momentum_diffusivity_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, MomentumDiffusivity.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.moseley_prop_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, Moseley.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.number_density_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, NumberDensity.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.planar_atomic_density_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, PlanarAtomicDensity.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.potential_gradient_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, PotentialGradient.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.pressure_gradient_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, PressureGradient.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.radial_pressure_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, RadialPressure.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.specific_energy_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, SpecificEnergy.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.specific_entropy_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, SpecificEntropy.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.specific_fuel_consumption_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, SpecificFuelConsum.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.specific_volume_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, Specific_Volume.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.specific_weight_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, SpecificWeight.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.thrust_specific_fuel_consumption_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, ThrustSpecific.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.torque_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, Torque_New.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.volume_density_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, VolumeDensity.class);
                            startActivity(intent);
                        }
                        else if (val.equals(getResources().getString(R.string.wave_number_conversion)))
                        {
                            Intent intent = new Intent(Physics_Conv.this, WaveNumber.class);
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
