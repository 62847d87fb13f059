package com.synevik.library;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.SectionStateChangeListener;
import com.eldevio.pos.common.model.Category;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.common.model.Section;
import com.eldevio.pos.salescounter.sales.SalesBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The counter's category list (the gridWithCategory layout): one section a category, each a
 * header followed, while expanded, by the category's items, drawn by {@link ItemsSectionAdapter}
 * on the given recycler. Sections keep the order they are added in; the favourites section
 * (a category without id) is keyed "fav". A section opens and closes as its header says.
 */
public class SectionAdapter implements SectionStateChangeListener {

    /** The sections by category id, in the order they were added. */
    public final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();

    private final Map<String, List<Items>> sectionItems = new HashMap<>();
    private final Map<String, Category> categories = new HashMap<>();
    private final ArrayList<Object> rows = new ArrayList<>();
    private final Context context;
    private final RecyclerView recyclerView;
    private final ItemsSectionAdapter adapter;

    public SectionAdapter(Context context, RecyclerView recyclerView, int columns,
            SalesBaseFragment fragment, LocalizedMoneyFormatter localeUtil,
            VariantListener variantListener) {
        this.context = context;
        this.recyclerView = recyclerView;
        GridLayoutManager layoutManager = new GridLayoutManager(context, columns);
        recyclerView.setLayoutManager(layoutManager);
        this.adapter = new ItemsSectionAdapter(context, rows, layoutManager, this, categories,
                fragment, localeUtil, variantListener);
        recyclerView.setAdapter(adapter);
    }

    /** Adds (or replaces) the category's section with its items; shown on notifyDataChanged. */
    public void addSection(Category category, List<Items> items) {
        String key = category.getoId() == null ? "fav" : category.getoId();
        List<Items> list = items == null ? new ArrayList<>() : new ArrayList<>(items);
        category.itemsize = list.size();
        categories.put(key, category);
        sectionItems.put(key, list);
        sections.put(key, new Section(key, context != null && LocalSave.getGetCateogryExpanded(context, key)));
    }

    /** Removes every section. */
    public void clear() {
        sections.clear();
        sectionItems.clear();
        categories.clear();
        rows.clear();
        adapter.notifyDataSetChanged();
    }

    /** Rebuilds the rows from the sections: each header, then its items when it is open. */
    public void notifyDataChanged() {
        rows.clear();
        for (Map.Entry<String, Section> entry : sections.entrySet()) {
            rows.add(entry.getValue());
            if (entry.getValue().isExpanded) {
                rows.addAll(sectionItems.get(entry.getKey()));
            }
        }
        adapter.itemPositions.clear();
        adapter.notifyDataSetChanged();
    }

    /** The sale whose quantities the items show. */
    public void setSale(Sale sale) {
        adapter.setSale(sale);
        adapter.notifyDataSetChanged();
    }

    /**
     * Redraws the row of the variant whose cart line changed (its uId); one not drawn yet makes
     * the whole list redraw.
     */
    public void filterSections(String variantUId) {
        Integer position = adapter.itemPositions.get(variantUId);
        if (position != null && position < rows.size()) {
            adapter.notifyItemChanged(position);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The adapter also reports each header's state while it binds it; the list can't be rebuilt
     * in the middle of a layout, so those reports change nothing.
     */
    @Override
    public void onSectionStateChanged(Section section, boolean isOpen) {
        if (recyclerView.isComputingLayout()) {
            return;
        }
        section.isExpanded = isOpen;
        if (context != null) {
            LocalSave.saveGetCateogryExpanded(context, isOpen, section.getName());
        }
        notifyDataChanged();
    }

    @Override
    public void onSectionStateChangedNew() {
        notifyDataChanged();
    }
}
