/*
 * An activity that converts one amount of substance among five linked fields. Typing in any
 * EditText recomputes the other four from fixed factors and writes them through
 * ConverterActivity.format. Each field's TextWatcher acts only while its own field has focus, so
 * the setText calls it makes on the other fields fire their watchers without cascading. Focus
 * listeners strip grouping commas from a field's shown value when it gains focus, and the shared
 * stripping flag keeps that rewrite from triggering another conversion. The first valid entry
 * slides the labels in once, guarded by anim, and the discard menu item clears everything.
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
 * All state lives in the fields below and is written only from the listeners set up in onCreate
 * and from onOptionsItemSelected.
 */
public class Substance extends AppCompatActivity {

    /**
     * Read by the scroll listener to decide the floating button's visibility, and scrolled back to
     * the top by the discard action.
     */
    ScrollView sv;
    /**
     * Going by the factors each watcher applies, ed2 and ed3 are always written with equal values,
     * ed1 holds 1000 times that value and ed4 a thousandth of it.
     */
    EditText ed1,ed2,ed3,ed4,ed5;
    /**
     * Filled with the unit strings on each valid conversion and emptied by discard.
     */
    TextView tv1,tv2,tv3,tv4,tv5;
    LinearLayout ll1,ll2,ll3,ll4,ll5;
    /**
     * One Animation instance started on all five labels; it is loaded in onCreate before any
     * watcher is registered.
     */
    Animation slide_down;
    /**
     * Set once the labels have slid in, so later conversions only update their text; discard
     * resets it so the next entry animates again.
     */
    Boolean anim = false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;
    /**
     * Shown and hidden by the scroll listener.
     */
    FloatingActionButton actionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before every findViewById below, which looks views up in this layout.
        setContentView(R.layout.n_005);

        // Requests a banner ad with no extra parameters; nothing below waits on the load.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The same Animation object is started on all five card layouts, so they animate together.
        Animation card_anim = AnimationUtils.loadAnimation(this,R.anim.card_animation);
        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll4 = findViewById(R.id.ll4);
        ll5 = findViewById(R.id.ll5);
        ll1.startAnimation(card_anim);
        ll2.startAnimation(card_anim);
        ll3.startAnimation(card_anim);
        ll4.startAnimation(card_anim);
        ll5.startAnimation(card_anim);

        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        // requireNonNull throws at once if setSupportActionBar left no action bar; the two calls
        // after it reuse the same bar unchecked.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // Asks for the soft keyboard to be hidden before closing the activity.
        toolbar.setNavigationOnClickListener(v -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });

        actionButton = findViewById(R.id.action_button);
        sv = findViewById(R.id.scroll);

        // canScrollVertically(1) being false means the bottom is reached, so the button fades out;
        // canScrollVertically(-1) being false means the top, so it fades back in. If both are
        // false in one call, hide runs before show and the button ends up shown.
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (!sv.canScrollVertically(1)) {
                Animation exit_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_out);
                actionButton.startAnimation(exit_anim);
                actionButton.hide();
            }
            if (!sv.canScrollVertically(-1)) {
                Animation enter_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_in);
                actionButton.startAnimation(enter_anim);
                actionButton.show();
            }
        });

        // Does not call finish, so this activity and its entered values stay on the back stack
        // under CalculatorAcc.
        actionButton.setOnClickListener(view -> {
            startActivity(new Intent(Substance.this,CalculatorAcc.class));
        });

        // Labels and inputs use the same font asset; each createFromAsset call builds its own
        // Typeface object.
        Typeface labelTypeface = Typeface.createFromAsset(getAssets(),"fonts/regular.ttf");
        Typeface inputTypeface = Typeface.createFromAsset(getAssets(),"fonts/regular.ttf");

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

        // Before any conversion each field shows its unit string as a hint; a valid entry moves
        // that text into the TextView labels, and discard puts it back.
        ed1.setHint(getResources().getString(R.string.amt_subs1));
        ed2.setHint(getResources().getString(R.string.amt_subs2));
        ed3.setHint(getResources().getString(R.string.amt_subs3));
        ed4.setHint(getResources().getString(R.string.amt_subs4));
        ed5.setHint(getResources().getString(R.string.amt_subs5));

        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed4.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed5.setHintTextColor(getResources().getColor(R.color.secondary_text));

        // Runs on both gaining and losing focus but acts only on gaining it with text present.
        // Shown values can carry grouping commas from format, and Double.parseDouble rejects them,
        // so an edit with the commas left in would throw and skip the update. Example: "1,000"
        // becomes "1000", which parses.
        ed1.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(ed1.getText().toString())) {
                // get text
                String str = ed1.getText().toString();
                // removing commas from the text
                str = str.replace(",", "");
                // The field already has focus here, so stripping is set while this setText fires
                // its own watcher, which then leaves the other four fields as they are.
                stripping = true;
                ed1.setText(str);
                stripping = false;
            }
        });

        // Same comma strip for ed2, under the same stripping guard.
        ed2.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(ed2.getText().toString())) {
                // get text
                String str = ed2.getText().toString();
                // removing commas from the text
                str = str.replace(",", "");
                stripping = true;
                ed2.setText(str);
                stripping = false;
            }
        });

        ed3.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(ed3.getText().toString())) {
                // get text
                String str = ed3.getText().toString();
                // removing commas from the text
                str = str.replace(",", "");
                stripping = true;
                ed3.setText(str);
                stripping = false;
            }
        });

        ed4.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(ed4.getText().toString())) {
                // get text
                String str = ed4.getText().toString();
                // removing commas from the text
                str = str.replace(",", "");
                stripping = true;
                ed4.setText(str);
                stripping = false;
            }
        });

        ed5.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(ed5.getText().toString())) {
                // get text
                String str = ed5.getText().toString();
                // removing commas from the text
                str = str.replace(",", "");
                stripping = true;
                ed5.setText(str);
                stripping = false;
            }
        });

        // Loaded before any watcher is registered below, so no conversion can reach the label
        // animation while it is still null.
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_down);

        // Runs on every change to ed1, whether typed or set by code.
        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The focus check makes writes into ed1 from the other watchers or from discard
                // pass through without converting, unless ed1 is focused. The stripping check
                // skips the comma-strip rewrite.
                if (ed1.isFocused() && !stripping) {
                    try
                    {
                        // Clearing the field writes "0" into the other four but leaves the hints,
                        // labels and anim as they are.
                        if(TextUtils.isEmpty(ed1.getText().toString()))
                        {
                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");
                        } else {
                            // Example: 1000 gives "1" in ed2 and ed3, "0.001" in ed4 and
                            // "0.002205" in ed5.
                            double input = Double.parseDouble(ed1.getText().toString());
                            // The mole value feeds both ed2 and ed3, so those two always agree
                            // after an edit in ed1.
                            double mole = input * 0.001;
                            double kilomole = input * 1.0E-6;
                            double poundMole = input * 2.204622621849E-6;

                            // ConverterActivity.format keeps three fraction digits, more below 1.
                            // So 1 in ed1 puts "0.000001" in ed4.
                            ed2.setText(ConverterActivity.format(mole));
                            ed3.setText(ConverterActivity.format(mole));
                            ed4.setText(ConverterActivity.format(kilomole));
                            ed5.setText(ConverterActivity.format(poundMole));

                            // The hints are cleared because the labels below now carry the unit
                            // strings.
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            ed5.setHint("");

                            // Checked and set before the animations start, so the slide runs only
                            // on the first valid entry after the activity starts or after a
                            // discard.
                            if(!anim) {
                                anim = true;

                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                                tv5.startAnimation(slide_down);
                            }

                            // The label text is set on every valid edit, not only the first,
                            // always to the same strings.
                            tv1.setText(getResources().getString(R.string.amt_subs1));
                            tv2.setText(getResources().getString(R.string.amt_subs2));
                            tv3.setText(getResources().getString(R.string.amt_subs3));
                            tv4.setText(getResources().getString(R.string.amt_subs4));
                            tv5.setText(getResources().getString(R.string.amt_subs5));
                        }
                    }
                    catch(NumberFormatException nfe)
                    {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same structure as the ed1 watcher with ed2 as the source; ed3 receives ed2's value
        // through a factor of 1.
        ed2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ed2.isFocused() && !stripping) {
                    try
                    {
                        if(TextUtils.isEmpty(ed2.getText().toString()))
                        {
                            ed1.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");
                        } else {
                            // Example: 1 gives "1,000" in ed1, "1" in ed3, "0.001" in ed4 and
                            // "0.002205" in ed5.
                            double input = Double.parseDouble(ed2.getText().toString());
                            double millimole = input * 1000;
                            double mole = input * 1;
                            double kilomole = input * 0.001;
                            // 2.204622621849E-3 is the reciprocal of the 453.59237 used in the ed5
                            // watcher, so converting one way and back returns the starting value
                            // up to format's rounding.
                            double poundMole = input * 2.204622621849E-3;

                            ed1.setText(ConverterActivity.format(millimole));
                            ed3.setText(ConverterActivity.format(mole));
                            ed4.setText(ConverterActivity.format(kilomole));
                            ed5.setText(ConverterActivity.format(poundMole));

                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            ed5.setHint("");

                            if(!anim) {
                                anim = true;

                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                                tv5.startAnimation(slide_down);
                            }

                            tv1.setText(getResources().getString(R.string.amt_subs1));
                            tv2.setText(getResources().getString(R.string.amt_subs2));
                            tv3.setText(getResources().getString(R.string.amt_subs3));
                            tv4.setText(getResources().getString(R.string.amt_subs4));
                            tv5.setText(getResources().getString(R.string.amt_subs5));
                        }
                    }
                    catch(NumberFormatException nfe)
                    {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Mirror of the ed2 watcher with the roles of ed2 and ed3 swapped, using the same four
        // factors.
        ed3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ed3.isFocused() && !stripping) {
                    try
                    {
                        if(TextUtils.isEmpty(ed3.getText().toString()))
                        {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");
                        } else {
                            // Same factors as the ed2 watcher, so 1 gives "1,000" in ed1, "1" in
                            // ed2, "0.001" in ed4 and "0.002205" in ed5.
                            double input = Double.parseDouble(ed3.getText().toString());
                            double millimole = input * 1000;
                            double mole = input * 1;
                            double kilomole = input * 0.001;
                            double poundMole = input * 2.204622621849E-3;

                            ed1.setText(ConverterActivity.format(millimole));
                            ed2.setText(ConverterActivity.format(mole));
                            ed4.setText(ConverterActivity.format(kilomole));
                            ed5.setText(ConverterActivity.format(poundMole));

                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            ed5.setHint("");

                            if(!anim) {
                                anim = true;

                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                                tv5.startAnimation(slide_down);
                            }

                            tv1.setText(getResources().getString(R.string.amt_subs1));
                            tv2.setText(getResources().getString(R.string.amt_subs2));
                            tv3.setText(getResources().getString(R.string.amt_subs3));
                            tv4.setText(getResources().getString(R.string.amt_subs4));
                            tv5.setText(getResources().getString(R.string.amt_subs5));
                        }
                    }
                    catch(NumberFormatException nfe)
                    {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Converts ed4 into the other fields; only three values are computed because ed2 and ed3
        // share the mole value.
        ed4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ed4.isFocused() && !stripping) {
                    try
                    {
                        if(TextUtils.isEmpty(ed4.getText().toString()))
                        {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                            ed5.setText("0");
                        } else {
                            // Example: 1 gives 1,000,000 for ed1, 1000 for ed2 and ed3, and
                            // 2.204622621849 for ed5 before format is applied.
                            double input = Double.parseDouble(ed4.getText().toString());
                            double millimole = input * 1.0E6;
                            double mole = input * 1000;
                            // This factor is 1000 times the ed2 watcher's pound-mole factor,
                            // matching the factor of 1000 between the mole and kilomole fields.
                            double poundMole = input * 2.204622621849;

                            ed1.setText(ConverterActivity.format(millimole));
                            ed2.setText(ConverterActivity.format(mole));
                            ed3.setText(ConverterActivity.format(mole));
                            ed5.setText(ConverterActivity.format(poundMole));

                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            ed5.setHint("");

                            if(!anim) {
                                anim = true;

                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                                tv5.startAnimation(slide_down);
                            }

                            tv1.setText(getResources().getString(R.string.amt_subs1));
                            tv2.setText(getResources().getString(R.string.amt_subs2));
                            tv3.setText(getResources().getString(R.string.amt_subs3));
                            tv4.setText(getResources().getString(R.string.amt_subs4));
                            tv5.setText(getResources().getString(R.string.amt_subs5));
                        }
                    }
                    catch(NumberFormatException nfe)
                    {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Converts ed5; its factors are the reciprocals of the pound-mole factors in the other
        // watchers.
        ed5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ed5.isFocused() && !stripping) {
                    try
                    {
                        if(TextUtils.isEmpty(ed5.getText().toString()))
                        {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                        } else {
                            // Example: 1 gives "453,592.37" in ed1, "453.592" in ed2 and ed3, and
                            // "0.4536" in ed4.
                            double input = Double.parseDouble(ed5.getText().toString());
                            double mole = input * 453.59237;
                            double millimole = input * 453592.37;
                            // .45359237 equals 453.59237 times 0.001, which keeps ed4 a thousandth
                            // of ed2 for this source as well.
                            double kilomole = input * .45359237;

                            ed1.setText(ConverterActivity.format(millimole));
                            ed2.setText(ConverterActivity.format(mole));
                            ed3.setText(ConverterActivity.format(mole));
                            ed4.setText(ConverterActivity.format(kilomole));

                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            ed5.setHint("");

                            if(!anim) {
                                anim = true;

                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                                tv5.startAnimation(slide_down);
                            }

                            tv1.setText(getResources().getString(R.string.amt_subs1));
                            tv2.setText(getResources().getString(R.string.amt_subs2));
                            tv3.setText(getResources().getString(R.string.amt_subs3));
                            tv4.setText(getResources().getString(R.string.amt_subs4));
                            tv5.setText(getResources().getString(R.string.amt_subs5));
                        }
                    }
                    catch(NumberFormatException nfe)
                    {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the action_discard item handled below; returning true lets
        // the menu show.
        getMenuInflater().inflate(R.menu.discard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Reached from the action bar's home item and handed on to onBackPressed.
            case android.R.id.home:
                onBackPressed();
                return true;
            // Puts the screen back into its starting state.
            case R.id.action_discard:
                // Cleared first so the next valid entry slides the labels in again.
                anim = false;
                // ed1 must hold focus before it is cleared below. If it gains focus here while
                // holding text, its focus listener also strips the commas.
                ed1.requestFocus();
                InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides any keyboard that focusing ed1 may have raised; the flag 0 adds no extra
                // hide conditions.
                imm.hideSoftInputFromWindow(ed1.getWindowToken(), 0);
                // Both calls move the view back up; scrollTo then aligns it on tv1's top edge.
                sv.fullScroll(ScrollView.FOCUS_UP);
                sv.scrollTo(0,tv1.getTop());
                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                tv4.setText("");
                tv5.setText("");
                // Clearing ed1 first matters: with focus on ed1, its watcher sees empty text and
                // writes "0" into ed2 to ed5, which the next four calls then overwrite.
                ed1.setText("");
                // These fields are not focused, so their watchers return at once and the fields
                // stay empty.
                ed2.setText("");
                ed3.setText("");
                ed4.setText("");
                ed5.setText("");
                // The hints return because the labels were emptied above; they are what the empty
                // fields show.
                ed1.setHint(getResources().getString(R.string.amt_subs1));
                ed2.setHint(getResources().getString(R.string.amt_subs2));
                ed3.setHint(getResources().getString(R.string.amt_subs3));
                ed4.setHint(getResources().getString(R.string.amt_subs4));
                ed5.setHint(getResources().getString(R.string.amt_subs5));
                return true;
            default:
                // Items other than home and discard go to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }

}
