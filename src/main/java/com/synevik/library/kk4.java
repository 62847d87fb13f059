package com.synevik.library;

/** Told by the variant editor's modifier list (nk4) when a modifier is ticked or unticked. */
public interface kk4 {
    void a();
}
