/*
 * Models a catalogue item whose setters, apart from the report, selection and sfAdded ones, also
 * record each change in the child map, including Firestore sentinels for server timestamps and
 * field deletion. getPrice_unit pushes item-level data into every variant on each call: ids, name,
 * colour, category, the stock or fractional quantity looked up by variant id, and sf data taken
 * from variantConfig or, failing that, from sfAdded. clone gives the copy its own list of cloned
 * variants but shares every map, and compareTo orders items by oId.
 */
package com.eldevio.pos.common.model;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.Timestamp;
import com.eldevio.pos.common.helper.Reff;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@IgnoreExtraProperties
public class Items implements Comparable<Items>, Serializable, Cloneable {

    /**
     * No setter mirrors this field; setUat and setoId write timestamps into child instead.
     */
    public Timestamp uAt;
    public String template, catId, catName, name, img, barcode;
    public String notes, oId;
    public List<String> bList = new ArrayList<>();
    public boolean fav;
    public boolean selected;
    public double reportTotalPrice;
    public int selectedPosition;
    public double reportCount;
    public String reportSubItemId;
    /**
     * Maps field name to value for each mirrored setter, holding plain values, Jackson-converted
     * variant maps and FieldValue sentinels; a key set twice keeps the last value.
     */
    public Map<String, Object> child = new HashMap<>();
    public String colour;
    public String sku;
    public String soldByUnitName;
    /**
     * When true, getPrice_unit reads quantities from fractions; otherwise it reads them from
     * stocks.
     */
    public boolean f;
    public String shape;
    public List<FirestoreVariant> price_unit = new ArrayList<>();
    public String itemMode;
    public FirestoreVariant selected_list;
    public Map<String, Object> stocks = new HashMap<>();/// this will hold qty if not fraction
    public Map<String, Object> fractions = new HashMap<>(); /// this will hold qty if fraction
    public boolean publish;


    /**
     * Per-variant flag, used only for variants that have no entry in variantConfig.
     */
    public Map<String, Boolean> sfAdded = new HashMap<>();


    public Map<String, ItemVariant> variantConfig = new HashMap<>();

    public boolean instant = false;

    public String price_unit_index = null;


    /**
     * The first variant's image is used when present; a null or empty list, or a first variant
     * without an image, falls back to img.
     */
    public String getItemImage() {
        if (price_unit != null && !price_unit.isEmpty() && price_unit.get(0).getImage() != null) {
            return price_unit.get(0).getImage();
        }
        return img;
    }

    /**
     * Mutates the stored variants in place on every call and returns the same list, so reading it
     * changes objects callers already hold; a null or empty list yields a fresh empty list that is
     * not stored.
     */
    public List<FirestoreVariant> getPrice_unit() {


        if (price_unit != null && !price_unit.isEmpty()) {

            Map<String, ItemVariant> inner = new HashMap<>();
            if (variantConfig != null) {
                inner = variantConfig;
            }

            Boolean fraction = f;
            for (FirestoreVariant v : price_unit) {
                v.setSoldInFraction(fraction);
                // Builds the unique id from oId and the variant id, e.g. "A1" and "v2" give
                // "A1|v2"; a null oId is concatenated as the text "null".
                v.setUId(oId + "|" + v.getId());
                v.setItemColor(colour == null ? "" : colour);
                v.setItemId(oId);
                v.setItemImage(img);
                v.setItemName(name == null ? "" : name);
                v.setItemShape(shape);
                v.setCategoryId(catId == null ? "" : catId);
                // The value is turned into text before parsing, so an Integer, a Long or "7" all
                // give 7, while a Double 7.0 gives "7.0", fails the int parse and sets 0. If
                // neither map has an entry, the variant's quantities stay as they were.
                if (!fraction && stocks.get(v.getId()) != null) {
                    try {
                        int s = Integer.parseInt("" + stocks.get(v.getId()));
                        v.setS(s);
                    } catch (NumberFormatException e) {
                        v.setS(0);
                    }
                } else if (fraction && fractions.get(v.getId()) != null) {
                    double ff = Double.parseDouble("" + fractions.get(v.getId()));
                    v.setF(ff);
                }


                // A variantConfig entry takes precedence over sfAdded; its sfConfig must be
                // non-null, and a special price of 0 or below leaves the variant's existing
                // special price.
                if (inner.containsKey(v.getId())) {
                    ItemVariant va = inner.get(v.getId());
                    v.setSfDescription(va.getDescription());
                    v.setTags(va.getTags());
                    if (va.getSfConfig().specialPrice > 0) {
                        v.setSfSpecialPrice(va.getSfConfig().specialPrice);
                    }
                    v.setSfAdded(va.getSf());
                } else {
                    if (sfAdded.containsKey(v.getId())) {
                        v.setSfAdded(sfAdded.get(v.getId()));
                    }
                }
            }

            // Only the first variant receives the item-level image, shape and colour, and each
            // only when that variant has none of its own.
            FirestoreVariant v = price_unit.get(0);

            // After the first call the images list is non-empty, so later calls do not add the
            // image again; getImages must not return null.
            if (img != null && v.getImages().isEmpty()) {
                VariantImages variantImages = new VariantImages();
                variantImages.setId(Reff.getNewId());
                variantImages.setUrl(img);
                v.getImages().add(variantImages);
            }
            if (shape != null && !shape.isEmpty() && (v.getShape() == null || v.getShape().isEmpty()))
                v.setShape(this.shape);

            if (colour != null && !colour.isEmpty() && (v.getColor() == null || v.getColor().isEmpty()))
                v.setColor(this.colour);


            return price_unit;
        }

        return new ArrayList<>();
    }

    /**
     * Removes only the pending child entry; the instant field keeps its value.
     */
    public void removeInstant() {
        if (child.containsKey("instant")) {
            child.remove("instant");
        }

    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
        child.put("barcode", barcode);
    }

    public void setCatId(String catId) {
        this.catId = catId;
        child.put("catId", catId);

    }

    public void setCatName(String catName) {
        this.catName = catName;
        child.put("catName", catName);

    }

    public void setColour(String colour) {
        this.colour = colour;
        child.put("colour", colour);

    }

    public void setF(boolean f) {
        this.f = f;
        child.put("f", f);
    }

    public void setFav(boolean fav) {
        this.fav = fav;
        child.put("fav", fav);

    }

    public void setFractions(Map<String, Object> fractions) {
        this.fractions = fractions;
        child.put("fractions", fractions);
    }

    public void setImg(String img) {
        this.img = img;
        child.put("img", img);

    }

    public void setInstant(boolean instant) {
        this.instant = instant;
        child.put("instant", instant);
    }

    /**
     * Any value other than "simple" or "advanced", including null, is ignored, and both the field
     * and child stay as they were.
     */
    public void setItemMode(String itemMode) {
        if (itemMode != null && (itemMode.equals("simple") || itemMode.equals("advanced"))) {
            this.itemMode = itemMode;
            child.put("itemMode", itemMode);
        }
    }

    public void setName(String name) {
        this.name = name;
        child.put("name", name);
    }

    public void setNotes(String notes) {
        this.notes = notes;
        child.put("notes", notes);

    }

    /**
     * child receives a Jackson map snapshot of each variant taken now, so later changes to the
     * variants, such as those made by getPrice_unit, are not reflected there; a null list throws
     * before anything is assigned.
     */
    public void setPrice_unit(List<FirestoreVariant> price_unit) {
        ObjectMapper objectMapper = new ObjectMapper();

        List<Map> variantMaps = new ArrayList<>();

        for (FirestoreVariant variant : price_unit) {
            variantMaps.add(objectMapper.convertValue(variant, Map.class));
        }
        this.price_unit = price_unit;
        child.put("price_unit", variantMaps);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        child.put("selected", selected);
    }

    public void setShape(String shape) {
        this.shape = shape;
        child.put("shape", shape);
    }

    public void setSku(String sku) {
        this.sku = sku;
        child.put("sku", sku);
    }

    public void setStocks(Map<String, Object> stocks) {
        this.child.put("stocks", stocks);
        this.stocks = stocks;
    }

    public void setTemplate(String template) {
        this.template = template;
        child.put("template", template);

    }

    /**
     * Records two keys: "uat" with the client clock now and "uAt" with the server timestamp
     * sentinel; the uAt field itself is unchanged.
     */
    public void setUat() {
        this.child.put("uat", Timestamp.now());
        this.child.put("uAt", FieldValue.serverTimestamp());

    }

    public void setVariantConfig(Map<String, ItemVariant> variantConfig) {
        this.variantConfig = variantConfig;
        child.put("variantConfig", variantConfig);
    }

    public void setbList(List<String> bList) {
        this.bList = bList;
        child.put("bList", bList);
    }

    @PropertyName(value = "oId")
    public void setoId(String oId) {
        this.oId = oId;
        child.put("oId", oId);
    }

    /**
     * Assigns oId from the Reff.business chain and stamps "cAt", "uat" and "uAt" with the server
     * timestamp sentinel, so this overload also marks creation.
     */
    public void setoId() {
        this.oId = Reff.business.R().o();
        child.put("oId", oId);
        child.put("cAt", FieldValue.serverTimestamp());
        child.put("uat", FieldValue.serverTimestamp());
        child.put("uAt", FieldValue.serverTimestamp());

    }

    /**
     * The argument is inverted: setup(true) sets f to false, so stocks are used and "fractions" is
     * marked for deletion; setup(false) sets f to true and deletes "stocks".
     */
    public void setup(boolean f) {
        this.setF(!f);
        if (f) {
            child.put("fractions", FieldValue.delete());
        } else {
            child.put("stocks", FieldValue.delete());
        }
    }


    /**
     * super.clone copies fields shallowly, so only price_unit is replaced; child, stocks,
     * fractions and the other maps and lists are shared, and a setter on the clone also writes
     * into the original's child.
     */
    @Override
    public Items clone() throws CloneNotSupportedException {
        Items items = (Items) super.clone();

        List<FirestoreVariant> newVariantList = new ArrayList<>();
        for (FirestoreVariant fv : this.price_unit) {
            newVariantList.add(fv.clone());
        }

        items.price_unit = newVariantList;

        return items;
    }

    /**
     * Orders by oId as text; a null oId on either side throws NullPointerException.
     */
    @Override
    public int compareTo(Items items) {
        return this.oId.compareTo(items.getoId());
    }


    public String getBarcode() {
        return barcode;
    }

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getColour() {
        return colour;
    }

    public boolean getF() {
        return this.f;
    }

    public boolean getFav() {
        return fav;
    }

    public Map<String, Object> getFractions() {
        return this.fractions;
    }

    public String getImg() {
        return img;
    }

    public boolean getInstant() {
        return this.instant;
    }

    public String getItemMode() {
        return itemMode;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public double getReportCount() {
        return reportCount;
    }

    public String getReportSubItemId() {
        return reportSubItemId;
    }

    public double getReportTotalPrice() {
        return reportTotalPrice;
    }


    public boolean getSelected() {
        return selected;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public FirestoreVariant getSelected_list() {
        return selected_list;
    }

    public Map<String, Boolean> getSfAdded() {
        return sfAdded;
    }

    public String getShape() {
        return shape;
    }

    public String getSku() {
        return sku;
    }


    public String getSoldByUnitName() {
        return soldByUnitName;
    }

    public Map<String, Object> getStocks() {
        return stocks;
    }

    public String getTemplate() {
        return template;
    }

    public Timestamp getUpdatedAt() {
        return getuAt();
    }

    /**
     * A null config yields a fresh empty map that is not stored, so adding to it has no effect on
     * the item.
     */
    public Map<String, ItemVariant> getVariantConfig() {
        if (variantConfig == null) {
            return new HashMap<>();
        } else {
            return variantConfig;
        }

    }

    public List<String> getbList() {
        return bList;
    }

    @PropertyName(value = "oId")
    public String getoId() {
        return oId;
    }

    public Timestamp getuAt() {
        return uAt;
    }


    public void setCat() {
        child.put("cAt", Timestamp.now());
    }

    public void setReportCount(double reportCount) {
        this.reportCount = reportCount;
    }

    public void setReportSubItemId(String reportSubItemId) {
        this.reportSubItemId = reportSubItemId;
    }

    public void setReportTotalPrice(double reportTotalPrice) {
        this.reportTotalPrice = reportTotalPrice;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setSelected_list(FirestoreVariant selected_list) {
        this.selected_list = selected_list;
    }

    public void setSfAdded(HashMap<String, Boolean> sfAdded) {
        this.sfAdded = sfAdded;
    }

    public void setSoldByUnitName(String soldByUnitName) {
        this.soldByUnitName = soldByUnitName;
    }

    public void setuAt(Timestamp uat) {
        this.uAt = uat;
    }
}
