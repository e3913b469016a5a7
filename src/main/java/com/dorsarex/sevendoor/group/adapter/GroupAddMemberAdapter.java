/*
 * Feeds a friend list into a list view where the user ticks friends to add to a group. getCount
 * rebuilds the letter-header flags on each call, and getView binds each row and toggles its choice
 * when tapped. Each toggle reports the running count of chosen rows to the invite listener. The
 * hosting activity can tick or untick every row at once through isCheckAll, which resets that
 * count to match. The choice is stored on each list entity, so it survives view recycling.
 */
package com.dorsarex.sevendoor.group.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.MyFriendsListEntity;
import com.dorsarex.sevendoor.group.activity.CreatGroupAddMemberActivity;
import com.hyphenate.easeui.utils.RankUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GroupAddMemberAdapter extends BaseAdapter implements CreatGroupAddMemberActivity.OnIsCheckAllListener {

    private Context mContext;
    private String selection;
    private List<MyFriendsListEntity.DataEntity.ListEntity> mList = new ArrayList<>();
    /**
     * Number of rows currently chosen. Row taps raise and lower it, isCheckAll resets it, and each
     * tap passes it to the invite listener.
     */
    private int checkCount;
    private String userPhone;
    private String isSame = "#";
    private OnCanInviteListener onCanInviteListener;

    /**
     * The context must be a CreatGroupAddMemberActivity, because it is cast to register this
     * adapter for select-all calls; any other context throws ClassCastException.
     */
    public GroupAddMemberAdapter(Context context, List<MyFriendsListEntity.DataEntity.ListEntity> list, int selectMode, String userPhone) {
        mContext = context;
        ((CreatGroupAddMemberActivity) mContext).setOnIsCheckAllListener(this);
        mList = list;
        this.userPhone = userPhone;
        checkCount = 0;
    }

    public void setList(List<MyFriendsListEntity.DataEntity.ListEntity> mList) {
        this.mList = mList;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        // The header flags are rebuilt on every count request, so a list changed in place still
        // gets correct headers on the next redraw.
        if (mList != null && mList.size() > 0) {
            initList();
        }
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.quanzi_fridend_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The checkbox state, header visibility and tag are set on every bind, because a recycled
        // row still carries the previous item's values.
        if (mList.get(position).is_choose()) {
            viewHolder.mCkChoose.setChecked(true);
        } else {
            viewHolder.mCkChoose.setChecked(false);
        }
        viewHolder.mCkChoose.setTag(position);
        if (mList.get(position).isVisible()) {
            viewHolder.mCatalog.setVisibility(View.VISIBLE);
            viewHolder.mViewLine.setVisibility(View.GONE);
        } else {
            viewHolder.mCatalog.setVisibility(View.GONE);
            viewHolder.mViewLine.setVisibility(View.VISIBLE);
        }
        viewHolder.mCatalog.setText(mList.get(position).getFirstPinYin());

        viewHolder.mNicknameandphone.setText(mList.get(position).getRelator_name());
        Glide.with(mContext).load(mList.get(position).getFavicon()).into(viewHolder.mMyAllyItemIcon);
        RankUtils.selectRank(Integer.valueOf(mList.get(position).getLevel()),viewHolder.mLevel);
        // A new listener is attached on every bind, so a recycled row's listener always refers to
        // its current position and holder.
        viewHolder.mLinearFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tap flips the choice based on the checkbox as shown, updates the entity and
                // the checkbox together, and then reports the new state, count and position. The
                // listener must be set before the first tap.
                if (viewHolder.mCkChoose.isChecked()) {
                    mList.get(position).setIs_choose(false);
                    viewHolder.mCkChoose.setChecked(false);
                    checkCount--;
                    onCanInviteListener.canInvite(false, checkCount, position);
                } else {
                    mList.get(position).setIs_choose(true);
                    viewHolder.mCkChoose.setChecked(true);
                    checkCount++;
                    onCanInviteListener.canInvite(true, checkCount, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Marks an entry visible when its first pinyin letter differs from the entry before it, and
     * always marks the first entry visible. For letters A, A, B the flags come out true, false,
     * true, so headers group correctly only when the list is sorted by letter.
     */
    private void initList() {
        MyFriendsListEntity.DataEntity.ListEntity listEntity;
        for (int i = 0; i < mList.size(); i++) {
            listEntity = mList.get(i);
            if (i > 0) {
                MyFriendsListEntity.DataEntity.ListEntity listEntity2 = mList.get(i - 1);
                if (TextUtils.equals(listEntity.getFirstPinYin(), listEntity2.getFirstPinYin())) {
                    listEntity.setVisible(false);
                } else {
                    listEntity.setVisible(true);
                }
            } else {
                listEntity.setVisible(true);
            }
        }
    }

    /**
     * Returns the first index whose upper-cased first pinyin letter has the given char code, or -1
     * if none does. Passing 'B' (66) matches an entry starting with b or B.
     */
    public int getPositionForSelection2(int paramInt) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getFirstPinYin().toUpperCase().charAt(0) == paramInt)
                return i;
        }
        return -1;
    }

    @Override
    public void isCheckAll(boolean b) {
        checkCount = 0;
        // When checking all, the count ends equal to the list size; when clearing, it ends at
        // zero. An empty list leaves it at zero either way.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setIs_choose(b);
            if (b) {
                checkCount++;
            } else {
                checkCount = 0;
            }
        }
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.catalog)
        TextView mCatalog;
        @BindView(R.id.checkbox_select)
        CheckBox mCkChoose;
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
        @BindView(R.id.view_line)
        View mViewLine;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnCanInviteListener(OnCanInviteListener OnCanInviteListener) {
        onCanInviteListener = OnCanInviteListener;
    }
}
