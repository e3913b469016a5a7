/*
 * Adapts a list of decoration entries to a ListView by handing each row to a DecorateItem. That
 * item is built with the screen's window, a tag type and the verify-status flag given to the
 * constructor.
 */
package com.dorsarex.sevendoor.home.tuijian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;

import com.dorsarex.sevendoor.home.adapter.DecorateItem;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateEntity;

import java.util.List;

public class DecorateAdapter extends BaseAdapter {
    private Context mContext;
    private List<DecorateEntity.DataBean.ListBean> mList ;
    private Window mWindow;
    private String mtag_type;
    private boolean isShowVerifyStatus;

    /**
     * Turns on the hint for every row drawn afterwards, and nothing in this class turns it off
     * again.
     */
    public void setIshint() {
        this.isShowHint = true;
    }

    private boolean isShowHint = false;

    public DecorateAdapter(Context mContext, List<DecorateEntity.DataBean.ListBean> mList, Window
            window, String tag_type, boolean isShowVerifyStatus) {
        this.mContext = mContext;
        this.mList = mList;
        this.mWindow=window;
        this.mtag_type=tag_type;
        this.isShowVerifyStatus = isShowVerifyStatus;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public DecorateEntity.DataBean.ListBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new DecorateItem is made on every call, with false as its fifth argument each time.
        // The recycled view is passed to its getView, which decides how it is reused.
        DecorateItem item = new DecorateItem(mContext, mList.get(i), mWindow, mtag_type,
                false, isShowVerifyStatus);
        if (isShowHint==true){
           item.setIshint();
        }
        return item.getView(view);
    }
}
