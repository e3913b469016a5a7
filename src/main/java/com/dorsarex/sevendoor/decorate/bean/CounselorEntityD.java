/*
 * Wraps one CounselorInfoEntity in the field info, and getInfo returns null until setInfo is
 * called.
 */
package com.dorsarex.sevendoor.decorate.bean;

import com.dorsarex.sevendoor.decorate.bean.param.CounselorInfoEntity;

public class CounselorEntityD {
    private CounselorInfoEntity info;
    public CounselorInfoEntity getInfo() {
        return info;
    }
    public void setInfo(CounselorInfoEntity info) {
        this.info = info;
    }
}
