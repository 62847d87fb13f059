package com.synevik.library;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * The charge lines of the tax-invoice receipt (tax, discount, delivery ...) under the obfuscated
 * name the Saudi receipt screen uses: the same list as the plain receipt's ki3.
 */
public class li3 extends ki3 {

    public li3(Context context, List<? extends Map<String, ?>> charges) {
        super(context, charges);
    }
}
