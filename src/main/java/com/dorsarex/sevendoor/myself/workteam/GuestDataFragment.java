/*
 * Hosts two child tabs in one frame, a video tab and a text tab, switching between them with
 * labels whose colors mark the selection. setClick hides whichever children exist, then shows the
 * chosen one or creates it with the current house id as its argument, so each child is created at
 * most once per fragment instance. The house id comes from the fragment's arguments and is
 * replaced when a modify_project event arrives on the simple EventBus.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.publish.view.PublishScrollView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class GuestDataFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.guest_pthot_video)
    TextView guestPthotVideo;
    @BindView(R.id.guest_text)
    TextView guestText;
    @BindView(R.id.guest_framelayout)
    FrameLayout guestFramelayout;
    @BindView(R.id.scrollView)
    PublishScrollView scrollView;
    @BindView(R.id.publish_hint_tv)
    TextView publishHintTv;
    private FragmentManager mSupportFragmentManager;
    private GuestVideoFragment mVideoFragment;
    private GuestTextFragment mTextFragment;
    /**
     * The house id as a string, handed to each child fragment when it is first created.
     */
    private String mid;
    public static final String EXTRA_ID = "id";
    Unbinder unbinder;


    //实例化View布局
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.guestdata_fragment, null);
        // initViewsAndEvents uses the views bound here, so binding has to happen before it runs.
        unbinder = ButterKnife.bind(this, view);
        // Unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initViewsAndEvents() {
        publishHintTv.setText(R.string.guest_data);
        //初始化scorllview
        scrollView.init(getActivity());
        mid = getArguments().getString(EXTRA_ID);
        initData();
        mSupportFragmentManager = getChildFragmentManager();
        // Looking children up by their class-name tag picks up ones the child manager restored
        // after a re-creation, so setClick shows them instead of adding duplicates.
        mVideoFragment = (GuestVideoFragment) mSupportFragmentManager.findFragmentByTag(GuestVideoFragment.class.getName());
        mTextFragment = (GuestTextFragment) mSupportFragmentManager.findFragmentByTag(GuestTextFragment.class.getName());
        // The video tab is shown first; the labels keep the colors from the layout until onClick
        // changes them.
        setClick(0);
    }

    private void initData() {

        guestPthotVideo.setOnClickListener(this);
        guestText.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registering in onCreateView and leaving the bus here keeps each view lifetime to one
        // registration, so a recreated view does not register twice.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    //切换楼盘: a child made after the switch gets the new house's id
    @Subscriber(tag = "modify_project")
    private void statusChange(HouseBean houseBean) {
        mid = String.valueOf(houseBean.getHouses_id());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guest_pthot_video:
                guestPthotVideo.setTextColor(Color.parseColor("#00af36"));
                guestText.setTextColor(Color.parseColor("#aaaaaa"));
                setClick(0);
                break;
            case R.id.guest_text:
                guestText.setTextColor(Color.parseColor("#00af36"));
                guestPthotVideo.setTextColor(Color.parseColor("#aaaaaa"));
                setClick(1);
                break;
        }
    }

    /**
     * Accepts 0 for the video tab and 1 for the text tab; any other value only hides both
     * children.
     */
    public void setClick(int i) {
        FragmentTransaction transaction = mSupportFragmentManager.beginTransaction();
        // Hiding both first means that, for 0 or 1, only the chosen child is visible after the
        // commit, whichever was showing before.
        hideFragment(transaction);
        if (i == 0) {
            if (mVideoFragment == null) {
                Bundle idlace = new Bundle();
                idlace.putString(EXTRA_ID, "" + mid);

                mVideoFragment = new GuestVideoFragment();
                mVideoFragment.setArguments(idlace);
                // The tag given here is the one initViewsAndEvents searches for after a
                // re-creation.
                transaction.add(R.id.guest_framelayout, mVideoFragment, GuestVideoFragment.class.getName());
            } else {
                transaction.show(mVideoFragment);
            }
        } else if (i == 1) {
            if (mTextFragment == null) {
                Bundle idlace = new Bundle();
                idlace.putString(EXTRA_ID, "" + mid);

                mTextFragment = new GuestTextFragment();
                mTextFragment.setArguments(idlace);
                transaction.add(R.id.guest_framelayout, mTextFragment, GuestTextFragment.class.getName());
            } else {
                transaction.show(mTextFragment);
            }
        }
        transaction.commit();
    }

    //隐藏fragment布局
    private void hideFragment(FragmentTransaction transaction) {
        if (mVideoFragment != null) {
            transaction.hide(mVideoFragment);
        }
        if (mTextFragment != null) {
            transaction.hide(mTextFragment);
        }
    }
}
