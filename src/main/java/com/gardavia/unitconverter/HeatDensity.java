/*
 * Shows five linked number fields, and a value typed into any one of them is converted into the
 * other four by fixed factors. Each field has a focus listener that strips ',' from its text when
 * it gains focus, and a TextWatcher that acts only while its own field is focused, so the values
 * written into the other four never convert back. The shared stripping flag keeps that watcher
 * quiet during the strip, and the shared anim flag lets the label slide-down play once until
 * discard resets it. The toolbar goes back, the menu clears every field, and the floating button
 * opens CalculatorAcc.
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
 * Every view is kept as a field so the watchers, focus listeners and menu handler built in
 * onCreate all reach the same instances.
 */
public class HeatDensity extends AppCompatActivity {
    /**
     * Scroll container; its position decides whether the floating button shows, and discard
     * scrolls it back to the top.
     */
    ScrollView sv;
    /**
     * Labels above the fields, empty at first; the watchers fill them with the same strings the
     * hints showed, once a value parses.
     */
    TextView tv1, tv2, tv3, tv4, tv5;
    /**
     * Input fields ed1 to ed5; a value typed into any one fills the other four.
     */
    EditText ed1, ed2, ed3, ed4, ed5;
    /**
     * Slide-down animation for the five labels, loaded once in onCreate and reused by every
     * watcher.
     */
    Animation slide_down;
    /**
     * False until a watcher first fills the labels, which sets it true so the slide plays only
     * once; discard sets it back to false.
     */
    Boolean anim = false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;
    /**
     * Card layouts, each started with the entry animation in onCreate.
     */
    LinearLayout ll1, ll2, ll3, ll4, ll5;
    /**
     * Opens CalculatorAcc; it hides when the scroll reaches the bottom and shows again at the top.
     */
    FloatingActionButton actionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or each lookup returns null.
        setContentView(R.layout.n_005);

        AdRequest adRequest = new AdRequest.Builder().build();

        AdView adView = findViewById(R.id.adView);
        // One ad request is built and loaded into the banner on each creation of the activity.
        adView.loadAd(adRequest);

        // One Animation instance is started on all five cards, so they animate together.
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.card_animation);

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

        //region SetupToolbar
        Toolbar myToolbar = findViewById(R.id.toolBar);
        setSupportActionBar(myToolbar);
        // requireNonNull throws if setSupportActionBar left no action bar; the two calls after it
        // use the same getter without the check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        myToolbar.setNavigationOnClickListener(v -> {
            // Asks for the keyboard to be hidden for this window, then finish closes the activity
            // directly, without going through onBackPressed.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });
        //endregion

        actionButton = findViewById(R.id.action_button);
        sv = findViewById(R.id.scroll);

        // Runs on every scroll change. A view that cannot scroll further down (1) is at the
        // bottom, so the button fades out and hides; one that cannot scroll up (-1) is at the top,
        // so the button fades in and shows. If the content does not scroll at all, both checks
        // hold: the button is hidden and then shown, and stays visible.
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if(!sv.canScrollVertically(1)) {
                final Animation fadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_out);
                actionButton.startAnimation(fadeOut);
                actionButton.hide();
            }
            if(!sv.canScrollVertically(-1)) {
                final Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_in);
                actionButton.startAnimation(fadeIn);
                actionButton.show();
            }
        });

        // Starts CalculatorAcc without finishing this activity.
        actionButton.setOnClickListener(view -> {
                startActivity(new Intent(HeatDensity.this, CalculatorAcc.class));
                });


        // The same font asset is loaded twice, once for the labels and once for the fields.
        Typeface tf2 = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf"); // TextView font
        Typeface tf3 = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf"); // EditText font

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5 = findViewById(R.id.tv5);

        tv1.setTypeface(tf2);//setting Tv font
        tv2.setTypeface(tf2);
        tv3.setTypeface(tf2);
        tv4.setTypeface(tf2);
        tv5.setTypeface(tf2);

        ed1 = findViewById(R.id.ed1);
        ed2 = findViewById(R.id.ed2);
        ed3 = findViewById(R.id.ed3);
        ed4 = findViewById(R.id.ed4);
        ed5 = findViewById(R.id.ed5);

        ed1.setTypeface(tf3);//setting Ed font
        ed2.setTypeface(tf3);
        ed3.setTypeface(tf3);
        ed4.setTypeface(tf3);
        ed5.setTypeface(tf3);

        // Hints name each field until a value parses; the watchers then clear all five hints and
        // move the same strings into tv1 to tv5.
        ed1.setHint(getResources().getString(R.string.heat_density1));
        ed2.setHint(getResources().getString(R.string.heat_density2));
        ed3.setHint(getResources().getString(R.string.heat_density3));
        ed4.setHint(getResources().getString(R.string.heat_density4));
        ed5.setHint(getResources().getString(R.string.heat_density5));

        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed4.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed5.setHintTextColor(getResources().getColor(R.color.secondary_text));

        //region pre process grouping separators
        ed1.setOnFocusChangeListener((view, b) -> {
            // ConverterActivity.format adds grouping separators, which Double.parseDouble rejects.
            // They are stripped when the field gains focus, before the user edits it. The field is
            // focused at that point, so stripping is set while this setText runs, and its watcher
            // leaves the other four as they are. Only ',' is removed.
            if(b && !TextUtils.isEmpty(ed1.getText().toString())) {
                // setText calls the field's watcher before it returns, so the flag must be set
                // around that one call exactly.
                stripping = true;
                // For example "1,234.5" becomes "1234.5"; text with no comma is set back unchanged
                // and still fires the watcher.
                ed1.setText(ed1.getText().toString().replace(",", "")); // pre process to remove grouping separators
                stripping = false;
            }
        });

        // Same strip as for ed1; each listener only rewrites its own field.
        ed2.setOnFocusChangeListener((view, b) -> {
            if(b && !TextUtils.isEmpty(ed2.getText().toString())) {
                stripping = true;
                ed2.setText(ed2.getText().toString().replace(",", "")); // pre process to remove grouping separators
                stripping = false;
            }
        });

        ed3.setOnFocusChangeListener((view, b) -> {
            if(b && !TextUtils.isEmpty(ed3.getText().toString())) {
                stripping = true;
                ed3.setText(ed3.getText().toString().replace(",", "")); // pre process to remove grouping separators
                stripping = false;
            }
        });

        ed4.setOnFocusChangeListener((view, b) -> {
            if(b && !TextUtils.isEmpty(ed4.getText().toString())) {
                stripping = true;
                ed4.setText(ed4.getText().toString().replace(",", "")); // pre process to remove grouping separators
                stripping = false;
            }
        });

        ed5.setOnFocusChangeListener((view, b) -> {
            if(b && !TextUtils.isEmpty(ed5.getText().toString())) {
                stripping = true;
                ed5.setText(ed5.getText().toString().replace(",", "")); // pre process to remove grouping separators
                stripping = false;
            }
        });

        //endregion

        //region SET ANIMATION
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_down);
        //endregion

        //region SET CONVERSION METHODS
        ed1.addTextChangedListener(new TextWatcher() {

            // Runs on every change to ed1, including changes made by setText. The isFocused check
            // limits conversion to the field the user is typing in: writing into ed2 to ed5 fires
            // their watchers as well, but those fields are not focused and return at once, so the
            // updates never loop.
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                if (ed1.isFocused() && !stripping) {
                    try {
                        // Clearing ed1 sets the other four to "0" rather than to empty; those
                        // fields are not focused, so nothing cascades from them.
                        if(TextUtils.isEmpty(ed1.getText().toString()) ) {
                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");
                        } else {
                            // Throws NumberFormatException on partial text such as ".", "-" or
                            // "1e"; the catch below then leaves the other fields at their last
                            // values.
                            double num1 = Double.parseDouble(ed1.getText().toString());
                            // For example, 41840 in ed1 gives 41840 × 0.000023901 ≈ 1.00002, shown
                            // as "1". ConverterActivity.format keeps three fraction digits, more
                            // below 1, so an input of 1 here shows "0.0000239" in ed2 and ed3.
                            double result2 = num1 * 0.000023901;
                            // ed2 and ed3 get the same factor from every source field, so the two
                            // always hold equal values.
                            double result3 = num1 * 0.000023901;
                            // ed4 and ed5 differ by about 0.067%: 0.0000881140 / 0.0000880550 ≈
                            // 1.00067, which is the factor the ed4 watcher uses for ed5.
                            double result4 = num1 * 0.0000880550;
                            double result5 = num1 * 0.0000881140;

                            ed2.setText(ConverterActivity.format(result2));
                            ed3.setText(ConverterActivity.format(result3));
                            ed4.setText(ConverterActivity.format(result4));
                            ed5.setText(ConverterActivity.format(result5));
                            // All five hints are cleared, ed1's included, as soon as any value
                            // parses; only discard restores them.
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            ed5.setHint("");
                            // anim gates the slide so the labels animate on the first parsed value
                            // only; later keystrokes just set the same label text again.
                            if (anim == false) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                                tv5.startAnimation(slide_down);
                            }
                            // The labels take the strings the hints held, so each field's name
                            // stays visible once its hint is cleared.
                            tv1.setText(getResources().getString(R.string.heat_density1));
                            tv2.setText(getResources().getString(R.string.heat_density2));
                            tv3.setText(getResources().getString(R.string.heat_density3));
                            tv4.setText(getResources().getString(R.string.heat_density4));
                            tv5.setText(getResources().getString(R.string.heat_density5));
                        }
                    } catch (NumberFormatException e) {
                    }
                }
            }

            // Unused; all the work happens in onTextChanged.
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

        });

        ed2.addTextChangedListener(new TextWatcher() {

            // Same rules as the ed1 watcher, with ed2 as the source.
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                if (ed2.isFocused() && !stripping) {
                    try {
                        if(TextUtils.isEmpty(ed2.getText().toString()) ) {
                            ed1.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");
                        } else {
                            double num1 = Double.parseDouble(ed2.getText().toString());
                            // 41840 is the inverse of the ed1 watcher's 0.000023901 (1 / 41840 ≈
                            // 0.0000239006). For example, 2 in ed2 gives 83,680 in ed1, 2 in ed3
                            // and 7.368450086 in ed4.
                            double result1 = num1 * 41840;
                            // A factor of 1 keeps ed3 equal to ed2.
                            double result3 = num1 * 1;
                            double result4 = num1 * 3.684225043;
                            // With 2 in ed2, ed5 gets 2 × 3.686690585 = 7.37338117.
                            double result5 = num1 * 3.686690585;

                            ed1.setText(ConverterActivity.format(result1));
                            ed3.setText(ConverterActivity.format(result3));
                            ed4.setText(ConverterActivity.format(result4));
                            ed5.setText(ConverterActivity.format(result5));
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
                            tv1.setText(getResources().getString(R.string.heat_density1));
                            tv2.setText(getResources().getString(R.string.heat_density2));
                            tv3.setText(getResources().getString(R.string.heat_density3));
                            tv4.setText(getResources().getString(R.string.heat_density4));
                            tv5.setText(getResources().getString(R.string.heat_density5));
                        }
                    } catch (NumberFormatException e) {
                    }
                }
            }

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

        });

        ed3.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Same as the ed2 watcher with ed2 and ed3 swapped; both use 41840, 3.684225043
                // and 3.686690585.
                if (ed3.isFocused() && !stripping) {
                    try {
                        if(TextUtils.isEmpty(ed3.getText().toString()) ) {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");
                        } else {
                            double num1 = Double.parseDouble(ed3.getText().toString());
                            double result1 = num1 * 41840;
                            double result2 = num1 * 1;
                            double result4 = num1 * 3.684225043;
                            double result5 = num1 * 3.686690585;

                            ed1.setText(ConverterActivity.format(result1));
                            ed2.setText(ConverterActivity.format(result2));
                            ed4.setText(ConverterActivity.format(result4));
                            ed5.setText(ConverterActivity.format(result5));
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
                            tv1.setText(getResources().getString(R.string.heat_density1));
                            tv2.setText(getResources().getString(R.string.heat_density2));
                            tv3.setText(getResources().getString(R.string.heat_density3));
                            tv4.setText(getResources().getString(R.string.heat_density4));
                            tv5.setText(getResources().getString(R.string.heat_density5));
                        }
                    } catch (NumberFormatException e) {
                    }
                }
            }

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

        });

        ed4.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Same rules as the ed1 watcher, with ed4 as the source.
                if (ed4.isFocused() && !stripping) {
                    try {
                        if(TextUtils.isEmpty(ed4.getText().toString()) ) {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                            ed5.setText("0");
                        } else {
                            double num1 = Double.parseDouble(ed4.getText().toString());
                            // For example, 1 in ed4 gives 11,356.527 in ed1 and 0.2714 in ed2 and
                            // ed3. 0.271427502 ≈ 1 / 3.684225043, the factor used the other way in
                            // the ed2 watcher.
                            double result1 = num1 * 11356.526682227;
                            double result2 = num1 * 0.271427502;
                            double result3 = num1 * 0.271427502;
                            // 1.000669216 ≈ 3.686690585 / 3.684225043, so going straight from ed4
                            // to ed5 matches going through ed2: 1 in ed4 gives 0.271427502 in ed2,
                            // and that times 3.686690585 ≈ 1.00067 in ed5.
                            double result5 = num1 * 1.000669216;

                            ed1.setText(ConverterActivity.format(result1));
                            ed2.setText(ConverterActivity.format(result2));
                            ed3.setText(ConverterActivity.format(result3));
                            ed5.setText(ConverterActivity.format(result5));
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
                            tv1.setText(getResources().getString(R.string.heat_density1));
                            tv2.setText(getResources().getString(R.string.heat_density2));
                            tv3.setText(getResources().getString(R.string.heat_density3));
                            tv4.setText(getResources().getString(R.string.heat_density4));
                            tv5.setText(getResources().getString(R.string.heat_density5));
                        }
                    } catch (NumberFormatException e) {
                    }
                }
            }

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

        });

        ed5.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Same rules as the ed1 watcher, with ed5 as the source.
                if (ed5.isFocused() && !stripping) {
                    try {
                        if(TextUtils.isEmpty(ed5.getText().toString()) ) {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                        } else {
                            double num1 = Double.parseDouble(ed5.getText().toString());
                            // 11348.931794793 ≈ 41840 / 3.686690585, so 1 in ed5 gives about
                            // 11,348.93 in ed1, a little below the 11,356.53 that 1 in ed4 gives.
                            double result1 = num1 * 11348.931794793;
                            double result2 = num1 * 0.271245980;
                            double result3 = num1 * 0.271245980;
                            // 0.999331231 ≈ 1 / 1.000669216, the ed4 watcher's factor for ed5, so
                            // converting from ed4 to ed5 and back ends close to the starting
                            // value.
                            double result4 = num1 * 0.999331231;


                            ed1.setText(ConverterActivity.format(result1));
                            ed2.setText(ConverterActivity.format(result2));
                            ed3.setText(ConverterActivity.format(result3));
                            ed4.setText(ConverterActivity.format(result4));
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
                            tv1.setText(getResources().getString(R.string.heat_density1));
                            tv2.setText(getResources().getString(R.string.heat_density2));
                            tv3.setText(getResources().getString(R.string.heat_density3));
                            tv4.setText(getResources().getString(R.string.heat_density4));
                            tv5.setText(getResources().getString(R.string.heat_density5));
                        }
                    } catch (NumberFormatException e) {
                    }
                }
            }

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

        });
        //endregion
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items for the action bar
        getMenuInflater().inflate(R.menu.discard, menu);
        // Returning true lets the inflated discard item appear in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar Item clicks here
        switch (item.getItemId()) {
            // Puts the screen back in its first state; anim goes false so the next parsed value
            // slides the labels in again.
            case R.id.action_discard:
                anim = false;
                // ed1 takes focus first; if it was not focused and holds text, its focus listener
                // strips commas under the stripping flag.
                ed1.requestFocus();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard, which the focus request may otherwise leave up.
                imm.hideSoftInputFromWindow(ed1.getWindowToken(), 0);
                // Scrolling back to the top lets the scroll listener in onCreate show the floating
                // button again if it was hidden.
                sv.fullScroll(ScrollView.FOCUS_UP);
                sv.scrollTo(0, tv1.getTop());
                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                tv4.setText("");
                tv5.setText("");
                // The order matters. ed1 is focused, so clearing it runs the empty branch of its
                // watcher, which writes "0" into ed2 to ed5; the four setText("") calls after it
                // then clear those zeros. Clearing ed2 to ed5 first would leave them showing 0.
                ed1.setText("");
                ed2.setText("");
                ed3.setText("");
                ed4.setText("");
                ed5.setText("");
                // The hints come back here because the watchers cleared them on the first parsed
                // value.
                ed1.setHint(getResources().getString(R.string.heat_density1));
                ed2.setHint(getResources().getString(R.string.heat_density2));
                ed3.setHint(getResources().getString(R.string.heat_density3));
                ed4.setHint(getResources().getString(R.string.heat_density4));
                ed5.setHint(getResources().getString(R.string.heat_density5));
                return true;
            case android.R.id.home:
                // The home item is handled as a back press.
                onBackPressed();
                return true;
        }

        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
