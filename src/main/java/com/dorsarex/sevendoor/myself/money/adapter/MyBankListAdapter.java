/*
 * Adapts a list of MyBankListEntity to item_my_bank_list rows showing the bank and card label. It
 * shows the check image only on the row whose position equals mSelected. changeState sets that
 * position and refreshes the list, so at most one row is ticked at a time.
 */
package com.dorsarex.sevendoor.myself.money.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.money.bean.MyBankListEntity;

import java.util.List;

/**
 * Rows of the bank-card chooser: bank name and card label, with a tick on the chosen card.
 */
public class MyBankListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<MyBankListEntity> mList;
    /**
     * -1 means no row is ticked; any other position outside the list also ticks nothing.
     */
    private int mSelected = -1;

    /**
     * Keeps the caller's list itself, so later changes to it show up after notifyDataSetChanged.
     */
    public MyBankListAdapter(Context context, List<MyBankListEntity> list) {
        mContext = context;
        mList = list;
    }

    /** Marks the row at position as the chosen card. */
    public void changeState(int position) {
        mSelected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public MyBankListEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when no recycled view is given.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_bank_list, parent, false);
        }
        // Every field, including the tick, is set on each bind, so a reused row never keeps
        // another card's state. INVISIBLE keeps the image's space, so rows stay aligned whether
        // ticked or not.
        MyBankListEntity entity = mList.get(position);
        ((TextView) convertView.findViewById(R.id.text_bank)).setText(entity.getBank());
        ((TextView) convertView.findViewById(R.id.text_card_label)).setText(entity.getCard_label());
        ((ImageView) convertView.findViewById(R.id.image_check))
                .setVisibility(position == mSelected ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
