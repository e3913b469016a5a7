/*
 * Plain ImageView that measures itself square, taking its height from its width.
 */
package com.dorsarex.sevendoor.publish.view.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImage extends ImageView{
	public SquareImage(Context context) {
		super(context);
	}

	public SquareImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SquareImage(Context context, AttributeSet attrs, int defStyle,
			 int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Reusing widthMeasureSpec as the height spec is what makes it square; the parent's height
		// spec is ignored.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
