// Stand-in for com.cooltechworks.creditcarddesign.pager.CardNameFragment (the CreditCardDesign library, not served):
// the card holder's name page, a name field.
package com.cooltechworks.creditcarddesign.pager;

import android.text.InputType;
import android.widget.EditText;

public class CardNameFragment extends CreditCardFragment {

    @Override
    protected void setUpField(EditText field) {
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
    }
}
