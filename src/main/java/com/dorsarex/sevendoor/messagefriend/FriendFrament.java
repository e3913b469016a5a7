/*
 * Shows the user's friends as an expandable list grouped by index letter, with a side letter bar
 * for jumping between groups and a footer that shows the friend count. requestFriends fetches the
 * list, refills mFriends (the same list the adapter reads), expands every group and updates the
 * footer. It runs when the view is created, on every resume, after a delete succeeds and when a
 * NewFriendBackUp event arrives. Header buttons open the new-friend, add-broker and contacts
 * screens, and the adapter callbacks open broker details, start a chat or delete a friend.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.chitchat.entity.UserInfo2;
import com.dorsarex.sevendoor.home.issue.utils.PermissionListener;
import com.dorsarex.sevendoor.home.issue.utils.PermissionUtils;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.simple.eventbus.EventBus;

/**
 * Function:好友界面
 * <p>
 * 详细描述：所有浮现在好友的信息的界面总界面
 */

public class FriendFrament extends BaseFragment implements ExpandableListView.OnGroupClickListener, com.dorsarex.sevendoor.home.message.friend.SideBar.OnTouchingLetterChangedListener, View.OnClickListener {

    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound views
     * again.
     */
    Unbinder unbinder;
    @BindView(R.id.elv_list)
    ExpandableListView elvList;
    @BindView(R.id.sb_bar)
    com.dorsarex.sevendoor.home.message.friend.SideBar sbBar;

    public static final String EVENT_REFRESH_FRIEND = "refresh_friend";

    /**
     * The footer views and the header's divider line are created in initView; openAll switches
     * between footer and line depending on the friend count.
     */
    private TextView tvFriendCount;
    private FreindAdapter freindAdapter;
    private View footerView;
    private View lineView;

    /**
     * Passed to the adapter in initView, so these three callbacks fire for taps, item taps and
     * long presses on friend rows.
     */
    private FreindAdapter.OnHeaderClickListener onHeaderClick = new FreindAdapter.OnHeaderClickListener() {

        // Recreated on every onItemClick rather than kept from the last call.
        private DbUtils mDbUtils;

        @Override
        public void onHeaderClick(Friend group) {
            // The relator id is passed to the broker detail screen as "broker_uid".
            String relator_id = group.getRelator_id();
            Intent intent = new Intent(getContext(), BrokerDetialActivity.class);
            intent.putExtra("broker_uid", relator_id);
            startActivity(intent);

        }

        @Override
        public void onItemClick(Friend group) {
            // The friend's profile is saved or updated locally with flag "1" before the chat
            // opens. A DbException is only printed, and the chat still starts.
            UserInfo2 info = new UserInfo2();
            mDbUtils = DbUtils.create(getActivity());
            try {
                info.setNick(group.getRelator_name());
                info.setPhone(group.getPhone());
                info.setPortrait(group.getFavicon());
                info.setLevel(group.getLevel());
                info.setIs_broker_detail(group.getIs_broker_detail());
                info.setIs_broker_v(group.isIs_broker_v());
                info.setFlag("1");
                mDbUtils.saveOrUpdate(info);
            } catch (DbException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            // The chat is keyed by the friend's phone number, not by the relator id.
            intent.putExtra("userid", group.getPhone());
            startActivity(intent);

        }

        @Override
        public void onLongClick(final Friend group) {
            // Delete runs only after the user confirms; the negative button has no listener and
            // just dismisses the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("删除此好友").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int i) {
                    delect(group.getRelator_id());
                }
            }).setNegativeButton("取消", null);
            builder.create().show();
        }
    };
    /**
     * The adapter keeps this list instance, so requestFriends clears and refills it in place
     * instead of replacing it.
     */
    private List<Friend> mFriends = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(bindLayout(), container, false);
        // Binding must come before initView, because initView and setListener use elvList and
        // sbBar.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        setListener();
        return view;
    }

    /**
     * Posts the relator id to the delete endpoint and reloads the whole list on success; failures
     * are left to CusSubsciber's default handling.
     */
    private void delect(String s) {
        Map<String, Object> map = new HashMap<>();
        map.clear();
        map.put("relator_id", s);
        NetWork.json("v3/3044/android", map)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        requestFriends();
                    }
                });
    }

    protected void setListener() {
        sbBar.setOnTouchingLetterChangedListener(this);
    }

    /**
     * 用于设置显示loading的view
     */
    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.placeholder_view);
    }

    /**
     * Registers with the greenrobot bus, which delivers onFriendBackUpChanged; onCreateView
     * registered the other EventBus, and onDestroyView unregisters both.
     */
    public void initView() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        //header
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.friend_expand_header, null);
        headerView.findViewById(R.id.ll_new).setOnClickListener(this);
        headerView.findViewById(R.id.ll_broker).setOnClickListener(this);
        headerView.findViewById(R.id.ll_contract).setOnClickListener(this);
        lineView = headerView.findViewById(R.id.line_view);

        //footer
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_friendcount, elvList, false);
        tvFriendCount = (TextView) footerView.findViewById(R.id.tv_friend_count);

        //adapter
        freindAdapter = new FreindAdapter(getContext(), mFriends);
        freindAdapter.setOnHeaderClickListener(onHeaderClick);

        //add all view
        elvList.addHeaderView(headerView);
        elvList.addFooterView(footerView);
        elvList.setOnGroupClickListener(this);
        elvList.setAdapter(freindAdapter);

        requestFriends();
    }

    @Override
    public void onDestroyView() {
        // Both buses are unregistered before the views are unbound, so no event reloads into
        // cleared fields.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Runs on the main thread, so requestFriends and the later view updates start from the UI
     * thread.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendBackUpChanged(NewFriendBackUp backUp) {
        requestFriends();
    }

    /**
     * Sends an empty body to the friend-list endpoint. On error it shows the network error page,
     * whose retry button calls this method again.
     */
    private void requestFriends() {
        NetWork.json("v3/3024/android", "")
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //网络错误显示网络错误页面
                        showNetworkError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestFriends();
                            }
                        });
                    }

                    @Override
                    public void onNext(String s) {
                        // unbind nulls elvList in onDestroyView, so a response that arrives after
                        // the view is gone is dropped here.
                        if (elvList == null) {
                            return;
                        }
                        restore();
                        // If the JSON does not parse to an AllFriend, the current list and footer
                        // are left unchanged.
                        AllFriend friend = FastJsonUtils.json2Bean(s, AllFriend.class);
                        if (friend != null) {
                            List<Friend> list = friend.getList();
                            mFriends.clear();
                            mFriends.addAll(list);
                            freindAdapter.notifyDataSetChanged();
                            openAll();
                        }
                    }
                });
    }

    /**
     * Expands every group and then adds up the child counts; for example, groups with 3 and 2
     * children make the footer read "5个好友".
     */
    private void openAll() {
        int groupCount = freindAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            elvList.expandGroup(i);
        }

        //footView 显示好友总数
        if (tvFriendCount != null) {
            int childCount = 0;
            for (int i = 0; i < groupCount; i++) {
                childCount += freindAdapter.getChildrenCount(i);
            }
            tvFriendCount.setText(childCount + "个好友");

            //没有好友时去除footerView,增加线
            if (childCount == 0) {
                footerView.setVisibility(View.GONE);
                lineView.setVisibility(View.VISIBLE);
            } else {
                footerView.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each header button first records a named count event through Utils.count and then opens its
     * screen.
     */
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.ll_new:
                //新的朋友
                Utils.count(getContext(), "message_newfriends");
                startActivity(new Intent(getContext(), NewFriendActivity.class));
                break;
            case R.id.ll_broker:
                //添加经纪人
                Utils.count(getContext(), "message_addfriendswithinvitationcode");
                Intent intent = new Intent(getContext(), AddBrokerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_contract:
                //通讯录
                Utils.count(getContext(), "message_addressbookfriends");
                // The contacts screen opens only if the read-contacts permission is granted; a
                // denial only shows a toast.
                PermissionUtils
                        .newInstance()
                        .requestReadContactPermission(new RxPermissions(getActivity()), new PermissionListener() {
                            @Override
                            public void onGranted() {
                                startActivity(new Intent(getContext(), TongXunLuActivity.class));
                            }

                            @Override
                            public void onDined(boolean isShould, Permission permission) {
                                ToastUtils.show("没有读取联系人权限,不可使用");
                            }
                        });
                break;
        }
    }

    @Override
    protected void initViewsAndEvents() {
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Consuming the group click stops the user from collapsing groups, so openAll's expanded
        // state is kept.
        return true;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        int groupCount = freindAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            if (TextUtils.equals(s, freindAdapter.getGroup(i))) {
                elvList.setSelectedGroup(i);
                break;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, for example after returning from the screens
        // opened above.
        requestFriends();
    }

    /**
     * onCreateView inflates this layout.
     */
    public int bindLayout() {
        return R.layout.fragment_friend;
    }

    public void doBusiness(Context mContext) {

    }

    @Override
    public void onClick(View v) {
        // Header button clicks go to widgetClick, which handles them by view id.
        widgetClick(v);
    }


}
