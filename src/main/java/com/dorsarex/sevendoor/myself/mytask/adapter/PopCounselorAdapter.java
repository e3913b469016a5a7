/*
 * Shows counselor names from TaskCounselorEntity items as a single-choice list of text rows. A row
 * whose position matches the static checkedItem gets a white background and green_00af36 text, and
 * the rest get grey with text10 text. Clicking a row reports its position to OnTvItemClickListener
 * and then records it as the selection. The static index is shared by all instances of this class
 * but is separate from the one in PopAdviserAdapter.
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
import com.dorsarex.sevendoor.myself.mytask.bean.TaskCounselorEntity;
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;

import java.util.List;

public class PopCounselorAdapter extends RecyclerView.Adapter<PopCounselorAdapter.PopAdviserHolder> {

    private Context mContext;
    private List<TaskCounselorEntity> mList;
    private OnTvItemClickListener onTvItemClickListener;
    /**
     * Because it is static, the selection survives the adapter being rebuilt; it starts at 0, so
     * the first row is highlighted until something else is chosen.
     */
    private static int checkedItem;
    private final int mGray;
    private final int mGreen;
    private final int mText10;

    public PopCounselorAdapter(Context context, List<TaskCounselorEntity> list) {
        mContext = context;
        mList = list;
        Resources resources = context.getResources();
        // Colours are looked up once in the constructor and reused for every bind.
        mGray = resources.getColor(R.color.bg_gray_f9f9f9);
        mGreen = resources.getColor(R.color.green_00af36);
        mText10 = resources.getColor(R.color.text10);
    }

    @Override
    public PopAdviserHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_textview, parent, false);
        return new PopAdviserHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final PopAdviserHolder holder, int position) {
        holder.tv_name.setText(mList.get(position).getCounselor_name());
        LogUtils.wang("checkedItem : " + checkedItem);
        // Each branch sets both colours, so a reused row never keeps the highlight of the row it
        // showed before.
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
                // A click is ignored entirely, selection included, until a listener is registered.
                if (onTvItemClickListener != null) {
                    onTvItemClickListener.onClick(position);
                    // Set after the callback, so code inside onClick still sees the previous
                    // selection; the new highlight appears only when rows rebind.
                    checkedItem = position;
                    LogUtils.wang("checkedItem : " + checkedItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list gives zero rows.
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
}
