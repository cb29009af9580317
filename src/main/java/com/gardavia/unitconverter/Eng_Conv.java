/*
 * Shows a searchable list of thirteen engineering unit conversions, each with an icon, heading and
 * description, and opens the matching converter screen when a row is tapped. onCreate builds the
 * full list and sets up the toolbar, a banner ad and a loading dialog that the ad listener closes.
 * Each change of the search text runs filter, which keeps the rows whose heading or description
 * contains the lowercased query, stores that query in searchString and installs a fresh adapter
 * over the result. The adapter reads searchString while binding rows to colour the first match
 * red, so filter must set it before rows rebind. The options menu offers search, rating, privacy
 * and sharing.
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
 * Implements the query listener so the SearchView in the options menu can report each text change
 * straight to onQueryTextChange.
 */
public class Eng_Conv extends AppCompatActivity implements SearchView.OnQueryTextListener {

    RecyclerView recyclerView;
    private static final String APP_NAME = "com.gardavia.unitconverter";

    /**
     * Full catalogue built once in onCreate; filter always searches this list rather than the rows
     * on screen, so shortening or clearing the query brings earlier rows back.
     */
    List<DataObject> list;
    /**
     * Replaced by a new adapter on every query change, so it always refers to the adapter for the
     * rows currently shown.
     */
    RecyclerviewAdapter myRecAdapter;

    /**
     * Lowercased text of the latest query, written by filter and read by onBindViewHolder to
     * decide which characters to colour.
     */
    String searchString = "";

    // The loading dialog; it is dismissed when the ad answers or the screen is destroyed.
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_view);

        // Keeps the keyboard closed when the screen opens, even though the toolbar holds a search
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The ad request starts here, before the listener is attached further down; the loading
        // dialog is shown before that listener is set.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Toolbar toolbar = findViewById(R.id.toolBar);

        setSupportActionBar(toolbar);
        // requireNonNull fails at once if no action bar was set; the later calls rely on the bar
        // that setSupportActionBar just installed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // The navigation arrow hides the keyboard and closes this screen itself, without going
        // through the home case in onOptionsItemSelected.
        toolbar.setNavigationOnClickListener(v -> {

            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });

        list = new ArrayList<>();

        // Each row's heading must be the same string resource that the row click listener compares
        // against; a heading that matches none of those comparisons opens nothing when tapped.
        list.add(0, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.aquifier_loss_coeff, null), getResources().getString(R.string.acquifer_loss_coeff_conversion),
                getResources().getString(R.string.acquifer_loss_coeff_conversiond)));

        list.add(1, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.compressibility, null), getResources().getString(R.string.compressibility_conversion),
                getResources().getString(R.string.compressibility_conversiond)));

        list.add(2, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.compressive_thrust, null), getResources().getString(R.string.compressive_thrust_conversion),
                getResources().getString(R.string.compressive_thrust_conversiond)));

        list.add(3, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.flexural_rigidity, null), getResources().getString(R.string.flexural_rigidity_conversion),
                getResources().getString(R.string.flexural_rigidity_conversiond)));

        list.add(4, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.fracture_toughness, null), getResources().getString(R.string.fracture_toughness_conversion),
                getResources().getString(R.string.fracture_toughness_conversiond)));

        list.add(5, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.hall_petch_coeff, null), getResources().getString(R.string.hall_petch_coeff_conversion),
                getResources().getString(R.string.hall_petch_coeff_conversiond)));

        list.add(6, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.hvac_efficiency, null), getResources().getString(R.string.hvac_efficiency_conversion),
                getResources().getString(R.string.hvac_efficiency_conversiond)));

        list.add(7, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.rate_of_change_of_grade, null), getResources().getString(R.string.rate_of_change_of_grade_conversion),
                getResources().getString(R.string.rate_of_change_of_grade_conversiond)));

        list.add(8, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.second_moment_of_area, null), getResources().getString(R.string.second_moment_of_area_conversion),
                getResources().getString(R.string.second_moment_of_area_conversiond)));

        list.add(9, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.section_factor, null), getResources().getString(R.string.section_factor_conversion),
                getResources().getString(R.string.section_factor_conversiond)));

        list.add(10, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.torsion_constant, null), getResources().getString(R.string.torsion_constant_conversion),
                getResources().getString(R.string.torsion_constant_conversiond)));

        list.add(11, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.volumetric_displacement, null), getResources().getString(R.string.volumetric_displacement_conversion),
                getResources().getString(R.string.volumetric_displacement_conversiond)));

        list.add(12, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.vorticity, null), getResources().getString(R.string.vorticity_conversion),
                getResources().getString(R.string.vorticity_conversiond)));


        recyclerView = findViewById(R.id.recyclerview);
        // The list has a fixed size in the layout, so the view does not need to remeasure itself
        // when its contents change.
        recyclerView.setHasFixedSize(true);

        myRecAdapter = new RecyclerviewAdapter(list, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myRecAdapter);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.margin_cardview);
        // Adds the card margin between rows.
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));

        // This dialog cannot be cancelled by the user. It closes only through the ad listener
        // below, when the banner loads or fails to load, or through onDestroy.
        progress = new ProgressDialog(this);
        progress.setTitle(getResources().getString(R.string.loading));
        progress.setMessage(getResources().getString(R.string.loadtxt));
        progress.setCancelable(false);
        progress.show();

        mAdView.setAdListener(new AdListener() {
            public void onAdLeftApplication() {}

            @Override
            public void onAdOpened() {}

            @Override
            public void onAdClosed() {}

            @Override
            public void onAdLoaded() {
                progress.dismiss();
            }

            public void onAdFailedToLoad(LoadAdError errorCode) {progress.dismiss();}
        });
    }

    /**
     * Binds DataObject rows to card views; as an inner class it reads searchString and calls
     * getResources and startActivity on the enclosing activity.
     */
    public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.VH> {

        public List<DataObject> DataList;
        public Context context;

        ArrayList<DataObject> mModel;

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

            // Plain text is set first; the highlight steps below wrap this same text in a span
            // when the query matches.
            holder.htxt.setText(DataList.get(position).getHeading());
            holder.dtxt.setText(DataList.get(position).getDescription());
            holder.img.setImageDrawable(DataList.get(position).getImage());

            DataObject model = (DataList.get(position));

            // Lowercased with the default locale, as filter does with toLowerCase(), so the query
            // and the text compare the same way. For a heading "Vorticity" and query "tic", text
            // is "vorticity", startPos is 3 and endPos is 6, so characters 3 to 5 are coloured.
            String text = model.getHeading().toLowerCase(Locale.getDefault());
            if(text.contains(searchString))
            {
                // Only the first occurrence is coloured; its indices come from the lowercased copy
                // and are applied to the original text.
                int startPos = text.indexOf(searchString);
                int endPos = startPos + searchString.length();

                Spannable spannable = Spannable.Factory.getInstance().newSpannable(holder.htxt.getText());
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);


                // EXCLUSIVE_EXCLUSIVE stops text typed at either edge of the match from taking on
                // the red colour.
                spannable.setSpan(redSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.htxt.setText(spannable);
            }

            // The description is highlighted in the same way, on its own first match.
            text = model.getDescription().toLowerCase(Locale.getDefault());
            if(text.contains(searchString))
            {
                int startPos = text.indexOf(searchString);
                int endPos = startPos + searchString.length();

                Spannable spannable = Spannable.Factory.getInstance().newSpannable(holder.dtxt.getText());
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);


                spannable.setSpan(redSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.dtxt.setText(spannable);
            }
        }

        @Override
        public int getItemCount() {
            return DataList.size();
        }

        /**
         * Copies the given rows into mModel and asks for a full rebind; the rows drawn still come
         * from DataList.
         */
        public void setFilter(List<DataObject> models) {
            mModel = new ArrayList<>();
            mModel.addAll(models);
            notifyDataSetChanged();
        }

        public class VH extends RecyclerView.ViewHolder {

            TextView htxt;
            TextView dtxt;
            ImageView img;
            TextView symbol, code;


            public VH(View itemView) {

                super(itemView);
                htxt = itemView.findViewById(R.id.textView);
                dtxt = itemView.findViewById(R.id.textView2);
                img = itemView.findViewById(R.id.image_view);

                // The listener is attached once per holder and reads the heading at click time, so
                // it follows whichever row the holder is showing.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // toString drops any highlight spans, so a coloured heading still equals
                        // its plain resource string.
                        String heading = htxt.getText().toString();
                        Intent i;

                        // Compares the heading against each conversion name in turn and starts the
                        // matching screen; a heading that matches none of them does nothing.
                        if (heading.equals(getResources().getString(R.string.acquifer_loss_coeff_conversion))) {
                            i = new Intent(Eng_Conv.this, AquiferLoss.class);
                            startActivity(i);
                        } else if (heading.equals(getResources().getString(R.string.compressibility_conversion))) {
                            i = new Intent(Eng_Conv.this, Compressibility.class);
                            startActivity(i);
                        } else if (heading.equals(getResources().getString(R.string.compressive_thrust_conversion))) {
                            i = new Intent(Eng_Conv.this, CompressiveThrust.class);
                            startActivity(i);
                        } else if (heading.equals(getResources().getString(R.string.flexural_rigidity_conversion))) {
                            i = new Intent(Eng_Conv.this, FlexuralRigidity.class);
                            startActivity(i);
                        } else if (heading.equals(getResources().getString(R.string.fracture_toughness_conversion))) {
                            i = new Intent(Eng_Conv.this, FractureToughness.class);
                            startActivity(i);
                        } else if (heading.equals(getResources().getString(R.string.hall_petch_coeff_conversion))) {
                            i = new Intent(Eng_Conv.this, HallPetch.class);
                            startActivity(i);
                        } else if (heading.equals(getResources().getString(R.string.hvac_efficiency_conversion))) {
                            i = new Intent(Eng_Conv.this, Hvac.class);
                            startActivity(i);
                        } else if (heading.equals(getResources().getString(R.string.rate_of_change_of_grade_conversion))) {
                            i = new Intent(Eng_Conv.this, RateOfChangeOfGrade.class);
                            startActivity(i);
                        } else if (heading.equals(getResources().getString(R.string.second_moment_of_area_conversion))) {
                            i = new Intent(Eng_Conv.this, SecondMoment.class);
                            startActivity(i);
                        } else if (heading.equals(getResources().getString(R.string.section_factor_conversion))) {
                            i = new Intent(Eng_Conv.this, SectionFactor.class);
                            startActivity(i);
                        } else if (heading.equals(getResources().getString(R.string.torsion_constant_conversion))) {
                            i = new Intent(Eng_Conv.this, TorsionConstant.class);
                            startActivity(i);
                        } else if (heading.equals(getResources().getString(R.string.volumetric_displacement_conversion))) {
                            i = new Intent(Eng_Conv.this, VolumetricDisp.class);
                            startActivity(i);
                        } else if (heading.equals(getResources().getString(R.string.vorticity_conversion))) {
                            i = new Intent(Eng_Conv.this, Vorticity.class);
                            startActivity(i);
                        }
                    }
                });
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        final MenuItem search = menu.findItem(R.id.action_search);
        // The search item's action view is the SearchView that will feed query changes back to
        // this activity.
        SearchView mSearchView = (SearchView) MenuItemCompat.getActionView(search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Ties the SearchView to this activity's searchable configuration through the system
        // search service.
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        // search_src_text is the text field inside the SearchView; its text and hint are set to
        // white.
        TextView searchText = mSearchView.findViewById(R.id.search_src_text);
        searchText.setTextColor(Color.parseColor("#FFFFFF"));
        searchText.setHintTextColor(Color.parseColor("#FFFFFF"));
        searchText.setHint(getResources().getString(R.string.search));

        // From here on every keystroke in the search field reaches onQueryTextChange.
        mSearchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        // Returning false lets the SearchView carry out its default action on submit; filtering
        // already happens as the text changes.
        return false;
    }


    @Override
    public boolean onQueryTextChange(String newText) {

        // filter also swaps in a new adapter over the result, so the list on screen has already
        // changed before the size check below.
        final List<DataObject> filteredModelList = filter(list, newText);

        // With no matches the list is already empty; a Snackbar explains that nothing was found
        // and false is returned.
        if (filteredModelList.size() > 0) {
            myRecAdapter.setFilter(filteredModelList);

            return true;
        } else {
            View contextView = findViewById(android.R.id.content);
            Snackbar.make(contextView, getResources().getString(R.string.notfound), Snackbar.LENGTH_LONG).show();

            return false;
        }
    }

    private List<DataObject> filter(List<DataObject> models, String query) {
        // Lowercases with the default locale; the result is kept in searchString so rows bound
        // after this call colour the same query.
        query = query.toLowerCase();
        searchString = query;
        final List<DataObject> filteredModelList = new ArrayList<>();
        for (DataObject model : models) {

            final String text = model.getHeading().toLowerCase();
            final String desc = model.getDescription().toLowerCase();

            // A row is kept if either its heading or its description contains the query; the
            // else-if keeps a row that matches both from being added twice.
            if (text.contains(query)) {
                filteredModelList.add(model);
            } else if (desc.contains(query)) {
                filteredModelList.add(model);
            }
        }

        // A new adapter and layout manager are installed on every call, replacing the ones from
        // onCreate or the previous query.
        myRecAdapter = new RecyclerviewAdapter(filteredModelList, Eng_Conv.this);

        recyclerView.setLayoutManager(new LinearLayoutManager(Eng_Conv.this));
        recyclerView.setAdapter(myRecAdapter);

        // Asks the new adapter to draw all of its rows.
        myRecAdapter.notifyDataSetChanged();

        return filteredModelList;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true; any other item falls through to the default handling.
        switch (item.getItemId()) {
            // The home arrow runs the normal back action.
            case android.R.id.home:
                onBackPressed();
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
                            // Asks an app store to show this app's listing, built from the package
                            // name in APP_NAME.
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("market://details?id=" + APP_NAME));
                            try {
                                startActivity(goToMarket);
                            } catch (ActivityNotFoundException e) {
                                // No app store is installed to open the listing.
                            }
                            // The dialog closes whether or not an app store was found.
                            dialog.dismiss();
                        })
                        .show();
                return true;
            case R.id.action_privacy:
                Intent i = new Intent(this, PrivacyPolicy.class);
                startActivity(i);
                return true;
            case R.id.menu_item_share:
                // Opens the system share chooser with the app's share text as plain text.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.send_text));
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
                return true;
        }
        // Items not handled above, if any, get the default behaviour.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Closes the loading dialog with its screen if the ad has not answered yet.
        progress.dismiss();
        super.onDestroy();
    }
}
