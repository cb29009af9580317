package com.gardavia.unitconverter;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Objects;

/**
 * This class is used to show the Main menu or the Home screen of this app.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * ratePrefs is a SharedPreference variable.
     * We are using SharedPreference to see if user selects that he never wants to rate the app.
     * If he clicks that, then he will not be shown the dialogue box again.
     */
    SharedPreferences ratePrefs;

    // Constant variables
    /**
     * Id of the app on google's app store.
     */
    private static final String APP_NAME = "com.gardavia.unitconverter";

    /**
     * Name of the file which is used to track whether user has clicked on never rate again or not.
     */
    private static final String ratings_fileName = "ratingAgain";

    /**
     * Builds the home screen: starts the banner ad, opens the rating preferences and wires each
     * category card to its own conversion screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_grid);

        // Loading advertisements.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // SharedPreference
        ratePrefs = getSharedPreferences(ratings_fileName, Context.MODE_PRIVATE);

        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // requireNonNull throws here if no action bar was installed, so the later
        // getSupportActionBar() calls can rely on a non-null value.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationOnClickListener(v -> {
            // The soft keyboard is hidden before the activity finishes so it does not stay open
            // over the next screen.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });

        // Initializing cardViews
        CardView common = findViewById(R.id.common);
        CardView search = findViewById(R.id.search);
        CardView engineer = findViewById(R.id.engineering);
        CardView physics = findViewById(R.id.physics);
        CardView health = findViewById(R.id.health);
        CardView chemistry = findViewById(R.id.chemistry);
        CardView math = findViewById(R.id.maths);
        CardView food = findViewById(R.id.food);
        CardView temperature = findViewById(R.id.temperature);
        CardView heat = findViewById(R.id.heat);
        CardView fluid = findViewById(R.id.fluids);
        CardView light = findViewById(R.id.light);
        CardView electricity = findViewById(R.id.electricity);
        CardView magnetic = findViewById(R.id.magnetism);
        CardView radiation = findViewById(R.id.radiology);
        CardView computer = findViewById(R.id.computer);
        CardView misc = findViewById(R.id.misc);

        // Adding listener for the cardViews
        common.setOnClickListener(view -> {
            // Each card starts its category screen on top of this one, so backing out of a
            // category returns here.
            Intent intent = new Intent(MainActivity.this, Common_Conv.class);
            startActivity(intent);
        });

        search.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, Search_Conv.class);
            startActivity(intent);
        });

        engineer.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, Eng_Conv.class);
            startActivity(intent);
        });

        physics.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, Physics_Conv.class);
            startActivity(intent);
        });

        health.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, Health_Conv.class);
            startActivity(intent);
        });

        chemistry.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, Chemistry_conv.class);
            startActivity(intent);
        });

        math.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, Maths_Conv.class);
            startActivity(intent);
        });

        food.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, Food_Conv.class);
            startActivity(intent);
        });

        temperature.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, Temp_Conv.class);
            startActivity(intent);
        });

        heat.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, Heat_Conv.class);
            startActivity(intent);
        });

        fluid.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, Fluid_Conv.class);
            startActivity(intent);
        });

        light.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, Light_Conv.class);
            startActivity(intent);
        });

        electricity.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, Electric_Conv.class);
            startActivity(intent);
        });

        magnetic.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, Magnet_Conv.class);
            startActivity(intent);
        });

        radiation.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, Radio_Conv.class);
            startActivity(intent);
        });

        computer.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, Computer_Conv.class);
            startActivity(intent);
        });

        misc.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, Misc_Conv.class);
            startActivity(intent);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the four handled ids consume the selection; any other item goes to the superclass.
        switch (item.getItemId()) {
            // Home button of toolbar
            case android.R.id.home:
                // The toolbar home button goes through onBackPressed, which finishes without the
                // rating prompt that onKeyDown shows for the back key.
                onBackPressed();
                return true;

            // Rate this application button
            case R.id.action_important:
                // Unlike the back-key prompt, this dialog neither checks connectivity nor writes
                // "rate_never", so rating from the menu does not stop the back-key prompt.
                new MaterialDialog.Builder(this)
                        .title(R.string.rating_title)
                        .content(R.string.rating_content)
                        .positiveText(R.string.ok)
                        .positiveColorRes(R.color.colorAccent)
                        .negativeText(R.string.back_text)
                        .negativeColorRes(R.color.colorAccent)
                        .onPositive((dialog, which) -> {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse("market://details?id=" + APP_NAME));
                            try {
                                startActivity(i);
                            } catch (ActivityNotFoundException e) {
                                // No app store is installed to open the listing.
                            }
                            dialog.dismiss();
                        })
                        .show();
                return true;

            // Privacy policy button
            case R.id.action_privacy:
                Intent intent = new Intent(this, PrivacyPolicy.class);
                startActivity(intent);
                return true;

            // Share app button
            case R.id.menu_item_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.send_text));
                sendIntent.setType("text/plain");
                // Text is sent with a plain ACTION_SEND intent and no chooser, so the system picks
                // how to resolve it.
                startActivity(sendIntent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This listener is used to show a alert dialogue box when user presses the back button of the app.
     * The user is encouraged to rate the app on google's playstore.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key shows the rating prompt until "rate_never" is stored as true. After that it
        // simply closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // The default of false means a fresh install shows the prompt on the first back press.
            if(!ratePrefs.getBoolean("rate_never", false)) {
                new MaterialDialog.Builder(this)
                        .title(R.string.rating_title)
                        .content(R.string.rating_content)
                        .positiveText(R.string.ok)
                        .positiveColorRes(R.color.colorAccent)
                        .negativeText(R.string.rating_never)
                        .negativeColorRes(R.color.colorAccent)
                        .neutralText(R.string.rating_later)
                        .neutralColorRes(R.color.colorAccent)
                        .onPositive((dialog, which) -> {
                            // The flag is stored only when a connection is found. Offline, the
                            // flag stays unset, the activity stays open and the prompt appears
                            // again on the next back press.
                            if(isConnectingToInternet()) {
                                SharedPreferences.Editor editor = ratePrefs.edit();
                                editor.putBoolean("rate_never", true);
                                // apply() writes the preference asynchronously, so the store
                                // intent can start at once.
                                editor.apply();

                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+APP_NAME));
                                try {
                                    startActivity(i);
                                } catch (ActivityNotFoundException e) {
                                    // No app store is installed to open the listing.
                                }
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                                notConnectedToInternet(R.drawable.custom_button);
                            }
                        })
                        .onNegative((dialog, which) -> {
                            // Never rate this app.
                            SharedPreferences.Editor editor = ratePrefs.edit();
                            // "Never" stores the same flag as a successful rating and then leaves
                            // the app screen.
                            editor.putBoolean("rate_never", true);
                            editor.apply();

                            dialog.dismiss();
                            finish();
                        })
                        .onNeutral((dialog, which) -> {
                            // "Later" closes without touching the flag, so the prompt returns on
                            // the next back press.
                            dialog.dismiss();
                            finish();
                        })
                        .show();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the system never runs its own back handling
            // for it here.
            return true;
        }
        // Other keys are reported as unhandled without being passed to the superclass.
        return false;
    }

    /**
     * This function is used to show a custom alert dialogue box.
     * This box is shown when the app has no connection to the internet.
     * This box is shown when the app wants to send the user to the google's playstore.
     * @param buttonBackground drawable resource used as the background of the button
     */
    public void notConnectedToInternet(int buttonBackground){
        // Builds the offline notice in code rather than from a layout.
        final Dialog warning_box = new Dialog(this);
        warning_box.setTitle(getResources().getString(R.string.connection_problem));

        LinearLayout linear = new LinearLayout(this);
        linear.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins, padding and the 240 text width are raw pixel values, so their on-screen size
        // varies with screen density.
        para.setMargins(30,5,30,10);

        TextView txt = new TextView(this);
        txt.setText(getResources().getString(R.string.no_net_message));
        txt.setWidth(240);
        txt.setTextColor(getResources().getColor(R.color.white));
        txt.setPadding(4, 0, 4, 10);
        linear.addView(txt, para);

        Button ok_btn = new Button(this);
        ok_btn.setTextColor(getResources().getColor(R.color.white));
        ok_btn.setText(getString(R.string.cancel_text));
        ok_btn.setBackground(getResources().getDrawable(buttonBackground));
        // The button only dismisses the box. The user stays on this screen.
        ok_btn.setOnClickListener(view -> warning_box.dismiss());
        linear.addView(ok_btn, para);

        warning_box.setContentView(linear);
        warning_box.show();
    }

    /**
     * This function is used to check whether the app is connected to the internet or not.
     * @return True if connected, false if not connected to the internet.
     */
    public boolean isConnectingToInternet(){
        // Returns true if any network reported by the system is in the CONNECTED state, and false
        // when the service is unavailable or nothing is connected.
        ConnectivityManager connectivity = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null)
        {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            for (NetworkInfo networkInfo : info)
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED)
                {
                    return true;
                }

        }
        return false;
    }

    /**
     * Finishes directly, skipping the rating prompt.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
