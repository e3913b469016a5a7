/*
 * Builds the rows of a wheel as single-line, centred TextViews. Subclasses supply getItemText and
 * the item count, and getItem turns an index into a styled view, reusing convertView when it is
 * already a TextView. getEmptyItem applies the same styling with no text. Observers passed to
 * register and unregister are kept in a list.
 */
package com.dorsarex.sevendoor.commonality.loction;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter whose rows are single lines of text: subclasses give the count and each row's text.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    private static final int DEFAULT_TEXT_SIZE = 16;
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int ROW_PADDING_DP = 8;

    protected Context context;
    private int textSize = DEFAULT_TEXT_SIZE;
    private final List<DataSetObserver> observers = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /** The text of the row at index. */
    protected abstract CharSequence getItemText(int index);

    /** Row text size in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An out-of-range index returns null, which WheelView skips rather than drawing.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView view = textView(convertView);
        CharSequence text = getItemText(index);
        // A null text from the subclass is shown as an empty row.
        view.setText(text == null ? "" : text);
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView view = textView(convertView);
        view.setText("");
        return view;
    }

    private TextView textView(View convertView) {
        TextView view;
        if (convertView instanceof TextView) {
            view = (TextView) convertView;
        } else {
            view = new TextView(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Styling is applied to reused views too, so a textSize changed through setTextSize takes
        // effect on the next rows drawn.
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setTextColor(TEXT_COLOR);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // Converts dp to pixels with the display density: 8 dp at density 2.0 gives 16 px above
        // and below the text.
        int padding = (int) (ROW_PADDING_DP * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }
}
