package com.synevik.library;

import com.eldevio.com.inventory.activity.ItemEditorActivity;

/**
 * The Hilt injector of ItemEditorActivity (its generated component interface): the activity
 * component fills the editor's fields through p.
 */
public interface pl3 {
    void p(ItemEditorActivity activity);
}
