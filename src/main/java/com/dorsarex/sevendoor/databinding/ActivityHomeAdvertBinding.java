/*
 * Provides a typed handle on the activity_home_advert layout. It holds final references to its
 * named views, including a MaxGridView, two MaxRecyclerViews, a share LinearLayout and an
 * ImageView, and keeps the bound EditorBannerParams in mItem. Static factories inflate or bind
 * that layout. The overloads without a component fetch DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_home_advert and cast the result. The subclass implements setItem and the view
 * updates, while getItem only returns the last stored item.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.bean.EditorBannerParams;
import com.dorsarex.sevendoor.publish.view.MaxGridView;
import com.dorsarex.sevendoor.publish.view.MaxRecyclerView;

public abstract class ActivityHomeAdvertBinding extends ViewDataBinding {
    @NonNull
    public final MaxGridView cityRv;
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
    public final TextView shareTypeTv;
    @NonNull
    public final LinearLayout shareView;
    @NonNull
    public final ImageView startImg;
    @NonNull
    public final TextView statusTv;
    @NonNull
    public final TextView titleLabelTv;
    @Bindable
    protected EditorBannerParams mItem;

    /**
     * Views are assigned strictly by parameter position, so the caller's argument order must match
     * this list exactly. _localFieldCount sets how many observed objects the base class tracks.
     */
    protected ActivityHomeAdvertBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaxGridView cityRv, MaxRecyclerView historyRv, TextView labelTv,
            TextView objTypeTv, TextView objTypeValueTv, Button okBtn,
            MaxRecyclerView orderDetailRv, LinearLayout root, TextView shareTypeTv,
            LinearLayout shareView, ImageView startImg, TextView statusTv, TextView titleLabelTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cityRv = cityRv;
        this.historyRv = historyRv;
        this.labelTv = labelTv;
        this.objTypeTv = objTypeTv;
        this.objTypeValueTv = objTypeValueTv;
        this.okBtn = okBtn;
        this.orderDetailRv = orderDetailRv;
        this.root = root;
        this.shareTypeTv = shareTypeTv;
        this.shareView = shareView;
        this.startImg = startImg;
        this.statusTv = statusTv;
        this.titleLabelTv = titleLabelTv;
    }

    /**
     * The implementation registers the item for property callbacks, stores it and schedules a
     * rebind. Null is accepted and clears the bound text.
     */
    public abstract void setItem(@Nullable EditorBannerParams item);

    @Nullable
    public EditorBannerParams getItem() {
        return mItem;
    }

    @NonNull
    public static ActivityHomeAdvertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeAdvertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast only holds if the layout id resolves to this binding type. The root is attached
        // to only when attachToRoot is true.
        return (ActivityHomeAdvertBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_advert, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHomeAdvertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeAdvertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Never attaches the result, so the caller must place getRoot() of the returned binding
        // into a hierarchy.
        return (ActivityHomeAdvertBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_advert, null, false, component);
    }

    public static ActivityHomeAdvertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomeAdvertBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_home_advert layout, since the lookup
        // is keyed by that layout id.
        return (ActivityHomeAdvertBinding) bind(component, view, R.layout.activity_home_advert);
    }
}
