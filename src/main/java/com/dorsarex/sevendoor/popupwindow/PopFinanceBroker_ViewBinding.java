/*
 * ButterKnife's binder for PopFinanceBroker: the constructor looks up each @BindView id in the
 * inflated view and assigns it to the target's package-private fields. unbind() clears those same
 * fields and releases the target. It runs from ButterKnife.bind(this, view) in PopFinanceBroker's
 * constructor, so every listed view must exist in pop_decotate_info. relave_note is not bound
 * here.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.CircleImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class PopFinanceBroker_ViewBinding implements Unbinder {
    private PopFinanceBroker target;

    public PopFinanceBroker_ViewBinding(PopFinanceBroker target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is absent or
        // the view is not of the requested class.
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
        target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'mTextPhone'", TextView.class);
        target.mImageMsg = Utils.findRequiredViewAsType(source, R.id.image_msg, "field 'mImageMsg'", ImageView.class);
        target.mImagePhone = Utils.findRequiredViewAsType(source, R.id.image_phone, "field 'mImagePhone'", ImageView.class);
        target.mImageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'mImageIcon'", CircleImageView.class);
        target.mTextSure = Utils.findRequiredViewAsType(source, R.id.text_sure, "field 'mTextSure'", TextView.class);
        target.mTextAddfriend = Utils.findRequiredViewAsType(source, R.id.text_addfriend, "field 'mTextAddfriend'", TextView.class);
        target.mTextNote = Utils.findRequiredViewAsType(source, R.id.text_note, "field 'mTextNote'", EditText.class);
        target.mLinearPopLayout = Utils.findRequiredViewAsType(source, R.id.linear_pop_layout, "field 'mLinearPopLayout'", AutoLinearLayout.class);
        // view1 and view2 are declared as plain View, so these lookups need no cast.
        target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
        target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
    }

    @Override
    public void unbind() {
        PopFinanceBroker target = this.target;
        // A second unbind() call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextName = null;
        target.mTextPhone = null;
        target.mImageMsg = null;
        target.mImagePhone = null;
        target.mImageIcon = null;
        target.mTextSure = null;
        target.mTextAddfriend = null;
        target.mTextNote = null;
        target.mLinearPopLayout = null;
        target.mView1 = null;
        target.mView2 = null;
    }
}
