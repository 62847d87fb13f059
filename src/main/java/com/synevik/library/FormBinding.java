/*
 * Holds final references to the views of a form-style layout, passed in by position through one
 * constructor and stored once. The binding component object, root view and int go to
 * ViewDataBinding. No logic runs beyond assignment, so which view lands in which field depends
 * only on the argument order a caller uses. The fields are public and final, so callers read views
 * directly instead of looking them up by id.
 */
package com.synevik.library;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBinding extends ViewDataBinding {
  public final TextView textView;

  /**
   * Plain View slots such as view2 through view5 carry no narrower type, so widget-specific calls
   * need a cast.
   */
  public final View view2;

  public final RelativeLayout formChatLayout;

  /**
   * EditText arguments map to named fields: editText to authorName, editText3 to emailField,
   * editText4 to fullNameField, editText5 to firstNameField, editText8 and editText9 to
   * customField1 and customField2, and editText10 to respondTimeEditText.
   */
  public final EditText authorName;

  public final TextInputLayout textInputLayout;

  public final SwitchMaterial switchMaterial;

  /**
   * TextView arguments after the first map to named fields: textView2 to backText, textView3 to
   * cantSubmitTitle, textView4 and textView5 to the custom field titles, textView6 to
   * ratingsCheckTitle, textView7 to sendFormText and textView8 to toggleThemeLayoutText.
   */
  public final TextView backText;

  public final ImageView formCloseButton;

  public final EditText editText2;

  /**
   * The constructor maps cardView2 to buttonAttachFile, cardView6 to defaultDialogLayout,
   * cardView9 to formChat, cardView10 to ratingsCheck and cardView11 to toggleThemeLayout. Only
   * the other CardView arguments keep their numbered names.
   */
  public final CardView cardView;

  public final CardView buttonAttachFile;

  public final CardView cardView3;

  public final CardView cardView4;

  public final EditText emailField;

  public final CardView cardView5;

  public final EditText fullNameField;

  public final CardView defaultDialogLayout;

  public final EditText firstNameField;

  public final CardView cardView7;

  public final View view3;

  public final RelativeLayout relativeLayout1;

  public final CardView cardView8;

  public final RelativeLayout emailPreChatLabel;

  public final RelativeLayout backToDialog;

  public final View view4;

  public final LinearLayout linearLayout;

  public final TextInputLayout textInputLayout2;

  public final TextInputLayout textInputLayout3;

  public final TextInputLayout textInputLayout4;

  public final EditText editText6;

  public final View view5;

  public final View divider;

  public final RelativeLayout relativeLayout5;

  public final EditText editText7;

  public final AppCompatImageView appCompatImageView;

  public final View formDivider1;

  public final TextView cantSubmitTitle;

  public final EditText customField1;

  public final CardView formChat;

  public final TextView customField1Title;

  public final RelativeLayout relativeLayout6;

  public final EditText customField2;

  public final TextView customField2Title;

  public final RadioButton radioButton;

  public final RadioButton radioButton2;

  public final RelativeLayout layoutBusyView;

  public final ProgressBar progressBar1;

  public final CardView ratingsCheck;

  public final TextView ratingsCheckTitle;

  public final RelativeLayout relativeLayout2;

  public final EditText respondTimeEditText;

  public final AppCompatButton saveButton;

  public final TextView sendFormText;

  public final SwitchMaterial switchCollectEmail;

  /**
   * Declared as MaterialCheckBox, as are the four switchEmail fields after it, unlike the
   * SwitchMaterial fields around them.
   */
  public final MaterialCheckBox switchEmail;

  public final MaterialCheckBox switchEmailMarketing;

  public final MaterialCheckBox switchEmailRespond;

  public final MaterialCheckBox switchEmailReview;

  public final MaterialCheckBox switchEmailSystem;

  public final SwitchMaterial switchHorizontal;

  public final SwitchMaterial switchPhone;

  public final SwitchMaterial switchPost;

  public final SwitchMaterial switchPushMarketing;

  public final SwitchMaterial switchPushRespond;

  /**
   * Holds a LinearLayout container, the second LinearLayout argument, not a toggle control.
   */
  public final LinearLayout switchReceiveEmailHeader;

  public final SwitchMaterial switchReceiveWeeklyDigest;

  public final SwitchMaterial switchRespondTime;

  public final SwitchMaterial switchSound;

  public final SwitchMaterial switchVerticalHorizontal;

  public final SwitchMaterial toggle;

  public final RelativeLayout toggleLayout;

  public final RelativeLayout toggleLayout1;

  public final RadioButton toggleOff;

  public final RadioButton toggleOn;

  public final CardView toggleThemeLayout;

  public final TextView toggleThemeLayoutText;

  public final RelativeLayout withImageDarkHeader;

  /**
   * Parameters are positional: each view argument lands in the field assigned at the same step
   * below. Inserting or reordering a parameter shifts every later view into the wrong field unless
   * every caller changes too. Many parameter names differ from field names; for example,
   * relativeLayout becomes formChatLayout.
   */
  public FormBinding(Object object, View view, int i, TextView textView, View view2, RelativeLayout relativeLayout,
      EditText editText, TextInputLayout textInputLayout, SwitchMaterial switchMaterial, TextView textView2,
      ImageView imageView, EditText editText2, CardView cardView, CardView cardView2, CardView cardView3,
      CardView cardView4, EditText editText3, CardView cardView5, EditText editText4, CardView cardView6,
      EditText editText5, CardView cardView7, View view3, RelativeLayout relativeLayout2, CardView cardView8,
      RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, View view4, LinearLayout linearLayout,
      TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, TextInputLayout textInputLayout4,
      EditText editText6, View view5, View view6, RelativeLayout relativeLayout5, EditText editText7,
      AppCompatImageView appCompatImageView, View view7, TextView textView3, EditText editText8, CardView cardView9,
      TextView textView4, RelativeLayout relativeLayout6, EditText editText9, TextView textView5,
      RadioButton radioButton, RadioButton radioButton2, RelativeLayout relativeLayout7, ProgressBar progressBar2,
      CardView cardView10, TextView textView6, RelativeLayout relativeLayout8, EditText editText10,
      AppCompatButton appCompatButton, TextView textView7, SwitchMaterial switchMaterial2,
      MaterialCheckBox materialCheckBox, MaterialCheckBox materialCheckBox2, MaterialCheckBox materialCheckBox3,
      MaterialCheckBox materialCheckBox4, MaterialCheckBox materialCheckBox5, SwitchMaterial switchMaterial3,
      SwitchMaterial switchMaterial4, SwitchMaterial switchMaterial5, SwitchMaterial switchMaterial6,
      SwitchMaterial switchMaterial7, LinearLayout linearLayout2, SwitchMaterial switchMaterial8,
      SwitchMaterial switchMaterial9, SwitchMaterial switchMaterial10, SwitchMaterial switchMaterial11,
      SwitchMaterial switchMaterial12, RelativeLayout relativeLayout9, RelativeLayout relativeLayout10,
      RadioButton radioButton3, RadioButton radioButton4, CardView cardView11, TextView textView8,
      RelativeLayout relativeLayout11) {
    // The object, root view and int go to ViewDataBinding unchanged and are not kept as fields
    // here.
    super(object, view, i);
    this.textView = textView;
    this.view2 = view2;
    this.formChatLayout = relativeLayout;
    this.authorName = editText;
    this.textInputLayout = textInputLayout;
    this.switchMaterial = switchMaterial;
    this.backText = textView2;
    this.formCloseButton = imageView;
    this.editText2 = editText2;
    this.cardView = cardView;
    this.buttonAttachFile = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.emailField = editText3;
    this.cardView5 = cardView5;
    this.fullNameField = editText4;
    this.defaultDialogLayout = cardView6;
    this.firstNameField = editText5;
    this.cardView7 = cardView7;
    this.view3 = view3;
    // Numbering shifts here: the relativeLayout2 argument fills relativeLayout1, and
    // relativeLayout3 and relativeLayout4 fill the next two named fields.
    this.relativeLayout1 = relativeLayout2;
    this.cardView8 = cardView8;
    this.emailPreChatLabel = relativeLayout3;
    this.backToDialog = relativeLayout4;
    this.view4 = view4;
    this.linearLayout = linearLayout;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout3 = textInputLayout3;
    this.textInputLayout4 = textInputLayout4;
    this.editText6 = editText6;
    this.view5 = view5;
    // view6 is stored as divider and view7 later as formDivider1, so the numbered View fields stop
    // at view5.
    this.divider = view6;
    this.relativeLayout5 = relativeLayout5;
    this.editText7 = editText7;
    this.appCompatImageView = appCompatImageView;
    this.formDivider1 = view7;
    this.cantSubmitTitle = textView3;
    this.customField1 = editText8;
    this.formChat = cardView9;
    this.customField1Title = textView4;
    this.relativeLayout6 = relativeLayout6;
    this.customField2 = editText9;
    this.customField2Title = textView5;
    this.radioButton = radioButton;
    this.radioButton2 = radioButton2;
    this.layoutBusyView = relativeLayout7;
    // progressBar2 is the only ProgressBar argument and is kept as progressBar1.
    this.progressBar1 = progressBar2;
    this.ratingsCheck = cardView10;
    this.ratingsCheckTitle = textView6;
    // The field relativeLayout2 takes the relativeLayout8 argument, while the relativeLayout2
    // argument went to relativeLayout1 above, so editing by name alone mixes them up.
    this.relativeLayout2 = relativeLayout8;
    this.respondTimeEditText = editText10;
    this.saveButton = appCompatButton;
    this.sendFormText = textView7;
    this.switchCollectEmail = switchMaterial2;
    this.switchEmail = materialCheckBox;
    this.switchEmailMarketing = materialCheckBox2;
    this.switchEmailRespond = materialCheckBox3;
    this.switchEmailReview = materialCheckBox4;
    this.switchEmailSystem = materialCheckBox5;
    this.switchHorizontal = switchMaterial3;
    this.switchPhone = switchMaterial4;
    this.switchPost = switchMaterial5;
    this.switchPushMarketing = switchMaterial6;
    this.switchPushRespond = switchMaterial7;
    this.switchReceiveEmailHeader = linearLayout2;
    this.switchReceiveWeeklyDigest = switchMaterial8;
    this.switchRespondTime = switchMaterial9;
    this.switchSound = switchMaterial10;
    this.switchVerticalHorizontal = switchMaterial11;
    // switchMaterial12, the last SwitchMaterial argument, is stored as toggle.
    this.toggle = switchMaterial12;
    this.toggleLayout = relativeLayout9;
    this.toggleLayout1 = relativeLayout10;
    // radioButton3 and radioButton4 go to toggleOff and toggleOn in that order; swapping the
    // arguments would invert the pair.
    this.toggleOff = radioButton3;
    this.toggleOn = radioButton4;
    this.toggleThemeLayout = cardView11;
    this.toggleThemeLayoutText = textView8;
    // The final argument, relativeLayout11, completes the fixed-length list, so a caller must
    // supply every view.
    this.withImageDarkHeader = relativeLayout11;
  }
}
