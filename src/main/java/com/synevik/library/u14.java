package com.synevik.library;

/**
 * A customer page that the customer manager (CustomerManagerActivity.setCallback) asks to redraw
 * when the screen comes back to the front, such as the due list.
 */
public interface u14 {

    void call();
}
