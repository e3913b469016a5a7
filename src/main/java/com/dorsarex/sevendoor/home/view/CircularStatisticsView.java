/*
 * Draws a two-part ring chart centred in the view. Each onDraw recomputes the centre and radii
 * from the current size, then paints three sectors with getSectorClip and a white disc last. The
 * sector color fills the sweep set by setPercentage, an inner white sector narrows it to a band,
 * and the ring color fills the rest of the circle.
 */
package com.dorsarex.sevendoor.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 *
 *图形控件
 *
 */

public class CircularStatisticsView extends View {


    /**
     * 半径
     */
    private float mOuterRadius;


    /**
     * 内圆半径
     */
    private float mInnerRadius;

    /**
     * 圆环颜色
     */
    private int mRingColor = Color.parseColor("#72a0ee");
    /**
     * 扇形颜色
     */
    private int mSectorColor = Color.parseColor("#ff9831");

    /**
     * White, painted as an inner sector over the sector color so only an outer band of it shows.
     */
    private int mSectorColorfff = Color.parseColor("#ffffff");

    /**
     * 扇形开始角度
     */
    private static final float mStartAngle = -90;

    /**
     * 扇形结束角度
     */
    private float mEndAngle = mStartAngle;


    private float centerX;

    private float centerY;

    /**
     * 画笔
     */
    private Paint mPaint;

    /**
     * 绘图路径
     */
    private Path mPath;


    /**
     * 扇形所占的角度
     */
    private float mSweepAngle = 0;

    /**
     * Both are computed once at construction from the initial sweep of 0, giving 360 and 270;
     * setPercentage does not change them.
     */
    private float mSweepAngle2 = 360 - mSweepAngle;
    private float mEndAngle2 = mSweepAngle2+ mStartAngle;


    /**
     * 圆环宽度 如果<=0或超过半径则内圆半径取半径的一半
     */
    private float mCircleWidth = 0;
    private int inlimit;
    private int leftlimit;

    public CircularStatisticsView(Context context) {
        super(context);
        init(context);
    }

    public CircularStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPath = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }


    @Override
    protected void onDraw(Canvas canvas) {

        //围绕view中心计算绘图半径
        centerX = this.getWidth() / 2f;
        centerY = this.getHeight() / 2f;

        //确定半径
        mOuterRadius = centerX / 3;
        if (mCircleWidth <= 0 || mCircleWidth > mOuterRadius) {
            mInnerRadius = mOuterRadius / 2;
        } else {
            //有效圆环宽度: 半径-当前-圆环宽度
            mInnerRadius = mOuterRadius - mCircleWidth;
        }

        //清空路径，避免返回后路径堆积
        mPath.reset();


        // Runs from -90, the top, clockwise to mEndAngle, shrunk by inlimit; the white sector on
        // the next line, grown by inlimit, covers its inner part.
        getSectorClip(canvas, mStartAngle, mSectorColor, mEndAngle,mOuterRadius- inlimit);
        getSectorClip(canvas, mStartAngle, mSectorColorfff, mEndAngle,mInnerRadius+ inlimit);
        // Runs from the sector's end plus leftlimit to 270 minus leftlimit at full radius.
        getSectorClip(canvas, (mStartAngle+ mSweepAngle)+ leftlimit, mRingColor,mEndAngle2- leftlimit,mOuterRadius);


        mPaint.setColor(Color.WHITE);
        mPath.addCircle(centerX, centerY, mInnerRadius, Path.Direction.CCW);
        mPath.close();
        canvas.drawPath(mPath, mPaint);


        //重置路径，避免影响下一次绘图
        mPath.reset();

    }

    /**
     * @param canvas     画布
     * @param startAngle 开始角度
     * @param sectorColor     扇形颜色
     * @param endAngle   结束角度
     * @param y          扇形半径
     */
    private void getSectorClip(Canvas canvas, float startAngle, int sectorColor, float endAngle,float y) {
        //设置画笔颜色
        mPaint.setColor(sectorColor);
        // Builds a triangle from the centre to both arc endpoints, then adds the arc through the
        // bounding square of radius y, and fills both. Angles are degrees clockwise from 3
        // o'clock, since screen y grows downward.
        Path cp = new Path();
        cp.moveTo(centerX, centerY);
        cp.lineTo((float) (centerX + y * Math.cos(startAngle * Math.PI / 180)), (float) (centerY + y * Math.sin(startAngle * Math.PI / 180)));
        cp.lineTo((float) (centerX + y * Math.cos(endAngle * Math.PI / 180)), (float) (centerY + y * Math.sin(endAngle * Math.PI / 180)));
        cp.close();

        cp.addArc(new RectF(centerX - y, centerY - y, centerX + y, centerY + y), startAngle, endAngle - startAngle);
        canvas.drawPath(cp, mPaint);
    }


    /**
     * 设置圆弧宽度
     * @param circleWidth 圆弧宽度
     */
    public void setCircleWidth(  int circleWidth) {
        this.mCircleWidth = circleWidth;
        // invalidate must run on the UI thread; setPercentage instead uses postInvalidate, which
        // any thread may call.
        invalidate();
    }

    /**
     * 设置百分比
     * @param percentage 百分比
     */
    public void setPercentage(float percentage,float percentage1) {
        // The second value's share of 360. For example, (3, 1) gives 90, so the sector ends at 0.
        // If both are 0 the sweep is 0.
        mSweepAngle = (percentage + percentage1) == 0 ? 0 : ((percentage1/(percentage+percentage1))*360) ;
        mEndAngle = mSweepAngle + mStartAngle;

        this.postInvalidate();
    }

    public void setlimit(int lim,int lef) {
        // Stored without requesting a redraw, so the values show at the next onDraw.
        this.inlimit =lim;
        this.leftlimit =lef;

    }

}
