/*
 * Binds an inflated chat row to typed references for its button, two images, container, recycler,
 * three text views and footer layout, and fails early if any is absent. inflate creates the view
 * from the item layout and hands it to bind, which looks up each child by id in turn. The first
 * missing child ends the search and produces an exception naming that id. The root itself must be
 * a LinearLayout and is exposed both as rootView and as rootLayout.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

public final class ChatItemBinding implements ViewBinding {

  public final AppCompatButton actionButton;

  public final RelativeLayout container;

  public final ImageView leadingImage;

  public final RecyclerView recyclerView;

  public final LinearLayout rootLayout;

  public final LinearLayout rootView;

  public final TextView footerText;

  public final LinearLayout footerLayout;

  public final TextView subtitleText;

  public final ImageView trailingImage;

  public final TextView titleText;

  public ChatItemBinding(LinearLayout rootView, AppCompatButton actionButton,
                         ImageView leadingImage, RelativeLayout container,
                         ImageView trailingImage, RecyclerView recyclerView,
                         LinearLayout rootLayout, TextView titleText,
                         TextView subtitleText, LinearLayout footerLayout,
                         TextView footerText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.leadingImage = leadingImage;
    this.container = container;
    this.trailingImage = trailingImage;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching the result anywhere.
   */
  public static ChatItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatItemBinding inflate(LayoutInflater inflater,
                                        ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the view is added by hand
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatItemBinding bind(View rootView) {
    // Always holds the id currently being looked up, so after a break it names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the exception below, and only a
    // complete set reaches the return. For example, if title_text is absent, the five lookups
    // before it succeed, id is set to title_text, and the message ends with that id's resource
    // name.
    missingId: {
      id = ChatViewIds.action_button;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ChatViewIds.leading_image;
      ImageView leadingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      id = ChatViewIds.container;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ChatViewIds.trailing_image;
      ImageView trailingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trailingImage == null) {
        break missingId;
      }

      id = ChatViewIds.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is reused as rootLayout rather than looked up, so rootView and rootLayout are the
      // same object; the cast requires a LinearLayout root.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = ChatViewIds.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ChatViewIds.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ChatViewIds.footer_layout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ChatViewIds.footer_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ChatItemBinding((LinearLayout) rootView, actionButton, leadingImage, container,
          trailingImage, recyclerView, rootLayout, titleText, subtitleText, footerLayout,
          footerText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
