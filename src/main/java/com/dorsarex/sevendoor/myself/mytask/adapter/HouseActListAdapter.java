/*
 * Feeds a list of house activity entries to a ListView-style widget by making a fresh HouseActItem
 * for each getView call and letting it bind the recycled row. Display flags, house image and id,
 * the callback, and the window and view from judge are all held here and copied into each item.
 * Values set through judge or setOnListener reach only rows bound after the call. The list is held
 * by reference, so its current size is what getCount reports.
 */
package com.dorsarex.sevendoor.myself.mytask.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;

import com.dorsarex.sevendoor.myself.mytask.bean.HoustActListEntity;
import com.dorsarex.sevendoor.wheadline.inter.base.WHeadLineCallBack;

import java.util.List;

public class HouseActListAdapter extends BaseAdapter{
    private Activity context;
    private List<HoustActListEntity.DataListBean> mList;
    private boolean isVisible;
    private boolean from;
    private String house_image;
    private String house_id;


    /**
     * Short form: isVisible and from stay false and the house image and id stay null. Rows then
     * use the expandable text and the non-time-line layout.
     */
    public HouseActListAdapter(Activity context, List<HoustActListEntity.DataListBean> mList) {
        this.context = context;
        this.mList = mList;
        this.isVisible=false;
    }
    public HouseActListAdapter(Activity context, List<HoustActListEntity.DataListBean> mList,boolean isVisible,boolean from,String house_image,String house_id) {
        this.context = context;
        this.mList = mList;
        this.isVisible=isVisible;
        this.from=from;
        this.house_image = house_image;
        this.house_id = house_id;
    }

    //点击图片判断网络
    private Window window;
    private View mMFmNetUnconn;
    /**
     * 保存网络判断所需的窗口和视图
     *
     * @param window        window
     * @param mMFmNetUnconn 页面视图
     */
    public void judge(Window window, View mMFmNetUnconn) {
        this.window = window;
        this.mMFmNetUnconn = mMFmNetUnconn;
    }

    public void setOnListener(WHeadLineCallBack onListener) {
        this.onListener = onListener;
    }

    private WHeadLineCallBack onListener;

    @Override
    public int getCount() {
        // mList must not be null; it is used directly.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is reported as its own view type.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new item per call means the item's expand state restarts each time a row is bound. The
        // item then reuses convertView's holder, if convertView has one.
        HouseActItem item = new HouseActItem(context, mList.get(position), position,isVisible,from,house_image,house_id);
        item.setOnListener(onListener);
        item.judge(window, mMFmNetUnconn);
        return item.getView(convertView);
    }
}
