/*
 * Shows a full-screen, centered confirmation popup over a host window and dims that window while
 * the popup is up. Depending on which of its two buttons is tapped, it updates a caller-supplied
 * title view and the stored city preferences. showPopupWindow must run first, because it inflates
 * the layout and looks up the content, yes and no views that setContent and onClick use. Both
 * buttons dismiss the popup and restore the window to full opacity. The no button also copies the
 * current city settings into backup keys and starts MainActivity.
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
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.LogUtils;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;

public class PopWindowLoction implements View.OnClickListener {
    private Context mContext ;
    private View mView;
    private TextView yes,no,mtitle;
    private PopupWindow pop;
    private TextView content;
    private Window mWindow;

    /**
     * The window is the one whose alpha backgroundAlpha changes, and title is rewritten on both
     * button paths.
     */
    public PopWindowLoction(Context mContext, Window mWindow, TextView title) {
        this.mContext = mContext;
        this.mWindow = mWindow;
        this.mtitle = title;
    }

    public void showPopupWindow(){
        mView = LayoutInflater.from(mContext).inflate(R.layout.loction_pop_layout,null);
        yes = (TextView) mView.findViewById(R.id.yes);
        no= (TextView) mView.findViewById(R.id.no);
        content = (TextView) mView.findViewById(R.id.content);
        pop=new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        // Dims the host window to 30% opacity. Each button path in onClick sets it back to 1f.
        backgroundAlpha(0.3f);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }

    /**
     * Calling this before showPopupWindow finds content null, because that view is only looked up
     * there.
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
        // The alpha applies to the whole window passed to the constructor, not to the popup's own
        // view.
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha;
        mWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        // All three values are read before either branch runs, so the backup keys written below
        // get the values as they were at the moment of the tap.
        String city = PreferencesUtils.getString(mContext, "home_city");
        String level = PreferencesUtils.getString(mContext, "level");
        String city_id = PreferencesUtils.getString(mContext, "city_id");
        switch (view.getId()){
            case R.id.yes:
                pop.dismiss();
                mtitle.setText( PreferencesUtils.getString(mContext, "home_city"));
                backgroundAlpha(1f);
                break;
            case R.id.no:
                pop.dismiss();
                backgroundAlpha(1f);
                // Saves the current home_city, level and city_id under the matching last_* keys
                // before anything else is written.
                PreferencesUtils.putString(mContext, "last_home_city",city);
                PreferencesUtils.putString(mContext, "last_level",level);
                PreferencesUtils.putString(mContext, "last_city_id",city_id);
                LogUtils.i("ss",city+"sssss"+PreferencesUtils.getString(mContext, "home_city"));
                PreferencesUtils.putString(mContext, "city_id",city_id);
                mtitle.setText( PreferencesUtils.getString(mContext, "home_city"));
                // Copies ding_home_city into his_home_city, falling back to a fixed default city
                // name when nothing is stored under that key.
                String his = PreferencesUtils.getString(mContext, "ding_home_city","北京市");
                PreferencesUtils.putString(mContext, "his_home_city",his);

                // Starts MainActivity from the popup's context after the popup has already been
                // dismissed and the window restored.
                mContext.startActivity(new Intent(mContext, MainActivity.class));
                break;
        }
    }
}
