/*
 * Request fields for the red packet year list, carried in a BaseHttpParam; the setters store
 * values unchecked, so an unset type stays 0, which is neither sent (1) nor received (2).
 */
package com.dorsarex.sevendoor.chitchat.redpacket.base;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;
import java.io.Serializable;

/**
 * Request for the years that have red packets: type 1 = sent, 2 = received.
 */
public class ChooseYearsParams extends BaseHttpParam {
    private int type;
    private int page;
    private String search_time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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
