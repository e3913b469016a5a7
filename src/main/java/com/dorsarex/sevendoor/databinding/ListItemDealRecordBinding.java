/*
 * Gives typed access to the list_item_deal_record layout and holds the DealRecordEntity the row
 * shows. The layout exposes no view fields, so data reaches its views only through setItem, which
 * a subclass implements. The static inflate and bind methods pass this layout's resource id to the
 * data binding library.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.entity.DealRecordEntity;

public abstract class ListItemDealRecordBinding extends ViewDataBinding {
  /**
   * The record the row currently shows; it stays null until setItem is first called.
   */
  @Bindable
  protected DealRecordEntity mItem;

  /**
   * Takes no view arguments because no view in this layout is exposed to callers.
   */
  protected ListItemDealRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the record and schedule a rebind of the row's texts.
   */
  public abstract void setItem(DealRecordEntity item);

  /**
   * Returns the last record passed to setItem, or null.
   */
  public DealRecordEntity getItem() {
    return mItem;
  }

  public static ListItemDealRecordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDealRecordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<ListItemDealRecordBinding>inflateInternal(inflater, R.layout.list_item_deal_record, root, attachToRoot, component);
  }

  public static ListItemDealRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDealRecordBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ListItemDealRecordBinding>inflateInternal(inflater, R.layout.list_item_deal_record, null, false, component);
  }

  public static ListItemDealRecordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDealRecordBinding bind(View view, Object component) {
    // Expects a view inflated from list_item_deal_record.
    return (ListItemDealRecordBinding)bind(component, view, R.layout.list_item_deal_record);
  }
}
