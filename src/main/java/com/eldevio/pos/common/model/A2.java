/*
 * Collects sale lines that share one key. setKey resolves the key against the item and category
 * maps in StateValue and records a bill and quantity, and updateKeu adds later quantities and
 * bills. Every bill passed to either method is appended to a1, so the list holds each bill that
 * contributed.
 */
package com.eldevio.pos.common.model;

import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.singleton.StateValue;

import java.util.ArrayList;
import java.util.List;

public class A2 {
    
    
    public double qty;
    
    public Items items;
    
    public Category category;
    
    public ItemVariant itemVariant;
    
    public String nonItemTitle="";
    public List<A1> a1=new ArrayList<>();

    public List<A1> getA1() {
        return a1;
    }

    public void setA1(List<A1> a1) {
        this.a1 = a1;
    }
    
    // key format: itemId__variantId[__nonItemTitle]
    public void setKey(String key,double qty,A1 bill)
    {
        // Overwrites qty rather than adding to it; adding happens in updateKeu.
        this.qty=qty;

        a1.add(bill);

        // For "abc__v1__Extra" this yields ["abc","v1","Extra"]. When data[0] is found in
        // allItemsMap, the key needs at least two parts, because data[1] is read. If the id is
        // missing, items becomes null, itemVariant keeps any earlier value and category is left
        // untouched.
        String []data=key.split("__");
        if (StateValue.allItemsMap.containsKey(data[0]))
        {
            items= StateValue.allItemsMap.get(data[0]);
            itemVariant= Constant.getPricePerUnit2VarientConfigSingle(items,data[1]);
        } else items=null;

        if (items!=null)
        {
            if (StateValue.categoryUnit.containsKey(items.getCatId()))
            this.category = StateValue.categoryUnit.get(items.getCatId());
            else this.category =null;
        }

        if (data.length==3)
        {
            nonItemTitle=data[2];
        }


    }


    public void updateKeu(double qty, A1 bill) {

        // Adds to the running quantity, so repeated calls with 1, 2 and 3 after a setKey qty of 1
        // give 7.
        this.qty+=qty;
        a1.add(bill);


    }

    public String getNonItemTitle() {
        return nonItemTitle;
    }

    public void setNonItemTitle(String nonItemTitle) {
        this.nonItemTitle = nonItemTitle;
    }

    public Category getCategory() {
        return category;
    }

    public ItemVariant getItemVariant() {
        return itemVariant;
    }

    public Items getItems() {
        return items;
    }


    public void setCategory(Category category) {
        this.category = category;
    }

    public void setItemVariant(ItemVariant itemVariant) {
        this.itemVariant = itemVariant;
    }

    public void setItems(Items items) {
        this.items = items;
    }


    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public A2 addQty(double qty)
    {
        return null;
    }
}
