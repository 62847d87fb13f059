package com.eldevio.pos.common.model;

/**
 * A header row of the sales counter grid: name holds the category id whose items follow, and
 * isExpanded whether they are shown.
 */
public class Section {

    public String name;
    public boolean isExpanded;

    public Section() {
    }

    public Section(String name, boolean isExpanded) {
        this.name = name;
        this.isExpanded = isExpanded;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
