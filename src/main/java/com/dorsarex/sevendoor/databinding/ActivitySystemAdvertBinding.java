/*
 * Holds the views of the activity_system_advert layout and the EditorSystemParams item that the
 * layout displays, and offers static factories that inflate or bind that layout. Overloads without
 * a component forward to their counterparts, passing DataBindingUtil's default component. Those
 * counterparts give the layout id to inflateInternal or bind, which build the concrete binding.
 * setItem is left to a subclass, and getItem just returns mItem.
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
import com.dorsarex.sevendoor.home.advert.bean.EditorSystemParams;
import com.dorsarex.sevendoor.publish.view.MaxRecyclerView;

public abstract class ActivitySystemAdvertBinding extends ViewDataBinding {
    @NonNull
    public final MaxRecyclerView cityPeopleRv;
    @NonNull
    public final TextView cityTv;
    @NonNull
    public final MaxRecyclerView historyRv;
    @NonNull
    public final TextView labelTv;
    @NonNull
    public final TextView objTypeTv;
    @NonNull
    public final TextView objTypeValueTv;
    @NonNull
    public final Button okBtn;
    @NonNull
    public final MaxRecyclerView orderDetailRv;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView statusTv;
    @Bindable
    protected EditorSystemParams mItem;

    /**
     * The subclass passes the views already cast from its slot array. _localFieldCount sizes the
     * base class's table of observed objects.
     */
    protected ActivitySystemAdvertBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaxRecyclerView cityPeopleRv
        , TextView cityTv
        , MaxRecyclerView historyRv
        , TextView labelTv
        , TextView objTypeTv
        , TextView objTypeValueTv
        , Button okBtn
        , MaxRecyclerView orderDetailRv
        , LinearLayout root
        , TextView statusTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cityPeopleRv = cityPeopleRv;
        this.cityTv = cityTv;
        this.historyRv = historyRv;
        this.labelTv = labelTv;
        this.objTypeTv = objTypeTv;
        this.objTypeValueTv = objTypeValueTv;
        this.okBtn = okBtn;
        this.orderDetailRv = orderDetailRv;
        this.root = root;
        this.statusTv = statusTv;
    }

    public abstract void setItem(@Nullable EditorSystemParams Item);

    @Nullable
    public EditorSystemParams getItem() {
        return mItem;
    }

    @NonNull
    public static ActivitySystemAdvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySystemAdvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root; otherwise root only
        // supplies layout parameters for the new root view.
        return ViewDataBinding.<ActivitySystemAdvertBinding>inflateInternal(inflater, R.layout.activity_system_advert, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySystemAdvertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySystemAdvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, there is nothing to take layout parameters from and nothing to attach
        // to.
        return ViewDataBinding.<ActivitySystemAdvertBinding>inflateInternal(inflater, R.layout.activity_system_advert, null, false, component);
    }

    public static ActivitySystemAdvertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySystemAdvertBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an activity_system_advert tree, so that bind
        // produces this layout's binding.
        return (ActivitySystemAdvertBinding)bind(component, view, R.layout.activity_system_advert);
    }
}
