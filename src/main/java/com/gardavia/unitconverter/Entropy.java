/*
 * Keeps four number fields, ed1 to ed4, in step: typing into any one of them recomputes the other
 * three. The rules are that ed1 and ed3 always hold the same value, ed2 is ed1 divided by 1.8, and
 * ed4 is ed1 times 1000. Each field's text watcher acts only while its own field has focus and
 * stripping is false. Because of that, the setText calls it makes on the other, unfocused fields
 * start no further watchers and no update loops back. Focus listeners remove grouping commas
 * before a field is edited, the first successful conversion slides the labels in once, and the
 * discard menu item resets labels, text, hints and that flag.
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

/**
 * Activity for the four-field conversion screen. Its state lives in the view fields and the two
 * Boolean flags below, and onCreate must run before any listener or menu handler touches them.
 */
public class  Entropy extends AppCompatActivity
{
    /**
     * Rows ll1 to ll4 get the card animation once in onCreate. Labels tv1 to tv4 pair with ed1 to
     * ed4 by number and stay empty until the first conversion, and again after discard.
     */
    LinearLayout ll1,ll2,ll3,ll4;
    TextView tv1,tv2,tv3,tv4;
    EditText ed1,ed2,ed3,ed4;
    Animation slide_down;
    ScrollView sv;
    FloatingActionButton actionButton;
    /**
     * Set when the labels' slide-down is started, so later conversions only reset their text. The
     * discard item sets it back to false so the next conversion animates again.
     */
    Boolean anim = false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;

    EditText ed5, ed6, ed7, ed8, ed9, ed10, ed11, ed12, ed13, ed14, ed15, ed16, ed17, ed18, ed19, ed20, ed21, ed22,
             ed23, ed24, ed25, ed26, ed27, ed28, ed29, ed30, ed31, ed32, ed33, ed34, ed35, ed36, ed37, ed38, ed39,
             ed40, ed41, ed42, ed43, ed44, ed45, ed46, ed47, ed48, ed49, ed50, ed51, ed52, ed53, ed54, ed55, ed56,
             ed57, ed58, ed59, ed60, ed61, ed62, ed63, ed64, ed65, ed66, ed67, ed68, ed69, ed70, ed71, ed72, ed73,
             ed74, ed75, ed76, ed77, ed78, ed79, ed80, ed81, ed82, ed83, ed84, ed85, ed86, ed87, ed88, ed89, ed90,
             ed91, ed92, ed93, ed94, ed95, ed96, ed97, ed98, ed99, ed100, ed101, ed102, ed103, ed104, ed105, ed106, ed107;

    LinearLayout ll5, ll6, ll7, ll8, ll9, ll10, ll11, ll12, ll13, ll14, ll15, ll16, ll17, ll18, ll19, ll20, ll21,
                 ll22, ll23, ll24, ll25, ll26, ll27, ll28, ll29, ll30, ll31, ll32, ll33, ll34, ll35, ll36, ll37, ll38,
                 ll39, ll40, ll41, ll42, ll43, ll44, ll45, ll46, ll47, ll48, ll49, ll50, ll51, ll52, ll53, ll54, ll55,
                 ll56, ll57, ll58, ll59, ll60, ll61, ll62, ll63, ll64, ll65, ll66, ll67, ll68, ll69, ll70, ll71, ll72,
                 ll73, ll74, ll75, ll76, ll77, ll78, ll79, ll80, ll81, ll82, ll83, ll84, ll85, ll86, ll87, ll88, ll89,
                 ll90, ll91, ll92, ll93, ll94, ll95, ll96, ll97, ll98, ll99, ll100, ll101, ll102, ll103, ll104, ll105, ll106, ll107;

    TextView tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12, tv13, tv14, tv15, tv16, tv17, tv18, tv19, tv20, tv21, tv22,
             tv23, tv24, tv25, tv26, tv27, tv28, tv29, tv30, tv31, tv32, tv33, tv34, tv35, tv36, tv37, tv38, tv39,
             tv40, tv41, tv42, tv43, tv44, tv45, tv46, tv47, tv48, tv49, tv50, tv51, tv52, tv53, tv54, tv55, tv56,
             tv57, tv58, tv59, tv60, tv61, tv62, tv63, tv64, tv65, tv66, tv67, tv68, tv69, tv70, tv71, tv72, tv73,
             tv74, tv75, tv76, tv77, tv78, tv79, tv80, tv81, tv82, tv83, tv84, tv85, tv86, tv87, tv88, tv89, tv90,
             tv91, tv92, tv93, tv94, tv95, tv96, tv97, tv98, tv99, tv100, tv101, tv102, tv103, tv104, tv105, tv106, tv107;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups return null and
        // the later calls on them fail.
        setContentView(R.layout.n_004);
        AdView adView = findViewById(R.id.adView);
        // Requests an ad with a default request and no listener, so a failed load has no effect on
        // the converter.
        adView.loadAd(new AdRequest.Builder().build());
        
        // One Animation instance is started on all four rows, so they animate together.
        Animation MyAnimation = AnimationUtils.loadAnimation(this, R.anim.card_animation);

        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll4 = findViewById(R.id.ll4);

        ll1.startAnimation(MyAnimation);
        ll2.startAnimation(MyAnimation);
        ll3.startAnimation(MyAnimation);
        ll4.startAnimation(MyAnimation);

        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        (Objects.requireNonNull(getSupportActionBar())).setDisplayHomeAsUpEnabled(true);
        // getSupportActionBar returns the toolbar set just above, which the requireNonNull call
        // has already checked.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Sets the window's soft input mode to keep the keyboard hidden and then finishes at once.
        // The home item in onOptionsItemSelected goes back through onBackPressed instead.
        toolbar.setNavigationOnClickListener(v -> 
        {
          getWindow().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
          finish();
        });

        actionButton = findViewById(R.id.action_button);

        sv = findViewById(R.id.scroll);
        // Runs on every scroll change of sv. At the bottom edge the button fades out and hides,
        // and at the top edge it fades in and shows. Between the edges neither branch runs, so the
        // button keeps its last state. If the content is too short to scroll, both branches run in
        // one call and the button ends up shown.
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> 
        {
          if (!sv.canScrollVertically(1))
          {
            Animation MyAnimation1 = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fab_fade_out);
            actionButton.startAnimation(MyAnimation1);
            actionButton.hide();
          }

          if (!sv.canScrollVertically(-1))
          {
            Animation MyAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fab_fade_in);
            actionButton.startAnimation(MyAnimation2);
            actionButton.show();
          }
        });

        // Opens CalculatorAcc on top of this screen. This activity is not finished here, so the
        // back stack returns to it.
        actionButton.setOnClickListener(v -> startActivity(new Intent(Entropy.this, CalculatorAcc.class)));  

        // Labels and inputs use the same font asset, loaded into two separate Typeface objects.
        Typeface labelTypeface = Typeface.createFromAsset(getAssets(),"fonts/regular.ttf");
        Typeface inputTypeface = Typeface.createFromAsset(getAssets(),"fonts/regular.ttf");

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);

        tv1.setTypeface(labelTypeface);
        tv2.setTypeface(labelTypeface);
        tv3.setTypeface(labelTypeface);
        tv4.setTypeface(labelTypeface);

        ed1 = findViewById(R.id.ed1);
        ed2 = findViewById(R.id.ed2);
        ed3 = findViewById(R.id.ed3);
        ed4 = findViewById(R.id.ed4);

        ed1.setTypeface(inputTypeface);
        ed2.setTypeface(inputTypeface);
        ed3.setTypeface(inputTypeface);
        ed4.setTypeface(inputTypeface);

        // The entropy1 to entropy4 strings show as hints until the first successful conversion
        // blanks them. The same strings then move into tv1 to tv4.
        ed1.setHint(getResources().getString(R.string.entropy1));
        ed2.setHint(getResources().getString(R.string.entropy2));
        ed3.setHint(getResources().getString(R.string.entropy3));
        ed4.setHint(getResources().getString(R.string.entropy4));

        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed4.setHintTextColor(getResources().getColor(R.color.secondary_text));

        ed1.setOnFocusChangeListener((v, hasFocus) ->
        {
                if (hasFocus)
                {
                    // Converted values are written with grouping separators, which
                    // Double.parseDouble rejects, so the commas are stripped when the user enters
                    // the field to edit it. The field already holds focus here, so stripping is
                    // set while this setText runs, and its own watcher leaves the other three
                    // fields as they are.
                    if (!TextUtils.isEmpty(ed1.getText().toString()))
                    {
                        stripping = true;
                        ed1.setText(ed1.getText().toString().replace(",", "")) ;
                        stripping = false;
                    }
                }
        });

        // Same comma removal as for ed1: for example, a shown 1,111.111 becomes 1111.111, which
        // parseDouble accepts on the next edit.
        ed2.setOnFocusChangeListener((v, hasFocus) ->
        {
                if (hasFocus)
                {
                    // An empty field needs nothing removed, so setText is skipped and stripping is
                    // never raised.
                    if (!TextUtils.isEmpty(ed2.getText().toString()))
                    {
                        stripping = true;
                        ed2.setText(ed2.getText().toString().replace(",", ""));
                        // setText runs the watcher synchronously, so resetting right after it
                        // means stripping is never left true while the user types.
                        stripping = false;
                    }
                }
        });

        ed3.setOnFocusChangeListener((v, hasFocus) ->
        {
                if (hasFocus)
                {
                    if (!TextUtils.isEmpty(ed3.getText().toString()))
                    {
                        stripping = true;
                        ed3.setText(ed3.getText().toString().replace(",", ""));
                        stripping = false;
                    }
                }
        });

        ed4.setOnFocusChangeListener((v, hasFocus) -> 
        {
                if (hasFocus)
                {
                    // ed4 gets the largest values, so it is the field where commas most often
                    // appear: 2,000 becomes 2000 here.
                    if (!TextUtils.isEmpty(ed4.getText().toString()))
                    {
                        stripping = true;
                        ed4.setText(ed4.getText().toString().replace(",", ""));
                        stripping = false;
                    }
                }
        });

        // Loaded once and shared by all four labels in every watcher, so the labels slide
        // together.
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_down);

        ed1.addTextChangedListener(new TextWatcher() 
        {
            public void afterTextChanged(Editable s) {}

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            // Called on every change to ed1, including setText from the other watchers. The
            // isFocused test admits only changes made while ed1 has focus: the user's typing, plus
            // the discard item's clearing of ed1.
            public void onTextChanged(CharSequence s, int start, int before, int count) 
            {
                if (ed1.isFocused() && !stripping)
                { 
                   try
                   {
                    // Clearing ed1 writes 0 into the other three rather than leaving them empty.
                    // Hints and labels are left as they were.
                    if (TextUtils.isEmpty(ed1.getText().toString()))
                    {

                        ed2.setText("0");
                        ed3.setText("0");
                        ed4.setText("0");

                    } else 
                    {                          

                        // Text that parseDouble rejects, such as a lone - or a lone dot, throws
                        // here before any field is written. The catch below then leaves ed2 to ed4
                        // showing the last good result.
                        double op1 = Double.parseDouble(ed1.getText().toString());
                        
                        // ConverterActivity.format groups thousands with commas and keeps three
                        // fraction digits (more below 1). With op1 = 2, ed2 shows 1.111, ed3
                        // shows 2 and ed4 shows 2,000.
                        ed2.setText(ConverterActivity.format(op1/1.8));

                        ed3.setText(ConverterActivity.format(1.0*op1));

                        // ed4 is always 1000 times ed3, and the ed4 watcher uses 0.001 to go back
                        // to ed3.
                        ed4.setText(ConverterActivity.format(op1*1000.0));

                        // Hints are blanked on every successful conversion, and only the discard
                        // item puts them back.
                        ed1.setHint("");
                        ed2.setHint("");
                        ed3.setHint("");
                        ed4.setHint("");

                        // Runs the slide-down only on the first conversion since start or since
                        // the last discard.
                        if(anim == false)
                        {
                            anim = true;
                            tv1.startAnimation(slide_down);
                            tv2.startAnimation(slide_down);
                            tv3.startAnimation(slide_down);
                            tv4.startAnimation(slide_down);
                        }

                        // Label text is written on every conversion, which is harmless after the
                        // first and refills the labels after a discard.
                        tv1.setText(getResources().getString(R.string.entropy1));
                        tv2.setText(getResources().getString(R.string.entropy2));
                        tv3.setText(getResources().getString(R.string.entropy3));
                        tv4.setText(getResources().getString(R.string.entropy4));

                    }

                   } catch (NumberFormatException ignored) {}
                }
            }
        
         });

         ed2.addTextChangedListener(new TextWatcher() 
         {
            public void afterTextChanged(Editable s) {}

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) 
            {
                // Same gating as the ed1 watcher, with ed2 as the source and ed1, ed3 and ed4 as
                // the targets.
                if (ed2.isFocused() && !stripping)
                { 
                   try
                   {

                    // As in the other watchers, an empty source sets the other three fields to 0
                    // and leaves hints and labels alone.
                    if (TextUtils.isEmpty(ed2.getText().toString()))
                    {

                        ed1.setText("0");
                        ed3.setText("0");
                        ed4.setText("0");


                    } else 
                    {                          

                        // With op1 = 5, ed1 and ed3 show 9 and ed4 shows 9,000. This is the
                        // inverse of the ed1 watcher, where 9 gives 5 in ed2.
                        double op1 = Double.parseDouble(ed2.getText().toString());
                        
                        // These factors are the reciprocals of the ones in the ed1 and ed3 watchers:
                        // a degree Fahrenheit is 5/9 of a kelvin, so they multiply by 1.8.
                        ed1.setText(ConverterActivity.format(1.8*op1));

                        ed3.setText(ConverterActivity.format(1.8*op1));

                        // 1800 is 1.8 times 1000, so ed4 stays 1000 times ed1: 5 × 1800 = 9000 = 9
                        // × 1000.
                        ed4.setText(ConverterActivity.format(op1*1800.0));

                        ed1.setHint("");
                        ed2.setHint("");
                        ed3.setHint("");
                        ed4.setHint("");

                        if(anim == false)
                        {
                            anim = true;
                            tv1.startAnimation(slide_down);
                            tv2.startAnimation(slide_down);
                            tv3.startAnimation(slide_down);
                            tv4.startAnimation(slide_down);
                        }

                        tv1.setText(getResources().getString(R.string.entropy1));
                        tv2.setText(getResources().getString(R.string.entropy2));
                        tv3.setText(getResources().getString(R.string.entropy3));
                        tv4.setText(getResources().getString(R.string.entropy4));

                    }

                   } catch (NumberFormatException ignored) {}
                }
            }
        
         });

         ed3.addTextChangedListener(new TextWatcher() 
         {
            public void afterTextChanged(Editable s) {}

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) 
            {
                // Same gating as the other watchers. Text that parseDouble rejects leaves ed1, ed2
                // and ed4 unchanged.
                if (ed3.isFocused() && !stripping)
                { 
                   try
                   {

                    if (TextUtils.isEmpty(ed3.getText().toString()))
                    {

                        ed1.setText("0");
                        ed2.setText("0");
                        ed4.setText("0");


                    } else 
                    {                          

                        // Uses the ed1 watcher's factors because ed1 and ed3 always hold the same
                        // value. With op1 = 9, ed1 shows 9, ed2 shows 5 and ed4 shows 9,000.
                        double op1 = Double.parseDouble(ed3.getText().toString());
                        
                        ed1.setText(ConverterActivity.format(1.0*op1));

                        ed2.setText(ConverterActivity.format(op1/1.8));

                        ed4.setText(ConverterActivity.format(op1*1000.0));

                        ed1.setHint("");
                        ed2.setHint("");
                        ed3.setHint("");
                        ed4.setHint("");

                        if(anim == false)
                        {
                            anim = true;
                            tv1.startAnimation(slide_down);
                            tv2.startAnimation(slide_down);
                            tv3.startAnimation(slide_down);
                            tv4.startAnimation(slide_down);
                        }

                        tv1.setText(getResources().getString(R.string.entropy1));
                        tv2.setText(getResources().getString(R.string.entropy2));
                        tv3.setText(getResources().getString(R.string.entropy3));
                        tv4.setText(getResources().getString(R.string.entropy4));

                    }

                   } catch (NumberFormatException ignored) {}
                }
            }
        
         });

         ed4.addTextChangedListener(new TextWatcher() 
         {
            public void afterTextChanged(Editable s) {}

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) 
            {
                // Same gating as the other watchers. ed4 is typed without commas, because its
                // focus listener removed them first.
                if (ed4.isFocused() && !stripping)
                { 
                   try
                   {

                    if (TextUtils.isEmpty(ed4.getText().toString()))
                    {

                        ed1.setText("0");
                        ed2.setText("0");
                        ed3.setText("0");


                    } else 
                    {                          

                        // With op1 = 3600, ed1 and ed3 show 3.6 and ed2 shows 2, matching the ed1
                        // watcher, where 3.6 gives 3,600 in ed4.
                        double op1 = Double.parseDouble(ed4.getText().toString());
                        
                        // 0.001 is 1 × 0.001 and /1800 is /1.8 × 0.001,
                        // keeping this direction consistent with the ed3 watcher.
                        ed1.setText(ConverterActivity.format(0.001*op1));

                        ed2.setText(ConverterActivity.format(op1/1800.0));

                        ed3.setText(ConverterActivity.format(op1*0.001));

                        ed1.setHint("");
                        ed2.setHint("");
                        ed3.setHint("");
                        ed4.setHint("");

                        if(anim == false)
                        {
                            anim = true;
                            tv1.startAnimation(slide_down);
                            tv2.startAnimation(slide_down);
                            tv3.startAnimation(slide_down);
                            tv4.startAnimation(slide_down);
                        }

                        tv1.setText(getResources().getString(R.string.entropy1));
                        tv2.setText(getResources().getString(R.string.entropy2));
                        tv3.setText(getResources().getString(R.string.entropy3));
                        tv4.setText(getResources().getString(R.string.entropy4));

                    }

                   } catch (NumberFormatException ignored) {}
                }
            }
        
         });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {    
        // Adds the discard item to the toolbar. Returning true makes the menu show.
        getMenuInflater().inflate(R.menu.discard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
        // Handle  item clicks here.
        switch (item.getItemId()) 
        { 
          case android.R.id.home: 
            {
               // Returning true marks the item as handled so the superclass does not process it
               // too.
               onBackPressed();
               return true;
            }

          case R.id.action_discard: 
            {
                
                // Reset first so the next successful conversion plays the label slide-down again.
                anim = false;
                // Taking focus here also runs the focus listener of ed1, which only strips the
                // commas from ed1 before the fields are cleared below.
                ed1.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides any keyboard that the focus request may have opened, so the cleared screen
                // shows without it.
                imm.hideSoftInputFromWindow(ed1.getWindowToken(), 0);
                // fullScroll brings the view to the top, and scrollTo then places tv1 at the top
                // edge.
                sv.fullScroll(ScrollView.FOCUS_UP);
                sv.scrollTo(0, tv1.getTop());
                // Labels are emptied; the next conversion refills them from the entropy strings.
                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                tv4.setText("");
                // ed1 is cleared first, while it has focus, so its watcher takes the empty branch
                // and writes 0 into ed2 to ed4. The three setText calls after it overwrite those
                // zeros with empty text, and because ed2 to ed4 are unfocused their watchers do
                // nothing. Clearing ed1 after the others would leave them showing 0.
                ed1.setText("");
                ed2.setText("");
                ed3.setText("");
                ed4.setText("");
                // Hints come back only here, since every successful conversion blanks them.
                ed1.setHint(getResources().getString(R.string.entropy1));
                ed2.setHint(getResources().getString(R.string.entropy2));
                ed3.setHint(getResources().getString(R.string.entropy3));
                ed4.setHint(getResources().getString(R.string.entropy4));
               

              return true;
            }   
                    
          default: 
            {
              // Items this screen does not handle go to the superclass, which returns its own
              // result.
              return super.onOptionsItemSelected(item);
            }
        }
        
    }

}
