/*
 * Shows a dialog with a number field and OK and Cancel actions; a subclass supplies okOnClick to
 * receive the entered text.
 */
package com.dorsarex.sevendoor.decorate.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.dorsarex.sevendoor.R;
import com.flyco.dialog.widget.base.BaseDialog;

public abstract class AddEmployeeDialog extends BaseDialog<AddEmployeeDialog> {


    private EditText mNumberEt;

    public AddEmployeeDialog(Context context) {
        super(context);
        // Sets the dialog width to 0.7 of the screen width through BaseDialog.
        widthScale(0.7f);
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.d_dialog_add_guwen, null);
        mNumberEt = inflate.findViewById(R.id.number_et);
        inflate.findViewById(R.id.ok_tv).setOnClickListener(onClickListener);
        inflate.findViewById(R.id.cancel_tv).setOnClickListener(onClickListener);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }

    /**
     * Built at construction but reads mNumberEt only on click, which works because onCreateView
     * has assigned the field by the time the dialog's views exist.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cancel_tv:
                    dismiss();
                    break;
                case R.id.ok_tv:
                    // Empty input returns without dismissing, so OK does nothing until text is
                    // entered; text made only of spaces is not empty and passes.
                    if (TextUtils.isEmpty(mNumberEt.getText().toString())) {
                        return;
                    }
                    okOnClick(view, mNumberEt.getText().toString());
                    dismiss();
            }
        }
    };

    public abstract void okOnClick(View view, String number);

}
