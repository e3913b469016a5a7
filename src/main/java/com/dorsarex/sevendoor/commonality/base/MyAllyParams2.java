package com.dorsarex.sevendoor.commonality.base;

/**
 * Page of the allies summary.
 */
public class MyAllyParams2 extends BaseHttpParam {
    private int page;

    public void setPage(int page) {
        this.page = page;
    }
}
