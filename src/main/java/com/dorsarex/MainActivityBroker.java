/*
 * Supplies the broker variant of the main screen through MainActivityControl: four tab fragments,
 * five bottom-bar icons, a publish dialog and the label array resource.
 */
package com.dorsarex;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.findnew.FindNew_frag;
import com.dorsarex.sevendoor.home.HomeNewFragment;
import com.dorsarex.sevendoor.messagefriend.BrokerMessageFragment;
import com.dorsarex.sevendoor.myself.MySelfFragment;
import com.dorsarex.sevendoor.publish.popupwindow.PublishStartPagePop;
import com.flyco.dialog.widget.base.BaseDialog;

public class MainActivityBroker implements MainActivityControl {
    @Override
    public Fragment createHomeFragment() {
        return new HomeNewFragment();
    }

    @Override
    public Fragment createSecondFragment() {
        return new FindNew_frag();
    }

    @Override
    public Fragment createMessageFragment() {
        return new BrokerMessageFragment();
    }

    @Override
    public Fragment createMySelf() {
        return new MySelfFragment();
    }

    @Override
    public int[] getIcons() {
        // Five icons against four fragments: the middle entry, bg_publish, sits between the second
        // and message tabs and pairs with createPublishDialog rather than a fragment.
        return new int[]{
                R.drawable.bg_home,
                R.drawable.bg_find,
                R.drawable.bg_publish,
                R.drawable.bg_message,
                R.drawable.bg_me
        };
    }

    @Override
    public BaseDialog createPublishDialog(Activity activity) {
        // A new dialog is built on each call, bound to the given activity.
        return new PublishStartPagePop(activity);
    }

    @Override
    public int getLabels() {
        // Returns the resource id of a string array, not the labels themselves; the caller must
        // resolve it.
        return R.array.bottom_bar_labels;
    }
}
