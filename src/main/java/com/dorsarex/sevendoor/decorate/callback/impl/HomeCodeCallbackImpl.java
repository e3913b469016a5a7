/*
 * Implements HomeCodeCallback with four empty methods, so every result it receives is dropped; a
 * subclass overrides only the hooks it needs, such as getHomeList, and leaves the rest silent.
 */
package com.dorsarex.sevendoor.decorate.callback.impl;

import com.dorsarex.sevendoor.decorate.bean.CertificationBean;
import com.dorsarex.sevendoor.decorate.bean.CusTomerBean;
import com.dorsarex.sevendoor.decorate.bean.HomeCodebean;
import com.dorsarex.sevendoor.decorate.bean.HomeListBean;

import java.util.List;

public class HomeCodeCallbackImpl implements HomeCodeCallback {
    @Override
    public void getNumBerCode(HomeCodebean codebean) {

    }

    @Override
    public void getHomeList(List<HomeListBean> datauing) {

    }

    @Override
    public void SubmitMen(CertificationBean bean) {

    }

    @Override
    public void customerinfo(CusTomerBean bean) {

    }
}
