/*
 * Shows one tab of a paged list of property listings, picked by the pager position and the label
 * list passed in its arguments. On view creation it binds views, registers with two event buses
 * and loads the tab's cached rows on a background task. hotfloor then posts the current page,
 * city, tab label, sort and filter choices as JSON, and fills or appends to mData, which the
 * adapter displays and which is written back to the cache. Pull-to-refresh, load-more and bus
 * events reset or advance page before calling hotfloor, and other bus events patch single rows in
 * place.
 */
package com.dorsarex.sevendoor.home;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.LoginActivity;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.GetCityEntity;
import com.dorsarex.sevendoor.commonality.base.HouseMenuEntity;
import com.dorsarex.sevendoor.commonality.base.LocationCitySuccessEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.group.bean.GroupDataEntity;
import com.dorsarex.sevendoor.houses.FloorPanListAdapter;
import com.dorsarex.sevendoor.houses.LoupanInfoParameters;
import com.dorsarex.sevendoor.houses.LoupanResponse;
import com.dorsarex.sevendoor.houses.activity.PanXiangqingInfo;
import com.dorsarex.sevendoor.popupwindow.PopWindowLogin;
import com.dorsarex.sevendoor.publish.activity.BuildingOneActivity;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.ACache;
import com.dorsarex.sevendoor.utilpakage.utils.NetWorkUtils;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.dorsarex.sevendoor.view.FilterGroup;
import com.dorsarex.sevendoor.view.XListView;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * 首页楼盘列表
 */
public class HomeChildFragment extends BaseFragment implements
        XListView.IXListViewListener {


    @BindView(R.id.listview)
    XListView mListview;

    /**
     * mNoData and mNoDataAll are alternative empty placeholders; onResponse shows one of them when
     * page 1 comes back empty, and hides both once rows arrive.
     */
    @BindView(R.id.no_data)
    View mNoData;

    @BindView(R.id.no_data_all)
    View mNoDataAll;
    /**
     * Page to request next. Refresh, filter, sort and city events set it to 1 and onLoadMore adds
     * one. A failed or unparsable response above page 1 subtracts one, so the same page is asked
     * for again.
     */
    private int page = 1;

    private FloorPanListAdapter myAdapter;

    /**
     * Rows shown by myAdapter, which is built over this same list, so the list is changed in place
     * and followed by notifyDataSetChanged rather than replaced. Its whole content is written to
     * the cache after every non-empty page.
     */
    private ArrayList<LoupanResponse.DataBean.ListBean> mData = new ArrayList<>();
    @BindView(R.id.progressbar_loading)
    LinearLayout progressbarLoading;// 加载中的动画
    @BindView(R.id.fm_net_unconn)
    View mFmNetUnconn;// 网络异常

    @BindView(R.id.publish_btn)
    Button goPublishBtn;
    private View view;
    PopWindowLogin pop;

    /**
     * Reads the tab's cached rows off the main thread, started once from onCreateView.
     */
    HouseTask mHouseTask;
    private ACache mCache;

    /**
     * Connectivity result, checked only when the cache held no list.
     */
    private boolean mState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are bound before initView, which uses them; the unbinder is released in
        // onDestroyView.
        view = inflater.inflate(R.layout.fragment_home_child, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Both buses are needed: the Subscribe handlers belong to the greenrobot bus and the
        // tagged Subscriber handlers to the org.simple bus. Both registrations are undone in
        // onDestroyView.
        EventBus.getDefault().register(this);
        //注册事件
        org.simple.eventbus.EventBus.getDefault().register(this);
        mCache = ACache.get(getActivity());

        initView();
        // Started here so cached rows can be shown before any network page; see onPostExecute.
        mHouseTask = new HouseTask();
        mHouseTask.execute();
        return view;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Fetches page 1 through onRefresh; the null check skips it when the views are not bound.
        if (mListview != null) onRefresh();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.listview);
    }

    /**
     * City id sent with requests. Empty means fall back to the saved city_id; a city-selection
     * event may set a different one, which makes hotfloor send area_type 2.
     */
    String city = "";
    private int mPosition;
    @Override
    protected void initViewsAndEvents() {
    }

    MProgressDialog mMProgressDialog;

    public void initView() {
        city = PreferencesUtils.getString(getActivity(), "city_id");

        // The arguments must carry pager_position and a serializable list under tag_type with an
        // entry at that position, or this throws. That entry's English label names the tab and
        // serves as both the request's index_house_type and the cache key.
        mPosition = getArguments().getInt("pager_position");
        mTitleEntityList = (List<HouseMenuEntity.DataBean>) getArguments().getSerializable("tag_type");
        tag_type = mTitleEntityList.get(mPosition).getLabel_en_name();
        mMProgressDialog = new MProgressDialog(getActivity(), true);
        // The adapter receives the label once, here; later changes to tag_type are not passed to
        // it.
        myAdapter = new FloorPanListAdapter(getActivity(), mData, tag_type,getActivity().getWindow());
        mListview.setAdapter(myAdapter);

        mListview.setXListViewListener(this);

        mListview.setPullRefreshEnable(true);
        mListview.setPullLoadEnable(true);

        goPublishBtn.setOnClickListener(onClickListener);
        //点击网络异常页面重新加载
        mFmNetUnconn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Retries the current page from the network-error view.
                hotfloor();
            }
        });
        // Opening a listing needs a stored login status; getLogin sends the user to the login
        // screen otherwise.
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                if (!getLogin()) return;

                if (position == 0) return;

                // The listing id comes from the row view's loupan_item_id text rather than from
                // mData, so a row without that view opens nothing.
                TextView clickTv = (TextView) view
                        .findViewById(R.id.loupan_item_id);

                Intent intent = new Intent(getActivity(),
                        PanXiangqingInfo.class);
                if (clickTv == null) {
                    return;
                }
                intent.putExtra("id", clickTv.getText().toString());
                // Only the hot tab passes its label as the find_zhaofsng extra.
                if (tag_type != null && tag_type.equals("hot"))
                    intent.putExtra("find_zhaofsng", tag_type);

                getActivity().startActivity(intent);
            }
        });
        // Scroll-state changes are forwarded only when the parent is a HomeNewFragment; under any
        // other parent no scroll listener is set.
        if (getParentFragment() instanceof HomeNewFragment) {
            mListview.setOnScrollListener(new XListView.OnXScrollListener() {
                @Override
                public void onXScrolling(View view) {

                }

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    ((HomeNewFragment) getParentFragment()).onScrollStateChanged(view, scrollState);
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
        }
    }

    /**
     * The publish button opens BuildingOneActivity only when getStatus returns true.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.publish_btn:
                    //权限
                    if (getStatus(v))
                        ReadyGo.readyGo(getContext(), BuildingOneActivity.class);
                    break;

            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
    }

    private String tag_type;
    private String type;// 过滤项
    private String order;// 排序项
    private String source;

    private String commission_sort;

    /**
     * Stores the filter and sort choices from the event and refetches from page 1. Unlike the city
     * and filter handlers it does not check visibility, so every registered tab refetches.
     * hotfloor resets tag_type from the arguments, so the house type in the event does not reach
     * the request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(LoupanInfoParameters loupanInfoParameters) {
        page = 1;

        tag_type = loupanInfoParameters.getIndex_house_type();
        type = loupanInfoParameters.getType();
        order = loupanInfoParameters.getOrder();
        source = loupanInfoParameters.getSource();
        commission_sort = loupanInfoParameters.getCommission_sort();

        hotfloor();
    }

    //   楼盘选择城市重新加载
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(LocationCitySuccessEntity.DataEntity.ListEntity flagDone) {
        // Only the tab the user is looking at reacts; hidden tabs keep their old city value.
        if (!getUserVisibleHint()) {
            return;
        }
        city = flagDone.getId();
        page = 1;
        hotfloor();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlagDone(GetCityEntity flagDone) {
        page = 1;
        city = PreferencesUtils.getString(getActivity(), "city_id");
        hotfloor();
    }

    List<HouseMenuEntity.DataBean> mTitleEntityList = new ArrayList<>();
    Unbinder unbinder = null;

    /**
     * Builds the request from the fields above and posts it; the callbacks then update mData, page
     * and the placeholder views. Callers set page before calling.
     */
    private void hotfloor() {
        // mParams is shared between calls, so it is cleared first to drop keys left by earlier
        // filters.
        mParams.clear();
        // The full-screen loading view appears only when nothing is listed yet, so load-more keeps
        // the current rows visible.
        if (mData.size() <= 0) try {
            progressbarLoading
                    .setBackgroundResource(R.color.white);
            progressbarLoading.setVisibility(View.VISIBLE);
        } catch (Exception e1) {
        }

        // Re-read from the arguments on every call, so the request carries this tab's own label
        // even after onNotifyEvent assigned another value.
        mPosition = getArguments().getInt("pager_position");
        mTitleEntityList = (List<HouseMenuEntity.DataBean>) getArguments().getSerializable("tag_type");
        tag_type = mTitleEntityList.get(mPosition).getLabel_en_name();

        //所选城市与保存的城市不同时，标识全城
        if (!TextUtil.isEmpty(city) && !city.equals(PreferencesUtils.getString(getActivity(), "city_id"))) {
            mParams.put("area_type", "2");
        } else {
            mParams.put("area_type", "");
        }

        // The fallback to the saved city comes after area_type is decided, so an empty city sends
        // area_type as an empty string.
        if (TextUtil.isEmpty(city)) {
            city = PreferencesUtils.getString(getActivity(), "city_id");
        } else {
            city = city;
        }

        mParams.put("page", String.valueOf(page));
        mParams.put("city", city);
        mParams.put("index_house_type", tag_type);
        mParams.put("location", PreferencesUtils.getString(getActivity(), "share_area"));
        // The filter and sort picked through onNotifyEvent; the filter map below wins on a shared key.
        mParams.put("type", type);
        mParams.put("order", order);
        mParams.put("source", source);
        mParams.put("commission_sort", commission_sort);

        //筛选
        for (FilterGroup.IKey key : mFilterMap.keySet()) {
            FilterGroup.IFilter filter = mFilterMap.get(key);
            mParams.put(key.getParamsName(), filter.getParamName());
        }
        url = "v3/3102/android";
        String httpPath = Urls.WEB_SERVER_PATH + url;
        JSONObject requestRaw = new JSONObject(mParams);
        String dataStr = requestRaw.toString();
        // The parameters travel as one form field named data holding the JSON text, with a bearer
        // token built from the saved app_id.
        OkHttpUtils.post().url(httpPath)
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_id"))
                .addParams("data", dataStr)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        try {
                            progressbarLoading.setVisibility(View.GONE);
                        } catch (Exception e1) {
                        }
                        if (mListview != null) {
                            mListview.stopLoadMore();
                        }
                        if (page > 1) {
                            page--;
                        }
                        // The network-error view replaces the list only when no rows are shown.
                        // With rows present the list stays, and a toast appears only for an
                        // unknown host.
                        if (mData.isEmpty() && mListview != null) {
                            mListview.setVisibility(View.GONE);
                            mFmNetUnconn.setVisibility(View.VISIBLE);
                        }
                        if (e instanceof UnknownHostException) {
                            ToastMessage.showCustomDialog(getActivity(), "网络异常");
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            progressbarLoading.setVisibility(View.GONE);
                        } catch (Exception e1) {
                        }
                        if (mListview != null) {
                            mListview.stopLoadMore();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            if (status.equals("100000")) {

                                // Brings the list back if an earlier failure had swapped in the
                                // network-error view.
                                if (mListview.getVisibility() == View.GONE) {
                                    mListview.setVisibility(View.VISIBLE);
                                    mFmNetUnconn.setVisibility(View.GONE);

                                }
                                LoupanResponse mLoupanResponse = new Gson().fromJson(response, LoupanResponse.class);
                                // Passes the server's house-list URL up to a HomeNewFragment
                                // parent.
                                if (getParentFragment() instanceof HomeNewFragment) {
                                    ((HomeNewFragment) getParentFragment()).setHouseUrl(mLoupanResponse.getData().getHouses_list_url());
                                }
                                List<LoupanResponse.DataBean.ListBean> temData = mLoupanResponse.getData().getList();
                                if (temData.size() != 0) {
                                    mListview.setPullLoadEnable(true);
                                    mNoData.setVisibility(View.GONE);
                                    mNoDataAll.setVisibility(View.GONE);
                                    // Page 1 replaces the rows; later pages append to them.
                                    if (page == 1) {

                                        mData.clear();
                                        mData.addAll(temData);
                                        myAdapter.notifyDataSetChanged();

                                    } else if (page > 1) {
                                        mData.addAll(temData);
                                        myAdapter.notifyDataSetChanged();
                                    }
                                    // The cache keeps every page loaded so far under this tab's
                                    // key.
                                    save(mData);
                                } else {
                                    // An empty page stops further load-more until a later
                                    // non-empty response enables it again.
                                    mListview.setPullLoadEnable(false);
                                    if (page == 1) {
                                        // 页码为第一页，获取到的列表集合size==0，listview数据置空 列表数据size == 0
                                        mData.clear();
                                        myAdapter.notifyDataSetChanged();

                                        // mNoData is chosen only for the location tab with no
                                        // filters and with the saved city or no city; any other
                                        // empty first page shows mNoDataAll.
                                        if (tag_type.equals("location") && mFilterMap.size() <= 0
                                                && (TextUtils.isEmpty(city) || city.equals(PreferencesUtils.getString(getActivity(), "city_id")))) {
                                            mNoData.setVisibility(View.VISIBLE);
                                            mNoDataAll.setVisibility(View.GONE);
                                        } else {
                                            mNoDataAll.setVisibility(View.VISIBLE);
                                            mNoData.setVisibility(View.GONE);
                                        }
                                    } else {
                                        ToastMessage.showCustomDialog(getActivity(), "没有更多数据");
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A body that fails to parse, or lacks the expected fields, rolls page
                            // back just as a network error does.
                            if (page > 1) {
                                page--;
                            }
                        }
                    }
                });

    }

    String url;


    /**
     * Shows the progress dialog unless it is missing or already showing; dimissLoadingDliaog
     * mirrors this check for dismissing.
     */
    private void showLoadingDliaog() {
        if (mMProgressDialog == null) {
            return;
        }
        if (!mMProgressDialog.isShowing()) {
            mMProgressDialog.show();
        }
    }

    private void dimissLoadingDliaog() {
        if (mMProgressDialog == null) {
            return;
        }
        if (mMProgressDialog.isShowing()) {
            mMProgressDialog.dismiss();
        }
    }


    /**
     * Releases the view bindings and both bus registrations made in onCreateView; after this the
     * bound view fields are null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        //取消注册事件
        org.simple.eventbus.EventBus.getDefault().unregister(this);

    }

    @Override
    public void onRefresh() {
        page = 1;
        hotfloor();
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        mListview.setRefreshTime(format.format(new Date()));
        mListview.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // Advances page before fetching; a failed request undoes the step.
        page++;
        hotfloor();
    }

    /**
     * Request parameters, rebuilt by each hotfloor call.
     */
    private Map<String, Object> mParams = new HashMap<>();
    /**
     * Latest filter choices from onFilter; each key maps to a request parameter name.
     */
    private Map<FilterGroup.IKey, FilterGroup.IFilter> mFilterMap = new HashMap<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilter(Map<FilterGroup.IKey, FilterGroup.IFilter> params) {
        if (!getUserVisibleHint()) {
            return;
        }
        mFilterMap.clear();
        mFilterMap.putAll(params);
        page = 1;
        hotfloor();
    }

    /**
     * 本地化保存并写入数据（缓存）
     */
    public void save(List<LoupanResponse.DataBean.ListBean> list) {
        // Keyed by tag_type, so each tab label has its own cached list.
        mCache.put(tag_type, list);
    }

    /**
     * Returns the list stored by save under the current tag_type; onPostExecute treats a null
     * result as no cached rows.
     */
    public List<LoupanResponse.DataBean.ListBean> read() {
        return mCache.getAsList(tag_type);
    }

    //异步操作缓存中读取
    class HouseTask extends AsyncTask<Void, Integer, List<LoupanResponse.DataBean.ListBean>> {
        @Override
        protected List<LoupanResponse.DataBean.ListBean> doInBackground(Void... params) {
            // doInBackground 方法内部执行后台任务,不可在此方法内修改UI
            return read();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            //在doInBackground 方法中当调用publishProgress()时，此方法被执行，直接将进度信息更新到UI组件上
            //this method is used to display any form of progress in the user interface
            //while the background computation is still executing
        }

        @Override
        protected void onPostExecute(List<LoupanResponse.DataBean.ListBean> loupanResponse) {
            super.onPostExecute(loupanResponse);
            if (loupanResponse != null) {
                // Cached rows are shown only while no network rows have arrived yet.
                if (mData.isEmpty()) mData.addAll(loupanResponse);
                myAdapter.notifyDataSetChanged();
            } else {
                mState = NetWorkUtils.isConnectedByState(MyApplication.context);
                if (!mState) {
                    mFmNetUnconn.setVisibility(View.VISIBLE);
                    mListview.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * 评论数加一
     *
     * @param event
     */
    @Subscriber(tag = "tenement_comment")
    private void comment(String event) {
        // Adds one to the comment count of the first row whose id, as text, equals the event;
        // later rows with the same id are not touched.
        for (int i = 0; i < mData.size(); i++) {
            if (String.valueOf(mData.get(i).getId()).equals(event)) {
                int commentCount = mData.get(i).getComment_count() + 1;
                mData.get(i).setComment_count(commentCount);
                myAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 选择城市，刷新
     *
     * @param event
     */
    @Subscriber(tag = "changed_city")
    private void changeCity(String event) {
        // Refetches page 1 with the city currently set; the event's text is not used.
        onRefresh();
    }

    /**
     * 收藏->楼盘
     *
     * @param event
     */
    @Subscriber(tag = "building_favor")
    private void favorHouse(String event) {
        // Marks the first row with the matching id as favorited by setting is_favorite to 1; null
        // rows are skipped.
        for (int i = 0; i < mData.size(); i++) {
            LoupanResponse.DataBean.ListBean list = mData.get(i);
            if (list == null) {
                continue;
            }
            if (String.valueOf(list.getId()).equals(event)) {
                list.setIs_favorite(1);
                myAdapter.notifyDataSetChanged();
                break;
            }
        }

    }

    /**
     * 取消收藏->楼盘
     *
     * @param event
     */
    @Subscriber(tag = "building_del_favor")
    private void delFavorHouse(String event) {
        // Same lookup as favorHouse, setting is_favorite back to 0.
        for (int i = 0; i < mData.size(); i++) {
            LoupanResponse.DataBean.ListBean list = mData.get(i);
            if (list == null) {
                continue;
            }
            if (String.valueOf(list.getId()).equals(event)) {
                list.setIs_favorite(0);
                myAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 加入圈子
     *
     * @param event
     */
    @Subscriber(tag = "join")
    private void changeJoinState(String event) {
        // Matches rows by their circle's group id rather than the row id, and does not stop at the
        // first match, so every row sharing that circle is marked joined and gains one member.
        for (int i = 0; i < mData.size(); i++) {
            GroupDataEntity.DataBean mDataBean = mData.get(i).getCircles();

            if (mDataBean == null) {
                continue;
            }

            if (event.equals(mDataBean.getEasemob_groupid())) {
                mData.get(i).getCircles().setIs_join(1);
                int member_count = mData.get(i).getCircles().getTotal_member_count() + 1;
                mData.get(i).getCircles().setTotal_member_count(member_count);
                myAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 退出圈子
     *
     * @param event
     */
    @Subscriber(tag = "exit_circle")
    private void exitCircle(String event) {
        // Reverse of changeJoinState: each row whose circle matches is marked not joined and its
        // member count drops by one.
        for (int i = 0; i < mData.size(); i++) {
            GroupDataEntity.DataBean mDataBean = mData.get(i).getCircles();
            if (mDataBean == null) {
                continue;
            }
            if (event.equals(mDataBean.getEasemob_groupid())) {
                mData.get(i).getCircles().setIs_join(0);
                int member_count = mData.get(i).getCircles().getTotal_member_count() - 1;
                mData.get(i).getCircles().setTotal_member_count(member_count);
                myAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 身份判断
     */
    public boolean getStatus(View view) {
        // The result decides whether the publish button goes on.
        return UserUtils.checkAndShowDialog(getActivity(), view);
    }

    /**
     * Treats an empty saved status as logged out: it opens LoginActivity and returns false so the
     * caller stops.
     */
    public boolean getLogin() {
        if (TextUtil.isEmpty(PreferencesUtils.getString(getContext(), "status"))) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }
        return true;
    }
}
