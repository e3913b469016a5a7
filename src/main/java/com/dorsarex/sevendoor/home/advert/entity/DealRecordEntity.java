/*
 * Observable row model for data binding: each setter stores its value and then calls
 * notifyPropertyChanged with the BR id of the matching @Bindable getter, so views bound to that
 * property redraw with the new text.
 */
package com.dorsarex.sevendoor.home.advert.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.dorsarex.sevendoor.BR;

/**
 * 一条交易记录 (list_item_deal_record): 标题, 时间, 金额.
 */
public class DealRecordEntity extends BaseObservable {
    private String title;
    private String create_time;
    private String count;

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // The id must match the getter's property; a wrong BR id would refresh another binding and
        // leave this text stale.
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
        notifyPropertyChanged(BR.create_time);
    }

    @Bindable
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
        notifyPropertyChanged(BR.count);
    }
}
