/*
 * Supplies an empty body for each EditorCallback method, so an instance discards every editor,
 * publish, top-up and message result. Code that needs only some of these results can extend it and
 * override those methods, while the rest stay no-ops.
 */
package com.dorsarex.sevendoor.home.advert.callback.impl;

import com.dorsarex.sevendoor.commonality.base.YanzhengEntity;
import com.dorsarex.sevendoor.home.advert.bean.MyMessageListBean;
import com.dorsarex.sevendoor.home.advert.bean.MyTeamGetBean;
import com.dorsarex.sevendoor.home.advert.bean.MyteamMessageBean;
import com.dorsarex.sevendoor.home.advert.bean.PaySuccessBean;
import com.dorsarex.sevendoor.home.advert.bean.TopupBean;
import com.dorsarex.sevendoor.home.advert.callback.EditorCallback;
import com.dorsarex.sevendoor.home.bean.EditorBuildingBean;
import com.dorsarex.sevendoor.home.bean.EditorHotBean;
import com.dorsarex.sevendoor.home.bean.EditorShareBean;
import com.dorsarex.sevendoor.home.bean.EditorUndorBean;
import com.dorsarex.sevendoor.home.bean.SystemPeopleBean;
import com.dorsarex.sevendoor.myself.mytask.bean.TaskCounselorEntity;

import java.util.List;

/**
 * Nothing is stored or forwarded, so the class holds no state and one instance could serve several
 * callers.
 */
public class EditorCallbackImpl implements EditorCallback {
    @Override
    public void editorSystemCallback(EditorShareBean data) {

    }

    @Override
    public void systemPeopleCallback(List<SystemPeopleBean> data) {

    }

    @Override
    public void getBudingIdCallback(List<MyTeamGetBean> data) {

    }

    @Override
    public void editorHotCallback(EditorHotBean data) {

    }

    @Override
    public void editorShare(EditorShareBean data) {

    }

    @Override
    public void getCodeCallback(YanzhengEntity.DataEntity data) {

    }

    /**
     * Each publish hook below ignores its PaySuccessBean, so overriding it is the only way to
     * react to a completed publish.
     */
    @Override
    public void publishBannerCallback(PaySuccessBean data) {

    }

    @Override
    public void publishHotCallback(PaySuccessBean data) {

    }

    @Override
    public void publishShape(PaySuccessBean data) {

    }

    @Override
    public void publishStart(PaySuccessBean data) {

    }

    @Override
    public void publishSystem(PaySuccessBean data) {

    }

    @Override
    public void optionalBuilding(List<EditorBuildingBean> data) {

    }

    /**
     * payTop receives a plain String and configTopup a TopupBean, and both are dropped here.
     */
    @Override
    public void payTop(String data) {

    }

    @Override
    public void configTopup(TopupBean data) {

    }

    @Override
    public void publishSuccess() {

    }

    @Override
    public void getMessageCallback(List<MyMessageListBean> data) {

    }

    @Override
    public void getPeople(List<TaskCounselorEntity> data) {

    }

    @Override
    public void unDorFloorCallback(List<EditorUndorBean> data) {

    }

    /**
     * Nothing reads the arguments, so null data passed to any method here raises no exception.
     */
    @Override
    public void myTeamMessageCallback(MyteamMessageBean data) {

    }
}
