/*
 * Binds each follow-up record of a customer into a timeline row: a dot, a reminder time with an
 * on/off switch, the creation date and time, an optional text note and an optional voice note with
 * a text-conversion button. Reminder toggles update the item in memory, redraw all rows and send
 * the new state through a presenter. Tapping a voice bubble plays its audio and records that row's
 * image and position, which playVoice later reuses to replay it. Spacers and the divider are
 * toggled by whether the row is first or last and which notes it has.
 */
package com.dorsarex.sevendoor.myself.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerRecordEntity;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;
import com.dorsarex.sevendoor.publish.callback.impl.SeeCustomerCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.SeeCustomerPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.SeeCustomerPresenterImpl;
import com.dorsarex.sevendoor.publish.util.JiangeUtil;
import com.dorsarex.sevendoor.publish.util.VoicePlayClickListener;
import com.dorsarex.sevendoor.utilpakage.utils.DateUtil;
import com.hyphenate.easeui.utils.UiUtils;

import java.util.Date;
import java.util.List;

public class TrackingRecordListAdapter extends CommonRecyclerAdapter<SeeCustomerRecordEntity> {

    private Activity mActivity;
    /**
     * Built in the constructor with a null first argument and a SeeCustomerCallbackImpl, and used
     * only to send reminder changes.
     */
    private SeeCustomerPresenter mPresenter;

    /**
     * 当前播放到第几个位置的 语音
     */
    private int mCurrentPlayPos;
    /**
     * Set together with mCurrentPlayPos on each bubble tap; until the first tap it is null and the
     * position is 0.
     */
    private ImageView mCurrentPlayImg;

    public TrackingRecordListAdapter(Activity activity, List<SeeCustomerRecordEntity> entities) {
        super(activity, entities);
        mActivity = activity;
        mPresenter = new SeeCustomerPresenterImpl(null, new SeeCustomerCallbackImpl());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, final SeeCustomerRecordEntity item, final int position) {

        // 左侧的点圆圈,第一条为绿色
        ImageView pointImg = holder.get(R.id.point_img);
        View spaceView = holder.get(R.id.space_view);
        // Only the first row gets the green dot and the top spacer; every other row resets both
        // explicitly because views are recycled.
        if (position == 0) {
            pointImg.setImageResource(R.mipmap.point_green);
            spaceView.setVisibility(View.VISIBLE);
        } else {
            pointImg.setImageResource(R.mipmap.point_gray);
            spaceView.setVisibility(View.GONE);
        }

        ImageView remindImg = holder.get(R.id.is_remind_img);
        if (item.isIs_remind()) {
            remindImg.setImageResource(R.mipmap.record_of_time_big);
        } else {
            remindImg.setImageResource(R.mipmap.not_record_of_time_big);
        }

        // Parses and re-formats the reminder time with the same FORMAT_YMDHM pattern, so the label
        // always shows that layout.
        String reminderTime = DateUtil.date2Str(DateUtil.str2Date(item.getRemind_time(), DateUtil.FORMAT_YMDHM),
                DateUtil.FORMAT_YMDHM);


        holder.setTextView(R.id.remind_time_tv, reminderTime);

        TextView isRemindTv = holder.get(R.id.is_remind_tv);
        View remindView = holder.get(R.id.remind_view);
        // The current time is formatted with FORMAT_YMDHMS and compared under that pattern; when
        // compare returns true the editable switch is shown, otherwise only a read-only status
        // label.
        if (DateUtil.compare(item.getRemind_time(), DateUtil.date2Str(new Date(), DateUtil.FORMAT_YMDHMS), DateUtil.FORMAT_YMDHMS)) {
            remindView.setVisibility(View.VISIBLE);
            isRemindTv.setVisibility(View.GONE);

            // 提醒模块
            final TextView remindTv = (TextView) holder.get(R.id.remind_tv);
            final TextView notRemindTv = (TextView) holder.get(R.id.not_remind_tv);
            if (item.isIs_remind()) {
                setRemind(remindTv, notRemindTv);
            } else {
                setNotRemind(remindTv, notRemindTv);
            }

            // 开启提醒
            remindTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // notifyDataSetChanged rebinds every row so the switch colours follow the new
                    // flag. The presenter is called only when the record has an id, so a record
                    // without one changes locally only.
                    getItem(position).setIs_remind(true);
                    notifyDataSetChanged();

                    if (!TextUtils.isEmpty(item.getId())) {
                        mPresenter.modifyRemindStatus(item.getId(), true);
                    }
                }
            });

            // 关闭提醒
            notRemindTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirror of the handler above, turning the flag off.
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
                isRemindTv.setText("已提醒");
            } else {
                isRemindTv.setText("未开启");
            }
        }

        // created_at is parsed once and split into a date line and an hour-minute line.
        Date date = DateUtil.str2Date(item.getCreated_at());
        String createdYmd = DateUtil.date2Str(date, "yyyy/MM/dd");
        String createdHm = DateUtil.date2Str(date, "HH:mm");
        holder.setTextView(R.id.create_ymd_tv, createdYmd);
        holder.setTextView(R.id.create_hm_tv, createdHm);

        TextView contentTv = holder.get(R.id.content_tv);
        if (TextUtils.isEmpty(item.getContent())) {
            contentTv.setVisibility(View.GONE);
        } else {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(item.getContent());
        }

        // 语音模块
        View bubble = holder.get(R.id.bubble);
        final ImageView voiceImg = holder.get(R.id.iv_voice);
        TextView recordSecondsTv = holder.get(R.id.record_seconds_tv);
        final TextView changeChatTv = holder.get(R.id.change_chat_tv);
        final TextView voiceChatView = holder.get(R.id.voice_chat_tv);

        if (TextUtils.isEmpty(item.getAudio_url())) {
            // 没有录音,隐藏所有录音的语音模块
            voiceChatView.setVisibility(View.GONE);
            bubble.setVisibility(View.GONE);
            changeChatTv.setVisibility(View.GONE);
        } else {
            // 到这里说明有录音,初始化语音模块
            voiceChatView.setVisibility(View.INVISIBLE);
            bubble.setVisibility(View.VISIBLE);
            changeChatTv.setVisibility(View.VISIBLE);
            // The tag keyed by this view's id holds the button's text and colours captured on its
            // first bind; later binds restore them, so a recycled view does not carry the
            // converted look of an earlier row.
            Object[] changeChatState = (Object[]) changeChatTv.getTag(R.id.change_chat_tv);
            if (changeChatState == null) {
                changeChatTv.setTag(R.id.change_chat_tv, new Object[]{changeChatTv.getText(), changeChatTv.getTextColors()});
            } else {
                changeChatTv.setText((CharSequence) changeChatState[0]);
                changeChatTv.setTextColor((ColorStateList) changeChatState[1]);
            }
            // audio_seconds must be an integer string, since Integer.parseInt throws otherwise.
            UiUtils.setVoiceImgWidth(Integer.parseInt(item.getAudio_seconds()), voiceImg, recordSecondsTv);
            voiceChatView.setText(item.getAudio_text());
        }

        bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored so playVoice can replay this row later; the trailing 0 passed here is the
                // value playVoice replaces with its own argument.
                mCurrentPlayImg = voiceImg;
                mCurrentPlayPos = position;
                new VoicePlayClickListener(mActivity, voiceImg, item.getAudio_url(), 0).onClick(v);
            }
        });

        changeChatTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeChatTv.setText("已转换");
                changeChatTv.setTextColor(0xffaaaaaa);
                voiceChatView.setVisibility(View.VISIBLE);
                // Shows the transcript through JiangeUtil in grey, starting from 0; the changed
                // button text and colour stay until the row is rebound.
                new JiangeUtil(voiceChatView, item.getAudio_text(), 0xff999999).startTv(0);
            }
        });

        // 根据是否有备注,来判断 录音模块和文字模块的显示

        // 全部没有数据,显示提示
        View noDataSpaceView = holder.get(R.id.no_data_space_view);

        if (TextUtils.isEmpty(item.getContent()) && TextUtils.isEmpty(item.getAudio_url())) {
            // A record with neither note hides the whole voice module and shows a placeholder
            // spacer instead.
            bubble.setVisibility(View.GONE);
            changeChatTv.setVisibility(View.GONE);
            voiceChatView.setVisibility(View.GONE);
            noDataSpaceView.setVisibility(View.VISIBLE);
        } else {
            noDataSpaceView.setVisibility(View.GONE);
        }

        // 有文字,没有录音,显示最小高度
        if (!TextUtils.isEmpty(item.getContent()) && TextUtils.isEmpty(item.getAudio_url())
                && position != getItemCount() - 1) {
            // A text-only row that is not last is held at least 102 dp tall; for example, with
            // three records the row at position 2 is last and gets 0.
            contentTv.setMinHeight(UiUtils.dp2px(102));
        } else {
            contentTv.setMinHeight(UiUtils.dp2px(0));
        }


        // 底部空白,有备注且最后一条数据
        View bottomSpaceView = holder.get(R.id.bottom_space_view);
        // The bottom spacer appears only under the last row, and only when that row has a text
        // note.
        if (!TextUtils.isEmpty(item.getContent()) && position == getItemCount() - 1) {
            bottomSpaceView.setVisibility(View.VISIBLE);
        } else {
            bottomSpaceView.setVisibility(View.GONE);
        }


        View lineBottomView = holder.get(R.id.line_bottom_view);
        // The divider is hidden only on the last row, and only when that row has neither note.
        if (position == getItemCount() - 1 && TextUtils.isEmpty(item.getContent()) && TextUtils.isEmpty(item.getAudio_url())) {
            lineBottomView.setVisibility(View.GONE);
            contentTv.setMinHeight(UiUtils.dp2px(0));
        } else {
            lineBottomView.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Highlights the on option with the filled green background and white text, leaving the off
     * option as plain green text; setNotRemind is the exact inverse.
     */
    private void setRemind(TextView remindTv, TextView notRemindTv) {
        remindTv.setBackgroundResource(R.drawable.green_bg_radius_circle);
        notRemindTv.setBackground(null);
        remindTv.setTextColor(getContext().getResources().getColor(R.color.white));
        notRemindTv.setTextColor(getContext().getResources().getColor(R.color.green_00af36));
    }

    private void setNotRemind(final TextView remindTv, final TextView notRemindTv) {
        notRemindTv.setBackgroundResource(R.drawable.green_bg_radius_circle);
        remindTv.setBackground(null);
        notRemindTv.setTextColor(getContext().getResources().getColor(R.color.white));
        remindTv.setTextColor(getContext().getResources().getColor(R.color.green_00af36));
    }

    /**
     * Replays the voice of the last tapped row, passing mPlayHandlerTime to
     * VoicePlayClickListener, and returns early on a null or empty list. Before any tap it uses
     * position 0 with a null image.
     */
    public void playVoice(View view, int mPlayHandlerTime) {
        if (getList() == null || getList().isEmpty()) return;
        new VoicePlayClickListener(mActivity, mCurrentPlayImg, getItem(mCurrentPlayPos).getAudio_url(),
                mPlayHandlerTime).onClick(view);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.list_item_tracking_record;
    }
}
