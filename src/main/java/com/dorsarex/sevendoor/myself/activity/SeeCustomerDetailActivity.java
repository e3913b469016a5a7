/*
 * Shows one customer-visit note: a header with photos, deal status, level, buying power, voice
 * remark and note, followed by a list of its tracking records. refresh asks the presenter for the
 * detail and for the records, using the id from the intent. The callback fills the header from the
 * detail reply and the list adapter from the records reply, and it keeps the entity in mEntity for
 * the menu and click handlers. Scrolling the list cross-fades an activity-level bar against the
 * header's indicator. Event-bus messages trigger refresh again, and the proximity sensor switches
 * the voice playback mode while it is registered between onResume and onPause.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.myself.TrackingRecordListViewAdapter;
import com.dorsarex.sevendoor.myself.adapter.SeeCustomerDetailPhotoAdapter;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerEntity;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerParam;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerRecordEntity;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.publish.callback.SeeCustomerCallback;
import com.dorsarex.sevendoor.publish.callback.impl.SeeCustomerCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.SeeCustomerPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.SeeCustomerPresenterImpl;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.JiangeUtil;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.publish.util.VoicePlayClickListener;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;
import com.dorsarex.sevendoor.publish.view.HorizontalListView;
import com.dorsarex.sevendoor.publish.view.ObservableListView;
import com.dorsarex.sevendoor.publish.view.ObservableScrollViewCallbacks;
import com.dorsarex.sevendoor.publish.view.RatingBarView;
import com.dorsarex.sevendoor.publish.view.ScrollState;
import com.hyphenate.easeui.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SeeCustomerDetailActivity extends RefreshActivity implements SensorEventListener {
    /**
     * Intent key for the customer id. This screen also uses it as the key when passing the id to
     * AddTrackingRecordActivity.
     */
    public static final String EXTRA_ID = "id";
    private String mCustomerId;
    private SeeCustomerPresenter mPresenter;
    private SeeCustomerDetailPhotoAdapter mPhotoAdapter;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ObservableListView mTrackingRecordRv;
    View mTopView;
    View mOutAnimView;
    View mInAnimView;
    ImageView mNoPicImg;
    ImageView mVoiceImg;
    View mNoRecordView;
    /**
     * Pixel height of the fade band, read from the field_view_height dimension in initViews. anim
     * divides by it, so it must be non-zero.
     */
    private int mAnimViewHeight;
    private TrackingRecordListViewAdapter mTrackingRecordAdapter;
    TextView mPhoneTv;
    HorizontalListView mPhotoLv;
    FieldSelectView mNameFsv;
    FieldSelectView mMoreInfoFsv;
    FieldSelectView mBuyingPowerFsv;
    RatingBarView mLevelRbv;
    TextView mClinchADealTv;
    TextView mChangeChatTv;
    View mAddMoreInfoView;
    TextView text_voice;
    TextView text_note;
    View mVoiceViewLL;
    View mVoiceChatView;
    TextView mVoiceSecondsTv;
    TextView mVoiceChatTv;
    // 接近传感器
    private SensorManager mSensorManager;
    private Sensor mProximiny;
    /**
     * Last distance reading from the proximity sensor, compared with the sensor's maximum range in
     * onSensorChanged.
     */
    private float mCurrentProximiny;
    /**
     * Audio remark URL and its transcribed text. Both are set only when the loaded entity has a
     * non-empty audio URL, and playVoice and changeChatAfter read them.
     */
    private String mFile;
    private String mVoiceChat;
    /**
     * Last loaded detail. It stays null until the first detail reply arrives, and the edit menu
     * ignores clicks until then.
     */
    private SeeCustomerEntity mEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_see_customer_detail, "见客笔记详情");
        // Registered before the first refresh so the modify, complete and add-record events reach
        // the subscriber methods below; onDestroy unregisters.
        EventBus.getDefault().register(this);
        
        mCustomerId = getIntent().getStringExtra(EXTRA_ID);
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mProximiny = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

        initViews();
        initMenu();
        // Loads the detail and the records once on creation; refresh does not use isLoadMore.
        refresh(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sensor updates flow only while the screen is in front, because onPause unregisters this
        // listener.
        mSensorManager.registerListener(this, mProximiny, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the voice held by the shared static player so audio does not go on after the
        // screen is left.
        if (VoicePlayClickListener.isPlaying) {
            VoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
        mSensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initMenu() {
        inflateMenu(R.menu.edit);
        setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The detail has not loaded yet, so the click is consumed without opening the
                // editor.
                if (mEntity == null) {
                    return true;
                }
                // Copies each editable field of the loaded entity into a parcelable param for the
                // update screen; level becomes a string, e.g. 3 becomes "3".
                SeeCustomerParam param = new SeeCustomerParam();
                param.setCustomer_id(mCustomerId);
                param.setName(mEntity.getName());
                param.setMobile(mEntity.getMobile());
                param.setCustomer_images(mEntity.getCustomer_images());
                param.setStatus(mEntity.getStatus());
                param.setLevel(mEntity.getLevel() + "");
                param.setBuying_power(mEntity.getBuying_power());
                param.setImage_url(mEntity.getImage_url());
                param.setProject_name(mEntity.getProject_name());
                param.setGoal(mEntity.getGoal());
                param.setType(mEntity.getType());
                param.setPurpose(mEntity.getPurpose());
                param.setNote(mEntity.getNote());
                param.setAudio_remark_seconds(mEntity.getAudio_remark_seconds());
                param.setAudio_remark_text(mEntity.getAudio_remark_text());
                param.setAudio_remark_url(mEntity.getAudio_remark_url());

                Bundle bundle = new Bundle();
                bundle.putString("title", "见客笔记详情");
                bundle.putParcelable("entity", param);
                // Passes the tracking records currently shown along with the entity; the cast
                // requires the adapter's list to be an ArrayList.
                bundle.putParcelableArrayList("list", (ArrayList) mTrackingRecordAdapter.getDatas());
                ReadyGo.readyGo(getContext(), See_CustomerInfoUpdateActivity.class, bundle);
                return true;
            }
        });
    }

    private void initViews() {
        mPresenter = new SeeCustomerPresenterImpl(this, callback);

        // The detail fields live in a header inflated without a parent and added to the record
        // list, so they scroll with the records.
        View header = LayoutInflater.from(this).inflate(R.layout.header_see_customer_detail, null);
        
        mPhotoLv = header.findViewById(R.id.list_view);
        mLevelRbv = header.findViewById(R.id.level_rbv);
        mClinchADealTv = header.findViewById(R.id.clinch_a_deal_tv);
        mNameFsv = header.findViewById(R.id.name_tv);
        mMoreInfoFsv = header.findViewById(R.id.more_info_fsv);
        mBuyingPowerFsv = header.findViewById(R.id.buying_power_fsv);
        mPhoneTv = header.findViewById(R.id.phone_tv);
        mAddMoreInfoView = header.findViewById(R.id.add_more_info_view);
        mTopView = header.findViewById(R.id.id_stickynavlayout_topview);
        mOutAnimView = header.findViewById(R.id.id_stickynavlayout_indicator);
        mNoPicImg = header.findViewById(R.id.no_pic_img);
        mNoRecordView = header.findViewById(R.id.no_record_view);
        // Looked up in the activity layout rather than the header, so it stays fixed while the
        // header scrolls away.
        mInAnimView = findViewById(R.id.in_anim_layout);

        mVoiceSecondsTv = header.findViewById(R.id.record_seconds_tv);
        mVoiceViewLL = header.findViewById(R.id.voice_view_ll);
        mVoiceChatTv = header.findViewById(R.id.voice_chat_tv);
        mVoiceImg = header.findViewById(R.id.iv_voice);
        mChangeChatTv = header.findViewById(R.id.change_chat_tv);
        mVoiceChatView = header.findViewById(R.id.voice_chat_bg);
        text_note = header.findViewById(R.id.text_note);
        text_voice = header.findViewById(R.id.text_voice);

        // Both adapters start empty; the presenter callbacks fill them through updateData.
        mPhotoAdapter = new SeeCustomerDetailPhotoAdapter(this, null);
        
        mTrackingRecordRv.addHeaderView(header);
        mPhotoLv.setAdapter(mPhotoAdapter);
        mPhotoLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the full-screen viewer at the tapped photo's position in the entity's
                // image URL list.
                ReadGoUtil.goToShowBigPicture(
                        SeeCustomerDetailActivity.this,
                        (ArrayList<String>) mEntity.getImage_url(),
                        "见客笔记",
                        position);
            }
        });

        mTrackingRecordAdapter = new TrackingRecordListViewAdapter(this, null);
        mTrackingRecordRv.setAdapter(mTrackingRecordAdapter);
        mTrackingRecordRv.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                anim(scrollY);
            }

            @Override
            public void onDownMotionEvent() {

            }

            @Override
            public void onUpOrCancelMotionEvent(ScrollState scrollState) {

            }
        });


        mAnimViewHeight = getResources().getDimensionPixelOffset(R.dimen.field_view_height);

        // One shared listener dispatches by view id. The two add-record header views and the fixed
        // add-record view all open the same screen.
        mMoreInfoFsv.setOnClickListener(onClickListener);
        mVoiceImg.setOnClickListener(onClickListener);
        mChangeChatTv.setOnClickListener(onClickListener);
        header.findViewById(R.id.phone_img).setOnClickListener(onClickListener);
        header.findViewById(R.id.add_more_info_img).setOnClickListener(onClickListener);
        header.findViewById(R.id.add_tracking_record_tv).setOnClickListener(onClickListener);
        header.findViewById(R.id.add_tracking_record_img).setOnClickListener(onClickListener);
        findViewById(R.id.add_tracking_anim_record_tv).setOnClickListener(onClickListener);
    }

    /**
     * The phone and more-info branches read mEntity, which is set when the detail reply arrives.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.more_info_fsv:
                    // 更多资料
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(SeeCustomerMoreInfoActivity.EXTRA_ENTITY, mEntity);
                    ReadyGo.readyGo(getContext(), SeeCustomerMoreInfoActivity.class, bundle);
                    break;
                case R.id.iv_voice:
                    // 播放录音
                    playVoice(v, 0);
                    break;
                case R.id.change_chat_tv:
                    // 切换录音文字
                    changeChatAfter();
                    break;
                case R.id.phone_img:
                    // 打电话
                    RingUp.getInstance().call(mContext, "tel:" + mEntity.getMobile(), mEntity.getMobile(), "");
                    break;
                case R.id.add_more_info_img:
                    // 补充更多资料
                    Bundle bundle1 = new Bundle();
                    // The id is passed under the key "ID", not EXTRA_ID.
                    bundle1.putString("ID", mCustomerId);
                    ReadyGo.readyGo(getContext(), CompleteSeeCustomerActivity.class, bundle1);
                    break;
                case R.id.add_tracking_record_tv:
                case R.id.add_tracking_record_img:
                case R.id.add_tracking_anim_record_tv:
                    // 添加跟踪记录
                    Bundle bundle2 = new Bundle();
                    bundle2.putString(EXTRA_ID, mCustomerId);
                    ReadyGo.readyGo(getContext(), AddTrackingRecordActivity.class, bundle2);
                    break;
            }
        }
    };

    /**
     * Cross-fades the fixed bar against the header indicator over the last mAnimViewHeight pixels
     * before the top view scrolls out. With a 600 px top view and a 100 px band, the fade starts
     * at scrollY 500. At 550 the distance is 50 and progress is 0.5, so both views are half
     * opaque. At 700 progress is 2, which is clamped to 1.
     */
    private void anim(int scrollY) {
        if (scrollY >= mTopView.getMeasuredHeight() - mAnimViewHeight) {
            mInAnimView.setVisibility(View.VISIBLE);
            float distance = scrollY - (mTopView.getMeasuredHeight() - mAnimViewHeight);
            float progress = Math.abs(distance * 1.0f / mAnimViewHeight);
            progress = Math.min(progress, 1f);
            mInAnimView.setAlpha(progress);
            mOutAnimView.setAlpha(1f - progress);
        } else {
            mInAnimView.setVisibility(View.GONE);
            mInAnimView.setAlpha(0f);
            mOutAnimView.setAlpha(1f);
        }
    }

    @Override
    protected void refresh(boolean isLoadMore) {
        // Two separate requests; each reply goes to its own callback method below, so the header
        // and the list update independently.
        mPresenter.seeCustomerDetail(mCustomerId);
        mPresenter.loadSeeCustomerRecord(mCustomerId);
    }

    SeeCustomerCallback callback = new SeeCustomerCallbackImpl() {
        @Override
        public void getSeeCustomerDetail(SeeCustomerEntity customerEntity) {
            mEntity = customerEntity;
            // With no image URLs, a placeholder image replaces the photo strip.
            if (CommonUtil.isEmpty(customerEntity.getImage_url())) {
                mNoPicImg.setVisibility(View.VISIBLE);
                mPhotoLv.setVisibility(View.GONE);
            } else {
                mNoPicImg.setVisibility(View.GONE);
                mPhotoLv.setVisibility(View.VISIBLE);
            }
            mPhotoAdapter.updateData(customerEntity.getImage_url());

            // Status "1" shows as a closed deal (是); any other value shows as not closed (否).
            if ("1".equals(customerEntity.getStatus())) {
                mClinchADealTv.setText("是");
            } else {
                mClinchADealTv.setText("否");
            }
            mNameFsv.setValueText(customerEntity.getName());
            mPhoneTv.setText(customerEntity.getMobile());
            mLevelRbv.setStar(customerEntity.getLevel());
            if(TextUtils.isEmpty(customerEntity.getBuying_power())){
                mBuyingPowerFsv.setValueText(getResources().getString(R.string.field_is_empty));
            }else {
                // Buying power is shown with the 万 unit appended, e.g. "200" becomes "200万".
                mBuyingPowerFsv.setValueText(customerEntity.getBuying_power() + "万");
            }


            // When is_completed is "1", the more-info entry is shown; otherwise the prompt to add
            // more info is shown instead.
            if ("1".equals(customerEntity.getIs_completed())) {
                mMoreInfoFsv.setVisibility(View.VISIBLE);
                mAddMoreInfoView.setVisibility(View.GONE);
            } else {
                mMoreInfoFsv.setVisibility(View.GONE);
                mAddMoreInfoView.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(customerEntity.getAudio_remark_url())) {
                text_voice.setVisibility(View.GONE);
                mVoiceViewLL.setVisibility(View.VISIBLE);
                mChangeChatTv.setVisibility(View.VISIBLE);
                mFile = customerEntity.getAudio_remark_url();
                mVoiceChat = customerEntity.getAudio_remark_text();
                // Sizes the voice bubble from the remark length in seconds; the seconds string
                // must parse as an integer.
                UiUtils.setVoiceImgWidth(Integer.parseInt(customerEntity.getAudio_remark_seconds()), mVoiceImg, mVoiceSecondsTv);
            } else {
                mVoiceViewLL.setVisibility(View.GONE);
                text_voice.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(customerEntity.getNote())) {
                text_note.setText("" + customerEntity.getNote());
            } else {
                text_note.setText("无");
            }
        }

        @Override
        public void getSeeCustomerRecord(List<SeeCustomerRecordEntity> list) {
            // An empty list shows the no-record view and hides the header indicator that the
            // scroll cross-fade works against.
            if (CommonUtil.isEmpty(list)) {
                mNoRecordView.setVisibility(View.VISIBLE);
                mOutAnimView.setVisibility(View.GONE);
            } else {
                mNoRecordView.setVisibility(View.GONE);
                mOutAnimView.setVisibility(View.VISIBLE);
            }
            mTrackingRecordAdapter.updateData(list);
        }
    };

    /**
     * 转换为文字
     */
    private void changeChatAfter() {
        // Marks the button as converted in grey and shows the text area. With no transcription
        // yet, only a toast appears; otherwise JiangeUtil writes mVoiceChat into the text view in
        // grey, starting at 0.
        mChangeChatTv.setText("已转换");
        mChangeChatTv.setTextColor(0xffaaaaaa);
        mVoiceChatView.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(mVoiceChat)) {
            To.toast("正在转换...");
        } else {
            new JiangeUtil(mVoiceChatTv, mVoiceChat, 0xff999999).startTv(0);
        }
    }

    private void playVoice(View view, int type) {
        // Each tap creates a new listener that plays mFile and animates mVoiceImg; the voice icon
        // click passes type 0.
        VoicePlayClickListener voiceListener = new VoicePlayClickListener(this, mVoiceImg, mFile, type);
        voiceListener.onClick(view);
    }

    /**
     * All three event handlers ignore their payload and reload both the detail and the records.
     */
    @Subscriber(tag = "event_modify_see_customer")
    private void modify(String id) {
        refresh(false);
    }

    @Subscriber(tag = "event_complete_see_customer")
    private void complete(SeeCustomerParam param) {
        refresh(false);
    }

    @Subscriber(tag = "event_add_record")
    private void addRecord(String customerId) {
        refresh(false);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] is the distance reading; a value equal to the sensor's maximum range means
        // nothing is near.
        mCurrentProximiny = event.values[0];
        // Acts only while a voice is playing. It passes type 0 to the record adapter's playVoice
        // when nothing is near, and type 2 otherwise.
        if (VoicePlayClickListener.isPlaying) {
            if (mCurrentProximiny == mProximiny.getMaximumRange()) {
                mTrackingRecordAdapter.playVoice(null, 0);
            } else {
                mTrackingRecordAdapter.playVoice(null, 2);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
