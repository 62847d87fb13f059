package com.synevik.library;

import java.util.HashMap;

public abstract class ConstraintState {
    public static int UNSET = -1;
    public int mode;
    public HashMap<String, androidx.constraintlayout.widget.a> constraints;
    public int width;
    public int height = width = UNSET;
    public String tag = null;

    // Copies the values of the given state into this instance.
    public ConstraintState copyFrom(ConstraintState state) {
        width = state.width;
        height = state.height;
        tag = state.tag;
        mode = state.mode;
        constraints = state.constraints;
        return this;
    }

    // Returns a copy of this state.
    @Override
    public abstract ConstraintState clone();
}
