/*
 * Runs a converter screen with three linked number fields, ed1, ed2 and ed3: typing a number in
 * any of them rewrites the other two using fixed multiplication factors. It also shows an ad
 * banner, a toolbar with back and discard actions, and a floating button that opens CalculatorAcc.
 * onCreate wires each field with a focus listener that strips commas and a TextWatcher that
 * converts only while that field is focused and the shared stripping flag is false. That check
 * keeps the setText calls on the other two fields from feeding back into their own watchers. The
 * shared anim flag lets the labels slide down once per cycle; the discard menu item resets it,
 * clears the fields and labels and restores the hints.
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

public class MomentumDiffusivity extends AppCompatActivity {

    /**
     * onCreate looks up only ed1, ed2 and ed3; these are the three values that the watchers keep
     * in step.
     */
    EditText ed1;
    EditText ed2;
    EditText ed3;
    EditText ed4;
    EditText ed5;
    EditText ed6;
    EditText ed7;
    EditText ed8;
    EditText ed9;
    EditText ed10;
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
    EditText ed100;
    EditText ed101;
    EditText ed102;
    EditText ed103;
    EditText ed104;
    EditText ed105;
    EditText ed106;
    EditText ed107;

    /**
     * onCreate looks up only tv1 to tv3, the labels above the fields. They are empty until the
     * first successful conversion fills them with the hint strings, and the discard action empties
     * them again.
     */
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tv5;
    TextView tv6;
    TextView tv7;
    TextView tv8;
    TextView tv9;
    TextView tv10;
    TextView tv11;
    TextView tv12;
    TextView tv13;
    TextView tv14;
    TextView tv15;
    TextView tv16;
    TextView tv17;
    TextView tv18;
    TextView tv19;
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
    TextView tv100;
    TextView tv101;
    TextView tv102;
    TextView tv103;
    TextView tv104;
    TextView tv105;
    TextView tv106;
    TextView tv107;

    ScrollView sv;
    /**
     * Set on the first successful conversion so the labels slide down just once. Only the discard
     * action sets it back to false, so the first value typed after a discard animates the labels
     * again.
     */
    Boolean anim = false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;
    /**
     * One Animation instance that all three labels share. It is loaded in onCreate before the
     * watchers that start it are attached.
     */
    Animation slide_down;

    /**
     * onCreate looks up only ll1 to ll3, to play the card entrance animation on them when the
     * screen opens.
     */
    LinearLayout ll1;
    LinearLayout ll2;
    LinearLayout ll3;
    LinearLayout ll4;
    LinearLayout ll5;
    LinearLayout ll6;
    LinearLayout ll7;
    LinearLayout ll8;
    LinearLayout ll9;
    LinearLayout ll10;
    LinearLayout ll11;
    LinearLayout ll12;
    LinearLayout ll13;
    LinearLayout ll14;
    LinearLayout ll15;
    LinearLayout ll16;
    LinearLayout ll17;
    LinearLayout ll18;
    LinearLayout ll19;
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
    LinearLayout ll100;
    LinearLayout ll101;
    LinearLayout ll102;
    LinearLayout ll103;
    LinearLayout ll104;
    LinearLayout ll105;
    LinearLayout ll106;
    LinearLayout ll107;

    FloatingActionButton actionButton;

    /**
     * Builds the screen and attaches every listener; the watchers and focus listeners registered
     * here hold all of the conversion logic.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.n_003);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner request is sent once per activity creation, with no custom targeting on the
        // request.
        mAdView.loadAd(adRequest);

        // A single loaded animation is started on all three cards, so they animate together.
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.card_animation);

        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);

        ll1.startAnimation(myAnim);
        ll2.startAnimation(myAnim);
        ll3.startAnimation(myAnim);

        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // requireNonNull fails fast if no action bar exists; setSupportActionBar has just
        // installed the toolbar as the action bar, so the later unchecked calls rely on it.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationOnClickListener(view -> {
            // Asks for the soft keyboard to be hidden before the activity closes, so it does not
            // stay open over the previous screen.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });

        actionButton = findViewById(R.id.action_button);
        sv = findViewById(R.id.scroll);

        // Hide the calculator button at the bottom of the list, show it again at the top
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // A scroll position of -1 or 1 checks the top or the bottom. When the content is
            // shorter than the view, both checks are true, so the button fades out and then back
            // in and ends up shown.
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

        // Opens the calculator on top of this screen without finishing it, so going back returns
        // here with the entered values.
        actionButton.setOnClickListener(v -> {
            Intent intent = new Intent(MomentumDiffusivity.this, CalculatorAcc.class);
            startActivity(intent);
        });

        // Both typefaces load the same font asset; labelTypeface is used for the tv labels and
        // typeface for the edit fields.
        Typeface labelTypeface = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);

        tv1.setTypeface(labelTypeface);
        tv2.setTypeface(labelTypeface);
        tv3.setTypeface(labelTypeface);

        ed1 = findViewById(R.id.ed1);
        ed2 = findViewById(R.id.ed2);
        ed3 = findViewById(R.id.ed3);

        ed1.setTypeface(typeface);
        ed2.setTypeface(typeface);
        ed3.setTypeface(typeface);

        // The hints show the unit names while the fields are empty. The watchers clear them once a
        // value converts, and the discard action puts them back.
        ed1.setHint(getResources().getString(R.string.momentum_diff1));
        ed2.setHint(getResources().getString(R.string.momentum_diff2));
        ed3.setHint(getResources().getString(R.string.momentum_diff3));

        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));

        // Strip grouping separators when a field gains focus so it can be edited and parsed
        ed1.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // The field already has focus here, so stripping is set while this setText runs,
                // and its own watcher leaves the other fields as they are. For example, "1,234.5"
                // becomes "1234.5", which Double.parseDouble accepts, while the grouped text would
                // throw.
                if (!TextUtils.isEmpty(ed1.getText().toString())) {
                    stripping = true;
                    ed1.setText(ed1.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }
        });

        // Same comma stripping as for ed1, guarded by the stripping flag so that ed2's watcher
        // skips this setText.
        ed2.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (!TextUtils.isEmpty(ed2.getText().toString())) {
                    stripping = true;
                    ed2.setText(ed2.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }
        });

        // Same comma stripping for ed3; without the flag, ed3's watcher would reconvert the
        // stripped text into ed1 and ed2.
        ed3.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (!TextUtils.isEmpty(ed3.getText().toString())) {
                    stripping = true;
                    ed3.setText(ed3.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }
        });

        // Loaded before the watchers are added, because each watcher starts it on the first
        // conversion.
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

        // The watchers convert in onTextChanged on the full current text of the field, not on the
        // changed range, so every keystroke recomputes both other fields from scratch.
        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The focus check makes a field the single source of a conversion. Setting ed2 and
                // ed3 below fires their watchers, but those fields are not focused, so they return
                // without converting back. Without the check, each setText would start another
                // round of conversion.
                if (ed1.isFocused() && !stripping) {
                    try {
                        // Clearing ed1 sets the other fields to "0" but leaves the labels and
                        // hints as they were.
                        if (TextUtils.isEmpty(ed1.getText().toString())) {
                            ed2.setText("0");
                            ed3.setText("0");
                        } else {
                            double fin;
                            // Input such as "-" or "." alone makes parseDouble throw
                            // NumberFormatException. The catch below then leaves ed2 and ed3
                            // showing their last values until a parsable number is typed.
                            double num1 = Double.parseDouble(ed1.getText().toString());

                            fin = 0.36 * num1;
                            // ConverterActivity.format uses Locale.US, adds grouping commas and
                            // keeps three fraction digits, more below 1.
                            // Entering 100 here shows 36 in ed2 and 0.01 in ed3, and entering
                            // 10000 shows "3,600" in ed2.
                            ed2.setText(ConverterActivity.format(fin));

                            // 0.0001 equals 0.36 × 0.00027778 to within about 0.001%, so
                            // converting ed1 to ed3 directly agrees with going through ed2. For
                            // example, 250 gives 0.025.
                            fin = 0.0001 * num1;
                            ed3.setText(ConverterActivity.format(fin));

                            // The hints are cleared because the labels above take over naming the
                            // units once values are shown.
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");

                            // Only the first successful conversion after creation or after a
                            // discard plays the slide; later keystrokes skip the animation.
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                            }

                            // The labels receive the same strings the fields used as hints, so the
                            // unit names stay visible after the hints are blanked.
                            tv1.setText(getResources().getString(R.string.momentum_diff1));
                            tv2.setText(getResources().getString(R.string.momentum_diff2));
                            tv3.setText(getResources().getString(R.string.momentum_diff3));
                        }
                    } catch (NumberFormatException nfe) {
                        return;
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Mirrors the ed1 watcher with ed2 as the source; the isFocused check again stops the
        // setText calls on ed1 and ed3 from converting back.
        ed2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (ed2.isFocused() && !stripping) {
                    try {
                        // An empty ed2 resets ed1 and ed3 to "0" without touching the labels or
                        // hints.
                        if (TextUtils.isEmpty(ed2.getText().toString())) {
                            ed1.setText("0");
                            ed3.setText("0");
                        } else {
                            double fin;
                            double num1 = Double.parseDouble(ed2.getText().toString());

                            // Entering 2 here shows 5.556 in ed1 (2 × 2.7778 = 5.5556, cut to three
                            // fraction digits) and 0.0005556 in ed3 (2 × 0.00027778 = 0.00055556).
                            fin = 2.7778 * num1;
                            ed1.setText(ConverterActivity.format(fin));

                            // 0.00027778 is close to 1/3600: 3600 × 0.00027778 = 1.000008, which
                            // matches the factor the ed3 watcher uses in the other direction.
                            fin = 0.00027778 * num1;
                            ed3.setText(ConverterActivity.format(fin));

                            // The hints are cleared on every successful conversion from ed2, the
                            // same as in the ed1 watcher.
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");

                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                            }

                            tv1.setText(getResources().getString(R.string.momentum_diff1));
                            tv2.setText(getResources().getString(R.string.momentum_diff2));
                            tv3.setText(getResources().getString(R.string.momentum_diff3));
                        }
                    } catch (NumberFormatException nfe) {
                        return;
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Mirrors the other two watchers with ed3 as the source.
        ed3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (ed3.isFocused() && !stripping) {
                    try {
                        // An empty ed3 sets ed1 and ed2 to "0".
                        if (TextUtils.isEmpty(ed3.getText().toString())) {
                            ed1.setText("0");
                            ed2.setText("0");
                        } else {
                            double fin;
                            double num1 = Double.parseDouble(ed3.getText().toString());

                            // Entering 5 here shows 50,000 in ed1 and 18,000 in ed2, grouped
                            // with commas.
                            fin = 10000 * num1;
                            ed1.setText(ConverterActivity.format(fin));

                            // 3600 is the inverse direction of the 0.00027778 factor in the ed2
                            // watcher.
                            fin = 3600 * num1;
                            ed2.setText(ConverterActivity.format(fin));

                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");

                            // The anim flag is shared by all three watchers, so whichever field
                            // converts first plays the slide.
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                            }

                            tv1.setText(getResources().getString(R.string.momentum_diff1));
                            tv2.setText(getResources().getString(R.string.momentum_diff2));
                            tv3.setText(getResources().getString(R.string.momentum_diff3));
                        }
                    } catch (NumberFormatException nfe) {
                        return;
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Inflates the discard action into the toolbar; returning true makes the menu appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.discard, menu);
        return true;
    }

    /**
     * Handles the toolbar home arrow and the discard action; any other item is passed to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home item goes through onBackPressed, while the navigation click listener set in
        // onCreate finishes directly after hiding the keyboard.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (id == R.id.action_discard) {

            // Resetting the flag makes the next value typed after a discard play the label slide
            // again.
            anim = false;

            // Focusing ed1 first decides which watcher reacts to the clearing below. If ed1 was
            // not focused and held text, its focus listener also strips the commas at this point,
            // under the stripping guard.
            ed1.requestFocus();
            // This hides the keyboard that requestFocus may bring up, so the cleared screen is
            // shown without it.
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(ed1.getWindowToken(), 0);

            // fullScroll goes to the top, and scrollTo then aligns the view with the first label's
            // top edge.
            sv.fullScroll(ScrollView.FOCUS_UP);
            sv.scrollTo(0, tv1.getTop());

            tv1.setText("");
            tv2.setText("");
            tv3.setText("");

            // The order matters. Clearing the focused ed1 fires its watcher, which sets ed2 and
            // ed3 to "0". The next two calls then empty them, and because ed2 and ed3 are not
            // focused, their watchers do nothing. The result is all three fields empty.
            ed1.setText("");
            ed2.setText("");
            ed3.setText("");

            // Restores the unit names as hints, since the labels were emptied above.
            ed1.setHint(getResources().getString(R.string.momentum_diff1));
            ed2.setHint(getResources().getString(R.string.momentum_diff2));
            ed3.setHint(getResources().getString(R.string.momentum_diff3));

            return true;
        }

        // Unhandled items fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
