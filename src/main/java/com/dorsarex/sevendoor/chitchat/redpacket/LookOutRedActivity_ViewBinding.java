/*
 * Binds the three views LookOutRedActivity uses by id and clears them on unbind. The one-argument
 * constructor looks them up in the activity window's decor view, and findRequiredViewAsType fails
 * if a view is missing or of another type.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class LookOutRedActivity_ViewBinding implements Unbinder {
  private LookOutRedActivity target;

  public LookOutRedActivity_ViewBinding(LookOutRedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookOutRedActivity_ViewBinding(LookOutRedActivity target, View source) {
    this.target = target;

    target.mMessageListGoBack = Utils.findRequiredViewAsType(source, R.id.message_list_goBack, "field 'mMessageListGoBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mListMyRed = Utils.findRequiredViewAsType(source, R.id.list_my_red, "field 'mListMyRed'", ListView.class);
  }

  @Override
  public void unbind() {
    LookOutRedActivity target = this.target;
    // A second unbind is refused, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageListGoBack = null;
    target.mTitle = null;
    target.mListMyRed = null;
  }
}
