/*
 * Request parameters for the base rate lookup; as a BaseHttpParam it also carries whatever fields
 * that base class has.
 */
package com.dorsarex.sevendoor.home.bean;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

/**
 * 查询基准利率的参数: 贷款期限 (月).
 */
public class Ratebean extends BaseHttpParam {
    /**
     * 0 when unset, so a request built without setMonth asks for a zero term.
     */
    private int month;

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
