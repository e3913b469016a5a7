/*
 * Shows status names as tag cells in a RecyclerView. Entries already marked selected get a gray
 * background with white text, and the rest get a white background with light text. Only unselected
 * entries report clicks, by adapter position, to the listener set through
 * setOnNotItemClickListener. Each bind resets the text to the size captured when the holder was
 * made, then shrinks it until the label fits a third of the screen width left after margins.
 */
package com.dorsarex.sevendoor.finance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.finance.bean.StatusEntity;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;

import java.util.List;

public class StatuaNotSelectAdapter extends RecyclerView.Adapter<StatuaNotSelectAdapter.StatusNotHolder> {
    private Context mContext;
    private final LayoutInflater inflater;
    private OnNotItemClickListener mListener;
    private List<StatusEntity> mDatas;

    public StatuaNotSelectAdapter(Context context, List<StatusEntity> datas){
        this.mContext = context;
        this.mDatas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public StatusNotHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_home_flag, parent, false);
        return new StatusNotHolder(v);
    }

    @Override
    public void onBindViewHolder(final StatusNotHolder holder, int position) {
        final StatusEntity entity = mDatas.get(position);

        TextView view = (TextView) holder.itemView;
        String labels =entity.getStatus_name();
        view.setText(labels);
        final boolean alreadyHave = entity.isSelect();
        // alreadyHave is read once per bind and captured by the click listener, so a later change
        // to isSelect takes effect only after the item is bound again.
        holder.itemView.setBackgroundResource(alreadyHave? R.drawable.shape_gray_square :R.drawable.shape_withe_square_2);
        view.setTextColor(mContext.getResources().getColor(alreadyHave? R.color.white:R.color.tv_light));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null && !alreadyHave){
                    // getAdapterPosition is read at click time, so the reported index follows any
                    // moves made since binding.
                    mListener.onNotClick(holder.getAdapterPosition());
                }
            }
        });
        // Width of one of three tags per row: the screen width minus 90 dp, divided by 3. On a
        // 1080 px screen where dp2px(90) gives 270, that is (1080 - 270) / 3 = 270 px.
        int singleTagWidth = (UiUtils.getScreenWidth() - UiUtils.dp2px(30+30*2))*1/3;

        // Restoring the original size first is needed because adjustTvTextSize only ever shrinks;
        // otherwise a reused cell would keep the smaller size left by a longer earlier label.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.originalTextSize);
        adjustTvTextSize(view,singleTagWidth,labels);
    }

    @Override
    public int getItemCount() {
       if (mDatas == null){
           return 0;
       }
        return mDatas.size();
    }

    public class StatusNotHolder extends RecyclerView.ViewHolder {
        /**
         * Text size of the freshly inflated view, taken before any shrinking and used as the
         * starting size on every bind.
         */
        private final float originalTextSize;

        public StatusNotHolder(View itemView) {
            super(itemView);
            originalTextSize = ((TextView) itemView).getTextSize();
        }
    }
    public void setOnNotItemClickListener(OnNotItemClickListener listener){
        this.mListener = listener;
    }
    public interface OnNotItemClickListener{
        void onNotClick(int position);
    }
    private void adjustTvTextSize(TextView textView, int maxWidth, String data) {
        // The usable width is the cell width minus horizontal padding and a further 10 px; when
        // that is zero or less, the text size is left as it is.
        int maxTextViewWidth = maxWidth - textView.getPaddingLeft() - textView.getPaddingRight() -10;
        if (maxTextViewWidth <= 0) {
            return;
        }
        // 缩小字号直到文本宽度不超过可用宽度
        TextPaint paint = new TextPaint(textView.getPaint());
        float textSize = paint.getTextSize();

        // A copy of the view's paint is measured, so the view itself changes only once, at the
        // end. Each pass drops one pixel: a label 300 px wide at 40 px against 250 px keeps
        // shrinking until measureText is at most 250.
        while (paint.measureText(data) > maxTextViewWidth) {
            textSize--;
            paint.setTextSize(textSize);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

}
