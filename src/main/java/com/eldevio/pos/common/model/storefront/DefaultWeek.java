/*
 * Models a weekly schedule as seven day objects, each with a disabled flag and start and end
 * strings, mapped by Gson under the keys sun through sat and also by Firestore. Per-day text
 * helpers turn each day into either "Holiday" or "start to end", and getStringTiming joins all
 * seven into one line per day, from Sunday to Saturday. Every day field must be non-null before
 * getStringTiming runs. The no-arg constructor does not ensure this; set() and the boolean
 * constructor both fill all seven days.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.gson.annotations.SerializedName;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.Expose;

@IgnoreExtraProperties
public class DefaultWeek {

    @SerializedName("sun")
    @Expose
    private Sun sun;
    @SerializedName("mon")
    @Expose
    private Mon mon;
    @SerializedName("tue")
    @Expose
    private Tue tue;
    @SerializedName("wed")
    @Expose
    private Wed wed;
    @SerializedName("thu")
    @Expose
    private Thu thu;
    @SerializedName("fri")
    @Expose
    private Fri fri;
    @SerializedName("sat")
    @Expose
    private Sat sat;

    /**
     * Leaves all seven days null so that Firestore or Gson can populate them afterwards.
     */
    public DefaultWeek() {
    }

    /**
     * Builds a default week: Sunday is marked disabled but keeps 09:00 and 20:00, and Monday
     * through Saturday run from 09:00 to 20:00 with disabled left false.
     */
    public DefaultWeek(boolean default_time) {
        sun = new Sun();
        sun.setDisabled(true);
        sun.setStart("09:00");
        sun.setEnd("20:00");

        mon = new Mon();
        mon.setStart("09:00");
        mon.setEnd("20:00");

        tue = new Tue();
        tue.setStart("09:00");
        tue.setEnd("20:00");

        wed = new Wed();
        wed.setStart("09:00");
        wed.setEnd("20:00");

        thu = new Thu();
        thu.setStart("09:00");
        thu.setEnd("20:00");

        fri = new Fri();
        fri.setStart("09:00");
        fri.setEnd("20:00");

        sat = new Sat();
        sat.setStart("09:00");
        sat.setEnd("20:00");
    }

    /**
     * A disabled day reads "Holiday" whatever its times are; otherwise the times are joined as
     * they are, so a day cleared to empty strings gives " to ".
     */
    private String getFriText() {
        if (this.fri.getDisabled()) {
            return "Holiday";
        }
        return this.fri.getStart() + " to " + this.fri.getEnd();
    }

    private String getMonText() {
        if (this.mon.getDisabled()) {
            return "Holiday";
        }
        return this.mon.getStart() + " to " + this.mon.getEnd();
    }

    private String getSatText() {
        if (this.sat.getDisabled()) {
            return "Holiday";
        }
        return this.sat.getStart() + " to " + this.sat.getEnd();
    }

    private String getSunText() {
        if (this.sun.getDisabled()) {
            return "Holiday";
        }
        return this.sun.getStart() + " to " + this.sun.getEnd();
    }

    private String getThuText() {
        if (this.thu.getDisabled()) {
        return "Holiday";
        }
        return this.thu.getStart() + " to " + this.thu.getEnd();
    }

    private String getTueText() {
        if (this.tue.getDisabled()) {
            return "Holiday";
        }
        return this.tue.getStart() + " to " + this.tue.getEnd();
    }

    private String getWedText() {
        if (this.wed.getDisabled()) {
            return "Holiday";
        }
        return this.wed.getStart() + " to " + this.wed.getEnd();
    }

    /**
     * Example: for the default week built by the boolean constructor, this returns "Sun -
     * Holiday\n", then "Mon - 09:00 to 20:00\n", and so on through Sat, with a newline after every
     * line, including the last.
     */
    public String getStringTiming() {
        return new StringBuffer()
                .append("Sun - " + this.getSunText() + "\n")
                .append("Mon - " + this.getMonText() + "\n")
                .append("Tue - " + this.getTueText() + "\n")
                .append("Wed - " + this.getWedText() + "\n")
                .append("Thu - " + this.getThuText() + "\n")
                .append("Fri - " + this.getFriText() + "\n")
                .append("Sat - " + this.getSatText() + "\n")
                .toString();
    }

    /**
     * Replaces every day with a fresh object, discarding any earlier times and disabled flags; Fri
     * and Mon start over with null times and disabled false.
     */
    public void set() {
        this.sun = new Sun();
        this.mon = new Mon();
        this.tue = new Tue();
        this.wed = new Wed();
        this.thu = new Thu();
        this.fri = new Fri();
        this.sat = new Sat();
    }

    public Fri getFri() {
        return this.fri;
    }

    public Mon getMon() {
        return this.mon;
    }

    public Sat getSat() {
        return this.sat;
    }

    public Sun getSun() {
        return this.sun;
    }

    public Thu getThu() {
        return this.thu;
    }

    public Tue getTue() {
        return this.tue;
    }

    public Wed getWed() {
        return this.wed;
    }

    public void setFri(Fri fri) {
        this.fri = fri;
    }

    public void setMon(Mon mon) {
        this.mon = mon;
    }

    public void setSat(Sat sat) {
        this.sat = sat;
    }

    public void setSun(Sun sun) {
        this.sun = sun;
    }

    public void setThu(Thu thu) {
        this.thu = thu;
    }

    public void setTue(Tue tue) {
        this.tue = tue;
    }

    public void setWed(Wed wed) {
        this.wed = wed;
    }
}
