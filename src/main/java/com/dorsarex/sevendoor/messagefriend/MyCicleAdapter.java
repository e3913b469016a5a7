/*
 * Fills one row of a group list from a GroupDataEntity.DataBean. CommonAdapter calls convert for
 * each visible position, with a ViewHolder that caches the row's views. Row views are recycled, so
 * every visibility and background decision below sets both outcomes explicitly rather than only
 * the non-default one.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.bean.GroupDataEntity;
import com.dorsarex.sevendoor.utilpakage.utils.CommonAdapter;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ViewHolder;

import java.util.List;

public class MyCicleAdapter extends CommonAdapter<GroupDataEntity.DataBean> {

    public MyCicleAdapter(Context context, List<GroupDataEntity.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, GroupDataEntity.DataBean bean, int position) {
        String image = bean.getImage();
        String group_name = bean.getGroup_name();
        String group_desc = bean.getGroup_desc();
        ImageView iv = holder.getView(R.id.iv_header);
        // The avatar URL from the bean is loaded into iv_header through the shared GlideUtils
        // instance.
        GlideUtils.newInstance().loadYuanIamge(mContext, image, iv);
        holder.setText(R.id.tv_cicle_name, group_name);
        holder.setText(R.id.text_group_desc, group_desc);
        TextView tvQunzhu= holder.getView(R.id.qunzhu);
        // The qunzhu label is shown only when is_master equals exactly 1; 0 or any other value
        // hides it.
        int is_master = bean.getIs_master();
        if (is_master == 1) {
            tvQunzhu.setVisibility(View.VISIBLE);
        } else {
            tvQunzhu.setVisibility(View.GONE);
        }
        LinearLayout linearLayout =  holder.getView(R.id.relave_group);
        View viewShot = holder.getView(R.id.view_shot);
        View viewLong = holder.getView(R.id.view_long);
        // Pinned (is_up) rows get the quanzi_hui background and the long divider, other rows white
        // with the short divider, so exactly one divider shows per row.
        boolean is_up= bean.isIs_up();
        if(is_up){
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.quanzi_hui));
            viewShot.setVisibility(View.GONE);
            viewLong.setVisibility(View.VISIBLE);
        }else{
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            viewShot.setVisibility(View.VISIBLE);
            viewLong.setVisibility(View.GONE);
        }
    }

}
