/*
 * Inflates dialog_file_action without a parent and keeps its root and six views, four buttons and
 * two texts, in final fields that the caller reads directly. getRoot gives the root to show.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnevia.cjbem.pos.R;

/**
 * View binding of layout dialog_file_action (FileActionDialog): b cancel, c open, d save, e share,
 * f the file size, g the file name.
 */
public final class DialogFileActionBinding {
  private final LinearLayout rootView;

  public final Button b;

  public final Button c;

  public final Button d;

  public final Button e;

  public final TextView f;

  public final TextView g;

  private DialogFileActionBinding(LinearLayout rootView, Button b, Button c, Button d, Button e, TextView f, TextView g) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogFileActionBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_file_action, null, false);
    // The arguments follow the constructor's order, b to g. findViewById gives null for an id the
    // layout lacks, so that field would stay null instead of failing here.
    return new DialogFileActionBinding((LinearLayout) root,
        root.findViewById(R.id.file_action_cancel),
        root.findViewById(R.id.file_action_open),
        root.findViewById(R.id.file_action_save),
        root.findViewById(R.id.file_action_share),
        root.findViewById(R.id.file_action_size),
        root.findViewById(R.id.file_action_name));
  }
}
