/*
 * Request parameters extending BaseHttpParam with one extra field, decoration_id, which reads 0
 * until set.
 */
package com.dorsarex.sevendoor.home.tuijian.bean;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class DecorateBrokerListParams extends BaseHttpParam {

    private int decoration_id;

    public int getDecoration_id() {
        return decoration_id;
    }

    public void setDecoration_id(int decoration_id) {
        this.decoration_id = decoration_id;
    }
}
