/*
 * Shows a searchable list of sixteen conversion screens and opens the matching screen when a row
 * is tapped. onCreate builds the full row list and attaches it to a RecyclerView through the inner
 * adapter. It also starts a banner ad and keeps a loading dialog open until the ad loads or fails.
 * Typing in the toolbar search box runs filter, which stores the lowercased query in searchString
 * and swaps in a fresh adapter over the matching rows; that adapter reads searchString while
 * binding to paint the first match red. The options menu offers rating, privacy policy and sharing
 * actions.
 */
package com.gardavia.unitconverter;

import android.annotation.SuppressLint;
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
 * The activity is also the SearchView's text listener, so query changes arrive in
 * onQueryTextChange below.
 */
public class Heat_Conv extends AppCompatActivity implements
        SearchView.OnQueryTextListener {
    /**
     * Last query passed to filter, already lowercased. It starts empty, and
     * RecyclerviewAdapter.onBindViewHolder reads it to decide what to highlight, so filter sets it
     * before installing the new adapter.
     */
    String searchString="";
    // The loading dialog; it is dismissed when the ad answers or the screen is destroyed.
    ProgressDialog progress;
    /**
     * Package name used to build the store listing link in the rating dialog.
     */
    private static final String APP_NAME="com.gardavia.unitconverter";
    /**
     * Full, unfiltered rows. Every search filters from this list and filter never changes it, so
     * clearing the query brings every row back.
     */
    List<DataObject> list;
    /**
     * Current adapter. filter replaces it on every query change, so it does not always point at
     * the adapter built in onCreate.
     */
    RecyclerviewAdapter myRecAdapter;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_view);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        AdView adView=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Toolbar myToolbar = findViewById(R.id.toolBar);

        //Display Toolbar
        setSupportActionBar(myToolbar);
        // requireNonNull turns a missing action bar into an immediate NullPointerException.
        // setSupportActionBar just above makes the toolbar the action bar, so the next two calls
        // reuse it without a check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);//Change toolbar icon
        getSupportActionBar().setHomeButtonEnabled(true);//can click the icon
        getSupportActionBar().setDisplayShowTitleEnabled(true);//show the title

        // The toolbar's navigation icon is handled here and finishes this activity directly, so
        // the tap does not reach the home case in onOptionsItemSelected.
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                finish();
            }
        });

        list= new ArrayList<>();
        // Each add passes an index equal to the list's current size, so it simply appends, and
        // indices 0 to 15 are the display order. Each row pairs an icon with a heading string and
        // a description string. A row only opens a screen if its heading equals one of the strings
        // compared in VH's click listener.
        list.add(0,new DataObject(ResourcesCompat.getDrawable(getResources(),R.drawable.fuel_mass, null),getResources().
                getString(R.string.fuel_efficiency_mass_conversion),getResources().
                getString(R.string.fuel_efficiency_mass_conversiond)));
        list.add(1,new DataObject(ResourcesCompat.getDrawable(getResources(),R.drawable.fuel_volume, null),getResources().
                getString(R.string.fuel_efficiency_volume_conversion),getResources().
                getString(R.string.fuel_efficiency_volume_conversiond)));
        list.add(2,new DataObject(ResourcesCompat.getDrawable(getResources(),R.drawable.thermal_expansion, null),getResources().
                getString(R.string.thermal_expansion_conversion),getResources().
                getString(R.string.thermal_expansion_conversiond)));
        list.add(3,new DataObject(ResourcesCompat.getDrawable(getResources(),R.drawable.thermal_resistance, null),getResources().
                getString(R.string.thermal_resistance_conversion),getResources().
                getString(R.string.thermal_resistance_conversiond)));
        list.add(4,new DataObject(ResourcesCompat.getDrawable(getResources(),R.drawable.thermal_conductivity, null),getResources().
                getString(R.string.thermal_conductivity_conversion),getResources().
                getString(R.string.thermal_conductivity_conversiond)));
        list.add(5,new DataObject(ResourcesCompat.getDrawable(getResources(),R.drawable.specific_heat_capacity, null),getResources().
                getString(R.string.specific_heat_capacity_conversion),getResources().
                getString(R.string.specific_heat_capacity_conversiond)));
        list.add(6,new DataObject(ResourcesCompat.getDrawable(getResources(),R.drawable.heat_density, null),getResources().
                getString(R.string.heat_density_conversion),getResources().
                getString(R.string.heat_density_conversiond)));
        list.add(7,new DataObject(ResourcesCompat.getDrawable(getResources(),R.drawable.heat_flux_density, null),getResources().
                getString(R.string.heat_flux_density_conversion),getResources().
                getString(R.string.heat_flux_density_conversiond)));
        list.add(8,new DataObject(ResourcesCompat.getDrawable(getResources(),R.drawable.heat_transfer, null),getResources().
                getString(R.string.heat_transfer_coefficient_conversion),getResources().
                getString(R.string.heat_transfer_coefficient_conversiond)));
        list.add(9,new DataObject(ResourcesCompat.getDrawable(getResources(),R.drawable.thermal_conductance, null),getResources().
                getString(R.string.thermal_conductance_conversion),getResources().
                getString(R.string.thermal_conductance_conversiond)));
        list.add(10,new DataObject(ResourcesCompat.getDrawable(getResources(),R.drawable.thermal_diffusivity, null),getResources().
                getString(R.string.thermal_diffusivity_conversion),getResources().
                getString(R.string.thermal_diffusivity_conversiond)));
        list.add(11,new DataObject(ResourcesCompat.getDrawable(getResources(),R.drawable.latent_heat, null),getResources().
                getString(R.string.latent_heat_conversion),getResources().
                getString(R.string.latent_heat_conversiond)));
        list.add(12,new DataObject(ResourcesCompat.getDrawable(getResources(),R.drawable.molar_specific_heat_capacity_at_constant_volume, null),getResources().
                getString(R.string.molar_specific_heat_cap_at_constant_vol_conversion),getResources().
                getString(R.string.molar_specific_heat_cap_at_constant_vol_conversiond)));
        list.add(13,new DataObject(ResourcesCompat.getDrawable(getResources(),R.drawable.eate_of_heat_transfer, null),getResources().
                getString(R.string.rate_of_heat_transfer_conversion),getResources().
                getString(R.string.rate_of_heat_transfer_conversiond)));
        list.add(14,new DataObject(ResourcesCompat.getDrawable(getResources(),R.drawable.coeff_of_linear_expansion, null),getResources().
                getString(R.string.coeff_of_linear_expansion_conversion),getResources().
                getString(R.string.coeff_of_linear_expansion_conversiond)));
        list.add(15,new DataObject(ResourcesCompat.getDrawable(getResources(),R.drawable.coeff_of_thermal_expansion, null),getResources().
                getString(R.string.coeff_of_thermal_expansion_conversion),getResources().
                getString(R.string.coeff_of_thermal_expansion_conversiond)));

        //Defining Recyclerview and their properties
        recyclerView=findViewById(R.id.recyclerview);
        // Tells RecyclerView that item changes do not alter its own size, so it can skip relayout
        // of the view itself.
        recyclerView.setHasFixedSize(true);
        // This first adapter shows the whole list; filter replaces it once the user searches.
        myRecAdapter=new RecyclerviewAdapter(list,Heat_Conv.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myRecAdapter);

        // Gap between cards, read as a pixel size from a dimension resource and applied by the
        // item decoration.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.margin_cardview);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));

        // Not cancelable. It is dismissed only from onAdLoaded, onAdFailedToLoad or onDestroy, so the screen
        // waits on one of those ad callbacks.
        progress = new ProgressDialog(this);
        progress.setTitle(getResources().getString(R.string.loading));
        progress.setMessage(getResources().getString(R.string.loadtxt));
        progress.setCancelable(false);
        progress.show();

        // Both load outcomes dismiss the loading dialog; the other callbacks do nothing.
        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed() {
            }

            // This callback has no @Override annotation but still overrides AdListener's failure
            // hook, so a failed load also releases the dialog.
            public void onAdFailedToLoad(LoadAdError errorcode) {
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

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = null;
        // Gets the SearchView hosted by the menu item; the text colouring and the listener below
        // all go through it.
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);


        // Links the box to the searchable configuration the system holds for this activity's
        // component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        //getIds of the textView Element
        TextView mSearchTextView = searchView.findViewById(R.id.search_src_text);
        //Set text color
        mSearchTextView.setTextColor(Color.parseColor("#FFFFFF"));
        //Set hint color
        mSearchTextView.setHintTextColor(Color.parseColor("#FFFFFF"));
        //Set hint text
        mSearchTextView.setHint(getResources().getString(R.string.search));

        // From here on, each change to the text reaches onQueryTextChange, which filters the list.
        searchView.setOnQueryTextListener(this);


        return super.onCreateOptionsMenu(menu);
    }
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Menu home is routed to back navigation. The toolbar icon itself is already
                // handled by the listener set in onCreate.
                onBackPressed();
                return true;

            case R.id.action_important:
                // Rating dialog. Only the positive button has a handler: it opens the store
                // listing and then dismisses the dialog. The negative button has no handler here.
                new MaterialDialog.Builder(this)
                        .title(R.string.rating_title)
                        .content(R.string.rating_content)
                        .positiveText(R.string.ok)
                        .positiveColorRes(R.color.colorAccent)
                        .negativeText(R.string.back_text)
                        .negativeColorRes(R.color.colorAccent)
                        .onPositive((dialog, which) -> {
                            Intent i2 = new Intent(Intent.ACTION_VIEW);
                            // The market scheme asks a store app for the listing of the package
                            // named by APP_NAME.
                            i2.setData(Uri.parse("market://details?id=" + APP_NAME));
                            try {
                                startActivity(i2);
                            } catch (ActivityNotFoundException e) {
                                // No app store is installed to open the listing.
                            }
                            // Runs whether or not a store app opened, because the exception above
                            // is caught.
                            dialog.dismiss();
                        })
                        .show();
                return true;

            case R.id.action_privacy:
                // Opens the privacy policy screen inside the app.
                Intent i =new Intent(this,PrivacyPolicy.class);
                startActivity(i);
                return true;

            case R.id.menu_item_share:
                // Plain-text share: the message comes from a string resource and the system
                // chooses the receiving app.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.send_text));
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public boolean onQueryTextChange(String textforFilter) {

        // filter has already swapped in an adapter over the matches, so the list on screen follows
        // the query in both branches. With matches, setFilter is called on that new adapter. With
        // none, the list stays empty and a Snackbar reports nothing found. For example, a query
        // matching no heading or description gives an empty list, the Snackbar, and false.
        List<DataObject> filteredArrList=filter(list,textforFilter);
        if (filteredArrList.size()>0){
            myRecAdapter.setFilter(filteredArrList);
            return true;
        }
        else{
            Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.notfound),
                    Snackbar.LENGTH_LONG)
                    .show();
            // Returning false lets the SearchView run its default handling of the change.
            return false;
        }
    }

    /**
     * Results already update on every keystroke, so submit is not handled here; false leaves the
     * SearchView's default submit action to run.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    /**
     * Keeps rows whose heading or description contains the query, case-insensitively; a row is
     * added once even when both match. It also updates searchString and installs a new adapter
     * with a fresh LinearLayoutManager, so callers get both the list and a refreshed display. An
     * empty query matches every row, because every string contains the empty string. Example: the
     * query "Heat" becomes "heat" and keeps any row whose lowercased heading or description
     * contains "heat".
     */
    private List<DataObject> filter(List<DataObject> models,String query) {
        // Lowercased with the default locale, the same locale the adapter uses when lowercasing
        // headings. This lets the stored query be found again at bind time.
        query=query.toLowerCase();
        searchString = query;
        final List<DataObject> filteredArrList = new ArrayList<>();

        for (DataObject model:models) {
            String heading=model.getHeading().toLowerCase();
            String description=model.getDescription().toLowerCase();
            if (heading.contains(query)||description.contains(query)){
                filteredArrList.add(model);
            }
        }
        // The constructor keeps a reference to filteredArrList, the same list that is returned, so
        // the caller and the adapter share one list.
        myRecAdapter =new RecyclerviewAdapter(filteredArrList,Heat_Conv.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myRecAdapter);
        myRecAdapter.notifyDataSetChanged();
        return filteredArrList;
    }
    /**
     * Binds DataObject rows to recyclerview_item views. As an inner class it reads the activity's
     * searchString and starts activities through the outer instance.
     */
    public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.VH> {
        /**
         * Rows shown. The constructor stores the caller's list itself rather than a copy, so edits
         * to that list appear after the next notify.
         */
        public List<DataObject> DataList;
        public Context context;
        /**
         * Holds the copy made in setFilter.
         */
        ArrayList<DataObject>mModel;

        public RecyclerviewAdapter(List<DataObject> dataList, Context context) {
            this.DataList=dataList;
            this.context=context;
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false, so the view gets layout params from the parent but
            // RecyclerView attaches it itself.
            @SuppressLint("InflateParams")View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item,parent,false);

            return new VH(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, final int position) {

            // Plain text is set first; the highlight steps below rebuild it as a Spannable when
            // the query is found.
            holder.htxt.setText(DataList.get(position).getHeading());
            holder.dtxt.setText(DataList.get(position).getDescription());
            holder.img.setImageDrawable(DataList.get(position).getImage());

            DataObject dataObject= DataList.get(position);

            // Highlight the search text in red within the heading and description
            String heading=dataObject.getHeading();
            // Lowercased only to locate the match. The span indices are then applied to the
            // original-case text in htxt, and only the first occurrence is coloured. Example: with
            // searchString "heat" and a heading such as "Specific Heat Capacity", indexOf gives 9,
            // endPos is 13, and "Heat" turns red.
            String lowerHeading=heading.toLowerCase(Locale.getDefault());
            if(lowerHeading.contains(searchString)){
                int startPos=lowerHeading.indexOf(searchString);
                int endPos= startPos+searchString.length();
                // Wraps the text already set on htxt, so the span colours that text and keeps the
                // original case.
                Spannable spanText= Spannable.Factory.getInstance().newSpannable(holder.htxt.getText());
                spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")),startPos,endPos,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.htxt.setText(spanText);
            }
            // The description goes through the same steps on dtxt.
            String description=dataObject.getDescription();
            String lowerDescription=description.toLowerCase(Locale.getDefault());
            if(lowerDescription.contains(searchString)){
                int startPos=lowerDescription.indexOf(searchString);
                int endPos= startPos+searchString.length();
                Spannable spanText= Spannable.Factory.getInstance().newSpannable(holder.dtxt.getText());
                spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")),startPos,endPos,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.dtxt.setText(spanText);
            }

        }

        @Override
        public int getItemCount() {
            // The count follows DataList, the list passed to the constructor.
            return DataList.size();
        }


        /**
         * Copies the given rows into mModel and asks the RecyclerView to rebind every visible row.
         */
        public void setFilter(List<DataObject> filteredArrList) {
            mModel=new ArrayList<>();
            mModel.addAll(filteredArrList);
            notifyDataSetChanged();
        }

        /**
         * Holds one row's views. Its click listener picks the target screen from the heading text.
         */
        public class VH extends RecyclerView.ViewHolder{
            TextView htxt,symbol,code,dtxt;
            ImageView img;

            public VH(View itemView) {
                super(itemView);

                htxt=itemView.findViewById(R.id.textView);
                dtxt=itemView.findViewById(R.id.textView2);

                img=itemView.findViewById(R.id.image_view);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // toString drops any red span added during binding, so the text compares
                        // equal to the plain heading string.
                        String text=htxt.getText().toString();

                        // Each branch maps one heading resource to one activity; a heading that
                        // matches none makes the tap do nothing. A row added in onCreate needs its
                        // own branch here before it can open a screen.
                        if(text.equals(getResources().getString(R.string.fuel_efficiency_mass_conversion))){
                            Intent i1=new Intent(Heat_Conv.this,FuelMass.class);
                            startActivity(i1);
                        }
                        else if(text.equals(getResources().getString(R.string.fuel_efficiency_volume_conversion))) {
                            Intent i1=new Intent(Heat_Conv.this,FuelVol.class);
                            startActivity(i1);
                        }
                        else if(text.equals(getResources().getString(R.string.thermal_expansion_conversion))) {
                            Intent i1=new Intent(Heat_Conv.this,ThermalExpansion.class);
                            startActivity(i1);
                        }
                        else if(text.equals(getResources().getString(R.string.thermal_resistance_conversion))) {
                            Intent i1=new Intent(Heat_Conv.this,ThermalResistance.class);
                            startActivity(i1);
                        }
                        else if(text.equals(getResources().getString(R.string.thermal_conductivity_conversion))) {
                            Intent i1=new Intent(Heat_Conv.this,ThermalConductivity.class);
                            startActivity(i1);
                        }
                        else if(text.equals(getResources().getString(R.string.specific_heat_capacity_conversion))) {
                            Intent i1=new Intent(Heat_Conv.this,SpecificHeatCapacity.class);
                            startActivity(i1);
                        }
                        else if(text.equals(getResources().getString(R.string.heat_density_conversion))) {
                            Intent i1=new Intent(Heat_Conv.this,HeatDensity.class);
                            startActivity(i1);
                        }
                        else if(text.equals(getResources().getString(R.string.heat_flux_density_conversion))) {
                            Intent i1=new Intent(Heat_Conv.this,HeatFluxDensity.class);
                            startActivity(i1);
                        }
                        else if(text.equals(getResources().getString(R.string.heat_transfer_coefficient_conversion))) {
                            Intent i1=new Intent(Heat_Conv.this,HeatTransfer.class);
                            startActivity(i1);
                        }
                        else if(text.equals(getResources().getString(R.string.thermal_conductance_conversion))) {
                            Intent i1=new Intent(Heat_Conv.this,ThermalConductance.class);
                            startActivity(i1);
                        }
                        else if(text.equals(getResources().getString(R.string.thermal_diffusivity_conversion))) {
                            Intent i1=new Intent(Heat_Conv.this,ThermalDiffusivity.class);
                            startActivity(i1);
                        }
                        else if(text.equals(getResources().getString(R.string.latent_heat_conversion))) {
                            Intent i1=new Intent(Heat_Conv.this,LatentHeat.class);
                            startActivity(i1);
                        }
                        else if(text.equals(getResources().getString(R.string.molar_specific_heat_cap_at_constant_vol_conversion))) {
                            Intent i1=new Intent(Heat_Conv.this,MolarSpecificHeat.class);
                            startActivity(i1);
                        }
                        else if(text.equals(getResources().getString(R.string.rate_of_heat_transfer_conversion))) {
                            Intent i1=new Intent(Heat_Conv.this,RateOfHeatTransfer.class);
                            startActivity(i1);
                        }
                        else if(text.equals(getResources().getString(R.string.coeff_of_linear_expansion_conversion))) {
                            Intent i1=new Intent(Heat_Conv.this,CoeffLinearExp.class);
                            startActivity(i1);
                        }
                        else if(text.equals(getResources().getString(R.string.coeff_of_thermal_expansion_conversion))) {
                            Intent i1=new Intent(Heat_Conv.this,CoeffThermalExp.class);
                            startActivity(i1);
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
