package com.synevik.library;

/**
 * Told when a group header of the sales list is expanded or collapsed.
 */
public interface GroupToggleListener {
    void toggleGroup(SaleGroupKey group, boolean isExpand);
}
