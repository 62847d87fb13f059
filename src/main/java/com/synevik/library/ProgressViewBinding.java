/*
 * A view binding for the progress layout that holds the root FrameLayout, two icons, the circular
 * progress bar and the content container. Each view is looked up once, so callers read fields
 * instead of searching the tree. inflate builds the layout and passes it to bind, which checks
 * every required child and fails with the missing view's resource name.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.synevik.library.utils.views.progressbar.HCCircularProgressBar;

public final class ProgressViewBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final HCCircularProgressBar progressBar;

  public final FrameLayout contentLayout;

  public ProgressViewBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatImageView rightIcon, @NonNull FrameLayout root,
      @NonNull HCCircularProgressBar progressBar, @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView lets one path serve both cases;
    // when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(DocumentLayouts.progressView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out on the first null leaves
    // id naming the missing view for the message below.
    missingId: {
      id = HcResourceIds.leftIcon;
      AppCompatImageView leftIcon = (AppCompatImageView) ViewFinder.findView(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = HcResourceIds.rightIcon;
      AppCompatImageView rightIcon = (AppCompatImageView) ViewFinder.findView(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // The root is the passed view itself cast to FrameLayout rather than looked up, so it cannot
      // be missing. The constructor receives it but keeps only rootView.
      FrameLayout root = (FrameLayout) rootView;

      id = HcResourceIds.progressBar;
      HCCircularProgressBar progressBar = (HCCircularProgressBar) ViewFinder.findView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = HcResourceIds.contentLayout;
      FrameLayout contentLayout = (FrameLayout) ViewFinder.findView(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new ProgressViewBinding((FrameLayout) rootView, leftIcon, rightIcon, root, progressBar,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
