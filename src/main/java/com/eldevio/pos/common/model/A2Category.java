/*
 * Totals sale lines per category, keyed by variant id. totalValue sums price times quantity,
 * itemCount sums quantities, and three maps keep each variant's quantity, unit price and latest
 * line.
 */
package com.eldevio.pos.common.model;

import java.util.HashMap;
import java.util.Map;

public class A2Category {
    
    public double totalValue,itemCount;
    
    public Category category;
    public Map<String,A2> items=new HashMap<>();
    public Map<String,Double>itemQty=new HashMap<>();
    public Map<String,Double>itemTotalPrice=new HashMap<>();

    public Map<String, Double> getItemQty() {
        return itemQty;
    }

    public Map<String, Double> getItemTotalPrice() {
        return itemTotalPrice;
    }


    public void setItems(Map<String, A2> items) {
        this.items = items;
    }
    public Map<String, A2> getItems() {
        return items;
    }

    public void setItemCount(double itemCount) {
        this.itemCount = itemCount;
    }

    public void setTotalValue(double totalValue) {
        this.totalValue = totalValue;
    }


    public void setCategory(Category category) {
        this.category = category;
    }


    public void setItemQty(Map<String, Double> itemQty) {
        this.itemQty = itemQty;
    }

    public void setItemTotalPrice(Map<String, Double> itemTotalPrice) {
        this.itemTotalPrice = itemTotalPrice;
    }


    public double getItemCount() {
        return itemCount;
    }



    public double getTotalValue() {
        return totalValue;
    }


    public Category getCategory() {
        return category;
    }

    /**
     * itemCount grows even when the line has no variant, while totalValue and the maps change only
     * when it has one. Here the variant's quantity entry is set to qty, replacing any earlier
     * value instead of adding to it.
     */
    public void addItem(A2 saleLine, double qty) {

        itemCount+=qty;


       if (saleLine.getItemVariant()!=null)
       {
           totalValue+=saleLine.getItemVariant().getPrice()*qty;
           itemQty.put(saleLine.getItemVariant().getId(),qty);
           itemTotalPrice.put(saleLine.getItemVariant().getId(),saleLine.getItemVariant().getPrice());
           items.put(saleLine.getItemVariant().getId(),saleLine);
       }
    }


    /**
     * Adds to the existing quantity entry when the variant id is already in items, otherwise
     * starts it at qty; the unit price and line are always replaced by the newest. Example: price
     * 50, a first call with qty 2 gives totalValue 100 and quantity 2, and a second call with qty
     * 3 gives 250 and 5.
     */
    public void updateItem(A2 saleLine, double qty) {

        if (saleLine.getItemVariant()!=null)
        {
            totalValue += saleLine.getItemVariant().getPrice() * qty;

            if (items.containsKey(saleLine.getItemVariant().getId())) {
                itemQty.put(saleLine.getItemVariant().getId(), itemQty.get(saleLine.getItemVariant().getId()) + qty);
                itemTotalPrice.put(saleLine.getItemVariant().getId(), saleLine.getItemVariant().getPrice());
                items.put(saleLine.getItemVariant().getId(), saleLine);
            } else {
                itemQty.put(saleLine.getItemVariant().getId(), qty);
                itemTotalPrice.put(saleLine.getItemVariant().getId(),saleLine.getItemVariant().getPrice());
                items.put(saleLine.getItemVariant().getId(), saleLine);
            }
        }

        itemCount+=qty;
    }

}
