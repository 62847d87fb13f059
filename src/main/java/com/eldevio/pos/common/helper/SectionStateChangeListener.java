package com.eldevio.pos.common.helper;

import com.eldevio.pos.common.model.Section;

/**
 * Section state change interface.
 *
 */
public interface SectionStateChangeListener {
    // Called when the section state has changed.
    void onSectionStateChanged(Section section, boolean isOpen);

    // Called when the section state has changed, without details.
    void onSectionStateChangedNew();
}
