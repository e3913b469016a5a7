/*
 * Province, city and district ids as strings; the payload of BusCircleChoose.OnSureClickListener.
 */
package com.dorsarex.sevendoor.onedoor.entity;

public class SaveAreaIdEntity {
    public String proId;
    public String cityId;
    public String disId;
}
