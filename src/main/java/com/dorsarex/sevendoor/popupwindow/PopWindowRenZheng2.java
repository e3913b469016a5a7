/*
 * Shows a full-screen centered prompt for the CertifiIdentity2Activity screen, dimming the host
 * window and disabling a trigger view while the prompt is up. Either button closes the prompt and
 * restores window opacity. It then finishes both that activity and the Certifi_IdentityActivity
 * reached through its static instance field.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import com.dorsarex.sevendoor.myself.activity.CertifiIdentity2Activity;
import com.dorsarex.sevendoor.myself.activity.Certifi_IdentityActivity;

public class PopWindowRenZheng2 implements View.OnClickListener {
    private Context mContext ;
    private View mView;
    private TextView yes;
    private ImageView no;
    private PopupWindow pop;
    private TextView content;
    private Window mWindow;
    private View btn;
    private CertifiIdentity2Activity mActivity;

    public PopWindowRenZheng2(Context mContext, Window mWindow, View btn) {
        this.mContext = mContext;
        this.mWindow = mWindow;
        this.btn = btn;
    }

    public void showPopupWindow(){
        mView = LayoutInflater.from(mContext).inflate(R.layout.tixian_pop_layout,null);
        yes = (TextView) mView.findViewById(R.id.yes);
        no= (ImageView) mView.findViewById(R.id.no);
        content = (TextView) mView.findViewById(R.id.content);
        // The context must be a CertifiIdentity2Activity. Any other context makes this cast throw
        // when the popup is shown.
        mActivity = (CertifiIdentity2Activity) mContext;
        pop=new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.showAtLocation(btn, Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        backgroundAlpha(0.3f);
        // btn is not made clickable again in this class, because each button path finishes the
        // hosting activity instead.
        btn.setClickable(false);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }

    /**
     * Needs showPopupWindow to have run first, since that is where content is looked up.
     */
    public void setContent(String str){
        content.setText(str);
    }
    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha)
    {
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
                // Certifi_IdentityActivity.instance must be set by this point, or the next line
                // throws.
                mActivity.finish();
                Certifi_IdentityActivity.instance.finish();
                break;
            // The close icon does exactly what yes does.
            case R.id.no:
                pop.dismiss();
                backgroundAlpha(1f);
                mActivity.finish();
                Certifi_IdentityActivity.instance.finish();
                break;
        }
    }
}
