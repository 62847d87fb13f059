package com.synevik.library;

import kotlin.jvm.functions.Function3;

/**
 * kotlin.jvm.functions.Function3 under its obfuscated name: d(a, b, c) = invoke. (It extends the raw
 * Function3 so that function references, whose base is the raw kotlin Function, can implement it.)
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public interface on2<P1, P2, P3, R> extends Function3 {

    R d(P1 p1, P2 p2, P3 p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return d((P1) p1, (P2) p2, (P3) p3);
    }
}
