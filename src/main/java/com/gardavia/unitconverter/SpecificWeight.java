/*
 * Converts one value among four units shown as four linked input fields, whose names come from the
 * specific_weight string resources; typing in one field rewrites the other three by fixed powers
 * of ten. onCreate binds the views, sets fonts and hints, and gives each field a focus listener
 * that strips grouping commas and a text watcher that does the conversion. The watchers share the
 * stripping flag with the focus listeners and the anim flag with the discard menu action. Only the
 * focused field drives a conversion, which keeps the watchers from triggering one another. The
 * toolbar and menu leave the screen, and the floating button starts CalculatorAcc.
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

public class SpecificWeight extends AppCompatActivity {
    /**
     * ed1 to ed4 hold one value in four units, and the factors in the watchers put them on one
     * scale: one ed3 unit is 1000 ed1 units, one ed2 unit is 10^9 and one ed4 unit is 10^12. So 1
     * typed in ed4 shows as 1000 in ed2.
     */
    EditText ed1;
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
    EditText ed2;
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
    EditText ed3;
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
    /**
     * ll1 to ll4 are the containers given the card animation when the screen opens.
     */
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
    /**
     * Loaded once in onCreate and played on all four labels by whichever watcher first sees a
     * valid number.
     */
    Animation slide_down;
    ScrollView sv;
    /**
     * tv1 to tv4 are the field labels. They stay empty until a field holds a parsed number and are
     * emptied again by the discard action, so the unit names move between hint and label.
     */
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
    /**
     * Hidden when the scroll view reaches its bottom and shown again at its top; a click starts
     * CalculatorAcc.
     */
    FloatingActionButton actionButton;
    /**
     * True once the label slide-down has played. It limits the animation to the first valid number
     * after creation or after discard, which sets it back to false.
     */
    Boolean anim = false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;

    /**
     * Binds the four fields, labels and cards, then wires their listeners. slide_down is loaded
     * before the watchers are attached, so it is set before any watcher can start it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_004);

        // Builds a default ad request and loads it into the banner view from the layout.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // One Animation instance is started on all four cards, so they animate together.
        Animation card_animation = AnimationUtils.loadAnimation(this, R.anim.card_animation);
        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll4 = findViewById(R.id.ll4);
        ll1.startAnimation(card_animation);
        ll2.startAnimation(card_animation);
        ll3.startAnimation(card_animation);
        ll4.startAnimation(card_animation);
        Toolbar toolBar = findViewById(R.id.toolBar);
        setSupportActionBar(toolBar);
        // requireNonNull fails at once if the layout gives no action bar; the two calls after it
        // rely on this check having passed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Asks the window to keep the soft keyboard hidden, then finishes this activity.
        toolBar.setNavigationOnClickListener(view -> {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });
        actionButton = findViewById(R.id.action_button);
        sv = findViewById(R.id.scroll);
        // Runs on every scroll change of the scroll view and moves the floating button between
        // shown and hidden.
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // canScrollVertically(1) is false once the content is at its bottom, and there the
            // button fades out and hides.
            if (!sv.canScrollVertically(1)) {
                Animation fab_fade_out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_out);
                actionButton.startAnimation(fab_fade_out);
                actionButton.hide();
            }
            // At the top the button fades back in. If neither direction can scroll, both branches
            // run in the same call and the show runs last, so the button ends up visible.
            if (!sv.canScrollVertically(-1)) {
                Animation fab_fade_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_in);
                actionButton.startAnimation(fab_fade_in);
                actionButton.show();
            }
        });
        // Starts CalculatorAcc on top of this screen.
        actionButton.setOnClickListener(view -> {
            Intent intent = new Intent(SpecificWeight.this, CalculatorAcc.class);
            startActivity(intent);
        });

        // Labels and fields both take the regular font from the app's assets, loaded into two
        // Typeface objects.
        Typeface tf1 = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        Typeface inputTypeface = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");


        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv1.setTypeface(tf1);
        tv2.setTypeface(tf1);
        tv3.setTypeface(tf1);
        tv4.setTypeface(tf1);
        ed1 = findViewById(R.id.ed1);
        ed2 = findViewById(R.id.ed2);
        ed3 = findViewById(R.id.ed3);
        ed4 = findViewById(R.id.ed4);
        ed1.setTypeface(inputTypeface);
        ed2.setTypeface(inputTypeface);
        ed3.setTypeface(inputTypeface);
        ed4.setTypeface(inputTypeface);
        // The unit names first appear as hints inside the empty fields. The watchers clear these
        // hints and put the same strings into tv1 to tv4 once a number is entered.
        ed1.setHint(getResources().getString(R.string.specific_weight1));
        ed2.setHint(getResources().getString(R.string.specific_weight2));
        ed3.setHint(getResources().getString(R.string.specific_weight3));
        ed4.setHint(getResources().getString(R.string.specific_weight4));
        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed4.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed1.setOnFocusChangeListener((view, hasFocus) -> {
            // Converted values are displayed with grouping separators, such as "1,000,000", which
            // parseDouble rejects. Commas are stripped when the field gains focus so that editing
            // it parses again. The field already reports focus here, so stripping is set while
            // this setText runs, and its own watcher leaves the other three fields as they are.
            if (hasFocus && !TextUtils.isEmpty(ed1.getText().toString())) {
                stripping = true;
                ed1.setText(ed1.getText().toString().replace(",", ""));
                stripping = false;
            }
        });
        // Same comma stripping as ed1. All four listeners share the single stripping flag. That
        // works because setText runs the field's watcher before it returns, so the flag is false
        // again before any other event.
        ed2.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(ed2.getText().toString())) {
                stripping = true;
                ed2.setText(ed2.getText().toString().replace(",", ""));
                stripping = false;
            }
        });
        ed3.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(ed3.getText().toString())) {
                stripping = true;
                ed3.setText(ed3.getText().toString().replace(",", ""));
                stripping = false;
            }
        });
        ed4.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(ed4.getText().toString())) {
                stripping = true;
                ed4.setText(ed4.getText().toString().replace(",", ""));
                stripping = false;
            }
        });


        slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        // Conversion from ed1: each edit that parses writes the other three fields as the parsed
        // value times a fixed factor, then swaps the hints for labels. Only onTextChanged does
        // work; the before and after callbacks are empty.
        ed1.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The isFocused test stops cascades. The setText calls below fire the other
                // fields' watchers, but those fields are not focused, so they return without
                // converting.
                if (ed1.isFocused() && !stripping) {
                    try {
                        if (!TextUtils.isEmpty(ed1.getText().toString())) {
                            double num = Double.parseDouble(ed1.getText().toString());
                            // ConverterActivity.format uses Locale.US and three fraction digits,
                            // more below 1. Entering 5 here gives ed3 "0.005", ed2 (5e-9)
                            // "0.000000005" and ed4 (5e-12) "0.000000000005".
                            ed2.setText(ConverterActivity.format(0.000000001 * num));
                            ed3.setText(ConverterActivity.format(0.001 * num));
                            ed4.setText(ConverterActivity.format(0.000000000001 * num));
                            // Hints are cleared on all four fields, ed1 included, because the unit
                            // names move into the labels set just below.
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            // Plays the slide-down only for the first valid number. Later edits
                            // only set the label text again, which is already the same.
                            if (anim == false) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                            }
                            tv1.setText(getResources().getString(R.string.specific_weight1));
                            tv2.setText(getResources().getString(R.string.specific_weight2));
                            tv3.setText(getResources().getString(R.string.specific_weight3));
                            tv4.setText(getResources().getString(R.string.specific_weight4));
                        } else {
                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                        }
                    } catch (NumberFormatException e) {
                    }
                }
            }
        });

        // Conversion from ed2, built like ed1's watcher with factors taken relative to ed2.
        // Entering 2 gives ed1 2 × 10^9, ed3 2 × 10^6 and ed4 0.002.
        ed2.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (ed2.isFocused() && !stripping) {
                    try {
                        if (!TextUtils.isEmpty(ed2.getText().toString())) {
                            double num = Double.parseDouble(ed2.getText().toString());
                            // 1000000000 and 1000000 fit in an int and are widened to double by
                            // the multiplication, so the product is computed in double.
                            ed1.setText(ConverterActivity.format(1000000000 * num));
                            ed3.setText(ConverterActivity.format(1000000 * num));
                            ed4.setText(ConverterActivity.format(0.001 * num));
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            if (anim == false) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                            }
                            tv1.setText(getResources().getString(R.string.specific_weight1));
                            tv2.setText(getResources().getString(R.string.specific_weight2));
                            tv3.setText(getResources().getString(R.string.specific_weight3));
                            tv4.setText(getResources().getString(R.string.specific_weight4));
                        } else {
                            ed1.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                        }
                    } catch (NumberFormatException e) {
                    }
                }
            }
        });

        // Conversion from ed3. Entering 2 gives ed1 1000 × 2 = 2000, ed2 2 × 10^-6 and ed4 2 ×
        // 10^-9. The focus guard, the empty branch and the bad-input handling match ed1's watcher.
        ed3.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (ed3.isFocused() && !stripping) {
                    try {
                        if (!TextUtils.isEmpty(ed3.getText().toString())) {
                            double num = Double.parseDouble(ed3.getText().toString());
                            ed1.setText(ConverterActivity.format(1000 * num));
                            ed2.setText(ConverterActivity.format(0.000001 * num));
                            ed4.setText(ConverterActivity.format(0.000000001 * num));
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            if (anim == false) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                            }
                            tv1.setText(getResources().getString(R.string.specific_weight1));
                            tv2.setText(getResources().getString(R.string.specific_weight2));
                            tv3.setText(getResources().getString(R.string.specific_weight3));
                            tv4.setText(getResources().getString(R.string.specific_weight4));
                        } else {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed4.setText("0");
                        }
                    } catch (NumberFormatException e) {
                    }

                }
            }
        });

        // Conversion from ed4, the largest of the four units. Entering 3 gives ed1 3 × 10^12, ed2
        // 3000 and ed3 3 × 10^9.
        ed4.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (ed4.isFocused() && !stripping) {
                    try {
                        if (!TextUtils.isEmpty(ed4.getText().toString())) {
                            double num = Double.parseDouble(ed4.getText().toString());
                            // The d suffix is required. 1000000000000 is beyond int's range, so
                            // without a suffix the literal would not compile.
                            ed1.setText(ConverterActivity.format(1000000000000d * num));
                            ed2.setText(ConverterActivity.format(1000 * num));
                            ed3.setText(ConverterActivity.format(1000000000 * num));
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");
                            if (anim == false) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                            }
                            tv1.setText(getResources().getString(R.string.specific_weight1));
                            tv2.setText(getResources().getString(R.string.specific_weight2));
                            tv3.setText(getResources().getString(R.string.specific_weight3));
                            tv4.setText(getResources().getString(R.string.specific_weight4));
                        } else {
                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                        }
                    } catch (NumberFormatException e) {
                    }

                }
            }
        });

    }

    /**
     * Inflates the discard menu, which holds the action_discard item handled below; returning true
     * lets the menu show.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.discard, menu);
        return true;
    }

    /**
     * Handles the action bar's home item and the discard item; every other item goes to the
     * superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item is handled as a back press.
            case android.R.id.home:
                onBackPressed();
                return true;
            // Puts the screen back to its first state. Setting anim to false lets the next valid
            // number play the label animation again.
            case R.id.action_discard:
                anim = false;
                // Focusing ed1 makes its focus listener strip commas from any value in it. It also
                // makes ed1 the only field whose watcher acts when the fields are cleared below.
                ed1.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard even though ed1 has just taken focus.
                imm.hideSoftInputFromWindow(ed1.getWindowToken(), 0);
                // fullScroll moves to the top, then scrollTo lines the view up with tv1's top
                // offset.
                sv.fullScroll(ScrollView.FOCUS_UP);
                sv.scrollTo(0, tv1.getTop());
                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                tv4.setText("");
                // Order matters here. ed1 is focused, so clearing it runs its watcher, and the
                // empty branch writes "0" into ed2 to ed4. The three clears after it run last and
                // leave those fields empty. If they ran first, those fields would end up showing
                // "0".
                ed1.setText("");
                ed2.setText("");
                ed3.setText("");
                ed4.setText("");
                // The unit names go back into the fields as hints, as at startup, because the
                // labels were emptied above.
                ed1.setHint(getResources().getString(R.string.specific_weight1));
                ed2.setHint(getResources().getString(R.string.specific_weight2));
                ed3.setHint(getResources().getString(R.string.specific_weight3));
                ed4.setHint(getResources().getString(R.string.specific_weight4));
                return true;
            default:
                // Any other item is passed to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }
}
