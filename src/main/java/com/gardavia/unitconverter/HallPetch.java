/*
 * Shows four linked number fields, ed1 to ed4: typing into any one of them rewrites the other
 * three by fixed multipliers, formatted through ConverterActivity.format. onCreate wires the whole
 * screen, including a banner ad, animated cards, a toolbar, a floating button that opens
 * CalculatorAcc, and one focus listener and one TextWatcher per field. The watchers share the
 * activity fields anim and stripping. Each watcher acts only while its own field has focus, so the
 * text it writes into the other fields starts no further conversions. The discard menu action
 * clears labels and values, restores the hints and resets anim.
 */
package com.gardavia.unitconverter;

import android.annotation.SuppressLint;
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

public class HallPetch extends AppCompatActivity {


    /**
     * Listeners read the activity fields when they fire, not when they are attached, so every
     * field they use is assigned here before the user can interact; slide_down is loaded before
     * any watcher can run.
     */
    @SuppressLint({"RestrictedApi", "NonConstantResourceId"})
    @Override


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Every id looked up below must exist in this layout, or findViewById returns null and the
        // next call on that view throws NullPointerException.
        setContentView(R.layout.n_004);


        AdView adView = findViewById(R.id.adView);
        // A default request with no extra targeting, built once per creation of the activity.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        // One Animation instance is shared by the four containers, so they run the same card
        // animation together.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.card_animation);

        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll4 = findViewById(R.id.ll4);

        ll1.startAnimation(anim);
        ll2.startAnimation(anim);
        ll3.startAnimation(anim);
        ll4.startAnimation(anim);


        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the getter returns it; the two
        // calls after this one reuse the same getter without the check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // The navigation click hides the soft keyboard and finishes the activity without setting a
        // result.
        toolbar.setNavigationOnClickListener((v) -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });


        //Initiates action button
        actionButton = findViewById(R.id.action_button);
        sv = findViewById(R.id.scroll);
        // Runs on every scroll change, and the two checks are independent: content too short to
        // scroll fails both, so the button is hidden and then shown again and ends visible.
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (!sv.canScrollVertically(1)) {
                //scroll reach the end
                Animation fade_out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_out);
                actionButton.startAnimation(fade_out);
                actionButton.hide();
            }
            // At the top, the button fades back in, so scrolling down to the end and back up
            // toggles it.
            if (!sv.canScrollVertically(-1)){
                Animation fade_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_in);
                actionButton.startAnimation(fade_in);
                actionButton.show();
            }
        });
        // Each tap starts a new CalculatorAcc screen on top of this one, which stays on the back
        // stack.
        actionButton.setOnClickListener((v) -> {
            Intent intent = new Intent(this, CalculatorAcc.class);
            startActivity(intent);
        });

        // tfr and tf come from the same asset file; tfr styles the labels and tf styles the input
        // fields.
        Typeface tfr = Typeface.createFromAsset(this.getAssets(), "fonts/regular.ttf");

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");


        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);

        tv1.setTypeface(tfr);
        tv2.setTypeface(tfr);
        tv3.setTypeface(tfr);
        tv4.setTypeface(tfr);


        ed1 = findViewById(R.id.ed1);
        ed2 = findViewById(R.id.ed2);
        ed3 = findViewById(R.id.ed3);
        ed4 = findViewById(R.id.ed4);

        ed1.setTypeface(tf);
        ed2.setTypeface(tf);
        ed3.setTypeface(tf);
        ed4.setTypeface(tf);

        // Hints name each field until the first successful conversion clears them.
        ed1.setHint(getResources().getString(R.string.hall_petch1));
        ed2.setHint(getResources().getString(R.string.hall_petch2));
        ed3.setHint(getResources().getString(R.string.hall_petch3));
        ed4.setHint(getResources().getString(R.string.hall_petch4));

        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed4.setHintTextColor(getResources().getColor(R.color.secondary_text));



        //Strip grouping separators when a field gains focus
        ed1.setOnFocusChangeListener((v, hasFocus) -> {
            // Commas written by ConverterActivity.format would make Double.parseDouble throw once
            // the user edits, so they are removed as soon as the field gains focus; empty fields
            // are left alone.
            if (hasFocus&&(!TextUtils.isEmpty(ed1.getText().toString()))) {
                // The field already has focus here, so its own watcher would convert the stripped
                // text into the other fields if this flag were not raised around setText.
                stripping = true;
                ed1.setText(ed1.getText().toString().replace(",", ""));
                stripping = false;
            }


        });
        ed2.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus&&(!TextUtils.isEmpty(ed2.getText().toString()))) {
                stripping = true;
                ed2.setText(ed2.getText().toString().replace(",", ""));
                stripping = false;
            }


        });
        ed3.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus&&(!TextUtils.isEmpty(ed3.getText().toString()))) {
                stripping = true;
                ed3.setText(ed3.getText().toString().replace(",", ""));
                stripping = false;
            }



        });
        ed4.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus&&(!TextUtils.isEmpty(ed4.getText().toString()))) {
                stripping = true;
                ed4.setText(ed4.getText().toString().replace(",", ""));
                stripping = false;
            }


        });


        // Loaded once and reused by all four watchers for all four labels.
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_down);


        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                    // When this watcher writes into ed2 to ed4, those fields lack focus, so their
                    // watchers return at once; without this guard each setText would start another
                    // round of conversions.
                    if (ed1.isFocused() && !stripping) {

                        try {
                            // Deleting all text sets the other three fields to "0" and returns
                            // before the hints, animation and labels are touched.
                            if (TextUtils.isEmpty(ed1.getText().toString())) {
                                ed2.setText("0");
                                ed3.setText("0");
                                ed4.setText("0");


                                return;
                            }


                            // Partial input such as "." or "-" throws NumberFormatException, which
                            // is caught below, and the other fields keep their last values; forms
                            // such as "1e3" do parse.
                            double x1 = Double.parseDouble(ed1.getText().toString());

                            // For example, ed1 = 2 gives ed2 = 0.0002, ed3 = 6324.5554 and ed4 =
                            // 200 before formatting.
                            double x2 = (x1) * 0.0001;
                            double x3 = (x1) * 3162.2777;
                            double x4 = (x1) * 100;

                            // ConverterActivity.format adds grouping separators and keeps three
                            // decimals, more below 1, so 0.0001 is shown as "0.0001". The
                            // comma-stripping focus listeners exist because this output is written
                            // back into editable fields.
                            ed2.setText(ConverterActivity.format(x2));
                            ed3.setText(ConverterActivity.format(x3));
                            ed4.setText(ConverterActivity.format(x4));

                            // The source field's hint is cleared too, so a field emptied later
                            // shows no hint until discard restores them.
                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");

                            // The labels slide down only on the first successful conversion after
                            // creation or discard; later conversions just reset their text.
                            if (!HallPetch.this.anim) {
                                HallPetch.this.anim = true;

                                HallPetch.this.tv1.startAnimation(slide_down);
                                HallPetch.this.tv2.startAnimation(slide_down);
                                HallPetch.this.tv3.startAnimation(slide_down);
                                HallPetch.this.tv4.startAnimation(slide_down);
                            }

                            //Set text for text views
                            tv1.setText(getResources().getString(R.string.hall_petch1));
                            tv2.setText(getResources().getString(R.string.hall_petch2));
                            tv3.setText(getResources().getString(R.string.hall_petch3));
                            tv4.setText(getResources().getString(R.string.hall_petch4));



                        } catch (NumberFormatException ignored) {
                        }
                    }
                }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        ed2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                    // Same focus and stripping guard as the ed1 watcher, now with ed2 as the
                    // source.
                    if (ed2.isFocused() && !stripping) {

                        try {
                            // Emptying ed2 zeroes ed1, ed3 and ed4 and returns before the hints
                            // and labels change.
                            if (TextUtils.isEmpty(ed2.getText().toString())) {
                                ed1.setText("0");
                                ed3.setText("0");
                                ed4.setText("0");


                                return;
                            }


                            double x1 = Double.parseDouble(ed2.getText().toString());

                            // These multipliers are the reciprocals, or close to them, of those in
                            // the ed1 watcher; for example, ed2 = 0.5 gives ed1 = 5000, ed3 =
                            // 15811388.30085 and ed4 = 499999.99995.
                            double x2 = (x1) * 10000;
                            double x3 = (x1) * 3.16227766017E07;
                            double x4 = (x1) * 999999.9999;

                            // ed2 is the source here, so only ed1, ed3 and ed4 are written.
                            ed1.setText(ConverterActivity.format(x2));
                            ed3.setText(ConverterActivity.format(x3));
                            ed4.setText(ConverterActivity.format(x4));

                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");

                            if (!HallPetch.this.anim) {
                                HallPetch.this.anim = true;

                                HallPetch.this.tv1.startAnimation(slide_down);
                                HallPetch.this.tv2.startAnimation(slide_down);
                                HallPetch.this.tv3.startAnimation(slide_down);
                                HallPetch.this.tv4.startAnimation(slide_down);
                            }

                            //Set text for text views
                            tv1.setText(getResources().getString(R.string.hall_petch1));
                            tv2.setText(getResources().getString(R.string.hall_petch2));
                            tv3.setText(getResources().getString(R.string.hall_petch3));
                            tv4.setText(getResources().getString(R.string.hall_petch4));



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


                    // Same guard again, with ed3 as the source field.
                    if (ed3.isFocused() && !stripping) {

                        try {
                            // Emptying ed3 zeroes ed1, ed2 and ed4.
                            if (TextUtils.isEmpty(ed3.getText().toString())) {
                                ed1.setText("0");
                                ed2.setText("0");
                                ed4.setText("0");


                                return;
                            }


                            // Unparseable text leaves ed1, ed2 and ed4 unchanged through the catch
                            // below.
                            double x1 = Double.parseDouble(ed3.getText().toString());

                            // For example, ed3 = 1,000 gives ed1 = 0.3162, ed2 = 0.00003162
                            // (from 0.000031623), and ed4 = 31.6.
                            double x2 = (x1) * 0.00031623;
                            double x3 = (x1) * 0.000000031623;
                            double x4 = (x1) * 0.0316;

                            // The local names do not match field numbers: x2 goes to ed1, x3 to
                            // ed2 and x4 to ed4.
                            ed1.setText(ConverterActivity.format(x2));
                            ed2.setText(ConverterActivity.format(x3));
                            ed4.setText(ConverterActivity.format(x4));

                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");

                            if (!HallPetch.this.anim) {
                                HallPetch.this.anim = true;

                                HallPetch.this.tv1.startAnimation(slide_down);
                                HallPetch.this.tv2.startAnimation(slide_down);
                                HallPetch.this.tv3.startAnimation(slide_down);
                                HallPetch.this.tv4.startAnimation(slide_down);
                            }

                            //Set text for text views
                            tv1.setText(getResources().getString(R.string.hall_petch1));
                            tv2.setText(getResources().getString(R.string.hall_petch2));
                            tv3.setText(getResources().getString(R.string.hall_petch3));
                            tv4.setText(getResources().getString(R.string.hall_petch4));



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


                    // Same guard once more, with ed4 as the source field.
                    if (ed4.isFocused() && !stripping) {

                        try {
                            // Emptying ed4 zeroes ed1, ed2 and ed3.
                            if (TextUtils.isEmpty(ed4.getText().toString())) {
                                ed1.setText("0");
                                ed2.setText("0");
                                ed3.setText("0");


                                return;
                            }


                            // Unparseable text leaves the other three fields unchanged through the
                            // catch below.
                            double x1 = Double.parseDouble(ed4.getText().toString());

                            // For example, ed4 = 500 gives ed1 = 5, ed2 = 0.0005, and
                            // ed3 = 15,811.4.
                            double x2 = (x1) * 0.01;
                            double x3 = (x1) * 0.000001;
                            double x4 = (x1) * 31.6228;

                            // As in the ed3 watcher, x2, x3 and x4 go to ed1, ed2 and ed3 in that
                            // order.
                            ed1.setText(ConverterActivity.format(x2));
                            ed2.setText(ConverterActivity.format(x3));
                            ed3.setText(ConverterActivity.format(x4));

                            ed1.setHint("");
                            ed2.setHint("");
                            ed3.setHint("");
                            ed4.setHint("");

                            if (!HallPetch.this.anim) {
                                HallPetch.this.anim = true;

                                HallPetch.this.tv1.startAnimation(slide_down);
                                HallPetch.this.tv2.startAnimation(slide_down);
                                HallPetch.this.tv3.startAnimation(slide_down);
                                HallPetch.this.tv4.startAnimation(slide_down);
                            }

                            //Set text for text views
                            tv1.setText(getResources().getString(R.string.hall_petch1));
                            tv2.setText(getResources().getString(R.string.hall_petch2));
                            tv3.setText(getResources().getString(R.string.hall_petch3));
                            tv4.setText(getResources().getString(R.string.hall_petch4));



                        } catch (NumberFormatException ignored) {
                        }
                    }
                }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Returning true makes the inflated discard item appear in the toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.discard, menu);
        return true;
    }


    /**
     * Handles the discard item and the Up arrow itself and passes every other item to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {
            case R.id.action_discard:
                // Resetting the flag makes the next successful conversion replay the slide-down on
                // the labels.
                HallPetch.this.anim = false;


                // Focusing ed1 runs its focus listener, which strips commas from any text ed1
                // still holds, and makes ed1 the field whose watcher reacts to the clearing below.
                ed1.requestFocus();
                // The keyboard is hidden even though ed1 now holds focus.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ed1.getWindowToken(), 0);
                // fullScroll jumps to the top, then scrollTo moves to the offset tv1.getTop()
                // reports, which is relative to tv1's parent.
                sv.fullScroll(View.FOCUS_UP);
                sv.scrollTo(0,tv1.getTop());



                //Clear text views
                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                tv4.setText("");


                // ed1 holds focus, so clearing it runs its watcher's empty branch, which writes
                // "0" into ed2 to ed4; the next three lines then clear those fields, and their
                // watchers stay idle because they lack focus, so all four fields end up empty only
                // because ed1 is cleared first.
                ed1.setText("");
                ed2.setText("");
                ed3.setText("");
                ed4.setText("");

                // The conversions cleared the hints, so the same strings set in onCreate are put
                // back.
                ed1.setHint(getResources().getString(R.string.hall_petch1));
                ed2.setHint(getResources().getString(R.string.hall_petch2));
                ed3.setHint(getResources().getString(R.string.hall_petch3));
                ed4.setHint(getResources().getString(R.string.hall_petch4));



                break;
            // The Up arrow is handled as a back press.
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(item);

        }
        // Reached by both handled cases, marking the item as consumed.
        return true;
    }



    /**
     * Hidden with a fade when the scroll view reaches its end and shown again at its top.
     */
    FloatingActionButton actionButton;
    /**
     * False until the first successful conversion; the watchers set it and discard clears it, and
     * it gates the label slide-down.
     */
    Boolean anim = false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;

    /**
     * ll1 to ll4 are the containers found in onCreate and given the card animation.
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


    /**
     * tv1 to tv4 are the labels above the four fields: the watchers fill them from the hall_petch
     * strings and animate them, and discard empties them.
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

    /**
     * ed1 to ed4 are the linked input fields; each has a focus listener that strips commas and a
     * watcher that converts its value into the other three.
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
     * The scroll view whose position drives the floating button and that discard scrolls back to
     * the top.
     */
    ScrollView sv;

    /**
     * The slide-down animation loaded in onCreate and started on tv1 to tv4 when anim is false.
     */
    Animation slide_down;


}
