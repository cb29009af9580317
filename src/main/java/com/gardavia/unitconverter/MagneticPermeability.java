/*
 * Runs a converter screen with three fields, ed1, ed2 and ed3, in which typing a number into any
 * one rewrites the other two by fixed factors: ed2 is ed1 times 100000 and ed3 is ed1 times 100.
 * Each field's watcher acts only while that field has focus and the shared stripping flag is
 * false, so the values it writes into the others never start their watchers. The first successful
 * conversion moves the unit names from the hints into the labels tv1 to tv3, which slide down once
 * until discard resets fields, labels, hints and anim.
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

public class MagneticPermeability extends AppCompatActivity {

    /**
     * Labels above the three fields; they stay empty until a conversion succeeds, then hold the
     * same unit names the hints held, and discard empties them again.
     */
    TextView tv1, tv2, tv3;
    /**
     * The three value fields, each both an input and an output of the other two fields' watchers.
     */
    EditText ed1, ed2, ed3;

    LinearLayout ll1, ll2, ll3;
    LinearLayout ll10, ll40, ll60, ll70;
    EditText ed4, ed5, ed6, ed7, ed8, ed9, ed10, ed11, ed12, ed13;
    TextView tv4, tv5, tv6, tv7, tv8, tv9;
    LinearLayout ll20, ll30, ll50, ll80, ll90, ll100;
    EditText ed14, ed15, ed16, ed17;
    TextView tv10, tv11, tv12, tv13, tv14, tv15, tv16, tv17;
    LinearLayout ll4, ll5, ll6, ll7, ll8, ll9;
    LinearLayout ll11, ll12, ll13, ll14, ll15, ll16, ll17, ll18, ll19;
    LinearLayout ll21, ll22, ll23, ll24, ll25, ll26, ll27, ll28, ll29;
    LinearLayout ll31, ll32, ll33, ll34, ll35, ll36, ll37, ll38, ll39;
    LinearLayout ll41, ll42, ll43, ll44, ll45, ll46, ll47, ll48, ll49;
    LinearLayout ll51, ll52, ll53, ll54, ll55, ll56, ll57, ll58, ll59;
    LinearLayout ll61, ll62, ll63, ll64, ll65, ll66, ll67, ll68, ll69;
    LinearLayout ll71, ll72, ll73, ll74, ll75, ll76, ll77, ll78, ll79;
    LinearLayout ll81, ll82, ll83, ll84, ll85, ll86, ll87, ll88, ll89;
    LinearLayout ll91, ll92, ll93, ll94, ll95, ll96, ll97, ll98, ll99;
    LinearLayout ll101, ll102, ll103, ll104, ll105, ll106, ll107;
    EditText ed18, ed19, ed20, ed21, ed22, ed23, ed24, ed25, ed26, ed27, ed28, ed29;
    EditText ed30, ed31, ed32, ed33, ed34, ed35, ed36, ed37, ed38, ed39;
    EditText ed40, ed41, ed42, ed43, ed44, ed45, ed46, ed47, ed48, ed49;
    EditText ed50, ed51, ed52, ed53, ed54, ed55, ed56, ed57, ed58, ed59;
    EditText ed60, ed61, ed62, ed63, ed64, ed65, ed66, ed67, ed68, ed69;
    EditText ed70, ed71, ed72, ed73, ed74, ed75, ed76, ed77, ed78, ed79;
    EditText ed80, ed81, ed82, ed83, ed84, ed85, ed86, ed87, ed88, ed89;
    EditText ed90, ed91, ed92, ed93, ed94, ed95, ed96, ed97, ed98, ed99;
    EditText ed100, ed101, ed102, ed103, ed104, ed105, ed106, ed107;
    TextView tv18, tv19, tv20, tv21, tv22, tv23, tv24, tv25, tv26, tv27, tv28, tv29;
    TextView tv30, tv31, tv32, tv33, tv34, tv35, tv36, tv37, tv38, tv39;
    TextView tv40, tv41, tv42, tv43, tv44, tv45, tv46, tv47, tv48, tv49;
    TextView tv50, tv51, tv52, tv53, tv54, tv55, tv56, tv57, tv58, tv59;
    TextView tv60, tv61, tv62, tv63, tv64, tv65, tv66, tv67, tv68, tv69;
    TextView tv70, tv71, tv72, tv73, tv74, tv75, tv76, tv77, tv78, tv79;
    TextView tv80, tv81, tv82, tv83, tv84, tv85, tv86, tv87, tv88, tv89;
    TextView tv90, tv91, tv92, tv93, tv94, tv95, tv96, tv97, tv98, tv99;
    TextView tv100, tv101, tv102, tv103, tv104, tv105, tv106, tv107;

    FloatingActionButton actionButton;

    ScrollView sv;
    Animation slide_down;
    /**
     * Set by the first successful conversion and cleared only by discard, so the labels play
     * slide_down once per cleared session rather than on every keystroke.
     */
    Boolean anim = false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_003);

        AdView mAdview;
        mAdview = findViewById(R.id.adView);
        mAdview.loadAd(new AdRequest.Builder().build());

        Animation new_card_anim = AnimationUtils.loadAnimation(this, R.anim.card_animation);
        ll1 = findViewById(R.id.ll1); ll2 = findViewById(R.id.ll2); ll3 = findViewById(R.id.ll3);
        // One Animation object is started on all three cards, so they move together.
        ll1.startAnimation(new_card_anim); ll2.startAnimation(new_card_anim); ll3.startAnimation(new_card_anim);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // The action bar was set on the previous line; requireNonNull makes a missing one fail
        // here with an exception rather than later.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationOnClickListener(v -> {
            // Hides the keyboard before the activity closes, so it does not stay up over the
            // previous screen.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });

        actionButton = findViewById(R.id.action_button);
        sv = findViewById(R.id.scroll);
        // Runs on every scroll change, and only the scroll position decides whether the button
        // hides at the bottom or shows at the top. If the content cannot scroll at all, both
        // checks pass in the same call, so the button is hidden and then shown again, ending
        // visible.
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (!sv.canScrollVertically(1)) {
                // bottom of scroll view
                Animation fab_fade_out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_out);
                actionButton.startAnimation(fab_fade_out);
                actionButton.hide();
            }
            if (!sv.canScrollVertically(-1)) {
                // top of scroll view
                Animation fab_fade_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_in);
                actionButton.startAnimation(fab_fade_in);
                actionButton.show();
            }
        });
        // Opens CalculatorAcc on top of this screen; this activity is not finished, so back
        // returns to the entered values.
        actionButton.setOnClickListener(v -> startActivity(new Intent(MagneticPermeability.this, CalculatorAcc.class)));

        // Both typefaces come from the same asset; labels use one and fields the other.
        Typeface regular = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        Typeface regular_com = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");

        tv1 = findViewById(R.id.tv1); tv2 = findViewById(R.id.tv2);  tv3 = findViewById(R.id.tv3);
        tv1.setTypeface(regular); tv2.setTypeface(regular); tv3.setTypeface(regular);
        ed1 = findViewById(R.id.ed1); ed2 = findViewById(R.id.ed2); ed3 = findViewById(R.id.ed3);
        ed1.setTypeface(regular_com); ed2.setTypeface(regular_com); ed3.setTypeface(regular_com);
        // While a field is empty its hint carries the unit name; the watchers clear the hints once
        // values are shown, because the labels then show those names.
        ed1.setHint(getResources().getString(R.string.magnetic_permea1));
        ed2.setHint(getResources().getString(R.string.magnetic_permea2));
        ed3.setHint(getResources().getString(R.string.magnetic_permea3));
        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));
        // On gaining focus, commas are removed from the shown value, so that when the user edits
        // it the text is one Double.parseDouble accepts, for example 1,000 becomes 1000.
        ed1.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                stripping = true;
                // An empty field is left alone, so focusing a cleared field does not call setText.
                if (!TextUtils.isEmpty(ed1.getText().toString()))
                    ed1.setText(ed1.getText().toString().replaceAll(",", ""));
                stripping = false;
            }
        });
        ed2.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                stripping = true;
                if (!TextUtils.isEmpty(ed2.getText().toString()))
                    ed2.setText(ed2.getText().toString().replaceAll(",", ""));
                stripping = false;
            }
        });
        ed3.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                stripping = true;
                if (!TextUtils.isEmpty(ed3.getText().toString()))
                    ed3.setText(ed3.getText().toString().replaceAll(",", ""));
                stripping = false;
            }
        });

        // Loaded once and shared by the three watchers and all three labels.
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

        ed1.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fields rewritten by another watcher are not focused, so this check ends the
                // chain there; the stripping check covers the one case where this field itself is
                // focused but its text is set by code.
                if (ed1.isFocused() && !stripping) {
                    try {
                        // Clearing the input writes "0" into the other two fields rather than
                        // emptying them; labels, hints and anim keep their current state.
                        if (TextUtils.isEmpty(ed1.getText().toString())) {
                            ed2.setText("0");
                            ed3.setText("0");
                        } else {
                            // Text that is not yet a number, such as "-" or ".", throws here and
                            // is caught below, so the other fields keep their last values until
                            // the input parses.
                            double a = Double.parseDouble(ed1.getText().toString());
                            // ConverterActivity.format keeps more fraction digits below 1, so
                            // small results are not rounded to 0. Entering 1 in ed2 shows 0.00001
                            // in ed1.
                            ed2.setText(ConverterActivity.format(a * 100000));
                            // For example, 2 in ed1 gives 200000 in ed2 and 200 in ed3.
                            ed3.setText(ConverterActivity.format(a * 100));
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            // Only the first conversion after start or discard starts the slide;
                            // later ones just set the label text.
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                            }
                            tv1.setText(getResources().getString(R.string.magnetic_permea1));
                            tv2.setText(getResources().getString(R.string.magnetic_permea2));
                            tv3.setText(getResources().getString(R.string.magnetic_permea3));
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
        ed2.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same guard as ed1's watcher: only a focused, user-edited ed2 drives the
                // conversion.
                if (ed2.isFocused() && !stripping) {
                    try {
                        if (TextUtils.isEmpty(ed2.getText().toString())) {
                            ed1.setText("0");
                            ed3.setText("0");
                        } else {
                            double a = Double.parseDouble(ed2.getText().toString());
                            // These factors are the inverses of ed1's, so 100000 in ed2 gives 1 in
                            // ed1 and 100 in ed3, matching what entering 1 in ed1 shows.
                            ed1.setText(ConverterActivity.format(a * 0.00001));
                            ed3.setText(ConverterActivity.format(a * 0.001));
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                            }
                            tv1.setText(getResources().getString(R.string.magnetic_permea1));
                            tv2.setText(getResources().getString(R.string.magnetic_permea2));
                            tv3.setText(getResources().getString(R.string.magnetic_permea3));
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
        ed3.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same guard as the other two watchers, for ed3.
                if (ed3.isFocused() && !stripping) {
                    try {
                        if (TextUtils.isEmpty(ed3.getText().toString())) {
                            ed1.setText("0");
                            ed2.setText("0");
                        } else {
                            double a = Double.parseDouble(ed3.getText().toString());
                            // For example, 50 in ed3 gives 0.5 in ed1 and 50000 in ed2.
                            ed1.setText(ConverterActivity.format(a * 0.01));
                            ed2.setText(ConverterActivity.format(a * 1000));
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                            }
                            tv1.setText(getResources().getString(R.string.magnetic_permea1));
                            tv2.setText(getResources().getString(R.string.magnetic_permea2));
                            tv3.setText(getResources().getString(R.string.magnetic_permea3));
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the discard item that onOptionsItemSelected handles below.
        getMenuInflater().inflate(R.menu.discard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Treats the up arrow like the system back button and reports the item as handled.
            onBackPressed();
            return true;
        }

        if (id == R.id.action_discard) {
            // Lets the next conversion play the label slide again.
            anim = false;
            // Focusing ed1 runs its focus listener and makes ed1 the field whose watcher reacts to
            // the clearing below.
            ed1.requestFocus();
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(ed1.getWindowToken(), 0);
            sv.fullScroll(ScrollView.FOCUS_UP);
            // The scroll is moved to the top first, then to the first label's position.
            sv.scrollTo(0, tv1.getTop());
            tv1.setText("");
            tv2.setText("");
            tv3.setText("");
            // ed1 is cleared while it holds focus, so its watcher sees empty text and writes "0"
            // into ed2 and ed3; clearing those two afterwards removes the zeros. Clearing ed1 last
            // would leave both showing 0.
            ed1.setText("");
            ed2.setText("");
            ed3.setText("");
            // Hints come back because the labels were just emptied, so the fields again show the
            // unit names.
            ed1.setHint(getResources().getString(R.string.magnetic_permea1));
            ed2.setHint(getResources().getString(R.string.magnetic_permea2));
            ed3.setHint(getResources().getString(R.string.magnetic_permea3));
            return true;
        }

        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
