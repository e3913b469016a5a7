/*
 * Declares the result hooks for the advert screens: lists of adverts and deal records, balance and
 * home data, the outcome of opening or closing an alert, and a detail object for each advert kind.
 * No behaviour lives here, and AdvertCallbackImpl gives every method an empty body.
 */
package com.dorsarex.sevendoor.home.advert.callback;

import com.dorsarex.sevendoor.home.advert.bean.EditorBannerParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorHotParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorShareParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorStartBannerParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorSystemParams;
import com.dorsarex.sevendoor.home.advert.bean.GetPeopleParams;
import com.dorsarex.sevendoor.home.advert.entity.AdvertHomeEntity;
import com.dorsarex.sevendoor.home.advert.entity.DealRecordEntity;
import com.dorsarex.sevendoor.home.advert.entity.MyAdvertEntity;

import java.util.List;

public interface AdvertCallback {

    public void onBack();

    /**
     * refreshList and addMoreList share a signature, as do the two deal-record methods below, so
     * only the method called tells an implementer which case the list belongs to.
     */
    public void refreshList(List<MyAdvertEntity> list);

    public void addMoreList(List<MyAdvertEntity> list);

    public void getAdvertBalance(AdvertHomeEntity result);

    public void openAdvertAlertSuc(String tips);

    public void closeAdvertAlertSuc(String cards);

    public void refreshDealRecordList(List<DealRecordEntity> list);

    public void addMoreDealRecordList(List<DealRecordEntity> list);

    public void getHotDetail(EditorHotParams data);

    public void getPeopleAdvertDetail(GetPeopleParams data);

    public void getBannerDetail(EditorBannerParams data);

    public void getSystemDetail(EditorSystemParams data);

    public void getStartDetail(EditorStartBannerParams data);

    public void getShareDetail(EditorShareParams data);

    public void getAdvertHome(AdvertHomeEntity data);


}
