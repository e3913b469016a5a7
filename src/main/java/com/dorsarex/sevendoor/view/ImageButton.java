/*
 * A vertical container holding an image above horizontally centred text, focusable and clickable
 * as a single control.
 */
package com.dorsarex.sevendoor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ImageButton extends LinearLayout {

	private ImageView imageViewbutton;
	private TextView textView;

	public ImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Both children are built from the container's own attributes, so image and text
		// attributes set on the XML tag reach them; their padding is then zeroed so padding meant
		// for the container is not repeated inside.
		imageViewbutton = new ImageView(context, attrs);
		imageViewbutton.setPadding(0, 0, 0, 0);
		textView = new TextView(context, attrs);
		textView.setGravity(Gravity.CENTER_HORIZONTAL);
		textView.setPadding(0, 0, 0, 0);
		this.setClickable(true);
		this.setFocusable(true);
		this.setOrientation(LinearLayout.VERTICAL);
		this.addView(imageViewbutton);
		this.addView(textView);
	}
}
