/*
 * Callback with ten methods: lists of ActiveEntity, PositionEntity and RecruitmentEntity; single
 * results for comments, details, recruit data and talents data; and three signals that take no
 * arguments.
 */
package com.dorsarex.sevendoor.publish.callback;

import com.dorsarex.sevendoor.commonality.base.ActInfoEntity;
import com.dorsarex.sevendoor.commonality.base.PingLunListEntity;
import com.dorsarex.sevendoor.commonality.base.PositionInfoEntity;
import com.dorsarex.sevendoor.commonality.base.TalentsEntity;
import com.dorsarex.sevendoor.publish.entity.ActiveEntity;
import com.dorsarex.sevendoor.publish.entity.PositionEntity;
import com.dorsarex.sevendoor.publish.entity.RecruitmentEntity;

import java.util.List;

public interface FragVallback {
    void getFragList(List<ActiveEntity> result);
    void FragComments(PingLunListEntity result);
    void FragDetails(ActInfoEntity result);
    /**
     * Carries no data, so only the fact that it was called reaches the receiver.
     */
    void FragYes();
    void FragTalents(List<PositionEntity> result);
    void FragRecruit(List<RecruitmentEntity> result);
    void FragRecruitData(PositionInfoEntity result);
    void FragTalentsData(TalentsEntity result);
    void Statistical();
    void CloneDetails();
}
