/*
 * Shows the user's friends in a pinyin-sorted list, lets them tick friends, and sends each ticked
 * friend a share. If the "desc" extra is "banner", the share is an image file sent through
 * SendMessageUtils; otherwise it is a text message with share attributes, sent through the
 * EMClient chat manager. onCreate reads the intent extras, then initViews wires the listeners and
 * starts getDataFromHttp. The HTTP callback parses the response and posts to mHandler, which fills
 * sort letters, sorts the list and builds the adapter. Ticked phones live in phoneList and are
 * mirrored into QuanziFriendAdapter.getIsSelected(), and search filters the full mlistEntity
 * through filterData.
 */
package com.dorsarex.sevendoor.home.quanzi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.FenYeParams;
import com.dorsarex.sevendoor.commonality.base.MyFriendsListEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.home.message.friend.CharacterParser;
import com.dorsarex.sevendoor.home.message.friend.ClearEditText;
import com.dorsarex.sevendoor.home.message.friend.PinyinComparator;
import com.dorsarex.sevendoor.home.message.friend.SideBar;
import com.dorsarex.sevendoor.home.message.friend.SortModel;
import com.dorsarex.sevendoor.messagefriend.SendMessageLoading;
import com.dorsarex.sevendoor.messagefriend.SendMessageUtils;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class ShareQuanziActivity extends AppCompatActivity {
    @BindView(R.id.country_lvcountry)
    ListView mCountryLvcountry;
    @BindView(R.id.dialog)
    TextView mDialog;
    @BindView(R.id.add_quanzi)
    TextView add_quanzi;
    @BindView(R.id.sidrbar)
    SideBar mSidrbar;
    @BindView(R.id.message_list_goBack)
    ImageView message_list_goBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.search_text_layout)
    View mSearchTextLayout;
    @BindView(R.id.search_edit_layout)
    View mSearchEditLayout;
    @BindView(R.id.title_layout)
    View mTitleLayout;
    @BindView(R.id.search_cancel_btn)
    Button mCancelBtn;
    @BindView(R.id.search_et_input)
    ClearEditText mClearEt;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    private List<SortModel> SourceDateList;
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;
    private View mView;
    private File mFile;
    private SendMessageLoading mLoading;
    /**
     * Phone numbers of the ticked friends, in tap order; each one is used as the chat recipient id
     * when sending.
     */
    ArrayList<String> phoneList = new ArrayList<>();

    /**
     * Written by the HTTP callback and read by mHandler, so it is only valid once message 10011
     * has arrived.
     */
    private MyFriendsListEntity mfriendLsitEntity;
    /**
     * Full sorted friend list; every search filters this list, not the currently shown one.
     */
    private List<MyFriendsListEntity.DataEntity.ListEntity> mlistEntity;
    String group_name;
    String group_desc;
    String image;
    String id;
    private QuanziFriendAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_quanzi);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        mTitle.setText("分享圈子");
        // These extras are stored unchecked and later copied into the share message attributes.
        group_name = getIntent().getStringExtra("title");
        group_desc = getIntent().getStringExtra("desc");
        image = getIntent().getStringExtra("image");
        id = getIntent().getStringExtra("id");
        String filePath = getIntent().getStringExtra("file");
        // Any non-empty description switches the title, including "banner".
        if (group_desc != null && !group_desc.equals("")) {
            mTitle.setText("分享好友");
        }
        // mFile stays null when no path is passed, and the banner send then receives null.
        if (filePath != null && !filePath.equals("")) {
            mFile = new File(filePath);
        }
        initViews();
    }


    /**
     * 初始化数据
     */
    private void initViews() {
        mSearchTextLayout.setOnClickListener(clickListener);
        mCancelBtn.setOnClickListener(clickListener);
        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        // The list loads asynchronously. adapter is assigned only when mHandler handles 10011, so
        // the side bar and search listeners do nothing before that.
        getDataFromHttp(0);

        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                if (adapter == null) {
                    return;
                }
                // Returns -1 when no friend sorts under the touched letter, and the list is then
                // left where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mCountryLvcountry.setSelection(position);
                }

            }
        });

        message_list_goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCountryLvcountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                // Relies on the adapter storing its ViewHolder as each row's tag.
                QuanziFriendAdapter.ViewHolder holder = (QuanziFriendAdapter.ViewHolder) v.getTag();
                holder.checkbox_select.toggle();
                // Makes the row click the only path that changes the checkbox.
                holder.checkbox_select.setClickable(false);
                if (holder.checkbox_select.isChecked()) {
                    // position indexes adapter.getList(), the currently filtered list, so after a
                    // search it maps to the visible row rather than to mlistEntity.
                    phoneList.add(adapter.getList().get(position).getPhone());
                } else {
                    // remove(Object) drops one occurrence of the phone.
                    if (phoneList.contains(adapter.getList().get(position).getPhone()))
                        phoneList.remove(adapter.getList().get(position).getPhone());
                }
                // Keyed by phone rather than row position, so an entry stays with the friend when
                // filtering moves rows around.
                QuanziFriendAdapter.getIsSelected().put(adapter.getList().get(position).getPhone(), holder.checkbox_select.isChecked());

                // After each tap, the send button is enabled exactly when at least one phone is
                // ticked.
                if (phoneList.size() > 0) {
                    add_quanzi.setEnabled(true);
                } else {
                    add_quanzi.setEnabled(false);
                }
            }
        });

        add_quanzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The literal comes first, so a null description falls through to the text branch.
                if ("banner".equals(group_desc)) {
                    LogUtils.wang("本地存储文件： " + mFile);
                    // Only onError decrements this, so the loading dialog is closed from there
                    // once every send has failed; with 3 recipients, the third error reaches 0.
                    final AtomicInteger pending = new AtomicInteger(phoneList.size());
                    for (int i = 0; i < phoneList.size(); i++) {
                        // getSendLoading hands back the same instance each pass, so show is called
                        // repeatedly on one dialog.
                        final SendMessageLoading loading = getSendLoading();
                        if (loading != null) {
                            loading.show();
                        }
                        SendMessageUtils.newInstance().sendIamgeAndText(mFile, "", EMMessage.ChatType.Chat, phoneList.get(i), new SendMessageUtils.OnSendMessageListener() {
                            @Override
                            public void onSuccess() {
                                LogUtils.wang("分享成功");
                                ToastUtils.show("分享成功");
                                loading.dismiss();
                                // The first successful send finishes the activity.
                                ShareQuanziActivity.this.finish();
                            }

                            @Override
                            public void onError(int i, String s) {
                                LogUtils.wang("失败");
                                if (pending.decrementAndGet() == 0) {
                                    loading.dismiss();
                                }
                            }

                            @Override
                            public void onProgress(int i, String progress) {
                                loading.setProgress(i);
                            }
                        });
                    }

                } else {
                    for (int i = 0; i < phoneList.size(); i++) {
                        // The body is the description plus a trailing space, addressed to the
                        // phone number as the chat id.
                        EMMessage message = EMMessage.createTxtSendMessage(group_desc + " ", phoneList.get(i));
                        // These attributes carry the circle's title, image, id and description
                        // alongside the text body.
                        message.setAttribute("type", "share");
                        message.setAttribute("title", group_name);
                        message.setAttribute("image", image);
                        message.setAttribute("group_id", id);
                        message.setAttribute("group_desc", group_desc + " ");

                        EMClient.getInstance().chatManager().sendMessage(message);
                        ToastUtils.show("分享成功");
                        // finish() does not leave the loop, so every ticked friend is still sent a
                        // message in this pass.
                        ShareQuanziActivity.this.finish();
                    }
                }

            }
        });

        mClearEt.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Each keystroke filters from the full list again.
                List<MyFriendsListEntity.DataEntity.ListEntity> filterDateList = filterData(s.toString(), mlistEntity);

                if (adapter != null) {
                    adapter.updateListView(filterDateList);
                }
            }
        });

        mClearEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                List<MyFriendsListEntity.DataEntity.ListEntity> filterDateList = filterData(mClearEt.getText().toString(), mlistEntity);

                if (adapter != null) {
                    adapter.updateListView(filterDateList);
                }
                // Returning false keeps the default editor-action handling.
                return false;
            }
        });


    }

    /**
     * 为ListView填充数据
     */
    private List<MyFriendsListEntity.DataEntity.ListEntity> filledData(List<MyFriendsListEntity.DataEntity.ListEntity> list) {
        // Fills each entry's sort letter in place and returns the same list. If the pinyin starts
        // with a letter, as in "zhang", the sort letter is "Z"; otherwise it is "#". An empty name
        // falls back to the pinyin of "#".
        for (int i = 0; i < list.size(); i++) {
            //汉字转换成拼音

            String pinyin = (!TextUtil.isEmpty(list.get(i).getRelator_name()) ? characterParser.getSelling(list.get(i).getRelator_name()) : characterParser.getSelling("#"));
            // Assumes getSelling returns at least one character, because substring(0, 1) throws on
            // an empty string.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                list.get(i).setSortLetters(sortString.toUpperCase());
            } else {
                list.get(i).setSortLetters("#");
            }
        }
        return list;

    }


    /**
     * 根据输入框中的值来过滤数据并排序
     */
    public static List<MyFriendsListEntity.DataEntity.ListEntity> filterData(String filterStr, List<MyFriendsListEntity.DataEntity.ListEntity> SourceDateList) {
        // If the source is null or empty, it is returned as is and unsorted.
        List<MyFriendsListEntity.DataEntity.ListEntity> filterDateList = SourceDateList;

        if (SourceDateList != null && !SourceDateList.isEmpty()) {
            filterDateList = new ArrayList<MyFriendsListEntity.DataEntity.ListEntity>();

            // With no filter text, the source list itself is returned and sorted in place below.
            if (TextUtils.isEmpty(filterStr)) {
                filterDateList = SourceDateList;
            } else {
                filterDateList.clear();

                for (MyFriendsListEntity.DataEntity.ListEntity sortModel : SourceDateList) {
                    String name = sortModel.getRelator_name();
                    // A name matches if it contains the text or if its pinyin starts with it. Both
                    // checks are case-sensitive, so "zh" matches but "ZH" does not. Entries with a
                    // null name are skipped.
                    if (name != null && (name.contains(filterStr) || CharacterParser.getInstance().getSelling(name).startsWith(filterStr.toString()))) {
                        filterDateList.add(sortModel);
                    }
                }
            }

            // 根据a-z进行排序
            Collections.sort(filterDateList, new PinyinComparator());
        }
        return filterDateList;
    }


    /**
     * Switches between the title bar and the search box. Cancel clears the text, which runs
     * afterTextChanged with "" and shows the full list again once the adapter exists.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.search_text_layout:
                    mSearchEditLayout.setVisibility(View.VISIBLE);
                    mSearchTextLayout.setVisibility(View.GONE);
                    mTitleLayout.setVisibility(View.GONE);
                    break;
                case R.id.search_cancel_btn:
                    mSearchEditLayout.setVisibility(View.GONE);
                    mSearchTextLayout.setVisibility(View.VISIBLE);
                    mTitleLayout.setVisibility(View.VISIBLE);
                    mClearEt.setText("");
                    break;
            }
        }
    };

    /***
     * 网络请求我的好友列表
     */
    public void getDataFromHttp(int id) {
        // The id is always 0 from initViews, and the params go in the "data" field as their
        // toString form.
        FenYeParams param = new FenYeParams();
        param.setId(id);
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3024/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", param.toString())
                .build()
                .execute(new StringCallback() {

                    // Failures are ignored, so the list stays empty and adapter stays null.
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            // 解析是否接口调用成功
                            JSONObject mJsonOBJ = new JSONObject(response);
                            String mStatus = mJsonOBJ.getString("status");
                            // Any other status, or a JSON or Gson exception, is swallowed and
                            // leaves the list unloaded.
                            if (mStatus.equals("100000")) {
                                Gson mgson = new Gson();
                                mfriendLsitEntity = mgson.fromJson(response, MyFriendsListEntity.class);
                                Message message = new Message();
                                message.what = 10011;
                                // The UI work is handed to mHandler rather than done inside the
                                // callback.
                                mHandler.sendMessage(message);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * Created with no Looper argument, so it runs on the thread that built the activity, the main
     * thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10011:

                    // 实例化拼音比较器
                    pinyinComparator = new PinyinComparator();
                    // 填充数据
                    mlistEntity = filledData(mfriendLsitEntity.getData().getList());
                    // 根据a-z进行排序源数据
                    Collections.sort(mlistEntity, pinyinComparator);
                    adapter = new QuanziFriendAdapter(ShareQuanziActivity.this, mlistEntity, "");
                    mCountryLvcountry.setAdapter(adapter);
                    break;
            }
        }
    };

    /**
     * Creates the dialog lazily and reuses the single instance afterwards.
     */
    private SendMessageLoading getSendLoading() {
        if (mLoading == null) {
            mLoading = new SendMessageLoading(this);
        }
        return mLoading;
    }
}
