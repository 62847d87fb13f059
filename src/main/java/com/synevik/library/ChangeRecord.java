/*
 * Immutable pair of an ADDED or REMOVED marker and the sn1 entity it applies to. Two records are
 * equal only when both the type and the entity are equal.
 */
package com.synevik.library;

public class ChangeRecord {

    public final sn1 entity;
    public final ChangeType type;

    public ChangeRecord(ChangeType type, sn1 entity) {
        this.type = type;
        this.entity = entity;
    }

    public enum ChangeType {
        ADDED, REMOVED
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ChangeRecord) {
            ChangeRecord other = (ChangeRecord)o;
            return this.type.equals(other.getType()) && this.entity.equals(other.getEntity());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Seeds the hash with 67, then folds in type and entity with the multiplier 31, using the
        // same two fields that equals compares.
        int result = 67;
        result = 31 * result + this.type.hashCode();
        return 31 * result + this.entity.hashCode();
    }

    public sn1 getEntity() {
        return entity;
    }

    public ChangeRecord.ChangeType getType() {
        return type;
    }

}
