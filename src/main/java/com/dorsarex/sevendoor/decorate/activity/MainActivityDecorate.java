/*
 * Supplies the decorate variant of the main screen through MainActivityControl: four fragment
 * factories, the bottom-bar icons and label array, and the publish dialog. Each create method
 * builds a new instance on every call.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.dorsarex.MainActivityControl;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.dialog.PublishStartPagePopD;
import com.dorsarex.sevendoor.decorate.fragment.HomeFragmentD;
import com.dorsarex.sevendoor.decorate.fragment.MySelfFragmentD;
import com.dorsarex.sevendoor.decorate.fragment.ResourceFragment;
import com.dorsarex.sevendoor.messagefriend.BrokerMessageFragment;
import com.flyco.dialog.widget.base.BaseDialog;

public class MainActivityDecorate implements MainActivityControl {
    @Override
    public Fragment createHomeFragment() {
        return new HomeFragmentD();
    }

    @Override
    public Fragment createSecondFragment() {
        return new ResourceFragment();
    }

    @Override
    public Fragment createMessageFragment() {
        return new BrokerMessageFragment();
    }

    @Override
    public Fragment createMySelf() {
        return new MySelfFragmentD();
    }

    @Override
    public int[] getIcons() {
        // Five icons go with four fragment factories; the middle entry is the publish drawable,
        // and the message and me drawables are shared with MainActivityFinance.
        int[] icons = {R.drawable.bg_home_decorate,R.drawable.bg_resource,R.drawable.bg_publish,R.drawable.bg_message,R.drawable.bg_me};
        return icons;
    }

    @Override
    public BaseDialog createPublishDialog(Activity context) {
        return new PublishStartPagePopD(context);
    }

    @Override
    public int getLabels() {
        // Returns a string-array resource id, not the labels themselves.
        return R.array.bottom_bar_labels_decorate;
    }

}
