/*
 * Base binding for one published-customer row: it holds the delete and advertise TextViews as
 * public fields and the current CustomerEntity in mItem, while ListItemMyCustomerBindingImpl fills
 * in setItem and the view writes. Every static inflate and bind method ends in a base-class call
 * with the layout id list_item_my_customer, either with the default binding component or with the
 * one passed in.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.entity.CustomerEntity;

/**
 * Binding for R.layout.list_item_my_customer, one row of a published customer; the item is a CustomerEntity.
 */
public abstract class ListItemMyCustomerBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never changed.
   */
  public final TextView delTv;

  public final TextView sendAdvertTv;

  /**
   * Last item given to setItem; null until one is set.
   */
  @Bindable
  protected CustomerEntity mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the Impl passes 0.
   */
  protected ListItemMyCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delTv, TextView sendAdvertTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delTv = delTv;
    this.sendAdvertTv = sendAdvertTv;
  }

  /**
   * Implementations store the item and schedule a rebind.
   */
  public abstract void setItem(CustomerEntity item);

  /**
   * Returns the stored reference, not a copy.
   */
  public CustomerEntity getItem() {
    return mItem;
  }

  public static ListItemMyCustomerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMyCustomerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false the parent only supplies layout parameters and the row is not added
    // to it.
    return ViewDataBinding.<ListItemMyCustomerBinding>inflateInternal(inflater, R.layout.list_item_my_customer, root, attachToRoot, component);
  }

  public static ListItemMyCustomerBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMyCustomerBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the row gets no layout parameters from one.
    return ViewDataBinding.<ListItemMyCustomerBinding>inflateInternal(inflater, R.layout.list_item_my_customer, null, false, component);
  }

  /**
   * The view must be the root of an inflated list_item_my_customer layout.
   */
  public static ListItemMyCustomerBinding bind(View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMyCustomerBinding bind(View view, Object component) {
    // The component is passed on as given, together with this layout's id.
    return (ListItemMyCustomerBinding)bind(component, view, R.layout.list_item_my_customer);
  }
}
