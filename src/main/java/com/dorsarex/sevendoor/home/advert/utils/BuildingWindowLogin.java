/*
 * Shows a full-screen popup from the login_pop_utils layout, centered on the anchor view, and
 * closes it when the yes view is tapped. showPopupWindow has to run before close, because close
 * dismisses the popup that showPopupWindow creates. Every dismissal of that popup, whether by yes,
 * back key or close, is passed on to the listener given to setOnDismissListener.
 */
package com.dorsarex.sevendoor.home.advert.utils;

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

public class BuildingWindowLogin implements View.OnClickListener {


    private Context mContext;
    private View btn;


    private Window mWindow;
    private View view,mView;
    private PopupWindow pop;
    private TextView yes;

    public BuildingWindowLogin(Context context, Window window, View v){
        mContext = context;
        mWindow = window;
        btn = v;
    }

    public void showPopupWindow(){
        mView = LayoutInflater.from(mContext).inflate(R.layout.login_pop_utils,null);
        yes = mView.findViewById(R.id.yes);
        view = mView.findViewById(R.id.view);

        // Both sides are MATCH_PARENT, so the popup covers the whole window. The transparent
        // ColorDrawable(0) background, together with focusable, lets the back key dismiss it.
        pop = new PopupWindow(mView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setContentView(mView);

        pop.showAtLocation(btn, Gravity.CENTER,0,0);

        yes.setOnClickListener(this);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The field is read at dismissal time, so a listener set after showPopupWindow is
                // still called. With none set, dismissal just closes the popup.
                if(onDismissListener!=null){
                    onDismissListener.onDismiss();
                }
            }
        });
    }

    public void close() {
        pop.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.yes) {
            close();
        }
    }

    private PopupWindow.OnDismissListener onDismissListener;

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener){
        this.onDismissListener = dismissListener;
    }


}
