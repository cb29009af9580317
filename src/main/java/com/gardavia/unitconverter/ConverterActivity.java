/*
 * Each converter subclass passes its unit names and sizes, and optionally offsets or reciprocal
 * flags, to a constructor. onCreate picks the layout for that many rows and binds rows, labels and
 * fields by the same index. It gives each field a focus listener and a text watcher. Typing in the
 * focused field calls convert, which maps its value to the common unit and then into every other
 * field, written through format. The stripping flag and the focus check keep those written values
 * from starting conversions of their own. A floating button opens CalculatorAcc, and the discard
 * menu item resets the screen.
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

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

/**
 * Shared converter screen: two to five linked input fields, one a unit. Typing in the focused
 * field converts its value through one common unit and writes it into the others. Each unit is
 * given by its name and its size in the common unit; a unit may also carry an offset (a
 * temperature scale) or be reciprocal to the common unit (its value is size divided by the
 * common value, as litres per 100 km are to kilometres per litre).
 */
public class ConverterActivity extends AppCompatActivity {

	/**
	 * Layouts for 2, 3, 4 and 5 rows, picked in onCreate by the unit count minus two.
	 */
	private static final int[] LAYOUTS = {R.layout.n_002, R.layout.n_003, R.layout.n_004, R.layout.n_005};
	/**
	 * View ids for rows 1 to 5; a screen with fewer units only looks up the first units.length of
	 * each.
	 */
	private static final int[] ROWS = {R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5};
	private static final int[] LABELS = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5};
	private static final int[] FIELDS = {R.id.ed1, R.id.ed2, R.id.ed3, R.id.ed4, R.id.ed5};

	/**
	 * Parallel arrays with one entry per field, all units.length long; the shorter constructors
	 * fill offsets with 0 and reciprocal with false.
	 */
	private final int[] units;
	private final double[] sizes;
	private final double[] offsets;
	private final boolean[] reciprocal;

	LinearLayout[] rowLayouts;
	TextView[] rowLabels;
	EditText[] inputFields;
	ScrollView scrollView;
	/**
	 * Whether the labels have slid down since the screen opened or was last discarded.
	 */
	Boolean anim = false;
	// True while a focus listener strips the commas, so that its watcher does not convert the
	// shown, rounded value back into the other fields.
	Boolean stripping = false;
	Animation slide_down;
	FloatingActionButton actionButton;

	/**
	 * @param units unit-name strings in field order
	 * @param sizes size of one of each unit in the common unit
	 */
	protected ConverterActivity(int[] units, double[] sizes) {
		this(units, sizes, new double[units.length], new boolean[units.length]);
	}

	/**
	 * @param offsets common-unit value of each unit's zero (temperature scales)
	 */
	protected ConverterActivity(int[] units, double[] sizes, double[] offsets) {
		this(units, sizes, offsets, new boolean[units.length]);
	}

	/**
	 * @param reciprocal true for a unit whose value is its size divided by the common value
	 */
	protected ConverterActivity(int[] units, double[] sizes, boolean[] reciprocal) {
		this(units, sizes, new double[units.length], reciprocal);
	}

	private ConverterActivity(int[] units, double[] sizes, double[] offsets, boolean[] reciprocal) {
		this.units = units;
		this.sizes = sizes;
		this.offsets = offsets;
		this.reciprocal = reciprocal;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int count = units.length;
		// A unit count below 2 or above 5 indexes outside LAYOUTS and throws.
		setContentView(LAYOUTS[count - 2]);

		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		Animation slide = AnimationUtils.loadAnimation(this, R.anim.card_animation);
		rowLayouts = new LinearLayout[count];
		rowLabels = new TextView[count];
		inputFields = new EditText[count];
		for (int i = 0; i < count; i++) {
			rowLayouts[i] = findViewById(ROWS[i]);
			// All rows share one Animation instance, so they slide in together.
			rowLayouts[i].startAnimation(slide);
		}

		Toolbar toolbar = findViewById(R.id.toolBar);
		setSupportActionBar(toolbar);
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		toolbar.setNavigationOnClickListener(v -> {
			// The keyboard is hidden before finishing so it does not stay open over the previous
			// screen.
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			finish();
		});

		actionButton = findViewById(R.id.action_button);
		scrollView = findViewById(R.id.scroll);
		//Actions when the scroll reaches the top or the bottom
		scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
			if (!scrollView.canScrollVertically(1)) {
				//Scrollview is at bottom
				actionButton.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_out));
				actionButton.hide();
			}
			if (!scrollView.canScrollVertically(-1)) {
				//Scrollview is at top
				actionButton.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_fade_in));
				actionButton.show();
			}
		});
		//Actions when ActionButton is clicked
		actionButton.setOnClickListener(view -> startActivity(new Intent(this, CalculatorAcc.class)));

		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
		slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
		for (int i = 0; i < count; i++) {
			rowLabels[i] = findViewById(LABELS[i]);
			rowLabels[i].setTypeface(font);
			EditText field = findViewById(FIELDS[i]);
			inputFields[i] = field;
			field.setTypeface(font);
			field.setHint(getResources().getString(units[i]));
			field.setHintTextColor(getResources().getColor(R.color.secondary_text));
			field.setOnFocusChangeListener((v, hasFocus) -> {
				if (hasFocus && !TextUtils.isEmpty(field.getText().toString())) {
					//If not empty, remove the commas (,) to avoid exception errors on multiplication.
					stripping = true;
					field.setText(field.getText().toString().replace(",", ""));
					stripping = false;
				}
			});
			// Copied to a final local so each watcher converts from its own row index.
			final int source = i;
			field.addTextChangedListener(new TextWatcher() {
				@Override
				public void afterTextChanged(Editable s) {}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Only the field the user is typing in converts, so the writes below do not
					// convert back.
					if (field.isFocused() && !stripping) {
						convert(source);
					}
				}
			});
		}
	}

	/**
	 * Writes the value of field source, converted, into every other field: "0" when it is empty,
	 * nothing when it does not parse.
	 */
	private void convert(int source) {
		String text = inputFields[source].getText().toString();
		if (TextUtils.isEmpty(text)) {
			for (int j = 0; j < units.length; j++) {
				if (j != source) {
					inputFields[j].setText("0");
				}
			}
			return;
		}
		double value;
		try {
			// Text caught halfway through typing, such as "-" or ".", fails to parse and leaves
			// the other fields as they were.
			value = Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return;
		}
		// Into the common unit: a plain unit scales and then adds its zero offset, and a
		// reciprocal unit divides its size by the value. For size 1 and offset 273.15, 20 gives
		// 293.15; for a reciprocal unit of size 100, 20 gives 5.
		double common = reciprocal[source] ? sizes[source] / value : value * sizes[source] + offsets[source];
		for (int j = 0; j < units.length; j++) {
			if (j != source) {
				// Out of the common unit by the inverse steps: 293.15 gives 20 again for offset
				// 273.15, and 5 gives 20 again for a reciprocal unit of size 100.
				double result = reciprocal[j] ? sizes[j] / common : (common - offsets[j]) / sizes[j];
				// Each write fires the target field's watcher, but that field is not focused, so
				// nothing is converted back.
				inputFields[j].setText(format(result));
			}
		}
		// Once a result exists, the hints are removed and the unit names move into the labels
		// below.
		for (EditText field : inputFields) {
			field.setHint("");
		}
		// The label slide-down plays only once per entry session; discard lets it play again.
		if (!anim) {
			anim = true;
			for (TextView label : rowLabels) {
				label.startAnimation(slide_down);
			}
		}
		for (int j = 0; j < units.length; j++) {
			rowLabels[j].setText(getResources().getString(units[j]));
		}
	}

	/**
	 * A result as every converter field shows it. The fields take only a dot for the decimals, and
	 * the focus listeners strip the commas before a field is parsed again, so results are grouped
	 * with commas and use a dot in every locale. They keep three decimals, or more for a smaller
	 * result, so that it keeps four significant digits instead of showing 0.
	 */
	static String format(double result) {
		NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
		if (result != 0) {
			// Allows three minus the decimal exponent of the result: 1234.5678 has exponent 3, so
			// three digits give 1,234.568; 0.000123456 has exponent −4, so seven digits give
			// 0.0001235. Zero is skipped because its log10 is negative infinity, and it formats as
			// 0.
			format.setMaximumFractionDigits(Math.max(3, 3 - (int) Math.floor(Math.log10(Math.abs(result)))));
		}
		return format.format(result);
	}

	//Inflate the options menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.discard, menu);
		return true;
	}

	//Actions when an option is selected
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			case R.id.action_discard:
				// Field 1 takes focus first: clearing it writes "0" into the others, which are
				// then cleared too.
				inputFields[0].requestFocus();
				anim = false;
				((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputFields[0].getWindowToken(), 0);
				// Returns to the top so that the first row is visible after the reset.
				scrollView.fullScroll(ScrollView.FOCUS_UP);
				scrollView.scrollTo(0, rowLabels[0].getTop());
				for (TextView label : rowLabels) {
					label.setText("");
				}
				for (EditText field : inputFields) {
					field.setText("");
				}
				// Restores the unit-name hints that convert blanked; with the labels emptied
				// above, the screen looks as it did when it opened.
				for (int i = 0; i < units.length; i++) {
					inputFields[i].setHint(getResources().getString(units[i]));
				}
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
