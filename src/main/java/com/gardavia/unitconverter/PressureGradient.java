/*
 * Runs a five-field converter screen in which a number typed into any one of ed1 to ed5 is
 * multiplied by fixed factors and the formatted results are written into the other four. Each
 * field has a focus listener that strips grouping commas and a text watcher that converts only
 * while its own field has focus and the shared stripping flag is false, so setText calls on the
 * other fields never chain into further conversions. The first successful conversion copies the
 * hint strings into labels tv1 to tv5 and plays a slide-down animation once, as tracked by anim.
 * The discard menu item resets fields, labels, hints and anim, and a floating button opens
 * CalculatorAcc and fades in or out with the scroll position.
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
 * Keeps view references in fields so that the listeners built in onCreate can read and write every
 * field after onCreate has returned.
 */
public class PressureGradient extends AppCompatActivity {

    /**
     * Labels paired by index with ed1 to ed5; onCreate binds tv1 to tv5, which stay blank until a
     * conversion fills them with the hint strings.
     */
    TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10;
    TextView tv11, tv12, tv13, tv14, tv15, tv16, tv17, tv18, tv19, tv20;
    TextView tv21, tv22, tv23, tv24, tv25, tv26, tv27, tv28, tv29, tv30;
    TextView tv31, tv32, tv33, tv34, tv35, tv36, tv37, tv38, tv39, tv40;
    TextView tv41, tv42, tv43, tv44, tv45, tv46, tv47, tv48, tv49, tv50;
    TextView tv51, tv52, tv53, tv54, tv55, tv56, tv57, tv58, tv59, tv60;
    TextView tv61, tv62, tv63, tv64, tv65, tv66, tv67, tv68, tv69, tv70;
    TextView tv71, tv72, tv73, tv74, tv75, tv76, tv77, tv78, tv79, tv80;
    TextView tv81, tv82, tv83, tv84, tv85, tv86, tv87, tv88, tv89, tv90;
    TextView tv91, tv92, tv93, tv94, tv95, tv96, tv97, tv98, tv99, tv100;
    TextView tv101, tv102, tv103, tv104, tv105, tv106, tv107;
    /**
     * Each bound edN acts as both input and output, because every watcher writes into all bound
     * fields except its own.
     */
    EditText ed1, ed2, ed3, ed4, ed5, ed6, ed7, ed8, ed9, ed10;
    EditText ed11, ed12, ed13, ed14, ed15, ed16, ed17, ed18, ed19, ed20;
    EditText ed21, ed22, ed23, ed24, ed25, ed26, ed27, ed28, ed29, ed30;
    EditText ed31, ed32, ed33, ed34, ed35, ed36, ed37, ed38, ed39, ed40;
    EditText ed41, ed42, ed43, ed44, ed45, ed46, ed47, ed48, ed49, ed50;
    EditText ed51, ed52, ed53, ed54, ed55, ed56, ed57, ed58, ed59, ed60;
    EditText ed61, ed62, ed63, ed64, ed65, ed66, ed67, ed68, ed69, ed70;
    EditText ed71, ed72, ed73, ed74, ed75, ed76, ed77, ed78, ed79, ed80;
    EditText ed81, ed82, ed83, ed84, ed85, ed86, ed87, ed88, ed89, ed90;
    EditText ed91, ed92, ed93, ed94, ed95, ed96, ed97, ed98, ed99, ed100;
    EditText ed101, ed102, ed103, ed104, ed105, ed106, ed107;
    /**
     * Loaded once in onCreate and shared by all five watchers, so each of them starts the same
     * animation object on the five labels.
     */
    Animation slide_down;
    ScrollView sv;
    FloatingActionButton actionButton;
    /**
     * Card containers; ll1 to ll5 play the card scale animation when the screen opens.
     */
    LinearLayout ll1, ll2, ll3, ll4, ll5, ll6, ll7, ll8, ll9, ll10;
    LinearLayout ll11, ll12, ll13, ll14, ll15, ll16, ll17, ll18, ll19, ll20;
    LinearLayout ll21, ll22, ll23, ll24, ll25, ll26, ll27, ll28, ll29, ll30;
    LinearLayout ll31, ll32, ll33, ll34, ll35, ll36, ll37, ll38, ll39, ll40;
    LinearLayout ll41, ll42, ll43, ll44, ll45, ll46, ll47, ll48, ll49, ll50;
    LinearLayout ll51, ll52, ll53, ll54, ll55, ll56, ll57, ll58, ll59, ll60;
    LinearLayout ll61, ll62, ll63, ll64, ll65, ll66, ll67, ll68, ll69, ll70;
    LinearLayout ll71, ll72, ll73, ll74, ll75, ll76, ll77, ll78, ll79, ll80;
    LinearLayout ll81, ll82, ll83, ll84, ll85, ll86, ll87, ll88, ll89, ll90;
    LinearLayout ll91, ll92, ll93, ll94, ll95, ll96, ll97, ll98, ll99, ll100;
    LinearLayout ll101, ll102, ll103, ll104, ll105, ll106, ll107;

    /**
     * Set by the first conversion that parses, so the label slide-down plays only once; the
     * discard action clears it so the next conversion animates again.
     */
    Boolean anim = false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.n_005);

        // Requests a banner ad with a default request as soon as the layout is in place.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // One Animation instance is started on all five cards, so they scale in together.
        Animation scale = AnimationUtils.loadAnimation(this, R.anim.card_animation);
        ll1 = findViewById(R.id.ll1); ll2 = findViewById(R.id.ll2); ll3 = findViewById(R.id.ll3); ll4 = findViewById(R.id.ll4); ll5 = findViewById(R.id.ll5);
        ll1.startAnimation(scale);
        ll2.startAnimation(scale);
        ll3.startAnimation(scale);
        ll4.startAnimation(scale);
        ll5.startAnimation(scale);

        Toolbar toolBar = findViewById(R.id.toolBar);
        setSupportActionBar(toolBar);
        // Right after setSupportActionBar the action bar is the toolbar, so the null check passes
        // and the later bare getSupportActionBar calls reach the same bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolBar.setNavigationOnClickListener(v -> {
            // Keeps the soft keyboard hidden while the activity closes, so it does not stay up
            // over the previous screen.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });

        actionButton = findViewById(R.id.action_button);
        sv = findViewById(R.id.scroll);
        // Runs on every scroll change: at the bottom edge the button fades out and hides, at the
        // top edge it fades back in; when the content cannot scroll in either direction both tests
        // pass and it ends shown.
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if(!sv.canScrollVertically(+1)) {
                Animation fabFade = AnimationUtils.loadAnimation(getApplicationContext(),  R.anim.fab_fade_out);
                actionButton.startAnimation(fabFade);
                actionButton.hide();
            }
            if (!sv.canScrollVertically(-1)){
                Animation fabFade = AnimationUtils.loadAnimation(getApplicationContext(),  R.anim.fab_fade_in);
                actionButton.startAnimation(fabFade);
                actionButton.show();
            }
        });

        actionButton.setOnClickListener(view -> {
            // The floating button opens CalculatorAcc on top of this screen, which stays on the
            // back stack.
            Intent i = new Intent(PressureGradient.this, CalculatorAcc.class);
            startActivity(i);
        });

        // Labels and inputs use the same font asset, loaded here into two separate Typeface
        // objects.
        Typeface labelTypeface = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        Typeface inputTypeface = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");

        tv1 = findViewById(R.id.tv1); tv2 = findViewById(R.id.tv2); tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4); tv5 = findViewById(R.id.tv5);

        tv1.setTypeface(labelTypeface); tv2.setTypeface(labelTypeface); tv3.setTypeface(labelTypeface);
        tv4.setTypeface(labelTypeface); tv5.setTypeface(labelTypeface);

        ed1 = findViewById(R.id.ed1); ed2 = findViewById(R.id.ed2); ed3 = findViewById(R.id.ed3);
        ed4 = findViewById(R.id.ed4); ed5 = findViewById(R.id.ed5);

        ed1.setTypeface(inputTypeface); ed2.setTypeface(inputTypeface); ed3.setTypeface(inputTypeface);
        ed4.setTypeface(inputTypeface); ed5.setTypeface(inputTypeface);

        // The hint strings double as label text: a conversion clears these hints and writes the
        // same strings into tv1 to tv5, and discard restores them.
        ed1.setHint(getResources().getString(R.string.pressure_gradient1));
        ed2.setHint(getResources().getString(R.string.pressure_gradient2));
        ed3.setHint(getResources().getString(R.string.pressure_gradient3));
        ed4.setHint(getResources().getString(R.string.pressure_gradient4));
        ed5.setHint(getResources().getString(R.string.pressure_gradient5));

        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed4.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed5.setHintTextColor(getResources().getColor(R.color.secondary_text));

        ed1.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus) {
                if(!TextUtils.isEmpty(ed1.getText().toString())) {
                    // Text written by the formatter carries grouping commas that
                    // Double.parseDouble rejects, so they are stripped when a field gains focus,
                    // letting the user edit a converted value and have it parse again. Only ',' is
                    // removed, the grouping sign ConverterActivity.format always uses.
                    stripping = true;
                    ed1.setText(ed1.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }
        });

        // Same comma stripping for ed2 to ed5. Example: after ed1 = 5 fills ed4 with "5,000",
        // focusing ed4 leaves "5000" without a conversion; editing it then parses, and 5000 ×
        // 0.001 gives ed1 = 5 again.
        ed2.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus) {
                if(!TextUtils.isEmpty(ed2.getText().toString())) {
                    stripping = true;
                    ed2.setText(ed2.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }
        });

        ed3.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus) {
                if(!TextUtils.isEmpty(ed3.getText().toString())) {
                    stripping = true;
                    ed3.setText(ed3.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }
        });

        ed4.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus) {
                if(!TextUtils.isEmpty(ed4.getText().toString())) {
                    stripping = true;
                    ed4.setText(ed4.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }
        });

        ed5.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus) {
                if(!TextUtils.isEmpty(ed5.getText().toString())) {
                    stripping = true;
                    ed5.setText(ed5.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }
        });

        // Loaded once here rather than inside each watcher, so all watchers share one instance.
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

        // Converts from ed1. onTextChanged does the work because the Editable already holds the
        // new text when it runs; the before and after hooks stay empty.
        ed1.addTextChangedListener(new TextWatcher(){
            public void onTextChanged (CharSequence s, int start, int before, int count){
                // Only the field the user is typing in converts: setText on an unfocused field
                // fires its watcher, but the focus test stops it, which prevents watchers feeding
                // each other in a loop.
                if(ed1.isFocused() && !stripping) {
                    try {
                        // Clearing the focused field zeroes the other four and returns before
                        // parsing, leaving hints, labels and anim as they were.
                        if (TextUtils.isEmpty(ed1.getText().toString())) {
                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");
                            return;
                        }
                        // Partial input such as "-" or "." throws NumberFormatException, which the
                        // catch below swallows, so the other fields keep their previous values
                        // until the text parses.
                        double n1 = Double.parseDouble(ed1.getText().toString());
                        double r1 = n1 * 0.000000000001;
                        // ConverterActivity.format keeps three fraction digits, more below 1, so
                        // very small results do not show as 0. For example, n1 = 5 gives r1 =
                        // 5E-12, which formats as "0.000000000005", while r3 = 5000 formats as
                        // "5,000".
                        String result1 = ConverterActivity.format(r1);
                        ed2.setText(result1);
                        double r2 = n1 * 0.000000000016387;
                        String result2 = ConverterActivity.format(r2);
                        ed3.setText(result2);
                        // Example: n1 = 5 gives r3 = 5000; ed4's watcher multiplies by 0.001, the
                        // reciprocal, to map 5000 back to 5.
                        double r3 = n1 * 1000;
                        String result3 = ConverterActivity.format(r3);
                        ed4.setText(result3);
                        double r4 = n1 * 0.000001;
                        String result4 = ConverterActivity.format(r4);
                        ed5.setText(result4);
                        // The hints are cleared in all five fields, including this one, once a
                        // value converts, because the labels above now carry the same text.
                        ed1.setHint("");
                        ed2.setHint("");
                        ed3.setHint("");
                        ed4.setHint("");
                        ed5.setHint("");
                        // Guarded so that later keystrokes update the values without restarting
                        // the label animation.
                        if (!anim) {
                            anim = true;

                            tv1.startAnimation(slide_down);
                            tv2.startAnimation(slide_down);
                            tv3.startAnimation(slide_down);
                            tv4.startAnimation(slide_down);
                            tv5.startAnimation(slide_down);

                        }
                        // Rewritten on every conversion; after discard has blanked them this
                        // brings the labels back.
                        tv1.setText(getResources().getString(R.string.pressure_gradient1));
                        tv2.setText(getResources().getString(R.string.pressure_gradient2));
                        tv3.setText(getResources().getString(R.string.pressure_gradient3));
                        tv4.setText(getResources().getString(R.string.pressure_gradient4));
                        tv5.setText(getResources().getString(R.string.pressure_gradient5));

                    } catch (NumberFormatException ignored) {
                    }
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            public void afterTextChanged(Editable s){}
        });

        // Converts from ed2. Its factors are the reciprocals of the ones each other watcher uses
        // for ed2, e.g. 1e12 here against 1e-12 in ed1's watcher and 1e6 against ed5's 0.000001.
        ed2.addTextChangedListener(new TextWatcher(){
            public void onTextChanged (CharSequence s, int start, int before, int count){
                if(ed2.isFocused() && !stripping) {
                    try {
                        if (TextUtils.isEmpty(ed2.getText().toString())) {
                            ed1.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");
                            return;
                        }
                        double n1 = Double.parseDouble(ed2.getText().toString());
                        // Example: n1 = 2 gives r1 = 2e12, which ed1 shows with grouping commas,
                        // as in "2,000,000,000,000".
                        double r1 = n1 * 1000000000000.0;
                        String result1 = ConverterActivity.format(r1);
                        ed1.setText(result1);
                        // Paired with ed3's factor 0.0610237441; 16.3871 × 0.0610237441 is about
                        // 1, so a value sent to ed3 and back returns close to where it started.
                        double r2 = n1 * 16.3871;
                        String result2 = ConverterActivity.format(r2);
                        ed3.setText(result2);
                        double r3 = n1 * 1000000000000000.0;
                        String result3 = ConverterActivity.format(r3);
                        ed4.setText(result3);
                        double r4 = n1 * 1000000;
                        String result4 = ConverterActivity.format(r4);
                        ed5.setText(result4);
                        ed1.setHint("");
                        ed2.setHint("");
                        ed3.setHint("");
                        ed4.setHint("");
                        ed5.setHint("");
                        if(!anim) {
                            anim = true;
                            tv1.startAnimation(slide_down);
                            tv2.startAnimation(slide_down);
                            tv3.startAnimation(slide_down);
                            tv4.startAnimation(slide_down);
                            tv5.startAnimation(slide_down);
                        }
                        tv1.setText(getResources().getString(R.string.pressure_gradient1));
                        tv2.setText(getResources().getString(R.string.pressure_gradient2));
                        tv3.setText(getResources().getString(R.string.pressure_gradient3));
                        tv4.setText(getResources().getString(R.string.pressure_gradient4));
                        tv5.setText(getResources().getString(R.string.pressure_gradient5));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            public void afterTextChanged(Editable s){}
        });

        // Converts from ed3. Each factor is about the reciprocal of the factor the other watcher
        // uses for ed3, e.g. 61023744094 against ed1's 0.000000000016387.
        ed3.addTextChangedListener(new TextWatcher(){
            public void onTextChanged (CharSequence s, int start, int before, int count){
                if(ed3.isFocused() && !stripping) {
                    try {
                        if (TextUtils.isEmpty(ed3.getText().toString())) {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");
                            return;
                        }
                        double n1 = Double.parseDouble(ed3.getText().toString());
                        // Example: n1 = 1 gives r1 = 61023744094, close to 1 / 1.6387e-11,
                        // matching what ed1's watcher uses for the opposite direction.
                        double r1 = n1 * 61023744094.0;
                        String result1 = ConverterActivity.format(r1);
                        ed1.setText(result1);
                        double r2 = n1 * 0.0610237441;
                        String result2 = ConverterActivity.format(r2);
                        ed2.setText(result2);
                        double r3 = n1 * 61023744094000.0;
                        String result3 = ConverterActivity.format(r3);
                        ed4.setText(result3);
                        // The ratio r3 / r4 is 1e9, matching the 1e9 factor ed5's watcher uses to
                        // fill ed4.
                        double r4 = n1 * 61023.7441;
                        String result4 = ConverterActivity.format(r4);
                        ed5.setText(result4);
                        ed1.setHint("");
                        ed2.setHint("");
                        ed3.setHint("");
                        ed4.setHint("");
                        ed5.setHint("");
                        if(!anim) {
                            anim = true;
                            tv1.startAnimation(slide_down);
                            tv2.startAnimation(slide_down);
                            tv3.startAnimation(slide_down);
                            tv4.startAnimation(slide_down);
                            tv5.startAnimation(slide_down);
                        }
                        tv1.setText(getResources().getString(R.string.pressure_gradient1));
                        tv2.setText(getResources().getString(R.string.pressure_gradient2));
                        tv3.setText(getResources().getString(R.string.pressure_gradient3));
                        tv4.setText(getResources().getString(R.string.pressure_gradient4));
                        tv5.setText(getResources().getString(R.string.pressure_gradient5));
                    } catch (NumberFormatException ignored) { }
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            public void afterTextChanged(Editable s){}
        });

        // Converts from ed4. Its factors are the smallest in this file, since the other watchers
        // multiply by the largest factors when filling ed4.
        ed4.addTextChangedListener(new TextWatcher(){
            public void onTextChanged (CharSequence s, int start, int before, int count){
                if(ed4.isFocused() && !stripping) {
                    try {
                        if (TextUtils.isEmpty(ed4.getText().toString())) {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                            ed5.setText("0");
                            return;
                        }
                        double n1 = Double.parseDouble(ed4.getText().toString());
                        double r1 = n1 * 0.001;
                        String result1 = ConverterActivity.format(r1);
                        ed1.setText(result1);
                        // Example: n1 = 5000 gives r2 = 5e-12; without the extra fraction digits
                        // the formatter keeps below 1, this would show as 0.
                        double r2 = n1 * 0.000000000000001;
                        String result2 = ConverterActivity.format(r2);
                        ed2.setText(result2);
                        double r3 = n1 * 0.000000000000016387;
                        String result3 = ConverterActivity.format(r3);
                        ed3.setText(result3);
                        // Reciprocal of ed5's 1e9 factor for ed4, so 1e9 in ed4 maps to 1 in ed5.
                        double r4 = n1 * 0.000000001;
                        String result4 = ConverterActivity.format(r4);
                        ed5.setText(result4);
                        ed1.setHint("");
                        ed2.setHint("");
                        ed3.setHint("");
                        ed4.setHint("");
                        ed5.setHint("");
                        if(!anim) {
                            anim = true;
                            tv1.startAnimation(slide_down);
                            tv2.startAnimation(slide_down);
                            tv3.startAnimation(slide_down);
                            tv4.startAnimation(slide_down);
                            tv5.startAnimation(slide_down);
                        }
                        tv1.setText(getResources().getString(R.string.pressure_gradient1));
                        tv2.setText(getResources().getString(R.string.pressure_gradient2));
                        tv3.setText(getResources().getString(R.string.pressure_gradient3));
                        tv4.setText(getResources().getString(R.string.pressure_gradient4));
                        tv5.setText(getResources().getString(R.string.pressure_gradient5));
                    } catch (NumberFormatException ignored) { }
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            public void afterTextChanged(Editable s){}
        });

        // Converts from ed5. Its factors are the reciprocals of those each other watcher uses for
        // ed5, e.g. 1e6 here against 0.000001 in ed1's watcher.
        ed5.addTextChangedListener(new TextWatcher(){
            public void onTextChanged (CharSequence s, int start, int before, int count){
                if(ed5.isFocused() && !stripping) {
                    try {
                        if (TextUtils.isEmpty(ed5.getText().toString())) {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                            return;
                        }
                        double n1 = Double.parseDouble(ed5.getText().toString());
                        double r1 = n1 * 1000000;
                        String result1 = ConverterActivity.format(r1);
                        ed1.setText(result1);
                        double r2 = n1 * 0.000001;
                        String result2 = ConverterActivity.format(r2);
                        ed2.setText(result2);
                        // Example: n1 = 2 gives r3 = 0.000032774, twice the factor, which the
                        // formatter keeps with enough fraction digits to stay nonzero.
                        double r3 = n1 * 0.000016387;
                        String result3 = ConverterActivity.format(r3);
                        ed3.setText(result3);
                        // Integer literal 1000000000 fits in int and is widened to double by the
                        // multiplication, so there is no integer overflow.
                        double r4 = n1 * 1000000000;
                        String result4 = ConverterActivity.format(r4);
                        ed4.setText(result4);
                        ed1.setHint("");
                        ed2.setHint("");
                        ed3.setHint("");
                        ed4.setHint("");
                        ed5.setHint("");
                        if(!anim) {
                            anim = true;
                            tv1.startAnimation(slide_down);
                            tv2.startAnimation(slide_down);
                            tv3.startAnimation(slide_down);
                            tv4.startAnimation(slide_down);
                            tv5.startAnimation(slide_down);
                        }
                        tv1.setText(getResources().getString(R.string.pressure_gradient1));
                        tv2.setText(getResources().getString(R.string.pressure_gradient2));
                        tv3.setText(getResources().getString(R.string.pressure_gradient3));
                        tv4.setText(getResources().getString(R.string.pressure_gradient4));
                        tv5.setText(getResources().getString(R.string.pressure_gradient5));
                    } catch (NumberFormatException ignored) { }
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            public void afterTextChanged(Editable s){}
        });
    }

    /**
     * Inflates the discard menu into the toolbar; returning true makes it show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.discard, menu);
        return true;
    }

    /**
     * Operations to be carried out on MenuItem selection
     * The Home and Discard buttons
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item not handled here goes to the superclass below.
        switch (item.getItemId()) {

            // Resets the screen to how onCreate left it, apart from the card animation, which does
            // not replay.
            case R.id.action_discard:
                anim = false;
                // Focus goes to ed1 first. When ed1 is cleared below, its watcher takes the empty
                // branch and writes "0" into ed2 to ed5. Clearing ed2 to ed5 afterwards, while
                // they are unfocused, overwrites those zeros without running a conversion.
                ed1.requestFocus();
                // Focusing ed1 may raise the keyboard, so it is hidden straight away using ed1's
                // window token.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ed1.getWindowToken(), 0);
                // Jumps to the top, then aligns the view with tv1's top edge, so the first field
                // is in view after the reset.
                sv.fullScroll(ScrollView.FOCUS_UP);
                sv.scrollTo(0,tv1.getTop());
                // The labels are blanked; the next successful conversion writes the hint strings
                // back into them.
                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                tv4.setText("");
                tv5.setText("");
                ed1.setText("");
                ed2.setText("");
                ed3.setText("");
                ed4.setText("");
                ed5.setText("");
                // The hints are restored last, after every field has been emptied, so each field
                // shows its placeholder again.
                ed1.setHint(getResources().getString(R.string.pressure_gradient1));
                ed2.setHint(getResources().getString(R.string.pressure_gradient2));
                ed3.setHint(getResources().getString(R.string.pressure_gradient3));
                ed4.setHint(getResources().getString(R.string.pressure_gradient4));
                ed5.setHint(getResources().getString(R.string.pressure_gradient5));
                return true;

            case android.R.id.home:
                // The toolbar's home item follows the normal back path instead of calling finish
                // directly, as the navigation click listener does.
                onBackPressed();
                return true;
        }
        // Leaves items not matched above to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
