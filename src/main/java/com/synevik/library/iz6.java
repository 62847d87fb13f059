package com.synevik.library;

import com.eldevio.pos.common.model.Shapes;

/** Told which shape was picked in the shape picker (hz6). */
public interface iz6 {
    void a(Shapes shape);
}
