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
 * Class {@link MeterSensitivity} allows access to all functionality of the Meter Sensitivity unit converter.
 *
 * @dependencies -AppCompatActivity, FloatingActionButton
 *               -Animation, AnimationUtils
 *               -Context, Intent
 *               -EditText, LinearLayout, ScrollView, TextView, Toolbar
 *               -ConverterActivity, Typeface
 *               -InputMethodManager, Menu, Menuitem, WindowManager, Editable, TextUtils, TextWatcher, NumberFormatException
 *               -Boolean, Double, Objects
 */

public class MeterSensitivity extends AppCompatActivity
{

    /* Defined variables of this class  */

    /* Declaration of a FloatingActionButton that will be used to open the calculator */
    FloatingActionButton actionButton;

    /* Declaration of an EditText that will be used to collect user input */
    EditText ed1;

    /* Declaration of an EditText that will be used to collect user input */
    EditText ed2;

    /* Declaration of an EditText that will be used to collect user input */
    EditText ed3;

    EditText ed10;

    EditText ed100;

    EditText ed101;

    EditText ed102;

    EditText ed103;

    EditText ed104;

    EditText ed105;

    EditText ed106;

    EditText ed107;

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

    EditText ed4;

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

    EditText ed5;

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

    EditText ed6;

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

    EditText ed7;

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

    EditText ed8;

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

    EditText ed9;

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

    /* Declaration of a LinearLayout that will be used to hold the main CardView */
    LinearLayout ll1;

    LinearLayout ll10;

    LinearLayout ll100;

    LinearLayout ll101;

    LinearLayout ll102;

    LinearLayout ll103;

    LinearLayout ll104;

    LinearLayout ll105;

    LinearLayout ll106;

    LinearLayout ll107;

    LinearLayout ll11;

    LinearLayout ll12;

    LinearLayout ll13;

    LinearLayout ll14;

    LinearLayout ll15;

    LinearLayout ll16;

    LinearLayout ll17;

    LinearLayout ll18;

    LinearLayout ll19;

    /* Declaration of a LinearLayout that will be used to hold the main CardView */
    LinearLayout ll2;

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

    /* Declaration of a LinearLayout that will be used to hold the main CardView */
    LinearLayout ll3;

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

    LinearLayout ll4;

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

    LinearLayout ll5;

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

    LinearLayout ll6;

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

    LinearLayout ll7;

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

    LinearLayout ll8;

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

    LinearLayout ll9;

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

    /* Declaration of an Animation that will be applied to the output card */
    Animation slide_down;

    /* Declaration of a ScrollView that holds all views */
    ScrollView sv;

    /* Declaration of a TextView that is the main CardView output */
    TextView tv1;

    TextView tv10;

    TextView tv100;

    TextView tv101;

    TextView tv102;

    TextView tv103;

    TextView tv104;

    TextView tv105;

    TextView tv106;

    TextView tv107;

    TextView tv11;

    TextView tv12;

    TextView tv13;

    TextView tv14;

    TextView tv15;

    TextView tv16;

    TextView tv17;

    TextView tv18;

    TextView tv19;

    /* Declaration of a TextView that is the main CardView output */
    TextView tv2;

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

    /* Declaration of a TextView that is the main CardView output */
    TextView tv3;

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

    TextView tv4;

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

    TextView tv5;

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

    TextView tv6;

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

    TextView tv7;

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

    TextView tv8;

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

    TextView tv9;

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

    /* Declaration of a Boolean that will be used to determine if an animation has been shown while in the activity */
    Boolean anim = false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;

    /**
     * overridden version of onCreate
     * <p>
     * Defines the front end view that the user can interact with
     *
     * @param savedInstanceState - an object of type Bundle to hold the necessary information
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        /* Override the given onCreate method */
        super.onCreate(savedInstanceState);

        /* Sets the current view to the already defined .xml file for this activity */
        setContentView(R.layout.n_003);

        /* Loads a banner ad for the user to view */
        AdView adView = findViewById(R.id.adView);
        // The ad request is built with default options. The banner loads independently of the
        // converter fields.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        /* Initializes new Animation objects that will be applied to each CardView */
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.card_animation);

        /* Defines the relevant LinearLayout for each CardView */
        ll1 = findViewById(R.id.ll1);
        // ll1 to ll3 share one Animation instance, so all three cards start and run the same
        // animation together.
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);

        /* Runs each animation on each CardView */
        ll1.startAnimation(animation);
        // The animation starts as soon as each card is found, before the rest of the views are set
        // up.
        ll2.startAnimation(animation);
        ll3.startAnimation(animation);

        /* Defines the Toolbar for this activity */
        Toolbar toolbar = findViewById(R.id.toolBar);

        /* Sets the support/Action Bar for the new activity */
        setSupportActionBar(toolbar);

        /* Adds in the 'back' button to the Toolbar */
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        /* Gives the new button functionality */
        getSupportActionBar().setHomeButtonEnabled(true);

        /* Displays the title of the Action/Support Bar for user readability/convenience */
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        /*
         * Sets an OnClickListener getting activated when the user uses the 'back' button on the Toolbar
         * */
        toolbar.setNavigationOnClickListener(view ->
                                             {
                                                 /* Sets the Window functionality of the new activity */
                                                 getWindow().setSoftInputMode(WindowManager.LayoutParams
                                                                                      .SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                                                 /* Finishes and closes the current activity */
                                                 finish();
                                             });

        /* Defines the FAB */
        actionButton = findViewById(R.id.action_button);

        /* Defines the ScrollView that holds all CardViews */
        sv = findViewById(R.id.scroll);

        /*
         * If statement that will determine if the user can still scroll down,
         * If he/she cannot the FAB will be hidden
         * */
        sv.getViewTreeObserver().addOnScrollChangedListener(() ->
                                                            {
                                                                // This listener runs on every scroll change.
                                                                // canScrollVertically(1) is false once the view is
                                                                // at the bottom, so the FAB hides there, and
                                                                // canScrollVertically(-1) is false at the top, so it
                                                                // shows again there. When the content is too short
                                                                // to scroll, both tests are true on each call and
                                                                // the FAB ends up shown, because the show branch
                                                                // runs last.
                                                                if (!sv.canScrollVertically(1))
                                                                {
                                                                    /* Animates the disappearing FAB */
                                                                           Animation fadeOut = AnimationUtils.loadAnimation(getApplicationContext(),
                                                                                                   R.anim.fab_fade_out);
                                                                        /* Starts the animation immediately */
                                                                           actionButton.startAnimation(fadeOut);
                                                                        /* Hides the FAB */
                                                                           actionButton.hide();
                                                                }

                                                                  /*
                                                                    Determines if the user can still scroll up,
                                                                    If he/she cannot the FAB will be shown
                                                                  */
                                                                if (!sv.canScrollVertically(-1))
                                                                {
                                                                           /* Animates the appearing FAB */
                                                                           Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(),
                                                                                                   R.anim.fab_fade_in);
                                                                        /* Starts the animation immediately */
                                                                           actionButton.startAnimation(fadeIn);
                                                                        /* Shows the FAB */
                                                                           actionButton.show();
                                                                }
                                                            });

        /* Sets the OnClickListener of the FAB */
        actionButton.setOnClickListener(view ->
                                        {
                                            /* Defines an Intent that will be used to start the new activity */
                                            Intent intent = new Intent(MeterSensitivity.this, CalculatorAcc.class);
                                            /* Starts the new activity */
                                            startActivity(intent);
                                        });

        /* Defines a typeface/font that will be applied to all text output */
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");

        /* Defines another typeface/font that will be applied to the input fields */
        Typeface inputTypeface = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");

        /* Defines every TextView that will be used to show output */
        tv1 = findViewById(R.id.tv1);
        // tv1 to tv3 are the only output views that are looked up and used in this activity.
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);

        /* Applies the pre-defined typeface to all text output */
        tv1.setTypeface(myCustomFont);
        tv2.setTypeface(myCustomFont);
        tv3.setTypeface(myCustomFont);

        /* Defines every EditText that will be used for user inputs */
        ed1 = findViewById(R.id.ed1);
        // ed1 to ed3 are the only input fields that are looked up, and each of them gets a focus
        // listener and a text watcher below.
        ed2 = findViewById(R.id.ed2);
        ed3 = findViewById(R.id.ed3);

        /* Applies a pre-made typeface to all EditTexts */
        ed1.setTypeface(inputTypeface);
        ed2.setTypeface(inputTypeface);
        ed3.setTypeface(inputTypeface);

        /* Applies hints which will be seen by the user when entering data */
        ed1.setHint(getResources().getString(R.string.meter_sens1));
        // The same string resources used for these hints are also used for the output labels tv1
        // to tv3 and for restoring the hints on discard. Renaming one of them affects all three
        // places.
        ed2.setHint(getResources().getString(R.string.meter_sens2));
        ed3.setHint(getResources().getString(R.string.meter_sens3));
        // Each field keeps this hint colour even after its hint text is blanked during a
        // conversion.
        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));

        /*
         * onFocusChangeListener that will be activated when the user clicks on ed1 or completes input from
         * ed1
         */
        ed1.setOnFocusChangeListener((view, hasFocus) ->
        {

        /* If ed1 is focused and not empty */
            if (hasFocus && !TextUtils.isEmpty(ed1.getText().toString()))
            {

                /* Defines a new String 's' that will hold user-input data */
                String s = ed1.getText().toString();
                /* DEActivates any formatting for 's' */
                s = s.replace(",", "");
                /* Sets the DEformatted data as the new value of ed1 */
                stripping = true;
                ed1.setText(s);
                stripping = false;

            }

        });

        /*
         * onFocusChangeListener that will be activated when the user clicks on ed2 or completes input from
         * ed2
         */
        ed2.setOnFocusChangeListener((view, hasFocus) ->
        {

            /* If ed2 is focused and not empty */
            if (hasFocus && !TextUtils.isEmpty(ed2.getText().toString()))
            {

                /* Defines a new String 's' that will hold user-input data */
                String s = ed2.getText().toString();
                /* DEActivates any formatting for 's' */
                s = s.replace(",", "");
                /* Sets the DEformatted data as the new value of ed2 */
                stripping = true;
                ed2.setText(s);
                stripping = false;

            }

        });

        /*
         * onFocusChangeListener that will be activated when the user clicks on ed3 or completes input from
         * ed3
         */
        ed3.setOnFocusChangeListener((view, hasFocus) ->
        {

            /* If ed3 is focused and not empty */
            if (hasFocus && !TextUtils.isEmpty(ed3.getText().toString()))
            {

                /* Defines a new String 's' that will hold user-input data */
                String s = ed3.getText().toString();
                /* DEActivates any formatting for 's' */
                s = s.replace(",", "");
                /* Sets the DEformatted data as the new value of ed3 */
                stripping = true;
                ed3.setText(s);
                stripping = false;

            }

        });

        /* Defines a new Animation 'slide_down' for later use */
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(),
                                                R.anim.slide_down);

        /* Defines the functions that will be activated whenever the text of the EditText ed1 changes */
        ed1.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

                /* Leave this method empty */

            }

            // This fires for every change to ed1's text, including changes made by setText from
            // the other watchers and the focus listeners. The isFocused check below is what keeps
            // a programmatic write into an unfocused field from starting a conversion of its own.
            // Without it, each field would rewrite the others and the updates would keep feeding
            // back into each other.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

                /* Applying functions of the onTextChanged method only when the field is focused */
                if (ed1.isFocused() && !stripping)
                {

                    // Partial input such as "." or "-" makes parseDouble throw
                    // NumberFormatException. The catch below then leaves ed2 and ed3 showing their
                    // previous values until the text becomes parseable again.
                    try
                    {

                        // An empty field sets the other two fields to "0" instead of parsing,
                        // because Double.parseDouble throws on an empty string. The hints, the
                        // output labels and the anim flag are left unchanged in this case.
                        if (TextUtils.isEmpty(ed1.getText().toString()))
                        {

                            /* If empty, setting other units to 0 */
                            ed2.setText("0");
                            // While ed1 is empty, the other fields show "0" instead of being
                            // cleared. The discard action clears them explicitly.
                            ed3.setText("0");

                        }
                        else
                        {

                            /* Defining a Double that will hold the user input from ed1 */
                            double input = Double.parseDouble(ed1.getText().toString());

                            /* Applying necessary conversions then setting data */
                            ed2.setText(ConverterActivity.format(input * 1e-6));
                            // ed1 is scaled by 1e-6 for ed2 and 1e-3 for ed3, so ed2 always equals
                            // ed3 times 1e-3. For example, 5000 in ed1 gives 0.005 in ed2 and 5 in
                            // ed3. ConverterActivity.format keeps more fraction digits below 1,
                            // so 500 in ed1 shows as "0.0005" in ed2, the exact value.
                            ed3.setText(ConverterActivity.format(input * 1e-3));

                            /* Removing hints from all fields for formatting purposes */
                            ed1.setHint("");
                            // The same three hints are cleared whichever field is typed in.
                            ed2.setHint("");
                            ed3.setHint("");

                            /* Animating the output card */
                            if (!anim)
                            {

                                /* If hasn't been shown yet */
                                anim = true;
                                /* Applies animation to output card */
                                tv1.startAnimation(slide_down);
                                // The slide_down animation plays only on the first successful
                                // conversion after the activity opens or after a discard. The anim
                                // flag is set before the animations start, so later keystrokes do
                                // not replay them.
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                            }

                            /* Set output TextView qual to the given verbal expressions */
                            tv1.setText(getResources().getString(R.string.meter_sens1));
                            // The output labels are rewritten on every successful conversion, not
                            // just the first. This brings them back after the discard action has
                            // cleared them to empty strings.
                            tv2.setText(getResources().getString(R.string.meter_sens2));
                            tv3.setText(getResources().getString(R.string.meter_sens3));

                        }

                    }
                    catch (NumberFormatException e)
                    {

            /* If a NumberFormatException is thrown, leave the code block */

                    }

                }

            }

            @Override
            public void afterTextChanged(Editable editable)
            {

                /* Leave this method empty */

            }

        });

        // The ed2 watcher mirrors the ed1 watcher and uses the inverse factors. ed2 is scaled by
        // 1e6 for ed1 and 1e3 for ed3. For example, 0.002 in ed2 gives 2000 in ed1, which shows as
        // "2,000", and 2 in ed3.
        ed2.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

                /* Leave this method empty */

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

                /* Applying functions of the onTextChanged method only when the field is focused */
                if (ed2.isFocused() && !stripping)
                {

                    // As with ed1, unparseable partial input is ignored and the other fields keep
                    // their last values.
                    try
                    {

                        if (TextUtils.isEmpty(ed2.getText().toString()))
                        {

                            /* If empty, setting other units to 0 */
                            ed1.setText("0");
                            // While ed2 is empty, ed1 and ed3 show "0".
                            ed3.setText("0");

                        }
                        else
                        {

                            /* Defining a Double that will hold the user input from ed2 */
                            double input = Double.parseDouble(ed2.getText().toString());

                            /* Applying necessary conversions then setting data */
                            ed1.setText(ConverterActivity.format(input * 1e6));
                            // The 1e3 factor agrees with ed1's factors, since 1e-3 / 1e-6 = 1e3.
                            // Changing one factor means changing its counterparts in all three
                            // watchers so that the fields stay consistent with each other.
                            ed3.setText(ConverterActivity.format(input * 1e3));

                            /* Removing hints from all fields for formatting purposes */
                            ed1.setHint("");
                            // All three hints are blanked on each successful conversion. They come
                            // back only when the discard action runs.
                            ed2.setHint("");
                            ed3.setHint("");

                            /* Animating the output card */
                            if (!anim)
                            {

                                /* If hasn't been shown yet */
                                anim = true;
                                /* Applies animation to output card */
                                tv1.startAnimation(slide_down);
                                // These are the same slide_down instance and anim flag used by the
                                // ed1 watcher, so whichever field converts first triggers the one
                                // shared animation.
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                            }

                            /* Set output TextView qual to the given verbal expressions */
                            tv1.setText(getResources().getString(R.string.meter_sens1));
                            tv2.setText(getResources().getString(R.string.meter_sens2));
                            tv3.setText(getResources().getString(R.string.meter_sens3));

                        }

                    }
                    catch (NumberFormatException e)
                    {

            /* If a NumberFormatException is thrown, leave the code block */

                    }

                }

            }

            @Override
            public void afterTextChanged(Editable editable)
            {

                /* Leave this method empty */

            }

        });

        // The ed3 watcher scales ed3 by 1e3 for ed1 and 1e-3 for ed2. For example, 4 in ed3 gives
        // 4,000 in ed1 and 0.004 in ed2.
        ed3.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

                /* Leave this method empty */

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

                /* Applying functions of the onTextChanged method only when the field is focused */
                if (ed3.isFocused() && !stripping)
                {

                    // Only the focused field is parsed here, so an error in one field never
                    // changes the text of that field itself.
                    try
                    {

                        if (TextUtils.isEmpty(ed3.getText().toString()))
                        {

                            /* If empty, setting other units to 0 */
                            ed1.setText("0");
                            // Like the other watchers, emptying ed3 puts "0" into ed1 and ed2 and
                            // leaves tv1 to tv3 unchanged.
                            ed2.setText("0");

                        }
                        else
                        {

                            /* Defining a Double that will hold the user input from ed3 */
                            double input = Double.parseDouble(ed3.getText().toString());

                            /* Applying necessary conversions then setting data */
                            ed1.setText(ConverterActivity.format(input * 1e3));
                            // Small results keep four significant digits, so 0.0004 in ed3
                            // shows as "0.0000004" in ed2.
                            ed2.setText(ConverterActivity.format(input * 1e-3));

                            /* Removing hints from all fields for formatting purposes */
                            ed1.setHint("");
                            // A successful conversion in any field blanks all three hints,
                            // including the hint of the field being typed in.
                            ed2.setHint("");
                            ed3.setHint("");

                            /* Animating the output card */
                            if (!anim)
                            {

                                /* If hasn't been shown yet */
                                anim = true;
                                /* Applies animation to output card */
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                            }

                            /* Set output TextView qual to the given verbal expressions */
                            tv1.setText(getResources().getString(R.string.meter_sens1));
                            // The labels set here match the hint strings given to ed1 to ed3 in
                            // onCreate.
                            tv2.setText(getResources().getString(R.string.meter_sens2));
                            tv3.setText(getResources().getString(R.string.meter_sens3));

                        }

                    }
                    catch (NumberFormatException e)
                    {

                        /* If a NumberFormatException is thrown, leave the code block */

                    }

                }

            }

            @Override
            public void afterTextChanged(Editable editable)
            {

                /* Leave this method empty */

            }

        });

    }

    /**
     * overridden version of onCreateOptionsMenu
     * <p>
     * Inflates the given menu resource file (so its actually 'alive' and has functionality)
     *
     * @param menu - a Menu object
     * @return true
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {

        /* Inflates the discard menu to show some more options for the user */
        getMenuInflater().inflate(R.menu.discard, menu);
        // Returning true makes the inflated discard menu visible in the toolbar.
        return true;

    }

    /**
     * overridden version of onOptionsItemSelected
     * <p>
     * Defines the available options of the action bar (ex. go back home, reset field)
     *
     * @param item - a MenuItem object
     * @return true if the item was handled here, otherwise the result of the superclass
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        /* Gets the ID of the selected item */
        int id = item.getItemId();

        /* Switch statement to determine which item the user chose */
        switch (id)
        {

            /* If the user selected the X option */
            case R.id.action_discard:

                /* Sets the anim boolean to false */
                anim = false;

                /* Requests focus for ed1 */
                ed1.requestFocus();

                /* Defines an InputMethodManager to hide the keyboard */
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                /* Hides the keyboard */
                imm.hideSoftInputFromWindow(ed1.getWindowToken(), 0);

                /* Fully scrolls up within the ScrollView */
                sv.fullScroll(ScrollView.FOCUS_UP);

                /* Scrolls to the top cardview for formatting purposes */
                sv.scrollTo(0, tv1.getTop());

                /* Sets all output TextViews to an empty string */
                tv1.setText("");
                // The output labels are cleared here. They reappear only when one of the watchers
                // completes its next successful conversion.
                tv2.setText("");
                tv3.setText("");

                /* Sets all EditText fields to an emtpy String */
                ed1.setText("");
                // The order of these steps matters. ed1 has just requested focus, so clearing it
                // runs ed1's watcher, which sets ed2 and ed3 to "0" through its empty-field
                // branch. Clearing ed2 and ed3 afterwards overwrites those zeros with empty text,
                // and since those fields are not focused, their watchers do nothing. If ed1 were
                // cleared last, ed2 and ed3 would be left showing "0".
                ed2.setText("");
                ed3.setText("");

                /* Re-hints the user for field information (ex. which fields to fill out) */
                ed1.setHint(getResources().getString(R.string.meter_sens1));
                // The hints are restored after the text is cleared. The empty-field branch of
                // ed1's watcher never touches hints, so nothing overwrites them again here.
                ed2.setHint(getResources().getString(R.string.meter_sens2));
                ed3.setHint(getResources().getString(R.string.meter_sens3));

                // Returning true marks the discard item as handled so that it is not passed on to
                // the superclass.
                return true;

            /* If the user selected the back arrow option */
            case android.R.id.home:

                /* Return to the previous activity */
                onBackPressed();

                // Returning true keeps the home item from also reaching the superclass handling
                // after onBackPressed has run.
                return true;

            default:

        }

        // Only items other than discard and home reach this line, because both of those cases
        // return early.
        return super.onOptionsItemSelected(item);

    }

}
