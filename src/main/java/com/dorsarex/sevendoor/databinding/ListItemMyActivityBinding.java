/*
 * Gives typed access to the views of the list_item_my_activity layout and holds the ActiveEntity a
 * row shows. Callers get an instance from the static inflate or bind methods, which pass this
 * layout's resource id to the data binding library, and then supply data through setItem, which a
 * subclass implements. The exposed fields let callers reach the delete and send texts, the image
 * and the two plain views directly.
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
import com.dorsarex.sevendoor.publish.entity.ActiveEntity;

public abstract class ListItemMyActivityBinding extends ViewDataBinding {
  /**
   * Final view fields are set once in the constructor, so callers can use them directly, for
   * example to attach click listeners.
   */
  public final TextView delTv;

  public final ImageView img;

  /**
   * These two plain views are held as View, so only View methods such as visibility changes apply
   * to them without a cast.
   */
  public final View lineView;

  public final TextView sendAdvertTv;

  public final View viewTop;

  /**
   * The activity the row currently shows; it stays null until setItem is first called.
   */
  @Bindable
  protected ActiveEntity mItem;

  /**
   * The views arrive already found in the inflated tree; _localFieldCount is the number of
   * observable objects the subclass may watch.
   */
  protected ListItemMyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delTv, ImageView img, View lineView, TextView sendAdvertTv, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delTv = delTv;
    this.img = img;
    this.lineView = lineView;
    this.sendAdvertTv = sendAdvertTv;
    this.viewTop = viewTop;
  }

  /**
   * Implementations store the entity and schedule a rebind so the row reflects it.
   */
  public abstract void setItem(ActiveEntity item);

  /**
   * Returns the last entity passed to setItem, or null.
   */
  public ActiveEntity getItem() {
    return mItem;
  }

  public static ListItemMyActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMyActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<ListItemMyActivityBinding>inflateInternal(inflater, R.layout.list_item_my_activity, root, attachToRoot, component);
  }

  public static ListItemMyActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMyActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ListItemMyActivityBinding>inflateInternal(inflater, R.layout.list_item_my_activity, null, false, component);
  }

  public static ListItemMyActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMyActivityBinding bind(View view, Object component) {
    // Expects a view inflated from list_item_my_activity and returns the binding for it.
    return (ListItemMyActivityBinding)bind(component, view, R.layout.list_item_my_activity);
  }
}
