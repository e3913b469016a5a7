/*
 * Shows one titled group of filter options as checkable tags in a TagFlowLayout. setData refills
 * mDatas, the list the tag adapter was built over, and titles the group with the first bean's
 * filter key. Each refresh rebuilds every tag from its bean's checked and can-click flags. A tap
 * on a clickable tag unchecks every other bean and checks the tapped one, while setCheckBean,
 * clearAll and closeByName change the flags from code, and getCheckedBean reads back the first
 * checked bean.
 */
package com.dorsarex.sevendoor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.FilterBean;
import com.dorsarex.sevendoor.home.tuijian.bean.Filter;
import com.dorsarex.sevendoor.view.flowlayout.FlowLayout;
import com.dorsarex.sevendoor.view.flowlayout.TagAdapter;
import com.dorsarex.sevendoor.view.flowlayout.TagFlowLayout;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FilterCheckedGroupView extends LinearLayout {



    private MarginLayoutParams layoutParams;
    /**
     * This is the same list object given to the adapter when it is built; setData clears and
     * refills it in place rather than assigning a new list, and click listeners index into it by
     * the position captured when the tag was drawn.
     */
    private List<FilterBean> mDatas = new ArrayList<>();
    private OnFilterChangeListener mListener;
    private List<Filter> mFilter = new LinkedList<>();
    private LayoutInflater mInflator;
    private int spacHeight;
    private int margin_bottom;
    private int mLight_gray;
    private Drawable selector_bg;
    private Drawable selector_bg_no;
    private TextView tvGroupName;
    private TagFlowLayout flLayout;
    private boolean firstChecked;
    private int currentPosition = -1;

    public FilterCheckedGroupView(Context context) {
        this(context,null);
    }

    public FilterCheckedGroupView(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public FilterCheckedGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Set before init, which inflates the group layout with it; the adapter's getView uses it
        // too.
        mInflator = LayoutInflater.from(context);
        setOrientation(LinearLayout.VERTICAL);
        init(context,attrs);

        /**
         *
         *          *  过滤项的布局宽度自动适配 按照宽度 5  5
         *
         */
        layoutParams = new MarginLayoutParams(0, 0);
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.leftMargin = UiUtils.getShiPeiWidth(5);
        layoutParams.rightMargin = UiUtils.getShiPeiWidth(5);
    }

    private void init(Context context, AttributeSet attrs) {
        selector_bg = getResources().getDrawable(R.drawable.selector_bg);
        selector_bg_no = getResources().getDrawable(R.drawable.white_task_banyuan_bg);
        mLight_gray = getResources().getColor(R.color.backgroundColor_fit);
        TypedArray styles = context.obtainStyledAttributes(attrs,R.styleable.FilterGroupView);
        if(styles!=null){
            // Index 1 of the FilterGroupView styleable gives the spacing and index 0 the bottom
            // margin, defaulting to 19 and 26 dp in pixels; the int cast drops any fraction.
            spacHeight = (int) styles.getDimension(1,UiUtils.dp2px(19));
            margin_bottom = (int) styles.getDimension(0,UiUtils.dp2px(26));
            styles.recycle();
        }
        // Inflated against this view with attachToRoot false so the root's layout attributes are
        // resolved for a LinearLayout, then attached by addView below.
        View inflate = mInflator.inflate(R.layout.filter_group,this,false);
        tvGroupName = (TextView) inflate.findViewById(R.id.tv_group_name);
        flLayout = (TagFlowLayout) inflate.findViewById(R.id.tfl_layout);
        // The adapter field already exists here, because field initializers run before the
        // constructor body.
        flLayout.setAdapter(filterBeanTagAdapter);
        addView(inflate);
    }


    /**
     * Stores the index of the bean named argName and marks that bean checked. With duplicate names
     * every match is checked and the last one's index is kept. Every bean name must be non-null,
     * since equals is called on it.
     */
    public void setCheckBean(String argName){

        for (int i = 0; i < mDatas.size(); i++) {
            if(mDatas.get(i).getFilterName().equals(argName)){
                currentPosition = i;
                mDatas.get(i).setChecked(true);
                filterBeanTagAdapter.notifyDataChanged();
            }
        }
    }

    /**
     * Inflates a fresh item view for every tag on each refresh, with no reuse, so a refresh
     * redraws tags from the beans' current flags.
     */
    TagAdapter<FilterBean> filterBeanTagAdapter = new TagAdapter<FilterBean>(mDatas) {
        @Override
        public View getView(FlowLayout parent, int position, FilterBean filterBean) {
            View inflate = mInflator.inflate(R.layout.item_filter,null,false);
            CheckBox tv_filter = (CheckBox) inflate.findViewById(R.id.tv_filter);
            tv_filter.setText(filterBean.getFilterName());

            boolean checked1 = filterBean.isChecked();
            /**
             *   可选中
             */
            boolean checked = filterBean.isCanClick();
            // Three cases: a checked bean shows checked and gets no listener; an unchecked
            // clickable bean is enabled with a gray background and a click listener; an unchecked
            // non-clickable bean is disabled with a white square background and no listener.
            tv_filter.setChecked(checked1);
            if(!checked1){
                if(checked){
                    tv_filter.setEnabled(true);
                    tv_filter.setBackgroundResource(R.drawable.gray_banyuan_bg_fiter);
                    tv_filter.setOnClickListener(new CusOnClickListener(position));

                }else{
                    tv_filter.setEnabled(false);
                    tv_filter.setBackgroundResource(R.drawable.shape_withe_square_2);
                    tv_filter.setOnClickListener(null);
                }
            }else{
                // Without this the CheckBox would still toggle its own display on a tap, although
                // no listener updates the bean.
                tv_filter.setClickable(false);
            }


            return inflate;
        }
    };

    public void setData(List<FilterBean> filters){
        // filters must be non-null; an empty list clears the tags but keeps the previous title.
        if(filters.size()>0){
            tvGroupName.setText(filters.get(0).getFilterKey());
        }
        mDatas.clear();
        mDatas.addAll(filters);
        filterBeanTagAdapter.notifyDataChanged();
        invalidate();
    }

    
    

    /**
     *      可选中项的点击事件
     */
    private class CusOnClickListener implements OnClickListener {

        private int position;

        public CusOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            for (int i = 0; i < mDatas.size(); i++) {
                FilterBean filterBean = mDatas.get(i);
                if(i!=position){
                    filterBean.setChecked(false);
                }else{
                    filterBean.setChecked(!filterBean.isChecked());
                }

            }
            filterBeanTagAdapter.notifyDataChanged();
        }
    }

    /**
     * Returns the first checked bean in list order, or null when none is checked or the list is
     * empty.
     */
    public FilterBean getCheckedBean() {
        for (FilterBean filterBean : mDatas) {
            if(filterBean.isChecked())
                return filterBean;
        }
        return null;
    }

    public void clearAll() {
        for (FilterBean filterBean : mDatas) {
            filterBean.setChecked(false);
        }
        filterBeanTagAdapter.notifyDataChanged();
    }

    /**
     * Matches names null-safely and unchecks every match, but does not refresh the adapter, so the
     * tags keep their old look until the next notifyDataChanged.
     */
    public void closeByName(String filterName){
        for (FilterBean filterBean : mDatas) {
            if(TextUtils.equals(filterBean.getFilterName(),filterName)){
                filterBean.setChecked(false);
            }
        }
    }


    public interface OnFilterChangeListener{
        void onFilterChange(String key, List<Filter> filter);
    }
    /**
     *   点击事件监听器
     * @param listener
     */
    public void setOnFilterChangeListener(OnFilterChangeListener listener){
        this.mListener = listener;
    }
}
