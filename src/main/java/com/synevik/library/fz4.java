package com.synevik.library;

/**
 * The ingredient editor's listener under its obfuscated name (EditItemListener): a() after an
 * ingredient is added or edited, b(itemId) after the one with that id changed or was deleted.
 */
public interface fz4 extends EditItemListener {
    void a();

    void b(String itemId);

    @Override
    default void onChanged() {
        a();
    }

    @Override
    default void onDeleted(String id) {
        b(id);
    }
}
