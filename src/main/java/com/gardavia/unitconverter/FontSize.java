/*
 * Shows three linked font-size fields where typing in one converts its number into the other two
 * by fixed factors in the ratio 1 : 100 : 16. Each field's TextWatcher acts only while its own
 * field has focus and the stripping flag is false, so the setText calls it makes on the other two
 * fields do not start further conversions. Focus listeners remove grouping commas so a formatted
 * value can be parsed again. The discard menu item clears fields and labels, restores hints and
 * resets the anim flag so the labels slide in again on the next conversion. The screen also loads
 * a banner ad and has a floating button that opens CalculatorAcc.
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
import android.view.MenuInflater;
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

public class FontSize extends AppCompatActivity {

    /**
     * The three entry fields linked by the conversion watchers; their hints and the labels tv1 to
     * tv3 share the same three unit strings.
     */
    EditText ed1,ed2,ed3;
    EditText ed10,ed11,ed12,ed13,ed14,ed15,ed16,ed17,ed18,ed19,ed20,ed21,ed22,ed23,ed24,ed25,ed26,ed27,ed28,ed29;
    EditText ed30,ed31,ed32,ed33,ed34,ed35,ed36,ed37,ed38,ed39,ed40,ed41,ed42,ed43,ed44,ed45,ed46,ed47,ed48,ed49;
    EditText ed50,ed51,ed52,ed53,ed54,ed55,ed56,ed57,ed58,ed59,ed60,ed61,ed62,ed63,ed64,ed65,ed66,ed67,ed68,ed69;
    EditText ed70,ed71,ed72,ed73,ed74,ed75,ed76,ed77,ed78,ed79,ed80,ed81,ed82,ed83,ed84,ed85,ed86,ed87,ed88,ed89;
    EditText ed90,ed91,ed92,ed93,ed94,ed95,ed96,ed97,ed98,ed99,ed100,ed101,ed102,ed103,ed104,ed105,ed106,ed107;
    EditText ed4,ed5,ed6,ed7,ed8,ed9;
    /**
     * Slide animation played on the three labels at most once until discard resets anim.
     */
    Animation slide_down;
    TextView tv1,tv2,tv3;
    TextView tv10,tv11,tv12,tv13,tv14,tv15,tv16,tv17,tv18,tv19,tv20,tv21,tv22,tv23,tv24,tv25,tv26,tv27,tv28,tv29;
    TextView tv30,tv31,tv32,tv33,tv34,tv35,tv36,tv37,tv38,tv39,tv40,tv41,tv42,tv43,tv44,tv45,tv46,tv47,tv48,tv49;
    TextView tv50,tv51,tv52,tv53,tv54,tv55,tv56,tv57,tv58,tv59,tv60,tv61,tv62,tv63,tv64,tv65,tv66,tv67,tv68,tv69;
    TextView tv70,tv71,tv72,tv73,tv74,tv75,tv76,tv77,tv78,tv79,tv80,tv81,tv82,tv83,tv84,tv85,tv86,tv87,tv88,tv89;
    TextView tv90,tv91,tv92,tv93,tv94,tv95,tv96,tv97,tv98,tv99,tv100,tv101,tv102,tv103,tv104,tv105,tv106,tv107;
    TextView tv4,tv5,tv6,tv7,tv8,tv9;

    LinearLayout ll1,ll2,ll3;
    LinearLayout ll10,ll11,ll12,ll13,ll14,ll15,ll16,ll17,ll18,ll19,ll20,ll21,ll22,ll23,ll24,ll25,ll26,ll27,ll28,ll29;
    LinearLayout ll30,ll31,ll32,ll33,ll34,ll35,ll36,ll37,ll38,ll39,ll40,ll41,ll42,ll43,ll44,ll45,ll46,ll47,ll48,ll49;
    LinearLayout ll50,ll51,ll52,ll53,ll54,ll55,ll56,ll57,ll58,ll59,ll60,ll61,ll62,ll63,ll64,ll65,ll66,ll67,ll68,ll69;
    LinearLayout ll70,ll71,ll72,ll73,ll74,ll75,ll76,ll77,ll78,ll79,ll80,ll81,ll82,ll83,ll84,ll85,ll86,ll87,ll88,ll89;
    LinearLayout ll90,ll91,ll92,ll93,ll94,ll95,ll96,ll97,ll98,ll99,ll100,ll101,ll102,ll103,ll104,ll105,ll106,ll107;
    LinearLayout ll4,ll5,ll6,ll7,ll8,ll9;
    FloatingActionButton actionButton;
    ScrollView sv;

    /**
     * Set to true after the first successful conversion has animated the labels, and back to false
     * by discard, so the slide plays once per round of input.
     */
    Boolean anim = false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_003);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Animation animation = AnimationUtils.loadAnimation(this,R.anim.card_animation);

        ll1 =  findViewById(R.id.ll1);
        ll2 =  findViewById(R.id.ll2);

        ll3 =  findViewById(R.id.ll3);
        // One Animation instance is started on all three cards, so they animate together.
        ll1.startAnimation(animation);
        ll2.startAnimation(animation);
        ll3.startAnimation(animation);

        Toolbar toolbar2 = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar2);
        // The toolbar was just installed as the action bar, so requireNonNull only guards against
        // a missing action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        toolbar2.setNavigationOnClickListener(view -> {
            // Requests the keyboard be hidden before the activity closes.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });

        actionButton = findViewById(R.id.action_button);
        sv = findViewById(R.id.scroll);

        // Hide the button at the bottom of the list, show it again at the top
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // canScrollVertically(1) is false at the bottom of the list and
            // canScrollVertically(-1) is false at the top; when the content fits without scrolling
            // both are false, so the button is hidden and then shown again in the same callback.
            if( !sv.canScrollVertically(1) )
            {
                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fab_fade_out);
                actionButton.startAnimation(anim);
                actionButton.hide();

            }
            if( !sv.canScrollVertically(-1) )
            {
                Animation anim= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fab_fade_in);
                actionButton.startAnimation(anim);
                actionButton.show();
            }
        });

        // The floating button opens CalculatorAcc on top of this screen.
        actionButton.setOnClickListener(view -> {
            Intent intent = new Intent(FontSize.this,CalculatorAcc.class);
            startActivity(intent);
        });

        // Both typefaces load the same asset file as two separate objects, one for labels and one
        // for fields.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");

        tv1 =  findViewById(R.id.tv1);
        tv2 =  findViewById(R.id.tv2);

        tv3 =  findViewById(R.id.tv3);

        tv1.setTypeface(typeface);
        tv2.setTypeface(typeface);
        tv3.setTypeface(typeface);

        ed1 =  findViewById(R.id.ed1);
        ed2 =  findViewById(R.id.ed2);
        ed3 =  findViewById(R.id.ed3);

        ed1.setTypeface(typeface2);
        ed2.setTypeface(typeface2);
        ed3.setTypeface(typeface2);

        // Hints show the unit names while the fields are empty; the first successful conversion
        // clears them and moves the names into the labels.
        ed1.setHint(getResources().getString(R.string.font_size1));
        ed2.setHint(getResources().getString(R.string.font_size2));
        ed3.setHint(getResources().getString(R.string.font_size3));

        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));

        // Strip grouping separators so the focused value can be edited and parsed
        ed1.setOnFocusChangeListener((view, hasFocus) -> {
            // Runs only when the field gains focus and has text, e.g. "1,600" becomes "1600",
            // which Double.parseDouble can read.
            if (hasFocus && !TextUtils.isEmpty(ed1.getText().toString())){

                // setText calls the field's own watcher synchronously, and the field is already
                // focused, so only this flag stops that watcher from converting the rounded, shown
                // value back into the other two fields; it must be set before the call and cleared
                // after it.
                stripping = true;
                ed1.setText(ed1.getText().toString().replace(",", ""));
                stripping = false;

            }
        });
        ed2.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(ed2.getText().toString())){
                stripping = true;
                ed2.setText(ed2.getText().toString().replace(",", ""));
                stripping = false;
            }
        });
        ed3.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(ed3.getText().toString())){
                stripping = true;
                ed3.setText(ed3.getText().toString().replace(",", ""));
                stripping = false;
            }
        });

        slide_down = AnimationUtils.loadAnimation(getApplicationContext(),  R.anim.slide_down);

        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The focus check breaks the loop: when another field's watcher writes into ed1,
                // ed1 is not focused, so this watcher does nothing.
                if (ed1.isFocused() && !stripping){
                    try {
                        // Deleting all the text sets the other fields to "0" and returns before
                        // hints or labels change.
                        if (TextUtils.isEmpty(ed1.getText().toString())){
                            ed2.setText("0");ed3.setText("0");

                            return;
                        }
                        // Text that is not a complete number, such as a lone "-" or ".", throws
                        // NumberFormatException, which is caught, leaving the other fields at
                        // their previous values.
                        double num1 = Double.parseDouble(ed1.getText().toString());

                        // 100 and 16 per unit of ed1, e.g. 2 gives 200 in ed2 and 32 in ed3. The
                        // US-locale formatter adds grouping separators and rounds the
                        // fractional digits.
                        ed2.setText(ConverterActivity.format(100 * num1 ));

                        ed3.setText(ConverterActivity.format(16 * num1));

                        // Hints are cleared on all three fields because every one now holds a
                        // value.
                        ed1.setHint("");ed2.setHint("");ed3.setHint("");

                        // The labels slide in only on the first conversion since the last discard.
                        if (!anim){
                        anim = true;
                        tv1.startAnimation(slide_down);tv2.startAnimation(slide_down);tv3.startAnimation(slide_down);
                        }

                        // The labels take over the unit names that the hints had shown.
                        tv1.setText(getResources().getString(R.string.font_size1));
                        tv2.setText(getResources().getString(R.string.font_size2));
                        tv3.setText(getResources().getString(R.string.font_size3));


                    }catch (NumberFormatException ignored){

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

                // Same focus and stripping guard as ed1's watcher, so values written into ed2 by
                // the other watchers are not converted again.
                if (ed2.isFocused() && !stripping){

                    try{
                        if (TextUtils.isEmpty(ed2.getText().toString())){
                            ed1.setText("0");ed3.setText("0");
                            return;
                        }
                        double num1 = Double.parseDouble(ed2.getText().toString());
                        // Factors are the inverses of ed1's: 0.01 = 1/100 and 0.16 = 16/100, e.g.
                        // 200 gives 2 in ed1 and 32 in ed3.
                        ed1.setText(ConverterActivity.format(0.01 * num1 ));
                        ed3.setText(ConverterActivity.format(0.16 * num1));
                        ed1.setHint("");ed2.setHint("");ed3.setHint("");
                        if (!anim){
                            anim = true;
                            tv1.startAnimation(slide_down);tv2.startAnimation(slide_down);tv3.startAnimation(slide_down);
                        }

                        tv1.setText(getResources().getString(R.string.font_size1));
                        tv2.setText(getResources().getString(R.string.font_size2));
                        tv3.setText(getResources().getString(R.string.font_size3));

                    }catch (NumberFormatException ignored){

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

                // Same guard as the other two watchers, so only text typed while ed3 has focus is
                // converted.
                if (ed3.isFocused() && !stripping){

                    try{
                        if (TextUtils.isEmpty(ed3.getText().toString())){
                            ed1.setText("0");ed2.setText("0");
                            return;
                        }
                        double num1 = Double.parseDouble(ed3.getText().toString());
                        // 0.0625 = 1/16 and 6.25 = 100/16, e.g. 32 gives 2 in ed1 and 200 in ed2,
                        // matching the factors of the other two watchers.
                        ed1.setText(ConverterActivity.format(0.0625 * num1 ));
                        ed2.setText(ConverterActivity.format(6.25 * num1));
                        ed1.setHint("");ed2.setHint("");ed3.setHint("");
                        if (!anim){
                            anim = true;
                            tv1.startAnimation(slide_down);tv2.startAnimation(slide_down);tv3.startAnimation(slide_down);
                        }

                        tv1.setText(getResources().getString(R.string.font_size1));
                        tv2.setText(getResources().getString(R.string.font_size2));
                        tv3.setText(getResources().getString(R.string.font_size3));


                    }catch (NumberFormatException ignored){

                    }


                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        }



    /**
     * Inflates the discard menu whose single handled item is action_discard.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.discard,menu);
        return true;
        }

        public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.action_discard:
        // Resetting anim lets the label slide play again after the next conversion.
        anim = false;
        // Focus moves to ed1 before the fields are cleared, so clearing ed1 fires its watcher's
        // empty branch, writing "0" into ed2 and ed3; ed2 and ed3 are cleared afterwards, and
        // because they are not focused their watchers ignore it, so this order leaves all three
        // empty.
        ed1.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard that requestFocus may have raised.
        inputMethodManager.hideSoftInputFromWindow(ed1.getWindowToken(),0);
        // Scrolls to the top, then to the first label's position, so the three fields are in view.
        sv.fullScroll(ScrollView.FOCUS_UP);
        sv.scrollTo(0,tv1.getTop());

            // Labels are emptied so the next conversion can fill them again.
            tv1.setText("");
            tv2.setText("");
            tv3.setText("");

            ed1.setText("");
            ed2.setText("");
            ed3.setText("");

            // Restores the unit names as hints, since the fields are empty again.
            ed1.setHint(getResources().getString(R.string.font_size1));
            ed2.setHint(getResources().getString(R.string.font_size2));
            ed3.setHint(getResources().getString(R.string.font_size3));

            return true;
            // The home arrow is routed to the back action.
            case android.R.id.home:
                onBackPressed();

            return true;

            default:
        // Any other item is left to the default handling.
        return super.onOptionsItemSelected(item);
        }
        }
}
