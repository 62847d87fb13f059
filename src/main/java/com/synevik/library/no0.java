package com.synevik.library;

/**
 * Render state given by RenderStateProvider.getRenderState().
 */
public interface no0 {
}
