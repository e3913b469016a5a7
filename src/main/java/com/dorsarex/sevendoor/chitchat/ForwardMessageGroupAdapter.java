/*
 * Adapts circles and friends into exactly two groups for an ExpandableListView: group 0 lists
 * circles and group 1 lists friends. It starts from the lists in a CircleAndFriendEntity, and
 * updateChildData later swaps in filtered lists. getCircle and getFriend index those current
 * lists, so click positions match the rows shown. A per-group flag in mIndicators, set through
 * setIndicatorState, chooses each group's arrow icon. Rows are built through ListViewHolder, with
 * a separate layout for each child type.
 */
package com.dorsarex.sevendoor.chitchat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.MyFriendsListEntity;
import com.dorsarex.sevendoor.home.quanzi.MyQuanziEntity;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.RankUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForwardMessageGroupAdapter extends BaseExpandableListAdapter {
    /**
     * Child view types returned by getChildType; there are two, matching getChildTypeCount.
     */
    public final static int TYPE_CIRCLE = 0;
    public final static int TYPE_FRIEND = 1;
    private Context mContext;
    private CircleAndFriendEntity mData;
    private List<MyQuanziEntity.DataBean> mCircles;
    private List<MyFriendsListEntity.DataEntity.ListEntity> mFriends;

    /**
     * Maps group position to its indicator flag: true shows my_xuanxiang_more_icon and false shows
     * ic_expand. Both groups start at true, so getGroupView can unbox the flag for positions 0 and
     * 1.
     */
    private Map<Integer, Boolean> mIndicators = new HashMap<>();

    public ForwardMessageGroupAdapter(CircleAndFriendEntity data, Context context) {
        mData = data;
        mContext = context;
        // With null data both lists stay null, and getChildrenCount reports 0 children for each
        // group.
        if (mData != null) {
            mCircles = mData.getList_circles();
            mFriends = mData.getList_friends();
        }
        mIndicators.put(0, true);
        mIndicators.put(1, true);
    }

    @Override
    public int getGroupCount() {
        return 2;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null list counts as empty, and any position other than 0 or 1 also gives 0.
        if (groupPosition == 0) {
            if (mCircles != null) {
                return mCircles.size();
            }
        }
        if (groupPosition == 1) {
            if (mFriends != null)
                return mFriends.size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Groups and children carry no item objects or ids; the views read the lists directly.
        return null;
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public int getChildTypeCount() {
        return 2;
    }

    public int getChildType(int groupPosition, final int childPosition) {

        if (groupPosition == 0)
            return TYPE_CIRCLE;

        return TYPE_FRIEND;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        // Every id is 0, so the ids are declared unstable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public MyQuanziEntity.DataBean getCircle(int position) {
        // The position indexes the current list, which is the filtered one after updateChildData.
        return mCircles.get(position);
    }

    public MyFriendsListEntity.DataEntity.ListEntity getFriend(int position) {
        return mFriends.get(position);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ListViewHolder holder = getViewHolder(groupPosition, convertView, parent, R.layout.list_item_group_title);
        if (groupPosition == 0) {
            holder.setText(R.id.tv, "转发到圈子");
        } else {
            holder.setText(R.id.tv, "转发给好友");
        }
        ImageView indicatorImg = holder.getView(R.id.indicator_img);
        Boolean indicatorState = mIndicators.get(groupPosition);
        if (indicatorState) {
            indicatorImg.setImageResource(R.mipmap.my_xuanxiang_more_icon);
        } else {
            indicatorImg.setImageResource(R.mipmap.ic_expand);
        }
        View farLineView = holder.getView(R.id.far_line_view);
        // Only the last group, position 1, shows the far separator line.
        if (groupPosition == (getGroupCount() - 1)) {
            farLineView.setVisibility(View.VISIBLE);
        } else {
            farLineView.setVisibility(View.GONE);
        }
        return holder.getConvertView();
    }

    public void setIndicatorState(int groupPosition, boolean state) {
        mIndicators.put(groupPosition, state);
        // Redraws at once so the new icon shows.
        notifyDataSetChanged();
    }

    public void updateChildData(List<MyQuanziEntity.DataBean> circles, List<MyFriendsListEntity.DataEntity.ListEntity> friends) {
        // The lists are kept by reference; passing null empties that group.
        mCircles = circles;
        mFriends = friends;
        notifyDataSetChanged();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ListViewHolder holder;
        // Friend rows use quanzi_fridend_item and circle rows use quanzi_list_item, chosen by
        // getChildType.
        if (getChildType(groupPosition, childPosition) == TYPE_FRIEND) {
            holder = getViewHolder(childPosition, convertView, parent, R.layout.quanzi_fridend_item);
            // The selection checkbox in the friend layout is hidden on this screen.
            holder.getView(R.id.checkbox_select).setVisibility(View.GONE);
            CircleImageView icon = holder.getView(R.id.my_ally_item_icon);
            Glide.with(mContext).load(mFriends.get(childPosition).getFavicon()).dontAnimate().placeholder(R.mipmap.my_morentouxiang_icon).into(icon);
            holder.setText(R.id.nicknameandphone, mFriends.get(childPosition).getRelator_name());
            ImageView levelIv = holder.getView(R.id.level);
            // The level is a string parsed to an int; a non-numeric value throws
            // NumberFormatException.
            RankUtils.selectRank(Integer.valueOf(mFriends.get(childPosition).getLevel()), levelIv);
            holder.getView(R.id.line_view).setVisibility(View.VISIBLE);
        } else {
            holder = getViewHolder(childPosition, convertView, parent, R.layout.quanzi_list_item);
            String name = mCircles.get(childPosition).getGroup_name();
            holder.setText(R.id.brokername, name);
            holder.getView(R.id.quanzi_item_num).setVisibility(View.GONE);

            EMClient.getInstance().groupManager().getGroup(mCircles.get(childPosition).getEasemob_groupid());
            View qunzhu = holder.getView(R.id.qunzhu);
            // Only an is_master value of exactly "1" shows the qunzhu badge.
            if ("1".equals(mCircles.get(childPosition).getIs_master())) {
                qunzhu.setVisibility(View.VISIBLE);
            } else {
                qunzhu.setVisibility(View.GONE);
            }
            // The group description fills the view with id time.
            holder.setText(R.id.time, mCircles.get(childPosition).getGroup_desc());
            CircleImageView iv = holder.getView(R.id.ivItemPortrait);
            Glide.with(mContext).load(mCircles.get(childPosition).getImage()).dontAnimate().placeholder(R.mipmap.my_morentouxiang_icon).into(iv);

            holder.getView(R.id.line_view).setVisibility(View.VISIBLE);
        }
        return holder.getConvertView();
    }

    private ListViewHolder getViewHolder(int position, View convertView, ViewGroup parent, int layoutId) {
        // Delegates to ListViewHolder.get and passes the row position along.
        return ListViewHolder.get(mContext, convertView, parent, layoutId, position);
    }
}
