/*
 * Hosts the message tab: two text tabs switch one container between an EaseMessageFragment and a
 * FriendFrament, and a search row opens SreachActivity. initView picks colours by app identity,
 * clears old child fragments and shows the message list. messageChecked records which list is
 * visible, so a tap on the current tab does nothing. A local broadcast receiver, registered in
 * initView and unregistered in onDestroyView, refreshes the message list when groups change or a
 * message is recalled.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.home.fragment.EaseMessageFragment;
import com.dorsarex.sevendoor.utilpakage.base.BaseFragment;

import java.util.List;

/**
 * @name 消息
 */
public class MessageFragment extends BaseFragment {
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_friend)
    TextView tvFriend;
    @BindView(R.id.ll_sreach)
    RelativeLayout llSreach;
    @BindView(R.id.fl_fragment)
    FrameLayout flFragment;


    /**
     * Both children are created in initView; the message list is added at once, the friend list
     * only on the first friend tap.
     */
    private EaseMessageFragment easeMessageFragment;
    private FriendFrament friendFrament;
    private FragmentManager mManger;

    /**
     * True while the message list is visible; each tab handler runs only when a tap would change
     * it.
     */
    private boolean messageChecked = true;//消息选中
    /**
     * Text colour of the selected tab; pressColor is the unselected one, as the setTextColor pairs
     * below show.
     */
    private int loosenColor;
    private int pressColor;
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver broadcastReceiver;

    @Override
    public int bindLayout() {
        return R.layout.fragment_message;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void setListener() {
        tvMessage.setOnClickListener(this);
        tvFriend.setOnClickListener(this);
        llSreach.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Decorate and finance identities get a title-colour background with green and text10 tab
        // colours; every other identity gets an image background with white and unchecked colours.
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE || MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE) {
            mContextView.findViewById(R.id.bg_layout).setBackgroundColor(getResources().getColor(R.color.decorate_title_color));
            loosenColor = getResources().getColor(R.color.green_00af36);
            pressColor = getResources().getColor(R.color.text10);
        } else {
            mContextView.findViewById(R.id.bg_layout).setBackgroundResource(R.mipmap.invalid_name);
            loosenColor = getResources().getColor(R.color.white);
            pressColor = getResources().getColor(R.color.text_no_checked);
        }
        tvMessage.setTextColor(loosenColor);
        tvFriend.setTextColor(pressColor);
        mManger = getChildFragmentManager();
        easeMessageFragment = new EaseMessageFragment();
        friendFrament = new FriendFrament();
        // Child fragments already in the manager, such as ones the system restores, are removed in
        // the same transaction, so only the new message fragment sits in fl_fragment.
        FragmentTransaction transactionConfirm = mManger.beginTransaction();
        List<Fragment> fragmentList = mManger.getFragments();
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                transactionConfirm.remove(fragment);
            }
        }
        transactionConfirm.add(R.id.fl_fragment, easeMessageFragment);
        transactionConfirm.show(easeMessageFragment);
        transactionConfirm.commit();
        registerBroadcastReceiver();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_message://消息
                Utils.count(getContext(), "message_message");
                // Shows every EaseMessageFragment in the manager, hides all others, then swaps the
                // tab colours.
                if (!messageChecked){
                    FragmentTransaction transactionConfirm = mManger.beginTransaction();
                    List<Fragment> fragmentList = mManger.getFragments();
                    if (fragmentList != null) {
                        for (Fragment fragment : fragmentList) {
                            if (fragment instanceof EaseMessageFragment) {
                                transactionConfirm.show(fragment);
                            } else {
                                transactionConfirm.hide(fragment);
                            }
                        }
                    }
                    transactionConfirm.commit();
                    messageChecked = true;
                    tvMessage.setTextColor(loosenColor);
                    tvFriend.setTextColor(pressColor);
                }
                break;
            case R.id.tv_friend://好友
                Utils.count(getContext(), "message_friend");
                if (messageChecked){
                    FragmentTransaction transactionConfirm = mManger.beginTransaction();
                    // The first visit adds the friend list and hides the message list; later
                    // visits show every FriendFrament and hide the rest.
                    if (!friendFrament.isAdded()) {
                        transactionConfirm.add(R.id.fl_fragment, friendFrament);
                        transactionConfirm.show(friendFrament);
                        transactionConfirm.hide(easeMessageFragment);
                    } else {
                        List<Fragment> fragmentList = mManger.getFragments();
                        if (fragmentList != null) {
                            for (Fragment fragment : fragmentList) {
                                if (fragment instanceof FriendFrament) {
                                    transactionConfirm.show(fragment);
                                } else {
                                    transactionConfirm.hide(fragment);
                                }
                            }
                        }
                    }
                    transactionConfirm.commit();
                    messageChecked = false;
                    tvFriend.setTextColor(loosenColor);
                    tvMessage.setTextColor(pressColor);
                }
                break;
            case R.id.ll_sreach:
                // The search row changes neither messageChecked nor the visible list.
                Utils.count(getActivity(), "message_search");
            Intent intent1 = new Intent(getContext(), SreachActivity.class);
            startActivity(intent1);
            break;

        }
    }

    private void registerBroadcastReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        // Of the four actions, only "action_group_changed" and "REVOKE_FLAG" lead to a refresh;
        // the other two match no branch in onReceive.
        intentFilter.addAction("action_contact_changed");
        intentFilter.addAction("action_group_changed");
        intentFilter.addAction("REVOKE_FLAG");
        intentFilter.addAction("refresh_group_money_action");
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Both handled actions trigger the same refresh of the message list.
                if (action.equals("action_group_changed")) {
                    if (easeMessageFragment != null) {
                        easeMessageFragment.refresh();
                    }
                }
                if (action.equals("REVOKE_FLAG")) { // 撤回消息
                    if (easeMessageFragment != null) {
                        easeMessageFragment.refresh();
                    }
                }
            }
        };
        broadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super so no broadcast reaches the fragment after its view is gone;
        // clearing the field skips the unregister on a second call.
        if (broadcastManager != null && broadcastReceiver != null) {
            broadcastManager.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        super.onDestroyView();
    }
}
