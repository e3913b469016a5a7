/*
 * Declares the typed handle for the see-customer row layout: eighteen child views as final fields,
 * the bound SeeCustomerEntity, and static factories that inflate or bind the layout and return a
 * binding of this type. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin calls the library's
 * inflateInternal or bind with R.layout.list_item_see_customer. A concrete subclass finds the
 * views, hands them to the constructor and implements setItem, and getItem returns whatever was
 * last stored.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerEntity;
import com.dorsarex.sevendoor.publish.view.CircleImageView;
import com.dorsarex.sevendoor.publish.view.RatingBarView;

/**
 * Binding for R.layout.list_item_see_customer, one row of the see-customer list; the item is a SeeCustomerEntity.
 */
public abstract class ListItemSeeCustomerBinding extends ViewDataBinding {
  public final RelativeLayout bubble;

  public final TextView buyingPowerTv;

  public final TextView buyingTargetTv;

  public final TextView clinchADealTv;

  public final TextView customerLogTv;

  /**
   * Typed as the app's CircleImageView, so the view found for this id must be of that class.
   */
  public final CircleImageView headImg;

  public final ImageView ivVoice;

  /**
   * Typed as the app's RatingBarView, so the view found for this id must be of that class.
   */
  public final RatingBarView levelRbv;

  public final ImageView phoneImg;

  public final TextView projectNameTv;

  public final TextView recommendTv;

  public final TextView recordSecondsTv;

  /**
   * Declared as a plain View, so only View methods are reachable without a cast.
   */
  public final View recordSpaceView;

  public final TextView remindTv;

  public final RelativeLayout remindView;

  public final TextView textAddnote;

  public final TextView updateTimeTv;

  public final ImageView visitStatusImg;

  /**
   * Last item given to setItem; null until one is set.
   */
  @Bindable
  protected SeeCustomerEntity mItem;

  /**
   * Parameters follow the fields in alphabetical order by name. Many are TextViews, so passing two
   * of them in swapped order compiles yet wires the wrong views.
   */
  protected ListItemSeeCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bubble, TextView buyingPowerTv, TextView buyingTargetTv, TextView clinchADealTv, TextView customerLogTv, CircleImageView headImg, ImageView ivVoice, RatingBarView levelRbv, ImageView phoneImg, TextView projectNameTv, TextView recommendTv, TextView recordSecondsTv, View recordSpaceView, TextView remindTv, RelativeLayout remindView, TextView textAddnote, TextView updateTimeTv, ImageView visitStatusImg) {
    // _localFieldCount is how many observable fields the subclass tracks and is passed straight to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bubble = bubble;
    this.buyingPowerTv = buyingPowerTv;
    this.buyingTargetTv = buyingTargetTv;
    this.clinchADealTv = clinchADealTv;
    this.customerLogTv = customerLogTv;
    this.headImg = headImg;
    this.ivVoice = ivVoice;
    this.levelRbv = levelRbv;
    this.phoneImg = phoneImg;
    this.projectNameTv = projectNameTv;
    this.recommendTv = recommendTv;
    this.recordSecondsTv = recordSecondsTv;
    this.recordSpaceView = recordSpaceView;
    this.remindTv = remindTv;
    this.remindView = remindView;
    this.textAddnote = textAddnote;
    this.updateTimeTv = updateTimeTv;
    this.visitStatusImg = visitStatusImg;
  }

  /**
   * Implementations decide which of the eighteen views the item fills; this class writes none of
   * them.
   */
  public abstract void setItem(SeeCustomerEntity item);

  public SeeCustomerEntity getItem() {
    return mItem;
  }

  /**
   * root supplies layout parameters for the row; with attachToRoot true the row is also added to
   * root, as with LayoutInflater.inflate.
   */
  public static ListItemSeeCustomerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSeeCustomerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ListItemSeeCustomerBinding>inflateInternal(inflater, R.layout.list_item_see_customer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the row to a container
   * itself.
   */
  public static ListItemSeeCustomerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSeeCustomerBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ListItemSeeCustomerBinding>inflateInternal(inflater, R.layout.list_item_see_customer, null, false, component);
  }

  /**
   * The view must be the root of an inflated list_item_see_customer layout.
   */
  public static ListItemSeeCustomerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSeeCustomerBinding bind(View view, Object component) {
    // The cast holds only if the library built a binding for this layout id from the view's tag.
    return (ListItemSeeCustomerBinding)bind(component, view, R.layout.list_item_see_customer);
  }
}
