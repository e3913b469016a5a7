/*
 * A pull-down header whose top area grows with the finger and shows either animated dots or a
 * menu, depending on how far it has been pulled. The owner drives it in order. setFirstY starts a
 * gesture and collapses the area, setLastY records each new finger position, and move applies the
 * current pull height. fixationHeight runs on release and reports whether the full height was
 * reached. The firstY/lastY difference decides the direction. The isPullDown and isAnimation flags
 * carry state from move to fixationHeight, and all size changes go through setHeight on rel_top.
 */
package com.dorsarex.sevendoor.view;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

/**
 * 七扇门实现下拉菜单控件
 */
public class SevenHeaderView extends LinearLayout {

	// View
	private RelativeLayout rel_top; // 上层布局
	private RelativeLayout rel_menu, rel_dot; // 中间两个布局
	private View dot_1, dot_2, dot_3; // 可用于实现动画的布点
	private float scale;
	// data
	private float firstY; // 第一次触碰的位置
	private float lastY; // 最后触碰的位置
	private int height; // View当前高度
	private boolean isPullDown = false,isAnimation = false; // 是否完全下拉
	private int HEIGHT = 180; // View最大高度
	final int HEIGHT_DOT = 100; // 圆点View高度
	final int TOUCH = 20;

	public SevenHeaderView(Context context) {
		super(context);
		init();
	}

	public SevenHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SevenHeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.publish_header, this); 
		scale = getResources().getDisplayMetrics().density;			
		rel_top = (RelativeLayout) findViewById(R.id.rel_top);
		rel_menu = (RelativeLayout) findViewById(R.id.rel_menu); 			
		rel_dot = (RelativeLayout) findViewById(R.id.rel_dot);			
		dot_1 = findViewById(R.id.dot_1);
		dot_2 = findViewById(R.id.dot_2);
		dot_3 = findViewById(R.id.dot_3);		
		
		// 设置提示语，设置最大高度并调用setHeight改变View的高度
		TextView hint = (TextView) view.findViewById(R.id.publish_hint_tv);
		hint.setText(getContext().getString(R.string.circle_header));
		// Overrides the 180 default with 134 dp in pixels, for example 268 px at density 2.0, so
		// the full height follows screen density.
		HEIGHT = dp2px(getContext(), 134);
		setHeight(HEIGHT);
		
		rel_menu.setVisibility(View.VISIBLE);
		rel_dot.setVisibility(View.GONE);
	}
	
	/**
	 * 设置第一次触摸位置
	 * @param firstY
	 */
	public void setFirstY(float firstY) {
		// Starting a gesture slides the menu up by its own height in 10 ms, hides it, and
		// collapses the top area to 0.
		this.firstY = firstY;
		// 实现动画
		setAnimation(0, 0, 0, -1, 10, rel_menu, true);
		setHeight(0);
	}
	
	/**
	 * 设置最后的位置
	 * @param lastY
	 */
	public void setLastY(float lastY) {
		this.lastY = lastY;
	}

	/**
	 * 移动
	 * @param move_height
	 * @param pointerCount
	 */
	public void move(int move_height, int pointerCount) {
		this.height = move_height;
		// A negative pull is clamped so the layout never gets a negative height.
		if (height < 0) {
			height = 0;
		}	
		// 下拉
		if(lastY - firstY > 0 && Math.abs(lastY - firstY) > 25 && rel_top.getHeight() != HEIGHT && pointerCount == 0){
			isPullDown = true;
			setHeight(height);
			// 图标纵向伸展
			if(height < HEIGHT_DOT){
				if(rel_dot.getVisibility() == View.GONE)
					rel_dot.setVisibility(View.VISIBLE);
				rel_menu.setVisibility(View.GONE);
				// 实现动画
				setAnimation(0, -3, 0, 0, 1000, dot_1, false);  
				setAnimation(0, 3, 0, 0, 1000, dot_3, false);  
			}else if(height >= HEIGHT_DOT){
				if(rel_dot.getVisibility() == View.GONE)
					rel_dot.setVisibility(View.VISIBLE);
				// 实现动画
				setAnimation(0, 0, 0, (float) 1.5, 500, rel_dot, false);		
				setAnimation(0, 0, -1, 0, 500, rel_menu, false);
				rel_menu.setVisibility(View.VISIBLE);
				// 当高度处于某一区间内，则进行短暂的震动
				if(height >= 125 && height < 135){
					Vibrator vibrator = (Vibrator)getContext().getSystemService(Context.VIBRATOR_SERVICE);   
					vibrator.vibrate(60);  	
				}			
			}		
		}
		// 上滑
		else if(lastY - firstY < 0 && rel_top.getHeight() > 0 && height <= HEIGHT){
			isPullDown = false;
			// isAnimation lets the collapse run only once per gesture: the area is set to HEIGHT
			// minus the pull and the menu hides. fixationHeight clears the flag again.
			if(!isAnimation){
				setHeight(HEIGHT - height);
				isAnimation = true;
				// 实现动画变换
				setAnimation(0, 0, 0, -1, 1000, rel_menu, true);
			}
		}	
		
	}
	// 设置当前高度
	public void setVisiableHeight(int height){
		setHeight(height);
	}
	// 获得当前高度值
	public int getVisiableHeight(){
		return rel_top.getHeight();
	}
	
	/**
	 * 放开调用的方法，是否下滑到规定值
	 * @return
	 */
	public boolean fixationHeight(){
		// Clearing isAnimation here lets the next gesture's upward move collapse the header again.
		isAnimation = false;
		if(isPullDown){
			// A pull short of HEIGHT only resets the flag and falls through to the hide animation.
			// A pull at or past HEIGHT is clamped to HEIGHT and returns true before any animation
			// runs.
			if(height < HEIGHT){
				isPullDown = false;
			}else if(height >= HEIGHT){
				setHeight(HEIGHT);
				return true;
			}
		}	
		// 实现动画变换
		setAnimation(0, 0, 0, -1, 1000, rel_menu, true);
		return false;
	}
	
	/**
	 * 给予动画变换效果
	 * @param fromX 初始X坐标
	 * @param toX 结束X坐标
	 * @param fromY 初始Y坐标
	 * @param toY  结束Y坐标
	 * @param duration 变换时间
	 * @param v 被作用View
	 * @param invisible 是否变为Gone
	 */
	private void setAnimation(float fromX, float toX, float fromY, float toY, long duration, final View v, final boolean invisible){
		// With RELATIVE_TO_SELF, each coordinate is a multiple of the view's own size; for
		// example, toY −1 moves it up by its full height.
		TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF,      
                toX, Animation.RELATIVE_TO_SELF, fromY,      
                Animation.RELATIVE_TO_SELF, toY);  
		animation.setDuration(duration);  
		// fillAfter keeps the view at the end position after the animation, rather than snapping
		// back.
		animation.setFillAfter(true);    
		animation.setAnimationListener(new Animation.AnimationListener() {  		
            @Override      
            public void onAnimationStart(Animation animation) {         
            }       
            @Override      
            public void onAnimationRepeat(Animation animation) {       
            }       
            @Override      
            public void onAnimationEnd(Animation animation) {       
            	// 如果需要变成Gone则设置隐藏
            	if(invisible) v.setVisibility(View.GONE);                           
            }      
        });       
        v.startAnimation(animation);       
	}
	
	private void setHeight(int height) {
		// New RelativeLayout params replace rel_top's old ones each time, fixing its width to
		// MATCH_PARENT and its height to the given pixels.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, height);
		rel_top.setLayoutParams(params);
	}

	/** 
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素) 
     */  
    public static int dp2px(Context context, int dpValue) {  
    	final float scale = context.getResources().getDisplayMetrics().density;  
    	// Adding 0.5 before the int cast rounds to the nearest pixel; 134 dp at density 1.5 gives
    	// 201.5, stored as 201.
    	return (int) (dpValue * scale + 0.5f);  
    } 
    
    
}
