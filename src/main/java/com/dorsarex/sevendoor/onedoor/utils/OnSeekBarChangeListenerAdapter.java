/*
 * Gives empty implementations of all three SeekBar callbacks, so a subclass overrides only the
 * events it needs.
 */
package com.dorsarex.sevendoor.onedoor.utils;

import android.widget.SeekBar;

public class OnSeekBarChangeListenerAdapter implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
