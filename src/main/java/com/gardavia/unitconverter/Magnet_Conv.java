/*
 * Shows a searchable list of seven magnetism converter screens and opens the matching converter
 * activity when a row is tapped. Each row has an icon, a heading and a description, all taken from
 * resources. onCreate builds the list, installs the adapter, starts a banner ad load and shows a
 * blocking progress dialog, which the ad listener closes. Each keystroke in the toolbar search
 * view goes to onQueryTextChange and then to filter. filter saves the lowercased query in
 * searchString and installs a new adapter over the matching rows; that adapter's binding reads
 * searchString to color the first match red. The toolbar menu also offers rating, privacy, sharing
 * and back.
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

public class Magnet_Conv extends AppCompatActivity implements SearchView.OnQueryTextListener {
    /**
     * Package id put into the store link built by the rating dialog's positive button.
     */
    private static final String APP_NAME = "com.gardavia.unitconverter";
    RecyclerView recyclerView;
    RecyclerviewAdapter myRecAdapter;
    /**
     * The full set of seven rows. filter always searches this list rather than the current
     * adapter's rows, so widening a query brings hidden rows back.
     */
    List<DataObject> list;
    /**
     * The lowercased last query, shared with onBindViewHolder for highlighting. While it is empty,
     * contains("") is true and indexOf returns 0, so the span runs from 0 to 0 and colors nothing.
     */
    String searchString = "";
    // The loading dialog; it is dismissed when the ad answers or the screen is destroyed.
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_view);
        // Keeps the soft keyboard hidden when the screen opens, so it does not appear before the
        // user taps the search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad loads asynchronously. The listener that dismisses the progress dialog is attached
        // further down in this same onCreate call.
        mAdView.loadAd(adRequest);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // requireNonNull throws if there is no action bar. The setSupportActionBar call just above
        // installs the toolbar as that bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Tapping the navigation icon hides the keyboard and finishes this activity, returning to
        // the screen below it.
        toolbar.setNavigationOnClickListener(v -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });
        /*
          Dynamically add data items to the recycler view
         */
        list = new ArrayList<>();
        // Each row is built from an icon, a heading and a description. The click handler in VH
        // compares the heading text with these same string resources to pick the target activity,
        // so headings must stay distinct.
        list.add(0, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.magnetomotive_force, null), getResources().getString(R.string.magnetomotive_force_conversion), getResources().getString(R.string.magnetomotive_force_conversiond)));
        list.add(1, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.magnetic_field_strength, null), getResources().getString(R.string.magnetic_field_strength_conversion), getResources().getString(R.string.magnetic_field_strength_conversiond)));
        list.add(2, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.magnetic_flux, null), getResources().getString(R.string.magnetic_flux_conversion), getResources().getString(R.string.magnetic_flux_conversiond)));
        list.add(3, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.magnetic_flux_density, null), getResources().getString(R.string.magnetic_flux_density_conversion), getResources().getString(R.string.magnetic_flux_density_conversiond)));
        list.add(4, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.magnetic_moment, null), getResources().getString(R.string.magnetic_moment_conversion), getResources().getString(R.string.magnetic_moment_conversiond)));
        list.add(5, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.magnetic_permeability, null), getResources().getString(R.string.magnetic_permeability_conversion), getResources().getString(R.string.magnetic_permeability_conversiond)));
        list.add(6, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.magnetic_susceptibility, null), getResources().getString(R.string.magnetic_susceptibility_conversion), getResources().getString(R.string.magnetic_susceptibility_conversiond)));
        recyclerView = findViewById(R.id.recyclerview);
        // Declares that content changes do not change the RecyclerView's own size, which lets it
        // skip relayout of itself on updates.
        recyclerView.setHasFixedSize(true);
        myRecAdapter = new RecyclerviewAdapter(list, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myRecAdapter);
        // Card spacing in pixels, read from a dimension resource and applied between rows by the
        // decoration.
        int spacing = getResources().getDimensionPixelSize(R.dimen.margin_cardview); //margin
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacing));


        // The dialog can't be cancelled, so the screen stays blocked until the ad listener
        // dismisses it. Only onAdLoaded, onAdFailedToLoad and onDestroy do that.
        progress = new ProgressDialog(this);
        progress.setTitle(getResources().getString(R.string.loading));
        progress.setMessage(getResources().getString(R.string.loadtxt));
        progress.setCancelable(false);
        progress.show();
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                progress.dismiss();
                // Code to be executed when an ad finishes loading.
            }

            public void onAdFailedToLoad(LoadAdError errorCode) {
                progress.dismiss();
                // Code to be executed when an ad request fails.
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
                // Code to be executed when when the user is about to return
                // to the app after tapping on an ad.
            }
        });
    }


    /**
     * Inflates the search menu and sets this activity as the query listener, so typed text reaches
     * onQueryTextChange.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        /*  To specify action bar menu */
        getMenuInflater().inflate(R.menu.search, menu);
        // Retrieve the SearchView and plug it into SearchManager
        final SearchView searchView =
                (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Ties the SearchView to this activity's searchable configuration through the system
        // SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // search_src_text is the id of the editable text field inside the appcompat SearchView;
        // its text and hint are turned white here.
        TextView textView = searchView.findViewById(R.id.search_src_text);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setHintTextColor(Color.parseColor("#FFFFFF"));
        textView.setHint(getResources().getString(R.string.search));
        searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Each handled item returns true to mark the press as consumed; any other id falls through to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
            case R.id.action_important:
                // The rating dialog's positive button opens the store listing; the back button
                // only closes the dialog.
                new MaterialDialog.Builder(this)
                        .title(R.string.rating_title)
                        .content(R.string.rating_content)
                        .positiveText(R.string.ok)
                        .positiveColorRes(R.color.colorAccent)
                        .negativeText(R.string.back_text)
                        .negativeColorRes(R.color.colorAccent)
                        .onPositive((dialog, which) -> {
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                            marketIntent.setData(Uri.parse("market://details?id=" + APP_NAME));
                            // If no app can open the market scheme, ActivityNotFoundException is
                            // caught and the dialog still closes.
                            try {
                                startActivity(marketIntent);
                            } catch (ActivityNotFoundException e) {
                                // No app store is installed to open the listing.
                            }
                            dialog.dismiss();
                        }).show();
                return true;
            case R.id.action_privacy:
                Intent privacyIntent = new Intent(this, PrivacyPolicy.class);
                startActivity(privacyIntent);
                return true;
            // The toolbar home button goes through onBackPressed, so it behaves like the system
            // back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_item_share:
                // Sends the send_text string as plain text with ACTION_SEND and lets the system
                // resolve the target app.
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
     * filter has already installed a new adapter before the size check. So when nothing matches,
     * the list shows empty and a snackbar reports it, and false is returned.
     */
    public boolean onQueryTextChange(String newText) {
        List<DataObject> filteredModelList = filter(list, newText);
        if (filteredModelList.size() > 0) {
            myRecAdapter.setFilter(filteredModelList);
            return true;
        } else {
            Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.notfound), Snackbar.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Returning false leaves submission to the SearchView's default handling. Filtering already
     * happens on every text change.
     */
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /*
     * This method is used for searching items in recyclerview
     * @param: this method takes arraylist and String to fetch the items matching the entered string
     * @result: returns the list of items that contains given string
     * */
    private List<DataObject> filter(List<DataObject> models, String query) {
        query = query.toLowerCase();
        // Stored before the new adapter is built, so its binding highlights with the same query
        // that selected the rows.
        searchString = query;
        List<DataObject> filteredModelList = new ArrayList<>();
        for (DataObject model : models) {
            final String text = model.getHeading().toLowerCase();
            final String text2 = model.getDescription().toLowerCase();
            if (text.contains(query) || text2.contains(query)) {
                filteredModelList.add(model);
            }
        }
        // Swapping in a new adapter redraws the list with only the matching rows. myRecAdapter now
        // points at it, which is the adapter onQueryTextChange then calls setFilter on.
        myRecAdapter = new RecyclerviewAdapter(filteredModelList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myRecAdapter);
        myRecAdapter.notifyDataSetChanged();
        return filteredModelList;
    }

    /*
     * This class contains the recyclerview adapter parameter
     * @param:list contains all items that are to be displayed on the list
     * @param:context of activity or fragment from which this is called
     * */
    public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.VH> {
        public List<DataObject> DataList;
        public Context context;
        /**
         * Filled by setFilter. Binding and item count read DataList instead.
         */
        ArrayList<DataObject> mModel;

        public RecyclerviewAdapter(List<DataObject> DataList, Context context) {
            this.DataList = DataList;
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerviewAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing the parent with attach set to false lets the item pick up the parent's
            // layout params, while RecyclerView attaches it itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item, parent, false);
            VH vh = new VH(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerviewAdapter.VH holder, final int position) {
            // Plain text is set first; the highlight steps below wrap the shown text in a
            // Spannable and set it again.
            holder.htxt.setText(DataList.get(position).getHeading());
            holder.dtxt.setText(DataList.get(position).getDescription());
            holder.img.setImageDrawable(DataList.get(position).getImage());
            DataObject model = DataList.get(position);
            // Lowercased with the default locale to match searchString. The positions found in
            // this lowercased copy are applied to the displayed text.
            String text = model.getHeading().toLowerCase(Locale.getDefault());
            String text2 = model.getDescription().toLowerCase(Locale.getDefault());
            if (text.contains(searchString)) {
                // Example: with searchString "flux" and heading "Magnetic Flux", the lowercased
                // text has "flux" at index 9, so endPos is 13 and characters 9 to 12 turn red.
                // Only the first occurrence is colored.
                int startPos = text.indexOf(searchString);
                int endPos = startPos + searchString.length();
                Spannable spannable = Spannable.Factory.getInstance().newSpannable(holder.htxt.getText());
                spannable.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.htxt.setText(spannable);
            }
            // The description is checked separately, so a query can be highlighted in the heading,
            // the description or both.
            if (text2.contains(searchString)) {
                int startPos2 = text2.indexOf(searchString);
                int endPos2 = startPos2 + searchString.length();
                Spannable spannable2 = Spannable.Factory.getInstance().newSpannable(holder.dtxt.getText());
                spannable2.setSpan(new ForegroundColorSpan(Color.RED), startPos2, endPos2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.dtxt.setText(spannable2);
            }
        }

        @Override
        public int getItemCount() {
            return DataList.size();
        }

        /**
         * Copies the given rows into a new mModel list and asks the RecyclerView to rebind every
         * visible row.
         */
        public void setFilter(List<DataObject> listItem) {
            mModel = new ArrayList<>();
            mModel.addAll(listItem);
            notifyDataSetChanged();
        }


        public class VH extends RecyclerView.ViewHolder {
            TextView htxt, dtxt, symbol, code;
            ImageView img;

            /*
             * This class contains the recyclerview adapter parameters and onClick interface
             * each View in the list is clickable and a activity is opened according to the clicked view
             * @param: view is the parent view
             * */

            public VH(View view) {
                super(view);
                htxt = view.findViewById(R.id.textView);
                dtxt = view.findViewById(R.id.textView2);


                img = view.findViewById(R.id.image_view);
                // Reads the heading currently displayed and compares it with each of the seven
                // heading strings. toString drops any highlight span, so a colored heading still
                // matches. A title matching none of them opens nothing.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String title = htxt.getText().toString();
                        if (title.equals(getResources().getString(R.string.magnetomotive_force_conversion))) {
                            Intent myIntent = new Intent(Magnet_Conv.this, MagnetomotiveForce.class);
                            Magnet_Conv.this.startActivity(myIntent);
                        } else if (title.equals(getResources().getString(R.string.magnetic_field_strength_conversion))) {
                            Intent myIntent = new Intent(Magnet_Conv.this, MagneticFieldStrength.class);
                            Magnet_Conv.this.startActivity(myIntent);
                        } else if (title.equals(getResources().getString(R.string.magnetic_flux_conversion))) {
                            Intent myIntent = new Intent(Magnet_Conv.this, MagneticFlux.class);
                            Magnet_Conv.this.startActivity(myIntent);
                        } else if (title.equals(getResources().getString(R.string.magnetic_flux_density_conversion))) {
                            Intent myIntent = new Intent(Magnet_Conv.this, MagneticFluxDensity.class);
                            Magnet_Conv.this.startActivity(myIntent);
                        } else if (title.equals(getResources().getString(R.string.magnetic_moment_conversion))) {
                            Intent myIntent = new Intent(Magnet_Conv.this, MagneticMoment.class);
                            Magnet_Conv.this.startActivity(myIntent);
                        } else if (title.equals(getResources().getString(R.string.magnetic_permeability_conversion))) {
                            Intent myIntent = new Intent(Magnet_Conv.this, MagneticPermeability.class);
                            Magnet_Conv.this.startActivity(myIntent);
                        } else if (title.equals(getResources().getString(R.string.magnetic_susceptibility_conversion))) {
                            Intent myIntent = new Intent(Magnet_Conv.this, MagneticSusceptibility.class);
                            Magnet_Conv.this.startActivity(myIntent);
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
