/*
 * Shows the user's friend list from the server, sorted by pinyin initial, lets the user tick
 * people one by one or all at once, and sends the chosen phone numbers to one of three server
 * actions picked by the "master" extra: add to an existing circle, remove from it, or create a new
 * circle. mlistEntity is the list instance the adapter displays, so refetches refill it in place
 * rather than replace it. mlistSelector holds chosen entries keyed by relator_id and survives
 * searches. phoneList is rebuilt from it only when the invite button is pressed. initView must
 * create the progress dialog and the adapter before the first fetch, because the fetch shows the
 * dialog and its response notifies the adapter.
 */
package com.dorsarex.sevendoor.group.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.PinyinComparatorhy;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.MyFriendsListEntity;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.group.adapter.GroupAddMemberAdapter;
import com.dorsarex.sevendoor.group.adapter.OnCanInviteListener;
import com.dorsarex.sevendoor.group.bean.CreateGroupParams;
import com.dorsarex.sevendoor.group.bean.GroupDelParams;
import com.dorsarex.sevendoor.home.advert.utils.ButtonUtils;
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
import org.simple.eventbus.EventBus;

/**
 * 创建群组 / 添加、移除群成员
 */
public class CreatGroupAddMemberActivity extends BaseActivity implements OnCanInviteListener {



    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_back)
    TextView mTextBack;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.image_right)
    ImageView mImageRight;
    @BindView(R.id.linear_title)
    LinearLayout mLinearTitle;
    @BindView(R.id.linear_all)
    AutoLinearLayout mLinearAll;
    @BindView(R.id.list_tongxunlu)
    ListView mListTongxunlu;
    @BindView(R.id.sidrbar)
    SideBar mSidrbar;
    @BindView(R.id.dialog)
    TextView mDialog;
    @BindView(R.id.activity_add_member)
    LinearLayout mActivityAddMember;
    @BindView(R.id.ck_all)
    CheckBox mCkAll;
    @BindView(R.id.invite)
    TextView mInvite;
    @BindView(R.id.search_et_input)
    EditText mSearchEtInput;
    @BindView(R.id.search_back)
    TextView mSearchBack;
    @BindView(R.id.ll_sreach)
    LinearLayout mLlSreach;
    @BindView(R.id.relave_sreach)
    RelativeLayout mRelaveSreach;
    @BindView(R.id.linear_search)
    LinearLayout mLinearSearch;
    //邀请成员列表
    private List<MyFriendsListEntity.DataEntity.ListEntity> mlistEntity = new ArrayList<>();
    //选中成员列表
    private List<MyFriendsListEntity.DataEntity.ListEntity> mlistSelector = new ArrayList<>();
    /**
     * Built in initView over the mlistEntity instance; it reports row checks back through
     * canInvite once the first successful fetch registers this activity as its listener.
     */
    GroupAddMemberAdapter groupAddMemberAdapter;
    /**
     * Holds the last parsed server response; replaced on each successful fetch and read again by
     * the handler on message 10012.
     */
    private MyFriendsListEntity mfriendLsitEntity = new MyFriendsListEntity();
    //汉字VS拼音
    private CharacterParser characterParser;
    //ListView排序
    private PinyinComparator pinyinComparator;
    private BroadcastReceiver receiver;
    //用于只设置一次选中监听
    private boolean isFirst2 = true;
    //用于判断是否第一次进入
    private boolean isFirst = true;
    //用于判断是否全选状态
    private boolean allCheckState = false;
    //用于统计总人数
    private int totalCount = 0;
    //用于区分添加或移除成员
    String master;
    /**
     * Defaults to 0 when the extra is absent; 0 means no circle, so getDataFromHttp then sends no
     * id and the add and remove requests carry 0.
     */
    int circles_id;
    /**
     * Kept from the ButterKnife binding so onDestroy can release the bound views.
     */
    Unbinder unbinder;
    //用于创建群模式
    String userPhone;
    /**
     * These creation settings come from intent extras and are read only by getInviteData when
     * building the create request.
     */
    String group_name;
    String group_desc;
    String group_style;
    int group_image;
    int is_show;
    List<Integer> group_tag;
    //添加的数据
    ArrayList<String> phoneList = new ArrayList<>();
    //创建成功跳转
    String type;
    //常规进度提示
    MProgressDialog mMProgressDialog;
    /**
     * Hidden while the search bar is open and shown again when search is closed, together with the
     * title bar.
     */
    @BindView(R.id.view_text_title_bg)
    LinearLayout viewTextTitleBg;
    @BindView(R.id.view_text_title)
    View mViewTextTitle;

    /**
     * Created without a Looper argument, so it runs on the thread that builds the activity, which
     * is the main thread, where adapter updates are allowed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // On message 10012 the list is rebuilt from the last parsed response, with earlier
            // choices restored by filledData, then sorted and redrawn the same way a successful
            // fetch does.
            if (msg.what == 10012) {
                mlistEntity = filledData(mfriendLsitEntity.getData().getList());
                Collections.sort(mlistEntity, new PinyinComparatorhy());
                if (isFirst2) {
                    groupAddMemberAdapter.setOnCanInviteListener(CreatGroupAddMemberActivity.this);
                    isFirst2 = false;
                }
                groupAddMemberAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder  = ButterKnife.bind(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_creat_group_add_member;
    }

    /**
     * The progress dialog is created first because getDataFromHttp, called at the end, shows it
     * straight away.
     */
    @Override
    public void initView() {
        mMProgressDialog = new MProgressDialog(this, true);
        master = getIntent().getStringExtra("master");
        circles_id = getIntent().getIntExtra("circles_id", 0);
        userPhone = getIntent().getStringExtra("userPhone");
        group_name = getIntent().getStringExtra("group_name");
        group_desc = getIntent().getStringExtra("group_desc");
        group_style = getIntent().getStringExtra("group_style");
        group_image = getIntent().getIntExtra("group_image", 0);
        is_show = getIntent().getIntExtra("is_show", 0);
        group_tag = getIntent().getIntegerArrayListExtra("group_tag");
        type= getIntent().getStringExtra("type");
        // A "master" value of "masterDelMember" switches the screen to removal; "master", null or
        // any other value shows add wording, and the invite click uses the same three-way split.
        if ("master".equals(master)){
            mTextTitle.setText("添加成员");
            mInvite.setText("邀请");
        }else if ("masterDelMember".equals(master)){
            mTextTitle.setText("移除成员");
            mInvite.setText("移除");
        }else {
            mTextTitle.setText("添加成员");
            mInvite.setText("邀请");
        }
        // The adapter keeps this exact list object, which is why later fetches clear and refill
        // mlistEntity instead of assigning a new list.
        groupAddMemberAdapter = new GroupAddMemberAdapter(this, mlistEntity,1,userPhone);
        mListTongxunlu.setAdapter(groupAddMemberAdapter);
        //汉字VS拼音
        characterParser = CharacterParser.getInstance();
        // First fetch runs with the search box still empty, so it requests the whole friend list,
        // plus the circle id when one was given.
        getDataFromHttp();
        whitetitle();
    }

    private void whitetitle(){
        //白色标题栏
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE ||
                MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE){
            // For the decorate and finance identities the bar gets dark status text, a white
            // background, a black back arrow and black title; every other identity gets a
            // transparent status bar instead.
            Utils.setStatusTextColor(true,this);
            mLinearTitle.setBackgroundResource(R.color.white);
            mTitleImgBack.setImageResource(R.mipmap.black_title_back);
            mTextTitle.setTextColor(Color.parseColor("#000000"));
        }else {
            StatusBarUtil.setTransparentForImageView(this,null);
        }
    }

    @Override
    public void setListener() {
        ininListener();
    }

    /**
     * Wires every click, sidebar and search listener; it runs from setListener.
     */
    public void ininListener() {

        mTitleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The select-all box flips its own checked look on click, while allCheckState is flipped
        // here separately; canInvite later sets both together.
        mCkAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking all counts every entry into totalCount; unchecking sets it to 0. Every
                // entry replaces any mlistSelector entry with its relator_id either way. Only entries with is_choose true
                // are sent on invite, so unchecked ones stay in the list but are skipped.
                allCheckState = !allCheckState;
                totalCount = 0;
                if (null != mlistEntity) {
                    for (int i = 0; i < mlistEntity.size(); i++) {
                        if (allCheckState) {
                            mlistEntity.get(i).setIs_choose(allCheckState);
                            totalCount++;
                        } else {
                            mlistEntity.get(i).setIs_choose(false);
                            totalCount = 0;
                        }
                        if (!mlistEntity.get(i).is_choose()) {
                            allCheckState = false;
                        }
                        for (int j = mlistSelector.size() - 1; j >= 0; j--) {
                            if (mlistSelector.get(j).getRelator_id().equals(mlistEntity.get(i).getRelator_id())) mlistSelector.remove(j);
                        }
                        mlistSelector.add(mlistEntity.get(i));
                    }
                }
                // Green needs both select-all and at least one entry, so ticking select-all on an
                // empty list leaves allCheckState true but totalCount 0 and the button grey.
                if (allCheckState && totalCount > 0) {
                    mInvite.setBackgroundResource(R.color.green_00af36);
                } else {
                    mInvite.setBackgroundResource(R.color.bg_ccc);
                }
                // Stays null unless some caller has registered through setOnIsCheckAllListener.
                if (null != onIsCheckAllListener) {
                    onIsCheckAllListener.isCheckAll(allCheckState);
                }
            }
        });
        // Nothing is sent when ButtonUtils.isFastClick reports a quick repeat tap, or when nothing
        // was ever chosen.
        mInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastClick() && null != mlistSelector && mlistSelector.size() > 0) {
                    // Cleared first so a repeated tap after a failed request does not send
                    // duplicates; only entries still marked is_choose contribute phones.
                    phoneList.clear();
                    for (int i = 0; i < mlistSelector.size(); i++) {
                        if (mlistSelector.get(i).is_choose()) {
                            phoneList.add(mlistSelector.get(i).getPhone());
                        }
                    }
                    // mlistSelector can hold entries that select-all later unticked, so it may be
                    // non-empty while no phone is chosen; this toast covers that case.
                    if (phoneList.size()==0){
                        ToastMessage.showToast(CreatGroupAddMemberActivity.this,"请选择至少一名成员");
                    }else {
                        // Same mode split as in initView: add to the circle, remove from it, or
                        // create a new circle with these phones.
                        if ("master".equals(master)){
                            httpAddMember();
                        }else if ("masterDelMember".equals(master)){
                            httpDelGroupMember();
                        }else {
                            getInviteData();
                        }
                    }
                }
            }
        });

        //sidebar的使用
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //listview的使用移动到指定位置
                if (mlistEntity.size() > 0) {
                    // Only the first character of the touched letter is used; -1 means no row
                    // starts with it, and the list is left where it is.
                    int position = groupAddMemberAdapter.getPositionForSelection2(s.charAt(0));
                    if (position != -1) {
                        mListTongxunlu.setSelection(position);
                    }
                }
            }
        });

        // Opening search swaps the title bar and search entry row for the search input row.
        mRelaveSreach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLinearTitle.setVisibility(View.GONE);
                mLlSreach.setVisibility(View.GONE);
                mLinearSearch.setVisibility(View.VISIBLE);
                viewTextTitleBg.setVisibility(View.GONE);
            }
        });

        // Closing search restores the title and search entry rows and empties the input so the
        // full list comes back.
        mSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLinearTitle.setVisibility(View.VISIBLE);
                mLlSreach.setVisibility(View.VISIBLE);
                mLinearSearch.setVisibility(View.GONE);
                // Emptying the text already fires onTextChanged, which starts a fetch; the call
                // just after starts another one with the same empty search.
                mSearchEtInput.setText("");
                getDataFromHttp();
                viewTextTitleBg.setVisibility(View.VISIBLE);
            }
        });

        // Each change to the input starts a new fetch; onResponse drops answers for text the box
        // no longer holds.
        mSearchEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //按搜索内容重新请求
                getDataFromHttp();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    //获取朋友列表数据
    public void getDataFromHttp() {
        // The dialog is shown on every call and dismissed in both the error and the response path.
        mMProgressDialog.show();
        // mParams is cleared so only the current search, and the circle id when non-zero, end up
        // in the JSON sent as the "data" form field.
        mParams.clear();
        final String search = mSearchEtInput.getText().toString();
        mParams.put("search",search);
        if (circles_id != 0){
            mParams.put("id", circles_id);
        }
        String params = new JSONObject(mParams).toString();
        // The request is authorised with a Bearer token built from the "app_id" value kept in
        // preferences.
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/4080/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                mMProgressDialog.dismiss();
            }
            @Override
            public void onResponse(String response) {
                mMProgressDialog.dismiss();
                // Drops answers to outdated searches: typing "a" then "ab" fires two requests, and
                // if the "a" answer arrives when the box holds "ab" it is ignored; the dialog is
                // still dismissed first.
                if (!search.equals(mSearchEtInput.getText().toString())) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // "100000" is the success status; "600001" logs the user out; any other
                    // status, and any parse error, leaves the shown list unchanged.
                    if (jsonObject.getString("status").equals("100000")) {
                        mfriendLsitEntity = new Gson().fromJson(response, MyFriendsListEntity.class);
                        pinyinComparator = new PinyinComparator();
                        List<MyFriendsListEntity.DataEntity.ListEntity> SourceDateList = filledData(mfriendLsitEntity.getData().getList());
                        // The list is refilled in place so the adapter, which holds this same
                        // object, sees the new rows.
                        mlistEntity.clear();
                        mlistEntity.addAll(SourceDateList);
                        Collections.sort(mlistEntity, new PinyinComparatorhy());
                        // The adapter listener is registered only once, on the first successful
                        // fetch, so row checks before that never reach canInvite.
                        if (isFirst2) {
                            groupAddMemberAdapter.setOnCanInviteListener(CreatGroupAddMemberActivity.this);
                            isFirst2 = false;
                        }
                        groupAddMemberAdapter.notifyDataSetChanged();
                    }else if(jsonObject.getString("status").equals("600001")){
                        MyApplication.loginOut();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 为ListView填充数据
     */
    private List<MyFriendsListEntity.DataEntity.ListEntity> filledData(List<MyFriendsListEntity.DataEntity.ListEntity> date) {
        // Returns new copies rather than the server objects, skipping any entry whose relator_name
        // is null or empty, so the result can be shorter than the input.
        List<MyFriendsListEntity.DataEntity.ListEntity> mSortList = new ArrayList<>();
        for (int i = 0; i < date.size(); i++) {
            String mName = PinyinUtils.getPingYin(date.get(i).getRelator_name());
            // Only named entries are copied; the pinyin of the name becomes the sort key stored
            // through setPinYin.
            if (date.get(i).getRelator_name() != null && !date.get(i).getRelator_name().equals("")) {
                //取出拼音的大写字符
                String mFirstPinYinName = mName.substring(0, 1).toUpperCase();
                MyFriendsListEntity.DataEntity.ListEntity data = new MyFriendsListEntity.DataEntity.ListEntity();
                data.setId(date.get(i).getId());
                data.setBroker_uid(date.get(i).getBroker_uid());
                data.setRelator_id(date.get(i).getRelator_id());
                data.setRelator_name(date.get(i).getRelator_name());
                data.setAgree(date.get(i).getAgree());
                data.setBlacklist(date.get(i).getBlacklist());
                data.setRemark(date.get(i).getRemark());
                data.setCreate_time(date.get(i).getCreate_time());
                data.setCreate_date(date.get(i).getCreate_date());
                data.setFavicon(date.get(i).getFavicon());
                data.setLevel(date.get(i).getLevel());
                data.setName(date.get(i).getName());
                data.setSortLetters(date.get(i).getSortLetters());
                data.setPhone(date.get(i).getPhone());
                data.setPinYin(mName);

                // Only an initial A to Z is kept as the section letter: a name whose pinyin starts
                // with "z" gets "Z", while one starting with "7" or a symbol is grouped under "#".
                if (mFirstPinYinName.matches("[A-Z]")) {
                    data.setFirstPinYin(mFirstPinYinName);
                } else {
                    data.setFirstPinYin("#");
                }
                // Restores earlier choices across refetches: an entry whose relator_id matches a
                // chosen one in mlistSelector is marked chosen on both the source and the copy, so
                // checks survive a new search. Otherwise is_choose is not copied from the source.
                if (mlistSelector.size() > 0) {
                    for (MyFriendsListEntity.DataEntity.ListEntity listEntity : mlistSelector) {
                        if (date.get(i).getRelator_id().equals(listEntity.getRelator_id()) && listEntity.is_choose()) {
                            date.get(i).setIs_choose(true);
                            data.setIs_choose(date.get(i).is_choose());
                        }
                    }
                }
                // Entries are added in server order; the caller sorts them afterwards with
                // PinyinComparatorhy.
                mSortList.add(data);
            }
        }
        return mSortList;
    }

    //当条目选中或取消选中
    @Override
    public void canInvite(boolean ischeck, int count, int position) {
        // On the first callback totalCount is set to the current list size, for example 12 for 12
        // friends; later callbacks keep that value even after a search shrinks the list, until
        // select-all recounts it.
        if (isFirst) {
            totalCount=0;
            for (int i = 0; i < this.mlistEntity.size(); i++) {
                    totalCount++;
            }
            isFirst = false;
        }
        // Checking replaces any selector entry with the same relator_id so each person appears
        // once; unchecking removes every such entry, iterating backwards so removals do not shift
        // unvisited indexes.
        if (ischeck) {
            mlistEntity.get(position).setIs_choose(true);
            if (mlistSelector.size() > 0) {
                for (int i = mlistSelector.size() - 1; i >= 0; i--) {
                    if (mlistSelector.get(i).getRelator_id().equals(mlistEntity.get(position).getRelator_id())) {
                        mlistSelector.remove(i);
                    }
                }
            }
            mlistSelector.add(mlistEntity.get(position));
        } else {
            mlistEntity.get(position).setIs_choose(false);
            if (mlistSelector.size() > 0) {
                for (int i = mlistSelector.size() - 1; i >= 0; i--) {
                    if (mlistEntity.get(position).getRelator_id().equals(mlistSelector.get(i).getRelator_id())) {
                        mlistSelector.remove(i);
                    }
                }
            }
        }
        Log.d("count==totalCount",count + "     " + totalCount);
        // count is the number of checked rows reported by the adapter: with totalCount 12, 12
        // checks the select-all box, 5 unchecks it, and 0 unchecks it and greys the button, while
        // any count above 0 turns it green.
        if (count > 0) {
            if (count == totalCount) {
                mCkAll.setChecked(true);
                allCheckState = true;
            } else if (count < totalCount) {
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

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view binding once the activity is destroyed.
        unbinder.unbind();
    }

    //全选状态监听
    private CreatGroupAddMemberActivity.OnIsCheckAllListener onIsCheckAllListener;

    /**
     * Stores the one listener told about select-all changes; a later call replaces the earlier
     * one.
     */
    public void setOnIsCheckAllListener(CreatGroupAddMemberActivity.OnIsCheckAllListener onCanInviteListener) {
        this.onIsCheckAllListener = onCanInviteListener;
    }


    /**
     * Callback receiving the new select-all state each time the select-all box is clicked.
     */
    public interface OnIsCheckAllListener {
        void isCheckAll(boolean isCheck);
    }

    //创建圈子网络请求
    public void getInviteData() {
        // Builds the create request from the intent extras and the phones gathered on the invite
        // click; getData posts it with the callback below.
        CreateGroupParams createGroupParams = new CreateGroupParams();
        createGroupParams.setGroup_name(group_name);
        createGroupParams.setGroup_desc(group_desc);
        createGroupParams.setGroup_style(group_style);
        createGroupParams.setGroup_members(phoneList);
        createGroupParams.setGroup_image(group_image);
        createGroupParams.setGroup_tag(group_tag);
        createGroupParams.setIs_show(is_show);
        getData("v3/3406/android", createGroupParams.toString(), new StringCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("100000")) {
                        JSONObject jsObject = jsonObject.getJSONObject("data");
                        // group_name here is a local copy from the response and hides the field of
                        // the same name inside this callback.
                        final String easemob_groupid = jsObject.getString("easemob_groupid");
                        final String group_name = jsObject.getString("group_name");
                        ToastMessage.showToast(CreatGroupAddMemberActivity.this,"圈子创建成功，请在首页圈子内查看");
                        // Either way a "finishSingleChat" event is posted on EventBus; with type
                        // "goMessageList" the group chat is opened after one second, otherwise
                        // this screen just closes.
                        if ("goMessageList".equals(type)) {
                            EventBus.getDefault().post("finishSingleChat", "finishSingleChat");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The member count passed to the chat is one more than the
                                    // number of phones sent, so inviting 4 people gives 5.
                                    int size = phoneList.size() + 1;
                                    Intent intent = new Intent(CreatGroupAddMemberActivity.this, ChatActivity.class);
                                    intent.putExtra("chatType", 2);
                                    intent.putExtra("userid", easemob_groupid);
                                    intent.putExtra("type", "goMessageList");
                                    intent.putExtra("unreadCount", 0);
                                    intent.putExtra("total_member_count", size);
                                    intent.putExtra("groupname", group_name);
                                    startActivity(intent);
                                    finish();
                                }
                            }, 1000);
                        } else {
                            EventBus.getDefault().post("finishSingleChat", "finishSingleChat");
                            finish();
                        }
                    }else if (jsonObject.getString("status").equals("600001")){
                        MyApplication.loginOut();
                    }else{
                        ToastMessage.showToast(CreatGroupAddMemberActivity.this,jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            // Network failures are ignored here: no toast, and the screen stays open for another
            // try.
            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * 添加成员
     */
    public void httpAddMember() {
        // Sends the chosen phones and the circle id to the add endpoint; on success the server's
        // message is shown and the screen closes.
        GroupDelParams dismissGroupParams = new GroupDelParams();
        dismissGroupParams.setMember_mobile(phoneList);
        dismissGroupParams.setCircles_id(circles_id);
        // Non-success statuses other than the logout status show the server's "msg" text and keep
        // the screen open.
        getData("v3/3409/android", dismissGroupParams.toString(), new StringCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("100000")) {
                        ToastMessage.showToast(CreatGroupAddMemberActivity.this,jsonObject.getString("msg"));
                        finish();
                    }else if (jsonObject.getString("status").equals("600001")){
                        MyApplication.loginOut();
                    }else{
                        ToastMessage.showToast(CreatGroupAddMemberActivity.this,jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * 删除群成员
     */
    public void httpDelGroupMember() {
        // Sends the same kind of request as httpAddMember to the removal endpoint; on success the
        // screen closes without a toast.
        GroupDelParams dismissGroupParams = new GroupDelParams();
        dismissGroupParams.setCircles_id(circles_id);
        dismissGroupParams.setMember_mobile(phoneList);
        getData("v3/3410/android", dismissGroupParams.toString(), new StringCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Success closes right away; "600001" logs out; any other status shows the
                    // server's message.
                    if (jsonObject.getString("status").equals("100000")) {
                        finish();
                    }else if (jsonObject.getString("status").equals("600001")){
                        MyApplication.loginOut();
                    }else{
                        ToastMessage.showToast(CreatGroupAddMemberActivity.this,jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // As with the other requests, a network error gives the user no feedback.
            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

}
