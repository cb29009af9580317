/*
 * Three-field solid-angle converter screen: square degrees, spheres and steradians each have an
 * EditText, and typing in one fills the other two through fixed multipliers. Each field's
 * TextWatcher acts only while that field has focus and the shared stripping flag is off. That is
 * what stops the programmatic setText calls on the other fields from feeding back into more
 * conversions. Focus listeners remove display commas so a formatted value can be edited and parsed
 * again. The discard menu item resets labels, hints, values and the one-time label animation flag.
 */
package com.gardavia.unitconverter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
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
 * Screen that converts solid angles; the toolbar, scroll view, floating button and ad are wired in
 * onCreate alongside the three converter fields.
 */
public class SolidAngle extends AppCompatActivity {
    LinearLayout ll1, ll2, ll3;
    TextView tv1, tv2, tv3;
    EditText ed1, ed2, ed3;
    Animation slide_down;
    /**
     * Set by the first successful conversion so the label slide-down runs once; only the discard
     * action sets it back to false so it can run again.
     */
    Boolean anim = false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;
    FloatingActionButton actionButton;
    ScrollView sv;

    LinearLayout ll4, ll5, ll6, ll7, ll8, ll9, ll10, ll11, ll12, ll13, ll14, ll15, ll16, ll17, ll18;
    LinearLayout ll19, ll20, ll21, ll22, ll23, ll24, ll25, ll26, ll27, ll28, ll29, ll30, ll31, ll32;
    LinearLayout ll33, ll34, ll35, ll36, ll37, ll38, ll39, ll40, ll41, ll42, ll43, ll44, ll45, ll46;
    LinearLayout ll47, ll48, ll49, ll50, ll51, ll52, ll53, ll54, ll55, ll56, ll57, ll58, ll59, ll60;
    LinearLayout ll61, ll62, ll63, ll64, ll65, ll66, ll67, ll68, ll69, ll70, ll71, ll72, ll73, ll74;
    LinearLayout ll75, ll76, ll77, ll78, ll79, ll80, ll81, ll82, ll83, ll84, ll85, ll86, ll87, ll88;
    LinearLayout ll89, ll90, ll91, ll92, ll93, ll94, ll95, ll96, ll97, ll98, ll99, ll100, ll101, ll102;
    LinearLayout ll103, ll104, ll105, ll106, ll107;

    TextView tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12, tv13, tv14, tv15, tv16, tv17, tv18, tv19;
    TextView tv20, tv21, tv22, tv23, tv24, tv25, tv26, tv27, tv28, tv29, tv30, tv31, tv32, tv33, tv34;
    TextView tv35, tv36, tv37, tv38, tv39, tv40, tv41, tv42, tv43, tv44, tv45, tv46, tv47, tv48, tv49;
    TextView tv50, tv51, tv52, tv53, tv54, tv55, tv56, tv57, tv58, tv59, tv60, tv61, tv62, tv63, tv64;
    TextView tv65, tv66, tv67, tv68, tv69, tv70, tv71, tv72, tv73, tv74, tv75, tv76, tv77, tv78, tv79;
    TextView tv80, tv81, tv82, tv83, tv84, tv85, tv86, tv87, tv88, tv89, tv90, tv91, tv92, tv93, tv94;
    TextView tv95, tv96, tv97, tv98, tv99, tv100, tv101, tv102, tv103, tv104, tv105, tv106, tv107;


    EditText ed4, ed5, ed6, ed7, ed8, ed9, ed10, ed11, ed12, ed13, ed14, ed15, ed16, ed17, ed18;
    EditText ed19, ed20, ed21, ed22, ed23, ed24, ed25, ed26, ed27, ed28, ed29, ed30, ed31, ed32;
    EditText ed33, ed34, ed35, ed36, ed37, ed38, ed39, ed40, ed41, ed42, ed43, ed44, ed45, ed46;
    EditText ed47, ed48, ed49, ed50, ed51, ed52, ed53, ed54, ed55, ed56, ed57, ed58, ed59, ed60;
    EditText ed61, ed62, ed63, ed64, ed65, ed66, ed67, ed68, ed69, ed70, ed71, ed72, ed73, ed74;
    EditText ed75, ed76, ed77, ed78, ed79, ed80, ed81, ed82, ed83, ed84, ed85, ed86, ed87, ed88;
    EditText ed89, ed90, ed91, ed92, ed93, ed94, ed95, ed96, ed97, ed98, ed99, ed100, ed101, ed102;
    EditText ed103, ed104, ed105, ed106, ed107;


    /**
     * Views must be looked up only after setContentView has inflated the layout, so every
     * findViewById call follows it. Listeners are attached last, once every field they touch has
     * been assigned.
     */
    @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.n_003);

            // The ad request is built with no custom targeting and loads asynchronously into the
            // banner; conversion works whether or not it loads.
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            // One Animation instance is started on all three cards, so they share timing and fade
            // in together.
            Animation fadeIn= AnimationUtils.loadAnimation(this, R.anim.card_animation);
            ll1 = findViewById(R.id.ll1);
            ll2 = findViewById(R.id.ll2);
            ll3 = findViewById(R.id.ll3);
            ll1.startAnimation(fadeIn);
            ll2.startAnimation(fadeIn);
            ll3.startAnimation(fadeIn);

            Toolbar toolbar = findViewById(R.id.toolBar);
            setSupportActionBar(toolbar);
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            // Hides the soft keyboard before finishing so it does not stay on screen over the
            // previous activity.
            toolbar.setNavigationOnClickListener(view -> {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                finish();
            });

            actionButton = findViewById(R.id.action_button);
            sv = findViewById(R.id.scroll);

            //noinspection ConstantConditions
            sv.getViewTreeObserver().addOnScrollChangedListener(() -> {
                // At the bottom (cannot scroll further down) the button fades out; at the top it
                // fades back in. When the content is too short to scroll, both checks are true on
                // the same event, so it hides and then shows again.
                if (!sv.canScrollVertically(1)) {
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_out);
                    actionButton.startAnimation(animation);
                    actionButton.hide();
                }
                if (!sv.canScrollVertically(-1)) {
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_in);
                    actionButton.startAnimation(animation);
                    actionButton.show();
                }
            });

            // The floating button opens the CalculatorAcc screen on top of this one; this activity
            // stays on the back stack.
            actionButton.setOnClickListener(view -> {
                Intent intent = new Intent(SolidAngle.this, CalculatorAcc.class);
                startActivity(intent);
            });


            Typeface labelTypeface = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
            Typeface inputTypeface = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");

            tv1 = findViewById(R.id.tv1);
            tv2 = findViewById(R.id.tv2);
            tv3 = findViewById(R.id.tv3);

            tv1.setTypeface(labelTypeface);
            tv2.setTypeface(labelTypeface);
            tv3.setTypeface(labelTypeface);

            ed1 = findViewById(R.id.ed1);
            ed2 = findViewById(R.id.ed2);
            ed3 = findViewById(R.id.ed3);

            ed1.setTypeface(inputTypeface);
            ed2.setTypeface(inputTypeface);
            ed3.setTypeface(inputTypeface);

            // Until the first conversion the unit names appear only as hints inside the fields;
            // the labels above stay empty and get the same strings later.
            ed1.setHint(getResources().getString(R.string.solid_angle1));
            ed2.setHint(getResources().getString(R.string.solid_angle2));
            ed3.setHint(getResources().getString(R.string.solid_angle3));

            ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
            ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
            ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));

            // Runs only when the field gains focus and has text, so an empty field is left alone.
            // Losing focus does not put the commas back.
            ed1.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    if (!TextUtils.isEmpty(ed1.getText().toString())) {
                        // Converted values are shown with NumberFormat grouping commas, and
                        // Double.parseDouble rejects text such as "1,234". Commas are stripped
                        // when a field gains focus so it can be parsed again. Because the field is
                        // focused by then, stripping is set while this setText runs, so its own
                        // watcher leaves the other two fields as they are.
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

            // Loaded once and shared by all three watchers for the label slide-down.
            slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
            ed1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Only the field being edited converts. When this watcher writes ed2 and ed3,
                    // their own watchers also fire, but those fields are not focused, so they
                    // return at once and no loop forms.
                    if (ed1.isFocused() && !stripping) {
                        // Text that is not yet a number, such as "-" or "." alone, makes
                        // parseDouble throw. The empty catch then leaves the other two fields
                        // showing their previous values until the input parses.
                        try {
                            // Clearing the field shows zero in the other two rather than leaving
                            // stale results. The hints and labels are not touched on this path.
                            if (TextUtils.isEmpty(ed1.getText().toString())) {
                                ed2.setText("0");
                                ed3.setText("0");
                            } else {
                                double e1 = Double.parseDouble(ed1.getText().toString());

                                // Spheres
                                double fe1 = e1 * 0.000024241;
                                // Worked example: 100 square degrees gives 100 × 0.000024241 =
                                // 0.0024241 spheres here and 100 × 0.00030462 = 0.030462
                                // steradians below, each passed through ConverterActivity.format
                                // before display.
                                ed2.setText(ConverterActivity.format(fe1));

                                // Steradians
                                double fe2 = e1 * 0.00030462;
                                ed3.setText(ConverterActivity.format(fe2));


                                // Once values are present the hints are removed; the unit names
                                // move to the labels a few lines below.
                                ed1.setHint("");
                                ed2.setHint("");
                                ed3.setHint("");

                                // The flag check means the labels slide down only on the first
                                // successful conversion, not on every keystroke.
                                if (!anim) {
                                    anim = true;
                                    tv1.startAnimation(slide_down);
                                    tv2.startAnimation(slide_down);
                                    tv3.startAnimation(slide_down);
                                }

                                // The labels are set on every successful conversion, so after a
                                // discard they come back as soon as a new number is typed.
                                tv1.setText(getResources().getString(R.string.solid_angle1));
                                tv2.setText(getResources().getString(R.string.solid_angle2));
                                tv3.setText(getResources().getString(R.string.solid_angle3));

                            }
                        } catch (NumberFormatException e) {
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            ed2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Same focus and stripping guard as the square-degree watcher, so ed1 and ed3
                    // are written without triggering their own conversions.
                    if (ed2.isFocused() && !stripping) {
                        try {
                            if (TextUtils.isEmpty(ed2.getText().toString())) {
                                ed1.setText("0");
                                ed3.setText("0");
                            } else {
                                // Worked example: 2 spheres gives 2 × 41251.6505 = 82503.301
                                // square degrees and 2 × 12.56600 = 25.132 steradians.
                                double e1 = Double.parseDouble(ed2.getText().toString());

                                // Square Degrees
                                double fe1 = e1 * 41251.6505;
                                ed1.setText(ConverterActivity.format(fe1));

                                // Steradians
                                double fe2 = e1 * 12.56600;
                                ed3.setText(ConverterActivity.format(fe2));


                                ed1.setHint("");
                                ed2.setHint("");
                                ed3.setHint("");

                                if (!anim) {
                                    anim = true;
                                    tv1.startAnimation(slide_down);
                                    tv2.startAnimation(slide_down);
                                    tv3.startAnimation(slide_down);
                                }

                                tv1.setText(getResources().getString(R.string.solid_angle1));
                                tv2.setText(getResources().getString(R.string.solid_angle2));
                                tv3.setText(getResources().getString(R.string.solid_angle3));

                            }
                        } catch (NumberFormatException e) {
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            ed3.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Same focus and stripping guard, applied to the steradian field.
                    if (ed3.isFocused() && !stripping) {
                        try {
                            if (TextUtils.isEmpty(ed3.getText().toString())) {
                                ed1.setText("0");
                                ed2.setText("0");
                            } else {
                                // Worked example: 1 steradian gives 3282.8064 square degrees and
                                // 0.07960 spheres; 0.5 steradians gives 1641.4032 and 0.0398.
                                double e1 = Double.parseDouble(ed3.getText().toString());

                                // Square Degrees
                                double fe1 = e1 * 3282.8064;
                                ed1.setText(ConverterActivity.format(fe1));

                                // Spheres
                                double fe2 = e1 * 0.07960;
                                ed2.setText(ConverterActivity.format(fe2));


                                ed1.setHint("");
                                ed2.setHint("");
                                ed3.setHint("");

                                if (!anim) {
                                    anim = true;
                                    tv1.startAnimation(slide_down);
                                    tv2.startAnimation(slide_down);
                                    tv3.startAnimation(slide_down);
                                }

                                tv1.setText(getResources().getString(R.string.solid_angle1));
                                tv2.setText(getResources().getString(R.string.solid_angle2));
                                tv3.setText(getResources().getString(R.string.solid_angle3));

                            }
                        } catch (NumberFormatException e) {
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }

    /**
     * Inflates the discard menu; returning true makes the menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.discard, menu);
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home item is handled as a normal back press.
            case android.R.id.home:
                onBackPressed();
                return true;
            // Resets the screen to its first-launch state. Clearing anim lets the label animation
            // run again on the next conversion.
            case R.id.action_discard:
                anim = false;
                // Moving focus to ed1 first means its focus listener may strip commas from ed1
                // before it is cleared. It also means ed1's own watcher will react to the clear
                // below.
                ed1.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                // Focus is requested but the keyboard is hidden, so the reset screen shows without
                // the input method open.
                inputMethodManager.hideSoftInputFromWindow(ed1.getWindowToken(), 0);
                sv.fullScroll(View.FOCUS_UP);
                // fullScroll animates toward the top; scrollTo then jumps straight to the first
                // label's position.
                sv.scrollTo(0, tv1.getTop());
                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                // With ed1 focused, clearing it runs its watcher's empty-text branch, which writes
                // "0" into ed2 and ed3. The two clears that follow then blank those zeros, so this
                // order must stay: ed1 first, then the other two.
                ed1.setText("");
                ed2.setText("");
                ed3.setText("");
                // Hints carry the unit names again because the labels were just emptied.
                ed1.setHint(getResources().getString(R.string.solid_angle1));
                ed2.setHint(getResources().getString(R.string.solid_angle2));
                ed3.setHint(getResources().getString(R.string.solid_angle3));
                return true;
            default:
                // Any other item is passed to the superclass handler.
                return super.onOptionsItemSelected(item);
        }
    }

}
