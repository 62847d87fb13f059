// Stand-in for the credit card design library's focusable page (com.cooltechworks.creditcarddesign, not served).
package com.synevik.library;

public interface CardFragment {

    /** Moves input focus to the page's field. */
    void focus();
}
