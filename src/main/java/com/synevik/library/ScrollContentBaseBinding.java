/*
 * Base binding for the scrolling form layout, holding the top icon and title, an action button,
 * three text inputs and two spinners (each with a label and a wrapping layout), the body and card
 * containers, and four dividers. The constructor only stores what the subclass passes, so the
 * argument order must match the parameter list exactly; swapping two views of the same type still
 * compiles but points a field at the wrong view.
 */
package com.synevik.library;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

/**
 * Abstract data binding of the scrolling form (ScrollContentBinding finds the views): a fixed
 * reference to each view of the layout, in the order ScrollContentBinding passes them.
 */
public abstract class ScrollContentBaseBinding extends ViewDataBinding {

    /**
     * Each field is final and set only in the constructor, so adding a view means adding both a
     * field and a constructor parameter.
     */
    public final ImageView topIcon;
    public final AppCompatButton actionButton;
    public final EditText thirdInput;
    public final TextView thirdInputLabel;
    public final RelativeLayout thirdInputLayout;
    /**
     * Each input is grouped as the EditText, its label and the RelativeLayout around it; the
     * groups are declared third, first, second, but the constructor assigns them by name.
     */
    public final EditText firstInput;
    public final TextView firstInputLabel;
    public final RelativeLayout firstInputLayout;
    public final RelativeLayout topLayout;
    public final TextView topTitle;
    public final AppCompatSpinner firstSpinner;
    public final TextView firstSpinnerLabel;
    public final RelativeLayout firstSpinnerLayout;
    public final EditText secondInput;
    public final TextView secondInputLabel;
    public final RelativeLayout secondInputLayout;
    public final AppCompatSpinner secondSpinner;
    public final TextView secondSpinnerLabel;
    public final RelativeLayout secondSpinnerLayout;
    public final RelativeLayout bodyLayout;
    public final CardView formCard;
    /**
     * The four dividers are plain Views, so only their position in the argument list tells them
     * apart.
     */
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;
    public final View fourthDivider;

    protected ScrollContentBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView topIcon, AppCompatButton actionButton, EditText thirdInput, TextView thirdInputLabel, RelativeLayout thirdInputLayout, EditText firstInput, TextView firstInputLabel, RelativeLayout firstInputLayout, RelativeLayout topLayout, TextView topTitle, AppCompatSpinner firstSpinner, TextView firstSpinnerLabel, RelativeLayout firstSpinnerLayout, EditText secondInput, TextView secondInputLabel, RelativeLayout secondInputLayout, AppCompatSpinner secondSpinner, TextView secondSpinnerLabel, RelativeLayout secondSpinnerLayout, RelativeLayout bodyLayout, CardView formCard, View firstDivider, View secondDivider, View thirdDivider, View fourthDivider) {
        // localFieldCount goes straight to ViewDataBinding as the number of observable fields the
        // subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.topIcon = topIcon;
        this.actionButton = actionButton;
        this.thirdInput = thirdInput;
        this.thirdInputLabel = thirdInputLabel;
        this.thirdInputLayout = thirdInputLayout;
        this.firstInput = firstInput;
        this.firstInputLabel = firstInputLabel;
        this.firstInputLayout = firstInputLayout;
        this.topLayout = topLayout;
        this.topTitle = topTitle;
        this.firstSpinner = firstSpinner;
        this.firstSpinnerLabel = firstSpinnerLabel;
        this.firstSpinnerLayout = firstSpinnerLayout;
        this.secondInput = secondInput;
        this.secondInputLabel = secondInputLabel;
        this.secondInputLayout = secondInputLayout;
        this.secondSpinner = secondSpinner;
        this.secondSpinnerLabel = secondSpinnerLabel;
        this.secondSpinnerLayout = secondSpinnerLayout;
        this.bodyLayout = bodyLayout;
        this.formCard = formCard;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
    }
}
