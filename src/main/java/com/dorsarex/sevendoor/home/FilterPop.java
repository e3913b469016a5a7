/*
 * Shows a popup of filter groups anchored at the bottom right and records one chosen option per
 * group. The constructor inflates a caller's layout and registers each direct FilterGroup child.
 * setFilter must come after construction and hands each group the data key in the same position,
 * so its map must match the groups in count and order. Picks arrive through onSelected and are
 * kept in mCheckedDatas by group key. The clear and finish buttons reset or dismiss and post
 * results over EventBus, and closeOne drops picks by label.
 */
package com.dorsarex.sevendoor.home;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.bean.HomeListBean;
import com.dorsarex.sevendoor.view.FilterGroup;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class FilterPop implements PopupWindow.OnDismissListener, View.OnClickListener, FilterGroup.OnSelectedItemListener {


    private PopupWindow pop;
    private final LayoutInflater mInflator;
    /**
     * Copy of mDatas's key order, rebuilt in notifyChanged so a key can be read by index.
     */
    private List<FilterGroup.IKey> keys = new LinkedList<>();
    private Activity mActivity;
    /**
     * FilterGroup children of the caller's layout in child order; position i receives key i.
     */
    private List<FilterGroup> mGroups = new LinkedList<>();
    private Map<FilterGroup.IKey, List<FilterGroup.IFilter>> mDatas = new LinkedHashMap<>();
    private OnFilterListener mOnFilterListener;
    /**
     * One pick per group key; a HashMap, so its iteration order is not the group order.
     */
    private Map<FilterGroup.IKey, FilterGroup.IFilter> mCheckedDatas = new HashMap<>();
    /**
     * Defaults to false, so picks in several groups coexist until setSingle(true) is called.
     */
    private boolean isSingle;

    /**
     * @param activity
     * @param resource 包含FilterGroup的布局
     */
    public FilterPop(Activity activity, int resource) {
        mActivity = activity;
        mInflator = LayoutInflater.from(mActivity);
        init(resource);
    }

    /**
     * putAll copies the entries, so a later FilterData.getData call clearing its shared map does
     * not empty this popup's data. Throws through notifyChanged when the entry count differs from
     * the group count.
     */
    public void setFilter(Map<FilterGroup.IKey, List<FilterGroup.IFilter>> datas) {
        this.mDatas.clear();
        this.mDatas.putAll(datas);
        notifyChanged();
    }

    /**
     * 关闭所有分类
     */
    public void closeAll() {
        for (FilterGroup mGroup : mGroups) {
            mGroup.closeAll();
        }
        mCheckedDatas.clear();
    }

    /**
     * Pairs by index using LinkedHashMap key order: with FilterData.getData, the first FilterGroup
     * child receives 物业类型 and the fifth receives 楼盘类型.
     */
    private void notifyChanged() {
        int size = mGroups.size();
        if (size != mDatas.size()) {
            throw new RuntimeException("check your datas or xml layout");
        }
        keys.clear();
        Set<FilterGroup.IKey> iKeys = mDatas.keySet();
        keys.addAll(iKeys);
        for (int i = 0; i < size; i++) {
            FilterGroup mGroup = mGroups.get(i);
            FilterGroup.IKey iKey = keys.get(i);
            mGroup.setDatas(iKey, mDatas.get(iKey));
        }
    }

    /**
     * Only direct children of the inflated root are scanned, so a FilterGroup nested inside
     * another container is not registered and gets no data.
     */
    private void init(int resource) {
        mGroups.clear();
        View view = mInflator.inflate(R.layout.pop_filter_pop, null);

        View inflate = mInflator.inflate(resource, null);
        if (!(inflate instanceof ViewGroup)) {
            throw new RuntimeException("you should use a ViewGroup");
        }
        ViewGroup group = (ViewGroup) inflate;
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = group.getChildAt(i);
            if (childAt instanceof FilterGroup) {
                FilterGroup mfilterGroup = (FilterGroup) childAt;
                mfilterGroup.setOnSelectedItemListener(this);
                mGroups.add(mfilterGroup);
            }
        }
        // The whole inflated layout goes into the scroll view, so its non-filter children are
        // shown as well.
        ScrollView scrollView = view.findViewById(R.id.sv_scroll);
        scrollView.addView(inflate);

        view.findViewById(R.id.tv_qingchu).setOnClickListener(this);
        view.findViewById(R.id.tv_wancheng).setOnClickListener(this);


        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // Replaces the MATCH_PARENT width given above with what UiUtils.getShiPeiWidth returns for
        // 299; the height stays MATCH_PARENT.
        pop.setWidth(UiUtils.getShiPeiWidth(299));
        pop.setAnimationStyle(R.style.popwin_anim_style);
        pop.setOnDismissListener(this);

    }

    /**
     * Dims the activity window to 0.4 while open; onDismiss sets it back to 1.0 whichever way the
     * popup closes, including an outside touch.
     */
    public void show(View parent) {
        pop.showAtLocation(parent, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        backgroundAlpha(0.4f);
        if (mOnFilterListener != null) {
            mOnFilterListener.onOpen();
        }
    }

    //设置屏幕透明度
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }


    public void setOnFilterListener(OnFilterListener onFilterListener) {
        mOnFilterListener = onFilterListener;
    }

    @Override
    public void onDismiss() {
        this.backgroundAlpha(1.0f);
        if (mOnFilterListener != null) {
            mOnFilterListener.onDismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clear: resets all groups and picks, then posts an empty HomeListBean.
            case R.id.tv_qingchu:
                closeAll();
                EventBus.getDefault().post(new HomeListBean());
                break;
            // Finish: dismissing first runs onDismiss, then the live mCheckedDatas map itself is
            // posted, not a copy.
            case R.id.tv_wancheng:
                close();
                EventBus.getDefault().post(getCheckedData());
                break;
        }
    }

    /**
     * 关闭
     */
    private void close() {
        if (pop != null) {
            pop.dismiss();
        }
    }

    /**
     * 关闭指定
     */
    public void closeOne(FilterGroup.IFilter filter) {
        if (filter == null) return;
        Set<FilterGroup.IKey> iKeys = mCheckedDatas.keySet();
        for (Iterator<FilterGroup.IKey> iterator = iKeys.iterator(); iterator.hasNext(); ) {
            FilterGroup.IKey iKey = iterator.next();
            FilterGroup.IFilter iFilter = mCheckedDatas.get(iKey);
            String filterName = iFilter.getFilterName();
            String gFFilterName = filter.getFilterName();
            if (TextUtils.equals(filterName, gFFilterName)) {
                iterator.remove();
                for (int i = 0; i < mGroups.size(); i++) {
                    FilterGroup filterGroup = mGroups.get(i);
                    FilterGroup.IFilter checkedFilter = filterGroup.getCheckedFilter();
                    if (checkedFilter != null) {
                        String checkedFilterName = checkedFilter.getFilterName();
                        if (TextUtils.equals(checkedFilterName, gFFilterName)) {
                            filterGroup.closeAll();
                        }
                    }
                }
            }
        }
        EventBus.getDefault().post(mCheckedDatas);
    }

    @Override
    public void onSelected(FilterGroup.IKey key, FilterGroup.IFilter filter) {
        Set<FilterGroup.IKey> iKeys = mCheckedDatas.keySet();
        for (Iterator<FilterGroup.IKey> iterator = iKeys.iterator(); iterator.hasNext(); ) {
            FilterGroup.IKey next = iterator.next();
            String key1 = next.getKey();
            if (TextUtils.equals(key1, key.getKey())) {
                iterator.remove();
            }
        }
        if (filter == null) return;
        if (isSingle) {
            closeAll();
            for (FilterGroup group : mGroups) {
                if (key == group.getKey()) {
                    group.setChecked(filter);
                    break;
                }
            }
            mCheckedDatas.put(key, filter);
        } else {
            mCheckedDatas.put(key, filter);
        }
    }


    /**
     * Replaces all picks and passes each pick to every group's setChecked, not only to the group
     * with its key.
     */
    public void setChecked(Map<FilterGroup.IKey, FilterGroup.IFilter> checkeds) {
        mCheckedDatas.clear();
        mCheckedDatas.putAll(checkeds);
        for (FilterGroup.IKey iKey : mCheckedDatas.keySet()) {
            FilterGroup.IFilter iFilter = mCheckedDatas.get(iKey);
            for (FilterGroup mGroup : mGroups) {
                mGroup.setChecked(iFilter);
            }
        }
    }

    /**
     * 设置是否为单选
     *
     * @param isSingle true为单选,false为多选
     */
    public void setSingle(boolean isSingle) {
        this.isSingle = isSingle;
    }

    /**
     * Returns the internal map itself, so changes made through it change this popup's picks.
     */
    public Map<FilterGroup.IKey, FilterGroup.IFilter> getCheckedData() {
        return mCheckedDatas;
    }


    /**
     * onOpen is called from show after the window is dimmed; onDismiss is called when the popup
     * closes.
     */
    public interface OnFilterListener {
        void onDismiss();

        void onOpen();
    }
}
