/*
 * Runs a customer-note search screen that queries as the user types and keeps a local history of
 * searched keywords. onCreate binds the views and opens the SQLite database before intView,
 * because intView first reads history through getHistory. Each non-empty edit resets the shared
 * mParam to page 1 and asks the presenter for results, which come back through the callback field
 * and replace the list; onLoadMore raises mParam.page and the callback appends. Keywords are
 * stored in the history table when the search key is pressed or a result is opened, and the
 * history list is shown again whenever the input is cleared.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.search.DatabaseHelper;
import com.dorsarex.sevendoor.home.message.friend.ClearEditText;
import com.dorsarex.sevendoor.myself.adapter.SearchHistoryAdapter;
import com.dorsarex.sevendoor.myself.adapter.SeeCustomerListAdapter;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerEntity;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerListParam;
import com.dorsarex.sevendoor.publish.callback.SeeCustomerCallback;
import com.dorsarex.sevendoor.publish.callback.impl.SeeCustomerCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.SeeCustomerPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.SeeCustomerPresenterImpl;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.publish.util.VoicePlayClickListener;
import com.dorsarex.sevendoor.view.NoScrollListview;
import com.dorsarex.sevendoor.view.XListView;
import com.hyphenate.easeui.utils.UiUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class SeeCustomerSearchActivity extends BaseActivity {


    @BindView(R.id.search_et_input)
    ClearEditText mSearchEtInput;
    @BindView(R.id.search_btn_back)
    Button mSearchBtnBack;
    @BindView(R.id.prompt)
    TextView mPrompt;

    @BindView(R.id.lv_history)
    NoScrollListview mLvHistory;
    @BindView(R.id.delect_history)
    TextView mDelectHistory;
    @BindView(R.id.scroll)
    ScrollView mScroll;
    @BindView(R.id.main_lv_search_results)
    XListView mMainLvSearchResults;
    @BindView(R.id.text_nodata)
    TextView mTextNodata;
    @BindView(R.id.linear_nodata)
    LinearLayout mLinearNodata;
    Unbinder unbinder;


    private SQLiteDatabase db;
    //搜索历史表名
    private final String TABLE = "jkbj";
    /**
     * Holds the keyword strings shown by mHistoryAdapter, in the order read by getHistory; it is
     * cleared and refilled on each reload.
     */
    private List<String> history_list = new ArrayList<>();
    private SeeCustomerListAdapter mAdapter;

    private SearchHistoryAdapter mHistoryAdapter;
    /**
     * Receives presenter results. A refresh replaces the adapter data and hides the history views.
     * A load-more call appends, or turns off pull-to-load once an empty page comes back. onBack
     * stops both list spinners.
     */
    SeeCustomerCallback callback = new SeeCustomerCallbackImpl() {
        @Override
        public void refreshRefundList(List<SeeCustomerEntity> list) {
            super.refreshRefundList(list);
            hideHistory();
            mMainLvSearchResults.setVisibility(View.VISIBLE);
            mAdapter.updateData(list);


        }

        @Override
        public void addMoreRefundList(List<SeeCustomerEntity> list) {
            if (CommonUtil.isEmpty(list)) {
                To.toast("没有更多了");
                // Stays off until the next text change turns it back on.
                mMainLvSearchResults.setPullLoadEnable(false);
            } else {
                mAdapter.getDatas().addAll(list);
                mAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onBack() {
            super.onBack();
            mMainLvSearchResults.stopRefresh();
            mMainLvSearchResults.stopLoadMore();
            // 设置上一次刷新时间
            mMainLvSearchResults.setRefreshTime("刚刚");
        }
    };

    /**
     * Shared request state: the text watcher writes search and resets page, and onLoadMore
     * increments page, so both requests see each other's changes.
     */
    private SeeCustomerListParam mParam = new SeeCustomerListParam();
    private SeeCustomerPresenter mPresenter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_customer_search);
        unbinder = ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        // The database stays open for the activity's lifetime and is closed in onDestroy.
        DatabaseHelper helper = new DatabaseHelper(this, "sevendoor1.db");
        db = helper.getWritableDatabase();
        intView();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Voice playback is held in static state on VoicePlayClickListener, so it is stopped here
        // when the screen is paused.
        if (VoicePlayClickListener.isPlaying){
            VoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        db.close();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.root);
    }


    /**
     * getHistory must run first because it builds mHistoryAdapter, which the delete-history click
     * handler below uses.
     */
    private void intView() {
        getHistory();
        mPresenter = new SeeCustomerPresenterImpl(this, callback);
        mAdapter = new SeeCustomerListAdapter(this, null);
        mMainLvSearchResults.setPullRefreshEnable(false);
        mMainLvSearchResults.setPullLoadEnable(true);
        mMainLvSearchResults.setAdapter(mAdapter);
        mMainLvSearchResults.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Page is raised before the request. Example: after a new search on page 1, the
                // first load-more asks for page 2.
                mParam.page++;
                mPresenter.loadSeeCustomerList(true, mParam);
            }
        });
        mSearchEtInput.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit with non-empty text starts a new search from page 1. It re-enables
                // load-more in case an earlier empty page turned it off.
                if (!TextUtil.isEmpty(mSearchEtInput.getText().toString())) {
                    mParam.page = 1;
                    mMainLvSearchResults.setPullLoadEnable(true);
                    mParam.setSearch(mSearchEtInput.getText().toString());
                    mPresenter.loadSeeCustomerList(true, mParam);
                } else {
                    mMainLvSearchResults.setVisibility(View.GONE);
                    getHistory();
                }
            }
        });

        mSearchEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action saves the keyword. Returning false leaves the
                // editor's default handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    saveFilterStr(mSearchEtInput.getText().toString());
                }
                return false;
            }
        });

        mSearchBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mMainLvSearchResults.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opening a result also records the current input as history.
                saveFilterStr(mSearchEtInput.getText().toString());
                Bundle bundle = new Bundle();
                // The clicked position is one higher than the adapter index, so position 1 opens
                // the first data item.
                bundle.putString("id",mAdapter.getItem(position-1).getId());
                ReadyGo.readyGo(getContext(),SeeCustomerDetailActivity.class,bundle);

            }
        });


        mDelectHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null where clause removes every row in the history table.
                db.delete(TABLE, null, null);
                history_list.clear();
                mHistoryAdapter.notifyDataSetChanged();

                mDelectHistory.setVisibility(View.GONE);
                mScroll.setVisibility(View.GONE);
            }
        });

        mLvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setText fires the text watcher above, so picking a history entry also runs a
                // search for it.
                mSearchEtInput.setText(history_list.get(position));
            }
        });
    }



    /**
     * Rebuilds the history list and a new adapter from the table, then shows either the history
     * block or the empty-history message.
     */
    private void getHistory() {
        history_list.clear();
        mPrompt.setText("历史搜索记录");
        mHistoryAdapter = new SearchHistoryAdapter(this, history_list);
        mLvHistory.setAdapter(mHistoryAdapter);
        mHistoryAdapter.setDelOnClick(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Removes every row with that keyword, then rebuilds the whole list, including its
                // adapter, from the table.
                deleteHistory(mHistoryAdapter.getItem(position));
                getHistory();
            }
        });



        // Ordering by id descending puts the most recently inserted keywords first.
        Cursor cursor = db.query(TABLE, null, null, null, null, null, "id desc");
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            history_list.add(name);

        }
        cursor.close();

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
        }


    }

    /**
     * Replaces the results with a no-match message that repeats the current input in quotes, with
     * the quoted keyword drawn in the green color resource.
     */
    @Override
    public void showEmpty() {
        mMainLvSearchResults.setVisibility(View.GONE);
        mLinearNodata.setVisibility(View.VISIBLE);
        hideHistory();
        String msg = "抱歉！列表内没有关于" + "\"" + mSearchEtInput.getText().toString() + "\"" + "的相关\n搜索项，您可以重新搜索其它内容~";
        UiUtils.showTextWithColor(mTextNodata, msg, 10, "\"" + mSearchEtInput.getText().toString() + "\"", getResources().getColor(R.color.green_00af36));
    }

    private void hideHistory() {
        mScroll.setVisibility(View.GONE);
        mPrompt.setVisibility(View.GONE);
        mDelectHistory.setVisibility(View.GONE);
        mLvHistory.setVisibility(View.GONE);
    }

    /**
     * 保存搜索的关键字
     *
     * @param filterStr
     */
    private void saveFilterStr(String filterStr) {
        // Empty input is never stored.
        if (TextUtils.isEmpty(filterStr)) {
            return;
        }
        deleteHistory(mSearchEtInput.getText().toString());

        Cursor cursor = db.query(TABLE, null, null, null, null, null, null);
        if (cursor.getCount() >= 10) {
            cursor.moveToFirst();
            String name = cursor.getString(cursor.getColumnIndex("name"));
            db.delete(TABLE, "name= ?", new String[]{cursor.getString(cursor.getColumnIndex("name"))});
        }

        ContentValues values = new ContentValues();
        values.put("name", filterStr);
        db.insert(TABLE, null, values);
        cursor.close();
    }

    private void deleteHistory(String filterStr) {
        // Checks whether any row matches before deleting; the delete removes all rows with that
        // exact name.
        Cursor cursor = db.query(TABLE, null, "name=?", new String[]{filterStr}, null, null, null);
        if (cursor.getCount() > 0) {
            db.delete(TABLE, "name= ?", new String[]{filterStr});
        }
        cursor.close();
    }
}
