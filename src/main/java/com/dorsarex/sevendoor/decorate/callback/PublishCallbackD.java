/*
 * Declares hooks for a publishing screen: going back, a publish result as an untyped Object, and
 * paged refresh and load-more lists of DecorateEntity.DataBean.ListBean items.
 */
package com.dorsarex.sevendoor.decorate.callback;

import com.dorsarex.sevendoor.home.tuijian.bean.DecorateEntity;

import java.util.List;

public interface PublishCallbackD {

    void onBack();

    void publishCompanySuc(Object o);

    /**
     * 刷新列表
     */
    void refreshRefundList(List<DecorateEntity.DataBean.ListBean> list);

    /**
     * 加载更多
     */
    void addMoreRefundList(List<DecorateEntity.DataBean.ListBean> list);


}
