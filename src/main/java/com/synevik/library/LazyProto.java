/*
 * Holds a value in two volatile forms, lazyFirst and lazySecond. getValue fills lazySecond on
 * first use under double-checked locking, taking lazyFirst.a(), or n3c.b when lazyFirst is unset.
 * setValue stores lazyFirst once, ignores later calls and sets lazySecond to n3c.b. equals
 * compares the lazyFirst forms when either side has one and otherwise compares getValue results,
 * and hashCode is constant so it agrees with equals whichever form is set.
 */
package com.synevik.library;

import com.google.android.gms.internal.measurement.zzll;

public class LazyProto {
    public static final d6c EMPTY_DEFAULT = d6c.c;


    public volatile n3c lazySecond;
    public volatile ifc lazyFirst;

    public final n3c getValue() {
        // This is the unlocked fast path; the second check inside the lock stops two threads from
        // both computing the value.
        if (lazySecond != null) {
            return lazySecond;
        }
        synchronized (this) {
            if (lazySecond != null) {
                return lazySecond;
            }
            if (lazyFirst == null) {
                lazySecond = n3c.b;
            } else {
                lazySecond = lazyFirst.a();
            }
            return lazySecond;
        }
    }

    public final void setValue(ifc value) {
        // The first value wins: setValue(x) followed by setValue(y) keeps x.
        if (lazyFirst != null) {
            return;
        }
        synchronized (this) {
            if (lazyFirst != null) {
                return;
            }
            try {
                // Never taken; keeps the catch clause valid for the compiler
                if (false) {
                    throw (zzll) null;
                }
                lazyFirst = value;
                lazySecond = n3c.b;
            } catch (zzll invalidProtocolBufferException) {
                lazyFirst = value;
                lazySecond = n3c.b;
            }

        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LazyProto)) {
            return false;
        }

        LazyProto o = (LazyProto) other;
        lfc otherField = o.lazyFirst;
        lfc field = this.lazyFirst;

        if (field == null && otherField == null) {
            // neither value initialized
            return getValue().equals(o.getValue());
        }

        if (field != null && otherField != null) {
            return field.equals(otherField);
        }

        // When only one side has lazyFirst, its f() result is given to the other object through
        // setValue, which changes that object, before the comparison.
        if (field != null) {
            o.setValue(field.f());
            return field.equals(o.lazyFirst);
        } else {
            setValue(otherField.f());
            return lazyFirst.equals(otherField);
        }
    }

    public final int getSize() {
        if (lazySecond != null) {
            // Size comes from lazySecond when it is set, read as the length of v2c's e array, and
            // otherwise from lazyFirst.d(); it is 0 when neither is set.
            return ((v2c) lazySecond).e.length;
        }
        if (lazyFirst != null) {
            return lazyFirst.d();
        }
        return 0;
    }


    @Override
    public int hashCode() {
        return 1;
    }


}
