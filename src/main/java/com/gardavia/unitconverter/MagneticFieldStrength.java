/*
 * Converts a magnetic field strength typed into any one of four fields into the other three as the
 * user types. Each EditText has a TextWatcher that acts only while its own field has focus. It
 * parses the text, multiplies it by fixed factors and writes the ConverterActivity.format results
 * into the other fields. The shared stripping flag keeps the comma-stripping focus listeners from
 * triggering conversions, and the shared anim flag makes the label slide-in play once per fill.
 * The discard menu item resets fields, hints, labels and anim, and a floating button that fades
 * with the scroll position opens CalculatorAcc.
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

public class MagneticFieldStrength extends AppCompatActivity {


    /**
     * Card containers, each started with the same entry animation in onCreate.
     */
    LinearLayout ll1,ll2,ll3,ll4;
    /**
     * Labels above the fields. Each conversion fills them with the strings the fields start with
     * as hints, and discard empties them again.
     */
    TextView tv1,tv2,tv3,tv4;
    /**
     * Input fields in the order of the hint strings magnetic_field_str1 to magnetic_field_str4.
     * Each watcher reads one of them and writes the other three.
     */
    EditText ed1,ed2,ed3,ed4;
    /**
     * Loaded in onCreate before any watcher can fire, so it is set whenever a conversion starts
     * the label animation.
     */
    Animation slide_down;
    /**
     * Becomes true after the first successful conversion starts slide_down on the labels, so later
     * keystrokes skip the animation. Discard sets it back to false so the next conversion plays it
     * again.
     */
    Boolean anim= false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;
    /**
     * Floating button that opens CalculatorAcc. The scroll listener fades it out at the bottom of
     * the scroll view and back in at the top.
     */
    FloatingActionButton actionButton;
    ScrollView sv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_004);

        AdView ad1;

        ad1=findViewById(R.id.adView);
        // Loads a default ad request into the banner each time the activity is created.
        ad1.loadAd(new AdRequest.Builder().build());


        // One Animation instance is shared by all four cards, which are started together on the
        // next line group.
        final Animation animation= AnimationUtils.loadAnimation(this,R.anim.card_animation);
        ll1=findViewById(R.id.ll1);
        ll2=findViewById(R.id.ll2);
        ll3=findViewById(R.id.ll3);
        ll4=findViewById(R.id.ll4);

        ll1.startAnimation(animation);
        ll2.startAnimation(animation);
        ll3.startAnimation(animation);
        ll4.startAnimation(animation);
        Toolbar toolbar=findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // requireNonNull throws at once if no support action bar was set, instead of failing later
        // on the calls below.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationOnClickListener(v->{
            // Asks for the soft keyboard to be hidden before finish() so it does not stay open
            // over the previous screen.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();});


        actionButton=findViewById(R.id.action_button);
        sv=findViewById(R.id.scroll);
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // canScrollVertically(1) is false once the view cannot move further down, so the
            // button hides at the bottom. If the content does not scroll at all, both checks pass:
            // it hides here and is shown again just below, ending visible.
            if(!sv.canScrollVertically(1)){

                final Animation animation1= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fab_fade_out);
                actionButton.startAnimation(animation1);
                actionButton.hide();

            }
            // canScrollVertically(-1) is false at the top, so the button returns there. Between
            // top and bottom neither branch runs and the button keeps its last state.
            if(!sv.canScrollVertically(-1)){

                final Animation animation1= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fab_fade_in);
                actionButton.startAnimation(animation1);
                actionButton.show();
            }

        });
        actionButton.setOnClickListener(v->startActivity(new Intent(MagneticFieldStrength.this, CalculatorAcc.class)));
        Typeface typeface=Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        Typeface typeface1=Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");

        tv1=findViewById(R.id.tv1);
        tv2=findViewById(R.id.tv2);
        tv3=findViewById(R.id.tv3);
        tv4=findViewById(R.id.tv4);
        tv1.setTypeface(typeface);
        tv2.setTypeface(typeface);
        tv3.setTypeface(typeface);
        tv4.setTypeface(typeface);

        ed1=findViewById(R.id.ed1);
        ed2=findViewById(R.id.ed2);
        ed3=findViewById(R.id.ed3);
        ed4=findViewById(R.id.ed4);
        ed1.setTypeface(typeface1);
        ed2.setTypeface(typeface1);
        ed3.setTypeface(typeface1);
        ed4.setTypeface(typeface1);

        // Until the first conversion, the hints name each field's unit. A conversion clears them
        // and moves those names into the tv labels.
        ed1.setHint(getResources().getString(R.string.magnetic_field_str1));
        ed2.setHint(getResources().getString(R.string.magnetic_field_str2));
        ed3.setHint(getResources().getString(R.string.magnetic_field_str3));
        ed4.setHint(getResources().getString(R.string.magnetic_field_str4));
        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed4.setHintTextColor(getResources().getColor(R.color.secondary_text));
        // ConverterActivity.format groups with commas, e.g. 1,000, and Double.parseDouble rejects
        // them. Stripping them when the field gains focus lets the shown value be edited and
        // parsed again. This setText runs while the field is focused, so stripping is set and the
        // other fields keep their values.
        ed1.setOnFocusChangeListener((v,hasFocus)->{
            if(hasFocus && !TextUtils.isEmpty(ed1.getText().toString()))
            {
                stripping = true;
                ed1.setText(ed1.getText().toString().replace(",",""));
                stripping = false;

            }
        });
        ed2.setOnFocusChangeListener((v,hasFocus)->{
            if(hasFocus && !TextUtils.isEmpty(ed2.getText().toString()))
            {
                stripping = true;
                ed2.setText(ed2.getText().toString().replace(",",""));
                stripping = false;

            }
        });
        ed3.setOnFocusChangeListener((v,hasFocus)->{
            if(hasFocus && !TextUtils.isEmpty(ed3.getText().toString()))
            {
                stripping = true;
                ed3.setText(ed3.getText().toString().replace(",",""));
                stripping = false;

            }
        });
        ed4.setOnFocusChangeListener((v,hasFocus)->{
            if(hasFocus && !TextUtils.isEmpty(ed4.getText().toString()))
            {
                stripping = true;
                ed4.setText(ed4.getText().toString().replace(",",""));
                stripping = false;

            }
        });
        slide_down= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_down);
        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Setting text on the other fields calls their watchers synchronously. Those
                // fields lack focus, so their watchers return here, which stops one edit from
                // echoing back through the others. Only the field the user is typing in drives the
                // conversion.
                if (ed1.isFocused() && !stripping) {
                    {
                        try
                        {
                            // Clearing the focused field puts "0" in the other three. Hints and
                            // labels are left as they were.
                            if (TextUtils.isEmpty(ed1.getText().toString())) {
                                ed2.setText("0");
                                ed3.setText("0");
                                ed4.setText("0");

                            } else {
                                // Partial input such as "-" or "." makes parseDouble throw.
                                // Control jumps to the catch, so the other fields keep their last
                                // values until the text parses.
                                double val = Double.parseDouble(ed1.getText().toString());
                                // ConverterActivity.format keeps more fraction digits below 1. For
                                // val = 0.1 the second result shows as "0.0001", and the third
                                // shows 0.001257. The first factor is 1, so ed1 and ed2
                                // always show the same value.
                                ed2.setText(ConverterActivity.format(1 * val));
                                ed3.setText(ConverterActivity.format(val * 0.001));
                                // For val = 1000 this gives 12.566371 before formatting.
                                ed4.setText(ConverterActivity.format(val * (0.012566371)));

                                // The hints are cleared because every field now holds text. The
                                // names they carried move to the labels below.
                                ed1.setHint("");
                                ed2.setHint("");
                                ed3.setHint("");
                                ed4.setHint("");

                                // Reading and setting anim together means the four labels slide in
                                // only on the first conversion after start or discard.
                                if (!anim) {
                                    anim = true;
                                    tv1.startAnimation(slide_down);
                                    tv2.startAnimation(slide_down);
                                    tv3.startAnimation(slide_down);
                                    tv4.startAnimation(slide_down);

                                }
                                // Runs on every successful conversion, not only the animated one,
                                // so the labels are filled even when the animation is skipped.
                                tv1.setText(getResources().getString(R.string.magnetic_field_str1));
                                tv2.setText(getResources().getString(R.string.magnetic_field_str2));
                                tv3.setText(getResources().getString(R.string.magnetic_field_str3));
                                tv4.setText(getResources().getString(R.string.magnetic_field_str4));

                            }
                        }
                   catch(NumberFormatException e){


                         }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        // Mirrors the ed1 watcher with the same factors, because ed1 and ed2 convert to each other
        // with a factor of 1.
        ed2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ed2.isFocused() && !stripping) {
                    {
                        try
                        {
                            if (TextUtils.isEmpty(ed2.getText().toString())) {
                                ed1.setText("0");
                                ed3.setText("0");
                                ed4.setText("0");

                            } else {
                                double val = Double.parseDouble(ed2.getText().toString());
                                ed1.setText(ConverterActivity.format(1 * val));
                                ed3.setText(ConverterActivity.format(val * 0.001));
                                ed4.setText(ConverterActivity.format(val * (0.012566371)));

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
                                tv1.setText(getResources().getString(R.string.magnetic_field_str1));
                                tv2.setText(getResources().getString(R.string.magnetic_field_str2));
                                tv3.setText(getResources().getString(R.string.magnetic_field_str3));
                                tv4.setText(getResources().getString(R.string.magnetic_field_str4));
                            }
                        }
                     catch(NumberFormatException e){


                         }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        // Inverse of the ed1 watcher for the third unit. Both ed1 and ed2 receive val times 1000.
        ed3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ed3.isFocused() && !stripping) {
                    {
                        try
                        {
                            if (TextUtils.isEmpty(ed3.getText().toString())) {
                                ed1.setText("0");
                                ed2.setText("0");
                                ed4.setText("0");

                            } else {
                                double val = Double.parseDouble(ed3.getText().toString());
                                // For val = 2.5 this gives 2500, which undoes the 0.001 factor
                                // used when converting from ed1.
                                ed1.setText(ConverterActivity.format(1000 * val));
                                ed2.setText(ConverterActivity.format(1000 * val));
                                // 0.001 × 12.566370614 ≈ 0.012566371, the factor ed1 uses for ed4,
                                // so converting through ed3 agrees with converting from ed1
                                // directly.
                                ed4.setText(ConverterActivity.format(val * (12.566370614)));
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
                                tv1.setText(getResources().getString(R.string.magnetic_field_str1));
                                tv2.setText(getResources().getString(R.string.magnetic_field_str2));
                                tv3.setText(getResources().getString(R.string.magnetic_field_str3));
                                tv4.setText(getResources().getString(R.string.magnetic_field_str4));

                            }
                        }
                     catch(NumberFormatException e){


                         }
                    }
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }

        });ed4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The ed4 watcher runs the other conversions in reverse. Its factors are the
            // reciprocals of the ones used to reach ed4.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ed4.isFocused() && !stripping) {
                    {
                        try
                        {
                            if (TextUtils.isEmpty(ed4.getText().toString())) {
                                ed1.setText("0");
                                ed2.setText("0");
                                ed3.setText("0");

                            } else {
                                double val = Double.parseDouble(ed4.getText().toString());
                                // 79.577471546 × 0.012566371 ≈ 1, so going from ed1 to ed4 and
                                // back returns the starting value up to rounding. For example, ed4
                                // = 1 gives 79.577471546 here before formatting.
                                ed1.setText(ConverterActivity.format(val * (79.577471546)));
                                ed2.setText(ConverterActivity.format(val * (79.577471546)));
                                // 0.079577472 is 79.577471546 ÷ 1000 rounded, which keeps ed3
                                // equal to ed1 × 0.001, as in the ed1 watcher.
                                ed3.setText(ConverterActivity.format(val * (0.079577472)));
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
                                tv1.setText(getResources().getString(R.string.magnetic_field_str1));
                                tv2.setText(getResources().getString(R.string.magnetic_field_str2));
                                tv3.setText(getResources().getString(R.string.magnetic_field_str3));
                                tv4.setText(getResources().getString(R.string.magnetic_field_str4));

                            }
                        }
                     catch(NumberFormatException e){


                         }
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
        // Returning true makes the inflated discard menu visible in the toolbar.
        getMenuInflater().inflate(R.menu.discard,menu);
        return true ;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up item is handled like the system back action.
                onBackPressed();
                return true;

            case R.id.action_discard:
                // Cleared first so the next conversion after the reset plays the label slide-in
                // again.
                anim = false;

                // ed1 gains focus before the fields are cleared. This makes ed1's watcher the only
                // active one during the reset, and its focus listener strips ed1's commas under
                // the stripping guard.
                ed1.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard that the focus request above may otherwise bring up.
                inputMethodManager.hideSoftInputFromWindow(ed1.getWindowToken(),0);

                    // Scrolls back to the top of the form. If the position changes, the scroll
                    // listener sees the top and shows the floating button again.
                    sv.fullScroll(ScrollView.FOCUS_UP);
                   sv.scrollTo(0,tv1.getTop());

                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                tv4.setText("");
                // ed1 must be cleared before the other three. While ed1 is focused, its watcher's
                // empty branch writes "0" into ed2, ed3 and ed4, and the three lines after this
                // one overwrite those zeros with "". Clearing ed1 last would leave the zeros in
                // place.
                ed1.setText("");
                ed2.setText("");
                ed3.setText("");
                ed4.setText("");
                // Restores the unit hints that the first conversion removed, since the labels were
                // just emptied.
                ed1.setHint(getResources().getString(R.string.magnetic_field_str1));
                ed2.setHint(getResources().getString(R.string.magnetic_field_str2));
                ed3.setHint(getResources().getString(R.string.magnetic_field_str3));
                ed4.setHint(getResources().getString(R.string.magnetic_field_str4));


                return true;
            default:
                // Any other menu item goes to the default AppCompatActivity handling.
                return super.onOptionsItemSelected(item);

        }

    }
}
