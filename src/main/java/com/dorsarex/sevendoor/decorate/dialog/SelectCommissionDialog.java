/*
 * An abstract dialog that lets the user enter a commission as either a fixed amount or a
 * proportion. A radio group switches which of two input areas is visible. Constructor defaults
 * preselect a type and pre-fill its field. OK passes the entered text and a type code ("1" fixed,
 * "2" proportion) to the subclass's okOnClick and then closes.
 */
package com.dorsarex.sevendoor.decorate.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.view.XRadioGroup;
import com.flyco.dialog.widget.base.BaseDialog;

public abstract class SelectCommissionDialog extends BaseDialog<SelectCommissionDialog> {
    private XRadioGroup mRradioGroup;
    private EditText mFixedEt, mProportionEt;
    private View mProportionView, mFixedView;
    /**
     * A type of "1" means fixed and any other non-empty type means proportion; an empty type
     * leaves the default proportion selection with visibility as set in the layout.
     */
    private String mDefCommissionType, mDefCommission;

    public SelectCommissionDialog(Context context, String defType, String defCommission) {
        super(context);
        // The dialog is 70% of the screen width.
        widthScale(0.7F);
        mDefCommissionType = defType;
        mDefCommission = defCommission;
    }

    /**
     * Called only with non-empty text; type is "1" for fixed and "2" for proportion.
     */
    public abstract void okOnClick(View view, String text, String type);

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.d_dialog_select_commision, null);
        mRradioGroup = (XRadioGroup) view.findViewById(R.id.radio_group);
        mFixedEt = (EditText) view.findViewById(R.id.fixed_et);
        mProportionEt = (EditText) view.findViewById(R.id.proportion_et);
        mProportionView = view.findViewById(R.id.proportion_view);
        mFixedView = view.findViewById(R.id.fixed_view);
        // Proportion is checked first, so it stays the selection when no default type is given.
        mRradioGroup.check(R.id.proportion_rbtn);

        view.findViewById(R.id.ok_tv).setOnClickListener(onClickListener);
        view.findViewById(R.id.cancel_tv).setOnClickListener(onClickListener);

        // The check calls here do not switch visibility by themselves, because the change listener
        // is added only in setUiBeforShow; the show calls do it directly.
        if (!TextUtils.isEmpty(mDefCommissionType)) {
            if ("1".equals(mDefCommissionType)) {
                mRradioGroup.check(R.id.fixed_rbtn);
                mFixedEt.setText(mDefCommission);
                showFixed();
            } else {
                mRradioGroup.check(R.id.proportion_rbtn);
                mProportionEt.setText(mDefCommission);
                showProportion();
            }
        }
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // From here on, every radio change switches which input area is visible.
        mRradioGroup.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.fixed_rbtn:// 固定佣金
                        showFixed();
                        break;
                    case R.id.proportion_rbtn:// 比例佣金
                        showProportion();
                        break;
                }
            }
        });
    }

    private void showProportion() {
        mFixedView.setVisibility(View.GONE);
        mProportionView.setVisibility(View.VISIBLE);
    }

    private void showFixed() {
        mFixedView.setVisibility(View.VISIBLE);
        mProportionView.setVisibility(View.GONE);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_tv:
                    dismiss();
                    break;
                case R.id.ok_tv:
                    // The value is read only from the field of the selected type; empty input
                    // skips okOnClick, but the dialog still closes.
                    String value = "";
                    if (mRradioGroup.getCheckedRadioButtonId() == R.id.fixed_rbtn) {
                        //固定
                        value = mFixedEt.getText().toString();
                        if (!TextUtils.isEmpty(value)) {
                            okOnClick(v, value, "1");
                        }
                    } else {
                        //比例
                        value = mProportionEt.getText().toString();
                        if (!TextUtils.isEmpty(value)) {
                            okOnClick(v, value, "2");
                        }
                    }
                    dismiss();
                    break;
            }
        }
    };
}
