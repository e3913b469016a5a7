package com.dorsarex.sevendoor.decorate.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.dorsarex.MainActivityControl;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.fragment.MySelfFragmentFinance;
import com.dorsarex.sevendoor.finance.bean.product.ProductFragment;
import com.dorsarex.sevendoor.finance.home.HomeFragmentFinance;
import com.dorsarex.sevendoor.finance.publish.PublishStartPagePopF;
import com.dorsarex.sevendoor.messagefriend.BrokerMessageFragment;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * Supplies the finance variant of the main screen through MainActivityControl: home, product,
 * message and personal fragments, bottom-bar icons, a label array and the finance publish dialog.
 * Message fragments are the same BrokerMessageFragment type as the decorate variant.
 */
public class MainActivityFinance implements MainActivityControl {
    @Override
    public Fragment createHomeFragment() {
        return new HomeFragmentFinance();
    }

    @Override
    public Fragment createSecondFragment() {
        return new ProductFragment();
    }

    @Override
    public Fragment createMessageFragment() {
        return new BrokerMessageFragment();
    }

    @Override
    public Fragment createMySelf() {
        return new MySelfFragmentFinance();
    }

    @Override
    public int[] getIcons() {
        // Five icons go with four fragment factories; bg_publish, bg_message and bg_me are the
        // same drawables the decorate variant uses.
        int[] icons = {R.drawable.bg_home_finance,R.drawable.bg_product,R.drawable.bg_publish,R.drawable.bg_message,R.drawable.bg_me};
        return icons;
    }

    @Override
    public BaseDialog createPublishDialog(Activity context) {
        return new PublishStartPagePopF(context);
    }

    @Override
    public int getLabels() {
        // Returns a string-array resource id for the finance bottom-bar labels, not the labels
        // themselves.
        return R.array.bottom_bar_labels_finance;
    }
}
