/*
 * Feeds a ListView of brokers in which one row at a time is marked as chosen. getView inflates or
 * reuses a row, binds the avatar, name and checked state from the FBrokerEntity at that position,
 * and attaches call, chat and profile handlers. changeState moves the single mark: it unchecks the
 * previously chosen entity, checks the new one, remembers its index and asks the list to redraw.
 * The check flags in the data list, not the radio buttons, carry the selection.
 */
package com.dorsarex.sevendoor.finance.adapter;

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
import com.dorsarex.sevendoor.finance.bean.FBrokerEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FBrokerListAdapter extends BaseAdapter {
    private Context mContext;
    private List<FBrokerEntity> data;
    /**
     * Index of the entity last checked through changeState, or -1 before any choice; changeState
     * uses it to uncheck that entity.
     */
    private int  lastPosition= -1;
    public FBrokerListAdapter(Context mContext, List<FBrokerEntity> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    private boolean first = true;
    int mIndex = 0;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A reused row carries its ViewHolder in its tag, so the views are looked up only when a
        // row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_broker_single_choice, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Glide.with(mContext).load(data.get(position).getAvatar()).into(viewHolder.mGwPhoto);
        viewHolder.mText.setText(data.get(position).getBroker_name());

        // Both states are set because a reused row may still show the previous entity's check.
        if (data.get(position).isCheck()){
            viewHolder.mCheckedView.setChecked(true);
        }else {
            viewHolder.mCheckedView.setChecked(false);
        }


          // Listeners are replaced on every bind, and each captures this call's position, so a
          // reused row acts on the entity it now shows.
          viewHolder.mBrokerPhone.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // Rows without a mobile number ignore the tap; otherwise RingUp gets the number
                  // with a tel: prefix as the first argument and bare as the other two.
                  if (data.get(position).getBroker_mobile()!=null) {
                      RingUp.getInstance().call(mContext, "tel:" + data.get(position).getBroker_mobile(), data.get(position).getBroker_mobile(), data.get(position).getBroker_mobile());
                  }
              }
          });
        viewHolder.mBrokerMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat opens only for numbers of at least 11 characters, and the mobile number is
                // sent to ChatActivity as the userid extra.
                if (data.get(position).getBroker_mobile()!=null&&data.get(position).getBroker_mobile().length()>=11){
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("userid", data.get(position)
                            .getBroker_mobile());
                    mContext.startActivity(intent);
                }
            }
        });
        viewHolder.mGwPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric broker uid is turned into a string before it is passed to
                // IntentBrokerInfo.
                IntentBrokerInfo.getInstance().goBroker(mContext,String.valueOf(data.get(position).getBroker_uid()));
            }
        });
        return convertView;

    }


    /**
     * Example: choosing 2 and then 5 unchecks entity 2, checks entity 5 and sets lastPosition to
     * 5.
     */
    public void changeState(int position){
        first = false;
        if(lastPosition != -1)
            data.get(lastPosition).setCheck(false);
        data.get(position).setCheck(true);
        lastPosition = position;
        notifyDataSetChanged();
        notifyDataSetInvalidated();

    }
    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }




    /**
     * ButterKnife.bind fills these fields in the constructor through the generated binding class.
     * mCheckedView is public, so it is reachable from outside the adapter.
     */
    public static class ViewHolder {
        @BindView(R.id.broker_id)
        TextView mBrokerId;
        @BindView(R.id.checkedView)
        public RadioButton mCheckedView;
        @BindView(R.id.gw_photo)
        CircleImageView mGwPhoto;
        @BindView(R.id.iv_level)
        TextView mIvLevel;
        @BindView(R.id.fl_info)
        RelativeLayout mFlInfo;
        @BindView(R.id.text)
        TextView mText;
        @BindView(R.id.broker_phone)
        ImageView mBrokerPhone;
        @BindView(R.id.broker_msg)
        ImageView mBrokerMsg;
        @BindView(R.id.zygw_id)
        RelativeLayout mZygwId;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
