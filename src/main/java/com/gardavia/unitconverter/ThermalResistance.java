/*
 * Runs a five-field converter: typing a number into any field fills the other four with that
 * number times a fixed factor for each pair of fields. Every field has a focus listener and a text
 * watcher. A watcher acts only while its own field has focus and the stripping flag is off, so
 * values it writes into the other fields don't start their watchers in turn. The first good
 * conversion slides the labels in and swaps the hints for label text, and the discard menu item
 * resets fields, labels, hints and the animation flag. The screen also shows a banner ad, animates
 * its cards, and hides or shows a floating button by scroll position.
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

public class ThermalResistance extends AppCompatActivity{

    /**
     * Each tvN is the label above edN. A watcher fills it with the same string that edN showed as
     * its hint, and discard empties it again.
     */
    TextView tv1, tv2, tv3, tv4, tv5;
    EditText ed1, ed2, ed3, ed4, ed5;
    Animation slide_down;
    /**
     * Set by the first watcher that converts a parsed number, so the label slide-down runs once.
     * Discard clears it so the next conversion plays the slide-down again.
     */
    Boolean anim = false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;
    /**
     * Card containers; onCreate animates them once on creation.
     */
    LinearLayout ll1, ll2, ll3, ll4, ll5;
    ScrollView sv;
    FloatingActionButton actionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_005);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // One Animation instance is started on all five cards, so they run it together rather than
        // one after another.
        Animation card_animation = AnimationUtils.loadAnimation(ThermalResistance.this, R.anim.card_animation);
        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll4 = findViewById(R.id.ll4);
        ll5 = findViewById(R.id.ll5);
        ll1.startAnimation(card_animation);
        ll2.startAnimation(card_animation);
        ll3.startAnimation(card_animation);
        ll4.startAnimation(card_animation);
        ll5.startAnimation(card_animation);

        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // requireNonNull throws at once if the layout's toolbar did not become the action bar,
        // instead of failing later on a null bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationOnClickListener(v -> {
            // Hides the soft keyboard before finishing so it doesn't stay open over the screen
            // that comes back.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });

        actionButton = findViewById(R.id.action_button);
        sv = findViewById(R.id.scroll);

        // Runs on every scroll step. Only the two ends change the button: reaching the bottom
        // hides it and returning to the top shows it, while positions in between keep its current
        // state.
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if(!sv.canScrollVertically(1)){
                Animation fab_fade_out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_out);
                actionButton.startAnimation(fab_fade_out);
                actionButton.hide();
            }
            // When the content is too short to scroll, both tests pass on the same call, so the
            // button is hidden and then shown and stays visible.
            if(!sv.canScrollVertically(-1)){
                Animation fab_fade_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_in);
                actionButton.startAnimation(fab_fade_in);
                actionButton.show();
            }
        });

        // Opens the calculator screen on top of this one, leaving this screen and its field values
        // on the back stack.
        actionButton.setOnClickListener(v -> {
            Intent myIntent = new Intent(ThermalResistance.this, CalculatorAcc.class);
            startActivity(myIntent);
        });

        Typeface type = Typeface.createFromAsset(getAssets(),"fonts/regular.ttf");
        Typeface type2 = Typeface.createFromAsset(getAssets(),"fonts/regular.ttf");

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5 = findViewById(R.id.tv5);

        tv1.setTypeface(type);
        tv2.setTypeface(type);
        tv3.setTypeface(type);
        tv4.setTypeface(type);
        tv5.setTypeface(type);

        ed1 = findViewById(R.id.ed1);
        ed2 = findViewById(R.id.ed2);
        ed3 = findViewById(R.id.ed3);
        ed4 = findViewById(R.id.ed4);
        ed5 = findViewById(R.id.ed5);

        ed1.setTypeface(type2);
        ed2.setTypeface(type2);
        ed3.setTypeface(type2);
        ed4.setTypeface(type2);
        ed5.setTypeface(type2);

        // Hints name each field while it is empty. A watcher blanks them once it has parsed a
        // number, and discard puts them back.
        ed1.setHint(getResources().getString(R.string.thermal_resistance1));
        ed2.setHint(getResources().getString(R.string.thermal_resistance2));
        ed3.setHint(getResources().getString(R.string.thermal_resistance3));
        ed4.setHint(getResources().getString(R.string.thermal_resistance4));
        ed5.setHint(getResources().getString(R.string.thermal_resistance5));

        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed4.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed5.setHintTextColor(getResources().getColor(R.color.secondary_text));

        // On gaining focus, commas are taken out of the field's current text so that it parses
        // when the user edits it. For example, a shown "3,798.201" becomes "3798.201".
        // Double.parseDouble would reject the comma form, and the watcher would then leave the
        // other fields unchanged.
        ed1.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus && !TextUtils.isEmpty(ed1.getText().toString())){
                String input = ed1.getText().toString();
                // Only commas are removed. Any other character in the field is kept and still goes
                // to the parser.
                input = input.replace(",","");
                // The flag is set only around setText, which calls the watcher synchronously, so
                // it covers just this one programmatic change.
                stripping = true;
                ed1.setText(input);
                stripping = false;
            }
        });
        ed2.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus && !TextUtils.isEmpty(ed2.getText().toString())){
                String input = ed2.getText().toString();
                input = input.replace(",","");
                stripping = true;
                ed2.setText(input);
                stripping = false;
            }
        });
        ed3.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus && !TextUtils.isEmpty(ed3.getText().toString())){
                String input = ed3.getText().toString();
                input = input.replace(",","");
                stripping = true;
                ed3.setText(input);
                stripping = false;
            }
        });
        ed4.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus && !TextUtils.isEmpty(ed4.getText().toString())){
                String input = ed4.getText().toString();
                input = input.replace(",","");
                stripping = true;
                ed4.setText(input);
                stripping = false;
            }
        });
        ed5.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus && !TextUtils.isEmpty(ed5.getText().toString())){
                String input = ed5.getText().toString();
                input = input.replace(",","");
                stripping = true;
                ed5.setText(input);
                stripping = false;
            }
        });

        // A single slide-down Animation is shared by all five watchers and started on all five
        // labels at once.
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

        // Starts a conversion from ed1 each time its text changes while it has focus, and writes
        // the four results into the other fields.
        ed1.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s,int start,int before,int count) {
                // The other fields' setText calls below reach their watchers too. Those return
                // here because their field lacks focus, which stops the fields from updating one
                // another in a loop. The focus listener's setText returns here because the
                // stripping flag is on.
                if(!ed1.isFocused() || stripping)return;
                try{
                    // Clearing the field sets the other four to "0" and returns early. Hints,
                    // labels and the anim flag stay as they were.
                    if(TextUtils.isEmpty(ed1.getText().toString())){
                        ed2.setText("0");
                        ed3.setText("0");
                        ed4.setText("0");
                        ed5.setText("0");
                        return;
                    }
                    // A partial entry such as "-" or "." throws NumberFormatException. The empty
                    // catch then leaves the other fields with their last values until the text
                    // parses again.
                    double value = Double.parseDouble(ed1.getText().toString());
                    // ConverterActivity.format uses Locale.US and keeps three fraction digits,
                    // more below 1. For example, 2 in ed1 gives ed4 = 3798.201069432, shown as
                    // "3,798.201". Small results keep four significant digits: 1 in ed4 gives
                    // ed1 "0.0005266" and 0.1 gives "0.00005266".
                    ed2.setText(ConverterActivity.format(value * .527527926));
                    ed3.setText(ConverterActivity.format(value * .527175132));
                    ed4.setText(ConverterActivity.format(value * 1899.100534716));
                    ed5.setText(ConverterActivity.format(value * 1897.83047608));
                    // The focused field's own hint is cleared too. From here on the label above
                    // the field names it instead.
                    ed1.setHint("");
                    ed2.setHint("");
                    ed3.setHint("");
                    ed4.setHint("");
                    ed5.setHint("");
                    // The check-and-set means only the first conversion after start or discard
                    // plays the slide-down.
                    if(!anim){
                        anim = true;
                        tv1.startAnimation(slide_down);
                        tv2.startAnimation(slide_down);
                        tv3.startAnimation(slide_down);
                        tv4.startAnimation(slide_down);
                        tv5.startAnimation(slide_down);
                    }
                    // Labels are set on every successful conversion, not only the first, so they
                    // hold text again after discard emptied them.
                    tv1.setText(getResources().getString(R.string.thermal_resistance1));
                    tv2.setText(getResources().getString(R.string.thermal_resistance2));
                    tv3.setText(getResources().getString(R.string.thermal_resistance3));
                    tv4.setText(getResources().getString(R.string.thermal_resistance4));
                    tv5.setText(getResources().getString(R.string.thermal_resistance5));
                }catch(NumberFormatException nfe){
                }
            }
            public void afterTextChanged(Editable s) {}
        });

        ed2.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s,int start,int before,int count) {
                if(!ed2.isFocused() || stripping)return;
                try{
                    if(TextUtils.isEmpty(ed2.getText().toString())){
                        ed1.setText("0");
                        ed3.setText("0");
                        ed4.setText("0");
                        ed5.setText("0");
                        return;
                    }
                    // Factors are the inverse of those in the other watchers, give or take
                    // rounding. For example, 1 in ed2 gives ed1 1.895634241, and 1.895634241 ×
                    // .527527926 ≈ 1 takes it back to ed2.
                    double value = Double.parseDouble(ed2.getText().toString());
                    ed1.setText(ConverterActivity.format(value * 1.895634241));
                    ed3.setText(ConverterActivity.format(value * .999331231));
                    // ed2 to ed4 is an exact factor of 3600. The ed4 watcher uses .000277778 for
                    // the inverse, so 3600 in ed4 gives ed2 1.0000008 before formatting.
                    ed4.setText(ConverterActivity.format(value * 3600));
                    ed5.setText(ConverterActivity.format(value * 3597.592433362));
                    ed1.setHint("");
                    ed2.setHint("");
                    ed3.setHint("");
                    ed4.setHint("");
                    ed5.setHint("");
                    if(!anim){
                        anim = true;
                        tv1.startAnimation(slide_down);
                        tv2.startAnimation(slide_down);
                        tv3.startAnimation(slide_down);
                        tv4.startAnimation(slide_down);
                        tv5.startAnimation(slide_down);
                    }
                    tv1.setText(getResources().getString(R.string.thermal_resistance1));
                    tv2.setText(getResources().getString(R.string.thermal_resistance2));
                    tv3.setText(getResources().getString(R.string.thermal_resistance3));
                    tv4.setText(getResources().getString(R.string.thermal_resistance4));
                    tv5.setText(getResources().getString(R.string.thermal_resistance5));
                }catch(NumberFormatException nfe) {
                }
            }
            public void afterTextChanged(Editable s) {}
        });

        ed3.addTextChangedListener(new TextWatcher(){
            public void beforeTextChanged(CharSequence s, int start, int count, int after)  {

            }
            public void onTextChanged(CharSequence s,int start,int before,int count) {
                if(!ed3.isFocused() || stripping)return;
                try{
                    if(TextUtils.isEmpty(ed3.getText().toString())){
                        ed1.setText("0");
                        ed2.setText("0");
                        ed4.setText("0");
                        ed5.setText("0");
                        return;
                    }
                    // Follows the same steps as the ed1 watcher, with ed3 as the source.
                    double value = Double.parseDouble(ed3.getText().toString());
                    ed1.setText(ConverterActivity.format(value * 1.89690283));
                    ed2.setText(ConverterActivity.format(value * 1.000669216));
                    ed4.setText(ConverterActivity.format(value * 3602.40917782));
                    // ed3 to ed5 is again exactly 3600, the same ratio as ed2 to ed4. The
                    // ed3-to-ed2 factor 1.000669216 also appears between ed5 and ed4.
                    ed5.setText(ConverterActivity.format(value * 3600));
                    ed1.setHint("");
                    ed2.setHint("");
                    ed3.setHint("");
                    ed4.setHint("");
                    ed5.setHint("");
                    if(!anim){
                        anim = true;
                        tv1.startAnimation(slide_down);
                        tv2.startAnimation(slide_down);
                        tv3.startAnimation(slide_down);
                        tv4.startAnimation(slide_down);
                        tv5.startAnimation(slide_down);
                    }
                    tv1.setText(getResources().getString(R.string.thermal_resistance1));
                    tv2.setText(getResources().getString(R.string.thermal_resistance2));
                    tv3.setText(getResources().getString(R.string.thermal_resistance3));
                    tv4.setText(getResources().getString(R.string.thermal_resistance4));
                    tv5.setText(getResources().getString(R.string.thermal_resistance5));
                }catch(NumberFormatException nfe) {
                }
            }
            public void afterTextChanged(Editable s)  {

            }
        });

        ed4.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after)  {

            }
            public void onTextChanged(CharSequence s,int start,int before,int count) {
                if(!ed4.isFocused() || stripping)return;
                try{
                    if(TextUtils.isEmpty(ed4.getText().toString())){
                        ed1.setText("0");
                        ed2.setText("0");
                        ed3.setText("0");
                        ed5.setText("0");
                        return;
                    }
                    // Follows the same steps as the ed1 watcher, with ed4 as the source.
                    double value = Double.parseDouble(ed4.getText().toString());
                    // The factors out of ed4 are small, so results fall well below 1. For example,
                    // 1000 in ed4 gives ed1 0.526565 and ed2 0.277778 before formatting.
                    ed1.setText(ConverterActivity.format(value * .000526565));
                    ed2.setText(ConverterActivity.format(value * .000277778));
                    ed3.setText(ConverterActivity.format(value * .000277592));
                    // .999331231 is the inverse of the 1.000669216 that the ed5 watcher uses for
                    // ed5 to ed4. For example, 1000 in ed4 gives ed5 999.331231.
                    ed5.setText(ConverterActivity.format(value * .999331231));

                    ed1.setHint("");
                    ed2.setHint("");
                    ed3.setHint("");
                    ed4.setHint("");
                    ed5.setHint("");

                    if(!anim){
                        anim = true;
                        tv1.startAnimation(slide_down);
                        tv2.startAnimation(slide_down);
                        tv3.startAnimation(slide_down);
                        tv4.startAnimation(slide_down);
                        tv5.startAnimation(slide_down);
                    }

                    tv1.setText(getResources().getString(R.string.thermal_resistance1));
                    tv2.setText(getResources().getString(R.string.thermal_resistance2));
                    tv3.setText(getResources().getString(R.string.thermal_resistance3));
                    tv4.setText(getResources().getString(R.string.thermal_resistance4));
                    tv5.setText(getResources().getString(R.string.thermal_resistance5));
                }catch(NumberFormatException nfe){
                }
            }
            public void afterTextChanged(Editable s)  {

            }
        });

        ed5.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after)  {

            }
            public void onTextChanged(CharSequence s,int start,int before, int count) {
                if(!ed5.isFocused() || stripping)return;
                try{
                    if(TextUtils.isEmpty(ed5.getText().toString())){
                        ed1.setText("0");
                        ed2.setText("0");
                        ed3.setText("0");
                        ed4.setText("0");
                        return;
                    }
                    // Follows the same steps as the ed1 watcher, with ed5 as the source.
                    double value = Double.parseDouble(ed5.getText().toString());
                    ed1.setText(ConverterActivity.format(value * .000526917));
                    ed2.setText(ConverterActivity.format(value * .000277964));
                    ed3.setText(ConverterActivity.format(value * .000277778));
                    // For example, 3600 in ed5 gives ed3 1.0000008, ed4 3602.4091776 and ed1
                    // 1.8969012 before formatting.
                    ed4.setText(ConverterActivity.format(value * 1.000669216));

                    ed1.setHint("");
                    ed2.setHint("");
                    ed3.setHint("");
                    ed4.setHint("");
                    ed5.setHint("");

                    if(!anim){
                        anim = true;
                        tv1.startAnimation(slide_down);
                        tv2.startAnimation(slide_down);
                        tv3.startAnimation(slide_down);
                        tv4.startAnimation(slide_down);
                        tv5.startAnimation(slide_down);
                    }
                    tv1.setText(getResources().getString(R.string.thermal_resistance1));
                    tv2.setText(getResources().getString(R.string.thermal_resistance2));
                    tv3.setText(getResources().getString(R.string.thermal_resistance3));
                    tv4.setText(getResources().getString(R.string.thermal_resistance4));
                    tv5.setText(getResources().getString(R.string.thermal_resistance5));
                }catch(NumberFormatException nfe) {
                }
            }
            public void afterTextChanged(Editable s)  {

            }
        });
    } //onCreate Method ended

    /**
     * Returning true shows the inflated menu, which holds the discard item handled below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.discard, menu);
        return true;
    }

    /**
     * Handles the discard item and the toolbar's home button. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Handle item selection
        switch(item.getItemId()){
            case R.id.action_discard:
                // Cleared first so the next conversion replays the label slide-down.
                anim = false;
                // Focus goes to ed1 before any text is cleared, so the ed1 watcher is the one that
                // reacts to the clearing below.
                ed1.requestFocus();
                InputMethodManager imm =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ed1.getWindowToken(), 0);
                sv.fullScroll(ScrollView.FOCUS_UP);
                // The full scroll to the top is followed by an exact jump to the first label's
                // position.
                sv.scrollTo(0, tv1.getTop());

                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                tv4.setText("");
                tv5.setText("");

                // If ed1 holds focus, this call runs its watcher with empty text, and that watcher
                // writes "0" into ed2–ed5.
                ed1.setText("");
                // The other fields are cleared only after ed1, so this overwrites the "0"s that
                // ed1's watcher just wrote. Clearing ed1 last would leave them showing "0".
                ed2.setText("");
                ed3.setText("");
                ed4.setText("");
                ed5.setText("");

                // Hints return only here. The watchers' empty-text branch does not restore them.
                ed1.setHint(getResources().getString(R.string.thermal_resistance1));
                ed2.setHint(getResources().getString(R.string.thermal_resistance2));
                ed3.setHint(getResources().getString(R.string.thermal_resistance3));
                ed4.setHint(getResources().getString(R.string.thermal_resistance4));
                ed5.setHint(getResources().getString(R.string.thermal_resistance5));
                return true;
            // The home button goes through the normal back handling. The toolbar's navigation
            // listener in onCreate hides the keyboard and finishes instead.
            case android.R.id.home:
                onBackPressed();
                return true;
        } return super.onOptionsItemSelected(item);
    }
}// End
