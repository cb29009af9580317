/*
 * Keeps three numeric input fields in step: typing in one parses its text and writes converted
 * values into the other two, and the screen also loads an ad, animates its cards and shows a
 * floating button that opens CalculatorAcc. Each field has a focus listener that removes commas
 * and a TextWatcher. The watcher acts only while its own field is focused and no comma strip is
 * under way. The first successful conversion clears the hints, fills the three labels and plays
 * the slide-down animation once, tracked by anim. The discard menu item clears fields and labels,
 * restores the hints and resets that flag.
 */
package com.gardavia.unitconverter;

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

public class BloodSugar extends AppCompatActivity {

    /**
     * The three linked inputs: a value in ed1 becomes 18 times itself in ed2 and ed3, ed2 and ed3
     * copy each other's value, and each maps back to ed1 by about 1/18.
     */
    EditText ed1, ed2, ed3;
    /**
     * Set by the first successful conversion so the labels slide down only once; only the discard
     * action sets it back to false.
     */
    Boolean anim=false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;
    Animation slide_down;
    FloatingActionButton actionButton;
    ScrollView sv;
    TextView tv1,tv2,tv3;
    LinearLayout ll1,ll2,ll3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_003);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // A single Animation instance is started on all three cards, so they play the same
        // entrance together.
        Animation anim_cards = AnimationUtils.loadAnimation(this, R.anim.card_animation);
        ll1=findViewById(R.id.ll1);
        ll2=findViewById(R.id.ll2);
        ll3=findViewById(R.id.ll3);
        ll1.startAnimation(anim_cards);
        ll2.startAnimation(anim_cards);
        ll3.startAnimation(anim_cards);

        //ToolBar Method Call
        final Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Hides the soft keyboard before finishing so it does not stay open over the previous
        // screen.
        toolbar.setNavigationOnClickListener(v -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();});

        actionButton = findViewById(R.id.action_button);
        sv=findViewById(R.id.scroll);

        //Scrolling A Scroll View and monitoring Scrolling of it
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // No further scroll downward means the view is at the bottom, so the button fades out;
            // if the content cannot scroll at all, both checks pass and the button ends up shown.
            if (!sv.canScrollVertically(1)){
                Animation fabHide = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fab_fade_out);
                actionButton.startAnimation(fabHide);
                actionButton.hide();
            }
            // No further scroll upward means the view is at the top, so the button fades back in.
            if (!sv.canScrollVertically(-1)){
                Animation fabShow = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fab_fade_in);
                actionButton.startAnimation(fabShow);
                actionButton.show();
            }
        });

        //ActionButton OnClick Method
        actionButton.setOnClickListener(view -> {
            Intent intent = new Intent(BloodSugar.this, CalculatorAcc.class);
            startActivity(intent);
        });

        //Setting two Typefaces
        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        Typeface myFont2 = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");

        tv1=findViewById(R.id.tv1);
        tv2=findViewById(R.id.tv2);
        tv3=findViewById(R.id.tv3);

        //All TextView change to myFont
        tv1.setTypeface(myFont);
        tv2.setTypeface(myFont);
        tv3.setTypeface(myFont);

        //Finding the EditTexts
        ed1=findViewById(R.id.ed1);
        ed2=findViewById(R.id.ed2);
        ed3=findViewById(R.id.ed3);

        //EditText change to myFont2
        ed1.setTypeface(myFont2);
        ed2.setTypeface(myFont2);
        ed3.setTypeface(myFont2);

        // The hints name each field until the first conversion moves those names into tv1 to tv3.
        ed1.setHint(getResources().getString(R.string.blood_sugar1));
        ed2.setHint(getResources().getString(R.string.blood_sugar2));
        ed3.setHint(getResources().getString(R.string.blood_sugar3));

        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));

        //ed1 OnFocusChangeListener
        ed1.setOnFocusChangeListener((v, hasFocus) -> {

            if (hasFocus) {

                // Removing commas lets Double.parseDouble read the text, which throws on a comma;
                // an empty field is left alone so no needless text change fires.
                if (!TextUtils.isEmpty(ed1.getText().toString())) {
                    // setText calls the watcher at once while ed1 is focused, so the flag must be
                    // raised first or the watcher would convert the stripped text back into the
                    // other fields.
                    stripping = true;
                    ed1.setText(ed1.getText().toString().replace(",", ""));
                    stripping = false;
                }

            }
        });

        //ed2 OnFocusChangeListener
        ed2.setOnFocusChangeListener((v, hasFocus) -> {

            if (hasFocus) {

                if (!TextUtils.isEmpty(ed2.getText().toString())) {
                    stripping = true;
                    ed2.setText(ed2.getText().toString().replace(",", ""));
                    stripping = false;
                }

            }
        });
        //ed3 OnFocusChangeListener
        ed3.setOnFocusChangeListener((v, hasFocus) -> {

            if (hasFocus) {

                if (!TextUtils.isEmpty(ed3.getText().toString())) {
                    stripping = true;
                    ed3.setText(ed3.getText().toString().replace(",", ""));
                    stripping = false;
                }

            }
        });

        // Loaded before the watchers are added, so it is set before any conversion can start it.
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_down);

        //Adding TextWatcher To Edit Text
        ed1.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only the focused field converts, so setText on the other two fields does not
                // start their watchers and no update loop forms.
                if (ed1.isFocused() && !stripping) {
                    try {
                        // A cleared field writes "0" into the other two rather than leaving stale
                        // results.
                        if (TextUtils.isEmpty(ed1.getText().toString())){
                            ed2.setText("0");
                            ed3.setText("0");
                        } else {
                            // Partial input such as "-" or "." throws here, and the catch below
                            // leaves the other fields holding their last values.
                            double v1 = Double.parseDouble(ed1.getText().toString());

                            // For example, typing 5 gives 90 in both ed2 and ed3.
                            double value1 = 18 * v1;
                            double value2= 18 * v1;
                            ed2.setText(ConverterActivity.format(value1));
                            ed3.setText(ConverterActivity.format(value2));
                            // Hints are blanked because the labels above now carry the field
                            // names.
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");

                            if (!anim){
                                anim=true;

                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                            }

                            tv1.setText(getResources().getString(R.string.blood_sugar1));
                            tv2.setText(getResources().getString(R.string.blood_sugar2));
                            tv3.setText(getResources().getString(R.string.blood_sugar3));
                        }
                    } catch (NumberFormatException ignored){
                    }

                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        //Adding TextWatcher To Edit Text2
        ed2.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (ed2.isFocused() && !stripping) {
                    try {
                        if (TextUtils.isEmpty(ed2.getText().toString())){
                            ed1.setText("0");
                            ed3.setText("0");
                        } else {
                            double v1 = Double.parseDouble(ed2.getText().toString());

                            // This is about 1/18, so 90 typed here gives roughly 5.0000000000004
                            // in ed1 before format is applied, and 90 in ed3.
                            double value1 = 5.5555555555556E-2 * v1;
                            double value2 = 1.0 * v1;
                            ed1.setText(ConverterActivity.format(value1));
                            ed3.setText(ConverterActivity.format(value2));
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");

                            if (!anim){
                                anim=true;

                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                            }

                            tv1.setText(getResources().getString(R.string.blood_sugar1));
                            tv2.setText(getResources().getString(R.string.blood_sugar2));
                            tv3.setText(getResources().getString(R.string.blood_sugar3));
                        }
                    } catch (NumberFormatException ignored){
                    }

                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        //Adding TextWatcher To Edit Text3
        ed3.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (ed3.isFocused() && !stripping) {
                    try {
                        if (TextUtils.isEmpty(ed3.getText().toString())){
                            ed1.setText("0");
                            ed2.setText("0");
                        } else {
                            double v1 = Double.parseDouble(ed3.getText().toString());

                            // Same mapping as in the ed2 watcher, with ed2 taking the copied
                            // value.
                            double value1 = 5.5555555555556E-2 * v1;
                            double value2 = 1.0 * v1;
                            ed1.setText(ConverterActivity.format(value1));
                            ed2.setText(ConverterActivity.format(value2));
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");

                            if (!anim){
                                anim=true;

                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                            }

                            tv1.setText(getResources().getString(R.string.blood_sugar1));
                            tv2.setText(getResources().getString(R.string.blood_sugar2));
                            tv3.setText(getResources().getString(R.string.blood_sugar3));
                        }
                    } catch (NumberFormatException ignored){
                    }

                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated discard item appear in the toolbar.
        getMenuInflater().inflate(R.menu.discard, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()) {
            case android.R.id.home:{
                onBackPressed();
                return true;
            }

            case R.id.action_discard:{
                // Resetting the flag lets the label slide-down play again on the next conversion.
                anim=false;
                // Order matters here: with ed1 focused, clearing ed1 makes its watcher write "0"
                // into ed2 and ed3, which the following calls then clear; the unfocused ed2 and
                // ed3 watchers skip their own clears.
                ed1.requestFocus();
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(ed1.getWindowToken(), 0);

                // Jumps to the top and then lines up on the first label so the reset form is fully
                // in view.
                sv.fullScroll(ScrollView.FOCUS_UP);
                sv.scrollTo(0, tv1.getTop());

                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                ed1.setText("");
                ed2.setText("");
                ed3.setText("");

                // Restored because the conversion path blanked them and the labels were just
                // emptied.
                ed1.setHint(getResources().getString(R.string.blood_sugar1));
                ed2.setHint(getResources().getString(R.string.blood_sugar2));
                ed3.setHint(getResources().getString(R.string.blood_sugar3));
                return true;
            }
            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(item);
        }
    }
}
