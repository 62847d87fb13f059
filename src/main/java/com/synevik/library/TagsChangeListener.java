package com.synevik.library;

/** Told when a chip is removed from a SelectedTagsAdapter's list. */
public interface TagsChangeListener {

    void onTagsChanged();
}
