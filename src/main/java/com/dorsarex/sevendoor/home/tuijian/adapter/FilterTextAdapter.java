/*
 * Binds a list of Filter objects to a RecyclerView, one TextView row per entry, showing
 * getFilter(). A click on a row calls the registered OnItemOpenDrawListener: first deleteItem with
 * the row's position, then openDraw. With no listener set, clicks do nothing. The constructor
 * keeps the caller's list reference, so the rows follow changes made to that list.
 */
package com.dorsarex.sevendoor.home.tuijian.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.tuijian.bean.Filter;

import java.util.List;

public class FilterTextAdapter extends RecyclerView.Adapter<FilterTextAdapter.FilterHodler> {


    private List<Filter> mFilters;

    public FilterTextAdapter(List<Filter> mFilters){
        this.mFilters=mFilters;
    }

    @Override
    public FilterHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's own size params apply.
        return new FilterHodler(inflater.inflate(R.layout.item_filter_text,parent,false));
    }

    @Override
    public void onBindViewHolder(FilterHodler hodler, final int position) {
        hodler.textView.setText(mFilters.get(position).getFilter());
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemOpenDrawListener!=null){
                    // position is the value captured when this row was bound, not looked up again
                    // at click time.
                    onItemOpenDrawListener.deleteItem(position);
                    onItemOpenDrawListener.openDraw();
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mFilters==null?0:mFilters.size();
    }

    private OnItemOpenDrawListener onItemOpenDrawListener;
    public  void setOnItemOpenDrawListener(OnItemOpenDrawListener onItemOpenDrawListener){
        this.onItemOpenDrawListener = onItemOpenDrawListener;
    }

    public class FilterHodler extends RecyclerView.ViewHolder{
        TextView textView;
        View itemView;
        public FilterHodler(View itemView) {
            super(itemView);
            this.itemView=itemView;
            textView=((TextView) itemView.findViewById(R.id.tv_text));
        }
    }

    public interface OnItemOpenDrawListener {
        void deleteItem(int position);
        void openDraw();

    }
}
