/*
 * Converts a number typed into any one of five fields into the other four, writing fixed multiples
 * of it through ConverterActivity.format. Each field's TextWatcher acts only while its own field
 * has focus and the shared stripping flag is false, so its setText calls on the other fields stop
 * there. Focus listeners remove commas from a field as it gains focus so it parses again. The
 * first conversion clears the hints, fills the labels and plays a slide-down once, tracked by
 * anim; the discard menu item resets all of this. A scroll listener shows or hides the floating
 * button, which opens CalculatorAcc.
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
 * All state lives in the view fields and the two Boolean flags below, and all behaviour is wired
 * as listeners in onCreate.
 */
public class Acceleration_Angular extends AppCompatActivity {

    FloatingActionButton actionButton;
    /**
     * Input fields; in each watcher the factors cof_1 to cof_4 fill the other four fields in
     * ascending index order, skipping the watcher's own field.
     */
    EditText ed1,ed2,ed3,ed4,ed5;
    /**
     * Labels stay empty until a successful conversion copies the hint strings into them, and
     * discard empties them again.
     */
    TextView tv1,tv2,tv3,tv4,tv5;
    /**
     * Row containers, each started on the same slide-up animation when the screen is created.
     */
    LinearLayout ll1,ll2,ll3,ll4,ll5;
    Animation slide_down;
    ScrollView sv;

    /**
     * Set by the first conversion so the labels slide down only once; discard sets it back to
     * false so the next conversion plays the animation again.
     */
    Boolean anim = false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_005);

        //Ads
        AdView adView = findViewById(R.id.adView);
        // A default request with no extra options, loaded into the banner taken from the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Animation slide_up = AnimationUtils.loadAnimation(this,R.anim.card_animation);

        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll4 = findViewById(R.id.ll4);
        ll5 = findViewById(R.id.ll5);

        // One Animation object is shared by all five rows, so they move in step.
        ll1.startAnimation(slide_up);
        ll2.startAnimation(slide_up);
        ll3.startAnimation(slide_up);
        ll4.startAnimation(slide_up);
        ll5.startAnimation(slide_up);

        //Toolbar
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // requireNonNull throws a NullPointerException at once if no action bar was set, and the
        // two calls after it rely on that check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The toolbar's up arrow closes the screen with finish, after asking the window to keep
        // the soft keyboard hidden.
        toolbar.setNavigationOnClickListener(view -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });

        //FAB
        actionButton = findViewById(R.id.action_button);

        //Hide the FAB at the bottom of the list, show it again at the top
        sv = findViewById(R.id.scroll);

        // Runs on every scroll change and checks both ends separately, not as if/else.
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {

            // canScrollVertically(1) is false once the view cannot move further down, so the
            // button fades out at the bottom of the list.
            if(!sv.canScrollVertically(1)) {

                Animation fade_out =
                        AnimationUtils.loadAnimation(getApplicationContext(),
                                R.anim.fab_fade_out);
                actionButton.startAnimation(fade_out);
                actionButton.hide();
            }

            // If the content fits without scrolling, both tests are false: the button is hidden
            // and then shown in the same call, so it ends up visible.
            if(!sv.canScrollVertically(-1)) {

                Animation fade_in =
                        AnimationUtils.loadAnimation(getApplicationContext(),
                                R.anim.fab_fade_in);
                actionButton.startAnimation(fade_in);
                actionButton.show();
            }
        });

        // This activity is not finished here, so it stays in the back stack beneath CalculatorAcc.
        actionButton.setOnClickListener(view -> {
            Intent intent = new Intent(Acceleration_Angular.this, CalculatorAcc.class);
            startActivity(intent);
        });

        //TextView
        Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/regular.ttf");
        Typeface typeface2 = Typeface.createFromAsset(getAssets(),"fonts/regular.ttf");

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

        //EditText
        ed1 = findViewById(R.id.ed1);
        ed2 = findViewById(R.id.ed2);
        ed3 = findViewById(R.id.ed3);
        ed4 = findViewById(R.id.ed4);
        ed5 = findViewById(R.id.ed5);

        ed1.setTypeface(typeface2);
        ed2.setTypeface(typeface2);
        ed3.setTypeface(typeface2);
        ed4.setTypeface(typeface2);
        ed5.setTypeface(typeface2);

        // Hints hold these strings until a value is entered; the first conversion clears them and
        // puts the same strings in the labels instead.
        ed1.setHint(getResources().getString(R.string.acceleration_angular1));
        ed2.setHint(getResources().getString(R.string.acceleration_angular2));
        ed3.setHint(getResources().getString(R.string.acceleration_angular3));
        ed4.setHint(getResources().getString(R.string.acceleration_angular4));
        ed5.setHint(getResources().getString(R.string.acceleration_angular5));

        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed4.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed5.setHintTextColor(getResources().getColor(R.color.secondary_text));

        // Loaded once and shared by all five labels and all five watchers.
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_down);

        //Strip grouping separators so the focused value can be parsed again
        ed1.setOnFocusChangeListener((v, hasFocus) -> {
            // The field already holds focus here, so stripping is set while this setText runs:
            // its watcher then leaves the other four as they are.
            stripping = true;
            // The listener also runs when focus is lost; then hasFocus is false and nothing is
            // rewritten. On a gain, "7,200" becomes "7200", which parseDouble reads; left as
            // "7,200", typing one more digit gives "7,2001", which throws and is ignored.
            if (hasFocus && !TextUtils.isEmpty(ed1.getText().toString()))
                ed1.setText(ed1.getText().toString().replace(",", ""));
            stripping = false;
        });

        // Same comma removal as ed1's listener; the listeners for ed3, ed4 and ed5 follow the same
        // pattern.
        ed2.setOnFocusChangeListener((v, hasFocus) -> {
            stripping = true;
            if (hasFocus && !TextUtils.isEmpty(ed2.getText().toString()))
                ed2.setText(ed2.getText().toString().replace(",", ""));
            stripping = false;
        });

        ed3.setOnFocusChangeListener((v, hasFocus) -> {
            stripping = true;
            if (hasFocus && !TextUtils.isEmpty(ed3.getText().toString()))
                ed3.setText(ed3.getText().toString().replace(",", ""));
            stripping = false;
        });

        ed4.setOnFocusChangeListener((v, hasFocus) -> {
            stripping = true;
            if (hasFocus && !TextUtils.isEmpty(ed4.getText().toString()))
                ed4.setText(ed4.getText().toString().replace(",", ""));
            stripping = false;
        });

        ed5.setOnFocusChangeListener((v, hasFocus) -> {
            stripping = true;
            if (hasFocus && !TextUtils.isEmpty(ed5.getText().toString()))
                ed5.setText(ed5.getText().toString().replace(",", ""));
            stripping = false;
        });

        // Converts ed1 into the other four fields; the four watchers after it do the same for
        // their own field with their own factors.
        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The setText calls below fire the other fields' watchers too, but those fields
                // are not focused, so each change converts only one step. The stripping check
                // keeps comma removal at focus time from starting a conversion.
                if(ed1.isFocused() && !stripping) {

                    try {
                        // Empty text, for example after deleting the last digit, sets the other
                        // four to "0" and leaves hints, labels and anim as they are.
                        if (TextUtils.isEmpty(ed1.getText().toString())) {
                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");
                        } else {
                            // Partial text such as "-" or "." makes parseDouble throw
                            // NumberFormatException; the catch drops it, so the other fields keep
                            // their last values until the text parses.
                            double input = Double.parseDouble(ed1.getText().toString());

                            // Factors for ed2, ed3, ed4 and ed5, in that order.
                            double cof_1 = 3600.0;
                            double cof_2 = 0.159154943;
                            double cof_3 = 9.549296586;
                            double cof_4 = 572.9577952;

                            // For an input of 2 the products are 7200.0, 0.318309886, 19.098593172
                            // and 1145.9155904, before formatting.
                            double out_1 = input * cof_1;
                            double out_2 = input * cof_2;
                            double out_3 = input * cof_3;
                            double out_4 = input * cof_4;
                            // ConverterActivity.format adds grouping and keeps three fraction
                            // digits, more below 1, so 7200.0 shows as "7,200". The focus
                            // listeners remove that comma before the field can be parsed again.
                            ed2.setText(ConverterActivity.format(out_1));
                            ed3.setText(ConverterActivity.format(out_2));
                            ed4.setText(ConverterActivity.format(out_3));
                            ed5.setText(ConverterActivity.format(out_4));

                            // The typed field's hint is cleared too, so after a later deletion the
                            // empty field shows no hint until discard restores it.
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            ed5.setHint("");

                            // Only the first conversion since the screen opened, or since discard,
                            // starts the slide-down.
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                                tv5.startAnimation(slide_down);
                            }

                            // Labels are rewritten on every successful conversion, not only the
                            // first; these are the same strings the hints held.
                            tv1.setText(getResources().getString(R.string.acceleration_angular1));
                            tv2.setText(getResources().getString(R.string.acceleration_angular2));
                            tv3.setText(getResources().getString(R.string.acceleration_angular3));
                            tv4.setText(getResources().getString(R.string.acceleration_angular4));
                            tv5.setText(getResources().getString(R.string.acceleration_angular5));
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Converts ed2 into ed1, ed3, ed4 and ed5.
        ed2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(ed2.isFocused() && !stripping) {

                    try {
                        if (TextUtils.isEmpty(ed2.getText().toString())) {
                            ed1.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");
                        } else {
                            double input = Double.parseDouble(ed2.getText().toString());

                            double cof_1 = 0.000277778;
                            double cof_2 = 4.421e-05;
                            double cof_3 = 0.002652582;
                            double cof_4 = 0.159154943;

                            // From 7200 in ed2, ed1 gets 7200 × 0.000277778 = 2.0000016, not
                            // exactly 2: the factors carry about nine digits, so converting back
                            // and forth can change the last digits.
                            double out_1 = input * cof_1;
                            double out_2 = input * cof_2;
                            double out_3 = input * cof_3;
                            double out_4 = input * cof_4;
                            ed1.setText(ConverterActivity.format(out_1));
                            ed3.setText(ConverterActivity.format(out_2));
                            ed4.setText(ConverterActivity.format(out_3));
                            ed5.setText(ConverterActivity.format(out_4));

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

                            tv1.setText(getResources().getString(R.string.acceleration_angular1));
                            tv2.setText(getResources().getString(R.string.acceleration_angular2));
                            tv3.setText(getResources().getString(R.string.acceleration_angular3));
                            tv4.setText(getResources().getString(R.string.acceleration_angular4));
                            tv5.setText(getResources().getString(R.string.acceleration_angular5));
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Converts ed3 into ed1, ed2, ed4 and ed5.
        ed3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(ed3.isFocused() && !stripping) {

                    try {
                        if (TextUtils.isEmpty(ed3.getText().toString())) {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");
                        } else {
                            double input = Double.parseDouble(ed3.getText().toString());

                            double cof_1 = 6.283185307;
                            double cof_2 = 22619.467104695;
                            double cof_3 = 60.0;
                            double cof_4 = 3600.000000251;

                            // An input of 1 writes the factors themselves: 6.283185307,
                            // 22619.467104695, 60.0 and 3600.000000251 into ed1, ed2, ed4 and ed5.
                            double out_1 = input * cof_1;
                            double out_2 = input * cof_2;
                            double out_3 = input * cof_3;
                            double out_4 = input * cof_4;
                            ed1.setText(ConverterActivity.format(out_1));
                            ed2.setText(ConverterActivity.format(out_2));
                            ed4.setText(ConverterActivity.format(out_3));
                            ed5.setText(ConverterActivity.format(out_4));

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

                            tv1.setText(getResources().getString(R.string.acceleration_angular1));
                            tv2.setText(getResources().getString(R.string.acceleration_angular2));
                            tv3.setText(getResources().getString(R.string.acceleration_angular3));
                            tv4.setText(getResources().getString(R.string.acceleration_angular4));
                            tv5.setText(getResources().getString(R.string.acceleration_angular5));
                        }
                    } catch (NumberFormatException ignored) {
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Converts ed4 into ed1, ed2, ed3 and ed5.
        ed4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(ed4.isFocused() && !stripping) {

                    try {
                        if (TextUtils.isEmpty(ed4.getText().toString())) {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                            ed5.setText("0");
                        } else {
                            double input = Double.parseDouble(ed4.getText().toString());

                            // Row for ed4 into ed1, ed2, ed3 and ed5. 1 in ed4 gives 0.016666667
                            // for ed3, shown as "0.01667" after four-significant-digit rounding.
                            double cof_1 = 0.104719755;
                            double cof_2 = 376.991118412;
                            double cof_3 = 0.016666667;
                            double cof_4 = 60.000000004;

                            // For 60 in ed4, ed1 gets 60 × 0.104719755 = 6.2831853 and ed5 gets
                            // 3600.00000024.
                            double out_1 = input * cof_1;
                            double out_2 = input * cof_2;
                            double out_3 = input * cof_3;
                            double out_4 = input * cof_4;
                            ed1.setText(ConverterActivity.format(out_1));
                            ed2.setText(ConverterActivity.format(out_2));
                            ed3.setText(ConverterActivity.format(out_3));
                            ed5.setText(ConverterActivity.format(out_4));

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

                            tv1.setText(getResources().getString(R.string.acceleration_angular1));
                            tv2.setText(getResources().getString(R.string.acceleration_angular2));
                            tv3.setText(getResources().getString(R.string.acceleration_angular3));
                            tv4.setText(getResources().getString(R.string.acceleration_angular4));
                            tv5.setText(getResources().getString(R.string.acceleration_angular5));
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Converts ed5 into ed1, ed2, ed3 and ed4.
        ed5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(ed5.isFocused() && !stripping) {

                    try {
                        if (TextUtils.isEmpty(ed5.getText().toString())) {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                        } else {
                            double input = Double.parseDouble(ed5.getText().toString());

                            double cof_1 = 0.001745329;
                            double cof_2 = 6.283185306;
                            double cof_3 = 0.000277778;
                            double cof_4 = 0.016666667;

                            // For 3600 in ed5 the products are 6.2831844, 22619.4671016, 1.0000008
                            // and 60.0000012 for ed1 to ed4.
                            double out_1 = input * cof_1;
                            double out_2 = input * cof_2;
                            double out_3 = input * cof_3;
                            double out_4 = input * cof_4;
                            ed1.setText(ConverterActivity.format(out_1));
                            ed2.setText(ConverterActivity.format(out_2));
                            ed3.setText(ConverterActivity.format(out_3));
                            ed4.setText(ConverterActivity.format(out_4));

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

                            tv1.setText(getResources().getString(R.string.acceleration_angular1));
                            tv2.setText(getResources().getString(R.string.acceleration_angular2));
                            tv3.setText(getResources().getString(R.string.acceleration_angular3));
                            tv4.setText(getResources().getString(R.string.acceleration_angular4));
                            tv5.setText(getResources().getString(R.string.acceleration_angular5));
                        }
                    } catch (NumberFormatException ignored) {
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    //Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the discard menu; returning true lets it show.
        getMenuInflater().inflate(R.menu.discard,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_discard:

                // ed1 takes focus first, which also runs its focus listener; after that only ed1's
                // watcher can act on the clearing below.
                ed1.requestFocus();
                // Reset so the labels slide down again on the next conversion.
                anim = false;
                InputMethodManager imm = (InputMethodManager)getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // The soft keyboard is hidden even though ed1 now holds focus.
                imm.hideSoftInputFromWindow(ed1.getWindowToken(), 0);
                // Scrolls back to the top so the first row is in view.
                sv.fullScroll(ScrollView.FOCUS_UP);
                sv.scrollTo(0,tv1.getTop());

                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                tv4.setText("");
                tv5.setText("");

                // ed1 is cleared first: as the focused field, its watcher sees empty text and
                // writes "0" into ed2 to ed5, and the four lines after it overwrite those zeros
                // with empty text. Their own watchers skip because those fields are not focused.
                ed1.setText("");
                ed2.setText("");
                ed3.setText("");
                ed4.setText("");
                ed5.setText("");

                // Once the conversions have cleared the hints, this is the only place they are set
                // again.
                ed1.setHint(getResources().getString(R.string.acceleration_angular1));
                ed2.setHint(getResources().getString(R.string.acceleration_angular2));
                ed3.setHint(getResources().getString(R.string.acceleration_angular3));
                ed4.setHint(getResources().getString(R.string.acceleration_angular4));
                ed5.setHint(getResources().getString(R.string.acceleration_angular5));

                return true;

            case android.R.id.home:

                // The home item closes the screen through onBackPressed rather than calling finish
                // directly.
                onBackPressed();
                return true;

            default:
                // Items not handled here are passed to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }
}
