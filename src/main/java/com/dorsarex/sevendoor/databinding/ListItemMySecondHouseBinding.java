/*
 * Declares the typed handle for the second-hand house row layout: its three id-bearing child views
 * as final fields, the bound SeeCustomer-free SecondEntity, and static factories that inflate or
 * bind the layout and return a binding of this type. Each factory without a component argument
 * forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(). That twin then has
 * the library's inflateInternal or bind do the work with R.layout.list_item_my_second_house. A
 * subclass supplies the located views and implements setItem.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.entity.SecondEntity;

/**
 * Binding for R.layout.list_item_my_second_house, one row of a published second-hand house; the item is a SecondEntity.
 */
public abstract class ListItemMySecondHouseBinding extends ViewDataBinding {
  public final TextView delTv;

  public final ImageView img;

  public final TextView sendAdvertTv;

  /**
   * Last item given to setItem; null until one is set.
   */
  @Bindable
  protected SecondEntity mItem;

  /**
   * _localFieldCount is how many observable fields the subclass tracks and is passed straight to
   * ViewDataBinding. The three views arrive already found in the layout and are only stored here.
   */
  protected ListItemMySecondHouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delTv, ImageView img, TextView sendAdvertTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delTv = delTv;
    this.img = img;
    this.sendAdvertTv = sendAdvertTv;
  }

  public abstract void setItem(SecondEntity item);

  public SecondEntity getItem() {
    return mItem;
  }

  /**
   * root supplies layout parameters for the row; with attachToRoot true the row is also added to
   * root, as with LayoutInflater.inflate.
   */
  public static ListItemMySecondHouseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMySecondHouseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ListItemMySecondHouseBinding>inflateInternal(inflater, R.layout.list_item_my_second_house, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the row to a container
   * itself.
   */
  public static ListItemMySecondHouseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMySecondHouseBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ListItemMySecondHouseBinding>inflateInternal(inflater, R.layout.list_item_my_second_house, null, false, component);
  }

  /**
   * The view must be the root of an inflated list_item_my_second_house layout.
   */
  public static ListItemMySecondHouseBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMySecondHouseBinding bind(View view, Object component) {
    // The cast holds only if the library built a binding for this layout id from the view's tag.
    return (ListItemMySecondHouseBinding)bind(component, view, R.layout.list_item_my_second_house);
  }
}
