/*
 * Declares the abstract binding for the second-hand house publishing layout. It holds final
 * references to the layout's views and to the bindable HouseParam, and offers static factories
 * that inflate or bind that layout. A concrete subclass supplies setParam and passes the views to
 * the constructor. Callers get an instance from inflate or bind and then hand it a HouseParam
 * through setParam.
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
import android.widget.EditText;
import android.widget.TextView;

import com.dorsarex.sevendoor.publish.entity.param.HouseParam;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldView;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;
import com.dorsarex.sevendoor.publish.view.PublishScrollView;
import com.dorsarex.sevendoor.view.CustomGridView;

/**
 * Each public field points at one view of the bound layout and is set once, in the constructor.
 */
public abstract class ActivityPublishSecondHouseBinding extends ViewDataBinding {
    @NonNull
    public final FieldSelectView addressFsv;
    @NonNull
    public final DetailInputFieldView coverdAreaDifv;
    @NonNull
    public final FieldSelectView decorateFsv;
    @NonNull
    public final FieldSelectView houseAgeFsv;
    @NonNull
    public final CustomGridView houseTypeGv;
    @NonNull
    public final FieldSelectView jieYongCycleFsv;
    @NonNull
    public final FieldSelectView jieYongTypeFsv;
    @NonNull
    public final FieldSelectView juShiFsv;
    @NonNull
    public final EditText noteEt;
    @NonNull
    public final Button okBtn;
    @NonNull
    public final CustomGridView photoGrid;
    @NonNull
    public final DetailInputFieldView plotNameDifv;
    @NonNull
    public final FieldSelectView propertyTypeFsv;
    @NonNull
    public final EditText returnCommissionEt;
    @NonNull
    public final PublishScrollView scrollView;
    @NonNull
    public final DetailInputFieldView totalPriceDifv;
    @NonNull
    public final TextView unitTv1;
    @NonNull
    public final TextView viewDetailInputFieldLabelTv1;
    @NonNull
    public final View viewDetailInputFieldLineView1;
    @Bindable
    protected HouseParam mParam;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve. The views arrive
     * in this fixed order and are stored unchanged, so a subclass must pass them in exactly this
     * order.
     */
    protected ActivityPublishSecondHouseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FieldSelectView addressFsv, DetailInputFieldView coverdAreaDifv, FieldSelectView decorateFsv
        , FieldSelectView houseAgeFsv, CustomGridView houseTypeGv, FieldSelectView jieYongCycleFsv
        , FieldSelectView jieYongTypeFsv, FieldSelectView juShiFsv, EditText noteEt
        , Button okBtn, CustomGridView photoGrid, DetailInputFieldView plotNameDifv
        , FieldSelectView propertyTypeFsv, EditText returnCommissionEt, PublishScrollView scrollView
        , DetailInputFieldView totalPriceDifv, TextView unitTv1, TextView viewDetailInputFieldLabelTv1
        , View viewDetailInputFieldLineView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressFsv = addressFsv;
        this.coverdAreaDifv = coverdAreaDifv;
        this.decorateFsv = decorateFsv;
        this.houseAgeFsv = houseAgeFsv;
        this.houseTypeGv = houseTypeGv;
        this.jieYongCycleFsv = jieYongCycleFsv;
        this.jieYongTypeFsv = jieYongTypeFsv;
        this.juShiFsv = juShiFsv;
        this.noteEt = noteEt;
        this.okBtn = okBtn;
        this.photoGrid = photoGrid;
        this.plotNameDifv = plotNameDifv;
        this.propertyTypeFsv = propertyTypeFsv;
        this.returnCommissionEt = returnCommissionEt;
        this.scrollView = scrollView;
        this.totalPriceDifv = totalPriceDifv;
        this.unitTv1 = unitTv1;
        this.viewDetailInputFieldLabelTv1 = viewDetailInputFieldLabelTv1;
        this.viewDetailInputFieldLineView1 = viewDetailInputFieldLineView1;
    }
    /**
     * The parameter may be null, per its annotation, and storing it is left to the subclass.
     */
    public abstract void setParam(@Nullable HouseParam Param);
    /**
     * Returns null until a subclass stores a param.
     */
    @Nullable
    public HouseParam getParam() {
        return mParam;
    }

    /**
     * Uses the default DataBindingComponent registered with DataBindingUtil, which may be null.
     */
    @NonNull
    public static ActivityPublishSecondHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates activity_publish_second_house into root, attaches it when
     * attachToRoot is true, and returns the binding for it. The cast assumes that layout is bound
     * to this class.
     */
    @NonNull
    @Deprecated
    public static ActivityPublishSecondHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPublishSecondHouseBinding)ViewDataBinding.<ActivityPublishSecondHouseBinding>inflateInternal(inflater, com.dorsarex.sevendoor.R.layout.activity_publish_second_house, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, the same as the overload below with null and
     * false.
     */
    @NonNull
    public static ActivityPublishSecondHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes null and false for the root and attachToRoot, so the caller must add the returned
     * root view to a parent itself.
     */
    @NonNull
    @Deprecated
    public static ActivityPublishSecondHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityPublishSecondHouseBinding)ViewDataBinding.<ActivityPublishSecondHouseBinding>inflateInternal(inflater, com.dorsarex.sevendoor.R.layout.activity_publish_second_house, null, false, component);
    }
    /**
     * Builds a binding over a view that has already been inflated from this layout.
     */
    public static ActivityPublishSecondHouseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id goes with the view so the base bind builds the binding for this layout, and
     * the cast assumes the result is this class.
     */
    @Deprecated
    public static ActivityPublishSecondHouseBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPublishSecondHouseBinding)bind(component, view, com.dorsarex.sevendoor.R.layout.activity_publish_second_house);
    }
}
