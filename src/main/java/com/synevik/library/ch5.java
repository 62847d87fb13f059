package com.synevik.library;

import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

/**
 * What the pie chart shows, built off the main thread: its slices, whether it shows payment modes
 * (else cashiers), the grand total of the payment modes and the number of cashiers.
 */
public class ch5 {

    private ArrayList<PieEntry> entries = new ArrayList<>();
    private boolean payment;
    private double total;
    private int count;

    /** getCount */
    public int a() {
        return count;
    }

    /** getEntries */
    public ArrayList<PieEntry> b() {
        return entries;
    }

    /** getTotal */
    public double c() {
        return total;
    }

    /** isPayment */
    public boolean d() {
        return payment;
    }

    /** setPayment */
    public void e(boolean payment) {
        this.payment = payment;
    }

    /** setCount */
    public void f(int count) {
        this.count = count;
    }

    /** setEntries */
    public void g(ArrayList<PieEntry> entries) {
        this.entries = entries;
    }

    /** setTotal */
    public void h(double total) {
        this.total = total;
    }
}
