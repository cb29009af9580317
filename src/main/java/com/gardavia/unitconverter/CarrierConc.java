/*
 * Runs a two-field converter screen where a value typed in either input is converted and written
 * into the other field through ConverterActivity.format. The first field is multiplied by
 * 1,000,000 into the second, and the second by 0.000001 into the first. Each field's text watcher
 * acts only while that field has focus and the stripping flag is clear, so a programmatic setText
 * on the other field never echoes back. A focus listener removes commas before editing. The anim
 * flag makes the labels slide in once per entry cycle, and the discard menu action resets fields,
 * hints, labels and that flag.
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
import android.view.View;
import android.view.ViewTreeObserver;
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

public class CarrierConc extends AppCompatActivity
{
    LinearLayout ll1,ll2,ll3,ll4,ll5,ll6,ll7,ll8,ll9,ll10,ll11,ll12,ll13;
    LinearLayout ll14,ll15,ll16,ll17,ll18,ll19,ll20,ll21,ll22,ll23,ll24,ll25,ll26;
    LinearLayout ll27,ll28,ll29,ll30,ll31,ll32,ll33,ll34,ll35,ll36,ll37,ll38,ll39;
    LinearLayout ll40,ll41,ll42,ll43,ll44,ll45,ll46,ll47,ll48,ll49,ll50,ll51,ll52;
    LinearLayout ll53,ll54,ll55,ll56,ll57,ll58,ll59,ll60,ll61,ll62,ll63,ll64,ll65;
    LinearLayout ll66,ll67,ll68,ll69,ll70,ll71,ll72,ll73,ll74,ll75,ll76,ll77,ll78;
    LinearLayout ll79,ll80,ll81,ll82,ll83,ll84,ll85,ll86,ll87,ll88,ll89,ll90,ll91;
    LinearLayout ll92,ll93,ll94,ll95,ll96,ll97,ll98,ll99,ll100,ll101,ll102,ll103,ll104;
    LinearLayout ll105,ll106,ll107;
    TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,tv9,tv10,tv11,tv12,tv13;
    TextView tv14,tv15,tv16,tv17,tv18,tv19,tv20,tv21,tv22,tv23,tv24,tv25,tv26;
    TextView tv27,tv28,tv29,tv30,tv31,tv32,tv33,tv34,tv35,tv36,tv37,tv38,tv39;
    TextView tv40,tv41,tv42,tv43,tv44,tv45,tv46,tv47,tv48,tv49,tv50,tv51,tv52;
    TextView tv53,tv54,tv55,tv56,tv57,tv58,tv59,tv60,tv61,tv62,tv63,tv64,tv65;
    TextView tv66,tv67,tv68,tv69,tv70,tv71,tv72,tv73,tv74,tv75,tv76,tv77,tv78;
    TextView tv79,tv80,tv81,tv82,tv83,tv84,tv85,tv86,tv87,tv88,tv89,tv90,tv91;
    TextView tv92,tv93,tv94,tv95,tv96,tv97,tv98,tv99,tv100,tv101,tv102,tv103,tv104;
    TextView tv105,tv106,tv107;
    EditText ed1,ed2,ed3,ed4,ed5,ed6,ed7,ed8,ed9,ed10,ed11,ed12,ed13;
    EditText ed14,ed15,ed16,ed17,ed18,ed19,ed20,ed21,ed22,ed23,ed24,ed25,ed26;
    EditText ed27,ed28,ed29,ed30,ed31,ed32,ed33,ed34,ed35,ed36,ed37,ed38,ed39;
    EditText ed40,ed41,ed42,ed43,ed44,ed45,ed46,ed47,ed48,ed49,ed50,ed51,ed52;
    EditText ed53,ed54,ed55,ed56,ed57,ed58,ed59,ed60,ed61,ed62,ed63,ed64,ed65;
    EditText ed66,ed67,ed68,ed69,ed70,ed71,ed72,ed73,ed74,ed75,ed76,ed77,ed78;
    EditText ed79,ed80,ed81,ed82,ed83,ed84,ed85,ed86,ed87,ed88,ed89,ed90,ed91;
    EditText ed92,ed93,ed94,ed95,ed96,ed97,ed98,ed99,ed100,ed101,ed102,ed103,ed104;
    EditText ed105,ed106,ed107;
    ScrollView sv;
    Animation slide_down;
    /**
     * Set by the first successful conversion so the labels slide in only once. It is reset to
     * false only by the discard action, which lets the next entry animate them again.
     */
    Boolean anim=false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;
    FloatingActionButton actionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_002);

        AdView adView= findViewById(R.id.adView);
        AdRequest adRequest= new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Animation animation1= AnimationUtils.loadAnimation(CarrierConc.this,R.anim.card_animation);

        ll1= findViewById(R.id.ll1);
        ll2= findViewById(R.id.ll2);
        ll1.startAnimation(animation1);
        ll2.startAnimation(animation1);

        Toolbar toolbar= findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        // requireNonNull throws if setting the toolbar did not yield an action bar, so the
        // unguarded getSupportActionBar calls that follow rely on this check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Requests that the soft keyboard stay hidden for this window before the activity
                // finishes.
                CarrierConc.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                CarrierConc.this.finish();
            }
        });

        actionButton= findViewById(R.id.action_button);
        sv= findViewById(R.id.scroll);

        sv.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() 
        {
            @Override
            public void onScrollChanged() 
            {
                // At the bottom of the content the floating button fades out, and at the top it
                // fades back in. When the content fits without scrolling, both checks pass on one
                // callback, so the button is hidden and then shown again.
                if(!sv.canScrollVertically(1)) 
                {
                    Animation fabExit= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fab_fade_out);
                    actionButton.startAnimation(fabExit);
                    actionButton.hide();
                }
                if(!sv.canScrollVertically(-1)) 
                {
                    Animation fabSlide= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fab_fade_in);
                    actionButton.startAnimation(fabSlide);
                    actionButton.show();
                }
            }
        });

        // The floating button opens CalculatorAcc on top of this screen.
        actionButton.setOnClickListener(v -> startActivity(new Intent(CarrierConc.this, CalculatorAcc.class)));

        Typeface labelTypeface= Typeface.createFromAsset(getAssets(),"fonts/regular.ttf");
        Typeface inputTypeface= Typeface.createFromAsset(getAssets(),"fonts/regular.ttf");

        tv1 =findViewById(R.id.tv1);
        tv2 =findViewById(R.id.tv2);

        tv1.setTypeface(labelTypeface);
        tv2.setTypeface(labelTypeface);

        ed1 =findViewById(R.id.ed1);
        ed2 =findViewById(R.id.ed2);

        ed1.setTypeface(inputTypeface);
        ed2.setTypeface(inputTypeface);

        ed1.setHint(getResources().getString(R.string.carrier_conc1));
        ed2.setHint(getResources().getString(R.string.carrier_conc2));

        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));

        // Acts only on focus gain and leaves an empty field alone. Removing commas lets
        // Double.parseDouble in the watcher read the text, since "1,000" would throw
        // NumberFormatException and the edit would be ignored.
        ed1.setOnFocusChangeListener((v, hasFocus) ->
        {
            if(hasFocus && !TextUtils.isEmpty(ed1.getText().toString()))
            {
                stripping = true;
                ed1.setText(ed1.getText().toString().replace(",",""));
                stripping = false;
            }
        });

        ed2.setOnFocusChangeListener((v, hasFocus) ->
        {
            if(hasFocus && !TextUtils.isEmpty(ed2.getText().toString())) 
            {
                stripping = true;
                ed2.setText(ed2.getText().toString().replace(",",""));
                stripping = false;
            }
        });

        slide_down= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_down);

        ed1.addTextChangedListener(new TextWatcher() 
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) 
            {
                // Requiring focus means only edits made while ed1 is focused convert. The setText
                // on ed2 below does fire ed2's watcher, but ed2 is not focused, so it returns at
                // once and the two watchers never loop.
                if (CarrierConc.this.ed1.isFocused() && !stripping) 
                {
                    try 
                    {
                        // Clearing ed1 writes "0" into ed2 rather than clearing it. Hints and
                        // labels are left as they were.
                        if (TextUtils.isEmpty(CarrierConc.this.ed1.getText().toString())) 
                        {
                            CarrierConc.this.ed2.setText("0");
                        } 
                        else 
                        {
                            // Example: "2.5" gives 2.5 × 1,000,000 = 2,500,000, which is formatted
                            // before display. Partial input such as "." or "-" throws
                            // NumberFormatException, which is swallowed, so ed2 keeps its previous
                            // value.
                            double d1 = Double.parseDouble(CarrierConc.this.ed1.getText().toString());
                            CarrierConc.this.ed2.setText(ConverterActivity.format(d1 * 1000000));
                            // Once a value converts, the unit names move from the hints into the
                            // tv1 and tv2 labels above the fields.
                            CarrierConc.this.ed1.setHint("");
                            CarrierConc.this.ed2.setHint("");
                            if (!CarrierConc.this.anim) 
                            {
                                CarrierConc.this.anim = true;
                                CarrierConc.this.tv1.startAnimation(CarrierConc.this.slide_down);
                                CarrierConc.this.tv2.startAnimation(CarrierConc.this.slide_down);
                            }
                            CarrierConc.this.tv1.setText(CarrierConc.this.getResources().getString(R.string.carrier_conc1));
                            CarrierConc.this.tv2.setText(CarrierConc.this.getResources().getString(R.string.carrier_conc2));
                        }
                    } 
                    catch (NumberFormatException ignored) {}
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        ed2.addTextChangedListener(new TextWatcher() 
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) 
            {
                if (CarrierConc.this.ed2.isFocused() && !stripping) 
                {
                    try 
                    {
                        // Same as the ed1 side: an empty ed2 puts "0" into ed1.
                        if (TextUtils.isEmpty(CarrierConc.this.ed2.getText().toString())) 
                        {
                            CarrierConc.this.ed1.setText("0");
                        } 
                        else 
                        {
                            // Inverse of the ed1 factor. Example: "500" gives 500 × 0.000001 =
                            // 0.0005.
                            double d1 = Double.parseDouble(CarrierConc.this.ed2.getText().toString());
                            CarrierConc.this.ed1.setText(ConverterActivity.format(d1 * 0.000001));
                            CarrierConc.this.ed1.setHint("");
                            CarrierConc.this.ed2.setHint("");

                            if (!CarrierConc.this.anim) 
                            {
                                CarrierConc.this.anim = true;
                                CarrierConc.this.tv1.startAnimation(CarrierConc.this.slide_down);
                                CarrierConc.this.tv2.startAnimation(CarrierConc.this.slide_down);
                            }
                            CarrierConc.this.tv1.setText(CarrierConc.this.getResources().getString(R.string.carrier_conc1));
                            CarrierConc.this.tv2.setText(CarrierConc.this.getResources().getString(R.string.carrier_conc2));
                        }
                    } 
                    catch (NumberFormatException ignored) {}
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) 
    {
        final MenuInflater inflater = getMenuInflater();
        // The inflated menu supplies the action_discard item handled in onOptionsItemSelected.
        inflater.inflate(R.menu.discard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) 
    {
        switch (item.getItemId()) 
        {
            // The action bar's up arrow goes back the same way as the system Back button.
            case android.R.id.home:
                onBackPressed();
                return true;

            // Clearing anim lets the next conversion replay the label animation.
            case R.id.action_discard:
                anim=false;

                // ed1 gets focus first, so clearing it below runs ed1's watcher, which puts "0"
                // into ed2. ed2 is cleared afterwards; because it is unfocused, its watcher does
                // nothing and both fields end up empty. Swapping the two setText calls would leave
                // "0" in ed2.
                ed1.requestFocus();

                // Focus moves to ed1 but the keyboard is hidden, so the reset screen appears
                // without the keyboard open.
                InputMethodManager imm= (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ed1.getWindowToken(),0);

                // Jumps to the top, then scrolls to the first label's position.
                sv.fullScroll(ScrollView.FOCUS_UP);
                sv.scrollTo(0,tv1.getTop());

                // Labels are emptied because the unit names move back into the hints below.
                tv1.setText("");
                tv2.setText("");

                ed1.setText("");
                ed2.setText("");

                // Hints return to the unit names, matching the state onCreate sets up.
                ed1.setHint(CarrierConc.this.getResources().getString(R.string.carrier_conc1));
                ed2.setHint(CarrierConc.this.getResources().getString(R.string.carrier_conc2));

                return true;

            default:
                // Any other item falls through to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }
}
