/*
 * Filter built with the ARRAY_CONTAINS operator; a document matches only when its value for the
 * filter's field passes both u78 checks against the stored operand.
 */
package com.synevik.library;

public class ArrayContainsFilter extends r52 {

    @Override
    public boolean matches(kn1 doc) {
        j78 fieldValue = doc.g(this.g());
        // The && short-circuits, so u78.p and the h0 call run only when u78.t accepts the field
        // value.
        return u78.t(fieldValue) && u78.p(fieldValue.h0(), this.i());
    }

    public ArrayContainsFilter(y52 field, j78 arraySource) {
        super(field, r52.b.ARRAY_CONTAINS, arraySource);
    }
}
