/*
 * Converts one value among five linked input fields, ed1 to ed5, using fixed multiplication
 * factors. onCreate loads the layout, ad banner, toolbar, scroll-driven floating button, typefaces
 * and hints, then gives each field a focus listener and a text watcher. Typing in the focused
 * field parses its text as a double and writes scaled values into the other four fields. The first
 * successful conversion plays a slide-down animation on the labels tv1 to tv5, tracked by anim.
 * Watchers act only for the focused field and only while stripping is false, so the setText calls
 * they make on other fields do not set off further conversions. The discard menu item clears
 * fields and labels, restores the hints and resets anim.
 */
package com.gardavia.unitconverter;

import android.annotation.SuppressLint;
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
 * Holds the views and the two flags that every listener created in onCreate reads and writes, so
 * all conversion state lives in these fields.
 */
public class DebyeHuckel extends AppCompatActivity {


    /**
     * ed1 to ed5 are the linked fields; each is looked up, styled and wired in onCreate, and each
     * watcher writes into the other four.
     */
    EditText ed1, ed2, ed3, ed4, ed5, ed6, ed7, ed8, ed9, ed10, ed11, ed12, ed13, ed14, ed15, ed16, ed17, ed18, ed19, ed20, ed21, ed22, ed23, ed24, ed25, ed26, ed27, ed28, ed29, ed30, ed31, ed32, ed33, ed34, ed35, ed36, ed37, ed38, ed39, ed40, ed41, ed42, ed43, ed44, ed45, ed46, ed47, ed48, ed49, ed50, ed51, ed52, ed53, ed54, ed55, ed56, ed57, ed58, ed59, ed60, ed61, ed62, ed63, ed64, ed65, ed66, ed67, ed68, ed69, ed70, ed71, ed72, ed73, ed74, ed75, ed76, ed77, ed78, ed79, ed80, ed81, ed82, ed83, ed84, ed85, ed86, ed87, ed88, ed89, ed90, ed91, ed92, ed93, ed94, ed95, ed96, ed97, ed98, ed99, ed100, ed101, ed102, ed103, ed104, ed105, ed106, ed107;

    /**
     * ll1 to ll5 are the containers that get the card animation when the screen opens.
     */
    LinearLayout ll1, ll2, ll3, ll4, ll5, ll6, ll7, ll8, ll9, ll10, ll11, ll12, ll13, ll14, ll15, ll16, ll17, ll18, ll19, ll20, ll21, ll22, ll23, ll24, ll25, ll26, ll27, ll28, ll29, ll30, ll31, ll32, ll33, ll34, ll35, ll36, ll37, ll38, ll39, ll40, ll41, ll42, ll43, ll44, ll45, ll46, ll47, ll48, ll49, ll50, ll51, ll52, ll53, ll54, ll55, ll56, ll57, ll58, ll59, ll60, ll61, ll62, ll63, ll64, ll65, ll66, ll67, ll68, ll69, ll70, ll71, ll72, ll73, ll74, ll75, ll76, ll77, ll78, ll79, ll80, ll81, ll82, ll83, ll84, ll85, ll86, ll87, ll88, ll89, ll90, ll91, ll92, ll93, ll94, ll95, ll96, ll97, ll98, ll99, ll100, ll101, ll102, ll103, ll104, ll105, ll106, ll107;

    /**
     * tv1 to tv5 are the labels above the fields; they stay empty until a conversion succeeds and
     * then show the strings that were the hints.
     */
    TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12, tv13, tv14, tv15, tv16, tv17, tv18, tv19, tv20, tv21, tv22, tv23, tv24, tv25, tv26, tv27, tv28, tv29, tv30, tv31, tv32, tv33, tv34, tv35, tv36, tv37, tv38, tv39, tv40, tv41, tv42, tv43, tv44, tv45, tv46, tv47, tv48, tv49, tv50, tv51, tv52, tv53, tv54, tv55, tv56, tv57, tv58, tv59, tv60, tv61, tv62, tv63, tv64, tv65, tv66, tv67, tv68, tv69, tv70, tv71, tv72, tv73, tv74, tv75, tv76, tv77, tv78, tv79, tv80, tv81, tv82, tv83, tv84, tv85, tv86, tv87, tv88, tv89, tv90, tv91, tv92, tv93, tv94, tv95, tv96, tv97, tv98, tv99, tv100, tv101, tv102, tv103, tv104, tv105, tv106, tv107;

    /**
     * Loaded once in onCreate and shared by all five watchers, so a single instance animates all
     * five labels at once.
     */
    Animation slide_down;
    /**
     * False until the first conversion from any field, so the labels slide down only once. Discard
     * sets it back to false so the next entry animates again. It starts as false, so the boxed
     * value is never null when it is unboxed.
     */
    Boolean anim = false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;
    /**
     * Read by the scroll listener to decide when the floating button is shown or hidden.
     */
    ScrollView sv;
    FloatingActionButton actionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each id looked up below must exist in this layout; findViewById would otherwise return
        // null, and the calls that follow would throw.
        setContentView(R.layout.n_005);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // One Animation instance is started on all five containers, so they run in step.
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.card_animation);

        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll4 = findViewById(R.id.ll4);
        ll5 = findViewById(R.id.ll5);

        ll1.startAnimation(myAnim);
        ll2.startAnimation(myAnim);
        ll3.startAnimation(myAnim);
        ll4.startAnimation(myAnim);
        ll5.startAnimation(myAnim);

        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // requireNonNull throws if no action bar is present; setSupportActionBar has just
        // installed one, and the next two calls rely on it.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Tells the window to keep the soft keyboard hidden before closing, so it is not left open
        // while the screen goes away.
        toolbar.setNavigationOnClickListener(v -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });

        actionButton = findViewById(R.id.action_button);

        sv = findViewById(R.id.scroll);
        // At the bottom, the button fades out and hides; at the top, it fades in and shows; in
        // between, it keeps its last state. If the content fits without scrolling, both checks
        // pass in the same callback, so the button is hidden and then shown again.
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (!sv.canScrollVertically(1)) {
                Animation fadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_out);
                actionButton.startAnimation(fadeOut);
                actionButton.hide();
            }
            if (!sv.canScrollVertically(-1)) {
                Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_in);
                actionButton.startAnimation(fadeIn);
                actionButton.show();
            }
        });

        // Opens the CalculatorAcc screen on top of this one; this activity is not finished.
        actionButton.setOnClickListener(v -> {
            Intent i = new Intent(this, CalculatorAcc.class);
            startActivity(i);
        });

        // Both typefaces are read from the same asset file, each by its own createFromAsset call.
        Typeface labelTypeface = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        Typeface inputTypeface = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5 = findViewById(R.id.tv5);

        tv1.setTypeface(labelTypeface);
        tv2.setTypeface(labelTypeface);
        tv3.setTypeface(labelTypeface);
        tv4.setTypeface(labelTypeface);
        tv5.setTypeface(labelTypeface);

        ed1 = findViewById(R.id.ed1);
        ed2 = findViewById(R.id.ed2);
        ed3 = findViewById(R.id.ed3);
        ed4 = findViewById(R.id.ed4);
        ed5 = findViewById(R.id.ed5);

        ed1.setTypeface(inputTypeface);
        ed2.setTypeface(inputTypeface);
        ed3.setTypeface(inputTypeface);
        ed4.setTypeface(inputTypeface);
        ed5.setTypeface(inputTypeface);

        // The hints carry the same strings that the watchers later write into the labels, so the
        // text moves from inside the field to the label above once a value is entered.
        ed1.setHint(getResources().getString(R.string.debye_huckel1));
        ed2.setHint(getResources().getString(R.string.debye_huckel2));
        ed3.setHint(getResources().getString(R.string.debye_huckel3));
        ed4.setHint(getResources().getString(R.string.debye_huckel4));
        ed5.setHint(getResources().getString(R.string.debye_huckel5));
        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed4.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed5.setHintTextColor(getResources().getColor(R.color.secondary_text));

        // On focus, commas are stripped from the field's text. ConverterActivity.format adds
        // them as grouping separators, for example "20,000", and
        // Double.parseDouble cannot read those. The field is already focused, so stripping is set
        // while this setText runs, and the field's watcher leaves the other fields as they are.
        ed1.setOnFocusChangeListener((v, hasFocus) -> {
            // Only gaining focus is handled. When focus leaves, the text keeps whatever the user
            // typed, with no commas added back.
            if (hasFocus) {
                if (!TextUtils.isEmpty(ed1.getText().toString())) {
                    stripping = true;
                    ed1.setText(ed1.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }

        });

        // Works the same as ed1's listener. The flag is cleared as soon as setText returns, so the
        // next character the user types converts normally.
        ed2.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (!TextUtils.isEmpty(ed2.getText().toString())) {
                    stripping = true;
                    ed2.setText(ed2.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }

        });

        ed3.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (!TextUtils.isEmpty(ed3.getText().toString())) {
                    stripping = true;
                    ed3.setText(ed3.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }

        });

        ed4.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (!TextUtils.isEmpty(ed4.getText().toString())) {
                    stripping = true;
                    ed4.setText(ed4.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }

        });

        ed5.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (!TextUtils.isEmpty(ed5.getText().toString())) {
                    stripping = true;
                    ed5.setText(ed5.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }

        });

        // Must be loaded here, before any watcher can run, because every watcher passes it to
        // startAnimation.
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

        // onTextChanged does all the work and runs after every edit of ed1, including edits made
        // by setText; afterTextChanged and beforeTextChanged are required by the interface and do
        // nothing.
        ed1.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // When another watcher writes into ed1, ed1 is not focused, so this check stops
                // the write from converting back and looping between fields.
                if (ed1.isFocused() && !stripping) {
                    try {

                        // Clearing the field puts "0" into the other four. Labels, hints and anim
                        // are left as they are, so the labels stay visible.
                        if (TextUtils.isEmpty(ed1.getText().toString())) {
                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");
                        } else {
                            // Partial input such as "-" or "." makes parseDouble throw
                            // NumberFormatException, which the catch below swallows. The other
                            // fields then keep their last values until the text parses, for
                            // example once it reads "-2".
                            double convert = Double.parseDouble(ed1.getText().toString());
                            // Conversions from ed1 go through fixed factors. For example, entering
                            // 2 gives ed2 and ed4 "20,000", ed3 "20" and ed5 "29.696", in any
                            // locale.
                            ed2.setText(ConverterActivity.format(convert * 10000));
                            ed3.setText(ConverterActivity.format(convert * 10));
                            ed4.setText(ConverterActivity.format(convert * 10000));
                            ed5.setText(ConverterActivity.format(convert * 14.848));
                            // Hints are cleared on all five fields because the labels now show the
                            // same text.
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            ed5.setHint("");

                            // Only the first conversion after the screen opens or after discard
                            // starts the animation; later keystrokes skip it.
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                                tv5.startAnimation(slide_down);
                            }

                            // Runs on every successful keystroke and rewrites the same strings, so
                            // the labels keep their text after the first conversion.
                            tv1.setText(getResources().getString(R.string.debye_huckel1));
                            tv2.setText(getResources().getString(R.string.debye_huckel2));
                            tv3.setText(getResources().getString(R.string.debye_huckel3));
                            tv4.setText(getResources().getString(R.string.debye_huckel4));
                            tv5.setText(getResources().getString(R.string.debye_huckel5));


                        }

                    } catch (NumberFormatException ignored) {

                    }
                }
            }
        });

        // Mirrors the ed1 watcher, with factors that invert ed1's: ed1 is ed2 × 0.0001 because ed2
        // is ed1 × 10000.
        ed2.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (ed2.isFocused() && !stripping) {
                    try {

                        if (TextUtils.isEmpty(ed2.getText().toString())) {
                            ed1.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");
                        } else {
                            double convert = Double.parseDouble(ed2.getText().toString());
                            // ConverterActivity.format keeps more fraction digits below 1. So
                            // entering 1 here displays ed1 as "0.0001" and ed5 as "0.001485".
                            ed1.setText(ConverterActivity.format(convert * 0.0001));
                            ed3.setText(ConverterActivity.format(convert * 0.001));
                            // A factor of 1 makes ed4 equal ed2; from ed1, both come out as ed1 ×
                            // 10000.
                            ed4.setText(ConverterActivity.format(convert * 1));
                            ed5.setText(ConverterActivity.format(convert * 0.0014848));
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            ed5.setHint("");

                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                                tv5.startAnimation(slide_down);
                            }

                            tv1.setText(getResources().getString(R.string.debye_huckel1));
                            tv2.setText(getResources().getString(R.string.debye_huckel2));
                            tv3.setText(getResources().getString(R.string.debye_huckel3));
                            tv4.setText(getResources().getString(R.string.debye_huckel4));
                            tv5.setText(getResources().getString(R.string.debye_huckel5));


                        }

                    } catch (NumberFormatException ignored) {

                    }
                }
            }
        });

        // Mirrors the other watchers for ed3. Entering 5 gives ed1 0.5, ed2 and ed4 5000, and ed5
        // 7.424 (5 × 1.4848) before formatting.
        ed3.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The same guard as in the other watchers: written values reach ed3 only while
                // another field is focused, so they are not converted back.
                if (ed3.isFocused() && !stripping) {
                    try {

                        if (TextUtils.isEmpty(ed3.getText().toString())) {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");
                        } else {
                            double convert = Double.parseDouble(ed3.getText().toString());
                            ed1.setText(ConverterActivity.format(convert * 0.100));
                            ed2.setText(ConverterActivity.format(convert * 1000));
                            ed4.setText(ConverterActivity.format(convert * 1000));
                            ed5.setText(ConverterActivity.format(convert * 1.4848));
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            ed5.setHint("");

                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                                tv5.startAnimation(slide_down);
                            }

                            tv1.setText(getResources().getString(R.string.debye_huckel1));
                            tv2.setText(getResources().getString(R.string.debye_huckel2));
                            tv3.setText(getResources().getString(R.string.debye_huckel3));
                            tv4.setText(getResources().getString(R.string.debye_huckel4));
                            tv5.setText(getResources().getString(R.string.debye_huckel5));


                        }

                    } catch (NumberFormatException ignored) {

                    }
                }
            }
        });

        // Uses the same factors as the ed2 watcher, with ed2 copied from ed4 at factor 1. Entering
        // 10000 gives ed1 1, ed2 10000, ed3 10 and ed5 14.848.
        ed4.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (ed4.isFocused() && !stripping) {
                    try {

                        // As in the other watchers, an empty field writes "0" into the rest and
                        // leaves labels and hints unchanged.
                        if (TextUtils.isEmpty(ed4.getText().toString())) {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                            ed5.setText("0");

                        } else {
                            double convert = Double.parseDouble(ed4.getText().toString());
                            ed1.setText(ConverterActivity.format(convert * 0.0001));
                            ed2.setText(ConverterActivity.format(convert * 1));
                            ed3.setText(ConverterActivity.format(convert * 0.001));
                            ed5.setText(ConverterActivity.format(convert * 0.0014848));
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            ed5.setHint("");

                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                                tv5.startAnimation(slide_down);
                            }

                            tv1.setText(getResources().getString(R.string.debye_huckel1));
                            tv2.setText(getResources().getString(R.string.debye_huckel2));
                            tv3.setText(getResources().getString(R.string.debye_huckel3));
                            tv4.setText(getResources().getString(R.string.debye_huckel4));
                            tv5.setText(getResources().getString(R.string.debye_huckel5));


                        }
                    } catch (NumberFormatException ignored) {

                    }
                }
            }
        });

        // Converts from ed5 with factors near the inverses of 14.848 and 1.4848. Entering 10 gives
        // ed1 0.673, ed2 and ed4 6734.927, and ed3 6.735 before formatting.
        ed5.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // While discard runs, ed1 holds focus, so this watcher does not fire when discard
                // clears ed5.
                if (ed5.isFocused() && !stripping) {
                    try {

                        if (TextUtils.isEmpty(ed5.getText().toString())) {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                        } else {
                            double convert = Double.parseDouble(ed5.getText().toString());
                            // These factors are rounded, so going from ed5 back to the other
                            // fields is not an exact inverse. For example, ed1 = 1 gives ed5 =
                            // 14.848, and typing 14.848 into ed5 gives ed1 = 0.9993, as 14.848 ×
                            // 0.0673 = 0.99927.
                            ed1.setText(ConverterActivity.format(convert * 0.0673));
                            ed2.setText(ConverterActivity.format(convert * 673.4927));
                            ed3.setText(ConverterActivity.format(convert * 0.6735));
                            ed4.setText(ConverterActivity.format(convert * 673.4927));
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            ed5.setHint("");

                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                                tv5.startAnimation(slide_down);
                            }

                            tv1.setText(getResources().getString(R.string.debye_huckel1));
                            tv2.setText(getResources().getString(R.string.debye_huckel2));
                            tv3.setText(getResources().getString(R.string.debye_huckel3));
                            tv4.setText(getResources().getString(R.string.debye_huckel4));
                            tv5.setText(getResources().getString(R.string.debye_huckel5));


                        }
                    } catch (NumberFormatException ignored) {

                    }
                }
            }
        });
    }

    /**
     * Inflates the discard menu; returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.discard, menu);

        return true;
    }

    /**
     * The lint rule objects to switching on resource ids, which are not compile-time constants in
     * every module; the suppression allows the switch below.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The toolbar's up button goes through normal back handling and closes this screen.
            case android.R.id.home:
                onBackPressed();
                return true;
            // Resets the screen to its first state. Setting anim to false lets the label animation
            // play again on the next entry.
            case R.id.action_discard:
                anim = false;
                // Focusing ed1 first means its focus listener may strip commas, and clearing ed1
                // below runs ed1's watcher with focus.
                ed1.requestFocus();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(ed1.getWindowToken(), 0);
                // fullScroll moves to the top, and scrollTo then places tv1's top edge at the top
                // of the visible area.
                sv.fullScroll(ScrollView.FOCUS_UP);
                sv.scrollTo(0, tv1.getTop());
                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                tv4.setText("");
                tv5.setText("");
                // ed1 must be cleared before the others. Its watcher, run with focus, sees empty
                // text and writes "0" into ed2 to ed5; the four clears that follow empty them
                // again. Clearing ed1 last would leave the others showing "0".
                ed1.setText("");
                ed2.setText("");
                ed3.setText("");
                ed4.setText("");
                ed5.setText("");
                // The hints come back because the labels were cleared above; without them the
                // empty fields would show no text at all.
                ed1.setHint(getResources().getString(R.string.debye_huckel1));
                ed2.setHint(getResources().getString(R.string.debye_huckel2));
                ed3.setHint(getResources().getString(R.string.debye_huckel3));
                ed4.setHint(getResources().getString(R.string.debye_huckel4));
                ed5.setHint(getResources().getString(R.string.debye_huckel5));
                return true;
        }
        // Any other item goes to the default handling of the superclass.
        return super.onOptionsItemSelected(item);
    }
}
