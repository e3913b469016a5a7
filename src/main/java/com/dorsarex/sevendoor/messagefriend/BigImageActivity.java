/*
 * Shows image chat messages full screen in a swipeable pager, with one ImageFragment per message.
 * The tapped message arrives as the "MSG" parcelable, and the whole image list arrives as a sticky
 * EventBus event handled by onImages. onImages fills mDatas, refreshes the adapter and jumps to
 * the page whose remote URL matches the tapped message. Registering in onCreate and unregistering
 * in onDestroy bound the time events are received.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.dorsarex.sevendoor.R;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BigImageActivity extends AppCompatActivity {
    private ViewPager mPager;
    private List<EMMessage> mDatas = new ArrayList<>();
    private EMMessage mMessage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_image);
        StatusBarUtil.setTransparentForImageView(this, null);

        mPager = (ViewPager) findViewById(R.id.vp_pager);
        mPager.setAdapter(mAdapter);
        // mMessage must be set before registering, because a pending sticky list is delivered
        // during register and onImages reads mMessage's body.
        mMessage = getIntent().getParcelableExtra("MSG");
        EventBus.getDefault().register(this);
    }
    /**
     * Each page gets a new fragment carrying its message under "Image"; the adapter indexes
     * straight into mDatas, so the size of mDatas sets the page count.
     */
    FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            EMMessage message = mDatas.get(position);
            Bundle bundle = new Bundle();
            bundle.putParcelable("Image", message);
            Fragment fragment = new ImageFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return mDatas == null ? 0 : mDatas.size();
        }
    };

    /**
     * True between onResume and onPause; onImages ignores lists that arrive while the screen is
     * resumed.
     */
    private boolean isOnResume = false;
    @Override
    protected void onResume() {
        isOnResume = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isOnResume = false;
        super.onPause();
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onImages(List<EMMessage> list) {
        // Each accepted list is appended to mDatas without clearing it first, and every message
        // must have an image body or the casts throw.
        if (isOnResume) return;
        int count = list.size();
        int position = 0;
        String tempPath = ((EMImageMessageBody) mMessage.getBody()).getRemoteUrl();
        for (int i = 0; i < count; i++) {
            EMMessage message = list.get(i);
            EMImageMessageBody body = (EMImageMessageBody) message.getBody();
            String localPath = body.getLocalUrl();
            String remotePath = body.getRemoteUrl();
            String thumbPath = body.getThumbnailUrl();
            // The last match wins, and no match leaves page 0. Example: three images, with the
            // tapped one's remote URL at index 2, opens page 2.
            if (TextUtils.equals(remotePath, tempPath)) position = i;
            // Logs the local, remote and thumbnail URLs of each image at error level.
            Log.e("EMImageMessageBody", "localUrl: " + localPath + " ,remoteUrl: " + remotePath + " ,thumbnailUrl: " + thumbPath);
            mDatas.add(message);
        }
        mAdapter.notifyDataSetChanged();
        mPager.setCurrentItem(position);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
