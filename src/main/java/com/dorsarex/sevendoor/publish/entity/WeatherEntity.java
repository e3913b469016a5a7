package com.dorsarex.sevendoor.publish.entity;

/**
 * Today's weather of a city: its kind (type) and temperature (wendu), shown on the publish menu.
 */
public class WeatherEntity {
    private String type;
    private String wendu;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWendu() {
        return wendu;
    }

    public void setWendu(String wendu) {
        this.wendu = wendu;
    }
}
