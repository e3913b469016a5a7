package com.dorsarex.sevendoor.commonality.base;

/**
 * One exchange of points for a product.
 */
public class DuiHuanHistoryEntity {
    private int id;

    public int getId() {
        return id;
    }
}
