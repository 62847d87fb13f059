/*
 * Mutable settings object holding two flags, mute and enable, and seven string fields such as
 * calculator, inventory and language. Strings start empty and their setters throw on null, so
 * their getters never return null. enable starts true and mute false.
 */
package com.eldevio.pos.core.models;

import kotlin.jvm.internal.Intrinsics;

public final class BizliOnboard {
    /**
     * Defaults to false.
     */
    private boolean mute;

    private String calculator = "";
    private String inventory = "";

    private String report = "";

    private String sales_counter = "";
    /**
     * Starts true, unlike mute, so a fresh object reports enabled until setEnable(false) is
     * called.
     */
    private boolean enable = true;

    private String language = "";

    private String staff_management = "";

    private String expense = "";

    public final String getCalculator() {
        return this.calculator;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    public final String getExpense() {
        return this.expense;
    }

    public final String getInventory() {
        return this.inventory;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final boolean getMute() {
        return this.mute;
    }

    public final String getReport() {
        return this.report;
    }

    /**
     * The accessor keeps the underscore, so getSales_counter and setSales_counter pair with the
     * field sales_counter; the same holds for staff_management.
     */
    public final String getSales_counter() {
        return this.sales_counter;
    }

    public final String getStaff_management() {
        return this.staff_management;
    }

    public final void setCalculator(String calculator) {
        Intrinsics.checkNotNullParameter(calculator, "<set-?>");
        this.calculator = calculator;
    }

    /**
     * Boolean setters take primitives and need no null check.
     */
    public final void setEnable(boolean enable) {
        this.enable = enable;
    }

    public final void setExpense(String expense) {
        Intrinsics.checkNotNullParameter(expense, "<set-?>");
        this.expense = expense;
    }

    public final void setInventory(String inventory) {
        Intrinsics.checkNotNullParameter(inventory, "<set-?>");
        this.inventory = inventory;
    }

    public final void setLanguage(String language) {
        Intrinsics.checkNotNullParameter(language, "<set-?>");
        this.language = language;
    }

    public final void setMute(boolean mute) {
        this.mute = mute;
    }

    public final void setReport(String report) {
        Intrinsics.checkNotNullParameter(report, "<set-?>");
        this.report = report;
    }

    public final void setSales_counter(String sales_counter) {
        Intrinsics.checkNotNullParameter(sales_counter, "<set-?>");
        this.sales_counter = sales_counter;
    }

    public final void setStaff_management(String staff_management) {
        Intrinsics.checkNotNullParameter(staff_management, "<set-?>");
        this.staff_management = staff_management;
    }
}
