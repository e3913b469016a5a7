/*
 * Binds the rows of a list of collected rental posts. Each row fills the photo, plot name,
 * description, room layout, rent type, commission, commission cycle, area and time views from one
 * CollectionRentBean. The delete text and the row root report the bound position to one
 * OnItemLitener. notifyDataSetChanged refreshes the list first and then calls onNotify.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.utils.CommonAdapter;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ViewHolder;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;

import java.util.List;

public class CollectionRentAdapter extends CommonAdapter<CollectionRentBean> {

    /**
     * Stays null until setOnItemLitener is called. While it is null, clicks and notifications are
     * ignored.
     */
    private OnItemLitener onItemLitener;

    public CollectionRentAdapter(Context context, List<CollectionRentBean> mList, int layoutId) {
        super(context, mList, layoutId);

    }

    @Override
    public void convert(ViewHolder holder, final CollectionRentBean item, final int position) {
        ImageView iv_house = holder.getView(R.id.iv_image);//房源图片
        TextView tv_house_name = holder.getView(R.id.tv_house_name);
        TextView tv_text = holder.getView(R.id.tv_text);
        TextView tv_text2 = holder.getView(R.id.tv_text2);
        TextView tv_text3 = holder.getView(R.id.tv_text3);
        // The three caption views are rewritten on every bind, so a recycled row always shows the
        // rental labels.
        tv_text.setText("居室: ");
        tv_text2.setText("租赁方式: ");
        tv_text3.setText("结佣周期: ");
        TextView tv_delete = holder.getView(R.id.tv_delete);//删除按钮
        TextView tv_describe = holder.getView(R.id.tv_describe);//描述
        TextView tv_area = holder.getView(R.id.tv_area);//居室
        TextView tv_type = holder.getView(R.id.tv_type);//租赁方式
        TextView tv_yong_jin = holder.getView(R.id.tv_yong_jin);//总佣金
        TextView tv_total_price = holder.getView(R.id.tv_total_price);//佣金周期
        TextView tv_location = holder.getView(R.id.tv_location);//区域
        TextView tv_time = holder.getView(R.id.tv_time);//时间

        String house_image_url = item.getHouse_image_url();
        GlideUtils.loadImageView(mContext, house_image_url, iv_house, R.mipmap.placeholder_110_90);//房源图片
        // UiUtils.setTextMaxLength is given a limit of 12 for the plot name and 18 for the
        // description; how it shortens them is decided there.
        UiUtils.setTextMaxLength(tv_house_name,item.getPlot_name(),12);//楼盘名字
        UiUtils.setTextMaxLength(tv_describe,item.getHouse_intro(),18);//描述
        tv_area.setText(item.getLayout());
        tv_type.setText(item.getRent_type());//租赁方式
        tv_yong_jin.setText(item.getCommission());//总佣金
        // The commission cycle goes into the view named tv_total_price.
        tv_total_price.setText(item.getCommission_week());//佣金周期
        tv_location.setText(item.getArea());//区域
        tv_time.setText(item.getCreated_at_format());

        // The listeners capture the final position, so a tap reports the index this row had when
        // it was last bound.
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


    /**
     * Implemented by the screen that owns the list; each method receives a bound row position or a
     * change notice.
     */
    public interface OnItemLitener {
        void onItemDelete(int position);

        void onItemClick(int position);

        void onNotify();
    }

    public void setOnItemLitener(OnItemLitener onItemLitener) {
        this.onItemLitener = onItemLitener;
    }

    @Override
    public void notifyDataSetChanged() {
        // super runs first, so onNotify fires only after the adapter has signalled the change.
        super.notifyDataSetChanged();
        if (onItemLitener != null) {
            onItemLitener.onNotify();
        }
    }

}
