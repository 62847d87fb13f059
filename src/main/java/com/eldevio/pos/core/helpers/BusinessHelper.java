/*
 * Flattens a business's six setting maps (tax, discount, delivery, packing, service and other)
 * into one list of charge settings. Each entry is built by BusinessChargeSetting.Companion.fromMap
 * from a map value plus a type and, for the last four kinds, a charge subtype. The result holds
 * all tax entries first, then discount, delivery, packing, service and other; within a kind the
 * order is whatever the map iterates in. A null map adds nothing and a null value is skipped. The
 * second overload makes the same pass through a table of kinds and copies each result into the
 * common model's charge setting.
 */
package com.eldevio.pos.core.helpers;

import com.synevik.library.Intrinsics;
import com.eldevio.pos.core.models.Business;
import com.eldevio.pos.core.models.BusinessChargeSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BusinessHelper {
    /**
     * Map keys are never read; only values reach fromMap, so two keys holding equal settings yield
     * two list entries.
     */
    public final List<BusinessChargeSetting> getBusinessChargeSettings(Business business) {
        Intrinsics.h(business, "business");
        List<BusinessChargeSetting> list = new ArrayList<>();

        Map<String, Object> taxSetting = business.getTax_setting();
        // An empty map adds nothing, the same as for the three kinds below that test only for
        // null.
        if (taxSetting != null && taxSetting.entrySet().size() > 0) {
            for (Map.Entry<String, Object> entry : taxSetting.entrySet()) {
                if (entry.getValue() != null) {
                    // Each non-null value is cast to a raw Map; a value of another type throws
                    // ClassCastException and ends the whole call.
                    list.add(BusinessChargeSetting.Companion.fromMap((Map) entry.getValue(), "tax", null));
                }
            }
        }

        Map<String, Object> discountSetting = business.getDiscount_setting();
        if (discountSetting != null && discountSetting.entrySet().size() > 0) {
            for (Map.Entry<String, Object> entry : discountSetting.entrySet()) {
                if (entry.getValue() != null) {
                    list.add(BusinessChargeSetting.Companion.fromMap((Map) entry.getValue(), "discount", null));
                }
            }
        }

        Map<String, Object> deliverySetting = business.getDelivery_setting();
        if (deliverySetting != null && deliverySetting.entrySet().size() > 0) {
            for (Map.Entry<String, Object> entry : deliverySetting.entrySet()) {
                if (entry.getValue() != null) {
                    // Delivery, packing, service and other all share the type "charge" and differ
                    // only in the subtype passed as the third argument.
                    list.add(BusinessChargeSetting.Companion.fromMap((Map) entry.getValue(), "charge", "delivery"));
                }
            }
        }

        Map<String, Object> packageSetting = business.getPackage_setting();
        if (packageSetting != null) {
            for (Map.Entry<String, Object> entry : packageSetting.entrySet()) {
                if (entry.getValue() != null) {
                    list.add(BusinessChargeSetting.Companion.fromMap((Map) entry.getValue(), "charge", "packing"));
                }
            }
        }

        Map<String, Object> serviceSetting = business.getService_setting();
        if (serviceSetting != null) {
            for (Map.Entry<String, Object> entry : serviceSetting.entrySet()) {
                if (entry.getValue() != null) {
                    list.add(BusinessChargeSetting.Companion.fromMap((Map) entry.getValue(), "charge", "service"));
                }
            }
        }

        Map<String, Object> otherSetting = business.getOther_setting();
        if (otherSetting != null) {
            for (Map.Entry<String, Object> entry : otherSetting.entrySet()) {
                if (entry.getValue() != null) {
                    list.add(BusinessChargeSetting.Companion.fromMap((Map) entry.getValue(), "charge", "other"));
                }
            }
        }
        return list;
    }

    /**
     * The same settings, in the same order, for the business model the counter's sale store
     * holds ({@link com.eldevio.pos.common.model.Business}), as that model's charge settings.
     */
    public final List<com.eldevio.pos.common.model.BusinessChargeSetting> getBusinessChargeSettings(com.eldevio.pos.common.model.Business business) {
        Intrinsics.h(business, "business");
        List<com.eldevio.pos.common.model.BusinessChargeSetting> list = new ArrayList<>();
        // Each row holds the settings map, the type and the subtype, in the same order as the
        // first overload, so both give their entries in the same sequence.
        Object[][] kinds = {
                {business.getTax_setting(), "tax", null},
                {business.getDiscount_setting(), "discount", null},
                {business.getDelivery_setting(), "charge", "delivery"},
                {business.getPackage_setting(), "charge", "packing"},
                {business.getService_setting(), "charge", "service"},
                {business.getOther_setting(), "charge", "other"},
        };
        for (Object[] kind : kinds) {
            Map<String, Object> settings = (Map<String, Object>) kind[0];
            if (settings == null) {
                continue;
            }
            for (Map.Entry<String, Object> entry : settings.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                // The core model's fromMap does the parsing; the common-model object is then
                // filled from it field by field, so a field reaches the result only if a setter
                // call is added below.
                BusinessChargeSetting setting = BusinessChargeSetting.Companion.fromMap((Map) entry.getValue(), (String) kind[1], (String) kind[2]);
                com.eldevio.pos.common.model.BusinessChargeSetting copy = new com.eldevio.pos.common.model.BusinessChargeSetting();
                copy.setId(setting.getId());
                copy.setName(setting.getName());
                copy.setAutoAdd(setting.getAutoAdd());
                copy.setSettingType(setting.getSettingType());
                copy.setPercentage(setting.isPercentage());
                copy.setValue(setting.getValue());
                copy.setChargeId(setting.getChargeId());
                list.add(copy);
            }
        }
        return list;
    }
}
