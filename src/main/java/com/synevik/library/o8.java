package com.synevik.library;

import com.eldevio.pos.salescounter.addnonitem.AddNonItemFragment;

/**
 * The injector of the non-item sale screen (Hilt's AddNonItemFragment_GeneratedInjector under its
 * obfuscated name): j fills its fields.
 */
public interface o8 {
    void j(AddNonItemFragment instance);
}
