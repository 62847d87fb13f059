// Stand-in for the credit card design library's page listener (com.cooltechworks.creditcarddesign, not served):
// a card entry page reports its field's text changes and focus to it.
package com.synevik.library;

import com.cooltechworks.creditcarddesign.pager.CreditCardFragment;

public interface CardFragmentListener {

    void onTextChanged(CreditCardFragment fragment, String text);

    void onFieldFocused(CreditCardFragment fragment);
}
