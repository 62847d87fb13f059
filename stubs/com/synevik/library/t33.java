package com.synevik.library;

/** Stands in for MaterialShowcaseView's IShowcaseListener (not served). */
public interface t33 {
    void onShowcaseDisplayed(ob4 showcaseView);

    void onShowcaseDismissed(ob4 showcaseView);
}
