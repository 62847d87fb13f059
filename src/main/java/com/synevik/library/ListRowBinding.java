/*
 * View binding for a row layout with a LinearLayout root and two TextViews. inflate always
 * inflates without attaching, then adds the view to parent itself when asked to; bind looks up
 * both children by id and throws, naming the first one it cannot find.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ListRowBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView labelView;

  public final TextView valueView;

  public ListRowBinding(LinearLayout root, TextView labelView,
      TextView valueView) {
    this.root = root;
    this.labelView = labelView;
    this.valueView = valueView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ListRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListRowBinding bind(View rootView) {
    int id;
    // A break jumps to the throw with id still holding the id that failed; if the label is found
    // and the value is not, the message names list_row_value.
    missingId: {
      id = ViewIds.list_row_label;
      TextView labelView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = ViewIds.list_row_value;
      TextView valueView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a LinearLayout.
      return new ListRowBinding((LinearLayout) rootView, labelView, valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
