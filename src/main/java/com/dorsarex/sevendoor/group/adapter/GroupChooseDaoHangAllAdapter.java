/*
 * Shows every available menu tag as a text item whose selected state comes from a static map keyed
 * by the tag id as a string. Because the map is static, all instances share it, and callers can
 * read it or replace it through getIsSelected and setIsSelected. initData seeds the map from the
 * list of tags already chosen whenever the list is set. updateListView adds entries only for ids
 * not yet present, so selections made since are kept.
 */
package com.dorsarex.sevendoor.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.bean.GroupMenuEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupChooseDaoHangAllAdapter extends BaseAdapter {
    private List<GroupMenuEntity.DataBean> mList = new ArrayList<>();
    /**
     * Shared by all instances of this adapter; getView needs an entry for the id of every row it
     * shows.
     */
    private static HashMap<String, Boolean> isSelected = new HashMap<>();
    private List<GroupMenuEntity.DataBean> mHadChoose = new ArrayList<>();
    Context mContext;
    boolean[] statas;

    /**
     * The already chosen list is kept by reference and used again by each later initData or
     * updateListView.
     */
    public GroupChooseDaoHangAllAdapter(List<GroupMenuEntity.DataBean> mList, Context context, List<GroupMenuEntity.DataBean> mHadChoosen) {
        this.mList = mList;
        mContext = context;
        mHadChoose = mHadChoosen;
        initData();
    }

    public List<GroupMenuEntity.DataBean> getmList() {
        return mList;
    }

    /**
     * Re-seeding overwrites the entries for ids in the new list; entries for other ids stay in the
     * shared map.
     */
    public void setmList(List<GroupMenuEntity.DataBean> mList) {
        this.mList = mList;
        initData();
    }

    /**
     * 更新列表
     */
    public void updateListView(List<GroupMenuEntity.DataBean> list) {
        // Only ids missing from the map get an entry, true when the id is in the already chosen
        // list. Example: with map {"3": true} and new ids 3 and 4, where 4 was already chosen, 3
        // stays true and 4 is added as true.
        mList = list;
        for (GroupMenuEntity.DataBean bean : mList) {
            String key = bean.getId() + "";
            if (!getIsSelected().containsKey(key)) {
                boolean chosen = false;
                for (GroupMenuEntity.DataBean had : mHadChoose) {
                    if (had.getId() == bean.getId()) {
                        chosen = true;
                        break;
                    }
                }
                getIsSelected().put(key, chosen);
            }
        }
        notifyDataSetChanged();
    }

    public static HashMap<String, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<String, Boolean> isSelected) {
        GroupChooseDaoHangAllAdapter.isSelected = isSelected;
    }

    /**
     * Sets each listed id to true if the already chosen list contains it and to false otherwise.
     * The inner loop writes false for each non-matching entry before the match overwrites it with
     * true and stops. Example: chosen ids [7, 9] and item 9: j=0 writes false, j=1 writes true.
     */
    private void initData() {
        Boolean flag = false;
        for (int i = 0; i < mList.size(); i++) {
            if (mHadChoose.size() > 0) {
                for (int j = 0; j < mHadChoose.size(); j++) {
                    if (mHadChoose.get(j).getId() == mList.get(i).getId()) {
                        getIsSelected().put(mList.get(i).getId() + "", true);
                        break;
                    } else {
                        getIsSelected().put(mList.get(i).getId() + "", flag);
                    }
                }

            } else {
                getIsSelected().put(mList.get(i).getId() + "", flag);
            }
        }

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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_daohang_all, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        mViewHolder.mTextTag.setText(mList.get(position).getTag_name_zh());
        // Unboxing the map value throws if the id has no entry, which initData and updateListView
        // supply for each listed item.
        mViewHolder.mTextTag.setSelected(getIsSelected().get(mList.get(position).getId() + ""));
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.text_tag)
        public TextView mTextTag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
