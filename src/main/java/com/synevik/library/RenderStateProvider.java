/*
 * Returns a no0 object as its render state.
 */
package com.synevik.library;

public interface RenderStateProvider {
    no0 getRenderState();
}
