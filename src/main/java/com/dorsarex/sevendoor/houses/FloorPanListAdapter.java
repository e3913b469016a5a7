/*
 * Feeds a list with rows made by HotFloorPanItem, creating one new item per position from the
 * LoupanResponse.DataBean.ListBean list. sethign and sethign2 store a name and mobile and switch
 * settype between "recommended" and "remove"; getView passes all three to each item it creates.
 */
package com.dorsarex.sevendoor.houses;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;

import com.dorsarex.sevendoor.home.adapter.HotFloorPanItem;

import java.util.ArrayList;

public class FloorPanListAdapter extends BaseAdapter {

    private Activity context;
    private Window mWindow;
    private ArrayList<LoupanResponse.DataBean.ListBean> mData;
    private String settype = "";//区分推荐按钮和取消推荐按钮
    private String name, mobile, mType;

    public FloorPanListAdapter(Activity context, ArrayList<LoupanResponse.DataBean.ListBean> mData, String mType, Window mWindow) {
        this.context = context;
        this.mData = mData;
        this.mWindow = mWindow;
        this.mType = mType;
    }

    /**
     * Only rows built after this call get the new values; rows already on screen keep theirs until
     * getView runs for them again.
     */
    public void sethign(String name, String mobile) {
        settype = "recommended";
        this.name = name;
        this.mobile = mobile;
    }

    public void sethign2(String name, String mobile) {
        settype = "remove";
        this.name = name;
        this.mobile = mobile;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Before either setter runs, name and mobile are null and settype is the empty string, and
        // these are passed on unchanged.
        HotFloorPanItem hotFloorPanItem = new HotFloorPanItem(context, mWindow, mData.get(i), mType, true);
        hotFloorPanItem.sethign(name, mobile);
        hotFloorPanItem.setSettype(settype);
        return hotFloorPanItem.getView(view);
    }
}
