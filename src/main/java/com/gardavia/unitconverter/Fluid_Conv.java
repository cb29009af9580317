/*
 * Shows ten fluid-related conversion categories as cards in a list that a toolbar search box can
 * filter, and opens the matching converter screen when a card is tapped. onCreate builds the full
 * card list, shows a non-cancellable loading dialog and requests a banner ad whose load or failure
 * callback closes that dialog. Each text change in the search box runs filter, which lowercases
 * the query, stores it in searchString, keeps the cards whose heading or description contains it
 * and installs a new adapter over those cards. The adapter reads searchString while binding, so
 * the query must be stored before the list redraws. The menu also offers a store rating prompt, a
 * privacy screen and a share action.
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
 * Registered as the toolbar search view's text listener in onCreateOptionsMenu, so typing reaches
 * onQueryTextChange.
 */
public class Fluid_Conv extends AppCompatActivity implements SearchView.OnQueryTextListener {
    private static final String APP_NAME = "com.gardavia.unitconverter";
    RecyclerView recyclerView;
    RecyclerviewAdapter myRecAdapter;

    /**
     * Lowercased query shared by filter, which writes it, and the adapter's binding, which reads
     * it to colour matches. It starts empty, and an empty string is contained in every text.
     */
    String searchString = "";

    // The loading dialog; it is dismissed when the ad answers or the screen is destroyed.
    ProgressDialog progress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_view);
        // Keeps the soft keyboard hidden when the screen opens, even though the layout holds a
        // search field.
        getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The ad request starts here, but the listener that closes the loading dialog is attached
        // at the end of onCreate, after the dialog exists.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);


        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        // The toolbar was just installed as the action bar, so getSupportActionBar should return
        // it; requireNonNull throws at once if it does not.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // The toolbar's up arrow hides the keyboard again and then closes this screen.
        toolbar.setNavigationOnClickListener(v -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            this.finish();
        });


        // Holds every card and is never shrunk by a search; filter always scans it and builds a
        // separate list of matches.
        list = new ArrayList<>();

        // Each card: image, heading and description
        list.add(0, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.flow, null), getResources().getString(R.string.flow_conversion), getResources().getString(R.string.flow_conversiond)));

        // The cards are added in order at positions 0 to 9, which is the order they are shown.
        // Each heading string here must equal one of the strings the card click handler compares
        // against, or tapping that card does nothing.
        list.add(1, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.flow_mass, null), getResources().getString(R.string.flow_mass_conversion), getResources().getString(R.string.flow_mass_conversiond)));

        list.add(2, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.flow_molar, null), getResources().getString(R.string.flow_molar_conversion), getResources().getString(R.string.flow_molar_conversiond)));

        list.add(3, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.mass_flux_density, null), getResources().getString(R.string.mass_flux_density_conversion), getResources().getString(R.string.mass_flux_density_conversiond)));

        list.add(4, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.concentration_molar, null), getResources().getString(R.string.concentration_molar_conversion), getResources().getString(R.string.concentration_molar_conversiond)));

        list.add(5, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.concentration_solution, null), getResources().getString(R.string.concentration_solution_conversion), getResources().getString(R.string.concentration_solution_conversiond)));

        list.add(6, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.viscosity_dynamic, null), getResources().getString(R.string.viscosity_dynamic_conversion), getResources().getString(R.string.viscosity_dynamic_conversiond)));

        list.add(7, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.viscosity_kinematic, null), getResources().getString(R.string.viscosity_kinematic_conversion), getResources().getString(R.string.viscosity_kinematic_conversiond)));

        list.add(8, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.surface_tension, null), getResources().getString(R.string.surface_tension_conversion), getResources().getString(R.string.surface_tension_conversiond)));

        list.add(9, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.permeability, null), getResources().getString(R.string.permeability_conversion), getResources().getString(R.string.permeability_conversiond)));

        recyclerView = findViewById(R.id.recyclerview);
        // Keeps the RecyclerView's own size fixed when its contents change, so a new set of cards
        // does not change the list's layout size.
        recyclerView.setHasFixedSize(true);
        myRecAdapter = new RecyclerviewAdapter(list, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myRecAdapter);
        int spacing = getResources().getDimensionPixelSize(R.dimen.margin_cardview);
        // Adds the margin_cardview pixel spacing around each card.
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacing));

        // The dialog cannot be cancelled by the user and is dismissed only from the ad callbacks
        // below or onDestroy, so it stays up until the ad loads or fails.
        progress = new ProgressDialog(this);
        progress.setTitle(getResources().getString(R.string.loading));
        progress.setMessage(getResources().getString(R.string.loadtxt));
        progress.setCancelable(false);
        progress.show();
        // Both onAdLoaded and onAdFailedToLoad dismiss the dialog, so it closes whether or not an
        // ad arrives. The other callbacks do nothing.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                progress.dismiss();
            }

            public void onAdFailedToLoad(LoadAdError errorCode) {
                progress.dismiss();
            }

            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdOpened() {
            }
        });
    }

    List<DataObject> list;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Fills the toolbar with the search item and the other menu entries from R.menu.search.
        getMenuInflater().inflate(R.menu.search, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView)
                MenuItemCompat.getActionView(item);
        SearchManager searchManager = (SearchManager)
                getSystemService(Context.SEARCH_SERVICE);
        // Links the search view to this activity's searchable configuration, which is what a
        // submitted query uses, because onQueryTextSubmit returns false.
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        TextView txt = searchView.findViewById(R.id.search_src_text);
        // White text and white hint so the search field can be read against the toolbar.
        txt.setTextColor(Color.parseColor("#FFFFFF"));
        txt.setHintTextColor(Color.parseColor("#FFFFFF"));
        txt.setHint(getResources().getString(R.string.search));

        searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks each handled item as consumed. Any other id goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_important:
                // The rating prompt opens this app's store listing only when its positive button
                // is pressed. The negative button just closes the dialog.
                new MaterialDialog.Builder(this)
                        .title(R.string.rating_title)
                        .content(R.string.rating_content)
                        .positiveText(R.string.ok)
                        .positiveColorRes(R.color.colorAccent)
                        .negativeText(R.string.back_text)
                        .negativeColorRes(R.color.colorAccent)
                        .onPositive((dialog, action) -> {
                            final String RATING_URI = "market://details?id=com.gardavia.unitconverter";
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(RATING_URI));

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
                Intent mIntent = new Intent(this, PrivacyPolicy.class);
                startActivity(mIntent);
                return true;
            case R.id.menu_item_share:
                // Sends the send_text string as plain text to any app that accepts ACTION_SEND.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.send_text));
                intent.setType("text/plain");
                startActivity(intent);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Binds cards from DataList, the list given to its constructor. filter replaces the whole
     * adapter instead of changing this list in place.
     */
    public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.VH> {
        public List<DataObject> DataList;
        public Context context;

        public RecyclerviewAdapter(List<DataObject> DataList, Context context) {
            this.DataList = DataList;
            this.context = context;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item, parent, false));
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // Sets the plain heading, description and image first, so a reused row never keeps the
            // colouring from an earlier query.
            holder.htxt.setText(DataList.get(position).getHeading());
            holder.dtxt.setText(DataList.get(position).getDescription());
            holder.img.setImageDrawable(DataList.get(position).getImage());
            DataObject dataObject = DataList.get(position);
            // Lowercases with the default locale, as filter does with toLowerCase(), so a query
            // and a text match regardless of case. For example, heading "Flow Conversion" with
            // query "con" gives startPos 5 and endPos 8, and "Con" turns red.
            String lowerHeading = dataObject.getHeading().toLowerCase(Locale.getDefault());
            // indexOf finds only the first match, so only that one is coloured. An empty
            // searchString gives a zero-length span at 0, which colours nothing.
            if (lowerHeading.contains(searchString)) {
                int startPos = lowerHeading.indexOf(searchString);
                int endPos = startPos + searchString.length();

                // Highlight the match on the original (non-lowercased) text
                Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.htxt.getText());
                // The span is laid on the original-case text using positions found in the
                // lowercased copy, so the matched characters keep their own case.
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.htxt.setText(spanText);
            }
            String lowerDescription = dataObject.getDescription().toLowerCase(Locale.getDefault());
            // The description is searched and coloured separately from the heading, so a query can
            // colour one of them, both or neither.
            if (lowerDescription.contains(searchString)) {
                int startPos = lowerDescription.indexOf(searchString);
                int endPos = startPos + searchString.length();

                Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.dtxt.getText());
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.dtxt.setText(spanText);
            }

        }

        @Override
        public int getItemCount() {
            return DataList.size();
        }

        /**
         * Copies the given cards into mModel and asks the list to redraw. Binding reads DataList,
         * not mModel.
         */
        public void setFilter(List<DataObject> mylist) {
            mModel = new ArrayList<>();
            mModel.addAll(mylist);
            notifyDataSetChanged();
        }

        ArrayList<DataObject> mModel;

        /**
         * Holds one card's views. The click listener attached here reads the card's current
         * heading text.
         */
        public class VH extends RecyclerView.ViewHolder {
            TextView code;
            TextView symbol;
            TextView htxt;
            TextView dtxt;
            ImageView img;

            public VH(View v) {
                super(v);
                htxt = v.findViewById(R.id.textView);
                dtxt = v.findViewById(R.id.textView2);
                img = v.findViewById(R.id.image_view);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // toString drops the colour spans, so the plain heading is compared
                        // against the string resources. The first equal heading picks the screen,
                        // and text that matches none opens nothing.
                        String word = htxt.getText().toString();
                        if (word.equals(getResources().getString(R.string.flow_conversion))) {
                            Intent intent = new Intent(Fluid_Conv.this, Flow.class);
                            startActivity(intent);
                        } else if (word.equals(getResources().getString(R.string.flow_mass_conversion))) {
                            Intent intent = new Intent(Fluid_Conv.this, FlowMass.class);
                            startActivity(intent);
                        } else if (word.equals(getResources().getString(R.string.flow_molar_conversion))) {
                            Intent intent = new Intent(Fluid_Conv.this, FlowMolar.class);
                            startActivity(intent);
                        } else if (word.equals(getResources().getString(R.string.mass_flux_density_conversion))) {
                            Intent intent = new Intent(Fluid_Conv.this, MassFluxDensity.class);
                            startActivity(intent);
                        } else if (word.equals(getResources().getString(R.string.concentration_molar_conversion))) {
                            Intent intent = new Intent(Fluid_Conv.this, ConMolar.class);
                            startActivity(intent);
                        } else if (word.equals(getResources().getString(R.string.concentration_solution_conversion))) {
                            Intent intent = new Intent(Fluid_Conv.this, ConSol.class);
                            startActivity(intent);
                        } else if (word.equals(getResources().getString(R.string.viscosity_dynamic_conversion))) {
                            Intent intent = new Intent(Fluid_Conv.this, ViscosityDynamic.class);
                            startActivity(intent);
                        } else if (word.equals(getResources().getString(R.string.viscosity_kinematic_conversion))) {
                            Intent intent = new Intent(Fluid_Conv.this, ViscosityKi.class);
                            startActivity(intent);
                        } else if (word.equals(getResources().getString(R.string.surface_tension_conversion))) {
                            Intent intent = new Intent(Fluid_Conv.this, SurfaceTension.class);
                            startActivity(intent);
                        } else if (word.equals(getResources().getString(R.string.permeability_conversion))) {
                            Intent intent = new Intent(Fluid_Conv.this, Permeability.class);
                            startActivity(intent);
                        }

                    }
                });
            }
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView carry out its default submit action. Filtering has
        // already happened as the text changed.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // filter has already installed an adapter over the matches before their count is checked
        // here, so an empty result leaves an empty list on screen.
        List<DataObject> filteredModelList = filter(list, query);
        if (filteredModelList.size() > 0) {
            myRecAdapter.setFilter(filteredModelList);
            return true;
        } else {
            // Shows the notfound message along the bottom of the screen's content view. Returning
            // false reports the change as not handled.
            View view = findViewById(android.R.id.content);
            Snackbar.make(view,
                    getResources().getString(R.string.notfound),
                    Snackbar.LENGTH_LONG).show();
            return false;
        }
    }

    private List<DataObject> filter(List<DataObject> models, String query) {
        // toLowerCase() uses the default locale, the same one onBindViewHolder uses, so the
        // colouring finds the same matches that filtering did.
        query = query.toLowerCase();
        // The query is stored before the new adapter binds any row, so the rows are coloured for
        // this query and not the last one.
        searchString = query;
        final List<DataObject> filteredModelList = new ArrayList<>();
        for (DataObject model : models) {
            final String text = model.getHeading().toLowerCase();
            final String txt = model.getDescription().toLowerCase();


            // A card is kept if either its heading or its description contains the query. An empty
            // query keeps all ten cards.
            if (text.contains(query) || txt.contains(query)) {
                filteredModelList.add(model);
            }

        }
        // A fresh adapter and layout manager go in on every keystroke. myRecAdapter is repointed
        // so that onQueryTextChange's setFilter call reaches this new adapter.
        myRecAdapter = new RecyclerviewAdapter(filteredModelList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myRecAdapter);
        myRecAdapter.notifyDataSetChanged();
        return filteredModelList;
    }

    @Override
    protected void onDestroy() {
        // Closes the loading dialog with its screen if the ad has not answered yet.
        progress.dismiss();
        super.onDestroy();
    }
}
