/*
 * An ImageView with a changed measuring step: when a drawable is set, it passes the raw width and
 * height measure-spec ints straight to setMeasuredDimension.
 */
package com.dorsarex.sevendoor.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class Test extends ImageView {

	public Test(Context context) {
		super(context);
	}

	public Test(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Test(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		Drawable m_DrawableDefault = this.getDrawable();
		if(m_DrawableDefault!=null){
			int width=widthMeasureSpec;
			int height = heightMeasureSpec;
			
			this.setMeasuredDimension(width, height);
		}else{
			// Without a drawable, the view measures a second time with the same specs.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
