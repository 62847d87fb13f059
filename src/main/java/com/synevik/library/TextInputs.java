/*
 * Static check that an EditText's input type is not TYPE_NULL.
 */
package com.synevik.library;

import android.text.InputType;
import android.widget.EditText;

public class TextInputs {

    private TextInputs() {}

    public static boolean hasInputType(EditText editText) {
        return editText.getInputType() != InputType.TYPE_NULL;
    }

}
