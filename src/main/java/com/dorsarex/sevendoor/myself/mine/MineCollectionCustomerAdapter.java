/*
 * Fills each row of a saved-customer list from a CollectionCustomer, setting the name, the time,
 * and the type, budget, area and district under fixed label prefixes. CommonAdapter calls convert
 * for each row it binds. Delete taps are forwarded with the row position to one optional listener,
 * and with no listener set they do nothing.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.utils.CommonAdapter;
import com.dorsarex.sevendoor.utilpakage.utils.ViewHolder;

import java.util.List;

public class MineCollectionCustomerAdapter extends CommonAdapter<CollectionCustomer> {
    private OnDeleteClickLitener mListener;


    public MineCollectionCustomerAdapter(Context context, List<CollectionCustomer> lista, int layoutId) {
        super(context, lista, layoutId);

    }

    @Override
    public void convert(ViewHolder holder, CollectionCustomer t, int p) {
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(t.getName());
        TextView tv_time = holder.getView(R.id.tv_time);
        tv_time.setText(t.getCreated_at_format());
        TextView tv_type = holder.getView(R.id.tv_type);
        tv_type.setText("客户类型："+t.getType());
        TextView tv_per_money = holder.getView(R.id.tv_per_money);
        tv_per_money.setText("预算："+t.getBudget());
        TextView tv_per_area = holder.getView(R.id.tv_per_area);
        tv_per_area.setText("意向面积："+t.getAcreage());
        TextView tv_per_district = holder.getView(R.id.tv_per_district);
        tv_per_district.setText("意向区域："+t.getArea());
        TextView tv_delete = holder.getView(R.id.tv_delete);
        // The position is copied into a final local for the anonymous listener. A new click
        // listener is set on every bind, so a recycled row reports the position it now shows.
        final int position = p;
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDeleteClick(position);
                }
            }
        });
    }

    public interface OnDeleteClickLitener {
        void onDeleteClick(int pos);
    }

    /**
     * A second call replaces the earlier listener, because only one is kept.
     */
    public void setOnDeleteClickLitener(OnDeleteClickLitener mLitener) {
        this.mListener = mLitener;
    }
}
