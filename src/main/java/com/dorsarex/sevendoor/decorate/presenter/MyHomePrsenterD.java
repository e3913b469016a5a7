/*
 * Declares the home screen's requests: a number code, the home list, certification submission and
 * customer info. MyHomeProsenterDImpl sends each parameter object to DecorateReqManager and hands
 * the result to a HomeCodeCallback.
 */
package com.dorsarex.sevendoor.decorate.presenter;

import com.dorsarex.sevendoor.decorate.bean.param.CusTomerParam;
import com.dorsarex.sevendoor.decorate.params.CertificationParams;
import com.dorsarex.sevendoor.decorate.params.HomeCodeParams;
import com.dorsarex.sevendoor.decorate.params.HomeListParams;

public interface MyHomePrsenterD {

    void getlodernumber(HomeCodeParams homeCodeParams);


    void gethomelist(HomeListParams params);

    void submitMen(CertificationParams params);

    void customerinfo(CusTomerParam param, boolean isLoading);




}
