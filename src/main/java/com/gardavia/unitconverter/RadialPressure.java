/*
 * Shows one pressure quantity in five linked input fields and keeps them in step: typing a number
 * into any field converts it by fixed factors into the other four. Each field has a focus listener
 * that removes commas before editing, and a text watcher that acts only while its own field is
 * focused and no stripping is running, so writes into the other fields never trigger their
 * watchers. The first converted value clears the hints and plays a slide-down on the five labels
 * as they get the unit names, tracked by anim. The discard menu item resets the labels, fields,
 * hints and that flag. The screen also loads a banner ad, wires the toolbar up arrow, and fades in
 * or out a floating button that opens CalculatorAcc, depending on the scroll position.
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

/**
 * Keeps all state in view fields bound in onCreate plus the two flags below, and does every
 * conversion on the UI thread from a text watcher.
 */
public class RadialPressure extends AppCompatActivity
{
    /**
     * Its scroll position drives the floating button's visibility, and discard scrolls it back to
     * the top.
     */
    ScrollView sv ;
    /**
     * Labels above the inputs; tv1 to tv5 get the unit names when a value is converted and are
     * blanked again by discard.
     */
    TextView tv1, tv2, tv3, tv4, tv5,tv6, tv7, tv8, tv9, tv10, tv11, tv12, tv13, tv14, tv15, tv16, tv17, tv18, tv19, tv20, tv21, tv22, tv23,
            tv24, tv25, tv26, tv27, tv28, tv29, tv30, tv31, tv32, tv33, tv34, tv35, tv36, tv37, tv38, tv39, tv40,
            tv41, tv42, tv43, tv44, tv45, tv46, tv47, tv48, tv49, tv50, tv51, tv52, tv53, tv54, tv55, tv56, tv57,
            tv58, tv59, tv60, tv61, tv62, tv63, tv64, tv65, tv66, tv67, tv68, tv69, tv70, tv71, tv72, tv73, tv74, tv75,
            tv76, tv77, tv78, tv79, tv80, tv81, tv82, tv83, tv84, tv85, tv86, tv87, tv88, tv89, tv90, tv91, tv92, tv93, tv94, tv95, tv96,
            tv97, tv98, tv99, tv100, tv101, tv102, tv103, tv104, tv105, tv106, tv107;
    /**
     * ed1 to ed5 each hold the same pressure in a different unit, and each has its own focus
     * listener and text watcher set up in onCreate.
     */
    EditText ed1, ed2, ed3, ed4, ed5,ed6, ed7, ed8, ed9, ed10, ed11, ed12, ed13, ed14, ed15, ed16, ed17, ed18, ed19, ed20, ed21, ed22, ed23,
            ed24, ed25, ed26, ed27, ed28, ed29, ed30, ed31, ed32, ed33, ed34, ed35, ed36, ed37, ed38, ed39, ed40,
            ed41, ed42, ed43, ed44, ed45, ed46, ed47, ed48, ed49, ed50, ed51, ed52, ed53, ed54, ed55, ed56, ed57,
            ed58, ed59, ed60, ed61, ed62, ed63, ed64, ed65, ed66, ed67, ed68, ed69, ed70, ed71, ed72, ed73, ed74, ed75,
            ed76, ed77, ed78, ed79, ed80, ed81, ed82, ed83, ed84, ed85, ed86, ed87, ed88, ed89, ed90, ed91, ed92, ed93, ed94, ed95, ed96,
            ed97, ed98, ed99, ed100, ed101, ed102, ed103, ed104, ed105, ed106, ed107;
    /**
     * Loaded once in onCreate and shared by all five watchers, so the five labels start the same
     * animation object together.
     */
    Animation slide_down;
    /**
     * Opens the calculator screen; the scroll listener shows and hides it.
     */
    FloatingActionButton actionButton;
    /**
     * ll1 to ll5 play the card animation once when the screen is created.
     */
    LinearLayout ll1, ll2, ll3, ll4, ll5,ll6, ll7, ll8, ll9, ll10, ll11, ll12, ll13, ll14, ll15, ll16, ll17, ll18, ll19, ll20, ll21, ll22, ll23,
            ll24, ll25, ll26, ll27, ll28, ll29, ll30, ll31, ll32, ll33, ll34, ll35, ll36, ll37, ll38, ll39, ll40,
            ll41, ll42, ll43, ll44, ll45, ll46, ll47, ll48, ll49, ll50, ll51, ll52, ll53, ll54, ll55, ll56, ll57,
            ll58, ll59, ll60, ll61, ll62, ll63, ll64, ll65, ll66, ll67, ll68, ll69, ll70, ll71, ll72, ll73, ll74, ll75,
            ll76, ll77, ll78, ll79, ll80, ll81, ll82, ll83, ll84, ll85, ll86, ll87, ll88, ll89, ll90, ll91, ll92, ll93, ll94, ll95, ll96,
            ll97, ll98, ll99, ll100, ll101, ll102, ll103, ll104, ll105, ll106, ll107;
    /**
     * Guards the label slide-down so that it plays only for the first converted value; discard
     * sets it back to false so the next entry animates again. It is a boxed Boolean, and the !
     * test unboxes it, which works because it always holds a value here.
     */
    Boolean anim=false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;
    /**
     * Binds the views, styles them and registers the listeners; the focus listeners and watchers
     * read stripping and anim, which are set up as fields before any text can change.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or each lookup finds nothing.
        setContentView(R.layout.n_005);

        // Requests a banner for the adView in the layout; loadAd returns at once and the ad
        // arrives later, so setup carries on without waiting.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // A single animation instance is started on all five rows, so they move in step.
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.card_animation);

        ll1= findViewById(R.id.ll1);
        ll2= findViewById(R.id.ll2);
        ll3= findViewById(R.id.ll3);
        ll4= findViewById(R.id.ll4);
        ll5= findViewById(R.id.ll5);

        ll1.startAnimation(animation);
        ll2.startAnimation(animation);
        ll3.startAnimation(animation);
        ll4.startAnimation(animation);
        ll5.startAnimation(animation);

        Toolbar myToolbar = findViewById(R.id.toolBar);
        setSupportActionBar(myToolbar);

        // requireNonNull throws at once if setSupportActionBar did not install a bar, so the next
        // two calls can use getSupportActionBar without a check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Asks for the keyboard to be hidden on this window, then closes the activity.
        myToolbar.setNavigationOnClickListener(view ->
        {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });

        actionButton = findViewById(R.id.action_button);
        sv = findViewById(R.id.scroll);

        // Runs on every scroll change in the view tree. At the bottom the button fades out and at
        // the top it fades in. If neither direction can scroll, both branches run in order and the
        // button ends up shown.
        sv.getViewTreeObserver().addOnScrollChangedListener(() ->
        {
            if (!(sv.canScrollVertically(1)))
            {
                // A new animation object is loaded each time this branch runs, rather than being
                // cached like slide_down.
                Animation fab_fade_out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_out);
                actionButton.startAnimation(fab_fade_out);
                actionButton.hide();
            }

            if (!(sv.canScrollVertically(-1)))
            {
                Animation fab_fade_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_in);
                actionButton.startAnimation(fab_fade_in);
                actionButton.show();
            }
        });

        // Calculator BTN Click Action
        actionButton.setOnClickListener(view ->
        {
            // Each tap starts a new CalculatorAcc on top of this activity, which stays in the back
            // stack underneath it.
            Intent calculator=new Intent(RadialPressure.this,CalculatorAcc.class);
            startActivity(calculator);

        });

        // Both typefaces load the same asset file, but as two objects, so labels and inputs can be
        // restyled separately.
        Typeface labelTypeface = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        Typeface inputTypeface = Typeface. createFromAsset(getAssets(), "fonts/regular.ttf");

        tv1= findViewById(R.id.tv1);
        tv2= findViewById(R.id.tv2);
        tv3= findViewById(R.id.tv3);
        tv4= findViewById(R.id.tv4);
        tv5= findViewById(R.id.tv5);

        tv1.setTypeface(labelTypeface);
        tv2.setTypeface(labelTypeface);
        tv3.setTypeface(labelTypeface);
        tv4.setTypeface(labelTypeface);
        tv5.setTypeface(labelTypeface);

        ed1= findViewById(R.id.ed1);
        ed2= findViewById(R.id.ed2);
        ed3= findViewById(R.id.ed3);
        ed4= findViewById(R.id.ed4);
        ed5= findViewById(R.id.ed5);

        ed1.setTypeface(inputTypeface);
        ed2.setTypeface(inputTypeface);
        ed3.setTypeface(inputTypeface);
        ed4.setTypeface(inputTypeface);
        ed5.setTypeface(inputTypeface);

        // Until a value is converted, the unit names show as hints inside the fields; the watchers
        // then clear the hints and move the names into the labels.
        ed1.setHint(getResources().getString(R.string.radial_pressure1));
        ed2.setHint(getResources().getString(R.string.radial_pressure2));
        ed3.setHint(getResources().getString(R.string.radial_pressure3));
        ed4.setHint(getResources().getString(R.string.radial_pressure4));
        ed5.setHint(getResources().getString(R.string.radial_pressure5));

        // The hint colour is set on every field so the unit names read as secondary text until
        // they are replaced.
        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed4.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed5.setHintTextColor(getResources().getColor(R.color.secondary_text));

        //On Focus change listeners to remove the commas from all edit text on edit mode on focus
        ed1.setOnFocusChangeListener((view, hasFocus) ->
        {
            // Acts only on gaining focus; losing focus leaves the text, commas included, as the
            // watchers last wrote it.
            if (hasFocus)
            {
                // An empty field is left alone. Only text with content is rewritten, and setText
                // here runs no conversion because the watcher also checks stripping.
                stripping = true;
                // Commas must go before editing because Double.parseDouble rejects them: "1,000"
                // would throw and the watcher would ignore every edit, while after stripping it
                // becomes "1000" and parses.
                if (!(TextUtils.isEmpty(ed1.getText().toString())))  ed1.setText(ed1.getText().toString().replace(",", ""));
                // Reset right after setText, because the watcher runs synchronously inside
                // setText; left true, it would block all later conversions in every field.
                stripping = false;
            }
        });

        ed2.setOnFocusChangeListener((view, hasFocus) ->
        {
            if (hasFocus) {
                stripping = true;
                if (!(TextUtils.isEmpty(ed2.getText().toString()))) ed2.setText(ed2.getText().toString().replace(",", ""));
                stripping = false;
            }
        });

        ed3.setOnFocusChangeListener((view, hasFocus) ->
        {
            if (hasFocus) {
                stripping = true;
                if (!(TextUtils.isEmpty(ed3.getText().toString()))) ed3.setText(ed3.getText().toString().replace(",", ""));
                stripping = false;
            }
        });

        ed4.setOnFocusChangeListener((view, hasFocus) ->
        {
            if (hasFocus)
            {
                stripping = true;
                if (!(TextUtils.isEmpty(ed4.getText().toString()))) ed4.setText(ed4.getText().toString().replace(",", ""));
                stripping = false;
            }
        });

        ed5.setOnFocusChangeListener((view, hasFocus) ->
        {
            if (hasFocus)
            {
                stripping = true;
                if (!(TextUtils.isEmpty(ed5.getText().toString()))) ed5.setText(ed5.getText().toString().replace(",", ""));
                stripping = false;
            }
        });

        slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

        // Fires on every edit of ed1. The isFocused check makes it skip when another watcher
        // writes into ed1, so the five watchers never set each other off in a loop.
        ed1.addTextChangedListener(new TextWatcher()
        {
            // The before and after hooks are empty; all the work happens in onTextChanged.
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if (ed1.isFocused() && !stripping)
                {
                    try {

                        // Clearing the field writes "0" into the other four but leaves the hints
                        // and labels as they were.
                        if (TextUtils.isEmpty(ed1.getText().toString()))
                        {
                            //Empty ED
                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");

                        }
                        else
                        {
                            // Partial input such as "-" or "." throws NumberFormatException, which
                            // is caught below, so the other fields keep their previous values
                            // until the text parses.
                            double input_number = Double.parseDouble(ed1.getText().toString());

                            // All five watchers use one scale in which ed2 = 100 x ed1, ed3 = 0.1 x ed1
                            // and ed4 = 1,000 x ed5 = 100,000,000 x ed1. For
                            // example, 2 in ed1 gives 200, 0.2, 200,000,000 and 200,000. Changing
                            // one factor means changing its inverse in the other four watchers.
                            ed2.setText(ConverterActivity.format(input_number * 100));
                            // Factors below 1 are not exact in binary, so a product such as 3 ×
                            // 0.1 comes out as 0.30000000000000004 before formatting.
                            ed3.setText(ConverterActivity.format(input_number * 0.1));
                            ed4.setText(ConverterActivity.format(input_number * 100000000));
                            ed5.setText(ConverterActivity.format(input_number * 100000));

                            // The hints are cleared on all five fields, ed1 included, since the
                            // labels now carry the unit names.
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            ed5.setHint("");

                            if (!anim)
                            {
                                anim=true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                                tv5.startAnimation(slide_down);
                            }

                            // The label text is set on every conversion, but only the first one
                            // animates.
                            tv1.setText(getResources().getString(R.string.radial_pressure1));
                            tv2.setText(getResources().getString(R.string.radial_pressure2));
                            tv3.setText(getResources().getString(R.string.radial_pressure3));
                            tv4.setText(getResources().getString(R.string.radial_pressure4));
                            tv5.setText(getResources().getString(R.string.radial_pressure5));

                        }
                    }catch (NumberFormatException ignored) {
                    }
                }
            }
        });

        ed2.addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Same guard as in ed1's watcher: values that other watchers write land while ed2
                // is not focused, so they are skipped here.
                if (ed2.isFocused() && !stripping)
                {
                    try {

                        if (TextUtils.isEmpty(ed2.getText().toString()))
                        {
                            //Empty ED
                            ed1.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");

                        }
                        else
                        {
                            double input_number = Double.parseDouble(ed2.getText().toString());
                            // These are the ed1 factors inverted and rescaled to ed2. For example,
                            // 500 in ed2 gives 5, 0.5, 500,000,000 and 500,000.
                            ed1.setText(ConverterActivity.format(input_number * 0.01));
                            ed3.setText(ConverterActivity.format(input_number * 0.001));
                            ed4.setText(ConverterActivity.format(input_number * 1000000));
                            ed5.setText(ConverterActivity.format(input_number * 1000));

                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            ed5.setHint("");

                            if (!anim)
                            {
                                anim=true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                                tv5.startAnimation(slide_down);
                            }

                            tv1.setText(getResources().getString(R.string.radial_pressure1));
                            tv2.setText(getResources().getString(R.string.radial_pressure2));
                            tv3.setText(getResources().getString(R.string.radial_pressure3));
                            tv4.setText(getResources().getString(R.string.radial_pressure4));
                            tv5.setText(getResources().getString(R.string.radial_pressure5));

                        }
                    }catch (NumberFormatException ignored) {
                    }
                }
            }
        });

        ed3.addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Skips programmatic writes from the other watchers and any text set while its
                // focus listener is stripping commas.
                if (ed3.isFocused() && !stripping)
                {
                    try {

                        if (TextUtils.isEmpty(ed3.getText().toString()))
                        {
                            //Empty ED
                            ed1.setText("0");
                            ed2.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");

                        }
                        else
                        {
                            double input_number = Double.parseDouble(ed3.getText().toString());
                            // For example, 3 in ed3 gives 30 for ed1, 3,000 for ed2, 3,000,000,000
                            // for ed4 and 3,000,000 for ed5.
                            ed1.setText(ConverterActivity.format(input_number * 10));
                            ed2.setText(ConverterActivity.format(input_number * 1000));
                            // 1000000000 fits in int, and multiplying it by the double input makes
                            // the product a double, so large inputs do not overflow an int here.
                            ed4.setText(ConverterActivity.format(input_number * 1000000000));
                            ed5.setText(ConverterActivity.format(input_number * 1000000));

                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            ed5.setHint("");

                            if (!anim)
                            {
                                anim=true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                                tv5.startAnimation(slide_down);
                            }

                            tv1.setText(getResources().getString(R.string.radial_pressure1));
                            tv2.setText(getResources().getString(R.string.radial_pressure2));
                            tv3.setText(getResources().getString(R.string.radial_pressure3));
                            tv4.setText(getResources().getString(R.string.radial_pressure4));
                            tv5.setText(getResources().getString(R.string.radial_pressure5));

                        }
                    }catch (NumberFormatException ignored) {
                    }
                }
            }
        });

        ed4.addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // The guard also keeps this watcher quiet while discard empties ed4, since focus
                // is then on ed1.
                if (ed4.isFocused() && !stripping)
                {
                    try {

                        if (TextUtils.isEmpty(ed4.getText().toString()))
                        {
                            //Empty ED
                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                            ed5.setText("0");

                        }
                        else
                        {
                            double input_number = Double.parseDouble(ed4.getText().toString());

                            // ConverterActivity.format keeps three fraction digits, more below 1,
                            // so small products keep four significant digits. For example, 50 in
                            // ed4 gives 0.0000005 for ed1, which displays as "0.0000005".
                            ed1.setText(ConverterActivity.format(input_number * 0.00000001));
                            ed2.setText(ConverterActivity.format(input_number * 0.000001));
                            ed3.setText(ConverterActivity.format(input_number * 0.000000001));
                            // ed5 is ed4 divided by 1,000. With 1,000,000 in ed4 this line gives
                            // 1,000, while ed1, ed2 and ed3 get 0.01, 1 and 0.001.
                            ed5.setText(ConverterActivity.format(input_number * 0.001));

                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            ed5.setHint("");

                            if (!anim)
                            {
                                anim=true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                                tv5.startAnimation(slide_down);
                            }

                            tv1.setText(getResources().getString(R.string.radial_pressure1));
                            tv2.setText(getResources().getString(R.string.radial_pressure2));
                            tv3.setText(getResources().getString(R.string.radial_pressure3));
                            tv4.setText(getResources().getString(R.string.radial_pressure4));
                            tv5.setText(getResources().getString(R.string.radial_pressure5));

                        }
                    }catch (NumberFormatException ignored) {
                    }
                }
            }
        });

        ed5.addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if (ed5.isFocused() && !stripping)
                {
                    try {

                        // As in the other watchers, an emptied field zeroes the rest, and the next
                        // digit typed replaces the zeros with real conversions.
                        if (TextUtils.isEmpty(ed5.getText().toString()))
                        {
                            //Empty ED
                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");

                        }
                        else
                        {
                            double input_number = Double.parseDouble(ed5.getText().toString());
                            // With 100,000 in ed5, these four lines give 1 for ed1, 100 for ed2,
                            // 0.1 for ed3 and 100,000,000 for ed4.
                            ed1.setText(ConverterActivity.format(input_number * 0.00001));
                            ed2.setText(ConverterActivity.format(input_number * 0.001));
                            ed3.setText(ConverterActivity.format(input_number * 0.000001));
                            ed4.setText(ConverterActivity.format(input_number * 1000));

                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            ed5.setHint("");

                            // Every watcher tests and sets the same flag, so whichever field gets
                            // the first value triggers the one slide-down.
                            if (!anim)
                            {
                                anim=true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                                tv5.startAnimation(slide_down);
                            }

                            tv1.setText(getResources().getString(R.string.radial_pressure1));
                            tv2.setText(getResources().getString(R.string.radial_pressure2));
                            tv3.setText(getResources().getString(R.string.radial_pressure3));
                            tv4.setText(getResources().getString(R.string.radial_pressure4));
                            tv5.setText(getResources().getString(R.string.radial_pressure5));

                        }
                    }catch (NumberFormatException ignored) {
                    }
                }
            }
        });
    }
    /**
     * Adds the discard item from the menu resource; returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.discard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The home item is handled the same way as the back key.
                onBackPressed();
                return true;
            case R.id.action_discard:
                // Cleared first so that the next converted value replays the label slide-down.
                anim=false;
                // requestFocus also fires ed1's focus listener if ed1 did not already have focus,
                // which strips its commas just before it is cleared.
                ed1.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                // Hides the keyboard even though ed1 now holds focus, so the reset screen shows
                // without it.
                imm.hideSoftInputFromWindow(ed1.getWindowToken(), 0);

                // fullScroll jumps to the top, then scrollTo moves to tv1's top offset within its
                // parent.
                sv.fullScroll(ScrollView.FOCUS_UP);
                sv.scrollTo(0, tv1.getTop());

                // Blanking the labels returns them to the state they had before any conversion.
                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                tv4.setText("");
                tv5.setText("");

                // ed1 is focused, so clearing it runs its watcher's empty branch and writes "0"
                // into ed2 to ed5. The next four setText calls then overwrite those zeros with
                // empty text, and their watchers skip because those fields are not focused.
                ed1.setText("");
                ed2.setText("");
                ed3.setText("");
                ed4.setText("");
                ed5.setText("");

                // The hints come back so the empty fields show their unit names again, matching
                // the state after onCreate.
                ed1.setHint(getResources().getString(R.string.radial_pressure1));
                ed2.setHint(getResources().getString(R.string.radial_pressure2));
                ed3.setHint(getResources().getString(R.string.radial_pressure3));
                ed4.setHint(getResources().getString(R.string.radial_pressure4));
                ed5.setHint(getResources().getString(R.string.radial_pressure5));
                return true;
            default:
                // Any other item falls through to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }
}
