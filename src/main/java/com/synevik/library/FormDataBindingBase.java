/*
 * Holds final references to 43 views of a form layout, each set once by the protected constructor.
 * That constructor hands the binding component, root view and local field count straight to
 * ViewDataBinding, then stores every view argument in the field of the same name. The class
 * declares no methods of its own; subclasses supply the binding logic and the views.
 */
package com.synevik.library;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract data binding of the settings form (SettingsFormBinding finds the views): a fixed
 * reference to each view of the layout, in the order SettingsFormBinding passes them; rootLayout
 * is the root.
 */
public abstract class FormDataBindingBase extends ViewDataBinding {

    /**
     * The fields are declared in the constructor's argument order, not in the order of the numbers
     * in their names.
     */
    public final TextView fourthNote;
    public final ImageView toolbarIcon;
    public final AppCompatButton primaryButton;
    public final RelativeLayout formContent;
    public final TextView secondNote;
    public final RelativeLayout secondOptionRow;
    public final RadioButton secondOption;
    public final FrameLayout inputFrame;
    public final CardView optionsCard;
    public final TextView optionsTitle;
    public final RelativeLayout optionsHeader;
    public final ScrollView formScroll;
    /**
     * These are seven EditText inputs in the order sixth, fourth, fifth, third, seventh, second,
     * first; the TextInputLayout fields below repeat the same order.
     */
    public final EditText sixthInput;
    public final EditText fourthInput;
    public final EditText fifthInput;
    public final EditText thirdInput;
    public final EditText seventhInput;
    public final EditText secondInput;
    public final EditText firstInput;
    /**
     * One TextInputLayout for each input, under the same ordinal, so the seventh input's label and
     * error live in seventhInputLayout.
     */
    public final TextInputLayout sixthInputLayout;
    public final TextInputLayout fourthInputLayout;
    public final TextInputLayout fifthInputLayout;
    public final TextInputLayout thirdInputLayout;
    public final TextInputLayout seventhInputLayout;
    public final TextInputLayout secondInputLayout;
    public final TextInputLayout firstInputLayout;
    public final RelativeLayout fieldsSection;
    public final RelativeLayout firstOptionRow;
    /**
     * The two RadioButtons each sit in their own RelativeLayout row field; this class does nothing
     * to link them.
     */
    public final RadioButton firstOption;
    public final LinearLayout optionsList;
    public final CardView extraCard;
    public final TextView extraTitle;
    public final RelativeLayout extraHeader;
    public final AppCompatButton secondaryButton;
    /**
     * rootLayout is just one of the stored views; the root passed to the constructor goes only to
     * ViewDataBinding.
     */
    public final RelativeLayout rootLayout;
    public final TextView toolbarTitle;
    public final TextView thirdNote;
    public final TextView firstNote;
    public final RelativeLayout toolbar;
    public final CardView topCard;
    public final TextView topCardText;
    public final RelativeLayout topCardContent;
    /**
     * This is typed only as View, so any view class in the layout fits here.
     */
    public final View divider;

    /**
     * The arguments follow the field order exactly, and no argument is null-checked. Many
     * neighbours share a type (seven EditTexts, then seven TextInputLayouts), so swapping two of
     * them compiles but binds the wrong view, and a caller must keep this exact sequence.
     */
    protected FormDataBindingBase(Object bindingComponent, View root, int localFieldCount, TextView fourthNote, ImageView toolbarIcon, AppCompatButton primaryButton, RelativeLayout formContent, TextView secondNote, RelativeLayout secondOptionRow, RadioButton secondOption, FrameLayout inputFrame, CardView optionsCard, TextView optionsTitle, RelativeLayout optionsHeader, ScrollView formScroll, EditText sixthInput, EditText fourthInput, EditText fifthInput, EditText thirdInput, EditText seventhInput, EditText secondInput, EditText firstInput, TextInputLayout sixthInputLayout, TextInputLayout fourthInputLayout, TextInputLayout fifthInputLayout, TextInputLayout thirdInputLayout, TextInputLayout seventhInputLayout, TextInputLayout secondInputLayout, TextInputLayout firstInputLayout, RelativeLayout fieldsSection, RelativeLayout firstOptionRow, RadioButton firstOption, LinearLayout optionsList, CardView extraCard, TextView extraTitle, RelativeLayout extraHeader, AppCompatButton secondaryButton, RelativeLayout rootLayout, TextView toolbarTitle, TextView thirdNote, TextView firstNote, RelativeLayout toolbar, CardView topCard, TextView topCardText, RelativeLayout topCardContent, View divider) {
        // localFieldCount tells ViewDataBinding how many observable local fields the binding
        // tracks; bindingComponent and root are passed on unchanged.
        super(bindingComponent, root, localFieldCount);
        this.fourthNote = fourthNote;
        this.toolbarIcon = toolbarIcon;
        this.primaryButton = primaryButton;
        this.formContent = formContent;
        this.secondNote = secondNote;
        this.secondOptionRow = secondOptionRow;
        this.secondOption = secondOption;
        this.inputFrame = inputFrame;
        this.optionsCard = optionsCard;
        this.optionsTitle = optionsTitle;
        this.optionsHeader = optionsHeader;
        this.formScroll = formScroll;
        this.sixthInput = sixthInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.thirdInput = thirdInput;
        this.seventhInput = seventhInput;
        this.secondInput = secondInput;
        this.firstInput = firstInput;
        this.sixthInputLayout = sixthInputLayout;
        this.fourthInputLayout = fourthInputLayout;
        this.fifthInputLayout = fifthInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.seventhInputLayout = seventhInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.firstInputLayout = firstInputLayout;
        this.fieldsSection = fieldsSection;
        this.firstOptionRow = firstOptionRow;
        this.firstOption = firstOption;
        this.optionsList = optionsList;
        this.extraCard = extraCard;
        this.extraTitle = extraTitle;
        this.extraHeader = extraHeader;
        this.secondaryButton = secondaryButton;
        this.rootLayout = rootLayout;
        this.toolbarTitle = toolbarTitle;
        this.thirdNote = thirdNote;
        this.firstNote = firstNote;
        this.toolbar = toolbar;
        this.topCard = topCard;
        this.topCardText = topCardText;
        this.topCardContent = topCardContent;
        this.divider = divider;
    }
}
