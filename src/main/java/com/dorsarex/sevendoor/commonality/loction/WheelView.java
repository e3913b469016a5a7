/*
 * Draws rows from an adapter by reusing one row view. onDraw asks for each index near currentItem,
 * sizes it to itemHeight, and offsets it by its distance from the middle plus scrollOffset.
 * onTouchEvent adds finger movement to scrollOffset and, on release, turns it into whole rows
 * through setCurrentItem, which clamps the index and notifies listeners. The two public static
 * flags are shared by all wheels.
 */
package com.dorsarex.sevendoor.commonality.loction;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: shows visibleItems rows of its adapter around the current row, which
 * sits in the middle between two lines. Dragging scrolls the rows; on release the wheel settles
 * on the nearest row and tells its changing listeners when the current row changed.
 */
public class WheelView extends View {
    /**
     * Set by the picker being shown: true draws the current row's text in the accent colour of the
     * "完成" style, false in the plain text colour. Shared by every wheel.
     */
    public static boolean isCommitAccess = false;
    /** False while any wheel is being dragged, true once it has settled. */
    public static boolean isScrollShow = true;

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int ACCENT_COLOR = 0xFF00AF36;
    private static final int LINE_COLOR = 0xFFDDDDDD;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    /**
     * Row height in pixels, converted from 40 dp in the constructor; every offset and step count
     * is measured against it.
     */
    private int itemHeight;
    /**
     * Drag distance in pixels not yet turned into rows. It is positive when dragged down, which
     * moves toward lower indexes.
     */
    private float scrollOffset;
    private float lastTouchY;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint();
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;
    /**
     * A single view reused for every row and handed back to the adapter as convertView. It is
     * cleared when the adapter changes so rows built by the old adapter are not reused.
     */
    private View rowView;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density));
        setShadowColor(0xFF111111, 0x00AAAAAA, 0x00AAAAAA);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    /** Background of the whole wheel, a drawable or colour resource. */
    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    /** Colours of the fade drawn over the top and bottom rows, from the edge to the middle. */
    public void setShadowColor(int start, int middle, int end) {
        int[] colors = {start, middle, end};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        invalidate();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        viewAdapter = adapter;
        rowView = null;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // Keeps currentItem inside the new adapter: with 3 rows, 7 becomes 2; with none it becomes
        // 0. Listeners are not told.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the row at index (clamped to the rows there are); listeners hear a change. */
    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        // With 10 rows, -2 becomes 0 and 15 becomes 9.
        index = Math.max(0, Math.min(count - 1, index));
        scrollOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Iterating over a copy lets a listener add listeners inside onChanged without
            // breaking the loop.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The preferred height is visibleItems rows (5 × 40 dp by default); resolveSize lets an
        // exact or smaller parent size win.
        int height = resolveSize(itemHeight * visibleItems, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float center = height / 2f;
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        // One extra row is tried beyond each edge, and shift moves this window with the drag, so
        // rows sliding in are drawn. With 5 visible rows, half is 3, so seven indexes are tried.
        int half = visibleItems / 2 + 1;
        int shift = Math.round(scrollOffset / itemHeight);
        for (int i = currentItem - shift - half; i <= currentItem - shift + half; i++) {
            if (i < 0 || i >= count) {
                continue;
            }
            rowView = viewAdapter.getItem(i, rowView, null);
            if (rowView == null) {
                continue;
            }
            // The colour is reset for every row because rowView is reused; otherwise the accent
            // colour would carry over to the next row.
            if (rowView instanceof android.widget.TextView) {
                ((android.widget.TextView) rowView).setTextColor(i == currentItem && isCommitAccess ? ACCENT_COLOR : 0xFF333333);
            }
            rowView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            rowView.layout(0, 0, width, itemHeight);
            // Row top = middle slot's top + rows from currentItem + drag. For height 200,
            // itemHeight 40, i = currentItem + 1 and offset -10: 100 - 20 + 40 - 10 = 110.
            float top = center - itemHeight / 2f + (i - currentItem) * itemHeight + scrollOffset;
            canvas.save();
            canvas.translate(0, top);
            rowView.draw(canvas);
            canvas.restore();
        }
        // The shadows cover all rows outside the middle slot. With 5 visible rows that is 40 × 2 =
        // 80 px each; with 1 visible row the height is 0 and nothing is drawn.
        int shadowHeight = (int) (itemHeight * (visibleItems / 2f - 0.5f));
        if (topShadow != null && shadowHeight > 0) {
            topShadow.setBounds(0, 0, width, shadowHeight);
            topShadow.draw(canvas);
            bottomShadow.setBounds(0, height - shadowHeight, width, height);
            bottomShadow.draw(canvas);
        }
        canvas.drawLine(0, center - itemHeight / 2f, width, center - itemHeight / 2f, linePaint);
        canvas.drawLine(0, center + itemHeight / 2f, width, center + itemHeight / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed even when the wheel cannot scroll, so they do not reach views
        // behind it.
        if (!isEnabled() || viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                isScrollShow = false;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Rounds to the nearest row. Dragging down 50 px with 40 px rows gives 1 step, so
                // currentItem drops by one; 15 px rounds to 0 and the wheel snaps back.
                int steps = Math.round(scrollOffset / itemHeight);
                scrollOffset = 0;
                setCurrentItem(currentItem - steps);
                isScrollShow = true;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }
}
