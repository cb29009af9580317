/*
 * Converts a molar flux value among three input fields on one screen. Whatever is typed into one
 * field is parsed and written, scaled, into the other two: the first two get the same value and
 * the third gets 1000 times it. Each field's text watcher acts only while that field has focus and
 * the stripping flag is off, so the writes into the other fields do not set off their own
 * watchers. The shared anim flag lets the label slide-down play once, until the discard menu item
 * resets it along with the fields, hints and labels. A scroll listener hides the calculator button
 * at the bottom of the page and shows it at the top.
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
 * Keeps the views as fields so that the listeners built in onCreate and the menu handler in
 * onOptionsItemSelected reach the same widgets.
 */
public class MolarFlux extends AppCompatActivity {

    EditText ed1,ed2,ed3,ed4,ed5,ed6,ed7,ed8,ed9,ed10,ed11,ed12,ed13,ed14,ed15,ed16,ed17,ed18,ed19,ed20,ed21,ed22,ed23,ed24,ed25,ed26,ed27,ed28,ed29,ed30,ed31,ed32,ed33,ed34,ed35,ed36,ed37,ed38, ed39,ed40, ed41,ed42,ed43,ed44, ed45, ed46, ed47, ed48, ed49, ed50, ed51, ed52, ed53, ed54, ed55, ed56, ed57, ed58, ed59, ed60, ed61, ed62, ed63, ed64, ed65, ed66, ed67, ed68, ed69, ed70, ed71, ed72, ed73, ed74, ed75, ed76, ed77, ed78, ed79, ed80, ed81, ed82, ed83, ed84, ed85, ed86, ed87, ed88, ed89, ed90, ed91, ed92, ed93, ed94, ed95, ed96, ed97, ed98, ed99, ed100, ed101, ed102, ed103, ed104, ed105, ed106, ed107;

    TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,tv9,tv10,tv11,tv12,tv13,tv14,tv15, tv16, tv17, tv18, tv19, tv20, tv21, tv22, tv23, tv24, tv25, tv26, tv27, tv28, tv29, tv30, tv31, tv32, tv33, tv34, tv35, tv36, tv37, tv38, tv39, tv40, tv41, tv42, tv43, tv44, tv45, tv46, tv47, tv48, tv49, tv50, tv51, tv52, tv53, tv54, tv55, tv56, tv57, tv58, tv59, tv60, tv61, tv62, tv63, tv64, tv65, tv66, tv67, tv68, tv69, tv70, tv71, tv72, tv73, tv74, tv75, tv76, tv77, tv78, tv79, tv80, tv81, tv82, tv83, tv84, tv85, tv86, tv87, tv88, tv89, tv90, tv91, tv92, tv93, tv94, tv95, tv96, tv97, tv98, tv99, tv100, tv101, tv102, tv103, tv104, tv105, tv106, tv107;

    FloatingActionButton actionButton;
    ScrollView sv;

    LinearLayout ll1,ll2,ll3,ll4,ll5,ll6,ll7,ll8,ll9,ll10,ll11,ll12,ll13,ll14,ll15,ll16,ll17,ll18,ll19,ll20,ll21,ll22,ll23, ll24, ll25, ll26, ll27, ll28, ll29, ll30, ll31, ll32, ll33, ll34, ll35, ll36, ll37, ll38, ll39,ll40, ll41, ll42, ll43, ll44, ll45, ll46, ll47, ll48, ll49, ll50, ll51, ll52, ll53, ll54, ll55, ll56, ll57, ll58, ll59, ll60, ll61, ll62, ll63, ll64, ll65, ll66, ll67, ll68, ll69, ll70, ll71, ll72, ll73, ll74, ll75, ll76, ll77, ll78, ll79, ll80, ll81, ll82, ll83, ll84, ll85, ll86, ll87, ll88, ll89, ll90, ll91, ll92, ll93, ll94, ll95, ll96, ll97, ll98, ll99, ll100, ll101, ll102, ll103, ll104, ll105, ll106, ll107;

    /**
     * Loaded once in onCreate and shared by all three watchers to slide the labels in.
     */
    Animation slide_down;
    /**
     * Set on the first successful conversion so the label animation plays only once. It is cleared
     * by the discard action so that the next conversion plays the animation again.
     */
    Boolean anim=false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_003);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // One animation instance is started on all three cards, so they animate together.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.card_animation);

        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll1.startAnimation(animation);
        ll2.startAnimation(animation);
        ll3.startAnimation(animation);
        
        //Toolbar
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // Requests that the keyboard be hidden for this window, then closes the screen.
        toolbar.setNavigationOnClickListener(view -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });
        
        //FAB
        actionButton = findViewById(R.id.action_button);
        sv = findViewById(R.id.scroll);

        // Runs on every scroll change, and both checks run each time; the empty branches mean
        // nothing happens between the two ends. When the content is too short to scroll, both
        // checks hold, so the button is hidden and then shown again in the same call.
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (sv.canScrollVertically(1)) {

            }else{ //Bottom of scrollView
                Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_out);
                actionButton.startAnimation(animation1);
                actionButton.hide();

            }

            if (sv.canScrollVertically(-1)) {

            }else{ //Top of ScrollView
                Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_in);
                actionButton.startAnimation(animation1);
                actionButton.show();

            }
        });

        // Opens the calculator screen on top of this one.
        actionButton.setOnClickListener(view -> startActivity(new Intent(MolarFlux.this,CalculatorAcc.class)));

        //FONTS
        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        Typeface custom = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv1.setTypeface(typeface1);
        tv2.setTypeface(typeface1);
        tv3.setTypeface(typeface1);

        ed1 = findViewById(R.id.ed1);
        ed2 = findViewById(R.id.ed2);
        ed3 = findViewById(R.id.ed3);
        ed1.setTypeface(custom);
        ed2.setTypeface(custom);
        ed3.setTypeface(custom);

        //hint
        ed1.setHint(getResources().getString(R.string.molar_flux1));
        ed2.setHint(getResources().getString(R.string.molar_flux2));
        ed3.setHint(getResources().getString(R.string.molar_flux3));

        //hint color
        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));

        
        //remove comma
        ed1.setOnFocusChangeListener((view, hasFocus) -> {
            // Acts only on gaining focus with non-empty text. Removing the commas lets
            // Double.parseDouble read the value once the user edits it, because it throws on
            // grouped text such as "2,500".
            if(hasFocus && !TextUtils.isEmpty(ed1.getText().toString())){
                stripping = true;
                ed1.setText(ed1.getText().toString().replace(",", ""));
                stripping = false;
            }
        });
        ed2.setOnFocusChangeListener((view, hasFocus) -> {
            if(hasFocus && !TextUtils.isEmpty(ed2.getText().toString())){
                stripping = true;
                ed2.setText(ed2.getText().toString().replace(",", ""));
                stripping = false;
            }
        });
        ed3.setOnFocusChangeListener((view, hasFocus) -> {
            if(hasFocus && !TextUtils.isEmpty(ed3.getText().toString())){
                stripping = true;
                ed3.setText(ed3.getText().toString().replace(",", ""));
                stripping = false;
            }
        });
        
        // Loaded before the watchers are added, because they start it on their first conversion.
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_down);

        //convert from ed1
        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){
                // Skips changes that did not come from the user. The other watchers write into ed1
                // while ed1 is unfocused, and the focus listener's comma strip sets stripping.
                // Without this guard, each setText would start a chain of conversions bouncing
                // between the fields.
                if(ed1.isFocused() && !stripping){
                    try {
                        // Clearing the field writes "0" into the others but leaves the hints, the
                        // labels and anim as they are.
                        if (TextUtils.isEmpty(ed1.getText().toString())) {
                            ed2.setText("0");
                            ed3.setText("0");
                        }
                        else {
                            String str1 = ed1.getText().toString();
                            // Partial input such as "-", "." or "1e" throws here. The empty catch
                            // then leaves ed2 and ed3 showing the last good result.
                            double value = Double.parseDouble(str1);

                            // ed2 matches ed1 one to one. For input 0.2, ed2 gets 0.2 and ed3 gets
                            // 200.
                            double calc2 = 1 * value;
                            // ConverterActivity.format adds grouping separators and keeps three
                            // fraction digits, more below 1. For example, 2.5 shows as "2.5"
                            // here and as "2,500" in ed3.
                            ed2.setText(ConverterActivity.format(calc2));

                            double calc3 = 1000 * value;
                            ed3.setText(ConverterActivity.format(calc3));

                            // Hints are cleared once any field holds a number. The labels set
                            // below carry the same strings, so the unit names stay visible.
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");

                            // Only the first conversion after creation or discard starts the
                            // slide-down on the labels.
                            if(!anim){
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                            }

                            tv1.setText(getResources().getString(R.string.molar_flux1));
                            tv2.setText(getResources().getString(R.string.molar_flux2));
                            tv3.setText(getResources().getString(R.string.molar_flux3));
                        }
                    }
                    catch (NumberFormatException e) {

                    }
                }
            }
        });

        //convert from ed2
        ed2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){
                // Same guard as in ed1's watcher: only user edits in the focused ed2 convert.
                if(ed2.isFocused() && !stripping){
                    try {
                        if (TextUtils.isEmpty(ed2.getText().toString())) {
                            ed1.setText("0");
                            ed3.setText("0");
                        }
                        else {
                            String str1 = ed2.getText().toString();
                            double value = Double.parseDouble(str1);

                            // The factor of 1 mirrors ed1's watcher, so ed1 receives the same
                            // value. ed3 again gets 1000 times the input; for example, 3 gives
                            // 3000.
                            double calc2 = 1 * value;
                            ed1.setText(ConverterActivity.format(calc2));

                            double calc3 = 1000 * value;
                            ed3.setText(ConverterActivity.format(calc3));

                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");

                            if(!anim){
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                            }

                            tv1.setText(getResources().getString(R.string.molar_flux1));
                            tv2.setText(getResources().getString(R.string.molar_flux2));
                            tv3.setText(getResources().getString(R.string.molar_flux3));
                        }
                    }
                    catch (NumberFormatException e) {

                    }
                }
            }
        });

        //convert from ed3
        ed3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){
                // Same guard as in the other watchers. Empty text sets ed1 and ed2 to "0".
                if(ed3.isFocused() && !stripping){
                    try {
                        if (TextUtils.isEmpty(ed3.getText().toString())) {
                            ed1.setText("0");
                            ed2.setText("0");
                        }
                        else {
                            String str1 = ed3.getText().toString();
                            double value = Double.parseDouble(str1);

                            // ed3 divided by 1000 gives both ed1 and ed2, because those two are
                            // equal. For example, 2500 gives 2.5. Results below 1 keep more
                            // fraction digits, so 0.4 shows as "0.0004".
                            double calc2 = 0.001 * value;
                            ed1.setText(ConverterActivity.format(calc2));

                            double calc3 = 0.001 * value;
                            ed2.setText(ConverterActivity.format(calc3));

                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");

                            if(!anim){
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                            }

                            tv1.setText(getResources().getString(R.string.molar_flux1));
                            tv2.setText(getResources().getString(R.string.molar_flux2));
                            tv3.setText(getResources().getString(R.string.molar_flux3));
                        }
                    }
                    catch (NumberFormatException e) {

                    }
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.discard, menu);
        // Returning true lets the inflated discard item appear in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        switch (id){
            case R.id.action_discard:
                // Cleared first so that the next conversion replays the label animation.
                anim = false;
                // Focus moves to ed1 so that only ed1's watcher reacts to the clearing below.
                ed1.requestFocus();

                InputMethodManager inputMethodManager1 = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                // Closes the soft keyboard while ed1 keeps focus.
                inputMethodManager1.hideSoftInputFromWindow(ed1.getWindowToken(), 0);

                //get first label position
                int top = tv1.getTop();

                //scroll back to the top
                sv.fullScroll(View.FOCUS_UP);
                // Uses tv1's top offset, read before the labels are emptied below. Together with
                // fullScroll, this brings the view back near the top.
                sv.scrollTo(0, top);

                tv1.setText("");
                tv2.setText("");
                tv3.setText("");

                // ed1 is cleared first while it has focus, so its watcher sees empty text and puts
                // "0" into ed2 and ed3. The next two lines then clear those silently, because
                // neither field is focused. Clearing ed1 last would leave ed2 and ed3 showing "0".
                ed1.setText("");
                ed2.setText("");
                ed3.setText("");
                // Hints come back because the watchers cleared them on conversion.
                ed1.setHint(getResources().getString(R.string.molar_flux1));
                ed2.setHint(getResources().getString(R.string.molar_flux2));
                ed3.setHint(getResources().getString(R.string.molar_flux3));
                return true;

            case android.R.id.home:
                // Treats the action bar's home item as back navigation.
                onBackPressed();
                return true;
        }
        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
