/*
 * Shows a searchable list of six light-related conversion screens and opens the matching screen
 * when a row is tapped. onCreate builds the fixed list of DataObject rows, attaches the inner
 * adapter, starts an ad load and shows a blocking progress dialog, which the ad listener or
 * onDestroy closes. Each change of the search text runs filter, which keeps the rows whose heading
 * or description contains the lowercased query, stores that query in searchString and swaps in a
 * new adapter over the matches. While binding, the adapter reads searchString to colour the first
 * match red in each row.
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

public class Light_Conv extends AppCompatActivity implements SearchView.OnQueryTextListener {
    /**
     * Package name used to build the store listing link in the rating dialog.
     */
    private static final String APP_NAME = "com.gardavia.unitconverter";
    /**
     * Full, unfiltered rows in fixed order; filter always searches this list, so clearing the
     * query brings every row back.
     */
    List<DataObject> list;
    RecyclerviewAdapter myRecAdapter;
    RecyclerView recyclerView;
    /**
     * Lowercased current query, written by filter and read by onBindViewHolder to place the
     * highlight. Because it starts empty, the first bind colours nothing.
     */
    String searchString = "";
    // The loading dialog; it is dismissed when the ad answers or the screen is destroyed.
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_view);
        // Keeps the keyboard hidden on entry even though the toolbar holds a search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Toolbar myToolbar = findViewById(R.id.toolBar);
        setSupportActionBar(myToolbar);
        // requireNonNull throws at once if the toolbar did not become the action bar; the next two
        // calls rely on that check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The up arrow closes this screen directly instead of going through onOptionsItemSelected.
        myToolbar.setNavigationOnClickListener(v -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });
        list = new ArrayList<>();
        // Rows are added in order 0 to 5, each with an icon, a heading and a description; the
        // heading text is what the click handler later matches on.
        list.add(0, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.luminous, null),
                getResources().getString(R.string.luminance_conversion), getResources().getString(R.string.luminance_conversiond)));
        list.add(1, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.luminous_intensity, null),
                getResources().getString(R.string.luminous_intensity_conversion), getResources().getString(R.string.luminous_intensity_conversiond)));
        list.add(2, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.luminous_efficacy, null),
                getResources().getString(R.string.luminous_efficacy_conversion), getResources().getString(R.string.luminous_efficacy_conversiond)));
        list.add(3, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.luminous_energy, null),
                getResources().getString(R.string.luminous_energy_conversion), getResources().getString(R.string.luminous_energy_conversiond)));
        list.add(4, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.luminous_flux, null),
                getResources().getString(R.string.luminous_flux_conversion), getResources().getString(R.string.luminous_flux_conversiond)));
        list.add(5, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.illumination, null),
                getResources().getString(R.string.illumination_conversion), getResources().getString(R.string.illumination_conversiond)));
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        myRecAdapter = new RecyclerviewAdapter(list, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myRecAdapter);
        // Card spacing comes from a dimension resource already converted to pixels for the screen
        // density.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.margin_cardview);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        // The dialog cannot be dismissed by the user. It closes only through onAdLoaded or
        // onAdFailedToLoad below, or onDestroy.
        progress = new ProgressDialog(this);
        progress.setTitle(getResources().getString(R.string.loading));
        progress.setMessage(getResources().getString(R.string.loadtxt));
        progress.setCancelable(false);
        progress.show();
        // Both the loaded and the failed callbacks dismiss the dialog, so either ad outcome
        // unblocks the screen; the remaining callbacks do nothing.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                progress.dismiss();
            }

            public void onAdFailedToLoad(LoadAdError i) {
                progress.dismiss();
            }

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
        // The search field is the action view of the action_search item; the cast throws if that
        // view is of another type.
        SearchView searchView =
                (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.
                getSearchableInfo(getComponentName()));
        // search_src_text is the text field inside the SearchView, looked up to recolour typed
        // text and hint and to replace the default hint.
        TextView searchET = searchView.findViewById(R.id.search_src_text);
        searchET.setTextColor(Color.parseColor("#FFFFFF"));
        searchET.setHintTextColor(Color.parseColor("#FFFFFF"));
        searchET.setHint(getResources().getString(R.string.search));
        // Registering this activity sends every keystroke to onQueryTextChange.
        searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_important:
                // Only the positive button opens the store listing; the negative button has no
                // handler of its own.
                new MaterialDialog.Builder(this)
                        .title(R.string.rating_title)
                        .content(R.string.rating_content)
                        .positiveText(R.string.ok)
                        .positiveColorRes(R.color.colorAccent)
                        .negativeText(R.string.back_text)
                        .negativeColorRes(R.color.colorAccent)
                        .onPositive((dialog, which) -> {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The market scheme targets the listing for this package; if no app
                            // can open it, startActivity throws and the catch below ignores it.
                            intent.setData(Uri.parse("market://details?id=" + APP_NAME));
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
                startActivity(new Intent(Light_Conv.this, PrivacyPolicy.class));
                return true;
            case R.id.menu_item_share:
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);
                // Any app that accepts plain text can receive the send_text string.
                share_intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.send_text));
                share_intent.setType("text/plain");
                startActivity(share_intent);
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the SearchView's default handling, since filtering
        // already runs on every change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // filter has already swapped the visible adapter, so an empty result leaves an empty list
        // on screen as well as the snackbar. Example: typing zzz matches no row, so the list
        // empties and the notfound message shows; deleting back to an empty query matches all six
        // rows again.
        List<DataObject> filteredModelList = filter(list, s);
        if (filteredModelList.size() > 0) {
            // myRecAdapter here is the adapter that filter just created.
            myRecAdapter.setFilter(filteredModelList);
            return true;
        } else {
            Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.notfound), Snackbar.LENGTH_LONG).show();
            // false tells the SearchView that the change was not handled.
            return false;
        }
    }

    private List<DataObject> filter(List<DataObject> models, String query) {
        // Lowercasing both the query and the row texts makes the match case-insensitive; an empty
        // query matches every row, because every string contains the empty string.
        query = query.toLowerCase();
        // Stored before the new adapter is set, so the rows it binds read this query for
        // highlighting.
        searchString = query;
        final List<DataObject> filteredModelList = new ArrayList<>();
        for (DataObject model : models) {
            final String text = model.getHeading().toLowerCase();
            final String text2 = model.getDescription().toLowerCase();
            // else-if keeps a row that matches in both heading and description from being added
            // twice; matches keep their original order.
            if (text.contains(query)) {

                filteredModelList.add(model);

            } else if (text2.contains(query)) {

                filteredModelList.add(model);
            }

        }
        // A new adapter and layout manager replace the old ones on each call, so the view rebinds
        // every row from the filtered list.
        myRecAdapter = new RecyclerviewAdapter(filteredModelList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myRecAdapter);
        myRecAdapter.notifyDataSetChanged();
        return filteredModelList;
    }

    /**
     * Binds DataObject rows to card views. It keeps a reference to the list it is given rather
     * than a copy, and filtering works by building a new adapter.
     */
    public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.VH> {
        public List<DataObject> DataList;
        public Context context;
        ArrayList<DataObject> mModel;

        public RecyclerviewAdapter(List<DataObject> DataList, Context context) {
            this.DataList = DataList;
            this.context = context;

        }

        public class VH extends RecyclerView.ViewHolder {
            TextView code;
            TextView symbol;
            TextView htxt;
            TextView dtxt;
            ImageView img;

            /**
             * Looks up the heading, description and image views once per holder, so binding does
             * not search the layout again.
             */
            public VH(View v) {
                super(v);

                htxt = v.findViewById(R.id.textView);
                dtxt = v.findViewById(R.id.textView2);
                img = v.findViewById(R.id.image_view);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Routes by heading text, not by position, so the right screen still opens
                        // after filtering moves rows. For example, after a query leaves only the
                        // flux row at position 0, its heading still equals
                        // luminous_flux_conversion. toString drops any highlight span before the
                        // comparison, and a heading equal to none of the six strings does nothing.
                        String htxt2 = htxt.getText().toString();
                        if (htxt2.equals(getResources().getString(R.string.luminance_conversion))) {
                            Intent intent = new Intent(Light_Conv.this, Luminance.class);
                            startActivity(intent);

                        } else if (htxt2.equals(getResources().getString(R.string.luminous_intensity_conversion))) {
                            Intent intent = new Intent(Light_Conv.this, LuminousIntensity.class);
                            startActivity(intent);

                        } else if (htxt2.equals(getResources().getString(R.string.luminous_efficacy_conversion))) {
                            Intent intent = new Intent(Light_Conv.this, LuminousEfficacy.class);
                            startActivity(intent);

                        } else if (htxt2.equals(getResources().getString(R.string.luminous_energy_conversion))) {
                            Intent intent = new Intent(Light_Conv.this, LuminousEnergy.class);
                            startActivity(intent);

                        } else if (htxt2.equals(getResources().getString(R.string.luminous_flux_conversion))) {
                            Intent intent = new Intent(Light_Conv.this, LuminousFlux.class);
                            startActivity(intent);

                        } else if (htxt2.equals(getResources().getString(R.string.illumination_conversion))) {
                            Intent intent = new Intent(Light_Conv.this, Illumination.class);
                            startActivity(intent);

                        }


                    }
                });

            }
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;

            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item, parent, false);
            VH holder = new VH(v);
            return holder;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            holder.htxt.setText(DataList.get(position).getHeading());
            holder.dtxt.setText(DataList.get(position).getDescription());
            holder.img.setImageDrawable(DataList.get(position).getImage());
            final DataObject cur = DataList.get(position);

            // Highlight the current search term in the heading and description
            String name = cur.getHeading();
            String lowerCaseName = name.toLowerCase(Locale.getDefault());
            // Always true for an empty searchString, where start and end are both 0 and the span
            // covers nothing. Otherwise only the first occurrence is coloured; for a heading such
            // as Luminous Flux and the query flux, indexOf gives 9 and the span covers 9 to 13.
            if (lowerCaseName.contains(searchString)) {
                int startPos = lowerCaseName.indexOf(searchString);
                int endPos = startPos + searchString.length();

                // Wraps the text just set, so the span indices taken from the lowercased copy
                // apply to the displayed characters.
                Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.htxt.getText());
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.htxt.setText(spanText);
            }

            String name2 = cur.getDescription();
            String lowerCaseName2 = name2.toLowerCase(Locale.getDefault());
            // The description is searched on its own, so one query can be coloured in both texts
            // of the same row.
            if (lowerCaseName2.contains(searchString)) {
                int startPos = lowerCaseName2.indexOf(searchString);
                int endPos = startPos + searchString.length();

                Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.dtxt.getText());
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.dtxt.setText(spanText);
            }
        }

        @Override
        public int getItemCount() {
            // Counts the list this adapter was built with, which after a search is the filtered
            // list.
            return DataList.size();
        }

        public void setFilter(List<DataObject> filteredModelList) {
            // Copies the matches into a new list and requests a full rebind of the rows.
            mModel = new ArrayList<>();
            mModel.addAll(filteredModelList);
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
