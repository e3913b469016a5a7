/*
 * Carries a company name and a company id as a pair of strings, set together by the only
 * constructor.
 */
package com.dorsarex.sevendoor.decorate.bean;

public class EventBusBean {
    private String ComPany_name;
    private String ComPany_id;

    /**
     * The name comes first and the id second; swapping the arguments stores each value in the
     * other field.
     */
    public EventBusBean(String com, String id) {
        this.ComPany_name = com;
        this.ComPany_id = id;
    }

    public String getComPany_name() {
        return ComPany_name;
    }

    public void setComPany_name(String comPany_name) {
        ComPany_name = comPany_name;
    }

    public String getComPany_id() {
        return ComPany_id;
    }

    public void setComPany_id(String comPany_id) {
        ComPany_id = comPany_id;
    }
}
