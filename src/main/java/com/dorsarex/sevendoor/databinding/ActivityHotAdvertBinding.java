/*
 * Provides a typed handle on the activity_hot_advert layout. It holds final references to its
 * named views, including a MaxGridView, two MaxRecyclerViews, a Button and text views, and keeps
 * the bound EditorHotParams in mItem. Static factories inflate or bind that layout. The overloads
 * without a component fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal or bind with R.layout.activity_hot_advert
 * and cast the result. Subclasses supply setItem, and getItem simply returns the last item stored.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.bean.EditorHotParams;
import com.dorsarex.sevendoor.publish.view.MaxGridView;
import com.dorsarex.sevendoor.publish.view.MaxRecyclerView;

public abstract class ActivityHotAdvertBinding extends ViewDataBinding {
    @NonNull
    public final MaxGridView cityRv;
    @NonNull
    public final TextView dueTimeTv;
    @NonNull
    public final MaxRecyclerView historyRv;
    @NonNull
    public final Button okBtn;
    @NonNull
    public final MaxRecyclerView orderDetailRv;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView statusTv;
    @NonNull
    public final TextView titleTv;
    @Bindable
    protected EditorHotParams mItem;

    /**
     * Each view argument is stored by its position, so callers must keep this exact parameter
     * order.
     */
    protected ActivityHotAdvertBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaxGridView cityRv, TextView dueTimeTv, MaxRecyclerView historyRv, Button okBtn,
            MaxRecyclerView orderDetailRv, LinearLayout root, TextView statusTv, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cityRv = cityRv;
        this.dueTimeTv = dueTimeTv;
        this.historyRv = historyRv;
        this.okBtn = okBtn;
        this.orderDetailRv = orderDetailRv;
        this.root = root;
        this.statusTv = statusTv;
        this.titleTv = titleTv;
    }

    /**
     * Subclasses store the item in mItem and decide how the views are refreshed. Null is allowed
     * by the annotation.
     */
    public abstract void setItem(@Nullable EditorHotParams item);

    @Nullable
    public EditorHotParams getItem() {
        return mItem;
    }

    @NonNull
    public static ActivityHotAdvertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHotAdvertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast only holds if the layout id resolves to this binding type. The root is attached
        // to only when attachToRoot is true.
        return (ActivityHotAdvertBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_hot_advert, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHotAdvertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHotAdvertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Never attaches, so the caller must add getRoot() of the returned binding to a hierarchy.
        return (ActivityHotAdvertBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_hot_advert, null, false, component);
    }

    public static ActivityHotAdvertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHotAdvertBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_hot_advert layout, since the lookup is
        // keyed by that layout id.
        return (ActivityHotAdvertBinding) bind(component, view, R.layout.activity_hot_advert);
    }
}
