/*
 * Declares the typed view fields and the param variable for the complete-see-customer layout,
 * along with the static entry points that create a binding for it. inflate and bind pass
 * R.layout.activity_complete_see_customer to ViewDataBinding, which returns the concrete binding,
 * and that binding's setParam fills these views. The overloads without a component argument use
 * DataBindingUtil's default component.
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

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerParam;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldView;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;

public abstract class ActivityCompleteSeeCustomerBinding extends ViewDataBinding {
  @NonNull
  public final FieldSelectView buyingIntendFsv;

  @NonNull
  public final FieldSelectView buyingTargetFsv;

  @NonNull
  public final DetailInputFieldView projectNameDifv;

  @NonNull
  public final FieldSelectView propertyTypeFsv;

  /**
   * Set only through the subclass's setParam; getParam returns it as it is, possibly null.
   */
  @Bindable
  protected SeeCustomerParam mParam;

  /**
   * _localFieldCount is the number of observed objects the subclass tracks; the four views come
   * from the subclass's mapped bindings array.
   */
  protected ActivityCompleteSeeCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull FieldSelectView buyingIntendFsv, @NonNull FieldSelectView buyingTargetFsv,
      @NonNull DetailInputFieldView projectNameDifv, @NonNull FieldSelectView propertyTypeFsv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyingIntendFsv = buyingIntendFsv;
    this.buyingTargetFsv = buyingTargetFsv;
    this.projectNameDifv = projectNameDifv;
    this.propertyTypeFsv = propertyTypeFsv;
  }

  /**
   * The subclass implements this so that storing the param also registers it for change events and
   * schedules a rebind.
   */
  public abstract void setParam(@Nullable SeeCustomerParam param);

  @Nullable
  public SeeCustomerParam getParam() {
    return mParam;
  }

  /**
   * Fetches DataBindingUtil's default component and delegates to the four-argument overload.
   */
  @NonNull
  public static ActivityCompleteSeeCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout using the given binding component.
   */
  @NonNull
  @Deprecated
  public static ActivityCompleteSeeCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates this layout into root, attaching it only when attachToRoot is true, and returns the
    // binding for it.
    return ViewDataBinding.<ActivityCompleteSeeCustomerBinding>inflateInternal(inflater, R.layout.activity_complete_see_customer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCompleteSeeCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent using the given binding component.
   */
  @NonNull
  @Deprecated
  public static ActivityCompleteSeeCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ActivityCompleteSeeCustomerBinding>inflateInternal(inflater, R.layout.activity_complete_see_customer, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCompleteSeeCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view using the given binding component.
   */
  @Deprecated
  public static ActivityCompleteSeeCustomerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from activity_complete_see_customer; a root from
    // another layout would not yield this type.
    return (ActivityCompleteSeeCustomerBinding)bind(bindingComponent, view, R.layout.activity_complete_see_customer);
  }
}
