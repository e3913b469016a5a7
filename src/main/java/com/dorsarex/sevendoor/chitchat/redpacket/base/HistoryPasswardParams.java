/*
 * Adds one String, old_passwd, to the BaseHttpParam fields; it stays null until the setter is
 * called.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.base;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class HistoryPasswardParams extends BaseHttpParam{
    private String old_passwd;

    public String getOld_passwd() {
        return old_passwd;
    }

    public void setOld_passwd(String old_passwd) {
        this.old_passwd = old_passwd;
    }
}
