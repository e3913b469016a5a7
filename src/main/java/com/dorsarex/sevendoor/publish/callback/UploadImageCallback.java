/*
 * Receives upload results: a list of integers paired with a list of SubImages, a single
 * LoadImageBean, or an error signal that takes no arguments.
 */
package com.dorsarex.sevendoor.publish.callback;

import com.dorsarex.sevendoor.utilpakage.bean.LoadImageBean;
import com.dorsarex.sevendoor.wheadline.bean.SubImages;

import java.util.List;

public interface UploadImageCallback {

    void getImageList(List<Integer> result,List<SubImages> subImgs);

    void getImage(LoadImageBean result);

    void onError();
}
