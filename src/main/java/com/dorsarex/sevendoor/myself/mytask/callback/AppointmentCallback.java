/*
 * Declares the callbacks a caller receives from appointment operations. They cover list refresh
 * and paging for both broker rows and batch rows, success after a status change, call results and
 * failure, deletion and back navigation.
 */
package com.dorsarex.sevendoor.myself.mytask.callback;

import com.dorsarex.sevendoor.myself.mytask.bean.AppointmentBrokerEntity;
import com.dorsarex.sevendoor.myself.mytask.bean.AppointmentByCodeEntity;
import com.dorsarex.sevendoor.myself.mytask.bean.AppointmentCallEntity;
import com.dorsarex.sevendoor.myself.mytask.bean.WaitAppointmentEntity;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;

import java.util.List;

public interface AppointmentCallback {
    /**
     * 刷新界面通过领域编号
     * @param  byCodeEntity
     */
    void refreshList(AppointmentByCodeEntity byCodeEntity);

    /**
     * 刷新界面通过领域编号的添加更多数据
     * @param entityList
     */
    void addMoreList(List<AppointmentBrokerEntity> entityList);

    /**
     * 修改用户状态成功后回调
     */
    void modifyBrokerAppointmentSuc();

    /**
     * 赠与顾问
     */
    void modifyBrokerAppointmentByCodeSuc(String statusStr, String telStr);

    /**
     * 待邀约顾问
     */
    void callWaitAppointment(AppointmentCallEntity appointmentCallEntity);

    /**
     * The failure counterpart of callWaitAppointment, which receives the whole ResponseEntity
     * rather than only its payload.
     */
    void callWaitAppointmentFailed(ResponseEntity<AppointmentCallEntity> responseEntity);
    /**
     * 领域编号顾问
     */
    void callAppointmentByCode(AppointmentCallEntity appointmentCallEntity);

    /**
     * The batch variants take the whole WaitAppointmentEntity, so the receiver gets the summary
     * and is_show along with the rows.
     */
    void refreshBatchList(WaitAppointmentEntity batchEntities);
    void addMoreBatchList(WaitAppointmentEntity batchEntities);

    void delSuc(String id);

    void onBack();
}
