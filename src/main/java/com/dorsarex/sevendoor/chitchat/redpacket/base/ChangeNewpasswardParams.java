/*
 * Adds one String, new_passwd, to the fields inherited from BaseHttpParam; it stays null until its
 * setter is called.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.base;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class ChangeNewpasswardParams  extends BaseHttpParam{
 private String new_passwd;

    public String getNew_passwd() {
        return new_passwd;
    }

    public void setNew_passwd(String new_passwd) {
        this.new_passwd = new_passwd;
    }
}
