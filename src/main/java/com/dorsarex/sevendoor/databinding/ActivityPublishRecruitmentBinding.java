/*
 * Declares the typed binding for the activity_publish_recruitment layout: sixteen view fields, a
 * bindable RecruitmentParam and static inflate and bind factories. Each factory ends in
 * ViewDataBinding.inflateInternal or bind for R.layout.activity_publish_recruitment and casts the
 * result to this type, so the subclass registered for that layout does the view mapping and value
 * binding. Data is attached through the abstract setParam, and getParam returns whatever was last
 * stored there.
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

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.entity.param.RecruitmentParam;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldView;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;
import com.dorsarex.sevendoor.publish.view.PublishScrollView;
import com.dorsarex.sevendoor.view.CustomGridView;

/**
 * Abstract so the form can be held by this type while setParam and the binding passes live in a
 * subclass.
 */
public abstract class ActivityPublishRecruitmentBinding extends ViewDataBinding {
    @NonNull
    public final FieldSelectView addressFsv;
    @NonNull
    public final FieldSelectView baseSalaryFsv;
    @NonNull
    public final EditText commissionEt;
    @NonNull
    public final DetailInputFieldView companyDifv;
    @NonNull
    public final DetailInputFieldView contactMobileDifv;
    @NonNull
    public final DetailInputFieldView contactNameDifv;
    @NonNull
    public final EditText contentEt;
    @NonNull
    public final FieldSelectView jobExperienceFsv;
    @NonNull
    public final Button okBtn;
    @NonNull
    public final FieldSelectView positionFsv;
    @NonNull
    public final DetailInputFieldView projectDifv;
    @NonNull
    public final PublishScrollView scrollView;
    @NonNull
    public final TextView viewDetailInputFieldLabelTv;
    @NonNull
    public final View viewDetailInputFieldLineView;
    @NonNull
    public final CustomGridView welfareGv;
    @NonNull
    public final FieldSelectView xueLiFsv;
    /**
     * Current recruitment model, written through the subclass's setParam; may be null.
     */
    @Bindable
    protected RecruitmentParam mParam;

    /**
     * Stores views already found in the inflated tree; _localFieldCount tells the base class how
     * many observable objects may be registered.
     */
    protected ActivityPublishRecruitmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FieldSelectView addressFsv, FieldSelectView baseSalaryFsv, EditText commissionEt, DetailInputFieldView companyDifv
            , DetailInputFieldView contactMobileDifv, DetailInputFieldView contactNameDifv, EditText contentEt, FieldSelectView jobExperienceFsv
            , Button okBtn, FieldSelectView positionFsv, DetailInputFieldView projectDifv, PublishScrollView scrollView
            , TextView viewDetailInputFieldLabelTv, View viewDetailInputFieldLineView, CustomGridView welfareGv, FieldSelectView xueLiFsv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressFsv = addressFsv;
        this.baseSalaryFsv = baseSalaryFsv;
        this.commissionEt = commissionEt;
        this.companyDifv = companyDifv;
        this.contactMobileDifv = contactMobileDifv;
        this.contactNameDifv = contactNameDifv;
        this.contentEt = contentEt;
        this.jobExperienceFsv = jobExperienceFsv;
        this.okBtn = okBtn;
        this.positionFsv = positionFsv;
        this.projectDifv = projectDifv;
        this.scrollView = scrollView;
        this.viewDetailInputFieldLabelTv = viewDetailInputFieldLabelTv;
        this.viewDetailInputFieldLineView = viewDetailInputFieldLineView;
        this.welfareGv = welfareGv;
        this.xueLiFsv = xueLiFsv;
    }

    /**
     * Returns null until setParam has stored a model.
     */
    public RecruitmentParam getParam() {
        return mParam;
    }

    public static ActivityPublishRecruitmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil and defers to the deprecated
        // overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPublishRecruitmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object bindingComponent) {
        // The cast holds only if the binding built for activity_publish_recruitment is of this
        // type; root and attachToRoot keep their LayoutInflater meaning.
        return (ActivityPublishRecruitmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_publish_recruitment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPublishRecruitmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must attach the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPublishRecruitmentBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // A null root with attachToRoot false leaves the layout's root view without parent layout
        // params at inflation time.
        return (ActivityPublishRecruitmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_publish_recruitment, null, false, bindingComponent);
    }

    public static ActivityPublishRecruitmentBinding bind(@NonNull View view) {
        // Binds an existing view tree, such as one already set as activity content, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPublishRecruitmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from activity_publish_recruitment, since that layout id selects the
        // binding the base class builds.
        return (ActivityPublishRecruitmentBinding) bind(bindingComponent, view, R.layout.activity_publish_recruitment);
    }

    /**
     * Implementations store the model and schedule a rebind; null is allowed by the annotation.
     */
    public abstract void setParam(@Nullable RecruitmentParam param);
}
