/*
 * Request parameter object that carries a house id and a counselor user id, both fixed when it is
 * constructed.
 */
package com.dorsarex.sevendoor.houses.activity;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class GetZygwParams extends BaseHttpParam {
    private int house_id;
    private int counselor_uid;

    public GetZygwParams(int house_id, int counselor_uid) {
        this.house_id = house_id;
        this.counselor_uid = counselor_uid;
    }
}
