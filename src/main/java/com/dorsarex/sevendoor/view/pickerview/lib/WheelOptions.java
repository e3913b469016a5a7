/*
 * Finds three NumberPicker wheels and their labels in the given view and fills them from one flat
 * list and two nested lists. Only when linkage is on does a change on the first wheel refill the
 * second, and a change on the second refill the third. Without linkage the second and third wheels
 * show the lists at index 0. Each refill keeps the wheel's old index where the new list allows,
 * and the selection is read back as three indexes.
 */
package com.dorsarex.sevendoor.view.pickerview.lib;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

import java.util.ArrayList;

/**
 * Up to three linked wheels (R.id.options1..3 with labels R.id.label1..3) inside a picker view.
 * With linkage, the second wheel shows the list belonging to the first wheel's item, and the
 * third the list belonging to the first two.
 */
public class WheelOptions {
    /**
     * Indexes 0 to 2 match options1 to options3 and label1 to label3.
     */
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private final TextView[] mLabels = new TextView[3];
    private ArrayList<String> mItems1;
    private ArrayList<ArrayList<String>> mItems2;
    private ArrayList<ArrayList<ArrayList<String>>> mItems3;
    /**
     * The change listeners read this at each change, so it governs later changes too.
     */
    private boolean mLinkage;
    /** The screen height in pixels, set by the popup; the wheels take their size from the layout. */
    public int screenheight;

    public WheelOptions(View view) {
        mWheels[0] = (NumberPicker) view.findViewById(R.id.options1);
        mWheels[1] = (NumberPicker) view.findViewById(R.id.options2);
        mWheels[2] = (NumberPicker) view.findViewById(R.id.options3);
        mLabels[0] = (TextView) view.findViewById(R.id.label1);
        mLabels[1] = (TextView) view.findViewById(R.id.label2);
        mLabels[2] = (TextView) view.findViewById(R.id.label3);
        for (NumberPicker wheel : mWheels) {
            // Blocks focus on the wheel's inner text field, so values are chosen by scrolling, not
            // typed.
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        }
    }

    public void setPicker(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items,
                          ArrayList<ArrayList<ArrayList<String>>> options3Items, boolean linkage) {
        mItems1 = options1Items;
        mItems2 = options2Items;
        mItems3 = options3Items;
        mLinkage = linkage;
        fill(mWheels[0], mItems1);
        // A null list hides its wheel; the label is left as it is.
        mWheels[1].setVisibility(mItems2 == null ? View.GONE : View.VISIBLE);
        mWheels[2].setVisibility(mItems3 == null ? View.GONE : View.VISIBLE);
        // Also refills the third wheel, since refreshSecond ends with refreshThird.
        refreshSecond();
        mWheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mLinkage) {
                    refreshSecond();
                }
            }
        });
        mWheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mLinkage) {
                    refreshThird();
                }
            }
        });
    }

    private void refreshSecond() {
        if (mItems2 != null && !mItems2.isEmpty()) {
            // Clamped, so a first-wheel index past the end of the nested list uses its last list;
            // for example, the first wheel at 5 with 3 lists uses list 2.
            int i = mLinkage ? Math.min(mWheels[0].getValue(), mItems2.size() - 1) : 0;
            fill(mWheels[1], mItems2.get(i));
        }
        // Runs even when the second wheel was not refilled, so the third still follows.
        refreshThird();
    }

    private void refreshThird() {
        if (mItems3 != null && !mItems3.isEmpty()) {
            // Picked by both wheels: with linkage, the first at 1 and the second at 2 shows
            // mItems3.get(1).get(2), each index clamped to its list.
            int i = mLinkage ? Math.min(mWheels[0].getValue(), mItems3.size() - 1) : 0;
            ArrayList<ArrayList<String>> lists = mItems3.get(i);
            if (!lists.isEmpty()) {
                int j = mLinkage ? Math.min(mWheels[1].getValue(), lists.size() - 1) : 0;
                fill(mWheels[2], lists.get(j));
            }
        }
    }

    private static void fill(NumberPicker wheel, ArrayList<String> items) {
        // The old index is read before the range changes so it can be kept.
        int value = wheel.getValue();
        // Cleared before the range changes: the picker takes each shown text from this array, and
        // an old, shorter array would not cover a larger new range.
        wheel.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            // An empty or null list leaves a single blank entry at index 0.
            wheel.setDisplayedValues(new String[]{""});
            return;
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(items.size() - 1);
        wheel.setDisplayedValues(items.toArray(new String[0]));
        // Keeps the old index when it fits; for example, index 4 with a new 3-item list becomes 2.
        wheel.setValue(Math.min(value, items.size() - 1));
    }

    public void setLabels(String label1, String label2, String label3) {
        String[] labels = {label1, label2, label3};
        for (int i = 0; i < 3; i++) {
            // A null label shows as empty text.
            mLabels[i].setText(labels[i] == null ? "" : labels[i]);
        }
    }

    public void setCyclic(boolean cyclic) {
        for (NumberPicker wheel : mWheels) {
            wheel.setWrapSelectorWheel(cyclic);
        }
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        // Each wheel is set before the next one is refilled, so the second and third get the lists
        // for the new index before their own values are set.
        mWheels[0].setValue(option1);
        refreshSecond();
        mWheels[1].setValue(option2);
        refreshThird();
        mWheels[2].setValue(option3);
    }

    /** The picked index of each wheel. */
    public int[] getCurrentItems() {
        // Wheels hidden because their lists are null are included too.
        return new int[]{mWheels[0].getValue(), mWheels[1].getValue(), mWheels[2].getValue()};
    }
}
