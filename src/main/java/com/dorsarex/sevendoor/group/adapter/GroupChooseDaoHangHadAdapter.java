/*
 * Shows the tags already chosen, each with a cancel icon. When the type is empty the first three
 * rows are fixed: their icon is hidden and they use a green square background. All other rows, and
 * every row when a type is set, show the icon and the other background.
 */
package com.dorsarex.sevendoor.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.group.bean.GroupMenuEntity;

import java.util.List;

public class GroupChooseDaoHangHadAdapter extends BaseAdapter {
    List<GroupMenuEntity.DataBean> mList;
    Context mContext;
    /**
     * An empty type turns on the fixed first three rows in getView; any other value shows the
     * cancel icon on every row.
     */
    String mType;

    public GroupChooseDaoHangHadAdapter(List<GroupMenuEntity.DataBean> list, Context context, String type) {
        mList = list;
        mContext = context;
        mType = type;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_daohang_had, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (GroupChooseDaoHangHadAdapter.ViewHolder) convertView.getTag();
        }
        if (TextUtil.isEmpty(mType)) {
            // Positions 0 to 2 only; INVISIBLE keeps the icon's space so the tags stay aligned.
            if (position < 3) {
                mViewHolder.mImageCancle.setVisibility(View.INVISIBLE);
                mViewHolder.mTextTag.setBackgroundResource(R.drawable.shape_green_square);
            } else {
                mViewHolder.mImageCancle.setVisibility(View.VISIBLE);
                mViewHolder.mTextTag.setBackgroundResource(R.mipmap.home_pindao_bg);
            }
        } else {
            // Every branch sets both the icon and the background so a recycled row never keeps
            // another row's look.
            mViewHolder.mImageCancle.setVisibility(View.VISIBLE);
            mViewHolder.mTextTag.setBackgroundResource(R.mipmap.home_pindao_bg);
        }
        mViewHolder.mTextTag.setText(mList.get(position).getTag_name_zh());
        return convertView;
    }

    /**
     * ButterKnife.bind fills the tag text and cancel icon from the row view by id.
     */
    static class ViewHolder {
        @BindView(R.id.text_tag)
        TextView mTextTag;
        @BindView(R.id.image_cancle)
        ImageView mImageCancle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
