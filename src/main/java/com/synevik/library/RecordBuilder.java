/*
 * Builder that appends built entry messages to a record message; it starts from the record's
 * default instance.
 */
package com.synevik.library;

public final class RecordBuilder extends AbstractMessageBuilder implements MessageOrBuilder {
    public final RecordBuilder addEntry(EntryBuilder proto) {
        // When the built flag is set, copyOnWrite runs before the append and the flag is cleared,
        // so later additions skip this step.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        RecordMessage.appendEntry((RecordMessage) instance, (EntryMessage) proto.build());
        return this;
    }

    private RecordBuilder() {
        super(RecordMessage.getDefaultInstance());
    }

    public RecordBuilder(SyntheticAccess access) {
        super(RecordMessage.getDefaultInstance());
    }
}
