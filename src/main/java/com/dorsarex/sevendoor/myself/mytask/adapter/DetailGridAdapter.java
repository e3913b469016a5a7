/*
 * Fills a grid of status cells from BuyerStatusLineBean entries, reusing cell views through a
 * ViewHolder stored as the view's tag. Selectable entries are drawn green and slightly shorter. If
 * the adapter was built with isIs_counselor true, tapping one reports its position to the
 * ClientGridViewutil and shows the pressed style for half a second. Entries that are not
 * selectable are drawn gray and have no click action. Labels of seven or more characters get a
 * smaller text size.
 */
package com.dorsarex.sevendoor.myself.mytask.adapter;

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
import com.dorsarex.sevendoor.myself.bean.ClientDetailedBean;
import com.dorsarex.sevendoor.myself.mytask.params.ClientGridViewutil;

import java.util.List;

public class DetailGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<ClientDetailedBean.DataBean.BuyerStatusLineBean> pictures;

    /**
     * Receives, through oncliklication, the grid position of a selectable cell that was tapped.
     */
    private final ClientGridViewutil client;

    /**
     * When false, selectable cells still look tappable, but a tap does nothing.
     */
    private final boolean isIs_counselor;

    public DetailGridAdapter(Context context, List<ClientDetailedBean.DataBean.BuyerStatusLineBean> pictures, boolean isIs_counselor, ClientGridViewutil client) {
        this.context = context;
        this.pictures = pictures;
        this.client = client;
        this.isIs_counselor = isIs_counselor;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid here instead of an exception. getItem and getView still
        // assume the list exists.
        return pictures != null ? pictures.size() : 0;
    }

    @Override
    public Object getItem(int postion) {
        return pictures.get(postion);
    }

    @Override
    public long getItemId(int postion) {
        return postion;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.client_detail_grid_item, null);
            viewHolder.title = (TextView) convertView.findViewById(R.id.detail_grid_tv);
            viewHolder.ll = (LinearLayout) convertView.findViewById(R.id.detail_grid_ll);
            // Stores the layout's own text size in pixels, once per cell, so it can be restored
            // after a long label has shrunk it.
            viewHolder.defaultTextSize = viewHolder.title.getTextSize();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Example: a status_des of 7 characters drops to 10 sp, and one of 6 characters goes back
        // to the stored default.
        if (pictures.get(position).getStatus_des().length() >= 7) {
            viewHolder.title.setTextSize(10);
        } else {
            // The unit must be pixels because getTextSize reports pixels. The one-argument
            // setTextSize would read the value as sp and make the text larger.
            viewHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.defaultTextSize);
        }

        viewHolder.title.setText(pictures.get(position).getStatus_des());

        if (pictures.get(position).isSelectable()) {
            viewHolder.title.setBackgroundResource(R.drawable.clint_detailed_rectangle_yes);
            viewHolder.title.setTextColor(Color.parseColor("#00af36"));
            final ViewHolder viewHolder1 = viewHolder;
            // The height is known only after layout, so the shrink runs as a task posted to the
            // cell's message queue.
            viewHolder.title.post(new Runnable() {
                @Override
                public void run() {
                    // Measuring only once stops repeated binds from shrinking the cell further.
                    // With baseHeight 80 px and density 2, shrink is 4 px, and every bind sets 76
                    // px instead of 76, then 72.
                    if (viewHolder1.baseHeight == 0) {
                        viewHolder1.baseHeight = viewHolder1.title.getHeight();
                    }
                    int height = viewHolder1.baseHeight;
                    int shrink = dip2px(context, 2);//dp转化为px
                    viewHolder1.title.setHeight(height - shrink);
                }
            });

            final ViewHolder finalViewHolder = viewHolder;
            viewHolder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the entry again at tap time, so a cell is acted on only if its entry
                    // is still selectable when clicked.
                    if (pictures.get(position).isSelectable()) {
                        if (isIs_counselor){//是否可点击
                            client.oncliklication(position);
                            finalViewHolder.title.setBackgroundResource(R.drawable.clint_detailed_rectangle_proceed);
                            finalViewHolder.title.setTextColor(Color.parseColor("#ffffff"));

                            //设置一个Handler
                            Handler handler = new Handler();
                            // The Handler is created during the click on the main thread. After
                            // 500 ms it restores the green style on that thread, undoing the
                            // pressed style set just above.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finalViewHolder.title.setBackgroundResource(R.drawable.clint_detailed_rectangle_yes);
                                    finalViewHolder.title.setTextColor(Color.parseColor("#00af36"));
                                }
                            }, 500);
                        }
                    }
                }
            });
        } else {
            // Items that cannot be selected get the gray style, and their click listener is
            // cleared.
            viewHolder.title.setOnClickListener(null);
            viewHolder.title.setBackgroundResource(R.drawable.clint_detailed_rectangle_not);
            viewHolder.title.setTextColor(Color.parseColor("#aaaaaa"));
        }
        return convertView;
    }

    class ViewHolder {
        public TextView title;
        private LinearLayout ll;
        float defaultTextSize;
        /**
         * Zero until the first posted measurement, then the unshrunk height used for every later
         * bind of this cell.
         */
        int baseHeight;
    }


    /**
     * Same rounding conversion as DetailAdapter.dip2px. For example, 2 dp at density 3 is 6, plus
     * 0.5 is 6.5, which truncates to 6 px.
     */
    public static int dip2px(Context context, float dipValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dipValue * density + 0.5F);
    }

}
