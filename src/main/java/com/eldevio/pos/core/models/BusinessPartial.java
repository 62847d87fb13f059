/*
 * Builds a map of pending changes to a Business record and hands it out for a partial Firestore
 * update. Each setter names one Business property through a Kotlin property reference and takes
 * that name. It looks up the matching declared Java field by reflection, turns that Field into a
 * map key with classUtil.b, and stores the argument under that key. Along the way it prints the
 * class and all its declared field names to standard output. Setters return this so calls chain,
 * and they all write into the one insertion-ordered updates map. getUpdatesMap checks that
 * businessId is not empty, adds a server-timestamp sentinel under the uAt key and returns that
 * same map instance, so setter calls made afterwards still show up in it.
 */
package com.eldevio.pos.core.models;

import com.google.firebase.firestore.FieldValue;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import com.synevik.library.gn0;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.Timestamp;
import kotlin.reflect.KCallable;
import com.eldevio.litecore.exceptions.RepositoryException;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects partial updates for a business, keyed by the stored field name of each
 * {@link Business} property.
 */
public final class BusinessPartial {
    /**
     * One instance per BusinessPartial, reused by every setter and by getUpdatesMap to turn a
     * reflected Field into the key used in updates.
     */
    private final gn0 classUtil = new gn0();
    /**
     * A LinkedHashMap keeps entries in order of first insertion. A later put under an existing key
     * replaces the value but leaves its position unchanged. Values are whatever the setters pass
     * in (String, boxed Integer, List, Map, ReceiptPrintSettings) or a FieldValue sentinel. A null
     * value can only come from setCashierSettings, the one setter with an object parameter and no
     * null check.
     */
    private final Map<String, Object> updates = new LinkedHashMap();
    /**
     * Not final, so setBusinessId can replace it. It can never be null because both writers check
     * it, but it may be empty, and only getUpdatesMap rejects that. The id is never put into the
     * updates map itself.
     */
    private String businessId;

    /**
     * Rejects a null id straight away. An empty id is accepted here and only fails later, when
     * getUpdatesMap is called.
     */
    public BusinessPartial(String businessId) {
        Intrinsics.checkNotNullParameter(businessId, "businessId");
        this.businessId = businessId;
    }

    /**
     * The emptiness check runs before any reflection, so a failing call leaves the map untouched.
     * Otherwise it adds the uAt server-timestamp entry and returns the live map rather than a
     * copy. For example, new BusinessPartial("b1").setName("Cafe").setPhone("555") followed by
     * this call yields three entries in this order: the name key, the phone key, then the uAt key.
     * A NoSuchFieldException from the lookup propagates unchanged.
     */
    public final Map<String, Object> getUpdatesMap() throws RepositoryException, NoSuchFieldException {
        // Only length is tested: "" fails, but a string holding just a space passes because
        // nothing trims it.
        if (businessId.length() != 0) {
            gn0 util = classUtil;
            // The reference exists only so that getName can return "uAt". Its get and set
            // overrides cast the target to Business but are never invoked anywhere in this class.
            KCallable property = new MutablePropertyReference1Impl(Business.class, "uAt", "getUAt()Lcom/google/firebase/Timestamp;", 0) {
                public Object get(Object target) {
                    return ((Business) target).getUAt();
                }

                public void set(Object target, Object value) {
                    ((Business) target).setUAt((Timestamp) value);
                }
            };
            // This is the property name passed to MutablePropertyReference1Impl, here "uAt". It must exactly match a field
            // declared on Business, or getDeclaredField below throws NoSuchFieldException.
            String key = property.getName();
            // Class.toString yields "class " followed by the fully qualified name, so this prints
            // "class com.eldevio.pos.core.models.Business" on every call.
            System.out.println(Business.class.toString());
            // getDeclaredFields returns the fields declared on Business itself, private ones
            // included and inherited ones excluded, in an order the JDK does not specify. The
            // array is used only for the printing below.
            Field[] fields = Business.class.getDeclaredFields();
            // Class.getDeclaredFields returns an empty array rather than null when nothing is
            // declared, so this check passes and the loop simply runs zero times.
            Intrinsics.checkNotNullExpressionValue(fields, "T::class.java.declaredFields");
            Field[] declared = fields;
            int index = 0;

            // Prints the names of all declared fields of the model
            for(int count = fields.length; index < count; ++index) {
                Field field = declared[index];
                System.out.println(field.getName());
            }

            // getDeclaredField searches only fields declared directly on Business. A name that is
            // missing or only inherited throws NoSuchFieldException before anything is added to
            // the map.
            Field declaredField = Business.class.getDeclaredField(key);
            Intrinsics.checkNotNullExpressionValue(declaredField, "T::class.java.getDeclaredField(property.name)");
            Field propertyField = declaredField;
            // The key comes from classUtil.b applied to the Field, not from the key string
            // directly. Callers should therefore read keys from the returned map instead of
            // assuming they equal the Business property names.
            String fieldName = util.b(propertyField);
            // Every update map also refreshes the update time
            updates.put(fieldName, FieldValue.serverTimestamp());
            // The caller gets the internal map itself, so changes the caller makes to it, or later
            // setter calls, alter what was already returned.
            return updates;
        } else {
            // Signals the empty-businessId case with error code FAILED_PRECONDITION. No entry is
            // added before this throw.
            throw new RepositoryException("User ID not specified for the update", RepositoryException.ErrorCode.FAILED_PRECONDITION);
        }
    }

    /**
     * Rejects a null address, then stores it under the key derived from Business's "address"
     * field. Calling it again replaces the earlier value in the same map position.
     */
    public final BusinessPartial setAddress(String address) throws NoSuchFieldException {
        Intrinsics.checkNotNullParameter(address, "address");
        gn0 util = classUtil;
        // The third argument is the getter's JVM method signature. Only the second argument, the
        // property name, influences what this class stores.
        KCallable property = new MutablePropertyReference1Impl(Business.class, "address", "getAddress()Ljava/lang/String;", 0) {
            public Object get(Object target) {
                return ((Business) target).getAddress();
            }

            public void set(Object target, Object value) {
                ((Business) target).setAddress((String) value);
            }
        };
        // This name drives the field lookup below, so a rename of Business's address field without
        // updating this string makes the setter throw NoSuchFieldException.
        String key = property.getName();
        System.out.println(Business.class.toString());
        Field[] fields = Business.class.getDeclaredFields();
        Intrinsics.checkNotNullExpressionValue(fields, "T::class.java.declaredFields");
        Field[] declared = fields;
        int index = 0;

        // This runs on every setter call, so each call prints one line per declared Business field
        // in addition to the class line.
        for(int count = fields.length; index < count; ++index) {
            Field field = declared[index];
            System.out.println(field.getName());
        }

        Field declaredField = Business.class.getDeclaredField(key);
        Intrinsics.checkNotNullExpressionValue(declaredField, "T::class.java.getDeclaredField(property.name)");
        Field propertyField = declaredField;
        String fieldName = util.b(propertyField);
        // The put is the last step, so a failed field lookup earlier leaves the map without an
        // address entry.
        updates.put(fieldName, address);
        return this;
    }

    /**
     * The only setter with an object parameter and no null check: a null argument is stored as a
     * null value under the cashierSettings key. A non-null map is stored by reference, so later
     * changes the caller makes to it are seen through updates.
     */
    public final BusinessPartial setCashierSettings(Map<String, Boolean> cashierSettings) throws NoSuchFieldException {
        gn0 util = classUtil;
        KCallable property = new MutablePropertyReference1Impl(Business.class, "cashierSettings", "getCashierSettings()Ljava/util/Map;", 0) {
            public Object get(Object target) {
                return ((Business) target).getCashierSettings();
            }

            public void set(Object target, Object value) {
                ((Business) target).setCashierSettings((Map) value);
            }
        };
        // Resolves to "cashierSettings", which must be a field declared on Business itself for the
        // lookup below to succeed.
        String key = property.getName();
        System.out.println(Business.class.toString());
        Field[] fields = Business.class.getDeclaredFields();
        Intrinsics.checkNotNullExpressionValue(fields, "T::class.java.declaredFields");
        Field[] declared = fields;
        int index = 0;

        for(int count = fields.length; index < count; ++index) {
            Field field = declared[index];
            System.out.println(field.getName());
        }

        Field declaredField = Business.class.getDeclaredField(key);
        Intrinsics.checkNotNullExpressionValue(declaredField, "T::class.java.getDeclaredField(property.name)");
        Field propertyField = declaredField;
        String fieldName = util.b(propertyField);
        updates.put(fieldName, cashierSettings);
        return this;
    }

    /**
     * The parameter is named type and the null check reports "type", but the entry goes under the
     * key derived from Business's "countryCode" field. The value is stored as given, with no
     * format or case check.
     */
    public final BusinessPartial setCountryCode(String type) throws NoSuchFieldException {
        Intrinsics.checkNotNullParameter(type, "type");
        gn0 util = classUtil;
        KCallable property = new MutablePropertyReference1Impl(Business.class, "countryCode", "getCountryCode()Ljava/lang/String;", 0) {
            public Object get(Object target) {
                return ((Business) target).getCountryCode();
            }

            public void set(Object target, Object value) {
                ((Business) target).setCountryCode((String) value);
            }
        };
        // A different getter name here would change which Business field is reflected and so which
        // key receives the country code.
        String key = property.getName();
        System.out.println(Business.class.toString());
        Field[] fields = Business.class.getDeclaredFields();
        Intrinsics.checkNotNullExpressionValue(fields, "T::class.java.declaredFields");
        Field[] declared = fields;
        int index = 0;

        for(int count = fields.length; index < count; ++index) {
            Field field = declared[index];
            System.out.println(field.getName());
        }

        Field declaredField = Business.class.getDeclaredField(key);
        Intrinsics.checkNotNullExpressionValue(declaredField, "T::class.java.getDeclaredField(property.name)");
        Field propertyField = declaredField;
        String fieldName = util.b(propertyField);
        updates.put(fieldName, type);
        return this;
    }

    /**
     * The int is autoboxed to an Integer when stored. No range check is made, so a value such as
     * -1 is stored unchanged.
     */
    public final BusinessPartial setDigitsAfterDecimal(int digitsAfterDecimal) throws NoSuchFieldException {
        gn0 util = classUtil;
        // The descriptor "getDigitsAfterDecimal()I" marks an int getter, which is why set unwraps
        // the value through Number.intValue.
        KCallable property = new MutablePropertyReference1Impl(Business.class, "digitsAfterDecimal", "getDigitsAfterDecimal()I", 0) {
            public Object get(Object target) {
                return ((Business) target).getDigitsAfterDecimal();
            }

            public void set(Object target, Object value) {
                ((Business) target).setDigitsAfterDecimal(((Number) value).intValue());
            }
        };
        String key = property.getName();
        System.out.println(Business.class.toString());
        Field[] fields = Business.class.getDeclaredFields();
        Intrinsics.checkNotNullExpressionValue(fields, "T::class.java.declaredFields");
        Field[] declared = fields;
        int index = 0;

        for(int count = fields.length; index < count; ++index) {
            Field field = declared[index];
            System.out.println(field.getName());
        }

        Field declaredField = Business.class.getDeclaredField(key);
        Intrinsics.checkNotNullExpressionValue(declaredField, "T::class.java.getDeclaredField(property.name)");
        Field propertyField = declaredField;
        String fieldName = util.b(propertyField);
        // Autoboxing here cannot produce null, so this setter never stores a null value.
        updates.put(fieldName, digitsAfterDecimal);
        return this;
    }

    /**
     * The code is stored exactly as passed, with no check of its length or case.
     */
    public final BusinessPartial setIsoCurrencyCode(String isoCurrencyCode) throws NoSuchFieldException {
        Intrinsics.checkNotNullParameter(isoCurrencyCode, "i");
        gn0 util = classUtil;
        KCallable property = new MutablePropertyReference1Impl(Business.class, "isoCurrencyCode", "getIsoCurrencyCode()Ljava/lang/String;", 0) {
            public Object get(Object target) {
                return ((Business) target).getIsoCurrencyCode();
            }

            public void set(Object target, Object value) {
                ((Business) target).setIsoCurrencyCode((String) value);
            }
        };
        // The name "isoCurrencyCode" selects the reflected field and thus the key. The parameter
        // name plays no part.
        String key = property.getName();
        System.out.println(Business.class.toString());
        Field[] fields = Business.class.getDeclaredFields();
        Intrinsics.checkNotNullExpressionValue(fields, "T::class.java.declaredFields");
        Field[] declared = fields;
        int index = 0;

        for(int count = fields.length; index < count; ++index) {
            Field field = declared[index];
            System.out.println(field.getName());
        }

        Field declaredField = Business.class.getDeclaredField(key);
        Intrinsics.checkNotNullExpressionValue(declaredField, "T::class.java.getDeclaredField(property.name)");
        Field propertyField = declaredField;
        String fieldName = util.b(propertyField);
        updates.put(fieldName, isoCurrencyCode);
        return this;
    }

    /**
     * Rejects null and stores the string under the key derived from Business's "lastMessage"
     * field. An empty string is accepted.
     */
    public final BusinessPartial setLastMessage(String lastMessage) throws NoSuchFieldException {
        Intrinsics.checkNotNullParameter(lastMessage, "lastMessage");
        gn0 util = classUtil;
        KCallable property = new MutablePropertyReference1Impl(Business.class, "lastMessage", "getLastMessage()Ljava/lang/String;", 0) {
            public Object get(Object target) {
                return ((Business) target).getLastMessage();
            }

            public void set(Object target, Object value) {
                ((Business) target).setLastMessage((String) value);
            }
        };
        // Each setter builds a fresh property reference and redoes the whole reflective lookup.
        // Nothing is cached between calls.
        String key = property.getName();
        System.out.println(Business.class.toString());
        Field[] fields = Business.class.getDeclaredFields();
        Intrinsics.checkNotNullExpressionValue(fields, "T::class.java.declaredFields");
        Field[] declared = fields;
        int index = 0;

        for(int count = fields.length; index < count; ++index) {
            Field field = declared[index];
            System.out.println(field.getName());
        }

        Field declaredField = Business.class.getDeclaredField(key);
        Intrinsics.checkNotNullExpressionValue(declaredField, "T::class.java.getDeclaredField(property.name)");
        Field propertyField = declaredField;
        String fieldName = util.b(propertyField);
        updates.put(fieldName, lastMessage);
        return this;
    }

    /**
     * Stores the given value under the lastUpdatedFrom key. The null check reports the parameter
     * as "i".
     */
    public final BusinessPartial setLastUpdatedFrom(String lastUpdatedFrom) throws NoSuchFieldException {
        Intrinsics.checkNotNullParameter(lastUpdatedFrom, "i");
        gn0 util = classUtil;
        KCallable property = new MutablePropertyReference1Impl(Business.class, "lastUpdatedFrom", "getLastUpdatedFrom()Ljava/lang/String;", 0) {
            public Object get(Object target) {
                return ((Business) target).getLastUpdatedFrom();
            }

            public void set(Object target, Object value) {
                ((Business) target).setLastUpdatedFrom((String) value);
            }
        };
        String key = property.getName();
        System.out.println(Business.class.toString());
        Field[] fields = Business.class.getDeclaredFields();
        Intrinsics.checkNotNullExpressionValue(fields, "T::class.java.declaredFields");
        Field[] declared = fields;
        int index = 0;

        for(int count = fields.length; index < count; ++index) {
            Field field = declared[index];
            System.out.println(field.getName());
        }

        Field declaredField = Business.class.getDeclaredField(key);
        Intrinsics.checkNotNullExpressionValue(declaredField, "T::class.java.getDeclaredField(property.name)");
        Field propertyField = declaredField;
        String fieldName = util.b(propertyField);
        updates.put(fieldName, lastUpdatedFrom);
        return this;
    }

    /**
     * Rejects a null name and stores it as given. Repeated calls keep only the last name.
     */
    public final BusinessPartial setName(String name) throws NoSuchFieldException {
        Intrinsics.checkNotNullParameter(name, "name");
        gn0 util = classUtil;
        KCallable property = new MutablePropertyReference1Impl(Business.class, "name", "getName()Ljava/lang/String;", 0) {
            public Object get(Object target) {
                return ((Business) target).getName();
            }

            public void set(Object target, Object value) {
                ((Business) target).setName((String) value);
            }
        };
        // This is the property name passed to the reference, "name", and it must match a field
        // declared on Business.
        String key = property.getName();
        System.out.println(Business.class.toString());
        Field[] fields = Business.class.getDeclaredFields();
        Intrinsics.checkNotNullExpressionValue(fields, "T::class.java.declaredFields");
        Field[] declared = fields;
        int index = 0;

        for(int count = fields.length; index < count; ++index) {
            Field field = declared[index];
            System.out.println(field.getName());
        }

        Field declaredField = Business.class.getDeclaredField(key);
        Intrinsics.checkNotNullExpressionValue(declaredField, "T::class.java.getDeclaredField(property.name)");
        Field propertyField = declaredField;
        String fieldName = util.b(propertyField);
        updates.put(fieldName, name);
        return this;
    }

    /**
     * Stores the value under the key derived from Business's "newNumberSystem" field, whatever the
     * string contains.
     */
    public final BusinessPartial setNewNumberSystem(String ns) throws NoSuchFieldException {
        Intrinsics.checkNotNullParameter(ns, "ns");
        gn0 util = classUtil;
        KCallable property = new MutablePropertyReference1Impl(Business.class, "newNumberSystem", "getNewNumberSystem()Ljava/lang/String;", 0) {
            public Object get(Object target) {
                return ((Business) target).getNewNumberSystem();
            }

            public void set(Object target, Object value) {
                ((Business) target).setNewNumberSystem((String) value);
            }
        };
        String key = property.getName();
        System.out.println(Business.class.toString());
        Field[] fields = Business.class.getDeclaredFields();
        Intrinsics.checkNotNullExpressionValue(fields, "T::class.java.declaredFields");
        Field[] declared = fields;
        int index = 0;

        for(int count = fields.length; index < count; ++index) {
            Field field = declared[index];
            System.out.println(field.getName());
        }

        Field declaredField = Business.class.getDeclaredField(key);
        Intrinsics.checkNotNullExpressionValue(declaredField, "T::class.java.getDeclaredField(property.name)");
        Field propertyField = declaredField;
        String fieldName = util.b(propertyField);
        updates.put(fieldName, ns);
        return this;
    }

    /**
     * The property reference names "paymentSetting", singular, so the field looked up and the key
     * used come from Business's paymentSetting field, not one called paymentSettings. The list is
     * stored by reference, so the caller's later changes to it remain visible.
     */
    public final BusinessPartial setPaymentSettings(List<String> paymentSettings) throws NoSuchFieldException {
        Intrinsics.checkNotNullParameter(paymentSettings, "i");
        gn0 util = classUtil;
        KCallable property = new MutablePropertyReference1Impl(Business.class, "paymentSetting", "getPaymentSetting()Ljava/util/List;", 0) {
            public Object get(Object target) {
                return ((Business) target).getPaymentSetting();
            }

            public void set(Object target, Object value) {
                ((Business) target).setPaymentSetting((List) value);
            }
        };
        // Resolves to "paymentSetting", the second argument of the reference above, regardless of
        // this method's name.
        String key = property.getName();
        System.out.println(Business.class.toString());
        Field[] fields = Business.class.getDeclaredFields();
        Intrinsics.checkNotNullExpressionValue(fields, "T::class.java.declaredFields");
        Field[] declared = fields;
        int index = 0;

        for(int count = fields.length; index < count; ++index) {
            Field field = declared[index];
            System.out.println(field.getName());
        }

        Field declaredField = Business.class.getDeclaredField(key);
        Intrinsics.checkNotNullExpressionValue(declaredField, "T::class.java.getDeclaredField(property.name)");
        Field propertyField = declaredField;
        String fieldName = util.b(propertyField);
        updates.put(fieldName, paymentSettings);
        return this;
    }

    /**
     * Rejects null and stores the phone string as given, with no format check.
     */
    public final BusinessPartial setPhone(String phone) throws NoSuchFieldException {
        Intrinsics.checkNotNullParameter(phone, "phone");
        gn0 util = classUtil;
        KCallable property = new MutablePropertyReference1Impl(Business.class, "phone", "getPhone()Ljava/lang/String;", 0) {
            public Object get(Object target) {
                return ((Business) target).getPhone();
            }

            public void set(Object target, Object value) {
                ((Business) target).setPhone((String) value);
            }
        };
        String key = property.getName();
        System.out.println(Business.class.toString());
        Field[] fields = Business.class.getDeclaredFields();
        Intrinsics.checkNotNullExpressionValue(fields, "T::class.java.declaredFields");
        Field[] declared = fields;
        int index = 0;

        for(int count = fields.length; index < count; ++index) {
            Field field = declared[index];
            System.out.println(field.getName());
        }

        Field declaredField = Business.class.getDeclaredField(key);
        Intrinsics.checkNotNullExpressionValue(declaredField, "T::class.java.getDeclaredField(property.name)");
        Field propertyField = declaredField;
        String fieldName = util.b(propertyField);
        updates.put(fieldName, phone);
        return this;
    }

    /**
     * The settings object is stored as one value under a single key. How Firestore turns it into
     * fields is not decided here.
     */
    public final BusinessPartial setReceiptPrintSettings(ReceiptPrintSettings receiptPrintSettings) throws NoSuchFieldException {
        Intrinsics.checkNotNullParameter(receiptPrintSettings, "receiptPrintSettings");
        gn0 util = classUtil;
        KCallable property = new MutablePropertyReference1Impl(Business.class, "receiptPrintSettings", "getReceiptPrintSettings()Lcom/eldevio/pos/core/models/ReceiptPrintSettings;", 0) {
            public Object get(Object target) {
                return ((Business) target).getReceiptPrintSettings();
            }

            public void set(Object target, Object value) {
                ((Business) target).setReceiptPrintSettings((ReceiptPrintSettings) value);
            }
        };
        // The descriptor above names ReceiptPrintSettings as the getter's return type. Only the
        // property name "receiptPrintSettings" feeds the lookup.
        String key = property.getName();
        System.out.println(Business.class.toString());
        Field[] fields = Business.class.getDeclaredFields();
        Intrinsics.checkNotNullExpressionValue(fields, "T::class.java.declaredFields");
        Field[] declared = fields;
        int index = 0;

        for(int count = fields.length; index < count; ++index) {
            Field field = declared[index];
            System.out.println(field.getName());
        }

        Field declaredField = Business.class.getDeclaredField(key);
        Intrinsics.checkNotNullExpressionValue(declaredField, "T::class.java.getDeclaredField(property.name)");
        Field propertyField = declaredField;
        String fieldName = util.b(propertyField);
        updates.put(fieldName, receiptPrintSettings);
        return this;
    }

    /**
     * Rejects null and stores the tax line under the key derived from Business's "taxLine" field,
     * so the parameter's lower-case spelling does not matter.
     */
    public final BusinessPartial setTaxLine(String taxline) throws NoSuchFieldException {
        Intrinsics.checkNotNullParameter(taxline, "taxline");
        gn0 util = classUtil;
        KCallable property = new MutablePropertyReference1Impl(Business.class, "taxLine", "getTaxLine()Ljava/lang/String;", 0) {
            public Object get(Object target) {
                return ((Business) target).getTaxLine();
            }

            public void set(Object target, Object value) {
                ((Business) target).setTaxLine((String) value);
            }
        };
        String key = property.getName();
        System.out.println(Business.class.toString());
        Field[] fields = Business.class.getDeclaredFields();
        Intrinsics.checkNotNullExpressionValue(fields, "T::class.java.declaredFields");
        Field[] declared = fields;
        int index = 0;

        for(int count = fields.length; index < count; ++index) {
            Field field = declared[index];
            System.out.println(field.getName());
        }

        Field declaredField = Business.class.getDeclaredField(key);
        Intrinsics.checkNotNullExpressionValue(declaredField, "T::class.java.getDeclaredField(property.name)");
        Field propertyField = declaredField;
        String fieldName = util.b(propertyField);
        updates.put(fieldName, taxline);
        return this;
    }

    /**
     * Stores the text under the textMessage key. It is separate from the key that setLastMessage
     * writes.
     */
    public final BusinessPartial setTextMessage(String textMessage) throws NoSuchFieldException {
        Intrinsics.checkNotNullParameter(textMessage, "textMessage");
        gn0 util = classUtil;
        KCallable property = new MutablePropertyReference1Impl(Business.class, "textMessage", "getTextMessage()Ljava/lang/String;", 0) {
            public Object get(Object target) {
                return ((Business) target).getTextMessage();
            }

            public void set(Object target, Object value) {
                ((Business) target).setTextMessage((String) value);
            }
        };
        String key = property.getName();
        System.out.println(Business.class.toString());
        Field[] fields = Business.class.getDeclaredFields();
        Intrinsics.checkNotNullExpressionValue(fields, "T::class.java.declaredFields");
        Field[] declared = fields;
        int index = 0;

        for(int count = fields.length; index < count; ++index) {
            Field field = declared[index];
            System.out.println(field.getName());
        }

        Field declaredField = Business.class.getDeclaredField(key);
        Intrinsics.checkNotNullExpressionValue(declaredField, "T::class.java.getDeclaredField(property.name)");
        Field propertyField = declaredField;
        String fieldName = util.b(propertyField);
        updates.put(fieldName, textMessage);
        return this;
    }

    /**
     * The zone string is stored without checking that it names a real time zone.
     */
    public final BusinessPartial setTimezone(String tz) throws NoSuchFieldException {
        Intrinsics.checkNotNullParameter(tz, "tz");
        gn0 util = classUtil;
        KCallable property = new MutablePropertyReference1Impl(Business.class, "timezone", "getTimezone()Ljava/lang/String;", 0) {
            public Object get(Object target) {
                return ((Business) target).getTimezone();
            }

            public void set(Object target, Object value) {
                ((Business) target).setTimezone((String) value);
            }
        };
        String key = property.getName();
        System.out.println(Business.class.toString());
        Field[] fields = Business.class.getDeclaredFields();
        Intrinsics.checkNotNullExpressionValue(fields, "T::class.java.declaredFields");
        Field[] declared = fields;
        int index = 0;

        for(int count = fields.length; index < count; ++index) {
            Field field = declared[index];
            System.out.println(field.getName());
        }

        Field declaredField = Business.class.getDeclaredField(key);
        Intrinsics.checkNotNullExpressionValue(declaredField, "T::class.java.getDeclaredField(property.name)");
        Field propertyField = declaredField;
        String fieldName = util.b(propertyField);
        updates.put(fieldName, tz);
        return this;
    }

    /**
     * Writes the key derived from Business's "type" field. setTypeOther writes a different key, so
     * setting both keeps both entries.
     */
    public final BusinessPartial setType(String type) throws NoSuchFieldException {
        Intrinsics.checkNotNullParameter(type, "type");
        gn0 util = classUtil;
        KCallable property = new MutablePropertyReference1Impl(Business.class, "type", "getType()Ljava/lang/String;", 0) {
            public Object get(Object target) {
                return ((Business) target).getType();
            }

            public void set(Object target, Object value) {
                ((Business) target).setType((String) value);
            }
        };
        String key = property.getName();
        System.out.println(Business.class.toString());
        Field[] fields = Business.class.getDeclaredFields();
        Intrinsics.checkNotNullExpressionValue(fields, "T::class.java.declaredFields");
        Field[] declared = fields;
        int index = 0;

        for(int count = fields.length; index < count; ++index) {
            Field field = declared[index];
            System.out.println(field.getName());
        }

        Field declaredField = Business.class.getDeclaredField(key);
        Intrinsics.checkNotNullExpressionValue(declaredField, "T::class.java.getDeclaredField(property.name)");
        Field propertyField = declaredField;
        String fieldName = util.b(propertyField);
        updates.put(fieldName, type);
        return this;
    }

    /**
     * Its parameter is also named type, but the key comes from the "typeOther" property, so it
     * does not overwrite setType's entry.
     */
    public final BusinessPartial setTypeOther(String type) throws NoSuchFieldException {
        Intrinsics.checkNotNullParameter(type, "type");
        gn0 util = classUtil;
        KCallable property = new MutablePropertyReference1Impl(Business.class, "typeOther", "getTypeOther()Ljava/lang/String;", 0) {
            public Object get(Object target) {
                return ((Business) target).getTypeOther();
            }

            public void set(Object target, Object value) {
                ((Business) target).setTypeOther((String) value);
            }
        };
        String key = property.getName();
        System.out.println(Business.class.toString());
        Field[] fields = Business.class.getDeclaredFields();
        Intrinsics.checkNotNullExpressionValue(fields, "T::class.java.declaredFields");
        Field[] declared = fields;
        int index = 0;

        for(int count = fields.length; index < count; ++index) {
            Field field = declared[index];
            System.out.println(field.getName());
        }

        Field declaredField = Business.class.getDeclaredField(key);
        Intrinsics.checkNotNullExpressionValue(declaredField, "T::class.java.getDeclaredField(property.name)");
        Field propertyField = declaredField;
        String fieldName = util.b(propertyField);
        updates.put(fieldName, type);
        return this;
    }

    /**
     * Adds the same server-timestamp sentinel that getUpdatesMap adds, but without checking
     * businessId. Firestore replaces the sentinel with its own server time when the write is
     * applied.
     */
    public final BusinessPartial setUAt() throws NoSuchFieldException {
        gn0 util = classUtil;
        KCallable property = new MutablePropertyReference1Impl(Business.class, "uAt", "getUAt()Lcom/google/firebase/Timestamp;", 0) {
            public Object get(Object target) {
                return ((Business) target).getUAt();
            }

            public void set(Object target, Object value) {
                ((Business) target).setUAt((Timestamp) value);
            }
        };
        String key = property.getName();
        System.out.println(Business.class.toString());
        Field[] fields = Business.class.getDeclaredFields();
        Intrinsics.checkNotNullExpressionValue(fields, "T::class.java.declaredFields");
        Field[] declared = fields;
        int index = 0;

        for(int count = fields.length; index < count; ++index) {
            Field field = declared[index];
            System.out.println(field.getName());
        }

        Field declaredField = Business.class.getDeclaredField(key);
        Intrinsics.checkNotNullExpressionValue(declaredField, "T::class.java.getDeclaredField(property.name)");
        Field propertyField = declaredField;
        String fieldName = util.b(propertyField);
        // No client clock is read: the stored value is the FieldValue.serverTimestamp sentinel,
        // not a Timestamp.
        updates.put(fieldName, FieldValue.serverTimestamp());
        return this;
    }

    /**
     * Any map value type is accepted. The map is stored by reference, so the caller's later
     * changes appear in updates.
     */
    public final BusinessPartial setUpiConfig(Map<String, ? extends Object> upiConfig) throws NoSuchFieldException {
        Intrinsics.checkNotNullParameter(upiConfig, "i");
        gn0 util = classUtil;
        KCallable property = new MutablePropertyReference1Impl(Business.class, "upiConfig", "getUpiConfig()Ljava/util/Map;", 0) {
            public Object get(Object target) {
                return ((Business) target).getUpiConfig();
            }

            public void set(Object target, Object value) {
                ((Business) target).setUpiConfig((Map) value);
            }
        };
        String key = property.getName();
        System.out.println(Business.class.toString());
        Field[] fields = Business.class.getDeclaredFields();
        Intrinsics.checkNotNullExpressionValue(fields, "T::class.java.declaredFields");
        Field[] declared = fields;
        int index = 0;

        for(int count = fields.length; index < count; ++index) {
            Field field = declared[index];
            System.out.println(field.getName());
        }

        Field declaredField = Business.class.getDeclaredField(key);
        Intrinsics.checkNotNullExpressionValue(declaredField, "T::class.java.getDeclaredField(property.name)");
        Field propertyField = declaredField;
        String fieldName = util.b(propertyField);
        updates.put(fieldName, upiConfig);
        return this;
    }

    /**
     * Rejects null and stores the website string unchanged.
     */
    public final BusinessPartial setWebsite(String website) throws NoSuchFieldException {
        Intrinsics.checkNotNullParameter(website, "website");
        gn0 util = classUtil;
        KCallable property = new MutablePropertyReference1Impl(Business.class, "website", "getWebsite()Ljava/lang/String;", 0) {
            public Object get(Object target) {
                return ((Business) target).getWebsite();
            }

            public void set(Object target, Object value) {
                ((Business) target).setWebsite((String) value);
            }
        };
        String key = property.getName();
        System.out.println(Business.class.toString());
        Field[] fields = Business.class.getDeclaredFields();
        Intrinsics.checkNotNullExpressionValue(fields, "T::class.java.declaredFields");
        Field[] declared = fields;
        int index = 0;

        for(int count = fields.length; index < count; ++index) {
            Field field = declared[index];
            System.out.println(field.getName());
        }

        Field declaredField = Business.class.getDeclaredField(key);
        Intrinsics.checkNotNullExpressionValue(declaredField, "T::class.java.getDeclaredField(property.name)");
        Field propertyField = declaredField;
        String fieldName = util.b(propertyField);
        updates.put(fieldName, website);
        return this;
    }

    /**
     * Returns the id that getUpdatesMap checks. It is never null but may be empty.
     */
    public final String getBusinessId() {
        return businessId;
    }

    /**
     * Accepts an empty id without complaint. Only a null value is rejected here.
     */
    public final void setBusinessId(String businessId) {
        Intrinsics.checkNotNullParameter(businessId, "<set-?>");
        this.businessId = businessId;
    }
}
