package com.synevik.library;

import android.content.Context;

import java.util.List;

/**
 * The tags picker of the variant editor: one check box a tag of the business, e holds the tags
 * ticked, starting with the variant's own; P lists the business tags again after one is added.
 */
public class zl3 extends NamePicker {
    public zl3(Context context, List<String> names, List<String> selected) {
        super(context, names, selected);
    }

    public void P(List<String> names) {
        S(names);
    }
}
