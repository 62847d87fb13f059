/*
 * Holds direct references to the views of one chat screen layout, so code can reach each widget
 * without looking it up by id. It extends the Android data binding base class. That class receives
 * the binding component, root view and local field count, and every other constructor argument is
 * stored once in a public final field. The class is abstract, so an instance only comes from a
 * subclass that supplies the inflated views. After construction the references never change,
 * though the views they point to stay mutable.
 */
package com.synevik.library;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Every view field is public and final, so callers read widgets straight from the binding. A field
 * can never be pointed at another view, but a widget's state can still be changed through it.
 */
public abstract class ChatWidgetBinding extends ViewDataBinding {

  public final AppCompatButton actionButton;

  public final ImageView attachIcon;

  public final ImageView backIcon;

  public final AppBarLayout appBar;

  /**
   * Unlike the other fields, this holds a binding object for another layout rather than a single
   * view, so that layout's widgets are reached through this object.
   */
  public final IncludedLayoutBinding includedLayout;

  public final ImageView cameraIcon;

  public final ImageView closeIcon;

  public final ImageView copyIcon;

  public final TextView counterText;

  public final RelativeLayout actionContainer;

  public final RelativeLayout attachContainer;

  public final CardView messageCard;

  public final ImageView deleteIcon;

  public final FrameLayout cardContainer;

  public final ImageView editIcon;

  public final View divider;

  public final ImageView emojiIcon;

  public final RelativeLayout bodyContainer;

  public final ImageView helpIcon;

  public final FloatingActionButton newChatButton;

  public final TextView subtitleText;

  public final ImageView infoIcon;

  public final TextView titleText;

  public final ImageView menuIcon;

  public final ProgressBar progressBar;

  public final RelativeLayout emptyContainer;

  public final ImageView micIcon;

  public final RelativeLayout footerContainer;

  public final RelativeLayout headerContainer;

  public final CoordinatorLayout coordinatorRoot;

  public final EditText messageInput;

  public final RelativeLayout inputContainer;

  public final ImageView notifyIcon;

  public final RelativeLayout overlayContainer;

  public final ImageView pinIcon;

  public final ImageView searchIcon;

  public final ImageView sendIcon;

  public final ImageView shareIcon;

  public final RelativeLayout replyContainer;

  public final ImageView starIcon;

  public final ImageView statusIcon;

  public final RelativeLayout searchContainer;

  public final ImageView stickerIcon;

  public final RelativeLayout statusContainer;

  public final Toolbar topToolbar;

  public final ImageView avatarImage;

  public final RelativeLayout tipContainer;

  /**
   * The first three parameters go to the data binding base class. The rest map one to one onto the
   * fields, in the order the fields are declared. Adding or removing a view therefore means
   * changing the field, this parameter list and the assignment block together, along with every
   * caller that passes arguments by position.
   */
  public ChatWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, ImageView attachIcon, ImageView backIcon, AppBarLayout appBar,
      IncludedLayoutBinding includedLayout, ImageView cameraIcon, ImageView closeIcon,
      ImageView copyIcon, TextView counterText, RelativeLayout actionContainer,
      RelativeLayout attachContainer, CardView messageCard, ImageView deleteIcon,
      FrameLayout cardContainer, ImageView editIcon, View divider, ImageView emojiIcon,
      RelativeLayout bodyContainer, ImageView helpIcon, FloatingActionButton newChatButton,
      TextView subtitleText, ImageView infoIcon, TextView titleText, ImageView menuIcon,
      ProgressBar progressBar, RelativeLayout emptyContainer, ImageView micIcon,
      RelativeLayout footerContainer, RelativeLayout headerContainer,
      CoordinatorLayout coordinatorRoot, EditText messageInput, RelativeLayout inputContainer,
      ImageView notifyIcon, RelativeLayout overlayContainer, ImageView pinIcon,
      ImageView searchIcon, ImageView sendIcon, ImageView shareIcon,
      RelativeLayout replyContainer, ImageView starIcon, ImageView statusIcon,
      RelativeLayout searchContainer, ImageView stickerIcon, RelativeLayout statusContainer,
      Toolbar topToolbar, ImageView avatarImage, RelativeLayout tipContainer) {
    // Java requires the base class constructor to run before any field assignment. The local field
    // count tells data binding how many observable locals this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one argument into its field with no check. A null argument leaves
    // that field null, and the first use of it then throws NullPointerException.
    this.actionButton = actionButton;
    this.attachIcon = attachIcon;
    this.backIcon = backIcon;
    this.appBar = appBar;
    this.includedLayout = includedLayout;
    this.cameraIcon = cameraIcon;
    this.closeIcon = closeIcon;
    this.copyIcon = copyIcon;
    this.counterText = counterText;
    this.actionContainer = actionContainer;
    this.attachContainer = attachContainer;
    this.messageCard = messageCard;
    this.deleteIcon = deleteIcon;
    this.cardContainer = cardContainer;
    this.editIcon = editIcon;
    this.divider = divider;
    this.emojiIcon = emojiIcon;
    this.bodyContainer = bodyContainer;
    this.helpIcon = helpIcon;
    this.newChatButton = newChatButton;
    this.subtitleText = subtitleText;
    this.infoIcon = infoIcon;
    this.titleText = titleText;
    this.menuIcon = menuIcon;
    this.progressBar = progressBar;
    this.emptyContainer = emptyContainer;
    this.micIcon = micIcon;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.coordinatorRoot = coordinatorRoot;
    this.messageInput = messageInput;
    this.inputContainer = inputContainer;
    this.notifyIcon = notifyIcon;
    this.overlayContainer = overlayContainer;
    this.pinIcon = pinIcon;
    this.searchIcon = searchIcon;
    this.sendIcon = sendIcon;
    this.shareIcon = shareIcon;
    this.replyContainer = replyContainer;
    this.starIcon = starIcon;
    this.statusIcon = statusIcon;
    this.searchContainer = searchContainer;
    this.stickerIcon = stickerIcon;
    this.statusContainer = statusContainer;
    this.topToolbar = topToolbar;
    this.avatarImage = avatarImage;
    this.tipContainer = tipContainer;
  }
}
