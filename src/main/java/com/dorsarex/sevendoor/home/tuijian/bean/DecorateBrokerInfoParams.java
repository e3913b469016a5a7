/*
 * Request parameters extending BaseHttpParam with one extra field, counselor_id, which is 0 until
 * set.
 */
package com.dorsarex.sevendoor.home.tuijian.bean;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class DecorateBrokerInfoParams extends BaseHttpParam {

    private int counselor_id;

    public int getCounselor_id() {
        return counselor_id;
    }

    public void setCounselor_id(int counselor_id) {
        this.counselor_id = counselor_id;
    }
}
