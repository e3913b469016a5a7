/*
 * Uploads the exposure counts it is given through BrokerReqManager and, once onResponse fires,
 * deletes every locally stored exposure record using a DAO opened on the context taken from
 * methods.
 */
package com.dorsarex.sevendoor.home.advert.presenter.impl;

import com.dorsarex.sevendoor.home.ExposureCountDao;
import com.dorsarex.sevendoor.home.advert.callback.HomeCallback;
import com.dorsarex.sevendoor.home.advert.presenter.HomePresenter;
import com.dorsarex.sevendoor.home.bean.ExposureCountEntity;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.util.BrokerReqManager;
import com.dorsarex.sevendoor.publish.util.JudgeStatusObserver;

import java.util.List;

public class HomePresenterImpl implements HomePresenter {
    private ActivityAssistMethods methods;
    private HomeCallback callback;


    /**
     * Created in the constructor and used for the one upload request this presenter makes.
     */
    private BrokerReqManager manager;

    public HomePresenterImpl(ActivityAssistMethods methods, HomeCallback callback) {
        this.methods = methods;
        this.callback = callback;
        manager = new BrokerReqManager();
    }

    @Override
    public void updateExposureCount(List<ExposureCountEntity> list) {
        // Local records are removed only in onResponse; onFailure does nothing, so a failed upload
        // leaves the stored counts as they were.
        manager.updateExposureCount(list, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> entity) {
                //清除本地曝光数据
                new ExposureCountDao(methods.getContext()).removeAll();
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
            }
        });
    }

}
