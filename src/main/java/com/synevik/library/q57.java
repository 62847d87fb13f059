package com.synevik.library;

import java.util.List;

/**
 * Sort state of a report list, edited in place by ReportSortDialog. A report gives its sort
 * options (a()) and applies the chosen one (b(option)); the dialog keeps the chosen tab in b and
 * the order in a.
 */
public abstract class q57 {
    /** True when the chosen option's order is reversed (the order tab "low to high"). */
    public boolean a;
    /** Position of the chosen option in a(). */
    public int b;

    /** The report's sort options, in tab order. */
    public abstract List<r57> a();

    /** Sorts the report's rows by the chosen option. */
    public abstract void b(r57 option);
}
