/*
 * Groups ExpenseEntry items under one date string and keeps income and expense totals. addIncome
 * and addExpense add to totals that start at 0.0, and the setters overwrite them. sortList
 * reorders the entry list in place by each entry's d timestamp.
 */
package com.eldevio.pos.common.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ExpenseEntryDateWaise {

    public String date,id;
    public List<ExpenseEntry> expenseEntry=new ArrayList<>() ;
    public double income=0.0,expense=0.0;

    /**
     * Keeps the list passed in, not a copy, so sortList reorders the caller's list; a null list
     * makes sortList throw NullPointerException.
     */
    public ExpenseEntryDateWaise(List<ExpenseEntry> expenseEntry, String date) {
        this.expenseEntry = expenseEntry;
        this.date = date;
    }

    public ExpenseEntryDateWaise() {

    }

    public void addExpense(double e){
        expense += e;
    }
    public void addIncome(double i){
        income += i;
    }

    public String getDate() {
        return date;
    }

    public double getExpense() {
        return expense;
    }

    public List<ExpenseEntry> getExpenseEntry() {
        return expenseEntry;
    }

    public String getId() {
        return id;
    }

    public double getIncome() {
        return income;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExpense(double expense) {
        this.expense = expense;
    }

    public void setExpenseEntry(List<ExpenseEntry> expenseEntry) {
        this.expenseEntry = expenseEntry;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncome(double income) {
        this.income = income;
    }
    public void sortList() {
        Collections.sort(expenseEntry, new Comparator<ExpenseEntry>() {
            @Override
            public int compare(ExpenseEntry productItem, ExpenseEntry newProduct) {
                if (productItem.getD() != null && newProduct.getD() != null) {
                    // Comparing the second argument to the first puts later dates first: an entry
                    // dated day 3 sorts ahead of one dated day 1.
                    return newProduct.getD().compareTo(productItem.getD());

                } else {
                    // A null date on either side returns 0, treating the pair as equal.
                    return 0;
                }
            }
        });
    }
}
