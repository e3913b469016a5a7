/*
 * Declares the binding type for a resume list row. It exposes the head image view as headImg,
 * holds the bound ResumeEntity in mItem for getItem, and leaves setItem to a subclass. Its static
 * inflate and bind overloads all resolve to the layout list_itme_cast_resume.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.findnew.entity.ResumeEntity;

public abstract class ListItmeCastResumeBinding extends ViewDataBinding {
  @Bindable
  protected ResumeEntity mItem;
  /**
   * The field is final and set once by the constructor, so it always refers to the image view
   * found when the row was bound.
   */
  public final com.dorsarex.sevendoor.publish.view.CircleImageView headImg;

  protected ListItmeCastResumeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.dorsarex.sevendoor.publish.view.CircleImageView headImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImg = headImg;
  }
  public abstract void setItem(ResumeEntity item);

  public ResumeEntity getItem() {
    return mItem;
  }

  /**
   * The short overloads supply DataBindingUtil.getDefaultComponent(), and the deprecated forms
   * take an explicit component and do the work.
   */
  public static ListItmeCastResumeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListItmeCastResumeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (ListItmeCastResumeBinding)inflateInternal(inflater, R.layout.list_itme_cast_resume, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates without a parent view, so the returned root is not attached anywhere.
   */
  public static ListItmeCastResumeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListItmeCastResumeBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (ListItmeCastResumeBinding)inflateInternal(inflater, R.layout.list_itme_cast_resume, null, false, bindingComponent);
  }
  public static ListItmeCastResumeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListItmeCastResumeBinding bind(View view, Object bindingComponent) {
    return (ListItmeCastResumeBinding)bind(bindingComponent, view, R.layout.list_itme_cast_resume);
  }
}
