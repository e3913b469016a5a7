/*
 * Full-width popup with text, image, video and cancel items. All four report to the single
 * listener passed in, which tells them apart by view id. The popup has a half-transparent black
 * background and dismisses itself when a touch is released above the ll_popup section. Tapping
 * cancel does not close it here; closing is left to the listener.
 */
package com.dorsarex.sevendoor.myself.mytask.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

public class PopHouseData extends PopupWindow {

	private View mMenuView;
	TextView item_text;
	TextView item_image;
	TextView item_video;
	TextView mItemPopupwindowsCancel;
	
	public PopHouseData(Context context, View.OnClickListener itemsOnClick) {
        super(context);
        
        LayoutInflater inflater = (LayoutInflater)context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mMenuView =inflater.inflate(R.layout.house_data_pop_layout, null);
        item_text=(TextView)mMenuView.findViewById(R.id.item_text);
        item_image=(TextView)mMenuView.findViewById(R.id.item_image);
        item_video=(TextView)mMenuView.findViewById(R.id.item_video);
        mItemPopupwindowsCancel=(TextView)mMenuView.findViewById(R.id.item_popupwindows_cancel);
         //取消按钮
        
        item_text.setOnClickListener(itemsOnClick);
        item_image.setOnClickListener(itemsOnClick);
        item_video.setOnClickListener(itemsOnClick);
        mItemPopupwindowsCancel.setOnClickListener(itemsOnClick);

        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x80000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                
                // ll_popup's top edge within mMenuView, the same coordinate frame as event.getY().
                // For example, with a top of 600, a release at y 300 dismisses the popup and a
                // release at y 700 does not.
                int height = mMenuView.findViewById(R.id.ll_popup).getTop();
                int y=(int) event.getY();
                if(event.getAction()==MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_UP){
                    if(y<height){
                        dismiss();
                    }
                }               
                // Consumes every touch that reaches the menu view itself, whether or not it
                // dismisses.
                return true;
            }
        });

    }

}
