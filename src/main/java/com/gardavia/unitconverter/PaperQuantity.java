/*
 * Runs a five-field converter screen in which typing into any of ed1 to ed5 rewrites the other
 * four using fixed multipliers, so that one unit of ed5 equals 5 of ed4, 10 of ed3, 200 of ed2 and
 * 5000 of ed1. Each field's TextWatcher only converts while its own field has focus and the
 * stripping flag is false, which keeps the programmatic writes into the other fields from
 * converting again. Focus listeners remove commas before editing, and the anim flag lets the label
 * slide-down play once until the discard menu item resets the screen. The screen also loads a
 * banner ad, wires the toolbar back arrow, and shows a button that opens CalculatorAcc and fades
 * as the scroll view reaches its ends.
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

public class PaperQuantity extends AppCompatActivity {
    /**
     * Card containers; onCreate looks up ll1 to ll5 and starts the card animation on each of them.
     */
    LinearLayout ll1, ll2, ll3, ll4, ll5, ll6, ll7, ll8, ll9, ll10, ll11, ll12, ll13, ll14, ll15, ll16, ll17, ll18, ll19, ll20, ll21, ll22, ll23, ll24, ll25, ll26, ll27, ll28, ll29, ll30, ll31, ll32, ll33, ll34, ll35, ll36, ll37, ll38, ll39, ll40, ll41, ll42, ll43, ll44, ll45, ll46, ll47, ll48, ll49, ll50, ll51, ll52, ll53, ll54, ll55, ll56, ll57, ll58, ll59, ll60, ll61, ll62, ll63, ll64, ll65, ll66, ll67, ll68, ll69, ll70, ll71, ll72, ll73, ll74, ll75, ll76, ll77, ll78, ll79, ll80, ll81, ll82, ll83, ll84, ll85, ll86, ll87, ll88, ll89, ll90, ll91, ll92, ll93, ll94, ll95, ll96, ll97, ll98, ll99, ll100, ll101, ll102, ll103, ll104, ll105, ll106, ll107;
    /**
     * Entry fields in ascending unit size: ed1 is the smallest unit and ed5 the largest, as the
     * multipliers in the watchers show.
     */
    EditText ed1, ed2, ed3, ed4, ed5, ed6, ed7, ed8, ed9, ed10, ed11, ed12, ed13, ed14, ed15, ed16, ed17, ed18, ed19, ed20, ed21, ed22, ed23, ed24, ed25, ed26, ed27, ed28, ed29, ed30, ed31, ed32, ed33, ed34, ed35, ed36, ed37, ed38, ed39, ed40, ed41, ed42, ed43, ed44, ed45, ed46, ed47, ed48, ed49, ed50, ed51, ed52, ed53, ed54, ed55, ed56, ed57, ed58, ed59, ed60, ed61, ed62, ed63, ed64, ed65, ed66, ed67, ed68, ed69, ed70, ed71, ed72, ed73, ed74, ed75, ed76, ed77, ed78, ed79, ed80, ed81, ed82, ed83, ed84, ed85, ed86, ed87, ed88, ed89, ed90, ed91, ed92, ed93, ed94, ed95, ed96, ed97, ed98, ed99, ed100, ed101, ed102, ed103, ed104, ed105, ed106, ed107;
    /**
     * Labels above the fields; they stay empty until the first successful conversion and are
     * cleared again by discard.
     */
    TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12, tv13, tv14, tv15, tv16, tv17, tv18, tv19, tv20, tv21, tv22, tv23, tv24, tv25, tv26, tv27, tv28, tv29, tv30, tv31, tv32, tv33, tv34, tv35, tv36, tv37, tv38, tv39, tv40, tv41, tv42, tv43, tv44, tv45, tv46, tv47, tv48, tv49, tv50, tv51, tv52, tv53, tv54, tv55, tv56, tv57, tv58, tv59, tv60, tv61, tv62, tv63, tv64, tv65, tv66, tv67, tv68, tv69, tv70, tv71, tv72, tv73, tv74, tv75, tv76, tv77, tv78, tv79, tv80, tv81, tv82, tv83, tv84, tv85, tv86, tv87, tv88, tv89, tv90, tv91, tv92, tv93, tv94, tv95, tv96, tv97, tv98, tv99, tv100, tv101, tv102, tv103, tv104, tv105, tv106, tv107;
    Animation slide_down;
    ScrollView sv;
    FloatingActionButton actionButton; 
    /**
     * Set to true by the first successful conversion so the slide-down runs only once; discard
     * sets it back to false so the next conversion plays it again.
     */
    Boolean anim = false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById call below depends on this layout being set first, or the lookups
        // return null.
        setContentView(R.layout.n_005);

        // Show Ad
        AdView adView=findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Card Animation
        Animation card_animation = AnimationUtils.loadAnimation(this, R.anim.card_animation);
        // Only the first five containers are looked up and animated here.
        ll1=findViewById(R.id.ll1);
        ll2=findViewById(R.id.ll2);
        ll3=findViewById(R.id.ll3);
        ll4=findViewById(R.id.ll4);
        ll5=findViewById(R.id.ll5);
        // The same Animation instance is started on all five cards, so they run in step.
        ll1.startAnimation(card_animation);
        ll2.startAnimation(card_animation);
        ll3.startAnimation(card_animation);
        ll4.startAnimation(card_animation);
        ll5.startAnimation(card_animation);

        // Initialize the toolbar back arrow
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // requireNonNull throws at once if the activity theme gives no action bar, which is
        // cheaper to diagnose than a later null dereference; after that the plain getter calls are
        // assumed non-null.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationOnClickListener(view -> {
            // Forces the soft keyboard hidden before finish, so it is not left open over the
            // previous screen.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });

        // Initialize FAB
        actionButton = findViewById(R.id.action_button);
        
        // Hide FAB at the bottom of the scroll view, show it again at the top
        sv = findViewById(R.id.scroll);
        // Runs on every scroll change, so the fade animations are reloaded each time an edge is
        // hit.
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // canScrollVertically(1) is false at the bottom edge, so the button fades out and
            // hides there.
            if (!sv.canScrollVertically(1)) {
                Animation fabFadeOut = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fab_fade_out);
                actionButton.startAnimation(fabFadeOut);
                actionButton.hide();
            }
            // canScrollVertically(-1) is false at the top edge. When the content fits without
            // scrolling, both checks are false, so the button is hidden and then shown again and
            // ends up visible.
            if (!sv.canScrollVertically(-1)) {
                Animation fabFadeIn = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fab_fade_in);
                actionButton.startAnimation(fabFadeIn);
                actionButton.show();
            }
        });
        
        // Go To Calculator
        actionButton.setOnClickListener(view -> {
            // Opens the calculator on top of this screen without finishing it, so Back returns
            // here with the fields unchanged.
            Intent intent = new Intent(PaperQuantity.this, CalculatorAcc.class);
            startActivity(intent);
        });

        // Initialize Typefaces
        Typeface regular = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        // Loaded from the same asset as the label typeface, so inputs and labels render in the
        // same font.
        Typeface inputTypeface = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");

        // Cast TextView
        tv1=findViewById(R.id.tv1);
        tv2=findViewById(R.id.tv2);
        tv3=findViewById(R.id.tv3);
        tv4=findViewById(R.id.tv4);
        tv5=findViewById(R.id.tv5);

        // Apply Typefaces to TextView
        tv1.setTypeface(regular);
        tv2.setTypeface(regular);
        tv3.setTypeface(regular);
        tv4.setTypeface(regular);
        tv5.setTypeface(regular);

        // Cast EditText
        ed1=findViewById(R.id.ed1);
        ed2=findViewById(R.id.ed2);
        ed3=findViewById(R.id.ed3);
        ed4=findViewById(R.id.ed4);
        ed5=findViewById(R.id.ed5);

        // Apply Typefaces to EditText
        ed1.setTypeface(inputTypeface);
        ed2.setTypeface(inputTypeface);
        ed3.setTypeface(inputTypeface);
        ed4.setTypeface(inputTypeface);
        ed5.setTypeface(inputTypeface);

        // The hints carry the unit names until a conversion clears them; the labels above then
        // show the same strings.
        ed1.setHint(getResources().getString(R.string.paperquantity1));
        ed2.setHint(getResources().getString(R.string.paperquantity2));
        ed3.setHint(getResources().getString(R.string.paperquantity3));
        ed4.setHint(getResources().getString(R.string.paperquantity4));
        ed5.setHint(getResources().getString(R.string.paperquantity5));

        // getColor(int) without a theme is deprecated on newer APIs but still resolves the plain
        // color resource.
        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed4.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed5.setHintTextColor(getResources().getColor(R.color.secondary_text));

        // Remove Comma Format While Editing so no error shows when parsing the string
        ed1.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(ed1.getText().toString())) {
                // Raised before setText, so the ed1 watcher that fires during setText sees it and
                // skips conversion; it is lowered right after, because the watcher runs
                // synchronously inside setText.
                stripping = true;
                ed1.setText(ed1.getText().toString().replace(",", ""));
                stripping = false;
            }
        });

        // For example a shown value of 2,500 becomes 2500 on focus, which Double.parseDouble can
        // read; with the comma left in, the parse would throw and the edit would be ignored.
        ed2.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(ed2.getText().toString())) {
                stripping = true;
                ed2.setText(ed2.getText().toString().replace(",", ""));
                stripping = false;
            }
        });

        ed3.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(ed3.getText().toString())) {
                stripping = true;
                ed3.setText(ed3.getText().toString().replace(",", ""));
                stripping = false;
            }
        });

        ed4.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(ed4.getText().toString())) {
                stripping = true;
                ed4.setText(ed4.getText().toString().replace(",", ""));
                stripping = false;
            }
        });

        ed5.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(ed5.getText().toString())) {
                stripping = true;
                ed5.setText(ed5.getText().toString().replace(",", ""));
                stripping = false;
            }
        });

        // Shared by all five labels and by all five watchers; loaded once here rather than per
        // keystroke.
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_down);

        // When the text is changed
        ed1.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only calculate if edittext is focused to avoid reverse infinite loop
                if (ed1.isFocused() && !stripping) {
                    try {
                        // An emptied field zeroes the other four but leaves the hints and labels
                        // as they are, so clearing after a conversion shows zeros under the
                        // existing labels.
                        if(TextUtils.isEmpty(ed1.getText().toString())){
                            // No text means output zero
                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");
                        } else {
                            // Input that does not parse, such as a lone "." or "-", throws
                            // NumberFormatException. The catch below swallows it and leaves the
                            // other fields holding their previous values.
                            double input = Double.parseDouble((ed1.getText().toString()));
                            double output;

                            // Each multiplier is the inverse of the matching one in the target
                            // field's watcher; for example 0.04 here against 25 in ed2's watcher,
                            // so converting back and forth returns the same number apart from
                            // display rounding.
                            output = input * 0.04; 
                            // ConverterActivity.format keeps three fraction digits, more below 1.
                            // An input of 1 here shows ed5 as 0.0002, so very small results do not
                            // display as 0.
                            ed2.setText(ConverterActivity.format(output));

                            output = input * 0.002; 
                            ed3.setText(ConverterActivity.format(output));
                            
                            output = input * 0.001; 
                            ed4.setText(ConverterActivity.format(output));
                            
                            // Typing 5000 into ed1 gives 5000 * 0.0002 = 1 in ed5, matching the
                            // 5000 multiplier in ed5's watcher.
                            output = input * 0.0002; 
                            ed5.setText(ConverterActivity.format(output));
                            
                            // Hide Hints
                            ed1.setHint("");
                            // Clearing every hint, including the focused field's own, leaves the
                            // unit names to the labels filled below.
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            ed5.setHint("");

                            // Run animation
                            if (!anim) {
                                // Set before the animations start, so later keystrokes in any
                                // field skip this block.
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                                tv5.startAnimation(slide_down);
                            }

                            // Fill in TextView
                            tv1.setText(getResources().getString(R.string.paperquantity1));
                            // The labels are rewritten on every successful conversion, not only
                            // the first, which also restores them after discard emptied them.
                            tv2.setText(getResources().getString(R.string.paperquantity2));
                            tv3.setText(getResources().getString(R.string.paperquantity3));
                            tv4.setText(getResources().getString(R.string.paperquantity4));
                            tv5.setText(getResources().getString(R.string.paperquantity5));
                        }
                    } catch (NumberFormatException ignored) {}
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });

        ed2.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The focus check stops cascades. When ed1's watcher writes into ed2, ed2 is not
                // focused, so this watcher returns without writing back into ed1, ed3, ed4 or ed5.
                if (ed2.isFocused() && !stripping) {
                    try {
                        // Emptiness is read from the field rather than from s, which at this point
                        // holds the same new text.
                        if(TextUtils.isEmpty(ed2.getText().toString())){
                            // No text means output zero
                            ed1.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");
                        } else {
                            double input = Double.parseDouble((ed2.getText().toString()));
                            double output;

                            // 25 is the inverse of the 0.04 used from ed1, so 1 in ed2 shows 25 in
                            // ed1.
                            output = input * 25; 
                            ed1.setText(ConverterActivity.format(output));

                            output = input * 0.05; 
                            ed3.setText(ConverterActivity.format(output));
                            
                            // Example: 4 in ed2 gives 4 * 0.025 = 0.1 in ed4, and 0.1 in ed4 gives
                            // 0.1 * 40 = 4 back in ed2.
                            output = input * 0.025; 
                            ed4.setText(ConverterActivity.format(output));
                            
                            // 0.005 is 1/200, the inverse of ed5's 200 multiplier for ed2.
                            output = input * 0.005; 
                            ed5.setText(ConverterActivity.format(output));
                            
                            // Hide Hints
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            ed5.setHint("");

                            // Run animation
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                                tv5.startAnimation(slide_down);
                            }

                            // Fill in TextView
                            tv1.setText(getResources().getString(R.string.paperquantity1));
                            tv2.setText(getResources().getString(R.string.paperquantity2));
                            tv3.setText(getResources().getString(R.string.paperquantity3));
                            tv4.setText(getResources().getString(R.string.paperquantity4));
                            tv5.setText(getResources().getString(R.string.paperquantity5));
                        }
                    } catch (NumberFormatException ignored) {}
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });

        ed3.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same focus-and-stripping gate as the other watchers; without the focus check
                // each write into a neighbour would start that neighbour's own conversion.
                if (ed3.isFocused() && !stripping) {
                    try {
                        if(TextUtils.isEmpty(ed3.getText().toString())){
                            // No text means output zero
                            ed1.setText("0");
                            ed2.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");
                        } else {
                            double input = Double.parseDouble((ed3.getText().toString()));
                            double output;

                            // Example: 2 typed into ed3 gives ed1 = 1000, ed2 = 40, ed4 = 1 and
                            // ed5 = 0.2.
                            output = input * 500; 
                            ed1.setText(ConverterActivity.format(output));

                            output = input * 20; 
                            ed2.setText(ConverterActivity.format(output));
                            
                            // 0.5 pairs with the 2 used in ed4's watcher, since one ed4 unit
                            // equals two ed3 units.
                            output = input * 0.5; 
                            ed4.setText(ConverterActivity.format(output));
                            
                            output = input * 0.1; 
                            ed5.setText(ConverterActivity.format(output));
                            
                            // Hide Hints
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            ed5.setHint("");

                            // Run animation
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                                tv5.startAnimation(slide_down);
                            }

                            // Fill in TextView
                            tv1.setText(getResources().getString(R.string.paperquantity1));
                            tv2.setText(getResources().getString(R.string.paperquantity2));
                            tv3.setText(getResources().getString(R.string.paperquantity3));
                            tv4.setText(getResources().getString(R.string.paperquantity4));
                            tv5.setText(getResources().getString(R.string.paperquantity5));
                        }
                    } catch (NumberFormatException ignored) {}
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });

        ed4.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The stripping flag matters here only while ed4's own focus listener rewrites
                // ed4; writes from other watchers are already stopped by the focus check.
                if (ed4.isFocused() && !stripping) {
                    try {
                        if(TextUtils.isEmpty(ed4.getText().toString())){
                            // No text means output zero
                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                            ed5.setText("0");
                        } else {
                            double input = Double.parseDouble((ed4.getText().toString()));
                            double output;

                            // 1000 is the inverse of ed1's 0.001 multiplier for ed4.
                            output = input * 1000; 
                            ed1.setText(ConverterActivity.format(output));

                            output = input * 40; 
                            ed2.setText(ConverterActivity.format(output));
                            
                            output = input * 2; 
                            ed3.setText(ConverterActivity.format(output));
                            
                            // 0.2 is 1/5, because one ed5 unit equals five ed4 units.
                            output = input * 0.2; 
                            ed5.setText(ConverterActivity.format(output));
                            
                            // Hide Hints
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            ed5.setHint("");

                            // Run animation
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                                tv5.startAnimation(slide_down);
                            }

                            // Fill in TextView
                            tv1.setText(getResources().getString(R.string.paperquantity1));
                            tv2.setText(getResources().getString(R.string.paperquantity2));
                            tv3.setText(getResources().getString(R.string.paperquantity3));
                            tv4.setText(getResources().getString(R.string.paperquantity4));
                            tv5.setText(getResources().getString(R.string.paperquantity5));
                        }
                    } catch (NumberFormatException ignored) {}
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });

        ed5.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ed5 holds the largest unit, so every multiplier in this watcher is greater than
                // one.
                if (ed5.isFocused() && !stripping) {
                    try {
                        if(TextUtils.isEmpty(ed5.getText().toString())){
                            // No text means output zero
                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                        } else {
                            double input = Double.parseDouble((ed5.getText().toString()));
                            double output;

                            // Example: 0.5 in ed5 gives 2500 in ed1, 100 in ed2, 5 in ed3 and 2.5
                            // in ed4.
                            output = input * 5000; 
                            ed1.setText(ConverterActivity.format(output));

                            output = input * 200; 
                            ed2.setText(ConverterActivity.format(output));
                            
                            output = input * 10; 
                            ed3.setText(ConverterActivity.format(output));
                            
                            // Inverse of the 0.2 in ed4's watcher; with these factors ed5's value
                            // times 5 times 200 equals ed5's value times 5000, so each pair of
                            // fields stays consistent.
                            output = input * 5; 
                            ed4.setText(ConverterActivity.format(output));
                            
                            // Hide Hints
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            ed5.setHint("");

                            // Run animation
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                                tv5.startAnimation(slide_down);
                            }

                            // Fill in TextView
                            tv1.setText(getResources().getString(R.string.paperquantity1));
                            tv2.setText(getResources().getString(R.string.paperquantity2));
                            tv3.setText(getResources().getString(R.string.paperquantity3));
                            tv4.setText(getResources().getString(R.string.paperquantity4));
                            tv5.setText(getResources().getString(R.string.paperquantity5));
                        }
                    } catch (NumberFormatException ignored) {}
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The discard menu supplies the action_discard item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.discard, menu);
        // Returning true makes the menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_discard:
                // Autofocus 
                anim = false;
                // Focus must move to ed1 before the fields are cleared. If ed1 still holds text,
                // its focus listener strips commas under the stripping flag without converting.
                ed1.requestFocus();

                // Hide Keyboard 
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                // Only hides the keyboard; ed1 keeps focus so the user can type straight away.
                inputMethodManager.hideSoftInputFromWindow(ed1.getWindowToken(), 0);

                // Scroll back to top
                sv.fullScroll(ScrollView.FOCUS_UP);
                // fullScroll alone can leave the view short of the top while layout settles; the
                // explicit scrollTo pins the first label at the top edge.
                sv.scrollTo(0, tv1.getTop());

                // Clear TextView
                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                tv4.setText("");
                tv5.setText("");

                // Clear EditText
                ed1.setText("");
                // Clearing ed1 first, while it has focus, runs its watcher's empty branch and
                // writes "0" into ed2 to ed5. These following clears overwrite those zeros, and
                // their watchers do nothing because the fields are not focused. Reordering these
                // lines would leave zeros behind.
                ed2.setText("");
                ed3.setText("");
                ed4.setText("");
                ed5.setText("");

                // The hints were cleared by the first conversion, so they are restored here to
                // show the unit names in the empty fields.
                ed1.setHint(getResources().getString(R.string.paperquantity1));
                ed2.setHint(getResources().getString(R.string.paperquantity2));
                ed3.setHint(getResources().getString(R.string.paperquantity3));
                ed4.setHint(getResources().getString(R.string.paperquantity4));
                ed5.setHint(getResources().getString(R.string.paperquantity5));
                // Returning true marks the discard item as handled, so it is not passed on to the
                // superclass.
                return true;

            // Respond to a click on the "Back" arrow button in the appbar
            case android.R.id.home:
                // Back from the app bar follows the system Back path rather than calling finish
                // directly.
                onBackPressed();
                return true;
                
            default:
                // Any other item falls through to the default AppCompatActivity handling.
                return super.onOptionsItemSelected(item);
        }
    }
}
