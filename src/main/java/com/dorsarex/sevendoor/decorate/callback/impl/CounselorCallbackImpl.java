/*
 * Implements CounselorCallback with an empty searchSuc, a do-nothing base that a caller can
 * subclass and override.
 */
package com.dorsarex.sevendoor.decorate.callback.impl;

import com.dorsarex.sevendoor.decorate.bean.param.CounselorInfoEntity;
import com.dorsarex.sevendoor.decorate.callback.CounselorCallback;

public class CounselorCallbackImpl implements CounselorCallback {
    @Override
    public void searchSuc(CounselorInfoEntity entity) {

    }
}
