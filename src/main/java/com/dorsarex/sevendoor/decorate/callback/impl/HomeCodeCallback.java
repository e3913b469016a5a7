/*
 * Declares hooks for a verification flow: a code bean when a code is requested, a HomeListBean
 * list once the code checks out, a certification submission result and a customer phone check
 * result.
 */
package com.dorsarex.sevendoor.decorate.callback.impl;

import com.dorsarex.sevendoor.decorate.bean.CertificationBean;
import com.dorsarex.sevendoor.decorate.bean.CusTomerBean;
import com.dorsarex.sevendoor.decorate.bean.HomeCodebean;
import com.dorsarex.sevendoor.decorate.bean.HomeListBean;

import java.util.List;

public interface HomeCodeCallback {
     /*
       点击之后获取到验证码
     */
    void getNumBerCode(HomeCodebean code);

    /*
      验证码验证成功
    * */
    void getHomeList(List<HomeListBean> datauing);

    /*
    * 提交实名认证
    * */
    void SubmitMen(CertificationBean bean);

    /*
    * 验证客户手机号
    * */
    void customerinfo(CusTomerBean bean);


}
