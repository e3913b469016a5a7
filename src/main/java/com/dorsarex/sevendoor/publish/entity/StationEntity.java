/*
 * Pairs a station's id with its display name as two strings with plain getters and setters; both
 * stay null until set, and nothing checks their content.
 */
package com.dorsarex.sevendoor.publish.entity;

/**
 * One metro station of a line.
 */
public class StationEntity {
    private String station_id;
    private String station_name;

    public String getStation_id() {
        return station_id;
    }

    public void setStation_id(String station_id) {
        this.station_id = station_id;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }
}
