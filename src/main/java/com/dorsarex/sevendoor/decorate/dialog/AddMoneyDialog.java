/*
 * Shows a dialog for entering an amount, echoes it with a 广告币 suffix while typing, and on OK hands
 * a checked amount to the subclass's okOnClick. The text watcher and the click listener both
 * depend on mNumberEt and mMoney, which onCreateView assigns.
 */
package com.dorsarex.sevendoor.decorate.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.util.To;
import com.flyco.dialog.widget.base.BaseDialog;

public abstract class AddMoneyDialog extends BaseDialog<AddMoneyDialog> {


    private EditText mNumberEt;
    private TextView mMoney;

    public AddMoneyDialog(Context context) {
        super(context);
        widthScale(0.7f);
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.d_dialog_add_employee, null);
        mNumberEt = inflate.findViewById(R.id.number_et);
        mMoney = inflate.findViewById(R.id.number_money);

        inflate.findViewById(R.id.ok_tv).setOnClickListener(onClickListener);
        inflate.findViewById(R.id.cancel_tv).setOnClickListener(onClickListener);

        // Rewrites the label on each edit, e.g. typing 250 shows 250广告币 and clearing the field
        // shows 0广告币; before the first edit the label keeps its layout text.
        mNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    mMoney.setText(editable + "广告币");
                } else {
                    mMoney.setText("0广告币");
                }
            }
        });


        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cancel_tv:
                    dismiss();
                    break;
                case R.id.ok_tv:
                    String trim = mNumberEt.getText().toString();
                    if (TextUtils.isEmpty(trim)) {
                        return;
                    }
                    // The raw field text is read as a base-10 int.
                    int i = Integer.parseInt(trim);
                    // Amounts under 100 return without calling okOnClick and keep the dialog open:
                    // 99 is refused, while 100 passes.
                    if (i < 100) {
                        To.toast("最低100元");
                        return;
                    }
                    // Passes the parsed value back as a string, so leading zeros are dropped: 0150
                    // becomes 150; okOnClick runs before dismiss.
                    okOnClick(view, i + "");
                    dismiss();
            }
        }
    };

    public abstract void okOnClick(View view, String number);

}
