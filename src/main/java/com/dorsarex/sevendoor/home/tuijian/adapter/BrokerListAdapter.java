/*
 * Shows a single-choice list of brokers, each row with an avatar, a stage name, a radio button
 * that mirrors the broker's check flag, and phone and message icons. getView reuses recycled rows
 * through a tagged ViewHolder and attaches all three click listeners again on every call, so each
 * listener reads the entry at the row's current position. The selection lives in the data beans,
 * not the views: changeState moves the flag and refreshes the list, and getView then redraws the
 * radio buttons from the flags.
 */
package com.dorsarex.sevendoor.home.tuijian.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.commonality.utils.IntentBrokerInfo;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateBrokerListEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BrokerListAdapter extends BaseAdapter {

    private Context mContext;
    private List<DecorateBrokerListEntity.DataBean> data;
    /**
     * Index of the entry last selected through changeState, or -1 before any selection.
     */
    private int lastPosition = -1;
    private boolean first = true;

    public BrokerListAdapter(Context context, List<DecorateBrokerListEntity.DataBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    int mIndex = 0;

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {

            view = LayoutInflater.from(mContext).inflate(R.layout.item_broker_single_choice, null);
            viewHolder = new ViewHolder(view);


            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Each entry must carry a broker object, since getBroker() is dereferenced for the avatar,
        // the name and the check flag.
        Glide.with(mContext).load(data.get(i).getBroker().getFavicon()).into(viewHolder.mGwPhoto);
        viewHolder.mText.setText(data.get(i).getBroker().getStage_name());

        // Both branches set the button, so a recycled row never shows the previous entry's state.
        if (data.get(i).getBroker().isCheck()) {
            viewHolder.mCheckedView.setChecked(true);
        } else {
            viewHolder.mCheckedView.setChecked(false);
        }

        viewHolder.mBrokerPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A call is placed only when a mobile number exists. The number goes to RingUp
                // with a tel: prefix as the dial target and unchanged as the two further
                // arguments.
                if (data.get(i).getBroker_mobile() != null)
                    RingUp.getInstance().call(mContext, "tel:" + data.get(i).getBroker_mobile(),
                            data.get(i).getBroker_mobile(), data.get(i).getBroker_mobile());
            }
        });

        viewHolder.mBrokerMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat opens only for numbers of at least 11 characters, so an 11-digit number
                // passes and an 8-character one does not. The number itself becomes the chat's
                // userid extra.
                if (data.get(i).getBroker_mobile() != null && data.get(i).getBroker_mobile().length() >= 11) {
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("userid", data.get(i).getBroker_mobile());
                    mContext.startActivity(intent);
                }
            }
        });

        viewHolder.mGwPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the broker's profile, passing the entry's broker uid converted to a
                // String.
                IntentBrokerInfo.getInstance().goBroker(mContext, String.valueOf(data.get(i).getBroker_uid()));
            }
        });
        return view;
    }

    /**
     * For example, changeState(2) followed by changeState(5) leaves entry 2 unflagged and entry 5
     * flagged. Calling again with the same position clears the flag and sets it back, so that
     * entry stays checked. Only selections made here are tracked, so a flag already set in the
     * data before the first call is not cleared by it.
     */
    public void changeState(int pos) {
        first = false;
        if (lastPosition != -1) {
            //将之前选中的去除
            data.get(lastPosition).getBroker().setCheck(false);
        }
        //点中的变为选中
        data.get(pos).getBroker().setCheck(true);

        lastPosition = pos;

        notifyDataSetChanged();
        notifyDataSetInvalidated();

    }


    public static class ViewHolder {
        @BindView(R.id.text)
        TextView mText;
        @BindView(R.id.checkedView)
        public RadioButton mCheckedView;
        @BindView(R.id.gw_photo)
        CircleImageView mGwPhoto;
        @BindView(R.id.iv_level)
        TextView mIvLevel;
        @BindView(R.id.fl_info)
        RelativeLayout mFlInfo;
        @BindView(R.id.broker_id)
        TextView mBrokerId;
        @BindView(R.id.broker_phone)
        ImageView mBrokerPhone;
        @BindView(R.id.broker_msg)
        ImageView mBrokerMsg;
        @BindView(R.id.zygw_id)
        RelativeLayout mZygwId;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
