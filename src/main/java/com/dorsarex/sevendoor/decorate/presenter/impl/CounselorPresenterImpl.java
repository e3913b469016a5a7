/*
 * Forwards a counselor keyword search to DecorateReqManager and passes the info part of the
 * returned CounselorEntityD to CounselorCallback.searchSuc. No progress dialog or loading view is
 * used, so the search runs without blocking the screen. On failure only the response message is
 * toasted and the callback is not called.
 */
package com.dorsarex.sevendoor.decorate.presenter.impl;

import com.dorsarex.sevendoor.decorate.bean.CounselorEntityD;
import com.dorsarex.sevendoor.decorate.callback.CounselorCallback;
import com.dorsarex.sevendoor.decorate.presenter.CounselorPresenter;
import com.dorsarex.sevendoor.decorate.util.DecorateReqManager;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.util.JudgeStatusObserver;
import com.dorsarex.sevendoor.publish.util.To;

public class CounselorPresenterImpl implements CounselorPresenter {

    private CounselorCallback callback;
    private DecorateReqManager manager;
    private ActivityAssistMethods methods;

    public CounselorPresenterImpl(ActivityAssistMethods methods, CounselorCallback callback) {
        this.methods = methods;
        this.callback = callback;
        manager = new DecorateReqManager();
    }

    @Override
    public void searchCounselor(String keyword) {
        // The keyword goes to the manager as given; empty or null keywords are not filtered here.
        manager.searchCounselor(keyword, new JudgeStatusObserver<CounselorEntityD>() {
            @Override
            public void onResponse(ResponseEntity<CounselorEntityD> entity) {
                // Only getInfo() of the data is passed on, not the whole entity.
                callback.searchSuc(entity.getData().getInfo());
            }

            @Override
            public void onFailure(ResponseEntity<CounselorEntityD> entity) {
                To.toast(entity.getMsg());
            }
        });
    }

}
