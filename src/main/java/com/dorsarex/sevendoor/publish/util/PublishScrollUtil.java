/*
 * Turns vertical drags into a pull-down header menu. The activity forwards each touch event to
 * dispatchTouchEvent, which measures the drag from the down point and resizes rel_top to match. It
 * also plays translate animations on the dots and the menu, and snaps the header open or shut on
 * release. The constructor looks up every view by id in the activity, so the activity's content
 * view must already be set when this object is built. firstY is recorded per gesture, while
 * isAnimation and isVibrated last until the next up or cancel event.
 */
package com.dorsarex.sevendoor.publish.util;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.dorsarex.sevendoor.R;

public class PublishScrollUtil {
    /**
     * Set by a qualifying downward drag; on release it decides whether the header snaps open or
     * collapses.
     */
    private boolean isPullDown = false;
    /**
     * Keeps the menu-hide animation in an upward drag to one start per gesture.
     */
    private boolean isAnimation = false;
    /**
     * Keeps the vibration to one per gesture.
     */
    private boolean isVibrated = false;

    private float firstY; // 第一个值
    private float lastY; // 第二个值

    private View dot_1, dot_2, dot_3; // 小圆点
    private RelativeLayout rel_top;
    private RelativeLayout rel_menu, rel_dot;

    private Activity activity;
    private ScrollView scrollView;
    /**
     * Replaced in init by 134 dp converted to pixels, so 180 never reaches the layout.
     */
    private int HEIGHT = 180; // 正常菜单高度
    private int height; // 当前菜单高度
    /**
     * Compared directly with the pixel height computed from the drag, with no density scaling.
     */
    final int HEIGHT_DOT = 120; // 小圆点动画的临界高度
    /**
     * Drags shorter than this many pixels are treated as taps and left unconsumed.
     */
    final int TOUCH = 20; // 判定点击和滑动的临界值
    private float scale; // 屏幕密度

    public PublishScrollUtil(Activity activity){
        this.activity = activity;
        init();
    }

    private void init(){
        // Cached here because the drag-to-height formula in dispatchTouchEvent multiplies by it on
        // every move.
        scale = activity.getResources().getDisplayMetrics().density;
        scrollView = (ScrollView) activity.findViewById(R.id.scrollView);
        rel_top = (RelativeLayout) activity.findViewById(R.id.rel_top);
        rel_menu = (RelativeLayout) activity.findViewById(R.id.rel_menu);
        rel_dot = (RelativeLayout) activity.findViewById(R.id.rel_dot);
        dot_1 = activity.findViewById(R.id.dot_1);
        dot_2 = activity.findViewById(R.id.dot_2);
        dot_3 = activity.findViewById(R.id.dot_3);
        HEIGHT = dp2px(activity , 134);
        // Starts the header fully open with the menu shown and the dots hidden.
        setHeight(HEIGHT);
        rel_menu.setVisibility(View.VISIBLE);
        rel_dot.setVisibility(View.GONE);
    }

    public boolean dispatchTouchEvent(MotionEvent e) {
        boolean ret = false;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN :
                firstY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE :
                lastY = e.getY();
                if (Math.abs(lastY - firstY) < TOUCH) {
                    return false;
                }

                // Maps one fifth of the drag distance to density pixels, rounded. Example: a 300
                // px drag at density 2 gives 300 / 5 * 2 + 0.5, which is 120. That value reaches
                // HEIGHT_DOT.
                height = (int) (Math.abs(lastY - firstY) / 5 * scale + 0.5f);
                // Grows only on a downward drag longer than 25 px. The header must not already be
                // at full height, and the scroll view must be at its top, so normal scrolling is
                // not taken over.
                if (lastY - firstY > 0 && Math.abs(lastY - firstY) > 25
                        && rel_top.getHeight() != HEIGHT && scrollView.getScrollY() == 0) { // 手指向下滑时,判断菜单原始高度后执行动画
                    isPullDown = true;
                    setHeight(height);
                    if (height < HEIGHT_DOT) {
                        if (rel_dot.getVisibility() == View.GONE) {
                            rel_dot.setVisibility(View.VISIBLE);
                        }
                        // 出现小点的动画
                        setAnimation(0, -3f, 0, 0, 1000, dot_1);
                        setAnimation(0, 3f, 0, 0, 1000, dot_3);

                    } else if (height >= HEIGHT_DOT) {
                        if (rel_dot.getVisibility() == View.GONE) {
                            rel_dot.setVisibility(View.VISIBLE);
                        }
                        // 大点移动的动画,显示菜单的动画
                        setAnimation(0, 0, 0, 1.5f, 500, rel_dot);
                        setAnimation(0, 0, -1f, 0, 500, rel_menu);
                        rel_menu.setVisibility(View.VISIBLE);
                        //达到操作高度震动下提示
                        if (!isVibrated && height>=HEIGHT_DOT+5 &&  height<HEIGHT_DOT+15) {
                            isVibrated = true;
                            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(60);
                        }
                    }
                    ret = true;
                } else if (lastY - firstY < 0 && rel_top.getHeight() > 0
                        && height <= HEIGHT) { // 手指向上滑动,判断菜单高度大于0后执行动画
                    isPullDown = false;
                    setHeight(HEIGHT - height);
                    if (!isAnimation) {
                        isAnimation = true;
                        // 菜单恢复的动画
                        setAnimation(0, 0, 0, -1f, 1000, rel_menu);
                        rel_menu.setVisibility(View.GONE);
                    }
                    ret = true;
                }
                break;
            case MotionEvent.ACTION_UP :
            case MotionEvent.ACTION_CANCEL :
                lastY = e.getY();
                // Both flags are cleared so that the next gesture can animate and vibrate again.
                isAnimation = false;
                isVibrated = false;
                if (isPullDown) {
                    // A pull short of full height collapses the header to 0, and a longer one
                    // snaps to exactly HEIGHT. Example: at density 2, HEIGHT is 268. A 1000 px
                    // drag gives height 400, so it snaps to 268.
                    if (height < HEIGHT) {
                        isPullDown = false;
                        rel_menu.setVisibility(View.GONE);
                        setHeight(0); // 回复滑动前布局
                    } else if (height >= HEIGHT) {
                        setHeight(HEIGHT); // 显示多余的上边菜单的布局显示
                    }
                    // A release within TOUCH of the down point returns false, so the event counts
                    // as a click rather than a consumed drag.
                    if (Math.abs(lastY - firstY) < TOUCH) {
                        ret = false; // 上下滑动距离太小，判断为点击，不能滑动菜单
                    } else {
                        ret = true;
                    }

                } else if (rel_top.getHeight() > 0) {
                    setHeight(0);
                    rel_menu.setVisibility(View.GONE);
                    if (Math.abs(lastY - firstY) < TOUCH) {
                        ret = false;
                    } else {
                        ret = true;
                    }
                }
                break;
            default :
                ret = false;

        }
        return ret;
    }

    // 动画效果
    private void setAnimation(float startX, float toX, float startY, float toY,
                              long time, View v) {
        // RELATIVE_TO_SELF makes every value a fraction of the view's own size. For example, toY
        // 1.5 moves rel_dot down by one and a half of its heights. setFillAfter keeps the view at
        // its end position after the animation.
        TranslateAnimation tran = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                startX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, startY, Animation.RELATIVE_TO_SELF,
                toY);
        tran.setDuration(time);
        tran.setFillAfter(true);
        v.startAnimation(tran);
    }

    // 设置布局高度
    private void setHeight(int h) {
        // Fresh params with full width each time, so only the height changes between calls.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, h);
        rel_top.setLayoutParams(layoutParams);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public  static  int dp2px(Context context, int dpValue) {
        // Example: 134 dp at density 2.0 gives 268.5, which the cast truncates to 268 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
