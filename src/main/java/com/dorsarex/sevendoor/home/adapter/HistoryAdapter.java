/*
 * Shows the application history as a timeline. The first row gets a green point and a top spacer,
 * later rows get a gray point, and the last row drops its connecting line. Each row's create_time
 * is split into a date label and a time label.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.bean.HistoryEntity;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;
import com.dorsarex.sevendoor.utilpakage.utils.DateUtil;

import java.util.Date;
import java.util.List;

/**
 * 功能：申请记录 适配器
 */
public class HistoryAdapter extends CommonRecyclerAdapter<HistoryEntity> {

    public HistoryAdapter(Context context, List<HistoryEntity> datas) {
        super(context, datas);
    }

    @Override
    public int onCreateViewLayoutID(int i) {
        return R.layout.list_item_history;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, HistoryEntity item, int position) {
        ImageView point = holder.get(R.id.point_img);
        View space = holder.get(R.id.space_view);
        if (position == 0) {
            point.setImageResource(R.mipmap.point_green);
            space.setVisibility(View.VISIBLE);
        } else {
            point.setImageResource(R.mipmap.point_gray);
            space.setVisibility(View.GONE);
        }

        // create_time is parsed in yyyy-MM-dd HH:mm form, and the resulting Date is then written
        // out as yyyy/MM/dd for the date label and HH:mm for the time label.
        Date create_time = DateUtil.str2Date(item.getCreate_time(), "yyyy-MM-dd HH:mm");
        String create_ymd = DateUtil.date2Str(create_time, "yyyy/MM/dd");
        String create_hm = DateUtil.date2Str(create_time, "HH:mm");

        holder.setTextView(R.id.create_ymd_tv, create_ymd);
        holder.setTextView(R.id.create_hm_tv, create_hm);
        holder.setTextView(R.id.status_tv, item.getStatus_format());
        View line_bottom_view = holder.get(R.id.line_bottom_view);
        // INVISIBLE, not GONE, hides the last row's bottom line but keeps its space, so that row
        // stays the same height as the others.
        if (position == getItemCount()-1){
            line_bottom_view.setVisibility(View.INVISIBLE);
        }else{
            line_bottom_view.setVisibility(View.VISIBLE);
        }
    }
}
