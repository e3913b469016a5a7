/*
 * Binds each reward option row of item_money_select: the amount gets a 钻 suffix and the price is
 * shown as （price）元. A row is drawn in orange on a light orange background when the bean's
 * ischoose flag is set, and in grey otherwise.
 */
package com.dorsarex.sevendoor.onedoor.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.onedoor.entity.MoneyBean;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;

import java.util.List;

/**
 * 赏金选择条目适配器
 *
 */

public class MoneyAdapter extends CommonRecyclerAdapter<MoneyBean.DataEntity> {


    public MoneyAdapter(Context context, List<MoneyBean.DataEntity> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, MoneyBean.DataEntity o, int position) {
        LinearLayout cb_box = (LinearLayout) holder.get(R.id.cb_box);
        TextView cb_box_zuan = (TextView) holder.get(R.id.cb_box_zuan);
        TextView cb_box_money = (TextView) holder.get(R.id.cb_box_money);
        // Reads from list by position rather than using the passed bean. Selection lives only in
        // the ischoose flag, so a row's look changes only after the flag is updated and that row
        // is bound again.
        if (list.get(position).isIschoose()) {
            cb_box.setBackgroundResource(R.drawable.lieght_orange_shi_bg);
            cb_box_zuan.setTextColor(Color.parseColor("#ff7711"));
            cb_box_money.setTextColor(Color.parseColor("#ff7711"));
        } else {
            cb_box.setBackgroundResource(R.drawable.gray_shi_bg);
            cb_box_zuan.setTextColor(Color.parseColor("#767676"));
            cb_box_money.setTextColor(Color.parseColor("#767676"));
        }
        // For example, reward 50 and price 5 render as 50钻 and （5）元.
        cb_box_zuan.setText(list.get(position).getReward() + "钻");
        cb_box_money.setText("（" + list.get(position).getPrice() + "）元");
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_money_select;
    }
}
