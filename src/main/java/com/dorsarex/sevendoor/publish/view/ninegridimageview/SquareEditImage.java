/*
 * Square image tile that paints a close icon in its top-right corner and splits taps into delete
 * clicks and ordinary clicks. onTouchEvent stores where the finger lifted. onClick then tests that
 * point against an area around the icon and calls onDeleteClick or onClick on the registered
 * SquareEditClick.
 */
package com.dorsarex.sevendoor.publish.view.ninegridimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.dorsarex.sevendoor.R;

public class SquareEditImage extends ImageView implements OnClickListener{
	/**
	 * Coordinates of the last ACTION_UP, read by onClick.
	 */
	private int x,y;
	private Paint mPaint;
	private Bitmap mBitmap;

	private SquareEditClick mSquareEditClick;

	public SquareEditImage(Context context) {
		this(context, null);
	}

	public SquareEditImage(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	} 

	public SquareEditImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public void setOnClickLinstener(SquareEditClick squareEditClick) {
		 mSquareEditClick = squareEditClick;
	}

	public SquareEditImage(Context context, AttributeSet attrs, int defStyle,
                           int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		init();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width spec is passed for both dimensions, so height follows width.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}

	private void init() {
		setOnClickListener(this);
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mBitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.green_close);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The icon sits 10 px from the top and right edges.
		float x = getMeasuredWidth() - mBitmap.getWidth() - 10;

		canvas.drawBitmap(mBitmap, x, 10, mPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// These are recorded before super.onTouchEvent, which is where the click is triggered,
			// so onClick sees this lift's position.
			x = (int) event.getX();
			y= (int) event.getY();
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onClick(View v) {
		int left = getMeasuredWidth() - mBitmap.getWidth() - 20;
		int top = 0;
		int right = getMeasuredWidth();
		int bottom = mBitmap.getHeight() + 30;
		// Example: width 200 and a 40x40 icon give a rect of 140..200 by 0..70, so a lift at
		// (160,20) deletes and one at (100,20) is a plain click.
		Rect rect = new Rect(left, top, right, bottom);
		// With no listener set, taps do nothing here.
		if(mSquareEditClick!=null){
			if (rect.contains(x, y)) {
				mSquareEditClick.onDeleteClick(v);
			} else {
				mSquareEditClick.onClick(v);
			}
		}
	}

	public interface SquareEditClick {

		void onClick(View v);

		void onDeleteClick(View v);
	}
}
