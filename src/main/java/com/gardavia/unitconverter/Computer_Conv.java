/*
 * Shows nine computer-related conversion categories as cards in a RecyclerView, lets the user
 * narrow them with a toolbar SearchView, and opens the matching converter screen when a card is
 * tapped. onCreate builds the fixed category list, attaches the adapter, starts a banner ad
 * request and shows a loading dialog that the ad listener later closes. Each change to the search
 * text runs filter, which stores the lowercased query in searchString and installs a new adapter
 * holding only the matching rows. While binding, the adapter reads that same searchString to color
 * the first match red. Taps are routed by comparing a row's heading text with the category string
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

public class Computer_Conv extends AppCompatActivity implements SearchView.OnQueryTextListener {
    RecyclerView recyclerView;
    RecyclerviewAdapter myRecAdapter;
    /**
     * Full, unfiltered category list. filter always searches this list rather than the current
     * adapter's rows, so shortening or clearing the query brings back rows that an earlier query
     * hid.
     */
    List<DataObject> list;
    /**
     * Package id appended to the market: URI opened by the rating dialog.
     */
    private static final String APP_NAME = "com.gardavia.unitconverter";
    /**
     * Lowercased current query, shared with onBindViewHolder. While it is empty, every heading
     * contains it at index 0, so the span runs from 0 to 0 and nothing is colored.
     */
    String searchString = "";
    // The loading dialog; it is dismissed when the ad answers or the screen is destroyed.
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_view);
        // Keeps the soft keyboard closed when the screen opens so it does not cover the list.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // requireNonNull throws if no action bar is present; the setSupportActionBar call just
        // above installs the toolbar as the action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The toolbar's back arrow hides the keyboard again before closing the screen.
        toolbar.setNavigationOnClickListener(view -> {
            Computer_Conv.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });


        //Create an ArrayList of Type :DataObject
        list = new ArrayList<DataObject>();

        // Entries are added at indices 0 to 8, which sets the display order. Each heading string
        // is also the value the row click handler compares against, so a category's heading
        // resource controls both its label and which screen it opens.
        list.add(0, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.numbers, null), getResources().getString(R.string.numbers_conversion), getResources().getString(R.string.numbers_conversiond)));
        list.add(1, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.data_storage, null), getResources().getString(R.string.data_storage_conversion), getResources().getString(R.string.data_storage_conversiond)));
        list.add(2, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.data_transfer, null), getResources().getString(R.string.data_transfer_conversion), getResources().getString(R.string.data_transfer_conversiond)));
        list.add(3, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.computer_speed, null), getResources().getString(R.string.computer_speed_conversion), getResources().getString(R.string.computer_speed_conversiond)));
        list.add(4, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.digital_image, null), getResources().getString(R.string.digital_image_resolution_conversion), getResources().getString(R.string.digital_image_resolution_conversiond)));
        list.add(5, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.font_size, null), getResources().getString(R.string.font_size_conversion), getResources().getString(R.string.font_size_conversiond)));
        list.add(6, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.pixel_fillrate, null), getResources().getString(R.string.pixel_fillrate_conversion), getResources().getString(R.string.pixel_fillrate_conversiond)));
        list.add(7, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.texture_fillrate, null), getResources().getString(R.string.texture_fillrate_conversion), getResources().getString(R.string.texture_fillrate_conversiond)));
        list.add(8, new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.typography, null), getResources().getString(R.string.typography_conversion), getResources().getString(R.string.typography_conversiond)));

        recyclerView = findViewById(R.id.recyclerview);
        // Tells the RecyclerView that changes to the list contents do not change its own size.
        recyclerView.setHasFixedSize(true);
        //Create the Adapter Object



        myRecAdapter = new RecyclerviewAdapter(list, Computer_Conv.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myRecAdapter);

        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.margin_cardview);
        // Reads the card margin dimension as whole pixels and passes it to SpacesItemDecoration
        // for spacing between rows.
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));

        // Not cancellable, so it blocks the screen until one of the ad callbacks below dismisses
        // it. If neither the load nor the failure callback runs, it stays up until onDestroy.
        progress = new ProgressDialog(this);
        progress.setTitle(getResources().getString(R.string.loading));
        progress.setMessage(getResources().getString(R.string.loadtxt));
        progress.setCancelable(false);
        progress.show();

        // The listener is attached after loadAd has been called. Both the loaded and the failed
        // callbacks close the loading dialog, so either ad result unblocks the screen.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                progress.dismiss();
            }

            public void onAdFailedToLoad(LoadAdError errorCode) {
                // Code to be executed when an ad request fails.
                progress.dismiss();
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
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        // Gets the SearchView that the search menu item hosts as its action view.
        final SearchView msearchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));

        SearchManager searchManager = (SearchManager) this.getSystemService(Context.SEARCH_SERVICE);
        // Links the search box to this activity's searchable configuration from the SearchManager.
        msearchView.setSearchableInfo(searchManager.getSearchableInfo(this.getComponentName()));
        final TextView searchText = msearchView.findViewById(R.id.search_src_text);
        // Makes the query text and hint white so they stay visible on the toolbar.
        searchText.setTextColor(Color.parseColor("#FFFFFF"));
        searchText.setHintTextColor(Color.parseColor("#FFFFFF"));
        searchText.setHint(getResources().getString(R.string.search));
        // Routes query changes to onQueryTextChange and onQueryTextSubmit in this activity.
        msearchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true to mark the selection as consumed. Unknown ids fall
        // through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // Opens a rating prompt. The positive button opens the app's store listing; if no app
            // can handle the market: URI, the ActivityNotFoundException is ignored and the dialog
            // still closes.
            case R.id.action_important:
              new com.afollestad.materialdialogs.MaterialDialog.Builder(Computer_Conv.this)
                        .title(R.string.rating_title)
                        .content(R.string.rating_content)
                        .positiveText(R.string.ok)
                        .positiveColorRes(R.color.colorAccent)
                        .negativeText(R.string.back_text)
                        .negativeColorRes(R.color.colorAccent)
                        .onPositive((dialog, which) -> {
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("market://details?id=" + APP_NAME));
                            try {
                                startActivity(goToMarket);
                            } catch (ActivityNotFoundException e) {
                                // No app store is installed to open the listing.
                            }
                            dialog.dismiss();
                        }).show();
                return true;

            case R.id.action_privacy:
                Intent intent = new Intent(this, PrivacyPolicy.class);
                startActivity(intent);
                return true;
            // Sends the share text as plain text through ACTION_SEND, without a chooser.
            case R.id.menu_item_share:
                Intent intent1 = new Intent();
                intent1.setAction(Intent.ACTION_SEND);
                intent1.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.send_text));
                intent1.setType("text/plain");
                startActivity(intent1);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returning false leaves submit handling to the SearchView. Filtering already happens on every
     * text change.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Binds DataObject rows to card views. As an inner class, it reads the activity's searchString
     * while binding and starts activities through the outer instance.
     */
    public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.VH> {

        public List<DataObject> DataList;
        public Context context;
        ArrayList<DataObject> mModel;

        public RecyclerviewAdapter(List<DataObject> datalist, Context context) {
            this.DataList = datalist;
            this.context = context;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item, parent, false);

            return new VH(view);

        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // Sets the plain text first; the blocks below replace it with a spanned copy when the
            // query matches.
            holder.htxt.setText(DataList.get(position).getHeading());
            holder.dtxt.setText(DataList.get(position).getDescription());
            holder.img.setImageDrawable(DataList.get(position).getImage());

            // Highlights the first match in the heading. For example, with searchString "data" and
            // heading "Data Storage", the lowercased heading is "data storage", so startPos is 0
            // and endPos is 4, and "Data" turns red. Only the first occurrence is colored because
            // indexOf returns the earliest index.
            DataObject dataObject = DataList.get(position);
            String heading = dataObject.getHeading();
            String lowerHeading = heading.toLowerCase(Locale.getDefault());
            if (lowerHeading.contains(searchString)) {
                int startPos = lowerHeading.indexOf(searchString);
                int endPos = startPos + searchString.length();

                Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.htxt.getText());
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.htxt.setText(spanText);
            }

            // Applies the same first-match highlighting to the description, working independently
            // of the heading, so a query can color text in both.
            String description = dataObject.getDescription();
            String lowerDescription = description.toLowerCase(Locale.getDefault());
            if (lowerDescription.contains(searchString)) {
                int startPos = lowerDescription.indexOf(searchString);
                int endPos = startPos + searchString.length();

                Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.dtxt.getText());
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.dtxt.setText(spanText);
            }

        }

        @Override
        public int getItemCount() {
            // Counts DataList, which after any search is the filtered list that filter passed to
            // this adapter.
            return DataList.size();
        }

        /* VH extends RecyclerView.ViewHolder : Used In onCreateViewHolder
         *  Purpose of this Class is to hold The Objects For a particular View
         *  And This VH Class Object will get Recycled
         * */
        public class VH extends RecyclerView.ViewHolder {
            TextView htxt, dtxt,symbol,code;
            ImageView img;
            public VH(View itemView) {
                super(itemView);

                htxt = itemView.findViewById(R.id.textView);
                dtxt = itemView.findViewById(R.id.textView2);
                img = itemView.findViewById(R.id.image_view);
                // The listener is set once per holder but reads htxt when the tap happens, so it
                // follows whatever row the recycled holder is showing at that moment.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // toString drops the red highlight span, so the plain heading can be
                        // compared with each category string resource. A heading that matches none
                        // of them does nothing.
                        String text = htxt.getText().toString();
                        if (text.equals(getResources().getString(R.string.numbers_conversion))) {
                            Intent intent = new Intent(Computer_Conv.this, Numeric.class);
                            startActivity(intent);
                        } else if (text.equals(getResources().getString(R.string.data_storage_conversion))) {
                            Intent intent = new Intent(Computer_Conv.this, DataStorage.class);
                            startActivity(intent);
                        } else if (text.equals(getResources().getString(R.string.data_transfer_conversion))) {
                            Intent intent = new Intent(Computer_Conv.this, DataTransfer.class);
                            startActivity(intent);
                        } else if (text.equals(getResources().getString(R.string.computer_speed_conversion))) {
                            Intent intent = new Intent(Computer_Conv.this, ComputerSpeed.class);
                            startActivity(intent);
                        } else if (text.equals(getResources().getString(R.string.digital_image_resolution_conversion))) {
                            Intent intent = new Intent(Computer_Conv.this, DIG.class);
                            startActivity(intent);
                        } else if (text.equals(getResources().getString(R.string.font_size_conversion))) {
                            Intent intent = new Intent(Computer_Conv.this, FontSize.class);
                            startActivity(intent);
                        } else if (text.equals(getResources().getString(R.string.pixel_fillrate_conversion))) {
                            Intent intent = new Intent(Computer_Conv.this, PixelFillrate.class);
                            startActivity(intent);
                        } else if (text.equals(getResources().getString(R.string.texture_fillrate_conversion))) {
                            Intent intent = new Intent(Computer_Conv.this, TextureFillrate.class);
                            startActivity(intent);
                        } else if (text.equals(getResources().getString(R.string.typography_conversion))) {
                            Intent intent = new Intent(Computer_Conv.this, Typography.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        }


        /**
         * Copies the given rows into mModel and asks the RecyclerView to rebind every visible row.
         */
        public void setFilter(List<DataObject> mModelList) {
            mModel = new ArrayList<DataObject>();
            mModel.addAll(mModelList);
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // filter has already installed a new adapter showing the matches, so setFilter here acts
        // on that new adapter and triggers one more rebind.
        List<DataObject> filteredModelList = filter(list, newText);
        // Returns true when at least one row matches. For a query such as "zzz" that matches
        // nothing, filter has already installed an empty adapter, so the list shows no rows, a
        // not-found Snackbar appears, and the method returns false.
        if (filteredModelList.size() > 0) {
            myRecAdapter.setFilter(filteredModelList);
            return true;
        } else {
            Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.notfound), Snackbar.LENGTH_LONG).show();
        }
        return false;
    }

    /**
     * Lowercases the query with the default locale and stores it in searchString before any new
     * row is bound, so highlighting uses the same text. A row is kept when either its heading or
     * its description contains the query.
     */
    private List<DataObject> filter(List<DataObject> models, String query) {
        query = query.toLowerCase();
        searchString = query.toLowerCase();
        final List<DataObject> filteredModelList = new ArrayList<DataObject>();
        for (DataObject model : models) {
            final String h = model.getHeading().toLowerCase();
            final String d = model.getDescription().toLowerCase();
            if (h.contains(query) || d.contains(query)) {
                filteredModelList.add(model);
            }
        }
        // Replaces the adapter and layout manager on every call, so myRecAdapter always refers to
        // the adapter showing the current results.
        myRecAdapter = new RecyclerviewAdapter(filteredModelList, Computer_Conv.this);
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
