/*
 * Callback interface through which a Shapes result is delivered.
 */
package com.synevik.library;

import com.eldevio.pos.common.model.Shapes;

public interface ShapesCallback {

    void onShapesReceived(Shapes shapes);
}
