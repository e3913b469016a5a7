/*
 * Binds a list of customer-status entries to tag-style rows in a RecyclerView, showing each
 * entry's status_name. The caller's list is kept by reference, and getItemCount reads its size on
 * each call, so rows follow whatever that list holds when the view refreshes. onCreateViewHolder
 * inflates item_flag_mine and caches its two child views in MineHolder. onBindViewHolder styles
 * each row by position: the first three rows are fixed and the rest are removable. A listener set
 * through setOnMineItemClickListener hears about clicks on removable rows only.
 */
package com.dorsarex.sevendoor.finance.adapter;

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
import com.dorsarex.sevendoor.finance.bean.HomeDataEntity;

import java.util.List;

/**
 * 功能：状态列表的adapter
 */
public class StatusMineAdapter extends RecyclerView.Adapter<StatusMineAdapter.MineHolder> {

    private List<HomeDataEntity.CustomersStatisticsBean> mDatas;

    private Context mContext;

    private OnMineItemClickListener mListener;

    //用于导入布局
    private final LayoutInflater inflater;

    public StatusMineAdapter(Context context, List<HomeDataEntity.CustomersStatisticsBean> datas){
        this.mContext = context;
        this.mDatas = datas;
        // Built once from the constructor's context and reused for every row that
        // onCreateViewHolder inflates.
        inflater = LayoutInflater.from(context);
    }

    //创建holder对象，将布局加载出来，
    @Override
    public MineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局
        View view = inflater.inflate(R.layout.item_flag_mine,parent,false);
        //创建viewhodler对象
        MineHolder holder  = new MineHolder(view);

        return holder;
    }

    //绑定holder对象，给里面的元素赋值
    @Override
    public void onBindViewHolder(final MineHolder holder, final int position) {
        //获取数据
        String status_name =  mDatas.get(position).getStatus_name();
        //赋值
        holder.tvText.setText(status_name);
        //前三项为固定状态，其余可设置成删除状态
        if(position < 3){
            // Both branches set visibility and background because holders are recycled, so a view
            // last used for a removable row has to be reset here. INVISIBLE keeps the close icon's
            // space, so fixed and removable tags keep the same size.
            holder.ivClose.setVisibility(View.INVISIBLE);
            //设置绿色背景
            holder.tvText.setBackgroundResource(R.drawable.shape_green_square);
        }else{
            //设置灰色背景
            holder.tvText.setBackgroundResource(R.drawable.my_renwu_bianjidaohang_bg);
            holder.ivClose.setVisibility(View.VISIBLE);
        }
        //设置接口回调
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //只有可删除的条目才回调
                if(mListener != null && position >= 3){

                    // The position captured when this listener was made decides whether the row is
                    // removable. The callback itself receives holder.getAdapterPosition(), which
                    // is the holder's place in the adapter at click time.
                    mListener.onMineItemClick(holder.getAdapterPosition());
                }
            }
        });

        //判断字数，设置不同大小
        if(status_name.toString().length() >=7){
            // setTextSize(float) takes scaled pixels. Names of seven or more characters get 13,
            // and shorter ones get 14. For example, a three-character name such as the sample's
            // 沟通中 has length 3, so it gets 14.
            holder.tvText.setTextSize(13);
        }else{
            holder.tvText.setTextSize(14);
        }

        holder.tvText.setText(status_name);
    }

    /**
     * 获取item条目数据
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of throwing.
        return mDatas == null ? 0: mDatas.size();
    }

    /**
     * ViewHolder
     */
    public class MineHolder extends RecyclerView.ViewHolder  {

        TextView tvText;

        ImageView ivClose;

        public MineHolder(View itemView) {
            super(itemView);

            // Both views are looked up once per holder, so binding a recycled row does not search
            // the view tree again.
            tvText = (TextView) itemView.findViewById(R.id.tv_text);
            ivClose = (ImageView) itemView.findViewById(R.id.iv_close);

        }

    }

    /**
     * 接口回调
     */
    public interface OnMineItemClickListener{
        /**
         * position is the holder's adapter position at click time, and it is sent only for rows at
         * index 3 or above.
         */
        void onMineItemClick(int position);
    }

    /**
     * 设置回调监听
     */
    public void setOnMineItemClickListener(OnMineItemClickListener listener){
        this.mListener = listener;
    }

    /*
*测试view的宽度 默认应该是match_parent
*字串的长度 最据推荐使用一行显示下来的最长字串
*/
    private void adjustTvTextSize(TextView tv, int maxWidth,String text) {
        int width = maxWidth - tv.getPaddingLeft() - tv.getPaddingRight() - 10;
        if (width <= 0) {
            return;
        }
        TextPaint paint = new TextPaint(tv.getPaint());
        float size = paint.getTextSize();
        float textWidth = paint.measureText(text);
        //如果测量宽度大于可用宽度
        while (textWidth > width) {
            size -= 1.f;
            paint.setTextSize(size);
            textWidth = paint.measureText(text);
        }
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
