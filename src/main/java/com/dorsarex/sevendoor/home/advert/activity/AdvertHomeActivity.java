/*
 * Hosts the advert screen, in which two fragments share one container and the two buttons switch
 * between them with hide/show transactions, so neither fragment is rebuilt when the user changes
 * tabs. showSendAdvert and showMyAdvert each swap visibility, recolour both buttons and set
 * isFinish, and that flag lets the back key step from the my-adverts tab to the send tab before
 * the activity closes. After recreation, the fragments are recovered by tag. A non-zero
 * EXTRA_POSITION, given at launch or through onNewIntent, opens the my-adverts tab.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.home.advert.fragment.MyAdvertFragment;
import com.dorsarex.sevendoor.home.advert.fragment.SendAdvertFragment;
import com.jaeger.library.StatusBarUtil;

/**
 * description ：广告
 */
public class AdvertHomeActivity extends BaseActivity implements MyAdvertFragment.isFinishs{

	private Button mSendAdvertBtn;
	private Button mMyAdvertBtn;

	private SendAdvertFragment mSendAdvertFragment;
	private MyAdvertFragment mMyAdvertFragment;
	public static final String EXTRA_POSITION = "position";
	private static final String TAG_SEND_ADVERT = "send_advert";
	private static final String TAG_MY_ADVERT = "my_advert";
	/**
	 * True while the send tab is showing, in which case back closes the activity; false while the
	 * my-adverts tab is showing.
	 */
	private boolean isFinish = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advert_home);

		initViews();
		StatusBarUtil.setTransparentForImageView(this, null);

		whitetitle();
	}

	private void whitetitle() {
		// Calls Utils.setStatusTextColor(true, this) only when the current identity is decorate or
		// finance; other identities keep the default status bar text.
		if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE ||
				MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE) {
			Utils.setStatusTextColor(true, this);
		}
	}

	private void initViews() {
		// Looks the fragments up by tag first, so after recreation the instances the fragment
		// manager restored are reused rather than duplicated.
		mSendAdvertFragment = (SendAdvertFragment) getSupportFragmentManager().findFragmentByTag(TAG_SEND_ADVERT);
		mMyAdvertFragment = (MyAdvertFragment) getSupportFragmentManager().findFragmentByTag(TAG_MY_ADVERT);
		// Counts as restored only if both tags are found; if either is missing, two fresh
		// fragments are created and added.
		boolean restored = mSendAdvertFragment != null && mMyAdvertFragment != null;
		if (!restored) {
			mSendAdvertFragment = new SendAdvertFragment();
			mMyAdvertFragment = new MyAdvertFragment();
		}
		// Registers this activity so that MyAdvertFragment can call isFinish() and send the user
		// back to the send tab.
		mMyAdvertFragment.setFinish(this);

		mSendAdvertBtn = (Button)findViewById(R.id.create_btn);
		mMyAdvertBtn = (Button)findViewById(R.id.my_advert_btn);

		mSendAdvertBtn.setOnClickListener(onClickListener);
		mMyAdvertBtn.setOnClickListener(onClickListener);

		if (!restored) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.fragment_view, mSendAdvertFragment, TAG_SEND_ADVERT);
			transaction.add(R.id.fragment_view, mMyAdvertFragment, TAG_MY_ADVERT);
			// The send fragment starts visible and my-adverts starts hidden, which matches the
			// initial isFinish of true.
			transaction.hide(mMyAdvertFragment);
			transaction.commitAllowingStateLoss();
		} else if (!mMyAdvertFragment.isHidden()) {
			showMyAdvert();
		}

		// Any non-zero position, for example 1, opens my-adverts, while 0 or a missing extra
		// leaves the current tab.
		int mType = getIntent().getIntExtra(EXTRA_POSITION, 0);

		if(mType != 0 ){
			showMyAdvert();
		}
	}

	/**
	 * 按钮点击监听
	 */
	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.create_btn:
					showSendAdvert();
					break;

				case R.id.my_advert_btn:
					showMyAdvert();
					break;
			}
		}
	};

	/**
	 * 显示申请广告fragment
	 */
	private void showSendAdvert() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.hide(mMyAdvertFragment);
		transaction.show(mSendAdvertFragment);
		transaction.commitAllowingStateLoss();

		mSendAdvertBtn.setBackgroundColor(getResources().getColor(R.color.advert_btn_bg));
		mMyAdvertBtn.setBackgroundColor(getResources().getColor(R.color.white));
		isFinish = true;
	}

	/**
	 * 显示我的广告fragment
	 */
	private void showMyAdvert() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.hide(mSendAdvertFragment);
		transaction.show(mMyAdvertFragment);
		transaction.commitAllowingStateLoss();

		mSendAdvertBtn.setBackgroundColor(getResources().getColor(R.color.white));
		mMyAdvertBtn.setBackgroundColor(getResources().getColor(R.color.advert_btn_bg));
		isFinish = false;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Handles a new launch of the already running activity with the same position rule as
		// initViews.
		int mType = intent.getIntExtra(EXTRA_POSITION, 0);

		if(mType != 0 ){
			showMyAdvert();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back on the my-adverts tab returns to the send tab; only back on the send tab
			// finishes the activity.
			if (isFinish) {
				finish();
			} else {
				showSendAdvert();
			}
			// Returns true so the default back handling does not also run.
			return true;

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void isFinish() {
		showSendAdvert();
	}
}
