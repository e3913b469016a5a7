/*
 * Shows a small popup beside an anchor view with a delete action and a blacklist action.
 * Subclasses supply delClick and changeClick. Each tap closes the popup before calling the
 * matching method.
 */
package com.dorsarex.sevendoor.myself.mytask.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dorsarex.sevendoor.R;

public abstract class  DeleteAppointmentPop implements View.OnClickListener {
    private Context mContext;
    private View btn;
    private View mView;
    private PopupWindow pop;
    public DeleteAppointmentPop(Context context, View btn){
        this.mContext = context;
        this.btn = btn;
    }

    /**
     * Builds a fresh popup on every call. measure(0,0) measures the content without limits. The
     * drop-down is shifted right by half the content width and up by half its height from the
     * anchor's lower-left corner; for example, 200×80 content gives offsets of 100 and -40.
     */
    public void showPopupWindow(){
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_delete_appointment,null);
        pop = new PopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setTouchable(true);

        // A background drawable is set together with outside-touchable and focusable, so that taps
        // outside the popup close it.
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        mView.findViewById(R.id.del_view).setOnClickListener(this);
        mView.findViewById(R.id.black_list_view).setOnClickListener(this);

        mView.measure(0,0);
        int height= mView.getMeasuredHeight();
        int w= mView.getMeasuredWidth();
        pop.showAsDropDown(btn, w/2, -height/2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.del_view://删除
                this.pop.dismiss();
                delClick();
                break;
            case R.id.black_list_view://加入黑名单
                this.pop.dismiss();
                changeClick();
                break;
        }
    }

    public abstract void changeClick();//加入黑名单

    public abstract void delClick();//删除
}
