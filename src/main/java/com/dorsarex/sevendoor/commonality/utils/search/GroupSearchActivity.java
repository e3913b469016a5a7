/*
 * Lets the user search groups by text, showing saved search history while the box is empty and
 * server results while it has text. Each text change posts the query to the server. A success
 * response is parsed with Gson into mGroupDataEntity, and its rows are copied into data, the list
 * that GroupOtherAdapter renders. History lives in the SQLite table groupsearchhistory1 through
 * db: getHistory() reads it into history_list, and saveFilterStr() writes it, keeping at most 10
 * names. EventBus events tagged join and exit_circle flip the membership flag of matching rows,
 * and that flag decides whether a tapped result opens the chat or the group info screen.
 */
package com.dorsarex.sevendoor.commonality.utils.search;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.FloorCustomerStatusParam;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.group.activity.CreatGroupAddMemberActivity;
import com.dorsarex.sevendoor.group.activity.GroupInfoOtherActivity;
import com.dorsarex.sevendoor.group.adapter.GroupOtherAdapter;
import com.dorsarex.sevendoor.group.bean.GroupDataEntity;
import com.dorsarex.sevendoor.home.message.friend.ClearEditText;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.view.NoScrollListview;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class GroupSearchActivity extends BaseActivity {

    @BindView(R.id.search_et_input)
    ClearEditText mSearchEtInput;  //搜索框
    @BindView(R.id.search_btn_back)
    Button mSearchBtnBack;  //取消
    @BindView(R.id.prompt)
    TextView mPrompt;    //历史搜索记录
    @BindView(R.id.lv_history)
    NoScrollListview mLvHistory;   //历史搜索
    @BindView(R.id.delect_history)
    TextView mDelectHistory;     //清除历史记录
    @BindView(R.id.scroll)
    ScrollView mScroll;
    @BindView(R.id.main_lv_search_results)
    ListView mMainLvSearchResults; //搜索结果列表
    /**
     * When true, getDataFromHttp() reloads the history instead of sending a request; the text
     * watcher sets it to false before each search.
     */
    private boolean flage = false;
    HomeSearchHistoryAdapter madapter;
    /**
     * Names read from groupsearchhistory1; the history adapter renders this list directly, so it
     * is cleared and refilled in place rather than replaced.
     */
    private List<String> history_list = new ArrayList<>();
    private GroupOtherAdapter mAdapter;

    /**
     * Rows shown by mAdapter. It holds the same element objects as mGroupDataEntity's list, so
     * join-state changes made through data are also seen by the item click handler, which reads
     * mGroupDataEntity.
     */
    private List<GroupDataEntity.DataBean> data = new ArrayList<>();
    private DatabaseHelper database_helper;
    private SQLiteDatabase db;
    /**
     * Last successful response; stays null until the first success arrives.
     */
    private GroupDataEntity mGroupDataEntity;
    /**
     * Each request replaces it with a new dialog.
     */
    private ProgressDialog pd;
    private String mClassName;
    @BindView(R.id.text_nodata)
    TextView mTextNodata;
    @BindView(R.id.next)
    TextView mNext;
    @BindView(R.id.linear_nodata)
    LinearLayout mLinearNodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.search_group_activity);
        StatusBarUtil.setTransparentForImageView(this, null);
        // Views must be bound before intView() touches them, and db must be opened before
        // intView() runs, because getHistory() queries the table at once.
        ButterKnife.bind(this);
        // Registration lets the join and exit_circle subscriber methods receive events;
        // onDestroy() undoes it.
        EventBus.getDefault().register(this);
        database_helper = new DatabaseHelper(this, "sevendoor2.db");// 创建数据库
        db = database_helper.getWritableDatabase(); // 获得数据库实例
        intView();

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Closing the helper also closes the database opened in onCreate(), so nothing may use db
        // after this.
        database_helper.close();
        super.onDestroy();
    }

    /**
     * 初始化数据
     */
    private void intView() {
        // getHistory() must run first because it creates madapter, which the clear-history click
        // handler later notifies.
        getHistory();
        mAdapter = new GroupOtherAdapter(this, data, 1);
        mMainLvSearchResults.setAdapter(mAdapter);
        mSearchEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every non-empty change sends a request. data is emptied after the request call,
                // and the response then replaces its rows.
                if (!TextUtil.isEmpty(mSearchEtInput.getText().toString())) {
                    flage = false;
                    // Only the text reaches the request, as the search field of the posted
                    // parameter; the numeric arguments do not affect what is sent.
                    getDataFromHttp(-7, mSearchEtInput.getText().toString(), 0);
                    data.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    // An emptied box hides the results and shows the stored history again, or the
                    // no-history panel if the table is empty.
                    mMainLvSearchResults.setVisibility(View.GONE);
                    getHistory();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //搜索
        mSearchEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    saveFilterStr(mSearchEtInput.getText().toString());
                }
                // Returning false lets the keyboard's default handling of the action continue; the
                // text is saved only for the search action.
                return false;
            }
        });
        mSearchBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupSearchActivity.this.finish();
            }
        });
        mMainLvSearchResults.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mGroupDataEntity's list, which matches data row for row after a
                // success that has results. An is_join of 1 opens the group chat with chatType 2;
                // any other value opens the group's info page.
                if (mGroupDataEntity.getData().get(position).getIs_join() == 1) {
                    Intent intent = new Intent(GroupSearchActivity.this, ChatActivity.class);
                    intent.putExtra("userid", mGroupDataEntity.getData().get(position).getEasemob_groupid());
                    intent.putExtra("activity_info", mGroupDataEntity.getData().get(position).getActivity_info());
                    intent.putExtra("ismaster", mGroupDataEntity.getData().get(position).getIs_master());
                    intent.putExtra("chatType", 2);
                    intent.putExtra("circle_id", mGroupDataEntity.getData().get(position).getId());
                    intent.putExtra("total_member_count", mGroupDataEntity.getData().get(position).getTotal_member_count());
                    intent.putExtra("isNotification", mGroupDataEntity.getData().get(position).isIs_remind());
                    intent.putExtra("groupname", mGroupDataEntity.getData().get(position).getGroup_name() + "");
                    if (mGroupDataEntity.getData().get(position).getActivity_info() != null) {
                        intent.putExtra("activity_info", mGroupDataEntity.getData().get(position).getActivity_info());
                    }
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(GroupSearchActivity.this, GroupInfoOtherActivity.class);
                    intent.putExtra("easemob_groupid", mGroupDataEntity.getData().get(position).getEasemob_groupid());
                    if (mGroupDataEntity.getData().get(position).getActivity_info() != null) {
                        intent.putExtra("activity_info", mGroupDataEntity.getData().get(position).getActivity_info());
                    }

                    startActivity(intent);
                }

                // The current query is stored in history whenever a result is opened, whichever
                // screen was launched.
                saveFilterStr(mSearchEtInput.getText().toString());
            }
        });
        mDelectHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null where clause deletes every row of the history table.
                db.delete("groupsearchhistory1", null, null);
                history_list.clear();
                madapter.notifyDataSetChanged();
                mDelectHistory.setVisibility(View.GONE);
                mScroll.setVisibility(View.GONE);
            }
        });
        //搜索记录
        mLvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting the text fires onTextChanged, which starts a search for the chosen
                // entry.
                mSearchEtInput.setText(history_list.get(position));
            }
        });
        // mNext is made visible only in the no-result state, where it offers creating a group
        // instead.
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GroupSearchActivity.this, CreatGroupAddMemberActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * 搜索记录
     */

    private void getHistory() {
        // Each call refills history_list in place and attaches a new adapter, which replaces
        // madapter.
        history_list.clear();
        mPrompt.setText("历史搜索记录");
        madapter = new HomeSearchHistoryAdapter(this, history_list);
        mLvHistory.setAdapter(madapter);
        // Rows come back highest id first.
        Cursor cursor1 = db.query("groupsearchhistory1", null, null, null, null, null, "id desc");
        while (cursor1.moveToNext()) {
            String filterStr = cursor1.getString(cursor1.getColumnIndex("name"));
            history_list.add(filterStr);
        }
        cursor1.close();
        // With history present, the scroll area with the list and the clear button is shown.
        // Without it, the no-data panel shows the empty-history message and hides the create-group
        // link.
        if (history_list.size() > 0) {
            mPrompt.setVisibility(View.VISIBLE);
            mScroll.setVisibility(View.VISIBLE);
            mMainLvSearchResults.setVisibility(View.GONE);
            mLvHistory.setVisibility(View.VISIBLE);
            mDelectHistory.setVisibility(View.VISIBLE);
            mLinearNodata.setVisibility(View.GONE);
        } else {
            mPrompt.setVisibility(View.GONE);
            mLvHistory.setVisibility(View.GONE);
            mDelectHistory.setVisibility(View.GONE);
            mMainLvSearchResults.setVisibility(View.GONE);
            mScroll.setVisibility(View.GONE);
            mLinearNodata.setVisibility(View.VISIBLE);
            mTextNodata.setText("暂无搜索历史");
            mNext.setVisibility(View.GONE);
        }
    }

    /**
     * 请求搜索网络
     */

    private void getDataFromHttp(int mClassName, String type, int position) {
        // The dialog is cancelable, and every response or error dismisses it. A previous one
        // still showing is dismissed first, so pd holds the only one shown.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        pd = ProgressDialog.show(this, null, "请稍候...");
        pd.setCancelable(true);

        FloorCustomerStatusParam param = new FloorCustomerStatusParam();
        // type is the search text; the param's toString() becomes the data form field of the POST.
        param.setSearch(type);

        if (flage) {
            mLvHistory.setVisibility(View.VISIBLE);
            mMainLvSearchResults.setVisibility(View.GONE);
            getHistory();
        } else {
            // The POST carries a bearer token taken from the stored app_id preference; the
            // callback below updates the views from the response.
            OkHttpUtils
                    .post()
                    .url(Urls.WEB_SERVER_PATH + "v3/3402/android")
                    .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(GroupSearchActivity.this, "app_id"))
                    .addParams("data", param.toString())
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Request request, Exception e) {
                            pd.dismiss();
                        }

                        @Override
                        public void onResponse(String s) {
                            pd.dismiss();
                            JSONObject object = null;
                            try {

                                object = new JSONObject(s);
                                // Status 100000 means success and 600001 logs the user out; any
                                // other status only dismisses the dialog.
                                if ((object.getString("status").equals("100000"))) {
                                    //展示搜索数据UI
                                    Gson gson = new Gson();
                                    mScroll.setVisibility(View.GONE);
                                    mGroupDataEntity = gson.fromJson(s, GroupDataEntity.class);
                                    mMainLvSearchResults.setVisibility(View.VISIBLE);
                                    mPrompt.setVisibility(View.GONE);
                                    mDelectHistory.setVisibility(View.GONE);
                                    mLvHistory.setVisibility(View.GONE);
                                    pd.dismiss();
                                    // Example: if three groups are returned, data is refilled with
                                    // those three rows and the prompt text becomes 共找到3条相关信息.
                                    if (mGroupDataEntity.getData().size() > 0) {
                                        data.clear();
                                        for (int i = 0; i < mGroupDataEntity.getData().size(); i++) {
                                            data.add(mGroupDataEntity.getData().get(i));
                                        }
                                        mAdapter.notifyDataSetChanged();
                                        mPrompt.setText("共找到" + mGroupDataEntity.getData().size() + "条相关信息");
                                    } else {
                                        // With no match, the empty list gives way to the no-data
                                        // panel, which quotes the searched text and shows the
                                        // create-group link.
                                        mMainLvSearchResults.setVisibility(View.GONE);
                                        data.clear();
                                        mAdapter.notifyDataSetChanged();
                                        mLinearNodata.setVisibility(View.VISIBLE);
                                        mNext.setVisibility(View.VISIBLE);
                                        mTextNodata.setText("抱歉！\n没有找到关于" + "\"" + mSearchEtInput.getText().toString() + "\"" + "的圈子");
                                    }
                                } else if ((object.getString("status").equals("600001"))) {
                                    MyApplication.loginOut();
                                }


                            } catch (JSONException e) {
                                // Malformed JSON or a missing status key is only logged; the
                                // dialog was already dismissed at the top of onResponse.
                                e.printStackTrace();
                            }


                        }

                    });
        }

    }

    /**
     * Handles join events, whose payload is a Easemob group id. The first row with that id is
     * marked joined and the list is redrawn, so a later tap on it opens the chat. Ids not present
     * in data are ignored.
     */
    @Subscriber(tag = "join")
    private void changeJoinState(String id) {
        for (int i = 0; i < data.size(); i++) {
            if (id.equals(data.get(i).getEasemob_groupid())) {
                data.get(i).setIs_join(1);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Reverse of changeJoinState: marks the first row with this id as not joined, so a later tap
     * on it opens the info page.
     */
    @Subscriber(tag = "exit_circle")
    private void exitCircle(String emobGroupId) {
        for (int i = 0; i < data.size(); i++) {
            if (emobGroupId.equals(data.get(i).getEasemob_groupid())) {
                data.get(i).setIs_join(0);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 将搜索内容保存于数据库，最多保留10条
     */

    private void saveFilterStr(String filterStr) {

        // Empty text is never stored.
        if (TextUtils.isEmpty(filterStr)) {
            return;
        }
        // Any earlier row with the same name is removed, so names stay unique and the term is
        // inserted again as a new row.
        Cursor query1 = db.query("groupsearchhistory1", null, "name=?", new String[]{mSearchEtInput.getText().toString()}, null, null, null);
        if (query1.getCount() > 0) {
            db.delete("groupsearchhistory1", "name= ?", new String[]{mSearchEtInput.getText().toString()});
        }
        query1.close();
        Cursor query = db.query("groupsearchhistory1", null, null, null, null, null, null);
        // Cap of 10: when 10 rows are stored, the first row this unordered query returns is
        // deleted before inserting. Example: with 10 rows and a new term, one row goes and the new
        // term makes 10 again. If the term was already stored, the delete above left 9, so no
        // other row is removed.
        if (query.getCount() >= 10) {
            query.moveToFirst();
            String zName = query.getString(query.getColumnIndex("name"));
            db.delete("groupsearchhistory1", "name= ?", new String[]{query.getString(query.getColumnIndex("name"))});
        }


        ContentValues values = new ContentValues();
        values.put("name", filterStr);
        db.insert("groupsearchhistory1", null, values);

        query.close();
    }
}
