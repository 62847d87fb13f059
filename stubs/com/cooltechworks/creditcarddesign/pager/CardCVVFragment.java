// Stand-in for com.cooltechworks.creditcarddesign.pager.CardCVVFragment (the CreditCardDesign library, not served):
// the CVV page, a hidden digits field of at most the length set with X0.
package com.cooltechworks.creditcarddesign.pager;

import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

public class CardCVVFragment extends CreditCardFragment {

    private int maxLength = 3;

    /** Sets the longest CVV the card takes. */
    public void X0(int maxLength) {
        this.maxLength = maxLength;
        if (field != null) {
            setUpField(field);
        }
    }

    @Override
    protected void setUpField(EditText field) {
        field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        field.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
    }
}
