/*
 * Declares the typed view references and the observable param for the customer publish layout, and
 * leaves setParam to a subclass. The constructor only stores the views handed to it. The static
 * inflate and bind methods produce an instance for R.layout.activity_publish_customer. The
 * overloads without a component forward DataBindingUtil.getDefaultComponent().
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
import com.dorsarex.sevendoor.publish.entity.param.CustomerParam;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldView;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;
import com.dorsarex.sevendoor.publish.view.PublishScrollView;

public abstract class ActivityPublishCustomerBinding extends ViewDataBinding {
  public final FieldSelectView addressFsv;
  public final FieldSelectView areaFsv;
  public final FieldSelectView budgetFsv;
  public final DetailInputFieldView customerNameDifv;
  public final FieldSelectView customerTypeFsv;
  public final FieldSelectView jiuShiFsv;
  public final EditText note;
  public final Button okBtn;
  public final FieldSelectView propertyTypeFsv;
  public final PublishScrollView scrollView;
  @Bindable
  protected CustomerParam mParam;

  protected ActivityPublishCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FieldSelectView addressFsv, FieldSelectView areaFsv, FieldSelectView budgetFsv, 
      DetailInputFieldView customerNameDifv, FieldSelectView customerTypeFsv, FieldSelectView jiuShiFsv,
      EditText note, Button okBtn, FieldSelectView propertyTypeFsv, PublishScrollView scrollView) {
    // _localFieldCount is how many observed object slots the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressFsv = addressFsv;
    this.areaFsv = areaFsv;
    this.budgetFsv = budgetFsv;
    this.customerNameDifv = customerNameDifv;
    this.customerTypeFsv = customerTypeFsv;
    this.jiuShiFsv = jiuShiFsv;
    this.note = note;
    this.okBtn = okBtn;
    this.propertyTypeFsv = propertyTypeFsv;
    this.scrollView = scrollView;
  }

  /**
   * Implementations store the param, observe it and schedule a rebind.
   */
  public abstract void setParam(CustomerParam param);

  public CustomerParam getParam() {
    return mParam;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  public static ActivityPublishCustomerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityPublishCustomerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (ActivityPublishCustomerBinding)ViewDataBinding.<ActivityPublishCustomerBinding>inflateInternal(inflater, R.layout.activity_publish_customer, root, attachToRoot, bindingComponent);
  }
  public static ActivityPublishCustomerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityPublishCustomerBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // No parent and no attaching, so the caller must add the returned root view itself.
    return (ActivityPublishCustomerBinding)ViewDataBinding.<ActivityPublishCustomerBinding>inflateInternal(inflater, R.layout.activity_publish_customer, null, false, bindingComponent);
  }
  /**
   * Wraps a view already inflated from activity_publish_customer rather than inflating a new one.
   */
  public static ActivityPublishCustomerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityPublishCustomerBinding bind(View view,
      Object bindingComponent) {
    return (ActivityPublishCustomerBinding)bind(bindingComponent, view, R.layout.activity_publish_customer);
  }
}
