/*
 * Shows a full-screen share prompt over a host window; callers construct it, call showPopupWindow,
 * and then call setContent. Its actions read their data from PreferencesUtils. "yes" only closes
 * the popup. "no" closes it and opens ShareAwardsActivity with share extras. The rule icon opens
 * FloorPanParameterActivity with a page URL and leaves the popup shown. Unlike the sibling popups,
 * no caller button is disabled.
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.home.ShareAwardsActivity;
import com.dorsarex.sevendoor.houses.activity.FloorPanParameterActivity;

public class PopWindowIsShare implements View.OnClickListener {
    private Context mContext;
    private View mView;
    private TextView yes;
    private TextView no;
    private TextView content;
    private PopupWindow pop;
    private Window mWindow;
    private ImageView share_rule;

    public PopWindowIsShare(Context c, Window window) {
        mContext = c;
        mWindow = window;
    }

    public void showPopupWindow(){
        mView = LayoutInflater.from(mContext).inflate(R.layout.share_is_pop_layout, null);
        yes = (TextView) mView.findViewById(R.id.yes);
        no = (TextView) mView.findViewById(R.id.no);
        share_rule = (ImageView) mView.findViewById(R.id.share_rule);
        content = (TextView) mView.findViewById(R.id.content);

        //申请PopupWindow弹出对象并且设置属性
        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        // Dims the host window while the prompt is up; both "yes" and "no" set it back to 1.
        backgroundAlpha(0.3f);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
        share_rule.setOnClickListener(this);
    }

    public void setContent(String message) {
        content.setText(message);
    }

    public void backgroundAlpha(float bgAlpha){
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha;
        mWindow.setAttributes(lp);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This id only closes the popup; the share screen is launched from the "no" id.
            case R.id.yes:
                pop.dismiss();
                backgroundAlpha(1f);
                break;
            case R.id.no:
                pop.dismiss();
                backgroundAlpha(1f);
                Intent intent = new Intent(mContext,ShareAwardsActivity.class);
                // share_type, share_content and share_id are copied every time. Type "1" adds
                // share_image, share_w and share_h. Type "2" adds img_url, share_url and
                // house_name. Any other type adds nothing more. For example, share_type "2" gives
                // six extras in all.
                intent.putExtra("share_type", PreferencesUtils.getString(mContext,"share_type"));
                intent.putExtra("share_content",PreferencesUtils.getString(mContext,"share_content"));
                intent.putExtra("share_id",PreferencesUtils.getString(mContext,"share_id"));
                // The constant-first equals check does not throw if the stored value is null.
                if ("1".equals(PreferencesUtils.getString(mContext,"share_type"))){
                    intent.putExtra("share_image",PreferencesUtils.getString(mContext,"share_image"));
                    intent.putExtra("share_w",PreferencesUtils.getString(mContext,"share_w"));
                    intent.putExtra("share_h",PreferencesUtils.getString(mContext,"share_h"));
                }else if ("2".equals(PreferencesUtils.getString(mContext,"share_type"))){
                    intent.putExtra("img_url",PreferencesUtils.getString(mContext,"img_url"));
                    intent.putExtra("share_url",PreferencesUtils.getString(mContext,"share_url"));
                    intent.putExtra("house_name",PreferencesUtils.getString(mContext,"house_name"));
                }
                mContext.startActivity(intent);
                break;
            case R.id.share_rule:
                Intent intent_rule = new Intent(mContext, FloorPanParameterActivity.class);
                intent_rule.putExtra("type", "share_rule");
                // share_content "floor" picks path segment 3317 and "fit" picks 3318, each
                // followed by "/android/" and share_id. With share_id "42" and "floor", the URL is
                // WEB_SERVER_PATH + "3317/android/42". Any other value starts the activity with
                // "type" set but no info_url.
                if (PreferencesUtils.getString(mContext,"share_content").equals("floor")){
                    intent_rule.putExtra("info_url",Urls.WEB_SERVER_PATH+"3317/android/"+PreferencesUtils.getString(mContext,"share_id"));
                }else if (PreferencesUtils.getString(mContext,"share_content").equals("fit")){
                    intent_rule.putExtra("info_url",Urls.WEB_SERVER_PATH+"3318/android/"+PreferencesUtils.getString(mContext,"share_id"));
                }
                // The popup and the dimming stay in place while the rule page opens.
                mContext.startActivity(intent_rule);
                break;
        }
    }
}
