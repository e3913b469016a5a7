/*
 * Hosts a FindNew_frag in the center container and passes it the caller's "object_type" as an
 * argument. onCreate inflates the layout and builds the fragment transaction first, and only then
 * makes the status bar transparent.
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.findnew.FindNew_frag;
import com.jaeger.library.StatusBarUtil;

public class MoreFindNewActivity extends com.dorsarex.sevendoor.chitchat.BaseActivity {

	FragmentTransaction transaction;
	private FragmentManager mFragmentManager;
	FindNew_frag mFindFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_find_new);
		initview();

		StatusBarUtil.setTransparentForImageView(this, null);
	}

	private void initview() {

		// May be null when the caller gives no type; the null is passed on to the fragment
		// unchanged.
		String type=getIntent().getStringExtra("object_type");
		mFragmentManager = getSupportFragmentManager();
		transaction = mFragmentManager.beginTransaction();
		// A fragment restored into the container is reused; otherwise a fresh fragment is built.
		// isAdded is then false and the add branch runs.
		if (mFindFragment == null) {
			mFindFragment = (FindNew_frag) mFragmentManager.findFragmentById(R.id.center_layout);
		}
		if (mFindFragment == null) {
			mFindFragment = new FindNew_frag();
		}
		 if (!mFindFragment.isAdded()) {
                transaction.add(R.id.center_layout, mFindFragment);
            } else {
                transaction.show(mFindFragment); 
            }

		Bundle bundle = new Bundle();
		bundle.putString("object_type", type);
		// Arguments are set only while the fragment is not yet attached; a reused fragment keeps
		// the arguments it already has.
		if (!mFindFragment.isAdded()) {
			mFindFragment.setArguments(bundle);
		}
		// Nothing is added or shown until this commit.
		transaction.commit();
		
	}
	

}
