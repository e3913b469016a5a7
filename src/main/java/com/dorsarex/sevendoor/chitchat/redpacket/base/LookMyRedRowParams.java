/*
 * Adds paging and a time filter to BaseHttpParam. The page field is an int that reads 0 if never
 * set, and search_time is a String passed through without any format check.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.base;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class LookMyRedRowParams extends BaseHttpParam {
     private int page;
     private  String  search_time;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getSearch_time() {
        return search_time;
    }

    public void setSearch_time(String search_time) {
        this.search_time = search_time;
    }
}
