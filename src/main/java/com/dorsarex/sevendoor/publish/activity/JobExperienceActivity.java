/*
 * Edits one work experience entry held in a JobExperienceParam: company name, start month, end
 * month or a present value, and a note. The entry goes back to the caller under RESULT_PARAM. Text
 * watchers and the two TimeDialog listeners update the param and call setButton, which enables
 * confirm only when isAll passes. An entry that arrives with a company name gets a delete menu,
 * which returns it with an empty name. Back first closes an open time dialog, then asks before
 * discarding unsaved input.
 */
package com.dorsarex.sevendoor.publish.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.airsaid.pickerviewlibrary.TimePickerView;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.databinding.ActivityJobExperienceBinding;
import com.dorsarex.sevendoor.popupwindow.SheildingPop;
import com.dorsarex.sevendoor.publish.activity.base.BaseTitleActivity;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.entity.param.JobExperienceParam;
import com.dorsarex.sevendoor.publish.popupwindow.PublishBackHintPop;
import com.dorsarex.sevendoor.publish.util.MaxTextLengthFilter;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;
import com.dorsarex.sevendoor.publish.util.TimeDialog;
import com.dorsarex.sevendoor.utilpakage.utils.DateUtil;

import java.util.Date;

public class JobExperienceActivity extends TitleActivity {

    private ActivityJobExperienceBinding mBinding;
    private JobExperienceParam mParam;

    /**
     * Both keys are "param", so the entry comes in and goes out under the same extra.
     */
    public static final String EXTRA_PARAM = "param";
    public static final String RESULT_PARAM = "param";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_job_experience, "工作经历");
        mBinding = DataBindingUtil.bind(getAddView());


        mParam = getIntent().getParcelableExtra(EXTRA_PARAM);
        // A missing extra starts a blank entry, so the getters always have an object to read.
        if (mParam == null) {
            mParam = new JobExperienceParam();
        }
        mBinding.setParam(mParam);

        mBinding.companyNameDifv.addTextWatcher(watcher);
        mBinding.jobNoteEt.addTextChangedListener(watcher);
        mBinding.jobNoteEt.setFilters(new InputFilter[]{new MaxTextLengthFilter(getContext(),1000)});

        // Each dialog reports through its own listener: start sets job_start and end sets job_end.
        mStartDialog = new TimeDialog(this, 3);
        mStartDialog.setWorkTimeListener(start);
        mEndDialog = new TimeDialog(this, 4);
        mEndDialog.setWorkTimeListener(end);
        setBackListener(new BaseTitleActivity.BackClickListener() {
            @Override
            public void backClick(View v) {
                autoFinish();
            }
        });


        // start_tv also anchors the delete confirmation popup.
        start_tv= (TextView) findViewById(R.id.start_time_tv);
        end_tv= (TextView) findViewById(R.id.end_time_tv);
        // A non-empty company name marks an existing entry, the only case given a delete menu.
        if(!TextUtils.isEmpty(mParam.getCompany_name())){
            //设置删除按钮
            initMenu();
        }
    }


    protected void initMenu() {
        inflateMenu(R.menu.jl_delete);
        setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showdialog();
                return true;
            }
        });

    }

    public void showdialog(){
        // Confirming the delete returns the entry with company_name set to "" and RESULT_OK.
        SheildingPop pop = new SheildingPop(JobExperienceActivity.this, start_tv,"确定删除这条工作经历吗？","取消","确定") {
            @Override
            public void onDeleteCurrent() {
                mParam.setCompany_name("");
                Intent intent = new Intent();
                intent.putExtra(RESULT_PARAM, mParam);
                JobExperienceActivity.this.setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onShieldingTa() {

            }

        };
        pop.showPopupWindow();
        pop.settextview();
    }



    TextWatcherImpl watcher =  new TextWatcherImpl() {
        @Override
        public void afterTextChanged(Editable editable) {
            setButton();
        }
    };

    private TextView start_tv;
    TimePickerView.OnWorkTimeSelectListener start = new TimePickerView.OnWorkTimeSelectListener(){

        @Override
        public void onTimeSelect(Date date, boolean isPresent, String timePeriod) {
            // The date is stored as text in DateUtil.FORMAT_YM, and the color change marks the
            // field as filled.
            mParam.setJob_start(DateUtil.date2Str(date, DateUtil.FORMAT_YM));
            start_tv.setTextColor(Color.parseColor("#666666"));
            setButton();
        }
    };

    private TextView end_tv;
    TimePickerView.OnWorkTimeSelectListener end = new TimePickerView.OnWorkTimeSelectListener(){

        @Override
        public void onTimeSelect(Date date, boolean isPresent, String timeOrEnd) {
            // For the present option, the dialog's text is stored instead of a formatted date;
            // isAll compares dates only when job_end is not all CJK ideographs.
            if(isPresent){//现在
                mParam.setJob_end(timeOrEnd);
            }else{
                mParam.setJob_end(DateUtil.date2Str(date, DateUtil.FORMAT_YM));
            }
            end_tv.setTextColor(Color.parseColor("#666666"));
            setButton();
        }
    };

    private TimeDialog mStartDialog, mEndDialog;

    private void setButton() {
        if (isAll()) {
            mBinding.okBtn.setEnabled(true);
        } else {
            mBinding.okBtn.setEnabled(false);
        }
    }

    /**
     * 是否文字全部输入完整
     * @return
     */
    public boolean isAll() {
        if (TextUtils.isEmpty(mParam.getCompany_name())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getJob_start())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getJob_end())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getJob_note())) {
            return false;
        }
        if (!isChinese(mParam.getJob_end())) {
            if (!DateUtil.compare(mParam.getJob_end(), mParam.getJob_start(), DateUtil.FORMAT_YM)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断字符串是否全部为汉字
     *
     * @param str
     * @return
     */
    public static boolean isChinese(String str) {
        // Matches one or more characters in U+4E00 to U+9FA5 and nothing else, so an empty string
        // gives false. isAll calls it only after job_end is known to be non-empty.
        String regex = "^[\u4e00-\u9fa5]+$";
        return str.matches(regex);
    }

    /**
     * 整个工作经历 是否编辑空状态
     *
     * @return
     */
    public boolean isBack() {
        if (!TextUtils.isEmpty(mParam.getCompany_name())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getJob_start())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getJob_end())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getJob_note())) {
            return false;
        }
        return true;
    }

    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.start_time_tv:
                mStartDialog.show();
                break;
            case R.id.end_time_tv:
                mEndDialog.show();
                break;

            case R.id.ok_btn:
                // The entry is returned without re-running isAll; the disabled button is what
                // keeps an incomplete entry from reaching here.
                Intent intent = new Intent();
                intent.putExtra(RESULT_PARAM, mParam);
                setResult(RESULT_OK, intent);
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If a time dialog was open, back only closes it and the screen stays.
            if (!isShowingAndAutoDismiss()) {
                autoFinish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回键是显示就让时间取消
     *
     * @return
     */
    private boolean isShowingAndAutoDismiss() {
        if (mStartDialog.isShowing()) {
            mStartDialog.dismiss();
            return true;
        }
        if (mEndDialog.isShowing()) {
            mEndDialog.dismiss();
            return true;
        }
        return false;
    }

    /**
     * 有未保存内容时提示确认放弃，否则直接关闭
     */
    private void autoFinish() {
        // Discarding sets no result, so an abandoned edit is not returned to the caller.
        if (!isBack()) {
            final PublishBackHintPop pop = new PublishBackHintPop(getContext());
            pop.setContentText("内容尚未保存，确定放弃？");
            pop.show();
            pop.setGiveUpOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();


                }
            });
        } else {
            finish();
        }
    }
}
