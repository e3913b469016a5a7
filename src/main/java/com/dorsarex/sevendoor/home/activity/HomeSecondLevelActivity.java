/*
 * Shows a HomeNewFragment in center_layout with object_type "secondlevrl" as its argument. An
 * instance already in the container is reused and shown, and only a fragment that has not been
 * added gets the argument before it is added.
 */
package com.dorsarex.sevendoor.home.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.home.HomeNewFragment;
import com.jaeger.library.StatusBarUtil;

/**
 * 悟空二级 界面
 **/
public class HomeSecondLevelActivity extends BaseActivity {

    @BindView(R.id.center_layout)
    FrameLayout centerLayout;


    private FragmentManager mFragmentManager;
    FragmentTransaction transaction;
    HomeNewFragment mHomeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_second_level);
        ButterKnife.bind(this);
        addfragment();
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    /**
     * 添加首页页面
     */
    private void addfragment() {
        // The transaction is opened before the fragment lookup, and the single commit at the end
        // covers either the add or the show.
        mFragmentManager = getSupportFragmentManager();
        transaction = mFragmentManager.beginTransaction();
        if (mHomeFragment == null) {
            // Reuses a fragment the manager already holds in center_layout, for example one
            // restored after the activity was recreated, before a new one is created.
            mHomeFragment = (HomeNewFragment) mFragmentManager.findFragmentById(R.id.center_layout);
        }
        if (mHomeFragment == null) {
            mHomeFragment = new HomeNewFragment();
        }
        Bundle mBundle = new Bundle();
        mBundle.putString("object_type","secondlevrl");
        // Arguments are set only on a fragment that is not yet added; an already added fragment is
        // only shown again.
        if (!mHomeFragment.isAdded()) {
            mHomeFragment.setArguments(mBundle);
            transaction.add(R.id.center_layout, mHomeFragment);
        } else {
            transaction.show(mHomeFragment);
        }
        transaction.commit();

    }

}
