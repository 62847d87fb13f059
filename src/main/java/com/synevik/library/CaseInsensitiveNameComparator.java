/*
 * Orders Document objects by name, ignoring case, and places null names before any non-null name.
 * Both arguments are checked for null before use.
 */
package com.synevik.library;

import java.util.Comparator;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class CaseInsensitiveNameComparator implements Comparator<Document> {
    @Override
    public int compare(Document o1, Document o2) {
        Intrinsics.checkNotNullParameter(o1, "");
        Intrinsics.checkNotNullParameter(o2, "");
        String s1 = o1.getName();
        String s2 = o2.getName();
        if (s1 == null || s2 == null) {
            // If both names are null the result is 0. If only the first is null the result is -1,
            // so a null name sorts before "a".
            return s1 == s2 ? 0 : s1 == null ? -1 : 1;
        } else {
            // Locale.ROOT makes the lowercasing independent of the device language, so the order
            // is the same on every locale.
            String lowerCase = s1.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            String lowerCase2 = s2.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            return lowerCase.compareTo(lowerCase2);
        }
    }
}
