/*
 * Keeps four text fields in step as one integer, written in decimal, binary, octal and uppercase
 * hexadecimal, so typing in any one rewrites the other three. Each field's watcher acts only while
 * its own field has focus and the stripping flag is clear, so the setText calls it makes on the
 * other fields do not set off their watchers in turn. Binary, octal and hex text is checked digit
 * by digit and read through parseBits as 32 bits, the same form Integer's toBinaryString,
 * toOctalString and toHexString write, so negative decimals survive the round trip. The first
 * non-empty entry that does not throw slides the labels in once, and the discard menu item empties
 * every field and restores the hints.
 */
package com.gardavia.unitconverter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

public class Numeric extends AppCompatActivity {

    /**
     * Row containers; onCreate starts one shared entrance animation on all four.
     */
    LinearLayout ll1, ll2, ll3, ll4;
    /**
     * Labels over the fields. They are given the field names once input arrives and are emptied
     * again on discard.
     */
    TextView tv1, tv2, tv3, tv4;
    /**
     * As the watchers' conversions show, ed1 holds decimal, ed2 binary, ed3 octal and ed4
     * hexadecimal text.
     */
    EditText ed1, ed2, ed3, ed4;
    ScrollView sv;
    FloatingActionButton actionButton;
    /**
     * Becomes true once the labels have played slide_down, so later keystrokes do not restart the
     * animation. Discard sets it back to false, so the next entry replays it.
     */
    Boolean anim = false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;
    /**
     * Loaded once in onCreate and shared by every watcher and all four labels.
     */
    Animation slide_down;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.numeric);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll4 = findViewById(R.id.ll4);

        // One Animation instance is started on all four rows, so they animate in together.
        Animation anim_in = AnimationUtils.loadAnimation(this, R.anim.card_animation);
        ll1.startAnimation(anim_in);
        ll2.startAnimation(anim_in);
        ll3.startAnimation(anim_in);
        ll4.startAnimation(anim_in);

        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        // setSupportActionBar has just installed the toolbar, so a bar is expected here.
        // requireNonNull throws at once if there is none.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // The soft-input state is set to hidden before the activity finishes, so the keyboard is
        // not carried over to the screen that comes back.
        toolbar.setNavigationOnClickListener(view -> {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            finish();
        });

        actionButton = findViewById(R.id.action_button);

        sv = findViewById(R.id.scroll);
        // At the bottom of the scroll the button fades out and hides, and at the top it fades back
        // in. If the content cannot scroll at all, both checks pass in one call, the show runs
        // last, and the button stays visible.
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (!sv.canScrollVertically(1)) {
                Animation fade_out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_out);
                actionButton.startAnimation(fade_out);
                actionButton.hide();
            }
            if (!sv.canScrollVertically(-1)) {
                Animation fade_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_in);
                actionButton.startAnimation(fade_in);
                actionButton.show();
            }
        });

        // The floating button opens CalculatorAcc on top of this screen.
        actionButton.setOnClickListener(view -> {
            Intent intent = new Intent(Numeric.this, CalculatorAcc.class);
            startActivity(intent);
        });

        Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);

        tv1.setTypeface(font1);
        tv2.setTypeface(font1);
        tv3.setTypeface(font1);
        tv4.setTypeface(font1);

        ed1 = findViewById(R.id.ed1);
        ed2 = findViewById(R.id.ed2);
        ed3 = findViewById(R.id.ed3);
        ed4 = findViewById(R.id.ed4);

        ed1.setTypeface(font2);
        ed2.setTypeface(font2);
        ed3.setTypeface(font2);
        ed4.setTypeface(font2);

        // The hints name each field while it is empty. Each watcher's success path clears them,
        // and discard puts them back.
        ed1.setHint(getResources().getString(R.string.numeric1));
        ed2.setHint(getResources().getString(R.string.numeric2));
        ed3.setHint(getResources().getString(R.string.numeric3));
        ed4.setHint(getResources().getString(R.string.numeric4));

        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed4.setHintTextColor(getResources().getColor(R.color.secondary_text));

        // Only a gain of focus with non-empty text is handled. Losing focus leaves the text
        // unchanged.
        ed1.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                if (!TextUtils.isEmpty(ed1.getText().toString())) {
                    // Commas are removed when the field gains focus so the text can be parsed.
                    // This setText runs while the field is focused, so stripping is set and its
                    // watcher leaves the other fields as they are.
                    stripping = true;
                    ed1.setText(ed1.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }
        });
        ed2.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                if (!TextUtils.isEmpty(ed2.getText().toString())) {
                    stripping = true;
                    ed2.setText(ed2.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }
        });
        ed3.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                if (!TextUtils.isEmpty(ed3.getText().toString())) {
                    stripping = true;
                    ed3.setText(ed3.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }
        });
        ed4.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                if (!TextUtils.isEmpty(ed4.getText().toString())) {
                    stripping = true;
                    ed4.setText(ed4.getText().toString().replace(",", ""));
                    stripping = false;
                }
            }
        });

        slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // onTextChanged runs inside every setText on ed1, including those from the focus
                // listener and from discard. This guard makes that run matter only for user
                // typing. Decimal text gets no digit check and no warning icon: anything parseInt
                // rejects is simply ignored.
                if (ed1.isFocused() && !stripping){
                    try {
                        // Empty input writes "0" into the other three fields and leaves ed1 empty.
                        // Hints, icons and labels are not touched on this path.
                        if (TextUtils.isEmpty(ed1.getText().toString())) {
                            ed2.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                        } else {
                            // parseInt accepts a leading minus sign. For example, "-5" gives 32
                            // binary digits ending in 1011, octal "37777777773" and hex
                            // "FFFFFFFB". Text outside the int range, such as "2147483648", throws
                            // instead.
                            int dec = Integer.parseInt(ed1.getText().toString());
                            ed2.setText(java.lang.Integer.toBinaryString(dec));
                            ed3.setText(Integer.toOctalString(dec));
                            ed4.setText(Integer.toHexString(dec).toUpperCase());

                            // Clears warning icons that invalid input may have left on any field.
                            ed1.setCompoundDrawables(null, null, null, null);
                            ed2.setCompoundDrawables(null, null, null, null);
                            ed3.setCompoundDrawables(null, null, null, null);
                            ed4.setCompoundDrawables(null, null, null, null);

                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");

                            // Only the first successful entry since start or discard plays the
                            // animation.
                            if (!anim) {
                                anim = true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                                tv3.startAnimation(slide_down);
                                tv4.startAnimation(slide_down);
                            }

                            tv1.setText(getResources().getString(R.string.numeric1));
                            tv2.setText(getResources().getString(R.string.numeric2));
                            tv3.setText(getResources().getString(R.string.numeric3));
                            tv4.setText(getResources().getString(R.string.numeric4));
                        }
                    }catch (NumberFormatException ignored){}
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ed2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (ed2.isFocused() && !stripping){
                    try {
                        if (TextUtils.isEmpty(ed2.getText().toString())) {
                            // Clearing the binary field also removes its own warning icon before
                            // the others are set to "0".
                            ed2.setCompoundDrawables(null, null, null, null);
                            ed1.setText("0");
                            ed3.setText("0");
                            ed4.setText("0");
                        } else {
                            boolean invalid = false;

                            // Any character other than 0 or 1 marks the text invalid. The loop
                            // does not stop early, but the result is the same.
                            for (char character: ed2.getText().toString().toCharArray()) {
                                if(!(character == '1' || character == '0')){
                                    invalid = true;
                                }
                            }

                            if(!invalid) {
                                ed1.setCompoundDrawables(null, null, null, null);
                                ed2.setCompoundDrawables(null, null, null, null);
                                ed3.setCompoundDrawables(null, null, null, null);
                                ed4.setCompoundDrawables(null, null, null, null);
                                // The digit check above does not limit length. 32 binary digits
                                // with a leading 1, as a negative decimal shows here, read back as
                                // that negative number; more than 32 digits throw, and the other
                                // fields are left unchanged.
                                int value = parseBits(ed2.getText().toString(), 2);
                                // The decimal field shows the signed value of the 32 bits, so a 1
                                // in the top bit gives a negative number.
                                ed1.setText(String.valueOf(value));
                                ed3.setText(java.lang.Integer.toOctalString(value));
                                ed4.setText(Integer.toHexString(value).toUpperCase());
                            }
                            else {
                                // setCompoundDrawables uses the drawable's own bounds, so the icon
                                // is given 50 by 50 pixels first. The popup is inflated without a
                                // parent, anchored at the window's end edge with a fixed offset,
                                // and dismissed 2000 ms later through a Handler on the UI thread's
                                // looper.
                                Drawable img = getResources().getDrawable(R.drawable.warning);
                                img.setBounds( 0, 0, 50, 50);
                                ed2.setCompoundDrawables(null, null, img, null);
                                LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                                @SuppressLint("InflateParams") View popupView = inflater.inflate(R.layout.valid, null);
                                final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                popupWindow.showAtLocation(ed2, Gravity.END, 35, -65);

                                Handler handler = new Handler();
                                handler.postDelayed(popupWindow::dismiss, 2000);
                            }

                            // This block runs after both the valid and the invalid branch. A first
                            // entry with bad digits therefore still clears the hints and plays the
                            // slide-down.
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

                            tv1.setText(getResources().getString(R.string.numeric1));
                            tv2.setText(getResources().getString(R.string.numeric2));
                            tv3.setText(getResources().getString(R.string.numeric3));
                            tv4.setText(getResources().getString(R.string.numeric4));
                        }
                    }catch (NumberFormatException ignored){}
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ed3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (ed3.isFocused() && !stripping){
                    try {
                        if (TextUtils.isEmpty(ed3.getText().toString())) {
                            // Clearing the octal field removes its own warning icon, then sets the
                            // other three to "0".
                            ed3.setCompoundDrawables(null, null, null, null);
                            ed1.setText("0");
                            ed2.setText("0");
                            ed4.setText("0");
                        } else {
                            boolean invalid = false;

                            for (char character: ed3.getText().toString().toCharArray()) {
                                // Only 0 to 7 pass, so an 8 or 9 marks the text invalid and shows
                                // the warning.
                                if(!(character == '1' || character == '0' || character == '2' || character == '3' || character == '4' || character == '5' || character == '6' || character == '7')){
                                    invalid = true;
                                }
                            }

                            if(!invalid) {
                                ed1.setCompoundDrawables(null, null, null, null);
                                ed2.setCompoundDrawables(null, null, null, null);
                                ed3.setCompoundDrawables(null, null, null, null);
                                ed4.setCompoundDrawables(null, null, null, null);
                                // For example, "37777777773" reads as 4294967291, which becomes -5
                                // in 32 bits. "40000000000" is 2 to the 32nd and throws, so the
                                // other fields keep their old values.
                                int value = parseBits(ed3.getText().toString(), 8);
                                ed1.setText(String.valueOf(value));
                                ed2.setText(java.lang.Integer.toBinaryString(value));
                                ed4.setText(Integer.toHexString(value).toUpperCase());
                            }
                            else {
                                Drawable img = getResources().getDrawable(R.drawable.warning);
                                img.setBounds( 0, 0, 50, 50);
                                ed3.setCompoundDrawables(null, null, img, null);
                                LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                                @SuppressLint("InflateParams") View popupView = inflater.inflate(R.layout.valid, null);
                                final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                popupWindow.showAtLocation(ed2, Gravity.END, 35, -65);

                                Handler handler = new Handler();
                                handler.postDelayed(popupWindow::dismiss, 2000);
                            }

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

                            tv1.setText(getResources().getString(R.string.numeric1));
                            tv2.setText(getResources().getString(R.string.numeric2));
                            tv3.setText(getResources().getString(R.string.numeric3));
                            tv4.setText(getResources().getString(R.string.numeric4));
                        }
                    }catch (NumberFormatException ignored){}
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ed4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (ed4.isFocused() && !stripping){
                    try {
                        if (TextUtils.isEmpty(ed4.getText().toString())) {
                            // Clearing the hex field removes its own warning icon, then sets the
                            // other three to "0".
                            ed4.setCompoundDrawables(null, null, null, null);
                            ed1.setText("0");
                            ed2.setText("0");
                            ed3.setText("0");
                        } else {
                            boolean invalid = false;

                            for (char character: ed4.getText().toString().toCharArray()) {
                                // Only uppercase A to F are accepted. Lowercase letters such as
                                // "ff" count as invalid and show the warning icon and popup.
                                if(!(character == '1' || character == '0' || character == '2' || character == '3' || character == '4' || character == '5' || character == '6' || character == '7' || character == '8' || character == '9' || character == 'A' || character == 'B' || character == 'C' || character == 'D' || character == 'E' || character == 'F')){
                                    invalid = true;
                                }
                            }

                            if(!invalid) {
                                ed1.setCompoundDrawables(null, null, null, null);
                                ed2.setCompoundDrawables(null, null, null, null);
                                ed3.setCompoundDrawables(null, null, null, null);
                                ed4.setCompoundDrawables(null, null, null, null);
                                // Eight hex digits with a leading digit of 8 or higher, such as
                                // "80000000", are a negative decimal's 32 bits; more digits throw.
                                int value = parseBits(ed4.getText().toString(), 16);
                                // For example, "FF" gives 255 here, "11111111" in binary and "377"
                                // in octal.
                                ed1.setText(String.valueOf(value));
                                ed2.setText(java.lang.Integer.toBinaryString(value));
                                ed3.setText(Integer.toOctalString(value));
                            }
                            else {
                                Drawable img = getResources().getDrawable(R.drawable.warning);
                                img.setBounds( 0, 0, 50, 50);
                                ed4.setCompoundDrawables(null, null, img, null);
                                LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                                @SuppressLint("InflateParams") View popupView = inflater.inflate(R.layout.valid, null);
                                final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                popupWindow.showAtLocation(ed2, Gravity.END, 35, -65);

                                Handler handler = new Handler();
                                handler.postDelayed(popupWindow::dismiss, 2000);
                            }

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

                            tv1.setText(getResources().getString(R.string.numeric1));
                            tv2.setText(getResources().getString(R.string.numeric2));
                            tv3.setText(getResources().getString(R.string.numeric3));
                            tv4.setText(getResources().getString(R.string.numeric4));
                        }
                    }catch (NumberFormatException ignored){}
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the discard item handled below.
        getMenuInflater().inflate(R.menu.discard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_discard:
                // Resetting the flag lets the next entry slide the labels in again.
                anim = false;
                // Focus moves to the decimal field and the keyboard is hidden. If ed1 has text,
                // taking focus also runs its comma-stripping listener.
                ed1.requestFocus();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ed1.getWindowToken(), 0);
                // Scrolls to the top, then puts the first label at the top of the view.
                sv.fullScroll(ScrollView.FOCUS_UP);
                sv.scrollTo(0, tv1.getTop());
                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                tv4.setText("");
                // With ed1 focused, clearing it runs its watcher, which writes "0" into the other
                // three fields. Those fields are cleared after it and are not focused, so this
                // order leaves all four empty.
                ed1.setText("");
                ed2.setText("");
                ed3.setText("");
                ed4.setText("");
                // Hints come back because the fields are now empty and the labels above them have
                // been blanked.
                ed1.setHint(getResources().getString(R.string.numeric1));
                ed2.setHint(getResources().getString(R.string.numeric2));
                ed3.setHint(getResources().getString(R.string.numeric3));
                ed4.setHint(getResources().getString(R.string.numeric4));
                return true;

            case android.R.id.home:
                // The toolbar's up item behaves like the back button.
                onBackPressed();
                return true;

            default:
                // Items not handled here go to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Reads digits of the given base as the 32 bits that toBinaryString, toOctalString and
     * toHexString write, so "FFFFFFFF" in base 16 is -1. A value beyond 32 bits throws
     * NumberFormatException, as Integer.parseInt does.
     */
    private static int parseBits(String digits, int radix) {
        // Long.parseLong takes up to 63 bits, so every 32-bit pattern fits before the range check.
        // Text beyond even the long range, such as 64 binary ones, throws from this call.
        long value = Long.parseLong(digits, radix);
        // The unsigned shift keeps any bit above the low 32. For example, hex "100000000" is 2 to
        // the 32nd, which shifts to 1 and is rejected, while 4294967291 shifts to 0 and passes.
        if (value >>> 32 != 0) {
            throw new NumberFormatException(digits);
        }
        // The cast keeps the low 32 bits, so 4294967291 becomes -5.
        return (int) value;
    }

}
