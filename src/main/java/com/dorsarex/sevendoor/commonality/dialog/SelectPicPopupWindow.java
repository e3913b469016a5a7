/*
 * Shows a popup with camera, photo and cancel options over a dimmed background. All three options
 * report to the single click listener the caller passes in. A touch released above the ll_popup
 * panel closes the popup.
 */
package com.dorsarex.sevendoor.commonality.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

public class SelectPicPopupWindow extends PopupWindow {
    TextView mItemPopupwindowsCamera,mItemPopupwindowsPhoto,mItemPopupwindowsCancel;
    private View mMenuView;
    /**
     * The caller's listener must tell the camera, photo and cancel views apart by their ids,
     * because all three share it. This popup does not dismiss itself on those clicks.
     */
    public SelectPicPopupWindow(Context context, View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.item_popupwindows, null);

        mItemPopupwindowsCamera=(TextView)mMenuView.findViewById(R.id.item_popupwindows_camera);
        mItemPopupwindowsPhoto=(TextView)mMenuView.findViewById(R.id.item_popupwindows_Photo);
        mItemPopupwindowsCancel=(TextView)mMenuView.findViewById(R.id.item_popupwindows_cancel);
        //设置按钮监听
        mItemPopupwindowsCamera.setOnClickListener(itemsOnClick);
        mItemPopupwindowsPhoto.setOnClickListener(itemsOnClick);
        mItemPopupwindowsCancel.setOnClickListener(itemsOnClick);
        //设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        //设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        //设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.PopupAnimation);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x80000000);
        //设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            // Touches that no button consumes reach this root view. Returning true stops them from
            // passing through to the screen below.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getTop is measured in ll_popup's parent, which matches the touch's y when that
                // parent is mMenuView. For example, with the panel top at 600 px, a release at
                // y=300 dismisses and a release at y=700 does not.
                int height = mMenuView.findViewById(R.id.ll_popup).getTop();
                int y=(int) event.getY();
                if(event.getAction()==MotionEvent.ACTION_UP){
                    if(y<height){
                        dismiss();
                    }
                }
                return true;
            }
        });
    }
}
