/*
 * Data holder for the user's chosen channel names, kept in list order, and the id and name of the
 * city they belong to.
 */
package com.dorsarex.sevendoor.messagefriend;

import java.io.Serializable;
import java.util.List;

/**
 * The home channels the user picked, in order, with the city they are for.
 */
public class FlagDoneBean implements Serializable {
    /**
     * Order matters: the list is kept as given, and it is null until set.
     */
    private List<String> index_tag_name;
    private String location_id;
    private String location_name;

    public List<String> getIndex_tag_name() {
        return index_tag_name;
    }

    public void setIndex_tag_name(List<String> index_tag_name) {
        this.index_tag_name = index_tag_name;
    }

    public String getLocation_id() {
        return location_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public String getLocation_name() {
        return location_name;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }
}
