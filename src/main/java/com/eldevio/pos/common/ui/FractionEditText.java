/*
 * An input field that always shows a number with exactly three decimals, built from the typed
 * digits read as thousandths. Its watcher runs formatFraction on each change and writes the result
 * back with itself detached, then notifyChanged passes getNumericValue to each listener. Because
 * every non-digit is stripped, a new digit shifts the others one place left: "1.234" plus "5"
 * becomes "12.345", and deleting from "1.234" gives "0.123".
 */
package com.eldevio.pos.common.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.text.Regex;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FractionEditText extends AppCompatEditText {
    public Locale locale = new Locale("en", "US");
    public char groupingSeparator;
    public char decimalSeparator;
    public int decimalDigits = 2;
    public String nonNumericRegex;
    public String leadingZeroPattern;
    public String pendingText = null;
    public String lastText = "";
    public List<FractionValueListener> listeners = new ArrayList<>();
    private FractionValueListener valueChangedListener;

    public interface FractionValueListener {
        void onChanged(double value);
    }

    public FractionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Only ASCII digits and '.' can be typed, and formatFraction discards any '.' anyway.
        setKeyListener(DigitsKeyListener.getInstance(("0123456789.")));
        updateSymbols();
        addTextChangedListener(textWatcher);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelection(getText().length());
            }
        });
    }

    public void setDecimalDigits(int decimalDigits) {
        this.decimalDigits = decimalDigits;
        updateSymbols();
    }

    public final void updateSymbols() {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        groupingSeparator = symbols.getGroupingSeparator();
        decimalSeparator = symbols.getDecimalSeparator();
        leadingZeroPattern = "^0+(?!$)";
        nonNumericRegex = "[^\\d\\" + decimalSeparator + "]";
    }

    public final TextWatcher textWatcher = new TextWatcher() {
        boolean updating = false;
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Empty text is formatted too, so clearing the field shows "0.000" and listeners get
            // 0.0.
            String input = editable.toString();
            String formatted = formatFraction(input);
            setTextInternal(formatted);
            setSelection(getText().length());
            notifyChanged();
        }
    };

    public Regex nonDigitFilter = new Regex("[^0-9]");

    // Treats the typed digits as thousandths, e.g. "1234" becomes "1.234"
    public final String formatFraction(String input) {
        double value = 0.0;
        input = nonDigitFilter.replace(input, "");
        if (!input.isEmpty())
            value = Double.parseDouble(input);
        value = value / 1000.0;
        // Fixed US symbols with "0.000" give a '.' separator, no grouping and a leading zero, the
        // form getNumericValue's Double.parseDouble relies on.
        DecimalFormat format = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.US));
        return format.format(value);
    }

    public void setTextInternal(String text) {
        removeTextChangedListener(textWatcher);
        setText(text);
        addTextChangedListener(textWatcher);
    }

    public final void notifyChanged() {
        lastText = getText().toString();
        for(FractionValueListener listener: listeners) {
            listener.onChanged(getNumericValue());
        }
    }

    public void addListener(FractionValueListener listener) {
        listeners.add(listener);
    }

    /** Like {@link #addListener}, but replaces the listener previously set here (the name the variant rows call). */
    public void setOnValueChangedListener(FractionValueListener listener) {
        // On the first call valueChangedListener is null and nothing is removed; listeners added
        // through addListener are never removed here.
        listeners.remove(valueChangedListener);
        valueChangedListener = listener;
        addListener(listener);
    }

    /** The same as {@link #addListener} (the name the parked-sale rows call). */
    public void setFractionValueListener(FractionValueListener listener) {
        addListener(listener);
    }

    public double getNumericValue() {
        // Relies on the ungrouped, '.'-separated text that formatFraction writes.
        return Double.parseDouble(getText().toString());
    }
}
