package com.dorsarex.sevendoor.decorate.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;

/**
 * Status bar and title styling for the decorate and finance editions, whose title bars are white.
 */
public class Utils {

    /** dark true: dark status bar icons and text (for a light title bar); false: light ones. */
    public static void setStatusTextColor(boolean dark, Activity activity) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** Sizes the placeholder under a see-through status bar to its height, in the title colour. */
    public static void setStatusBar(ImageView statusBarImg, Activity activity) {
        if (statusBarImg == null || activity == null) {
            return;
        }
        ViewGroup.LayoutParams params = statusBarImg.getLayoutParams();
        if (params != null) {
            params.height = statusBarHeight(activity);
            statusBarImg.setLayoutParams(params);
        }
        statusBarImg.setBackgroundColor(activity.getResources().getColor(R.color.decorate_title_color));
        setStatusTextColor(true, activity);
    }

    /** In the decorate and finance editions: white title background, black back arrow, dark status bar. */
    public static void setThemeTitle(ImageView back, View titleBg, Activity activity) {
        if (!isWhiteTitleEdition()) {
            return;
        }
        setStatusTextColor(true, activity);
        titleBg.setBackgroundColor(Color.WHITE);
        back.setImageResource(R.mipmap.black_title_back);
    }

    /** In the decorate and finance editions the search field gets the grey search background. */
    public static void setThemeSearchView(EditText search) {
        if (!isWhiteTitleEdition()) {
            return;
        }
        search.setBackgroundResource(R.drawable.core2_search_grey_bg);
    }

    private static boolean isWhiteTitleEdition() {
        int identity = MyApplication.getInstance().CURRENT_IDENTITY;
        return identity == AppConstant.APP_DECORATE || identity == AppConstant.APP_FINANCE;
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
