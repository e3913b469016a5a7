/*
 * Shows a titled grid of single-choice filter options and reports each selection change to a
 * listener. setDatas stores the key and refills mFilters, which FilterAdapter renders by name
 * only. Tapping a cell selects it, or clears the selection if its name matches the current one. It
 * then restyles the laid-out cells and calls onSelected with the key and the selection or null.
 * setChecked selects by name from code without notifying, and closeAll clears the styling and the
 * selected filter.
 */
package com.dorsarex.sevendoor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.LinkedList;
import java.util.List;

public class FilterGroup extends AutoFrameLayout implements AdapterView.OnItemClickListener {
    /**
     * This is the same list object given to FilterAdapter, so setDatas refills it in place before
     * notifying.
     */
    private List<IFilter> mFilters = new LinkedList<>();
    private TextView tvFilterKey;
    private GridView gvFilter;
    private FilterAdapter mAdapter;
    /**
     * A value of -1 means nothing is selected; setChecked and onItemClick set it together with
     * mCheckedFilter.
     */
    private int mCheckedPosition = -1;
    private IFilter mCheckedFilter = null;
    private IKey mKey;
    private OnSelectedItemListener onSelectedItemListener;


    public FilterGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attribute index 0 is the column count, 3 when absent; with null attrs from the shorter
        // constructors the default applies.
        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.FilterGroup);
        int gridViewColumn = ta.getInteger(0,3);

        ta.recycle();
        init(context,gridViewColumn);
    }

    public FilterGroup(Context context,AttributeSet attrs){
        this(context,attrs,-1);
    }

    public FilterGroup(Context context){
        this(context,null);
    }

    private void init(Context context, int gridViewColumn) {
        // Inflated with no parent, so the layout root's layout attributes are not applied; addView
        // below attaches it.
        View inflateView = LayoutInflater.from(context).inflate(R.layout.layout_filter,null);
        tvFilterKey = (TextView) inflateView.findViewById(R.id.tv_filter_key);
        gvFilter = (GridView) inflateView.findViewById(R.id.gv_filter);
        gvFilter.setNumColumns(gridViewColumn);
        // The adapter reads mFilters directly, so it sees whatever setDatas puts there.
        mAdapter = new FilterAdapter(context,mFilters);
        gvFilter.setAdapter(mAdapter);
        gvFilter.setOnItemClickListener(this);
        this.addView(inflateView);
    }

    /**
     * Selects the first option whose name equals filter's name (filter must be non-null) and
     * styles cell j as selected when j equals that index. It treats child index as adapter
     * position, so it expects at least mFilters.size() laid-out children starting at position 0.
     * No listener is called, and with no match nothing changes.
     */
    public void setChecked(IFilter filter){

        int filterSize = mFilters.size();

        for (int i = 0; i < filterSize; i++) {

            IFilter iFilter = mFilters.get(i);

            if(TextUtils.equals(iFilter.getFilterName(),filter.getFilterName())){

                for (int j = 0; j < filterSize; j++) {
                    View childView = gvFilter.getChildAt(j);
                    TextView textView = (TextView) childView.findViewById(R.id.tv_filter);
                    textView.setTextColor(getResources().getColor(i == j ? R.color.white : R.color.tv_light));
                    textView.setBackgroundResource(i == j ? R.drawable.shape_main: R.drawable.gray_border);
                }
                mCheckedPosition = i;
                mCheckedFilter = iFilter;
                return;
            }
        }
    }





    /**
     * Only sets each cell's text; selection colours are painted straight onto child views by
     * setChecked, onItemClick and closeAll.
     */
    public class FilterAdapter extends BaseAdapter {

        private Context mContext;
        private List<IFilter> mDatas;
        private LayoutInflater mInflator;


        public FilterAdapter(Context context, List<IFilter> mFilters) {
            mContext = context;
            mDatas = mFilters;
            mInflator = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDatas==null?0:mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View contentView, ViewGroup parent) {
            ViewHolder holder ;
            // Reuses a recycled view and its tagged holder, inflating only when contentView is
            // null.
            if (contentView == null) {
                View item = mInflator.inflate(R.layout.filter_text, null);
                TextView tvFilter = (TextView) item.findViewById(R.id.tv_filter);

                holder=new ViewHolder();

                holder.tvFilter=tvFilter;

                contentView = item;
                item.setTag(holder);
            } else {
                holder = (ViewHolder) contentView.getTag();
            }
            IFilter iFilter = mDatas.get(position);
            String filterName = iFilter.getFilterName();
            holder.tvFilter.setText(filterName);

            return contentView;
        }

        class ViewHolder {
            TextView tvFilter;
        }
    }

    /**
     * Selection toggles by name. With nothing selected, tapping A selects it; tapping A again
     * clears it to null and -1; tapping B while A is selected moves the selection to B. Two
     * options with the same name count as one selection.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IFilter checkedFilter = mFilters.get(position);
        if(mCheckedFilter == null){
            mCheckedFilter = checkedFilter;
            mCheckedPosition = position;
        }else{
            if(TextUtils.equals(mCheckedFilter.getFilterName(),checkedFilter.getFilterName())){
                mCheckedFilter = null;
                mCheckedPosition = -1;
            }else{
                mCheckedPosition = position;
                mCheckedFilter = checkedFilter;
            }
        }
        // Restyles only the children currently laid out, comparing each child's adapter position
        // with the selected position.
        int childCount =  parent.getChildCount();
        // Converts a child index to an adapter position; for example, with first visible position
        // 6, child 2 is position 8.
        int firstPosition = parent.getFirstVisiblePosition();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            TextView textView = (TextView) childView.findViewById(R.id.tv_filter);
            textView.setTextColor(getResources().getColor(i + firstPosition == mCheckedPosition ? R.color.white : R.color.tv_light));
            textView.setBackgroundResource(i + firstPosition == mCheckedPosition ? R.drawable.shape_main: R.drawable.gray_border);
        }

        // After a deselecting tap the listener receives null as the filter.
        if(onSelectedItemListener!=null){
            onSelectedItemListener.onSelected(mKey,mCheckedFilter);
        }
    }

    /**
     * Resets the style of the laid-out cells and mCheckedFilter, so the next tap starts from no
     * selection. mCheckedPosition is left unchanged and no listener is called.
     */
    public void closeAll() {
        int childCount = gvFilter.getChildCount();

        for (int i = 0; i < childCount; i++) {

            View childView = gvFilter.getChildAt(i);

            TextView textView = (TextView) childView.findViewById(R.id.tv_filter);

            textView.setTextColor(getResources().getColor(R.color.tv_light));

            textView.setBackgroundResource(R.drawable.gray_border);

        }

        mCheckedFilter=null;
    }

    public interface IKey {
        String getKey();
        String getParamsName();
    }
    public interface IFilter {
        String getFilterName();
        String getParamName();
    }

    public interface OnSelectedItemListener {
        void onSelected(IKey key, IFilter filter);
    }

    /**
     * mKey must be non-null, since init always sets tvFilterKey. New data does not reset the
     * current selection.
     */
    public void setDatas(IKey mKey,List<IFilter> mFilters) {
        this.mKey=mKey;
        if (tvFilterKey!=null)
        tvFilterKey.setText(mKey.getKey());
        this.mFilters.clear();
        this.mFilters.addAll(mFilters);
        mAdapter.notifyDataSetChanged();
    }
    public IKey getKey() {
        return mKey;
    }

    public IFilter getCheckedFilter() {
        return mCheckedFilter;
    }

    public void setOnSelectedItemListener(OnSelectedItemListener onSelectedItemListener) {
        this.onSelectedItemListener = onSelectedItemListener;
    }
}
