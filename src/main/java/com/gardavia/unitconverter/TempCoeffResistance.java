/*
 * Builds a screen where two number fields convert into each other as the user types. The screen
 * also has an ad banner, a toolbar whose back arrow closes it, and a floating button that opens
 * CalculatorAcc. onCreate does all the wiring in one pass: layout and ad, toolbar, button and
 * scroll behaviour, fonts and hints, then focus listeners and text watchers on ed1 and ed2. The
 * watchers share two flags with the rest of the class: anim, which lets the labels slide in once
 * per filled session, and stripping, which mutes them while a focus listener rewrites a field. The
 * discard menu item clears the fields and labels and resets anim, so the next entry animates
 * again.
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

/**
 * Two-way converter between a pair of fields. Typing in either one rewrites the other, ed1 to ed2
 * by × 0.5556 and ed2 to ed1 by × 1.8 (a degree Fahrenheit is 5/9 of a degree Celsius).
 */
public class TempCoeffResistance extends AppCompatActivity {

    /**
     * Hidden once the scroll view reaches its bottom and shown again at its top; a tap opens
     * CalculatorAcc.
     */
    FloatingActionButton actionButton;

    ScrollView sv;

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
    TextView tv101,tv102,tv103,tv104,tv105;
    TextView tv106,tv107;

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
    EditText ed101,ed102,ed103,ed104,ed105;
    EditText ed106,ed107;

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
    LinearLayout ll101,ll102,ll103,ll104,ll105;
    LinearLayout ll106,ll107;

    /**
     * Loaded once in onCreate and reused by both watchers for tv1 and tv2.
     */
    Animation slide_down;
    /**
     * Set by whichever watcher first converts a non-empty value, so the labels slide in only once;
     * only the discard action clears it.
     */
    Boolean anim = false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        setContentView(R.layout.n_002);

        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        // One Animation object drives both cards, so they move together.
        Animation ani= AnimationUtils.loadAnimation(this,R.anim.card_animation);
        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll1.startAnimation(ani);
        ll2.startAnimation(ani);

        Toolbar mToolBar =  findViewById(R.id.toolBar);
        setSupportActionBar(mToolBar);
        // requireNonNull throws if there is no action bar; setSupportActionBar on the line before
        // supplies one, and the two unchecked calls below rely on that.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Hides the keyboard before closing, so it does not stay up over the previous screen.
        mToolBar.setNavigationOnClickListener(v -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });

        actionButton = findViewById(R.id.action_button);

        sv = findViewById(R.id.scroll);

        // Runs on every scroll step. In the middle of the content neither branch fires, so the
        // button keeps its last state. Content too short to scroll passes both checks, so the
        // button is hidden and then shown again.
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {

            if (!sv.canScrollVertically(1)) {
                Animation fadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_out);
                actionButton.startAnimation(fadeOut);
                actionButton.hide();
            }

            if (!sv.canScrollVertically(-1)) {
                Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_in);
                actionButton.startAnimation(fadeIn);
                actionButton.show();
            }

        });

        actionButton.setOnClickListener(view -> {

            Intent i = new Intent(TempCoeffResistance.this, CalculatorAcc.class);
            startActivity(i);

        });

        // Both typefaces load the same asset, as two separate objects.
        Typeface labelTypeface = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        Typeface inputTypeface = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);

        tv1.setTypeface(labelTypeface);
        tv2.setTypeface(labelTypeface);

        ed1 = findViewById(R.id.ed1);
        ed2 = findViewById(R.id.ed2);

        ed1.setTypeface(inputTypeface);
        ed2.setTypeface(inputTypeface);

        ed1.setHint(getResources().getString(R.string.temp_coeff_res1));
        ed2.setHint(getResources().getString(R.string.temp_coeff_res2));

        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));

        // The result is written with grouping separators (for example 40000 in ed2 gives
        // "72,000" here), and Double.parseDouble would reject those commas. Stripping them on
        // focus re-fires the watcher, which leaves ed2 as it is while stripping is set.
        ed1.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (!TextUtils.isEmpty(ed1.getText().toString())) {
                    stripping = true;
                    ed1.setText((ed1.getText().toString()).replace(",", ""));
                    // Resetting right after the call is enough, because setText runs the watchers
                    // before it returns.
                    stripping = false;
                }
            }
        });

        ed2.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){
                if(!TextUtils.isEmpty(ed2.getText().toString())) {
                    stripping = true;
                    ed2.setText((ed2.getText().toString()).replace(",", ""));
                    stripping = false;
                }
            }
        });

        slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

        ed1.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only the field being typed in converts. Writing the result into the other field
                // fires that field's watcher too, but it is not focused, so the value never loops
                // back.
                if (ed1.isFocused() && !stripping) {

                    // Text that Double.parseDouble rejects, such as a lone "-" or ".", throws
                    // before anything is written. ed2 then keeps its previous value until the text
                    // parses.
                    try {

                        // Emptying this field writes "0" into the other one rather than clearing
                        // it.
                        if(TextUtils.isEmpty(ed1.getText().toString())){

                            ed2.setText("0");

                        } else {

                            // For example, 100 in ed1 gives 100 × 0.5556 = 55.56 in ed2.
                            double perFahrenheit = (Double.parseDouble(ed1.getText().toString()) * 0.5556);

                            ed2.setText(ConverterActivity.format(perFahrenheit));

                            // Once a value is shown, the hints go away and tv1 and tv2 take over
                            // as labels with the same strings.
                            ed1.setHint("");
                            ed2.setHint("");



                            if (!anim) {

                                anim = true;

                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);

                            }

                            tv1.setText(getResources().getString(R.string.temp_coeff_res1));
                            tv2.setText(getResources().getString(R.string.temp_coeff_res2));

                        }

                    } catch (NumberFormatException ignored) { }

                }
            }

            public void afterTextChanged(Editable s) {
            }
        });

        ed2.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Mirrors the ed1 watcher: the focus check stops the result written into ed1 from
                // converting back into ed2.
                if (ed2.isFocused() && !stripping) {

                    try {

                        if(TextUtils.isEmpty(ed2.getText().toString())){

                            // As in the ed1 watcher, an empty field gives "0" in the other field,
                            // not an empty one.
                            ed1.setText("0");

                        } else {

                            // For example, 2 in ed2 gives 2 × 1.8 = 3.6 in ed1.
                            double perCelsius = (Double.parseDouble(ed2.getText().toString()) * 1.8);

                            ed1.setText(ConverterActivity.format(perCelsius));

                            ed1.setHint("");
                            ed2.setHint("");

                            if (!anim) {

                                anim = true;

                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);

                            }

                            tv1.setText(getResources().getString(R.string.temp_coeff_res1));
                            tv2.setText(getResources().getString(R.string.temp_coeff_res2));

                        }

                    } catch (NumberFormatException ignored) { }

                }

            }

            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Inflates the menu that holds the discard action handled below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.discard, menu);
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int itemId = item.getItemId();
        // The toolbar's navigation listener set in onCreate also handles the arrow; this branch
        // goes back through onBackPressed.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId == R.id.action_discard) {
            // Cleared so the labels slide in again on the next entry.
            anim = false;
            // ed1 takes focus so the next entry starts there, and the clearing below depends on
            // which field is focused.
            ed1.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard even though ed1 has just taken focus.
            imm.hideSoftInputFromWindow(ed1.getWindowToken(), 0);
            // Jumps to the top of the content, then aligns the scroll position with tv1's top
            // edge.
            sv.fullScroll(ScrollView.FOCUS_UP);
            sv.scrollTo(0,tv1.getTop());
            tv1.setText("");
            tv2.setText("");
            // Order matters here. ed1 is focused, so clearing it fires ed1's watcher, which finds
            // the text empty and writes "0" into ed2. The next line then clears ed2, and since ed2
            // is not focused its watcher does nothing. With these two lines swapped, ed2 would be
            // left showing "0".
            ed1.setText("");
            ed2.setText("");
            // Restores the hints that the watchers removed once a value was entered.
            ed1.setHint(getResources().getString(R.string.temp_coeff_res1));
            ed2.setHint(getResources().getString(R.string.temp_coeff_res2));
            return true;
        }
        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

}
