/*
 * Shows the user's score, passed in through the Intent, and a paged exchange history in an
 * XListView. onCreate displays the score and requests the first page with an empty cursor.
 * Pull-to-refresh resets the cursor and reloads, and load-more sends the id of the last loaded
 * item. Each successful response replaces or extends mData, which the adapter shares by reference,
 * then notifies it. The right-hand title button opens a rules page.
 */
package com.dorsarex.severdoor.home.jifenshop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.DuiHuanHistoryEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.houses.DhHistoryListAdapter;
import com.dorsarex.sevendoor.houses.activity.FloorPanParameterActivity;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.view.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DhHistoryActivity extends AppCompatActivity implements XListView.IXListViewListener {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right_img)
    TextView titleRightImg;
    @BindView(R.id.score)
    TextView mScore;
    @BindView(R.id.xlistview)
    XListView xlistview;
    /**
     * Paging cursor: null or "" means the first page, and any other value is the last loaded
     * item's id. It is sent as "id" and also used to discard responses that belong to an older
     * cursor.
     */
    private String mId;
    private DhHistoryListAdapter myAdapter;
    /**
     * Handed to the adapter by reference, so changing it and then calling notifyDataSetChanged
     * updates the list on screen.
     */
    private ArrayList<DuiHuanHistoryEntity> mData=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dh_history);
        StatusBarUtil.setTransparentForImageView(this,null);
        ButterKnife.bind(this);
        // Read before initData, which displays it; a missing extra shows 0.
        score=getIntent().getIntExtra("score",0);
        initData();
        // mId is still null here, which the response handler treats as a first page, the same as
        // "".
        getMyIntegralFromHttp(mId);
        xlistview.setPullRefreshEnable(true);
        xlistview.setPullLoadEnable(true);
        xlistview.setXListViewListener(this);
        titleRightImg.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DhHistoryActivity.this, FloorPanParameterActivity.class);
                intent.putExtra("type", "qibei_rule");
                // Opens the rules page with a fixed type tag and the server URL as extras.
                intent.putExtra("info_url", Urls. WEB_SERVER_PATH + "v3/3210/android");
                startActivity(intent);
            }
        });
    }

    private int score;
    private void initData() {
        mScore.setText("我的七贝："+score);
    }
    private void getMyIntegralFromHttp(final String id) {
        Map<String, String> map = new HashMap<>();
        // The cursor travels as JSON text inside the single form field "data".
        map.put("id",id);
        Gson gson = new Gson();
        OkHttpUtils
                .post()
                .addParams("data", gson.toJson(map))
                .url(Urls.WEB_SERVER_PATH + "v3/3153/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .build()
                .execute(new StringCallback() {
                    // On failure only the indicators stop; the cursor and data stay as they were,
                    // so the next load-more retries the same cursor.
                    @Override
                    public void onError(Request request, Exception e) {
                        xlistview.stopLoadMore();
                        xlistview.stopRefresh();
                    }

                    @Override
                    public void onResponse(String response) {
                        // A response whose cursor no longer matches belongs to an earlier list.
                        if (!TextUtils.equals(id, mId)) {
                            // A discarded response does not stop the indicators; the response for
                            // the current cursor does that.
                            return;
                        }
                        try {
                            // Stopped before parsing, so the indicators end even when the status
                            // is not success or the JSON is malformed.
                            xlistview.stopLoadMore();
                            xlistview.stopRefresh();
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            // Any other status leaves the list and the cursor untouched.
                            if (status.equals("100000")) {
                                Gson gson = new Gson();
                                String data = jsonObject.getString("data");

                                ArrayList<DuiHuanHistoryEntity> infoList =gson.fromJson(data, new TypeToken<ArrayList<DuiHuanHistoryEntity>>() {
                                }.getType());
                                // The adapter is created on the first successful response and
                                // reused after that.
                                if (myAdapter == null) {
                                    myAdapter = new DhHistoryListAdapter(DhHistoryActivity.this, mData);
                                    xlistview.setAdapter(myAdapter);
                                }
                                if (!CommonUtil.isEmpty(infoList)) {
                                    // An empty cursor means a first page or a refresh, so the list
                                    // is replaced; otherwise the page is appended.
                                    if (TextUtils.isEmpty(mId)) {
                                        mData.clear();
                                        mData.addAll(infoList);
                                    } else {
                                        mData.addAll(infoList);
                                    }
                                    // Example: if the last item on a page has id 42, mId becomes
                                    // "42" and the next load-more sends "42". Moving the cursor
                                    // also makes any still-pending response for the old cursor be
                                    // ignored.
                                    mId = infoList.get(infoList.size()- 1).getId()+"";
                                } else {
                                    // An empty page after the first one means the end of the data,
                                    // so load-more stays off until onRefresh turns it back on. An
                                    // empty first page clears the old rows.
                                    if (!TextUtils.isEmpty(mId)) {
                                        xlistview.setPullLoadEnable(false);
                                    } else {
                                        mData.clear();
                                    }
                                }
                                myAdapter.notifyDataSetChanged();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                });
    }
    @OnClick(R.id.title_img_back)
    void goBack() {
        finish();
    }

    @Override
    public void onRefresh() {
        // The old rows stay on screen until the response replaces them. Load-more is re-enabled
        // because an earlier end of data may have switched it off.
        mId = "";
        xlistview.setPullLoadEnable(true);
        getMyIntegralFromHttp(mId);
    }

    @Override
    public void onLoadMore() {
        getMyIntegralFromHttp(mId);
    }
}
