/*
 * Keeps three numeric fields in step: typing in any one field parses it as a double, multiplies it
 * by two fixed factors and writes the results, through ConverterActivity.format, into the other
 * two. Each text watcher acts only while its own field has focus, so writing into the other fields
 * does not set off their watchers. The shared stripping flag likewise silences the focused field's
 * watcher while its focus listener removes commas. The shared anim flag lets the label slide-down
 * play once, until the discard menu item resets it along with fields, labels and hints. Around the
 * fields, the activity sets up a banner ad, a toolbar with back navigation, and a floating button
 * that opens CalculatorAcc and fades in and out with the scroll position.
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

public class Sound extends AppCompatActivity {

    /**
     * ed1 and ed2 differ by a factor of 10 (ed2 = ed1 × 10), and ed3 = ed1 × 1.151277918 in ed1's
     * watcher; tv1 to tv3 are the labels that take over the hint strings.
     */
    EditText ed1,ed2,ed3;
    TextView tv1,tv2,tv3;
    FloatingActionButton actionButton;
    LinearLayout ll1,ll2,ll3;
    ScrollView sv;
    /**
     * Set once the labels have played slide_down; the discard branch of onOptionsItemSelected sets
     * it back to false so the next conversion animates them again.
     */
    Boolean anim=false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;
    /**
     * Loaded once in onCreate and started on all three labels by whichever watcher converts first.
     */
    Animation slide_down;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_003);
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // One Animation instance is started on all three cards, so they run the same animation
        // together.
        Animation anim_1 = AnimationUtils.loadAnimation(this,R.anim.card_animation);
        ll1=findViewById(R.id.ll1);
        ll2=findViewById(R.id.ll2);
        ll3=findViewById(R.id.ll3);
        ll1.startAnimation(anim_1);
        ll2.startAnimation(anim_1);
        ll3.startAnimation(anim_1);
        Toolbar myToolbar = findViewById(R.id.toolBar);
        setSupportActionBar(myToolbar);
        // requireNonNull throws a NullPointerException if no action bar is available after
        // setSupportActionBar; the next two calls reuse the same bar unchecked.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        myToolbar.setNavigationOnClickListener((View v) -> {


                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                finish();


        });
        actionButton = findViewById(R.id.action_button);
        sv = findViewById(R.id.scroll);
        sv.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // canScrollVertically(1) is false at the bottom of the content, so the button
                // fades out there; between top and bottom neither branch runs and the button keeps
                // its state.
                if (!sv.canScrollVertically(1)) {
                    Animation fade_out_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_out);
                    actionButton.startAnimation(fade_out_anim);
                    actionButton.hide();
                }
                // At the top the button fades back in. If the content is too short to scroll, both
                // checks are true and the hide is followed at once by a show.
                if (!sv.canScrollVertically(-1)) {
                    Animation fade_in_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_in);
                    actionButton.startAnimation(fade_in_anim);
                    actionButton.show();
                }
            }
        });
        actionButton.setOnClickListener((View v) -> {

            startActivity(new Intent(Sound.this,CalculatorAcc.class));

        });
        // Both calls load the same asset; regular goes to the labels and regular1 to the inputs.
        final Typeface regular = Typeface.createFromAsset(getAssets(),"fonts/regular.ttf");
        Typeface regular1 = Typeface.createFromAsset(getAssets(),"fonts/regular.ttf");
        tv1=findViewById(R.id.tv1);
        tv2=findViewById(R.id.tv2);
        tv3=findViewById(R.id.tv3);
        tv1.setTypeface(regular);
        tv2.setTypeface(regular);
        tv3.setTypeface(regular);
        ed1=findViewById(R.id.ed1);
        ed2=findViewById(R.id.ed2);
        ed3=findViewById(R.id.ed3);
        ed1.setTypeface(regular1);
        ed2.setTypeface(regular1);
        ed3.setTypeface(regular1);
        // The hints use the same sound1 to sound3 strings that the watchers later move into tv1 to
        // tv3.
        ed1.setHint(getResources().getString(R.string.sound1));
        ed2.setHint(getResources().getString(R.string.sound2));
        ed3.setHint(getResources().getString(R.string.sound3));
        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed3.setHintTextColor(getResources().getColor(R.color.secondary_text));
        // Strip grouping separators when a field gains focus so it can be edited and parsed
        ed1.setOnFocusChangeListener((view, hasFocus) -> {
            // Losing focus does nothing, so the field the user leaves keeps its text exactly as
            // typed.
            if(hasFocus)
            {
                if(!TextUtils.isEmpty(ed1.getText().toString())) {
                    // The watcher runs inside setText, so stripping is true for that call and
                    // false again before the user types the next character.
                    stripping = true;
                    ed1.setText(ed1.getText().toString().replace(",", ""));
                    stripping = false;
                }

            }
        });
        // Same comma stripping as for ed1, applied to the second field.
        ed2.setOnFocusChangeListener((view, hasFocus) -> {
            if(hasFocus)
            {
                if(!TextUtils.isEmpty(ed2.getText().toString())) {
                    stripping = true;
                    ed2.setText(ed2.getText().toString().replace(",", ""));
                    stripping = false;
                }

            }
        });
        ed3.setOnFocusChangeListener((view, hasFocus) -> {
            if(hasFocus)
            {
                if(!TextUtils.isEmpty(ed3.getText().toString())) {
                    stripping = true;
                    ed3.setText(ed3.getText().toString().replace(",", ""));
                    stripping = false;
                }

            }
        });

        slide_down = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_down);
        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The setText calls below hit ed2 and ed3 while they are unfocused, so their
                // watchers return at once and the fields never update each other in a loop.
                if(ed1.isFocused() && !stripping)
                {
                    try {
                        // An empty field writes "0" into the other two and returns before the
                        // hints and labels change, so clearing ed1 leaves tv1 to tv3 as they were.
                        if(TextUtils.isEmpty(ed1.getText().toString()))
                        {

                            ed2.setText("0");
                            ed3.setText("0");
                            return;
                        }
                        // Partial input such as "-", "." or "1e" throws NumberFormatException,
                        // which the empty catch swallows, leaving ed2 and ed3 with their last
                        // values.
                        double value = Double.parseDouble(ed1.getText().toString());
                        // For example, 2 gives 20 here and 2 × 1.151277918 = 2.302555836 below.
                        // ConverterActivity.format's three fraction digits show that as
                        // "2.303" in any locale.
                        double converted1 = value * 10;
                        double converted2 = value * 1.151277918;
                        // Output uses ConverterActivity.format, which includes grouping
                        // separators. 1000 shows as "10,000".
                        ed2.setText(ConverterActivity.format(converted1));
                        ed3.setText(ConverterActivity.format(converted2));
                        // From the first successful conversion on, the names live in the labels
                        // instead of the hints, until discard restores the hints.
                        ed1.setHint("");
                        ed2.setHint("");
                        ed3.setHint("");
                        // The guard makes the labels slide down only on the first successful
                        // conversion, not on every keystroke.
                        if(!anim)
                        {
                            anim=true;
                            tv1.startAnimation(slide_down);
                            tv2.startAnimation(slide_down);
                            tv3.startAnimation(slide_down);
                        }

                        tv1.setText(getResources().getString(R.string.sound1));
                        tv2.setText(getResources().getString(R.string.sound2));
                        tv3.setText(getResources().getString(R.string.sound3));
                    }
                    catch (NumberFormatException e)
                    {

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

                // Same focus and stripping guard as ed1's watcher, so only direct edits to ed2
                // convert.
                if(ed2.isFocused() && !stripping)
                {
                    try {
                        // Empty ed2 sets ed1 and ed3 to "0", as the ed1 watcher does for its
                        // neighbours.
                        if(TextUtils.isEmpty(ed2.getText().toString()))
                        {

                            ed1.setText("0");
                            ed3.setText("0");
                            return;
                        }
                        double value = Double.parseDouble(ed2.getText().toString());
                        // The inverse of ed1's factor 10; the ed3 factor is ed1's 1.151277918
                        // divided by 10 and rounded. For example, 50 gives 5 for ed1 and 50 ×
                        // 0.115127792 = 5.7563896 for ed3.
                        double converted1 = value * 0.1;
                        double converted2 = value * 0.115127792;
                        ed1.setText(ConverterActivity.format(converted1));
                        ed3.setText(ConverterActivity.format(converted2));
                        ed1.setHint("");
                        ed2.setHint("");
                        ed3.setHint("");

                        if(!anim)
                        {
                            anim=true;
                            tv1.startAnimation(slide_down);
                            tv2.startAnimation(slide_down);
                            tv3.startAnimation(slide_down);
                        }

                        tv1.setText(getResources().getString(R.string.sound1));
                        tv2.setText(getResources().getString(R.string.sound2));
                        tv3.setText(getResources().getString(R.string.sound3));
                    }
                    catch (NumberFormatException e)
                    {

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

                // Same guard again, so ed3's watcher ignores the values written into it by the
                // other two watchers.
                if(ed3.isFocused() && !stripping)
                {
                    try {
                        if(TextUtils.isEmpty(ed3.getText().toString()))
                        {

                            ed1.setText("0");
                            ed2.setText("0");
                            return;
                        }
                        double value = Double.parseDouble(ed3.getText().toString());
                        // For example, 1 here gives 0.8686 in ed1 and 8.686 in ed2 after
                        // formatting.
                        double converted1 = value * 0.8686;
                        // 8.686000004 is about ten times 0.8686, matching the ed2 = ed1 × 10
                        // relation the other watchers use.
                        double converted2 = value * 8.686000004;
                        ed1.setText(ConverterActivity.format(converted1));
                        ed2.setText(ConverterActivity.format(converted2));
                        ed1.setHint("");
                        ed2.setHint("");
                        ed3.setHint("");
                        if(!anim)
                        {
                            anim=true;
                            tv1.startAnimation(slide_down);
                            tv2.startAnimation(slide_down);
                            tv3.startAnimation(slide_down);
                        }

                        tv1.setText(getResources().getString(R.string.sound1));
                        tv2.setText(getResources().getString(R.string.sound2));
                        tv3.setText(getResources().getString(R.string.sound3));
                    }
                    catch (NumberFormatException e)
                    {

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
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.discard, menu);
        // Returning true makes the inflated discard item show in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case R.id.action_discard:


                // Reset first so the next conversion plays the label animation again.
                anim=false;
                // ed1 takes focus before the fields are cleared. Clearing ed1 then runs ed1's
                // watcher, which sees empty text and writes "0" into ed2 and ed3, and the two
                // clears after it overwrite those zeros while ed2 and ed3 are unfocused and their
                // watchers stay silent. Moving ed1.setText after the other two would leave them
                // showing 0.
                ed1.requestFocus();
                InputMethodManager imm = ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE));
                // Hides any keyboard that focusing ed1 may bring up.
                imm.hideSoftInputFromWindow(ed1.getWindowToken(), 0);
                // fullScroll moves to the top first, then scrollTo sets the vertical offset to
                // tv1's top position.
                sv.fullScroll(View.FOCUS_UP);
                sv.scrollTo(0,tv1.getTop());
                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                ed1.setText("");
                ed2.setText("");
                ed3.setText("");
                // Restores the hints that the watchers cleared, since the labels were just
                // emptied.
                ed1.setHint(getResources().getString(R.string.sound1));
                ed2.setHint(getResources().getString(R.string.sound2));
                ed3.setHint(getResources().getString(R.string.sound3));
                return true;
            // The home item goes through onBackPressed, while the toolbar's navigation listener
            // set in onCreate calls finish directly.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        // Items other than discard and home fall through to the superclass.
        return super.onOptionsItemSelected(item);
    }


}
