/*
 * Works like the picture-only popup but offers a fourth, video option alongside camera, photo and
 * cancel. All four options report to the one click listener the caller supplies. Releasing a touch
 * above the ll_popup panel closes the popup.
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

public class SelectPicVideoPopupWindow extends PopupWindow {
    TextView mItemPopupwindowsCamera,mItemPopupwindowsPhoto,mItemPopupwindowsCancel,item_popupwindows_video;
    private View mMenuView;
    /**
     * All four option views share itemsOnClick, so the caller tells camera, photo, video and
     * cancel apart by view id. Closing after a choice is up to the caller.
     */
    public SelectPicVideoPopupWindow(Context context, View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.item_pop_videopic, null);

        mItemPopupwindowsCamera=(TextView)mMenuView.findViewById(R.id.item_popupwindows_camera);
        mItemPopupwindowsPhoto=(TextView)mMenuView.findViewById(R.id.item_popupwindows_Photo);
        mItemPopupwindowsCancel=(TextView)mMenuView.findViewById(R.id.item_popupwindows_cancel);
        item_popupwindows_video=(TextView)mMenuView.findViewById(R.id.item_popupwindows_video);
        //设置按钮监听
        mItemPopupwindowsCamera.setOnClickListener(itemsOnClick);
        mItemPopupwindowsPhoto.setOnClickListener(itemsOnClick);
        mItemPopupwindowsCancel.setOnClickListener(itemsOnClick);
        // The video view is wired the same way as the other three, so a click on it goes to the
        // same listener.
        item_popupwindows_video.setOnClickListener(itemsOnClick);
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
            // The root view only sees touches that the option views did not consume. Returning
            // true keeps all such touches from reaching views behind the popup.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both values are in mMenuView's coordinates when ll_popup is its direct child.
                // For example, if the panel top is 500 px, lifting a finger at y=120 closes the
                // popup, while lifting at y=640 leaves it open.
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
