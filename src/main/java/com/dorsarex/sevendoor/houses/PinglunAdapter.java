/*
 * Adapts comment entities to ListView rows: getView reuses or inflates a row and sets name,
 * content, time and avatar from the entity at that position, and getItemId returns the position. A
 * null list reports zero rows, but getItem and getView still index the list directly.
 */
package com.dorsarex.sevendoor.houses;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.PingLunListEntity;

import java.util.List;

/**
 * The building page's short comment list: avatar, name, comment and time of each comment.
 */
public class PinglunAdapter extends BaseAdapter {
    /**
     * Typed as an Activity so Glide.with ties each image load to that activity's lifecycle,
     * stopping requests once it is destroyed.
     */
    private final Activity mContext;
    private final List<PingLunListEntity.DataEntity> mList;

    public PinglunAdapter(Activity context, List<PingLunListEntity.DataEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pinglun_item, parent, false);
        }
        // Every view is set on each call so a recycled row drops the previous comment; the name
        // gets a trailing colon, so a name ABC shows as ABC:.
        PingLunListEntity.DataEntity item = mList.get(position);
        ((TextView) convertView.findViewById(R.id.pinglun_item_name)).setText(item.getBroker_name() + ":");
        ((TextView) convertView.findViewById(R.id.pinglun_item_content)).setText(item.getContent());
        ((TextView) convertView.findViewById(R.id.pinglun_item_time)).setText(item.getCreated_at());
        Glide.with(mContext).load(item.getFavicon()).into((ImageView) convertView.findViewById(R.id.pinglun_item_iv));
        return convertView;
    }
}
