// Stand-in for com.cooltechworks.creditcarddesign.pager.CardExpiryFragment (the CreditCardDesign library, not served):
// the expiry date page, a date field.
package com.cooltechworks.creditcarddesign.pager;

import android.text.InputType;
import android.widget.EditText;

public class CardExpiryFragment extends CreditCardFragment {

    @Override
    protected void setUpField(EditText field) {
        field.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
    }
}
