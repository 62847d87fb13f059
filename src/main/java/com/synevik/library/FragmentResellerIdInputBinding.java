/*
 * Inflates the reseller id input layout without a parent, casts its root to ScrollView and passes
 * the three views it finds to the private constructor, which only stores them.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.elnevia.cjbem.pos.R;

/**
 * View binding of layout fragment_reseller_id_input (ResellerIdInputFragment): b is the verify
 * button, e the card that slides in, g the reseller code field.
 */
public final class FragmentResellerIdInputBinding {
  private final ScrollView rootView;

  public final Button b;

  public final LinearLayout e;

  public final EditText g;

  private FragmentResellerIdInputBinding(ScrollView rootView, Button b, LinearLayout e, EditText g) {
    this.rootView = rootView;
    this.b = b;
    this.e = e;
    this.g = g;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentResellerIdInputBinding inflate(LayoutInflater inflater) {
    // The ScrollView cast runs before any lookup. Each findViewById result is inferred as a
    // Button, a LinearLayout or an EditText, so a different view type under one of those ids
    // throws ClassCastException here.
    View root = inflater.inflate(R.layout.fragment_reseller_id_input, null, false);
    return new FragmentResellerIdInputBinding((ScrollView) root,
        root.findViewById(R.id.reseller_submit),
        root.findViewById(R.id.reseller_card),
        root.findViewById(R.id.reseller_code));
  }
}
