/*
 * Shows three linked number fields for diffusivity values: typing into any one field converts that
 * value by fixed factors and writes the results into the other two. Each field has a focus
 * listener that strips grouping commas and a text watcher that acts only while its own field has
 * focus, so writes into the other fields do not set off further conversions. Two shared flags tie
 * the listeners together: anim lets the label slide-down run once per round of input, and
 * stripping masks the text change made by comma removal. The discard menu item resets fields,
 * labels, hints and anim. The toolbar closes the screen, and the floating button opens
 * CalculatorAcc.
 */
package com.gardavia.unitconverter;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

/**
 * Holds all view references and listener state; onCreate wires every listener, and
 * onOptionsItemSelected resets the three inputs.
 */
public class Diffusivity extends AppCompatActivity {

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
     * tv1 to tv3 are the labels above the three fields; they stay blank until the first valid
     * conversion and are blanked again by discard.
     */
    TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,tv9,tv10;
    TextView tv11,tv12,tv13,tv14,tv15,tv16,tv17,tv18,tv19,tv20;
    TextView tv21,tv22,tv23,tv24,tv25,tv26,tv27,tv28,tv29,tv30;
    TextView tv31,tv32,tv33,tv34,tv35,tv36,tv37,tv38,tv39,tv40;
    TextView tv41,tv42,tv43,tv44,tv45,tv46,tv47,tv48,tv49,tv50;
    TextView tv51,tv52,tv53,tv54,tv55,tv56,tv57,tv58,tv59,tv60;
    TextView tv61,tv62,tv63,tv64,tv65,tv66,tv67,tv68,tv69,tv70;
    TextView tv71,tv72,tv73,tv74,tv75,tv76,tv77,tv78,tv79,tv80;
    TextView tv81,tv82,tv83,tv84,tv85,tv86,tv87,tv88,tv89,tv90;
    TextView tv91,tv92,tv93,tv94,tv95,tv96,tv97,tv98,tv99,tv100;
    TextView tv101,tv102,tv103,tv104,tv105,tv106,tv107;

    /**
     * ed1 to ed3 are the three linked inputs; each watcher reads its own field and overwrites the
     * other two.
     */
    EditText ed1,ed2,ed3,ed4,ed5,ed6,ed7,ed8,ed9,ed10;
    EditText ed11,ed12,ed13,ed14,ed15,ed16,ed17,ed18,ed19,ed20;
    EditText ed21,ed22,ed23,ed24,ed25,ed26,ed27,ed28,ed29,ed30;
    EditText ed31,ed32,ed33,ed34,ed35,ed36,ed37,ed38,ed39,ed40;
    EditText ed41,ed42,ed43,ed44,ed45,ed46,ed47,ed48,ed49,ed50;
    EditText ed51,ed52,ed53,ed54,ed55,ed56,ed57,ed58,ed59,ed60;
    EditText ed61,ed62,ed63,ed64,ed65,ed66,ed67,ed68,ed69,ed70;
    EditText ed71,ed72,ed73,ed74,ed75,ed76,ed77,ed78,ed79,ed80;
    EditText ed81,ed82,ed83,ed84,ed85,ed86,ed87,ed88,ed89,ed90;
    EditText ed91,ed92,ed93,ed94,ed95,ed96,ed97,ed98,ed99,ed100;
    EditText ed101,ed102,ed103,ed104,ed105,ed106,ed107;

    Animation slide_down;
    FloatingActionButton actionButton;
    ScrollView sv;
    /**
     * Set by the first valid conversion so the three labels slide in once; only the discard action
     * sets it back to false, so clearing a field by hand does not replay the animation.
     */
    Boolean anim = false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_003);
        // Requests a banner ad with a default AdRequest for the layout's AdView.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        Animation cardAnim = AnimationUtils.loadAnimation(this, R.anim.card_animation);
        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        // One Animation instance drives all three cards, so they animate together.
        ll1.startAnimation(cardAnim);
        ll2.startAnimation(cardAnim);
        ll3.startAnimation(cardAnim);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The back arrow hides the soft keyboard and then finishes this activity.
        toolbar.setNavigationOnClickListener(v -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });
        actionButton = findViewById(R.id.action_button);
        sv = findViewById(R.id.scroll);
        // On each scroll change, the button fades out when the view cannot scroll further down and
        // fades back in at the top; if the content fits without scrolling, both checks hold, so it
        // is hidden and then shown, ending visible.
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if(!sv.canScrollVertically(1)){
                Animation fabanim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_out);
                actionButton.startAnimation(fabanim);
                actionButton.hide();
            }
            if(!sv.canScrollVertically(-1)){
                Animation fabAnimIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_in);
                actionButton.startAnimation(fabAnimIn);
                actionButton.show();
            }
        });
        // The floating button opens CalculatorAcc on top of this screen.
        actionButton.setOnClickListener(view -> startActivity(new Intent(Diffusivity.this, CalculatorAcc.class)));

        // Titles and values load the same font asset.
        Typeface titleFont = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        Typeface valueFont = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv1.setTypeface(titleFont);
        tv2.setTypeface(titleFont);
        tv3.setTypeface(titleFont);

        ed1 = findViewById(R.id.ed1);
        ed2 = findViewById(R.id.ed2);
        ed3 = findViewById(R.id.ed3);
        ed1.setTypeface(valueFont);
        ed2.setTypeface(valueFont);
        ed3.setTypeface(valueFont);

        // Before any input, the hints carry the unit names; a conversion blanks them and discard
        // restores them.
        ed1.setHint(getResources().getString(R.string.diffusivity1));
        ed2.setHint(getResources().getString(R.string.diffusivity2));
        ed3.setHint(getResources().getString(R.string.diffusivity3));
        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));

            // Remove "," when clicked onto EditText
            ed1.setOnFocusChangeListener((v, hasFocus) -> {
                // Formatted results contain grouping commas, which Double.parseDouble rejects, so
                // on gaining focus the text is rewritten without them; for example "5,000" becomes
                // "5000" and can be edited and converted again.
                if(hasFocus){
                    if(!TextUtils.isEmpty(ed1.getText().toString())){
                        String s = ed1.getText().toString().replace(",","");
                        // setText runs the watcher synchronously before returning, so raising the
                        // flag just around that call is enough.
                        stripping = true;
                        ed1.setText(s);
                        stripping = false;
                    }
                }
            });
            ed2.setOnFocusChangeListener((v, hasFocus) -> {
                if(hasFocus){
                    if(!TextUtils.isEmpty(ed2.getText().toString())){
                        String s = ed2.getText().toString().replace(",","");
                        stripping = true;
                        ed2.setText(s);
                        stripping = false;
                    }
                }
            });
            ed3.setOnFocusChangeListener((v, hasFocus) -> {
                if(hasFocus){
                    if(!TextUtils.isEmpty(ed3.getText().toString())){
                        String s = ed3.getText().toString().replace(",","");
                        stripping = true;
                        ed3.setText(s);
                        stripping = false;
                    }
                }
            });

        // slide_down is shared by all three labels and started from whichever watcher converts
        // first.
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_down);

        ed1.addTextChangedListener(new TextWatcher() {
            @SuppressLint({"SetTextI18n"})
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only edits in the focused field convert: when ed2 or ed3 is written here they
                // are not focused, so their own watchers return at this check and no chain of
                // updates starts.
                if (ed1.isFocused() && !stripping) {
                    try {

                        // Emptying the field shows 0 in the other two but leaves labels, hints and
                        // anim unchanged.
                        if(TextUtils.isEmpty(ed1.getText().toString())){
                            ed2.setText("0");
                            ed3.setText("0");
                        }else{

                            // Text that Double cannot parse, such as a lone "-" or ".", throws
                            // NumberFormatException; the catch below swallows it, so the other
                            // fields keep their previous values until the text parses.
                            double val1 = Double.parseDouble(ed1.getText().toString());

                            // For example, 100 gives 15.5 here and 0.01 in ed3.
                            // ConverterActivity.format keeps three fraction digits, more below 1,
                            // and adds comma grouping separators.
                            ed2.setText(ConverterActivity.format(val1 * 0.155));
                            ed3.setText(ConverterActivity.format(val1 * 1.0E-4));

                            // Hints are blanked once there is a value, because the labels now show
                            // the unit names.
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");

                            //run the label animation only once until the fields are cleared
                            if(!anim){
                                anim = true;

                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                            }

                            // The labels are set on every valid conversion, so they reappear after
                            // a discard blanked them.
                            tv1.setText(getResources().getString(R.string.diffusivity1));
                            tv2.setText(getResources().getString(R.string.diffusivity2));
                            tv3.setText(getResources().getString(R.string.diffusivity3));

                        }

                    } catch (NumberFormatException ignored) {
                    }
                }
            }


            @Override
            public void beforeTextChanged(CharSequence charSequence,
                                          int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ed2.addTextChangedListener(new TextWatcher() {
            @SuppressLint({"SetTextI18n"})
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same focus and stripping guard as ed1's watcher, with ed2 as the source.
                if (ed2.isFocused() && !stripping) {
                    try {

                        // Emptying ed2 sets the other two to 0, as ed1's watcher does.
                        if(TextUtils.isEmpty(ed2.getText().toString())){
                            ed1.setText("0");
                            ed3.setText("0");
                        }else{
                            // For example, 10 gives 64.516 in ed1 and 0.006452 in ed3.
                            double val2 = Double.parseDouble(ed2.getText().toString());

                            // These factors invert ed1's: 6.4516 = 1 / 0.155, and 6.4516 × 1.0E-4
                            // = 6.4516E-4, so converting back and forth returns the starting value
                            // apart from rounding in format.
                            ed1.setText(ConverterActivity.format(val2 * 6.4516));
                            ed3.setText(ConverterActivity.format(val2 * 6.4516E-4));

                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");

                            //run the label animation only once until the fields are cleared
                            if(!anim){
                                anim = true;

                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                            }

                            tv1.setText(getResources().getString(R.string.diffusivity1));
                            tv2.setText(getResources().getString(R.string.diffusivity2));
                            tv3.setText(getResources().getString(R.string.diffusivity3));

                        }

                    } catch (NumberFormatException ignored) {
                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence,
                                          int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        ed3.addTextChangedListener(new TextWatcher() {
            @SuppressLint({"SetTextI18n"})
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same guard again, with ed3 as the source.
                if (ed3.isFocused() && !stripping) {
                    try {

                        // Emptying ed3 sets ed1 and ed2 to 0.
                        if(TextUtils.isEmpty(ed3.getText().toString())){
                            ed1.setText("0");
                            ed2.setText("0");
                        }else{
                            // For example, 0.5 gives 5,000 in ed1 and 775.002 in ed2.
                            double val3 = Double.parseDouble(ed3.getText().toString());

                            // 10000 is the inverse of ed1's 1.0E-4 factor, and 1550.0031 is about
                            // 1 / 6.4516E-4, so all three watchers use one consistent set of
                            // ratios.
                            ed1.setText(ConverterActivity.format(val3 * 10000));
                            ed2.setText(ConverterActivity.format(val3 * 1550.0031));

                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            //run the label animation only once until the fields are cleared
                            if(!anim){
                                anim = true;

                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                            }

                            tv1.setText(getResources().getString(R.string.diffusivity1));
                            tv2.setText(getResources().getString(R.string.diffusivity2));
                            tv3.setText(getResources().getString(R.string.diffusivity3));

                        }

                    } catch (NumberFormatException ignored) {
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence,
                                          int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the discard menu; returning true lets the menu be shown.
        getMenuInflater().inflate(R.menu.discard, menu);
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // Home goes through onBackPressed, so it leaves this screen like the system back
            // action.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_discard:
                // Resetting anim lets the labels slide down again on the next conversion.
                anim = false;

                // ed1 takes focus before the fields are cleared, so ed1.setText("") below runs
                // ed1's watcher, which writes 0 into ed2 and ed3; ed2 and ed3 are cleared after
                // that while unfocused, so their watchers skip and both end empty. Clearing ed1
                // last would leave those 0 values showing.
                ed1.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                // Focusing ed1 can raise the keyboard, so it is hidden again straight away.
                imm.hideSoftInputFromWindow(ed1.getWindowToken(), 0);
                // Scrolls to the top and then to the first label's position, which brings the
                // button back in through the scroll listener.
                sv.fullScroll(ScrollView.FOCUS_UP);
                sv.scrollTo(0, tv1.getTop());

                // Blank labels leave only the restored hints showing.
                tv1.setText("");
                tv2.setText("");
                tv3.setText("");

                ed1.setText("");
                ed2.setText("");
                ed3.setText("");

                ed1.setHint(getResources().getString(R.string.diffusivity1));
                ed2.setHint(getResources().getString(R.string.diffusivity2));
                ed3.setHint(getResources().getString(R.string.diffusivity3));

                return true;
            default:
                // Any other item goes to the default handling in AppCompatActivity.
                return super.onOptionsItemSelected(item);
        }
    }
}
