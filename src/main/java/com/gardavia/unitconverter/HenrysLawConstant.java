/*
 * Converts a number among four units shown as four linked input fields. Typing in one field parses
 * it, multiplies it by fixed factors and writes the formatted results into the other three. Each
 * field's text watcher acts only while its own field has focus and the stripping flag is off, so
 * the writes it makes into the other fields do not cascade back. The shared anim flag makes the
 * four labels slide in on the first conversion. The discard menu item clears every field and
 * label, resets anim and scrolls back to the top. A floating button opens a calculator screen; it
 * fades out at the bottom of the scroll view and back in at the top.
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
 * Henrys Law Constant class converts Henry's law constant values between units and displays the results.
 */
public class HenrysLawConstant extends AppCompatActivity {

    /**
     * Layout containers. onCreate looks up only ll1 to ll4, and plays the swipe animation on those
     * four.
     */
    LinearLayout ll1;
    LinearLayout ll2;
    LinearLayout ll3;
    LinearLayout ll4;
    LinearLayout ll100;
    LinearLayout ll101;
    LinearLayout ll102;
    LinearLayout ll103;
    LinearLayout ll104;
    LinearLayout ll105;
    LinearLayout ll106;
    LinearLayout ll107;
    LinearLayout ll5;
    LinearLayout ll6;
    LinearLayout ll7;
    LinearLayout ll8;
    LinearLayout ll9;
    LinearLayout ll10;
    LinearLayout ll11;
    LinearLayout ll12;
    LinearLayout ll13;
    LinearLayout ll14;
    LinearLayout ll15;
    LinearLayout ll16;
    LinearLayout ll17;
    LinearLayout ll18;
    LinearLayout ll19;
    LinearLayout ll20;
    LinearLayout ll21;
    LinearLayout ll22;
    LinearLayout ll23;
    LinearLayout ll24;
    LinearLayout ll25;
    LinearLayout ll26;
    LinearLayout ll27;
    LinearLayout ll28;
    LinearLayout ll29;
    LinearLayout ll30;
    LinearLayout ll31;
    LinearLayout ll32;
    LinearLayout ll33;
    LinearLayout ll34;
    LinearLayout ll35;
    LinearLayout ll36;
    LinearLayout ll37;
    LinearLayout ll38;
    LinearLayout ll39;
    LinearLayout ll40;
    LinearLayout ll41;
    LinearLayout ll42;
    LinearLayout ll43;
    LinearLayout ll44;
    LinearLayout ll45;
    LinearLayout ll46;
    LinearLayout ll47;
    LinearLayout ll48;
    LinearLayout ll49;
    LinearLayout ll50;
    LinearLayout ll51;
    LinearLayout ll52;
    LinearLayout ll53;
    LinearLayout ll54;
    LinearLayout ll55;
    LinearLayout ll56;
    LinearLayout ll57;
    LinearLayout ll58;
    LinearLayout ll59;
    LinearLayout ll60;
    LinearLayout ll61;
    LinearLayout ll62;
    LinearLayout ll63;
    LinearLayout ll64;
    LinearLayout ll65;
    LinearLayout ll66;
    LinearLayout ll67;
    LinearLayout ll68;
    LinearLayout ll69;
    LinearLayout ll80;
    LinearLayout ll81;
    LinearLayout ll82;
    LinearLayout ll83;
    LinearLayout ll84;
    LinearLayout ll85;
    LinearLayout ll86;
    LinearLayout ll87;
    LinearLayout ll88;
    LinearLayout ll89;
    LinearLayout ll70;
    LinearLayout ll71;
    LinearLayout ll72;
    LinearLayout ll73;
    LinearLayout ll74;
    LinearLayout ll75;
    LinearLayout ll76;
    LinearLayout ll77;
    LinearLayout ll78;
    LinearLayout ll79;
    LinearLayout ll90;
    LinearLayout ll91;
    LinearLayout ll92;
    LinearLayout ll93;
    LinearLayout ll94;
    LinearLayout ll95;
    LinearLayout ll96;
    LinearLayout ll97;
    LinearLayout ll98;
    LinearLayout ll99;
    /**
     * onCreate looks up only tv1 to tv4 from these label fields. They start empty, and the
     * watchers write the unit names into them once a value converts.
     */
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tv100;
    TextView tv101;
    TextView tv102;
    TextView tv103;
    TextView tv104;
    TextView tv105;
    TextView tv106;
    TextView tv107;
    /**
     * The four input fields. Each one's watcher writes results into the other three.
     */
    EditText ed1;
    EditText ed2;
    EditText ed3;
    EditText ed4;
    TextView tv5;
    TextView tv6;
    TextView tv7;
    TextView tv8;
    TextView tv9;
    TextView tv10;
    TextView tv11;
    TextView tv12;
    TextView tv13;
    TextView tv14;
    TextView tv15;
    TextView tv16;
    TextView tv17;
    TextView tv18;
    TextView tv19;
    TextView tv20;
    TextView tv21;
    TextView tv22;
    TextView tv23;
    TextView tv24;
    TextView tv25;
    TextView tv26;
    TextView tv27;
    TextView tv28;
    TextView tv29;
    TextView tv30;
    TextView tv31;
    TextView tv32;
    TextView tv33;
    TextView tv34;
    TextView tv35;
    TextView tv36;
    TextView tv37;
    TextView tv38;
    TextView tv39;
    TextView tv40;
    TextView tv41;
    TextView tv42;
    TextView tv43;
    TextView tv44;
    TextView tv45;
    TextView tv46;
    TextView tv47;
    TextView tv48;
    TextView tv49;
    TextView tv50;
    TextView tv51;
    TextView tv52;
    TextView tv53;
    TextView tv54;
    TextView tv55;
    TextView tv56;
    TextView tv57;
    TextView tv58;
    TextView tv59;
    TextView tv60;
    TextView tv61;
    TextView tv62;
    TextView tv63;
    TextView tv64;
    TextView tv65;
    TextView tv66;
    TextView tv67;
    TextView tv68;
    TextView tv69;
    TextView tv70;
    TextView tv71;
    TextView tv72;
    TextView tv73;
    TextView tv74;
    TextView tv75;
    TextView tv76;
    TextView tv77;
    TextView tv78;
    TextView tv79;
    TextView tv80;
    TextView tv81;
    TextView tv82;
    TextView tv83;
    TextView tv84;
    TextView tv85;
    TextView tv86;
    TextView tv87;
    TextView tv88;
    TextView tv89;
    TextView tv90;
    TextView tv91;
    TextView tv92;
    TextView tv93;
    TextView tv94;
    TextView tv95;
    TextView tv96;
    TextView tv97;
    TextView tv98;
    TextView tv99;
    EditText ed5;
    EditText ed6;
    EditText ed7;
    EditText ed8;
    EditText ed9;
    EditText ed10;
    EditText ed11;
    EditText ed12;
    EditText ed13;
    EditText ed14;
    EditText ed15;
    EditText ed16;
    EditText ed17;
    EditText ed18;
    EditText ed19;
    EditText ed20;
    EditText ed21;
    EditText ed22;
    EditText ed23;
    EditText ed24;
    EditText ed25;
    EditText ed26;
    EditText ed27;
    EditText ed28;
    EditText ed29;
    EditText ed30;
    EditText ed31;
    EditText ed32;
    EditText ed33;
    EditText ed34;
    EditText ed35;
    EditText ed36;
    EditText ed37;
    EditText ed38;
    EditText ed39;
    EditText ed40;
    EditText ed41;
    EditText ed42;
    EditText ed43;
    EditText ed44;
    EditText ed45;
    EditText ed46;
    EditText ed47;
    EditText ed48;
    EditText ed49;
    EditText ed50;
    EditText ed51;
    EditText ed52;
    EditText ed53;
    EditText ed54;
    EditText ed55;
    EditText ed56;
    EditText ed57;
    EditText ed58;
    EditText ed59;
    EditText ed60;
    EditText ed61;
    EditText ed62;
    EditText ed63;
    EditText ed64;
    EditText ed65;
    EditText ed66;
    EditText ed67;
    EditText ed68;
    EditText ed69;
    EditText ed70;
    EditText ed71;
    EditText ed72;
    EditText ed73;
    EditText ed74;
    EditText ed75;
    EditText ed76;
    EditText ed77;
    EditText ed78;
    EditText ed79;
    EditText ed80;
    EditText ed81;
    EditText ed82;
    EditText ed83;
    EditText ed84;
    EditText ed85;
    EditText ed86;
    EditText ed87;
    EditText ed88;
    EditText ed89;
    EditText ed90;
    EditText ed91;
    EditText ed92;
    EditText ed93;
    EditText ed94;
    EditText ed95;
    EditText ed96;
    EditText ed97;
    EditText ed98;
    EditText ed99;
    EditText ed100;
    EditText ed101;
    EditText ed102;
    EditText ed103;
    EditText ed104;
    EditText ed105;
    EditText ed106;
    EditText ed107;
    FloatingActionButton actionButton;
    /**
     * Shared by the scroll listener and the discard action, which both read or move its position.
     */
    ScrollView sv;
    Animation slide_down;
    /**
     * False until the first successful conversion. Discard sets it back to false, so the labels
     * slide in again after a reset.
     */
    Boolean anim = false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;

    /**
     * Sets up the whole screen. All conversion logic lives in the listeners registered here, so
     * every view those listeners touch is looked up before they are attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /*
         The purpose of this event driven function is to initialize UI, load ads, load animations, reference UI components and
         implicitly listen for UI changes and process them
         */

        // initialize UI
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout. findViewById returns null for a
        // missing id, and the first call on that view would then throw.
        setContentView(R.layout.n_004);

        // Load ads
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Load animations
        Animation swipe = AnimationUtils.loadAnimation(this, R.anim.card_animation);

        // Reference layout containers to assign animations
        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll4 = findViewById(R.id.ll4);
        ll1.startAnimation(swipe);
        ll2.startAnimation(swipe);
        ll3.startAnimation(swipe);
        ll4.startAnimation(swipe);

        // Initialize toolbar
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // requireNonNull throws at once if there is no action bar. The next two calls rely on that
        // check having passed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Asks for the keyboard to be hidden for this window before finish() closes the screen.
        toolbar.setNavigationOnClickListener(v -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });

        // Hide the calculator button at the bottom of the scroll view, show it again at the top
        actionButton = findViewById(R.id.action_button);
        sv = findViewById(R.id.scroll);
        // Fires on every scroll change. canScrollVertically(1) is false at the bottom, so the
        // button fades out there; canScrollVertically(-1) is false at the top, so it fades back
        // in. Between the two ends neither branch runs, and the button keeps its last state. If
        // the content is too short to scroll, both checks are false, and the button is hidden and
        // then shown in the same call.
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

        // Starts CalculatorAcc as a new screen without finishing this one.
        actionButton.setOnClickListener(v -> {
            Intent calculator = new Intent(this, CalculatorAcc.class);
            startActivity(calculator);
        });

        // Declare regular typeface
        Typeface labelTypeface = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");

        // Declare typeface for the edit texts
        Typeface inputTypeface = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");

        // Reference layout containers to set typeface
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv1.setTypeface(labelTypeface);
        tv2.setTypeface(labelTypeface);
        tv3.setTypeface(labelTypeface);
        tv4.setTypeface(labelTypeface);

        // Reference all UI components
        ed1 = findViewById(R.id.ed1);
        ed2 = findViewById(R.id.ed2);
        ed3 = findViewById(R.id.ed3);
        ed4 = findViewById(R.id.ed4);

        // Set typeface
        ed1.setTypeface(inputTypeface);
        ed2.setTypeface(inputTypeface);
        ed3.setTypeface(inputTypeface);
        ed4.setTypeface(inputTypeface);

        // Set hints
        ed1.setHint(getResources().getString(R.string.henrys_law1));
        ed2.setHint(getResources().getString(R.string.henrys_law2));
        ed3.setHint(getResources().getString(R.string.henrys_law3));
        ed4.setHint(getResources().getString(R.string.henrys_law4));

        // Set hint colors
        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed4.setHintTextColor(getResources().getColor(R.color.secondary_text));

        // When focused make sure commas are removed from numbers in the text field
        ed1.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(ed1.getText().toString())) {
                // The flag is raised before setText and lowered after it, because setText runs
                // this field's watcher at once while the field is focused. Lowering it afterwards
                // lets the next real keystroke convert again.
                stripping = true;
                ed1.setText(ed1.getText().toString().replace(",", ""));
                stripping = false;
            }
        });
        ed2.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(ed2.getText().toString())) {
                stripping = true;
                ed2.setText(ed2.getText().toString().replace(",", ""));
                stripping = false;
            }
        });
        ed3.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(ed3.getText().toString())) {
                stripping = true;
                ed3.setText(ed3.getText().toString().replace(",", ""));
                stripping = false;
            }
        });
        ed4.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(ed4.getText().toString())) {
                stripping = true;
                ed4.setText(ed4.getText().toString().replace(",", ""));
                stripping = false;
            }
        });

        // Load slide down animation for the labels
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

        // Listen for text changes from edit texts
        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The isFocused check stops feedback loops. This watcher writes into ed2 to ed4,
                // whose own watchers fire but return at once because those fields are not focused.
                // Text set into ed1 by another field's watcher is skipped the same way.
                if (ed1.isFocused() && !stripping) {
                    try {
                        // Clearing the field sets the other three to "0" rather than blanking
                        // them; hints and labels are left as they were.
                        if (TextUtils.isEmpty(ed1.getText().toString())) {
                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                        } else {
                            // parseDouble accepts forms such as "1e3" or "-2", but it throws on
                            // partial input like "-" or "." and on text that still has a comma.
                            // The catch below then leaves the other fields showing their previous
                            // values.
                            double num = Double.parseDouble(ed1.getText().toString());
                            // ConverterActivity.format groups thousands and keeps three fraction
                            // digits, more below 1. With ed1 = 2 the fields show 200, 200,000 and
                            // 1.974 (2 × 0.98690 = 1.9738).
                            ed2.setText(ConverterActivity.format((num * 100)));
                            ed3.setText(ConverterActivity.format((num * 100000)));
                            ed4.setText(ConverterActivity.format((num * 0.98690)));
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            // The slide-down plays only on the first successful conversion; later
                            // keystrokes just rewrite the label text.
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                            }
                            // The labels take over the unit names that were the hints, since the
                            // hints were just cleared above.
                            tv1.setText(getResources().getString(R.string.henrys_law1));
                            tv2.setText(getResources().getString(R.string.henrys_law2));
                            tv3.setText(getResources().getString(R.string.henrys_law3));
                            tv4.setText(getResources().getString(R.string.henrys_law4));
                        }
                    } catch (NumberFormatException ignored) {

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

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same guard as ed1's watcher: only the field the user is typing in drives the
                // others.
                if (ed2.isFocused() && !stripping) {
                    try {
                        // An emptied ed2 zeroes ed1, ed3 and ed4, with no change to hints or
                        // labels.
                        if (TextUtils.isEmpty(ed2.getText().toString())) {
                            ed1.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                        } else {
                            double num = Double.parseDouble(ed2.getText().toString());
                            // These factors are the reverses of ed1's factors for ed2: 0.01 =
                            // 1/100, and 1000 = 100000/100. With ed2 = 50 the fields show 0.5,
                            // 50,000 and 0.4935.
                            ed1.setText(ConverterActivity.format((num * 0.01)));
                            ed3.setText(ConverterActivity.format((num * 1000)));
                            // Worked number: ed2 = 100 gives a raw ed4 product of 100 × 0.0098692
                            // = 0.98692 before formatting.
                            ed4.setText(ConverterActivity.format((num * 0.0098692)));
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            // Shares the anim flag with the other three watchers, so whichever
                            // field converts first plays the label animation.
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                            }
                            tv1.setText(getResources().getString(R.string.henrys_law1));
                            tv2.setText(getResources().getString(R.string.henrys_law2));
                            tv3.setText(getResources().getString(R.string.henrys_law3));
                            tv4.setText(getResources().getString(R.string.henrys_law4));
                        }
                    } catch (NumberFormatException ignored) {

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

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same focus and stripping guard as the other watchers. Writes into ed1, ed2 and
                // ed4 from here do not convert back.
                if (ed3.isFocused() && !stripping) {
                    try {
                        // An emptied ed3 zeroes ed1, ed2 and ed4, as the other watchers do for
                        // their fields.
                        if (TextUtils.isEmpty(ed3.getText().toString())) {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed4.setText("0");
                        } else {
                            double num = Double.parseDouble(ed3.getText().toString());
                            // Small results keep four significant digits. With ed3 = 1, ed4 would
                            // be 0.0000098692 and displays as 0.000009869.
                            ed1.setText(ConverterActivity.format((num * 0.00001)));
                            ed2.setText(ConverterActivity.format((num * 0.001)));
                            ed4.setText(ConverterActivity.format((num * 0.0000098692)));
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
                            tv1.setText(getResources().getString(R.string.henrys_law1));
                            tv2.setText(getResources().getString(R.string.henrys_law2));
                            tv3.setText(getResources().getString(R.string.henrys_law3));
                            tv4.setText(getResources().getString(R.string.henrys_law4));
                        }
                    } catch (NumberFormatException ignored) {

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same focus and stripping guard as the other watchers.
                if (ed4.isFocused() && !stripping) {
                    try {
                        if (TextUtils.isEmpty(ed4.getText().toString())) {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                        } else {
                            double num = Double.parseDouble(ed4.getText().toString());
                            // ed4 is the only field whose factors are not powers of ten: 1.0132 to
                            // ed1, 101.325 to ed2, and 1000 times that, 101325, to ed3. With ed4 =
                            // 2 the raw products are 2.0264, 202.65 and 202650 before formatting.
                            ed1.setText(ConverterActivity.format((num * 1.0132)));
                            ed2.setText(ConverterActivity.format((num * 101.325)));
                            ed3.setText(ConverterActivity.format((num * 101325)));
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            // As in the other watchers, anim is set true before the animations
                            // start, so later keystrokes skip this block.
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                            }
                            tv1.setText(getResources().getString(R.string.henrys_law1));
                            tv2.setText(getResources().getString(R.string.henrys_law2));
                            tv3.setText(getResources().getString(R.string.henrys_law3));
                            tv4.setText(getResources().getString(R.string.henrys_law4));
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

    /**
     * Adds the discard item. Returning true lets the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        /*
        The purpose of this event driven function is to create menu items and inflate the view
        */
        getMenuInflater().inflate(R.menu.discard, menu);
        return true;
    }

    /**
     * Handles the Up arrow and the discard item; anything else goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        /*
        The purpose of this event driven function is to react to menu item being selected
        by doing the menu's designated task
        */
        // Action based on which menu item was selected
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up button press
                onBackPressed();
                return true;
            case R.id.action_discard:
                // Reset first, so the next conversion after clearing slides the labels in again.
                anim = false;
                // ed1 takes focus before the fields are cleared. Because ed1 is then the focused
                // field, clearing it below runs ed1's watcher, which sets ed2 to ed4 to "0". The
                // following setText("") calls then blank those three, and their watchers skip
                // because those fields lack focus. If ed1 gains focus here while holding text, its
                // focus listener strips commas first under the stripping flag.
                ed1.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                // The keyboard is hidden with ed1's window token, the view that now holds focus.
                imm.hideSoftInputFromWindow(ed1.getWindowToken(), 0);
                // fullScroll moves the view to the top. scrollTo then sets the scroll position to
                // tv1's top offset within its parent.
                sv.fullScroll(View.FOCUS_UP);
                sv.scrollTo(0, tv1.getTop());

                // Clear values
                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                tv4.setText("");
                // Must come before the other three fields are cleared: ed1's watcher, run by this
                // call, fills them with "0", and the next three calls blank them.
                ed1.setText("");
                ed2.setText("");
                ed3.setText("");
                ed4.setText("");

                // Reset hints
                ed1.setHint(getResources().getString(R.string.henrys_law1));
                ed2.setHint(getResources().getString(R.string.henrys_law2));
                ed3.setHint(getResources().getString(R.string.henrys_law3));
                ed4.setHint(getResources().getString(R.string.henrys_law4));
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }
}
