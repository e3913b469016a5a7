/*
 * Backs a member grid for a group, where each list entry becomes a cell with an avatar, a
 * level-star image and a name. Extra trailing cells hold add or remove buttons that open the
 * member-management activities. getCount adds one trailing cell for ordinary members and two for
 * the master, and getView picks a cell's role by comparing its position with getCount. A static
 * map keyed by member mobile number starts every entry at false whenever an adapter is built, and
 * other code shares it through the static accessors.
 */
package com.dorsarex.sevendoor.group.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.activity.CreatGroupAddMemberActivity;
import com.dorsarex.sevendoor.group.activity.GroupNewDelMemberActivity;
import com.dorsarex.sevendoor.group.bean.GroupInfoEntity;
import com.hyphenate.easeui.utils.RankUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class GroupMemberAdapter extends BaseAdapter {
    List<GroupInfoEntity.DataBean.MerbersBean> mList;
    private Context mContext;
    /**
     * Static, so every adapter instance and outside callers see the same map; building a new
     * adapter replaces it and drops any selections made against an earlier one.
     */
    private static HashMap<String, Boolean> isSelected;

    int mShow;
    boolean isMaster = false;
    /**
     * Group id passed as the "circles_id" extra to both the add-member and the remove-member
     * screens.
     */
    int circle_id;

    public GroupMemberAdapter(Context context, List<GroupInfoEntity.DataBean.MerbersBean> mList, int show, boolean isMaster, int circle_id) {
        this.mContext = context;
        this.mList = mList;
        this.mShow = show;
        this.isMaster = isMaster;
        this.circle_id = circle_id;
        isSelected = new HashMap<String, Boolean>();
        // 初始化数据
        initData();
    }

    // 初始化isSelected的数据
    private void initData() {
        // Members with the same mobile number collapse to one key, so the map can hold fewer
        // entries than mList.
        for (int i = 0; i < mList.size(); i++) {
            getIsSelected().put(mList.get(i).getBroker_mobile(), false);
        }
    }

    public static HashMap<String, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<String, Boolean> isSelected) {
        GroupMemberAdapter.isSelected = isSelected;
    }

    @Override
    public int getCount() {
        // Example: with 5 members the master sees 7 cells, where position 5 is add and position 6
        // is remove; an ordinary member sees 6 cells, with position 5 as add.
        if (isMaster) {
            // 群主多出添加和删除两项，其他成员只有添加一项
            return mList.size() + 2;
        } else
            return mList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Positions of the trailing button cells have no backing entry in mList, so only member
        // positions are meaningful here.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // Rows are recycled, so every branch below sets the visibility of all four views instead
        // of relying on the inflated defaults; otherwise a reused button cell could still show an
        // old name or star image.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_member, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // The selection checkbox is hidden in every cell of this grid.
        mHolder.mCheckboxSelect.setVisibility(View.GONE);
        if (isMaster) {
            // The master's second-to-last cell shows the add icon in place of the avatar and opens
            // the add-member screen.
            if (position == getCount() - 2) {
                mHolder.mLevel.setVisibility(View.INVISIBLE);
                mHolder.mTextName.setVisibility(View.INVISIBLE);
                //群主进入显示
                mHolder.mMyGroupChange.setVisibility(View.VISIBLE);
                mHolder.mMyAllyItemIcon.setVisibility(View.GONE);
                Glide.with(mContext).load(R.mipmap.tianjiahaoyou).into(mHolder.mMyGroupChange);
                mHolder.mMyGroupChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, CreatGroupAddMemberActivity.class);
                        intent.putExtra("circles_id", circle_id);
                        intent.putExtra("master", "master");
                        mContext.startActivity(intent);
                    }
                });

            } else if (position == getCount() - 1) {
                mHolder.mLevel.setVisibility(View.INVISIBLE);
                mHolder.mTextName.setVisibility(View.INVISIBLE);
                //群主进入显示
                mHolder.mMyGroupChange.setVisibility(View.VISIBLE);
                mHolder.mMyAllyItemIcon.setVisibility(View.GONE);
                Glide.with(mContext).load(R.mipmap.jianhaoyou).into(mHolder.mMyGroupChange);
                mHolder.mMyGroupChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GroupNewDelMemberActivity.class);
                        intent.putExtra("circles_id", circle_id);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                mHolder.mLevel.setVisibility(View.VISIBLE);
                mHolder.mMyAllyItemIcon.setVisibility(View.VISIBLE);
                mHolder.mMyGroupChange.setVisibility(View.GONE);
                mHolder.mTextName.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(mList.get(position).getFavicon()).into(mHolder.mMyAllyItemIcon);
                //下面是星星显示
                RankUtils.selectRank(Integer.valueOf(mList.get(position).getLevel()), mHolder.mLevel);
                mHolder.mTextName.setText(mList.get(position).getStage_name());
            }
        }
        //普通成员进入显示
        else {
            // Ordinary members get only the add cell, at the last position, and it sends the same
            // two extras as the master's add cell, including "master".
            if (position == getCount() - 1) {
                //邀请好友
                mHolder.mLevel.setVisibility(View.INVISIBLE);
                mHolder.mTextName.setVisibility(View.INVISIBLE);
                mHolder.mMyGroupChange.setVisibility(View.VISIBLE);
                mHolder.mMyAllyItemIcon.setVisibility(View.GONE);
                Glide.with(mContext).load(R.mipmap.tianjiahaoyou).into(mHolder.mMyGroupChange);
                mHolder.mMyGroupChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, CreatGroupAddMemberActivity.class);
                        intent.putExtra("circles_id", circle_id);
                        intent.putExtra("master", "master");
                        mContext.startActivity(intent);
                    }
                });

            } else {
                mHolder.mLevel.setVisibility(View.VISIBLE);
                mHolder.mMyAllyItemIcon.setVisibility(View.VISIBLE);
                mHolder.mMyGroupChange.setVisibility(View.GONE);
                mHolder.mTextName.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(mList.get(position).getFavicon()).into(mHolder.mMyAllyItemIcon);
                RankUtils.selectRank(Integer.valueOf(mList.get(position).getLevel()), mHolder.mLevel);
                mHolder.mTextName.setText(mList.get(position).getStage_name());
            }
        }
        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields through the matching ViewHolder_ViewBinding class, so
     * item_group_member must contain every listed id.
     */
    public static class ViewHolder {
        @BindView(R.id.my_ally_item_icon)
        CircleImageView mMyAllyItemIcon;
        @BindView(R.id.my_group_change)
        ImageView mMyGroupChange;
        @BindView(R.id.checkbox_select)
        CheckBox mCheckboxSelect;
        @BindView(R.id.level)
        ImageView mLevel;
        @BindView(R.id.text_name)
        TextView mTextName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
