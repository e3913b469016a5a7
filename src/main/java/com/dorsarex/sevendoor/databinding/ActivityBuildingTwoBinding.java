/*
 * Declares the typed view fields and the BuildingParam variable for the activity_building_two
 * layout, plus static factories that inflate or bind that layout. Concrete subclasses supply
 * setParam and the binding logic, while this base class only stores the views passed to its
 * constructor and exposes the param through getParam. The factory overloads that take no component
 * delegate to the deprecated ones, passing DataBindingUtil's default component.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.entity.param.BuildingParam;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldView;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;

public abstract class ActivityBuildingTwoBinding extends ViewDataBinding {
    /**
     * Every view field is final and is assigned once, in the constructor, from the arguments the
     * subclass maps out of the layout.
     */
    public final ImageView addConsultant;

    public final ImageView consultantElevationView;

    public final LinearLayout consultantParentView;

    public final RecyclerView consultantRecyclerView;

    public final DetailInputFieldView goalDifv;

    public final FieldSelectView jieYongTypeFsv;

    public final TextView labelPerTv;

    public final TextView labelPerTv2;

    public final Button okBtn;

    public final EditText percentageMaxEt;

    public final EditText percentageMinEt;

    public final EditText rateEventEt;

    public final EditText returnRuleEt;

    public final TextView unitPer1Tv;

    public final TextView unitPer2Tv;

    public final TextView unitTv1;

    public final TextView unitTv2;

    public final TextView unitTv3;

    public final EditText uspEt;

    public final TextView viewDetailInputFieldLabelTv1;

    public final TextView viewDetailInputFieldLabelTv2;

    public final TextView viewDetailInputFieldLabelTv3;

    public final View viewDetailInputFieldLineView1;

    public final View viewDetailInputFieldLineView2;

    public final View viewDetailInputFieldLineView3;

    public final EditText visitMoneyEt;

    public final EditText yongJinMaxEt;

    public final EditText yongJinMinEt;

    public final LinearLayout yongjinBiLiRl;

    public final LinearLayout yongjinGuDingLl;

    /**
     * Holds the current param. It is written by the subclass's setParam, and getParam returns null
     * until a param has been set.
     */
    @Bindable
    protected BuildingParam mParam;

    /**
     * _localFieldCount tells ViewDataBinding how many observable objects the subclass tracks. The
     * subclass must pass the views in exactly this parameter order, because same-typed neighbours
     * such as the EditTexts would silently swap fields if reordered.
     */
    protected ActivityBuildingTwoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView addConsultant, ImageView consultantElevationView,
            LinearLayout consultantParentView, RecyclerView consultantRecyclerView,
            DetailInputFieldView goalDifv, FieldSelectView jieYongTypeFsv, TextView labelPerTv,
            TextView labelPerTv2, Button okBtn, EditText percentageMaxEt,
            EditText percentageMinEt, EditText rateEventEt, EditText returnRuleEt,
            TextView unitPer1Tv, TextView unitPer2Tv, TextView unitTv1, TextView unitTv2,
            TextView unitTv3, EditText uspEt, TextView viewDetailInputFieldLabelTv1,
            TextView viewDetailInputFieldLabelTv2, TextView viewDetailInputFieldLabelTv3,
            View viewDetailInputFieldLineView1, View viewDetailInputFieldLineView2,
            View viewDetailInputFieldLineView3, EditText visitMoneyEt, EditText yongJinMaxEt,
            EditText yongJinMinEt, LinearLayout yongjinBiLiRl, LinearLayout yongjinGuDingLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addConsultant = addConsultant;
        this.consultantElevationView = consultantElevationView;
        this.consultantParentView = consultantParentView;
        this.consultantRecyclerView = consultantRecyclerView;
        this.goalDifv = goalDifv;
        this.jieYongTypeFsv = jieYongTypeFsv;
        this.labelPerTv = labelPerTv;
        this.labelPerTv2 = labelPerTv2;
        this.okBtn = okBtn;
        this.percentageMaxEt = percentageMaxEt;
        this.percentageMinEt = percentageMinEt;
        this.rateEventEt = rateEventEt;
        this.returnRuleEt = returnRuleEt;
        this.unitPer1Tv = unitPer1Tv;
        this.unitPer2Tv = unitPer2Tv;
        this.unitTv1 = unitTv1;
        this.unitTv2 = unitTv2;
        this.unitTv3 = unitTv3;
        this.uspEt = uspEt;
        this.viewDetailInputFieldLabelTv1 = viewDetailInputFieldLabelTv1;
        this.viewDetailInputFieldLabelTv2 = viewDetailInputFieldLabelTv2;
        this.viewDetailInputFieldLabelTv3 = viewDetailInputFieldLabelTv3;
        this.viewDetailInputFieldLineView1 = viewDetailInputFieldLineView1;
        this.viewDetailInputFieldLineView2 = viewDetailInputFieldLineView2;
        this.viewDetailInputFieldLineView3 = viewDetailInputFieldLineView3;
        this.visitMoneyEt = visitMoneyEt;
        this.yongJinMaxEt = yongJinMaxEt;
        this.yongJinMinEt = yongJinMinEt;
        this.yongjinBiLiRl = yongjinBiLiRl;
        this.yongjinGuDingLl = yongjinGuDingLl;
    }

    /**
     * Left to the subclass, which decides how the param is observed, stored in mParam and turned
     * into a rebind.
     */
    public abstract void setParam(@Nullable BuildingParam Param);

    @Nullable
    public BuildingParam getParam() {
        return mParam;
    }

    /**
     * Inflates activity_building_two under root with the default component. attachToRoot decides
     * whether the inflated view is added to root or only uses root for layout parameters.
     */
    @NonNull
    public static ActivityBuildingTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout through inflateInternal and casts the result to this binding type, using
     * the given component.
     */
    @NonNull
    @Deprecated
    public static ActivityBuildingTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityBuildingTwoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_building_two, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attaching, the same as passing null and false to the overload
     * that takes a parent.
     */
    @NonNull
    public static ActivityBuildingTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBuildingTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityBuildingTwoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_building_two, null, false, component);
    }
    /**
     * Wraps an already inflated view instead of inflating a new one. The view must come from
     * activity_building_two, since the lookup uses that layout id.
     */
    @NonNull
    public static ActivityBuildingTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBuildingTwoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBuildingTwoBinding)bind(component, view, R.layout.activity_building_two);
    }
}
