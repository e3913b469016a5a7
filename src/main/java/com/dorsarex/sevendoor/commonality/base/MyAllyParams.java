package com.dorsarex.sevendoor.commonality.base;

/**
 * Page of allies at a level.
 */
public class MyAllyParams extends BaseHttpParam {
    private int level;
    private int page;

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
