/*
 * Connects the three @BindView fields of LookMyRedActivity to views in its layout and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType looks each view up by id and casts it to the field's type. unbind may run
 * only once: a second call throws IllegalStateException.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class LookMyRedActivity_ViewBinding implements Unbinder {
  private LookMyRedActivity target;

  public LookMyRedActivity_ViewBinding(LookMyRedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookMyRedActivity_ViewBinding(LookMyRedActivity target, View source) {
    this.target = target;

    target.mMessageListGoBack = Utils.findRequiredViewAsType(source, R.id.message_list_goBack, "field 'mMessageListGoBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mListMyRed = Utils.findRequiredViewAsType(source, R.id.list_my_red, "field 'mListMyRed'", ListView.class);
  }

  @Override
  public void unbind() {
    LookMyRedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageListGoBack = null;
    target.mTitle = null;
    target.mListMyRed = null;
  }
}
