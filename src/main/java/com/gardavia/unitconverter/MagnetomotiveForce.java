/*
 * Runs a magnetomotive force converter screen with five linked number fields, each paired with a
 * label (tv) and an animated row (ll). Typing in the focused field converts its value into the
 * other four through fixed multipliers. The watchers only act while their own field has focus,
 * which stops the programmatic updates from feeding back. Two shared flags coordinate the
 * listeners: anim limits the label slide-down to the first conversion, and stripping silences a
 * watcher while its focus listener rewrites the field. The discard menu action clears everything
 * and re-arms the animation, and the floating button fades with the scroll position and opens
 * CalculatorAcc.
 */
package com.gardavia.unitconverter;

import android.app.Activity;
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
 * Keeps all state in fields that the lambdas and anonymous watchers in onCreate share, so every
 * listener reads and writes the same flags and views.
 */
public class MagnetomotiveForce extends AppCompatActivity {
    /**
     * The five unit inputs, index-matched to tv1..tv5 and ll1..ll5; ed1 is the unit the other
     * multipliers are built around.
     */
    EditText ed1, ed2, ed3, ed4, ed5;
    TextView tv1, tv2, tv3, tv4, tv5;
    /**
     * Loaded once in onCreate and started on all five labels together, so they slide in as a
     * group.
     */
    Animation slide_down;
    /**
     * Boxed Boolean that is auto-unboxed in the checks; set true by the first successful
     * conversion and reset to false only by the discard action.
     */
    Boolean anim = false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;

    /**
     * Hidden when the scroll view reaches the bottom and shown again at the top.
     */
    FloatingActionButton actionButton;
    ScrollView sv;

    /**
     * Row containers that get the entry animation once, when the screen is created.
     */
    LinearLayout ll1, ll2, ll3, ll4, ll5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_005);

        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        // A single Animation instance is started on all five rows, so they share one timeline and
        // animate in step.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.card_animation);

        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll4 = findViewById(R.id.ll4);
        ll5 = findViewById(R.id.ll5);

        ll1.startAnimation(animation);
        ll2.startAnimation(animation);
        ll3.startAnimation(animation);
        ll4.startAnimation(animation);
        ll5.startAnimation(animation);

        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // requireNonNull makes a missing action bar fail here with an exception, not at the later
        // getSupportActionBar calls.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationOnClickListener(view -> {
            // Hides the soft keyboard before finishing, so it does not stay open over the previous
            // screen.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });
        actionButton = findViewById(R.id.action_button);

        sv = findViewById(R.id.scroll);

        // Runs on every scroll change. At the bottom (cannot scroll down) the button fades out; at
        // the top (cannot scroll up) it fades in. If the content is shorter than the view, both
        // checks are true: the button is hidden and then shown, and it ends up visible.
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (!sv.canScrollVertically(1)) {
                Animation hide = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_out);
                actionButton.startAnimation(hide);
                actionButton.hide();
            }
            if (!sv.canScrollVertically(-1)) {
                Animation show = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_in);
                actionButton.startAnimation(show);
                actionButton.show();
            }
        });

        // The button only navigates and passes no values to CalculatorAcc.
        actionButton.setOnClickListener(view -> startActivity(new Intent(MagnetomotiveForce.this, CalculatorAcc.class)));

        // Labels use font and inputs use font3; both are loaded from the same asset path.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        Typeface font3 = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5 = findViewById(R.id.tv5);

        tv1.setTypeface(font);
        tv2.setTypeface(font);
        tv3.setTypeface(font);
        tv4.setTypeface(font);
        tv5.setTypeface(font);

        ed1 = findViewById(R.id.ed1);
        ed2 = findViewById(R.id.ed2);
        ed3 = findViewById(R.id.ed3);
        ed4 = findViewById(R.id.ed4);
        ed5 = findViewById(R.id.ed5);

        ed1.setTypeface(font3);
        ed2.setTypeface(font3);
        ed3.setTypeface(font3);
        ed4.setTypeface(font3);
        ed5.setTypeface(font3);

        // Before the first conversion the unit names appear as hints inside the fields. After a
        // conversion they move to the labels above, and the discard action puts them back.
        ed1.setHint(getResources().getString(R.string.magnetomotive_force1));
        ed2.setHint(getResources().getString(R.string.magnetomotive_force2));
        ed3.setHint(getResources().getString(R.string.magnetomotive_force3));
        ed4.setHint(getResources().getString(R.string.magnetomotive_force4));
        ed5.setHint(getResources().getString(R.string.magnetomotive_force5));

        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed4.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed5.setHintTextColor(getResources().getColor(R.color.secondary_text));

        // Output fields are filled by ConverterActivity.format, which can add grouping commas, and
        // Double.parseDouble rejects text like "1,000". Stripping commas when a field gains focus
        // lets the user edit a shown result as a number. Because the field is focused by then,
        // stripping is set while this setText runs, so its own watcher leaves the other fields
        // as they are.
        ed1.setOnFocusChangeListener((view, b) -> {

            // b is the new focus state, so nothing happens when the field loses focus. An empty
            // field is skipped, which avoids a setText that would do nothing. For example, "2,000"
            // becomes "2000" on focus.
            if (b) {
                if (!TextUtils.isEmpty(ed1.getText().toString())) {
                    stripping = true;
                    ed1.setText(ed1.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }

        });

        // Same comma stripping as ed1, applied to ed2.
        ed2.setOnFocusChangeListener((view, b) -> {

            if (b) {
                if (!TextUtils.isEmpty(ed2.getText().toString())) {
                    stripping = true;
                    ed2.setText(ed2.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }

        });

        // Same comma stripping as ed1, applied to ed3.
        ed3.setOnFocusChangeListener((view, b) -> {

            if (b) {
                if (!TextUtils.isEmpty(ed3.getText().toString())) {
                    stripping = true;
                    ed3.setText(ed3.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }

        });

        // Same comma stripping as ed1, applied to ed4.
        ed4.setOnFocusChangeListener((view, b) -> {

            if (b) {
                if (!TextUtils.isEmpty(ed4.getText().toString())) {
                    stripping = true;
                    ed4.setText(ed4.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }

        });

        // Same comma stripping as ed1, applied to ed5.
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

        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The setText calls below fire the other fields' watchers too. Those fields are
                // not focused, so their watchers return at once. Without the isFocused check, each
                // update would convert back into this field and cascade.
                if (ed1.isFocused() && !stripping) {
                    try {

                        // Clearing the field shows "0" in the other four and returns before the
                        // hint, animation and label steps. The labels keep whatever they showed
                        // before.
                        if (TextUtils.isEmpty(ed1.getText().toString())) {
                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");
                            return;
                        }

                        // Partial input such as "-", "." or "1e" makes parseDouble throw. The
                        // catch below then leaves the other fields showing the last good
                        // conversion.
                        double val = Double.parseDouble(ed1.getText().toString());

                        // ed1 is the reference unit: ed2 = ed1 × 0.001, ed3 = ed1 × 1000, ed4 =
                        // ed1 × 0.1, ed5 = ed1 × 1.256637062. The other watchers use the same
                        // ratios from their own side. For example, ed1 = 2 gives ed2 0.002, ed3
                        // 2,000, ed4 0.2 and ed5 ≈ 2.513. ConverterActivity.format keeps three
                        // fraction digits, more below 1, and groups thousands with commas.
                        ed2.setText(ConverterActivity.format(val * 0.001));
                        ed3.setText(ConverterActivity.format(val * 1000));
                        ed4.setText(ConverterActivity.format(val * 0.1));
                        ed5.setText(ConverterActivity.format(val * 1.256637062));

                        // All hints are cleared, including ed1's, because the labels set below now
                        // name each unit.
                        ed1.setHint("");
                        ed2.setHint("");
                        ed3.setHint("");
                        ed4.setHint("");
                        ed5.setHint("");

                        // The slide-down runs only on the first successful conversion after
                        // creation or discard; later keystrokes skip it.
                        if (!anim) {
                            anim = true;

                            tv1.startAnimation(slide_down);
                            tv2.startAnimation(slide_down);
                            tv3.startAnimation(slide_down);
                            tv4.startAnimation(slide_down);
                            tv5.startAnimation(slide_down);

                        }

                        // Labels are set again on every successful keystroke, using the same
                        // strings as the hints.
                        tv1.setText(getResources().getString(R.string.magnetomotive_force1));
                        tv2.setText(getResources().getString(R.string.magnetomotive_force2));
                        tv3.setText(getResources().getString(R.string.magnetomotive_force3));
                        tv4.setText(getResources().getString(R.string.magnetomotive_force4));
                        tv5.setText(getResources().getString(R.string.magnetomotive_force5));

                    } catch (NumberFormatException ignored) {

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The multipliers are the inverses of ed1's, with ed2 as the source. For example, ed2 =
        // 0.5 gives ed1 500, ed3 500,000, ed4 50 and ed5 ≈ 628.32 (0.5 × 1256.637062).
        ed2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same focus and stripping guard as ed1, so only typing into ed2 drives this
                // conversion.
                if (ed2.isFocused() && !stripping) {
                    try {

                        // An empty ed2 zeroes ed1, ed3, ed4 and ed5 and skips the remaining steps.
                        if (TextUtils.isEmpty(ed2.getText().toString())) {
                            ed1.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");
                            return;
                        }

                        double val = Double.parseDouble(ed2.getText().toString());

                        ed1.setText(ConverterActivity.format(val * 1000));
                        ed3.setText(ConverterActivity.format(val * 1000000));
                        ed4.setText(ConverterActivity.format(val * 100));
                        ed5.setText(ConverterActivity.format(val * 1256.637062));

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

                        tv1.setText(getResources().getString(R.string.magnetomotive_force1));
                        tv2.setText(getResources().getString(R.string.magnetomotive_force2));
                        tv3.setText(getResources().getString(R.string.magnetomotive_force3));
                        tv4.setText(getResources().getString(R.string.magnetomotive_force4));
                        tv5.setText(getResources().getString(R.string.magnetomotive_force5));

                    } catch (NumberFormatException ignored) {

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Converts from ed3, the smallest unit here: 1 ed3 is 0.001 ed1. For example, ed3 = 5000
        // gives ed1 5, ed2 0.005, ed4 0.5 and ed5 ≈ 6.283 (5000 × 0.001256637).
        ed3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same guard as the other watchers: the field must be focused and not being
                // comma-stripped.
                if (ed3.isFocused() && !stripping) {
                    try {

                        // An empty ed3 zeroes the other four fields and returns early.
                        if (TextUtils.isEmpty(ed3.getText().toString())) {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");
                            return;
                        }

                        double val = Double.parseDouble(ed3.getText().toString());

                        ed1.setText(ConverterActivity.format(val * 0.001));
                        // With more fraction digits below 1, ed3 = 1 shows ed2 as 0.000001 and ed1
                        // as 0.001, so small ed3 values keep their precision in the other fields.
                        ed2.setText(ConverterActivity.format(val * 0.000001));
                        ed4.setText(ConverterActivity.format(val * 0.0001));
                        ed5.setText(ConverterActivity.format(val * 0.001256637));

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

                        tv1.setText(getResources().getString(R.string.magnetomotive_force1));
                        tv2.setText(getResources().getString(R.string.magnetomotive_force2));
                        tv3.setText(getResources().getString(R.string.magnetomotive_force3));
                        tv4.setText(getResources().getString(R.string.magnetomotive_force4));
                        tv5.setText(getResources().getString(R.string.magnetomotive_force5));

                    } catch (NumberFormatException ignored) {

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Converts from ed4, which is 10 ed1. For example, ed4 = 3 gives ed1 30, ed2 0.03, ed3
        // 30,000 and ed5 ≈ 37.699 (3 × 12.56637062).
        ed4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same guard as the other watchers: the field must be focused and not being
                // comma-stripped.
                if (ed4.isFocused() && !stripping) {
                    try {

                        // An empty ed4 zeroes the other four fields and returns early.
                        if (TextUtils.isEmpty(ed4.getText().toString())) {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                            ed5.setText("0");
                            return;
                        }

                        double val = Double.parseDouble(ed4.getText().toString());

                        ed1.setText(ConverterActivity.format(val * 10));
                        ed2.setText(ConverterActivity.format(val * 0.01));
                        ed3.setText(ConverterActivity.format(val * 10000));
                        ed5.setText(ConverterActivity.format(val * 12.56637062));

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

                        tv1.setText(getResources().getString(R.string.magnetomotive_force1));
                        tv2.setText(getResources().getString(R.string.magnetomotive_force2));
                        tv3.setText(getResources().getString(R.string.magnetomotive_force3));
                        tv4.setText(getResources().getString(R.string.magnetomotive_force4));
                        tv5.setText(getResources().getString(R.string.magnetomotive_force5));

                    } catch (NumberFormatException ignored) {

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each ed5 multiplier is roughly the reciprocal of the factor that produces ed5 from that
        // unit, e.g. 1.256637062 × 0.795774715 ≈ 1. For example, ed5 = 10 gives ed1 ≈ 7.958, ed2 ≈
        // 0.00796, ed3 ≈ 7,957.747 and ed4 ≈ 0.796 before formatting.
        ed5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same guard as the other watchers: the field must be focused and not being
                // comma-stripped.
                if (ed5.isFocused() && !stripping) {
                    try {

                        // An empty ed5 zeroes ed1 to ed4 and returns early.
                        if (TextUtils.isEmpty(ed5.getText().toString())) {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                            return;
                        }

                        double val = Double.parseDouble(ed5.getText().toString());

                        ed1.setText(ConverterActivity.format(val * 0.795774715));
                        ed2.setText(ConverterActivity.format(val * 0.000795775));
                        ed3.setText(ConverterActivity.format(val * 795.774715102));
                        ed4.setText(ConverterActivity.format(val * 0.079577472));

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

                        tv1.setText(getResources().getString(R.string.magnetomotive_force1));
                        tv2.setText(getResources().getString(R.string.magnetomotive_force2));
                        tv3.setText(getResources().getString(R.string.magnetomotive_force3));
                        tv4.setText(getResources().getString(R.string.magnetomotive_force4));
                        tv5.setText(getResources().getString(R.string.magnetomotive_force5));

                    } catch (NumberFormatException ignored) {

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Inflates the menu that holds the discard action handled below; returning true makes the menu
     * show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.discard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home item acts like the back button. Discard resets the screen to its state after
        // creation. Any other item is passed to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_discard:
                // Re-arms the label slide-down for the next conversion.
                anim = false;

                // Focus moves to ed1 first. If ed1 still holds text, its focus listener strips the
                // commas without converting, because stripping is set during that setText.
                ed1.requestFocus();

                // Hides the keyboard that the focus request could otherwise leave open.
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ed1.getWindowToken(), 0);

                // fullScroll jumps to the top, and scrollTo then aligns the view with the first
                // label.
                sv.fullScroll(ScrollView.FOCUS_UP);
                sv.scrollTo(0, tv1.getTop());

                // Labels are emptied because the unit names go back into the hints below.
                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                tv4.setText("");
                tv5.setText("");

                // The order matters. ed1 is focused, so clearing it fires ed1's watcher, whose
                // empty-input branch writes "0" into ed2 to ed5. The next four lines then empty
                // those fields, and their watchers stay idle because those fields are not focused.
                // If ed1 were cleared last, the other four would end up showing "0".
                ed1.setText("");
                ed2.setText("");
                ed3.setText("");
                ed4.setText("");
                ed5.setText("");

                // Restores the unit-name hints that the first conversion cleared, since the labels
                // above are now empty.
                ed1.setHint(getResources().getString(R.string.magnetomotive_force1));
                ed2.setHint(getResources().getString(R.string.magnetomotive_force2));
                ed3.setHint(getResources().getString(R.string.magnetomotive_force3));
                ed4.setHint(getResources().getString(R.string.magnetomotive_force4));
                ed5.setHint(getResources().getString(R.string.magnetomotive_force5));

                return true;
            // Any item not handled here goes to the superclass.
            default:
                return super.onOptionsItemSelected(item);
        }

    }

}
