/*
 * Shows one titled group of filter options as checkable tags, with the options before a recorded
 * index greyed out and disabled. setCheckBean records that index from a name, and the next rebuild
 * that draws that tag checks its bean once, guarded by firstChecked. Tapping an enabled tag leaves
 * at most that bean checked and then calls the callback passed to setOnclick. setData refills the
 * shared list, while clearAll, closeByName and openByKey change checked flags and refresh.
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
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;
import com.dorsarex.sevendoor.view.flowlayout.FlowLayout;
import com.dorsarex.sevendoor.view.flowlayout.TagAdapter;
import com.dorsarex.sevendoor.view.flowlayout.TagFlowLayout;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FilterGroupView extends LinearLayout {



    private MarginLayoutParams layoutParams;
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
    /**
     * Latch so that only one rebuild checks the bean at currentPosition; nothing in this class
     * resets it.
     */
    private boolean firstChecked;
    /**
     * Tags before this index are disabled; while it stays -1, no tag is.
     */
    private int currentPosition = -1;

    public FilterGroupView(Context context) {
        this(context,null);
    }

    public FilterGroupView(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public FilterGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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
            spacHeight = (int) styles.getDimension(1,UiUtils.dp2px(19));
            margin_bottom = (int) styles.getDimension(0,UiUtils.dp2px(26));
            styles.recycle();
        }
        View inflate = mInflator.inflate(R.layout.filter_group,this,false);
        tvGroupName = (TextView) inflate.findViewById(R.id.tv_group_name);
        flLayout = (TagFlowLayout) inflate.findViewById(R.id.tfl_layout);
        flLayout.setAdapter(filterBeanTagAdapter);
        addView(inflate);
    }


    /**
     * Records the index of the bean named argName, with the last match winning on duplicates, and
     * refreshes. It does not check the bean itself; getView does that on rebuild. Every name must
     * be non-null, since equals is called on it.
     */
    public void setCheckBean(String argName){

        for (int i = 0; i < mDatas.size(); i++) {
            LogUtils.wang(mDatas.get(i).getFilterName());
            if(mDatas.get(i).getFilterName().equals(argName)){
                currentPosition = i;
                filterBeanTagAdapter.notifyDataChanged();
            }
        }
    }

    TagAdapter<FilterBean> filterBeanTagAdapter = new TagAdapter<FilterBean>(mDatas) {
        @Override
        public View getView(FlowLayout parent, int position, FilterBean filterBean) {
            View inflate = mInflator.inflate(R.layout.item_filter,null,false);
            CheckBox tv_filter = (CheckBox) inflate.findViewById(R.id.tv_filter);
            tv_filter.setText(filterBean.getFilterName());

            // For example, with currentPosition 2 the first rebuild checks bean 2, tags 0 and 1
            // are disabled with light text and background, and tags from 2 on are clickable. A
            // later setCheckBean only moves the disabled boundary.
            if(position == currentPosition && !firstChecked){
                filterBean.setChecked(true);
                firstChecked = true;
            }
            // Disabled tags get no listener and do not show their bean's checked flag.
            if (position<currentPosition){
                tv_filter.setEnabled(false);
                tv_filter.setBackground(selector_bg_no);
                tv_filter.setTextColor(getResources().getColor(R.color.tv_light));
            }else {
                // Checked tags keep a listener here, so tapping a checked tag unchecks it through
                // the toggle.
                tv_filter.setChecked(filterBean.isChecked());
                tv_filter.setOnClickListener(new CusOnClickListener(position));
            }

            return inflate;
        }
    };

    public void setData(List<FilterBean> filters){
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

            // Clears every other bean and flips the tapped one, then refreshes before running the
            // callback.
            for (int i = 0; i < mDatas.size(); i++) {
                FilterBean filterBean = mDatas.get(i);
                if(i!=position){
                    filterBean.setChecked(false);
                }else{
                    filterBean.setChecked(!filterBean.isChecked());
                }

            }
            filterBeanTagAdapter.notifyDataChanged();
            // setOnclick must have been called before any tap, since the callback is invoked
            // without a null check.
            mOnclick.setClear();
        }
    }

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

    public void closeByName(String filterName){
        for (FilterBean filterBean : mDatas) {
            if(TextUtils.equals(filterBean.getFilterName(),filterName)){
                filterBean.setChecked(false);
            }
        }
        filterBeanTagAdapter.notifyDataChanged();
    }

    /**
     * Ignores null or empty keys. It checks every bean whose args name equals key without
     * unchecking others, so several tags can end up checked.
     */
    public void openByKey(String key){
        if(TextUtils.isEmpty(key))
            return ;
        for (FilterBean filterBean : mDatas) {
            if(TextUtils.equals(filterBean.getArgsName(),key)){
                filterBean.setChecked(true);
            }
        }
        filterBeanTagAdapter.notifyDataChanged();
    }

    /**
     * Matches on the filter key, not the args name that openByKey uses; returns the first match or
     * null.
     */
    public FilterBean getFilterBeanByKey(String key){
        for (FilterBean filterBean : mDatas) {
            if(TextUtils.equals(filterBean.getFilterKey(),key)){
                return filterBean;
            }
        }
        return null;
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

    public void setOnclick(setOnClickClear onclick) {
        mOnclick = onclick;
    }

    /**
     * Callback run after every tap on an enabled tag.
     */
    private setOnClickClear mOnclick;
    public interface setOnClickClear{
        void setClear();
    }
}
