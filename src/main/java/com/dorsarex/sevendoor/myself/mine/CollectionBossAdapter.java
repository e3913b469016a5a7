/*
 * Binds the rows of a list of collected boss job postings. Each row fills fixed labels joined with
 * the item's job name, company, project, area, salary and creation time. The delete text and the
 * row root report the bound position to one OnItemLitener. notifyDataSetChanged calls that
 * listener first and then refreshes the list.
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
 * 采集的老板招聘信息
 */

public class CollectionBossAdapter extends CommonAdapter<CollectionBossBean> {


    private OnItemLitener onItemLitener;

    public CollectionBossAdapter(Context context, List<CollectionBossBean> mList, int layoutId) {
        super(context, mList, layoutId);

    }

    @Override
    public void convert(ViewHolder holder, final CollectionBossBean item, final int position) {
        TextView tv_text4 = holder.getView(R.id.tv_text4);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_delete = holder.getView(R.id.tv_delete);//删除按钮
        TextView tv_time = holder.getView(R.id.tv_time);//时间
        TextView tv_type = holder.getView(R.id.tv_type);//公司名称
        TextView tv_per_money = holder.getView(R.id.tv_per_money);//项目名称
        TextView tv_per_area = holder.getView(R.id.tv_per_area);//工作区域
        TextView tv_per_district = holder.getView(R.id.tv_per_district);//底薪

        // The label view is rewritten on every bind, so a recycled row always carries this
        // caption.
        tv_text4.setText("职业名称: ");
        tv_name.setText(item.getJob_name());//职业名称
        tv_time.setText(item.getCreated_at_format());

        // Because of the concatenation, a null field prints as text, for example "公司名称: null".
        tv_type.setText("公司名称: " + item.getCompany());//公司

        tv_per_money.setText("项目名称：" + item.getProject());//项目名称
        tv_per_area.setText("工作区域: " + item.getArea());//工作区域
        tv_per_district.setText("底薪：" + item.getSalary());


        // The click listener is replaced on each bind, so the position reported is the one from
        // the row's latest item.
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

        //通知adapter数据变化
        if (onItemLitener != null) {
            // Runs before super.notifyDataSetChanged, so the listener sees the call before the
            // list is refreshed.
            onItemLitener.onNotify();
        }
        super.notifyDataSetChanged();
    }

/**
 * item里点击时间
 */
    public interface OnItemLitener {
        /**
         * Called only while a listener is set; the int is the position captured at bind time.
         */
        void onItemDelete(int position);

        void onItemClick(int position);

        void onNotify();
    }

    public void setOnItemLitener(OnItemLitener onItemLitener) {
        this.onItemLitener = onItemLitener;
    }

}
