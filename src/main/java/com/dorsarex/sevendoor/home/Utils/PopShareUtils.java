/*
 * Shows a drop-down list of EditorUndorBean items under an anchor view and reports the tapped item
 * through a callback. builDing first filters the input into shown, then builds and shows the
 * popup, and then fills its RecyclerView. The click handler maps the position back into shown, so
 * the adapter and the handler must index the same filtered list.
 */
package com.dorsarex.sevendoor.home.Utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.DpUtils;
import com.dorsarex.sevendoor.home.adapter.EditorBuildingAdapter;
import com.dorsarex.sevendoor.home.bean.EditorUndorBean;
import com.dorsarex.sevendoor.publish.popupwindow.MyPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告编辑器选择项目的下拉框 (同 PopPeopleUtils, 用 EditorBuildingAdapter). onlyMaster 为 true 时只列出
 * 自己管理的项目 (is_master).
 */
public class PopShareUtils {

    public interface OnClickListener {
        void clicklistener(EditorUndorBean bean);
    }

    public static void builDing(final Context context, List<EditorUndorBean> list, View view, boolean onlyMaster, final OnClickListener onClickListener) {
        final List<EditorUndorBean> shown = new ArrayList<>();
        for (EditorUndorBean bean : list) {
            // With onlyMaster false every item passes; with true, only items whose isIs_master is
            // true are kept. For example, three items with only the second a master give a
            // one-item list. An empty result still opens an empty popup, and a null list makes
            // this loop throw.
            if (!onlyMaster || bean.isIs_master()) shown.add(bean);
        }
        View popupwindow = LayoutInflater.from(context).inflate(R.layout.editor_people_building, null);
        // The popup has a fixed size of 105 by 100 dp, converted to pixels for the screen's
        // density, whatever the number of items.
        int width = DpUtils.dp2px(context, 105);
        int heigth = DpUtils.dp2px(context, 100);
        final MyPopupWindow mPopupWindow = new MyPopupWindow(popupwindow, width, heigth, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable is set so that touches outside can dismiss the popup, which older
        // Android versions require alongside setOutsideTouchable.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.update();
        mPopupWindow.showAsDropDown(view);
        RecyclerView mRecyclerView = (RecyclerView) popupwindow.findViewById(R.id.editor_pop_recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        EditorBuildingAdapter adapter = new EditorBuildingAdapter(context, shown);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The handler reads from shown, not from list, so the position maps to the
                // filtered item. The popup closes only after the callback returns.
                onClickListener.clicklistener(shown.get(position));
                mPopupWindow.dismiss();
            }
        });
    }
}
