/*
 * Shows a full-screen centered notice over a host window, dims that window to 30% opacity and
 * disables a trigger view until the notice is closed. The yes text and the no icon both do the
 * same thing: dismiss the notice, restore full opacity and make the trigger view clickable again.
 * setContent fills in the message and needs showPopupWindow to have run first.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.content.Context;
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

public class PopWindowShield implements View.OnClickListener {
    private Context mContext ;
    private View mView;
    private TextView yes;
    private ImageView no;
    private PopupWindow pop;
    private TextView content;
    private Window mWindow;
    private View btn;
    public PopWindowShield(Context mContext, Window mWindow, View btn) {
        this.mContext = mContext;
        this.mWindow = mWindow;
        this.btn = btn;
    }

    public void showPopupWindow(){
        mView = LayoutInflater.from(mContext).inflate(R.layout.shield_pop_layout,null);
        yes = (TextView) mView.findViewById(R.id.yes);
        no= (ImageView) mView.findViewById(R.id.no);
        content = (TextView) mView.findViewById(R.id.content);
        pop=new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        backgroundAlpha(0.3f);
        // Turned back on only by the two button paths in onClick.
        btn.setClickable(false);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }

    /**
     * Logs the text and the content view before setting the text. content stays null until
     * showPopupWindow has run.
     */
    public void setContent(String str){
        Log.i("aa","str================="+str);
        Log.i("aa","content================="+content);
        content.setText(str);
    }
    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha)
    {
        // Changes the alpha of the host window passed to the constructor, not of the popup.
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha;
        mWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.yes:
                pop.dismiss();
                backgroundAlpha(1f);
                btn.setClickable(true);
                break;
            // Closing with the icon has the same effect as tapping yes.
            case R.id.no:
                pop.dismiss();
                backgroundAlpha(1f);
                btn.setClickable(true);
                break;
        }
    }
}
