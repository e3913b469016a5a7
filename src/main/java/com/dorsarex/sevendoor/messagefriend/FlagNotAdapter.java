/*
 * Lists all labels in mData and marks those whose label name also appears in mMine. A marked label
 * gets the gray background and ignores taps. An unmarked label gets the white background and
 * reports its position and label name to the optional listener. Both lists are held as passed, and
 * a null mData shows zero rows.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.HouseMenuEntity;

import java.util.List;

public class FlagNotAdapter extends RecyclerView.Adapter<FlagNotAdapter.FlagNotHolder> {

    class FlagNotHolder extends RecyclerView.ViewHolder{
        TextView tvText;
        public FlagNotHolder(View itemView) {
            super(itemView);
            // The root of item_home_flag is itself cast to TextView, so the layout's root must
            // stay a TextView.
            tvText=(TextView)itemView;
        }
    }

    private OnItemClickListener mItemClick;
    private Context mContext;
    private final LayoutInflater mInflator;
    private List<HouseMenuEntity.DataBean> mData;
    private List<HouseMenuEntity.DataBean> mMine;

    public FlagNotAdapter(List<HouseMenuEntity.DataBean> mData, List<HouseMenuEntity.DataBean> mMine, Context mContext) {
        this.mData = mData;
        this.mMine = mMine;
        this.mContext = mContext;
        mInflator=LayoutInflater.from(mContext);
    }

    @Override
    public FlagNotHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflator.inflate(R.layout.item_home_flag,parent,false);
        return new FlagNotHolder(view);
    }

    /**
     * Matching is a linear scan on label name with TextUtils.equals, which also treats two null
     * names as equal. For example, with mMine = [A, B], an entity labelled B returns true and one
     * labelled C returns false; a null or empty mMine returns false.
     */
    public boolean isMine(HouseMenuEntity.DataBean entity){
        if(mMine==null||mMine.size()==0)return false;
        for (HouseMenuEntity.DataBean bean : mMine) {
            if(TextUtils.equals(bean.getLabel_name(),entity.getLabel_name())){
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(final FlagNotHolder holder, int position) {
        final HouseMenuEntity.DataBean entity = mData.get(position);
        // Membership is computed at bind time and captured by the click listener, so after mMine
        // changes, the rows must be rebound before taps and backgrounds match the new state.
        final boolean mine = isMine(entity);
        holder.tvText.setBackgroundResource(mine? R.drawable.shape_gray_square:R.drawable.shape_withe_square);
        holder.tvText.setText(entity.getLabel_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Labels already in mMine are not reported, which stops the same label from being
                // picked twice.
                if(mItemClick!=null&&!mine){
                    mItemClick.onItemClick(holder.getAdapterPosition(),entity.getLabel_name());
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
        void onItemClick(int position, String label);
    }
}
