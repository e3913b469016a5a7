/*
 * Declares the view references and the single bindable EditorShareParams variable for the
 * activity_share_advert layout, and builds instances either by inflating that layout or by
 * wrapping a view that already exists. The constructor only stores the views it is given. setItem
 * is abstract, so keeping the item and scheduling view updates belongs to the concrete subclass.
 * Each inflate and bind overload without a component argument forwards to its counterpart, passing
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.bean.EditorShareParams;

/**
 * The views are public, final and non-null, so callers can use them right after inflation without
 * any id lookup.
 */
public abstract class ActivityShareAdvertBinding extends ViewDataBinding {
    @NonNull
    public final com.dorsarex.sevendoor.publish.view.MaxGridView cityRv;
    @NonNull
    public final TextView countTv;
    @NonNull
    public final com.dorsarex.sevendoor.publish.view.MaxRecyclerView historyRv;
    @NonNull
    public final TextView labelTv;
    @NonNull
    public final TextView objTypeTv;
    @NonNull
    public final TextView objTypeValueTv;
    @NonNull
    public final android.widget.Button okBtn;
    @NonNull
    public final com.dorsarex.sevendoor.publish.view.MaxRecyclerView orderDetailRv;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView shareType;
    @NonNull
    public final TextView statusTv;
    @NonNull
    public final TextView titleTv;

    /**
     * Protected, so the subclass's setItem can store it. It stays null until setItem is called,
     * and getItem returns it as is.
     */
    @Bindable
    protected EditorShareParams mItem;

    /**
     * localFieldCount tells the base class how many observable objects the subclass may register.
     */
    protected ActivityShareAdvertBinding(Object bindingComponent, View view, int localFieldCount
            , com.dorsarex.sevendoor.publish.view.MaxGridView cityRv
            , TextView countTv
            , com.dorsarex.sevendoor.publish.view.MaxRecyclerView historyRv
            , TextView labelTv
            , TextView objTypeTv
            , TextView objTypeValueTv
            , android.widget.Button okBtn
            , com.dorsarex.sevendoor.publish.view.MaxRecyclerView orderDetailRv
            , LinearLayout root
            , TextView shareType
            , TextView statusTv
            , TextView titleTv
    ) {
        super(bindingComponent, view, localFieldCount);
        this.cityRv = cityRv;
        this.countTv = countTv;
        this.historyRv = historyRv;
        this.labelTv = labelTv;
        this.objTypeTv = objTypeTv;
        this.objTypeValueTv = objTypeValueTv;
        this.okBtn = okBtn;
        this.orderDetailRv = orderDetailRv;
        this.root = root;
        this.shareType = shareType;
        this.statusTv = statusTv;
        this.titleTv = titleTv;
    }

    /**
     * The concrete subclass in this package stores the item, registers it for property changes and
     * requests a rebind.
     */
    public abstract void setItem(@Nullable EditorShareParams Item);

    @Nullable
    public EditorShareParams getItem() {
        return mItem;
    }

    @NonNull
    public static ActivityShareAdvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShareAdvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding for R.layout.activity_share_advert, and the result is
        // cast to this class.
        return (ActivityShareAdvertBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_advert, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityShareAdvertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShareAdvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ActivityShareAdvertBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_advert, null, false, component);
    }

    public static ActivityShareAdvertBinding bind(@NonNull View view) {
        // Builds the binding around a view that was already inflated from activity_share_advert,
        // instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShareAdvertBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityShareAdvertBinding) bind(component, view, R.layout.activity_share_advert);
    }
}
