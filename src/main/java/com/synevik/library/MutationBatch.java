/*
 * Holds the mutations written locally in one batch, together with its id, its local write time and
 * base mutations that are applied ahead of them. The batch replays its mutations onto documents to
 * build overlays, and on acknowledgement applies server results to a document by pairing each
 * result with the mutation at the same index. Equality and hashing cover the id, the write time
 * and both lists.
 */
package com.synevik.library;

import com.google.firebase.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MutationBatch {
    public final int batchId;
    public final Timestamp localWriteTime;
    public final List<Mutation> baseMutations;
    public final List<Mutation> mutations;

    public MutationBatch(int batchId, Timestamp localWriteTime, List<Mutation> baseMutations, List<Mutation> mutations) {
        // A batch needs at least one mutation; the base list may be empty.
        Assert.check(!mutations.isEmpty(), "Cannot create an empty mutation batch", new Object[0]);
        this.batchId = batchId;
        this.localWriteTime = localWriteTime;
        this.baseMutations = baseMutations;
        this.mutations = mutations;
    }

    /**
     * Base mutations run first, then the batch's own, each only when its key equals the
     * document's. The mask returned by each call feeds the next, so the result reflects every
     * matching mutation in order.
     */
    public FieldMask applyMutations(MutableDocument document, FieldMask mask) {
        for (int i = 0; i < this.baseMutations.size(); i++) {
            Mutation mutation = this.baseMutations.get(i);
            if (mutation.getKey().equals(document.getKey())) {
                mask = mutation.applyLocal(document, mask, this.localWriteTime);
            }
        }
        for (int i = 0; i < this.mutations.size(); i++) {
            Mutation mutation = this.mutations.get(i);
            if (mutation.getKey().equals(document.getKey())) {
                mask = mutation.applyLocal(document, mask, this.localWriteTime);
            }
        }
        return mask;
    }

    public void acknowledge(MutableDocument document, MutationBatchResult batchResult) {
        int size = this.mutations.size();
        List<MutationResult> results = batchResult.getResults();
        int resultCount = results.size();
        int i = 0;
        // Results are matched to mutations by position, so both lists must be the same length.
        // Mutations for other documents still take up their result slot.
        Assert.check(resultCount == size, "Mismatch between mutations length (%d) and results length (%d)", size, results.size());
        while (i < size) {
            Mutation mutation = this.mutations.get(i);
            if (mutation.getKey().equals(document.getKey())) {
                mutation.applyResult(document, results.get(i));
            }
            i++;
        }
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || MutationBatch.class != obj.getClass()) {
                return false;
            }
            MutationBatch mutationBatch = (MutationBatch) obj;
            if (this.batchId != mutationBatch.batchId || !this.localWriteTime.equals(mutationBatch.localWriteTime) || !this.baseMutations.equals(mutationBatch.baseMutations) || !this.mutations.equals(mutationBatch.mutations)) {
                return false;
            }
        }
        return true;
    }

    public int getBatchId() {
        return this.batchId;
    }

    public int hashCode() {
        return (((((this.batchId * 31) + this.localWriteTime.hashCode()) * 31) + this.baseMutations.hashCode()) * 31) + this.mutations.hashCode();
    }

    public Set<DocumentKey> getKeys() {
        // Built from the main mutations only, so a key that appears only in base mutations is not
        // returned.
        HashSet hashSet = new HashSet();
        for (Mutation mutation : this.mutations) {
            hashSet.add(mutation.getKey());
        }
        return hashSet;
    }

    public String toString() {
        return "MutationBatch(batchId=" + this.batchId + ", localWriteTime=" + this.localWriteTime + ", baseMutations=" + this.baseMutations + ", mutations=" + this.mutations + ')';
    }

    public List<Mutation> getBaseMutations() {
        return this.baseMutations;
    }

    public Timestamp getLocalWriteTime() {
        return this.localWriteTime;
    }

    /**
     * Every key from getKeys must have an entry in result, and that entry's document is changed in
     * place. Keys also present in the given set get an overlay built with a null mask instead of
     * the accumulated one. A null overlay is left out of the returned map, and a document that is
     * not valid afterwards has its version set to Version.NONE.
     */
    public Map<DocumentKey, Mutation> applyToDocuments(Map<DocumentKey, DocumentOverlay> result, Set<DocumentKey> keys) {
        HashMap hashMap = new HashMap();
        for (DocumentKey key : getKeys()) {
            MutableDocument document = (MutableDocument) result.get(key).getDocument();
            FieldMask applyMutations = applyMutations(document, result.get(key).getMask());
            if (keys.contains(key)) {
                applyMutations = null;
            }
            Mutation mutation = Mutation.createOverlay(document, applyMutations);
            if (mutation != null) {
                hashMap.put(key, mutation);
            }
            if (!document.isValid()) {
                document.setVersion(Version.NONE);
            }
        }
        return hashMap;
    }

    public List<Mutation> getMutations() {
        return this.mutations;
    }
}
