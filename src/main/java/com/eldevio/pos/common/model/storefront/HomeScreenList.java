/*
 * Describes one home screen section whose type decides which payload it uses: banner details,
 * category ids or product selection criteria. getObject builds a copy that keeps only the payload
 * matching the type.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.IgnoreExtraProperties;

import java.util.List;

@IgnoreExtraProperties
public class HomeScreenList {

    public List<String> categoryIds;

    public List<BannerDetail> data;

    public String id;

    public SelectionCriteria selectionCriteria;

    public String title;

    public String type;

    /**
     * Copies id, type and title, then copies one payload chosen by a case-insensitive match on
     * type, which must be non-null. Example: type "Banners" copies data only and leaves
     * categoryIds and selectionCriteria null, while an unknown type copies no payload. The lists
     * are shared with this object, not duplicated.
     */
    public HomeScreenList getObject() {
        HomeScreenList object = new HomeScreenList();
        object.setId(id);
        object.setType(type);
        object.setTitle(title);

        if (this.type.equalsIgnoreCase("banners")) {
            object.setData(data);
        } else if (this.type.equalsIgnoreCase("categoryGroup")) {
            object.setCategoryIds(categoryIds);
        } else if (this.type.equalsIgnoreCase("products")) {
            object.setSelectionCriteria(selectionCriteria);
        }
        return object;
    }

    public List<String> getCategoryIds() {
        return categoryIds;
    }

    public List<BannerDetail> getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public SelectionCriteria getSelectionCriteria() {
        return selectionCriteria;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCategoryIds(List<String> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setData(List<BannerDetail> data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelectionCriteria(SelectionCriteria selectionCriteria) {
        this.selectionCriteria = selectionCriteria;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
