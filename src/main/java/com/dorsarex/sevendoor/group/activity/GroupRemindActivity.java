/*
 * Shows a group's members in a pinyin-sorted, letter-indexed list so the user can pick one person
 * to remind, and returns that person's mobile number as the activity result. initView reads the
 * group ids and a logout flag from the launching intent, then fetches the members. Each fetch
 * posts the current search text, drops the logged-in user's own entry, assigns sort letters,
 * sorts, and installs a new adapter. setListener connects the side bar to letter sections, toggles
 * between the title bar and the search bar, refetches on every edit, and finishes on a row tap.
 * Two more requests post a member's mobile to other endpoints and close the screen when the reply
 * status matches.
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

import com.dorsarex.sevendoor.MyApplication;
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
import com.dorsarex.sevendoor.popupwindow.PopGroupDel;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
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

public class GroupRemindActivity extends BaseActivity {
    @BindView(R.id.text_back)
    TextView mTextBack;
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.next)
    TextView mNext;
    @BindView(R.id.linear_title)
    LinearLayout mLinearTitle;
    @BindView(R.id.relave_sreach)
    RelativeLayout mRelaveSreach;
    @BindView(R.id.ll_sreach)
    LinearLayout mLlSreach;
    @BindView(R.id.dialog)
    TextView mDialog;
    @BindView(R.id.sidrbar)
    SideBar mSidrbar;
    @BindView(R.id.search_et_input)
    EditText mSearchEtInput;
    @BindView(R.id.search_back)
    TextView mSearchBack;
    @BindView(R.id.linear_search)
    LinearLayout mLinearSearch;

    @BindView(R.id.text_logout)
    TextView mTextLogout;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.list_tongxunlu)
    ListView mListTongxunlu;
    @BindView(R.id.activity_group_change)
    LinearLayout mActivityGroupChange;
    @BindView(R.id.text_num)
    TextView mTextNum;
    /**
     * Null until the first successful fetch, and replaced by a new instance on every later one.
     * The side bar listener checks it for null.
     */
    GroupChangeAdapter mGroupChangeAdapter;
    /**
     * Taken from the intent, with 0 when the extra is absent. It is sent with every request.
     */
    int circles_id;
    String easemob_groupid;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;

    private PinyinGroupComparator pinyinComparator;

    /**
     * Sorted list that backs the adapter. It is cleared and refilled in place on each fetch, so
     * positions reported by the ListView index straight into it.
     */
    private List<GroupMemberEntity.DataBean> mlistEntity = new ArrayList<>();
    /**
     * Server members minus the logged-in user, before sorting. filledData writes sort letters onto
     * these same objects, and mlistEntity then holds them too.
     */
    private List<GroupMemberEntity.DataBean> merbersBeanList = new ArrayList<>();
    GroupMemberEntity groupMemberEntity;
    /**
     * Mobile number of a selected member. When it is non-empty, the fetch callback marks the row
     * with this number again after rebuilding the list.
     */
    String phone;
    /**
     * Taken from the intent. The exact string "Logout" makes the popup handler call the logout
     * endpoint instead of the plain change endpoint.
     */
    String logout;
    PopGroupDel mPopGroupDel;
    ArrayList<String> phoneList = new ArrayList<>();


    /**
     * Handles clicks inside the PopGroupDel popup. The popup is dismissed first, and only the
     * text_cancle view with a non-empty phone sends a request: httpChangeLogoutGroup when logout
     * equals "Logout", httpChangeGroup otherwise.
     */
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            mPopGroupDel.dismiss();
            switch (v.getId()) {
                case R.id.text_cancle:
                    if (!TextUtil.isEmpty(phone)) {
                        if ("Logout".equals(logout)) {
                            if (!TextUtil.isEmpty(phone)) {
                                httpChangeLogoutGroup();
                            } else {
                                ToastMessage.showToast("请先选择任命的管理员");
                            }
                        } else {
                            if (!TextUtil.isEmpty(phone)) {
                                httpChangeGroup();
                            } else {
                                ToastMessage.showToast("请先选择任命的管理员");
                            }
                        }
                    }
                    break;
            }
        }

    };

    @Override
    public void widgetClick(View v) {

        // The back arrow and the next button both close the screen without calling setResult, so
        // the caller receives a cancelled result with no data.
        switch (v.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.next:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        // The three intent extras must be read before the first fetch below, because
        // httpGroupMember sends circles_id and easemob_groupid.
        circles_id = getIntent().getIntExtra("circles_id", 0);
        easemob_groupid = getIntent().getStringExtra("easemob_groupid");
        logout = getIntent().getStringExtra("logout");
        characterParser = CharacterParser.getInstance();
        mTextTitle.setText("选择提醒的人");
        mNext.setVisibility(View.GONE);
        mTextNum.setVisibility(View.GONE);
        mTextLogout.setVisibility(View.GONE);
        mLlSreach.setVisibility(View.VISIBLE);
        mNext.setVisibility(View.GONE);
        // Sets the empty-state text once. httpGroupMember then shows or hides R.id.empty_view
        // after each successful fetch.
        TextView empty_view = (TextView) findViewById(R.id.message_info);
        empty_view.setText("无搜索结果");
        // The first fetch uses whatever the search box holds, which is normally empty, so the full
        // member list loads.
        httpGroupMember();
    }

    @Override
    public void setListener() {
        mNext.setOnClickListener(this);
        mTitleImgBack.setOnClickListener(this);
        //设置右侧触摸监听
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // Touches that come before any successful fetch have no adapter to query and are
                // ignored.
                if (mGroupChangeAdapter == null) {
                    return;
                }
                //该字母首次出现的位置
                int position = mGroupChangeAdapter.getPositionForSection(s.charAt(0));
                // A value of -1 means no row starts with that letter, so the list stays where it
                // is.
                if (position != -1) {
                    mListTongxunlu.setSelection(position);
                }

            }
        });

        mListTongxunlu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                if (mlistEntity != null) {
                    // The tapped position i indexes mlistEntity, the same sorted list the adapter
                    // shows. Tapping row 2 returns that member's broker_mobile under the
                    // "username" extra with RESULT_OK.
                    GroupRemindActivity.this.setResult(RESULT_OK, new Intent().putExtra("username", mlistEntity.get(i).getBroker_mobile()));
                    GroupRemindActivity.this.finish();
                }
            }
        });

        mRelaveSreach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering search hides the title bar and the search hint row and shows the input
                // bar.
                mLinearTitle.setVisibility(View.GONE);
                mLlSreach.setVisibility(View.GONE);
                mLinearSearch.setVisibility(View.VISIBLE);
            }
        });
        mSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving search restores the title and hint rows, empties the query, and
                // refetches so the unfiltered list comes back.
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
                // Each edit posts a fresh query with the current text. Only a response whose query
                // still matches the current text rebuilds the list.
                httpGroupMember();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Posts circles_id, easemob_groupid and phone, serialized through GroupChangeParams.toString
     * into the "data" form field, with the stored app_id as a bearer token. Network errors are
     * ignored, and a body that fails to parse is only logged, so in both cases the screen stays
     * open and shows nothing.
     */
    public void httpChangeGroup() {
        GroupChangeParams addGroupParmars = new GroupChangeParams();
        addGroupParmars.setCircles_id(circles_id);
        addGroupParmars.setEasemob_groupid(easemob_groupid);
        addGroupParmars.setMember_mobile(phone);
        OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .url(Urls.WEB_SERVER_PATH + "v3/3412/android")
                .addParams("data", addGroupParmars.toString())
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Status "100000" closes the screen and toasts the server's msg.
                            // "600001" calls MyApplication.loginOut. Any other status only toasts
                            // msg, and the activity stays open.
                            if (jsonObject.getString("status").equals("100000")) {
                                finish();
                                ToastMessage.showToast(GroupRemindActivity.this, jsonObject.getString("msg"));
                            } else if (jsonObject.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            } else {
                                ToastMessage.showToast(GroupRemindActivity.this, jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }


    /**
     * Sends the same request and handles the reply the same way as httpChangeGroup. Only the
     * endpoint path differs.
     */
    public void httpChangeLogoutGroup() {
        GroupChangeParams addGroupParmars = new GroupChangeParams();
        addGroupParmars.setCircles_id(circles_id);
        addGroupParmars.setEasemob_groupid(easemob_groupid);
        addGroupParmars.setMember_mobile(phone);
        OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .url(Urls.WEB_SERVER_PATH + "v3/3416/android")
                .addParams("data", addGroupParmars.toString())
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("100000")) {
                                finish();

                                ToastMessage.showToast(GroupRemindActivity.this, jsonObject.getString("msg"));
                            } else if (jsonObject.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            } else {
                                ToastMessage.showToast(GroupRemindActivity.this, jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }


    /**
     * Fetches the group's members that match the current search text and rebuilds the list from
     * them. Only replies with status "100000" change the screen. Status "600001" logs the user
     * out, and any other status, a network error or an unparsable body leaves the previous list in
     * place.
     */
    public void httpGroupMember() {
        GroupMemberParams addGroupParmars = new GroupMemberParams();
        addGroupParmars.setCircles_id(circles_id);
        addGroupParmars.setEasemob_groupid(easemob_groupid);
        // Captured as final so the callback can compare it with the box's text when the reply
        // arrives.
        final String search = mSearchEtInput.getText().toString();
        addGroupParmars.setSearch(search);
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3408/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", addGroupParmars.toString())
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        // Worked case: typing "z" and then "zh" sends two requests. If the reply
                        // for "z" arrives while the box holds "zh", it returns here, and the "zh"
                        // reply fills the list.
                        if (!search.equals(mSearchEtInput.getText().toString())) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("100000")) {
                                // The body is parsed a second time into GroupMemberEntity; the
                                // JSONObject above was used only to read status.
                                groupMemberEntity = new Gson().fromJson(response, GroupMemberEntity.class);

                                merbersBeanList.clear();
                                for (int i = 0 ; i <  groupMemberEntity.getData().size(); i++) {
                                    // Skips the logged-in user, identified by the "phone" value
                                    // stored in preferences.
                                    if (!groupMemberEntity.getData().get(i).getBroker_mobile().equals(PreferencesUtils.getString(GroupRemindActivity.this,"phone"))) {
                                        merbersBeanList.add(groupMemberEntity.getData().get(i));
                                    }
                                }

                                // The count excludes the current user, so a reply with 5 members
                                // including the user sets "4位成员". initView hid this view, so the
                                // text is updated but not shown.
                                mTextNum.setText(merbersBeanList.size() + "位成员");

                                // 根据a-z进行排序源数据
                                pinyinComparator = new PinyinGroupComparator();
                                mlistEntity.clear();
                                // filledData sets the letters on the given objects and returns
                                // that same list, so mlistEntity ends up holding the
                                // merbersBeanList entries, which are then sorted by pinyin.
                                mlistEntity.addAll(filledData(merbersBeanList));
                                Collections.sort(mlistEntity, pinyinComparator);

                                // A new adapter is built on each fetch, so any row state held by
                                // the old one is lost. That is why the selection is marked again
                                // below.
                                mGroupChangeAdapter = new GroupChangeAdapter(GroupRemindActivity.this, mlistEntity, "allmember",circles_id);
                                mListTongxunlu.setAdapter(mGroupChangeAdapter);
                                mGroupChangeAdapter.notifyDataSetChanged();
                                // Re-marks every row whose mobile equals phone, matching by number
                                // rather than position because the sorted order can change between
                                // fetches.
                                if(!TextUtil.isEmpty(phone)){
                                    for(int i=0;i<mlistEntity.size();i++){
                                        if(mlistEntity.get(i).getBroker_mobile().equals(phone)){
                                            mGroupChangeAdapter.changeState(i);
                                            phone=mlistEntity.get(i).getBroker_mobile();
                                        }
                                    }
                                }
                                // Uses the filtered list, so a reply whose only member is the
                                // current user still shows the empty view.
                                if (CommonUtil.isEmpty(merbersBeanList)) {
                                    findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                                } else {
                                    findViewById(R.id.empty_view).setVisibility(View.GONE);
                                }
                            } else if ((jsonObject.getString("status").equals("600001"))) {
                                MyApplication.loginOut();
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


        // Writes each member's section letter onto the member itself, in place. An empty list
        // returns at once, unchanged.
        for (int i = 0; i < date.size(); i++) {

            String pinyin = null;

            //汉字转换成拼音
            if (!TextUtil.isEmpty(date.get(i).getStage_name())) {
                // getSelling converts the stage name to pinyin. Its first character, upper-cased,
                // becomes the section letter when it is A–Z, and "#" otherwise. For example,
                // pinyin starting with "z" gives "Z", and pinyin starting with "3" gives "#".
                pinyin = characterParser.getSelling(date.get(i).getStage_name());


                String sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    date.get(i).setSortLetters(sortString.toUpperCase());
                } else {
                    date.get(i).setSortLetters("#");
                }
            } else {

                // A member with an empty stage name goes through the same check, using the
                // parser's output for "#" in place of a name.
                pinyin = characterParser.getSelling("#");

                String sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    date.get(i).setSortLetters(sortString.toUpperCase());
                } else {
                    date.get(i).setSortLetters("#");
                }
            }
        }
        // Returns the list it was given after changing it, not a copy.
        return date;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields. Until this call they are null.
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public int bindLayout() {
        // Shares the activity_group_change layout, which is why views such as next, text_num and
        // text_logout exist here and are hidden in initView.
        return R.layout.activity_group_change;
    }

    @Override
    public void doBusiness() {

    }

}
