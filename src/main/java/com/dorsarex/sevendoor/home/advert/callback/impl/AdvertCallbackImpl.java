/*
 * Gives every AdvertCallback method an empty body, so an instance does nothing with any result it
 * receives. A subclass or anonymous subclass can override only the hooks it cares about and keep
 * silent no-ops for the rest.
 */
package com.dorsarex.sevendoor.home.advert.callback.impl;

import com.dorsarex.sevendoor.home.advert.bean.EditorBannerParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorHotParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorShareParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorStartBannerParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorSystemParams;
import com.dorsarex.sevendoor.home.advert.bean.GetPeopleParams;
import com.dorsarex.sevendoor.home.advert.callback.AdvertCallback;
import com.dorsarex.sevendoor.home.advert.entity.AdvertHomeEntity;
import com.dorsarex.sevendoor.home.advert.entity.DealRecordEntity;
import com.dorsarex.sevendoor.home.advert.entity.MyAdvertEntity;

import java.util.List;

/**
 * The class is concrete and not final, so it can be created directly as a do-nothing listener.
 */
public class AdvertCallbackImpl implements AdvertCallback {
    @Override
    public void onBack() {

    }

    /**
     * Each body is empty, so an override need not call super and loses no behaviour by replacing
     * it.
     */
    @Override
    public void refreshList(List<MyAdvertEntity> list) {

    }

    @Override
    public void addMoreList(List<MyAdvertEntity> list) {

    }

    @Override
    public void getAdvertBalance(AdvertHomeEntity result) {

    }

    @Override
    public void openAdvertAlertSuc(String tips) {

    }

    @Override
    public void closeAdvertAlertSuc(String cards) {

    }

    @Override
    public void refreshDealRecordList(List<DealRecordEntity> list) {

    }

    @Override
    public void addMoreDealRecordList(List<DealRecordEntity> list) {

    }

    @Override
    public void getHotDetail(EditorHotParams data) {

    }

    @Override
    public void getPeopleAdvertDetail(GetPeopleParams data) {

    }

    @Override
    public void getBannerDetail(EditorBannerParams data) {

    }

    @Override
    public void getSystemDetail(EditorSystemParams data) {

    }

    @Override
    public void getStartDetail(EditorStartBannerParams data) {

    }

    @Override
    public void getShareDetail(EditorShareParams data) {

    }

    /**
     * No method here reads its argument, so null lists or entities passed in cause no error.
     */
    @Override
    public void getAdvertHome(AdvertHomeEntity data) {

    }


}
