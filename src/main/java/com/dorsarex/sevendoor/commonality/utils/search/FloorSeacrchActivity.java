/*
 * Searches building projects by name. Typing into the input box posts the text to a search
 * endpoint and fills a result list. An empty box instead shows search history from the SQLite
 * table flsearchhistory1, plus hot-project and hot-developer tags fetched once at start. Tapping a
 * history row or a tag only sets the box text, which triggers the same text-change search, and
 * tapping a result row opens its detail page and writes the box text into history. Event bus
 * subscribers patch favorite and group-join state on the shown rows in place, and the flage field
 * decides whether getDataFromHttp reloads history or searches the network.
 */
package com.dorsarex.sevendoor.commonality.utils.search;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.HotFloorSearchEntity;
import com.dorsarex.sevendoor.commonality.base.HotSearchParams;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ShareUitls;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.group.bean.GroupDataEntity;
import com.dorsarex.sevendoor.houses.FloorPanListAdapter;
import com.dorsarex.sevendoor.houses.HotDeveloperSearchAdapter;
import com.dorsarex.sevendoor.houses.LoupanInfoParameters;
import com.dorsarex.sevendoor.houses.LoupanResponse;
import com.dorsarex.sevendoor.houses.activity.PanXiangqingInfo;
import com.dorsarex.sevendoor.popupwindow.PopWindowLogin;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.dorsarex.sevendoor.view.NoScrollListview;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The activity is itself the click listener of the result list; see onItemClick, which navigates
 * and records history.
 */
public class FloorSeacrchActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.search_btn_back)
    Button mSearchBtnBack;
    @BindView(R.id.search_et_input)
    EditText mSearchEtInput;
    @BindView(R.id.search_iv_delete)
    ImageView mSearchIvDelete;
    @BindView(R.id.lv_history)
    NoScrollListview mLvHistory;
    @BindView(R.id.main_lv_search_results)
    ListView mMainLvSearchResults;
    @BindView(R.id.tishi)
    View mTishi;
    @BindView(R.id.delect_history)
    TextView mDelectHistory;
    @BindView(R.id.hot_gridview)
    TagFlowLayout mHotGridview;
    @BindView(R.id.relave_hot)
    RelativeLayout mRelaveHot;
    HotDeveloperSearchAdapter mHotDeveloperSearchAdapter;
    @BindView(R.id.scroll)
    ScrollView mScroll;
    @BindView(R.id.relave_hot_developer)
    RelativeLayout mRelaveHotDeveloper;
    @BindView(R.id.text_developer)
    TextView mTextDeveloper;
    @BindView(R.id.prompt)
    TextView mPrompt;
    @BindView(R.id.hot_developer_gridview)
    TagFlowLayout mHotDeveloperGridview;
    /**
     * Set false by each non-empty text change and true by the clear button; getDataFromHttp reads
     * it to choose between reloading history and running a network search.
     */
    private boolean flage = false;
    /**
     * Names read from flsearchhistory1 by getHistory; the history item click handler indexes it by
     * tapped position, so it must stay in the same order as the history adapter's rows.
     */
    private List<String> history_list = new ArrayList<String>();
    private FloorPanListAdapter hotLoupanAdapter;
    /**
     * Rows of the current search result behind hotLoupanAdapter; onItemClick indexes it by
     * position, and the event subscribers change its items in place before notifying the adapter.
     */
    private ArrayList<LoupanResponse.DataBean.ListBean> data = new ArrayList<LoupanResponse.DataBean.ListBean>();
    private DatabaseHelper database_helper;
    /**
     * Opened writable in onCreate and used directly for the history query, insert and delete; the
     * helper that owns it is closed in onDestroy.
     */
    private SQLiteDatabase db;
    /**
     * Taken from the broker_name and customer_count extras, handed to the result adapter and
     * forwarded unchanged to the detail page.
     */
    private String name, mobile;
    private LoupanResponse loupanResponse;
    private PopWindowLogin pop;
    /**
     * Hot project list from http(); whether it has items decides if mRelaveHot is shown when the
     * box is emptied or cleared.
     */
    private List<HotFloorSearchEntity.DataBean.HotProjectBean> mListEntities = new ArrayList<>();
    /**
     * Filled in http's response in the same order as mListEntities, so a tag's position is its
     * index here.
     */
    private String[] keywords;
    HomeSearchHistoryAdapter madapter;
    private List<HotFloorSearchEntity.DataBean.HotProjectBean> mList = new ArrayList<>();
    private List<HotFloorSearchEntity.DataBean.HotDeveloperBean> mHotDeveloperBeanList = new ArrayList<>();
    /**
     * Filled in http's response in the same order as mHotDeveloperBeanList, so a developer tag's
     * position is its index here.
     */
    private String[] keywordsDeveloper;
    /**
     * Shown by each request and dismissed in that request's callbacks.
     */
    MProgressDialog mMProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.search_activity);
        ButterKnife.bind(this);
        //透明状态栏
        StatusBarUtil.setTransparentForImageView(FloorSeacrchActivity.this, null);
        // Registration lets the @Subscriber methods below receive events; onDestroy unregisters,
        // so the two calls must stay paired.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        name = intent.getStringExtra("broker_name");
        mobile = intent.getStringExtra("customer_count");
        // Must exist before intView, because intView calls http(), which shows this dialog at
        // once.
        mMProgressDialog = new MProgressDialog(this,true);
        database_helper = new DatabaseHelper(FloorSeacrchActivity.this, "sevendoor1.db");
        // The database is opened before intView because getHistory, called from intView, queries
        // it immediately.
        db = database_helper.getWritableDatabase();
        intView();
    }

    private void intView() {
        // Sets the input hint text that prompts for a building project name.
        mSearchEtInput.setHint("请输入要查询的楼盘名称");
        //初始化历史纪录的方法
        getHistory();
//        获取热搜楼盘的网络请求
        http();
        //           开发商热门搜索
        mHotDeveloperSearchAdapter = new HotDeveloperSearchAdapter(this, mHotDeveloperBeanList);
        // Built before the text watcher and the network callbacks are set up, since all of them
        // call notifyDataSetChanged on it.
        hotLoupanAdapter = new FloorPanListAdapter(FloorSeacrchActivity.this, data, "", getWindow());
        mMainLvSearchResults.setAdapter(hotLoupanAdapter);
        mMainLvSearchResults.setOnItemClickListener(FloorSeacrchActivity.this);

        //对楼盘查询字段进行赋值
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(mobile)) {
            // Called only when both extras are non-empty; otherwise the adapter is left without
            // these values.
            hotLoupanAdapter.sethign2(name, mobile);
        }
//对editText进行文字变化监听 首先判断一级内容，如果有内容执行网络请求，如果没有全部显示一级内容
        mSearchEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the box's whole text rather than s, and the same string becomes
                // projectName in MyStringCallback, which drops replies whose name no longer
                // matches the box. For example, typing "ab" sends "a" and then "ab"; a reply for
                // "a" arriving after "ab" is discarded.
                if (!TextUtil.isEmpty(mSearchEtInput.getText().toString())) {
                    // Reset so that getDataFromHttp takes the network branch for this text.
                    flage = false;
                    // data is cleared on every non-empty change, and the reply for the text in
                    // the box replaces its rows.
                    getDataFromHttp(-7, mSearchEtInput.getText().toString(), 0);
                    data.clear();
                    hotLoupanAdapter.notifyDataSetChanged();
                    mSearchIvDelete.setVisibility(View.VISIBLE);
                } else {
                    // Empty box: hide results, show each hot section only if its list has items,
                    // then let getHistory set the history views.
                    mMainLvSearchResults.setVisibility(View.GONE);
                    if (mListEntities != null && mListEntities.size() > 0) {
                        mRelaveHot.setVisibility(View.VISIBLE);
                    } else {
                        mRelaveHot.setVisibility(View.GONE);
                    }
                    if (mHotDeveloperBeanList != null && mHotDeveloperBeanList.size() > 0) {
                        mRelaveHotDeveloper.setVisibility(View.VISIBLE);
                    } else {
                        mRelaveHotDeveloper.setVisibility(View.GONE);
                    }
                    getHistory();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
//      点击搜素框上面的一个小叉叉清空editText的内容同时跟操作一起关闭布局
        mSearchIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") fires the text watcher first, which runs its empty-text branch;
                // flage only becomes true after that, and stays true until the next non-empty
                // change.
                mSearchEtInput.setText("");
                mSearchIvDelete.setVisibility(View.GONE);
                mMainLvSearchResults.setVisibility(View.GONE);
                flage = true;
                mLvHistory.setVisibility(View.VISIBLE);
                if (mListEntities != null && mListEntities.size() > 0) {
                    mRelaveHot.setVisibility(View.VISIBLE);
                } else {
                    mRelaveHot.setVisibility(View.GONE);
                }
                if (mHotDeveloperBeanList != null && mHotDeveloperBeanList.size() > 0) {
                    mRelaveHotDeveloper.setVisibility(View.VISIBLE);
                } else {
                    mRelaveHotDeveloper.setVisibility(View.GONE);
                }
                mPrompt.setText("历史搜索记录");
                history_list.clear();
                getHistory();
            }
        });

        //返回键的点击事件
        mSearchBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloorSeacrchActivity.this.finish();
            }
        });
//删除历史纪录的点击事件
        mDelectHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null where clause deletes every history row. madapter is the adapter from the
                // latest getHistory call, which already ran in intView before this button can be
                // clicked.
                db.delete("flsearchhistory1", null, null);
                history_list.clear();
                mTishi.setVisibility(View.VISIBLE);
                madapter.notifyDataSetChanged();
                mDelectHistory.setVisibility(View.GONE);
                mScroll.setVisibility(View.GONE);
            }
        });
//对历史纪录的listview进行点击事件  点击之后赋值给搜索框
        mLvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Utils.count(getContext(), "home_searchhistoricalsearchhistory");
                // Setting the text fires the watcher, which starts a search for that history
                // entry; position matches history_list because the history adapter was built from
                // it.
                mSearchEtInput.setText(history_list.get(position));
            }
        });
//热搜雷盘的点击事件
        mHotGridview.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                Utils.count(getContext(), "home_searchprojecthotsearch");
                // keywords is set in http's response before any tag exists to click, and the
                // resulting text change starts a search for the tag's keyword.
                mSearchEtInput.setText("" + keywords[position]);
                return true;
            }
        });
//        热搜开发商的点击事件
        mHotDeveloperGridview.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Utils.count(getContext(), "home_searchdeveloperhotsearch");
                // Same path as project tags, using keywordsDeveloper, which is filled in the same
                // response.
                mSearchEtInput.setText("" + keywordsDeveloper[position]);

                return true;
            }
        });
    }

    /**
     * 从数据中获取所有的历史记录显示
     */
    private void getHistory() {
        // Each call clears the list, builds a new adapter and re-reads every row, so history on
        // screen always mirrors the table.
        history_list.clear();
        mPrompt.setText("历史搜索记录");
        madapter = new HomeSearchHistoryAdapter(this, history_list);
        mLvHistory.setAdapter(madapter);
        // Reads all columns of all rows, ordered by id descending, with no limit.
        Cursor cursor = db.query("flsearchhistory1", null, null, null, null, null, "id desc");
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            history_list.add(name);
        }
        // Closed once every row has been read.
        cursor.close();
        // With rows, history mode is shown and results are hidden; with zero rows the prompt,
        // list, delete button and scroll view are hidden and the empty message is shown instead.
        if (history_list.size() > 0) {
            mPrompt.setVisibility(View.VISIBLE);
            mScroll.setVisibility(View.VISIBLE);
            mTishi.setVisibility(View.GONE);
            mMainLvSearchResults.setVisibility(View.GONE);
            mLvHistory.setVisibility(View.VISIBLE);
            mDelectHistory.setVisibility(View.VISIBLE);
            madapter.updateData(history_list);
        } else {
            mPrompt.setVisibility(View.GONE);
            // The message view is looked up each time rather than bound; the same id is reused for
            // the not-found text in the search callback.
            TextView v = (TextView) findViewById(R.id.message_info);
            v.setText("暂无搜索记录");
            mTishi.setVisibility(View.VISIBLE);
            mLvHistory.setVisibility(View.GONE);
            mDelectHistory.setVisibility(View.GONE);
            mMainLvSearchResults.setVisibility(View.GONE);
            mScroll.setVisibility(View.GONE);
        }
    }

    private void getDataFromHttp(int cityId, final String projectName, int page) {
        // The dialog is shown on both branches; the history branch dismisses it at once and the
        // network callbacks dismiss it otherwise.
        mMProgressDialog.show();
        // The text watcher sets flage false just before calling, so calls from typing always take
        // the network branch; only the retry in MyStringCallback.onError can arrive here with
        // flage still true.
        if (flage) {
            mMProgressDialog.dismiss();
            mLvHistory.setVisibility(View.VISIBLE);
            mMainLvSearchResults.setVisibility(View.GONE);
            getHistory();
        } else {

            // The request body is a single form parameter named data, holding the Gson JSON of the
            // search text and the stored share_area location.
            String url = Urls.WEB_SERVER_PATH + "v3/3102/android";
            // The stored app_id is sent as a Bearer token in the Authorization header.
            String app_id = PreferencesUtils.getString(FloorSeacrchActivity.this, "app_id");
            String location = PreferencesUtils.getString(FloorSeacrchActivity.this, "share_area");
            LoupanInfoParameters loupanInfopaRameters = new LoupanInfoParameters();
            loupanInfopaRameters.setSearch(projectName);
            loupanInfopaRameters.setLocation(location);
            Gson gson = new Gson();
            String json = gson.toJson(loupanInfopaRameters);
            OkHttpUtils
                    .post()
                    .url(url)
                    .addHeader("Authorization", "Bearer " + app_id)
                      .addParams("data", json)
                    .build()
                    .execute(new MyStringCallback(projectName));


        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When checkAndShowDialog returns false, nothing happens: there is no navigation and no
        // history write.
        if (!UserUtils.checkAndShowDialog(FloorSeacrchActivity.this, view))
            return;
//      点击每一个条目跳转到详情页面
        Intent intent = new Intent(this, PanXiangqingInfo.class);
        // position indexes data, the list behind the result adapter, and the row id is sent as a
        // string.
        intent.putExtra("id", String.valueOf(data.get(position).getId()));
        intent.putExtra("broker_name", name);
        intent.putExtra("customer_count", mobile);
        startActivity(intent);

//         底下是历史纪录的存储 查重过后行增加
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = simpleDateFormat.format(new Date());
        // History stores the current box text, not the tapped row's name. Searching "ab" and
        // tapping any row stores "ab".
        Cursor cursor2 = db.query("flsearchhistory1", null, "name=?", new String[]{mSearchEtInput.getText().toString()}, null, null, null);
        // An existing row with the same name is deleted before the insert, so each name appears
        // once and the new insert gets a fresh row.
        if (cursor2.getCount() > 0) {
            db.delete("flsearchhistory1", "name= ?", new String[]{mSearchEtInput.getText().toString()});
        }
        cursor2.close();
        ContentValues values = new ContentValues();
        values.put("name", mSearchEtInput.getText().toString());
        // Only the name column is set; the table's other columns are left to their defaults.
        db.insert("flsearchhistory1", null, values);

    }

    @Override
    protected View getLoadingTargetView() {
        // Supplies BaseActivity's loading-target hook with the layout's placeholder_view.
        return findViewById(R.id.placeholder_view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to ShareUitls' umengback along with the request and
        // result codes.
        ShareUitls.getInstance().umengback(this, requestCode, resultCode, data);
    }

    /**
     * 获取热搜楼盘的网络请求
     */
    public void http() {
        // Both callbacks dismiss this dialog, and the error retry calls http() again, which shows
        // it again.
        mMProgressDialog.show();
        // home_city may be null; city + "" then sends the text "null" as the location.
        String city = PreferencesUtils.getString(FloorSeacrchActivity.this, "home_city");
        HotSearchParams params = new HotSearchParams();
        // Type 0 is sent as-is; its meaning lies outside this class.
        params.setType(0);
        params.setLocation(city + "");
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3323/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(FloorSeacrchActivity.this, "app_id"))
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        mMProgressDialog.dismiss();
                        // The retry handler reruns this whole request.
                        showNetworkError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                http();
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        mMProgressDialog.dismiss();
                        // Clears the error state shown by an earlier onError before parsing.
                        restore();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");

                            // Only status "100000" fills the tags; any other status leaves both
                            // hot sections as they were.
                            if (status.equals("100000")) {
                                HotFloorSearchEntity searchEntity = new Gson().fromJson(response, HotFloorSearchEntity.class);
                                mListEntities = searchEntity.getData().getHot_project();
//                               开发商热门搜索
                                mHotDeveloperBeanList = new Gson().fromJson(response, HotFloorSearchEntity.class).getData().getHot_developer();


                                if (mListEntities != null) {
                                    // Indexes match mListEntities, so tag position i maps to
                                    // keyword i.
                                    keywords = new String[mListEntities.size()];
                                    for (int i = 0; i < mListEntities.size(); i++) {
                                        keywords[i] = mListEntities.get(i).getKeywords();
                                    }
                                    // Unlike the developer section, the project section is shown
                                    // whenever the list is non-null, even with zero items.
                                    mRelaveHot.setVisibility(View.VISIBLE);
                                    mHotGridview.setAdapter(new TagAdapter<String>(keywords) {


                                        @Override
                                        public View getView(FlowLayout parent, int position, String s) {
                                            // Each tag is inflated from hot_search_layout without
                                            // attaching it, and the TextView is returned for the
                                            // layout to place.
                                            TextView tv = (TextView) LayoutInflater.from(FloorSeacrchActivity.this).inflate(R.layout.hot_search_layout, mHotGridview, false);
                                            tv.setText(s);
                                            return tv;
                                        }


                                    });
                                }
                                if (mHotDeveloperBeanList != null) {
                                    // The array is created whenever the list is non-null, so an
                                    // empty list yields a zero-length adapter and the section
                                    // stays as it was.
                                    keywordsDeveloper = new String[mHotDeveloperBeanList.size()];
                                    if (mHotDeveloperBeanList.size() > 0) {
                                        mRelaveHotDeveloper.setVisibility(View.VISIBLE);
                                        for (int i = 0; i < mHotDeveloperBeanList.size(); i++) {
                                            keywordsDeveloper[i] = mHotDeveloperBeanList.get(i).getKeywords();
                                        }
                                    }


                                    mHotDeveloperGridview.setAdapter(new TagAdapter<String>(keywordsDeveloper) {
                                        @Override
                                        public View getView(FlowLayout parent, int position, String s) {
                                            TextView tv = (TextView) LayoutInflater.from(FloorSeacrchActivity.this).inflate(R.layout.hot_search_layout, mHotDeveloperGridview, false);
                                            tv.setText(s);
                                            return tv;
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

//查看单个楼盘的网络请求的方法

    private class MyStringCallback extends StringCallback {
        /**
         * The search text at request time, compared against the box when the reply arrives.
         */
        String projectName;

        public MyStringCallback(String projectName) {
            this.projectName = projectName;
        }

        @Override
        public void onError(Request request, Exception e) {
            // Retry searches the box's current text rather than projectName.
            mMProgressDialog.dismiss();
            showNetworkError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDataFromHttp(-7, mSearchEtInput.getText().toString(), 0);
                }
            });
        }

        @Override
        public void onResponse(String response) {
            mMProgressDialog.dismiss();
            // restore runs before the staleness check, so the error state is cleared even for
            // replies that are then discarded.
            restore();
            if (!projectName.equals(mSearchEtInput.getText().toString())) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.getString("status");
                // Status "100000" fills the results and "600001" calls MyApplication.loginOut; any
                // other status leaves the views unchanged.
                if (status.equals("100000")) {
                    Gson gson = new Gson();
                    loupanResponse = gson.fromJson(response, LoupanResponse.class);

                    // Switches to results mode by hiding history, hot sections and the empty
                    // message before filling data.
                    mScroll.setVisibility(View.GONE);
                    mRelaveHot.setVisibility(View.GONE);
                    mRelaveHotDeveloper.setVisibility(View.GONE);
                    mMainLvSearchResults.setVisibility(View.VISIBLE);
                    mPrompt.setVisibility(View.VISIBLE);
                    mDelectHistory.setVisibility(View.GONE);
                    mTishi.setVisibility(View.GONE);
                    mLvHistory.setVisibility(View.GONE);


                    // A non-empty list replaces data and is counted; an empty one clears data and
                    // shows the not-found message.
                    if (loupanResponse.getData().getList().size() > 0) {
                        restore();
                        data.clear();
                        // Copies each row into data, keeping the same list that the adapter was
                        // given. For example, three rows for "ab" show the prompt 共找到3个"ab"相关的项目.
                        for (int i = 0; i < loupanResponse.getData().getList().size(); i++) {
                            data.add(loupanResponse.getData().getList().get(i));
                        }
                        hotLoupanAdapter.notifyDataSetChanged();
                        mPrompt.setText("共找到" + loupanResponse.getData().getList().size() + "个" +"\"" +projectName+"\""+ "相关的项目");
                    } else {
                        // An empty list clears old rows and hides the results so the not-found
                        // message shows instead.
                        data.clear();
                        mMainLvSearchResults.setVisibility(View.GONE);
                        hotLoupanAdapter.notifyDataSetChanged();
                        mPrompt.setText("共找到0条相关信息");
                        mTishi.setVisibility(View.VISIBLE);
                        TextView v = (TextView) findViewById(R.id.message_info);
                        v.setText("未找到您搜索的相关信息");
                    }

                } else if (status.equals("600001")) {
                    MyApplication.loginOut();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Receives a project id string, compares it with each row's id as text, marks the first match
     * as favorite and stops; null rows are skipped.
     */
    @Subscriber(tag = "building_favor")
    private void favorHouse(String id) {
        for (int i = 0; i < data.size(); i++) {
            LoupanResponse.DataBean.ListBean itemEntity = data.get(i);
            if (itemEntity == null) continue;
            if (String.valueOf(itemEntity.getId()).equals(id)) {
                data.get(i).setIs_favorite(1);
                hotLoupanAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Same match as favorHouse, but clears the favorite flag on the first matching row.
     */
    @Subscriber(tag = "building_del_favor")
    private void delFavorHouse(String id) {
        for (int i = 0; i < data.size(); i++) {
            LoupanResponse.DataBean.ListBean itemEntity = data.get(i);
            if (itemEntity == null) continue;
            if (String.valueOf(itemEntity.getId()).equals(id)) {
                data.get(i).setIs_favorite(0);
                hotLoupanAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Matches rows by their circle's Easemob group id; there is no break, so every matching row is
     * marked joined and gets one added to its member count.
     */
    @Subscriber(tag = "join")
    private void changeJoinState(String groupId) {
        for (int i = 0; i < data.size(); i++) {
            GroupDataEntity.DataBean circles = data.get(i).getCircles();
            if (circles == null) continue;
            String easemobGroupId = circles.getEasemob_groupid();
            if (groupId.equals(easemobGroupId)) {
                data.get(i).getCircles().setIs_join(1);
                data.get(i).getCircles().setTotal_member_count(data.get(i).getCircles().getTotal_member_count() + 1);
                hotLoupanAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Mirror of changeJoinState: every row whose circle matches is marked not joined and gets one
     * subtracted from its member count.
     */
    @Subscriber(tag = "exit_circle")
    private void exitCircle(String groupId) {
        for (int i = 0; i < data.size(); i++) {
            GroupDataEntity.DataBean circles = data.get(i).getCircles();
            if (circles == null) continue;
            String easemobGroupId = circles.getEasemob_groupid();
            if (groupId.equals(easemobGroupId)) {
                data.get(i).getCircles().setIs_join(0);
                data.get(i).getCircles().setTotal_member_count(data.get(i).getCircles().getTotal_member_count() - 1);
                hotLoupanAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this finished activity; the database helper is
        // then closed.
        EventBus.getDefault().unregister(this);
        database_helper.close();
    }
}
