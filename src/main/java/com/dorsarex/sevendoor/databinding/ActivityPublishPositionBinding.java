/*
 * Declares the typed binding for the activity_publish_position layout. It exposes each of the
 * layout's views as a final field, holds the bound PositionParam, and offers static inflate and
 * bind factories. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_publish_position and casts the result to this type, so the concrete subclass
 * for that layout does the real view lookup. Callers attach data through setParam, which the
 * subclass implements to store mParam and schedule a rebind; getParam only reads that field back.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.entity.param.PositionParam;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldView;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;
import com.dorsarex.sevendoor.publish.view.MaxRecyclerView;
import com.dorsarex.sevendoor.publish.view.PublishScrollView;

/**
 * Abstract because setParam and the binding logic live in a subclass; this class only carries the
 * view references and the factories, so code can hold the binding by this type.
 */
public abstract class ActivityPublishPositionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addJobExperienceView;
    @NonNull
    public final FieldSelectView addressFsv;
    @NonNull
    public final EditText advantageEt;
    @NonNull
    public final FieldSelectView ageFsv;
    @NonNull
    public final FieldSelectView baseSalaryFsv;
    @NonNull
    public final RadioButton femaleRbtn;
    @NonNull
    public final FieldSelectView goCompanyTimeFsv;
    @NonNull
    public final MaxRecyclerView jobERv;
    @NonNull
    public final FieldSelectView jobExperienceFsv;
    @NonNull
    public final RadioButton maleRbtn;
    @NonNull
    public final DetailInputFieldView mobileDifv;
    @NonNull
    public final DetailInputFieldView nameDifv;
    @NonNull
    public final Button okBtn;
    @NonNull
    public final FieldSelectView positionFsv;
    @NonNull
    public final PublishScrollView scrollView;
    @NonNull
    public final RadioGroup sexRp;
    @NonNull
    public final DetailInputFieldView vitaeNameDifv;
    @NonNull
    public final FieldSelectView xueLiFsv;
    /**
     * Current form model, written only through the subclass's setParam; it may be null, and
     * getParam then returns null too.
     */
    @Bindable
    protected PositionParam mParam;

    /**
     * Receives views already located in the inflated tree and stores each in its final field;
     * _localFieldCount tells the base class how many observable objects the binding may register.
     */
    protected ActivityPublishPositionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout addJobExperienceView, FieldSelectView addressFsv, EditText advantageEt, FieldSelectView ageFsv
            , FieldSelectView baseSalaryFsv, RadioButton femaleRbtn, FieldSelectView goCompanyTimeFsv, MaxRecyclerView jobERv
            , FieldSelectView jobExperienceFsv, RadioButton maleRbtn, DetailInputFieldView mobileDifv, DetailInputFieldView nameDifv
            , Button okBtn, FieldSelectView positionFsv, PublishScrollView scrollView, RadioGroup sexRp
            , DetailInputFieldView vitaeNameDifv, FieldSelectView xueLiFsv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addJobExperienceView = addJobExperienceView;
        this.addressFsv = addressFsv;
        this.advantageEt = advantageEt;
        this.ageFsv = ageFsv;
        this.baseSalaryFsv = baseSalaryFsv;
        this.femaleRbtn = femaleRbtn;
        this.goCompanyTimeFsv = goCompanyTimeFsv;
        this.jobERv = jobERv;
        this.jobExperienceFsv = jobExperienceFsv;
        this.maleRbtn = maleRbtn;
        this.mobileDifv = mobileDifv;
        this.nameDifv = nameDifv;
        this.okBtn = okBtn;
        this.positionFsv = positionFsv;
        this.scrollView = scrollView;
        this.sexRp = sexRp;
        this.vitaeNameDifv = vitaeNameDifv;
        this.xueLiFsv = xueLiFsv;
    }

    /**
     * Implementations store the model and schedule a rebind; null is accepted and clears what the
     * views show.
     */
    public abstract void setParam(@Nullable PositionParam param);

    public PositionParam getParam() {
        return mParam;
    }

    //#region Inflate
    public static ActivityPublishPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent from DataBindingUtil, then defers to the
        // deprecated overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated prefer calling {@link #inflate(LayoutInflater, ViewGroup, boolean)} without passing a
     * DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityPublishPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object bindingComponent) {
        // The cast holds only if the binding built for activity_publish_position is of this type;
        // root and attachToRoot keep their LayoutInflater meaning, so with attachToRoot false the
        // root only supplies layout params.
        return (ActivityPublishPositionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_publish_position, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPublishPositionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the tree is inflated detached and the caller must add it or set
        // it as content itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated prefer calling {@link #inflate(LayoutInflater)} without passing a
     * DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityPublishPositionBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // A null root with attachToRoot false means the layout's root view gets no parent layout
        // params at inflation time.
        return (ActivityPublishPositionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_publish_position, null, false, bindingComponent);
    }

    public static ActivityPublishPositionBinding bind(@NonNull View view) {
        // Binds to a view tree that already exists, such as one set as activity content, instead
        // of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated prefer calling {@link #bind(View)} without passing a
     * DataBindingComponent.
     */
    @Deprecated
    public static ActivityPublishPositionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from activity_publish_position; the layout id is passed so the base
        // class builds the binding registered for that layout.
        return (ActivityPublishPositionBinding) bind(bindingComponent, view, R.layout.activity_publish_position);
    }
    //#endregion
}
