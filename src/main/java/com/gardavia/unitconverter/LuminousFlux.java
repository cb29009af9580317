/*
 * Keeps three numeric fields in step: whichever field has focus is parsed on each edit, multiplied
 * by a factor of 1 and written into the other two through ConverterActivity.format. onCreate binds
 * the views, loads a banner ad, sets up the toolbar and a floating button that opens CalculatorAcc
 * and fades with scrolling, then attaches focus listeners and text watchers to the three fields.
 * The focus listeners and the watchers share the stripping flag. The watchers and the discard menu
 * item share the anim flag. The first number that parses moves the unit names from the field hints
 * into the labels above the fields, and discard puts them back.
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

public class LuminousFlux extends AppCompatActivity {
    /**
     * tv1 to tv3 are the labels over the three fields; they stay empty until the first number
     * parses, then show the unit names, and discard empties them again.
     */
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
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
    TextView tv100;
    TextView tv101;
    TextView tv102;
    TextView tv103;
    TextView tv104;
    TextView tv105;
    TextView tv106;
    TextView tv107;
    /**
     * ed1 to ed3 hold the same value; each one's watcher acts only while that field has focus, so
     * the focused field is the source and the other two are outputs.
     */
    EditText ed1;
    EditText ed2;
    EditText ed3;
    EditText ed4;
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
    /**
     * ll1 to ll3 are the rows that play the card animation when the screen opens.
     */
    LinearLayout ll1;
    LinearLayout ll2;
    LinearLayout ll3;
    LinearLayout ll4;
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
    LinearLayout ll100;
    LinearLayout ll101;
    LinearLayout ll102;
    LinearLayout ll103;
    LinearLayout ll104;
    LinearLayout ll105;
    LinearLayout ll106;
    LinearLayout ll107;
    ScrollView sv;
    FloatingActionButton actionButton;
    /**
     * Loaded once in onCreate before any watcher is attached, and shared by all three watchers.
     */
    Animation slide_down;
    /**
     * Becomes true on the first successful parse so the labels slide down only once; the discard
     * item sets it back to false so the next entry animates again.
     */
    Boolean anim = false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_003);
        // Load an ad into the AdMob banner view.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // A single Animation instance is started on all three rows.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.card_animation);
        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll1.startAnimation(animation);
        ll2.startAnimation(animation);
        ll3.startAnimation(animation);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // requireNonNull turns a missing action bar into an immediate exception here instead of a
        // later null dereference; the two calls after it rely on this check having passed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationOnClickListener(v -> {
            // Hides the keyboard as the activity closes from the toolbar's back arrow.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });
        actionButton = findViewById(R.id.action_button);
        sv = findViewById(R.id.scroll);
        // Runs on every scroll change. canScrollVertically(1) false means the view is at its
        // bottom, so the button fades out; canScrollVertically(-1) false means it is at its top,
        // so the button fades in. If the content is too short to scroll, both tests pass in the
        // same call and show runs last, so the button stays visible.
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (!sv.canScrollVertically(1)) {
                Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_out);
                actionButton.startAnimation(animation1);
                actionButton.hide();
            }
            if (!sv.canScrollVertically(-1)) {
                Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_in);
                actionButton.startAnimation(animation1);
                actionButton.show();
            }
        });

        // Starts CalculatorAcc without finishing this activity, so the entered values are still
        // there when the user returns.
        actionButton.setOnClickListener(v -> {
            Intent intent = new Intent(LuminousFlux.this, CalculatorAcc.class);
            startActivity(intent);
        });
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/regular.ttf");
        Typeface typeface1 = Typeface.createFromAsset(this.getAssets(), "fonts/regular.ttf");
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv1.setTypeface(typeface);
        tv2.setTypeface(typeface);
        tv3.setTypeface(typeface);
        ed1 = findViewById(R.id.ed1);
        ed2 = findViewById(R.id.ed2);
        ed3 = findViewById(R.id.ed3);
        ed1.setTypeface(typeface1);
        ed2.setTypeface(typeface1);
        ed3.setTypeface(typeface1);
        // The hints show the unit names in empty fields; they are cleared once a number converts,
        // and the same strings are then written into tv1 to tv3.
        ed1.setHint(getResources().getString(R.string.luminousflux1));
        ed2.setHint(getResources().getString(R.string.luminousflux2));
        ed3.setHint(getResources().getString(R.string.luminousflux3));
        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));
        // On focus, removes the grouping commas that ConverterActivity.format inserted, so the
        // next keystroke parses. ed1 is focused, so stripping is set while this setText fires
        // ed1's watcher, and the other fields keep their values.
        ed1.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (!TextUtils.isEmpty(ed1.getText().toString())) {
                    stripping = true;
                    ed1.setText(ed1.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }
        });
        // Same comma stripping as ed1's listener, applied to ed2.
        ed2.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (!TextUtils.isEmpty(ed2.getText().toString())) {
                    stripping = true;
                    ed2.setText(ed2.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }
        });
        // Same comma stripping as ed1's listener, applied to ed3.
        ed3.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (!TextUtils.isEmpty(ed3.getText().toString())) {
                    stripping = true;
                    ed3.setText(ed3.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }
        });
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

        // setText on ed2 or ed3 below fires their watchers too, but those fields are not focused,
        // so their watchers do nothing and the update does not loop back into ed1.
        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (ed1.isFocused() && !stripping) {
                    // Text that parseDouble rejects, such as a lone "-" or ".", ends in the empty
                    // catch, so ed2 and ed3 keep their previous values until the text parses
                    // again.
                    try {
                        double input = 0;
                        // Deleting the last character writes "0" into the other two fields instead
                        // of emptying them; hints and labels are left as they are.
                        if (TextUtils.isEmpty(ed1.getText().toString())) {
                            ed2.setText("0");
                            ed3.setText("0");
                        } else {
                            // A value that still contains commas would throw here and be dropped
                            // by the catch, which is why the focus listener removes them first.
                            input = Double.parseDouble(ed1.getText().toString());
                            // The factor is 1, so every field shows the same number as the input.
                            // For example, 1500 typed here shows as "1,500" in ed2 and ed3.
                            double output1 = input * (1);
                            // ConverterActivity.format adds grouping separators, so this text
                            // cannot be fed back to parseDouble as it is. The focus listeners
                            // strip the commas before the user edits it.
                            ed2.setText(ConverterActivity.format(output1));
                            double output2 = input * (1);
                            ed3.setText(ConverterActivity.format(output2));
                            // With all hints cleared, a field the user later empties shows
                            // nothing, and the unit names remain visible only in tv1 to tv3.
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            // The slide is skipped after the first conversion, so typing further
                            // digits does not replay it.
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                            }
                            tv1.setText(getResources().getString(R.string.luminousflux1));
                            tv2.setText(getResources().getString(R.string.luminousflux2));
                            tv3.setText(getResources().getString(R.string.luminousflux3));
                        }
                    } catch (NumberFormatException e) {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Mirror of ed1's watcher with ed2 as the source: ed1 and ed3 receive the value, and the
        // same focus, stripping and anim rules apply.
        ed2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (ed2.isFocused() && !stripping) {
                    try {
                        double input = 0;
                        if (TextUtils.isEmpty(ed2.getText().toString())) {
                            ed1.setText("0");
                            ed3.setText("0");
                        } else {
                            input = Double.parseDouble(ed2.getText().toString());
                            // Same factor of 1 as in ed1's watcher, so ed1 and ed3 get the number
                            // typed in ed2, passed through format.
                            double output1 = input * (1);
                            ed1.setText(ConverterActivity.format(output1));
                            double output2 = input * (1);
                            ed3.setText(ConverterActivity.format(output2));
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                            }
                            tv1.setText(getResources().getString(R.string.luminousflux1));
                            tv2.setText(getResources().getString(R.string.luminousflux2));
                            tv3.setText(getResources().getString(R.string.luminousflux3));
                        }
                    } catch (NumberFormatException e) {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Mirror of ed1's watcher with ed3 as the source, writing the value into ed1 and ed2.
        ed3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (ed3.isFocused() && !stripping) {
                    try {
                        double input = 0;
                        if (TextUtils.isEmpty(ed3.getText().toString())) {
                            ed1.setText("0");
                            ed2.setText("0");
                        } else {
                            input = Double.parseDouble(ed3.getText().toString());
                            double output1 = input * (1);
                            ed1.setText(ConverterActivity.format(output1));
                            double output2 = input * (1);
                            ed2.setText(ConverterActivity.format(output2));
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                            }
                            tv1.setText(getResources().getString(R.string.luminousflux1));
                            tv2.setText(getResources().getString(R.string.luminousflux2));
                            tv3.setText(getResources().getString(R.string.luminousflux3));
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.discard, menu);
        // Returning true makes the inflated discard item show in the action bar.
        return true;
    }

    /**
     * Handles the discard item and the home button; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_discard:
                anim = false;
                // Focusing ed1 makes its watcher, not those of ed2 or ed3, the one that reacts to
                // the clears below. If ed1 already holds text, its focus listener strips commas
                // here with stripping set, so nothing is recomputed.
                ed1.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard that gaining focus may bring up, using ed1's window token.
                imm.hideSoftInputFromWindow(ed1.getWindowToken(), 0);
                // fullScroll jumps to the top, then scrollTo aligns the scroll position with tv1's
                // top.
                sv.fullScroll(ScrollView.FOCUS_UP);
                sv.scrollTo(0, tv1.getTop());
                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                // With ed1 focused, clearing it takes the empty-input branch of its watcher and
                // writes "0" into ed2 and ed3. Those two are cleared only after ed1 for that
                // reason; in the opposite order the zeros would remain.
                ed1.setText("");
                ed2.setText("");
                ed3.setText("");
                // Restores the hints removed by the first conversion, so the empty fields show the
                // unit names again.
                ed1.setHint(getResources().getString(R.string.luminousflux1));
                ed2.setHint(getResources().getString(R.string.luminousflux2));
                ed3.setHint(getResources().getString(R.string.luminousflux3));
                return true;
            // The home item is handled as a back press.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
