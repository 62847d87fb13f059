/*
 * Data-binding base class that holds final references to one layout's views: a button, title and
 * message text, a card, an icon, a relative layout, a progress bar and a recycler view. The
 * constructor hands the binding component, root and local field count to ViewDataBinding, then
 * stores each view.
 */
package com.synevik.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentBinding extends ViewDataBinding {
  public final AppCompatButton actionButton;

  public final TextView titleView;

  public final CardView cardView;

  public final ImageView iconView;

  public final RelativeLayout contentLayout;

  public final TextView messageView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, TextView titleView,
      CardView cardView, ImageView iconView,
      RelativeLayout contentLayout, TextView messageView,
      ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view argument is stored as given; nothing here checks it for null.
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.cardView = cardView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.messageView = messageView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }
}
