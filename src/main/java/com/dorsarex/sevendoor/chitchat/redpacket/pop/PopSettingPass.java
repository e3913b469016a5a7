/*
 * Shows a full-screen popup whose yes button opens SettingPasswordActivity and whose no image just
 * closes it. While the popup is up, the host window is dimmed to 30% alpha. Both buttons dismiss
 * the popup and restore full alpha, so the window is never left dimmed after either one is tapped.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.pop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.SettingPasswordActivity;

public class PopSettingPass implements View.OnClickListener {
    private Context mContext;
    private Window mWindow;
    private PopupWindow pop;
    private View mView;
    private TextView yes;
    private ImageView no;
    private TextView content;

    public PopSettingPass(Context context, Window w) {
        mContext = context;
        mWindow = w;
    }

    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_setting_pass, null);
        yes = mView.findViewById(R.id.yes);
        no = mView.findViewById(R.id.no);
        content = mView.findViewById(R.id.content);
        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(false);//点击pop外部是否可消失
        // The popup is neither focusable nor dismissed by outside touches, so the yes and no views
        // are how it closes.
        pop.setFocusable(false);//允许焦点问题
        backgroundAlpha(0.3f);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);

    }

    /**
     * content exists only after showPopupWindow, so calling this first throws a
     * NullPointerException. The text and the view are logged under tag aa.
     */
    public void setContent(String str){
        Log.i("aa","str================="+str);
        Log.i("aa","content================="+content);
        content.setText(str);
    }
    /**
     * 设置背景灰色
     *
     * @param bgAlpha 1表示不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // 0.3 dims the host window while the popup shows, and 1 restores it.
        lp.alpha = bgAlpha; //0.0-1.0
        mWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yes:
                // The activity is started from the stored mContext before the popup closes, with
                // the title extra set to setting.
                Intent intent = new Intent(mContext, SettingPasswordActivity.class);
                intent.putExtra("title", "setting");
                mContext.startActivity(intent);
                pop.dismiss();
                backgroundAlpha(1f);
                break;
            case R.id.no:
                pop.dismiss();
                backgroundAlpha(1f);
                break;

        }

    }

}
