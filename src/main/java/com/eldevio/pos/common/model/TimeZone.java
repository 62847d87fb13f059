package com.eldevio.pos.common.model;

/**
 * One entry of the time zone picker: the zone id (e.g. "Asia/Singapore"), the name of its country
 * and that country's abbreviation.
 */
public class TimeZone {

    public String zone, name, abbr;

    public TimeZone() {
    }

    public TimeZone(String zone, String name, String abbr) {
        this.zone = zone;
        this.name = name;
        this.abbr = abbr;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }
}
