/*
 * Gives typed access to the views of the list_item_job_experience layout and holds the
 * JobExperienceParam the row shows. Callers get an instance from the static inflate or bind
 * methods, which pass this layout's resource id to the data binding library. They then set the
 * row's data through setItem, which a subclass implements to fill the company name and the start
 * and end texts.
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
import com.dorsarex.sevendoor.publish.entity.param.JobExperienceParam;

public abstract class ListItemJobExperienceBinding extends ViewDataBinding {
  /**
   * Shows the entry's end value and is filled from the item during binding.
   */
  public final TextView endTimeTv;

  /**
   * Shows the entry's start value and is filled from the item during binding.
   */
  public final TextView startTimeTv;

  /**
   * This image and the value text below are exposed for callers but receive no data from the item.
   */
  public final ImageView viewFieldSelectImg;

  public final TextView viewFieldSelectValueTv;

  /**
   * The entry the row currently shows; it stays null until setItem is first called.
   */
  @Bindable
  protected JobExperienceParam mItem;

  /**
   * The views arrive already found in the inflated tree and are stored once as final fields.
   */
  protected ListItemJobExperienceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView endTimeTv, TextView startTimeTv,
      ImageView viewFieldSelectImg, TextView viewFieldSelectValueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTimeTv = endTimeTv;
    this.startTimeTv = startTimeTv;
    this.viewFieldSelectImg = viewFieldSelectImg;
    this.viewFieldSelectValueTv = viewFieldSelectValueTv;
  }

  /**
   * Implementations store the entry and schedule a rebind of its texts.
   */
  public abstract void setItem(JobExperienceParam item);

  /**
   * Returns the last entry passed to setItem, or null.
   */
  public JobExperienceParam getItem() {
    return mItem;
  }

  public static ListItemJobExperienceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemJobExperienceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<ListItemJobExperienceBinding>inflateInternal(inflater, R.layout.list_item_job_experience, root, attachToRoot, component);
  }

  public static ListItemJobExperienceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemJobExperienceBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ListItemJobExperienceBinding>inflateInternal(inflater, R.layout.list_item_job_experience, null, false, component);
  }

  public static ListItemJobExperienceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemJobExperienceBinding bind(View view, Object component) {
    // Expects a view inflated from list_item_job_experience.
    return (ListItemJobExperienceBinding)bind(component, view, R.layout.list_item_job_experience);
  }
}
