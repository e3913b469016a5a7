/*
 * Shows the profile of a chat circle and lets the user start or join its chat. On create it checks
 * for a stored login id and reads the circle ids from a view-intent URI or from extras. It then
 * requests the circle info, and the response callback fills the header, the tag grid and the
 * action button. The button's click path depends on the join flag and the group style. A member
 * goes straight to ChatActivity. An open group is joined through the EMClient SDK on a worker
 * thread, then through the server. A join-by-application group opens QuanziYzActivity.
 * mGroupInfoEntity is shared between the response callback and the button, and stays null until
 * the first successful response.
 */
package com.dorsarex.sevendoor.group.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.LoginActivity;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.group.GroupActivity;
import com.dorsarex.sevendoor.group.adapter.GroupInfoTagsAdapter;
import com.dorsarex.sevendoor.group.bean.AddGroupParams;
import com.dorsarex.sevendoor.group.bean.GroupInfoEntity;
import com.dorsarex.sevendoor.group.bean.GroupInfoParams;
import com.dorsarex.sevendoor.group.bean.GroupJoinEntity;
import com.dorsarex.sevendoor.home.quanzi.QuanziYzActivity;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.view.CircleImageView;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.view.CustomGridView;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class GroupInfoOtherActivity extends BaseActivity {

    /**
     * Tag under which goChatActivity posts the group id on the default EventBus, so only
     * subscribers registered for this tag receive it.
     */
    public static final String EVENT_JOIN = "join";
    /**
     * Extra read by showmore; when it is absent the default is false and the more icon is hidden.
     */
    public static final String EXTRA_IS_SHOW_MORE = "is_show_more";
    @BindView(R.id.retern_back)
    ImageView mReternBack;
    @BindView(R.id.my_ally_item_icon)
    CircleImageView mMyAllyItemIcon;
    @BindView(R.id.text_groupid)
    TextView mTextGroupid;
    @BindView(R.id.text_groupname)
    TextView mTextGroupname;
    @BindView(R.id.text_name)
    TextView mTextName;
    @BindView(R.id.text_num)
    TextView mTextNum;
    @BindView(R.id.edit_group_desc)
    TextView mEditGroupDesc;
    @BindView(R.id.next)
    TextView mNext;
    @BindView(R.id.activity_group_info_other)
    View mActivityGroupInfoOther;
    @BindView(R.id.gridView_tag)
    CustomGridView mGridViewTag;
    @BindView(R.id.not_any_label_tv)
    TextView mNotAnyLabelTv;
    @BindView(R.id.more_quanzi2)
    ImageView moreQuanzi2;
    GroupInfoTagsAdapter mGroupInfoTagsAdapter;
    /**
     * Group styles compared against the server's group_style; in showView any other value disables
     * the action button.
     */
    private final String PUBLIC_OPEN = "PUBLIC_OPEN";
    private final String PUBLIC_JOIN = "PUBLIC_JOIN";
    /**
     * Starts with the value from the intent and is overwritten by showView with the server's
     * value; it is passed to QuanziYzActivity as "userid".
     */
    String easemob_groupid;
    String circles_id;
    GroupInfoEntity mGroupInfoEntity;
    /**
     * Set only by a successful httpJoin, so a user who was already a member enters chat without
     * the member count and remind extras.
     */
    GroupJoinEntity mGroupJoinEntity;

    private EMGroup group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info_other);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        // With no stored "app_id" the screen opens login and returns before any view setup,
        // listener or request.
        if (TextUtils.isEmpty(PreferencesUtils.getString(this, "app_id"))) {
            ReadyGo.readyGo(this, LoginActivity.class);
            this.finish();
            return;
        }
        // initView must run before httpGroupInfo because the request parameters read the ids it
        // sets.
        initView();
        initListener();
        httpGroupInfo();
        showmore();
    }

    private void showmore() {
        // Looks the icon up again by the same id that ButterKnife bound to moreQuanzi2.
        ImageView more = (ImageView) findViewById(R.id.more_quanzi2);
        boolean isShowMore = getIntent().getBooleanExtra(EXTRA_IS_SHOW_MORE, false);
        if (isShowMore) {
            more.setVisibility(View.VISIBLE);
        } else {
            more.setVisibility(View.GONE);
        }
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.count(GroupInfoOtherActivity.this, "hotpush_circlemorecircle");
                Intent i = new Intent(GroupInfoOtherActivity.this, GroupActivity.class);
                startActivity(i);

            }
        });
    }

    /**
     * For ACTION_VIEW intents the ids come from the URI query, for example
     * ?circle_id=12&easemob_groupid=abc gives circles_id "12". Otherwise they come from the extras
     * "id" and "easemob_groupid". A missing value stays null and is sent as-is.
     */
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri data = intent.getData();
                easemob_groupid = data.getQueryParameter("easemob_groupid");
                circles_id = data.getQueryParameter("circle_id");
            } else {
                circles_id = getIntent().getStringExtra("id");
                easemob_groupid = getIntent().getStringExtra("easemob_groupid");
            }
        }
    }


    public void initListener() {
        mReternBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the info response succeeds, a click does nothing.
                if (mGroupInfoEntity != null) {
                    // A join flag of 1 skips joining and opens the chat directly.
                    if (mGroupInfoEntity.getData().getIs_join() == 1) {
                        goChatActivity();
                    } else {
                        if (mGroupInfoEntity.getData().getGroup_style().equals(PUBLIC_OPEN)) {
                            // The SDK group calls go to the chat server and block, so they run on
                            // a separate thread instead of the UI thread.
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        //入群
                                        EMClient.getInstance().groupManager().getGroup(mGroupInfoEntity.getData().getEasemob_groupid());
                                        // The result of getGroup above is discarded; only the
                                        // server copy is kept in group before joinGroup runs.
                                        group = EMClient.getInstance().groupManager().getGroupFromServer(mGroupInfoEntity.getData().getEasemob_groupid());
                                        EMClient.getInstance().groupManager().joinGroup(mGroupInfoEntity.getData().getEasemob_groupid());
                                        httpJoin(mGroupInfoEntity.getData().getId());
                                    } catch (HyphenateException e) {
                                        httpJoin(mGroupInfoEntity.getData().getId());
                                        e.printStackTrace();
                                    }
                                }
                            });
                            thread.start();
                        } else if (mGroupInfoEntity.getData().getGroup_style().equals(PUBLIC_JOIN)) {
                            Intent buy = new Intent(GroupInfoOtherActivity.this, QuanziYzActivity.class);
                            buy.putExtra("userid", easemob_groupid);
                            buy.putExtra("id", mGroupInfoEntity.getData().getId());
                            startActivity(buy);
                        }
                    }
                }
            }
        });
    }

    /**
     * The request goes through BaseActivity.getData with the path and the params' string form. An
     * empty onError leaves mGroupInfoEntity null, so the button stays inert.
     */
    public void httpGroupInfo() {
        GroupInfoParams params = new GroupInfoParams();
        params.setEasemob_groupid(easemob_groupid);
        params.setCircles_id(circles_id);
        getData("v3/3407/android", params.toString(), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only status "100000" is parsed and shown, "600001" calls
                    // MyApplication.loginOut(), and any other status is ignored without feedback.
                    if (jsonObject.getString("status").equals("100000")) {
                        mGroupInfoEntity = new Gson().fromJson(response, GroupInfoEntity.class);
                        showView(mGroupInfoEntity);

                    } else if (jsonObject.getString("status").equals("600001")) {
                        MyApplication.loginOut();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加入
     */
    public void httpJoin(int id) {
        // Called from the worker thread after the SDK join; success leads on to the chat screen.
        AddGroupParams params = new AddGroupParams();
        params.setCircles_id(id);
        getData("v3/3409/android", params.toString(), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ToastMessage.showToast(GroupInfoOtherActivity.this, "加入失败");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("100000")) {
                        // Stored before goChatActivity so the member count and remind flag go into
                        // the chat intent.
                        mGroupJoinEntity = new Gson().fromJson(response, GroupJoinEntity.class);
                        ToastMessage.showToast(GroupInfoOtherActivity.this, "成功加入圈子");
                        goChatActivity();
                    } else if (jsonObject.getString("status").equals("600001")) {
                        MyApplication.loginOut();
                    } else {
                        // Any other status shows the server's "msg" text.
                        ToastUtils.show(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Needs mGroupInfoEntity to be non-null; both callers reach it only after a successful info
     * response.
     */
    private void goChatActivity() {
        Intent intent = new Intent(GroupInfoOtherActivity.this, ChatActivity.class);
        // chatType 2 is the value ChatActivity receives for this group chat.
        intent.putExtra("chatType", 2);
        intent.putExtra("userid", mGroupInfoEntity.getData().getEasemob_groupid());
        intent.putExtra("circle_id", mGroupInfoEntity.getData().getId());
        if (mGroupJoinEntity != null) {
            intent.putExtra("total_member_count", mGroupJoinEntity.getData().getMember_count());
            intent.putExtra("isNotification", mGroupJoinEntity.getData().isIs_remind());
        }
        // Concatenating with "" turns a null group name into the text "null" instead of passing
        // null.
        intent.putExtra("groupname", "" + mGroupInfoEntity.getData().getGroup_name());
        if (mGroupInfoEntity.getData().getActivity_info() != null) {
            intent.putExtra("activity_info", mGroupInfoEntity.getData().getActivity_info());
        }
        startActivity(intent);

        // Notifies subscribers of the joined group id before this screen closes.
        EventBus.getDefault().post(mGroupInfoEntity.getData().getEasemob_groupid(), EVENT_JOIN);

        // Finishing here means Back from the chat skips this profile screen.
        finish();
    }

    /**
     * The parameter shadows the field of the same name; both refer to the same object when it is
     * called from httpGroupInfo.
     */
    public void showView(GroupInfoEntity mGroupInfoEntity) {
        // Replaces the intent's id with the server's value, which later clicks pass on to
        // QuanziYzActivity.
        easemob_groupid = mGroupInfoEntity.getData().getEasemob_groupid();
        Glide.with(this).load(mGroupInfoEntity.getData().getImage()).into(mMyAllyItemIcon);
        mTextGroupid.setText("圈子号：" + mGroupInfoEntity.getData().getId());
        mTextGroupname.setText("" + mGroupInfoEntity.getData().getGroup_name());
        mTextName.setText("" + mGroupInfoEntity.getData().getMaster_name());
        mTextNum.setText(mGroupInfoEntity.getData().getTotal_members_count() + "人");
        mEditGroupDesc.setText("" + mGroupInfoEntity.getData().getGroup_desc());
        // With at least one tag, the grid is shown with a fresh adapter; with none, the grid is
        // hidden and the placeholder label is shown.
        if (mGroupInfoEntity.getData().getTags().size() > 0) {
            mGridViewTag.setVisibility(View.VISIBLE);
            mNotAnyLabelTv.setVisibility(View.GONE);
            mGroupInfoTagsAdapter = new GroupInfoTagsAdapter(mGroupInfoEntity.getData().getTags(), GroupInfoOtherActivity.this, true);
            mGridViewTag.setAdapter(mGroupInfoTagsAdapter);
            mGroupInfoTagsAdapter.notifyDataSetChanged();
        } else {
            mGridViewTag.setVisibility(View.GONE);
            mNotAnyLabelTv.setVisibility(View.VISIBLE);
        }

        // Open groups and existing members get the same enabled chat label. Join-by-application
        // groups get an apply label. Every other style leaves the button disabled and grey, which
        // the click listener cannot override.
        if (PUBLIC_OPEN.equals(mGroupInfoEntity.getData().getGroup_style()) || (mGroupInfoEntity.getData().getIs_join() == 1)) {
            mNext.setEnabled(true);
            mNext.setBackgroundColor(getResources().getColor(R.color.green_00af36));
            mNext.setText("发起对话");
        } else if (PUBLIC_JOIN.equals(mGroupInfoEntity.getData().getGroup_style())) {
            mNext.setEnabled(true);
            mNext.setBackgroundColor(getResources().getColor(R.color.green_00af36));
            mNext.setText("申请加入");
        } else {
            mNext.setEnabled(false);
            mNext.setBackgroundColor(getResources().getColor(R.color.text_disable));
            mNext.setText("该圈子不允许任何人加入");
        }
        // A transparent selector stops the grid from drawing a highlight on tapped tags.
        mGridViewTag.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Closes the activity when a PopupWindow that has this listener set on it is dismissed.
     */
    PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            finish();
        }

    };

}
