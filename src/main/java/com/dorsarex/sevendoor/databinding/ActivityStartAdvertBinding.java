/*
 * Holds the view references for the activity_start_advert layout and one bindable
 * EditorStartBannerParams variable, and supplies the inflate and bind factory methods that build a
 * binding for that layout. The constructor stores the fourteen views it receives without reading
 * them. setItem is abstract, so storing the item and refreshing views falls to a subclass. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the ones
 * that take it.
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
import com.dorsarex.sevendoor.home.advert.bean.EditorStartBannerParams;

/**
 * The views are public, final and non-null, so callers reach them right after inflation without
 * searching by id.
 */
public abstract class ActivityStartAdvertBinding extends ViewDataBinding {
    @NonNull
    public final com.dorsarex.sevendoor.publish.view.MaxGridView cityRv;
    @NonNull
    public final TextView dueTimeTv;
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
    public final TextView shareTypeTv;
    /**
     * A second LinearLayout besides root. Both are exposed so callers can work with either
     * container directly.
     */
    @NonNull
    public final LinearLayout shareView;
    @NonNull
    public final android.widget.ImageView startImg;
    @NonNull
    public final TextView statusTv;
    @NonNull
    public final TextView titleLabelTv;

    /**
     * Null until setItem stores a value. getItem only reads it back.
     */
    @Bindable
    protected EditorStartBannerParams mItem;

    /**
     * localFieldCount is handed to the base class as the number of observable objects the subclass
     * may register. The remaining arguments are assigned one to one to the public fields.
     */
    protected ActivityStartAdvertBinding(Object bindingComponent, View view, int localFieldCount
            , com.dorsarex.sevendoor.publish.view.MaxGridView cityRv
            , TextView dueTimeTv
            , com.dorsarex.sevendoor.publish.view.MaxRecyclerView historyRv
            , TextView labelTv
            , TextView objTypeTv
            , TextView objTypeValueTv
            , android.widget.Button okBtn
            , com.dorsarex.sevendoor.publish.view.MaxRecyclerView orderDetailRv
            , LinearLayout root
            , TextView shareTypeTv
            , LinearLayout shareView
            , android.widget.ImageView startImg
            , TextView statusTv
            , TextView titleLabelTv
    ) {
        super(bindingComponent, view, localFieldCount);
        this.cityRv = cityRv;
        this.dueTimeTv = dueTimeTv;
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
     * Abstract, so the concrete binding decides how the item is kept and shown.
     */
    public abstract void setItem(@Nullable EditorStartBannerParams Item);

    @Nullable
    public EditorStartBannerParams getItem() {
        return mItem;
    }

    @NonNull
    public static ActivityStartAdvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStartAdvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding for R.layout.activity_start_advert, and the result is
        // cast to this class.
        return (ActivityStartAdvertBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_start_advert, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStartAdvertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStartAdvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must place the returned root view
        // itself.
        return (ActivityStartAdvertBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_start_advert, null, false, component);
    }

    public static ActivityStartAdvertBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from activity_start_advert, instead of inflating
        // a new one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStartAdvertBinding bind(@NonNull View view, @Nullable Object component) {
        // bind(component, view, layoutId) builds the binding for that layout id around the given
        // view, and the result is cast to this class.
        return (ActivityStartAdvertBinding) bind(component, view, R.layout.activity_start_advert);
    }
}
