/*
 * Binds the rows of a list of collected activity posts. Each row shows a thumbnail, a title cut to
 * 18 characters, the activity start time and a formatted creation time. Taps on the delete text or
 * on the row root report the row position to one OnItemLitener. notifyDataSetChanged tells that
 * listener before the list itself refreshes.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.utils.CommonAdapter;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ViewHolder;

import java.util.List;

/**
 * 采集的活动帖子
 */

public class CollectionActiveAdapter extends CommonAdapter<CollectionActiveBean> {

    private OnItemLitener onItemLitener;

    public CollectionActiveAdapter(Context context, List<CollectionActiveBean> mList, int layoutId) {
        super(context, mList, layoutId);

    }

    @Override
    public void convert(ViewHolder holder, final CollectionActiveBean item, final int position) {
        TextView tv_title = holder.getView(R.id.tv_title);//标题
        TextView tv_delete = holder.getView(R.id.tv_delete);//删除
        TextView tv_time = holder.getView(R.id.tv_time);//时间
        TextView tv_bottom_time = holder.getView(R.id.tv_bottom_time);//底部时间
        ImageView iv_image = holder.getView(R.id.iv_image);//图片


        String image_url = item.getImage_url();
        GlideUtils.loadImageView(mContext, image_url, iv_image, R.mipmap.placeholder_0_259);//图片
        String name = item.getName();
  String title = name;

        // Names over 18 characters keep their first 18 plus "…", so a 20-character name shows 18
        // characters and the ellipsis. A null or empty name is left as is, and a null one prints
        // as "主题：null".
        if (!TextUtils.isEmpty(name)) {
            if (name.length() > 18) {

                title = name.substring(0, 18) + "…";

            }
        }


        tv_title.setText("主题：" + title);

        // String concatenation prints a missing begin time as "null" after the label.
        tv_time.setText("活动时间：" + item.getBegin_time());

        tv_bottom_time.setText(item.getCreated_at_format());

        // New listeners are attached on every bind, so a recycled view reports the position of the
        // item it was last bound to.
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
        // The listener runs before super, the reverse of the order in BuildRecommandAdapter and
        // CollectionRentAdapter.
        if (onItemLitener != null) {
            //通知adapter数据变化
            onItemLitener.onNotify();
        }
        super.notifyDataSetChanged();
    }

/**
 * item里点击时间
 */
    public interface OnItemLitener {
        /**
         * Receives the row position captured when that row was last bound.
         */
        void onItemDelete(int position);

        void onItemClick(int position);

        void onNotify();
    }

    public void setOnItemLitener(OnItemLitener onItemLitener) {
        this.onItemLitener = onItemLitener;
    }

}
