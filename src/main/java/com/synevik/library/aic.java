package com.synevik.library;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The field map of a FieldSet (protobuf's SmallSortedMap.newFieldMap) under its obfuscated name:
 * making it immutable also makes the lists of repeated fields unmodifiable.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class aic extends ejc {
    public aic(int capacity) {
        super(capacity);
    }

    @Override
    public void a() {
        if (!isImmutable()) {
            for (int i = 0; i < b(); i++) {
                Map.Entry entry = h(i);
                if (((x6c) entry.getKey()).c()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
            for (Object item : c()) {
                Map.Entry entry = (Map.Entry) item;
                if (((x6c) entry.getKey()).c()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
        }
        super.a();
    }
}
