/*
 * Declares the view field and the bindable SeeCustomerEntity for the see-customer more-info
 * layout, plus static factories that create the binding. Each inflate or bind overload without a
 * component passes DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin
 * inflates or binds R.layout.activity_see_customer_more_info and casts the result. setEntity is
 * left to the concrete subclass, which stores the value in mEntity.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerEntity;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;

public abstract class ActivitySeeCustomerMoreInfoBinding extends ViewDataBinding {
  /**
   * The only view exposed here. The three views that show entity text stay private to the
   * subclass.
   */
  public final FieldSelectView buyingTargetFsv;

  @Bindable
  protected SeeCustomerEntity mEntity;

  protected ActivitySeeCustomerMoreInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FieldSelectView buyingTargetFsv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyingTargetFsv = buyingTargetFsv;
  }

  public abstract void setEntity(SeeCustomerEntity entity);

  public SeeCustomerEntity getEntity() {
    return mEntity;
  }

  public static ActivitySeeCustomerMoreInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySeeCustomerMoreInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivitySeeCustomerMoreInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_see_customer_more_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root
   * itself.
   */
  public static ActivitySeeCustomerMoreInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySeeCustomerMoreInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivitySeeCustomerMoreInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_see_customer_more_info, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivitySeeCustomerMoreInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySeeCustomerMoreInfoBinding bind(View view,
      Object component) {
    return (ActivitySeeCustomerMoreInfoBinding)bind(component, view, R.layout.activity_see_customer_more_info);
  }
}
