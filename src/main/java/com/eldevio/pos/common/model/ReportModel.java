/*
 * Pairs an int index with a Firestore Timestamp and makes the pairs sortable by time, oldest
 * first.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.Timestamp;

public class ReportModel implements Comparable<ReportModel> {
    public int index;
    public Timestamp timestamp;

    public ReportModel(int index, Timestamp timestamp) {
        this.index = index;
        this.timestamp = timestamp;
    }

    @Override
    public int compareTo(ReportModel reportModel) {
        // Compares epoch milliseconds from toDate(), so timestamps that differ by less than one
        // millisecond compare equal, and a null timestamp on either side throws.
        return Long.compare(this.timestamp.toDate().getTime(),
                reportModel.getTimestamp().toDate().getTime());
    }

    public int getIndex() {
        return index;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }
}
