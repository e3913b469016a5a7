/*
 * Looks up thirteen views by resource id under a root view, stores them in fields of
 * AddTrackingRecordActivity, and clears the same fields again in unbind. The one-argument
 * constructor uses the window's decor view as the root, so it works only after the activity's
 * content has been set. Every lookup is required: a missing id, or a view of the wrong class,
 * throws while binding, and the message names the field. unbind can succeed only once, because it
 * nulls target before it clears the fields.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class AddTrackingRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private AddTrackingRecordActivity target;

  public AddTrackingRecordActivity_ViewBinding(AddTrackingRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTrackingRecordActivity_ViewBinding(AddTrackingRecordActivity target, View source) {
    this.target = target;

    target.mRemindTv = Utils.findRequiredViewAsType(source, R.id.remind_tv, "field 'mRemindTv'", TextView.class);
    target.mNotRemindTv = Utils.findRequiredViewAsType(source, R.id.not_remind_tv, "field 'mNotRemindTv'", TextView.class);
    // Fields looked up with findRequiredView rather than findRequiredViewAsType are typed as plain
    // View, so any view class at that id is accepted.
    target.mVoiceChatView = Utils.findRequiredView(source, R.id.voice_chat_bg, "field 'mVoiceChatView'");
    target.mVoiceChatTv = Utils.findRequiredViewAsType(source, R.id.voice_chat_tv, "field 'mVoiceChatTv'", TextView.class);
    target.mChangeChatTv = Utils.findRequiredViewAsType(source, R.id.change_chat_tv, "field 'mChangeChatTv'", TextView.class);
    target.mVoiceSecondsTv = Utils.findRequiredViewAsType(source, R.id.record_seconds_tv, "field 'mVoiceSecondsTv'", TextView.class);
    target.mVoiceViewLL = Utils.findRequiredView(source, R.id.voice_view_ll, "field 'mVoiceViewLL'");
    target.recordHintTv = Utils.findRequiredViewAsType(source, R.id.record_hint_tv, "field 'recordHintTv'", TextView.class);
    target.mRecordImg = Utils.findRequiredViewAsType(source, R.id.record_img, "field 'mRecordImg'", ImageView.class);
    target.mVoiceImg = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'mVoiceImg'", ImageView.class);
    target.mDelVoiceView = Utils.findRequiredView(source, R.id.del_voice_img, "field 'mDelVoiceView'");
    target.mMicView = Utils.findRequiredView(source, R.id.mic_view, "field 'mMicView'");
    target.mVolumeIv = Utils.findRequiredViewAsType(source, R.id.volume_img, "field 'mVolumeIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddTrackingRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind call fail with
    // IllegalStateException.
    this.target = null;

    // Dropping these references lets the views be garbage-collected while the activity object
    // itself is still held.
    target.mRemindTv = null;
    target.mNotRemindTv = null;
    target.mVoiceChatView = null;
    target.mVoiceChatTv = null;
    target.mChangeChatTv = null;
    target.mVoiceSecondsTv = null;
    target.mVoiceViewLL = null;
    target.recordHintTv = null;
    target.mRecordImg = null;
    target.mVoiceImg = null;
    target.mDelVoiceView = null;
    target.mMicView = null;
    target.mVolumeIv = null;
  }
}
