/*
 * Request parameters that add a detail string and an int card to BaseHttpParam; card is 0 and
 * detail null until set.
 */
package com.dorsarex.sevendoor.myself.bean;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class CertifiVipParams extends BaseHttpParam {

    private String detail;
    private int card;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getCard() {
        return card;
    }

    public void setCard(int card) {
        this.card = card;
    }

}
