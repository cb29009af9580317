/*
 * Every key sends its label to press, a small state machine over the typed entry, the running
 * result and the pending operator. An operator key folds the entry into the result with the
 * previous operator, so there is no precedence: 2 + 3 × 4 = shows 20. Division rounds to 16
 * significant digits.
 */
package com.gardavia.unitconverter;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Objects;

/**
 * A plain calculator: digits, a decimal point, + − × ÷, = and clear. It works in decimal, so
 * 0.1 + 0.2 shows 0.3, and applies each operator to the running result in the order typed.
 */
public class CalculatorAcc extends AppCompatActivity {

    TextView display;
    /** The running result, or null before the first operator. */
    BigDecimal result;
    /** The operator waiting for its second number, or null. */
    String operator;
    /** The number being typed. */
    StringBuilder entry = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculator);

        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        display = findViewById(R.id.display);
        // Every child of keys is cast to Button, and its label becomes the key name that press
        // switches on.
        ViewGroup keys = findViewById(R.id.keys);
        for (int i = 0; i < keys.getChildCount(); i++) {
            Button key = (Button) keys.getChildAt(i);
            key.setOnClickListener(v -> press(key.getText().toString()));
        }
    }

    private void press(String key) {
        switch (key) {
            case "C":
                result = null;
                operator = null;
                entry.setLength(0);
                display.setText("0");
                break;
            case "+":
            // These labels are the Unicode minus, times and division signs, so button texts must
            // use exactly these characters.
            case "−":
            case "×":
            case "÷":
            case "=":
                // With no entry, an operator key only replaces the pending operator: + then ×
                // waits with ×.
                if (entry.length() > 0) {
                    BigDecimal number = new BigDecimal(entry.toString());
                    try {
                        // The first number, or one typed after =, becomes the result; otherwise
                        // result 5, operator × and entry 4 give 20.
                        result = result == null || operator == null ? number : apply(result, operator, number);
                    } catch (ArithmeticException e) {
                        // Division by zero: start again.
                        result = null;
                        operator = null;
                        entry.setLength(0);
                        display.setText("Error");
                        return;
                    }
                    entry.setLength(0);
                    // stripTrailingZeros turns 1.5 + 1.5 from 3.0 into 3, and toPlainString avoids
                    // exponent notation.
                    display.setText(result.stripTrailingZeros().toPlainString());
                }
                operator = key.equals("=") ? null : key;
                break;
            default:
                if (operator == null && entry.length() == 0) {
                    // A digit after = starts a new calculation.
                    result = null;
                }
                // A second point is ignored and a leading point becomes 0., so an entry such as
                // 0.5 parses.
                if (!key.equals(".") || entry.indexOf(".") < 0) {
                    entry.append(entry.length() == 0 && key.equals(".") ? "0." : key);
                }
                display.setText(entry);
        }
    }

    private static BigDecimal apply(BigDecimal a, String operator, BigDecimal b) {
        switch (operator) {
            case "+":
                return a.add(b);
            case "−":
                return a.subtract(b);
            case "×":
                return a.multiply(b);
            default:
                // A zero divisor throws ArithmeticException, which press reports as Error.
                return a.divide(b, MathContext.DECIMAL64);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
