/*
 * Holds typed references to the views of one data-bound screen, so code can reach them as fields
 * instead of looking them up by id. The constructor receives a binding component, the root view, a
 * local field count and then each child view by position. It hands the first three to
 * ViewDataBinding and stores each child in a final field. After construction the references never
 * change, so code that keeps this object sees the same views for its whole lifetime. The class is
 * abstract, so instances come from a concrete subclass that supplies the views.
 */
package com.synevik.library;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds 100 view references grouped by kind: 25 TextView labels, 14 CardView cards, 13
 * RelativeLayout layouts, 11 Switch toggles, 10 EditText inputs, 6 AppCompatButton and 6
 * TextInputLayout fields, 5 LinearLayout columns, 5 plain View dividers, 3 RecyclerView lists, one
 * CheckBox and one ImageView.
 */
public abstract class SettingsScreenBinding extends ViewDataBinding {
    /**
     * Fields follow the constructor's parameter order rather than being grouped by type, which is
     * why sixthButton sits between ninthCard and tenthCard. Keeping the two orders aligned makes a
     * mismatch easy to spot when a view is added or removed.
     */
    public final AppCompatButton firstButton;

    public final AppCompatButton secondButton;

    public final AppCompatButton thirdButton;

    public final AppCompatButton fourthButton;

    public final AppCompatButton fifthButton;

    public final RelativeLayout firstLayout;

    public final TextView firstLabel;

    public final TextView secondLabel;

    /**
     * This is the framework android.widget.Switch rather than an AppCompat variant, so callers
     * read and set its state through that class's methods, such as isChecked.
     */
    public final Switch firstSwitch;

    public final TextView thirdLabel;

    public final TextView fourthLabel;

    public final RelativeLayout secondLayout;

    /**
     * Typed only as View, so callers get no widget-specific methods through this field; the same
     * holds for the other four divider fields.
     */
    public final View firstDivider;

    public final RelativeLayout thirdLayout;

    public final LinearLayout firstColumn;

    public final CardView firstCard;

    public final CardView secondCard;

    public final CardView thirdCard;

    public final CardView fourthCard;

    public final CardView fifthCard;

    public final CardView sixthCard;

    public final CardView seventhCard;

    public final CardView eighthCard;

    public final CardView ninthCard;

    /**
     * Declared here because its parameter is here. Moving only the field still compiles, but
     * moving the parameter changes the position where every caller must pass the button.
     */
    public final AppCompatButton sixthButton;

    public final CardView tenthCard;

    public final CardView eleventhCard;

    public final CardView twelfthCard;

    public final RelativeLayout fourthLayout;

    public final Switch secondSwitch;

    public final Switch thirdSwitch;

    public final TextView fifthLabel;

    public final Switch fourthSwitch;

    /**
     * The only CheckBox among the fields; it is a different widget type from the eleven Switch
     * fields.
     */
    public final CheckBox firstCheckBox;

    public final TextView sixthLabel;

    public final TextView seventhLabel;

    public final RelativeLayout fifthLayout;

    public final TextView eighthLabel;

    public final TextView ninthLabel;

    public final View secondDivider;

    /**
     * EditText fields give direct access to editable text. The six TextInputLayout fields are
     * declared separately, so work done through the TextInputLayout API has to go through those
     * fields.
     */
    public final EditText firstInput;

    public final EditText secondInput;

    public final EditText thirdInput;

    public final EditText fourthInput;

    public final EditText fifthInput;

    public final EditText sixthInput;

    public final Switch fifthSwitch;

    public final RelativeLayout sixthLayout;

    public final TextView tenthLabel;

    public final ImageView avatarImage;

    /**
     * TextInputLayout comes from Material Components. Six are held, the same count as the first
     * six EditText fields, but nothing here links a layout to any particular input.
     */
    public final TextInputLayout firstInputLayout;

    public final TextInputLayout secondInputLayout;

    public final TextInputLayout thirdInputLayout;

    public final TextInputLayout fourthInputLayout;

    public final TextInputLayout fifthInputLayout;

    public final TextInputLayout sixthInputLayout;

    public final CardView thirteenthCard;

    public final RelativeLayout seventhLayout;

    public final TextView eleventhLabel;

    public final TextView twelfthLabel;

    public final TextView thirteenthLabel;

    public final TextView fourteenthLabel;

    public final RelativeLayout eighthLayout;

    public final TextView fifteenthLabel;

    public final TextView sixteenthLabel;

    public final LinearLayout secondColumn;

    public final LinearLayout thirdColumn;

    public final LinearLayout fourthColumn;

    public final LinearLayout fifthColumn;

    public final EditText seventhInput;

    public final EditText eighthInput;

    public final EditText ninthInput;

    public final EditText tenthInput;

    public final TextView seventeenthLabel;

    public final RelativeLayout ninthLayout;

    public final TextView eighteenthLabel;

    public final TextView nineteenthLabel;

    public final View thirdDivider;

    public final RelativeLayout tenthLayout;

    public final TextView twentiethLabel;

    public final TextView twentyFirstLabel;

    public final TextView twentySecondLabel;

    public final RelativeLayout eleventhLayout;

    /**
     * The constructor only stores this list and the other two; it sets no adapter and no layout
     * manager on any of them.
     */
    public final RecyclerView firstList;

    public final RecyclerView secondList;

    public final RecyclerView thirdList;

    public final RelativeLayout twelfthLayout;

    public final TextView twentyThirdLabel;

    /**
     * Five Switch fields run in a row from here. Like firstSwitch, each is the framework widget,
     * and the constructor neither reads nor sets their checked state.
     */
    public final Switch sixthSwitch;

    public final Switch seventhSwitch;

    public final Switch eighthSwitch;

    public final Switch ninthSwitch;

    public final Switch tenthSwitch;

    public final RelativeLayout thirteenthLayout;

    public final View fourthDivider;

    public final View fifthDivider;

    public final Switch eleventhSwitch;

    public final CardView fourteenthCard;

    public final TextView twentyFourthLabel;

    public final TextView twentyFifthLabel;

    /**
     * Takes the binding component, the root view, a local field count and then 100 view references
     * in field declaration order. Many neighbouring parameters share a type, for example firstCard
     * through ninthCard, so passing two of them in swapped order still compiles and binds the
     * wrong views. No argument is checked, and a null argument leaves the matching field null.
     */
    public SettingsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton firstButton, AppCompatButton secondButton, AppCompatButton thirdButton, AppCompatButton fourthButton, AppCompatButton fifthButton, RelativeLayout firstLayout, TextView firstLabel, TextView secondLabel, Switch firstSwitch, TextView thirdLabel, TextView fourthLabel, RelativeLayout secondLayout, View firstDivider, RelativeLayout thirdLayout, LinearLayout firstColumn, CardView firstCard, CardView secondCard, CardView thirdCard, CardView fourthCard, CardView fifthCard, CardView sixthCard, CardView seventhCard, CardView eighthCard, CardView ninthCard, AppCompatButton sixthButton, CardView tenthCard, CardView eleventhCard, CardView twelfthCard, RelativeLayout fourthLayout, Switch secondSwitch, Switch thirdSwitch, TextView fifthLabel, Switch fourthSwitch, CheckBox firstCheckBox, TextView sixthLabel, TextView seventhLabel, RelativeLayout fifthLayout, TextView eighthLabel, TextView ninthLabel, View secondDivider, EditText firstInput, EditText secondInput, EditText thirdInput, EditText fourthInput, EditText fifthInput, EditText sixthInput, Switch fifthSwitch, RelativeLayout sixthLayout, TextView tenthLabel, ImageView avatarImage, TextInputLayout firstInputLayout, TextInputLayout secondInputLayout, TextInputLayout thirdInputLayout, TextInputLayout fourthInputLayout, TextInputLayout fifthInputLayout, TextInputLayout sixthInputLayout, CardView thirteenthCard, RelativeLayout seventhLayout, TextView eleventhLabel, TextView twelfthLabel, TextView thirteenthLabel, TextView fourteenthLabel, RelativeLayout eighthLayout, TextView fifteenthLabel, TextView sixteenthLabel, LinearLayout secondColumn, LinearLayout thirdColumn, LinearLayout fourthColumn, LinearLayout fifthColumn, EditText seventhInput, EditText eighthInput, EditText ninthInput, EditText tenthInput, TextView seventeenthLabel, RelativeLayout ninthLayout, TextView eighteenthLabel, TextView nineteenthLabel, View thirdDivider, RelativeLayout tenthLayout, TextView twentiethLabel, TextView twentyFirstLabel, TextView twentySecondLabel, RelativeLayout eleventhLayout, RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList, RelativeLayout twelfthLayout, TextView twentyThirdLabel, Switch sixthSwitch, Switch seventhSwitch, Switch eighthSwitch, Switch ninthSwitch, Switch tenthSwitch, RelativeLayout thirteenthLayout, View fourthDivider, View fifthDivider, Switch eleventhSwitch, CardView fourteenthCard, TextView twentyFourthLabel, TextView twentyFifthLabel) {
        // Java requires this call to come first. ViewDataBinding keeps the root view, which
        // getRoot later returns, and sizes its table of observed local fields from the count.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies one parameter into the final field of the same name. A final
        // field must be assigned exactly once in the constructor, so dropping any of these lines
        // makes compilation fail.
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.firstLayout = firstLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.firstSwitch = firstSwitch;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.secondLayout = secondLayout;
        this.firstDivider = firstDivider;
        this.thirdLayout = thirdLayout;
        this.firstColumn = firstColumn;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.fifthCard = fifthCard;
        this.sixthCard = sixthCard;
        this.seventhCard = seventhCard;
        this.eighthCard = eighthCard;
        this.ninthCard = ninthCard;
        this.sixthButton = sixthButton;
        this.tenthCard = tenthCard;
        this.eleventhCard = eleventhCard;
        this.twelfthCard = twelfthCard;
        this.fourthLayout = fourthLayout;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.fifthLabel = fifthLabel;
        this.fourthSwitch = fourthSwitch;
        this.firstCheckBox = firstCheckBox;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.fifthLayout = fifthLayout;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
        this.secondDivider = secondDivider;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.fifthSwitch = fifthSwitch;
        this.sixthLayout = sixthLayout;
        this.tenthLabel = tenthLabel;
        this.avatarImage = avatarImage;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.fourthInputLayout = fourthInputLayout;
        this.fifthInputLayout = fifthInputLayout;
        this.sixthInputLayout = sixthInputLayout;
        this.thirteenthCard = thirteenthCard;
        this.seventhLayout = seventhLayout;
        this.eleventhLabel = eleventhLabel;
        this.twelfthLabel = twelfthLabel;
        this.thirteenthLabel = thirteenthLabel;
        this.fourteenthLabel = fourteenthLabel;
        this.eighthLayout = eighthLayout;
        this.fifteenthLabel = fifteenthLabel;
        this.sixteenthLabel = sixteenthLabel;
        this.secondColumn = secondColumn;
        this.thirdColumn = thirdColumn;
        this.fourthColumn = fourthColumn;
        this.fifthColumn = fifthColumn;
        this.seventhInput = seventhInput;
        this.eighthInput = eighthInput;
        this.ninthInput = ninthInput;
        this.tenthInput = tenthInput;
        this.seventeenthLabel = seventeenthLabel;
        this.ninthLayout = ninthLayout;
        this.eighteenthLabel = eighteenthLabel;
        this.nineteenthLabel = nineteenthLabel;
        this.thirdDivider = thirdDivider;
        this.tenthLayout = tenthLayout;
        this.twentiethLabel = twentiethLabel;
        this.twentyFirstLabel = twentyFirstLabel;
        this.twentySecondLabel = twentySecondLabel;
        this.eleventhLayout = eleventhLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.twelfthLayout = twelfthLayout;
        this.twentyThirdLabel = twentyThirdLabel;
        this.sixthSwitch = sixthSwitch;
        this.seventhSwitch = seventhSwitch;
        this.eighthSwitch = eighthSwitch;
        this.ninthSwitch = ninthSwitch;
        this.tenthSwitch = tenthSwitch;
        this.thirteenthLayout = thirteenthLayout;
        this.fourthDivider = fourthDivider;
        this.fifthDivider = fifthDivider;
        this.eleventhSwitch = eleventhSwitch;
        this.fourteenthCard = fourteenthCard;
        this.twentyFourthLabel = twentyFourthLabel;
        // When adding a view, insert its field, parameter and assignment at matching positions so
        // the three sequences stay aligned.
        this.twentyFifthLabel = twentyFifthLabel;
    }

}
