/*
 * Shows a list of groups, one row per entry with a name, a description, an image and an activity
 * marker. For one tag type it also shows each group's distance. Rows are recycled through a
 * ViewHolder kept as the view's tag. Every bind resets the visibility of the optional views, so
 * recycled rows keep no old state.
 */
package com.dorsarex.sevendoor.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.bean.GroupDataEntity;
import com.hyphenate.easeui.circleimageview.CircleImageView;

import java.util.List;

public class GroupOtherAdapter extends BaseAdapter {
    List<GroupDataEntity.DataBean> mList;
    private Context mContext;
    /**
     * Only the value 10003 is tested; it makes rows show the distance text, and any other value
     * hides it.
     */
    int tag_type;

    public GroupOtherAdapter(Context context, List<GroupDataEntity.DataBean> mList, int tag_type) {
        this.mContext = context;
        this.mList = mList;
        this.tag_type = tag_type;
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
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.group_my_layout, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        mHolder.mTextName.setText(mList.get(position).getGroup_name());
        // Concatenating with "" makes a null description show as the text "null" instead of
        // reaching setText as null.
        mHolder.mTextGroupDesc.setText("" + mList.get(position).getGroup_desc());
        Glide.with(mContext).load(mList.get(position).getImage()).into(mHolder.mAvatar);
        if (tag_type == 10003) {
            //周边楼盘
            mHolder.mTextTime.setVisibility(View.VISIBLE);
            mHolder.mTextTime.setText(mList.get(position).getDistance());
        } else {
            // INVISIBLE rather than GONE keeps the time slot's space, so the row layout is the
            // same in both modes.
            mHolder.mTextTime.setVisibility(View.INVISIBLE);
        }
        // The marker shows only for a non-null, non-empty activity_info; both null and "" hide it.
        if (mList.get(position).getActivity_info() != null && !mList.get(position).getActivity_info().equals("")) {
            mHolder.mImageAct.setVisibility(View.VISIBLE);
        } else {
            mHolder.mImageAct.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.avatar_container)
        RelativeLayout mAvatarContainer;
        @BindView(R.id.text_time)
        TextView mTextTime;
        @BindView(R.id.unread_msg_number)
        TextView mUnreadMsgNumber;
        @BindView(R.id.avatar)
        CircleImageView mAvatar;
        @BindView(R.id.text_name)
        TextView mTextName;
        @BindView(R.id.text_group_desc)
        TextView mTextGroupDesc;
        @BindView(R.id.image_act)
        ImageView mImageAct;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
