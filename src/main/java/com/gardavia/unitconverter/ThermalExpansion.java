/*
 * Five linked number fields each hold one value in a different unit, and typing into any of them
 * rewrites the other four as fixed multiples of what was typed. onCreate finds the views, loads
 * the ad and the card animation, then gives each field a focus listener that removes grouping
 * commas and a text watcher that does the conversion. A watcher acts only while its own field has
 * focus, so the setText calls it makes on the other fields never start a chain of conversions. The
 * shared stripping and anim flags also gate the watchers and the one-time label animation, and the
 * discard menu item returns every field and label to its starting hint state.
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

public class ThermalExpansion extends AppCompatActivity {
    /**
     * The five inputs are indexed the same way as the five labels tv1 to tv5 and the five cards
     * ll1 to ll5, so edN sits under tvN inside llN.
     */
    EditText ed1, ed2, ed3, ed4, ed5;
    TextView tv1, tv2, tv3, tv4, tv5;
    LinearLayout ll1, ll2, ll3, ll4 , ll5;
    ScrollView sv;
    FloatingActionButton actionButton;
    Animation slide_down;
    /**
     * Set to true once the labels have slid in, so later conversions do not replay the animation;
     * the discard action sets it back to false, so the first conversion after a reset animates
     * again.
     */
    Boolean anim = false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_005);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // One Animation instance is shared by all five cards, so they run the entry animation
        // together.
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
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The soft input mode is set to always hidden before finishing, so the keyboard does not
        // stay up over the screen underneath.
        toolbar.setNavigationOnClickListener(v -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });
        actionButton = findViewById(R.id.action_button);
        sv = findViewById(R.id.scroll);
        // At the bottom of the scroll range the button fades out and hides, and at the top it
        // fades in and shows; between the two nothing changes, so it keeps its last state. If the
        // content cannot scroll at all, both tests pass, the hide runs first and then the show,
        // and the button ends up shown.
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
        actionButton.setOnClickListener(v -> startActivity(new Intent(ThermalExpansion.this, CalculatorAcc.class)));
        // Both typefaces come from the same asset file, so labels and inputs share one font.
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
        // While a field is empty its hint names its unit; a successful conversion clears these
        // hints and moves the same strings into the tv labels above the fields.
        ed1.setHint(getResources().getString(R.string.thermal_exp1));
        ed2.setHint(getResources().getString(R.string.thermal_exp2));
        ed3.setHint(getResources().getString(R.string.thermal_exp3));
        ed4.setHint(getResources().getString(R.string.thermal_exp4));
        ed5.setHint(getResources().getString(R.string.thermal_exp5));
        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed4.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed5.setHintTextColor(getResources().getColor(R.color.secondary_text));
        // Formatted results can contain grouping commas (1234.5 shows as "1,234.5"), and
        // Double.parseDouble rejects them, so they are
        // stripped when the field gains focus and is about to be edited.
        ed1.setOnFocusChangeListener((v, hasFocus) -> {
            // The listener acts only when the field gains focus; losing focus leaves the text
            // alone, and an empty field is skipped so no needless setText runs.
            if (hasFocus){
                if (!TextUtils.isEmpty(ed1.getText().toString())){
                    stripping = true;
                    ed1.setText((ed1.getText().toString().replace(",","")));
                    stripping = false;
                }
            }
        });
        // Same comma stripping for ed2, with the same flag guarding its watcher.
        ed2.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                if (!TextUtils.isEmpty(ed2.getText().toString())){
                    stripping = true;
                    ed2.setText((ed2.getText().toString().replace(",","")));
                    stripping = false;
                }
            }
        });
        // Same comma stripping for ed3.
        ed3.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                if (!TextUtils.isEmpty(ed3.getText().toString())){
                    stripping = true;
                    ed3.setText((ed3.getText().toString().replace(",","")));
                    stripping = false;
                }
            }
        });
        // Same comma stripping for ed4.
        ed4.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                if (!TextUtils.isEmpty(ed4.getText().toString())){
                    stripping = true;
                    ed4.setText((ed4.getText().toString().replace(",","")));
                    stripping = false;
                }
            }
        });
        // Same comma stripping for ed5.
        ed5.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                if (!TextUtils.isEmpty(ed5.getText().toString())){
                    stripping = true;
                    ed5.setText((ed5.getText().toString().replace(",","")));
                    stripping = false;
                }
            }
        });
        // Loaded once here, before the watchers that share it are attached.
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the focused field converts. The setText calls below fire the other fields'
                // watchers as well, but those fields are not focused, so each one returns at once
                // and the update stops after one pass.
                if (ed1.isFocused() && !stripping){
                    try {
                        // Clearing the input shows "0" in the other four fields; hints, labels and
                        // the anim flag are left as they are.
                        if (TextUtils.isEmpty(ed1.getText().toString())){
                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");
                        }else
                        {
                            // Partial input such as "-", "." or "1e" throws NumberFormatException,
                            // which the empty catch below swallows, so the other fields keep their
                            // previous values until the text parses again.
                            double num1 = Double.parseDouble(ed1.getText().toString());
                            // ed2 gets the input unchanged, ed3 and ed4 both get 0.555555556 times
                            // it, and ed5 gets 1.25 times it. Input 2 gives ed2 2, ed3 and ed4
                            // 1.111111112 each, and ed5 2.5.
                            double kelvin = (1.0*num1);
                            double rankine = (0.555555556*num1);
                            double reaumur = (1.25*num1);
                            // ConverterActivity.format keeps three fraction digits, more below 1,
                            // so about 1.111111112 is shown as "1.111".
                            ed2.setText(ConverterActivity.format(kelvin));
                            ed3.setText(ConverterActivity.format(rankine));
                            ed4.setText(ConverterActivity.format(rankine));
                            ed5.setText(ConverterActivity.format(reaumur));
                            // The hints are cleared here, and the same strings are written into
                            // the labels below, so the unit names move above the fields once they
                            // hold numbers.
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            ed5.setHint("");
                            // The slide runs only on the first successful conversion after the
                            // screen opens or after a discard.
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                                tv5.startAnimation(slide_down);
                            }
                            // The labels are written on every conversion, not only when animating,
                            // so they stay filled however many edits follow.
                            tv1.setText(getResources().getString(R.string.thermal_exp1));
                            tv2.setText(getResources().getString(R.string.thermal_exp2));
                            tv3.setText(getResources().getString(R.string.thermal_exp3));
                            tv4.setText(getResources().getString(R.string.thermal_exp4));
                            tv5.setText(getResources().getString(R.string.thermal_exp5));
                        }
                    }catch (NumberFormatException on){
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
                // Same scheme as the ed1 watcher, with ed2 as the source.
                if (ed2.isFocused() && !stripping){
                    try {
                        if (TextUtils.isEmpty(ed2.getText().toString())){
                            ed1.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");
                        }else
                        {
                            // ed1 gets the input unchanged, ed3 and ed4 both get 0.555555556 times
                            // it, and ed5 gets 1.25 times it. Input 4 gives ed1 4, ed3 and ed4
                            // 2.222222224 each, and ed5 5.
                            double num1 = Double.parseDouble(ed2.getText().toString());
                            double celsius = (1.0*num1);
                            double rankine = (0.555555556*num1);
                            double reaumur = (1.25*num1);
                            ed1.setText(ConverterActivity.format(celsius));
                            ed3.setText(ConverterActivity.format(rankine));
                            ed4.setText(ConverterActivity.format(rankine));
                            ed5.setText(ConverterActivity.format(reaumur));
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
                            tv1.setText(getResources().getString(R.string.thermal_exp1));
                            tv2.setText(getResources().getString(R.string.thermal_exp2));
                            tv3.setText(getResources().getString(R.string.thermal_exp3));
                            tv4.setText(getResources().getString(R.string.thermal_exp4));
                            tv5.setText(getResources().getString(R.string.thermal_exp5));
                        }
                    }catch (NumberFormatException onn){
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
                // Same guard as the other watchers, with ed3 as the source.
                if (ed3.isFocused() && !stripping){
                    try {
                        if (TextUtils.isEmpty(ed3.getText().toString())){
                            ed1.setText("0");
                            ed2.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");
                        }else
                        {
                            // ed1 and ed2 both get 1.8 times the input, ed4 gets the input
                            // unchanged, and ed5 gets 2.25 times it. Input 10 gives ed1 and ed2
                            // 18, ed4 10, and ed5 22.5.
                            double num1 = Double.parseDouble(ed3.getText().toString());
                            double kelvin = (1.8*num1);
                            double celsius = kelvin;
                            double reaumur = (2.25*num1);
                            ed1.setText(ConverterActivity.format(celsius));
                            ed2.setText(ConverterActivity.format(kelvin));
                            ed4.setText(ConverterActivity.format(num1));
                            ed5.setText(ConverterActivity.format(reaumur));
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
                            tv1.setText(getResources().getString(R.string.thermal_exp1));
                            tv2.setText(getResources().getString(R.string.thermal_exp2));
                            tv3.setText(getResources().getString(R.string.thermal_exp3));
                            tv4.setText(getResources().getString(R.string.thermal_exp4));
                            tv5.setText(getResources().getString(R.string.thermal_exp5));
                        }
                    }catch (NumberFormatException onn){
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
                // This watcher mirrors the ed3 watcher with the roles of ed3 and ed4 swapped.
                if (ed4.isFocused() && !stripping){
                    try {
                        if (TextUtils.isEmpty(ed4.getText().toString())){
                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                            ed5.setText("0");
                        }else
                        {
                            // ed1 and ed2 both get 1.8 times the input, ed3 gets the input
                            // unchanged, and ed5 gets 2.25 times it. Input 10 gives ed1 and ed2
                            // 18, ed3 10, and ed5 22.5.
                            double num1 = Double.parseDouble(ed4.getText().toString());
                            double kelvin = (1.8*num1);
                            double celsius = kelvin;
                            double reaumur = (2.25*num1);
                            ed1.setText(ConverterActivity.format(celsius));
                            ed2.setText(ConverterActivity.format(kelvin));
                            ed3.setText(ConverterActivity.format(num1));
                            ed5.setText(ConverterActivity.format(reaumur));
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
                            tv1.setText(getResources().getString(R.string.thermal_exp1));
                            tv2.setText(getResources().getString(R.string.thermal_exp2));
                            tv3.setText(getResources().getString(R.string.thermal_exp3));
                            tv4.setText(getResources().getString(R.string.thermal_exp4));
                            tv5.setText(getResources().getString(R.string.thermal_exp5));
                        }
                    }catch (NumberFormatException onn){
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
                // Same guard as the other watchers, with ed5 as the source.
                if (ed5.isFocused() && !stripping){
                    try {
                        if (TextUtils.isEmpty(ed5.getText().toString())){
                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                        }else
                        {
                            // ed1 and ed2 both get 0.8 times the input, and ed3 and ed4 both get
                            // 0.444444444 times it. Input 5 gives ed1 and ed2 4, and ed3 and ed4
                            // 2.22222222 each.
                            double num1 = Double.parseDouble(ed5.getText().toString());
                            double celsius = (0.8*num1);
                            double kelvin = celsius;
                            double rankine = (0.444444444)*num1;
                            ed1.setText(ConverterActivity.format(celsius));
                            ed2.setText(ConverterActivity.format(kelvin));
                            ed3.setText(ConverterActivity.format(rankine));
                            ed4.setText(ConverterActivity.format(rankine));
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
                            tv1.setText(getResources().getString(R.string.thermal_exp1));
                            tv2.setText(getResources().getString(R.string.thermal_exp2));
                            tv3.setText(getResources().getString(R.string.thermal_exp3));
                            tv4.setText(getResources().getString(R.string.thermal_exp4));
                            tv5.setText(getResources().getString(R.string.thermal_exp5));
                        }
                    }catch (NumberFormatException onn){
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
        // Returning true makes the inflated menu, which holds the discard item, visible in the
        // toolbar.
        getMenuInflater().inflate(R.menu.discard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_discard:
                // The order of the reset matters. ed1 is focused first, so clearing ed1 below runs
                // its watcher, which writes "0" into the other four fields. Those fields are then
                // cleared afterwards while unfocused, so their watchers do nothing and everything
                // ends empty. Clearing ed2 to ed5 before ed1 would leave them showing "0".
                anim = false;
                // If ed1 was not already focused, gaining focus also runs its comma-stripping
                // listener; that text is cleared a few lines later anyway.
                ed1.requestFocus();
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden even though ed1 now holds focus, so the reset screen
                // shows without the keyboard over it.
                imm.hideSoftInputFromWindow(ed1.getWindowToken(), 0);
                // fullScroll jumps to the top of the scroll view, and scrollTo then aligns the
                // view with the top of the first label.
                sv.fullScroll(ScrollView.FOCUS_UP);
                sv.scrollTo(0, tv1.getTop());
                // Emptying the labels undoes the label text written by the watchers, so the next
                // conversion can slide them in again now that anim is false.
                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                tv4.setText("");
                tv5.setText("");
                ed1.setText("");
                ed2.setText("");
                ed3.setText("");
                ed4.setText("");
                ed5.setText("");
                // Restoring the hints makes the empty fields show their unit names again, as they
                // did after onCreate.
                ed1.setHint(getResources().getString(R.string.thermal_exp1));
                ed2.setHint(getResources().getString(R.string.thermal_exp2));
                ed3.setHint(getResources().getString(R.string.thermal_exp3));
                ed4.setHint(getResources().getString(R.string.thermal_exp4));
                ed5.setHint(getResources().getString(R.string.thermal_exp5));
                return true;
            case android.R.id.home:
                // The toolbar navigation listener set in onCreate handles the up arrow directly;
                // this case covers a home item that reaches the menu path instead.
                onBackPressed();
                return true;
            default:
                // Items other than discard and home go to the superclass, which returns its own
                // handled result.
                return super.onOptionsItemSelected(item);
        }
    }
}
