/*
 * Holds typed references to the views of the activity_add_tracking_record layout plus a bindable
 * SeeCustomerRecordEntity, and offers static factories that either inflate that layout or bind to
 * an already inflated view. Each factory without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its component-taking overload, which hands
 * R.layout.activity_add_tracking_record to ViewDataBinding. Storing the entity is left to a
 * subclass through setParam, while getParam only reads the shared mParam field.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerRecordEntity;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;

public abstract class ActivityAddTrackingRecordBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final TextView changeChatTv;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final ImageView delVoiceImg;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView micImage;

  @NonNull
  public final LinearLayout micLayout;

  @NonNull
  public final RelativeLayout micView;

  @NonNull
  public final TextView notRemindTv;

  @NonNull
  public final TextView recordHintTv;

  @NonNull
  public final ImageView recordImg;

  @NonNull
  public final TextView recordSecondsTv;

  @NonNull
  public final TextView recordingHint;

  @NonNull
  public final TextView remindTv;

  @NonNull
  public final FieldSelectView timeFsv;

  @NonNull
  public final FrameLayout voiceChatBg;

  @NonNull
  public final TextView voiceChatTv;

  @NonNull
  public final LinearLayout voiceViewLl;

  @NonNull
  public final ImageView volumeImg;

  /**
   * Protected so the subclass's setParam can write it; getParam returns whatever was last stored,
   * which may be null.
   */
  @Bindable
  protected SeeCustomerRecordEntity mParam;

  /**
   * Each view argument is stored unchanged in the field of the same name; _localFieldCount is
   * passed to ViewDataBinding as the number of observed fields the subclass tracks.
   */
  protected ActivityAddTrackingRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bubble, TextView changeChatTv, EditText contentEt, ImageView delVoiceImg,
      ImageView ivVoice, ImageView micImage, LinearLayout micLayout, RelativeLayout micView,
      TextView notRemindTv, TextView recordHintTv, ImageView recordImg, TextView recordSecondsTv,
      TextView recordingHint, TextView remindTv, FieldSelectView timeFsv, FrameLayout voiceChatBg,
      TextView voiceChatTv, LinearLayout voiceViewLl, ImageView volumeImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubble = bubble;
    this.changeChatTv = changeChatTv;
    this.contentEt = contentEt;
    this.delVoiceImg = delVoiceImg;
    this.ivVoice = ivVoice;
    this.micImage = micImage;
    this.micLayout = micLayout;
    this.micView = micView;
    this.notRemindTv = notRemindTv;
    this.recordHintTv = recordHintTv;
    this.recordImg = recordImg;
    this.recordSecondsTv = recordSecondsTv;
    this.recordingHint = recordingHint;
    this.remindTv = remindTv;
    this.timeFsv = timeFsv;
    this.voiceChatBg = voiceChatBg;
    this.voiceChatTv = voiceChatTv;
    this.voiceViewLl = voiceViewLl;
    this.volumeImg = volumeImg;
  }

  /**
   * Implementations store the entity in mParam and schedule a rebind so the views reflect it.
   */
  public abstract void setParam(@Nullable SeeCustomerRecordEntity param);

  @Nullable
  public SeeCustomerRecordEntity getParam() {
    return mParam;
  }

  @NonNull
  public static ActivityAddTrackingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that uses the application-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddTrackingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<ActivityAddTrackingRecordBinding>inflateInternal(inflater, R.layout.activity_add_tracking_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddTrackingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddTrackingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityAddTrackingRecordBinding>inflateInternal(inflater, R.layout.activity_add_tracking_record, null, false, component);
  }

  public static ActivityAddTrackingRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddTrackingRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an existing view under this layout id and narrows it to
    // this type.
    return (ActivityAddTrackingRecordBinding)bind(component, view, R.layout.activity_add_tracking_record);
  }
}
