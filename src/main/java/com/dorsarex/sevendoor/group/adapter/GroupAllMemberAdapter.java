/*
 * Shows the members of a group in a list, with a letter header above the first member of each
 * letter. For each row, getView gets the row's first letter from getSectionForPosition and the
 * first row with that letter from getPositionForSection. It shows the header only when that first
 * row is the current one. Every row hides the checkbox and labels the member as creator or member,
 * and binding errors are logged so one bad entry does not stop the list.
 */
package com.dorsarex.sevendoor.group.adapter;

import android.content.Context;
import android.util.Log;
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

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.bean.GroupMemberEntity;
import com.hyphenate.easeui.utils.RankUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GroupAllMemberAdapter extends BaseAdapter implements SectionIndexer {

    private Context mContext;
    /**
     * The list is held by reference, so changes the caller makes to it appear after
     * notifyDataSetChanged.
     */
    List<GroupMemberEntity.DataBean> mList;

    public GroupAllMemberAdapter(Context mContext, List<GroupMemberEntity.DataBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.quanzi_fridend_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int section = getSectionForPosition(position);
        // Any exception while binding is logged. The row then keeps whatever the recycled view
        // showed for the fields not yet set.
        try {
            // For sort letters A, A, B, row 1 has section 'A' (65), and getPositionForSection(65)
            // returns 0, so row 1 hides its header while rows 0 and 2 show theirs.
            if (position == getPositionForSection(section)) {
                holder.mCatalog.setVisibility(View.VISIBLE);
                holder.mCatalog.setText(mList.get(position).getSortLetters());
            } else {
                holder.mCatalog.setVisibility(View.GONE);
            }
            holder.mCheckboxSelect.setVisibility(View.GONE);
            holder.mTextSgin.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mList.get(position).getFavicon()).into(holder.mMyAllyItemIcon);
            try {
                // A level that Integer.valueOf cannot parse clears the level icon instead of
                // leaving the recycled row's icon, and the rest of the row still binds.
                RankUtils.selectRank(Integer.valueOf(mList.get(position).getLevel()),holder.mLevel);
            } catch (NumberFormatException e) {
                holder.mLevel.setImageDrawable(null);
                Log.w("GroupAllMemberAdapter", "Unreadable member level at position " + position, e);
            }
            holder.mNicknameandphone.setText(mList.get(position).getStage_name());

            // The checked state is set even though the checkbox is hidden, which keeps a recycled
            // row's box in line with its entry.
            if (mList.get(position).isCheck()) {
                holder.mCheckboxSelect.setChecked(true);
            } else {
                holder.mCheckboxSelect.setChecked(false);
            }
            // A getIs_master value of 1 labels the member as the group's creator; any other value
            // labels them as a plain member.
            if (mList.get(position).getIs_master() == 1) {
                holder.mTextSgin.setText("创建者");
            } else {
                holder.mTextSgin.setText("成员");
            }
        } catch (Exception e) {
            Log.w("GroupAllMemberAdapter", "Failed to bind row at position " + position, e);
        }

        return convertView;
    }

    /**
     * 返回字母索引相对应的位置
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            // The stored letter is upper-cased before the comparison, so the section must be an
            // upper-case char code. The method returns -1 when no entry matches.
            if (mList.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * 返回该位置Item的首字母的char值
     */
    @Override
    public int getSectionForPosition(int position) {
        // Unlike getPositionForSection, this returns the letter as stored, without upper-casing
        // it. An empty sort-letter string throws here, and this call in getView runs outside its
        // try block.
        return mList.get(position).getSortLetters().charAt(0);

    }


    static class ViewHolder {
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
