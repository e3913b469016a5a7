/*
 * Declares one hook that hands a customer detail screen its per-status counts entity.
 */
package com.dorsarex.sevendoor.decorate.callback;

import com.dorsarex.sevendoor.decorate.bean.CustomerDetailCountEntity;

public interface CustomerCallback {

    /**
     *  顾客详情界面加载之后,获取当前顾客状态数量
     */
    void getCustomerDetailCount(CustomerDetailCountEntity entity);


}
