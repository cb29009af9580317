/*
 * Runs a two-field unit converter screen where typing a number into either box writes the
 * converted value into the other: the first field's value times 0.0001 goes to the second, and the
 * second's times 10000 goes back. Each field's text watcher acts only while its own field has
 * focus, so the setText on the opposite field never starts a reverse conversion. Focus listeners
 * strip grouping commas under the stripping flag so a shown result can be edited and parsed again.
 * The labels above the fields slide in once per entry, gated by anim, and the discard menu item
 * resets fields, hints, labels and that flag. The screen also loads a banner ad and shows a
 * floating button that opens CalculatorAcc, hiding it at the bottom of the scroll and showing it
 * again at the top.
 */
package com.gardavia.unitconverter;

import android.app.Activity;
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

public class MolarConduct extends AppCompatActivity {

    /**
     * First input field; its watcher converts into ed2, and ed2's watcher converts back into it.
     */
    EditText ed1;
    EditText ed2;
    /**
     * Labels above ed1 and ed2; they stay empty until the first successful conversion fills them.
     */
    TextView tv1,tv2;
    LinearLayout ll1,ll2;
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
     * Loaded once in onCreate and reused by both watchers for the label slide-in.
     */
    Animation slide_down;
    /**
     * False until the first conversion has played the label animation; the discard action sets it
     * back to false so the next entry animates again.
     */
    Boolean anim=false;
    // True while a focus listener strips the commas, so that its watcher does not convert the
    // shown, rounded value back into the other fields.
    Boolean stripping = false;
    /**
     * Scroll container whose position drives the floating button's visibility and which discard
     * scrolls back to the top.
     */
    ScrollView sv;
    FloatingActionButton actionButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.n_002);
        // Builds a default ad request and starts loading the banner; the screen does not wait for
        // or react to the result.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The same card animation object is started on both containers so they enter together.
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.card_animation);
        ll1=findViewById(R.id.ll1);
        ll2=findViewById(R.id.ll2);
        ll1.startAnimation(animation);
        ll2.startAnimation(animation);
        Toolbar appBar=findViewById(R.id.toolBar);
        setSupportActionBar(appBar);
        // requireNonNull throws at once if the theme gives no action bar, rather than failing
        // later on the next two calls.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Hides the soft keyboard for the window before closing, so it is not left showing over
        // the previous screen.
        appBar.setNavigationOnClickListener(v -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });
        actionButton = findViewById(R.id.action_button);
        sv=findViewById(R.id.scroll);
        // Runs on every scroll change of the view tree, so the fade animations may restart while
        // the user keeps scrolling at either end.
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // canScrollVertically(1) is false once no more content lies below, that is, at the
            // bottom, where the button is hidden.
            if (!sv.canScrollVertically(1)) {
                Animation fadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_out);
                actionButton.startAnimation(fadeOut);
                actionButton.hide();
            }
            // canScrollVertically(-1) is false at the top, where the button fades back in; between
            // the ends its state is left as it was.
            if (!sv.canScrollVertically(-1)) {
                Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_in);
                actionButton.startAnimation(fadeIn);
                actionButton.show();
            }
        });
        // Opens CalculatorAcc on top of this screen; this activity stays on the back stack.
        actionButton.setOnClickListener(v -> {
            Intent intent=new Intent(MolarConduct.this,CalculatorAcc.class);
            startActivity(intent);
        });
        // Both typefaces load the same asset file, each as its own Typeface object.
        Typeface labelTypeface = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        Typeface inputTypeface = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        tv1= findViewById(R.id.tv1);
        tv2= findViewById(R.id.tv2);
        tv1.setTypeface(labelTypeface);
        tv2.setTypeface(labelTypeface);
        ed1= findViewById(R.id.ed1);
        ed2= findViewById(R.id.ed2);
        ed1.setTypeface(inputTypeface);
        ed2.setTypeface(inputTypeface);
        // The hints name each field until a conversion clears them; the same strings later become
        // the label texts.
        ed1.setHint(getResources().getString(R.string.molar_cond1));
        ed2.setHint(getResources().getString(R.string.molar_cond2));
        ed1.setHintTextColor(getResources().getColor(R.color.secondary_text));
        ed2.setHintTextColor(getResources().getColor(R.color.secondary_text));
        // On gaining focus, removes the grouping commas the formatter added, so "12,345" becomes
        // "12345" and can be extended and parsed; stripping keeps ed1's watcher from reconverting
        // that text.
        ed1.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus&&!TextUtils.isEmpty(ed1.getText().toString())) {
                stripping = true;
                ed1.setText(ed1.getText().toString().replace(",", ""));
                stripping = false;
            }
        });
        ed2.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus&&!TextUtils.isEmpty(ed2.getText().toString())) {
                stripping = true;
                ed2.setText(ed2.getText().toString().replace(",", ""));
                stripping = false;
            }
        });
        // Shared by both watchers; starting it on a label that is already animating restarts it.
        slide_down= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The focus check stops a loop: when ed2's watcher writes into ed1, ed1 is not
                // focused, so this body is skipped.
                if (ed1.isFocused() && !stripping) {
                    try {
                        // An emptied field sets the other to "0" and leaves hints and labels
                        // untouched.
                        if (TextUtils.isEmpty(ed1.getText().toString())) {
                            ed2.setText("0");
                        } else {
                            double temp,result1;
                            // Partial input such as "-" or "." throws NumberFormatException, which
                            // the empty catch below swallows, leaving ed2 with its previous value
                            // until the text parses.
                            temp=Double.parseDouble(ed1.getText().toString());
                            // Example: 25 in ed1 gives 25 × 0.0001 = 0.0025 for ed2.
                            result1=temp*0.0001;
                            // The number is formatted with US grouping and three fraction digits,
                            // more below 1. So 12345 shows as "12,345", and a result such as
                            // 0.0001 shows as "0.0001".
                            ed2.setText(ConverterActivity.format(result1));
                            ed1.setHint("");
                            ed2.setHint("");
                            // Plays the label slide-in only on the first conversion; later
                            // keystrokes just reset the label text.
                            if(anim==false) {
                                anim=true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                            }
                            // Label texts are set on every conversion, after the animation start,
                            // so the first animation shows them.
                            tv1.setText(getResources().getString(R.string.molar_cond1));
                            tv2.setText(getResources().getString(R.string.molar_cond2));
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ed2.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirror of ed1's watcher: it runs only while ed2 has focus, so writes made by
                // ed1's watcher do not come back here.
                if (ed2.isFocused() && !stripping) {
                    try {
                        // Clearing ed2 puts "0" in ed1, matching the empty case of ed1's watcher.
                        if (TextUtils.isEmpty(ed2.getText().toString())) {
                            ed1.setText("0");
                        } else {
                            double temp,result1;
                            temp=Double.parseDouble(ed2.getText().toString());
                            // Inverse of the factor used for ed1: 3 in ed2 gives 30000, shown in
                            // ed1 as "30,000".
                            result1=temp*10000;
                            ed1.setText(ConverterActivity.format(result1));
                            ed1.setHint("");
                            ed2.setHint("");
                            // Shares the single anim flag with ed1's watcher, so whichever field
                            // converts first plays the animation for both labels.
                            if(anim==false) {
                                anim=true;
                                tv1.startAnimation(slide_down);
                                tv2.startAnimation(slide_down);
                            }
                            tv1.setText(getResources().getString(R.string.molar_cond1));
                            tv2.setText(getResources().getString(R.string.molar_cond2));
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the discard action handled below.
        getMenuInflater().inflate(R.menu.discard, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the item as handled; any other id goes to the superclass.
        switch (item.getItemId()) {
            // The toolbar's up button closes the screen through the normal back handling.
            case android.R.id.home:
                onBackPressed();
                return true;
            // Resets the screen to its state before any input.
            case R.id.action_discard:
                // Cleared first so the next conversion plays the label slide-in again.
                anim=false;
                // ed1 is focused before the fields are cleared; if ed1 has text, its focus
                // listener strips commas under stripping, so no conversion runs.
                ed1.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                // Hides the keyboard that the focus request may have shown.
                imm.hideSoftInputFromWindow(ed1.getWindowToken(), 0);
                // fullScroll moves to the top, and scrollTo then places the view at tv1's top
                // offset within the scroll content.
                sv.fullScroll(View.FOCUS_UP);
                sv.scrollTo(0, tv1.getTop());
                tv1.setText("");
                tv2.setText("");
                // With ed1 focused, this empty text makes ed1's watcher write "0" into ed2, so ed2
                // must be cleared after this line, not before.
                ed1.setText("");
                // ed2 is not focused, so its watcher ignores this and ed1 stays empty.
                ed2.setText("");
                // Restores the hints that the first conversion had cleared.
                ed1.setHint(getResources().getString(R.string.molar_cond1));
                ed2.setHint(getResources().getString(R.string.molar_cond2));
                return true;
            default:
                // Items this switch does not handle, such as those added elsewhere, go to the
                // default activity handling.
                return super.onOptionsItemSelected(item);
        }
    }
}
