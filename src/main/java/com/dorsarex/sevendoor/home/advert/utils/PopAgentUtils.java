/*
 * Opens a small drop-down list of agents under an anchor view and hands the tapped entry back to
 * the caller. builDing inflates the layout, sizes a MyPopupWindow to 105 by 100 dp and shows it
 * below the anchor. It then fills the window's RecyclerView from the given list through
 * MyAgentAdapter. A tap passes list.get(position) to clicklistener and dismisses the window. Every
 * dismissal, including that one and an outside touch, calls ondismisclick, so a selection produces
 * clicklistener followed by ondismisclick.
 */
package com.dorsarex.sevendoor.home.advert.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.DpUtils;
import com.dorsarex.sevendoor.home.adapter.MyAgentAdapter;
import com.dorsarex.sevendoor.home.advert.bean.MyMessageListBean;
import com.dorsarex.sevendoor.publish.popupwindow.MyPopupWindow;

import java.util.List;

public class PopAgentUtils {
    /**
     * This is a callback pair: clicklistener fires only for a chosen row, and ondismisclick fires
     * on every close.
     */
    public interface OnClickListener {
        void clicklistener(MyMessageListBean agentBean);

        void ondismisclick();
    }

    public static void builDing(final Context context, final List<MyMessageListBean> list, View view, final OnClickListener onClickListener) {
        //获取popwindow
        View popupwindow = LayoutInflater.from(context).inflate(R.layout.editor_people_building, null);
        int width = DpUtils.dp2px(context, 105);
        int heigth = DpUtils.dp2px(context, 100);
        final MyPopupWindow mPopupWindow = new MyPopupWindow(popupwindow, width, heigth, true);
        //设置焦点
        mPopupWindow.setFocusable(true);
        //点击外部关闭
        mPopupWindow.setOutsideTouchable(true);
        //设置背景，这个没什么效果，不添加会报错
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.update();
        mPopupWindow.showAsDropDown(view);
        RecyclerView mRecyclerView = (RecyclerView) popupwindow.findViewById(R.id.editor_pop_recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        MyAgentAdapter popupWindowAdapter = new MyAgentAdapter(context, list);
        mRecyclerView.setAdapter(popupWindowAdapter);
        popupWindowAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list handed to the adapter, so that list must not
                // change between display and tap.
                onClickListener.clicklistener(list.get(position));
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onClickListener.ondismisclick();
            }
        });
    }
}
