/*
 * A ViewGroup that places children left to right and starts a new row when the next child, margins
 * included, would exceed the width inside the padding. onMeasure applies that rule to find the
 * widest row and the sum of the row heights. onLayout reapplies it to the measured sizes, records
 * each row's views and height in mAllViews and mLineHeight, then positions them. Each row is as
 * tall as its tallest child including vertical margins, and children must carry
 * MarginLayoutParams, which both generate methods supply.
 */
package com.dorsarex.sevendoor.findnew.uiutile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */

public class FlowLayout extends ViewGroup
{
    /**
     * Rebuilt on each onLayout. Row i's views and its height in mLineHeight share index i.
     */
    private List<List<View>> mAllViews = new ArrayList<List<View>>();
    private List<Integer> mLineHeight = new ArrayList<Integer>();

    public FlowLayout(Context context)
    {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // 父控件传过来的宽度和高度以及对应的测量模式
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // 如果是warp_content情况下，记录宽和高
        int width = 0;
        int height = 0;
        // 记录每一行的宽度和高度
        int lineWidth = 0;
        int lineHeight = 0;
        // 获取子控件的个数
        int cCount = getChildCount();

        // 遍历子控件
        for (int i = 0; i < cCount; i++)
        {
            View child = getChildAt(i);
            // GONE children take no space. If the last child is GONE, the open row is closed here,
            // because continue skips the last-child check further down.
            if (child.getVisibility() == View.GONE)
            {
                if (i == cCount - 1)
                {
                    width = Math.max(width, lineWidth);
                    height = height + lineHeight;
                }
                continue;
            }
            // 测量子控件的宽和高
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // 得到LayoutParams
            MarginLayoutParams lp  = (MarginLayoutParams) child
                    .getLayoutParams();
            // 子控件的实质占用宽度=子控件的测量宽度+左右margin
            // 子控件的实质占用高度=子控件的测量高度+上下margin
            int columnSpaceX = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            int columnSpaceY = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;

            // 换行的时候
            if (lineWidth + columnSpaceX > sizeWidth
                    - getPaddingLeft() - getPaddingRight())
            {
                width = Math.max(width, lineWidth);
                height = height + lineHeight;
                // 重置行宽
                lineWidth = columnSpaceX;
                lineHeight = columnSpaceY;
            } else
            // 没有换行的时候
            {
                lineWidth = lineWidth + columnSpaceX;
                lineHeight = Math.max(lineHeight, columnSpaceY);
            }
            // 处理最后一个子控件的情况
            if (i == cCount - 1)
            {
                // Closes the open row, since no later child remains to trigger a wrap.
                width = Math.max(width, lineWidth);
                height = height + lineHeight;
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // EXACTLY takes the parent's size. Any other mode takes the content size plus padding, so
        // with no children the result is just the padding.
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth
                : width, modeHeight == MeasureSpec.EXACTLY ? sizeHeight
                : height);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        // 清理数据
        mAllViews.clear();
        mLineHeight.clear();
        // 获取控件的宽度
        int width = getWidth();
        // 当前的行宽和行高
        int lineWidth = 0;
        int lineHeight = 0;
        // 保存每一行的控件列表
        List<View> views = new ArrayList<View>();
        // 获取子控件的个数
        int cCount = getChildCount();
        // 遍历子控件
        for (int i = 0; i < cCount; i++)
        {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE)
                continue;
            // 获取LayoutParam
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();
            // 获取子控件的测量宽和高
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // 如果换行
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width
                    - getPaddingLeft() - getPaddingRight())
            {
                // 记录每一行的高度
                mLineHeight.add(lineHeight);
                // 记录当前行的Views
                mAllViews.add(views);

                lineWidth = 0;
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;

                // 重新创建记录下一行views的集合
                views = new ArrayList<View>();
            }
            // 累加当前行的宽和高
            lineWidth = lineWidth + childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin
                    + lp.bottomMargin);
            // 将当前的控件加入到views
            views.add(child);
        }
        // 记录最后一行的高度
        mLineHeight.add(lineHeight);
        // 记录当前行的Views
        mAllViews.add(views);
        // 记录当前的左边和头部
        int l1 = getPaddingLeft();
        int t1 = getPaddingTop();
        // 得到行数
        int lineNum = mAllViews.size();
        // 遍历每一行元素
        for (int i = 0; i < lineNum; i++)
        {
            // 得到当前行的view列表
            views = mAllViews.get(i);
            // 得到当前行的行高
            lineHeight = mLineHeight.get(i);

            for (int j = 0; j < views.size(); j++)
            {
                View child = views.get(j);
                if (child.getVisibility() == View.GONE)
                    continue;
                MarginLayoutParams lp = (MarginLayoutParams) child
                        .getLayoutParams();
                // The left edge is the running x plus the left margin. x then advances by the full
                // width with both margins, and each new row resets x to the left padding and moves
                // down by the row height.
                int left = l1 + lp.leftMargin;
                int top = t1 + lp.topMargin;
                int right = left + child.getMeasuredWidth();
                int bottom = top + child.getMeasuredHeight();
                child.layout(left, top, right, bottom);

                l1 = l1 + child.getMeasuredWidth() + lp.leftMargin
                        + lp.rightMargin;
            }
            l1 = getPaddingLeft();
            t1 = t1 + lineHeight;

        }

    }

    /**
     * Both the XML path and the default path yield MarginLayoutParams. The casts in measure and layout require every
     * child to carry them, including children added from code.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs)
    {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams()
    {
        // Children added without params get wrap_content with zero margins.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
