/*
 * Makes an ImageView whose width is measured under the same constraint as its height.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 宽度等于高度 1 : 1
 */
public class SquareHeightImageView extends ImageView {

	public SquareHeightImageView(Context context) {
		super(context);
	}

	public SquareHeightImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareHeightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	
	/**
	 * With a height spec of exactly 120px, the width spec also becomes exactly 120px; the width
	 * spec from the parent is ignored.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 设置View的宽度，等于高度
		super.onMeasure(heightMeasureSpec, heightMeasureSpec);
	}
}
