/*
 * Base binding type for the rent-house publishing layout. It holds a final, public reference to
 * each view, all supplied by a subclass constructor, plus the bindable RentHouseParam. Static
 * inflate and bind methods create an instance for R.layout.activity_publish_rent_house, using
 * either the default binding component from DataBindingUtil or one given by the caller. Setting
 * the param is left abstract, because a concrete subclass must register it and schedule the
 * rebind.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.R;

/**
 * Callers reach views through these fields rather than findViewById. Each field is final and is
 * set once in the constructor.
 */
public abstract class ActivityPublishRentHouseBinding extends ViewDataBinding {

    public final com.dorsarex.sevendoor.publish.view.FieldSelectView addressFsv;
    public final android.widget.EditText commissionEt;
    public final com.dorsarex.sevendoor.publish.view.DetailInputFieldView coverdAreaDifv;
    public final com.dorsarex.sevendoor.publish.view.FieldSelectView decorateFsv;
    public final android.widget.EditText houseInfoEt;
    public final com.dorsarex.sevendoor.publish.view.FieldSelectView jieYongCycleFsv;
    public final com.dorsarex.sevendoor.publish.view.FieldSelectView juShiFsv;
    public final android.widget.Button okBtn;
    public final com.dorsarex.sevendoor.publish.view.FieldSelectView payWayFsv;
    public final com.dorsarex.sevendoor.view.CustomGridView photoGrid;
    public final com.dorsarex.sevendoor.publish.view.DetailInputFieldView plotNameDifv;
    public final android.widget.EditText rentPriceEt;
    public final com.dorsarex.sevendoor.publish.view.FieldSelectView rentWayFsv;
    public final com.dorsarex.sevendoor.view.CustomGridView roomTypeGv;
    public final com.dorsarex.sevendoor.publish.view.PublishScrollView scrollView;
    public final android.widget.TextView unitTv;
    public final android.widget.TextView unitTv1;
    public final android.widget.TextView viewDetailInputFieldLabelTv;
    public final android.widget.TextView viewDetailInputFieldLabelTv1;
    public final android.view.View viewDetailInputFieldLineView;
    public final android.view.View viewDetailInputFieldLineView1;
    @Bindable
    protected com.dorsarex.sevendoor.publish.entity.param.RentHouseParam mParam;

    /**
     * The subclass passes the views in this exact parameter order, along with the number of
     * observable slots it uses. A mismatched order would store a view in the wrong field without
     * any compile error wherever the types coincide.
     */
    protected ActivityPublishRentHouseBinding(Object bindingComponent, View root, int localFieldCount,
        com.dorsarex.sevendoor.publish.view.FieldSelectView addressFsv,
        android.widget.EditText commissionEt,
        com.dorsarex.sevendoor.publish.view.DetailInputFieldView coverdAreaDifv,
        com.dorsarex.sevendoor.publish.view.FieldSelectView decorateFsv,
        android.widget.EditText houseInfoEt,
        com.dorsarex.sevendoor.publish.view.FieldSelectView jieYongCycleFsv,
        com.dorsarex.sevendoor.publish.view.FieldSelectView juShiFsv,
        android.widget.Button okBtn,
        com.dorsarex.sevendoor.publish.view.FieldSelectView payWayFsv,
        com.dorsarex.sevendoor.view.CustomGridView photoGrid,
        com.dorsarex.sevendoor.publish.view.DetailInputFieldView plotNameDifv,
        android.widget.EditText rentPriceEt,
        com.dorsarex.sevendoor.publish.view.FieldSelectView rentWayFsv,
        com.dorsarex.sevendoor.view.CustomGridView roomTypeGv,
        com.dorsarex.sevendoor.publish.view.PublishScrollView scrollView,
        android.widget.TextView unitTv,
        android.widget.TextView unitTv1,
        android.widget.TextView viewDetailInputFieldLabelTv,
        android.widget.TextView viewDetailInputFieldLabelTv1,
        android.view.View viewDetailInputFieldLineView,
        android.view.View viewDetailInputFieldLineView1
    ) {
        // The base class must be set up first, because it owns the root view, the component and
        // the observable slots that the subclass later registers into.
        super(bindingComponent, root, localFieldCount);
        this.addressFsv = addressFsv;
        this.commissionEt = commissionEt;
        this.coverdAreaDifv = coverdAreaDifv;
        this.decorateFsv = decorateFsv;
        this.houseInfoEt = houseInfoEt;
        this.jieYongCycleFsv = jieYongCycleFsv;
        this.juShiFsv = juShiFsv;
        this.okBtn = okBtn;
        this.payWayFsv = payWayFsv;
        this.photoGrid = photoGrid;
        this.plotNameDifv = plotNameDifv;
        this.rentPriceEt = rentPriceEt;
        this.rentWayFsv = rentWayFsv;
        this.roomTypeGv = roomTypeGv;
        this.scrollView = scrollView;
        this.unitTv = unitTv;
        this.unitTv1 = unitTv1;
        this.viewDetailInputFieldLabelTv = viewDetailInputFieldLabelTv;
        this.viewDetailInputFieldLabelTv1 = viewDetailInputFieldLabelTv1;
        this.viewDetailInputFieldLineView = viewDetailInputFieldLineView;
        this.viewDetailInputFieldLineView1 = viewDetailInputFieldLineView1;
    }
    /**
     * Implementations must store the value in mParam and request a rebind, or the views will not
     * reflect the new param.
     */
    public abstract void setParam(com.dorsarex.sevendoor.publish.entity.param.RentHouseParam Param);
    public com.dorsarex.sevendoor.publish.entity.param.RentHouseParam getParam() {
        // Returns null until setParam has been called with a param.
        return mParam;
    }
    /**
     * Uses the default component, so any custom binding adapters must be registered there.
     */
    public static ActivityPublishRentHouseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPublishRentHouseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id is fixed, so this method can only produce the rent-house binding.
        return ViewDataBinding.<ActivityPublishRentHouseBinding>inflateInternal(inflater, R.layout.activity_publish_rent_house, root, attachToRoot, component);
    }
    public static ActivityPublishRentHouseBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPublishRentHouseBinding inflate(LayoutInflater inflater, Object component) {
        // The null parent and false flag mean the root is created detached.
        return ViewDataBinding.<ActivityPublishRentHouseBinding>inflateInternal(inflater, R.layout.activity_publish_rent_house, null, false, component);
    }
    public static ActivityPublishRentHouseBinding bind(View view) {
        // Binds an already inflated view tree instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPublishRentHouseBinding bind(View view, Object component) {
        // Binds against the rent-house layout id. The cast assumes the view was inflated from that
        // layout.
        return (ActivityPublishRentHouseBinding)bind(component, view, R.layout.activity_publish_rent_house);
    }
}
