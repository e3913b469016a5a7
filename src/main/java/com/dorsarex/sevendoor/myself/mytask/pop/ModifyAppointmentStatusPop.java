/*
 * Dialog for changing an appointment's status. It shows a name and phone, a remark field, four
 * rows of tag check boxes and a radio group of five statuses. The initial status, remark and saved
 * tag text come from the constructor and are applied when the view is created. Pressing OK passes
 * the chosen status key, the remark and the checked tag labels to the subclass's okClick. The
 * radio listener writes the status key into mSelect and the OK button reads it from there.
 */
package com.dorsarex.sevendoor.myself.mytask.pop;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.view.XRadioGroup;
import com.dorsarex.sevendoor.publish.util.MaxTextLengthFilter;
import com.flyco.dialog.widget.base.BaseDialog;

public abstract class ModifyAppointmentStatusPop extends BaseDialog<ModifyAppointmentStatusPop>{
    private String mName,mPhone,mDefRemark;
    private TextView mNameTv,mPhoneTv;
    private EditText mRemarkEt;
    private Button mOkTv;
    private RadioButton mIntentionRbtn,
            mNoIntentionRbtn,
            mReinvitionRbtn,
            mInvalidRbtn,
            mno_real_estate;

    private XRadioGroup mRadioGroup;

    /**
     * Status key. Once the user picks a status it is one of "intention", "no_intention",
     * "reinvition", "no_real_estate" or "invalid"; until then it keeps the constructor value
     * unchanged.
     */
    private String mSelect;
    /**
     * Tag text saved earlier. A check box is ticked when its label appears anywhere inside this
     * text.
     */
    private String mContent;
    LinearLayout mRadioinfo1;
    LinearLayout mRadioinfo2;
    LinearLayout mRadioinfo3;
    LinearLayout mRadioinfo4;

    /**
     * boo controls both cancelling with the back button and cancelling by a touch outside the
     * dialog.
     */
    public ModifyAppointmentStatusPop(Context context, boolean boo, String name, String phone, String select, String defRemark, String conent){
        super(context);
        setCancelable(boo);
        setCanceledOnTouchOutside(boo);

        this.mName = name;
        this.mPhone = phone;
        this.mSelect = select;
        this.mDefRemark = defRemark;
        this.mContent = conent;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.pop_modify_appointment_status,null);
        mNameTv = (TextView) mView.findViewById(R.id.name_tv);
        mPhoneTv = (TextView) mView.findViewById(R.id.phone_tv);
        mOkTv = (Button) mView.findViewById(R.id.ok_tv);
        mIntentionRbtn = (RadioButton) mView.findViewById(R.id.intention_rbtn);
        mNoIntentionRbtn = (RadioButton) mView.findViewById(R.id.no_intention_rbtn);
        mReinvitionRbtn = (RadioButton) mView.findViewById(R.id.reinvition_rbtn);
        mInvalidRbtn = (RadioButton) mView.findViewById(R.id.invalid_rbtn);
        mno_real_estate = (RadioButton) mView.findViewById(R.id.no_real_estate);
        mRadioGroup = (XRadioGroup) mView.findViewById(R.id.xradio_group);
        mRadioinfo1 = (LinearLayout) mView.findViewById(R.id.radio_info1);
        mRadioinfo2 = (LinearLayout) mView.findViewById(R.id.radio_info2);
        mRadioinfo3 = (LinearLayout) mView.findViewById(R.id.radio_info3);
        mRadioinfo4 = (LinearLayout) mView.findViewById(R.id.radio_info4);

        mRemarkEt = (EditText) mView.findViewById(R.id.remark_et);
        mNameTv.setText(mName);
        mPhoneTv.setText(mPhone);
        mRemarkEt.setText(mDefRemark);
        // Remark input is capped through MaxTextLengthFilter with a limit of 200.
        mRemarkEt.setFilters(new InputFilter[]{new MaxTextLengthFilter(getContext(),200)});

        // Every child of the four info rows is cast to CheckBox, both here and in the OK handler,
        // so those rows must contain only check boxes.
        final int count = mRadioinfo1.getChildCount();
        final int count2 = mRadioinfo2.getChildCount();
        final int count3 = mRadioinfo3.getChildCount();
        final int count4 = mRadioinfo4.getChildCount();

        // Matching is by substring, so a label that is part of a longer saved label is also
        // ticked. For example, saved text "AB," ticks both "AB" and "A". With empty saved text,
        // every box keeps its layout state.
        if (!TextUtils.isEmpty(mContent)) {

            for (int i = 0; i < count; i++) {
                CheckBox btn1 = (CheckBox) mRadioinfo1.getChildAt(i);
                if (mContent.contains(btn1.getText().toString())) {
                    btn1.setChecked(true);
                } else {
                    btn1.setChecked(false);
                }
            }

            for (int i = 0; i < count2; i++) {
                CheckBox btn1 = (CheckBox) mRadioinfo2.getChildAt(i);
                if (mContent.contains(btn1.getText().toString())) {
                    btn1.setChecked(true);
                } else {
                    btn1.setChecked(false);
                }
            }

            for (int i = 0; i < count3; i++) {
                CheckBox btn1 = (CheckBox) mRadioinfo3.getChildAt(i);
                if (mContent.contains(btn1.getText().toString())) {
                    btn1.setChecked(true);
                } else {
                    btn1.setChecked(false);
                }
            }

            for (int i = 0; i < count4; i++) {
                CheckBox btn1 = (CheckBox) mRadioinfo4.getChildAt(i);
                if (mContent.contains(btn1.getText().toString())) {
                    btn1.setChecked(true);
                } else {
                    btn1.setChecked(false);
                }
            }
        }



        // Attached before the preselection below. Any status change enables OK and stores the
        // matching key in mSelect.
        mRadioGroup.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup group, int checkedId) {
                mOkTv.setEnabled(true);
                switch (checkedId){
                    case R.id.intention_rbtn:
                        mSelect = "intention";
                        break;
                    case R.id.no_intention_rbtn:
                        mSelect = "no_intention";
                        break;
                    case R.id.reinvition_rbtn:
                        mSelect = "reinvition";
                        break;
                    case R.id.no_real_estate:
                        mSelect = "no_real_estate";
                        break;
                    case R.id.invalid_rbtn:
                        mSelect = "invalid";
                        break;
                }
            }
        });


        // An empty or unknown key checks no radio button. mSelect is then passed to okClick
        // exactly as given, unless the user picks a status.
        if (!TextUtils.isEmpty(mSelect)){
            //intention 意向客户 no_intention  无意向客户 reinvition 待回访 invalid 无效电话  no_real_estate 非房产置业
            if ("intention".equals(mSelect)){//意向客户
                mRadioGroup.check(R.id.intention_rbtn);
            }else if ("no_intention".equals(mSelect)){//无意向客户
                mRadioGroup.check(R.id.no_intention_rbtn);
            }else if ("reinvition".equals(mSelect)){//待回访
                mRadioGroup.check(R.id.reinvition_rbtn);
            }else if ("no_real_estate".equals(mSelect)){//非房产置业
                mRadioGroup.check(R.id.no_real_estate);
            }else if ("invalid".equals(mSelect)){//无效电话
                mRadioGroup.check(R.id.invalid_rbtn);
            }
        }
        mOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Labels of ticked boxes are joined row by row, each followed by a comma. For
                // example, ticking A and C gives "A,C,", and ticking nothing gives an empty
                // string. This is the form the substring test above reads back.
                StringBuffer content=new StringBuffer();
                final int count = mRadioinfo1.getChildCount();
                final int count2 = mRadioinfo2.getChildCount();
                final int count3 = mRadioinfo3.getChildCount();
                final int count4 = mRadioinfo4.getChildCount();

                for(int i=0;i<count;i++){
                    CheckBox btn1 = (CheckBox) mRadioinfo1.getChildAt(i);
                    if (btn1.isChecked()) {
                        String containInfo=btn1.getText().toString()+",";
                        content.append(containInfo);
                    }
                }

                for(int i=0;i<count2;i++){
                    CheckBox btn1 = (CheckBox) mRadioinfo2.getChildAt(i);
                    if (btn1.isChecked()) {
                        String containInfo=btn1.getText().toString()+",";
                        content.append(containInfo);
                    }
                }

                for(int i=0;i<count3;i++){
                    CheckBox btn1 = (CheckBox) mRadioinfo3.getChildAt(i);
                    if (btn1.isChecked()) {
                        String containInfo=btn1.getText().toString()+",";
                        content.append(containInfo);
                    }
                }

                for(int i=0;i<count4;i++){
                    CheckBox btn1 = (CheckBox) mRadioinfo4.getChildAt(i);
                    if (btn1.isChecked()) {
                            String containInfo=btn1.getText().toString()+",";
                            content.append(containInfo);
                    }
                }
                okClick(mSelect, mRemarkEt.getText().toString(),content.toString());
            }
        });
        return mView;
    }

    public abstract void okClick(String select, String remark, String content);
}
