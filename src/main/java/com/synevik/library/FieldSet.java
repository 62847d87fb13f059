/*
 * Stores values keyed by field descriptors and checks each value's Java type against the field's
 * declared type before storing it. A repeated field takes a List, which is copied and checked
 * element by element. makeImmutable first calls r() on every nested n9c value and then sets the
 * flag. A shared empty, immutable instance is built in the static initializer. Equality and hash
 * codes come from the backing map alone.
 */
package com.synevik.library;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FieldSet {
    /**
     * This is the backing map: the no-argument constructor sizes it with 16, and the boolean
     * constructor sizes it with 0.
     */
    public final ejc fields;
    /**
     * Once set by makeImmutable, later calls to makeImmutable return at once.
     */
    public boolean isImmutable;
    /**
     * This becomes true when setField stores an ibc value, and clone carries it over.
     */
    public boolean hasLazyField;
    public static final FieldSet emptyInstance;

    private FieldSet() {
        this.fields = new aic(16);
    }

    public static FieldSet newFieldSet() {
        throw new NullPointerException();
    }

    // Checks that the value's Java type matches the type declared by the field.
    public static final void verifyType(x6c field, Object value) {
        // The ordinal of the field's declared type picks the check. For example, ordinal 1 accepts
        // only Long, so passing Integer 5 for that field throws. uac.e runs on the value before
        // the switch.
        emc type = field.zzb();
        uac.e(value);
        boolean valid;
        // Ordinals 0 and 7 both accept Integer, ordinal 6 accepts n3c or byte[], and any ordinal
        // above 8 fails.
        switch (type.b().ordinal()) {
            case 0:
                valid = value instanceof Integer;
                break;
            case 1:
                valid = value instanceof Long;
                break;
            case 2:
                valid = value instanceof Float;
                break;
            case 3:
                valid = value instanceof Double;
                break;
            case 4:
                valid = value instanceof Boolean;
                break;
            case 5:
                valid = value instanceof String;
                break;
            case 6:
                valid = value instanceof n3c || value instanceof byte[];
                break;
            case 7:
                valid = value instanceof Integer;
                break;
            case 8:
                valid = value instanceof ifc || value instanceof ibc;
                break;
            default:
                valid = false;
                break;
        }
        if (!valid) {
            // The message gives the field number, the declared Java type and the value's runtime
            // class.
            throw new IllegalArgumentException(String.format("Wrong object type used with protocol message reflection.\nField number: %d, field java type: %s, value type: %s\n", field.zza(), field.zzb().b(), value.getClass().getName()));
        }
    }

    public final void makeImmutable() {
        if (this.isImmutable) {
            return;
        }
        int i = 0;
        // Every n9c value gets r() before the backing map's a() is called and the flag is set.
        while (i < this.fields.b()) {
            Map.Entry entry = this.fields.h(i);
            if (entry.getValue() instanceof n9c) {
                ((n9c)entry.getValue()).r();
            }
            ++i;
        }
        this.fields.a();
        this.isImmutable = true;
    }

    public final void setField(x6c field, Object value) {
        // For a repeated field (c() true), the list goes into a new ArrayList, so later changes to
        // the caller's list do not reach this set. Every element is checked.
        if (field.c()) {
            if (!(value instanceof List)) {
                throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
            }
            ArrayList<Object> arrayList = new ArrayList<Object>();
            arrayList.addAll((List)value);
            int size = arrayList.size();
            for (int i = 0; i < size; ++i) {
                FieldSet.verifyType(field, arrayList.get(i));
            }
            value = arrayList;
        } else {
            FieldSet.verifyType(field, value);
        }
        // An ibc value sets the lazy flag even for a repeated field.
        if (value instanceof ibc) {
            this.hasLazyField = true;
        }
        this.fields.f(field, value);
    }

    public final Object clone() throws CloneNotSupportedException {
        // The copy is filled through setField, so every value is checked again before it goes into
        // the fresh map.
        FieldSet fieldSet = new FieldSet();
        int i = 0;
        while (i < this.fields.b()) {
            Map.Entry entry = this.fields.h(i);
            fieldSet.setField((x6c) entry.getKey(), entry.getValue());
            ++i;
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) this.fields.c()) {
            fieldSet.setField((x6c) entry.getKey(), entry.getValue());
        }
        fieldSet.hasLazyField = this.hasLazyField;
        return fieldSet;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldSet)) {
            return false;
        }
        FieldSet fieldSet = (FieldSet)other;
        // Only the backing maps are compared; isImmutable and hasLazyField play no part.
        return this.fields.equals(fieldSet.fields);
    }

    public final int hashCode() {
        return this.fields.hashCode();
    }

    /**
     * Whatever the argument, this builds an empty set with a zero-size map and makes it immutable
     * at once.
     */
    public FieldSet(boolean empty) {
        this.fields = new aic(0);
        this.makeImmutable();
    }

    static {
        // The second makeImmutable call returns at once because the constructor already set the
        // flag.
        emptyInstance = new FieldSet(true);
        FieldSet.emptyInstance.makeImmutable();
    }
}
