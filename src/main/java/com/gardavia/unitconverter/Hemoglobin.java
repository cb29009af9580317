/*
 * Builds a screen that converts one hemoglobin value among three fields using fixed factors, and
 * shows an ad banner plus a button that opens another activity. A TextWatcher on each field fires
 * only while that field has focus, parses its text and writes the two converted values into the
 * other fields. The fields share the flags anim and stripping: anim makes the labels slide in only
 * once, and stripping silences the watchers while a focus listener removes commas. The discard
 * menu item resets fields, labels, hints and anim to the starting state.
 */
package com.gardavia.unitconverter;

import android.annotation.SuppressLint;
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

@SuppressWarnings("ALL")
public class Hemoglobin extends AppCompatActivity {

    /**
     * ed1, ed2 and ed3 are the three linked inputs: ed2 holds ed1 / 100 and ed3 holds ed1 *
     * 0.6206, so any one of them fixes the other two.
     */
    EditText ed1,ed2,ed3,ed4,ed5,ed6,ed7,ed8,ed9,ed10;
    EditText ed11,ed12,ed13,ed14,ed15,ed16,ed17,ed18,ed19,ed20;
    EditText ed21,ed22,ed23,ed24,ed25,ed26,ed27,ed28,ed29,ed30;
    EditText ed31,ed32,ed33,ed34,ed35,ed36,ed37,ed38,ed39,ed40;
    EditText ed41,ed42,ed43,ed44,ed45,ed46,ed47,ed48,ed49,ed50;
    EditText ed51,ed52,ed53,ed54,ed55,ed56,ed57,ed58,ed59,ed60;
    EditText ed61,ed62,ed63,ed64,ed65,ed66,ed67,ed68,ed69,ed70;
    EditText ed71,ed72,ed73,ed74,ed75,ed76,ed77,ed78,ed79,ed80;
    EditText ed81,ed82,ed83,ed84,ed85,ed86,ed87,ed88,ed89,ed90;
    EditText ed91,ed92,ed93,ed94,ed95,ed96,ed97,ed98,ed99,ed100;
    EditText ed101,ed102,ed103,ed104,ed105,ed106,ed107;

    /**
     * tv1 to tv3 are captions above the inputs; they stay empty until the first successful
     * conversion fills them and slides them in.
     */
    TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,tv9,tv10;
    TextView tv11,tv12,tv13,tv14,tv15,tv16,tv17,tv18,tv19,tv20;
    TextView tv21,tv22,tv23,tv24,tv25,tv26,tv27,tv28,tv29,tv30;
    TextView tv31,tv32,tv33,tv34,tv35,tv36,tv37,tv38,tv39,tv40;
    TextView tv41,tv42,tv43,tv44,tv45,tv46,tv47,tv48,tv49,tv50;
    TextView tv51,tv52,tv53,tv54,tv55,tv56,tv57,tv58,tv59,tv60;
    TextView tv61,tv62,tv63,tv64,tv65,tv66,tv67,tv68,tv69,tv70;
    TextView tv71,tv72,tv73,tv74,tv75,tv76,tv77,tv78,tv79,tv80;
    TextView tv81,tv82,tv83,tv84,tv85,tv86,tv87,tv88,tv89,tv90;
    TextView tv91,tv92,tv93,tv94,tv95,tv96,tv97,tv98,tv99,tv100;
    TextView tv101,tv102,tv103,tv104,tv105,tv106,tv107;

    Animation slide_down;

    /**
     * ll1 to ll3 are the card containers that play the entry animation when the screen opens.
     */
    LinearLayout ll1,ll2,ll3,ll4,ll5,ll6,ll7,ll8,ll9,ll10;
    LinearLayout ll11,ll12,ll13,ll14,ll15,ll16,ll17,ll18,ll19,ll20;
    LinearLayout ll21,ll22,ll23,ll24,ll25,ll26,ll27,ll28,ll29,ll30;
    LinearLayout ll31,ll32,ll33,ll34,ll35,ll36,ll37,ll38,ll39,ll40;
    LinearLayout ll41,ll42,ll43,ll44,ll45,ll46,ll47,ll48,ll49,ll50;
    LinearLayout ll51,ll52,ll53,ll54,ll55,ll56,ll57,ll58,ll59,ll60;
    LinearLayout ll61,ll62,ll63,ll64,ll65,ll66,ll67,ll68,ll69,ll70;
    LinearLayout ll71,ll72,ll73,ll74,ll75,ll76,ll77,ll78,ll79,ll80;
    LinearLayout ll81,ll82,ll83,ll84,ll85,ll86,ll87,ll88,ll89,ll90;
    LinearLayout ll91,ll92,ll93,ll94,ll95,ll96,ll97,ll98,ll99,ll100;
    LinearLayout ll101,ll102,ll103,ll104,ll105,ll106,ll107;

    /**
     * Set by the first successful conversion so the slide_down animation runs once per session;
     * only the discard action clears it again.
     */
    Boolean anim=false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;
    /**
     * The button is hidden while the scroll view is at its bottom and shown again at its top.
     */
    FloatingActionButton actionButton;
    ScrollView sv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById call below looks in this layout, so it must be set first.
        setContentView(R.layout.n_003);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads a default ad request into the banner; no targeting options are added.
        adView.loadAd(adRequest);

        // Activity card animation
        @SuppressLint("ResourceType") Animation card_animation = AnimationUtils.loadAnimation(this,
                R.anim.card_animation);

        ll1 = findViewById(R.id.ll1);  // LinearLayout 1
        ll2 = findViewById(R.id.ll2);  // LinearLayout 2
        ll3 = findViewById(R.id.ll3);  // LinearLayout 3

        // One Animation instance is shared by all three cards, so they animate in step.
        ll1.startAnimation(card_animation);  // Linear Layout 1
        ll2.startAnimation(card_animation);  // Linear Layout 2
        ll3.startAnimation(card_animation);  // Linear Layout 3

        Toolbar toolBar = findViewById(R.id.toolBar);  // Toolbar
        setSupportActionBar(toolBar);
        // requireNonNull throws if no action bar exists; setSupportActionBar just above installs
        // one from the toolbar, so the later unchecked calls rely on this order.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);  // Setup the toolbar

        toolBar.setNavigationOnClickListener(view -> {
            // Hides the soft keyboard before finishing so it does not stay open over the previous
            // screen.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });  // Toolbar back button

        actionButton = findViewById(R.id.action_button);
        sv = findViewById(R.id.scroll);

        // Runs on every scroll change; canScrollVertically(1) is false at the bottom and
        // canScrollVertically(-1) is false at the top.
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (!sv.canScrollVertically(1)) {
                // Scrolled to Bottom
                Animation fabOut = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fab_fade_out);
                actionButton.startAnimation(fabOut);
                actionButton.hide();
            }
            // When the content fits without scrolling, both checks are true: the button is hidden
            // and then shown, so it ends up visible.
            if(!sv.canScrollVertically(-1)) {
                // Scrolled to Top
                Animation fabIn = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fab_fade_in);
                actionButton.startAnimation(fabIn);
                actionButton.show();
            }
        });

        // Opens CalculatorAcc on top of this screen; this activity is not finished.
        actionButton.setOnClickListener(view -> {
            Intent intent = new Intent(this, CalculatorAcc.class);
            startActivity(intent);
        });


        //<editor-fold desc="Text-views">
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        // Both typefaces come from the same asset; typeface styles the captions and typeface1
        // styles the inputs.
        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);

        tv1.setTypeface(typeface);
        tv2.setTypeface(typeface);
        tv3.setTypeface(typeface);
        //</editor-fold>

        //<editor-fold desc="Edit-Text">
        ed1 = findViewById(R.id.ed1);
        ed2 = findViewById(R.id.ed2);
        ed3 = findViewById(R.id.ed3);

        ed1.setTypeface(typeface1);
        ed2.setTypeface(typeface1);
        ed3.setTypeface(typeface1);

        // The hints stand in for the captions until the first conversion clears them; discard
        // restores them.
        ed1.setHint(getResources().getString(R.string.hemoglobin1));
        ed2.setHint(getResources().getString(R.string.hemoglobin2));
        ed3.setHint(getResources().getString(R.string.hemoglobin3));

        //noinspection deprecation
        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        //noinspection deprecation
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        //noinspection deprecation
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));

        // Acts only when the field gains focus (b is true) and has text. Double.parseDouble
        // rejects text that contains a comma, so commas are removed before the user edits the
        // number.
        ed1.setOnFocusChangeListener((view, b) -> {
            if(b) {
                if(!TextUtils.isEmpty(ed1.getText().toString())) {
                    stripping = true;
                    ed1.setText(ed1.getText().toString().replace(",",""));
                    stripping = false;
                }
            }
        });

        ed2.setOnFocusChangeListener((view, b) -> {
            if(b) {
                if(!TextUtils.isEmpty(ed2.getText().toString())) {
                    stripping = true;
                    ed2.setText(ed2.getText().toString().replace(",",""));
                    stripping = false;
                }
            }
        });

        ed3.setOnFocusChangeListener((view, b) -> {
            if(b) {
                if(!TextUtils.isEmpty(ed3.getText().toString())) {
                    stripping = true;
                    ed3.setText(ed3.getText().toString().replace(",",""));
                    stripping = false;
                }
            }
        });
        //</editor-fold>

        // Slide down animation
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_down);

        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The focus check keeps the fields from updating each other in a loop: setText on
                // ed2 and ed3 triggers their watchers, but those fields are not focused, so they
                // do nothing.
                if(ed1.isFocused() && !stripping) {
                    try {
                        // Clearing the focused field sets the other two to "0" rather than blank.
                        if(TextUtils.isEmpty(ed1.getText().toString())) {
                            ed2.setText("0");
                            ed3.setText("0");
                        }
                        else {
                            // Partial input such as "." or "-" makes parseDouble throw, which the
                            // catch below absorbs.
                            double hb = Double.parseDouble(ed1.getText().toString());
                            // The cast applies to 1 before the division, so this is 1.0 / 100 =
                            // 0.01 and not integer division to 0. For hb = 10: ghb = 0.1 and
                            // mmol_L = 6.206.
                            double ghb = (double) 1/100 * hb;
                            double mmol_L = 0.6206 * hb;

                            // ConverterActivity.format keeps three fraction digits, more below 1,
                            // so 6.206 shows exactly and 1 * 0.6206 shows as "0.6206".
                            ed2.setText(ConverterActivity.format(ghb));
                            ed3.setText(ConverterActivity.format(mmol_L));

                            // Once values show, all three hints are cleared so the new captions
                            // take their place.
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");

                            // start the animation
                            if(!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                            }

                            // The captions repeat the hint strings, so each unit name stays
                            // visible after its hint is cleared.
                            tv1.setText(getResources().getString(R.string.hemoglobin1));
                            tv2.setText(getResources().getString(R.string.hemoglobin2));
                            tv3.setText(getResources().getString(R.string.hemoglobin3));
                        }
                    } catch (NumberFormatException nfe) {
                        // do nothing
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });


        ed2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(ed2.isFocused() && !stripping) {
                    try {
                        if(TextUtils.isEmpty(ed2.getText().toString())) {
                            ed1.setText("0");
                            ed3.setText("0");
                        }
                        else {
                            double ghb = Double.parseDouble(ed2.getText().toString());
                            // This is the inverse of ed1's 1/100 factor: ghb = 0.1 gives hb = 10.
                            double hb = 100 * ghb;
                            // 62.06 is 0.6206 * 100, so ghb = 0.1 gives 6.206, the same as
                            // converting hb = 10 directly.
                            double mmol_L = 62.06 * ghb;

                            ed1.setText(ConverterActivity.format(hb));
                            ed3.setText(ConverterActivity.format(mmol_L));

                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");

                            // start the animation
                            if(!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                            }

                            tv1.setText(getResources().getString(R.string.hemoglobin1));
                            tv2.setText(getResources().getString(R.string.hemoglobin2));
                            tv3.setText(getResources().getString(R.string.hemoglobin3));
                        }
                    } catch (NumberFormatException nfe) {
                        // do nothing
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });


        ed3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(ed3.isFocused() && !stripping) {
                    try {
                        if(TextUtils.isEmpty(ed3.getText().toString())) {
                            ed1.setText("0");
                            ed2.setText("0");
                        }
                        else {
                            double mmol_L = Double.parseDouble(ed3.getText().toString());
                            // These are rounded reciprocals of 0.6206 and 62.06. Round trips drift
                            // slightly: 6.206 gives 9.99973 (shown as "10") and 0.0999973 (shown
                            // as "0.1").
                            double hb = 1.6113 * mmol_L;
                            // 0.016113 is 1.6113 / 100, which keeps ghb equal to hb / 100: mmol_L
                            // = 1 gives hb = 1.6113 and ghb = 0.016113.
                            double ghb = 0.016113 * mmol_L;

                            ed1.setText(ConverterActivity.format(hb));
                            ed2.setText(ConverterActivity.format(ghb));

                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");

                            // start the animation
                            if(!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                            }

                            tv1.setText(getResources().getString(R.string.hemoglobin1));
                            tv2.setText(getResources().getString(R.string.hemoglobin2));
                            tv3.setText(getResources().getString(R.string.hemoglobin3));
                        }
                    } catch (NumberFormatException nfe) {
                        // do nothing
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu_discard) {

        // Adds the discard action to the toolbar; returning true makes the menu show.
        getMenuInflater().inflate(R.menu.discard, menu_discard);

        return true;
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Discard resets the screen to its opening state, including anim, so the next conversion
        // plays the slide again.
        if(id == R.id.action_discard) {
            anim = false;

            // ed1 must hold focus before the fields are cleared, because clearing it runs its
            // watcher, which sets ed2 and ed3 to "0". The two setText("") calls after it then
            // blank them, and their watchers ignore the change because those fields are not
            // focused.
            ed1.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Focusing ed1 can bring up the keyboard, so it is hidden right away.
            imm.hideSoftInputFromWindow(ed1.getWindowToken(), 0);

            sv.fullScroll(ScrollView.FOCUS_UP);
            // fullScroll only starts the move to the top; scrollTo then places the first caption
            // at the top of the view.
            sv.scrollTo(0,tv1.getTop());

            tv1.setText("");
            tv2.setText("");
            tv3.setText("");

            // Clearing ed1 first matters: with ed1 focused, its watcher sees empty text and writes
            // "0" into ed2 and ed3, so those two must be cleared after it.
            ed1.setText("");
            ed2.setText("");
            ed3.setText("");

            // Restores the hints that the first conversion cleared, since the captions are now
            // empty.
            ed1.setHint(getResources().getString(R.string.hemoglobin1));
            ed2.setHint(getResources().getString(R.string.hemoglobin2));
            ed3.setHint(getResources().getString(R.string.hemoglobin3));
            return true;
        }

        if (id == android.R.id.home) {
            // The toolbar's up button leaves the screen like the back button; the navigation
            // listener above also handles this press and hides the keyboard first.
            onBackPressed();
            return true;
        }

        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
