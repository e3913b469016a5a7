/*
 * Contract for building the main screen: four tab fragments, bottom-bar icon ids, a publish dialog
 * and a label array resource id.
 */
package com.dorsarex;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.flyco.dialog.widget.base.BaseDialog;

public interface MainActivityControl {
    Fragment createHomeFragment();

    Fragment createSecondFragment();

    Fragment createMessageFragment();

    Fragment createMySelf();

    int[] getIcons();

    BaseDialog createPublishDialog(Activity activity);

    int getLabels();
}
