/*
 * A two-state switch drawn as one of two bitmaps, sized to the "on" bitmap. buttonLeft tracks a
 * virtual knob position from 0 to the bitmap width, and flag holds the state. Only flag picks the
 * drawn image. A tap toggles both values. A drag moves buttonLeft, and lifting the finger snaps it
 * to the nearer end.
 */
package com.dorsarex.sevendoor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorsarex.sevendoor.R;

public class SlideButton extends View implements View.OnClickListener {
	private Paint paint = new Paint();
	private Bitmap switch_bg_on;
	private Bitmap switch_bg_off;
	private Bitmap switch_btn;
	private float startX;
	private float flagX;
	public boolean flag;
	private float buttonLeft;

	public SlideButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setAntiAlias(true);
		switch_bg_on = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.hsd);
		switch_bg_off = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.hs);
		setOnClickListener(this);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The measure specs are ignored; the view is always exactly the on-bitmap's size.
		setMeasuredDimension(switch_bg_on.getWidth(), switch_bg_on.getHeight());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (flag) {
			canvas.drawBitmap(switch_bg_on, 0, 0, paint);
		} else {
			canvas.drawBitmap(switch_bg_off, 0, 0, paint);
		}
	}

	@Override
	public void onClick(View v) {
		// A knob at 0 means off, so a tap moves it to the far right and turns the switch on.
		if (buttonLeft == 0.0) {
			buttonLeft = switch_bg_on.getWidth();
			flag = true;
		} else {
			buttonLeft = 0.0f;
			flag = false;
		}
		this.invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startX = event.getX();
			flagX = event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			float offsetX = event.getX()-startX;
			// buttonLeft moves by the change since the last event, clamped to 0..bitmap width, and
			// startX is reset so each move is incremental.
			buttonLeft += offsetX;
			if (buttonLeft < 0) {
				buttonLeft = 0;
			}
			if (buttonLeft > switch_bg_on.getWidth()) {
				buttonLeft = switch_bg_on.getWidth();
			}
			this.invalidate();
			startX=event.getX();
			return super.onTouchEvent(event);
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// The knob snaps by halves; with an 80 px bitmap, a knob left at 30 turns off and one
			// at 50 turns on.
			if (buttonLeft < (switch_bg_on.getWidth() / 2)) {
				buttonLeft = 0.0f;
				flag = false;
				this.invalidate();
			}else{
				buttonLeft = switch_bg_on.getWidth();
				flag = true;
				this.invalidate();
			}
			float toucnSlop = 5.0f;
			// Returning true here skips the superclass UP handling, which would run onClick and
			// toggle the state again after a real drag of more than 5 px.
			if(Math.abs(event.getX() - flagX) > toucnSlop){
				return true;
			}
		}
		return super.onTouchEvent(event);
	}
}
