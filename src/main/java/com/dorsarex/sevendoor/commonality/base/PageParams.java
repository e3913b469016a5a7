/*
 * Parameter holder adding a broker_uid string and an int page to BaseHttpParam. Until set, page
 * reads 0 and broker_uid reads null.
 */
package com.dorsarex.sevendoor.commonality.base;

public class PageParams  extends BaseHttpParam{

    private String broker_uid;
    private int page;

    public String getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(String broker_uid) {
        this.broker_uid = broker_uid;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
