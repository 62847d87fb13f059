/*
 * Drives a grid of store items and their variants. Items and variant lists are registered with
 * addItem, then rebuilt into displayList as a flat sequence of each item followed by its variant
 * rows. The constructor hands displayList to the adapter, whose refresh redraws the grid.
 * applyFilter selects variants by unit, while filter runs a text search over names and unit
 * strings and falls back to the current unit filter when the query is empty. addItem alone changes
 * nothing on screen until a filter method runs.
 */
package com.synevik.library;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.ItemVariant;
import com.eldevio.pos.common.model.Items;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ItemGridController implements GridListener {
	public RecyclerView recyclerView;
	public StoreFrontItemAdapter2 adapter;

	/**
	 * Insertion order is kept, so items appear in the grid in the order they were added.
	 */
	public LinkedHashMap<Items, List<FirestoreVariant>> itemVariants = new LinkedHashMap<>();
	public ArrayList<Object> displayList = new ArrayList<>();

	public HashMap<String, Items> itemsById = new HashMap<>();
	/**
	 * Holds the last unit passed to applyFilter. filter reuses it for an empty query and when
	 * expanding the variants of matched items.
	 */
	public String filterText = "all";

	public ItemGridController(Context context, RecyclerView recycler, EmptyContract empty, GridCallback gridCallback, int spanCount, boolean hideProductMrp) {

		GridLayoutManager mLayoutManager = new GridLayoutManager(context, spanCount);
		recycler.setLayoutManager(mLayoutManager);

		// displayList is handed to the adapter. The public methods that rebuild it then call
		// adapter.refresh so the grid shows the new contents.
		adapter = new StoreFrontItemAdapter2(context, displayList, mLayoutManager, empty, gridCallback, this, hideProductMrp);

		recycler.setAdapter(adapter);
		this.recyclerView = recycler;
	}

	public void addItem(Items item, List<FirestoreVariant> variant) {
		itemsById.put(item.getoId(), item);
		itemVariants.put(item, variant);
	}

	public void clear() {
		itemsById.clear();
		itemVariants.clear();
		displayList.clear();
		adapter.refresh();
	}

	@Override
	public void filter(String filter) {
		displayList.clear();
		filter = filter.toLowerCase();
		if (filter.length() == 0) {
			applyFilter(filterText);
		} else {
			for (Map.Entry<Items, List<FirestoreVariant>> entry : itemVariants.entrySet()) {
				Items filteredItem = null;
				// A name match keeps the whole item. Otherwise, an item whose price_unit_index
				// contains the query is cloned and given only the variants whose unit string
				// contains the query, so the stored item is left untouched. Example: the query kg
				// on variants 1 kg and 500 g keeps only 1 kg.
				if (entry.getKey().getName() != null && entry.getKey().getName().toLowerCase().contains(filter)) {
					filteredItem = entry.getKey();
				} else {
					try {
						if (entry.getKey().price_unit_index != null) {
							if (entry.getKey().price_unit_index.contains(filter)) {
								//find the matching variants for this item
								List<FirestoreVariant> filtered = new ArrayList<>();
								for (FirestoreVariant v : entry.getKey().getPrice_unit()) {
									if (v.getUnitString() != null) {
										if (v.getUnitString().toLowerCase().contains(filter)) filtered.add(v);
									}
								}
								if (filtered.size() > 0) {
									filteredItem = entry.getKey().clone();
									filteredItem.setPrice_unit(filtered);
								}
							}
						}
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
				}
				if (filteredItem != null) {
					displayList.add(filteredItem);
					// Matched items are expanded from their own price_unit list, not the stored
					// variant list, under the current unit filter.
					List<ItemVariant> itemVariants = Constant.PricePerUnit2VarientConfig(filteredItem, filteredItem.getPrice_unit(), filterText);
					displayList.addAll(itemVariants);
				}
			}
		}
		adapter.refresh();
	}

	/**
	 * Rebuilds displayList without refreshing the adapter; updateFilter adds the refresh.
	 */
	public final void applyFilter(String unit) {
		filterText = unit;
		displayList.clear();
		for (Map.Entry<Items, List<FirestoreVariant>> entry : itemVariants.entrySet()) {
			List<ItemVariant> itemVariants = Constant.PricePerUnit2VarientConfig(entry.getKey(), entry.getValue(), unit);
			// Items that have no variant for the unit are left out entirely, header row included.
			if (itemVariants.size() > 0) {
				displayList.add(entry.getKey());
				displayList.addAll(itemVariants);
			}
		}
	}

	public void updateFilter(String unit) {
		applyFilter(unit);
		adapter.refresh();
	}

	public void clearSelectedVariants() {
		adapter.changedVariants.clear();
	}

	/**
	 * Returns the adapter's own map, not a copy, so clearSelectedVariants also empties the map an
	 * earlier caller holds.
	 */
	public Map<String, ItemVariant> getSelectedVariants() {
		return adapter.changedVariants;
	}
}
