/*
 * Declares the views of the activity_publish_active layout and its ActiveParam variable, and gives
 * static inflate and bind factories that return a binding for that layout. The views include
 * FieldSelectView pickers, DetailInputFieldView inputs, a CustomGridView, a content EditText, a
 * Button and a PublishScrollView, all held as public final fields. setParam is left to a subclass,
 * and getParam only returns mParam. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which cast the result
 * of inflateInternal or bind.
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

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.entity.param.ActiveParam;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldView;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;
import com.dorsarex.sevendoor.publish.view.PublishScrollView;
import com.dorsarex.sevendoor.view.CustomGridView;

public abstract class ActivityPublishActiveBinding extends ViewDataBinding {
    public final FieldSelectView activeEndTimeFsv;
    public final CustomGridView activeGrid;
    public final FieldSelectView activeTimeFsv;
    public final FieldSelectView addressFsv;
    public final DetailInputFieldView companyDifv;
    public final DetailInputFieldView contactMobileDifv;
    public final DetailInputFieldView contactNameDifv;
    public final EditText contentEt;
    public final DetailInputFieldView nameDifv;
    public final Button okBtn;
    public final PublishScrollView scrollView;
    /**
     * Marks param as a bindable property, so an implementation can report its replacement by id.
     */
    @Bindable
    protected ActiveParam mParam;

    protected ActivityPublishActiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FieldSelectView activeEndTimeFsv
        , CustomGridView activeGrid
        , FieldSelectView activeTimeFsv
        , FieldSelectView addressFsv
        , DetailInputFieldView companyDifv
        , DetailInputFieldView contactMobileDifv
        , DetailInputFieldView contactNameDifv
        , EditText contentEt
        , DetailInputFieldView nameDifv
        , Button okBtn
        , PublishScrollView scrollView
    ) {
        // The view references are stored as given; the fields are final, so they cannot be
        // replaced after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.activeEndTimeFsv = activeEndTimeFsv;
        this.activeGrid = activeGrid;
        this.activeTimeFsv = activeTimeFsv;
        this.addressFsv = addressFsv;
        this.companyDifv = companyDifv;
        this.contactMobileDifv = contactMobileDifv;
        this.contactNameDifv = contactNameDifv;
        this.contentEt = contentEt;
        this.nameDifv = nameDifv;
        this.okBtn = okBtn;
        this.scrollView = scrollView;
    }
    /**
     * Abstract, so the layout's implementation decides how a new param is stored and tracked.
     */
    public abstract void setParam(ActiveParam param);
    public ActiveParam getParam() {
        return mParam;
    }

    public static ActivityPublishActiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPublishActiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates activity_publish_active and casts the result; the cast fails unless the layout
        // yields a binding of this type.
        return (ActivityPublishActiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_publish_active, root, attachToRoot, bindingComponent);
    }
    public static ActivityPublishActiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPublishActiveBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add the root view to a
        // container itself.
        return (ActivityPublishActiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_publish_active, null, false, bindingComponent);
    }
    public static ActivityPublishActiveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPublishActiveBinding bind(View view, Object bindingComponent) {
        // Binds an existing view; the cast only succeeds if that view was inflated from
        // activity_publish_active.
        return (ActivityPublishActiveBinding)bind(bindingComponent, view, R.layout.activity_publish_active);
    }
}
