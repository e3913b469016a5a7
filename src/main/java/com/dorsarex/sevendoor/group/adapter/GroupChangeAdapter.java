/*
 * Lists the members of a group under letter headers taken from each member's sort letters, with
 * avatar, rank icon, member or creator label, a selection checkbox and per-row phone and message
 * buttons. getView binds each row and attaches click handlers that work on that row's member. A
 * phone tap either calls getPhone, which requests the number and shows a dialog that can dial it,
 * or opens a PopPacketPhone popup. A message tap opens a chat for friends or a verification screen
 * for others. changeState keeps exactly one member checked by remembering the last checked
 * position.
 */
package com.dorsarex.sevendoor.group.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.entity.UserInfo2;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.group.bean.GroupMemberEntity;
import com.dorsarex.sevendoor.messagefriend.NearByBrokerGetPhone;
import com.dorsarex.sevendoor.messagefriend.NearbyAddVerifyActivity;
import com.dorsarex.sevendoor.messagefriend.PopPacketPhone;
import com.dorsarex.sevendoor.messagefriend.PopPhone;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.hyphenate.easeui.utils.RankUtils;
import com.lidroid.xutils.DbUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupChangeAdapter extends BaseAdapter implements SectionIndexer {
    private Context mContext;

    /**
     * Held by reference, not copied, so changes the caller makes to this list show after the next
     * notifyDataSetChanged.
     */
    List<GroupMemberEntity.DataBean> mList;
    /**
     * "allmember" hides the checkbox and allows the phone and message area; any other value shows
     * the checkbox and hides that area.
     */
    String mType;
    /**
     * Index of the member checked by changeState; -1 until the first call.
     */
    private int lastPosition = -1;
    /**
     * Sent as the id in the phone request and passed to every popup and screen opened from a row,
     * together with the "circle_greet" type.
     */
    private final int circles_id;

    public GroupChangeAdapter(Context context, List<GroupMemberEntity.DataBean> list, String type, int circles_id) {
        mContext = context;
        mList = list;
        mType = type;
        this.circles_id = circles_id;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder mViewHolder;
        // New rows are inflated and get a holder stored in the view's tag; recycled rows reuse
        // that holder, so every branch below must set each view state rather than rely on
        // defaults.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.quanzi_fridend_item, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (GroupChangeAdapter.ViewHolder) convertView.getTag();
        }
        // The section is the character code of the first sort letter. Example: sort letters "B"
        // give 66; if getPositionForSection(66) returns this position, this is the first "B" row,
        // so the header shows "B" and the divider is hidden. This call sits before the try block,
        // so an exception from it leaves getView.
        int section = getSectionForPosition(position);
        // Any exception in the binding below is caught and ignored; the row is returned with
        // whatever was set before the failure.
        try {
            if (position == getPositionForSection(section)) {
                mViewHolder.mViewLine.setVisibility(View.GONE);
                mViewHolder.mCatalog.setVisibility(View.VISIBLE);
                mViewHolder.mCatalog.setText(mList.get(position).getSortLetters());
            } else {
                mViewHolder.mViewLine.setVisibility(View.VISIBLE);
                mViewHolder.mCatalog.setVisibility(View.GONE);
            }
            if ("allmember".equals(mType)) {
                mViewHolder.mCheckboxSelect.setVisibility(View.GONE);
            } else {
                mViewHolder.mCheckboxSelect.setVisibility(View.VISIBLE);
            }
            // Glide loads the avatar asynchronously; binding a recycled row starts a new request
            // into the same image view.
            Glide.with(mContext).load(mList.get(position).getFavicon()).into(mViewHolder.mMyAllyItemIcon);
            mViewHolder.mNicknameandphone.setText(mList.get(position).getStage_name());
            // Integer.valueOf throws NumberFormatException when level is not numeric. The rank
            // image is then cleared and the rest of this row is still bound.
            try {
                RankUtils.selectRank(Integer.valueOf(mList.get(position).getLevel()), mViewHolder.mLevel);
            } catch (NumberFormatException e) {
                mViewHolder.mLevel.setImageDrawable(null);
            }
            // Mirrors the isCheck flag that changeState sets, so a recycled checkbox never keeps
            // another member's state.
            if (mList.get(position).isCheck()) {
                mViewHolder.mCheckboxSelect.setChecked(true);
            } else {
                mViewHolder.mCheckboxSelect.setChecked(false);
            }
            mViewHolder.mTextSgin.setVisibility(View.VISIBLE);
            // is_master 0 shows the member label; any other value shows the creator label.
            if (mList.get(position).getIs_master() == 0) {
                mViewHolder.mTextSgin.setText("成员");
            } else {
                mViewHolder.mTextSgin.setText("创建者");
            }
            // The phone and message area is hidden on the row whose broker mobile matches the
            // stored "phone" preference, ignoring case, and in every mode other than "allmember".
            // A null broker mobile never matches, so it falls through to the mode test.
            if ((mList.get(position).getBroker_mobile() != null && mList.get(position).getBroker_mobile().equalsIgnoreCase(PreferencesUtils.getString(mContext, "phone"))) || !mType.equals("allmember")) {
                mViewHolder.relavePhone.setVisibility(View.GONE);
                mViewHolder.messageTv.setVisibility(View.GONE);
            } else {
                mViewHolder.relavePhone.setVisibility(View.VISIBLE);
                mViewHolder.messageTv.setVisibility(View.VISIBLE);
            }
            // Captured as final so the click handlers below act on this row's member; each bind
            // installs new listeners that replace those of the recycled row.
            final GroupMemberEntity.DataBean item = mList.get(position);
            // Friends get the filled "send message" style; others get the outlined "greet" style,
            // and the click handler below takes the matching path.
            if (item.isIs_friend()) {//好友
                mViewHolder.messageTv.setText("发消息");
                mViewHolder.messageTv.setTextColor(mContext.getResources().getColor(R.color.white));
                mViewHolder.messageTv.setBackgroundResource(R.drawable.green_samll_radio);
            } else {//非好友
                mViewHolder.messageTv.setText("打招呼");
                mViewHolder.messageTv.setTextColor(mContext.getResources().getColor(R.color.green_00af36));
                mViewHolder.messageTv.setBackgroundResource(R.drawable.green_little_border);
            }
            // Only the background differs here; the click handler below chooses the action from
            // the same flag.
            if (item.isAllow_call()) {//allow_call是true展示电话背景
                mViewHolder.phoneLinear.setBackgroundResource(R.drawable.ff9831_samll_radio);
            } else {
                mViewHolder.phoneLinear.setBackgroundResource(R.drawable.f2cf87_samll_radio);
            }
            mViewHolder.textExpired.setText(item.getShow_call_expired());
            // Final copy of the holder for use inside the anonymous listener.
            final ViewHolder finalViewHolder = mViewHolder;
            mViewHolder.phoneLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //发红包给经纪人获取电话
                    if (item.isAllow_call()) {
                        getPhone(item.getBroker_uid(), item, finalViewHolder.phoneLinear);
                    } else {
                        new PopPacketPhone(mContext, finalViewHolder.phoneLinear, item.getCall_fee() + "", item.getBroker_uid(), item.getIm(), "我是" + PreferencesUtils.getString(mContext, "stage_name"), item.getStage_name()).PopacketType("circle_greet", circles_id);
                    }
                }
            });
            // Keeps the message button's visibility equal to the phone area chosen above.
            mViewHolder.messageTv.setVisibility(mViewHolder.relavePhone.getVisibility());
            mViewHolder.messageTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isIs_friend()) {//好友
                        // A failed database save is only printed; the chat still opens below.
                        try {
                            UserInfo2 user = new UserInfo2();
                            user.setPortrait(item.getFavicon());
                            user.setNick(item.getStage_name());
                            user.setPhone(item.getIm());
                            user.setFlag("1");
                            DbUtils.create(mContext).saveOrUpdate(user);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        // The chat is addressed by the member's im value, the same value saved as
                        // the user's phone above.
                        intent.putExtra("userid", item.getIm());
                        mContext.startActivity(intent);
                    } else {//非好友,发送验证
                        Bundle bundle = new Bundle();
                        // The broker uid is sent under the "phone" key, with the circle id as a
                        // string.
                        bundle.putString("phone", item.getBroker_uid());
                        bundle.putString("type", "circle_greet");
                        bundle.putString("id", circles_id + "");
                        ReadyGo.readyGo(mContext, NearbyAddVerifyActivity.class, bundle);
                    }
                }
            });
        } catch (Exception e) {
        }
        return convertView;
    }

    //获取经纪人的电话号
    public void getPhone(String mBroker_uid, final GroupMemberEntity.DataBean item, final LinearLayout mLinear) {
        // A new map is built per request, holding the broker uid, the "circle_greet" type and the
        // circle id.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.clear();
        hashMap.put("broker_uid", mBroker_uid);
        hashMap.put("type", "circle_greet");
        hashMap.put("id", circles_id);
        // On success the JSON response is parsed into NearByBrokerGetPhone and its number is shown
        // in a PopPhone dialog.
        NetWork.json("v3/3701/android", hashMap).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                final NearByBrokerGetPhone mNearByBrokerGetPhone = FastJsonUtils.json2Bean(s, NearByBrokerGetPhone.class);
                final PopPhone popPhone = new PopPhone(mContext, mNearByBrokerGetPhone.getNumber());
                popPhone.show();
                popPhone.setOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // give_up_tv dismisses the dialog and dials the number through RingUp with
                        // a "tel:" URI; give_up_no only dismisses it. Other views in the dialog do
                        // nothing here.
                        if (v.getId() == R.id.give_up_tv) {
                            popPhone.dismiss();
                            RingUp.getInstance().call(mContext, "tel:" + mNearByBrokerGetPhone.getNumber(), mNearByBrokerGetPhone.getNumber(), "");
                        } else if (v.getId() == R.id.give_up_no) {
                            popPhone.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // On failure the error is logged and the same PopPacketPhone popup as the no-call
                // path opens, but its greeting uses the stored "broker_name" preference.
                super.onError(e);
                Log.e("getPhone", "onError: " + e.toString());
                new PopPacketPhone(mContext, mLinear, item.getCall_fee() + "", item.getBroker_uid(), item.getIm(), "我是" + PreferencesUtils.getString(mContext, "broker_name"), item.getStage_name()).PopacketType("circle_greet", circles_id);
            }
        });
    }

    /**
     * Unchecks the previously checked member and checks the given one, then refreshes the list.
     * Example: after changeState(2) then changeState(5), row 2 is unchecked, row 5 is checked and
     * lastPosition is 5. Both position and lastPosition must be valid indexes in the current list.
     */
    public void changeState(int position) { // 单选
        // 上次选中的项
        if (lastPosition != -1)
            mList.get(lastPosition).setCheck(false);
        // 当前选中的项
        mList.get(position).setCheck(true);
        lastPosition = position;
        // 通知listView刷新
        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }


    @Override
    public Object[] getSections() {
        // No section objects are returned; only the position and section mapping below is used, by
        // getView.
        return null;
    }

    /**
     * Linear scan returning the first index whose upper-cased first sort letter has code i, or -1
     * if none does. Example: i 67 matches the first row starting with "C" or "c".
     */
    @Override
    public int getPositionForSection(int i) {
        for (int index = 0; index < getCount(); index++) {
            if (mList.get(index).getSortLetters().toUpperCase().charAt(0) == i) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int i) {
        // Uses the raw first character, not upper-cased, so sort letters must be non-null and
        // non-empty.
        return mList.get(i).getSortLetters().charAt(0);
    }

    /**
     * ButterKnife.bind fills these fields from the row view by id.
     */
    static class ViewHolder {
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.catalog)
        TextView mCatalog;
        @BindView(R.id.checkbox_select)
        CheckBox mCheckboxSelect;
        @BindView(R.id.my_ally_item_icon)
        CircleImageView mMyAllyItemIcon;
        @BindView(R.id.level)
        ImageView mLevel;
        @BindView(R.id.nicknameandphone)
        TextView mNicknameandphone;
        @BindView(R.id.text_sgin)
        TextView mTextSgin;
        @BindView(R.id.linear_friend)
        LinearLayout mLinearFriend;
        @BindView(R.id.phone_linear)
        LinearLayout phoneLinear;
        @BindView(R.id.text_expired)
        TextView textExpired;
        @BindView(R.id.relave_phone)
        RelativeLayout relavePhone;
        @BindView(R.id.message_tv)
        TextView messageTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
