/*
 * The customer id from the intent and the time chosen in the pickers are stored on mEntity. The
 * content is read back from mEntity, so it reaches there through the data binding set on it.
 * save() validates mEntity and mIsRemind, copies them into a SeeCustomerRecordParam and passes it
 * to the presenter; the callback's success method closes the screen. The remind switch only shows
 * or hides the time row. Of the voice views, only the mic view is ever shown, through the "切换语音"
 * toggle; nothing here records audio.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.databinding.ActivityAddTrackingRecordBinding;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerRecordEntity;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerRecordParam;
import com.dorsarex.sevendoor.myself.bean.TrackingRecordEntity;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.callback.SeeCustomerCallback;
import com.dorsarex.sevendoor.publish.callback.impl.SeeCustomerCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.SeeCustomerPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.SeeCustomerPresenterImpl;

import java.util.Calendar;
import java.util.Locale;

/**
 * Adds a tracking record to the customer-visit note given in extra "id": the text (bound to the
 * record), and optionally a reminder with its time. Empty text, or a reminder without a time, is
 * refused with a hint; saving closes the screen once the server has stored the record.
 */
public class AddTrackingRecordActivity extends TitleActivity {
    /** The note's customer id, as SeeCustomerDetailActivity and the note list pass it. */
    public static final String EXTRA_ID = "id";

    /**
     * Injected by ButterKnife.bind in onCreate; null before that call.
     */
    @BindView(R.id.remind_tv)
    TextView mRemindTv;
    @BindView(R.id.not_remind_tv)
    TextView mNotRemindTv;
    @BindView(R.id.voice_chat_bg)
    View mVoiceChatView;
    @BindView(R.id.voice_chat_tv)
    TextView mVoiceChatTv;
    @BindView(R.id.change_chat_tv)
    TextView mChangeChatTv;
    @BindView(R.id.record_seconds_tv)
    TextView mVoiceSecondsTv;
    @BindView(R.id.voice_view_ll)
    View mVoiceViewLL;
    @BindView(R.id.record_hint_tv)
    TextView recordHintTv;
    @BindView(R.id.record_img)
    ImageView mRecordImg;
    @BindView(R.id.iv_voice)
    ImageView mVoiceImg;
    @BindView(R.id.del_voice_img)
    View mDelVoiceView;
    @BindView(R.id.mic_view)
    View mMicView;
    @BindView(R.id.volume_img)
    ImageView mVolumeIv;

    private ActivityAddTrackingRecordBinding mBinding;
    /**
     * One per screen; holds the customer id, the bound content and the formatted remind time.
     */
    private SeeCustomerRecordEntity mEntity = new SeeCustomerRecordEntity();
    private SeeCustomerPresenter mPresenter;
    /**
     * Decides whether is_remind is sent as true and whether a remind time is required at save.
     */
    private boolean mIsRemind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_add_tracking_record, "添加跟踪记录");
        // getAddView returns the layout that addView inflated, so binding must come after addView.
        mBinding = DataBindingUtil.bind(getAddView());
        // Also after addView, so the @BindView ids can be found in the inflated layout.
        ButterKnife.bind(this);
        // A missing extra leaves the customer id null, and it is sent that way.
        mEntity.setCustomer_id(getIntent().getStringExtra(EXTRA_ID));
        mBinding.setParam(mEntity);
        // callback is a field initializer, so it already exists when onCreate runs.
        mPresenter = new SeeCustomerPresenterImpl(this, callback);

        mRemindTv.setText("提醒");
        mNotRemindTv.setText("不提醒");
        mChangeChatTv.setText("切换语音");
        // The voice row starts hidden and no code here shows it again.
        mVoiceViewLL.setVisibility(View.GONE);
        mMicView.setVisibility(View.GONE);
        // Starts with "不提醒" selected and the time row hidden.
        setRemind(false);
        mRemindTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRemind(true);
            }
        });
        mNotRemindTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRemind(false);
            }
        });
        mBinding.timeFsv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime();
            }
        });
        mChangeChatTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the mic view: hidden becomes visible with label "切换文字", visible becomes
                // hidden with "切换语音".
                boolean showMic = mMicView.getVisibility() != View.VISIBLE;
                mMicView.setVisibility(showMic ? View.VISIBLE : View.GONE);
                mChangeChatTv.setText(showMic ? "切换文字" : "切换语音");
            }
        });
        initMenu();
    }

    private void setRemind(boolean remind) {
        mIsRemind = remind;
        mRemindTv.setSelected(remind);
        mNotRemindTv.setSelected(!remind);
        // Hiding the row does not clear a time already picked; save drops it instead when
        // mIsRemind is false.
        mBinding.timeFsv.setVisibility(remind ? View.VISIBLE : View.GONE);
    }

    private void pickTime() {
        // Both pickers open at the current date and time.
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int day) {
                // The time dialog opens only after a date is set; cancelling either dialog keeps
                // the previous remind time.
                new TimePickerDialog(AddTrackingRecordActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        // DatePicker months start at 0, hence month + 1; each field is
                        // zero-padded, so month 0 and day 5 at 9:07 give "-01-05 09:07".
                        String time = String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute);
                        mBinding.timeFsv.setValueText(time);
                        mEntity.setRemind_time(time + ":00"); // the record lists read it with seconds
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void initMenu() {
        // The listener below ignores which item was tapped, so any item in this menu saves.
        inflateMenu(R.menu.save);
        setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                save();
                return true;
            }
        });
    }

    private void save() {
        // Empty or null content stops the save with a hint; nothing is sent.
        if (TextUtils.isEmpty(mEntity.getContent())) {
            ToastMessage.showToast("请输入跟踪记录内容");
            return;
        }
        // A time is required only when reminding; "不提醒" saves without one.
        if (mIsRemind && TextUtils.isEmpty(mEntity.getRemind_time())) {
            ToastMessage.showToast("请选择提醒时间");
            return;
        }
        SeeCustomerRecordParam param = new SeeCustomerRecordParam();
        param.setCustomer_id(mEntity.getCustomer_id());
        param.setContent(mEntity.getContent());
        param.setIs_remind(mIsRemind);
        // The remind time is sent as null when not reminding, even if one was picked before
        // switching off.
        param.setRemind_time(mIsRemind ? mEntity.getRemind_time() : null);
        mPresenter.addSeeCustomerRecord(param);
    }

    /**
     * Only success is overridden; other results follow SeeCustomerCallbackImpl's defaults and keep
     * the screen open.
     */
    SeeCustomerCallback callback = new SeeCustomerCallbackImpl() {
        @Override
        public void addSCRecordSuc(TrackingRecordEntity result) {
            // The base handling runs first, then the screen closes.
            super.addSCRecordSuc(result);
            finish();
        }
    };
}
