/*
 * Binds the home screen's function grid: each function_recycleview_item row gets an icon resource
 * and a name from its NavigateEntity, plus an optional count badge and red dot.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.bean.FunctionBean;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;

import java.util.List;

/**
 * Desc 首页功能区recycleview
 */

public class FunctionAdapter extends CommonRecyclerAdapter<FunctionBean.NavigateEntity> {
    public FunctionAdapter(Context context, List<FunctionBean.NavigateEntity> datas) {
        super(context, datas);
    }

    @Override
    public int onCreateViewLayoutID(int i) {
        return R.layout.function_recycleview_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final ViewDataBinding binding, final FunctionBean.NavigateEntity item, final int position) {

        ImageView tmd = holder.get(R.id.imageView);
        TextView view22 = (TextView) holder.get(R.id.textview);
        // getIcon_id is used as a drawable resource id, not as an image URL.
        tmd.setImageResource(item.getIcon_id());
        view22.setText(item.getName());

        TextView dianshu = holder.get(R.id.dianshu);
        TextView redPoint = holder.get(R.id.redpoint);
        // The badge shows only for a non-empty count other than "0": a count of "3" shows 3, while
        // null, "" or "0" hide it.
        if (!TextUtils.isEmpty(item.getCount()) && !item.getCount().equals("0")) {
            dianshu.setVisibility(View.VISIBLE);
            dianshu.setText("" + item.getCount());
        } else {//hide the count badge
            dianshu.setVisibility(View.GONE);
        }
        //若有任务或其他事项未完成，则需要显示红色点
        if (item.isShowTask()) {
            // Both branches set visibility because a recycled holder keeps the previous item's
            // state.
            redPoint.setVisibility(View.VISIBLE);
        } else {
            redPoint.setVisibility(View.GONE);
        }
    }

}
