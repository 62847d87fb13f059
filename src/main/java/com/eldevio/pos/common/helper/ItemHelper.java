/*
 * Turns an item's price_unit list of FirestoreVariant objects into a map from variant id to
 * ItemVariant. The static getVariantConfigFromItem forwards to the Companion singleton. The
 * Companion copies each variant field by field, fills defaults for some nulls, and adds an
 * ItemSfConfig only when a positive special price is present.
 */
package com.eldevio.pos.common.helper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.ItemSfConfig;
import com.eldevio.pos.common.model.ItemVariant;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.common.model.VariantImages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ItemHelper {

    /**
     * Single Companion instance; the marker constructor only delegates to the private one.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static Map<String, ItemVariant> getVariantConfigFromItem(Items items) {
        return Companion.getVariantConfigFromItem(items);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * items must be non-null (the check reports it as "item"), getPrice_unit must be non-null,
         * and every variant id must be non-null. A null id throws and the partly built map is
         * discarded.
         */
        public final Map<String, ItemVariant> getVariantConfigFromItem(Items items) {
            Intrinsics.checkNotNullParameter(items, "item");
            Map<String, ItemVariant> hashMap = new HashMap<>();
            Iterator<FirestoreVariant> it = items.getPrice_unit().iterator();
            while (it.hasNext()) {
                FirestoreVariant next = it.next();
                ItemVariant itemVariant = new ItemVariant();
                itemVariant.setBarcode(next.getBarcode());
                Double cost = next.getCost();
                // d starts at 0.0 and is reused below for the special price, so a missing special
                // price counts as zero.
                double d = 0.0d;
                // A null cost, like a null mrp below, becomes 0.0.
                itemVariant.setCost(cost != null ? cost.doubleValue() : 0.0d);
                itemVariant.setExpAlertBefore(next.getExpiry_alert_day());
                itemVariant.setExpDate(next.getExpiry_date());
                itemVariant.setStock(next.getStock());
                itemVariant.setInclTax(next.getI());
                itemVariant.setId(next.getId());
                List<VariantImages> images = next.getImages();
                // A null image list is replaced by CollectionsKt.emptyList(). The result is copied, so edits to the
                // ItemVariant list leave the source list untouched.
                itemVariant.setImages(new ArrayList<>(images == null ? CollectionsKt.emptyList() : images));
                itemVariant.setModifiers(next.getModifiers());
                Double mrp = next.getMrp();
                itemVariant.setMrp(mrp != null ? mrp.doubleValue() : 0.0d);
                itemVariant.setIntNote(next.getNote());
                itemVariant.setPrice(next.getPrice());
                itemVariant.setSAlert(next.getSa());
                itemVariant.setSf(next.getSfAdded());
                itemVariant.setSku(next.getSku());
                itemVariant.setTax(next.getT());
                List<String> tags = next.getTags();
                // A null tag list becomes a new empty ArrayList.
                if (tags == null) {
                    tags = new ArrayList<>();
                }
                itemVariant.setTags(tags);
                itemVariant.setTrackIngredient(next.getTrackIngredient());
                itemVariant.setSTrk(next.getU());
                itemVariant.setSCtrl(next.getC());
                itemVariant.setVName(next.getUnitString());
                Double sfSpecialPrice = next.getSfSpecialPrice();
                if (sfSpecialPrice != null) {
                    d = sfSpecialPrice.doubleValue();
                }
                // Only a special price above zero adds an sfConfig: null, 0.0 or -5 leave it
                // unset, while 12.5 gives a config holding 12.5.
                if (d > 0.0d) {
                    ItemSfConfig itemSfConfig = new ItemSfConfig();
                    Double sfSpecialPrice2 = next.getSfSpecialPrice();
                    Intrinsics.checkNotNull(sfSpecialPrice2);
                    itemSfConfig.setSpecialPrice(sfSpecialPrice2);
                    itemVariant.setSfConfig(itemSfConfig);
                }
                itemVariant.setDescription(next.getSfDescription());
                String id = next.getId();
                Intrinsics.checkNotNull(id);
                // Keys are variant ids, so if two variants share the id "v1", the later one
                // replaces the earlier; the returned HashMap has no defined order.
                hashMap.put(id, itemVariant);
            }
            return hashMap;
        }

        public Companion(DefaultConstructorMarker defaultArgsMarker) {
            this();
        }
    }
}
