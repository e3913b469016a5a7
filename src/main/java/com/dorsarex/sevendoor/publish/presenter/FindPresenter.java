/*
 * Declares list and detail loads for second-hand houses, rent houses and clients, plus a comment
 * lookup; each takes one parameter object and returns void.
 */
package com.dorsarex.sevendoor.publish.presenter;

import com.dorsarex.sevendoor.commonality.base.HouseInfoParam;
import com.dorsarex.sevendoor.findnew.activity.ClientParams;
import com.dorsarex.sevendoor.findnew.params.TenementParams;
import com.dorsarex.sevendoor.findnew.params.TwoHouseParams;
import com.dorsarex.sevendoor.findnew.uiutile.PinglunParams;

public interface FindPresenter {

    void loadSecondHouseList(TwoHouseParams param);

    void loadSecondHouseDetail(HouseInfoParam houseParam);

    /**
     * Fully qualified because a different ClientParams, from findnew.activity, is imported and
     * used by loadClientDetail.
     */
    void loadClientList(com.dorsarex.sevendoor.findnew.params.ClientParams params);

    void loadClientDetail(ClientParams client);

    void loadRentHouseList(TenementParams param);

    void loadRentHouseDetail(HouseInfoParam houseParam);

    void findComment(PinglunParams pinglunParams);
}
