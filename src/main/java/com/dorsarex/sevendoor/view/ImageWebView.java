/*
 * A WebView held at its top-left: every scrollTo goes to (0, 0) whatever the arguments, and
 * overScrollBy returns false without calling the superclass, so over-scroll requests do not move
 * the content either.
 */
package com.dorsarex.sevendoor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ImageWebView extends WebView {

	public ImageWebView(Context context) {
		super(context);

	}

	public ImageWebView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public ImageWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}


	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(0, 0);
	}
	@Override
	public boolean overScrollBy(int deltaX, int deltaY,
			int scrollX, int scrollY,
			int scrollRangeX, int scrollRangeY,
			int maxOverScrollX, int maxOverScrollY,
			boolean isTouchEvent) {
		return false;
	}

}
