/*
 * Publishes or edits a company and lists the companies the user has published. Publishing is a
 * chain of callbacks: certificate images are uploaded first, then the logo if one is given, and
 * only then is the CompanyParam sent by performPublishCompany. A single progress dialog opens at
 * the start and closes on either upload error or when the publish request returns. When param has
 * an id (editing), certificate entries that are already http or https URLs keep their existing ids
 * from param's certificates, and local paths take the newly uploaded ids.
 */
package com.dorsarex.sevendoor.decorate.presenter.impl;

import android.text.TextUtils;

import com.dorsarex.sevendoor.decorate.bean.CertificateEntity;
import com.dorsarex.sevendoor.decorate.bean.param.CompanyParam;
import com.dorsarex.sevendoor.decorate.callback.PublishCallbackD;
import com.dorsarex.sevendoor.decorate.presenter.PublishPresenterD;
import com.dorsarex.sevendoor.decorate.util.DecorateReqManager;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateEntity;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.callback.impl.UploadImageCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.PageEntity;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.presenter.UploadImagePresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.UploadImagePresenterImpl;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ImageDownloader;
import com.dorsarex.sevendoor.publish.util.JudgeStatusObserver;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.wheadline.bean.SubImages;

import java.util.ArrayList;
import java.util.List;

public class PublishPresenterDImpl implements PublishPresenterD {

    private ActivityAssistMethods methods;
    private PublishCallbackD callbackD;
    private DecorateReqManager manager;

    public PublishPresenterDImpl(ActivityAssistMethods methods, PublishCallbackD callbackD) {
        this.methods = methods;
        this.callbackD = callbackD;
        manager = new DecorateReqManager();
    }

    @Override
    public void publishCompany(final CompanyParam param, final List<String> certificate, final String izi_logo) {
        methods.showProgressDialog();
        // The first upload covers the certificate list; everything after it runs inside this
        // callback.
        UploadImagePresenter presenter = new UploadImagePresenterImpl(methods, new UploadImageCallbackImpl() {
            @Override
            public void getImageList(List<Integer> finalList, List<SubImages> subImages) {
                super.getImageList(finalList, subImages);
                if (!TextUtils.isEmpty(param.getId())) {
                    // Editing: remote images keep their existing ids, local ones take the newly uploaded ids in order
                    List<CertificateEntity> list = new ArrayList<>();
                    int index = 0;
                    // index advances only for local entries, so finalList is read in step with
                    // them. Example: certificate [remote A, local B, local C] with finalList [51,
                    // 52] gives [id of A, "51", "52"].
                    for (int i = 0; i < certificate.size(); i++) {
                        if (ImageDownloader.Scheme.ofUri(certificate.get(i)) == ImageDownloader.Scheme.HTTP
                                || ImageDownloader.Scheme.ofUri(certificate.get(i)) == ImageDownloader.Scheme.HTTPS) {
                            // A remote image's id is looked up by matching its URL against the
                            // certificates already on param.
                            String imagePath = getImagePathByUrl(certificate.get(i), param.getCertificate());
                            list.add(new CertificateEntity(imagePath));
                        } else {
                            list.add(new CertificateEntity("" + String.valueOf(finalList.get(index))));
                            index++;
                        }
                    }
                    param.setCertificate(list);
                } else {
                    // For a new company every uploaded id becomes a certificate, in upload order.
                    List<CertificateEntity> list = new ArrayList<>();
                    for (int imageId : finalList) {
                        list.add(new CertificateEntity("" + imageId));
                    }
                    param.setCertificate(list);
                }
                // With no logo the company is published straight away; otherwise the logo is
                // uploaded first and publishing waits for it.
                if (TextUtils.isEmpty(izi_logo)) {
                    performPublishCompany(param);
                } else {
                    UploadImagePresenter presenter = new UploadImagePresenterImpl(methods, new UploadImageCallbackImpl() {
                        @Override
                        public void getImageList(List<Integer> finalList, List<SubImages> subImages) {
                            super.getImageList(finalList, subImages);
                            if (!TextUtils.isEmpty(param.getId())) {
                                // When editing, a remote logo leaves logo_id as it already is on
                                // param, while a local one takes the first uploaded id.
                                if (ImageDownloader.Scheme.ofUri(izi_logo) == ImageDownloader.Scheme.HTTP
                                        || ImageDownloader.Scheme.ofUri(izi_logo) == ImageDownloader.Scheme.HTTPS) {

                                } else {
                                    param.setLogo_id("" + String.valueOf(finalList.get(0)));
                                }
                            } else {
                                param.setLogo_id("" + String.valueOf(finalList.get(0)));
                            }
                            performPublishCompany(param);
                        }

                        @Override
                        public void onError() {
                            // A logo upload error closes the dialog and the company is not
                            // published.
                            methods.dismissProgressDialog();
                        }
                    });
                    List<String> list = new ArrayList<>();
                    list.add(izi_logo);
                    presenter.uploadImage(methods.getContext(), list, false);
                }
            }

            @Override
            public void onError() {
                methods.dismissProgressDialog();
            }
        });
        // Starts the certificate upload; the whole publish chain continues from its callback.
        presenter.uploadImage(methods.getContext(), certificate, false);
    }

    /**
     * Linear search in which the first certificate whose info equals the URL gives its id. It
     * returns "" when nothing matches or the list is empty.
     */
    public static String getImagePathByUrl(String imageUrl, List<CertificateEntity> parmsimage) {

        for (int i = 0; i < parmsimage.size(); i++) {

            if (imageUrl.equals(parmsimage.get(i).getInfo())) {

                return parmsimage.get(i).getId();

            }
        }
        return "";
    }

    @Override
    public void myPublishCompanyList(boolean isRefresh, final int page, String keyword) {
        // A refresh skips the full-screen loading state, as in the other paged loaders.
        if (!isRefresh) {
            methods.showLoading();
        }

        manager.myPublishCompanyList(page, keyword, new JudgeStatusObserver<PageEntity<DecorateEntity.DataBean.ListBean>>() {

            @Override
            public void onResponse(ResponseEntity<PageEntity<DecorateEntity.DataBean.ListBean>> entity) {
                methods.restore();
                callbackD.onBack();
                if (page == 1) {
                    // The items sit inside the page wrapper, so the empty check and both list
                    // callbacks use getData().getList().
                    if (CommonUtil.isEmpty(entity.getData().getList())){
                        methods.showEmpty();
                    } else {
                        callbackD.refreshRefundList(entity.getData().getList());
                    }

                } else {
                    callbackD.addMoreRefundList(entity.getData().getList());
                }
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<DecorateEntity.DataBean.ListBean>> entity) {
                // Failure shows the server message and the error view instead of restoring the
                // content.
                To.toast(entity.getMsg());
                methods.showError();
                callbackD.onBack();
            }
        });
    }

    /**
     * Final step of the publish chain: both outcomes close the dialog opened in publishCompany,
     * and success forwards the reply's data.
     */
    private void performPublishCompany(CompanyParam param) {
        manager.publisCompany(param, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> entity) {
                methods.dismissProgressDialog();
                To.toast("发布成功");
                callbackD.publishCompanySuc(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                methods.dismissProgressDialog();
            }
        });
    }
}
