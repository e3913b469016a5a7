/*
 * Binds follow-up record entities into rows of list_item_tracking_record for a ListView. convert()
 * draws each row: a timeline dot, the reminder state with a remind/not-remind toggle, the creation
 * time, the text content, and an optional voice clip with a "convert to text" label. Toggling a
 * reminder updates the item in the list, redraws the list, and sends the new state through a
 * SeeCustomerPresenter. Tapping a voice bubble stores that row's image and position in two fields,
 * which playVoice() later reads to replay audio from that row. The last rows are spaced and lined
 * differently, depending on getCount().
 */
package com.dorsarex.sevendoor.myself;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerRecordEntity;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.publish.callback.impl.SeeCustomerCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.SeeCustomerPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.SeeCustomerPresenterImpl;
import com.dorsarex.sevendoor.publish.util.JiangeUtil;
import com.dorsarex.sevendoor.publish.util.VoicePlayClickListener;
import com.dorsarex.sevendoor.utilpakage.utils.DateUtil;
import com.hyphenate.easeui.utils.UiUtils;

import java.util.Date;
import java.util.List;

/**
 * 功能:     跟进记录ListView适配器
 */
public class TrackingRecordListViewAdapter extends CommonListAdapter<SeeCustomerRecordEntity> {

    /**
     * Passed to each VoicePlayClickListener, both for bubble taps in convert() and in playVoice().
     */
    private Activity mActivity;

    /**
     * Written only by the bubble click listener in convert() and read only by playVoice().
     * playVoice() therefore replays whichever row was tapped last.
     */
    private ImageView mCurrentPlayImg;// 当前播放帧动画图片
    private int mCurrentPlayPos;// 当前播放语音内容的位置
    /**
     * Built with a null first argument and a fresh callback. The adapter uses it only to report
     * reminder toggles.
     */
    private SeeCustomerPresenter mPresenter;

    public TrackingRecordListViewAdapter(Activity activity, List<SeeCustomerRecordEntity> data) {
        super(activity, data, R.layout.list_item_tracking_record);
        mActivity = activity;
        mPresenter = new SeeCustomerPresenterImpl(null, new SeeCustomerCallbackImpl());
    }

    @Override
    protected void convert(ListViewHolder holder, final SeeCustomerRecordEntity item) {
        // Captured by this row's listeners. The listeners are recreated on every bind, so a
        // recycled view always acts on the position it currently shows.
        final int position = holder.getPosition();

        ImageView pointImg = (ImageView) holder.getView(R.id.point_img);
        View spaceView = holder.getView(R.id.space_view);
        // Only the first row gets the green dot and the top spacer; all other rows get the grey
        // dot with the spacer hidden.
        if (position == 0) {
            pointImg.setImageResource(R.mipmap.point_green);
            spaceView.setVisibility(View.VISIBLE);
        } else {
            pointImg.setImageResource(R.mipmap.point_gray);
            spaceView.setVisibility(View.GONE);
        }
        final ImageView isRemindImg = (ImageView) holder.getView(R.id.is_remind_img);
        if (item.isIs_remind()) {
            isRemindImg.setImageResource(R.mipmap.record_of_time_big);
        } else {
            isRemindImg.setImageResource(R.mipmap.not_record_of_time_big);
        }

        // Parses remind_time and formats it again with the same pattern, so the text shown is
        // normalised to FORMAT_YMDHM.
        holder.setText(R.id.remind_time_tv, DateUtil.date2Str(DateUtil.str2Date(item.getRemind_time(), DateUtil.FORMAT_YMDHM), DateUtil.FORMAT_YMDHM));
        final TextView isRemindTv = (TextView) holder.getView(R.id.is_remind_tv);
        final View remindView = holder.getView(R.id.remind_view);
        // remind_time is compared with the current time, both in FORMAT_YMDHMS. When compare
        // returns true the row shows the two-button toggle; otherwise it shows a fixed label.
        if (DateUtil.compare(item.getRemind_time(), DateUtil.date2Str(new Date(), DateUtil.FORMAT_YMDHMS), DateUtil.FORMAT_YMDHMS)) {
            remindView.setVisibility(View.VISIBLE);
            isRemindTv.setVisibility(View.GONE);
            final TextView remindTv = (TextView) holder.getView(R.id.remind_tv);
            final TextView notRemindTv = (TextView) holder.getView(R.id.not_remind_tv);
            if (item.isIs_remind()) {
                setRemind(remindTv, notRemindTv);
            } else {
                setNotRemind(remindTv, notRemindTv);
            }
            remindTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The local item is changed and redrawn first, whatever the outcome. The
                    // server is told only when the item has a non-empty id.
                    getItem(position).setIs_remind(true);
                    notifyDataSetChanged();
                    if (!TextUtils.isEmpty(item.getId())) {
                        mPresenter.modifyRemindStatus(item.getId(), true);
                    }
                }
            });
            notRemindTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getItem(position).setIs_remind(false);
                    notifyDataSetChanged();
                    if (!TextUtils.isEmpty(item.getId())) {
                        mPresenter.modifyRemindStatus(item.getId(), false);
                    }
                }
            });
        } else {
            remindView.setVisibility(View.GONE);
            isRemindTv.setVisibility(View.VISIBLE);
            if (item.isIs_remind()) {
                // The fixed labels read "reminded" or "not enabled", following is_remind.
                isRemindTv.setText("已提醒");
            } else {
                isRemindTv.setText("未开启");
            }
        }

        // created_at is parsed with DateUtil's default pattern, then split into a date label such
        // as 2020/03/05 and a time label such as 14:07.
        Date date = DateUtil.str2Date(item.getCreated_at());
        String createdYmd = DateUtil.date2Str(date, "yyyy/MM/dd");
        String createdHm = DateUtil.date2Str(date, "HH:mm");
        holder.setText(R.id.create_ymd_tv, createdYmd);
        holder.setText(R.id.create_hm_tv, createdHm);
        final TextView contentTv = (TextView) holder.getView(R.id.content_tv);
        if (TextUtils.isEmpty(item.getContent())) {
            contentTv.setVisibility(View.GONE);
        } else {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(item.getContent());
        }

        //音频播放
        final View bubbleView = holder.getView(R.id.bubble);
        final ImageView voiceImg = (ImageView) holder.getView(R.id.iv_voice);
        final TextView recordSecondsTv = (TextView) holder.getView(R.id.record_seconds_tv);
        final TextView changeChatTv = (TextView) holder.getView(R.id.change_chat_tv);
        final TextView voiceChatView = (TextView) holder.getView(R.id.voice_chat_tv);
        // Keep the label's layout text and colour so a reused view can show them again.
        if (changeChatTv.getTag(R.id.change_chat_tv) == null) {
            changeChatTv.setTag(R.id.change_chat_tv, changeChatTv.getText());
            changeChatTv.setTag(R.id.voice_chat_tv, changeChatTv.getTextColors());
        }
        // Restoring on every bind clears the "converted" text, grey colour and visible transcript
        // that a recycled view may carry over from another row.
        changeChatTv.setText((CharSequence) changeChatTv.getTag(R.id.change_chat_tv));
        changeChatTv.setTextColor((ColorStateList) changeChatTv.getTag(R.id.voice_chat_tv));
        voiceChatView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(item.getAudio_url())) {
            changeChatTv.setVisibility(View.GONE);
            bubbleView.setVisibility(View.GONE);
        } else {
            changeChatTv.setVisibility(View.VISIBLE);
            bubbleView.setVisibility(View.VISIBLE);
            // When audio_url is set, audio_seconds must hold a plain integer, because
            // Integer.parseInt throws on anything else.
            UiUtils.setVoiceImgWidth(Integer.parseInt(item.getAudio_seconds()), voiceImg, recordSecondsTv);
            voiceChatView.setText(item.getAudio_text());
        }
        // The listener is attached even when the bubble is hidden. A tap records this row as the
        // current one before starting playback with a final argument of 0.
        bubbleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCurrentPlayImg = voiceImg;
                mCurrentPlayPos = position;
                new VoicePlayClickListener(mActivity, voiceImg, item.getAudio_url(), 0).onClick(view);
            }
        });
        // Marks the label as converted in grey and reveals the transcript view. JiangeUtil is
        // started only when audio_text is non-empty.
        changeChatTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeChatTv.setText("已转换");
                changeChatTv.setTextColor(0xFFaaaaaa);
                voiceChatView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getAudio_text())) {
                    new JiangeUtil(voiceChatView, item.getAudio_text(), 0xFF999999).startTv(0);
                }
            }
        });

        //有内容，无录音，且不是最后一位
        if (!TextUtils.isEmpty(item.getContent()) && TextUtils.isEmpty(item.getAudio_url()) && position != getCount() - 1) {
            contentTv.setMinHeight(UiUtils.dp2px(102));
        } else {
            contentTv.setMinHeight(UiUtils.dp2px(0));
        }

        //有内容，且是最后一位
        View bottomSpaceView = holder.getView(R.id.bottom_space_view);
        // Only the last row, and only if it has text content, gets the extra bottom spacer.
        if (!TextUtils.isEmpty(item.getContent()) && position == getCount() - 1) {
            bottomSpaceView.setVisibility(View.VISIBLE);
        } else {
            bottomSpaceView.setVisibility(View.GONE);
        }
        //倒数第一位，且为空任务，隐藏底线
        View lineBottomView = holder.getView(R.id.line_bottom_view);
        // The last row with neither text nor audio hides its bottom line and keeps a zero minimum
        // height.
        if (position == getCount() - 1 && TextUtils.isEmpty(item.getContent()) && TextUtils.isEmpty(item.getAudio_url())) {
            lineBottomView.setVisibility(View.GONE);
            contentTv.setMinHeight(UiUtils.dp2px(0));
        } else {
            lineBottomView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gives the "remind" button the filled green background with white text, and leaves "not
     * remind" unfilled with green text. setNotRemind() is the exact mirror.
     */
    private void setRemind(TextView remindTv, TextView notRemindTv) {
        remindTv.setBackgroundResource(R.drawable.green_bg_radius_circle);
        notRemindTv.setBackground(null);
        remindTv.setTextColor(getContext().getResources().getColor(R.color.white));
        notRemindTv.setTextColor(getContext().getResources().getColor(R.color.green_00af36));
    }

    private void setNotRemind(TextView remindTv, TextView notRemindTv) {
        notRemindTv.setBackgroundResource(R.drawable.green_bg_radius_circle);
        remindTv.setBackground(null);
        notRemindTv.setTextColor(getContext().getResources().getColor(R.color.white));
        remindTv.setTextColor(getContext().getResources().getColor(R.color.green_00af36));
    }

    /**
     * 播放录音
     */
    public void playVoice(View view, int position) {
        // Returns without playing when the list is null or empty. Otherwise it reuses the image
        // and position recorded by the last bubble tap, and passes the caller's position where
        // convert() passes 0.
        if (getDatas() == null || getDatas().isEmpty()) return;
        new VoicePlayClickListener(mActivity, mCurrentPlayImg, getItem(mCurrentPlayPos).getAudio_url(), position).onClick(view);
    }

}
