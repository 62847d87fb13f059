/*
 * Abstract data-binding holder for a dialog layout that keeps direct references to 55 views. The
 * constructor sets them once and passes the binding component, root view and local field count up
 * to ViewDataBinding. The fields are public and final, so callers read views straight from the
 * binding instead of looking them up by id. Nothing here inflates a layout or binds data; a
 * concrete subclass has to supply the views and any binding logic.
 */
package com.synevik.library;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {

    /**
     * Like every field here this is final: a binding always points at the views it was built with,
     * so replacing a view in the hierarchy later leaves the field pointing at the old one.
     */
    public final LinearLayout contentContainer;
    public final TextView headerText;
    public final LinearLayout headerContainer;
    public final CardView mainCard;
    public final ImageView leftIcon;
    public final AppCompatButton leftButton;
    public final RelativeLayout rightPanel;
    public final AppCompatButton rightButton;
    public final RelativeLayout middlePanel;
    /**
     * progressPanel and progressBar sit far apart in declaration order, but the constructor
     * assigns each field by name, so declaration order alone does not decide which view lands in
     * which field.
     */
    public final RelativeLayout progressPanel;
    public final ImageView middleIcon;
    public final TextView middleSubtitle;
    public final TextView middleCaption;
    public final TextView middleTitle;
    public final RelativeLayout bottomPanel;
    public final ProgressBar progressBar;
    public final AppCompatButton retryButton;
    public final ImageView bottomIcon;
    /**
     * The section icons, panels and titles are numbered in their names only; nothing in this class
     * ties section n's icon to section n's panel or title.
     */
    public final ImageView sectionIconOne;
    public final RelativeLayout sectionPanelOne;
    public final TextView bottomTitle;
    public final TextView bottomSubtitle;
    public final RelativeLayout sectionPanelTwo;
    public final RelativeLayout sectionPanelThree;
    public final ImageView sectionIconTwo;
    public final ImageView sectionIconThree;
    public final RelativeLayout sectionPanelFour;
    public final TextView sectionTitleOne;
    public final TextView sectionTitleTwo;
    public final RelativeLayout sectionPanelFive;
    public final RelativeLayout sectionPanelSix;
    public final ImageView sectionIconFour;
    public final ImageView sectionIconFive;
    public final RelativeLayout sectionPanelSeven;
    public final TextView sectionTitleThree;
    public final TextView sectionTitleFour;
    public final RelativeLayout itemPanelOne;
    public final RelativeLayout itemPanelTwo;
    public final RelativeLayout itemPanelThree;
    /**
     * With leftButton, rightButton and retryButton these make six AppCompatButton fields, so only
     * the field name tells the buttons apart.
     */
    public final AppCompatButton actionButtonOne;
    public final AppCompatButton actionButtonTwo;
    public final AppCompatButton actionButtonThree;
    public final TextView statusText;
    public final RelativeLayout statusPanel;
    public final TextView footerTitle;
    public final TextView footerNote;
    public final LinearLayout footerContainer;
    public final RelativeLayout footerPanel;
    public final TextView footerSubtitle;
    public final CardView footerCard;
    /**
     * primaryInput and secondaryInput are the only EditText fields, so they are the two views in
     * this binding that take typed text.
     */
    public final EditText primaryInput;
    public final EditText secondaryInput;
    public final RelativeLayout topPanel;
    public final TextView topSubtitle;
    public final TextView topTitle;

    /**
     * Takes 58 positional arguments; after the three base arguments, the views follow the field
     * declaration order exactly. Many neighbours share a type (middleSubtitle, middleCaption and
     * middleTitle are all TextViews), so swapping two of them compiles cleanly but binds the wrong
     * view. Check the order against the fields whenever a view is added or removed.
     */
    public DialogBinding(Object bindingComponent, View root,
            int localFieldCount
            , LinearLayout contentContainer
            , TextView headerText
            , LinearLayout headerContainer
            , CardView mainCard
            , ImageView leftIcon
            , AppCompatButton leftButton
            , RelativeLayout rightPanel
            , AppCompatButton rightButton
            , RelativeLayout middlePanel
            , RelativeLayout progressPanel
            , ImageView middleIcon
            , TextView middleSubtitle
            , TextView middleCaption
            , TextView middleTitle
            , RelativeLayout bottomPanel
            , ProgressBar progressBar
            , AppCompatButton retryButton
            , ImageView bottomIcon
            , ImageView sectionIconOne
            , RelativeLayout sectionPanelOne
            , TextView bottomTitle
            , TextView bottomSubtitle
            , RelativeLayout sectionPanelTwo
            , RelativeLayout sectionPanelThree
            , ImageView sectionIconTwo
            , ImageView sectionIconThree
            , RelativeLayout sectionPanelFour
            , TextView sectionTitleOne
            , TextView sectionTitleTwo
            , RelativeLayout sectionPanelFive
            , RelativeLayout sectionPanelSix
            , ImageView sectionIconFour
            , ImageView sectionIconFive
            , RelativeLayout sectionPanelSeven
            , TextView sectionTitleThree
            , TextView sectionTitleFour
            , RelativeLayout itemPanelOne
            , RelativeLayout itemPanelTwo
            , RelativeLayout itemPanelThree
            , AppCompatButton actionButtonOne
            , AppCompatButton actionButtonTwo
            , AppCompatButton actionButtonThree
            , TextView statusText
            , RelativeLayout statusPanel
            , TextView footerTitle
            , TextView footerNote
            , LinearLayout footerContainer
            , RelativeLayout footerPanel
            , TextView footerSubtitle
            , CardView footerCard
            , EditText primaryInput
            , EditText secondaryInput
            , RelativeLayout topPanel
            , TextView topSubtitle
            , TextView topTitle
            ) {
        // The base class has to be set up first; localFieldCount goes straight to ViewDataBinding,
        // which sizes its tracking of observable fields from it.
        super(bindingComponent, root, localFieldCount);
        // Each parameter is copied one to one into its field with no null check, so a view passed
        // as null stays a null field.
        this.contentContainer = contentContainer;
        this.headerText = headerText;
        this.headerContainer = headerContainer;
        this.mainCard = mainCard;
        this.leftIcon = leftIcon;
        this.leftButton = leftButton;
        this.rightPanel = rightPanel;
        this.rightButton = rightButton;
        this.middlePanel = middlePanel;
        this.progressPanel = progressPanel;
        this.middleIcon = middleIcon;
        this.middleSubtitle = middleSubtitle;
        this.middleCaption = middleCaption;
        this.middleTitle = middleTitle;
        this.bottomPanel = bottomPanel;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.bottomIcon = bottomIcon;
        this.sectionIconOne = sectionIconOne;
        this.sectionPanelOne = sectionPanelOne;
        this.bottomTitle = bottomTitle;
        this.bottomSubtitle = bottomSubtitle;
        this.sectionPanelTwo = sectionPanelTwo;
        this.sectionPanelThree = sectionPanelThree;
        this.sectionIconTwo = sectionIconTwo;
        this.sectionIconThree = sectionIconThree;
        this.sectionPanelFour = sectionPanelFour;
        this.sectionTitleOne = sectionTitleOne;
        this.sectionTitleTwo = sectionTitleTwo;
        this.sectionPanelFive = sectionPanelFive;
        this.sectionPanelSix = sectionPanelSix;
        this.sectionIconFour = sectionIconFour;
        this.sectionIconFive = sectionIconFive;
        this.sectionPanelSeven = sectionPanelSeven;
        this.sectionTitleThree = sectionTitleThree;
        this.sectionTitleFour = sectionTitleFour;
        this.itemPanelOne = itemPanelOne;
        this.itemPanelTwo = itemPanelTwo;
        this.itemPanelThree = itemPanelThree;
        this.actionButtonOne = actionButtonOne;
        this.actionButtonTwo = actionButtonTwo;
        this.actionButtonThree = actionButtonThree;
        this.statusText = statusText;
        this.statusPanel = statusPanel;
        this.footerTitle = footerTitle;
        this.footerNote = footerNote;
        this.footerContainer = footerContainer;
        this.footerPanel = footerPanel;
        this.footerSubtitle = footerSubtitle;
        this.footerCard = footerCard;
        this.primaryInput = primaryInput;
        this.secondaryInput = secondaryInput;
        this.topPanel = topPanel;
        this.topSubtitle = topSubtitle;
        this.topTitle = topTitle;
    }
}
