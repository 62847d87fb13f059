// Stand-in for com.cooltechworks.creditcarddesign.pager.CardNumberFragment (the CreditCardDesign library, not served):
// the card number page, a digits field.
package com.cooltechworks.creditcarddesign.pager;

import android.text.InputType;
import android.widget.EditText;

public class CardNumberFragment extends CreditCardFragment {

    @Override
    protected void setUpField(EditText field) {
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
