/*
 * Converts one value between four linked text fields, so that typing into any field recomputes the
 * other three by fixed factors and shows them through ConverterActivity.format. Each field's
 * watcher acts only while its own field has focus, and the shared stripping flag silences a
 * watcher while its focus listener rewrites that field. The first successful conversion clears
 * every hint, copies the hint strings into the labels and plays one slide-down animation, guarded
 * by anim. The discard menu action reverses all of this. A floating button opens CalculatorAcc and
 * hides or shows itself as the scroll view reaches its bottom or top.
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

public class DIG extends AppCompatActivity {

    /**
     * Becomes true once the labels have played slide_down, after the first successful conversion;
     * the discard action sets it back to false so the next conversion animates again.
     */
    Boolean anim = false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;
    /**
     * The four linked inputs; each is both an input and an output, depending on which one holds
     * focus.
     */
    EditText ed1, ed2, ed3, ed4;
    /**
     * Labels above the inputs, empty at start; a conversion fills them with the same strings the
     * hints held.
     */
    TextView tv1, tv2, tv3, tv4;
    Animation slide_down;
    /**
     * Card rows that play the shared entry animation once in onCreate.
     */
    LinearLayout ll1, ll2, ll3, ll4;
    FloatingActionButton actionButton;
    ScrollView sv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_004);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // One Animation instance is started on all four rows, so they animate together.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.card_animation);
        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll4 = findViewById(R.id.ll4);
        ll1.startAnimation(animation);
        ll2.startAnimation(animation);
        ll3.startAnimation(animation);
        ll4.startAnimation(animation);

        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        // requireNonNull turns a missing action bar into a NullPointerException here; the next two
        // calls reuse the same getter with no check of their own.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // Up arrow: asks for the soft keyboard to stay hidden, then finish() closes this screen.
        toolbar.setNavigationOnClickListener(v -> {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });

        actionButton = findViewById(R.id.action_button);
        sv = findViewById(R.id.scroll);

        // canScrollVertically(1) is false only at the bottom, where the button fades out and
        // hides; canScrollVertically(-1) is false only at the top, where it fades in and shows.
        // Between the two, the button keeps its state. If the content cannot scroll at all, both
        // tests pass and the button ends up shown.
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (!sv.canScrollVertically(1)) {
                Animation fade_out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_out);
                actionButton.startAnimation(fade_out);
                actionButton.hide();
            }
            if (!sv.canScrollVertically(-1)) {
                Animation fade_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_in);
                actionButton.startAnimation(fade_in);
                actionButton.show();
            }
        });

        // Starts CalculatorAcc on top of this activity, which stays on the back stack.
        actionButton.setOnClickListener(v -> {
            Intent i = new Intent(this, CalculatorAcc.class);
            startActivity(i);
        });

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        Typeface tf1 = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);

        tv1.setTypeface(tf);
        tv2.setTypeface(tf);
        tv3.setTypeface(tf);
        tv4.setTypeface(tf);

        ed1 = findViewById(R.id.ed1);
        ed2 = findViewById(R.id.ed2);
        ed3 = findViewById(R.id.ed3);
        ed4 = findViewById(R.id.ed4);

        ed1.setTypeface(tf1);
        ed2.setTypeface(tf1);
        ed3.setTypeface(tf1);
        ed4.setTypeface(tf1);

        // Hints name each field until the first conversion clears them and moves the same text
        // into the labels.
        ed1.setHint(getResources().getString(R.string.digital_image1));
        ed2.setHint(getResources().getString(R.string.digital_image2));
        ed3.setHint(getResources().getString(R.string.digital_image3));
        ed4.setHint(getResources().getString(R.string.digital_image4));

        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed4.setHintTextColor(getResources().getColor(R.color.secondary_text));

        ed1.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // The outputs are written with grouping separators, such as "1,234.5", which
                // Double.parseDouble rejects. Stripping commas when a field gains focus keeps its
                // text parseable. Stripping is set while the setText runs, so the field's own
                // watcher leaves the other three as they are.
                if (!TextUtils.isEmpty(ed1.getText().toString())) {
                    stripping = true;
                    ed1.setText(ed1.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }

        });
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

        // Loaded once and shared by all four labels in every watcher below.
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_down);

        // Only onTextChanged does work; the other two callbacks are empty.
        ed1.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The focus test stops feedback loops: when this watcher writes ed2 to ed4, their
                // watchers see their own field is not focused and return at once.
                if (ed1.isFocused() && !stripping) {
                    try {
                        // Emptying the field writes "0" into the others instead of clearing them;
                        // hints and labels are left as they are.
                        if (TextUtils.isEmpty(ed1.getText().toString())) {
                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                        } else {
                            // parseDouble throws on partial input such as "-" or "." and on
                            // commas; the empty catch below then leaves the other fields showing
                            // their last values.
                            double value = Double.parseDouble(ed1.getText().toString());
                            double ans2 = value * 0.001;
                            double ans3 = value * 0.0254;
                            double ans4 = value * 0.0254;

                            // ConverterActivity.format uses Locale.US and keeps three fraction
                            // digits, more below 1. With 1 in ed1, ed2 shows "0.001" and ed3
                            // and ed4 show "0.0254", unrounded.
                            ed2.setText(ConverterActivity.format(ans2));
                            ed3.setText(ConverterActivity.format(ans3));
                            ed4.setText(ConverterActivity.format(ans4));

                            // Hints are cleared because the labels take over their text from here
                            // on.
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            // anim keeps the label animation to one play per session; later
                            // keystrokes skip it.
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                            }
                            // Labels are rewritten on every conversion with the same strings, so
                            // repeating this is harmless.
                            tv1.setText(getResources().getString(R.string.digital_image1));
                            tv2.setText(getResources().getString(R.string.digital_image2));
                            tv3.setText(getResources().getString(R.string.digital_image3));
                            tv4.setText(getResources().getString(R.string.digital_image4));
                        }

                    } catch (NumberFormatException e) {
                    }
                }
            }
        });
        // Reverse of ed1's factors. For example, 2 in ed2 gives 2 × 1000 = 2000 in ed1 and 2 ×
        // 25.4 = 50.8 in both ed3 and ed4.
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
                        } else {
                            double value = Double.parseDouble(ed2.getText().toString());
                            // The ans names follow position, not target: ans2 goes to ed1, and
                            // ans3 and ans4 go to ed3 and ed4.
                            double ans2 = value * 1000;
                            double ans3 = value * 25.4;
                            double ans4 = value * 25.4;

                            ed1.setText(ConverterActivity.format(ans2));
                            ed3.setText(ConverterActivity.format(ans3));
                            ed4.setText(ConverterActivity.format(ans4));

                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                            }
                            tv1.setText(getResources().getString(R.string.digital_image1));
                            tv2.setText(getResources().getString(R.string.digital_image2));
                            tv3.setText(getResources().getString(R.string.digital_image3));
                            tv4.setText(getResources().getString(R.string.digital_image4));
                        }

                    } catch (NumberFormatException e) {
                    }
                }
            }
        });
        // Same pattern as the ed1 watcher, with ed3 as the source.
        ed3.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (ed3.isFocused() && !stripping) {
                    try {
                        if (TextUtils.isEmpty(ed3.getText().toString())) {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed4.setText("0");
                        } else {
                            double value = Double.parseDouble(ed3.getText().toString());
                            // ed3 drives the rest. For example, 1 gives 39.37 in ed1, 0.03937 in
                            // ed2 and 1 in ed4, since ed4 mirrors ed3.
                            double ans2 = value * 39.37007874;
                            // This factor is 39.37007874 divided by 1000, rounded, so ed1 and ed2
                            // stay in the same 1000 to 1 ratio that their own watchers use.
                            double ans3 = value * 0.039370079;
                            // Multiplying by 1 copies ed3 into ed4, though the copy still passes
                            // through format.
                            double ans4 = value * 1;

                            ed1.setText(ConverterActivity.format(ans2));
                            ed2.setText(ConverterActivity.format(ans3));
                            ed4.setText(ConverterActivity.format(ans4));

                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                            }
                            tv1.setText(getResources().getString(R.string.digital_image1));
                            tv2.setText(getResources().getString(R.string.digital_image2));
                            tv3.setText(getResources().getString(R.string.digital_image3));
                            tv4.setText(getResources().getString(R.string.digital_image4));
                        }

                    } catch (NumberFormatException e) {
                    }
                }
            }
        });
        // Uses the same factors as the ed3 watcher, with ed3 getting the copy. For example, 2.5 in
        // ed4 gives 2.5 × 39.37007874 ≈ 98.425 for ed1, about 0.0984 for ed2 and 2.5 for ed3.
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
                        if (TextUtils.isEmpty(ed4.getText().toString())) {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                        } else {
                            double value = Double.parseDouble(ed4.getText().toString());
                            double ans2 = value * 39.37007874;
                            double ans3 = value * 0.039370079;
                            double ans4 = value * 1;

                            ed1.setText(ConverterActivity.format(ans2));
                            ed2.setText(ConverterActivity.format(ans3));
                            ed3.setText(ConverterActivity.format(ans4));

                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                            }
                            tv1.setText(getResources().getString(R.string.digital_image1));
                            tv2.setText(getResources().getString(R.string.digital_image2));
                            tv3.setText(getResources().getString(R.string.digital_image3));
                            tv4.setText(getResources().getString(R.string.digital_image4));
                        }

                    } catch (NumberFormatException e) {
                    }
                }
            }
        });
    }

    /**
     * Puts the discard action into the toolbar; returning true makes the menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.discard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The home item routes to onBackPressed, which normally closes this screen.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Discard returns the screen to its starting look: the labels are empty, the hints are
        // back, the fields are blank and the view is scrolled to the top.
        if (id == R.id.action_discard) {

            // Cleared first so that the next conversion plays slide_down again.
            anim = false;
            // ed1 gains focus before the fields are cleared. As a result, ed1.setText("") below
            // runs ed1's watcher with empty text, which writes "0" into ed2 to ed4. The later
            // setText("") calls then blank those fields, so ed1 has to be cleared before the other
            // three. Gaining focus also runs ed1's focus listener, which strips commas from its
            // current text first.
            ed1.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // Focusing ed1 may raise the keyboard; hiding it right away keeps the cleared form
            // fully visible.
            imm.hideSoftInputFromWindow(ed1.getWindowToken(), 0);
            // fullScroll jumps to the top, and scrollTo then settles on tv1's top edge. Reaching
            // the top fires the scroll listener, which shows the floating button again.
            sv.fullScroll(ScrollView.FOCUS_UP);
            sv.scrollTo(0, tv1.getTop());

            // Labels go back to empty, and the hints restored below take back their text.
            tv1.setText("");
            tv2.setText("");
            tv3.setText("");
            tv4.setText("");

            ed1.setText("");
            ed2.setText("");
            ed3.setText("");
            ed4.setText("");

            ed1.setHint(getResources().getString(R.string.digital_image1));
            ed2.setHint(getResources().getString(R.string.digital_image2));
            ed3.setHint(getResources().getString(R.string.digital_image3));
            ed4.setHint(getResources().getString(R.string.digital_image4));

            return true;

        }

        // Any other item goes to the default handling of the superclass.
        return super.onOptionsItemSelected(item);

    }
}
