/*
 * Shows a points shop: the user's score and level, a grid of goods loaded page by page, and a
 * sign-in button whose icon follows the sign state the server reports. Creation fetches the sign
 * state and wires the listeners. Every onStart fetches score and level again, and the first
 * successful score reply creates the grid adapter and requests the first page. Later pages are
 * requested when scrolling stops on the last cell, keyed by the id of the last loaded item, and
 * appended to one list that both the adapter and the item click handler read. Taps on history,
 * rules, sign-in and goods act only when UserUtils.checkAndShowDialog returns true.
 */
package com.dorsarex.severdoor.home.jifenshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.houses.activity.FloorPanParameterActivity;
import com.dorsarex.sevendoor.popupwindow.PopWindowLogin;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class JifenShopActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_img)
    TextView titleRightImg;
    @BindView(R.id.dh_history)
    ImageView dhHistory;
    @BindView(R.id.qiandao)
    ImageView qiandao;
    @BindView(R.id.my_recycler_view)
    GridView mRecyclerView;
    @BindView(R.id.score)
    TextView mScore;
    private PopWindowLogin pop1;
    private PopWindowLogin pop;
    /**
     * Set after the first successful score reply, so the adapter is created and the first page
     * requested only once even though onStart repeats the score request. A failed first page
     * clears it again.
     */
    private boolean flage;
    /**
     * True from the moment a page request is sent until its reply or error arrives; the scroll
     * handler checks it so a second page request is not sent meanwhile.
     */
    private boolean isLoadingPage;
    /**
     * Zero means the first page. After a scroll to the end it holds the id of the last loaded
     * item, which the next request sends and which the reply and error handlers read to tell the
     * first page from later ones.
     */
    private int page_id = 0;
    private int score;
    /**
     * Sign state from the server: 1 shows the signed icon and blocks further sign requests, 0
     * shows the unsigned icon and allows them.
     */
    private int signStatus;
    /**
     * Stays 1 until a score reply supplies broker_level; it is passed to the adapter when it is
     * created and to each goods detail screen.
     */
    private int my_level = 1;
    /**
     * Holds only the items of the latest page reply; each reply replaces it before its items are
     * appended to mDataset.
     */
    private ArrayList<CardItemDataEntity.DataBean> myDataset = new ArrayList<CardItemDataEntity.DataBean>();
    /**
     * Every loaded item in display order; it is handed to the adapter and read by grid position on
     * click, so items must only be appended here for positions to keep matching cells.
     */
    private ArrayList<CardItemDataEntity.DataBean> mDataset = new ArrayList<CardItemDataEntity.DataBean>();
    JinfenShopAdapter mAdapter;  //适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifen_shop);
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);
        // Sign state is fetched once per creation, while the score request runs on every onStart.
        IsQianDao();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected View getLoadingTargetView() {
        // Supplies the view that BaseActivity uses as its loading target.
        return findViewById(R.id.placeholder_view);
    }

    private void setListener() {
        dhHistory.setOnClickListener(this);
        titleImgBack.setOnClickListener(this);
        titleRightImg.setOnClickListener(this);
        qiandao.setOnClickListener(this);
        PreferencesUtils.getString(this, "status");
        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each extra is copied from the tapped item in mDataset at the clicked position,
                // plus the current level, so the detail screen needs no request to show the goods.
                if (UserUtils.checkAndShowDialog(JifenShopActivity.this, view)) {
                    Intent intent_gift = new Intent(JifenShopActivity.this, JifenDetailsInfo.class);
                    intent_gift.putExtra("goods_id", mDataset.get(position).getId());
                    intent_gift.putExtra("name", mDataset.get(position).getName());
                    intent_gift.putExtra("image", mDataset.get(position).getImage());
                    intent_gift.putExtra("total", mDataset.get(position).getTotal());
                    intent_gift.putExtra("score", mDataset.get(position).getScore());
                    intent_gift.putExtra("condition", mDataset.get(position).getCondition());
                    intent_gift.putExtra("desc", mDataset.get(position).getDesc());
                    intent_gift.putExtra("level", mDataset.get(position).getLevel());
                    intent_gift.putExtra("is_show", mDataset.get(position).isIs_show());
                    intent_gift.putExtra("discount", mDataset.get(position).getDiscount());
                    intent_gift.putExtra("discount_score", mDataset.get(position).getDiscount_score());
                    intent_gift.putExtra("BrokerLevel", my_level);
                    startActivity(intent_gift);
                }
            }
        });
        mRecyclerView.setOnScrollListener(new AbsListView.OnScrollListener() {//滑动加载

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                if (i == SCROLL_STATE_IDLE) {//空闲状态
                    // Fires each time scrolling stops with the last cell visible; no new request
                    // is sent while a page request is still pending.
                    if (!isLoadingPage && absListView.getLastVisiblePosition() == (absListView.getCount() - 1)) {
                        // The id comes back as a string and is parsed to int. For example, if the
                        // last cell's item has id "57", page_id becomes 57 and the next request
                        // asks for the items after it.
                        page_id = Integer.valueOf(mDataset.get(absListView.getCount() - 1).getId());
                        getDataFromHttp(page_id);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the screen becomes visible again, so the score shown is refreshed after
        // returning from the detail or history screens; flage keeps the adapter from being
        // rebuilt.
        getMyIntegralFromHttp();
    }

    @Override
    public void onClick(View v) {
        PreferencesUtils.getString(JifenShopActivity.this, "status");
        switch (v.getId()) {
            case R.id.dh_history:
                Utils.count(getContext(), "home_moresevenbaymallhistoricalexchange");
                if (UserUtils.checkAndShowDialog(this, v)) {
                    Intent intent_dh = new Intent(JifenShopActivity.this, DhHistoryActivity.class);
                    // Passes the score from the latest successful score reply, or 0 if none has
                    // arrived.
                    intent_dh.putExtra("score", score);
                    startActivity(intent_dh);
                }
                break;
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_right_img:
                Utils.count(getContext(), "home_moresevenbaymallrule");
                if (UserUtils.checkAndShowDialog(this, v)) {
                    Intent intent = new Intent(this, FloorPanParameterActivity.class);
                    intent.putExtra("type", "qibei_rule");
                    // Opens a web page screen with a fixed type and a server URL built from
                    // Urls.WEB_SERVER_PATH.
                    intent.putExtra("info_url", Urls.WEB_SERVER_PATH + "v3/3210/android");
                    startActivity(intent);
                }
                break;
            case R.id.qiandao://签到
                Utils.count(getContext(), "home_moresevenbaymallsignin");
                if (UserUtils.checkAndShowDialog(this, v)) {
                    // A sign request is sent only while signStatus is 0. A success sets it to 1.
                    if (signStatus == 0)
                        QianDao();
                }
                break;
        }
    }

    private void QianDao() {
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3170/android").addHeader("Authorization", "Bearer " + PreferencesUtils.getString(JifenShopActivity.this, "app_id")).build().execute(new com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a reply whose status is "100000" is used. Other replies are dropped
                    // silently.
                    if (jsonObject.getString("status").equals("100000")) {
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        // When the inner status is not 1, signStatus stays 0 and a later tap sends
                        // the request again.
                        if (jsonObject1.getInt("status") == 1) {//签到成功
                            signStatus = 1;
                            qiandao.setImageResource(R.mipmap.signed);
                        }
                        // The total from the sign reply replaces the shown score text, whether or
                        // not the sign succeeded; the score field itself is not updated here.
                        String total = jsonObject1.getString("total");
                        mScore.setText(total);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // Network failures show a toast but leave signStatus unchanged, so the user can
                // tap again.
                ToastMessage.showToast(JifenShopActivity.this, "签到失败");
            }
        });
    }

    private void IsQianDao() {
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3172/android").addHeader("Authorization", "Bearer " + PreferencesUtils.getString(JifenShopActivity.this, "app_id")).build().execute(new com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("100000")) {
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        // Any value other than 0 or 1 is stored but leaves the icon as it was; the
                        // tap handler then sends no sign request.
                        signStatus = jsonObject1.getInt("status");
                        if (signStatus == 1) {
                            qiandao.setImageResource(R.mipmap.signed);
                        } else if (signStatus == 0) {
                            qiandao.setImageResource(R.mipmap.sign);
                        }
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
     * The parameter hides the field of the same name; the handlers below read the field through
     * JifenShopActivity.this to decide whether this was the first page.
     */
    private void getDataFromHttp(int page_id) {
        CardItemDataParam cardItemDataParam = new CardItemDataParam();
        cardItemDataParam.setId(page_id);
        isLoadingPage = true;
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3146/android").addHeader("Authorization", "Bearer " + PreferencesUtils.getString(JifenShopActivity.this, "app_id")).addParams("data", cardItemDataParam.toString()).build().execute(new com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback() {
            @Override
            public void onResponse(String response) {
                isLoadingPage = false;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("100000")) {
                        CardItemDataEntity cardItemData = new Gson().fromJson(response, CardItemDataEntity.class);
                        myDataset = (ArrayList<CardItemDataEntity.DataBean>) cardItemData.getData();
                        // An empty reply for a later page only shows a toast; an empty first page
                        // still falls through and leaves the grid empty.
                        if ((myDataset.size() == 0) && (JifenShopActivity.this.page_id != 0))
                            ToastMessage.showToast(JifenShopActivity.this, "没有更多的商品");
                        else {
                            mDataset.addAll(myDataset);
                            // mAdapter must exist when a reply arrives; the score handler sets it
                            // right after issuing the first page request.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                isLoadingPage = false;
                // Only a failed first page shows the error view; a failed later page is dropped,
                // and scrolling to the end again resends it.
                if (JifenShopActivity.this.page_id == 0) {
                    // Clearing flage lets the retry's score reply request the first page and
                    // create a new adapter.
                    flage = false;
                    showNetworkError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getMyIntegralFromHttp();
                        }
                    });
                }
            }
        });
    }

    /*
    积分接口
    */
    private void getMyIntegralFromHttp() {
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3150/android").addHeader("Authorization", "Bearer " + PreferencesUtils.getString(JifenShopActivity.this, "app_id")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    // restore() runs for every reply, before the status check and parsing.
                    restore();
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("100000")) {
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        // Score and broker_level arrive as strings and are parsed to int.
                        score = Integer.valueOf(jsonObject1.getString("score"));
                        my_level = Integer.valueOf(jsonObject1.getString("broker_level"));
                        mScore.setText(String.valueOf(score));
                        // Runs only on the first successful reply or after a failed first page, so
                        // repeated onStart calls refresh the score without reloading goods.
                        if (!flage) {
                            flage = true;
                            getDataFromHttp(page_id);
                            mAdapter = new JinfenShopAdapter(JifenShopActivity.this, mDataset, getWindow(), my_level, score);
                            mRecyclerView.setAdapter(mAdapter);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                showNetworkError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getMyIntegralFromHttp();
                        // Retries both the score and the sign state, because a failed score
                        // request offers the only retry path for the sign state.
                        IsQianDao();
                    }
                });
            }
        });
    }
}
