/*
 * Holds the four named views of the select-door-mode layout and the bindable house-type entity it
 * shows, with inflate and bind factories for R.layout.activity_select_door_mode. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the
 * inflation or binding and cast the result. setParam must be supplied by a concrete subclass.
 * getParam returns whatever mParam holds, which is null until something assigns it.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.LouPanInfoEntity;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldView;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;

public abstract class ActivitySelectDoorModeBinding extends ViewDataBinding {
  public final DetailInputFieldView areaDifv;

  public final FieldSelectView doorModeFsv;

  public final GridView gridView;

  public final Button okBtn;

  @Bindable
  protected LouPanInfoEntity.DataEntity.HouseTypesEntity mParam;

  /**
   * The views arrive already resolved from the subclass, so these final fields are set once and
   * never change for the life of the binding.
   */
  protected ActivitySelectDoorModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DetailInputFieldView areaDifv, FieldSelectView doorModeFsv,
      GridView gridView, Button okBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaDifv = areaDifv;
    this.doorModeFsv = doorModeFsv;
    this.gridView = gridView;
    this.okBtn = okBtn;
  }

  public abstract void setParam(LouPanInfoEntity.DataEntity.HouseTypesEntity param);

  public LouPanInfoEntity.DataEntity.HouseTypesEntity getParam() {
    return mParam;
  }

  public static ActivitySelectDoorModeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectDoorModeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivitySelectDoorModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_door_mode, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, leaving placement of the root to the caller.
   */
  public static ActivitySelectDoorModeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectDoorModeBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivitySelectDoorModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_door_mode, null, false, component);
  }

  /**
   * Binds an existing view from this layout instead of inflating a new one.
   */
  public static ActivitySelectDoorModeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectDoorModeBinding bind(View view,
      Object component) {
    return (ActivitySelectDoorModeBinding)bind(component, view, R.layout.activity_select_door_mode);
  }
}
