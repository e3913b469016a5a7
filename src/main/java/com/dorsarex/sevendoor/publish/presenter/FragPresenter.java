/*
 * Declares requests for recruitment, activity, talent and comment data and a statistical call;
 * each is driven by one parameter object and returns void, so results travel by another route.
 */
package com.dorsarex.sevendoor.publish.presenter;

import com.dorsarex.sevendoor.commonality.base.ActApplyParams;
import com.dorsarex.sevendoor.commonality.base.ActinfoParam;
import com.dorsarex.sevendoor.commonality.base.FenYeParams;
import com.dorsarex.sevendoor.commonality.base.FindActivityParams;
import com.dorsarex.sevendoor.commonality.base.FindTalentsParams;
import com.dorsarex.sevendoor.commonality.base.StatisticalParams;
import com.dorsarex.sevendoor.commonality.base.TalentsInfoParams;
import com.dorsarex.sevendoor.findnew.params.FindZhiweiParams;
import com.dorsarex.sevendoor.findnew.uiutile.PinglunParams;

public interface FragPresenter {


    void getFragRecruit(FindZhiweiParams findZhiweiParams);

    void getfragitem(FindActivityParams findActivityParams);

    void getfragdetails(ActinfoParam actinfoParam);

    void getFragYes(ActApplyParams actApplyParams);

    void getTalents(FindTalentsParams findTalentsParams);

    /**
     * getTalentsData takes the shared FenYeParams type rather than a talent-specific parameter
     * class.
     */
    void getTalentsData(FenYeParams fenYeParams);

    void getFragRecruitData(TalentsInfoParams talentsInfoParams);

    void getFragComments(PinglunParams pinglunParams);

    void statistical(StatisticalParams statisticalParams);
}
