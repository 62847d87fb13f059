package com.synevik.library;

import java.util.Objects;

/**
 * A bucket of the revenue chart (SalesChartAdapter): its name (an hour, weekday or month number),
 * grouping interval and report type, which together identify it, plus its total and its share in
 * percent. g tells whether its row shows expanded.
 */
public class pt6 {

    private final String name;
    private String interval;
    private String saleType;
    private double total;
    private int percent;
    public boolean g;

    public pt6(String name) {
        this.name = name;
    }

    /** getName */
    public String f() {
        return name;
    }

    /** setInterval */
    public void z(String interval) {
        this.interval = interval;
    }

    /** getInterval */
    public String p() {
        return interval;
    }

    /** setSaleType */
    public void x(String saleType) {
        this.saleType = saleType;
    }

    /** getSaleType */
    public String k() {
        return saleType != null ? saleType : "";
    }

    /** setTotal */
    public void y(double total) {
        this.total = total;
    }

    /** getTotal */
    public double o() {
        return total;
    }

    /** setPercent */
    public void w(int percent) {
        this.percent = percent;
    }

    /** getPercent */
    public int j() {
        return percent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof pt6)) {
            return false;
        }
        pt6 other = (pt6) o;
        return Objects.equals(name, other.name) && Objects.equals(interval, other.interval)
                && Objects.equals(saleType, other.saleType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, interval, saleType);
    }
}
