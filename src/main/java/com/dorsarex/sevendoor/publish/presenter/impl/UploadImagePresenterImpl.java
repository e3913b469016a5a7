/*
 * Uploads images through BrokerReqManager and reports the server's image ids to an
 * UploadImageCallback. The list variant skips paths that are already HTTP or HTTPS URLs and
 * uploads only local files. It returns the ids in the order the server lists them, with null lists
 * when nothing local remained. The single-path variant uploads one file and reports the first
 * returned image as a LoadImageBean. The isDialog flag lets a caller that manages its own progress
 * dialog stop this class from showing or dismissing one.
 */
package com.dorsarex.sevendoor.publish.presenter.impl;

import android.content.Context;

import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.callback.UploadImageCallback;
import com.dorsarex.sevendoor.publish.presenter.UploadImagePresenter;
import com.dorsarex.sevendoor.publish.util.BrokerReqManager;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ImageDownloader;
import com.dorsarex.sevendoor.utilpakage.bean.LoadImageBean;
import com.dorsarex.sevendoor.wheadline.bean.SubImages;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class UploadImagePresenterImpl implements UploadImagePresenter {

    private UploadImageCallback callBack;
    private ActivityAssistMethods methods;

    public UploadImagePresenterImpl(ActivityAssistMethods methods, UploadImageCallback callBack) {
        this.callBack = callBack;
        this.methods = methods;
    }

    /**
     * Uploads the local paths in photoUrls and reports their ids through getImageList. If no path
     * is local, it reports at once, without any request.
     */
    @Override
    public void uploadImage(Context context, List<String> photoUrls, final boolean isDialog) {
        if(isDialog)methods.showProgressDialog();

        // Only paths whose scheme is neither HTTP nor HTTPS are uploaded, so images already on the
        // server are not sent again.
        List<String> list = new ArrayList<>();
        for (String path : photoUrls) {
            if (ImageDownloader.Scheme.ofUri(path) != ImageDownloader.Scheme.HTTP && ImageDownloader.Scheme.ofUri(path) != ImageDownloader.Scheme.HTTPS) {
                // 本地图片
                list.add(path);
            }
        }

        // With nothing to upload, getImageList(null, null) is called on the same call stack, so
        // callers must accept null lists.
        if (CommonUtil.isEmpty(list)) {
            if(isDialog)methods.dismissProgressDialog();
            callBack.getImageList(null, null);
            return;
        }

        new BrokerReqManager().uploadImage(context, list, new Observer<String>() {
            @Override
            public void onCompleted() {
                if(isDialog)methods.dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                if(isDialog)methods.dismissProgressDialog();
                callBack.onError();
                ToastMessage.showToast("上传失败，请稍后重试");
            }

            // The response is a JSON array of SubImages. Ids are copied in array order, which
            // callers such as modifySeeCustomer rely on to match them to their local paths.
            @Override
            public void onNext(String string) {
                if(isDialog)methods.dismissProgressDialog();
                List<Integer> list = new ArrayList<>();
                Type type = new TypeToken<List<SubImages>>() {
                }.getType();
                List<SubImages> subImageses = new Gson().fromJson(string, type);
                for (int i = 0; i < subImageses.size(); i++) {
                    list.add(subImageses.get(i).getId());
                }
                callBack.getImageList(list,subImageses);
            }
        });
    }

    @Override
    public void uploadImage(final String photoUrl) {
        uploadImage(photoUrl, true);
    }

    /**
     * Uploads a single path, with no scheme check, and reports only the first image in the
     * response through getImage.
     */
    @Override
    public void uploadImage(final String photoUrl, final boolean isDialog) {
        if(isDialog)methods.showProgressDialog();

        List<String> list = new ArrayList<>();
        list.add(photoUrl);
        new BrokerReqManager().uploadImage(methods.getContext(), list, new Observer<String>() {
            @Override
            public void onCompleted() {
                if(isDialog)methods.dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                if(isDialog)methods.dismissProgressDialog();
                callBack.onError();
                ToastMessage.showToast("上传失败，请稍后重试");
            }

            @Override
            public void onNext(String string) {
                Type type = new TypeToken<List<SubImages>>() {
                }.getType();
                List<SubImages> subImageses = new Gson().fromJson(string, type);
                LoadImageBean imageBean = new LoadImageBean();
                // Only element 0 of the parsed list is used, because exactly one path was sent.
                imageBean.setId(subImageses.get(0).getId());
                imageBean.setUrl(subImageses.get(0).getUrl());
                callBack.getImage(imageBean);
                // Here the dialog is dismissed after getImage returns, unlike the list variant,
                // which dismisses it before calling back.
                if(isDialog)methods.dismissProgressDialog();
            }
        });

    }
}
