package com.dorsarex.sevendoor.decorate.bean;

import java.io.Serializable;

/**
 * A tab of the customer dashboard: its type id and its title.
 */
public class TitleBean implements Serializable {

    private int id;
    private String titlename;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitlename() {
        return titlename;
    }

    public void setTitlename(String titlename) {
        this.titlename = titlename;
    }

}
