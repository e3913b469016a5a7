/*
 * Adapts adviser entries to rows with a radio button and keeps a single selected position; each
 * bind checks the radio only on that position, and changeState moves the selection and rebinds the
 * visible rows.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;

import java.util.List;

/**
 * The building's advisers to pick one from when recommending a customer: avatar, name and a radio
 * button; changeState marks the picked row (-1 none).
 */
public class FloorBrokerListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<SelectZygwResponse.DataEntity> mList;
    /**
     * -1 matches no position, so nothing is checked until changeState runs.
     */
    private int mSelected = -1;

    public FloorBrokerListAdapter(Context context, List<SelectZygwResponse.DataEntity> list) {
        mContext = context;
        mList = list;
    }

    /**
     * No bounds check: -1 or any value past the end leaves every radio unchecked; moving from row
     * 0 to row 2 rebinds both, so row 0 loses its check.
     */
    public void changeState(int position) {
        mSelected = position;
        notifyDataSetChanged();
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.floor_broker_item, parent, false);
        }
        SelectZygwResponse.DataEntity item = mList.get(position);
        ((TextView) convertView.findViewById(R.id.floor_broker_name)).setText(item.getBroker_name());
        RadioButton radio = (RadioButton) convertView.findViewById(R.id.floor_broker_rb);
        // Set on every bind, checked or not, because a recycled row may still carry another
        // position's check.
        radio.setChecked(position == mSelected);
        Glide.with(mContext).load(item.getFavicon()).into((ImageView) convertView.findViewById(R.id.floor_broker_iv));
        return convertView;
    }
}
