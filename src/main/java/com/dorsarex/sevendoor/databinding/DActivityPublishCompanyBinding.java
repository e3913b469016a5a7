/*
 * Holds the view references of the d_activity_publish_company layout and a bindable CompanyParam,
 * and supplies static factories that inflate the layout or bind an existing view tree. The
 * constructor only stores the twenty views it is given, after the base class records the
 * component, root and observed-field count. Overloads without a component pass DataBindingUtil's
 * default component to their counterparts, which give the layout id to inflateInternal or bind.
 * setParam is abstract, so whichever subclass is built decides how a new param reaches the views,
 * while getParam just returns mParam.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.bean.param.CompanyParam;
import com.dorsarex.sevendoor.decorate.view.DetailInputFieldViewD;
import com.dorsarex.sevendoor.decorate.view.FieldSelectViewD;
import com.dorsarex.sevendoor.view.CustomGridView;

public abstract class DActivityPublishCompanyBinding extends ViewDataBinding {
    @NonNull
    public final TextView addConsultantHintTv;
    @NonNull
    public final LinearLayout addConsultantLayout;
    @NonNull
    public final TextView addConsultantTv;
    @NonNull
    public final FieldSelectViewD addressFsv;
    @NonNull
    public final FieldSelectViewD commissionFsv;
    @NonNull
    public final CustomGridView companyCertificateGv;
    @NonNull
    public final CustomGridView companyLogoGv;
    @NonNull
    public final DetailInputFieldViewD companyNameDifv;
    @NonNull
    public final DetailInputFieldViewD contactNameDifv;
    @NonNull
    public final DetailInputFieldViewD contactPhoneDifv;
    @NonNull
    public final TextView countTv;
    @NonNull
    public final DetailInputFieldViewD detailAddressTv;
    @NonNull
    public final EditText noteEt;
    @NonNull
    public final Button okBtn;
    @NonNull
    public final EditText phoneOrCodeEt;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText returnCommissionEt;
    @NonNull
    public final TextView unitTv1;
    @NonNull
    public final TextView viewDetailInputFieldLabelTv1;
    @NonNull
    public final View viewDetailInputFieldLineView1;
    @Bindable
    protected CompanyParam mParam;

    /**
     * Arguments must arrive in this exact order, because each one is stored into the field of the
     * same position. _localFieldCount sizes the base class's table of observed objects.
     */
    protected DActivityPublishCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addConsultantHintTv
        , LinearLayout addConsultantLayout
        , TextView addConsultantTv
        , FieldSelectViewD addressFsv
        , FieldSelectViewD commissionFsv
        , CustomGridView companyCertificateGv
        , CustomGridView companyLogoGv
        , DetailInputFieldViewD companyNameDifv
        , DetailInputFieldViewD contactNameDifv
        , DetailInputFieldViewD contactPhoneDifv
        , TextView countTv
        , DetailInputFieldViewD detailAddressTv
        , EditText noteEt
        , Button okBtn
        , EditText phoneOrCodeEt
        , RecyclerView recyclerView
        , EditText returnCommissionEt
        , TextView unitTv1
        , TextView viewDetailInputFieldLabelTv1
        , View viewDetailInputFieldLineView1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addConsultantHintTv = addConsultantHintTv;
        this.addConsultantLayout = addConsultantLayout;
        this.addConsultantTv = addConsultantTv;
        this.addressFsv = addressFsv;
        this.commissionFsv = commissionFsv;
        this.companyCertificateGv = companyCertificateGv;
        this.companyLogoGv = companyLogoGv;
        this.companyNameDifv = companyNameDifv;
        this.contactNameDifv = contactNameDifv;
        this.contactPhoneDifv = contactPhoneDifv;
        this.countTv = countTv;
        this.detailAddressTv = detailAddressTv;
        this.noteEt = noteEt;
        this.okBtn = okBtn;
        this.phoneOrCodeEt = phoneOrCodeEt;
        this.recyclerView = recyclerView;
        this.returnCommissionEt = returnCommissionEt;
        this.unitTv1 = unitTv1;
        this.viewDetailInputFieldLabelTv1 = viewDetailInputFieldLabelTv1;
        this.viewDetailInputFieldLineView1 = viewDetailInputFieldLineView1;
    }

    /**
     * The implementation is expected to store the param in mParam, since getParam reads only that
     * field.
     */
    public abstract void setParam(@Nullable CompanyParam Param);

    @Nullable
    public CompanyParam getParam() {
        return mParam;
    }

    @NonNull
    public static DActivityPublishCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DActivityPublishCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root, or whether root only
        // supplies layout parameters.
        return ViewDataBinding.<DActivityPublishCompanyBinding>inflateInternal(inflater, R.layout.d_activity_publish_company, root, attachToRoot, component);
    }

    @NonNull
    public static DActivityPublishCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DActivityPublishCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so nothing is attached and no parent supplies layout
        // parameters.
        return ViewDataBinding.<DActivityPublishCompanyBinding>inflateInternal(inflater, R.layout.d_activity_publish_company, null, false, component);
    }

    public static DActivityPublishCompanyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DActivityPublishCompanyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a d_activity_publish_company tree, so that bind
        // returns this layout's binding.
        return (DActivityPublishCompanyBinding)bind(component, view, R.layout.d_activity_publish_company);
    }
}
