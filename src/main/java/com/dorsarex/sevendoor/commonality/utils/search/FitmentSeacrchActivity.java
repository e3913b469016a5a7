/*
 * Lets the user search decoration companies by name and reuse earlier or popular keywords. On
 * start it requests hot keywords into a tag layout and reads past keywords from the fithistory1
 * table, newest first. Each non-empty edit of the text box posts a search, and a MyStringCallback
 * fills the shared data list only if the box still holds the same text. Tapping a result opens its
 * details and moves the box's text to the top of the history. The database handle is opened in
 * onCreate and closed in onDestroy, and every history query and insert goes through it.
 */
package com.dorsarex.sevendoor.commonality.utils.search;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.HotSearchEntity;
import com.dorsarex.sevendoor.commonality.base.HotSearchParams;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.home.tuijian.ZhuangxiuDetailsInfoActivity;
import com.dorsarex.sevendoor.home.tuijian.adapter.DecorateAdapter;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateEntity;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateParams;
import com.dorsarex.sevendoor.houses.HotSearchAdapter;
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

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 装修 搜索公司
 */
public class FitmentSeacrchActivity extends BaseActivity {
    /**
     * These views are null until ButterKnife.bind runs in onCreate, so intView and the callbacks
     * must run after that.
     */
    @BindView(R.id.prompt)
    TextView mPrompt;
    @BindView(R.id.delect_history)
    TextView mDelectHistory;
    @BindView(R.id.tishi)
    View mTishi;
    @BindView(R.id.lv_history)
    NoScrollListview mLvHistory;
    @BindView(R.id.main_lv_search_results)
    ListView mMainLvSearchResults;
    @BindView(R.id.relave_hot)
    RelativeLayout mRelaveHot;
    @BindView(R.id.scroll)
    ScrollView mScroll;
    @BindView(R.id.text)
    TextView mText;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.hot_gridview)
    TagFlowLayout mHotGridview;
    @BindView(R.id.search_btn_back)
    Button mSearchBtnBack;
    @BindView(R.id.search_et_input)
    EditText mSearchEtInput;
    @BindView(R.id.search_iv_delete)
    ImageView mSearchIvDelete;
    private DatabaseHelper database_helper;
    private SQLiteDatabase db;
    /**
     * getDataFromHttp checks this flag: true shows history instead of sending a request. Each
     * non-empty text change resets it to false before searching, and the clear icon sets it to
     * true. It therefore matters for calls that skip onTextChanged, such as the network-error
     * retry.
     */
    private boolean flage = false;
    /**
     * Backing list of madapter. getHistory refills it newest first, and history clicks index into
     * it by position.
     */
    private List<String> history_list = new ArrayList<>();
    /**
     * Rebuilt on every getHistory call over the same history_list, so the delete handler can
     * notify it only after getHistory has run once.
     */
    ArrayAdapter madapter;
    private PopWindowLogin pop;
    private DecorateAdapter adapter;
    /**
     * Rows shown by adapter. The search callback replaces them, and result clicks read them by
     * position, so every change must be followed by notifyDataSetChanged.
     */
    private ArrayList<DecorateEntity.DataBean.ListBean> data = new ArrayList<>();
    private ProgressDialog pd;
    private DecorateEntity loupanResponse;
    private List<HotSearchEntity.DataBean> mListEntities = new ArrayList<>();
    HotSearchAdapter mHotSearchAdapter;
    private List<HotSearchEntity.DataBean> mList = new ArrayList<>();

    /**
     * Hot keywords in server order. Set only after a successful hot-word reply; tag clicks index
     * it with the tag's position.
     */
    private String keywords[];
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.search_activity);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this,null);

        // The two-argument constructor pins the schema version at 2. The first getWritableDatabase
        // call on the file runs onCreate or onUpgrade before any history query.
        database_helper = new DatabaseHelper(this, "sevendoor1.db");
        db = database_helper.getWritableDatabase();
        mText.setText("热搜");
        mSearchEtInput.setHint("请输入要查询的装修公司名称");
        // Runs after db is open because getHistory queries it straight away.
        intView();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.placeholder_view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the helper also closes db, so no history query may run after this.
        database_helper.close();
    }

    /**
     * Starts the hot-word request, loads history, and attaches the result adapter to the shared
     * data list before any listener can fill it.
     */
    private void intView() {
        http();
        mHotSearchAdapter = new HotSearchAdapter(this, mListEntities);
        getHistory();
        adapter = new DecorateAdapter(this,data,getWindow(),"",true);
        mMainLvSearchResults.setAdapter(adapter);

        mSearchEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing "a" then "b" fires this twice and sends requests for "a" and "ab". Only
                // the reply whose query equals the final text "ab" is kept.
                if (!TextUtil.isEmpty(mSearchEtInput.getText().toString())) {
                    flage = false;
                    getDataFromHttp(-7, mSearchEtInput.getText().toString(), 0);
                    // Cleared here, before the reply comes back, and the list is told at once.
                    data.clear();
                    adapter.notifyDataSetChanged();
                    mSearchIvDelete.setVisibility(View.VISIBLE);
                } else {
                    // An empty box hides the results and reloads history. The hot-word section's
                    // visibility is not changed here.
                    mMainLvSearchResults.setVisibility(View.GONE);
                    getHistory();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSearchIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text already fires onTextChanged, which hides results and reloads
                // history. The lines after it also restore the hot section and the prompt.
                mSearchEtInput.setText("");
                mSearchIvDelete.setVisibility(View.GONE);
                mMainLvSearchResults.setVisibility(View.GONE);
                flage = true;
                mLvHistory.setVisibility(View.VISIBLE);
                mRelaveHot.setVisibility(View.VISIBLE);
                mPrompt.setText("搜索记录");
                history_list.clear();
                getHistory();
            }
        });
        mSearchBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FitmentSeacrchActivity.this.finish();
            }
        });

        mMainLvSearchResults.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If the user fails the login check, nothing opens and nothing is recorded.
                if (!UserUtils.checkAndShowDialog(FitmentSeacrchActivity.this, view)) {
                    return;
                }
                Intent intent = new Intent(FitmentSeacrchActivity.this, ZhuangxiuDetailsInfoActivity.class);
                intent.putExtra("commpy_id", data.get(position).getId());
                intent.putExtra("tag", (Serializable) data.get(position).getTag());
                intent.putExtra("visit_money", "" + data.get(position).getVisit_money());
                intent.putExtra("finish_commission", "" + data.get(position).getFinish_commission());
                intent.putExtra("recommend_count", "" + data.get(position).getRecommend_count());
                startActivity(intent);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String datetime = sdf.format(new Date());
                // Move the current keyword to the top of the search history
                Cursor cursor = db.query("fithistory1", null, "name=?", new String[]{"" + mSearchEtInput.getText().toString()}, null, null, null);
                // Deleting any row with the same name lets the insert give it a new, highest id,
                // which getHistory's "id desc" order lists first. Example: rows 1 "a" and 2 "b";
                // picking a result while the box holds "a" deletes 1 and inserts 3 "a", so history
                // shows a, b.
                if (cursor.getCount() > 0) {
                    db.delete("fithistory1", "name= ?", new String[]{mSearchEtInput.getText().toString()});
                }
                cursor.close();
                ContentValues values = new ContentValues();
                // The saved keyword is the text in the box, not the name of the tapped company.
                values.put("name", mSearchEtInput.getText().toString());
                db.insert("fithistory1", null, values);
            }
        });

        mDelectHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null where clause, every row of fithistory1 is removed; other screens'
                // tables are untouched.
                db.delete("fithistory1", null, null);
                history_list.clear();
                mTishi.setVisibility(View.VISIBLE);
                // madapter wraps history_list, so clearing the list and notifying empties the
                // visible history.
                madapter.notifyDataSetChanged();
                mDelectHistory.setVisibility(View.GONE);
                mScroll.setVisibility(View.GONE);
            }
        });

        mLvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting the text fires onTextChanged, which starts a search for this keyword.
                mSearchEtInput.setText(history_list.get(position));
            }
        });

        mHotGridview.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Log.i("keywords","keywords=="+position);
                // Tags exist only after keywords is filled, so position stays within the array.
                // Setting the text starts a search as above.
                mSearchEtInput.setText(""+keywords[position]);
                return true;
            }
        });
    }

    /**
     * 获取本地缓存中的历史记录
     */
    private void getHistory() {
        // Clears the list first, so repeated calls never duplicate entries.
        history_list.clear();
        mPrompt.setVisibility(View.VISIBLE);
        mPrompt.setText("搜索记录");
        madapter = new ArrayAdapter<String>(FitmentSeacrchActivity.this,
                android.R.layout.simple_list_item_1, history_list);
        mLvHistory.setAdapter(madapter);
        // Descending id puts the most recently inserted keyword first.
        Cursor cursor = db.query("fithistory1", null, null, null, null, null, "id desc");
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            history_list.add(name);
        }
        cursor.close();
        // History and its delete link appear only when at least one keyword is stored; otherwise
        // the whole scroll area is hidden.
        if (history_list.size() > 0) {
            mScroll.setVisibility(View.VISIBLE);
            mMainLvSearchResults.setVisibility(View.GONE);
            mLvHistory.setVisibility(View.VISIBLE);
            mDelectHistory.setVisibility(View.VISIBLE);
        } else {
            mLvHistory.setVisibility(View.GONE);
            mDelectHistory.setVisibility(View.GONE);
            mMainLvSearchResults.setVisibility(View.GONE);
            mScroll.setVisibility(View.GONE);
        }
    }

    /**
     * city_id carries the search text; it becomes the search field of the request.
     */
    private void getDataFromHttp(int classs, String city_id, int page) {
        if (flage) {
            mLvHistory.setVisibility(View.VISIBLE);
            mMainLvSearchResults.setVisibility(View.GONE);
            getHistory();
        } else {
            // Each request shows its own dialog after dismissing the previous one, so pd holds
            // the only one shown.
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
            // A cancelable dialog lets the user dismiss it with back while the request is still
            // running.
            pd = ProgressDialog.show(this, null, "请稍候...");
            pd.setCancelable(true);
            String url = Urls.WEB_SERVER_PATH + "v3/3359/android";
            // The stored app_id is sent as a Bearer token in the Authorization header.
            String app_id = PreferencesUtils.getString(this, "app_id");

            DecorateParams decorateParams = new DecorateParams();
            decorateParams.setSearch(city_id);
            // Both preferences must hold integer strings, otherwise Integer.valueOf throws
            // NumberFormatException before any request is sent.
            decorateParams.setCity(Integer.valueOf(PreferencesUtils.getString(this, "city_id")));
            decorateParams.setLocation(Integer.valueOf(PreferencesUtils.getString(this, "share_area")));

            // The parameters travel as a single "data" form field built by toString. The callback
            // keeps the query so a stale reply can be recognised.
            OkHttpUtils.post().url(url).addHeader("Authorization", "Bearer " + app_id)
                    .addParams("data", decorateParams.toString()).build().execute(new MyStringCallback(city_id));

        }
    }

    /**
     * Bound to one query string, so each request's reply can be compared with the box at arrival
     * time.
     */
    private class MyStringCallback extends StringCallback {
        private final String query;

        MyStringCallback(String query) {
            this.query = query;
        }

        @Override
        public void onError(Request request, Exception e) {
            // The retry sends whatever text is in the box at click time, not the failed query.
            pd.dismiss();
            showNetworkError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDataFromHttp(-7, mSearchEtInput.getText().toString(), 0);
                }
            });
            System.err.println("3009" + e);
        }

        @Override
        public void onResponse(String response) {
            System.err.println("3009" + response);
            pd.dismiss();
            // A reply for text that is no longer in the box is dropped.
            if (!query.equals(mSearchEtInput.getText().toString())) {
                return;
            }
            try {
                restore();
                JSONObject jsonObject = new JSONObject(response);
                String stateCode = jsonObject.getString("status");
                // Only status 100000 updates the screen, and status 600001 calls
                // MyApplication.loginOut. Any other status changes nothing after restore.
                if (stateCode.equals("100000")) {
                    Gson gson = new Gson();
                    // The whole reply is parsed again by Gson into DecorateEntity; the JSONObject
                    // was used only to read status.
                    loupanResponse = gson.fromJson(response, DecorateEntity.class);
                    // Results mode hides history, hot words and the empty-state view, and shows
                    // the result list.
                    mScroll.setVisibility(View.GONE);
                    mRelaveHot.setVisibility(View.GONE);
                    mMainLvSearchResults.setVisibility(View.VISIBLE);
                    mPrompt.setVisibility(View.VISIBLE);
                    mDelectHistory.setVisibility(View.GONE);
                    mTishi.setVisibility(View.GONE);
                    mLvHistory.setVisibility(View.GONE);
                    pd.dismiss();
                    // Results replace the rows in data.
                    if (loupanResponse.getData().getList().size() > 0) {
                        data.clear();
                        for (int i = 0; i < loupanResponse.getData().getList().size(); i++) {
                            data.add(loupanResponse.getData().getList().get(i));
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // With no rows, the list is hidden and the empty-state view shows a
                        // message. The prompt shows a count of 0 for the current text.
                        data.clear();
                        mMainLvSearchResults.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                        mTishi.setVisibility(View.VISIBLE);
                        TextView  message_info = (TextView) findViewById(R.id.message_info);
                        message_info.setText("未找到您搜索的相关信息");
                        mPrompt.setText("共找到0条\"" + mSearchEtInput.getText().toString() + "\"相关的项目");
                    }

                } else if (stateCode.equals("600001")) {
                    MyApplication.loginOut();
                }

            } catch (JSONException e) {
                // A malformed reply is only printed; the dialog was already dismissed.
                e.printStackTrace();
            }
        }
    }

    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    //热词接口
    public void http() {
        // Requests hot keywords for the stored home_city; the reply fills keywords and the tag
        // layout.
        String home_city = PreferencesUtils.getString(this, "home_city");
        HotSearchParams params = new HotSearchParams();
        // Type 1 and the city string go in the "data" field, with the same Bearer header as the
        // search request.
        params.setType(1);
        params.setLocation("" + home_city);
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3323/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", params.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // The retry reruns the whole hot-word request.
                showNetworkError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        http();
                    }
                });
            }

            @Override
            public void onResponse(String response) {
                try {
                    restore();
                    JSONObject js = new JSONObject(response);
                    String status = js.getString("status");
                    if (status.equals("100000")) {
                        // Replaces the list with the server's entries. A null data field leaves
                        // the hot section and the keywords array unchanged.
                        mListEntities = new Gson().fromJson(response, HotSearchEntity.class).getData();
                        if (mListEntities != null) {
                            mRelaveHot.setVisibility(View.VISIBLE);
                            // The array matches the list's size and order. Example: three entries
                            // fill keywords[0] to keywords[2], and tag positions 0 to 2 map onto
                            // them.
                            keywords=new String[mListEntities.size()];
                            for (int i=0;i<mListEntities.size();i++){
                                keywords[i]=mListEntities.get(i).getKeywords();
                            }
                            mRelaveHot.setVisibility(View.VISIBLE);
                            mHotGridview.setAdapter(new TagAdapter<String>(keywords){
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    // Passing false keeps the inflater from attaching the view;
                                    // TagFlowLayout adds each returned view itself.
                                    TextView mTextView=(TextView) LayoutInflater.from(FitmentSeacrchActivity.this).inflate(R.layout.hot_search_layout, mHotGridview,false);
                                    mTextView.setText(s);
                                    return mTextView;
                                }
                            });
                        }



                    } else if (status.equals("600001")) {
                        MyApplication.loginOut();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
