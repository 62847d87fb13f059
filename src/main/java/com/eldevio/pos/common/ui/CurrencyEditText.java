/*
 * A numeric text field that reformats its whole content on every edit, grouping the integer digits
 * and keeping one decimal separator, then reports the parsed amount to its listeners. The watcher
 * installed by the constructor rolls bad edits back to lastText, turns a trailing grouping
 * character into the decimal separator, and otherwise runs formatNumber and writes the result back
 * with itself detached. Separators come from Common.getDecimalFormatSymbols() via updateSymbols,
 * and digits of other scripts are turned into ASCII by toAsciiDigits before any regex or parse.
 */
package com.eldevio.pos.common.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.LocalSave;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CurrencyEditText extends AppCompatEditText {
    public Locale locale = new Locale("en", "US");
    public DecimalFormatSymbols formatSymbols;
    public char groupingSeparator;
    public char decimalSeparator;
    public int decimalDigits = 2;
    public String nonNumericRegex;
    public String leadingZeroPattern;
    public String previousText = null;
    /**
     * The last text accepted and passed to listeners, or empty after a clear; rejected edits are
     * restored to it.
     */
    public String lastText = "";
    public List<CurrencyValueListener> listeners = new ArrayList<>();

    public interface CurrencyValueListener {
        void onChanged(double value);
        void onCleared();
    }

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Only ASCII digits, '.', ',' and space can be typed; the watcher decides which of '.' and
        // ',' acts as the decimal separator.
        setKeyListener(DigitsKeyListener.getInstance("0123456789., "));
        updateSymbols();
        addTextChangedListener(textWatcher);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelection(getText().length());
            }
        });
    }

    /** Adds a listener told each amount typed, or that the field was cleared. */
    public void setValueListener(CurrencyValueListener listener) {
        // Null and already-registered listeners are ignored here, unlike addListener, which
        // appends whatever it is given.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setDecimalDigits(int decimalDigits) {
        this.decimalDigits = decimalDigits;
        updateSymbols();
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
        updateSymbols();
    }

    public final void updateSymbols() {
        formatSymbols = Common.getDecimalFormatSymbols();
        groupingSeparator = formatSymbols.getGroupingSeparator();
        decimalSeparator = formatSymbols.getDecimalSeparator();
        // Removes leading zeros but keeps the last character: "007" becomes "7" and "000" becomes
        // "0".
        leadingZeroPattern = "^0+(?!$)";
        // Matches anything that is neither a digit nor the escaped decimal separator, so grouping
        // characters and spaces are stripped; Java's \d matches only ASCII 0-9, hence the
        // toAsciiDigits calls before it.
        nonNumericRegex = "[^\\d\\" + decimalSeparator + "]";
    }

    public final String formatNumber(String input) {
        String[] parts = splitBySeparator(input);
        String integerPart = toAsciiDigits(parts[0].trim()).replaceAll(nonNumericRegex, "").replaceFirst(leadingZeroPattern, "").trim();
        if (integerPart.isEmpty()) {
            integerPart = "0";
        }
        DecimalFormat formatter;
        // Picks the grouping pattern from the stored number-system setting; any setting without
        // that prefix gets the thousands pattern.
        if (LocalSave.getNumberSystem(getContext()).startsWith("##,##,##0.")) {
            formatter = new DecimalFormat("##,##,###", formatSymbols);
        } else {
            formatter = new DecimalFormat("#,###,###", formatSymbols);
        }
        // The digits are parsed as a double and reprinted with formatSymbols, which supplies the
        // grouping character and digit shapes, and a leading grouping character is dropped; with
        // ',' grouping, "1234567" becomes "1,234,567".
        integerPart = removePrefix(formatter.format(Double.parseDouble(integerPart)), String.valueOf(groupingSeparator));

        // The separator is kept even with no digits after it, so "12." stays "12." and typing can
        // continue into the fraction.
        if (parts.length > 1) {
            String decimalPart = toAsciiDigits(parts[1]).replaceAll(nonNumericRegex, "").trim();
            if (!decimalPart.isEmpty()) {
                decimalPart = formatDigits(decimalPart);
            }
            integerPart += decimalSeparator + decimalPart;
        }
        return integerPart;
    }

    public final String[] splitBySeparator(String input) {
        if (decimalSeparator == '.') {
            // split takes a regex, so '.' must be escaped; the -1 limit keeps a trailing empty
            // part, giving "12." two parts instead of one.
            return input.split("\\.", -1);
        } else {
            return input.split(decimalSeparator + "", -1);
        }
    }

    public final String formatDigits(String digits) {
        String formattedDecimalPart = "";
        for (char digit : digits.toCharArray()) {
            // Each fraction digit is reprinted alone through formatSymbols, so it gets the same
            // digit shapes as the integer part without any rounding.
            formattedDecimalPart += new DecimalFormat("#", formatSymbols).format(Double.parseDouble(toAsciiDigits(digit + "")));
        }
        return formattedDecimalPart;
    }

    public final String removePrefix(String str, String prefix) {
        if (TextUtils.isEmpty(str))
            return str;
        return str.startsWith(prefix) ? str.substring(prefix.length()) : str;
    }

    public double getNumericValue() {
        // Digits are made ASCII and grouping characters dropped before parsing with
        // Common.getNumericLocale(); empty or unparsable text yields 0.0 instead of an exception.
        String value = toAsciiDigits(getText().toString()).replaceAll(nonNumericRegex, "");
        try {
            Number number = NumberFormat.getInstance(Common.getNumericLocale()).parse(value);
            return number.doubleValue();
        } catch (ParseException pe) {
            return 0.0;
        }
    }

    public void alignCenter() {
        setTextAlignment(TEXT_ALIGNMENT_CENTER);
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
            String input = editable.toString().trim();

            // updating is true only while lastText is being restored, since that setText re-enters
            // this method; the early return stops it being checked again.
            if (updating) {
                return;
            }

            String groupingStr = groupingSeparator + "";
            // With ',' grouping, "1,234," becomes "1,234." and is then formatted as a number with
            // an open fraction.
            if (input.endsWith(groupingStr)) {
                input = input.substring(0, input.length() - 1) + decimalSeparator;
            }

            // A grouping character after the decimal separator, as in "1.5,2", rolls the whole
            // edit back to lastText.
            if (isMisplacedSeparator(input)) {
                updating = true;
                setText(lastText);
                setSelection(lastText.length());
                updating = false;
                return;
            }

            // A second decimal separator is rejected the same way, so "1.2." reverts to the
            // previous text.
            int separatorCount = countOccurrences(input, String.valueOf(decimalSeparator));
            if (separatorCount > 1) {
                updating = true;
                setText(lastText);
                setSelection(lastText.length());
                updating = false;
                return;
            }

            // Empty text is left empty rather than turned into "0", and listeners get onCleared
            // instead of a value.
            if (input.trim().length() == 0) {
                notifyCleared();
                return;
            }

            // A leading separator gets a zero in front: ".5" becomes "0.5".
            if (input.equals(String.valueOf(decimalSeparator)) || input.startsWith(String.valueOf(decimalSeparator))) {
                input = "0" + input;
            }

            String formatted = formatNumber(input);
            // Written with the watcher detached, so this setText does not run afterTextChanged
            // again; notifyChanged then records the formatted text.
            setTextInternal(formatted);
            setSelection(getText().length());
            notifyChanged();
        }
    };

    public final boolean isMisplacedSeparator(String input) {
        return input.contains(groupingSeparator + "") &&
               input.contains((decimalSeparator + "")) &&
               input.indexOf(decimalSeparator) < input.lastIndexOf(groupingSeparator);
    }

    public final int countOccurrences(String input, String separator) {
        if (TextUtils.isEmpty(input))
            return 0;
        // Counts by cutting the string at the last match and recursing on what precedes it:
        // "1.2.3" gives 2.
        int index = input.lastIndexOf(separator);
        if (index < 0)
            return 0;
        return 1 + countOccurrences(input.substring(0, index), separator);
    }

    private void setTextInternal(String text) {
        removeTextChangedListener(textWatcher);
        setText(text);
        addTextChangedListener(textWatcher);
    }

    public final void notifyChanged() {
        lastText = getText().toString();
        for (CurrencyValueListener listener : listeners) {
            listener.onChanged(getNumericValue());
        }
    }

    public final void notifyCleared() {
        lastText = "";
        for (CurrencyValueListener listener : listeners) {
            listener.onCleared();
        }
    }

    public static boolean isNonAsciiDigit(char c) {
        // Character.isDigit accepts decimal digits of any script, so this is true only for those
        // outside '0'-'9'.
        return Character.isDigit(c) && (c < '0' || c > '9');
    }

    public static String toAsciiDigits(String input) {
        if (input == null || input.isEmpty()) {
            return input;
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            if (isNonAsciiDigit(ch)) {
                // getNumericValue maps a script digit to 0-9, e.g. an Arabic-Indic three becomes
                // 3; other characters are copied unchanged.
                int digit = Character.getNumericValue(ch);
                if (digit >= 0) {
                    out.append(digit);
                }
            } else {
                out.append(ch);
            }
        }
        return out.toString();
    }

    public void addListener(CurrencyValueListener listener) {
        // No null or duplicate check, so one listener added twice is notified twice.
        listeners.add(listener);
    }
}
