/*
 * Lists score-history entries in a ListView, one row per entry showing its time, score change and
 * description. Rows are recycled through a ButterKnife-bound ViewHolder stored in each row's tag.
 * The list is held by reference, so the caller must call notifyDataSetChanged after changing it.
 */
package com.dorsarex.sevendoor.myself.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.IntegerNotesEntity;

import java.util.List;

public class IntegerNotesAdapter extends BaseAdapter {
    private List<IntegerNotesEntity.DataEntity> mData;
    private Context mContext;

    public IntegerNotesAdapter(List<IntegerNotesEntity.DataEntity> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row position doubles as the id, so ids are not stable across changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.activity_my_integral_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row reuses its holder from the tag instead of looking up its views again.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mAddTime.setText(mData.get(position).getAdd_time());
        // The score text must be non-empty because substring(0, 1) throws otherwise; "+10" turns
        // green, while "-5" or "10" gets the light colour.
        if ("+".equals(mData.get(position).getScore().substring(0, 1))) {
            holder.mScore.setTextColor(mContext.getResources().getColor(R.color.green_5fad3a));
        }else{
            holder.mScore.setTextColor(mContext.getResources().getColor(R.color.tv_light));
        }
        holder.mScore.setText(mData.get(position).getScore());
        holder.mDesc.setText(mData.get(position).getDesc());

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.desc)
        TextView mDesc;
        @BindView(R.id.add_time)
        TextView mAddTime;
        @BindView(R.id.score)
        TextView mScore;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
