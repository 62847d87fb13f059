/*
 * Abstract data-binding base for layout LayoutIds.d. It holds final references to that layout's
 * views, set once by the constructor, and static inflate methods build a binding through
 * ViewDataBinding.inflateInternal. A concrete subclass passes the views in the constructor's
 * parameter order, together with the binding component and its count of observable local fields.
 * The one-argument inflate takes the component from ta1.e() and calls the deprecated two-argument
 * form, which inflates without a parent.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class SupportScreenBinding extends ViewDataBinding {

  @NonNull
  public final WebView webView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final RelativeLayout emptyStateLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final KonfettiView confettiView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Parameters map one-to-one to fields in declaration order. Many share a type, for example nine
   * TextView and six AppCompatButton parameters, so a misordered call still compiles and binds the
   * wrong view.
   */
  public SupportScreenBinding(Object component, View view, int localFieldCount,
      WebView webView,
      AppBarLayout appBar,
      RelativeLayout headerLayout,
      LinearLayout bodyLayout,
      AppCompatButton primaryButton,
      AppCompatButton secondaryButton,
      TextView titleText,
      CardView infoCard,
      TextView subtitleText,
      TextView descriptionText,
      RelativeLayout contentLayout,
      RelativeLayout footerLayout,
      AppCompatButton cancelButton,
      RelativeLayout actionLayout,
      FrameLayout fragmentContainer,
      View divider,
      ImageView leftImage,
      ImageView rightImage,
      FrameLayout overlayContainer,
      CoordinatorLayout coordinatorLayout,
      AppCompatButton submitButton,
      TextView valueText,
      TextView counterText,
      RelativeLayout emptyStateLayout,
      TextView statusText,
      ProgressBar progressBar,
      RecyclerView messageList,
      FrameLayout messageContainer,
      RelativeLayout inputLayout,
      TextView timeText,
      TextView nameText,
      Toolbar toolbar,
      AppCompatButton retryButton,
      TextView emailText,
      AppCompatButton doneButton,
      KonfettiView confettiView,
      View topDivider,
      View bottomDivider) {
    // Java requires the super call before any field assignment. ViewDataBinding takes component,
    // view and localFieldCount, which sizes its tracking of observable fields.
    super(component, view, localFieldCount);
    this.webView = webView;
    this.appBar = appBar;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.infoCard = infoCard;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.cancelButton = cancelButton;
    this.actionLayout = actionLayout;
    this.fragmentContainer = fragmentContainer;
    this.divider = divider;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.overlayContainer = overlayContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.submitButton = submitButton;
    this.valueText = valueText;
    this.counterText = counterText;
    this.emptyStateLayout = emptyStateLayout;
    this.statusText = statusText;
    this.progressBar = progressBar;
    this.messageList = messageList;
    this.messageContainer = messageContainer;
    this.inputLayout = inputLayout;
    this.timeText = timeText;
    this.nameText = nameText;
    this.toolbar = toolbar;
    this.retryButton = retryButton;
    this.emailText = emailText;
    this.doneButton = doneButton;
    this.confettiView = confettiView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Overload that takes the binding component from ta1.e() instead of from the caller.
   */
  @NonNull
  public static SupportScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, ta1.e());
  }

  @Deprecated
  @NonNull
  public static SupportScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null as parent and false for attaching, so the inflated root is not added to any view
    // group and the caller must attach it. The cast fails if LayoutIds.d inflates to a binding of
    // another class.
    return (SupportScreenBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.d, null, false, component);
  }
}
