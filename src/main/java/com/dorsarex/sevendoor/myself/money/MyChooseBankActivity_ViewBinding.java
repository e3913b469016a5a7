/*
 * Copies the choose-card layout's views into MyChooseBankActivity's fields by id and nulls them
 * again on unbind. Each lookup is required and checked against the field's class, so a missing or
 * mismatched view makes the constructor throw. The one-argument constructor roots the lookup at
 * the window's decor view.
 */
package com.dorsarex.sevendoor.myself.money;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class MyChooseBankActivity_ViewBinding implements Unbinder {
    private MyChooseBankActivity target;

    public MyChooseBankActivity_ViewBinding(MyChooseBankActivity target) {
        // The decor view holds the activity's content, so setContentView must have run before
        // this.
        this(target, target.getWindow().getDecorView());
    }

    public MyChooseBankActivity_ViewBinding(MyChooseBankActivity target, View source) {
        this.target = target;

        target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
        target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
        target.mTextNext = Utils.findRequiredViewAsType(source, R.id.text_next, "field 'mTextNext'", TextView.class);
        target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", TextView.class);
        target.mLinearNodata = Utils.findRequiredViewAsType(source, R.id.linear_nodata, "field 'mLinearNodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyChooseBankActivity target = this.target;
        // target is cleared before the fields, so calling unbind a second time throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields stay null from here until it is bound again.
        target.mTitleImgBack = null;
        target.mTextTitle = null;
        target.mTextRight = null;
        target.mListview = null;
        target.mTextNext = null;
        target.mTextBack = null;
        target.mLinearNodata = null;
    }
}
