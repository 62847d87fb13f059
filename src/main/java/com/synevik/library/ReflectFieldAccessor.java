package com.synevik.library;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The list field access of full (non-lite) messages (protobuf's ListFieldSchemaFull): the field holds
 * a plain java.util.List, made when first asked for, made unmodifiable when the message is built,
 * and merged by copying into a modifiable list.
 */
public final class ReflectFieldAccessor extends FieldAccessor {
    @SuppressWarnings("rawtypes")
    private static final Class UNMODIFIABLE_LIST = Collections.unmodifiableList(Collections.emptyList()).getClass();

    public ReflectFieldAccessor(AccessorTag tag) {
        super(tag);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List getList(Object object, long offset) {
        List list = (List) FieldMemory.getObject(object, offset);
        if (list == null || UNMODIFIABLE_LIST.isInstance(list)) {
            list = list == null ? new ArrayList() : new ArrayList(list);
            FieldMemory.putObject(object, offset, list);
        }
        return list;
    }

    @Override
    public void clear(Object object, long offset) {
        List list = (List) FieldMemory.getObject(object, offset);
        if (list != null && !UNMODIFIABLE_LIST.isInstance(list)) {
            FieldMemory.putObject(object, offset, Collections.unmodifiableList(list));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void putList(Object first, Object second, long offset) {
        List other = (List) FieldMemory.getObject(second, offset);
        if (other == null || other.isEmpty()) {
            return;
        }
        List mine = getList(first, offset);
        mine.addAll(other);
    }
}
