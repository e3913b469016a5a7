/*
 * Shows the details and settings screen for one chat group (a circle) and sends the user's changes
 * to the server. onResume asks MyGroupPresenter for fresh data, and the presenter answers through
 * the MyGroupCallback field, whose getMyGroupInfo stores the result in mGroupInfoEntity and
 * redraws the screen through showView. Almost every click handler does nothing until that entity
 * has arrived, because it reads ids and the master flag from it. Edits that open other screens
 * rely on the onResume refresh to show their results. Delete, leave and share actions go through
 * popups whose buttons call back into this activity.
 */
package com.dorsarex.sevendoor.group.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatFinishEvent;
import com.dorsarex.sevendoor.chitchat.entity.UserInfo2;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ShareUitls;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.group.adapter.GroupInfoTagsAdapter;
import com.dorsarex.sevendoor.group.adapter.GroupMemberAdapter;
import com.dorsarex.sevendoor.group.bean.GroupDelParams;
import com.dorsarex.sevendoor.group.bean.GroupInfoEntity;
import com.dorsarex.sevendoor.group.bean.GroupIsNotifyParams;
import com.dorsarex.sevendoor.group.bean.MyGroupInfoEntity;
import com.dorsarex.sevendoor.home.quanzi.MyQuanziActivity;
import com.dorsarex.sevendoor.home.quanzi.ShareQuanziActivity;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.popupwindow.OptionsPopupWindow;
import com.dorsarex.sevendoor.popupwindow.PopGroupClearMsg;
import com.dorsarex.sevendoor.popupwindow.PopGroupDel;
import com.dorsarex.sevendoor.popupwindow.PopWindowShareCircleZ;
import com.dorsarex.sevendoor.publish.activity.SingleSelectActivity;
import com.dorsarex.sevendoor.publish.callback.MyGroupCallback;
import com.dorsarex.sevendoor.publish.presenter.MyGroupPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.MyGroupPresenterImpl;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.view.CustomGridView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.widget.EaseSwitchButton;
import com.jaeger.library.StatusBarUtil;
import com.lidroid.xutils.DbUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Owners (isIs_master true) get editable name, tags, join rule, description, delete and transfer
 * controls; other members get read-only views and a leave confirmation. Clicks wait for the first
 * group-info response, and the whole screen is redrawn from each response.
 */
public class MyGroupInfoActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.linear_title)
    LinearLayout mLinearTitle;
    @BindView(R.id.activity_my_group_info)
    LinearLayout mActivityMyGroupInfo;
    @BindView(R.id.text_name)
    TextView mTextName;
    @BindView(R.id.text_num)
    TextView mTextNum;
    @BindView(R.id.switch_is_top)
    EaseSwitchButton mSwitchIsTop;
    @BindView(R.id.linear_switch_top)
    LinearLayout mLinearSwitchTop;
    @BindView(R.id.gridView_member)
    CustomGridView mGridViewMember;
    @BindView(R.id.linear_tag)
    LinearLayout mLinearTag;
    @BindView(R.id.gridView_tag)
    CustomGridView mGridViewTag;
    @BindView(R.id.text_groupnum)
    TextView mTextGroupnum;
    @BindView(R.id.image_groupname)
    ImageView mImageGroupname;
    @BindView(R.id.linear_groupname)
    LinearLayout mLinearGroupname;
    @BindView(R.id.text_my_stagename)
    TextView mTextMyStagename;
    @BindView(R.id.linear_my_stagename)
    LinearLayout mLinearMyStagename;
    @BindView(R.id.text_auth)
    TextView mTextAuth;
    @BindView(R.id.image_auth)
    ImageView mImageAuth;
    @BindView(R.id.linear_group_auth)
    LinearLayout mLinearGroupAuth;
    @BindView(R.id.switch_is_notify)
    EaseSwitchButton mSwitchIsNotify;
    @BindView(R.id.image_desc)
    ImageView mImageDesc;
    @BindView(R.id.text_group_desc)
    TextView mTextGroupDesc;
    @BindView(R.id.linear_group_desc)
    LinearLayout mLinearGroupDesc;
    @BindView(R.id.linear_switch_notify)
    LinearLayout mLinearSwitchNotify;
    @BindView(R.id.text_clear)
    TextView mTextClear;
    @BindView(R.id.image_change_tag)
    ImageView mImageChangeTag;
    @BindView(R.id.text_change)
    TextView mTextChange;
    @BindView(R.id.text_del)
    TextView mTextDel;
    @BindView(R.id.image_right)
    ImageView mImageRight;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.text_back)
    TextView mTextBack;
    @BindView(R.id.text_logout)
    TextView mTextLogout;
    /**
     * Editor and preferences for the "itTop" file, opened in initView.
     */
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;
    PopGroupClearMsg mPopGroupClearMsg;
    PopGroupDel mPopGroupDel;
    /**
     * Editor for the per-user preferences file, which is named after the stored "phone" value. The
     * notify switch writes one boolean per group id into it.
     */
    SharedPreferences.Editor mEditor;
    SharedPreferences mSharedPreferences;
    private DbUtils dbUtils;
    PopupWindow popWindowNotefriend;



    /**
     * Values last chosen on the switches, read by httpIsNotify and httpIsTop when the request is
     * built.
     */
    private boolean isNotify, isTop;
    /**
     * Latest group data from the presenter. It stays null until the first response, and the click
     * handlers check it before using it.
     */
    MyGroupInfoEntity mGroupInfoEntity;
    /**
     * Members shown in the grid: at most 13 or 14 entries taken from the full member list in
     * showView. Grid click positions index into this list.
     */
    List<GroupInfoEntity.DataBean.MerbersBean> merbersBeanList = new ArrayList<>();
    GroupInfoTagsAdapter mGroupInfoTagsAdapter;
    GroupMemberAdapter mGroupMemberAdapter;
    MyGroupPresenter mMyGroupPresenter;
    /**
     * Chat-service group id and circle id, first read from the launching intent. showView later
     * replaces easemob_groupid with the id returned by the server.
     */
    String easemob_groupid, circles_id;
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Join-rule code sent by httpChangeGroupStyle. It is set from the options popup or from the
     * SingleSelectActivity result before each request.
     */
    String group_style = "PUBLIC_OPEN";
    /**
     * Last index picked in SingleSelectActivity. It starts at -1 (no pick yet) and is sent back to
     * that screen as its preselected position.
     */
    private int mGroupPos = -1;
    private int REQUEST_GROUP_STYLE = 1;
    OptionsPopupWindow pwOptions;
    /**
     * Maps the picked label from the options popup to one of three join-rule codes, shows the
     * label, and sends it at once. A label that matches none of the three keeps the previous
     * group_style.
     */
    private OptionsPopupWindow.OnOptionsSelectListener optionListeren = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3) {
            String sl = options1Items.get(options1);
            mTextAuth.setText(sl);
            if (sl.equals("允许任何人")) {
                group_style = "PUBLIC_OPEN";
            } else if (sl.equals("需要身份认证")) {
                group_style = "PUBLIC_JOIN";
            } else if (sl.equals("不允许任何人")) {
                group_style = "PRIVATE_OWNER";
            }
            httpChangeGroupStyle();
        }
    };
    /**
     * Presenter results come back here. The two info-changing calls refresh or redraw the screen;
     * delete and leave close it.
     */
    MyGroupCallback callback = new MyGroupCallback() {
        @Override
        public void getMyGroupInfo(MyGroupInfoEntity mGroupInfoEntity) {
            MyGroupInfoActivity.this.mGroupInfoEntity = mGroupInfoEntity;
            // Other screens subscribed to "changeinfo" on the simple EventBus get the same entity
            // before this screen redraws.
            EventBus.getDefault().post(mGroupInfoEntity, "changeinfo");
            showView(mGroupInfoEntity);
        }

        @Override
        public void getIsNotify() {
            // After a notify change succeeds, the group is fetched again so the switch shows the
            // state the server saved.
            httpGroupInfo();
        }

        @Override
        public void getIsTop() {

        }

        @Override
        public void getDelGroup() {
            finish();
        }

        @Override
        public void getLogotGroup() {
            // Runs after leaving a group. It posts the group's chat id under EVENT_EXIT_CIRCLE on
            // the simple EventBus and a ChatFinishEvent on the greenrobot bus, then closes. This
            // needs mGroupInfoEntity, which is set because the leave button checks it first.
            EventBus.getDefault().post(mGroupInfoEntity.getEasemob_groupid(), EVENT_EXIT_CIRCLE);
            org.greenrobot.eventbus.EventBus.getDefault().post(new ChatFinishEvent());
            finish();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_group_info);
        StatusBarUtil.setTransparentForImageView(this, null);
        // Views must be bound before initView and initListener touch them. Registering on the bus
        // here is matched by the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        initView();
        initListener();
        whitetitle();
    }

    /**
     * In the decorate and finance identities, switches the title bar to a white background with
     * dark status-bar text, a black back icon, black title text and a different share icon.
     */
    private void whitetitle() {
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE
                || MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE) {//装修和金融 白色标题

            Utils.setStatusTextColor(true, this);
            mLinearTitle.setBackgroundResource(R 
.color.white);
            mTitleImgBack.setImageResource(R 
.mipmap.black_title_back);
            mTextTitle.setTextColor(Color.parseColor("#000000"));
            mImageRight.setImageResource(R.mipmap.decorate_share);
        }
    }

    /**
     * Reads the group ids from the intent, opens both preference files and creates the presenter.
     * No request is sent here; the first fetch happens in onResume.
     */
    public void initView() {
        mTextTitle.setText("圈子详情");
        mTitleImgBack.setVisibility(View.VISIBLE);
        mImageRight.setVisibility(View.VISIBLE);
        easemob_groupid = getIntent().getStringExtra("groupId");
        circles_id = getIntent().getStringExtra("id");
        pwOptions = new OptionsPopupWindow(this);
        mSharedPreferences = getSharedPreferences(PreferencesUtils.getString(this,"phone"), MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
        sharedPreferences = getSharedPreferences("itTop", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        mMyGroupPresenter = new MyGroupPresenterImpl(this, callback);
    }

    /**
     * Wires every clickable row. Apart from the back arrow and the clear-history row, every
     * handler first checks that mGroupInfoEntity is non-null. Actions that need owner rights also
     * check isIs_master.
     */
    public void initListener() {
        mTitleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLinearSwitchNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGroupInfoEntity != null) {
                    // Flips the switch, stores the new state locally under the group id, and then
                    // sends it. commit writes the preference before the request is made.
                    if (mSwitchIsNotify.isSwitchOpen()) {
                        mSwitchIsNotify.closeSwitch();
                        isNotify = false;
                        mEditor.putBoolean(easemob_groupid, false).commit();
                    } else {
                        mSwitchIsNotify.openSwitch();
                        isNotify = true;
                        mEditor.putBoolean(easemob_groupid, true).commit();
                    }
                    httpIsNotify();
                }

            }
        });
        mLinearSwitchTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGroupInfoEntity != null) {
                    // isTop gets the opposite of the switch's new look. showView reads it the same
                    // way: it closes the switch when isIs_up is true.
                    if (mSwitchIsTop.isSwitchOpen()) {
                        mSwitchIsTop.closeSwitch();
                        isTop = true;
                    } else {
                        mSwitchIsTop.openSwitch();
                        isTop = false;
                    }
                    httpIsTop();
                }
            }
        });
        mTextDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGroupInfoEntity != null) {
                    mPopGroupDel = new PopGroupDel(MyGroupInfoActivity.this, itemsOnClick);
                    mPopGroupDel.show(mTextDel);
                }
            }
        });
        mTextChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGroupInfoEntity != null) {
                    Intent intent = new Intent(MyGroupInfoActivity.this, GroupChangeActivity.class);
                    intent.putExtra("circles_id", mGroupInfoEntity.getId());
                    intent.putExtra("easemob_groupid", easemob_groupid);
                    startActivity(intent);
                }

            }
        });
        // Owners are sent to GroupChangeActivity with logout="Logout". Other members confirm in a
        // PopGroupDel whose sure button runs httpLogotGroup through itemsOnClick1.
        mTextLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGroupInfoEntity != null) {
                    if (mGroupInfoEntity.isIs_master()) {
                        Intent intent = new Intent(MyGroupInfoActivity.this, GroupChangeActivity.class);
                        intent.putExtra("circles_id", mGroupInfoEntity.getId());
                        intent.putExtra("easemob_groupid", easemob_groupid);
                        intent.putExtra("logout", "Logout");
                        startActivity(intent);
                    } else {
                        mPopGroupDel = new PopGroupDel(MyGroupInfoActivity.this, itemsOnClick1);
                        mPopGroupDel.setContent("确定退出该圈子", "退出", "返回");
                        mPopGroupDel.show(mTextLogout);
                    }
                }
            }
        });
        mTextNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {  if (mGroupInfoEntity != null) {
                Intent intent = new Intent(MyGroupInfoActivity.this, GroupChangeActivity.class);
                intent.putExtra("circles_id", mGroupInfoEntity.getId());
                intent.putExtra("easemob_groupid", easemob_groupid);
                intent.putExtra("logout", "allmember");
                startActivity(intent);
            } }
        });
        // Position refers to merbersBeanList, the shortened list the adapter shows, so it matches
        // the tapped cell. The broker uid is turned into a String by concatenation.
        mGridViewMember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mGroupInfoEntity != null) {
                    Intent intent = new Intent(MyGroupInfoActivity.this, BrokerDetialActivity.class);
                    intent.putExtra("broker_uid", "" + merbersBeanList.get(position).getBroker_uid());
                    startActivity(intent);
                }
            }
        });
        mLinearTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGroupInfoEntity != null) {
                    if (mGroupInfoEntity.isIs_master()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mGroupInfoEntity", (Serializable) mGroupInfoEntity.getTags());
                        bundle.putString("circle_id", "" + mGroupInfoEntity.getId());
                        startActivity(GroupChooseDaoHangActivity.class, bundle);

                    }
                }
            }
        });
        // Unlike the tag row above, this tap passes the tag list only when it is non-empty. The
        // circle id is always sent.
        mGridViewTag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mGroupInfoEntity != null) {
                    if (mGroupInfoEntity.isIs_master()) {
                        Bundle bundle = new Bundle();
                        if (mGroupInfoEntity.getTags().size() > 0) {
                            bundle.putSerializable("mGroupInfoEntity", (Serializable) mGroupInfoEntity.getTags());
                        }
                        bundle.putString("circle_id", "" + mGroupInfoEntity.getId());
                        startActivity(GroupChooseDaoHangActivity.class, bundle);
                    }
                }
            }
        });
        // Non-owners still open the description screen, but with an empty "master" value instead
        // of "is_master".
        mLinearGroupDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGroupInfoEntity != null) {
                    Intent intent = new Intent(MyGroupInfoActivity.this, GroupChangeDescActivity.class);
                    if (mGroupInfoEntity.isIs_master()) {
                        intent.putExtra("master", "is_master");
                    } else {
                        intent.putExtra("master", "");
                    }
                    intent.putExtra("circle_id", mGroupInfoEntity.getId());
                    intent.putExtra("group_desc", mGroupInfoEntity.getGroup_desc());
                    startActivity(intent);
                }
            }
        });
        mImageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGroupInfoEntity != null) {
                    new PopWindowShareCircleZ(MyGroupInfoActivity.this, getWindow(), mHandler).showPopupWindow();
                }
            }
        });
        // Opens SingleSelectActivity with the group_style string array and the current pick. The
        // choice comes back in onActivityResult under REQUEST_GROUP_STYLE.
        mLinearGroupAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGroupInfoEntity != null) {
                    if (mGroupInfoEntity.isIs_master()) {
                        Bundle bundle = new Bundle();
                        bundle.putStringArray("stirng_array", getResources().getStringArray(R.array.group_style));
                        bundle.putString("title", "允许哪些人加入圈子");
                        bundle.putString("text", mGroupInfoEntity.getGroup_style_desc());
                        bundle.putInt("position", mGroupPos);
                        ReadyGo.readyGoForResult(MyGroupInfoActivity.this, SingleSelectActivity.class, REQUEST_GROUP_STYLE, bundle);
                    }
                }
            }
        });
        mLinearGroupname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mGroupInfoEntity != null) {
                    if (mGroupInfoEntity.isIs_master()) {
                        Intent intent = new Intent(MyGroupInfoActivity.this, MyGroupChangeGroupNameActivity.class);
                        intent.putExtra("circle_id", mGroupInfoEntity.getId());
                        intent.putExtra("type", "groupname");
                        intent.putExtra("nickneme", mGroupInfoEntity.getGroup_name());
                        startActivity(intent);
                    }
                }
            }
        });
        mLinearMyStagename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGroupInfoEntity != null) {
                    Intent intent = new Intent(MyGroupInfoActivity.this, MyGroupChangeGroupNameActivity.class);
                    intent.putExtra("circle_id", mGroupInfoEntity.getId());
                    intent.putExtra("type", "nickneme");
                    intent.putExtra("nickneme", mGroupInfoEntity.getNickname());
                    startActivity(intent);
                }
            }
        });
        // Clearing history deletes only the local chat conversation for easemob_groupid; no server
        // request is made. It runs only after the popup's give-up button is pressed.
        mTextClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopGroupClearMsg = new PopGroupClearMsg(MyGroupInfoActivity.this);
                mPopGroupClearMsg.show();
                mPopGroupClearMsg.setGiveUpOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearGroupHistory();
                        mPopGroupClearMsg.dismiss();
                    }
                });

            }
        });
        // The listener is attached only after all views are bound, since it writes to mTextAuth.
        pwOptions.setOnoptionsSelectListener(optionListeren);
    }
    /**
     * Looks up the group conversation in the chat client by group id. If none exists locally,
     * nothing happens.
     */
    private void clearGroupHistory() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(easemob_groupid, EMConversation.EMConversationType.GroupChat);
        if (conversation != null) {
            conversation.clearAllMessages();  //清空聊天记录
        }
    }
    /**
     * Sends the circle id and group_style as JSON. mGroupInfoEntity must be non-null here. The
     * response is ignored, so the label already set on screen is not checked against the server.
     */
    public void httpChangeGroupStyle() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.clear();
        map.put("circles_id", String.valueOf(mGroupInfoEntity.getId()));
        map.put("group_auth", group_style);
        NetWork.json("v3/3418/android", map).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
            }
        });
    }


    public void httpGroupInfo() {
        mMyGroupPresenter.httpGroupInfo(easemob_groupid, circles_id);
    }

    /**
     * Redraws everything from one response. It can run many times, so it resets the member list
     * and adapters on each call and caches the group in the local database for the chat screens.
     */
    public void showView(MyGroupInfoEntity mGroupInfoEntity) {
        easemob_groupid = mGroupInfoEntity.getEasemob_groupid();
        mTextName.setText("" + mGroupInfoEntity.getGroup_name());
        mTextNum.setText("查看全部" + mGroupInfoEntity.getTotal_members_count() + "位成员");
        if (!TextUtil.isEmpty(mGroupInfoEntity.getGroup_desc())) {
            mTextGroupDesc.setVisibility(View.VISIBLE);
            mTextGroupDesc.setText("" + mGroupInfoEntity.getGroup_desc());
        } else {
            mTextGroupDesc.setVisibility(View.GONE);
        }
        mTextAuth.setText(mGroupInfoEntity.getGroup_style_desc());
        mTextGroupnum.setText("" + mGroupInfoEntity.getId());
        mTextMyStagename.setText("" + mGroupInfoEntity.getNickname());
        // The notify switch is open when isIs_remind is true; the top switch (below) is open when
        // isIs_up is false.
        if (!mGroupInfoEntity.isIs_remind()) {
            mSwitchIsNotify.closeSwitch();
        } else {
            mSwitchIsNotify.openSwitch();
        }
        if (mGroupInfoEntity.isIs_up()) {
            mSwitchIsTop.closeSwitch();
        } else {
            mSwitchIsTop.openSwitch();
        }
        // The adapter is built over the shared list before the list is refilled, and
        // notifyDataSetChanged afterwards makes it show the new entries.
        mGroupMemberAdapter = new GroupMemberAdapter(this, merbersBeanList, 0, mGroupInfoEntity.isIs_master(), mGroupInfoEntity.getId());
        mGridViewMember.setAdapter(mGroupMemberAdapter);
        if (merbersBeanList.size() > 0) {
            merbersBeanList.clear();
        }
        // Owners see at most 13 members and others at most 14. For example, with 20 members an
        // owner sees the first 13 and a member sees the first 14; with 9 members both see all 9.
        if (mGroupInfoEntity.isIs_master()) {
            if (mGroupInfoEntity.getMerbers().size() > 13) {
                for (int i = 0; i < 13; i++) {
                    merbersBeanList.add(mGroupInfoEntity.getMerbers().get(i));
                }
            } else {
                merbersBeanList.addAll(mGroupInfoEntity.getMerbers());
            }
        } else {
            if (mGroupInfoEntity.getMerbers().size() > 14) {
                for (int i = 0; i < 14; i++) {
                    merbersBeanList.add(mGroupInfoEntity.getMerbers().get(i));
                }
            } else {
                merbersBeanList.addAll(mGroupInfoEntity.getMerbers());
            }
        }
        mGroupMemberAdapter.notifyDataSetChanged();
        // The owner flag decides text colours and whether the edit icons, join-rule row, transfer
        // and delete buttons are shown.
        if (mGroupInfoEntity.isIs_master()) {
            mTextName.setTextColor(getResources().getColor(R.color.tv_light));
            mTextGroupDesc.setTextColor(getResources().getColor(R.color.tv_light));
            mLinearGroupAuth.setVisibility(View.VISIBLE);
            mTextChange.setVisibility(View.VISIBLE);
            mTextDel.setVisibility(View.VISIBLE);
            mImageGroupname.setVisibility(View.VISIBLE);
            mImageChangeTag.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
            mImageAuth.setVisibility(View.VISIBLE);
        } else {
            mTextName.setTextColor(getResources().getColor(R.color.text10));
            mTextGroupDesc.setTextColor(getResources().getColor(R.color.text_black1));
            mTextChange.setVisibility(View.GONE);
            mTextDel.setVisibility(View.GONE);
            mLinearGroupAuth.setVisibility(View.GONE);
            mImageGroupname.setVisibility(View.GONE);
            mImageChangeTag.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
            mImageAuth.setVisibility(View.GONE);
        }
        mGroupInfoTagsAdapter = new GroupInfoTagsAdapter(mGroupInfoEntity.getTags(), this, false);
        mGridViewTag.setAdapter(mGroupInfoTagsAdapter);
        mGroupInfoTagsAdapter.notifyDataSetChanged();
        // Stores the group as a UserInfo2 row: the chat group id goes in phone, the circle id in
        // level, and flag "1". saveOrUpdate replaces an existing row. Any database error is
        // printed and ignored, so the screen still shows.
        try {
            UserInfo2 entity = new UserInfo2();
            entity.setPortrait(mGroupInfoEntity.getImage());
            entity.setNick(mGroupInfoEntity.getGroup_name());
            entity.setPhone(mGroupInfoEntity.getEasemob_groupid());
            entity.setLevel(String.valueOf(mGroupInfoEntity.getId()));
            entity.setFlag("1");
            getDbUtils().saveOrUpdate(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Creates the database helper on first use and reuses it afterwards.
     */
    private DbUtils getDbUtils() {
        if (dbUtils == null) {
            dbUtils = DbUtils.create(this);
        }
        return dbUtils;
    }

    /**
     * 解散圈子
     */
    public void httpDelGroup() {
        // Needs mGroupInfoEntity. It is reached only through the delete popup, which opens only
        // after the entity has loaded. On success the presenter's getDelGroup closes the screen.
        GroupDelParams params = new GroupDelParams();
        params.setCircles_id(mGroupInfoEntity.getId());
        mMyGroupPresenter.httpDelGroup(params);
    }

    /**
     * 退出圈子
     */
    public void httpLogotGroup() {
        // On success the presenter calls getLogotGroup, which posts the exit events and finishes.
        GroupDelParams params = new GroupDelParams();
        params.setCircles_id(mGroupInfoEntity.getId());
        mMyGroupPresenter.httpLogotGroup(params);
    }

    /**
     * Sets the whole window's alpha: 1.0 is fully opaque and smaller values fade it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Sure button of the delete popup. Every tap closes the popup first, and only text_sure goes
     * on to delete.
     */
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            mPopGroupDel.dismiss();
            switch (v.getId()) {
                case R.id.text_sure:
                    httpDelGroup();
                    break;
                default:
                    break;
            }
        }

    };
    public View.OnClickListener itemsOnClick1 = new View.OnClickListener() {
        public void onClick(View v) {
            mPopGroupDel.dismiss();
            switch (v.getId()) {
                case R.id.text_sure:
                    httpLogotGroup();
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Sends the value isNotify already holds, so the switch handler must set it before calling
     * this.
     */
    public void httpIsNotify() {
        GroupIsNotifyParams params = new GroupIsNotifyParams();
        params.setCircles_id(mGroupInfoEntity.getId());
        params.setIs_remind(isNotify);
        mMyGroupPresenter.httpIsNotify(params);
    }

    public void httpIsTop() {
        mMyGroupPresenter.httpIsTop(mGroupInfoEntity.getId(), isTop);

    }

    /**
     * Gets share-target codes from PopWindowShareCircleZ. Title, description, link and thumbnail
     * are built before the switch, so every message needs mGroupInfoEntity. The share button opens
     * the popup only once the entity is set.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String title = mGroupInfoEntity.getTitle();
            String desc = mGroupInfoEntity.getDec();
            // The link is Urls.shareGroup, then the chat group id, a slash and the current user
            // id.
            String link = Urls.shareGroup + mGroupInfoEntity.getEasemob_groupid() + "/" + MyApplication.getInstance().getUserId();

            String image = mGroupInfoEntity.getImage();
            UMImage thumb = new UMImage(MyGroupInfoActivity.this, image);
            switch (msg.what) {
                // 1000 and 4000 open in-app screens with the circle id, image, title and
                // description. The other codes share the web link through Umeng.
                case 1000:

                    Intent intent3 = new Intent(MyGroupInfoActivity.this, ShareQuanziActivity.class);
                    intent3.putExtra("id", String.valueOf("" + mGroupInfoEntity.getId()));
                    intent3.putExtra("image", mGroupInfoEntity.getImage());
                    intent3.putExtra("title", mGroupInfoEntity.getTitle());
                    intent3.putExtra("desc", mGroupInfoEntity.getDec());
                    startActivity(intent3);

                    break;
                case 2000:
                    UMWeb web = new UMWeb(link);
                    web.setTitle(title);
                    web.setThumb(thumb);
                    // A space is added to the description, and the plain text is set to desc
                    // without it.
                    web.setDescription(desc + " ");
                    new ShareAction(MyGroupInfoActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(umShareListener).withText(desc).withMedia(web).share();

                    break;
                case 3000:
                    UMWeb web2 = new UMWeb(link);
                    web2.setTitle(title);
                    web2.setThumb(thumb);
                    web2.setDescription(desc + " ");
                    new ShareAction(MyGroupInfoActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener).withText(desc)
                            .withMedia(web2).share();
                    break;
                case 4000:
                    Intent intent4 = new Intent(MyGroupInfoActivity.this, MyQuanziActivity.class);
                    intent4.putExtra("id", String.valueOf("" + mGroupInfoEntity.getId()));
                    intent4.putExtra("image", mGroupInfoEntity.getImage());
                    intent4.putExtra("title", mGroupInfoEntity.getTitle());
                    intent4.putExtra("desc", mGroupInfoEntity.getDec());
                    startActivity(intent4);

                    break;
                case 5000:
                    UMWeb web3 = new UMWeb(link);
                    web3.setTitle(title);
                    web3.setThumb(thumb);
                    web3.setDescription(desc + " ");
                    new ShareAction(MyGroupInfoActivity.this).setPlatform(SHARE_MEDIA.QQ)
                            .setCallback(umShareListener).withText(desc)
                            .withMedia(web3).share();
                    break;
                case 6000:
                    UMWeb web4 = new UMWeb(link);
                    web4.setTitle(title);
                    web4.setThumb(thumb);
                    web4.setDescription(desc + " ");
                    new ShareAction(MyGroupInfoActivity.this).setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(umShareListener).withText(desc)
                            .withMedia(web4).share();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Only a cancel gives feedback, a short toast. Start, success and error are ignored.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(MyGroupInfoActivity.this, " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };






    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to ShareUitls' umengback first, whatever its request code. The
        // join-rule branch below runs only for an OK result to REQUEST_GROUP_STYLE.
        ShareUitls.getInstance().umengback(this, requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_GROUP_STYLE) {
            // The picked index chooses the code from MyGroupPresenter.GROUP_STYLE_TARGET; a
            // missing extra gives index 0. The value is sent at once, and the index is kept so the
            // next pick screen opens on it.
            mGroupPos = data.getIntExtra("select_pos", 0);
            String value = data.getStringExtra("select_value");
            group_style = MyGroupPresenter.GROUP_STYLE_TARGET[mGroupPos];
            mTextAuth.setText(value);
            httpChangeGroupStyle();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on each return from the edit screens, so name, tags, description
        // and members get reloaded.
        httpGroupInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tag under which getLogotGroup posts the id of the group that was left.
     */
    public static final String EVENT_EXIT_CIRCLE = "exit_circle";
    /**
     * Closes this screen when "logout" is posted on the simple EventBus. The registration from
     * onCreate is what lets this fire.
     */
    @Subscriber(tag = "logout")
    public void onFlagDone(String tag) {
        if (tag.equals("logout")) {
            finish();
        }

    }
}
