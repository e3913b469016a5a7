/*
 * Shows a list of city areas in a popup sized to the screen height minus the status bar, and dims
 * the activity while it is open. Callers set the current-area text and the list, may mark an entry
 * as checked, and register a listener. Tapping a row reports its entity, moves the check mark to
 * that row alone, and closes the popup. The rows, the adapter and the check flags all share the
 * one mDatas list, so each change is followed by notifyDataSetChanged.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.LocationCitySuccessEntity;
import com.dorsarex.sevendoor.home.tuijian.PopLoctionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择pop
 **/
public class PopArea implements PopupWindow.OnDismissListener, AdapterView.OnItemClickListener {

    private Activity mActivity; // 上下文, 应该是Activity或其子类
    private PopupWindow pop;
    private TextView tvCurrent; // 当前地区
    private ListView lvAreas;
    /**
     * The adapter was built on this same list, and the list is only cleared and refilled, so the
     * adapter always sees the current rows.
     */
    private List<LocationCitySuccessEntity.DataEntity.ListEntity> mDatas = new ArrayList<>();
    private PopLoctionAdapter mAdapter;
    private OnAreaClickListener mListener;
    private final LayoutInflater mInflator;

    /**
     * 市级地区选择的回调接口
     */
    public interface OnAreaClickListener {
        void onAreaClick(LocationCitySuccessEntity.DataEntity.ListEntity entity);
    }

    public PopArea(Activity mActivity) {
        this.mActivity = mActivity;
        mInflator = LayoutInflater.from(mActivity);
        init();
    }

    private void init() {
        View root = mInflator.inflate(R.layout.pop_decorate, null);
        tvCurrent = (TextView) root.findViewById(R.id.tv_current);
        lvAreas = (ListView) root.findViewById(R.id.lv_area);
        mDatas.clear();
        mAdapter = new PopLoctionAdapter(mActivity, mDatas);
        lvAreas.setAdapter(mAdapter);
        lvAreas.setOnItemClickListener(this);
        Display display = ((WindowManager) mActivity
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // 获取状态栏的高度
        int resourceId = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Falls back to 50 pixels when the platform exposes no status_bar_height dimension.
        int result = 50;
        if (resourceId > 0) {
            result = mActivity.getResources().getDimensionPixelSize(resourceId);
        }
        pop = new PopupWindow(root, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        // 设置点击菜单以外其他地方以及返回键退出
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setTouchable(true);
        // These calls override the MATCH_PARENT size given to the constructor. For example, a
        // 1920-pixel display with a 72-pixel status bar gives a height of 1848.
        pop.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        pop.setHeight(display.getHeight() - result);
        pop.setAnimationStyle(R.style.popwin_anim_style);
        pop.setOnDismissListener(this);
    }

    public void show(View view) {
        pop.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        // Dims the activity window to 40% opacity. onDismiss restores it because this class is the
        // popup's dismiss listener, so outside taps, Back and item taps all undo the dimming.
        backgroundAlpha(0.4f);
    }

    /**
     * 设置当前区域的显示文字
     */
    public void setCurrentArea(String currentArea) {
        tvCurrent.setText(currentArea);
    }

    /**
     * 设置市级列表数据
     */
    public void setList(List mList) {
        // A null or empty list is ignored and the previous rows stay, so the list cannot be
        // emptied this way.
        if (mList != null && mList.size() > 0) {
            this.mDatas.clear();
            this.mDatas.addAll(mList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置选中状态
     */
    public void setChekcedEntity(LocationCitySuccessEntity.DataEntity.ListEntity entity) {
        if (entity == null) {
            return;
        }
        if (TextUtils.isEmpty(entity.getName())) {
            return;
        }
        // Only sets flags to true, matching by name, so every row with that name becomes checked.
        // Earlier checks remain, so setAllUnChecked must be called first to move the selection.
        for (LocationCitySuccessEntity.DataEntity.ListEntity bean : mDatas) {
            if (TextUtils.equals(bean.getName(), entity.getName())) {
                bean.setChecked(true);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the opacity of the whole activity window, from 0 (transparent) to 1 (opaque).
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    public void setOnAreaClickListener(OnAreaClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no listener registered, a tap does nothing and the popup stays open.
        if (mListener != null) {
            LocationCitySuccessEntity.DataEntity.ListEntity entity = mDatas.get(position);
            // The listener receives the entity before the check flags change.
            mListener.onAreaClick(entity);

            //前台本地更新 勾对
            int size = mDatas.size();
            for (int i = 0; i < size; i++) {
                mDatas.get(i).setChecked(i == position);
            }
            mAdapter.notifyDataSetChanged();
            pop.dismiss();
        }
    }

    /**
     * 清空所有选中状态
     */
    public void setAllUnChecked() {
        int size = mDatas.size();
        for (int i = 0; i < size; i++) {
            mDatas.get(i).setChecked(false);
        }
        mAdapter.notifyDataSetChanged();
    }
}
