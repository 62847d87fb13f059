package com.eldevio.pos.common.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * A number field: digits and, unless fractions are disabled, one decimal point. Each change of
 * the text is reported to the value listeners, as the number typed or as cleared when the field
 * is empty (or holds no number).
 */
public class NumberEditText extends AppCompatEditText {

    /** Told each number typed, or that the field was cleared. */
    public interface b {
        void onChanged(double value);

        void onCleared();
    }

    public interface ValueListener extends b {
    }

    public interface OnValueChangeListener extends b {
    }

    public interface OnNumberChangeListener extends b {
    }

    private final List<b> listeners = new ArrayList<>();
    private boolean disableFractions = false;

    public NumberEditText(Context context) {
        this(context, null);
    }

    public NumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyInputType();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                notifyListeners();
            }
        });
    }

    /** Whether only whole numbers may be typed. */
    public void setDisableFractions(boolean disableFractions) {
        this.disableFractions = disableFractions;
        applyInputType();
    }

    public boolean getDisableFractions() {
        return disableFractions;
    }

    private void applyInputType() {
        if (disableFractions) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
            setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        } else {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        }
    }

    public void setValueListener(b listener) {
        addValueListener(listener);
    }

    public void setOnNumberChangeListener(b listener) {
        addValueListener(listener);
    }

    /** Adds a value listener (the name the item editor calls). */
    public void m(b listener) {
        addValueListener(listener);
    }

    private void addValueListener(b listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Shows the number (whole numbers without a decimal part), as if it had been typed. */
    public void setNumericValue(double value) {
        String text = value == Math.rint(value) && !Double.isInfinite(value)
                ? String.valueOf((long) value) : String.valueOf(value);
        setText(text);
        setSelection(text.length());
    }

    /** The number typed; 0 when the field is empty or holds no number. */
    public double getNumericValue() {
        Double value = parse();
        return value == null ? 0.0 : value;
    }

    private Double parse() {
        Editable text = getText();
        String s = text == null ? "" : text.toString().replace(",", "").trim();
        if (s.isEmpty()) {
            return null;
        }
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void notifyListeners() {
        if (listeners == null) {
            return;
        }
        Double value = parse();
        for (b listener : new ArrayList<>(listeners)) {
            if (value == null) {
                listener.onCleared();
            } else {
                listener.onChanged(value);
            }
        }
    }
}
