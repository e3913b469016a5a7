/*
 * Binds each ColletionUsedBean to one list row: an image, a shortened name and description, and
 * six plain text fields, and forwards delete taps and whole-row taps to a single listener by row
 * position.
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

public class MineColletionUsedHouseAdapter extends CommonAdapter<ColletionUsedBean> {
    /**
     * The layout id given here must contain every view id that convert looks up.
     */
    public MineColletionUsedHouseAdapter(Context context, List<ColletionUsedBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Stays null until setOnItemClickListener is called; until then both click handlers do
     * nothing.
     */
    private OnItemClickListener mListener;

    @Override
    public void convert(ViewHolder holder, final ColletionUsedBean data, final int position) {
        ImageView iv_image = holder.getView(R.id.iv_image);
        String image_url = data.getHouse_image_url();
        GlideUtils.loadImageView(mContext, image_url, iv_image, R.mipmap.placeholder_110_90);
        TextView tv_house_name = holder.getView(R.id.tv_house_name);
        // Name and description go through UiUtils.setTextMaxLength with limits of 12 and 18
        // instead of a plain setText.
        UiUtils.setTextMaxLength(tv_house_name, data.getPlot_name(),12);
        TextView tv_describe = holder.getView(R.id.tv_describe);
        UiUtils.setTextMaxLength(tv_describe, data.getNote(), 18);
        ((TextView) holder.getView(R.id.tv_area)).setText(data.getCovered_area());
        ((TextView) holder.getView(R.id.tv_type)).setText(data.getProperty_type());
        ((TextView) holder.getView(R.id.tv_yong_jin)).setText(data.getReturn_commission());
        ((TextView) holder.getView(R.id.tv_total_price)).setText(data.getTotal_price());
        ((TextView) holder.getView(R.id.tv_location)).setText(data.getArea());
        ((TextView) holder.getView(R.id.tv_time)).setText(data.getCreated_at_format());
        // The handler captures position from this bind, so the listener receives the row index and
        // must look up the item in its own copy of the list.
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDeleteClick(position);
                }
            }
        });
        // A tap on all_root reports onItemClick with the same position captured for delete.
        holder.getView(R.id.all_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onDeleteClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
