/*
 * Shows a full-screen login or certification prompt centered on a trigger view, with a message and
 * one or two buttons whose texts the caller sets. While the popup is up, the trigger view is
 * unclickable. The dismiss listener installed in showPopupWindow turns it back on and then
 * forwards to an optional caller listener. setContent must follow showPopupWindow, because the
 * views it touches are looked up there. Its type argument later helps decide which screen the yes
 * button opens, together with the app's current identity.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.decorate.activity.CertificationActivity;
import com.dorsarex.sevendoor.finance.info.FCertificationActivity;
import com.dorsarex.sevendoor.myself.activity.Certifi_CompanyActivity;

public class PopWindowLogin implements View.OnClickListener {
    private Context mContext ;
    private View mView;
    private TextView yes,no;
    private PopupWindow pop;
    private TextView content;
    private Window mWindow;
    private View btn;
    private View view;
    /**
     * Set by setContent. Only the value "msg" is checked, and only when the current identity
     * matches neither identity constant.
     */
    private String mType;

    public PopWindowLogin(Context mContext, Window mWindow, View btn) {
        this.mContext = mContext;
        this.mWindow = mWindow;
        this.btn = btn;
    }

    public void showPopupWindow(){
        mView = LayoutInflater.from(mContext).inflate(R.layout.login_pop,null);
        yes = (TextView) mView.findViewById(R.id.yes);
        no= (TextView) mView.findViewById(R.id.no);
        content = (TextView) mView.findViewById(R.id.content);
        view = mView.findViewById(R.id.view);
        pop=new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setContentView(mView);
        pop.showAtLocation(btn, Gravity.CENTER, 0, 0);
        // btn stays unclickable while the popup is up. Any dismissal turns it back on.
        btn.setClickable(false);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                btn.setClickable(true);
                if(onDismissListener!=null){
                    onDismissListener.onDismiss();
                }
            }
        });
    }
    /**
     * Dismissing runs the listener set in showPopupWindow, so btn is re-enabled and the external
     * listener fires. Before showPopupWindow has run, pop is null here.
     */
    public void close(){
        pop.dismiss();
    }
    /**
     * With hasYes false, the yes button and the divider view are hidden, leaving no as a single
     * green button. With hasYes true, both labels are set and no gets the lighter color. That
     * branch does not change visibility, so views hidden by an earlier call on the same inflation
     * stay hidden.
     */
    public void setContent(String str,boolean hasYes,String noStr,String yesStr,String type){
        content.setText(str);
        mType = type;
        if (hasYes){
            yes.setText(yesStr);
            no.setText(noStr);
            no.setTextColor(mContext.getResources().getColor(R.color.tv_light));
        }else{
            yes.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            no.setText(noStr);
            no.setTextColor(mContext.getResources().getColor(R.color.green_00af36));
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.yes:
                // Records a count event before any screen is started.
                Utils.count(mContext,"register_identify");
                // Identity is checked first, so a decorate or finance identity wins even when type
                // is "msg". For example, type "msg" with the finance identity opens
                // FCertificationActivity, not the chat.
                if(MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE){
                    Intent intent=new Intent(mContext,CertificationActivity.class);
                    mContext.startActivity(intent);
                }else if(MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE){
                    Intent intent= new Intent(mContext,FCertificationActivity.class);
                    mContext.startActivity(intent);
                } else if ("msg".equals(mType)){
                    Intent chat = new Intent(mContext, ChatActivity.class);
                    chat.putExtra("userid", "admin");
                    mContext.startActivity(chat);
                }else {
                    mContext.startActivity(new Intent(mContext, Certifi_CompanyActivity.class));
                }
                // Dismissal goes through the listener from showPopupWindow, so the external
                // listener fires on the yes path as well.
                if(pop != null && pop.isShowing()){
                    pop.dismiss();
                }
                btn.setClickable(true);
                break;
            case R.id.no:
                // No only closes the popup. The dismiss listener then re-enables btn and notifies
                // the external listener.
                pop.dismiss();
                btn.setClickable(true);
                break;
        }
    }
    /**
     * Read only when the popup is dismissed, so it may be set before or after showPopupWindow.
     * Null means no callback.
     */
    private PopupWindow.OnDismissListener onDismissListener;

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

}
