/*
 * Holds one int, houses_id; being primitive, toString gives {"houses_id":0} until it is set.
 */
package com.dorsarex.sevendoor.commonality.base;

public class FloorIsShowParams extends BaseHttpParam {
    public int getHouses_id() {
        return houses_id;
    }

    public void setHouses_id(int houses_id) {
        this.houses_id = houses_id;
    }

    private int houses_id;
}
