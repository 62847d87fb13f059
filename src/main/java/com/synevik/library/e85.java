package com.synevik.library;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** The payment mode choices of an online order being edited: one text row a mode. */
public class e85 extends ArrayAdapter<String> {

    public e85(Context context, int layoutRes, List<String> modes) {
        super(context, layoutRes, modes);
    }
}
