/*
 * Hosts a MyPubActivityFragment below the title bar, passing it the current user's id and
 * is_show_line set to false.
 */
package com.dorsarex.sevendoor.finance.info;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.fragment.MyPubActivityFragment;

public class FMyActiviteActivity extends TitleActivity {
    private FragmentManager mManager;
    FragmentTransaction transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_factivite, "我的活动");
        mManager = getSupportFragmentManager();
        // On recreation the fragment manager restores the fragment it already holds, so adding
        // another one here would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }
        transaction = mManager.beginTransaction();
        MyPubActivityFragment fragment = new MyPubActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", MyApplication.getInstance().getUserId());
        bundle.putBoolean("is_show_line", false);
        // The arguments are set before the transaction adds the fragment, so they are in place
        // when the fragment is created.
        fragment.setArguments(bundle);
        transaction.add(R.id.fl_lyaout, fragment);
        transaction.commit();
    }
}
