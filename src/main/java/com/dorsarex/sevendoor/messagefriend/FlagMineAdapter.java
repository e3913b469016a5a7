/*
 * Binds a list of HouseMenuEntity.DataBean labels into item_flag_mine rows, showing each label
 * name in tv_text. Taps are reported by adapter position to an optional OnItemClickListener; a
 * null list shows zero rows.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.HouseMenuEntity;

import java.util.List;

public class FlagMineAdapter extends RecyclerView.Adapter<FlagMineAdapter.FlagMineHolder> {

    class FlagMineHolder extends RecyclerView.ViewHolder {
        TextView tvText;

        public FlagMineHolder(View itemView) {
            super(itemView);
            tvText=(TextView)itemView.findViewById(R.id.tv_text);
        }
    }

    /**
     * The list is kept as the caller passed it, so changes to it appear only after the caller
     * notifies the adapter.
     */
    private List<HouseMenuEntity.DataBean> mData;
    private Context mContext;
    private final LayoutInflater mInflator;
    private OnItemClickListener mItemClick;

    public FlagMineAdapter(List<HouseMenuEntity.DataBean> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
        mInflator=LayoutInflater.from(mContext);
    }

    @Override
    public FlagMineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= mInflator.inflate(R.layout.item_flag_mine,parent,false);
        return new FlagMineHolder(view);
    }

    @Override
    public void onBindViewHolder(final FlagMineHolder holder, int position) {
        HouseMenuEntity.DataBean entity = mData.get(position);
        holder.tvText.setText(entity.getLabel_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mItemClick!=null){
                    // The position is read at click time, so it reflects moves made since binding;
                    // RecyclerView returns NO_POSITION (-1) if the row has been removed.
                    mItemClick.onClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData==null?0:mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClick){
        this.mItemClick=itemClick;
    }

    public interface OnItemClickListener{
        void onClick(int position);
    }
}
