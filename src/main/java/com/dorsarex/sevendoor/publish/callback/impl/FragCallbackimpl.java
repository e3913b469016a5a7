/*
 * Implements FragVallback with empty bodies for all ten methods, so list, detail, comment,
 * recruitment and talent results reach this object and are dropped. A subclass can override just
 * the callbacks it needs, since each method here does nothing and returns nothing.
 */
package com.dorsarex.sevendoor.publish.callback.impl;

import com.dorsarex.sevendoor.commonality.base.ActInfoEntity;
import com.dorsarex.sevendoor.commonality.base.PingLunListEntity;
import com.dorsarex.sevendoor.commonality.base.PositionInfoEntity;
import com.dorsarex.sevendoor.commonality.base.TalentsEntity;
import com.dorsarex.sevendoor.publish.callback.FragVallback;
import com.dorsarex.sevendoor.publish.entity.ActiveEntity;
import com.dorsarex.sevendoor.publish.entity.PositionEntity;
import com.dorsarex.sevendoor.publish.entity.RecruitmentEntity;

import java.util.List;

public class FragCallbackimpl implements FragVallback {
    @Override
    public void getFragList(List<ActiveEntity> activelist) {

    }

    @Override
    public void FragDetails(ActInfoEntity activelist) {

    }

    @Override
    public void FragComments(PingLunListEntity pingLunListEntities) {

    }

    /**
     * FragYes, CloneDetails and Statistical take no arguments, so an override learns only that the
     * event happened.
     */
    @Override
    public void FragYes() {

    }

    @Override
    public void FragRecruit(List<RecruitmentEntity> recruitmentEntityList) {

    }

    @Override
    public void FragRecruitData(PositionInfoEntity positionInfoEntity) {

    }

    @Override
    public void FragTalents(List<PositionEntity> positionEntityList) {

    }

    @Override
    public void FragTalentsData(TalentsEntity talentsEntity) {

    }

    @Override
    public void CloneDetails() {

    }

    @Override
    public void Statistical() {

    }
}
