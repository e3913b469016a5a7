/*
 * Declares the binding for an advert city row that exposes no views of its own and holds one
 * observable AdvertCityParams item. Static helpers inflate list_item_advert_city or bind an
 * existing view. The subclass implements setItem and writes the values.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.bean.AdvertCityParams;

public abstract class ListItemAdvertCityBinding extends ViewDataBinding {
    /**
     * Returned by getItem and set through the subclass's setItem.
     */
    @Bindable
    protected AdvertCityParams mItem;

    protected ListItemAdvertCityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(AdvertCityParams item);
    public AdvertCityParams getItem() {
        return mItem;
    }

    /**
     * Picks the default binding component and defers to the overload below.
     */
    public static ListItemAdvertCityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemAdvertCityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ListItemAdvertCityBinding)ViewDataBinding.<ListItemAdvertCityBinding>inflateInternal(inflater, R.layout.list_item_advert_city, root, attachToRoot, component);
    }
    /**
     * Inflates detached, with no parent.
     */
    public static ListItemAdvertCityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemAdvertCityBinding inflate(LayoutInflater inflater, Object component) {
        return (ListItemAdvertCityBinding)ViewDataBinding.<ListItemAdvertCityBinding>inflateInternal(inflater, R.layout.list_item_advert_city, null, false, component);
    }
    /**
     * Wraps a view already inflated from list_item_advert_city.
     */
    public static ListItemAdvertCityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemAdvertCityBinding bind(View view, Object component) {
        return (ListItemAdvertCityBinding)bind(component, view, R.layout.list_item_advert_city);
    }
}
