/*
 * Shows the status steps a customer can move to as a grid of labels. Each step's selectable flag
 * picks either a green clickable style or a grey inert one. A tap on a selectable step counts only
 * when the adapter was built for a counselor. It then reports the position to the
 * ClientGridViewutil callback and flashes the label white for 500 ms. Per-view state such as the
 * original text size and the measured height lives in the ViewHolder that is recycled with each
 * view.
 */
package com.dorsarex.sevendoor.decorate.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.bean.CusTomerBean;
import com.dorsarex.sevendoor.myself.mytask.params.ClientGridViewutil;

import java.util.List;

public class HomeDetailGridAdapter extends BaseAdapter{
    private final List<CusTomerBean.CustomerStatusLineBean> pictures;
    private final Context context;
    private final boolean isIs_counselor;

    public HomeDetailGridAdapter(Context context, List<CusTomerBean.CustomerStatusLineBean> pictures, boolean is_counselor, ClientGridViewutil client) {
        this.context = context;
        this.pictures = pictures;
        this.client =client;
        this.isIs_counselor = is_counselor;
    }

    private final ClientGridViewutil client;

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        return pictures != null ? pictures.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.client_detail_grid_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.detail_grid_tv);
            holder.ll = (LinearLayout) convertView.findViewById(R.id.detail_grid_ll);
            // Saves the inflated size in pixels. A recycled view that was shrunk for a long label
            // can then be restored for a short one.
            holder.textSize = holder.title.getTextSize();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Labels of seven or more characters drop to 10sp. Shorter labels get the saved size back,
        // applied with the PX unit because getTextSize returns pixels.
        if (pictures.get(position).getStatus_des().length()>=7){
            holder.title.setTextSize(10);
        } else {
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.textSize);
        }
        holder.title.setText(pictures.get(position).getStatus_des());
        if (pictures.get(position).isSelectable()){
            holder.title.setBackgroundResource(R.drawable.clint_detailed_rectangle_yes);
            holder.title.setTextColor(Color.parseColor("#00af36"));
            // Posted so the height is read after layout. The first measured height is cached, so
            // later binds shrink from the same base instead of compounding: a 100px base at
            // density 2 always ends at 96px.
            holder.title.post(new Runnable() {
                @Override
                public void run() {
                    if (holder.baseHeight == 0) {
                        holder.baseHeight = holder.title.getHeight();
                    }
                    int height = holder.baseHeight;
                    int px_2 = dip2px(context, 2);
                    holder.title.setHeight(height-px_2);
                }
            });
            holder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selectability is checked again against the list at click time, together with
                    // the counselor flag.
                    if (pictures.get(position).isSelectable()&&isIs_counselor==true){
                        client.oncliklication(position);
                        holder.title.setBackgroundResource(R.drawable.clint_detailed_rectangle_proceed);
                        holder.title.setTextColor(Color.parseColor("#ffffff"));
                        // After 500 ms the label returns to the green selectable style.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                        holder.title.setBackgroundResource(R.drawable.clint_detailed_rectangle_yes);
                        holder.title.setTextColor(Color.parseColor("#00af36"));
                            }
                        },500);

                    }
                }
            });
        }else {
            // Clearing the listener stops a recycled view from keeping the click handler of an
            // earlier selectable step.
            holder.title.setOnClickListener(null);
            holder.title.setBackgroundResource(R.drawable.clint_detailed_rectangle_not);
            holder.title.setTextColor(Color.parseColor("#aaaaaa"));
        }
        return convertView;
    }

    /**
     * Stored on each convertView through setTag, so its fields survive when that view is reused
     * for other positions.
     */
    class ViewHolder{
        public TextView title;
        private LinearLayout ll;
        private float textSize;
        private int baseHeight;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue){
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)( dpValue * scale + 0.5f);
    }
}
