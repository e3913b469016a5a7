/*
 * A ViewGroup that places its children around a circle centred in the content area (the area
 * inside the padding). It splits 360 degrees evenly among the children, starting from an angle
 * offset read from XML attributes. Measuring takes the full size the parent offers and measures
 * every child with the same specs. Layout then puts each child's centre on a circle of the
 * configured radius; a lone child is simply centred.
 */
package com.dorsarex.sevendoor.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.R;

/**
 * 把子控件沿圆周摆放的 ViewGroup
 */
public class CircleLayout extends ViewGroup{
    /**
     * Distance in pixels from the content centre to each child's centre.
     */
    private float radius;
    /**
     * Recomputed on every layout with integer division. With 7 children this gives 51 degrees, so
     * the slots span 357 degrees and leave a 3-degree larger gap.
     */
    private int mDegreeDelta;
    private int offset ;

    /**
     * radius and offset keep their default of 0 in this constructor, so every child of a
     * multi-child layout is placed on the same centred spot.
     */
    public CircleLayout(Context context) {
        super(context);

    }

    public CircleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);//ViewGroup画东西一般都不会执行onDraw
        // If an attribute is absent, the radius defaults to 10 pixels and the offset to 10
        // degrees.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.CircleLayout);//需要注意：在获取属性后必须调用recycle()方法，避免重新创建的时候的错误，这一个对象是需要重复利用的
        //下标 1 为半径，下标 0 为角度偏移
        radius = t.getDimension(1,10f);
        offset = t.getInteger(0,10);
        t.recycle();
    }

    /**
     * Like the one-argument constructor, this reads no attributes, so radius and offset stay 0.
     */
    public CircleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /*当控件本身要放置子控件的时候，就要重写这个方法来给控件的子孩子摆放大小
    top相对于父view
     */
    @Override
    protected void onLayout(boolean b, int left, int top, int right, int bottom) {
        int childCount = getChildCount();//获取子空间总个数
        // With no children there is nothing to place, and returning here also avoids dividing by
        // zero below.
        if (childCount < 1) return;
        mDegreeDelta = 360 / childCount;//获取没多一个控件所需要移动的角度
        //分别获取父控件的四个值   父控件的宽度是从左放开始的
        int mPaddingLeft = getPaddingLeft();
        int mPaddingLeftAndRight = right - left - getPaddingRight();
        int mPaddingtop = getPaddingTop();
        int mPaddingRightAndBottom = bottom - top - getPaddingBottom();

        //摆放子控件的位置
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            //步骤：1：获取子view的高和宽 2：确定中心点坐标（由于摆放点的坐标是左上点）3：获取角度然后在旋转的时候让子控件在正上方
            int childwidth = child.getMeasuredWidth();
            int childheight = child.getMeasuredHeight();
            // The check uses the total child count, so one visible child among GONE siblings still
            // goes on the circle.
            if (childCount == 1) {
                int mchidleleft = (mPaddingLeftAndRight - mPaddingLeft-childwidth) / 2 + mPaddingLeft ;
                int mchidletop = (mPaddingRightAndBottom - mPaddingtop-childheight) / 2 + mPaddingtop;
                int mchidleright = childwidth+mchidleleft;
                int mchidlebottom = childheight+mchidletop;

                child.layout(mchidleleft, mchidletop, mchidleright, mchidlebottom);
                continue;
            }
            // Because the slot comes from the child index, a GONE child still reserves its angle
            // and leaves a gap.
            int mDegree = i * mDegreeDelta;
            /**
             * 摆放子控件主要用到的就是三角函数。
             * 由于画布和三角函数中角度的变化不一样在三角函数中角度是逆时针旋转，
             * 而画布中角度的变化是顺时针旋转在象限中指定项是在正上方。所以需要在
             * 获取角度的时候就需要改变角度到画布中去。
             * 就是第一所所需要的角度就是与画布成180角（正上方垂直方向，画布角度转换在一象限是时针旋转），
             * 但在象限中就是270度（正上方垂直方向，象限是逆时针旋转），依次类推。
             */
            double radins = Math.PI * (mDegree+offset) / 180;//这一步是把角度中旋转到弧度中去,

            // Subtracting radius times sin and radius times cos from the centred position moves
            // the child's centre onto the circle. With offset 0, angle 0 puts the child directly
            // above the centre and 90 puts it to the left, so slots advance counter-clockwise on
            // screen.
            int centerX =(int) (mPaddingLeft + (mPaddingLeftAndRight - mPaddingLeft - childwidth) / 2 - radius * Math.sin(radins));
            int centerY = (int) (mPaddingtop + (mPaddingRightAndBottom - mPaddingtop - childheight) / 2 - radius * Math.cos(radins));
            //根据坐标计算控件子添加点的坐标
            int left1 = centerX;
            int right1 = centerX + childwidth;
            int top1 = centerY;
            int bottom1 = centerY + childheight;
            //开始摆放控件
            child.layout(left1, top1, right1, bottom1);
        }
    }
    /**
     *父视图的测量应该在子孩子测量的基础上完成。
     * 测量的过程：
     * 1、获取传过来哦的可测量的最大宽高
     * 2、开始测量
     * 3、获取测量的结果，并设置测量结果
      * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取测量的宽哦和高
        int mMeasureSpecWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mMeasureSpecHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Children get the parent's specs unchanged. The sizes are used whatever the spec mode, so
        // wrap_content still fills all the space offered.
        measureChildren(widthMeasureSpec,heightMeasureSpec);
        //获取测量的结果，并设置测量结果
        setMeasuredDimension(mMeasureSpecWidth,mMeasureSpecHeight);
    }
}
