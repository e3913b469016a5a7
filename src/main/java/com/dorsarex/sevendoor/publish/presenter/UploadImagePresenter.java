/*
 * Declares image uploads for a list with a Context, or for a single path, each optionally with a
 * show flag.
 */
package com.dorsarex.sevendoor.publish.presenter;

import android.content.Context;

import java.util.List;

public interface UploadImagePresenter {

    void uploadImage(Context context, List<String> imgUrls,boolean show);

    void uploadImage(String imgUrl);

    void uploadImage(String imgUrl,boolean show);


}
