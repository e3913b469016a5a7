/*
 * Opens a compact drop-down of team members below an anchor view and returns the selected
 * MyTeamGetBean. builDing builds a 105 by 100 dp MyPopupWindow from the shared
 * editor_people_building layout and shows it as a drop-down. It then binds the RecyclerView to
 * MyTeamAdapter over the caller's list. Tapping a row calls clicklistener with that row's bean and
 * then dismisses. The dismiss listener calls ondismisclick on every close, so after a pick the
 * caller sees both calls in that order, and after an outside tap only ondismisclick.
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
import com.dorsarex.sevendoor.home.adapter.MyTeamAdapter;
import com.dorsarex.sevendoor.home.advert.bean.MyTeamGetBean;
import com.dorsarex.sevendoor.publish.popupwindow.MyPopupWindow;

import java.util.List;

public class PopPeopleUtils {


    public interface OnClickListener {
    void clicklistener(MyTeamGetBean agentBean);

    void ondismisclick();
}

    public static void builDing(final Context context, final List<MyTeamGetBean> list, View view, final OnClickListener onClickListener) {
        //获取popwindow
        View popupwindow = LayoutInflater.from(context).inflate(R.layout.editor_people_building, null);
        int width = DpUtils.dp2px(context, 105);
        int heigth = DpUtils.dp2px(context, 100);
        // Width and height come from a dp conversion, so the window keeps the same physical size
        // across screen densities.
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
        MyTeamAdapter popupWindowAdapter = new MyTeamAdapter(context, list);
        mRecyclerView.setAdapter(popupWindowAdapter);
        popupWindowAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row from the list given to the adapter; if that list shrinks after
                // display, this index can fall outside it.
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
