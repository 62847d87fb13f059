/*
 * Sets a text view's text from a localization lookup. When inflated from XML, it reads one styled
 * attribute, turns that attribute's resource id into an entry name, and passes the name and the
 * attribute's raw string to ya2.a, whose result becomes the text.
 */
package com.eldevio.pos.localizer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.synevik.library.jw5;
import com.synevik.library.oy5;
import com.synevik.library.ya2;

public class ZTextView extends AppCompatTextView {
    public ZTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs, 0);
    }

    public final void applyAttributes(AttributeSet attcrs, int defStyle) {
        TypedArray attr = getContext().obtainStyledAttributes(attcrs, oy5.s0, defStyle, 0);
        // If the attribute is absent, the id falls back to jw5.a, so an entry name is still looked
        // up.
        int localizeResource = attr.getResourceId(oy5.t0, jw5.a);
        String localizeValue = attr.getString(oy5.t0);

        String resourceName = getResources().getResourceEntryName(localizeResource);
        // The TypedArray is recycled only after both reads and the name lookup, because a recycled
        // array must not be read again.
        attr.recycle();

        if (resourceName != null) applyLocalizedText(resourceName, localizeValue);
    }

    public void setLocalizedText(String stringKey) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("localization_strings_file", Context.MODE_PRIVATE);
        // Reads the private preferences file localization_strings_file; a key not stored there
        // yields an empty string, so the view shows no text.
        String str = sharedPreferences.getString(stringKey, "");
        setText(str);
    }

    public final void applyLocalizedText(String resourceName, String defaultValue) {
        String localizedText = ya2.a(resourceName, defaultValue, getContext());
        setText(localizedText);
    }
}
