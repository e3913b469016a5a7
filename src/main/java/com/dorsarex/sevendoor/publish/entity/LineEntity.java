/*
 * Holds one metro line as a text id and a name.
 */
package com.dorsarex.sevendoor.publish.entity;

/**
 * One metro line of a city.
 */
public class LineEntity {
    /**
     * Text rather than an int, so lines are matched by string comparison, not by number.
     */
    private String line_id;
    private String line_name;

    public String getLine_id() {
        return line_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public String getLine_name() {
        return line_name;
    }

    public void setLine_name(String line_name) {
        this.line_name = line_name;
    }
}
