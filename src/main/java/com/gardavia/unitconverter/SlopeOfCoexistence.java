/*
 * An Android screen that converts one value between two linked input fields: the first field times
 * 1000 gives the second, and the second times 0.001 gives the first. In onCreate, each field's
 * text watcher writes the converted, formatted value into the other field. It does so only while
 * its own field has focus and the stripping flag is clear, so text set by code never echoes back.
 * Focus listeners remove grouping commas so that shown results parse again. The anim flag lets the
 * label slide-in play once, until the discard menu action resets it and clears both fields.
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

public class SlopeOfCoexistence extends AppCompatActivity {
    FloatingActionButton actionButton;
    LinearLayout rowLayout1, rowLayout2, rowLayout3, rowLayout4, rowLayout5, rowLayout6, rowLayout7, rowLayout8, rowLayout9, rowLayout10, rowLayout11, rowLayout12, rowLayout13, rowLayout14, rowLayout15, rowLayout16, rowLayout17, rowLayout18, rowLayout19, rowLayout20, rowLayout21, rowLayout22, rowLayout23, rowLayout24, rowLayout25, rowLayout26, rowLayout27, rowLayout28, rowLayout29, rowLayout30, rowLayout31, rowLayout32, rowLayout33, rowLayout34, rowLayout35, rowLayout36, rowLayout37, rowLayout38, rowLayout39, rowLayout40, rowLayout41, rowLayout42, rowLayout43, rowLayout44, rowLayout45, rowLayout46, rowLayout47, rowLayout48, rowLayout49, rowLayout50, rowLayout51, rowLayout52, rowLayout53, rowLayout54, rowLayout55, rowLayout56, rowLayout57, rowLayout58, rowLayout59, rowLayout60, rowLayout61, rowLayout62, rowLayout63, rowLayout64, rowLayout65, rowLayout66, rowLayout67, rowLayout68, rowLayout69, rowLayout70, rowLayout71, rowLayout72, rowLayout73, rowLayout74, rowLayout75, rowLayout76, rowLayout77, rowLayout78, rowLayout79, rowLayout80, rowLayout81, rowLayout82, rowLayout83, rowLayout84, rowLayout85, rowLayout86, rowLayout87, rowLayout88, rowLayout89, rowLayout90, rowLayout91, rowLayout92, rowLayout93, rowLayout94, rowLayout95, rowLayout96, rowLayout97, rowLayout98, rowLayout99, rowLayout100, rowLayout101, rowLayout102, rowLayout103, rowLayout104, rowLayout105, rowLayout106, rowLayout107;
    TextView labelText1, labelText2, labelText3, labelText4, labelText5, labelText6, labelText7, labelText8, labelText9, labelText10, labelText11, labelText12, labelText13, labelText14, labelText15, labelText16, labelText17, labelText18, labelText19, labelText20, labelText21, labelText22, labelText23, labelText24, labelText25, labelText26, labelText27, labelText28, labelText29, labelText30, labelText31, labelText32, labelText33, labelText34, labelText35, labelText36, labelText37, labelText38, labelText39, labelText40, labelText41, labelText42, labelText43, labelText44, labelText45, labelText46, labelText47, labelText48, labelText49, labelText50, labelText51, labelText52, labelText53, labelText54, labelText55, labelText56, labelText57, labelText58, labelText59, labelText60, labelText61, labelText62, labelText63, labelText64, labelText65, labelText66, labelText67, labelText68, labelText69, labelText70, labelText71, labelText72, labelText73, labelText74, labelText75, labelText76, labelText77, labelText78, labelText79, labelText80, labelText81, labelText82, labelText83, labelText84, labelText85, labelText86, labelText87, labelText88, labelText89, labelText90, labelText91, labelText92, labelText93, labelText94, labelText95, labelText96, labelText97, labelText98, labelText99, labelText100, labelText101, labelText102, labelText103, labelText104, labelText105, labelText106, labelText107;
    EditText editField1, editField2, editField3, editField4, editField5, editField6, editField7, editField8, editField9, editField10, editField11, editField12, editField13, editField14, editField15, editField16, editField17, editField18, editField19, editField20, editField21, editField22, editField23, editField24, editField25, editField26, editField27, editField28, editField29, editField30, editField31, editField32, editField33, editField34, editField35, editField36, editField37, editField38, editField39, editField40, editField41, editField42, editField43, editField44, editField45, editField46, editField47, editField48, editField49, editField50, editField51, editField52, editField53, editField54, editField55, editField56, editField57, editField58, editField59, editField60, editField61, editField62, editField63, editField64, editField65, editField66, editField67, editField68, editField69, editField70, editField71, editField72, editField73, editField74, editField75, editField76, editField77, editField78, editField79, editField80, editField81, editField82, editField83, editField84, editField85, editField86, editField87, editField88, editField89, editField90, editField91, editField92, editField93, editField94, editField95, editField96, editField97, editField98, editField99, editField100, editField101, editField102, editField103, editField104, editField105, editField106, editField107;
    ScrollView scrollView;
    /**
     * Shared by both watchers and assigned in onCreate before either watcher is registered, so it
     * is never null when a conversion starts it.
     */
    Animation slideDown;
    /**
     * Set by the first successful conversion in either direction so the labels slide in only once;
     * the discard action sets it back to false so the next conversion animates again.
     */
    Boolean anim = false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup would return
        // null.
        setContentView(R.layout.n_002);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        // The same animation instance is started on both rows, so they fade in together.
        final Animation animationFade = AnimationUtils.loadAnimation(this, R.anim.card_animation);
        rowLayout1 = findViewById(R.id.ll1);
        rowLayout2 = findViewById(R.id.ll2);
        rowLayout1.startAnimation(animationFade);
        rowLayout2.startAnimation(animationFade);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // requireNonNull fails fast if no action bar exists after setSupportActionBar; the next
        // two calls rely on that check having passed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationOnClickListener(v -> {
            // Asks the window to keep the soft keyboard hidden before the activity finishes.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });
        actionButton = findViewById(R.id.action_button);
        scrollView = findViewById(R.id.scroll);
        // Runs on every scroll change. canScrollVertically(1) is false at the bottom, which hides
        // the button, and canScrollVertically(-1) is false at the top, which shows it. Between the
        // ends neither branch runs, so the button keeps its last state. If the content does not
        // scroll at all, both branches run and the button ends up shown.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (!scrollView.canScrollVertically(1)) {
                final Animation animFadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_out);
                actionButton.startAnimation(animFadeOut);
                actionButton.hide();
            }
            if (!scrollView.canScrollVertically(-1)) {
                final Animation animFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_in);
                actionButton.startAnimation(animFadeIn);
                actionButton.show();
            }
        });
        // Opens the calculator screen on top of this one; this activity stays on the back stack.
        actionButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, CalculatorAcc.class);
            startActivity(intent);
        });

        // The labels and the edit fields use two separate Typeface objects loaded from the same
        // asset file.
        Typeface typeAll = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        final Typeface typeAll2 = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        labelText1 = findViewById(R.id.tv1);
        labelText2 = findViewById(R.id.tv2);
        labelText1.setTypeface(typeAll);
        labelText2.setTypeface(typeAll);
        editField1 = findViewById(R.id.ed1);
        editField2 = findViewById(R.id.ed2);
        editField1.setTypeface(typeAll2);
        editField2.setTypeface(typeAll2);
        // The hints name each quantity until the first conversion clears them; the discard action
        // restores them.
        editField1.setHint(getResources().getString(R.string.slope_coexistence1));
        editField2.setHint(getResources().getString(R.string.slope_coexistence2));
        editField1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        editField2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        // The partner's watcher fills this field with grouped text such as "2,500", which
        // parseDouble rejects. Stripping the commas on focus makes the value parse again. Because
        // the field is focused at that point, stripping is set while setText runs, so no
        // conversion into the other field reruns.
        editField1.setOnFocusChangeListener((v, hasFocus) -> {
            // Only gaining focus is handled. Losing focus leaves the plain text in place until the
            // partner watcher rewrites it.
            if (hasFocus) {
                if (!TextUtils.isEmpty(editField1.getText().toString())) {
                    stripping = true;
                    editField1.setText(editField1.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }
        });

        editField2.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (!TextUtils.isEmpty(editField2.getText().toString())) {
                    stripping = true;
                    editField2.setText(editField2.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }
        });
        slideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        // Converts from the first field into the second, for example typing "3" sets the second
        // field to the formatted value of 3000.
        editField1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The isFocused check breaks the loop between the two watchers. When the
                // editField2 watcher sets this field's text, this field is not focused, so nothing
                // is written back.
                if (editField1.isFocused() && !stripping) {
                    try {
                        // Clearing the first field sets the second to "0" and returns early,
                        // leaving the hints and labels as they were.
                        if (TextUtils.isEmpty(editField1.getText().toString())) {
                            editField2.setText("0");
                            return;
                        }
                        // Partial input such as "-" or "." throws NumberFormatException. The empty
                        // catch below ignores it, so the second field keeps its previous value.
                        double input = Double.parseDouble(editField1.getText().toString());
                        // The first field is scaled up by 1000, for example 2.5 becomes 2500. That
                        // is shown as "2,500".
                        double output = 1000 * input;
                        editField2.setText(ConverterActivity.format(output));
                        // Once a value has been converted, the hints give way to the label texts
                        // set below.
                        editField1.setHint("");
                        editField2.setHint("");
                        if (!anim) {
                            anim = true;
                            labelText1.startAnimation(slideDown);
                            labelText2.startAnimation(slideDown);
                        }
                        // The labels are set on every successful conversion, not only on the
                        // first, so they hold text again after a discard.
                        labelText1.setText(getResources().getString(R.string.slope_coexistence1));
                        labelText2.setText(getResources().getString(R.string.slope_coexistence2));
                    } catch (NumberFormatException e) {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Mirror of the editField1 watcher, converting from the second field into the first with
        // the inverse factor.
        editField2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same focus and stripping guard applies. Text written here by the editField1
                // watcher arrives while editField2 is unfocused, so it is ignored.
                if (editField2.isFocused() && !stripping) {
                    try {
                        if (TextUtils.isEmpty(editField2.getText().toString())) {
                            // Emptying the second field shows "0" in the first field.
                            editField1.setText("0");
                            return;
                        }
                        double input = Double.parseDouble(editField2.getText().toString());
                        // This is the inverse of the factor in the editField1 watcher, for example
                        // 2500 becomes 2.5. ConverterActivity.format keeps more fraction digits
                        // below 1, so 1 gives "0.001" and 0.5 gives "0.0005".
                        double output = 0.001 * input;
                        editField1.setText(ConverterActivity.format(output));
                        editField1.setHint("");
                        editField2.setHint("");
                        // Both watchers share the anim flag, so whichever direction converts first
                        // plays the slide-in.
                        if (!anim) {
                            anim = true;
                            labelText1.startAnimation(slideDown);
                            labelText2.startAnimation(slideDown);
                        }
                        labelText1.setText(getResources().getString(R.string.slope_coexistence1));
                        labelText2.setText(getResources().getString(R.string.slope_coexistence2));
                    } catch (NumberFormatException e) {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the discard menu into the toolbar; returning true makes the menu visible.
        this.getMenuInflater().inflate(R.menu.discard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home item is routed to the normal back handling and reports the event as
                // consumed.
                onBackPressed();
                return true;
            case R.id.action_discard:
                // Resetting anim means the next conversion in either direction replays the label
                // animation.
                anim = false;
                // Focusing editField1 first decides which watcher reacts to the clearing below.
                // editField1.setText("") runs the focused editField1 watcher, which sets
                // editField2 to "0". The following editField2.setText("") then replaces that "0",
                // and the unfocused editField2 watcher ignores it. Swapping those two setText
                // calls would leave "0" behind.
                editField1.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides the keyboard that the focus request may otherwise bring up.
                imm.hideSoftInputFromWindow(editField1.getWindowToken(), 0);
                // Jumps to the top of the scroll view and then aligns it with the first label.
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                scrollView.scrollTo(0, labelText1.getTop());
                // Emptying the labels lets the hints below take over the naming of the fields
                // again.
                labelText1.setText("");
                labelText2.setText("");
                editField1.setText("");
                editField2.setText("");
                // The hints are restored because a successful conversion cleared them.
                editField1.setHint(getResources().getString(R.string.slope_coexistence1));
                editField2.setHint(getResources().getString(R.string.slope_coexistence2));
                return true;
            default:
                // Menu items not handled here go to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }
}
