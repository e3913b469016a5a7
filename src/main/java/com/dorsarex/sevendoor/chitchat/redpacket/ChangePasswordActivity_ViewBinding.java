/*
 * Binds the four @BindView fields of ChangePasswordActivity to views found by id, and nulls them
 * in unbind. The one-argument constructor searches from the window's decor view.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    private ChangePasswordActivity target;

    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        // The decor view roots the whole window, so the content set by setContentView lies under
        // it.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the activity
        // never runs with one of these four fields left null after binding.
        target.mInputPass = Utils.findRequiredViewAsType(source, R.id.input_pass, "field 'mInputPass'", PasswordInputView.class);
        target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // unbind works once: target is nulled first, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInputPass = null;
        target.mTitleImgBack = null;
        target.mTextTitle = null;
        target.mTextRight = null;
    }
}
