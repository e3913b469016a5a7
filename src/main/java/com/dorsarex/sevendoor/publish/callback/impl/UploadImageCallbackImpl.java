/*
 * Implements UploadImageCallback with empty bodies for its error, single-image and image-list
 * methods, so upload results reported here are ignored.
 */
package com.dorsarex.sevendoor.publish.callback.impl;

import com.dorsarex.sevendoor.publish.callback.UploadImageCallback;
import com.dorsarex.sevendoor.utilpakage.bean.LoadImageBean;
import com.dorsarex.sevendoor.wheadline.bean.SubImages;

import java.util.List;

public class UploadImageCallbackImpl implements UploadImageCallback {
    @Override
    public void onError() {

    }

    @Override
    public void getImage(LoadImageBean loadImageBean) {

    }

    /**
     * idList and imageLists arrive as two separate lists, and nothing here pairs them.
     */
    @Override
    public void getImageList(List<Integer> idList, List<SubImages> imageLists) {

    }
}
