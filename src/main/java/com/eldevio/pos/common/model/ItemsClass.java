/*
 * Collects item data for one catalogue load: an item list, a lookup map keyed by oId, titles,
 * grouped item lists, storefronts and two stock-value totals. addItem feeds both the list and the
 * map, clear empties every collection, and the setters replace whole collections.
 */
package com.eldevio.pos.common.model;

import com.eldevio.pos.common.model.storefront.StoreFrontItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemsClass {

    public List<String> itemTitle = new ArrayList<>();
    public Map<String, List<Items>> allItems = new HashMap<>();
    public List<StoreFrontItems> storeFronts = new ArrayList<>();
    public List<Items> items = new ArrayList<>();
    public Map<String, Items> allItemsMap = new HashMap<>();
    public double stockValueSellingPrice = 0 ;
    public double stockValueCostPrice = 0 ;

    /**
     * Appends to items and indexes by getoId. A repeated oId leaves both entries in the list but
     * only the later one in the map.
     */
    public void addItem(Items item){
        items.add(item);
        // Rebuilds the map if a caller passed null to setAllItemsMap.
        if(allItemsMap==null)
            allItemsMap = new HashMap<>();
        allItemsMap.put(item.getoId() , item);
    }

    /**
     * The two stock totals are not reset here.
     */
    public void clear(){
        allItems.clear();
        itemTitle.clear();
        storeFronts.clear();
        items.clear();
        allItemsMap.clear();
    }

    public Map<String, Items> getAllItemsMap() {
        return allItemsMap;
    }

    public List<Items> getItems() {
        return items;
    }

    public void setAllItemsMap(Map<String, Items> allItemsMap) {
        this.allItemsMap = allItemsMap;
    }


    /**
     * Replaces only the list; allItemsMap is not rebuilt, so the two can diverge.
     */
    public void setItems(List<Items> items) {
        this.items = items;
    }
}
