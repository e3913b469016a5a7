/*
 * Shows a list of advisers in a popup, either centered over a dimmed activity or dropped below an
 * anchor view. Picking a row stores that adviser's uid and name in the static fields, notifies the
 * registered OnCheckPosition and closes the popup. Closing by any route restores full window
 * opacity.
 */
package com.dorsarex.sevendoor.myself.mytask.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.mytask.adapter.PopAdviserAdapter;
import com.dorsarex.sevendoor.myself.mytask.bean.ClientStatisticalEntity;

import java.util.List;

public class PopList {

    private PopupWindow pop;

    private ImageView mIv_head;
    private TextView mTv_name;
    private TextView mTv_visible_code;
    private ImageView mIv_zxing;
    private Activity mActivity;
    private PopAdviserAdapter mAdapter;
    /**
     * Static, so the last pick can be read from anywhere after this popup is gone; both stay empty
     * strings until a row is picked while a listener is set.
     */
    public static String mBroker_uid = "";
    public static String mBroker_name = "";

    private List<ClientStatisticalEntity.CounselorListBean> adviserList;

    /**
     * Sets the alpha of the whole activity window: 0.5 dims it behind the centered popup and 1
     * restores it on dismiss.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }

    public void show(View view) {
        pop.showAtLocation(view, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * The same list is handed to the adapter and used to look up the clicked row, so both always
     * refer to the same entries.
     */
    public PopList(Activity activity,final List<ClientStatisticalEntity.CounselorListBean> adviserList) {

        this.mActivity = activity;
        this.adviserList = adviserList;
        // 通过LayoutInflater获取View
        View layout = LayoutInflater.from(activity).inflate(R.layout.pop_statistical_list, null);
        RecyclerView mRecyclerView = (RecyclerView) layout.findViewById(R.id.rv_pop_statistical);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 实例化popupWindow
        pop = new PopupWindow(layout, width, height);
        pop.setTouchable(true);
        // 设置一个透明背景
        pop.setBackgroundDrawable(new ColorDrawable(0));
        // 点击外部可关闭popupwindow
        pop.setOutsideTouchable(true);
        // 可获取焦点
        pop.setFocusable(true);
        // 设置可触摸
        pop.setTouchable(true);
        pop.setContentView(layout);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // During construction mAdapter is always null, so this branch always creates and attaches
        // the adapter.
        if (mAdapter == null) {
            mAdapter = new PopAdviserAdapter(mActivity, adviserList);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.setOnTvItemClickListener(new PopAdviserAdapter.OnTvItemClickListener() {
            @Override
            public void onClick(int position) {
                // A pick is recorded only when a listener is registered; without one the tap
                // changes nothing and the popup stays open.
                if (onCheckPosition != null) {
                    mBroker_uid = adviserList.get(position).getBroker_uid();
                    mBroker_name = adviserList.get(position).getBroker_name();
                    onCheckPosition.onItem(position);
                    pop.dismiss();
                }
            }
        });
    }

    /**
     * Closes the popup from code; the dismiss listener then resets the window alpha.
     */
    public void onDismiss() {
        if (pop != null) {
            pop.dismiss();
        }
    }

    /**
     * Refreshes the rows, then opens below the anchor without dimming; dismissing still sets the
     * alpha to 1, which changes nothing here.
     */
    public void showSelfDowm(View view) {
        mAdapter.notifyDataSetChanged();
        pop.showAsDropDown(view, 0, 0, Gravity.LEFT);
    }

    public interface OnCheckPosition {
        void onItem(int position);
    }

    private OnCheckPosition onCheckPosition;

    public void setOnCheckPosition(OnCheckPosition onCheckPosition) {
        this.onCheckPosition = onCheckPosition;
    }

    /**
     * Calls the adapter's setClick and then redraws every row.
     */
    public void setonCheckPosition() {
        mAdapter.setClick();
        mAdapter.notifyDataSetChanged();
    }
}
