/*
 * Shows the members of one circle as a letter-sorted list and, depending on the logout extra, lets
 * the user pick a member to take over the circle, pick one and leave, or just browse all members.
 * initView reads the intent and calls httpGroupMember. Its reply rebuilds mlistEntity, gives each
 * member a sort letter in filledData, sorts the list with PinyinGroupComparator and installs a
 * fresh GroupChangeAdapter. A row tap stores the chosen member's mobile in phone. The next button
 * then opens a PopGroupDel confirmation, whose click listener sends httpChangeGroup or
 * httpChangeLogoutGroup with circles_id, easemob_groupid and phone. Typing in the search box
 * re-requests the list, and after each reload the previously chosen member is selected again by
 * mobile.
 */
package com.dorsarex.sevendoor.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.group.adapter.GroupChangeAdapter;
import com.dorsarex.sevendoor.group.bean.GroupChangeParams;
import com.dorsarex.sevendoor.group.bean.GroupMemberEntity;
import com.dorsarex.sevendoor.group.bean.GroupMemberParams;
import com.dorsarex.sevendoor.group.bean.PinyinGroupComparator;
import com.dorsarex.sevendoor.home.message.friend.CharacterParser;
import com.dorsarex.sevendoor.home.message.friend.SideBar;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.popupwindow.PopGroupDel;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Describe:圈子转让
 */
public class GroupChangeActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_back)
    TextView mTextBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.linear_title)
    LinearLayout mLinearTitle;
    @BindView(R.id.relave_sreach)
    RelativeLayout mRelaveSreach;
    @BindView(R.id.ll_sreach)
    LinearLayout mLlSreach;
    @BindView(R.id.search_et_input)
    EditText mSearchEtInput;
    @BindView(R.id.search_back)
    TextView mSearchBack;
    @BindView(R.id.linear_search)
    LinearLayout mLinearSearch;
    @BindView(R.id.text_logout)
    TextView mTextLogout;
    @BindView(R.id.list_tongxunlu)
    ListView mListTongxunlu;
    @BindView(R.id.dialog)
    TextView mDialog;
    @BindView(R.id.sidrbar)
    SideBar mSidrbar;
    @BindView(R.id.next)
    TextView mNext;
    @BindView(R.id.activity_group_change)
    LinearLayout mActivityGroupChange;
    @BindView(R.id.text_num)
    TextView mTextNum;
    private CharacterParser characterParser;
    /**
     * The sorted list the ListView shows; click positions and SideBar jumps index into it, so it
     * must stay in the same order as the adapter built from it.
     */
    private List<GroupMemberEntity.DataBean> mlistEntity = new ArrayList<GroupMemberEntity.DataBean>();
    /**
     * Members kept from the last reply before sorting; filledData writes sort letters into these
     * same objects, so both lists share their elements.
     */
    private List<GroupMemberEntity.DataBean> merbersBeanList = new ArrayList<>();
    private PinyinGroupComparator pinyinComparator;
    GroupChangeAdapter mGroupChangeAdapter;
    PopGroupDel mPopGroupDel;
    GroupMemberEntity groupMemberEntity;
    ArrayList<String> phoneList = new ArrayList<>();
    int circles_id;
    String easemob_groupid;
    /**
     * Mobile of the member last tapped, empty until a row is tapped; the next button and the popup
     * refuse to send a request while it is empty.
     */
    String phone;
    /**
     * Screen mode from the intent: "Logout", "allmember", or anything else (including null) for
     * plain transfer.
     */
    String logout;

    @Override
    public void initView() {
        // Falls back to 0 when the caller passed no circles_id.
        circles_id = getIntent().getIntExtra("circles_id", 0);
        easemob_groupid = getIntent().getStringExtra("easemob_groupid");
        logout = getIntent().getStringExtra("logout");
        characterParser = CharacterParser.getInstance();
        // The first load runs with whatever text the search box holds, normally empty, so the
        // whole member list is requested.
        httpGroupMember();
        // Mode decides which bar is visible: the member count shows only when browsing, the search
        // bar only in the two picking modes, and the next button is hidden when browsing.
        if ("Logout".equals(logout)) {
            mTextTitle.setText("退出圈子");
            mNext.setText("任命并退出");
            mTextLogout.setVisibility(View.VISIBLE);
            mTextNum.setVisibility(View.GONE);
            mLlSreach.setVisibility(View.VISIBLE);
        } else if ("allmember".equals(logout)) {
            mTextTitle.setText("全部成员");
            mNext.setVisibility(View.GONE);
            mTextNum.setVisibility(View.VISIBLE);
            mTextLogout.setVisibility(View.GONE);
            mLlSreach.setVisibility(View.GONE);
        } else {
            mLlSreach.setVisibility(View.VISIBLE);
            mTextTitle.setText("圈子转让");
            mNext.setText("确定");
            mTextLogout.setVisibility(View.GONE);
            mTextNum.setVisibility(View.GONE);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_group_change;
    }

    @Override
    public void setListener() {
        mNext.setOnClickListener(this);
        mTitleImgBack.setOnClickListener(this);
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Letter touches before the first successful reply are ignored, because the
                // adapter is only created in httpGroupMember's response.
                if (mGroupChangeAdapter == null) {
                    return;
                }
                int position = mGroupChangeAdapter.getPositionForSection(s.charAt(0));
                // -1 is returned for a letter with no rows, and the list is then left where it is.
                if (position != -1) {
                    mListTongxunlu.setSelection(position);
                }
            }
        });
        mListTongxunlu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mlistEntity != null) {
                    // In both picking modes a tap marks the row and remembers its mobile; in
                    // browse mode it opens that member's detail page instead, passing broker_uid
                    // as a string.
                    if (!"allmember".equals(logout)) {
                        mGroupChangeAdapter.changeState(position);
                        phone = mlistEntity.get(position).getBroker_mobile();
                    } else {
                        startActivity(new Intent(GroupChangeActivity.this, BrokerDetialActivity.class)
                                .putExtra("broker_uid", mlistEntity.get(position).getBroker_uid() + ""));
                    }
                }
            }
        });
        // Tapping the search area swaps the title and search bars for the input row; the list
        // itself is not reloaded until text changes.
        mRelaveSreach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLinearTitle.setVisibility(View.GONE);
                mLlSreach.setVisibility(View.GONE);
                mLinearSearch.setVisibility(View.VISIBLE);
            }
        });
        mSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving search restores both bars, empties the input and reloads the full list.
                mLinearTitle.setVisibility(View.VISIBLE);
                mLlSreach.setVisibility(View.VISIBLE);
                mLinearSearch.setVisibility(View.GONE);
                mSearchEtInput.setText("");
                httpGroupMember();
            }
        });
        mSearchEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke sends a new request; the check at the top of the reply handler
                // keeps only the reply that matches the current text.
                httpGroupMember();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                // Both modes require a chosen member first; they differ only in the confirmation
                // text shown before the request.
                if ("Logout".equals(logout)) {
                    if (!TextUtil.isEmpty(phone)) {
                        mPopGroupDel = new PopGroupDel(GroupChangeActivity.this, itemsOnClick);
                        mPopGroupDel.setContent("确定任命并退出吗？", "取消", "确认");
                        mPopGroupDel.show(mNext);
                    } else {
                        ToastMessage.showToast("请先选择任命的管理员");
                    }
                } else {
                    if (!TextUtil.isEmpty(phone)) {
                        mPopGroupDel = new PopGroupDel(GroupChangeActivity.this, itemsOnClick);
                        mPopGroupDel.setContent("确定转让圈子", "取消", "确认");
                        mPopGroupDel.show(mNext);
                    } else {
                        ToastMessage.showToast("请先选择任命的管理员");
                    }
                }
                break;
            case R.id.title_img_back:
                finish();
                break;
        }
    }

    public View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup is closed on any tap inside it. Only a tap on the view with id text_cancle
            // goes on to send a request, and which request is sent follows the same logout mode as
            // widgetClick.
            mPopGroupDel.dismiss();
            switch (v.getId()) {
                case R.id.text_cancle:
                    if (!TextUtil.isEmpty(phone)) {
                        if ("Logout".equals(logout)) {
                            httpChangeLogoutGroup();
                        } else {
                            httpChangeGroup();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 圈子转让
     */
    public void httpChangeGroup() {
        // The request body is the text of params.toString(), sent as form field data, with the
        // stored app_id as a Bearer token.
        final GroupChangeParams params = new GroupChangeParams();
        params.setCircles_id(circles_id);
        params.setEasemob_groupid(easemob_groupid);
        params.setMember_mobile(phone);
        OkHttpUtils.post().addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .url(Urls.WEB_SERVER_PATH + "v3/3412/android")
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastMessage.showToast(GroupChangeActivity.this, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // On status 100000 the screen closes and the server's msg is shown;
                            // any other status shows msg and keeps the screen open for another
                            // try.
                            if (object.getString("status").equals("100000")) {
                                finish();
                                ToastMessage.showToast(GroupChangeActivity.this, object.getString("msg"));
                            } else {
                                ToastMessage.showToast(GroupChangeActivity.this, object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A reply that is not JSON or lacks status or msg is only logged, and
                            // the user sees nothing.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 圈子退出转让
     */
    public void httpChangeLogoutGroup() {
        final GroupChangeParams params = new GroupChangeParams();
        params.setCircles_id(circles_id);
        params.setEasemob_groupid(easemob_groupid);
        params.setMember_mobile(phone);
        // Same request shape as httpChangeGroup, sent to a different endpoint for the
        // appoint-and-leave case.
        OkHttpUtils.post().addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .url(Urls.WEB_SERVER_PATH + "v3/3416/android")
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastMessage.showToast(GroupChangeActivity.this, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getString("status").equals("100000")) {
                                // Subscribers registered for the tag "logout" are notified before
                                // this screen finishes, so they can react to the user having left
                                // the circle.
                                EventBus.getDefault().post("logout", "logout");
                                finish();
                                ToastMessage.showToast(GroupChangeActivity.this, object.getString("msg"));
                            } else {
                                ToastMessage.showToast(GroupChangeActivity.this, object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 圈子成员
     */
    public void httpGroupMember() {
        // The search text sent here is kept in params so the reply can be compared with the
        // input's current text.
        final GroupMemberParams params = new GroupMemberParams();
        params.setCircles_id(circles_id);
        params.setSearch(mSearchEtInput.getText().toString());
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3408/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        // A reply to an older search text is dropped; the newer one rebuilds the list.
                        if (!params.getSearch().equals(mSearchEtInput.getText().toString())) {
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getString("status").equals("100000")) {
                                // The whole reply is parsed again with Gson into
                                // GroupMemberEntity; getData() supplies the member rows.
                                groupMemberEntity = new Gson().fromJson(response, GroupMemberEntity.class);
                                merbersBeanList.clear();
                                // In both picking modes members whose is_master flag is 1 are left
                                // out, so they cannot be chosen; browse mode keeps everyone.
                                if (!"allmember".equals(logout)) {
                                    for (int i = 0; i < groupMemberEntity.getData().size(); i++) {
                                        if (groupMemberEntity.getData().get(i).getIs_master() != 1) {
                                            merbersBeanList.add(groupMemberEntity.getData().get(i));
                                        }
                                    }
                                } else {
                                    merbersBeanList.addAll(groupMemberEntity.getData());
                                }
                                // The count reflects the filtered list, e.g. 5 members with one
                                // flagged 1 shows "5位成员" when browsing but would hold 4 in the
                                // picking modes.
                                mTextNum.setText("" + merbersBeanList.size() + "位成员");
                                pinyinComparator = new PinyinGroupComparator();
                                mlistEntity.clear();
                                mlistEntity.addAll(filledData(merbersBeanList));
                                Collections.sort(mlistEntity, pinyinComparator);
                                // A new adapter is built for every reply, so any row marked by
                                // changeState before this reload is lost here.
                                mGroupChangeAdapter = new GroupChangeAdapter(GroupChangeActivity.this,
                                        mlistEntity, logout, circles_id);
                                mListTongxunlu.setAdapter(mGroupChangeAdapter);
                                mGroupChangeAdapter.notifyDataSetChanged();
                                // The selection is restored by mobile rather than by position
                                // because searching and re-sorting move rows; e.g. if the chosen
                                // member was row 7 and a search leaves them at row 0,
                                // changeState(0) marks them again.
                                if (!TextUtil.isEmpty(phone)) {
                                    for (int i = 0; i < mlistEntity.size(); i++) {
                                        if (mlistEntity.get(i).getBroker_mobile().equals(phone)) {
                                            mGroupChangeAdapter.changeState(i);
                                            phone = mlistEntity.get(i).getBroker_mobile();
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 为ListView填充数据
     */
    private List<GroupMemberEntity.DataBean> filledData(List<GroupMemberEntity.DataBean> date) {
        // The list passed in is updated in place and returned as the same object, not copied.
        List<GroupMemberEntity.DataBean> mSortList = date;
        for (int i = 0; i < mSortList.size(); i++) {
            String name = "";
            if (!TextUtil.isEmpty(mSortList.get(i).getStage_name())) {
                name = characterParser.getSelling(mSortList.get(i).getStage_name());
            } else {
                // A member with no stage name is treated as "#" and so lands in the "#" group.
                name = characterParser.getSelling("#");
            }
            // The first character of getSelling's result, upper-cased, becomes the sort letter,
            // e.g. "zhang" gives "Z"; anything outside A–Z, such as a digit, is stored as "#".
            String pinyin = name.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (pinyin.matches("[A-Z]")) {
                mSortList.get(i).setSortLetters(pinyin.toUpperCase());
            } else {
                mSortList.get(i).setSortLetters("#");
            }
        }
        return mSortList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with @BindView stay null until this bind call fills them from the
        // inflated layout.
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
    }
}
