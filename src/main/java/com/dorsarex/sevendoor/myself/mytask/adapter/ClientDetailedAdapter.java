/*
 * Draws a vertical status timeline with one row per BuyerStatusLineBean, showing a dot, the status
 * text and its time. Each row's lines above and below are shown or hidden according to its place
 * in the list, so the line starts at the first entry and stops at the last. The dot is gray or
 * green according to the entry's flag.
 */
package com.dorsarex.sevendoor.myself.mytask.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.mytask.bean.ClientDetailedEntity;

import java.util.List;

public class ClientDetailedAdapter extends RecyclerView.Adapter<ClientDetailedAdapter.ClientDetailedHolder> {
    private Context mContext;
    private List<ClientDetailedEntity.BuyerStatusLineBean> mList;

    public ClientDetailedAdapter(Context context, List<ClientDetailedEntity.BuyerStatusLineBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ClientDetailedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_status_roller, null, false);
        return new ClientDetailedHolder(view);
    }

    @Override
    public void onBindViewHolder(ClientDetailedHolder holder, int position) {
        // The first row has nothing above it, so its upper line is hidden. Both states are set
        // explicitly because a recycled row keeps its old visibility.
        if (position == 0) {
            holder.mLineUp.setVisibility(View.GONE);
        } else {
            holder.mLineUp.setVisibility(View.VISIBLE);
        }
        // Flag 0 shows the gray dot, and any other value shows the green one. Exactly one of the
        // two dots is visible.
        if (mList.get(position).getFlag() == 0) {
            holder.mRoundGray.setVisibility(View.VISIBLE);
            holder.mRoundGreen.setVisibility(View.GONE);
        } else {
            holder.mRoundGray.setVisibility(View.GONE);
            holder.mRoundGreen.setVisibility(View.VISIBLE);
        }
        // Middle rows get both lines, but the next block sets the lower line again for every row.
        if (position != 0 && mList.size() - 1 != position) {
            holder.mLineUp.setVisibility(View.VISIBLE);
            holder.mLineDown.setVisibility(View.VISIBLE);
        }
        // Final say on the lower line. In a list of three, row 0 shows only the lower line, row 1
        // shows both, and row 2 shows only the upper line. A one-row list hides both lines.
        if (mList.size() - 1 == position) {
            holder.mLineDown.setVisibility(View.GONE);
        } else {
            holder.mLineDown.setVisibility(View.VISIBLE);
        }
        holder.mTvStatusName.setText(mList.get(position).getStatus_des());
        holder.mTvTime.setText(mList.get(position).getCreated_at());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ClientDetailedHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line_up)
        View mLineUp;
        @BindView(R.id.round_gray)
        TextView mRoundGray;
        @BindView(R.id.round_green)
        TextView mRoundGreen;
        @BindView(R.id.line_down)
        View mLineDown;
        @BindView(R.id.tv_status_name)
        TextView mTvStatusName;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        public ClientDetailedHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
