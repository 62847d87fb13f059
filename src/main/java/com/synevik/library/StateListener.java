package com.synevik.library;

public interface StateListener {
    void reset();
    void hide();
    void empty();
    void update();
    void setTitle(String title);
    void setVisible(boolean visible);
    void setProgress(int progress);

}
