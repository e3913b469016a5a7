/*
 * One row of a single-choice list. The constructor inflates view_choice into this layout and keeps
 * the row's name text, photo and radio button. Checkable is answered by the radio button alone, so
 * when the ListView checks or unchecks this row the button shows it, and isChecked reads it back.
 * setPhoto loads the image from a URL through Glide.
 */
package com.dorsarex.sevendoor.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;

/**
 * A single-choice row (photo, level, name, radio button) for a ListView in single choice mode:
 * the list's checked state shows in the radio button.
 */
public class ChoiceView extends LinearLayout implements Checkable {
    private final TextView mName;
    private final ImageView mPhoto;
    private final RadioButton mRadioButton;
    /**
     * Only set and read by callers; nothing in this class uses it.
     */
    private int mPosition;

    public ChoiceView(Context context) {
        super(context);
        // Inflating with attach set to true puts the layout's views inside this row, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_choice, this, true);
        mName = (TextView) findViewById(R.id.choice_name_tv);
        mPhoto = (ImageView) findViewById(R.id.gw_photo);
        mRadioButton = (RadioButton) findViewById(R.id.checkedView);
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setText(String text) {
        mName.setText(text);
    }

    public void setPhoto(String url) {
        Glide.with(getContext()).load(url).into(mPhoto);
    }

    @Override
    public void setChecked(boolean checked) {
        mRadioButton.setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return mRadioButton.isChecked();
    }

    @Override
    public void toggle() {
        mRadioButton.toggle();
    }
}
