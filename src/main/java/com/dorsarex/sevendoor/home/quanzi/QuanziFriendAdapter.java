/*
 * Fills a sorted friend list with rows showing avatar, name, level, a selection box, and a letter
 * header at the first friend of each letter. Selection state lives in one static map keyed by
 * phone number, shared by every instance and replaced with a new map by each constructor call. A
 * row shows its header when its position equals the first position whose sort letter matches,
 * found by scanning from the top.
 */
package com.dorsarex.sevendoor.home.quanzi;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.MyFriendsListEntity;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.hyphenate.easeui.utils.RankUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

/**
 * ListView的优化Adapter-显示好友列表界面
 */
public class QuanziFriendAdapter extends BaseAdapter implements SectionIndexer {
    private List<MyFriendsListEntity.DataEntity.ListEntity> list = null;
    /**
     * Static, so all adapter instances share it; a phone that appears twice in the list shares one
     * selection entry.
     */
    private static HashMap<String, Boolean> isSelected;
    /**
     * The value shareNews hides the selection boxes; any other value, null included, shows them.
     */
    String shareType;
    private Context mContext;

    public QuanziFriendAdapter(Context mContext, List<MyFriendsListEntity.DataEntity.ListEntity> list, String shareType) {
        this.mContext = mContext;
        this.list = list;
        this.shareType = shareType;
        isSelected = new HashMap<String, Boolean>();
        initData();
    }

    public List<MyFriendsListEntity.DataEntity.ListEntity> getList() {
        return list;
    }

    public void setList(List<MyFriendsListEntity.DataEntity.ListEntity> list) {
        this.list = list;
        // Phones in the new list are set to unselected, while entries for phones no longer listed
        // stay in the map.
        initData();
    }

    private void initData() {
        for (int i = 0; i < list.size(); i++) {
            getIsSelected().put(list.get(i).getPhone(), false);
        }
    }

    public static HashMap<String, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<String, Boolean> isSelected) {
        QuanziFriendAdapter.isSelected = isSelected;
    }

    /**
     * 更新列表
     */
    public void updateListView(List<MyFriendsListEntity.DataEntity.ListEntity> list) {
        // Unlike setList, this leaves the selection map alone; rows whose phone has no entry show
        // unchecked, since a missing entry is not TRUE.
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        final ViewHolder viewHolder;
        // Recycled rows keep their holder in the tag, so every field below must be set on each
        // call or an old row's state would show.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.quanzi_fridend_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        if ("shareNews".equals(shareType)) {
            viewHolder.checkbox_select.setVisibility(View.GONE);
        } else {
            viewHolder.checkbox_select.setVisibility(View.VISIBLE);
        }

        // 获取首字母的assii值
        int section = getSectionForPosition(position);
        try {
            // 判断显示
            if (position == getPositionForSection(section)) {
                viewHolder.mCatalog.setVisibility(View.VISIBLE);
                viewHolder.mViewLine.setVisibility(View.GONE);
                viewHolder.mCatalog.setText(list.get(position).getSortLetters());
            } else {
                viewHolder.mCatalog.setVisibility(View.GONE);
                viewHolder.mViewLine.setVisibility(View.VISIBLE);
            }
            //好友头像展示
            GlideUtils.loadHeadImageView(mContext, list.get(position).getFavicon(), viewHolder.mMyAllyItemIcon);
            //好友昵称展示
            viewHolder.mNicknameandphone.setText(list.get(position).getRelator_name());
            viewHolder.checkbox_select.setChecked(Boolean.TRUE.equals(getIsSelected().get(list.get(position).getPhone())));
            //好友级别展示
            RankUtils.selectRank(Integer.valueOf(list.get(position).getLevel()), viewHolder.mLevel);
        } catch (Exception e) {
        }
        //好友头像点击事件
        viewHolder.mMyAllyItemIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BrokerDetialActivity.class);
                intent.putExtra("broker_uid", list.get(position).getRelator_id());
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the character code of the first sort letter, so every item needs a non-empty
        // sort string.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Scans from the top and returns -1 when no item's upper-cased first sort letter matches.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 提取英文的首字母，非英文字母用#代替。
     */
    private String getAlpha(String str) {
        // Example: " bob" trims to "bob" and gives B, while "1x" gives #; an empty or all-space
        // string throws on substring.
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    @Override
    public Object[] getSections() {
        // No section labels are offered; only the two position lookups above are provided.
        return null;
    }

    public static class ViewHolder {
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.catalog)
        TextView mCatalog;
        @BindView(R.id.my_ally_item_icon)
        CircleImageView mMyAllyItemIcon;
        @BindView(R.id.level)
        ImageView mLevel;
        @BindView(R.id.nicknameandphone)
        TextView mNicknameandphone;
        @BindView(R.id.checkbox_select)
        public CheckBox checkbox_select;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
