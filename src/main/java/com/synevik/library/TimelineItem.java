/*
 * Plain record of a timeline entry (category, date, several texts and a rating) with getters and
 * setters, ordered by its date.
 */
package com.synevik.library;

import com.google.firebase.Timestamp;

public class TimelineItem implements Comparable<TimelineItem> {
    public String category;
    public Timestamp date;
    public String description;
    public String footer;
    public String label;
    public String note;
    public double rating;
    public String summary;

    public String getNote() {
        return this.note;
    }

    public String getFooter() {
        return this.footer;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getCategory() {
        return this.category;
    }

    public Timestamp getDate() {
        return this.date;
    }

    public double getRating() {
        return this.rating;
    }

    public String getDescription() {
        return this.description;
    }

    public void setNote(String note2) {
        note = note2;
    }

    public void setFooter(String footer2) {
        footer = footer2;
    }

    public void setDate(Timestamp date2) {
        date = date2;
    }

    public void setRating(double rating2) {
        rating = rating2;
    }

    public void setLabel(String label2) {
        label = label2;
    }

    public void setDescription(String description2) {
        description = description2;
    }

    public void setSummary(String summary2) {
        summary = summary2;
    }

    public void setCategory(String category2) {
        category = category2;
    }

    /**
     * Orders oldest first by comparing the epoch milliseconds of the two Timestamps, so an item
     * dated one minute before another compares as negative. A null date on either item throws a
     * NullPointerException.
     */
    @Override
    public int compareTo(TimelineItem time2) {
        return Long.compare(date.toDate().getTime(), time2.getDate().toDate().getTime());
    }
}
