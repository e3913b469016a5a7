/*
 * Adapts a list of exchange history entities for a ListView. Each getView call reuses or inflates
 * a row, then fills its three texts and its picture from the entity at that position. getItem
 * returns that entity and getItemId returns the position itself.
 */
package com.dorsarex.sevendoor.houses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.DuiHuanHistoryEntity;

import java.util.List;

/**
 * Rows of the points-shop exchange history: product picture, name, points spent and time.
 */
public class DhHistoryListAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Kept by reference, so later changes to the caller's list show after notifyDataSetChanged; it
     * must not be null, as getCount reads its size.
     */
    private final List<DuiHuanHistoryEntity> mList;

    public DhHistoryListAdapter(Context context, List<DuiHuanHistoryEntity> list) {
        mContext = context;
        mList = list;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.dh_history_item, parent, false);
        }
        // All fields are set on each call because a recycled row still holds the last item's
        // values; the score gets a minus sign and the unit, so a score of 30 shows as -30 followed
        // by the unit.
        DuiHuanHistoryEntity item = mList.get(position);
        ((TextView) convertView.findViewById(R.id.dh_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.dh_score)).setText("-" + item.getScore() + "七贝");
        ((TextView) convertView.findViewById(R.id.dh_time)).setText(item.getCreated_at());
        Glide.with(mContext).load(item.getImage()).into((ImageView) convertView.findViewById(R.id.dh_image));
        return convertView;
    }
}
