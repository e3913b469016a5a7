/*
 * Binds the five @BindView fields of ChangeNewPasswordActivity to views looked up by id under a
 * root view, and nulls them again in unbind. The one-argument constructor uses the activity
 * window's decor view as that root.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class ChangeNewPasswordActivity_ViewBinding implements Unbinder {
    private ChangeNewPasswordActivity target;

    public ChangeNewPasswordActivity_ViewBinding(ChangeNewPasswordActivity target) {
        // The decor view is the top of the window's view tree, so every view set by the content
        // layout is found under it.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeNewPasswordActivity_ViewBinding(ChangeNewPasswordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // requested type, so a layout change that drops one of these ids fails at bind time.
        target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
        target.mInputPass = Utils.findRequiredViewAsType(source, R.id.input_pass, "field 'mInputPass'", PasswordInputView.class);
        target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangeNewPasswordActivity target = this.target;
        // target is cleared before the fields, so a second unbind call finds null and throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleImgBack = null;
        target.mTextTitle = null;
        target.mTextRight = null;
        target.mInputPass = null;
        target.mText = null;
    }
}
