/*
 * Shows a paged history list fetched by POST from the server, and grows it as the user scrolls to
 * the bottom. getDataFromHttp sends the page number inside a FenYeParams, with a bearer token read
 * from preferences. Page 1 creates the list and adapter, and later pages append to that list. The
 * scroll listener and the response callback share the id field as the current page, and a non-null
 * mAdapter shows that page 1 has arrived. A status of 600001 calls MyApplication.loginOut().
 */
package com.dorsarex.sevendoor.myself.activity;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.FenYeParams;
import com.dorsarex.sevendoor.commonality.base.IntegerNotesEntity;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.utils.LogUtils;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.myself.adapter.IntegerNotesAdapter;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class My_Integral_Activity extends BaseActivity {


    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_back)
    TextView mTextBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.my_integral_lv)
    ListView mMyIntegralLv;
    /**
     * Rows shown by mAdapter. Page 1 replaces the list and later pages extend it in place, so the
     * adapter sees new rows after notifyDataSetChanged.
     */
    private List<IntegerNotesEntity.DataEntity> mData;
    private IntegerNotesAdapter mAdapter;
    /**
     * Current page number, starting at 1. The scroll listener raises it, and the error callback
     * lowers it again when a later-page request fails.
     */
    private int id = 1;
    private int score;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_integral);
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);
        mTextTitle.setText("历史记录");
        initData();
    }

    //获取网络数据
    private void initData() {
        getDataFromHttp(id);
        mMyIntegralLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The next page is requested only when page 1 has loaded and scrolling stops with
                // the last row visible. The page number goes up before the request and is lowered
                // again if that request fails.
                if (mAdapter != null && scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    id++;
                    getDataFromHttp(id);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


            }
        });
    }

    //返回键
    @OnClick(R.id.title_img_back)
    void goBack() {
        finish();

    }


    /**
     * The id parameter shadows the field and is captured by the callback, so the callback checks
     * the page this request asked for even if the field has changed since. It writes the field
     * only through My_Integral_Activity.this.id.
     */
    private void getDataFromHttp(final int id) {
        FenYeParams fenYeParams = new FenYeParams();
        fenYeParams.setId(id);
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3154/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", fenYeParams.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Rolls the counter back so the next scroll asks for the failed page again; page 1
                // is never lowered. For example, a failed page 3 sets id to 2, and the next scroll
                // requests 3 once more.
                if (id > 1) {
                    My_Integral_Activity.this.id = id - 1;
                }
                ToastMessage.showToast(My_Integral_Activity.this, "加载失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.i("=============", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only status 100000 is read as data; any other status except 600001 is
                    // dropped without a message.
                    if (jsonObject.getString("status").equals("100000")) {
                        IntegerNotesEntity integerNotesEntity = new Gson().fromJson(response, IntegerNotesEntity.class);
                        // Later pages append to the existing list. An empty page shows a
                        // no-more-data toast and leaves both the list and the counter unchanged.
                        if (id > 1) {
                            List<IntegerNotesEntity.DataEntity> data = integerNotesEntity.getData();
                            if (data.size() == 0) {
                                ToastMessage.showToast(My_Integral_Activity.this, "没有更多数据");
                            } else {
                                for (int i = 0; i < data.size(); i++) {
                                    mData.add(data.get(i));
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Page 1 replaces the list and creates the adapter, which also
                            // switches on the scroll listener's loading check.
                            mData = integerNotesEntity.getData();
                            mAdapter = new IntegerNotesAdapter(mData, My_Integral_Activity.this);
                            mMyIntegralLv.setAdapter(mAdapter);
                        }
                    } else if (jsonObject.getString("status").equals("600001")) {
                        MyApplication.loginOut();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
