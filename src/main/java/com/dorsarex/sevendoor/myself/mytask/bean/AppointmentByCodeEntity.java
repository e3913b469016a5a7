/*
 * Holds one page of by-code appointment results: a TipEntity summary in list_total and a list of
 * AppointmentBrokerEntity rows, both reached through plain getters and setters.
 */
package com.dorsarex.sevendoor.myself.mytask.bean;

import java.util.List;

public class AppointmentByCodeEntity {

    private TipEntity list_total;
    private List<AppointmentBrokerEntity> list;

    public TipEntity getList_total() {
        return list_total;
    }

    public void setList_total(TipEntity list_total) {
        this.list_total = list_total;
    }

    public List<AppointmentBrokerEntity> getList() {
        return list;
    }

    public void setList(List<AppointmentBrokerEntity> list) {
        this.list = list;
    }


}
