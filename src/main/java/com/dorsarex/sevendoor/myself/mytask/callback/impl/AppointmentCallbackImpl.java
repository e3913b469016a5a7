/*
 * Implements every AppointmentCallback method with an empty body, so a subclass can override only
 * the callbacks it uses and the rest do nothing. No state is kept, no method returns a value and
 * none of them throws.
 */
package com.dorsarex.sevendoor.myself.mytask.callback.impl;

import com.dorsarex.sevendoor.myself.mytask.bean.AppointmentBrokerEntity;
import com.dorsarex.sevendoor.myself.mytask.bean.AppointmentByCodeEntity;
import com.dorsarex.sevendoor.myself.mytask.bean.AppointmentCallEntity;
import com.dorsarex.sevendoor.myself.mytask.bean.WaitAppointmentEntity;
import com.dorsarex.sevendoor.myself.mytask.callback.AppointmentCallback;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;

import java.util.List;

public class AppointmentCallbackImpl implements AppointmentCallback {

    @Override
    public void refreshList(AppointmentByCodeEntity byCodeEntity) {

    }

    @Override
    public void addMoreList(List<AppointmentBrokerEntity> entityList) {

    }

    @Override
    public void modifyBrokerAppointmentSuc() {

    }

    @Override
    public void modifyBrokerAppointmentByCodeSuc(String statusStr, String telStr) {

    }

    @Override
    public void callWaitAppointment(AppointmentCallEntity appointmentCallEntity) {

    }

    /**
     * Empty, so a failed response has no effect unless a subclass overrides this.
     */
    @Override
    public void callWaitAppointmentFailed(ResponseEntity<AppointmentCallEntity> responseEntity) {

    }

    @Override
    public void callAppointmentByCode(AppointmentCallEntity appointmentCallEntity) {

    }

    @Override
    public void refreshBatchList(WaitAppointmentEntity batchEntities) {

    }

    @Override
    public void addMoreBatchList(WaitAppointmentEntity batchEntities) {

    }

    /**
     * Receives the String that the interface passes as its id argument, and this body ignores it.
     */
    @Override
    public void delSuc(String  pos) {

    }

    @Override
    public void onBack() {

    }
}
