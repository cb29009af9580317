/*
 * Keeps four linked number fields in step, each holding the same molality in a different unit, and
 * recomputes the other three whenever the user edits one. Each field has a focus listener that
 * strips grouping commas. Each field also has a text watcher that acts only while its own field is
 * focused: it parses the text, scales it by a power of ten and writes formatted results into the
 * other fields. That focus check is what stops those writes from setting off the other watchers in
 * turn. Two flags are shared across the listeners: stripping silences the watchers during comma
 * removal, and anim lets the label slide-in play once until the discard item resets the screen.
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
 * onCreate wires every listener and resource; after that the screen is driven by those listeners
 * and the options menu, through the shared fields declared here.
 */
public class Molality extends AppCompatActivity {
    LinearLayout ll1, ll2, ll3, ll4;
    LinearLayout ll5, ll6, ll7, ll8, ll41, ll42, ll43, ll44, ll45, ll46, ll47, ll48, ll49, ll50;
    LinearLayout ll9, ll10, ll11, ll12, ll51, ll52, ll53, ll54, ll55, ll56, ll57, ll58, ll59, ll60;
    LinearLayout ll13, ll14, ll15, ll16, ll61, ll62, ll63, ll64, ll65, ll66, ll67, ll68, ll69, ll70;
    LinearLayout ll17, ll18, ll19, ll20, ll71, ll72, ll73, ll74, ll75, ll76, ll77, ll78, ll79, ll80;
    LinearLayout ll21, ll22, ll23, ll24, ll81, ll82, ll83, ll84, ll85, ll86, ll87, ll88, ll89, ll90;
    LinearLayout ll25, ll26, ll27, ll28, ll91, ll92, ll93, ll94, ll95, ll96, ll97, ll98, ll99, ll100;
    LinearLayout ll29, ll30, ll31, ll32, ll101, ll102, ll103, ll104, ll105, ll106, ll107;
    LinearLayout ll33, ll34, ll35, ll36, ll37, ll38, ll39, ll40;
    TextView tv1, tv2, tv3, tv4;
    TextView tv5, tv6, tv7, tv8, tv41, tv42, tv43, tv44, tv45, tv46, tv47, tv48, tv49, tv50;
    TextView tv9, tv10, tv11, tv12, tv51, tv52, tv53, tv54, tv55, tv56, tv57, tv58, tv59, tv60;
    TextView tv13, tv14, tv15, tv16, tv61, tv62, tv63, tv64, tv65, tv66, tv67, tv68, tv69, tv70;
    TextView tv17, tv18, tv19, tv20, tv71, tv72, tv73, tv74, tv75, tv76, tv77, tv78, tv79, tv80;
    TextView tv21, tv22, tv23, tv24, tv81, tv82, tv83, tv84, tv85, tv86, tv87, tv88, tv89, tv90;
    TextView tv25, tv26, tv27, tv28, tv91, tv92, tv93, tv94, tv95, tv96, tv97, tv98, tv99, tv100;
    TextView tv29, tv30, tv31, tv32, tv101, tv102, tv103, tv104, tv105, tv106, tv107;
    TextView tv33, tv34, tv35, tv36, tv37, tv38, tv39, tv40;
    EditText ed1, ed2, ed3, ed4;
    EditText ed5, ed6, ed7, ed8, ed41, ed42, ed43, ed44, ed45, ed46, ed47, ed48, ed49, ed50;
    EditText ed9, ed10, ed11, ed12, ed51, ed52, ed53, ed54, ed55, ed56, ed57, ed58, ed59, ed60;
    EditText ed13, ed14, ed15, ed16, ed61, ed62, ed63, ed64, ed65, ed66, ed67, ed68, ed69, ed70;
    EditText ed17, ed18, ed19, ed20, ed71, ed72, ed73, ed74, ed75, ed76, ed77, ed78, ed79, ed80;
    EditText ed21, ed22, ed23, ed24, ed81, ed82, ed83, ed84, ed85, ed86, ed87, ed88, ed89, ed90;
    EditText ed25, ed26, ed27, ed28, ed91, ed92, ed93, ed94, ed95, ed96, ed97, ed98, ed99, ed100;
    EditText ed29, ed30, ed31, ed32, ed101, ed102, ed103, ed104, ed105, ed106, ed107;
    EditText ed33, ed34, ed35, ed36, ed37, ed38, ed39, ed40;
    /**
     * Loaded once in onCreate and shared by all four watchers for the label slide-in.
     */
    Animation slide_down;
    /**
     * Set to true by the first non-empty conversion in any watcher, so the four labels slide down
     * once rather than on every keystroke. The discard item sets it back to false, so the next
     * conversion animates them again. The empty-input branches never touch it.
     */
    Boolean anim = false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;
    /**
     * Read by the scroll listener to decide when actionButton shows or hides; the discard item
     * also scrolls it back to the top.
     */
    ScrollView sv;
    FloatingActionButton actionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_004);
        // The banner request is built and loaded once for each creation of the activity.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The same Animation object is started on all four rows, so they play one shared entrance.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.card_animation);
        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll4 = findViewById(R.id.ll4);
        ll1.startAnimation(animation);
        ll2.startAnimation(animation);
        ll3.startAnimation(animation);
        ll4.startAnimation(animation);
        Toolbar myToolbar = findViewById(R.id.toolBar);
        setSupportActionBar(myToolbar);
        // requireNonNull makes a missing action bar fail here with NullPointerException, before
        // the two calls below use getSupportActionBar() unchecked.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The toolbar's navigation arrow bypasses the options menu: it asks for the keyboard to
        // stay hidden, then finishes the activity directly.
        myToolbar.setNavigationOnClickListener(v -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });

        actionButton = findViewById(R.id.action_button);
        sv = findViewById(R.id.scroll);
        // canScrollVertically(1) is false at the bottom and canScrollVertically(-1) is false at
        // the top. If the content is too short to scroll, both are false in the same callback, so
        // the button is hidden and then shown again and ends up visible. A fresh fade animation is
        // loaded on every scroll event that meets either test.
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {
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
        // Starts CalculatorAcc with a plain intent that carries no extras, so none of the
        // converted values go with it.
        actionButton.setOnClickListener(v -> {
            Intent intent2 = new Intent(this, CalculatorAcc.class);
            startActivity(intent2);
        });

        // Both typefaces come from the same asset file; the labels get the first and the input
        // fields the second.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv1.setTypeface(typeface);
        tv2.setTypeface(typeface);
        tv3.setTypeface(typeface);
        tv4.setTypeface(typeface);
        ed1 = findViewById(R.id.ed1);
        ed2 = findViewById(R.id.ed2);
        ed3 = findViewById(R.id.ed3);
        ed4 = findViewById(R.id.ed4);
        ed1.setTypeface(typeface1);
        ed2.setTypeface(typeface1);
        ed3.setTypeface(typeface1);
        ed4.setTypeface(typeface1);
        // The hints name each unit until the first conversion clears them; the discard item
        // restores them.
        ed1.setHint(getResources().getString(R.string.molality1));
        ed2.setHint(getResources().getString(R.string.molality2));
        ed3.setHint(getResources().getString(R.string.molality3));
        ed4.setHint(getResources().getString(R.string.molality4));
        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed4.setHintTextColor(getResources().getColor(R.color.secondary_text));

        // NumberFormat writes grouping commas such as "2,000,000", and Double.parseDouble rejects
        // them. Stripping the commas on focus keeps the value editable. The field is already
        // focused here, so stripping is set while this setText runs, and its own watcher leaves
        // the others as they are.
        ed1.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (!TextUtils.isEmpty(ed1.getText().toString())) {
                    stripping = true;
                    ed1.setText(ed1.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }
        });

        ed2.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (!TextUtils.isEmpty(ed2.getText().toString())) {
                    stripping = true;
                    ed2.setText(ed2.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }
        });

        ed3.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (!TextUtils.isEmpty(ed3.getText().toString())) {
                    stripping = true;
                    ed3.setText(ed3.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }
        });

        ed4.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (!TextUtils.isEmpty(ed4.getText().toString())) {
                    stripping = true;
                    ed4.setText(ed4.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }
        });

        // Assigned before any watcher is attached, so slide_down is already loaded when a watcher
        // first starts it.
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // The isFocused check is the loop guard. When this watcher writes to ed2, ed3 and
                // ed4, their watchers fire too, but each sees its own field unfocused and does
                // nothing. Without the check, each write would be converted back and would
                // overwrite the text being typed with a rounded, comma-grouped value.
                if (ed1.isFocused() && !stripping) {
                    try {
                        // Emptying the field, for example by deleting the last digit, writes "0"
                        // into the others instead of clearing them. The labels, hints and anim are
                        // left as they were.
                        if (TextUtils.isEmpty(ed1.getText().toString())) {
                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                        } else {
                            // parseDouble throws on partial input such as "." or "-" alone. The
                            // catch below ignores it, so the other fields keep their last values
                            // until the text parses again.
                            double input = Double.parseDouble(ed1.getText().toString());
                            // The units form a chain ed1, ed4, ed3, ed2, each step a factor of
                            // 1,000, hence ×1e9, ×1e6 and ×1e3 from ed1. For example, 0.002
                            // becomes about 2,000,000 in ed2, 2,000 in ed3 and 2 in ed4.
                            double nanomole = input * (1000000000);
                            // ConverterActivity.format uses Locale.US grouping and decimal marks,
                            // whatever the device locale.
                            ed2.setText(ConverterActivity.format(nanomole));
                            double micromole = input * (1000000);
                            ed3.setText(ConverterActivity.format(micromole));
                            double millimole = input * (1000);
                            ed4.setText(ConverterActivity.format(millimole));

                            // After a real conversion, the labels set below take over from the
                            // hints as the unit names.
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            // The check-and-set means only the first conversion since creation or
                            // since the last discard starts the slide-down.
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                            }
                            // The labels are rewritten on every conversion because the discard
                            // item empties them; the first conversion after a discard brings them
                            // back.
                            tv1.setText(getResources().getString(R.string.molality1));
                            tv2.setText(getResources().getString(R.string.molality2));
                            tv3.setText(getResources().getString(R.string.molality3));
                            tv4.setText(getResources().getString(R.string.molality4));
                        }
                    } catch (NumberFormatException e) {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        ed2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // The same focus guard as in ed1's watcher; writes made by the other watchers into
                // ed2 stop here.
                if (ed2.isFocused() && !stripping) {
                    try {
                        // As with ed1, an empty field sets the other three to "0" and leaves hints
                        // and labels unchanged.
                        if (TextUtils.isEmpty(ed2.getText().toString())) {
                            ed1.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                        } else {
                            // Worked example: 5,000,000 gives 0.005 in ed1, 5,000 in ed3 and 5 in
                            // ed4. ConverterActivity.format keeps three fraction digits, more
                            // below 1, so small results show, e.g. 100 here shows 0.0000001 in ed1.
                            double input = Double.parseDouble(ed2.getText().toString());
                            double mole = input * (0.000000001);
                            ed1.setText(ConverterActivity.format(mole));
                            double micromole = input * (0.001);
                            ed3.setText(ConverterActivity.format(micromole));
                            // ed4's factor, 1e-6, is smaller than ed3's, 1e-3, because ed4 lies
                            // two steps from ed2 in the chain and ed3 only one.
                            double millimole = input * (0.000001);
                            ed4.setText(ConverterActivity.format(millimole));

                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                            }
                            tv1.setText(getResources().getString(R.string.molality1));
                            tv2.setText(getResources().getString(R.string.molality2));
                            tv3.setText(getResources().getString(R.string.molality3));
                            tv4.setText(getResources().getString(R.string.molality4));
                        }
                    } catch (NumberFormatException e) {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        ed3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Acts only while ed3 holds the focus, so writes from other watchers into ed3 are
                // not converted back.
                if (ed3.isFocused() && !stripping) {
                    try {
                        if (TextUtils.isEmpty(ed3.getText().toString())) {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed4.setText("0");
                        } else {
                            // From ed3, the values go ×1e-6 to ed1, ×1e3 to ed2 and ×1e-3 to ed4.
                            // For example, 250 gives 0.00025, 250,000 and 0.25.
                            double input = Double.parseDouble(ed3.getText().toString());
                            double mole = input * (0.000001);
                            ed1.setText(ConverterActivity.format(mole));
                            double nanomole = input * (1000);
                            ed2.setText(ConverterActivity.format(nanomole));
                            double millimole = input * (0.001);
                            ed4.setText(ConverterActivity.format(millimole));

                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                            }
                            tv1.setText(getResources().getString(R.string.molality1));
                            tv2.setText(getResources().getString(R.string.molality2));
                            tv3.setText(getResources().getString(R.string.molality3));
                            tv4.setText(getResources().getString(R.string.molality4));
                        }
                    } catch (NumberFormatException e) {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        ed4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Acts only while ed4 holds the focus, for the same loop-guard reason as the other
                // watchers.
                if (ed4.isFocused() && !stripping) {
                    try {
                        if (TextUtils.isEmpty(ed4.getText().toString())) {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                        } else {
                            // From ed4, the values go ×1e-3 to ed1, ×1e6 to ed2 and ×1e3 to ed3.
                            // For example, 7 gives 0.007, 7,000,000 and 7,000.
                            double input = Double.parseDouble(ed4.getText().toString());
                            double mole = input * (0.001);
                            ed1.setText(ConverterActivity.format(mole));
                            double nanomole = input * (1000000);
                            ed2.setText(ConverterActivity.format(nanomole));
                            double micromole = input * (1000);
                            ed3.setText(ConverterActivity.format(micromole));

                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                            }
                            tv1.setText(getResources().getString(R.string.molality1));
                            tv2.setText(getResources().getString(R.string.molality2));
                            tv3.setText(getResources().getString(R.string.molality3));
                            tv4.setText(getResources().getString(R.string.molality4));
                        }
                    } catch (NumberFormatException e) {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.discard, menu);
        // Returning true lets the inflated discard menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_discard:
                // Resetting anim first means the next non-empty conversion slides the labels in
                // again.
                anim = false;
                // Focusing ed1 runs its focus listener, which strips commas under the stripping
                // flag, so no conversion happens. It also makes ed1 the field whose watcher reacts
                // to the clears below.
                ed1.requestFocus();
                // The keyboard is hidden through ed1's window token even though ed1 now has focus,
                // so the reset screen is left without a keyboard over it.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ed1.getWindowToken(), 0);
                // fullScroll jumps to the top. scrollTo then sets the position to tv1's getTop(),
                // which is measured from tv1's parent.
                sv.fullScroll(View.FOCUS_UP);
                sv.scrollTo(0, tv1.getTop());
                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                tv4.setText("");
                // ed1 is cleared first while focused, so its watcher's empty branch writes "0"
                // into ed2, ed3 and ed4. The three clears that follow remove those zeros; in the
                // reverse order the zeros would remain.
                ed1.setText("");
                ed2.setText("");
                ed3.setText("");
                ed4.setText("");
                // The hints are restored because any earlier conversion cleared them.
                ed1.setHint(getResources().getString(R.string.molality1));
                ed2.setHint(getResources().getString(R.string.molality2));
                ed3.setHint(getResources().getString(R.string.molality3));
                ed4.setHint(getResources().getString(R.string.molality4));
                return true;
            // The home item goes through onBackPressed rather than calling finish directly.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                // Any item not handled here is passed to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }

}
