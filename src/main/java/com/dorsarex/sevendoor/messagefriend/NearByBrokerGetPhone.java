package com.dorsarex.sevendoor.messagefriend;

import java.io.Serializable;

/**
 * The phone number handed out for a paid call to a broker.
 */
public class NearByBrokerGetPhone implements Serializable {
    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
