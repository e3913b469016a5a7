/*
 * Fills each customer row in two stages: data-binding values first, then widgets that depend on
 * state. These cover the avatar, the deal and purchase-goal tags, the star level, the latest
 * follow-up log with its reminder status and optional voice clip, the update time and the buying
 * power. Each row also wires taps to a big-picture avatar view, a recommend screen, an
 * add-tracking-record screen and a phone call. Voice playback shares state between the bubble
 * click and playVoice: a bubble tap stores that row's image and position, and playVoice later
 * replays the first log's audio of that stored row. Only the first entry of customer_log is ever
 * shown.
 */
package com.dorsarex.sevendoor.myself.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.BR;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.myself.activity.AddTrackingRecordActivity;
import com.dorsarex.sevendoor.myself.activity.RecommendedActivity;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerEntity;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerRecordEntity;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.VoicePlayClickListener;
import com.dorsarex.sevendoor.publish.view.CircleImageView;
import com.dorsarex.sevendoor.publish.view.RatingBarView;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.hyphenate.easeui.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class SeeCustomerListAdapter extends CommonListAdapter<SeeCustomerEntity> {

    /**
     * Kept as an Activity because both the voice player and the big-picture screen are given it.
     */
    private Activity mActivity;

    /**
     * Reassigned on every bind, so it refers to the recommend label of the row bound most
     * recently.
     */
    private TextView recommentTv;

    public interface onClick {
        void onclick();
    }

    /**
     * Replays the audio of the row stored by the last bubble tap into the stored image. pos is
     * only forwarded to VoicePlayClickListener; the audio itself comes from mCurrentPlayPos.
     */
    public void playVoice(View view, int pos) {
        // The empty check keeps getItem from running on an empty list.
        if (getDatas() != null && !getDatas().isEmpty()) {
            new VoicePlayClickListener(mActivity, mCurrentPlayImg,
                    getItem(mCurrentPlayPos).getCustomer_log().get(0).getAudio_url(), pos)
                    .onClick(view);
        }
    }

    /**
     * Position of the row whose voice bubble was tapped last; 0 until a tap.
     */
    private int mCurrentPlayPos;

    /**
     * Voice icon of that row, handed to the player; null until a tap.
     */
    private ImageView mCurrentPlayImg;

    public SeeCustomerListAdapter(Activity activity, List<SeeCustomerEntity> datas) {
        super(activity, datas, R.layout.list_item_see_customer);

        mActivity = activity;
    }

    @Override
    protected void convert(final ListViewHolder helper, final SeeCustomerEntity item) {
        // executePendingBindings applies the bound values at once, so they are in place before the
        // code below adjusts the same row.
        helper.getBinding().setVariable(BR.item, item);
        helper.getBinding().executePendingBindings();
        CircleImageView headImg = (CircleImageView) helper.getView(R.id.head_img);
        // With no image URLs, the default avatar is shown and the click listener is cleared. This
        // keeps a recycled row from opening the previous customer's avatar.
        if (CommonUtil.isEmpty(item.getImage_url())) {
            headImg.setImageResource(R.drawable.my_morentouxiang_icon);
            headImg.setOnClickListener(null);
        } else {
            // Only the first URL is used, both for the thumbnail and for the big-picture screen.
            GlideUtils.loadHeadImageView(mContext, item.getImage_url().get(0), headImg);
            headImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> imageList = new ArrayList<>();
                    imageList.add(item.getImage_url().get(0));
                    ReadGoUtil.goToShowBigPicture(mActivity, imageList, "头像", 0);
                }
            });
        }

        TextView projectNameTv = (TextView) helper.getView(R.id.project_name_tv);
        // Only visibility is toggled here; the text is not set in this method.
        if (TextUtils.isEmpty(item.getProject_name())) {
            projectNameTv.setVisibility(View.GONE);
        } else {
            projectNameTv.setVisibility(View.VISIBLE);
        }
        //成交状态
        TextView clinchTv = (TextView) helper.getView(R.id.clinch_a_deal_tv);
        // Status "1" shows the deal label, and any other non-empty value, such as "0" or "2",
        // shows the no-deal label. An empty status hides the tag.
        if (TextUtils.isEmpty(item.getStatus())) {
            clinchTv.setVisibility(View.GONE);
        } else if ("1".equals(item.getStatus())) {
            clinchTv.setVisibility(View.VISIBLE);
            clinchTv.setText("成交");
        } else {
            clinchTv.setVisibility(View.VISIBLE);
            clinchTv.setText("未成交");
        }
        //购房目标
        TextView buyingTargetTv = (TextView) helper.getView(R.id.buying_target_tv);
        // The goal follows the same scheme: "1" shows the owner-occupied label, and any other
        // non-empty value shows the investment label.
        if (TextUtils.isEmpty(item.getGoal())) {
            buyingTargetTv.setVisibility(View.GONE);
        } else if ("1".equals(item.getGoal())) {
            buyingTargetTv.setVisibility(View.VISIBLE);
            buyingTargetTv.setText("自住");
        } else {
            buyingTargetTv.setVisibility(View.VISIBLE);
            buyingTargetTv.setText("投资");
        }
        recommentTv = (TextView) helper.getView(R.id.recommend_tv);
        recommentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), RecommendedActivity.class);
                // The recommend screen receives the customer's name under "broker_name" and the
                // mobile number under "customer_count".
                intent.putExtra("broker_name", item.getName());
                intent.putExtra("customer_count", item.getMobile());
                getContext().startActivity(intent);
            }
        });
        TextView colorusementTv = (TextView) helper.getView(R.id.text_addnote);
        colorusementTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                // The customer id and the type "see_list" travel in a Bundle that ReadyGo uses to
                // start the tracking-record screen.
                bundle.putString("type","see_list");
                ReadyGo.readyGo(getContext(), AddTrackingRecordActivity.class, bundle);
            }
        });
        ImageView phoneImg = (ImageView) helper.getView(R.id.phone_img);
        phoneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // call receives the number twice, once as a tel: URI and once as plain text.
                RingUp.getInstance().call(mContext, "tel:" + item.getMobile(), item.getMobile(), "");
            }
        });
        // The rating bar shows getLevel() as its star count.
        RatingBarView levelRbv = (RatingBarView) helper.getView(R.id.level_rbv);
        //等级
        levelRbv.setStar(item.getLevel());
        //分割线
        View remindView = helper.getView(R.id.remind_view);
        View recordSpaceView = helper.getView(R.id.record_space_view);
        //记录
        TextView customerLogTv = (TextView) helper.getView(R.id.customer_log_tv);
        View bubbleView = helper.getView(R.id.bubble);
        // An empty log list shows the placeholder hint and hides the reminder row, spacer and
        // voice bubble. The text is cleared first so a recycled row's old log does not cover the
        // hint.
        if (CommonUtil.isEmpty(item.getCustomer_log())) {
            customerLogTv.setText("");
            customerLogTv.setHint("暂无此项内容");
            customerLogTv.setVisibility(View.VISIBLE);
            remindView.setVisibility(View.GONE);
            recordSpaceView.setVisibility(View.GONE);
            bubbleView.setVisibility(View.GONE);
        } else {
            remindView.setVisibility(View.VISIBLE);
            customerLogTv.setText(item.getCustomer_log().get(0).getContent());

            ImageView visitStatusImg = (ImageView) helper.getView(R.id.visit_status_img);
            TextView remindTv = (TextView) helper.getView(R.id.remind_tv);
            final SeeCustomerRecordEntity log = item.getCustomer_log().get(0);
            // The reminder state comes from the first log. Reminders off shows the not_remind
            // icon, on and already sent shows has_reminded, and on but pending shows green text
            // with getTonow appended.
            if (log.isIs_remind()) {
                if (log.isReminded()) {
                    visitStatusImg.setImageResource(R.mipmap.has_reminded);
                    remindTv.setTextColor(getContext().getResources().getColor(R.color.tv_light));
                    remindTv.setText("已提醒");
                } else {
                    visitStatusImg.setImageResource(R.mipmap.will_be_reminding);
                    remindTv.setTextColor(getContext().getResources().getColor(R.color.green_00af36));
                    // concat throws NullPointerException if getTonow returns null.
                    remindTv.setText("据下次回访：".concat(item.getCustomer_log().get(0).getTonow()));
                }
            } else {
                visitStatusImg.setImageResource(R.mipmap.not_remind);
                remindTv.setTextColor(getContext().getResources().getColor(R.color.tv_light));
                remindTv.setText("未开启回访提醒");
            }
            // The spacer between text and voice appears only when the log has both audio and text.
            if (TextUtils.isEmpty(log.getAudio_url()) || TextUtils.isEmpty(log.getContent())) {
                recordSpaceView.setVisibility(View.GONE);
            } else {
                recordSpaceView.setVisibility(View.VISIBLE);
            }

            // Text view rules: both fields empty shows the placeholder hint, audio only hides the
            // text so the bubble stands alone, and any text shows it.
            if (TextUtils.isEmpty(log.getAudio_url()) && TextUtils.isEmpty(log.getContent())) {
                customerLogTv.setVisibility(View.VISIBLE);
                customerLogTv.setText("");
                customerLogTv.setHint("暂无此项内容");
            } else if (TextUtils.isEmpty(log.getContent())) {
                customerLogTv.setVisibility(View.GONE);
            } else {
                customerLogTv.setVisibility(View.VISIBLE);
            }
            final ImageView voiceImg = (ImageView) helper.getView(R.id.iv_voice);
            TextView recordSecondsTv = (TextView) helper.getView(R.id.record_seconds_tv);//语音
            if (TextUtils.isEmpty(log.getAudio_url())) {
                bubbleView.setVisibility(View.GONE);
            } else {
                bubbleView.setVisibility(View.VISIBLE);
                // Integer.parseInt needs getAudio_seconds to be a decimal integer string such as
                // "15"; any other value, null included, throws NumberFormatException. The seconds
                // drive the bubble's width and label.
                UiUtils.setVoiceImgWidth(Integer.parseInt(item.getCustomer_log().get(0).getAudio_seconds()), voiceImg, recordSecondsTv);
            }
            // The listener stores this row's image and position before playing, so a later
            // playVoice call targets the same row. helper.getPosition() is read at tap time.
            bubbleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentPlayImg = voiceImg;
                    mCurrentPlayPos = helper.getPosition();
                    // Unlike playVoice, this call passes 0 as the last argument.
                    new VoicePlayClickListener(mActivity, voiceImg, log.getAudio_url(), 0).onClick(v);
                }
            });
        }
        TextView updateTimeTv = (TextView) helper.getView(R.id.update_time_tv);//更新时间
        // An empty update time shows the hint; the text is cleared so a recycled row's value does
        // not remain.
        if (TextUtils.isEmpty(item.getUpdated_at())) {
            updateTimeTv.setText("");
            updateTimeTv.setHint("暂无此项内容");
        } else {
            updateTimeTv.setText(item.getUpdated_at());
        }
        //购买力
        TextView buyingPowerTv = (TextView) helper.getView(R.id.buying_power_tv);
        if (TextUtils.isEmpty(item.getBuying_power())) {
            buyingPowerTv.setText("");
            buyingPowerTv.setHint("暂无此项内容");
        } else {
            // A value such as "120" is displayed as "120万".
            buyingPowerTv.setText(item.getBuying_power().concat("万"));
        }
    }

}
