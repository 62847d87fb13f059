package com.synevik.library;

/**
 * {@link ShowcaseListener} receives {@link Showcase} view events.
 *
 */
public interface ShowcaseListener {

    /**
     * Called when the Showcase is displayed.
     *
     * @param showcase the Showcase on which the view event happened
     */
    void onShowcaseDisplayed( Showcase showcase );

    /**
     * Called when the Showcase is dismissed.
     *
     * @param showcase the Showcase on which the view event happened
     */
    void onShowcaseDismissed( Showcase showcase );

}
