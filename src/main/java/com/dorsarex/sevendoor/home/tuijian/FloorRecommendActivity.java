/*
 * Shows a paged list of property items from a server endpoint, narrowed by an area picker and a
 * filter pop, and shows the chosen options as tags above the list. onCreate binds the views,
 * registers with EventBus, records the height of mLl after layout, then loads page 1 through
 * hotfloor and the area list through http. Picking an area, a filter event, refresh and load-more
 * all change shared state (page, city, mFilterMap, mTagDatas, hasArea), then call hotfloor, which
 * rebuilds every request parameter from that state. A response replaces or extends mData depending
 * on the page it was requested for, and resetTabLayout redraws the tags and sets the height of
 * mLl.
 */
package com.dorsarex.sevendoor.home.tuijian;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.LocationCityParam;
import com.dorsarex.sevendoor.commonality.base.LocationCitySuccessEntity;
import com.dorsarex.sevendoor.commonality.utils.LogUtils;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.commonality.utils.search.FloorSeacrchActivity;
import com.dorsarex.sevendoor.home.FilterData;
import com.dorsarex.sevendoor.home.FilterPop;
import com.dorsarex.sevendoor.houses.FloorPanListAdapter;
import com.dorsarex.sevendoor.houses.LoupanResponse;
import com.dorsarex.sevendoor.houses.activity.PanXiangqingInfo;
import com.dorsarex.sevendoor.popupwindow.PopArea;
import com.dorsarex.sevendoor.popupwindow.PopWindowLogin;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.dorsarex.sevendoor.view.CusRecyclView;
import com.dorsarex.sevendoor.view.FilterGroup;
import com.dorsarex.sevendoor.view.XListView;
import com.dorsarex.sevendoor.view.flowlayout.FlowLayout;
import com.dorsarex.sevendoor.view.flowlayout.TagAdapter;
import com.dorsarex.sevendoor.view.flowlayout.TagFlowLayout;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for list-item taps, button clicks and XListView pull-to-refresh
 * and load-more events.
 */
public class FloorRecommendActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, XListView.IXListViewListener {
    @BindView(R.id.image_return)
    ImageView mImageReturn;
    @BindView(R.id.text_Search)
    TextView mTextSearch;
    @BindView(R.id.more_tv)
    TextView mMoreTv;
    @BindView(R.id.tv_quyu)
    TextView mTvQuyu;
    @BindView(R.id.rv_filters)
    CusRecyclView mRvFilters;
    @BindView(R.id.all_tiaojian)
    AutoLinearLayout mAllTiaojian;
    @BindView(R.id.hsv_scroll)
    HorizontalScrollView mHsvScroll;
    @BindView(R.id.loction)
    TextView mLoction;
    @BindView(R.id.fift)
    TextView mFift;
    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.listview)
    XListView mListview;
    @BindView(R.id.activity_floor_recommend)
    LinearLayout mActivityFloorRecommend;
    @BindView(R.id.no_data)
    ImageView mNoData;
    @BindView(R.id.tfl_layout)
    TagFlowLayout tflLayout;
    MProgressDialog mMProgressDialog;
    @BindView(R.id.afl_content)
    AutoFrameLayout aflContent;
    /**
     * Page numbers start at 1. Refresh and a new area set it back to 1, load-more adds one, and a
     * failed request above page 1 takes it back by one.
     */
    private int page = 1;//加载更多

    /**
     * Sent as the "city" parameter. It is null until an area is picked and an empty string when
     * the "全部区域" entry is picked.
     */
    String city;

    private ArrayList<LoupanResponse.DataBean.ListBean> mData = new ArrayList<>();
    private FloorPanListAdapter myAdapter;
    PopWindowLogin pop;

    /**
     * Filled by http() and handed by reference to the area pop when that pop is first built.
     */
    List<LocationCitySuccessEntity.DataEntity.ListEntity> list = new ArrayList<>();     //区域的数据集合
    /**
     * Reused by every request and cleared at the start of each hotfloor call, so no earlier
     * parameter carries over.
     */
    private Map<String, Object> mParams = new HashMap<>();
    /**
     * Holds the last selection received by onFilter. Each key adds one request parameter, named by
     * the key, with the filter's value.
     */
    private Map<FilterGroup.IKey, FilterGroup.IFilter> mFilterMap = new HashMap<>();
    /**
     * Backing list of the tag adapter. When hasArea is true, index 0 is the area tag and the
     * filter tags follow it.
     */
    private List<FilterGroup.IFilter> mTagDatas = new ArrayList<>();

    FilterPop mFilterPop;
    private PopArea mPopArea;
    private boolean hasArea = false;
    /**
     * Laid-out height of mLl. resetTabLayout uses it as the one-row height.
     */
    private int initHeight;
    private String order;
    String broker_status;
    private String type, source, tag_type;
    private String commission_sort;

    /**
     * Draws each tag as a TextView. Tapping the area tag (index 0 while hasArea is true) clears
     * the area selection. Tapping any other tag sends that filter to the filter pop.
     */
    TagAdapter<FilterGroup.IFilter> filterBeanTagAdapter = new TagAdapter<FilterGroup.IFilter>(mTagDatas) {
        @Override
        public View getView(FlowLayout parent, int position, FilterGroup.IFilter IFilter) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_filter_text, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_text);
            textView.setText(IFilter.getFilterName());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing the area unchecks the pop's entries, posts an entry with an empty
                    // id on EventBus, removes the tag and refreshes the strip without starting a
                    // new request.
                    if (position == 0 && hasArea) {
                        mPopArea.setAllUnChecked();
                        LocationCitySuccessEntity.DataEntity.ListEntity dataBean = new LocationCitySuccessEntity.DataEntity.ListEntity();
                        dataBean.setId("");
                        EventBus.getDefault().post(dataBean);
                        mTagDatas.remove(0);
                        hasArea = false;
                        notifyDataChanged();
                        return;
                    }
                    // The position indexes mTagDatas directly, so the area tag at index 0 is
                    // already counted in it.
                    mFilterPop.closeOne(mTagDatas.get(position));
                }
            });
            return view;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_floor_recommend);
        ButterKnife.bind(this);
        // Registration is needed for onFilter to receive filter maps. onDestroy undoes it.
        EventBus.getDefault().register(this);
        broker_status = PreferencesUtils.getString(this, "status");
        // The runnable runs after the first layout pass, so getHeight returns the laid-out height
        // rather than 0.
        mLl.post(new Runnable() {
            @Override
            public void run() {
                mLl.measure(0, 0);
                initHeight = mLl.getHeight();
            }
        });
        // initView must run first because it creates the progress dialog and the adapter that
        // hotfloor's callbacks use.
        initView();
        hotfloor();
        http();
    }

    private void initView() {
        mMProgressDialog = new MProgressDialog(this, true);
        // The adapter is attached to the list only when a page-1 response brings data.
        myAdapter = new FloorPanListAdapter(this, mData, "", getWindow());
        mListview.setOnItemClickListener(this);
        mListview.setPullRefreshEnable(true);
        mListview.setPullLoadEnable(true);
        mListview.setXListViewListener(this);
        mTextSearch.setOnClickListener(this);
        mLoction.setOnClickListener(this);
        mFift.setOnClickListener(this);
        mImageReturn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_return:
                finish();
                break;
            case R.id.text_Search:
                startActivity(new Intent(this, FloorSeacrchActivity.class));
                break;
            case R.id.loction:
                // Created on first tap, see getAreaPop.
                getAreaPop().show(v);
                break;
            case R.id.fift:
                getFilterPop().show(v);
                break;
        }
    }

    /**
     * Built once and reused, so the filter choices stay between openings.
     */
    private FilterPop getFilterPop() {
        if (mFilterPop == null) {
            mFilterPop = new FilterPop(this, R.layout.home_filter);
            mFilterPop.setFilter(FilterData.getData());
        }
        return mFilterPop;
    }

    /**
     * Built once, on first tap. It is handed what `list` holds at that moment, so areas that arrive
     * later do not reach an existing pop.
     */
    private PopArea getAreaPop() {
        if (mPopArea == null) {
            mPopArea = new PopArea(this);
            mPopArea.setCurrentArea(PreferencesUtils.getString(this, "area"));
            mPopArea.setList(list);
            mPopArea.setOnAreaClickListener(new PopArea.OnAreaClickListener() {
                @Override
                public void onAreaClick(final LocationCitySuccessEntity.DataEntity.ListEntity dataBean) {
                    // Example: with tags [A, F1] and hasArea true, picking B removes A and inserts
                    // B, giving [B, F1]. The list then reloads from page 1 for B's id.
                    city = dataBean.getId();
                    page = 1;
                    FilterGroup.IFilter area = new FilterGroup.IFilter() {
                        @Override
                        public String getParamName() {
                            return "";
                        }

                        @Override
                        public String getFilterName() {
                            return dataBean.getName();
                        }
                    };
                    if (hasArea) {
                        mTagDatas.remove(0);
                    }
                    hasArea = true;
                    mTagDatas.add(0, area);
                    filterBeanTagAdapter.notifyDataChanged();
                    hotfloor();
                }
            });
        }
        return mPopArea;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Nothing opens unless UserUtils.checkAndShowDialog returns true. A tap at position 0 also
        // opens nothing.
        if (UserUtils.checkAndShowDialog(this, view)) {
            if (position == 0) {
                return;
            }
            // The detail screen's id comes from the text of the row's loupan_item_id view, not
            // from mData by position.
            TextView textView = (TextView) view.findViewById(R.id.loupan_item_id);   ///和详情页面对应的 id

            Intent intent = new Intent(this, PanXiangqingInfo.class);

            intent.putExtra("id", textView.getText().toString());

            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // hotfloor only queues an asynchronous request, so the refresh indicator stops before the
        // response arrives.
        page = 1;
        hotfloor();
        // The refresh time is shown in the yyyy/MM/dd HH:mm:ss pattern, in the device's default
        // locale and time zone.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");//设置日期格式
        String date = df.format(new Date());
        mListview.setRefreshTime(date);
        mListview.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // The page goes up before the request. onError takes it back down if the request fails.
        page += 1;
        hotfloor();
        myAdapter.notifyDataSetChanged();
        mListview.stopLoadMore();
    }

    /**
     * Builds a JSON object from page, city, tag_type, the stored "share_area" value and one entry
     * per filter key. It is posted as the form parameter "data", with a Bearer Authorization
     * header made from the stored app_id.
     */
    private void hotfloor() {
        String url = Urls.WEB_SERVER_PATH + "v3/3102/android";
        String app_id = PreferencesUtils.getString(this, "app_id");
        mParams.clear();
        mParams.put("page", String.valueOf(page));
        mParams.put("city", city);
        mParams.put("tag_type", tag_type);
        mParams.put("location", PreferencesUtils.getString(this, "share_area"));
        Set<FilterGroup.IKey> keySet = mFilterMap.keySet();
        for (FilterGroup.IKey key : keySet) {
            FilterGroup.IFilter filter = mFilterMap.get(key);
            mParams.put(key.getParamsName(), filter.getParamName());
        }
        String param = new JSONObject(mParams).toString();
        // Captured so that the callback chooses between replacing and appending by the page this
        // request asked for, even if page has changed by then.
        final int requestedPage = page;
        OkHttpUtils.post().url(url).addHeader("Authorization", "Bearer " + app_id).addParams("data", param).build().execute(new StringCallback() {
            public void onError(Request request, Exception e) {
                mMProgressDialog.dismiss();
                LogUtils.e("v3/3029/android", e.toString());
                // Taking page back down means the next load-more asks for the same page again.
                // Page 1 is never lowered below 1. Only UnknownHostException shows a toast.
                if (page > 1) {
                    page -= 1;
                }
                if (e instanceof UnknownHostException) {
                    ToastMessage.showToast(FloorRecommendActivity.this, "网络异常");
                }
            }

            @Override
            public void onBefore(Request request) {
                // The dialog shown here is dismissed in both onError and onResponse.
                mMProgressDialog.show();
            }

            public void onResponse(String response) {
                mMProgressDialog.dismiss();
                // Any exception while parsing is caught and ignored, so the list stays as it was.
                // Only status "100000" changes the screen.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    if (status.equals("100000")) {
                        Gson gson = new Gson();
                        LoupanResponse loupanResponse = gson.fromJson(response, LoupanResponse.class);
                        List<LoupanResponse.DataBean.ListBean> data = loupanResponse.getData().getList();
                        if (data.size() != 0) {
                            mNoData.setVisibility(View.GONE);
                            // Page 1 replaces mData and sets the adapter again. Later pages append
                            // to it. Example: page 2 with 10 items after 20 already shown gives 30
                            // rows.
                            if (requestedPage == 1) {
                                mData.clear();
                                for (LoupanResponse.DataBean.ListBean bean : data) {
                                    mData.add(bean);
                                }
                                mListview.setAdapter(myAdapter);
                            } else if (requestedPage > 1) {
                                for (LoupanResponse.DataBean.ListBean bean : data) {
                                    mData.add(bean);
                                }
                                myAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty page 1 clears the list and shows the no_data image. An
                            // empty later page only shows a toast and leaves the rows in place.
                            if (requestedPage == 1) {
                                mData.clear();
                                myAdapter.notifyDataSetChanged();
                                mNoData.setVisibility(View.VISIBLE);
                            } else {
                                ToastMessage.showToast(FloorRecommendActivity.this, "没有更多数据");
                            }
                        }
                    }
                } catch (Exception j) {

                }
            }
        });
    }

    /**
     * 获取区域列表
     */
    private void http() {
        // If no "level" is stored, no request is sent and list stays empty.
        String build_id = PreferencesUtils.getString(this, "level");
        if (!TextUtils.isEmpty(build_id)) {
            LocationCityParam mLocationCityParam = new LocationCityParam();
            // The request asks for the level after the stored one. A stored "2" becomes "3". A
            // value that is not a number makes Integer.valueOf throw NumberFormatException.
            int build_id_int = Integer.valueOf(build_id) + 1;
            String build_id_string = String.valueOf(build_id_int);
            if ("".equals(build_id_string)) {
                build_id_string = "1";
            }
            mLocationCityParam.setLevel(build_id_string);
            // The parent id for the request comes from the stored "city_id".
            mLocationCityParam.setUpid(PreferencesUtils.getString(this, "city_id"));
            String param = mLocationCityParam.toString();
            String url = Urls.WEB_SERVER_PATH + "v3/3195/android";
            String app_id = PreferencesUtils.getString(this, "app_id");
            OkHttpUtils.post().url(url).addHeader("Authorization", "Bearer " + app_id).addParams("data", param).build().execute(new StringCallback() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("status");
                        // Each successful response appends to list and never clears it.
                        if (status.equals("100000")) {
                            Gson gson = new Gson();
                            LocationCitySuccessEntity locationCitySuccessEntity = gson.fromJson(response, LocationCitySuccessEntity.class);
                            LocationCitySuccessEntity.DataEntity.ListEntity listEntity = new LocationCitySuccessEntity.DataEntity.ListEntity();
                            // Its empty id means that picking it sets city to "".
                            listEntity.setName("全部区域");
                            listEntity.setId("");
                            listEntity.setChecked(false);
                            list.add(listEntity);
                            // The server's areas are appended to `list` after the "全部区域" entry.
                            list.addAll(locationCitySuccessEntity.getData().getList());    //获取区域的数据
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the whole filter selection on the main thread. It rebuilds the tag list in the
     * map's key order, keeps the area tag first, stores the map, reloads the list and lays out the
     * tags again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilter(Map<FilterGroup.IKey, FilterGroup.IFilter> filterMap) {
        // Saved before mTagDatas.clear() wipes it, then put back at index 0.
        FilterGroup.IFilter areaTag = null;
        if (hasArea) {
            areaTag = mTagDatas.get(0);
        }
        Set<FilterGroup.IKey> keys = filterMap.keySet();
        mTagDatas.clear();
        for (FilterGroup.IKey key : keys) {
            FilterGroup.IFilter filter = filterMap.get(key);
            mTagDatas.add(filter);
        }
        if (areaTag != null) {
            mTagDatas.add(0, areaTag);
        }
        // The stored map is replaced in full, so a key missing from the new map is left out of the
        // next request.
        mFilterMap.clear();
        mFilterMap.putAll(filterMap);
        hotfloor();
        resetTabLayout();
    }

    /**
     * Setting the adapter again rebuilds the tag views. Their unconstrained widths are added up,
     * plus a 5dp gap between tags and 50px of slack. Example: three 100px tags with a 10px gap
     * give 300 + 20 + 50 = 370, which is over a 360px container, so mLl becomes 2 * initHeight -
     * 50 tall.
     */
    private void resetTabLayout() {
        tflLayout.setAdapter(filterBeanTagAdapter);
        int childCount = filterBeanTagAdapter.getCount();
        int tagWidth = 0;
        for (int i = 0; i < childCount; i++) {
            View child = tflLayout.getChildAt(i);
            child.measure(0, 0);
            int childWidth = child.getMeasuredWidth();
            tagWidth += childWidth;
        }
        int horizontalSpace = TagFlowLayout.dip2px(getApplicationContext(), 5);
        tagWidth += ((childCount - 1) * horizontalSpace + 50);
        int layoutWidth = aflContent.getWidth();

        ViewGroup.LayoutParams layoutParams = mLl.getLayoutParams();
        if (tagWidth > layoutWidth) {
            layoutParams.height = (initHeight * 2) - 50;
        } else {
            layoutParams.height = initHeight;
        }
        mLl.setLayoutParams(layoutParams);

        // With no tags, the strip is hidden and more_tv is shown in its place.
        if (mTagDatas.size() == 0) {
            tflLayout.setVisibility(View.GONE);
            mMoreTv.setVisibility(View.VISIBLE);
        } else {
            tflLayout.setVisibility(View.VISIBLE);
            mMoreTv.setVisibility(View.GONE);
        }
    }
}
