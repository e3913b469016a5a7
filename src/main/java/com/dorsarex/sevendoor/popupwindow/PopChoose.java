/*
 * Shows a full-height list of location entries in a PopupWindow and reports the one the user taps.
 * The constructor inflates the layout and hands mDatas to the adapter. setList refills that same
 * list in place, and onItemClick and setAllUnChecked walk it to set each entry's checked flag.
 * show dims the host activity window to half opacity, and the popup's dismiss listener is this
 * object, so every dismissal restores full opacity. Taps are handled only after
 * setOnAreaClickListener has supplied a listener.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.LocationCitySuccessEntity;
import com.dorsarex.sevendoor.home.tuijian.PopLoctionAdapter;
import com.dorsarex.sevendoor.view.FilterGroupView;

import java.util.ArrayList;
import java.util.List;

public class PopChoose implements PopupWindow.OnDismissListener,AdapterView.OnItemClickListener{
    private PopupWindow pop;
    private PopLoctionAdapter mAdapter;
    private ListView lvAreas;
    private TextView tvCurrent;
    private OnAreaClickListener mListener;
    /**
     * Only cleared and refilled, never reassigned, so this class keeps working on the same list
     * object it gave the adapter.
     */
    private List<LocationCitySuccessEntity.DataEntity.ListEntity> mDatas = new ArrayList<>();
    private Activity mActivity;
    private final LayoutInflater mInflator;

    @BindView(R.id.fgv_status)
    FilterGroupView mFgvStatus;
    @BindView(R.id.fgv_level)
    FilterGroupView mFgvLevel;
    @BindView(R.id.fgv_mianji)
    FilterGroupView mFgvMianji;
    @BindView(R.id.fgv_price)
    FilterGroupView mFgvPrice;
    @BindView(R.id.fgv_time)
    FilterGroupView mFgvTime;
    @BindView(R.id.fgv_adviser)
    FilterGroupView mFgvAdviser;
    @BindView(R.id.tv_clear_all)
    Button mTvClearAll;
    @BindView(R.id.tv_sure)
    Button mTvSure;

    public PopChoose(Activity activity) {
        mActivity = activity;
        mInflator = LayoutInflater.from(mActivity);
        init();
    }

    private void init() {
        View contentView = mInflator.inflate(R.layout.pop_choose, null);
        tvCurrent = (TextView) contentView.findViewById(R.id.tv_current);
        lvAreas = (ListView) contentView.findViewById(R.id.lv_area);
        mDatas.clear();
        mAdapter = new PopLoctionAdapter(mActivity,mDatas);
        lvAreas.setAdapter(mAdapter);
        lvAreas.setOnItemClickListener(this);

        WindowManager wm = (WindowManager)mActivity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // the popup fills the screen below the status bar
        int resId = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Fallback in pixels when the platform has no status_bar_height resource. For example, a
        // 1920-pixel display with a 72-pixel status bar gives a height of 1848, and without the
        // resource it gives 1870.
        int height = 50;
        if (resId > 0) {
            height = mActivity.getResources().getDimensionPixelSize(resId);
        }
        pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        // A non-null background together with setOutsideTouchable(true) lets a tap outside the
        // content dismiss the popup.
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setTouchable(true);
        // Replaces the MATCH_PARENT width given to the constructor, so the popup is only as wide
        // as its content.
        pop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setHeight(display.getHeight() - height);
        pop.setAnimationStyle(R.style.popwin_anim_style);
        pop.setOnDismissListener(this);
    }

    public void show(View v){
        pop.showAtLocation(v, Gravity.BOTTOM|Gravity.RIGHT, 0, 0);
        backgroundAlpha(0.5f);
    }

    public void setCurrentArea(String area) {
        tvCurrent.setText(area);
    }

    /**
     * A null or empty list is ignored and the old entries stay shown. Otherwise the entries are
     * replaced in place and the adapter is told to redraw.
     */
    public void setList(List list){
        if(list!=null&&list.size()>0){
            mDatas.clear();
            mDatas.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the alpha of the host activity's whole window, from 0 (transparent) to 1 (opaque). show
     * passes 0.5 and onDismiss passes 1.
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

    public interface OnAreaClickListener{
        void onAreaClick(LocationCitySuccessEntity.DataEntity.ListEntity area);
    }

    public void setOnAreaClickListener(OnAreaClickListener listener){
        mListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a listener the tap is ignored: nothing is checked and the popup stays open. The
        // listener runs before the flags change, so it still sees the old selection. For example,
        // with three entries and position 1, the loop leaves the flags false, true, false, then
        // the list refreshes and the popup closes.
        if(mListener!=null){
            LocationCitySuccessEntity.DataEntity.ListEntity area = mDatas.get(position);
            mListener.onAreaClick(area);
            int length = mDatas.size();
            for(int i = 0; i < length ; i ++){
                mDatas.get(i).setChecked(i == position);
            }
            mAdapter.notifyDataSetChanged();
            pop.dismiss();
        }
    }

    /**
     * Clears every checked flag and refreshes the list, without closing the popup or calling the
     * listener.
     */
    public void setAllUnChecked(){
        int length = mDatas.size();
        for (int i=0;i<length;i++){
            mDatas.get(i).setChecked(false);
        }
        mAdapter.notifyDataSetChanged();
    }
}
