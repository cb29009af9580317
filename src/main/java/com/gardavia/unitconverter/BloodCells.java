/*
 * Runs a screen that converts one blood cell count between three units held in the text fields
 * ed1, ed2 and ed3. Typing in one field makes its text watcher parse the number, scale it by fixed
 * factors and write formatted results into the other two. A shared stripping flag and each
 * watcher's focus check keep those writes from converting back. Focus listeners remove commas
 * before a field is edited, and the discard menu item empties every field and label. A floating
 * button that opens CalculatorAcc fades out at the bottom of the scroll view and back in at the
 * top.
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
 * Acts as its own controller: every listener is a lambda or anonymous class set up in onCreate,
 * and they coordinate through the instance fields below.
 */
public class BloodCells extends AppCompatActivity {
    /**
     * Set by the first successful conversion after the slide_down animation starts on the three
     * labels, so later keystrokes do not replay it; the discard action sets it back to false.
     */
    Boolean anim =false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;
    FloatingActionButton actionButton;
    ScrollView sv;
    EditText ed1, ed2, ed3, ed4, ed5, ed6, ed7, ed8, ed9;
    EditText ed10, ed11, ed12, ed13, ed14, ed15, ed16, ed17, ed18;
    EditText ed19, ed20, ed21, ed22, ed23, ed24, ed25, ed26, ed27;
    EditText ed28, ed29, ed30, ed31, ed32, ed33, ed34, ed35, ed36;
    EditText ed37, ed38, ed39, ed40, ed41, ed42, ed43, ed44, ed45;
    EditText ed46, ed47, ed48, ed49, ed50, ed51, ed52, ed53, ed54;
    EditText ed55, ed56, ed57, ed58, ed59, ed60, ed61, ed62, ed63;
    EditText ed64, ed65, ed66, ed67, ed68, ed69, ed70, ed71, ed72;
    EditText ed73, ed74, ed75, ed76, ed77, ed78, ed79, ed80, ed81;
    EditText ed82, ed83, ed84, ed85, ed86, ed87, ed88, ed89, ed90;
    EditText ed91, ed92, ed93, ed94, ed95, ed96, ed97, ed98, ed99;
    EditText ed100, ed101, ed102, ed103, ed104, ed105, ed106, ed107;
    Animation slide_down;
    TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9;
    TextView tv10, tv11, tv12, tv13, tv14, tv15, tv16, tv17, tv18;
    TextView tv19, tv20, tv21, tv22, tv23, tv24, tv25, tv26, tv27;
    TextView tv28, tv29, tv30, tv31, tv32, tv33, tv34, tv35, tv36;
    TextView tv37, tv38, tv39, tv40, tv41, tv42, tv43, tv44, tv45;
    TextView tv46, tv47, tv48, tv49, tv50, tv51, tv52, tv53, tv54;
    TextView tv55, tv56, tv57, tv58, tv59, tv60, tv61, tv62, tv63;
    TextView tv64, tv65, tv66, tv67, tv68, tv69, tv70, tv71, tv72;
    TextView tv73, tv74, tv75, tv76, tv77, tv78, tv79, tv80, tv81;
    TextView tv82, tv83, tv84, tv85, tv86, tv87, tv88, tv89, tv90;
    TextView tv91, tv92, tv93, tv94, tv95, tv96, tv97, tv98, tv99;
    TextView tv100, tv101, tv102, tv103, tv104, tv105, tv106, tv107;
    LinearLayout ll1, ll2, ll3, ll4, ll5, ll6, ll7, ll8, ll9;
    LinearLayout ll10, ll11, ll12, ll13, ll14, ll15, ll16, ll17, ll18;
    LinearLayout ll19, ll20, ll21, ll22, ll23, ll24, ll25, ll26, ll27;
    LinearLayout ll28, ll29, ll30, ll31, ll32, ll33, ll34, ll35, ll36;
    LinearLayout ll37, ll38, ll39, ll40, ll41, ll42, ll43, ll44, ll45;
    LinearLayout ll46, ll47, ll48, ll49, ll50, ll51, ll52, ll53, ll54;
    LinearLayout ll55, ll56, ll57, ll58, ll59, ll60, ll61, ll62, ll63;
    LinearLayout ll64, ll65, ll66, ll67, ll68, ll69, ll70, ll71, ll72;
    LinearLayout ll73, ll74, ll75, ll76, ll77, ll78, ll79, ll80, ll81;
    LinearLayout ll82, ll83, ll84, ll85, ll86, ll87, ll88, ll89, ll90;
    LinearLayout ll91, ll92, ll93, ll94, ll95, ll96, ll97, ll98, ll99;
    LinearLayout ll100, ll101, ll102, ll103, ll104, ll105, ll106, ll107;

    @SuppressLint("DiscouragedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_003);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // A single Animation object is started on all three card layouts, so they animate
        // together.
        Animation CardAnim= AnimationUtils.loadAnimation(BloodCells.this,R.anim.card_animation);
        ll1 = findViewById(R.id.ll1); ll2 = findViewById(R.id.ll2); ll3 = findViewById(R.id.ll3);
        ll1.startAnimation(CardAnim); ll2.startAnimation(CardAnim); ll3.startAnimation(CardAnim);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The toolbar's up arrow asks for the soft keyboard to be hidden and then closes the
        // screen.
        toolbar.setNavigationOnClickListener(v -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });

        actionButton = findViewById(R.id.action_button);
        sv = findViewById(R.id.scroll);
        // Runs on each scroll change. The two checks are separate ifs, not else-if: when the
        // content is too short to scroll, both are true, so the button is hidden and then shown
        // again and ends up visible.
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {

            if (!sv.canScrollVertically(1)){
                Animation FabAnim= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fab_fade_out);
                actionButton.startAnimation(FabAnim);
                actionButton.hide();
            }
            if (!sv.canScrollVertically(-1)) {
                Animation FabAnim= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fab_fade_in);
                actionButton.startAnimation(FabAnim);
                actionButton.show();
            }
        });
        // Opens CalculatorAcc on top of this screen without finishing this one, so back returns
        // here.
        actionButton.setOnClickListener(view -> startActivity(new Intent(BloodCells.this,CalculatorAcc.class)));
        // Both typefaces load the same asset file; labels and inputs just get separate objects.
        Typeface labelTypeface = Typeface.createFromAsset(getAssets(),"fonts/regular.ttf");
        Typeface inputTypeface = Typeface.createFromAsset(getAssets(),"fonts/regular.ttf");
        tv1 = findViewById(R.id.tv1); tv2 = findViewById(R.id.tv2); tv3 = findViewById(R.id.tv3);
        tv1.setTypeface(labelTypeface); tv2.setTypeface(labelTypeface); tv3.setTypeface(labelTypeface);
        ed1 = findViewById(R.id.ed1); ed2 = findViewById(R.id.ed2); ed3 = findViewById(R.id.ed3);
        ed1.setTypeface(inputTypeface); ed2.setTypeface(inputTypeface); ed3.setTypeface(inputTypeface);
        ed1.setHint(getResources().getString(R.string.bloodcell1)); ed2.setHint(getResources().getString(R.string.bloodcell2));
        ed3.setHint(getResources().getString(R.string.bloodcell3));
        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));
        // On gaining focus the commas are removed, because Double.parseDouble rejects them and the
        // watcher would otherwise drop every edit of the shown value into its catch. Losing focus
        // does nothing, so commas reappear only when another field's watcher rewrites this one.
        ed1.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus) {
                stripping = true;
                if(!TextUtils.isEmpty(ed1.getText().toString())){ed1.setText(ed1.getText().toString().replace(",",""));}
                stripping = false;
            }});
        ed2.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus) {
                stripping = true;
                if(!TextUtils.isEmpty(ed2.getText().toString())){ed2.setText(ed2.getText().toString().replace(",",""));}
                stripping = false;
            }});
        ed3.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus) {
                stripping = true;
                if(!TextUtils.isEmpty(ed3.getText().toString())){ed3.setText(ed3.getText().toString().replace(",",""));}
                stripping = false;
            }});
        // Loaded once and shared by all three watchers for the label animation.
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_down);

        //CONVERTING ONE
        ed1.addTextChangedListener(new TextWatcher(){
            public void afterTextChanged(Editable s){
                //DO NOTHING
            }
            @SuppressLint("SetTextI18n")
            public void beforeTextChanged(CharSequence s, int start, int count, int after){
                //DO NOTHING
            }
            @SuppressLint("SetTextI18n")
            public void onTextChanged(CharSequence s, int start, int before, int count){
                // The focus check is what stops feedback: when this watcher writes ed2 and ed3,
                // their watchers fire too, but those fields are not focused, so they return
                // without converting back into ed1.
                if(ed1.isFocused() && !stripping){
                    try {
                        // An emptied field writes 0 into the other two rather than clearing them;
                        // hints and labels keep whatever they showed before.
                        if(TextUtils.isEmpty(ed1.getText().toString())){ed2.setText("0");ed3.setText("0");}
                        else {
                            // Partial entries such as "-", "." or "1e" make parseDouble throw; the
                            // empty catch below swallows it and the other two fields keep their
                            // last values.
                            double input = Double.parseDouble(ed1.getText().toString());
                            // Example: 2.5 in ed1 gives 2500000 for ed2 and 2500 for ed3, so ed2
                            // is 1000 times ed3.
                            double cellsPerMicrolitre = input * 1000000.0; double gigaCellsPerLitre = input * 1000.0;
                            // ConverterActivity.format uses US symbols and keeps three fraction
                            // digits, more below 1. A result of 0.0005 is therefore shown as
                            // 0.0005.
                            ed2.setText(ConverterActivity.format(cellsPerMicrolitre));
                            ed3.setText(ConverterActivity.format(gigaCellsPerLitre));
                            // Once a value converts, hints are cleared and the labels take over
                            // naming the units; discard later restores the hints and empties the
                            // labels.
                            ed1.setHint(""); ed2.setHint(""); ed3.setHint("");
                            if (!anim){anim=true;tv1.startAnimation(slide_down);tv2.startAnimation(slide_down);tv3.startAnimation(slide_down);}
                            tv1.setText(getResources().getString(R.string.bloodcell1));tv2.setText(getResources().getString(R.string.bloodcell2));tv3.setText(getResources().getString(R.string.bloodcell3));
                        }
                    }catch(NumberFormatException nfe){}
                }
            }
        });
        //CONVERTING TWO
        ed2.addTextChangedListener(new TextWatcher(){
            public void afterTextChanged(Editable s){
                //DO NOTHING
            }
            @SuppressLint("SetTextI18n")
            public void beforeTextChanged(CharSequence s, int start, int count, int after){
                //DO NOTHING
            }
            @SuppressLint("SetTextI18n")
            public void onTextChanged(CharSequence s, int start, int before, int count){
                // Same focus and stripping guard as ed1's watcher, so the writes into ed1 and ed3
                // below do not trigger their conversions.
                if(ed2.isFocused() && !stripping){
                    try {
                        if(TextUtils.isEmpty(ed2.getText().toString())){ed1.setText("0");ed3.setText("0");}
                        else {
                            double input = Double.parseDouble(ed2.getText().toString());
                            // These factors invert ed1's: 2500 in ed2 gives 0.0025 for ed1 and 2.5
                            // for ed3.
                            double teraCellsPerLitre = input * 0.000001; double gigaCellsPerLitre = input * 0.001;
                            ed1.setText(ConverterActivity.format(teraCellsPerLitre));
                            ed3.setText(ConverterActivity.format(gigaCellsPerLitre));
                            ed1.setHint(""); ed2.setHint(""); ed3.setHint("");
                            if (!anim){anim=true;tv1.startAnimation(slide_down);tv2.startAnimation(slide_down);tv3.startAnimation(slide_down);}
                            tv1.setText(getResources().getString(R.string.bloodcell1));tv2.setText(getResources().getString(R.string.bloodcell2));tv3.setText(getResources().getString(R.string.bloodcell3));
                        }
                    }catch(NumberFormatException nfe){}
                }
            }
        });

        //CONVERTING THREE
        ed3.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                //DO NOTHING
            }

            @SuppressLint("SetTextI18n")
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //DO NOTHING
            }
            @SuppressLint("SetTextI18n")
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Guarded like the other two watchers; only a field the user is editing starts a
                // conversion.
                if (ed3.isFocused() && !stripping) {
                    try {
                        if (TextUtils.isEmpty(ed3.getText().toString())) {ed1.setText("0");ed2.setText("0");}
                        else {
                            double input = Double.parseDouble(ed3.getText().toString());
                            // Example: 4 in ed3 gives 0.004 for ed1 and 4000 for ed2, the same
                            // ratios ed1's watcher uses, read backwards.
                            double teraCellsPerLitre = input * 0.001;
                            double cellsPerMicrolitre = input * 1000.0;
                            ed1.setText(ConverterActivity.format(teraCellsPerLitre));
                            ed2.setText(ConverterActivity.format(cellsPerMicrolitre));
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                            }
                            tv1.setText(getResources().getString(R.string.bloodcell1));
                            tv2.setText(getResources().getString(R.string.bloodcell2));
                            tv3.setText(getResources().getString(R.string.bloodcell3));
                        }
                    } catch (NumberFormatException nfe) {}
                }
            }
        }); }

    /**
     * Inflates the discard menu; its action_discard item is handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.discard,menu);
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the two items handled here; any other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_discard:
                // Resetting anim lets the labels slide in again on the next conversion.
                anim=false;
                // Focus moves to ed1 first, so the keyboard is hidden against ed1's window token
                // and ed1's watcher is the one that can react to the clearing below.
                ed1.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ed1.getWindowToken(),0);
                // fullScroll begins a jump to the top, then scrollTo moves straight to tv1's top
                // position.
                sv.fullScroll(View.FOCUS_UP);
                sv.scrollTo(0,tv1.getTop());
                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                // Order matters: while ed1 holds focus, clearing it runs its watcher, whose empty
                // branch writes 0 into ed2 and ed3. Clearing those two afterwards removes the
                // zeros, and since neither is focused their watchers do nothing.
                ed1.setText("");
                ed2.setText("");
                ed3.setText("");
                // Hints are restored because the labels above were just emptied, leaving the hints
                // as the only unit names shown.
                ed1.setHint(getResources().getString(R.string.bloodcell1));
                ed2.setHint(getResources().getString(R.string.bloodcell2));
                ed3.setHint(getResources().getString(R.string.bloodcell3));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
