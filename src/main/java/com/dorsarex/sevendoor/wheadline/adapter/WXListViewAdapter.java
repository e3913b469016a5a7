/*
 * Feeds a ListView with headline rows by handing each one to a WHeadLineItem that is made anew on
 * every getView call. Each item receives the entry, its position, the visibility flag and true.
 * The window and view given to judge, and the callback from setOnListener, are copied into each
 * new item, so they reach only rows built after they are set.
 */
package com.dorsarex.sevendoor.wheadline.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;

import com.dorsarex.sevendoor.home.adapter.WHeadLineItem;
import com.dorsarex.sevendoor.wheadline.bean.WHeadLineList;
import com.dorsarex.sevendoor.wheadline.inter.base.WHeadLineCallBack;

import java.util.List;

public class WXListViewAdapter extends BaseAdapter{
    private List<WHeadLineList> mList;
    private boolean isVisible;
    private Activity context;
    private WHeadLineCallBack onListener;
    private Window window;
    private View mMFmNetUnconn;
    /**
     * isVisible defaults to false here and is passed unchanged to every item.
     */
    public WXListViewAdapter(Activity context, List<WHeadLineList> mList) {
        this.context = context;
        this.mList = mList;
        isVisible = false;
    }

    public WXListViewAdapter(Activity context, List<WHeadLineList> mList, boolean isVisible) {
        this.context = context;
        this.mList = mList;
        this.isVisible = isVisible;
    }

    public void judge(Window window, View mMFmNetUnconn) {
        this.window = window;
        this.mMFmNetUnconn = mMFmNetUnconn;
    }
    public void setOnListener(WHeadLineCallBack onListener) {
        this.onListener = onListener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        WHeadLineItem wHeadLineItem = new WHeadLineItem(context,mList.get(i),i,isVisible,true);
        wHeadLineItem.setOnListener(onListener);
        wHeadLineItem.judge(window,mMFmNetUnconn);
        // The recycled view is passed to the item, which builds the row's returned view from it.
        return wHeadLineItem.getView(view);
    }
}
