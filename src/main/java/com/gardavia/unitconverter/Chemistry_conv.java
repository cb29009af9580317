/*
 * Shows a searchable list of chemistry converters and opens the converter screen for the row that
 * is tapped. onCreate builds a fixed list of eighteen entries and binds it to a RecyclerView
 * through the inner adapter. It also keeps a non-cancelable loading dialog up until the banner ad
 * reports success or failure. Each change to the search text runs filter, which keeps the entries
 * whose heading or description contains the lower-cased query and installs a fresh adapter over
 * that subset. filter also stores the query in searchString so that onBindViewHolder can paint its
 * first match red, and a tap on a row compares its heading with the converter title strings to
 * choose which activity to start.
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
 * Registers itself as the SearchView's query listener in onCreateOptionsMenu, so typing in the
 * toolbar search box drives onQueryTextChange and onQueryTextSubmit.
 */
public class Chemistry_conv extends AppCompatActivity implements SearchView.OnQueryTextListener{

    /**
     * Gets a new adapter and layout manager from filter on each query change, while the spacing
     * decoration added in onCreate stays attached across those swaps.
     */
    RecyclerView recyclerView;
    /**
     * Starts over the full list, and filter replaces it with an adapter over the matches each time
     * the query changes, so read this field again rather than keep an older adapter.
     */
    RecyclerviewAdapter myRecAdapter;
    /**
     * The full, unfiltered entry list; filter reads it on every query and never changes it, so
     * clearing the search brings every row back.
     */
    List<DataObject> list;
    /**
     * Lower-cased query written by filter and read by onBindViewHolder to find the span to color;
     * while it is empty, every string contains it at index 0, so the span covers zero characters
     * and nothing is highlighted.
     */
    String searchString="";
    // The loading dialog; it is dismissed when the ad answers or the screen is destroyed.
    ProgressDialog progress;

    private static final String APP_NAME = "com.gardavia.unitconverter";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_view);
        // Keeps the soft keyboard hidden when the screen first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load completes asynchronously and reports through the AdListener set at the end of
        // this method, which is what closes the loading dialog.
        mAdView.loadAd(adRequest);

        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        // requireNonNull throws if there is no action bar, which setSupportActionBar above
        // prevents by installing the toolbar; the two calls after it rely on the same bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // The toolbar's navigation arrow hides the keyboard and finishes the activity, returning
        // to the previous screen.
        toolbar.setNavigationOnClickListener(v -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });

        // Eighteen entries at indices 0 to 17, each built from an icon, a heading and a
        // description taken from resources; inserting at these in-order indices is the same as
        // appending. Row order here only sets display order, because taps are routed by heading
        // text, so a new converter needs both an entry here and a matching branch in the click
        // listener inside VH.
        list = new ArrayList<>();
        list.add(0,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.substance,null),getResources().getString(R.string.amt_of_substance_conversion),getResources().getString(R.string.amt_of_substance_conversiond)));
        list.add(1,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.atomic_volume,null),getResources().getString(R.string.atomic_volume_conversion),getResources().getString(R.string.atomic_volume_conversiond)));
        list.add(2,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.concerntration_time_coeff,null),getResources().getString(R.string.concentration_time_coeff_conversion),getResources().getString(R.string.concentration_time_coeff_conversiond)));
        list.add(3,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.cryoscopic_constant,null),getResources().getString(R.string.cryoscopic_constant_conversion),getResources().getString(R.string.cryoscopic_constant_conversiond)));
        list.add(4,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.debye_huckel_limiting_law,null),getResources().getString(R.string.debye_huckel_conversion),getResources().getString(R.string.debye_huckel_conversiond)));
        list.add(5,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.equivalent,null),getResources().getString(R.string.equivalent_conversion),getResources().getString(R.string.equivalent_conversiond)));
        list.add(6,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.equivalent_conductance,null),getResources().getString(R.string.equivalent_conductance_conversion),getResources().getString(R.string.equivalent_conductance_conversiond)));
        list.add(7,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.first_order_reaction,null),getResources().getString(R.string.first_order_reaction_conversion),getResources().getString(R.string.first_order_reaction_conversiond)));
        list.add(8,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.henry_law,null),getResources().getString(R.string.henrys_law_conversion),getResources().getString(R.string.henrys_law_conversiond)));
        list.add(9,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.henry_law_constant,null),getResources().getString(R.string.henrys_law_constant_conversion),getResources().getString(R.string.henrys_law_constant_conversiond)));
        list.add(10,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.linear_atomic_density,null),getResources().getString(R.string.linear_atomic_density_conversion),getResources().getString(R.string.linear_atomic_density_conversiond)));
        list.add(11,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.molality,null),getResources().getString(R.string.molality_conversion),getResources().getString(R.string.molality_conversiond)));
        list.add(12,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.molar_conductivity,null),getResources().getString(R.string.molar_conductivity_conversion),getResources().getString(R.string.molar_conductivity_conversiond)));
        list.add(13,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.molar_enthalpy,null),getResources().getString(R.string.molar_enthalpy_conversion),getResources().getString(R.string.molar_enthalpy_conversiond)));
        list.add(14,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.reaction_rate,null),getResources().getString(R.string.reaction_rate_conversion),getResources().getString(R.string.reaction_rate_conversiond)));
        list.add(15,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.second_order_reaction_rate,null),getResources().getString(R.string.second_order_reaction_rate_conversion),getResources().getString(R.string.second_order_reaction_rate_conversiond)));
        list.add(16,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.slope_of_coexistence_curve,null),getResources().getString(R.string.slope_of_coexistence_curve_conversion),getResources().getString(R.string.slope_of_coexistence_curve_conversiond)));
        list.add(17,new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.van_der_waals,null),getResources().getString(R.string.van_der_waals_constanta_conversion),getResources().getString(R.string.van_der_waals_constanta_conversiond)));

        recyclerView = findViewById(R.id.recyclerview);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // measuring itself again when the content changes.
        recyclerView.setHasFixedSize(true);
        myRecAdapter = new RecyclerviewAdapter(list, Chemistry_conv.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myRecAdapter);
        // Converts the margin dimension to pixels for the gap between cards; this decoration stays
        // in place when filter swaps adapters.
        int spacing = getResources().getDimensionPixelSize(R.dimen.margin_cardview);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacing));
        // Shown before any ad callback can run; because it is not cancelable, only the ad listener
        // or onDestroy closes it, so the dialog stays up until the ad request ends one way or the
        // other.
        progress = new ProgressDialog(this);
        progress.setTitle(getResources().getString(R.string.loading));
        progress.setMessage(getResources().getString(R.string.loadtxt));
        progress.setCancelable(false); // disable dismiss by tapping outside of the dialog
        progress.show();

        // Success and failure both dismiss the dialog, so the list becomes usable whichever way
        // the ad request ends.
        mAdView.setAdListener(new AdListener() {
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
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu holding the search item and the rating, privacy and share items
        // handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.search, menu);
        //Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        // Links the SearchView to this activity's searchable configuration obtained from the
        // SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        TextView textView = searchView.findViewById(R.id.search_src_text);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setHintTextColor(Color.parseColor("#FFFFFF"));
        textView.setHint(getResources().getString(R.string.search));
        // From here on, each keystroke calls onQueryTextChange, which filters the list and redraws
        // it.
        searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home item goes through the standard back handling, which closes this screen.
                this.onBackPressed();
                return true;
            case R.id.action_important:
                // Rating dialog: the positive button opens the app's store listing, and the
                // negative button only closes the dialog.
                new MaterialDialog.Builder(this)
                        .title(R.string.rating_title)
                        .content(R.string.rating_content)
                        .positiveText(R.string.ok)
                        .positiveColorRes(R.color.colorAccent)
                        .negativeText(R.string.back_text)
                        .negativeColorRes(R.color.colorAccent)
                        .onPositive((dialog, which) -> {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_NAME));
                            try {
                                startActivity(browserIntent);
                            } catch (ActivityNotFoundException e) {
                                // No app store is installed to open the listing.
                            }
                            dialog.dismiss();
                        })
                        .show();
                return true;
            case R.id.action_privacy:
                // Opens the privacy policy screen on top of this one.
                Intent intent = new Intent(Chemistry_conv.this, PrivacyPolicy.class);
                startActivity(intent);
                return true;
            case R.id.menu_item_share:
                // Plain-text share of the send_text string, offered to apps that accept
                // ACTION_SEND.
                Intent send = new Intent();
                send.setAction(Intent.ACTION_SEND);
                send.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.send_text));
                send.setType("text/plain");
                startActivity(send);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit to the SearchView's default handling; the list is
        // already filtered on every keystroke by onQueryTextChange.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // filter has already installed a new adapter over the matches before this size check, so
        // an empty result leaves an empty list on screen.
        List<DataObject> filteredModelList = filter(list, newText);
        if(filteredModelList.size()>0) {
            // setFilter copies the matches into the new adapter's mModel and notifies it so the
            // rows are drawn again.
            myRecAdapter.setFilter(filteredModelList);
            return true;
        }
        // No entry matched: a long Snackbar on the content view says so, and false is returned.
        Snackbar.make(findViewById(android.R.id.content),getResources().getString(R.string.notfound),Snackbar.LENGTH_LONG).show();
        return false;
    }

    /**
     * Shows one card per DataObject in DataList and colors search matches using the outer
     * searchString; because it is an inner class, it can start activities and read resources of
     * the enclosing activity directly.
     */
    public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.VH>{

        public Context context;
        /**
         * The list that rows are bound from, set once in the constructor.
         */
        public List<DataObject> DataList;
        /**
         * Null until setFilter runs, then a copy of the matches passed to it.
         */
        ArrayList<DataObject> mModel;


        /**
         * Holds the heading, description and icon views of one card and installs the tap handler
         * that picks a converter.
         */
        public class VH extends RecyclerView.ViewHolder{
            TextView htxt, symbol,dtxt,code;
            ImageView img;

            public VH(View itemView) {
                super(itemView);

                htxt = itemView.findViewById(R.id.textView);
                dtxt = itemView.findViewById(R.id.textView2);
                img = itemView.findViewById(R.id.image_view);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // toString drops any highlight span, so the plain heading can be compared
                        // with the title strings. A heading that matches no branch does nothing.
                        // Example: a tap on the row whose heading equals molality_conversion
                        // starts Molality.
                        String name = htxt.getText().toString();
                        if(name.equals(getResources().getString(R.string.amt_of_substance_conversion))) {
                            Intent intent = new Intent(Chemistry_conv.this, Substance.class);
                            startActivity(intent);
                        }
                        else if(name.equals(getResources().getString(R.string.atomic_volume_conversion))) {
                            Intent intent = new Intent(Chemistry_conv.this, AtomicVolume.class);
                            startActivity(intent);
                        }
                        else if(name.equals(getResources().getString(R.string.concentration_time_coeff_conversion))) {
                            Intent intent = new Intent(Chemistry_conv.this, ConcTimeCoeff.class);
                            startActivity(intent);
                        }
                        else if(name.equals(getResources().getString(R.string.cryoscopic_constant_conversion))) {
                            Intent intent = new Intent(Chemistry_conv.this, Cryoscopic.class);
                            startActivity(intent);
                        }
                        else if(name.equals(getResources().getString(R.string.debye_huckel_conversion))) {
                            Intent intent = new Intent(Chemistry_conv.this, DebyeHuckel.class);
                            startActivity(intent);
                        }
                        else if(name.equals(getResources().getString(R.string.equivalent_conversion))) {
                            Intent intent = new Intent(Chemistry_conv.this, Equivalent.class);
                            startActivity(intent);
                        }
                        else if(name.equals(getResources().getString(R.string.equivalent_conductance_conversion))) {
                            Intent intent = new Intent(Chemistry_conv.this, EquivalentCond.class);
                            startActivity(intent);
                        }
                        else if(name.equals(getResources().getString(R.string.first_order_reaction_conversion))) {
                            Intent intent = new Intent(Chemistry_conv.this, FirstOrderReaction.class);
                            startActivity(intent);
                        }
                        else if(name.equals(getResources().getString(R.string.henrys_law_conversion))) {
                            Intent intent = new Intent(Chemistry_conv.this, HenrysLaw.class);
                            startActivity(intent);
                        }
                        else if(name.equals(getResources().getString(R.string.henrys_law_constant_conversion))) {
                            Intent intent = new Intent(Chemistry_conv.this, HenrysLawConstant.class);
                            startActivity(intent);
                        }
                        else if(name.equals(getResources().getString(R.string.linear_atomic_density_conversion))) {
                            Intent intent = new Intent(Chemistry_conv.this, LinearAtomicDensity.class);
                            startActivity(intent);
                        }
                        else if(name.equals(getResources().getString(R.string.molality_conversion))) {
                            Intent intent = new Intent(Chemistry_conv.this, Molality.class);
                            startActivity(intent);
                        }
                        else if(name.equals(getResources().getString(R.string.molar_conductivity_conversion))) {
                            Intent intent = new Intent(Chemistry_conv.this, MolarConduct.class);
                            startActivity(intent);
                        }
                        else if(name.equals(getResources().getString(R.string.molar_enthalpy_conversion))) {
                            Intent intent = new Intent(Chemistry_conv.this, MolarEnthalpy.class);
                            startActivity(intent);
                        }
                        else if(name.equals(getResources().getString(R.string.reaction_rate_conversion))) {
                            Intent intent = new Intent(Chemistry_conv.this, ReactionRate.class);
                            startActivity(intent);
                        }
                        else if(name.equals(getResources().getString(R.string.second_order_reaction_rate_conversion))) {
                            Intent intent = new Intent(Chemistry_conv.this, SecondOrderReaction.class);
                            startActivity(intent);
                        }
                        else if(name.equals(getResources().getString(R.string.slope_of_coexistence_curve_conversion))) {
                            Intent intent = new Intent(Chemistry_conv.this, SlopeOfCoexistence.class);
                            startActivity(intent);
                        }
                        else if(name.equals(getResources().getString(R.string.van_der_waals_constanta_conversion))) {
                            Intent intent = new Intent(Chemistry_conv.this, WanDerWaalsA.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        }

        /**
         * Keeps the passed list by reference; getItemCount and onBindViewHolder read it at the
         * time they are called.
         */
        public RecyclerviewAdapter(List<DataObject> DataList, Context context) {
            this.DataList = DataList;
            this.context = context;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the inflated card to itself.
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item, parent, false));
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {
            // Plain text is set first so that a span left from an earlier bind of this recycled
            // holder is replaced before any new highlight is added.
            holder.htxt.setText(DataList.get(position).getHeading());
            holder.dtxt.setText(DataList.get(position).getDescription());
            holder.img.setImageDrawable(DataList.get(position).getImage());

            DataObject item = DataList.get(position);

            // Matching runs on a lower-cased copy so that the highlight ignores case, as the
            // filter does.
            String text = item.getHeading();
            String textLowerCase = text.toLowerCase(Locale.getDefault());
            // If it contains the search text then highlight it
            if (textLowerCase.contains(searchString) ) {
                // indexOf returns the first match, so only the first occurrence is colored.
                // Example: heading Molality with searchString lal gives molality, start 2 and end
                // 5, so characters 2 to 4 turn red; with an empty searchString both indices are 0
                // and the span is empty.
                int strtindex = textLowerCase.indexOf(searchString);
                int endindex = strtindex + searchString.length();
                // Wraps the text already on the view, so the displayed casing is kept while the
                // indices come from the lower-cased copy.
                Spannable spannable = Spannable.Factory.getInstance().newSpannable(holder.htxt.getText());
                spannable.setSpan(new ForegroundColorSpan(Color.RED), strtindex, endindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // Highlight)It!
                holder.htxt.setText(spannable);
            }
            // The description gets the same highlighting on its own, so a match in either field
            // shows even when the other field has none.
            String text2 = item.getDescription();
            String textLowerCase2 = text2.toLowerCase(Locale.getDefault());
            // If it contains the search text then highlight it
            if (textLowerCase2.contains(searchString) ) {
                int strtindex = textLowerCase2.indexOf(searchString);
                int endindex = strtindex + searchString.length();
                Spannable spannable = Spannable.Factory.getInstance().newSpannable(holder.dtxt.getText());
                spannable.setSpan(new ForegroundColorSpan(Color.RED), strtindex, endindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // Highlight)It!
                holder.dtxt.setText(spannable);
            }

        }

        @Override
        public int getItemCount() {
            // Counts DataList, so the row count follows the list this adapter was built with.
            return DataList.size();
        }

        /**
         * Copies the matches into mModel and asks the RecyclerView to bind every row again.
         */
        public void setFilter(List<DataObject> filteredModelList) {
            mModel = new ArrayList<>();
            mModel.addAll(filteredModelList);
            notifyDataSetChanged();
        }
    }

    /**
     * Case-insensitive substring filter that also changes shared state: it sets searchString for
     * highlighting and replaces the adapter and layout manager, so its result appears both in the
     * return value and on screen. An empty query matches every entry, since every string contains
     * the empty string. Example: the query Mol becomes mol and keeps an entry headed Molar
     * Enthalpy, because its lowered heading molar enthalpy contains mol.
     */
    private List<DataObject> filter(List<DataObject> models, String query) {
        // The no-argument toLowerCase uses the default locale, the same locale onBindViewHolder
        // uses, so the stored searchString can be found in the lower-cased texts there.
        query = query.toLowerCase();
        searchString=query;
        final List<DataObject> filteredModelList = new ArrayList<>();
        for (DataObject model : models) {
            final String text = model.getHeading().toLowerCase();
            final String text2 = model.getDescription().toLowerCase();
            // An entry is kept if either its heading or its description matches, and kept entries
            // stay in their original order.
            if (text.contains(query) || text2.contains(query)) {
                filteredModelList.add(model);
            }
        }
        myRecAdapter = new RecyclerviewAdapter(filteredModelList,Chemistry_conv.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myRecAdapter);
        // Makes the new adapter bind every row, with searchString already set above so that the
        // highlight is applied during that bind.
        myRecAdapter.notifyDataSetChanged();
        return filteredModelList;
    }

    @Override
    protected void onDestroy() {
        // Closes the loading dialog with its screen if the ad has not answered yet.
        progress.dismiss();
        // Dismissing the dialog before super lets it close before the window it is attached to is
        // torn down.
        super.onDestroy();
    }
}
