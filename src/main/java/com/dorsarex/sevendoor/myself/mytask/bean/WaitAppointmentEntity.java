/*
 * Holds the waiting-appointment response: an AppointmentBrokerEntity in is_show, a TipEntity
 * summary in list_total and a list of BatchEntity rows. Each is reached through a plain getter and
 * setter.
 */
package com.dorsarex.sevendoor.myself.mytask.bean;

import java.util.List;

public class WaitAppointmentEntity{

    private AppointmentBrokerEntity is_show;
    private TipEntity list_total;
    private List<BatchEntity> list;

    public AppointmentBrokerEntity getIs_show() {
        return is_show;
    }

    public void setIs_show(AppointmentBrokerEntity is_show) {
        this.is_show = is_show;
    }

    public List<BatchEntity> getList() {
        return list;
    }

    public void setList(List<BatchEntity> list) {
        this.list = list;
    }

    public TipEntity getList_total() {
        return list_total;
    }

    public void setList_total(TipEntity list_total) {
        this.list_total = list_total;
    }
}
