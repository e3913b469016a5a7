/*
 * Binds the rows of a list of collected job-seeking posts. Each row shows the wanted job, the
 * area, the expected salary and a formatted creation time, each behind a fixed label. The delete
 * text and the row root report the bound position to one OnItemLitener. notifyDataSetChanged tells
 * that listener before the list refreshes.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.utils.CommonAdapter;
import com.dorsarex.sevendoor.utilpakage.utils.ViewHolder;

import java.util.List;

/**
 * 采集的帖子
 */

public class CollectionJobAdapter extends CommonAdapter<CollectionJobBean> {


    private OnItemLitener onItemLitener;

    public CollectionJobAdapter(Context context, List<CollectionJobBean> mList, int layoutId) {
        super(context, mList, layoutId);

    }

    @Override
    public void convert(ViewHolder holder, final CollectionJobBean item, final int position) {
        TextView tv_title = holder.getView(R.id.tv_title);//标题
        TextView tv_delete = holder.getView(R.id.tv_delete);//删除按钮
        TextView tv_time = holder.getView(R.id.tv_time);//时间
        TextView tv_work_area = holder.getView(R.id.tv_work_area);//意向工作区域
        TextView tv_want_money = holder.getView(R.id.tv_want_money);//期望薪资


        // Concatenation turns a null field into the text "null" after the label.
        tv_title.setText("意向职位：" + item.getJob());
        tv_time.setText(item.getCreated_at_format());
        tv_work_area.setText("意向工作区域：" + item.getArea());//意向工作区域
        tv_want_money.setText("期望薪资：" + item.getSalary());


        // Both listeners are recreated on every bind and capture the final position parameter.
        tv_delete.setOnClickListener(new View.OnClickListener() {//item里点击按钮
            @Override
            public void onClick(View v) {
                if (onItemLitener != null) {
                    onItemLitener.onItemDelete(position);
                }
            }
        });
        holder.getView(R.id.all_root).setOnClickListener(new View.OnClickListener() {//item里点击按钮
            @Override
            public void onClick(View v) {
                if (onItemLitener != null) {
                    onItemLitener.onItemClick(position);
                }
            }
        });
    }


    @Override
    public void notifyDataSetChanged() {
        // The listener is notified before super, so it runs ahead of the refresh.
        if (onItemLitener != null) {
            //通知adapter数据变化
            onItemLitener.onNotify();
        }
        super.notifyDataSetChanged();
    }

/***
 * item里点击时间
 */
    public interface OnItemLitener {
        /**
         * The position is the one captured when the row was bound; a null listener means no call.
         */
        void onItemDelete(int position);

        void onItemClick(int position);

        void onNotify();
    }

    public void setOnItemLitener(OnItemLitener onItemLitener) {
        this.onItemLitener = onItemLitener;
    }


}
