/*
 * Maps camelCase names to the app's R.id view ids, one constant for each id, with every field
 * pointing at the snake_case entry of the same name. The class can't be instantiated, so it is
 * used only through its static fields.
 */
package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class FormViewIds {
    /**
     * The fields are listed alphabetically, not in the order of the views on screen.
     */
    public static final int actionButton = com.elnevia.cjbem.pos.R.id.action_button;
    public static final int bodyLayout = com.elnevia.cjbem.pos.R.id.body_layout;
    /**
     * There are four dividers, first to fourth, spread among the other ids in the alphabetical
     * order.
     */
    public static final int firstDivider = com.elnevia.cjbem.pos.R.id.first_divider;
    /**
     * Each of the three inputs comes as a triple: the input itself, its label and its layout.
     * Adding an input therefore needs three new R ids with matching snake_case names.
     */
    public static final int firstInput = com.elnevia.cjbem.pos.R.id.first_input;
    public static final int firstInputLabel = com.elnevia.cjbem.pos.R.id.first_input_label;
    public static final int firstInputLayout = com.elnevia.cjbem.pos.R.id.first_input_layout;
    /**
     * The two spinners follow the same triple pattern as the inputs: spinner, label, layout.
     */
    public static final int firstSpinner = com.elnevia.cjbem.pos.R.id.first_spinner;
    public static final int firstSpinnerLabel = com.elnevia.cjbem.pos.R.id.first_spinner_label;
    public static final int firstSpinnerLayout = com.elnevia.cjbem.pos.R.id.first_spinner_layout;
    public static final int formCard = com.elnevia.cjbem.pos.R.id.form_card;
    public static final int fourthDivider = com.elnevia.cjbem.pos.R.id.fourth_divider;
    public static final int secondDivider = com.elnevia.cjbem.pos.R.id.second_divider;
    public static final int secondInput = com.elnevia.cjbem.pos.R.id.second_input;
    public static final int secondInputLabel = com.elnevia.cjbem.pos.R.id.second_input_label;
    public static final int secondInputLayout = com.elnevia.cjbem.pos.R.id.second_input_layout;
    public static final int secondSpinner = com.elnevia.cjbem.pos.R.id.second_spinner;
    public static final int secondSpinnerLabel = com.elnevia.cjbem.pos.R.id.second_spinner_label;
    public static final int secondSpinnerLayout = com.elnevia.cjbem.pos.R.id.second_spinner_layout;
    public static final int thirdDivider = com.elnevia.cjbem.pos.R.id.third_divider;
    public static final int thirdInput = com.elnevia.cjbem.pos.R.id.third_input;
    public static final int thirdInputLabel = com.elnevia.cjbem.pos.R.id.third_input_label;
    public static final int thirdInputLayout = com.elnevia.cjbem.pos.R.id.third_input_layout;
    /**
     * The top area has an icon, a layout and a title id.
     */
    public static final int topIcon = com.elnevia.cjbem.pos.R.id.top_icon;
    public static final int topLayout = com.elnevia.cjbem.pos.R.id.top_layout;
    public static final int topTitle = com.elnevia.cjbem.pos.R.id.top_title;

    /**
     * This constructor is private and empty, so no instance is ever made.
     */
    private FormViewIds() {
    }
}
