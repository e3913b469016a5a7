/*
 * Declares the binding for an advert list row: five public views and an observable MyAdvertEntity
 * item. Static helpers inflate the list_item_advert_broker layout or attach to a view already
 * inflated from it. The concrete subclass supplies setItem and the binding pass.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.entity.MyAdvertEntity;

public abstract class ListItemAdvertBrokerBinding extends ViewDataBinding {
    public final TextView dateTv;
    public final TextView labelTv;
    public final View line;
    public final TextView statusTv;
    public final TextView titleTv;
    /**
     * Read by getItem and written through the subclass's setItem.
     */
    @Bindable
    protected MyAdvertEntity mItem;

    /**
     * Views arrive already resolved by the subclass and are stored once as finals.
     */
    protected ListItemAdvertBrokerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateTv,
            TextView labelTv, View line, TextView statusTv, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateTv = dateTv;
        this.labelTv = labelTv;
        this.line = line;
        this.statusTv = statusTv;
        this.titleTv = titleTv;
    }
    public abstract void setItem(MyAdvertEntity item);
    public MyAdvertEntity getItem() {
        return mItem;
    }

    /**
     * Uses the default binding component and delegates to the overload below.
     */
    public static ListItemAdvertBrokerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemAdvertBrokerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ListItemAdvertBrokerBinding)ViewDataBinding.<ListItemAdvertBrokerBinding>inflateInternal(inflater, R.layout.list_item_advert_broker, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent and without attaching, so the caller adds the root view itself.
     */
    public static ListItemAdvertBrokerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemAdvertBrokerBinding inflate(LayoutInflater inflater, Object component) {
        return (ListItemAdvertBrokerBinding)ViewDataBinding.<ListItemAdvertBrokerBinding>inflateInternal(inflater, R.layout.list_item_advert_broker, null, false, component);
    }
    /**
     * Binds to a view already inflated from list_item_advert_broker instead of inflating a new
     * one.
     */
    public static ListItemAdvertBrokerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemAdvertBrokerBinding bind(View view, Object component) {
        return (ListItemAdvertBrokerBinding)bind(component, view, R.layout.list_item_advert_broker);
    }
}
