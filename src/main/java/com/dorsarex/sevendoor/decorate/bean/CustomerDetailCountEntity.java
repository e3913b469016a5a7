/*
 * Groups three values: a total customer count as a string, a list of per-status counts, and a
 * BrokerEntity.DataEntity under info. All three are null until set, and the getters return the
 * stored references.
 */
package com.dorsarex.sevendoor.decorate.bean;

import com.dorsarex.sevendoor.commonality.base.BrokerEntity;

import java.util.List;

public class CustomerDetailCountEntity {
    private String customer_total_count;
    /**
     * A null list and an empty list are distinct, so callers that iterate it must check for null.
     */
    private List<CustomerStatusCountEntity> status_list;
    private BrokerEntity.DataEntity info;
    public String getCustomer_total_count() {
        return customer_total_count;
    }
    public void setCustomer_total_count(String customer_total_count) {
        this.customer_total_count = customer_total_count;
    }
    public List<CustomerStatusCountEntity> getStatus_list() {
        return status_list;
    }
    public void setStatus_list(List<CustomerStatusCountEntity> status_list) {
        this.status_list = status_list;
    }
    public BrokerEntity.DataEntity getInfo() {
        return info;
    }
    public void setInfo(BrokerEntity.DataEntity info) {
        this.info = info;
    }
}
