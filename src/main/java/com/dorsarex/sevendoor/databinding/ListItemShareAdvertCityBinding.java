/*
 * Declares the binding type for an advert city list row. It holds the bound AdvertCityParams in
 * mItem, leaves setItem to a subclass, and offers static inflate and bind overloads that all
 * resolve to the layout list_item_share_advert_city.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.bean.AdvertCityParams;

public abstract class ListItemShareAdvertCityBinding extends ViewDataBinding {
  /**
   * Holds the item last handed to setItem; getItem returns it, and it stays null until an item is
   * set.
   */
  @Bindable
  protected AdvertCityParams mItem;

  protected ListItemShareAdvertCityBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setItem(AdvertCityParams item);

  public AdvertCityParams getItem() {
    return mItem;
  }

  /**
   * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
   * deprecated forms, which do the actual inflate or bind.
   */
  public static ListItemShareAdvertCityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListItemShareAdvertCityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (ListItemShareAdvertCityBinding)inflateInternal(inflater, R.layout.list_item_share_advert_city, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
   * view itself.
   */
  public static ListItemShareAdvertCityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListItemShareAdvertCityBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (ListItemShareAdvertCityBinding)inflateInternal(inflater, R.layout.list_item_share_advert_city, null, false, bindingComponent);
  }
  public static ListItemShareAdvertCityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListItemShareAdvertCityBinding bind(View view,
      Object bindingComponent) {
    return (ListItemShareAdvertCityBinding)bind(bindingComponent, view, R.layout.list_item_share_advert_city);
  }
}
