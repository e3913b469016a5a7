/*
 * Copies each view of the add-card layout into the matching field of MyAddBankActivity, looking it
 * up by id under a root view, and clears those fields again on unbind. Every lookup is required,
 * so a missing id or a view of the wrong class makes the constructor throw, with the field named
 * in the message. The one-argument constructor roots the lookup at the activity window's decor
 * view.
 */
package com.dorsarex.sevendoor.myself.money;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class MyAddBankActivity_ViewBinding implements Unbinder {
    private MyAddBankActivity target;

    public MyAddBankActivity_ViewBinding(MyAddBankActivity target) {
        // The decor view holds the activity's content, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyAddBankActivity_ViewBinding(MyAddBankActivity target, View source) {
        this.target = target;

        target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
        target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'mTextPhone'", TextView.class);
        target.mEditNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'mEditNum'", EditText.class);
        target.mTextType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'mTextType'", TextView.class);
        target.mTextNext = Utils.findRequiredViewAsType(source, R.id.text_next, "field 'mTextNext'", TextView.class);
        // mViewBankName is declared as a plain View, so it needs no class check and uses
        // findRequiredView.
        target.mViewBankName = Utils.findRequiredView(source, R.id.view_bank_name, "field 'mViewBankName'");
        target.mTextBankName = Utils.findRequiredViewAsType(source, R.id.text_bank_name, "field 'mTextBankName'", TextView.class);
        target.mLinearBank = Utils.findRequiredViewAsType(source, R.id.linear_bank, "field 'mLinearBank'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyAddBankActivity target = this.target;
        // unbind may run only once; target is set to null before the fields are cleared, so a
        // second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null until it is bound again.
        target.mTitleImgBack = null;
        target.mTextTitle = null;
        target.mTextRight = null;
        target.mTextName = null;
        target.mTextPhone = null;
        target.mEditNum = null;
        target.mTextType = null;
        target.mTextNext = null;
        target.mViewBankName = null;
        target.mTextBankName = null;
        target.mLinearBank = null;
    }
}
