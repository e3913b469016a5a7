/*
 * A callback that reports scroll offset changes of a MyHorizontalScrollView, with both the new and
 * old x and y values.
 */
package com.dorsarex.sevendoor.view;

public interface ScrollViewListener {
	
	  void onScrollChanged(MyHorizontalScrollView scrollView,   
              int x, int y, int oldx, int oldy);  
}
