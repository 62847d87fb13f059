package com.eldevio.pos.common.model;

import com.synevik.library.ot7;

public class ReportModel implements Comparable<ReportModel> {
    public int index;
    public ot7 timestamp;

    public ReportModel(int index, ot7 timestamp) {
        this.index = index;
        this.timestamp = timestamp;
    }

    /**
     * Orders by each timestamp's millisecond value. Long.compare avoids the overflow a subtraction
     * cast to int could give. index is ignored, and a null timestamp throws.
     */
    @Override
    public int compareTo(ReportModel reportModel) {
        return Long.compare(this.timestamp.o().getTime(),
                reportModel.getTimestamp().o().getTime());
    }

    public int getIndex() {
        return index;
    }

    public ot7 getTimestamp() {
        return timestamp;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTimestamp(ot7 timestamp) {
        this.timestamp = timestamp;
    }
}
