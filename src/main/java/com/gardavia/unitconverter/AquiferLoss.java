/*
 * An Android screen that keeps three numeric fields in step, so typing in any one rewrites the
 * other two using fixed multipliers. Each field has a focus listener that removes commas from its
 * text and a text watcher that parses the focused field and formats the results into the other
 * two. Shared state links them: the stripping flag mutes a watcher while its own field is
 * rewritten, and the anim flag makes the label slide-down run once until the discard menu item
 * clears everything. A floating button opens another calculator screen and fades out or in as the
 * scroll view reaches its bottom or top.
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

public class AquiferLoss extends AppCompatActivity {
	/**
	 * Builds the layout, then registers all listeners; no conversion happens until the user edits
	 * a focused field.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.n_003);

		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// One Animation instance is shared by all three rows, so they slide in together.
		Animation slide = AnimationUtils.loadAnimation(this, R.anim.card_animation);
		rowLayout1 = findViewById(R.id.ll1);
		rowLayout2 = findViewById(R.id.ll2);
		rowLayout3 = findViewById(R.id.ll3);
		rowLayout1.startAnimation(slide);
		rowLayout2.startAnimation(slide);
		rowLayout3.startAnimation(slide);

		Toolbar toolbar = findViewById(R.id.toolBar);
		setSupportActionBar(toolbar);
		// Throws NullPointerException if getSupportActionBar returns null; the two calls after it
		// rely on this check and do not test again.
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(true);

		toolbar.setNavigationOnClickListener(v -> {
			// Hides the soft keyboard before finishing so it is not left open over the previous
			// screen.
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			finish();
		});

		actionButton = findViewById(R.id.action_button);
		scrollView = findViewById(R.id.scroll);
		//Actions when the scroll reaches the top or the bottom
		scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
			// The two checks are independent: when the content is shorter than the scroll view,
			// both directions are blocked, so the button fades out and then straight back in,
			// ending shown.
			if (!scrollView.canScrollVertically(1)) {
				//Scrollview is at bottom
				Animation fadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_out);
				actionButton.startAnimation(fadeOut);
				actionButton.hide();
			}
			if (!scrollView.canScrollVertically(-1)) {
				//Scrollview is at top
				Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_in);
				actionButton.startAnimation(fadeIn);
				actionButton.show();
			}
		});
		//Actions when ActionButton is clicked
		actionButton.setOnClickListener(view -> startActivity(new Intent(AquiferLoss.this, CalculatorAcc.class)));

		// Both typefaces come from the same asset; labels use the first and input fields the
		// second.
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
		Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
		rowLabel1 = findViewById(R.id.tv1);
		rowLabel2 = findViewById(R.id.tv2);
		rowLabel3 = findViewById(R.id.tv3);
		rowLabel1.setTypeface(font);
		rowLabel2.setTypeface(font);
		rowLabel3.setTypeface(font);
		inputField1 = findViewById(R.id.ed1);
		inputField2 = findViewById(R.id.ed2);
		inputField3 = findViewById(R.id.ed3);
		inputField1.setTypeface(font1);
		inputField2.setTypeface(font1);
		inputField3.setTypeface(font1);
		// Before any input, the hints show each field's unit name and the labels above are empty;
		// a successful conversion swaps them, clearing the hints and filling the labels.
		inputField1.setHint(getResources().getString(R.string.acquifier_loss1));
		inputField2.setHint(getResources().getString(R.string.acquifier_loss2));
		inputField3.setHint(getResources().getString(R.string.acquifier_loss3));
		inputField1.setHintTextColor(getResources().getColor(R.color.secondary_text));
		inputField2.setHintTextColor(getResources().getColor(R.color.secondary_text));
		inputField3.setHintTextColor(getResources().getColor(R.color.secondary_text));
		// On focus, the field's commas are removed so Double.parseDouble can read its text when
		// the user edits it; a value with commas would throw NumberFormatException and be ignored.
		inputField1.setOnFocusChangeListener((v, hasFocus) -> {
			if (hasFocus) {
				if (!TextUtils.isEmpty(inputField1.getText().toString())) {
					//If not empty, remove the commas (,) to avoid exception errors on multiplication.
					stripping = true;
					inputField1.setText(inputField1.getText().toString().replace(",", ""));
					stripping = false;
				}
			}
		});
		inputField2.setOnFocusChangeListener((v, hasFocus) -> {
			if (hasFocus) {
				if (!TextUtils.isEmpty(inputField2.getText().toString())) {
					//If not empty, remove the commas (,) to avoid exception errors on multiplication.
					stripping = true;
					inputField2.setText(inputField2.getText().toString().replace(",", ""));
					stripping = false;
				}
			}
		});
		inputField3.setOnFocusChangeListener((v, hasFocus) -> {
			if (hasFocus) {
				if (!TextUtils.isEmpty(inputField3.getText().toString())) {
					//If not empty, remove the commas (,) to avoid exception errors on multiplication.
					stripping = true;
					inputField3.setText(inputField3.getText().toString().replace(",", ""));
					stripping = false;
				}
			}
		});
		// Loaded here, before the watchers are added, because each watcher starts this animation
		// on its first conversion.
		slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
		// Converts from field 1: field 2 is 3.6e9 times it and field 3 is 3600 times it.
		inputField1.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The focus test stops a loop: writing to fields 2 and 3 fires their watchers, but
				// those fields are not focused, so they do nothing.
				if (inputField1.isFocused() && !stripping) {
					// Text such as "-", "." or "1e" fails to parse; the exception is swallowed and
					// the other two fields keep their last values.
					try {
						// Deleting all text sets the other two fields to "0", not to empty.
						if (TextUtils.isEmpty(inputField1.getText().toString())) {
							inputField2.setText("0");
							inputField3.setText("0");
						} else {
							// For example, 0.5 gives 1,800,000,000 in field 2 and 1800 in field 3.
							double acquifer_loss1 = Double.parseDouble(inputField1.getText().toString());
							double acquifer_loss2 = 3.6e9 * acquifer_loss1;
							double acquifer_loss3 = acquifer_loss1 * 3600.0;
							// ConverterActivity.format always uses US symbols and keeps three decimals,
							// more below 1, so very small results keep four significant digits.
							inputField2.setText(ConverterActivity.format(acquifer_loss2));
							inputField3.setText(ConverterActivity.format(acquifer_loss3));
							inputField1.setHint("");
							inputField2.setHint("");
							inputField3.setHint("");
							// The labels slide down only on the first conversion; anim stays true
							// until the discard item resets it.
							if (!anim) {
								anim = true;
								rowLabel1.startAnimation(slide_down);
								rowLabel2.startAnimation(slide_down);
								rowLabel3.startAnimation(slide_down);
							}
							// Labels are set on every conversion, because discard empties them.
							rowLabel1.setText(getResources().getString(R.string.acquifier_loss1));
							rowLabel2.setText(getResources().getString(R.string.acquifier_loss2));
							rowLabel3.setText(getResources().getString(R.string.acquifier_loss3));
						}
					} catch (NumberFormatException e) {}
				}
			}
		});
		// Converts from field 2; the multipliers are 2.7778e-10 and 1e-6, the first being 1/3.6e9
		// rounded to five significant digits.
		inputField2.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Same guard as field 1: only the focused field's watcher converts, and not while
				// its commas are being stripped.
				if (inputField2.isFocused() && !stripping) {
					try {
						// An emptied field 2 zeroes fields 1 and 3.
						if (TextUtils.isEmpty(inputField2.getText().toString())) {
							inputField1.setText("0");
							inputField3.setText("0");
						} else {
							double acquifer_loss2 = Double.parseDouble(inputField2.getText().toString());
							// Field 1 is 2.7778e-10 times field 2 and field 3 is 1e-6 times field
							// 2. For example, 1,000,000 gives 0.0002778 and 1.
							double acquifer_loss1 = 2.7778e-10 * acquifer_loss2;
							double acquifer_loss3 = acquifer_loss2 * 0.000001;
							inputField1.setText(ConverterActivity.format(acquifer_loss1));
							inputField3.setText(ConverterActivity.format(acquifer_loss3));
							inputField1.setHint("");
							inputField2.setHint("");
							inputField3.setHint("");
							if (!anim) {
								anim = true;
								rowLabel1.startAnimation(slide_down);
								rowLabel2.startAnimation(slide_down);
								rowLabel3.startAnimation(slide_down);
							}
							rowLabel1.setText(getResources().getString(R.string.acquifier_loss1));
							rowLabel2.setText(getResources().getString(R.string.acquifier_loss2));
							rowLabel3.setText(getResources().getString(R.string.acquifier_loss3));
						}
					} catch (NumberFormatException e) {}
				}
			}
		});
		// Converts from field 3; 2.7778e-4 is 1/3600 rounded to five significant digits, so a
		// round trip can drift slightly: 1 in field 1 gives 3600, and 3600 here gives 1.00008.
		inputField3.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Unfocused edits made by the other two watchers end here, so the three watchers
				// never call one another in a loop.
				if (inputField3.isFocused() && !stripping) {
					try {
						// An emptied field 3 zeroes fields 1 and 2.
						if (TextUtils.isEmpty(inputField3.getText().toString())) {
							inputField1.setText("0");
							inputField2.setText("0");
						} else {
							double acquifer_loss3 = Double.parseDouble(inputField3.getText().toString());
							// Field 1 is 2.7778e-4 times field 3 and field 2 is 1,000,000 times field
							// 3. For example, 3,600 gives 1 and 3,600,000,000.
							double acquifer_loss1 = acquifer_loss3 * 2.7778e-4;
							double acquifer_loss2 = acquifer_loss3 * 1000000;
							inputField1.setText(ConverterActivity.format(acquifer_loss1));
							inputField2.setText(ConverterActivity.format(acquifer_loss2));
							inputField1.setHint("");
							inputField2.setHint("");
							inputField3.setHint("");
							if (!anim) {
								anim = true;
								rowLabel1.startAnimation(slide_down);
								rowLabel2.startAnimation(slide_down);
								rowLabel3.startAnimation(slide_down);
							}
							rowLabel1.setText(getResources().getString(R.string.acquifier_loss1));
							rowLabel2.setText(getResources().getString(R.string.acquifier_loss2));
							rowLabel3.setText(getResources().getString(R.string.acquifier_loss3));
						}
					} catch (NumberFormatException e) {}
				}
			}
		});
	}

	//Inflate the options menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds the discard item that onOptionsItemSelected handles.
		getMenuInflater().inflate(R.menu.discard, menu);
		return true;
	}

	//Actions when an option is selected
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handles the toolbar home item and discard; any other item goes to the superclass.
		int id = item.getItemId();
		switch (id) {
			case android.R.id.home:
				onBackPressed();
				return true;
			case R.id.action_discard:
				// Clearing anim lets the next conversion run the label slide-down again.
				anim = false;
			// Focus is moved to field 1 before clearing, so its watcher is the one that reacts to
			// the cleared text.
			inputField1.requestFocus();
			((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputField1.getWindowToken(), 0);
			// Scrolls fully up, then to the first label's top, so the first row is in view after
			// the reset.
			scrollView.fullScroll(ScrollView.FOCUS_UP);
			scrollView.scrollTo(0, rowLabel1.getTop());
			rowLabel1.setText("");
			rowLabel2.setText("");
			rowLabel3.setText("");
			// With field 1 focused, clearing it runs its watcher's empty branch, which writes "0"
			// into fields 2 and 3; those two are cleared after it, so this order leaves all three
			// empty.
			inputField1.setText("");
			inputField2.setText("");
			inputField3.setText("");
			// Restores the unit-name hints that the first conversion cleared.
			inputField1.setHint(getResources().getString(R.string.acquifier_loss1));
			inputField2.setHint(getResources().getString(R.string.acquifier_loss2));
			inputField3.setHint(getResources().getString(R.string.acquifier_loss3));
			return true;
				default:
				return super.onOptionsItemSelected(item);
		}
	}

	LinearLayout rowLayout1, rowLayout2, rowLayout3, rowLayout4, rowLayout5,
		rowLayout6, rowLayout7, rowLayout8, rowLayout9, rowLayout10,
		rowLayout11, rowLayout12, rowLayout13, rowLayout14, rowLayout15,
		rowLayout16, rowLayout17, rowLayout18, rowLayout19, rowLayout20,
		rowLayout21, rowLayout22, rowLayout23, rowLayout24, rowLayout25,
		rowLayout26, rowLayout27, rowLayout28, rowLayout29, rowLayout30,
		rowLayout31, rowLayout32, rowLayout33, rowLayout34, rowLayout35,
		rowLayout36, rowLayout37, rowLayout38, rowLayout39, rowLayout40,
		rowLayout41, rowLayout42, rowLayout43, rowLayout44, rowLayout45,
		rowLayout46, rowLayout47, rowLayout48, rowLayout49, rowLayout50,
		rowLayout51, rowLayout52, rowLayout53, rowLayout54, rowLayout55,
		rowLayout56, rowLayout57, rowLayout58, rowLayout59, rowLayout60,
		rowLayout61, rowLayout62, rowLayout63, rowLayout64, rowLayout65,
		rowLayout66, rowLayout67, rowLayout68, rowLayout69, rowLayout70,
		rowLayout71, rowLayout72, rowLayout73, rowLayout74, rowLayout75,
		rowLayout76, rowLayout77, rowLayout78, rowLayout79, rowLayout80,
		rowLayout81, rowLayout82, rowLayout83, rowLayout84, rowLayout85,
		rowLayout86, rowLayout87, rowLayout88, rowLayout89, rowLayout90,
		rowLayout91, rowLayout92, rowLayout93, rowLayout94, rowLayout95,
		rowLayout96, rowLayout97, rowLayout98, rowLayout99, rowLayout100,
		rowLayout101, rowLayout102, rowLayout103, rowLayout104,
		rowLayout105, rowLayout106, rowLayout107;

	TextView rowLabel1, rowLabel2, rowLabel3, rowLabel4, rowLabel5,
		rowLabel6, rowLabel7, rowLabel8, rowLabel9, rowLabel10,
		rowLabel11, rowLabel12, rowLabel13, rowLabel14, rowLabel15,
		rowLabel16, rowLabel17, rowLabel18, rowLabel19, rowLabel20,
		rowLabel21, rowLabel22, rowLabel23, rowLabel24, rowLabel25,
		rowLabel26, rowLabel27, rowLabel28, rowLabel29, rowLabel30,
		rowLabel31, rowLabel32, rowLabel33, rowLabel34, rowLabel35,
		rowLabel36, rowLabel37, rowLabel38, rowLabel39, rowLabel40,
		rowLabel41, rowLabel42, rowLabel43, rowLabel44, rowLabel45,
		rowLabel46, rowLabel47, rowLabel48, rowLabel49, rowLabel50,
		rowLabel51, rowLabel52, rowLabel53, rowLabel54, rowLabel55,
		rowLabel56, rowLabel57, rowLabel58, rowLabel59, rowLabel60,
		rowLabel61, rowLabel62, rowLabel63, rowLabel64, rowLabel65,
		rowLabel66, rowLabel67, rowLabel68, rowLabel69, rowLabel70,
		rowLabel71, rowLabel72, rowLabel73, rowLabel74, rowLabel75,
		rowLabel76, rowLabel77, rowLabel78, rowLabel79, rowLabel80,
		rowLabel81, rowLabel82, rowLabel83, rowLabel84, rowLabel85,
		rowLabel86, rowLabel87, rowLabel88, rowLabel89, rowLabel90,
		rowLabel91, rowLabel92, rowLabel93, rowLabel94, rowLabel95,
		rowLabel96, rowLabel97, rowLabel98, rowLabel99, rowLabel100,
		rowLabel101, rowLabel102, rowLabel103, rowLabel104, rowLabel105,
		rowLabel106, rowLabel107;

	EditText inputField1, inputField2, inputField3, inputField4, inputField5,
		inputField6, inputField7, inputField8, inputField9, inputField10,
		inputField11, inputField12, inputField13, inputField14, inputField15,
		inputField16, inputField17, inputField18, inputField19, inputField20,
		inputField21, inputField22, inputField23, inputField24, inputField25,
		inputField26, inputField27, inputField28, inputField29, inputField30,
		inputField31, inputField32, inputField33, inputField34, inputField35,
		inputField36, inputField37, inputField38, inputField39, inputField40,
		inputField41, inputField42, inputField43, inputField44, inputField45,
		inputField46, inputField47, inputField48, inputField49, inputField50,
		inputField51, inputField52, inputField53, inputField54, inputField55,
		inputField56, inputField57, inputField58, inputField59, inputField60,
		inputField61, inputField62, inputField63, inputField64, inputField65,
		inputField66, inputField67, inputField68, inputField69, inputField70,
		inputField71, inputField72, inputField73, inputField74, inputField75,
		inputField76, inputField77, inputField78, inputField79, inputField80,
		inputField81, inputField82, inputField83, inputField84, inputField85,
		inputField86, inputField87, inputField88, inputField89, inputField90,
		inputField91, inputField92, inputField93, inputField94, inputField95,
		inputField96, inputField97, inputField98, inputField99, inputField100,
		inputField101, inputField102, inputField103, inputField104,
		inputField105, inputField106, inputField107;

	/**
	 * Watched for scroll changes to show or hide the action button, and scrolled to the top on
	 * discard.
	 */
	ScrollView scrollView;
	/**
	 * True after the first conversion since creation or the last discard; all three watchers read
	 * and set it.
	 */
	Boolean anim = false;
	// True while a focus listener strips the commas, so that its watcher does not convert the
	// shown, rounded value back into the other fields.
	Boolean stripping = false;
	/**
	 * Shared by all three watchers for the one-time label animation.
	 */
	Animation slide_down;
	/**
	 * Hidden at the bottom of the scroll, shown at the top, and opens the calculator screen on
	 * click.
	 */
	FloatingActionButton actionButton;
}
