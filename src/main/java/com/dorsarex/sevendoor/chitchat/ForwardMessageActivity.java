/*
 * Shows the user's circles and friends in a two-group expandable list so that the message whose id
 * came in the "forward_msg_id" extra can be forwarded to one of them. onCreate reads that id and
 * calls refresh, which asks CirclePresenterImpl for circles and friends. The callback stores both
 * full lists, builds ForwardMessageGroupAdapter and links group expand and collapse to the
 * adapter's indicator state. Typing in the search box filters both lists by name through the
 * static filter methods and pushes the results into the adapter. Tapping a child posts
 * ChatFinishEvent, opens ChatActivity for that circle or friend with the message id, and finishes
 * this screen.
 */
package com.dorsarex.sevendoor.chitchat;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.MyFriendsListEntity;
import com.dorsarex.sevendoor.home.message.friend.CharacterParser;
import com.dorsarex.sevendoor.home.message.friend.ClearEditText;
import com.dorsarex.sevendoor.home.quanzi.MyQuanziEntity;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.publish.callback.CircleCallback;
import com.dorsarex.sevendoor.publish.callback.impl.CircleCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.CirclePresenterImpl;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息转发
 */

public class ForwardMessageActivity extends RefreshActivity {
    /**
     * Id of the message to forward, passed unchanged to ChatActivity; it is null if the starting
     * intent lacked the extra.
     */
    private String forward_msg_id;
    @BindView(R.id.expandable_list_view)
    ExpandableListView mEListView;
    @BindView(R.id.search_text_layout)
    View mSearchTextLayout;
    @BindView(R.id.search_edit_layout)
    View mSearchEditLayout;
    @BindView(R.id.search_cancel_btn)
    Button mCancelBtn;
    @BindView(R.id.search_et_input)
    ClearEditText mClearEt;
    /**
     * Full, unfiltered lists from the last response. Each search filters these rather than the
     * adapter's current lists, so deleting characters widens the result again.
     */
    private List<MyQuanziEntity.DataBean> mCircles;
    private List<MyFriendsListEntity.DataEntity.ListEntity> mFriends;

    /**
     * Stays null until the first response arrives, which is why the text watcher checks it before
     * filtering.
     */
    ForwardMessageGroupAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_forward_message, "消息转发");
        forward_msg_id = getIntent().getStringExtra("forward_msg_id");
        initViews();
        refresh(false);
    }

    /**
     * Switches between the search label and the edit box. Cancelling clears the text, which
     * through the watcher restores both full lists.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.search_text_layout://显示
                    mSearchEditLayout.setVisibility(View.VISIBLE);
                    mSearchTextLayout.setVisibility(View.GONE);
                    hideTitle();
                    break;
                case R.id.search_cancel_btn://隐藏
                    mSearchEditLayout.setVisibility(View.GONE);
                    mSearchTextLayout.setVisibility(View.VISIBLE);
                    showTitle();
                    mClearEt.setText("");
                    break;
            }
        }
    };

    private void initViews() {
        TextView textView = (TextView) findViewById(R.id.search_label_tv);
        textView.setText("请输入搜索内容");
        mClearEt.setHint("请输入搜索内容");
        // Re-filters from the full lists on every change, then expands both groups so that matches
        // show without a tap.
        mClearEt.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (mAdapter != null) {
                    String filterStr = s.toString();
                    mAdapter.updateChildData(filterCricleData(filterStr, mCircles),
                            filterFriendData(filterStr, mFriends));
                    mEListView.expandGroup(0);
                    mEListView.expandGroup(1);
                }
            }
        });
        mEListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                EventBus.getDefault().post(new ChatFinishEvent());//跳转之前先把ChatActivity关闭
                // Group 0 holds circles and group 1 holds friends, matching
                // ForwardMessageGroupAdapter. childPosition indexes the adapter's current,
                // possibly filtered list, so the lookup goes through mAdapter rather than
                // mCircles.
                if (groupPosition == 0) {
                    Intent intent = new Intent(ForwardMessageActivity.this, ChatActivity.class);
                    intent.putExtra("forward_msg_id", forward_msg_id);
                    // group chat
                    intent.putExtra("chatType", 2);
                    intent.putExtra("userid", mAdapter.getCircle(childPosition).getEasemob_groupid());
                    intent.putExtra("circle_id", mAdapter.getCircle(childPosition).getId());
                    intent.putExtra("ismaster", mAdapter.getCircle(childPosition).getIs_master());
                    // The member count arrives as a string and is parsed here; a non-numeric value
                    // throws NumberFormatException.
                    intent.putExtra("total_member_count", Integer.parseInt(mAdapter.getCircle(childPosition).getTotal_member_count()));
                    intent.putExtra("isNotification", mAdapter.getCircle(childPosition).isIs_remind());
                    // Concatenating with "" sends the text "null" instead of a null extra when the
                    // name is missing.
                    intent.putExtra("groupname", mAdapter.getCircle(childPosition).getGroup_name() + "");
                    if (mAdapter.getCircle(childPosition).getActivity_info() != null) {
                        intent.putExtra("activity_info", mAdapter.getCircle(childPosition).getActivity_info());
                    }
                    startActivity(intent);
                } else {
                    String friendPhone = mAdapter.getFriend(childPosition).getPhone();
                    Intent intent = new Intent(ForwardMessageActivity.this, ChatActivity.class);
                    // A friend is addressed by phone number as the chat user id, and no chatType
                    // extra is set in this branch.
                    intent.putExtra("userid", friendPhone);
                    intent.putExtra("forward_msg_id", forward_msg_id);
                    startActivity(intent);
                }
                // Finishing keeps this screen out of the back stack behind the new chat; returning
                // true marks the click as handled.
                finish();
                return true;
            }
        });
        // Removes the built-in arrow, because the adapter draws its own indicator for each group.
        mEListView.setGroupIndicator(null);
        mSearchTextLayout.setOnClickListener(clickListener);
        mCancelBtn.setOnClickListener(clickListener);
    }


    /**
     * Keeps, in their original order, the friends whose relator name contains filterStr or whose
     * getSelling form starts with it. A null or empty input list is returned as is, and an empty
     * filter returns the input list itself rather than a copy. For example, names "Anna" and "Bob"
     * with filter "nn" keep only "Anna", through the contains test.
     */
    public static List<MyFriendsListEntity.DataEntity.ListEntity> filterFriendData(String filterStr, List<MyFriendsListEntity.DataEntity.ListEntity> mDatas) {
        if (mDatas == null || mDatas.isEmpty()) {
            return mDatas;
        }
        List<MyFriendsListEntity.DataEntity.ListEntity> filterDateList = new ArrayList<>();
        CharacterParser mCharacterParser = CharacterParser.getInstance();
        if (TextUtils.isEmpty(filterStr)) {//  为空
            filterDateList = mDatas;
        } else {
            filterDateList.clear();
            for (MyFriendsListEntity.DataEntity.ListEntity sortModel : mDatas) {
                String name = sortModel.getRelator_name();
                if (name.contains(filterStr) || mCharacterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        return filterDateList;
    }

    /**
     * Same rule as filterFriendData, applied to circle group names.
     */
    public static List<MyQuanziEntity.DataBean> filterCricleData(String filterStr, List<MyQuanziEntity.DataBean> mDatas) {
        if (mDatas == null || mDatas.isEmpty()) {
            return mDatas;
        }
        List<MyQuanziEntity.DataBean> filterDateList = new ArrayList<>();
        CharacterParser mCharacterParser = CharacterParser.getInstance();
        if (TextUtils.isEmpty(filterStr)) {//  为空
            filterDateList = mDatas;
        } else {
            filterDateList.clear();
            for (MyQuanziEntity.DataBean bean : mDatas) {
                String name = bean.getGroup_name();
                if (name.contains(filterStr) || mCharacterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(bean);
                }
            }
        }
        return filterDateList;
    }

    /**
     * Runs when circles and friends arrive. Each arrival replaces the adapter, which resets both
     * group indicators.
     */
    CircleCallback callback = new CircleCallbackImpl() {
        @Override
        public void getCircleAndFriend(CircleAndFriendEntity data) {
            mCircles = data.getList_circles();
            mFriends = data.getList_friends();
            mAdapter = new ForwardMessageGroupAdapter(data, ForwardMessageActivity.this);
            mEListView.setAdapter(mAdapter);
            mEListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                    // Expanded groups get false and collapsed groups get true; the adapter chooses
                    // the arrow icon from this flag.
                    mAdapter.setIndicatorState(groupPosition, false);
                }
            });

            mEListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                @Override
                public void onGroupCollapse(int groupPosition) {
                    mAdapter.setIndicatorState(groupPosition, true);
                }
            });
        }
    };

    @Override
    protected void refresh(boolean isRefresh) {
        // Each call creates a new presenter, and isRefresh is ignored.
        new CirclePresenterImpl(this, callback).circleAndFriend();
    }
}
