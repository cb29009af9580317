/*
 * Converts a value typed into any one of five fields into the other four using fixed
 * multiplication factors, and writes each result through ConverterActivity.format. onCreate does
 * all the wiring. Each field gets a focus listener that removes commas, and a text watcher that
 * parses, multiplies and fills the other four fields. Each watcher acts only while its own field
 * has focus and no stripping is under way, which stops the writes to other fields from setting off
 * their watchers in turn. The shared anim flag lets the label slide-in play on the first
 * conversion only, until the discard menu item resets it along with the fields, labels and hints.
 */
package com.gardavia.unitconverter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

/**
 * All state lives in the widget fields and the two Boolean flags; there is no model object, so the
 * text in ed1 to ed5 is the only copy of the current values.
 */
public class CoeffThermalExp extends AppCompatActivity {
    /**
     * ed1 to ed5 are the five value fields. At any moment one holds the user's typing and the
     * others hold results from its watcher, which can contain grouping commas until focus strips
     * them.
     */
    EditText ed1, ed2, ed3, ed4, ed5, ed6,
            ed7, ed8, ed9, ed10, ed11, ed12, ed13,
            ed14, ed15, ed16, ed17, ed18, ed19, ed20,
            ed21, ed22, ed23, ed24, ed25, ed26, ed27, ed28,
            ed29, ed30, ed31, ed32, ed33, ed34, ed35,
            ed36, ed37, ed38, ed39, ed40, ed41, ed42,
            ed43, ed44, ed45, ed46, ed47, ed48, ed49,
            ed50, ed51, ed52, ed53, ed54, ed55,
            ed56, ed57, ed58, ed59, ed60, ed61, ed62,
            ed63, ed64, ed65, ed66, ed67, ed68, ed69,
            ed70, ed71, ed72, ed73, ed74, ed75, ed76,
            ed77, ed78, ed79, ed80, ed81, ed82, ed83,
            ed84, ed85, ed86, ed87, ed88, ed89,
            ed90, ed91, ed92, ed93, ed94, ed95, ed96,
            ed97, ed98, ed99, ed100, ed101, ed102, ed103,
            ed104, ed105, ed106, ed107;
    /**
     * tv1 to tv5 label ed1 to ed5. They show the same string as the matching hint once a value
     * converts, and discard sets them back to empty.
     */
    TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7,
            tv8, tv9, tv10, tv11, tv12, tv13,
            tv14, tv15, tv16, tv17, tv18, tv19, tv20,
            tv21, tv22, tv23, tv24, tv25, tv26, tv27,
            tv28, tv29, tv30, tv31, tv32, tv33,
            tv34, tv35, tv36, tv37, tv38, tv39, tv40,
            tv41, tv42, tv43, tv44, tv45, tv46, tv47,
            tv48, tv49, tv50, tv51, tv52, tv53,
            tv54, tv55, tv56, tv57, tv58, tv59, tv60,
            tv61, tv62, tv63, tv64, tv65, tv66, tv67,
            tv68, tv69, tv70, tv71, tv72, tv73,
            tv74, tv75, tv76, tv77, tv78, tv79, tv80,
            tv81, tv82, tv83, tv84, tv85, tv86, tv87,
            tv88, tv89, tv90, tv91, tv92, tv93,
            tv94, tv95, tv96, tv97, tv98, tv99, tv100,
            tv101, tv102, tv103, tv104, tv105, tv106, tv107;
    /**
     * ll1 to ll5 are the row containers that get the card entry animation when the screen opens.
     */
    LinearLayout ll1, ll2, ll3, ll4, ll5, ll6,
            ll7, ll8, ll9, ll10, ll11, ll12, ll13, ll14,
            ll15, ll16, ll17, ll18, ll19,
            ll20, ll21, ll22, ll23, ll24, ll25,
            ll26, ll27, ll28, ll29, ll30, ll31, ll32, ll33,
            ll34, ll35, ll36, ll37, ll38, ll39, ll40,
            ll41, ll42, ll43, ll44, ll45, ll46, ll47,
            ll48, ll49, ll50, ll51, ll52, ll53, ll54,
            ll55, ll56, ll57, ll58, ll59, ll60,
            ll61, ll62, ll63, ll64, ll65, ll66, ll67,
            ll68, ll69, ll70, ll71, ll72, ll73, ll74,
            ll75, ll76, ll77, ll78, ll79,
            ll80, ll81, ll82, ll83, ll84, ll85, ll86,
            ll87, ll88, ll89, ll90, ll91, ll92, ll93,
            ll94, ll95, ll96, ll97, ll98, ll99,
            ll100, ll101, ll102, ll103, ll104, ll105, ll106, ll107;
    /**
     * Kept as a field because both the scroll listener and the discard handler use it.
     */
    ScrollView sv;
    /**
     * Loaded once in onCreate and shared by all five labels, so they slide in together.
     */
    Animation slide_down;
    /**
     * False until a successful conversion plays the label animation; only the discard item sets it
     * back to false.
     */
    Boolean anim = false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;
    /**
     * Floating button that opens the calculator screen; the scroll listener hides and shows it.
     */
    FloatingActionButton actionButton;

    /**
     * Looks up views, starts the entry animations and registers every listener; no conversion
     * happens until a watcher fires on the user's typing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout, since findViewById would return null
        // and the next call on that view would throw.
        setContentView(R.layout.n_005);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner ad request is built with default settings and loads without blocking the rest
        // of setup.
        mAdView.loadAd(adRequest);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.card_animation);

        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll4 = findViewById(R.id.ll4);
        ll5 = findViewById(R.id.ll5);

        // One Animation instance is started on all five rows, so they run in step.
        ll1.startAnimation(animation);
        ll2.startAnimation(animation);
        ll3.startAnimation(animation);
        ll4.startAnimation(animation);
        ll5.startAnimation(animation);

        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        // requireNonNull fails at once if no action bar was set; the two calls after it reuse
        // getSupportActionBar without a check and rely on this.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);


        toolbar.setNavigationOnClickListener(view -> {

            // Asks for the keyboard to stay hidden before the activity closes, so it does not
            // linger over the previous screen.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });
        actionButton = findViewById(R.id.action_button);
        sv = findViewById(R.id.scroll);
        // Runs on every scroll change of sv, not only at the edges.
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // canScrollVertically(1) is false when the view is at the bottom, so the button fades
            // out there. A new fade animation is loaded on each such call.
            if (!sv.canScrollVertically(1)) {
                Animation fade_out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_out);
                actionButton.startAnimation(fade_out);
                actionButton.hide();
            }

            // canScrollVertically(-1) is false at the top. If the content fits without scrolling,
            // both tests pass in one call, so the button is hidden and then shown again and ends
            // up visible.
            if (!sv.canScrollVertically(-1)) {
                Animation fade_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_in);
                actionButton.startAnimation(fade_in);
                actionButton.show();
            }
        });
        actionButton.setOnClickListener(view -> {
            // Starts the calculator screen on top of this one; this activity stays on the back
            // stack.
            Intent intent = new Intent(CoeffThermalExp.this, CalculatorAcc.class);
            startActivity(intent);
        });
        // typeface styles the labels and typeface1 styles the fields; both come from the same
        // asset file.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");


        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5 = findViewById(R.id.tv5);

        tv1.setTypeface(typeface);
        tv2.setTypeface(typeface);
        tv3.setTypeface(typeface);
        tv4.setTypeface(typeface);
        tv5.setTypeface(typeface);

        ed1 = findViewById(R.id.ed1);
        ed2 = findViewById(R.id.ed2);
        ed3 = findViewById(R.id.ed3);
        ed4 = findViewById(R.id.ed4);
        ed5 = findViewById(R.id.ed5);
        ed1.setTypeface(typeface1);
        ed2.setTypeface(typeface1);
        ed3.setTypeface(typeface1);
        ed4.setTypeface(typeface1);
        ed5.setTypeface(typeface1);
        // Each hint names the unit of its field and stays until the first valid conversion clears
        // it.
        ed1.setHint(getResources().getString(R.string.coeff_thermal_exp1));
        ed2.setHint(getResources().getString(R.string.coeff_thermal_exp2));
        ed3.setHint(getResources().getString(R.string.coeff_thermal_exp3));
        ed4.setHint(getResources().getString(R.string.coeff_thermal_exp4));
        ed5.setHint(getResources().getString(R.string.coeff_thermal_exp5));
        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed4.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed5.setHintTextColor(getResources().getColor(R.color.secondary_text));

        // Strip grouping separators on focus so the value can be parsed again
        ed1.setOnFocusChangeListener((view, b) -> {
            // Acts only when the field gains focus; on losing focus the text keeps whatever commas
            // it had.
            if (b) {
                if (!TextUtils.isEmpty(ed1.getText().toString())) {
                    // setText notifies the watchers synchronously, so the flag must be true before
                    // the call and false right after. Otherwise later typing would not convert, or
                    // the stripped text would be converted as new input.
                    stripping = true;
                    // Removing commas turns a shown result like "1,250" into "1250", which
                    // Double.parseDouble accepts; with the comma it would throw and editing would
                    // do nothing.
                    ed1.setText(ed1.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }
        });
        ed2.setOnFocusChangeListener((view, b) -> {
            if (b) {
                if (!TextUtils.isEmpty(ed2.getText().toString())) {
                    stripping = true;
                    ed2.setText(ed2.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }
        });
        ed3.setOnFocusChangeListener((view, b) -> {
            if (b) {
                if (!TextUtils.isEmpty(ed3.getText().toString())) {
                    stripping = true;
                    ed3.setText(ed3.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }
        });
        ed4.setOnFocusChangeListener((view, b) -> {
            if (b) {
                if (!TextUtils.isEmpty(ed4.getText().toString())) {
                    stripping = true;
                    ed4.setText(ed4.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }
        });
        ed5.setOnFocusChangeListener((view, b) -> {
            if (b) {
                if (!TextUtils.isEmpty(ed5.getText().toString())) {
                    stripping = true;
                    ed5.setText(ed5.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }
        });

        slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

        // Only onTextChanged does work in this and the other four watchers; the before and after
        // callbacks are empty.
        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher also fires when another field's watcher writes into ed1. ed1 is not
                // focused then, so it returns, and this is what keeps the five watchers from
                // rewriting one another in a loop.
                if (ed1.isFocused() && !stripping) {
                    try {
                        // When the field is emptied, the others show "0". The method returns
                        // before the hints and labels are touched, so the labels keep their last
                        // text. The "0" writes do not cascade because those fields are not
                        // focused.
                        if (TextUtils.isEmpty(ed1.getText().toString())) {
                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");

                            return;
                        }
                        // Partial input such as "." or "-" throws here. The empty catch below then
                        // leaves the other fields showing their previous results.
                        double valIn = Double.parseDouble(ed1.getText().toString());
                        // ed1 and ed5 share factors, as do ed2 and ed3. For example, 10 in ed1
                        // gives 5.556 in ed2 and ed3, 12.5 in ed4 and 10 in ed5.
                        double valOut2 = valIn * 0.5556;
                        double valOut3 = valIn * 0.5556;
                        double valOut4 = valIn * 1.25;
                        double valOut5 = valIn * 1;
                        // ConverterActivity.format keeps three fraction digits, more below 1, and
                        // groups thousands. For example, 0.1 × 0.5556 shows as "0.05556" and
                        // 1000 × 1.25 shows as "1,250" in every locale.
                        ed2.setText(ConverterActivity.format(valOut2));
                        ed3.setText(ConverterActivity.format(valOut3));
                        ed4.setText(ConverterActivity.format(valOut4));
                        ed5.setText(ConverterActivity.format(valOut5));

                        // All five hints are cleared because the labels above now carry the unit
                        // names.
                        ed1.setHint("");
                        ed2.setHint("");
                        ed3.setHint("");
                        ed4.setHint("");
                        ed5.setHint("");

                        // Plays only on the first conversion; later keystrokes skip the animation
                        // until discard sets anim back to false.
                        if (anim == false) {
                            anim = true;
                            tv1.startAnimation(slide_down);
                            tv2.startAnimation(slide_down);
                            tv3.startAnimation(slide_down);
                            tv4.startAnimation(slide_down);
                            tv5.startAnimation(slide_down);

                        }
                        // Labels are set again on every valid keystroke, using the same strings
                        // that served as hints.
                        tv1.setText(getResources().getString(R.string.coeff_thermal_exp1));
                        tv2.setText(getResources().getString(R.string.coeff_thermal_exp2));
                        tv3.setText(getResources().getString(R.string.coeff_thermal_exp3));
                        tv4.setText(getResources().getString(R.string.coeff_thermal_exp4));
                        tv5.setText(getResources().getString(R.string.coeff_thermal_exp5));
                    } catch (NumberFormatException e) {

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ed2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same gate as the ed1 watcher: only typing in ed2 itself converts.
                if (ed2.isFocused() && !stripping) {
                    try {
                        // Emptying ed2 zeroes the other four and skips the label and hint updates.
                        if (TextUtils.isEmpty(ed2.getText().toString())) {
                            ed1.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");
                            return;
                        }

                        double valIn = Double.parseDouble(ed2.getText().toString());
                        // Inverse of the ed1 row: 1.8 = 9 / 5 and 2.25 = 1.25 × 1.8. For
                        // example, 10 here gives 18 in ed1 and ed5, 10 in ed3 and 22.5 in ed4.
                        double valOut1 = valIn * 1.8;
                        // A factor of 1 still goes through format, so the copy in ed3 gets the
                        // same grouping and rounding as the other results.
                        double valOut3 = valIn * 1;
                        double valOut4 = valIn * 2.25;
                        double valOut5 = valIn * 1.8;

                        ed1.setText(ConverterActivity.format(valOut1));
                        ed3.setText(ConverterActivity.format(valOut3));
                        ed4.setText(ConverterActivity.format(valOut4));
                        ed5.setText(ConverterActivity.format(valOut5));
                        ed1.setHint("");
                        ed2.setHint("");
                        ed3.setHint("");
                        ed4.setHint("");
                        ed5.setHint("");

                        if (anim == false) {
                            anim = true;
                            tv1.startAnimation(slide_down);
                            tv2.startAnimation(slide_down);
                            tv3.startAnimation(slide_down);
                            tv4.startAnimation(slide_down);
                            tv5.startAnimation(slide_down);

                        }
                        tv1.setText(getResources().getString(R.string.coeff_thermal_exp1));
                        tv2.setText(getResources().getString(R.string.coeff_thermal_exp2));
                        tv3.setText(getResources().getString(R.string.coeff_thermal_exp3));
                        tv4.setText(getResources().getString(R.string.coeff_thermal_exp4));
                        tv5.setText(getResources().getString(R.string.coeff_thermal_exp5));

                    } catch (NumberFormatException e) {

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ed3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same focus and stripping gate as the other watchers.
                if (ed3.isFocused() && !stripping) {
                    try {
                        if (TextUtils.isEmpty(ed3.getText().toString())) {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");
                            return;
                        }
                        // ed3 uses the same factors as the ed2 row. For example, 4 here gives 7.2
                        // in ed1 and ed5, 4 in ed2 and 9 in ed4.
                        double valIn = Double.parseDouble(ed3.getText().toString());
                        double valOut1 = valIn * 1.8;
                        double valOut2 = valIn * 1;
                        double valOut4 = valIn * 2.25;
                        double valOut5 = valIn * 1.8;
                        ed1.setText(ConverterActivity.format(valOut1));
                        ed2.setText(ConverterActivity.format(valOut2));
                        ed4.setText(ConverterActivity.format(valOut4));
                        ed5.setText(ConverterActivity.format(valOut5));

                        ed1.setHint("");
                        ed2.setHint("");
                        ed3.setHint("");
                        ed4.setHint("");
                        ed5.setHint("");

                        if (anim == false) {
                            anim = true;
                            tv1.startAnimation(slide_down);
                            tv2.startAnimation(slide_down);
                            tv3.startAnimation(slide_down);
                            tv4.startAnimation(slide_down);
                            tv5.startAnimation(slide_down);

                        }
                        tv1.setText(getResources().getString(R.string.coeff_thermal_exp1));
                        tv2.setText(getResources().getString(R.string.coeff_thermal_exp2));
                        tv3.setText(getResources().getString(R.string.coeff_thermal_exp3));
                        tv4.setText(getResources().getString(R.string.coeff_thermal_exp4));
                        tv5.setText(getResources().getString(R.string.coeff_thermal_exp5));
                    } catch (NumberFormatException e) {

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ed4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only typing in ed4 itself converts; the writes from other watchers are ignored
                // here.
                if (ed4.isFocused() && !stripping) {
                    try {
                        // Emptying ed4 zeroes the other four fields and leaves the labels as they
                        // were.
                        if (TextUtils.isEmpty(ed4.getText().toString())) {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                            ed5.setText("0");
                            return;
                        }
                        double valIn = Double.parseDouble(ed4.getText().toString());
                        // 0.80 = 1 / 1.25 and 0.4444 ≈ 0.5556 × 0.80. For example, 10 here gives 8
                        // in ed1 and ed5 and 4.444 in ed2 and ed3.
                        double valOut1 = valIn * 0.80;
                        double valOut2 = valIn * 0.4444;
                        double valOut3 = valIn * 0.4444;
                        double valOut5 = valIn * 0.80;
                        ed1.setText(ConverterActivity.format(valOut1));
                        ed2.setText(ConverterActivity.format(valOut2));
                        ed3.setText(ConverterActivity.format(valOut3));
                        ed5.setText(ConverterActivity.format(valOut5));
                        ed1.setHint("");
                        ed2.setHint("");
                        ed3.setHint("");
                        ed4.setHint("");
                        ed5.setHint("");

                        if (anim == false) {
                            anim = true;
                            tv1.startAnimation(slide_down);
                            tv2.startAnimation(slide_down);
                            tv3.startAnimation(slide_down);
                            tv4.startAnimation(slide_down);
                            tv5.startAnimation(slide_down);

                        }
                        tv1.setText(getResources().getString(R.string.coeff_thermal_exp1));
                        tv2.setText(getResources().getString(R.string.coeff_thermal_exp2));
                        tv3.setText(getResources().getString(R.string.coeff_thermal_exp3));
                        tv4.setText(getResources().getString(R.string.coeff_thermal_exp4));
                        tv5.setText(getResources().getString(R.string.coeff_thermal_exp5));

                    } catch (NumberFormatException e) {

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ed5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same gate: ed5 converts only while it has focus and no comma stripping is
                // running.
                if (ed5.isFocused() && !stripping) {
                    try {
                        if (TextUtils.isEmpty(ed5.getText().toString())) {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                            return;
                        }
                        // ed5 uses the same factors as the ed1 row. For example, 8 here gives 8 in
                        // ed1, 4.4448 in ed2 and ed3 before formatting, and 10 in ed4.
                        double valIn = Double.parseDouble(ed5.getText().toString());
                        double valOut1 = valIn * 1;
                        double valOut2 = valIn * 0.5556;
                        double valOut3 = valIn * 0.5556;
                        double valOut4 = valIn * 1.25;
                        ed1.setText(ConverterActivity.format(valOut1));
                        ed2.setText(ConverterActivity.format(valOut2));
                        ed3.setText(ConverterActivity.format(valOut3));
                        ed4.setText(ConverterActivity.format(valOut4));
                        ed1.setHint("");
                        ed2.setHint("");
                        ed3.setHint("");
                        ed4.setHint("");
                        ed5.setHint("");
                        if (anim == false) {
                            anim = true;
                            tv1.startAnimation(slide_down);
                            tv2.startAnimation(slide_down);
                            tv3.startAnimation(slide_down);
                            tv4.startAnimation(slide_down);
                            tv5.startAnimation(slide_down);

                        }
                        tv1.setText(getResources().getString(R.string.coeff_thermal_exp1));
                        tv2.setText(getResources().getString(R.string.coeff_thermal_exp2));
                        tv3.setText(getResources().getString(R.string.coeff_thermal_exp3));
                        tv4.setText(getResources().getString(R.string.coeff_thermal_exp4));
                        tv5.setText(getResources().getString(R.string.coeff_thermal_exp5));
                    } catch (NumberFormatException e) {

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Returning true makes the inflated discard item show in the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.discard, menu);
        return true;
    }

    /**
     * Handles the discard item and the home arrow; other ids go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        switch (id) {
            case R.id.action_discard:

                // Resetting the flag lets the next conversion play the label slide-in again.
                anim = false;
                // If ed1 was not focused, gaining focus here runs its comma-stripping listener
                // first. Focus on ed1 also matters for the clearing steps further down.
                ed1.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // Flags of 0 hide the keyboard however it was opened.
                imm.hideSoftInputFromWindow(ed1.getWindowToken(), 0);
                // Scrolls to the top first, then aligns the view with the first label.
                sv.fullScroll(ScrollView.FOCUS_UP);
                sv.scrollTo(0, tv1.getTop());

                // Labels are emptied so that the hints restored below are the only unit names
                // shown.
                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                tv4.setText("");
                tv5.setText("");
                // With ed1 focused, emptying it fires ed1's watcher, which writes "0" into ed2 to
                // ed5. The four calls after this one clear those zeros again, so they must stay
                // after this line.
                ed1.setText("");
                ed2.setText("");
                ed3.setText("");
                ed4.setText("");
                ed5.setText("");
                // Hints return because the labels are now empty.
                ed1.setHint(getResources().getString(R.string.coeff_thermal_exp1));
                ed2.setHint(getResources().getString(R.string.coeff_thermal_exp2));
                ed3.setHint(getResources().getString(R.string.coeff_thermal_exp3));
                ed4.setHint(getResources().getString(R.string.coeff_thermal_exp4));
                ed5.setHint(getResources().getString(R.string.coeff_thermal_exp5));

                return true;
            case android.R.id.home:

                // The home arrow goes through onBackPressed, as a back press would.
                onBackPressed();
                return true;
        }

        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

}
