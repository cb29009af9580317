/*
 * Converts a number typed into any one of five fields into the other four, using fixed
 * multiplication factors, and shows the results with digit grouping. Each field's text watcher
 * acts only while that field has focus and no comma-stripping is under way, so its writes into the
 * other fields do not trigger further conversions. When a field gains focus, its grouping commas
 * are removed so the text can be parsed again. The labels above the fields slide in once after the
 * first conversion. The discard menu item clears everything and restores the hints. A banner ad, a
 * toolbar back action and a floating button that opens CalculatorAcc complete the screen.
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

public class Permeability extends AppCompatActivity  {

    /**
     * The labels start empty and get the same strings as the hints once a value has been
     * converted. The discard action empties them again. ed1 to ed5 are the input fields, and each
     * one both accepts input and shows results.
     */
    TextView tv1, tv2, tv3, tv4, tv5;
    EditText ed1, ed2, ed3, ed4, ed5;

    /**
     * These are card containers, used only to play the entry animation in onCreate.
     */
    LinearLayout ll1, ll2, ll3, ll4, ll5;

    ScrollView sv;
    FloatingActionButton actionButton;
    /**
     * Loaded once in onCreate before any watcher can fire. The same instance is started on all
     * five labels.
     */
    Animation slide_down;

    /**
     * Set when the label slide animation has played, so later conversions only update the text.
     * Discard clears it so the next conversion animates again.
     */
    Boolean anim = false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up before any listener that uses them is attached. The listeners read
        // the fields, so those lookups must stay ahead of the listener setup.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.n_005);

        // Requests and loads the banner ad for this screen.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // A single Animation object is started on all five cards, so they animate together.
        Animation cardAnimation = AnimationUtils.loadAnimation(this, R.anim.card_animation);

        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll4 = findViewById(R.id.ll4);
        ll5 = findViewById(R.id.ll5);

        ll1.startAnimation(cardAnimation);
        ll2.startAnimation(cardAnimation);
        ll3.startAnimation(cardAnimation);
        ll4.startAnimation(cardAnimation);
        ll5.startAnimation(cardAnimation);

        Toolbar mToolbar = findViewById(R.id.toolBar);
        setSupportActionBar(mToolbar);
        // requireNonNull throws if the layout's toolbar did not become the action bar. The next
        // two calls rely on that check having passed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The toolbar's back arrow hides the keyboard state and closes the screen directly.
        mToolbar.setNavigationOnClickListener(v -> {
            Permeability.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            Permeability.this.finish();

        });

        actionButton = findViewById(R.id.action_button);
        sv = findViewById(R.id.scroll);

        // Runs on every scroll change. Between the top and the bottom neither branch runs, so the
        // button keeps its last state.
        sv.getViewTreeObserver()
                .addOnScrollChangedListener(() -> {
                    // canScrollVertically(1) is false at the bottom of the content, where the
                    // button fades out and hides.
                    if (!sv.canScrollVertically(1)) {
                        Animation fade_out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_out);
                        actionButton.startAnimation(fade_out);
                        actionButton.hide();
                    }

                    // This is false at the top. If the content fits without scrolling, both
                    // branches run in the same callback, and this one runs last, so the button
                    // ends up shown.
                    if (!sv.canScrollVertically(-1)) {
                        Animation fade_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_in);
                        actionButton.startAnimation(fade_in);
                        actionButton.show();
                    }
                });

        // The floating button opens the CalculatorAcc screen on top of this one.
        actionButton.setOnClickListener(v -> startActivity(new Intent(this, CalculatorAcc.class)));

        // Both typefaces are loaded from the same asset, one for the labels and one for the
        // fields.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        Typeface fontSecond = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5 = findViewById(R.id.tv5);

        tv1.setTypeface(font);
        tv2.setTypeface(font);
        tv3.setTypeface(font);
        tv4.setTypeface(font);
        tv5.setTypeface(font);

        ed1 = findViewById(R.id.ed1);
        ed2 = findViewById(R.id.ed2);
        ed3 = findViewById(R.id.ed3);
        ed4 = findViewById(R.id.ed4);
        ed5 = findViewById(R.id.ed5);

        ed1.setTypeface(fontSecond);
        ed2.setTypeface(fontSecond);
        ed3.setTypeface(fontSecond);
        ed4.setTypeface(fontSecond);
        ed5.setTypeface(fontSecond);

        // The hints name each field until a value is converted. Each watcher then clears all five
        // hints, and discard restores them.
        ed1.setHint(getResources().getString(R.string.permeability1));
        ed2.setHint(getResources().getString(R.string.permeability2));
        ed3.setHint(getResources().getString(R.string.permeability3));
        ed4.setHint(getResources().getString(R.string.permeability4));
        ed5.setHint(getResources().getString(R.string.permeability5));

        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed4.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed5.setHintTextColor(getResources().getColor(R.color.secondary_text));

        // Gaining focus removes the grouping commas the formatter added, because
        // Double.parseDouble rejects them. For example, "17,478,392,340" becomes "17478392340",
        // which the user can then edit and have reconverted. Empty fields are left alone. The
        // listeners for ed2 to ed5 do the same for their own field.
        ed1.setOnFocusChangeListener((v, hasFocus) -> {

            if (hasFocus && !TextUtils.isEmpty(ed1.getText().toString())) {
                stripping = true;
                ed1.setText(ed1.getText().toString().replace(",", ""));
                stripping = false;
            }

        });

        ed2.setOnFocusChangeListener((v, hasFocus) -> {

            if (hasFocus && !TextUtils.isEmpty(ed2.getText().toString())) {
                stripping = true;
                ed2.setText(ed2.getText().toString().replace(",", ""));
                stripping = false;
            }

        });

        ed3.setOnFocusChangeListener((v, hasFocus) -> {

            if (hasFocus && !TextUtils.isEmpty(ed3.getText().toString())) {
                stripping = true;
                ed3.setText(ed3.getText().toString().replace(",", ""));
                stripping = false;
            }

        });

        ed4.setOnFocusChangeListener((v, hasFocus) -> {

            if (hasFocus && !TextUtils.isEmpty(ed4.getText().toString())) {
                stripping = true;
                ed4.setText(ed4.getText().toString().replace(",", ""));
                stripping = false;
            }

        });

        ed5.setOnFocusChangeListener((v, hasFocus) -> {

            if (hasFocus && !TextUtils.isEmpty(ed5.getText().toString())) {
                stripping = true;
                ed5.setText(ed5.getText().toString().replace(",", ""));
                stripping = false;
            }

        });

        slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

        // Each of the five watchers follows the same steps. It parses its own field, multiplies by
        // four fixed factors, writes the formatted results into the other fields, clears the
        // hints, plays the label animation once and sets the labels. Each result comes straight
        // from the typed value, not from another result.
        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The other fields are not focused when setText fires their watchers, so they
                // return at once. Without this check, each written result would be converted back
                // and overwrite the field the user is typing in.
                if (ed1.isFocused() && !stripping) {

                    try {

                        // Deleting all the text sets the other four fields to "0" and stops. The
                        // hints and labels stay as they were.
                        if (TextUtils.isEmpty(ed1.getText().toString())) {

                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");

                            return;
                        }

                        // Partial input such as "-" or "." throws NumberFormatException. It is
                        // caught below, and no field changes until the text parses. Text that
                        // still holds commas is also rejected here.
                        double db1 = Double.parseDouble(ed1.getText().toString());

                        // The long literal is widened to double before multiplying. Entering 1
                        // gives 17478392340.0, which shows as "17,478,392,340".
                        double db2 = db1 * 17478392340L;
                        // ConverterActivity.format uses Locale.US, groups digits and keeps three
                        // fraction digits, more below 1, rounding half-even.
                        ed2.setText(ConverterActivity.format(db2));

                        // Entering 2 gives 34811365920.0 here. The factors of the ed3 to ed5
                        // watchers are pairwise close to reciprocals of the matching factors here,
                        // so a round trip lands near, but not exactly on, the starting value.
                        double db3 = db1 * 17405682960L;
                        ed3.setText(ConverterActivity.format(db3));

                        double db4 = db1 * 688127055800L;
                        ed4.setText(ConverterActivity.format(db4));

                        double db5 = db1 * 685264752000L;
                        ed5.setText(ConverterActivity.format(db5));

                        // The hints of all five fields are cleared, including the focused one,
                        // because the labels now name the fields.
                        ed1.setHint("");
                        ed2.setHint("");
                        ed3.setHint("");
                        ed4.setHint("");
                        ed5.setHint("");

                        // anim blocks repeated slides. The labels animate on the first successful
                        // conversion only, until discard resets the flag.
                        if (!anim) {

                            anim = true;
                            tv1.startAnimation(slide_down);
                            tv2.startAnimation(slide_down);
                            tv3.startAnimation(slide_down);
                            tv4.startAnimation(slide_down);
                            tv5.startAnimation(slide_down);
                        }

                        // The label text is set on every conversion, because discard may have
                        // emptied it.
                        tv1.setText(getResources().getString(R.string.permeability1));
                        tv2.setText(getResources().getString(R.string.permeability2));
                        tv3.setText(getResources().getString(R.string.permeability3));
                        tv4.setText(getResources().getString(R.string.permeability4));
                        tv5.setText(getResources().getString(R.string.permeability5));

                    } catch (NumberFormatException ignored) {

                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // This watcher mirrors the ed1 watcher but parses ed2. Its factors scale ed2 into each of
        // the other fields.
        ed2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (ed2.isFocused() && !stripping) {

                    try {

                        if (TextUtils.isEmpty(ed2.getText().toString())) {

                            ed1.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");

                            return;
                        }

                        double db2 = Double.parseDouble(ed2.getText().toString());

                        // This factor is very small. Entering 1000 gives about 0.0000000572,
                        // which the formatter shows as "0.00000005721".
                        double db1 = db2 * 0.0000000000572135;
                        ed1.setText(ConverterActivity.format(db1));

                        // Entering 1000 gives 995.840042 for ed3, 39370.157306 for ed4 and
                        // 39206.394891 for ed5.
                        double db3 = db2 * 0.995840042;
                        ed3.setText(ConverterActivity.format(db3));

                        double db4 = db2 * 39.370157306;
                        ed4.setText(ConverterActivity.format(db4));

                        double db5 = db2 * 39.206394891;
                        ed5.setText(ConverterActivity.format(db5));

                        ed1.setHint("");
                        ed2.setHint("");
                        ed3.setHint("");
                        ed4.setHint("");
                        ed5.setHint("");

                        if (!anim) {

                            anim = true;
                            tv1.startAnimation(slide_down);
                            tv2.startAnimation(slide_down);
                            tv3.startAnimation(slide_down);
                            tv4.startAnimation(slide_down);
                            tv5.startAnimation(slide_down);
                        }

                        tv1.setText(getResources().getString(R.string.permeability1));
                        tv2.setText(getResources().getString(R.string.permeability2));
                        tv3.setText(getResources().getString(R.string.permeability3));
                        tv4.setText(getResources().getString(R.string.permeability4));
                        tv5.setText(getResources().getString(R.string.permeability5));

                    } catch (NumberFormatException ignored) {

                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ed3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (ed3.isFocused() && !stripping) {

                    try {

                        if (TextUtils.isEmpty(ed3.getText().toString())) {

                            ed1.setText("0");
                            ed2.setText("0");
                            ed4.setText("0");
                            ed5.setText("0");

                            return;
                        }

                        // This is the same parse-and-catch step as in the ed1 watcher, applied to
                        // ed3.
                        double db3 = Double.parseDouble(ed3.getText().toString());

                        // Entering 1 gives 5.74525e-11 for ed1, 1.004177336 for ed2, 39.534619672
                        // for ed4 and 39.370173166 for ed5.
                        double db1 = db3 * 0.0000000000574525;
                        ed1.setText(ConverterActivity.format(db1));

                        // 0.995840042 × 1.004177336 is about 0.9999999996. A value sent from ed2
                        // to ed3 and back therefore returns almost, not exactly, unchanged, before
                        // any display rounding.
                        double db2 = db3 * 1.004177336;
                        ed2.setText(ConverterActivity.format(db2));

                        double db4 = db3 * 39.534619672;
                        ed4.setText(ConverterActivity.format(db4));

                        double db5 = db3 * 39.370173166;
                        ed5.setText(ConverterActivity.format(db5));

                        ed1.setHint("");
                        ed2.setHint("");
                        ed3.setHint("");
                        ed4.setHint("");
                        ed5.setHint("");

                        if (!anim) {

                            anim = true;
                            tv1.startAnimation(slide_down);
                            tv2.startAnimation(slide_down);
                            tv3.startAnimation(slide_down);
                            tv4.startAnimation(slide_down);
                            tv5.startAnimation(slide_down);
                        }

                        tv1.setText(getResources().getString(R.string.permeability1));
                        tv2.setText(getResources().getString(R.string.permeability2));
                        tv3.setText(getResources().getString(R.string.permeability3));
                        tv4.setText(getResources().getString(R.string.permeability4));
                        tv5.setText(getResources().getString(R.string.permeability5));

                    } catch (NumberFormatException ignored) {

                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ed4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (ed4.isFocused() && !stripping) {

                    try {

                        if (TextUtils.isEmpty(ed4.getText().toString())) {

                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                            ed5.setText("0");

                            return;
                        }

                        double db4 = Double.parseDouble(ed4.getText().toString());

                        // Entering 1000 gives 1.45322e-9 for ed1, 25.399949 for ed2, 25.294287 for
                        // ed3 and 995.840443 for ed5.
                        double db1 = db4 * 0.00000000000145322;
                        ed1.setText(ConverterActivity.format(db1));

                        double db2 = db4 * 0.025399949;
                        ed2.setText(ConverterActivity.format(db2));

                        double db3 = db4 * 0.025294287;
                        ed3.setText(ConverterActivity.format(db3));

                        double db5 = db4 * 0.995840443;
                        ed5.setText(ConverterActivity.format(db5));

                        ed1.setHint("");
                        ed2.setHint("");
                        ed3.setHint("");
                        ed4.setHint("");
                        ed5.setHint("");

                        if (!anim) {

                            anim = true;
                            tv1.startAnimation(slide_down);
                            tv2.startAnimation(slide_down);
                            tv3.startAnimation(slide_down);
                            tv4.startAnimation(slide_down);
                            tv5.startAnimation(slide_down);
                        }

                        tv1.setText(getResources().getString(R.string.permeability1));
                        tv2.setText(getResources().getString(R.string.permeability2));
                        tv3.setText(getResources().getString(R.string.permeability3));
                        tv4.setText(getResources().getString(R.string.permeability4));
                        tv5.setText(getResources().getString(R.string.permeability5));

                    } catch (NumberFormatException ignored) {

                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ed5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (ed5.isFocused() && !stripping) {

                    try {

                        if (TextUtils.isEmpty(ed5.getText().toString())) {

                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");

                            return;
                        }

                        double db5 = Double.parseDouble(ed5.getText().toString());

                        // Entering 100 gives 1.45929e-10 for ed1, 2.5506043 for ed2, 2.5399939 for
                        // ed3 and 100.4176931 for ed4.
                        double db1 = db5 * 0.00000000000145929;
                        ed1.setText(ConverterActivity.format(db1));

                        double db2 = db5 * 0.025506043;
                        ed2.setText(ConverterActivity.format(db2));

                        double db3 = db5 * 0.025399939;
                        ed3.setText(ConverterActivity.format(db3));

                        // This factor and the ed4 watcher's 0.995840443 multiply to about 1, so
                        // ed4 and ed5 convert back and forth almost exactly.
                        double db4 = db5 * 1.004176931;
                        ed4.setText(ConverterActivity.format(db4));

                        ed1.setHint("");
                        ed2.setHint("");
                        ed3.setHint("");
                        ed4.setHint("");
                        ed5.setHint("");

                        if (!anim) {

                            anim = true;
                            tv1.startAnimation(slide_down);
                            tv2.startAnimation(slide_down);
                            tv3.startAnimation(slide_down);
                            tv4.startAnimation(slide_down);
                            tv5.startAnimation(slide_down);
                        }

                        tv1.setText(getResources().getString(R.string.permeability1));
                        tv2.setText(getResources().getString(R.string.permeability2));
                        tv3.setText(getResources().getString(R.string.permeability3));
                        tv4.setText(getResources().getString(R.string.permeability4));
                        tv5.setText(getResources().getString(R.string.permeability5));

                    } catch (NumberFormatException ignored) {

                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    // Discard Action
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu holds the discard action that onOptionsItemSelected handles.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.discard, menu);
        return true;
    }

    // Actions on click menu items
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the item as handled. Unknown items fall through to the superclass.
        switch (item.getItemId()) {

            case android.R.id.home:

                // The home item goes through the normal back handling, which finishes this screen.
                this.onBackPressed();
                return true;

            case R.id.action_discard:

                // Cleared first so that the next conversion replays the label slide.
                anim = false;

                // ed1 takes focus before the fields are cleared, so ed1.setText("") below fires
                // ed1's watcher, which writes "0" into the other four. The clears of ed2 to ed5
                // must stay after it to overwrite those zeros. Gaining focus can also strip commas
                // from ed1, which the stripping flag guards.
                ed1.requestFocus();
                InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(ed1.getWindowToken(), 0);

                // fullScroll moves to the top, and scrollTo then puts the first label at the top
                // edge.
                sv.fullScroll(ScrollView.FOCUS_UP);
                sv.scrollTo(0, tv1.getTop());

                // Emptying the labels hides the field names until the next conversion sets them
                // again.
                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                tv4.setText("");
                tv5.setText("");

                ed1.setText("");
                ed2.setText("");
                ed3.setText("");
                ed4.setText("");
                ed5.setText("");

                // The hints are restored so the empty fields name themselves again.
                ed1.setHint(getResources().getString(R.string.permeability1));
                ed2.setHint(getResources().getString(R.string.permeability2));
                ed3.setHint(getResources().getString(R.string.permeability3));
                ed4.setHint(getResources().getString(R.string.permeability4));
                ed5.setHint(getResources().getString(R.string.permeability5));

                return true;

            default:
                // Any other item is passed to the superclass handler.
                return super.onOptionsItemSelected(item);
        }
    }

}
