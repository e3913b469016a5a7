/*
 * Exposes the views of the activity_building_one layout as final fields together with a bindable
 * BuildingParam, and provides static factories that inflate the layout or bind to an existing
 * view. The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated component-taking forms, which call ViewDataBinding with
 * R.layout.activity_building_one. A subclass decides how setParam stores the BuildingParam and
 * refreshes the views; getParam only returns mParam.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.entity.param.BuildingParam;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldView;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;
import com.dorsarex.sevendoor.publish.view.PublishScrollView;
import com.dorsarex.sevendoor.view.CustomGridView;

public abstract class ActivityBuildingOneBinding extends ViewDataBinding {
  @NonNull
  public final FieldSelectView addressFsv;

  @NonNull
  public final CustomGridView buildingTypeGv;

  @NonNull
  public final CustomGridView certificateGv;

  @NonNull
  public final DetailInputFieldView developerDifv;

  @NonNull
  public final CustomGridView doorModelGrid;

  @NonNull
  public final RadioButton everyHouseRbtn;

  @NonNull
  public final RadioButton everyMeterRbtn;

  @NonNull
  public final CustomGridView houseGrid;

  @NonNull
  public final RadioGroup houseRg;

  @NonNull
  public final DetailInputFieldView housesAddressDifv;

  @NonNull
  public final EditText housesMaxPriceEt;

  @NonNull
  public final EditText housesMinPriceEt;

  @NonNull
  public final DetailInputFieldView housesNameDifv;

  @NonNull
  public final EditText maxAcreage;

  @NonNull
  public final EditText minAcreageEt;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final FieldSelectView propertyTypeFsv;

  @NonNull
  public final TextView salaryUnit1Tv;

  @NonNull
  public final TextView salaryUnit2Tv;

  @NonNull
  public final PublishScrollView scrollView;

  @NonNull
  public final TextView viewFieldSelectLabelTv;

  /**
   * Written by the subclass's setParam; it stays null until one is set, and getParam passes that
   * null through.
   */
  @Bindable
  protected BuildingParam mParam;

  /**
   * Views arrive in the same order as the declared fields and are assigned one-to-one, so swapping
   * two arguments of the same type, such as housesMaxPriceEt and housesMinPriceEt, would silently
   * wire the wrong view to each field.
   */
  protected ActivityBuildingOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FieldSelectView addressFsv, CustomGridView buildingTypeGv, CustomGridView certificateGv,
      DetailInputFieldView developerDifv, CustomGridView doorModelGrid, RadioButton everyHouseRbtn,
      RadioButton everyMeterRbtn, CustomGridView houseGrid, RadioGroup houseRg,
      DetailInputFieldView housesAddressDifv, EditText housesMaxPriceEt, EditText housesMinPriceEt,
      DetailInputFieldView housesNameDifv, EditText maxAcreage, EditText minAcreageEt, Button okBtn,
      FieldSelectView propertyTypeFsv, TextView salaryUnit1Tv, TextView salaryUnit2Tv,
      PublishScrollView scrollView, TextView viewFieldSelectLabelTv) {
    // The superclass call must come first; it stores the binding component, the root view and the
    // count of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressFsv = addressFsv;
    this.buildingTypeGv = buildingTypeGv;
    this.certificateGv = certificateGv;
    this.developerDifv = developerDifv;
    this.doorModelGrid = doorModelGrid;
    this.everyHouseRbtn = everyHouseRbtn;
    this.everyMeterRbtn = everyMeterRbtn;
    this.houseGrid = houseGrid;
    this.houseRg = houseRg;
    this.housesAddressDifv = housesAddressDifv;
    this.housesMaxPriceEt = housesMaxPriceEt;
    this.housesMinPriceEt = housesMinPriceEt;
    this.housesNameDifv = housesNameDifv;
    this.maxAcreage = maxAcreage;
    this.minAcreageEt = minAcreageEt;
    this.okBtn = okBtn;
    this.propertyTypeFsv = propertyTypeFsv;
    this.salaryUnit1Tv = salaryUnit1Tv;
    this.salaryUnit2Tv = salaryUnit2Tv;
    this.scrollView = scrollView;
    this.viewFieldSelectLabelTv = viewFieldSelectLabelTv;
  }

  /**
   * Abstract so the layout-specific subclass can register observation of the BuildingParam and
   * schedule view updates.
   */
  public abstract void setParam(@Nullable BuildingParam param);

  @Nullable
  public BuildingParam getParam() {
    return mParam;
  }

  @NonNull
  public static ActivityBuildingOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component, keeping root and attachToRoot
    // as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuildingOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation of activity_building_one and creation of the matching binding both happen inside
    // ViewDataBinding.inflateInternal.
    return ViewDataBinding.<ActivityBuildingOneBinding>inflateInternal(inflater, R.layout.activity_building_one, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuildingOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when no parent is known; the resulting root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuildingOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the root element's layout_ attributes get no
    // parent to resolve against until the caller adds the view somewhere.
    return ViewDataBinding.<ActivityBuildingOneBinding>inflateInternal(inflater, R.layout.activity_building_one, null, false, component);
  }

  public static ActivityBuildingOneBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_building_one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuildingOneBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding resolves the binding for that layout, then narrows
    // the result to this type.
    return (ActivityBuildingOneBinding)bind(component, view, R.layout.activity_building_one);
  }
}
