/*
 * Shows the members of one group other than its owner as a pinyin-sorted, checkable list, and
 * removes the chosen ones through a server call. initView reads the group id and starts
 * getDataFromHttp, whose response refills mlistEntity, the list the adapter shows. Any change to
 * the search field reloads that list. Choices are kept twice: as is_choose flags on the rows and
 * as entries in mlistSelector matched by broker_uid, so filledData can restore them when a search
 * rebuilds the rows. canInvite and the select-all box keep totalCount and the box state in step.
 * The remove button collects the chosen rows' mobiles into phoneList and passes them to
 * httpDelGroupMember, which closes the activity on success.
 */
package com.dorsarex.sevendoor.group.activity;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.group.adapter.GroupNewDelMemberAdapter;
import com.dorsarex.sevendoor.group.adapter.OnCanInviteListener;
import com.dorsarex.sevendoor.group.bean.GroupDelParams;
import com.dorsarex.sevendoor.group.bean.GroupMemberEntity;
import com.dorsarex.sevendoor.group.bean.PinyinGroupComparator;
import com.dorsarex.sevendoor.home.message.friend.CharacterParser;
import com.dorsarex.sevendoor.home.message.friend.PinyinComparator;
import com.dorsarex.sevendoor.home.message.friend.SideBar;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;
import com.zaaach.citypicker.utils.PinyinUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 移除成员
 */
public class GroupNewDelMemberActivity extends BaseActivity implements OnCanInviteListener {

    @Override
    public int bindLayout() {
        return R.layout.activity_creat_group_add_member;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @BindView(R.id.text_back)
    TextView mTextBack;
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.image_right)
    ImageView mImageRight;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.view_text_title)
    View mViewTextTitle;
    @BindView(R.id.linear_title)
    LinearLayout mLinearTitle;
    @BindView(R.id.relave_sreach)
    RelativeLayout mRelaveSreach;
    @BindView(R.id.ll_sreach)
    LinearLayout mLlSreach;
    @BindView(R.id.ck_all)
    CheckBox mCkAll;
    @BindView(R.id.linear_all)
    AutoLinearLayout mLinearAll;
    @BindView(R.id.activity_add_member)
    LinearLayout mActivityAddMember;
    @BindView(R.id.search_back)
    TextView mSearchBack;
    @BindView(R.id.search_et_input)
    EditText mSearchEtInput;
    @BindView(R.id.linear_search)
    LinearLayout mLinearSearch;
    @BindView(R.id.dialog)
    TextView mDialog;
    @BindView(R.id.sidrbar)
    SideBar mSidrbar;
    @BindView(R.id.list_tongxunlu)
    ListView mListTongxunlu;
    @BindView(R.id.invite)
    TextView mInvite;

    /**
     * The same list instance is handed to the adapter in initView, so getDataFromHttp clears and
     * refills it in place.
     */
    private List<GroupMemberEntity.DataBean> mlistEntity = new ArrayList<>();//筛选的人
    private List<GroupMemberEntity.DataBean> mGroupMemberEntity = new ArrayList<>();
    /**
     * Lets a selection survive list rebuilds: filledData marks each row whose broker_uid appears
     * here, while the remove button reads the is_choose flags on mlistEntity instead.
     */
    private List<GroupMemberEntity.DataBean> mlistSelector = new ArrayList<>();//选择人
    private GroupMemberEntity mfriendLsitEntity = new GroupMemberEntity();
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    /**
     * isFirst2 stays true until the first successful load attaches this activity as the adapter's
     * invite listener.
     */
    private boolean isFirst2 = true, isFirst = true;
    private boolean allCheckState = false;//全选标识
    /**
     * Raised and lowered by canInvite and recounted by the select-all click; it is compared with
     * mlistEntity.size() to decide whether the select-all box is checked.
     */
    private int totalCount = 0;         //总选人数

    ArrayList<String> phoneList=new ArrayList<>();//电话号码
    int group_image;//群头像
    String group_name;//群名字
    String group_desc;//群介绍
    String master;
    int circles_id;//群id
    String group_style;//风格id
    List<Integer> group_tag;//标签
    int is_show;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the Unbinder so onDestroy can null the bound views.
        unbinder = ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public void initView() {
        // Defaults to 0 when the starting intent carries no circles_id extra.
        circles_id=getIntent().getIntExtra("circles_id",0);

        mTextTitle.setText("移除成员");
        mInvite.setText("移除");

        // The adapter holds mlistEntity itself, so clear, addAll and notifyDataSetChanged are
        // enough to refresh the rows.
        groupAddMemberAdapter = new GroupNewDelMemberAdapter(this, mlistEntity, 1);
        mListTongxunlu.setAdapter(groupAddMemberAdapter);
        characterParser = CharacterParser.getInstance();
        // The first load runs here, and the adapter's invite listener is attached only once a load
        // succeeds.
        getDataFromHttp();
    }

    @Override
    public void setListener() {
        ininListener();
    }

    GroupNewDelMemberAdapter groupAddMemberAdapter;

    public void ininListener() {
        mTitleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCkAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all toggles the flag on every row. After the loop totalCount equals the
                // row count when checking and zero when unchecking. When unchecking, each row's flag is false, so the selector
                // list is emptied and the state stays false.
                allCheckState = !allCheckState;
                //判断是否全选
                totalCount = 0;
                // With an empty list the loop does nothing and totalCount stays 0, so the button
                // turns grey even if the flag was just set to true.
                if (mlistEntity != null) {
                    for (int i = 0; i < mlistEntity.size(); i++) {
                        mlistEntity.get(i).setIs_choose(allCheckState);
                        if (allCheckState) {
                            totalCount++;
                            if (!isInSelector(mlistEntity.get(i))) {
                                mlistSelector.add(mlistEntity.get(i));
                            }
                        }
                        if (!mlistEntity.get(i).is_choose()) {
                            allCheckState = false;
                            mlistSelector.clear();
                        }
                    }
                }
                // Example: with four rows, checking gives totalCount 4 and a green button, while
                // unchecking gives 0 and the grey colour.
                if (allCheckState && totalCount > 0) {
                    mInvite.setBackgroundResource(R.color.green_00af36);
                } else {
                    mInvite.setBackgroundResource(R.color.bg_ccc);
                }
                // Passes the new state to a listener set through setOnIsCheckAllListener; nothing
                // happens when none is set.
                if (onIsCheckAllListener != null) {
                    onIsCheckAllListener.isCheckAll(allCheckState);
                }
            }
        });
        mInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收集选中成员的电话
                if (mlistEntity!=null&&mlistEntity.size()>0) {
                    // Rebuilt on every click so that numbers from an earlier click are not sent
                    // again.
                    phoneList.clear();
                    for (int i = 0; i < mlistEntity.size(); i++) {
                        // Reads the flags of the current rows only, so chosen members hidden by a
                        // search filter are not included.
                        if (mlistEntity.get(i).is_choose()) {
                            phoneList.add(mlistEntity.get(i).getBroker_mobile());
                        }
                    }
                    if(phoneList.size()==0){
                        ToastMessage.showToast(GroupNewDelMemberActivity.this,"请选择");
                    }else{
                        // Called only when at least one number was collected; an empty choice just
                        // shows a toast.
                        httpDelGroupMember();
                    }
                }
            }
        });
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (mlistEntity.size() > 0) {
                    // A result of -1 is skipped, which leaves the list where it is.
                    int position = groupAddMemberAdapter.getPositionForSelection2(s.charAt(0));
                    if (position != -1) {
                        mListTongxunlu.setSelection(position);
                    }
                }
            }
        });
        mRelaveSreach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the title and search entry for the search input bar; the search back
                // button restores them.
                mLinearTitle.setVisibility(View.GONE);
                mLlSreach.setVisibility(View.GONE);
                mLinearSearch.setVisibility(View.VISIBLE);
            }
        });
        mSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLinearTitle.setVisibility(View.VISIBLE);
                mLlSreach.setVisibility(View.VISIBLE);
                mLinearSearch.setVisibility(View.GONE);
                // Clearing the text and reloading brings back the full member list, because the
                // request then sends an empty search.
                mSearchEtInput.setText("");
                getDataFromHttp();
            }
        });
        mSearchEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change sends a new search request; a successful response replaces
                // the whole list if its search text still matches the input.
                getDataFromHttp();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Called by the adapter when a row's box changes, with position indexing mlistEntity. Checking
     * adds the row to mlistSelector. Unchecking removes every selector entry with the same
     * broker_uid, walking backwards so that removals do not shift entries that are still to be
     * checked.
     */
    @Override
    public void canInvite(boolean isCheck, int num, int position) {
        //判断是否全选
        if (isCheck) {
            totalCount++;
            mlistEntity.get(position ).setIs_choose(true);
            mlistSelector.add(mlistEntity.get(position ));
        } else {
            totalCount--;
            mlistEntity.get(position ).setIs_choose(false);
            if (mlistSelector.size() > 0) {
                for (int j = mlistSelector.size() - 1; j >= 0; j--) {
                    if (mlistEntity.get(position ).getBroker_uid().equals(mlistSelector.get(j).getBroker_uid())) {
                        mlistSelector.remove(j);
                    }
                }
            }
        }
        // Example with five rows: totalCount 5 checks the select-all box; 3 unchecks it but keeps
        // the remove button green; 0 unchecks it and greys the button.
        if (totalCount > 0) {
            if (totalCount == mlistEntity.size()) {
                mCkAll.setChecked(true);
                allCheckState = true;
            } else if (totalCount < mlistEntity.size()) {
                mCkAll.setChecked(false);
                allCheckState = false;
            }
            mInvite.setBackgroundResource(R.color.green_00af36);
        } else {
            mCkAll.setChecked(false);
            allCheckState = false;
            mInvite.setBackgroundResource(R.color.bg_ccc);
        }
    }

    /**
     * Linear scan by broker_uid, used by select-all so that a row is not added to mlistSelector
     * twice.
     */
    private boolean isInSelector(GroupMemberEntity.DataBean bean) {
        for (GroupMemberEntity.DataBean selected : mlistSelector) {
            if (bean.getBroker_uid().equals(selected.getBroker_uid())) {
                return true;
            }
        }
        return false;
    }

    private BroadcastReceiver receiver;

    /**
     * 获取圈子成员（群主除外）
     */
    public void getDataFromHttp() {
        // Cleared first so that keys from an earlier request are not sent again.
        mParams.clear();
        mParams.put("circles_id", circles_id);
        // Captured as final so the callback can compare it with the input text at the moment the
        // response arrives.
        final String search = mSearchEtInput.getText().toString();
        mParams.put("search", search);

        // circles_id and search are sent as one JSON string in the data form parameter, with the
        // stored app_id as bearer token.
        String params = new JSONObject(mParams).toString();
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3408/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            // Drops a response whose search text no longer matches the input, so a
                            // slow reply for an older keystroke cannot overwrite the list for
                            // newer text.
                            if (!search.equals(mSearchEtInput.getText().toString())) {
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(response);
                            // Status 100000 is handled as success and 600001 calls
                            // MyApplication.loginOut; any other status leaves the list as it was.
                            if (jsonObject.getString("status").equals("100000")) {
                                Gson gson = new Gson();
                                mfriendLsitEntity = gson.fromJson(response, GroupMemberEntity.class);
                                //移除群主
                                mGroupMemberEntity.clear();
                                for (int i = 0; i < mfriendLsitEntity.getData().size(); i++) {
                                    // Members whose is_master equals 1 are left out, so the group
                                    // owner is never offered for removal.
                                    if (mfriendLsitEntity.getData().get(i).getIs_master() != 1) {
                                        mGroupMemberEntity.add(mfriendLsitEntity.getData().get(i));
                                    }
                                }
                                pinyinComparator = new PinyinComparator();
                                // filledData returns fresh row objects that carry pinyin sort
                                // letters and any choice restored from mlistSelector.
                                List<GroupMemberEntity.DataBean> mListEntity = filledData(mGroupMemberEntity);
                                mlistEntity.clear();
                                mlistEntity.addAll(mListEntity);
                                // Sorted here because filledData keeps the order the server sent.
                                Collections.sort(mlistEntity, new PinyinGroupComparator());
                                if (isFirst2) {
                                    groupAddMemberAdapter.setOnCanInviteListener(GroupNewDelMemberActivity.this);
                                    isFirst2 = false;
                                }
                                groupAddMemberAdapter.notifyDataSetChanged();
                            } else if (jsonObject.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds display rows from server beans. Members with a null or empty stage_name are dropped;
     * the rest are copied into new beans with their pinyin, a first letter from A to Z as sort key
     * or "#" otherwise, and is_choose set when their broker_uid is in mlistSelector. For example,
     * a name whose pinyin starts with "z" gets "Z", and one starting with a digit gets "#".
     */
    private List<GroupMemberEntity.DataBean> filledData(List<GroupMemberEntity.DataBean> date) {
        List<GroupMemberEntity.DataBean> mSortList = new ArrayList<>();

        for (int i = 0; i < date.size(); i++) {
            String pingyin = PinyinUtils.getPingYin(date.get(i).getStage_name());
            if (date.get(i).getStage_name() != null && !date.get(i).getStage_name().equals("")) {
                String firstWord = pingyin.substring(0, 1).toUpperCase();
                GroupMemberEntity.DataBean item = new GroupMemberEntity.DataBean();
                item.setFavicon(date.get(i).getFavicon());
                item.setLevel(date.get(i).getLevel());
                item.setStage_name(date.get(i).getStage_name());
                item.setBroker_uid(date.get(i).getBroker_uid());
                item.setBroker_mobile(date.get(i).getBroker_mobile());
                item.setIs_master(date.get(i).getIs_master());
                item.setPhone(date.get(i).getPhone());
                item.setPinYin(pingyin);
                if (firstWord.matches("[A-Z]")) {
                    item.setFirstPinYin(firstWord);
                    item.setSortLetters(firstWord.toUpperCase());
                } else {
                    item.setFirstPinYin("#");
                    item.setSortLetters("#");
                }
                // Restoring the flag here keeps choices made before a search checked after the
                // rows are rebuilt; the flag is also set on the source bean.
                if (mlistSelector.size() > 0) {
                    for (GroupMemberEntity.DataBean dataBean : mlistSelector) {
                        if (date.get(i).getBroker_uid().equals(dataBean.getBroker_uid())) {
                            date.get(i).setIs_choose(true);
                            item.setIs_choose(date.get(i).is_choose());
                        }
                    }
                }
                // Re-evaluated for every kept row, so the last row decides the final box state;
                // for example, three chosen out of three input members checks the box, and two out
                // of three unchecks it.
                if (mlistSelector.size() == date.size()) {
                    mCkAll.setChecked(true);
                    allCheckState = true;
                } else {
                    mCkAll.setChecked(false);
                    allCheckState = false;
                }
                mSortList.add(item);
            }
        }
        return mSortList;

    }

    /**
     * On a message whose what is 10012, rebuilds mlistEntity from the last parsed response, then
     * sorts it and refreshes the adapter in the same way as a successful load.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10012) {
                mlistEntity = filledData(mfriendLsitEntity.getData());
                Collections.sort(mlistEntity, new PinyinGroupComparator());
                if (isFirst2) {
                    groupAddMemberAdapter.setOnCanInviteListener(GroupNewDelMemberActivity.this);
                    isFirst2 = false;
                }
                groupAddMemberAdapter.notifyDataSetChanged();
            }

        }
    };
    /**
     * Null unless setOnIsCheckAllListener has been called; the select-all click informs it of each
     * new state.
     */
    private OnIsCheckAllListener onIsCheckAllListener;

    public void setOnIsCheckAllListener(OnIsCheckAllListener onIsCheckAllListener) {
        this.onIsCheckAllListener = onIsCheckAllListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view references bound in onCreate.
        unbinder.unbind();
    }

    public interface OnIsCheckAllListener {
        void isCheckAll(boolean isCheckAll);
    }

    Unbinder unbinder;



    /**
     * 移除成员
     */
    public void httpDelGroupMember() {
        // Sends the group id and the numbers the remove button collected in phoneList, serialized
        // by GroupDelParams.toString, to the removal endpoint.
        GroupDelParams group = new GroupDelParams();
        group.setCircles_id(circles_id);
        group.setMember_mobile(phoneList);
        getData("v3/3410/android",group.toString(), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A network failure shows a retry toast and leaves the screen open.
                ToastMessage.showToast(GroupNewDelMemberActivity.this, "网络异常，请重试");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // On success the activity closes; on 600001 the user is logged out; any other
                    // status shows the server's msg text.
                    if(jsonObject.getString("status").equals("100000")){
                        finish();
                    }else if(jsonObject.getString("status").equals("600001")){
                        MyApplication.loginOut();
                    }else{
                        ToastMessage.showToast(GroupNewDelMemberActivity.this,jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
