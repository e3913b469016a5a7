/*
 * Gives typed access to the views of the list_item_advert_hot layout and holds the MyAdvertEntity
 * that the row shows. Callers get an instance from one of the static inflate or bind methods, all
 * of which pass this layout's resource id to the data binding library. They then pass the row its
 * data through setItem, which a subclass implements to copy entity values into the text views.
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
import com.dorsarex.sevendoor.home.advert.entity.MyAdvertEntity;

public abstract class ListItemAdvertHotBinding extends ViewDataBinding {
  /**
   * Final view fields are set once in the constructor, so adapters can read them directly instead
   * of looking views up by id.
   */
  public final TextView dateTv;

  public final TextView daysTv;

  public final TextView dueTimeTv;

  public final TextView labelTv;

  public final View line;

  public final TextView statusTv;

  public final TextView titleTv;

  /**
   * The entity the row currently shows; it stays null until setItem is first called.
   */
  @Bindable
  protected MyAdvertEntity mItem;

  /**
   * The view arguments arrive already found in the inflated tree; _localFieldCount is the number
   * of observable objects the subclass may watch.
   */
  protected ListItemAdvertHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTv, TextView daysTv, TextView dueTimeTv, TextView labelTv, View line,
      TextView statusTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTv = dateTv;
    this.daysTv = daysTv;
    this.dueTimeTv = dueTimeTv;
    this.labelTv = labelTv;
    this.line = line;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
  }

  /**
   * Implementations store the entity and schedule a rebind so the text views pick up its values.
   */
  public abstract void setItem(MyAdvertEntity item);

  /**
   * Returns the last entity passed to setItem, or null.
   */
  public MyAdvertEntity getItem() {
    return mItem;
  }

  public static ListItemAdvertHotBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAdvertHotBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding tied to its root view.
    return ViewDataBinding.<ListItemAdvertHotBinding>inflateInternal(inflater, R.layout.list_item_advert_hot, root, attachToRoot, component);
  }

  public static ListItemAdvertHotBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAdvertHotBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the returned root view is detached and the caller must add it
    // somewhere.
    return ViewDataBinding.<ListItemAdvertHotBinding>inflateInternal(inflater, R.layout.list_item_advert_hot, null, false, component);
  }

  public static ListItemAdvertHotBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAdvertHotBinding bind(View view, Object component) {
    // Expects a view inflated from list_item_advert_hot and returns the binding for that view.
    return (ListItemAdvertHotBinding)bind(component, view, R.layout.list_item_advert_hot);
  }
}
