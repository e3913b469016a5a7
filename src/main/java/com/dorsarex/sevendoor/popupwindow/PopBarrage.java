/*
 * Shows one scrolling barrage message in a full-screen overlay window that takes neither touches
 * nor focus. When the BarrageView animation ends, the window closes, frees one slot in
 * PopBarrageManager's counter, and asks the manager to show the next queued message.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.danmu.BarrageView;

public class PopBarrage {

    private PopupWindow pop;
    private Context mActivity;
    String mcontent;

    public PopBarrage(Context context, String content) {
        super();
        this.mActivity = context;
        this.mcontent = content;
    }

    @BindView(R.id.containerView)
    BarrageView mContainerView;

    public void showPopupWindow() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_layout_barrage, null);
        // Fills mContainerView through PopBarrage_ViewBinding, so it must run before the view is
        // used below.
        ButterKnife.bind(this, view);
        // A null content is shown as the text "null".
        mContainerView.setContent("" + mcontent);
        pop = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        // Because the window is not touchable, touches pass through to the windows beneath it.
        pop.setTouchable(false);
        pop.setContentView(view);
        // Places the window at the system alert layer, which Android only allows with the overlay
        // permission.
        pop.setWindowLayoutType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        pop.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        mContainerView.setAnimListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //动画播放完成后的回调
                pop.dismiss();
                PopBarrageManager.CURRENT_COUNT--;
                PopBarrageManager.getInstance().showPopBarrage(mActivity);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


}
