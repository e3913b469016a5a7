/*
 * Lays out status names as tag cells sized so that three fit across the screen. A status marked
 * isAlreadyHave gets a grey background with white text and ignores clicks. Any other status gets a
 * white shape with tv_light text and reports its adapter position to OnNotItemClickListener. On
 * each bind the text size is first reset to the size captured when the holder was made, then
 * shrunk until the name fits one cell.
 */
package com.dorsarex.sevendoor.myself.mytask.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.mytask.bean.BeanStatus;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;

import java.util.List;

public class StatuaNotAdapter extends RecyclerView.Adapter<StatuaNotAdapter.StatusNotHolder> {
    private final LayoutInflater inflater;
    private Context mContext;
    private List<BeanStatus> mDatas;
    private OnNotItemClickListener mListener;

    public StatuaNotAdapter(Context context, List<BeanStatus> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public StatusNotHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_flag, parent, false);
        return new StatusNotHolder(view);
    }

    @Override
    public void onBindViewHolder(final StatusNotHolder holder, int position) {
        BeanStatus bean = mDatas.get(position);
        final TextView tvText = (TextView) holder.itemView;
        String statusName = bean.getStatus_name();
        tvText.setText(statusName);
        boolean isAlready = bean.isAlreadyHave();
        // Already-held statuses get the grey shape with white text; the rest get the white shape
        // with tv_light text.
        holder.itemView.setBackgroundResource(isAlready ? R.drawable.shape_gray_square : R.drawable.shape_withe_square_2);
        tvText.setTextColor(mContext.getResources().getColor(isAlready ? R.color.white : R.color.tv_light));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Held items never reach the listener; getAdapterPosition gives the row's current
                // index even if items moved after binding.
                if (mListener != null && !isAlready) {
                    mListener.onNotClick(holder.getAdapterPosition());
                }
            }
        });

        //全屏布局最多显示3个就行，除去左右padding，剩余的均分
        int tvWidth = (int) ((UiUtils.getScreenWidth() - UiUtils.dp2px(90)) * 1.0f / 3);
        // Resetting to the holder's original size first matters because holders are reused:
        // without it, a cell shrunk for a long name would start smaller for the next, shorter
        // name.
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.originalTextSize);
        adjustTvTextSize(tvText, tvWidth, statusName);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    public class StatusNotHolder extends RecyclerView.ViewHolder {
        /**
         * Captured once from the inflated layout so every bind can start from the same base size.
         */
        private final float originalTextSize;

        public StatusNotHolder(View itemView) {
            super(itemView);
            originalTextSize = ((TextView) itemView).getTextSize();
        }
    }

    public void setOnNotItemClickListener(OnNotItemClickListener listener) {
        mListener = listener;
    }

    public interface OnNotItemClickListener {
        void onNotClick(int position);
    }

    private void adjustTvTextSize(TextView tv, int totalWidth, String str) {
        // The usable width is the cell less both paddings and a 10 px margin; e.g. a 270 px cell
        // with 12 px padding on each side leaves 236 px.
        int w = totalWidth - tv.getPaddingLeft() - tv.getPaddingRight() - 10;
        // If padding eats the whole cell, the size set just before this call stays as it is.
        if (w <= 0) {
            return;
        }
        // Measuring happens on a copy of the view's paint, so trial sizes never touch the TextView
        // itself.
        TextPaint textPaintClone = new TextPaint(tv.getPaint());
        float size = textPaintClone.getTextSize();
        float width = textPaintClone.measureText(str);
        // Drops the size 1 px per step until the string's measured width fits; a name that already
        // fits keeps its size.
        while (width > w) {
            size--;
            textPaintClone.setTextSize(size);
            width = textPaintClone.measureText(str);
        }
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
