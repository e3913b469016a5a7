/*
 * Provides a typed handle on the activity_get_people_advert layout. It holds final references to
 * the layout's named views and keeps the bound GetPeopleParams in mItem. Static factories inflate
 * or bind that layout. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and pass it to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_get_people_advert and cast the
 * result to this type. The subclass implements setItem and fills the views, and getItem just
 * returns whatever setItem last stored.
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
import com.dorsarex.sevendoor.home.advert.bean.GetPeopleParams;
import com.dorsarex.sevendoor.publish.view.MaxRecyclerView;

public abstract class ActivityGetPeopleAdvertBinding extends ViewDataBinding {
    @NonNull
    public final TextView cityRemark;
    @NonNull
    public final TextView cityTv;
    @NonNull
    public final TextView dueTimeTv;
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
    public final TextView sourceType;
    @NonNull
    public final TextView statusTv;
    @NonNull
    public final TextView titleTv;
    @Bindable
    protected GetPeopleParams mItem;

    /**
     * _localFieldCount tells the base class how many observed objects it tracks. The view
     * arguments are stored purely by position, so a caller must pass each view in exactly the
     * parameter order or the fields end up holding the wrong widgets.
     */
    protected ActivityGetPeopleAdvertBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView cityRemark, TextView cityTv, TextView dueTimeTv,
            MaxRecyclerView historyRv, TextView labelTv, TextView objTypeTv,
            TextView objTypeValueTv, Button okBtn, MaxRecyclerView orderDetailRv, LinearLayout root,
            TextView sourceType, TextView statusTv, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cityRemark = cityRemark;
        this.cityTv = cityTv;
        this.dueTimeTv = dueTimeTv;
        this.historyRv = historyRv;
        this.labelTv = labelTv;
        this.objTypeTv = objTypeTv;
        this.objTypeValueTv = objTypeValueTv;
        this.okBtn = okBtn;
        this.orderDetailRv = orderDetailRv;
        this.root = root;
        this.sourceType = sourceType;
        this.statusTv = statusTv;
        this.titleTv = titleTv;
    }

    /**
     * The implementation registers the item for change callbacks, stores it in mItem and schedules
     * a rebind. A null item is accepted.
     */
    public abstract void setItem(@Nullable GetPeopleParams item);

    @Nullable
    public GetPeopleParams getItem() {
        return mItem;
    }

    @NonNull
    public static ActivityGetPeopleAdvertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGetPeopleAdvertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast only holds when the layout id resolves to this binding type. The root is used
        // for layout parameters and is attached to only when attachToRoot is true.
        return (ActivityGetPeopleAdvertBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_get_people_advert, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGetPeopleAdvertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGetPeopleAdvertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add getRoot() of the
        // returned binding to a view hierarchy itself.
        return (ActivityGetPeopleAdvertBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_get_people_advert, null, false, component);
    }

    public static ActivityGetPeopleAdvertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGetPeopleAdvertBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of an inflated activity_get_people_advert layout, since the
        // lookup is keyed by that layout id.
        return (ActivityGetPeopleAdvertBinding) bind(component, view, R.layout.activity_get_people_advert);
    }
}
