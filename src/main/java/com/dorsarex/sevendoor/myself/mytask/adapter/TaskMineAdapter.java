/*
 * Shows the user's task menu as tag cells with a close icon. The first three positions are fixed:
 * green background, close icon hidden but still taking space, and clicks ignored. Positions from 3
 * on get the editable background with a visible close icon, and a click reports the row's adapter
 * position to OnMineItemClickListener. Names of seven or more characters are drawn at 13 instead
 * of 14.
 */
package com.dorsarex.sevendoor.myself.mytask.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.mytask.bean.MyTaskWorkMenuEntity;

import java.util.List;

public class TaskMineAdapter extends RecyclerView.Adapter<TaskMineAdapter.MineHolder> {
    private final LayoutInflater inflater;
    private Context mContext;
    private List<MyTaskWorkMenuEntity.DataBean> mDatas;
    private OnMineItemClickListener mListener;

    public TaskMineAdapter(Context context, List<MyTaskWorkMenuEntity.DataBean> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_flag_mine, parent, false);
        return new MineHolder(view);
    }

    @Override
    public void onBindViewHolder(final MineHolder holder, final int position) {
        MyTaskWorkMenuEntity.DataBean bean = mDatas.get(position);
        String statusName = bean.getStatus_name();
        holder.tvText.setText(statusName);
        // Positions 0 to 2 are treated as fixed entries.
        if (position < 3) {
            // INVISIBLE rather than GONE keeps the icon's space, so fixed and editable cells share
            // one layout.
            holder.ivClose.setVisibility(View.INVISIBLE);
            holder.tvText.setBackgroundResource(R.drawable.shape_green_square);
        } else {
            holder.tvText.setBackgroundResource(R.drawable.my_renwu_bianjidaohang_bg);
            holder.ivClose.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses the bound position, but the listener receives getAdapterPosition,
                // which can differ if the list changed after binding.
                if (mListener != null && position >= 3) {
                    mListener.onMineItemClick(holder.getAdapterPosition());
                }
            }
        });

        // setTextSize with a bare float uses scaled-pixel units; e.g. a 7-character name gets 13
        // and a 6-character name gets 14. A null name would throw here.
        if (statusName.toString().length() >= 7) {
            holder.tvText.setTextSize(13);
        } else {
            holder.tvText.setTextSize(14);
        }
        holder.tvText.setText(statusName);
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty menu.
        return mDatas == null ? 0 : mDatas.size();
    }

    public class MineHolder extends RecyclerView.ViewHolder {
        TextView tvText;
        ImageView ivClose;

        public MineHolder(View itemView) {
            super(itemView);
            // Both views are found once per holder and reused across binds.
            tvText = (TextView) itemView.findViewById(R.id.tv_text);
            ivClose = (ImageView) itemView.findViewById(R.id.iv_close);
        }
    }

    public void setOnMineItemClickListener(OnMineItemClickListener listener) {
        mListener = listener;
    }

    public interface OnMineItemClickListener {
        void onMineItemClick(int position);
    }

    /**
     * Measures on a copy of the view's paint and lowers the size 1 px at a time until str fits
     * totalWidth less both paddings and 10 px; it keeps the current size when that width is zero
     * or less.
     */
    private void adjustTvTextSize(TextView tv, int totalWidth, String str) {
        int w = totalWidth - tv.getPaddingLeft() - tv.getPaddingRight() - 10;
        if (w <= 0) {
            return;
        }
        TextPaint textPaintClone = new TextPaint(tv.getPaint());
        float size = textPaintClone.getTextSize();
        float width = textPaintClone.measureText(str);
        while (width > w) {
            size--;
            textPaintClone.setTextSize(size);
            width = textPaintClone.measureText(str);
        }
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

}
