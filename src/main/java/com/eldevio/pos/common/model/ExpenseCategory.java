package com.eldevio.pos.common.model;

/**
 * An expense or income category as the entry screen lists it: its name, its id (stored under the
 * business's category map) and whether the user may delete it.
 */
public class ExpenseCategory {

    public String name, id;
    public boolean delete;

    public ExpenseCategory() {
    }

    public ExpenseCategory(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
