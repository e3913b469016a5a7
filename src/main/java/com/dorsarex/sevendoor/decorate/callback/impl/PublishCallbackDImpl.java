package com.dorsarex.sevendoor.decorate.callback.impl;

import com.dorsarex.sevendoor.decorate.callback.PublishCallbackD;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateEntity;

import java.util.List;

/**
 * No-op adapter for PublishCallbackD; override only the publish or paging callbacks the screen
 * handles.
 */
public class PublishCallbackDImpl implements PublishCallbackD {
    @Override
    public void onBack() {

    }

    @Override
    public void publishCompanySuc(Object o) {

    }

    @Override
    public void refreshRefundList(List<DecorateEntity.DataBean.ListBean> list) {

    }

    @Override
    public void addMoreRefundList(List<DecorateEntity.DataBean.ListBean> list) {

    }
}
