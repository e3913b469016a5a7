/*
 * Shows broker names from a CounselorListBean list as a single-choice list of text rows. Each bind
 * paints the row at checkedItem white with green text and every other row grey with text10 text. A
 * row click is handed to the registered OnTvItemClickListener with its position, and only then
 * does that row become the selection. setClick picks row 0 the same way, so there is no separate
 * reset path. checkedItem is static, so the selection is shared by every instance of this adapter.
 */
package com.dorsarex.sevendoor.myself.mytask.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.mytask.bean.ClientStatisticalEntity;
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;

import java.util.List;

public class PopAdviserAdapter extends RecyclerView.Adapter<PopAdviserAdapter.PopAdviserHolder> {


    private Context mContext;
    private List<ClientStatisticalEntity.CounselorListBean> mList;
    private OnTvItemClickListener onTvItemClickListener;
    /**
     * Static, so a new adapter starts with the last selection made in any instance; the default 0
     * highlights the first row.
     */
    private static int checkedItem;
    private final int mGray;
    private final int mGreen;
    private final int mText10;

    public PopAdviserAdapter(Context context, List<ClientStatisticalEntity.CounselorListBean> list) {
        mContext = context;
        mList = list;
        Resources resources = context.getResources();
        // The three colours are resolved once here rather than on every bind.
        mGray = resources.getColor(R.color.bg_gray_f9f9f9);
        mGreen = resources.getColor(R.color.green);
        mText10 = resources.getColor(R.color.text10);
    }

    @Override
    public PopAdviserHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_textview, parent, false);
        return new PopAdviserHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final PopAdviserHolder holder, int position) {
        // The list must be non-null and hold at least position+1 entries, or get throws.
        holder.tv_name.setText(mList.get(position).getBroker_name());
        LogUtils.wang("checkedItem : " + checkedItem);
        // Both branches set background and text colour because recycled rows still carry the
        // colours of the row they showed before.
        if (position == checkedItem) {
            holder.tv_name.setBackgroundColor(Color.WHITE);
            holder.tv_name.setTextColor(mGreen);
        } else {
            holder.tv_name.setBackgroundColor(mGray);
            holder.tv_name.setTextColor(mText10);
        }

        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a click changes nothing, not even the selection.
                if (onTvItemClickListener != null) {
                    onTvItemClickListener.onClick(position);
                    // The listener runs before the index moves, so inside its callback checkedItem
                    // still holds the old row; colours change on screen only once rows are bound
                    // again.
                    checkedItem = position;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list throws here; an empty list shows no rows.
        return mList.size();
    }

    class PopAdviserHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public PopAdviserHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public void setOnTvItemClickListener(OnTvItemClickListener onTvItemClickListener) {
        this.onTvItemClickListener = onTvItemClickListener;
    }

    public interface OnTvItemClickListener {
        void onClick(int position);
    }

    /**
     * Selects the first row as if it had been clicked, with the same listener-then-index order;
     * with no listener it does nothing.
     */
    public void setClick() {
        if (onTvItemClickListener != null) {
            onTvItemClickListener.onClick(0);
            checkedItem = 0;
        }
    }
}
