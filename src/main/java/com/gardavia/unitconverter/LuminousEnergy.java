/*
 * Shows four linked number fields, whose hints and labels come from the luminousenergy string
 * resources, and keeps them in step: typing into any field converts its value and writes the
 * results into the other three. Each field has a TextWatcher that acts only while its own field
 * holds focus, so the values it writes do not start the other watchers in turn. A focus listener
 * on each field removes the comma grouping before editing, guarded by the shared stripping flag.
 * The shared anim flag makes the labels slide in once per filled form, and the discard menu action
 * clears every field and label, restores the hints and resets that flag. A toolbar back arrow, a
 * banner ad and a floating button that opens CalculatorAcc and fades with the scroll position
 * complete the screen.
 */
package com.gardavia.unitconverter;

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

public class LuminousEnergy extends AppCompatActivity {
    TextView tv1,tv2,tv3,tv4;
    TextView tv5,tv6,tv7,tv8;
    TextView tv9,tv10,tv11,tv12;
    TextView tv13,tv14,tv15,tv16;
    TextView tv17,tv18,tv19,tv20;
    TextView tv21,tv22,tv23,tv24;
    TextView tv25,tv26,tv27,tv28;
    TextView tv29,tv30,tv31,tv32;
    TextView tv33,tv34,tv35,tv36;
    TextView tv37,tv38,tv39,tv40;
    TextView tv41,tv42,tv43,tv44;
    TextView tv45,tv46,tv47,tv48;
    TextView tv49,tv50,tv51,tv52;
    TextView tv53,tv54,tv55,tv56;
    TextView tv57,tv58,tv59,tv60;
    TextView tv61,tv62,tv63,tv64;
    TextView tv65,tv66,tv67,tv68;
    TextView tv69,tv70,tv71,tv72;
    TextView tv73,tv74,tv75,tv76;
    TextView tv77,tv78,tv79,tv80;
    TextView tv81,tv82,tv83,tv84;
    TextView tv85,tv86,tv87,tv88;
    TextView tv89,tv90,tv91,tv92;
    TextView tv93,tv94,tv95,tv96;
    TextView tv97,tv98,tv99,tv100;
    TextView tv101,tv102,tv103,tv104;
    TextView tv105,tv106,tv107;
    EditText ed1,ed2,ed3,ed4;
    EditText ed5,ed6,ed7,ed8;
    EditText ed9,ed10,ed11,ed12;
    EditText ed13,ed14,ed15,ed16;
    EditText ed17,ed18,ed19,ed20;
    EditText ed21,ed22,ed23,ed24;
    EditText ed25,ed26,ed27,ed28;
    EditText ed29,ed30,ed31,ed32;
    EditText ed33,ed34,ed35,ed36;
    EditText ed37,ed38,ed39,ed40;
    EditText ed41,ed42,ed43,ed44;
    EditText ed45,ed46,ed47,ed48;
    EditText ed49,ed50,ed51,ed52;
    EditText ed53,ed54,ed55,ed56;
    EditText ed57,ed58,ed59,ed60;
    EditText ed61,ed62,ed63,ed64;
    EditText ed65,ed66,ed67,ed68;
    EditText ed69,ed70,ed71,ed72;
    EditText ed73,ed74,ed75,ed76;
    EditText ed77,ed78,ed79,ed80;
    EditText ed81,ed82,ed83,ed84;
    EditText ed85,ed86,ed87,ed88;
    EditText ed89,ed90,ed91,ed92;
    EditText ed93,ed94,ed95,ed96;
    EditText ed97,ed98,ed99,ed100;
    EditText ed101,ed102,ed103,ed104;
    EditText ed105,ed106,ed107;
    LinearLayout ll1,ll2,ll3,ll4;
    LinearLayout ll5,ll6,ll7,ll8;
    LinearLayout ll9,ll10,ll11,ll12;
    LinearLayout ll13,ll14,ll15,ll16;
    LinearLayout ll17,ll18,ll19,ll20;
    LinearLayout ll21,ll22,ll23,ll24;
    LinearLayout ll25,ll26,ll27,ll28;
    LinearLayout ll29,ll30,ll31,ll32;
    LinearLayout ll33,ll34,ll35,ll36;
    LinearLayout ll37,ll38,ll39,ll40;
    LinearLayout ll41,ll42,ll43,ll44;
    LinearLayout ll45,ll46,ll47,ll48;
    LinearLayout ll49,ll50,ll51,ll52;
    LinearLayout ll53,ll54,ll55,ll56;
    LinearLayout ll57,ll58,ll59,ll60;
    LinearLayout ll61,ll62,ll63,ll64;
    LinearLayout ll65,ll66,ll67,ll68;
    LinearLayout ll69,ll70,ll71,ll72;
    LinearLayout ll73,ll74,ll75,ll76;
    LinearLayout ll77,ll78,ll79,ll80;
    LinearLayout ll81,ll82,ll83,ll84;
    LinearLayout ll85,ll86,ll87,ll88;
    LinearLayout ll89,ll90,ll91,ll92;
    LinearLayout ll93,ll94,ll95,ll96;
    LinearLayout ll97,ll98,ll99,ll100;
    LinearLayout ll101,ll102,ll103,ll104;
    LinearLayout ll105,ll106,ll107;
    FloatingActionButton actionButton;
    Animation slide_down;
    ScrollView sv;
    /**
     * Set by the first watcher that writes a value, so the four labels run slide_down only once;
     * the discard action sets it back to false so that the next input animates them again.
     */
    Boolean anim =false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_004);

        // Requests a banner ad once each time the activity is created; the converter fields do not
        // depend on its result.
        AdView adView=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // One Animation instance is started on all four cards, so they move in step.
        Animation up_anim= AnimationUtils.loadAnimation(this,R.anim.card_animation);
        ll1=findViewById(R.id.ll1);
        ll2=findViewById(R.id.ll2);
        ll3=findViewById(R.id.ll3);
        ll4=findViewById(R.id.ll4);

        ll1.startAnimation(up_anim);
        ll2.startAnimation(up_anim);
        ll3.startAnimation(up_anim);
        ll4.startAnimation(up_anim);

        Toolbar toolbar=findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // requireNonNull throws at once if no action bar was installed; the later
        // getSupportActionBar calls rely on this check having passed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        toolbar.setNavigationOnClickListener(view->{
            // Sets the window's soft input mode to always hidden before finishing, so the keyboard
            // is asked to close as this activity leaves.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            this.finish();
        });

        actionButton = findViewById(R.id.action_button);
        sv =findViewById(R.id.scroll);

        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // canScrollVertically(1) is false at the bottom of the scroll view and
            // canScrollVertically(-1) is false at the top. The button therefore fades out when the
            // list reaches its end and fades back in only on return to the top; scrolling in
            // between leaves it as it was.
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

        actionButton.setOnClickListener(view ->{
            // Starts CalculatorAcc on top of this activity without finishing it, so going back
            // returns here.
            Intent in=new Intent(this,CalculatorAcc.class);
            startActivity(in);
        });
        Typeface labelTypeface = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        Typeface inputTypeface = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");

        tv1=findViewById(R.id.tv1);
        tv2=findViewById(R.id.tv2);
        tv3=findViewById(R.id.tv3);
        tv4=findViewById(R.id.tv4);

        tv1.setTypeface(labelTypeface);
        tv2.setTypeface(labelTypeface);
        tv3.setTypeface(labelTypeface);
        tv4.setTypeface(labelTypeface);

        ed1=findViewById(R.id.ed1);
        ed2=findViewById(R.id.ed2);
        ed3=findViewById(R.id.ed3);
        ed4=findViewById(R.id.ed4);

        ed1.setTypeface(inputTypeface);
        ed2.setTypeface(inputTypeface);
        ed3.setTypeface(inputTypeface);
        ed4.setTypeface(inputTypeface);

        // The hints name each field while it is empty; the watchers blank them on the first value
        // and the discard action puts them back.
        ed1.setHint(getResources().getString(R.string.luminousenergy1));
        ed2.setHint(getResources().getString(R.string.luminousenergy2));
        ed3.setHint(getResources().getString(R.string.luminousenergy3));
        ed4.setHint(getResources().getString(R.string.luminousenergy4));

        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed4.setHintTextColor(getResources().getColor(R.color.secondary_text));


        // Output is formatted with ConverterActivity.format, which groups digits with
        // commas, for example 7,200. Double.parseDouble rejects commas, so they are stripped when
        // the field gains focus, letting the shown value be edited and parsed again.
        ed1.setOnFocusChangeListener((view,hasFocus)-> {
            stripping = true;
            // Commas are removed only on gaining focus and only from a non-empty field. Losing
            // focus changes nothing, so a value typed without commas keeps that form until another
            // field's watcher rewrites it.
            if (hasFocus&&!TextUtils.isEmpty(ed1.getText().toString()))
                ed1.setText(ed1.getText().toString().replace(",",""));
            stripping = false;
        });

        ed2.setOnFocusChangeListener((view,hasFocus)-> {
            stripping = true;
            if (hasFocus&&!TextUtils.isEmpty(ed2.getText().toString()))
                ed2.setText(ed2.getText().toString().replace(",",""));
            stripping = false;
        });

        ed3.setOnFocusChangeListener((view,hasFocus)-> {
            stripping = true;
            if (hasFocus&&!TextUtils.isEmpty(ed3.getText().toString()))
                ed3.setText(ed3.getText().toString().replace(",",""));
            stripping = false;
        });
        ed4.setOnFocusChangeListener((view,hasFocus)-> {
            stripping = true;
            if (hasFocus&&!TextUtils.isEmpty(ed4.getText().toString()))
                ed4.setText(ed4.getText().toString().replace(",",""));
            stripping = false;
        });

        // A single slide_down instance is shared by all four labels and all four watchers.
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_down);

        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText on another field runs that field's watcher too. Because only the focused
                // field passes this test, the three values written below do not start further
                // conversions. For example, typing into ed1 writes ed2, and ed2's watcher sees
                // that ed2 is unfocused and returns.
                if(ed1.isFocused() && !stripping)
                    try {
                        // Deleting every character does not empty the other fields: they are set
                        // to "0" instead, while this field stays blank.
                        if (!TextUtils.isEmpty(ed1.getText().toString())) {
                            // Partial entries such as a lone "." or "-" make parseDouble throw.
                            // The catch below then leaves the other three fields showing their
                            // previous values.
                            double luminousenergy1 = Double.parseDouble(ed1.getText().toString());
                            // ed3 and ed4 both receive this product, matching the factor of 1 that
                            // the ed3 and ed4 watchers use between each other.
                            double luminousenergy3Ans1 = luminousenergy1*3600;
                            double luminousenergy2Ans1 = luminousenergy1*60;


                            // ConverterActivity.format keeps three decimals, more below 1. For
                            // example, 2 here gives 120 in ed2 and 7,200 in ed3 and ed4, while 1
                            // typed into ed3 shows 0.0002778 in ed1 and 0.01667 in ed2.
                            ed2.setText(ConverterActivity.format(luminousenergy2Ans1));
                            ed3.setText(ConverterActivity.format(luminousenergy3Ans1));
                            ed4.setText(ConverterActivity.format(luminousenergy3Ans1));


                            // All four hints are cleared, including this field's own. If this
                            // field is later emptied, it shows no hint while the others show 0.
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");

                            // The labels slide in only for the first value after creation or after
                            // a discard.
                            if(!anim){
                                anim=true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                            }

                            // The labels take over the names the hints showed, so each field stays
                            // named once its hint is gone.
                            tv1.setText(getResources().getString(R.string.luminousenergy1));
                            tv2.setText(getResources().getString(R.string.luminousenergy2));
                            tv3.setText(getResources().getString(R.string.luminousenergy3));
                            tv4.setText(getResources().getString(R.string.luminousenergy4));

                        }else{
                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                        }
                    }catch (NumberFormatException e) { }


            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        ed2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(ed2.isFocused() && !stripping)
                    try {
                        if (!TextUtils.isEmpty(ed2.getText().toString())) {
                            double luminousenergy2 = Double.parseDouble(ed2.getText().toString());
                            // 0.01666666666667 is 1/60, the inverse of the ed1-to-ed2 factor.
                            // Multiplying by 60 gives ed3 and ed4, so ed2 = 2 yields about 0.03333
                            // in ed1 and 120 in ed3.
                            double luminousenergy1Ans2 = luminousenergy2*0.01666666666667;
                            double luminousenergy3Ans2 = luminousenergy2*60;


                            ed1.setText(ConverterActivity.format(luminousenergy1Ans2));
                            ed3.setText(ConverterActivity.format(luminousenergy3Ans2));
                            ed4.setText(ConverterActivity.format(luminousenergy3Ans2));


                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");

                            if(!anim){
                                anim=true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                            }
                            tv1.setText(getResources().getString(R.string.luminousenergy1));
                            tv2.setText(getResources().getString(R.string.luminousenergy2));
                            tv3.setText(getResources().getString(R.string.luminousenergy3));
                            tv4.setText(getResources().getString(R.string.luminousenergy4));

                        }else{
                            // Emptying ed2 sets the other three to 0, the same as emptying ed1
                            // does.
                            ed1.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                        }
                    }catch (NumberFormatException e) { }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        ed3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(ed3.isFocused() && !stripping)
                    try {
                        if (!TextUtils.isEmpty(ed3.getText().toString())) {
                            double luminousenergy3 = Double.parseDouble(ed3.getText().toString());
                            // 0.0002777777777778 is 1/3600, which undoes the ed1-to-ed3 factor,
                            // and 0.01666666666667 is 1/60. For example, 7200 here gives 2 in ed1,
                            // 120 in ed2 and 7,200 in ed4 after formatting.
                            double luminousenergy1Ans3 = luminousenergy3*0.0002777777777778;
                            double luminousenergy2Ans3 = luminousenergy3*0.01666666666667;
                            // Multiplying by 1 copies the value, so ed4 mirrors whatever is typed
                            // into ed3.
                            double luminousenergy4Ans3 = luminousenergy3*1;


                            ed1.setText(ConverterActivity.format(luminousenergy1Ans3));
                            ed2.setText(ConverterActivity.format(luminousenergy2Ans3));
                            ed4.setText(ConverterActivity.format(luminousenergy4Ans3));


                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");

                            if(!anim){
                                anim=true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                            }

                            tv1.setText(getResources().getString(R.string.luminousenergy1));
                            tv2.setText(getResources().getString(R.string.luminousenergy2));
                            tv3.setText(getResources().getString(R.string.luminousenergy3));
                            tv4.setText(getResources().getString(R.string.luminousenergy4));

                        }else{
                            ed1.setText("0");
                            ed2.setText("0");
                            ed4.setText("0");
                        }
                    }catch (NumberFormatException e) { }

            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        ed4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(ed4.isFocused() && !stripping)
                    try {
                        if (!TextUtils.isEmpty(ed4.getText().toString())) {
                            double luminousenergy4 = Double.parseDouble(ed4.getText().toString());
                            // ed4's watcher uses the same factors as ed3's. Entering 3600 gives 1
                            // in ed1, 60 in ed2 and 3,600 in ed3.
                            double luminousenergy1Ans4 = luminousenergy4*0.0002777777777778;
                            double luminousenergy2Ans4 = luminousenergy4*0.01666666666667;
                            double luminousenergy3Ans4 = luminousenergy4*1;


                            ed1.setText(ConverterActivity.format(luminousenergy1Ans4));
                            ed2.setText(ConverterActivity.format(luminousenergy2Ans4));
                            ed3.setText(ConverterActivity.format(luminousenergy3Ans4));


                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");

                            if(!anim){
                                anim=true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                            }

                            tv1.setText(getResources().getString(R.string.luminousenergy1));
                            tv2.setText(getResources().getString(R.string.luminousenergy2));
                            tv3.setText(getResources().getString(R.string.luminousenergy3));
                            tv4.setText(getResources().getString(R.string.luminousenergy4));

                        }else{
                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                        }
                    }catch (NumberFormatException e) { }

            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Inflates the discard menu; returning true lets the menu be shown.
        getMenuInflater().inflate(R.menu.discard, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_discard) {
            // Clearing anim lets the labels slide in again on the next value.
            anim=false;
            // ed1 takes focus before the fields are cleared, which decides which watcher reacts to
            // the setText calls below.
            ed1.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(ed1.getWindowToken(), 0);
            // fullScroll moves to the top, and scrollTo then lines the view up with the top edge
            // of tv1.
            sv.fullScroll(ScrollView.FOCUS_UP);
            sv.scrollTo(0, tv1.getTop());
            tv1.setText("");
            tv2.setText("");
            tv3.setText("");
            tv4.setText("");
            // Order matters here. Clearing the focused ed1 runs its watcher, which writes 0 into
            // ed2, ed3 and ed4. The three lines after it then empty those fields, and their own
            // watchers skip because those fields lack focus.
            ed1.setText("");
            ed2.setText("");
            ed3.setText("");
            ed4.setText("");


            // Restoring the hints brings the names back into the empty fields, since the labels
            // above were blanked.
            ed1.setHint(getResources().getString(R.string.luminousenergy1));
            ed2.setHint(getResources().getString(R.string.luminousenergy2));
            ed3.setHint(getResources().getString(R.string.luminousenergy3));
            ed4.setHint(getResources().getString(R.string.luminousenergy4));


            return true;
        }
        // The home button is handled as a back press.
        if (id==android.R.id.home){
            onBackPressed();
            return true;
        }

        // Any other item goes to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
