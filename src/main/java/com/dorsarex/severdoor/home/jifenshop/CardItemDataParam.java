/*
 * Holds one integer id as a request parameter, alongside whatever BaseHttpParam carries.
 */
package com.dorsarex.severdoor.home.jifenshop;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class CardItemDataParam extends BaseHttpParam {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
