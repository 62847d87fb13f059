package com.synevik.library;

import android.content.Context;

import java.util.List;

/**
 * The spaces picker of the variant editor: one check box a dine space of the business (names),
 * e holds the spaces ticked, starting with the variant's own.
 */
public class oj3 extends NamePicker {
    public oj3(Context context, List<String> names, List<String> selected) {
        super(context, names, selected);
    }
}
