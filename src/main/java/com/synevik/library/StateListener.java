package com.synevik.library;

/** The counter screen as the app's state sees it; jq6 is its short-named twin (C0 = setVisible, P = setTitle). */
public interface StateListener extends jq6 {
    void reset();
    void hide();
    void empty();
    void update();
    void setTitle(String title);
    void setVisible(boolean visible);
    void setProgress(int progress);

    @Override
    default void C0(boolean show) {
        setVisible(show);
    }

    @Override
    default void P(String text) {
        setTitle(text);
    }
}
