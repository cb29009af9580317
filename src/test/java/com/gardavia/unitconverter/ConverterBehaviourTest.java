/*
 * Checks, under Robolectric, behaviour that converter screens share and the app's other screens,
 * building a fresh activity for each case and driving it through ConverterScreensTest's type,
 * read, FIELDS and findText. Fields are numbered from 1 as in those helpers, so field k is
 * FIELDS[k - 1] and its label is LABELS[k - 1]. The locale test changes the JVM default locale and
 * restores it in a finally block, so later tests see the original locale.
 */
package com.gardavia.unitconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Locale;

/**
 * What every converter screen does besides converting: zeros on an emptied field, a result read
 * back in a comma-decimal locale, the discard item, Numeric's bases, the calculator button, the
 * calculator and the privacy screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ConverterBehaviourTest {

    /**
     * Label views of the first three fields, in the same order as ConverterScreensTest.FIELDS.
     */
    static final int[] LABELS = {R.id.tv1, R.id.tv2, R.id.tv3};

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A screen with its own code and one on the shared base class behave alike. */
    @Test
    public void clearingTheFocusedFieldZerosTheOthersAndDiscardResetsAll() {
        // Each entry pairs a screen class with the string ids of its first three unit names, and
        // the same checks run on both screens.
        Object[][] screens = {
                {AquiferLoss.class, new int[]{R.string.acquifier_loss1, R.string.acquifier_loss2, R.string.acquifier_loss3}},
                {Distance_And_Length.class, new int[]{R.string.distance_and_length1, R.string.distance_and_length2, R.string.distance_and_length3}},
        };
        for (Object[] entry : screens) {
            @SuppressWarnings("unchecked")
            AppCompatActivity screen = Robolectric.buildActivity((Class<? extends AppCompatActivity>) entry[0]).setup().get();
            int[] units = (int[]) entry[1];
            // After typing into field 1, field 2's label shows its unit name and its hint is
            // empty, so the unit is shown in only one place.
            ConverterScreensTest.type(screen, 1, "12");
            assertEquals(screen.getString(units[1]), text(screen, R.id.tv2));
            assertEquals("", ((EditText) screen.findViewById(R.id.ed2)).getHint().toString());

            // Emptying the field being edited writes "0", not an empty string, into the other
            // fields.
            ConverterScreensTest.type(screen, 1, "");
            assertEquals("0", ConverterScreensTest.read(screen, 2));
            assertEquals("0", ConverterScreensTest.read(screen, 3));

            ConverterScreensTest.type(screen, 2, "7");
            // Discard clears every field and label and puts each unit name back as the field's
            // hint, which undoes what typing changed above.
            shadowOf(screen).clickMenuItem(R.id.action_discard);
            for (int k = 1; k <= 3; k++) {
                assertEquals("", ConverterScreensTest.read(screen, k));
                assertEquals("", text(screen, LABELS[k - 1]));
                EditText field = screen.findViewById(ConverterScreensTest.FIELDS[k - 1]);
                assertEquals(screen.getString(units[k - 1]), field.getHint().toString());
            }
            // Unparsable input converts nothing.
            ConverterScreensTest.type(screen, 1, "-");
            assertEquals("", ConverterScreensTest.read(screen, 2));
        }
    }

    /**
     * In a comma-decimal locale, a result focused to be edited is read back as the same number, and
     * focusing it leaves the typed value, which has more digits than a result keeps, as it is.
     */
    @Test
    public void aFocusedResultKeepsItsValueInACommaDecimalLocale() {
        // The default locale is saved because Locale.setDefault changes the whole JVM, and the
        // finally block restores it even when an assertion fails.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            for (Class<? extends Activity> type : List.of(AquiferLoss.class, Distance_And_Length.class)) {
                Activity screen = Robolectric.buildActivity(type).setup().get();
                // The value is typed with a dot even under the German locale, and it has more
                // decimals than a result shows.
                ConverterScreensTest.type(screen, 1, "1.23456");
                // Moving focus to field 3 must leave field 1's typed text, 1.23456, untouched and
                // not replace it with a rounded result.
                screen.findViewById(R.id.ed3).requestFocus();
                assertEquals(type.getSimpleName(), "1.23456", ConverterScreensTest.read(screen, 1));
                // Typing field 3's shown text back has to parse its grouping comma as grouping: on
                // AquiferLoss, 1.23456 × 3600 shows as 4,444.416, which converts back to 1.23456,
                // and field 1 shows that rounded as 1.235. If the comma were read as a decimal
                // sign, field 1 would show about 0.001.
                ConverterScreensTest.type(screen, 3, ConverterScreensTest.read(screen, 3));
                assertEquals(type.getSimpleName(), "1.235", ConverterScreensTest.read(screen, 1));
            }
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void numericConvertsBasesAndFlagsADigitTheBaseLacks() {
        Activity screen = Robolectric.buildActivity(Numeric.class).setup().get();
        // 255 converts to binary 11111111, octal 377 and hexadecimal FF.
        ConverterScreensTest.type(screen, 1, "255");
        assertEquals("11111111", ConverterScreensTest.read(screen, 2));
        assertEquals("377", ConverterScreensTest.read(screen, 3));
        assertEquals("FF", ConverterScreensTest.read(screen, 4));

        // The digit 2 is not valid in binary, so the decimal field keeps 255, the binary field
        // gets an end drawable (index 2 of the compound drawables) and a popup shows the
        // invalid-digit message.
        ConverterScreensTest.type(screen, 2, "102");
        assertEquals("255", ConverterScreensTest.read(screen, 1));
        EditText binary = screen.findViewById(R.id.ed2);
        assertNotNull(binary.getCompoundDrawables()[2]);
        PopupWindow popup = shadowOf(screen.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(screen.getString(R.string.invalid_digit), ((TextView) popup.getContentView()).getText().toString());

        // Valid input converts again (binary 1010 is 10) and removes the drawable.
        ConverterScreensTest.type(screen, 2, "1010");
        assertEquals("10", ConverterScreensTest.read(screen, 1));
        assertNull(binary.getCompoundDrawables()[2]);

        // A negative decimal's 32 bits, as the screen shows them, read back as that number.
        ConverterScreensTest.type(screen, 1, "-1");
        // In 32-bit two's complement, -1 is FFFFFFFF. Typing FFFFFFFE gives -2, and binary ending
        // in 101 (0xFFFFFFFD) gives -3, so hex and binary input are read as signed values.
        assertEquals("FFFFFFFF", ConverterScreensTest.read(screen, 4));
        ConverterScreensTest.type(screen, 4, "FFFFFFFE");
        assertEquals("-2", ConverterScreensTest.read(screen, 1));
        ConverterScreensTest.type(screen, 2, "11111111111111111111111111111101");
        assertEquals("-3", ConverterScreensTest.read(screen, 1));
    }

    @Test
    public void floatingButtonOpensTheCalculatorWhichComputes() {
        Activity screen = Robolectric.buildActivity(Distance_And_Length.class).setup().get();
        // Tapping the floating button must start CalculatorAcc; the started intent is then used to
        // build the calculator.
        screen.findViewById(R.id.action_button).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CalculatorAcc.class.getName(), next.getComponent().getClassName());

        Activity calculator = Robolectric.buildActivity(CalculatorAcc.class, next).setup().get();
        // Each press call continues from the calculator's current state, so the order of these
        // lines matters.
        assertEquals("3", press(calculator, "1", "2", "÷", "4", "="));
        // 0.1 + 0.2 in double arithmetic is 0.30000000000000004, so the display shows a rounded
        // result.
        assertEquals("0.3", press(calculator, "C", "0", ".", "1", "+", "0", ".", "2", "="));
        // Pressing + right after = carries on from the shown 0.3, giving 0.5.
        assertEquals("0.5", press(calculator, "+", "0", ".", "2", "="));
        // Division by zero shows Error rather than a number.
        assertEquals("Error", press(calculator, "C", "1", "÷", "0", "="));
        // No C is pressed after Error, so this checks that a digit starts a new entry; the keys
        // use the characters × and −, not x and -.
        assertEquals("42", press(calculator, "6", "×", "7", "−", "0", "="));
    }

    /**
     * Keys are found by their exact text under R.id.keys; a label with no key makes findText
     * return null, and the click then throws NullPointerException.
     */
    static String press(Activity calculator, String... keys) {
        for (String key : keys) {
            ConverterScreensTest.findText(calculator.findViewById(R.id.keys), key).performClick();
        }
        return text(calculator, R.id.display);
    }

    @Test
    public void privacyScreenShowsThePolicy() {
        AppCompatActivity screen = Robolectric.buildActivity(PrivacyPolicy.class, new Intent()).setup().get();
        // The looper is idled so that work posted during setup runs before the policy text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.privacy_policy_text), text(screen, R.id.policy));
        Toolbar toolbar = screen.findViewById(R.id.toolBar);
        assertEquals(screen.getString(R.string.privacy_policy), toolbar.getTitle().toString());
    }
}
