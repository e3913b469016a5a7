/*
 * Fills a grid of customer progress steps, one cell per LineBean. Each cell shows the step's
 * status name, shrinks its text when the note is long, and is styled as selectable or not.
 * Selectable cells report taps to the ClientGridViewutil callback when the adapter was built for a
 * counselor, and then flash a highlighted style for half a second. A null step list shows as an
 * empty grid.
 */
package com.dorsarex.sevendoor.finance.adapter;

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
import com.dorsarex.sevendoor.finance.bean.FCustomerInfoEntity;
import com.dorsarex.sevendoor.myself.mytask.params.ClientGridViewutil;

import java.util.List;

public class FClientDetailGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<FCustomerInfoEntity.LineBean> pictures;
    private final ClientGridViewutil client;
    /**
     * Taps reach the callback only when this is true; otherwise selectable cells still look
     * selectable but do nothing.
     */
    private final boolean isIs_counselor;

    public FClientDetailGridAdapter(Context context, List<FCustomerInfoEntity.LineBean> pictures, boolean is_counselor, ClientGridViewutil client) {
        this.context = context;
        this.pictures = pictures;
        this.client = client;
        this.isIs_counselor = is_counselor;
    }

    @Override
    public int getCount() {
        return pictures != null ? pictures.size() : 0;
    }

    @Override
    public Object getItem(int arg0) {
        return pictures.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        View holderView = convertView;
        // The first bind of a cell records the title's original text size in pixels, so later
        // binds can restore it.
        if (holderView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.client_detail_grid_item, null);
            viewHolder.title = (TextView) convertView.findViewById(R.id.detail_grid_tv);
            viewHolder.ll  = (LinearLayout) convertView.findViewById(R.id.detail_grid_ll);
            viewHolder.defaultTextSize = viewHolder.title.getTextSize();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A note of 7 or more characters sets the size to 10 in the default scaled-pixel unit. A
        // shorter note restores the saved value with COMPLEX_UNIT_PX, because getTextSize reports
        // pixels, not sp.
        if (pictures.get(position).getNote().length()>=7){
            viewHolder.title.setTextSize(10);
        } else {
            viewHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.defaultTextSize);
        }
        viewHolder.title.setText(pictures.get(position).getStatus_name());
        if (pictures.get(position).isSelectable()){
            viewHolder.title.setBackgroundResource(R.drawable.clint_detailed_rectangle_yes);
            viewHolder.title.setTextColor(Color.parseColor("#00af36"));
            // The height is read in a posted task, after layout has given the title a real height.
            // The first measured height is kept in baseHeight, so a reused cell shrinks from its
            // original height each time instead of losing 2 dp on every bind.
            viewHolder.title.post(new Runnable() {
                @Override
                public void run() {
                    if (viewHolder.baseHeight == 0) {
                        viewHolder.baseHeight = viewHolder.title.getHeight();
                    }
                    int  height = viewHolder.baseHeight;
                    int d = FClientDetailGridAdapter.dip2px(context, 2);
                    // Example: a base height of 120 px at density 3 gives d = 6 and a final height
                    // of 114 px.
                    int lastH  = height-d;
                    viewHolder.title.setHeight(lastH);
                }
            });
            viewHolder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The condition is checked again at tap time against the current list
                    // contents.
                    if (pictures.get(position).isSelectable()&&isIs_counselor){
                        client.oncliklication(position);
                        viewHolder.title.setBackgroundResource(R.drawable.clint_detailed_rectangle_proceed);
                        viewHolder.title.setTextColor(Color.parseColor("#ffffff"));
                        // A Handler created without a Looper uses the calling thread's Looper,
                        // here the UI thread, and it restores the selectable style after 500 ms.
                        Handler handle = new Handler();
                        handle.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                viewHolder.title.setBackgroundResource(R.drawable.clint_detailed_rectangle_yes);
                                viewHolder.title.setTextColor(Color.parseColor("#00af36"));
                            }
                        },500);
                    }
                }
            });
        }else {
            // Steps that cannot be selected are grey, and this branch clears the click listener.
            viewHolder.title.setOnClickListener(null);
            viewHolder.title.setBackgroundResource(R.drawable.clint_detailed_rectangle_not);
            viewHolder.title.setTextColor(Color.parseColor("#aaaaaa"));

        }

        return convertView;
    }

    /**
     * Rounds to the nearest pixel: 2 dp at density 2.75 is 5.5, plus 0.5 gives 6.0, so the result
     * is 6.
     */
    public  static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * defaultTextSize and baseHeight live on the holder, so they are measured once per inflated
     * cell and reused by every later bind of that cell.
     */
    class ViewHolder {
        public TextView title;
        private LinearLayout ll;
        float defaultTextSize;
        int baseHeight;
    }
}
