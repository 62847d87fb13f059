package com.synevik.library;

import androidx.fragment.app.Fragment;

/**
 * Builder of a fragment component (the role of Hilt's FragmentComponentBuilder): fragment(f) must
 * be called before build().
 */
public interface yi2 {
    yi2 fragment(Fragment fragment);

    Object build();
}
