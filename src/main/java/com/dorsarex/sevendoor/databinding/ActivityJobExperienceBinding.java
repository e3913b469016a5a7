/*
 * Declares the view fields and the JobExperienceParam variable for the activity_job_experience
 * layout, and offers static inflate and bind factories that return a binding for it. setParam is
 * left to a subclass, and getParam only returns the stored mParam. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts, which
 * call ViewDataBinding.inflateInternal or bind and cast the result.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.entity.param.JobExperienceParam;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldView;

public abstract class ActivityJobExperienceBinding extends ViewDataBinding {
    public final DetailInputFieldView companyNameDifv;
    public final TextView endTimeTv;
    public final EditText jobNoteEt;
    public final Button okBtn;
    public final TextView startTimeTv;
    public final ImageView viewFieldSelectImg;
    public final TextView viewFieldSelectValueTv;
    /**
     * Marks param as a bindable property; the implementation reports its replacement through
     * notifyPropertyChanged.
     */
    @Bindable
    protected JobExperienceParam mParam;

    protected ActivityJobExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DetailInputFieldView companyNameDifv
        , TextView endTimeTv
        , EditText jobNoteEt
        , Button okBtn
        , TextView startTimeTv
        , ImageView viewFieldSelectImg
        , TextView viewFieldSelectValueTv
    ) {
        // The base keeps the root and the number of observable slots the subclass will register;
        // the views are only stored here.
        super(_bindingComponent, _root, _localFieldCount);
        this.companyNameDifv = companyNameDifv;
        this.endTimeTv = endTimeTv;
        this.jobNoteEt = jobNoteEt;
        this.okBtn = okBtn;
        this.startTimeTv = startTimeTv;
        this.viewFieldSelectImg = viewFieldSelectImg;
        this.viewFieldSelectValueTv = viewFieldSelectValueTv;
    }
    public abstract void setParam(JobExperienceParam param);
    public JobExperienceParam getParam() {
        return mParam;
    }

    public static ActivityJobExperienceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component; the cast in the called overload throws if the
        // layout yields a different binding type.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityJobExperienceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityJobExperienceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_job_experience, root, attachToRoot, bindingComponent);
    }
    public static ActivityJobExperienceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityJobExperienceBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and does not attach, so no parent layout params are applied.
        return (ActivityJobExperienceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_job_experience, null, false, bindingComponent);
    }
    public static ActivityJobExperienceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityJobExperienceBinding bind(View view, Object bindingComponent) {
        // Binds an already inflated view; the cast only succeeds if that view came from
        // activity_job_experience.
        return (ActivityJobExperienceBinding)bind(bindingComponent, view, R.layout.activity_job_experience);
    }
}
