/*
 * Adapts ClientStatisticalEntity.StatusListBean items to item_statistical rows that show each
 * describe text, and reports taps by row position through an optional OnListener.
 */
package com.dorsarex.sevendoor.myself.mytask.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.mytask.bean.ClientStatisticalEntity;

import java.util.List;

/**
 * One row per customer status of the statistics page; tapping a row asks the listener for its
 * detail list.
 */
public class StatisticalAdapter extends BaseAdapter {

    /**
     * onDetail gets the tapped row's position, which indexes the same list getItem reads.
     */
    public interface OnListener {
        void onDetail(int position);
    }

    private final Context mContext;
    private final List<ClientStatisticalEntity.StatusListBean> mList;
    private OnListener mOnListener;

    public StatisticalAdapter(Context context, List<ClientStatisticalEntity.StatusListBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Clicks read mOnListener when they happen, so a listener set after the rows are built still
     * gets them, and null turns taps off.
     */
    public void setOnListener(OnListener onListener) {
        mOnListener = onListener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ClientStatisticalEntity.StatusListBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_statistical, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_describe)).setText(mList.get(position).getDescribe());
        // A new listener is attached on every bind, replacing the one on a recycled view, so the
        // captured position always matches the row's current data.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnListener != null) {
                    mOnListener.onDetail(position);
                }
            }
        });
        return convertView;
    }
}
