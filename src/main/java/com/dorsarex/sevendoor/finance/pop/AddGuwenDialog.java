/*
 * Dialog at 70% of screen width with a text field and OK and cancel buttons; subclasses receive
 * the entered text through okOnClick. Cancel just closes it. OK does nothing while the field is
 * empty, and otherwise passes the text on and then dismisses.
 */
package com.dorsarex.sevendoor.finance.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.dorsarex.sevendoor.R;
import com.flyco.dialog.widget.base.BaseDialog;

public abstract class AddGuwenDialog extends BaseDialog<AddGuwenDialog> {

    /**
     * Set in onCreateView; the click listener reads it only after the view has been built.
     */
    private EditText mNumberEt;

    public AddGuwenDialog(Context context) {
        super(context);
        widthScale(0.7f);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.f_dialog_add_guwen, null);

        mNumberEt = (EditText) view.findViewById(R.id.number_et);

        view.findViewById(R.id.ok_tv).setOnClickListener(onClickListener);
        view.findViewById(R.id.cancel_tv).setOnClickListener(onClickListener);

        return view;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * Called with the tapped OK view and the non-empty text, before the dialog is dismissed.
     */
    public abstract void okOnClick(View v, String content);

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_tv:
                    dismiss();
                    break;
                case R.id.ok_tv:
                    // Empty input keeps the dialog open with no callback; text made only of spaces
                    // is not empty and passes.
                    if(TextUtils.isEmpty(mNumberEt.getText().toString())){
                        return;
                    }
                    okOnClick(v, mNumberEt.getText().toString());
                    dismiss();
                    break;
            }
        }
    };
}
