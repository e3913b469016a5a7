/*
 * A delete-confirmation popup with one message and two buttons. The class extends PopupWindow but
 * builds its own inner full-screen PopupWindow, pop, and show and dismiss act on that inner
 * window. The constructor makes the status bar transparent, inflates group_del_pop_layout and
 * gives the same listener to both the sure and cancel buttons. setContent then fills the three
 * texts.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.jaeger.library.StatusBarUtil;

public class PopGroupDel extends PopupWindow {
    private Context mContext;
    private Window mWindow;
    private View btn;
    private View mView;
    TextView mTextContent;
    TextView mTextSure;

    private PopupWindow pop;

    TextView mTextCancle;


    public PopGroupDel(Activity activity, View.OnClickListener click) {
        super(activity);
        //设置任务栏透明
        StatusBarUtil.setTransparentForImageView(activity, null);


        //  将自定义的布局文件，转化为View的对象
        View view = LayoutInflater.from(activity).inflate(R.layout.group_del_pop_layout, null);
        mTextContent = (TextView) view.findViewById(R.id.text_content);
        mTextSure = (TextView) view.findViewById(R.id.text_sure);
        mTextCancle = (TextView) view.findViewById(R.id.text_cancle);
        //  创建一个PopupWindow对象

        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);

        //点击外部消失
        pop.setBackgroundDrawable(new ColorDrawable(0)); //要为popWindow设置一个背景才有效
        pop.setOutsideTouchable(true);//设置可以点击
        pop.setFocusable(true);

        //设置可触
        pop.setTouchable(true);


        pop.setContentView(view);
        pop.setClippingEnabled(false);


        // Both buttons share one listener, so the caller can tell them apart by the clicked view's
        // id (text_sure or text_cancle).
        mTextSure.setOnClickListener(click);
        mTextCancle.setOnClickListener(click);


    }

    public void setContent(String content, String sureText, String cancelText) {
        mTextContent.setText(content);
        mTextSure.setText(sureText);
        mTextCancle.setText(cancelText);
    }

    /**
     * Closes the inner pop, which is the window show() displays.
     */
    @Override
    public void dismiss() {
        pop.dismiss();
    }


    /**
     * Anchored at BOTTOM|RIGHT with zero offsets; since the window is MATCH_PARENT in both
     * dimensions, it fills the screen.
     */
    public void show(View view) {
        //当前activity显示出来
        pop.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);

    }


}
