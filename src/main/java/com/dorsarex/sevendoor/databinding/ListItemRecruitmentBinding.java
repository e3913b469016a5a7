/*
 * Declares the typed handle for the recruitment row layout: its two id-bearing TextViews as final
 * fields, the bound RecruitmentEntity, and static factories that inflate or bind the layout and
 * return a binding of this type. Each factory without a component argument forwards to its
 * deprecated twin with DataBindingUtil.getDefaultComponent(). That twin then has the library's
 * inflateInternal or bind do the work with R.layout.list_item_recruitment. A subclass supplies the
 * located views and implements setItem.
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
import com.dorsarex.sevendoor.publish.entity.RecruitmentEntity;

/**
 * Binding for R.layout.list_item_recruitment, one row of a published recruitment; the item is a RecruitmentEntity.
 */
public abstract class ListItemRecruitmentBinding extends ViewDataBinding {
  public final TextView delTv;

  public final TextView sendAdvertTv;

  /**
   * Last item given to setItem; null until one is set.
   */
  @Bindable
  protected RecruitmentEntity mItem;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. Both views are TextViews, so swapping
   * the two arguments would still compile but wire them wrongly.
   */
  protected ListItemRecruitmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delTv, TextView sendAdvertTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delTv = delTv;
    this.sendAdvertTv = sendAdvertTv;
  }

  public abstract void setItem(RecruitmentEntity item);

  public RecruitmentEntity getItem() {
    return mItem;
  }

  /**
   * root supplies layout parameters for the row; with attachToRoot true the row is also added to
   * root, as with LayoutInflater.inflate.
   */
  public static ListItemRecruitmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemRecruitmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ListItemRecruitmentBinding>inflateInternal(inflater, R.layout.list_item_recruitment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the row to a container
   * itself.
   */
  public static ListItemRecruitmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemRecruitmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ListItemRecruitmentBinding>inflateInternal(inflater, R.layout.list_item_recruitment, null, false, component);
  }

  /**
   * The view must be the root of an inflated list_item_recruitment layout.
   */
  public static ListItemRecruitmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemRecruitmentBinding bind(View view, Object component) {
    // The cast holds only if the library built a binding for this layout id from the view's tag.
    return (ListItemRecruitmentBinding)bind(component, view, R.layout.list_item_recruitment);
  }
}
