/*
 * Shows a list of counselors in a popup, either centered over a dimmed activity or dropped below
 * an anchor view. A tap writes the counselor's name into the TextView passed in, posts the chosen
 * TaskCounselorEntity on the default EventBus, calls the optional OnCheckPosition and closes the
 * popup. Unlike PopList, a pick takes effect even when no listener is set, and closing by any
 * route restores window opacity.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.mytask.adapter.PopCounselorAdapter;
import com.dorsarex.sevendoor.myself.mytask.bean.TaskCounselorEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择人员列表popwindow
 */

public class PopTaskCounselorList {

    public static String mBroker_name = "";
    public static String mBroker_uid = "";
    private PopupWindow pop;
    private Activity mActivity;
    PopCounselorAdapter mAdapter;
    TextView mtextView;

    private List<TaskCounselorEntity> adviserList;

    /**
     * Sets the alpha of the whole activity window: 0.5 while the centered popup is open, 1 after
     * it closes.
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
     * The TextView is updated directly on every pick; the same list feeds the adapter and is used
     * to look up the tapped entry.
     */
    public PopTaskCounselorList(Activity activity, final List<TaskCounselorEntity> adviserList, TextView textview) {

        this.mActivity = activity;
        this.adviserList = adviserList;
        this.mtextView = textview;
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
        // During construction mAdapter is always null, so the adapter is always created and
        // attached here.
        if (mAdapter == null) {
            mAdapter = new PopCounselorAdapter(mActivity, adviserList);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.setOnTvItemClickListener(new PopCounselorAdapter.OnTvItemClickListener() {
            @Override
            public void onClick(int position) {
                mtextView.setText(adviserList.get(position).getCounselor_name());
                // Subscribers on the default EventBus receive the chosen entity object itself, not
                // its position.
                EventBus.getDefault().post(adviserList.get(position));
                if (onCheckPosition != null) {
                    onCheckPosition.onItem(position);
                }
                // Closes the popup whether or not a listener is set, and the dismiss listener then
                // resets the alpha.
                pop.dismiss();
            }
        });
    }

    /**
     * Closes the popup from code; alpha is restored through the dismiss listener.
     */
    public void onDismiss() {
        if (pop != null) {
            pop.dismiss();
        }
    }

    /**
     * Refreshes the rows, then opens below the anchor, aligned to its left edge, without dimming
     * the window.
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
}
