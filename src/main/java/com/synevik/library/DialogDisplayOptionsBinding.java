/*
 * Inflates dialog_display_options without a parent and passes the root and four views found by id
 * to the constructor, which keeps them in final fields. getRoot gives the root for the dialog to
 * show.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elnevia.cjbem.pos.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of layout dialog_display_options (DisplayOptionsDialog): b cancel, c apply, d the second row of tabs,
 * e the first.
 */
public final class DialogDisplayOptionsBinding {
  private final LinearLayout rootView;

  public final Button b;

  public final Button c;

  public final TabLayout d;

  public final TabLayout e;

  private DialogDisplayOptionsBinding(LinearLayout rootView, Button b, Button c, TabLayout d, TabLayout e) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogDisplayOptionsBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container. The cast below needs
    // the layout's top view to be a LinearLayout.
    View root = inflater.inflate(R.layout.dialog_display_options, null, false);
    return new DialogDisplayOptionsBinding((LinearLayout) root,
        root.findViewById(R.id.display_options_cancel),
        root.findViewById(R.id.display_options_apply),
        root.findViewById(R.id.display_options_second),
        root.findViewById(R.id.display_options_first));
  }
}
