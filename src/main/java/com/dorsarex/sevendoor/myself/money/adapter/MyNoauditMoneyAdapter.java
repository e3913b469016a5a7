/*
 * Adapts a list of MyNoauditMoneyEntity to item_my_noaudit_money rows, writing the name, buyer,
 * commission and creation date into four text views and recycling rows when possible.
 */
package com.dorsarex.sevendoor.myself.money.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.money.bean.MyNoauditMoneyEntity;

import java.util.List;

/**
 * Rows of the pending commission list: project, customer, amount and date.
 */
public class MyNoauditMoneyAdapter extends BaseAdapter {
    private final List<MyNoauditMoneyEntity> mList;
    private final Context mContext;

    /**
     * The argument order is list then context, the reverse of MyBankListAdapter's constructor.
     */
    public MyNoauditMoneyAdapter(List<MyNoauditMoneyEntity> list, Context context) {
        mList = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public MyNoauditMoneyEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_noaudit_money, parent, false);
        }
        // The commission text is shown with a ¥ prefix exactly as given, so "1200.00" becomes
        // ¥1200.00; the other three texts are shown unchanged.
        MyNoauditMoneyEntity entity = mList.get(position);
        ((TextView) convertView.findViewById(R.id.text_houses_name)).setText(entity.getHouses_name());
        ((TextView) convertView.findViewById(R.id.text_buyer_name)).setText(entity.getBuyer_name());
        ((TextView) convertView.findViewById(R.id.text_commission)).setText("¥" + entity.getCommission());
        ((TextView) convertView.findViewById(R.id.text_created_at)).setText(entity.getCreated_at());
        return convertView;
    }
}
