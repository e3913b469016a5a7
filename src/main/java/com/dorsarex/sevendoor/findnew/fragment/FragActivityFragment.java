/*
 * Shows a paged, pull-to-refresh list of ActiveEntity items for the preferred city, optionally
 * narrowed by a search keyword. Refresh and load-more both call http, which fills the shared
 * houseListParam and asks a new FragpresenterImpl to fetch; results reach the callback, which
 * replaces or extends mHouseListParams, the very list the adapter draws, and moves the fenyeId
 * cursor to the last item's id. A city-change event on the greenrobot bus clears and reloads,
 * while tagged events on the other bus patch one item's like, favorite, join or comment state in
 * place.
 */
package com.dorsarex.sevendoor.findnew.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Conceal2Show;
import com.dorsarex.sevendoor.commonality.base.FindActivityParams;
import com.dorsarex.sevendoor.commonality.base.GetCityEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.activity.FindNewActivityInfoDataActivity;
import com.dorsarex.sevendoor.findnew.activity.FindnewSearchActivity;
import com.dorsarex.sevendoor.findnew.adapter.FindActivityListAdapter;
import com.dorsarex.sevendoor.popupwindow.PopWindowLogin;
import com.dorsarex.sevendoor.publish.callback.FragVallback;
import com.dorsarex.sevendoor.publish.callback.impl.FragCallbackimpl;
import com.dorsarex.sevendoor.publish.entity.ActiveEntity;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.publish.presenter.impl.FragpresenterImpl;
import com.dorsarex.sevendoor.utilpakage.utils.NetWorkUtils;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.dorsarex.sevendoor.view.XListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class FragActivityFragment extends BaseFragment implements XListView.IXListViewListener, View.OnClickListener {

    /**
     * Assigned by ButterKnife in onCreateView, after init, and shown only while the list is still
     * empty.
     */
    @BindView(R.id.progressbar_loading)
    LinearLayout progressbarLoading;
    EditText editText;
    private XListView xListView;
    private View noNet;
    private LinearLayout notdata;
    private View nolishidata;
    private TextView nolishiText, listsize;
    private TextView mFindMessageInfo;

    /**
     * Read from the "type" argument; the value "search" turns on the result-count text and the
     * no-match message.
     */
    String startType = "";

    /**
     * One object reused for every request; http overwrites its city, id and search keyword before
     * each call.
     */
    FindActivityParams houseListParam = new FindActivityParams();//请求参数
    String ediTextString = "";//关键字

    /**
     * The adapter is built over this same list, so clearing or adding here followed by
     * notifyDataSetChanged is how the screen changes.
     */
    private List<ActiveEntity> mHouseListParams = new ArrayList<>();//放置数据集合

    /**
     * Paging cursor: 0 asks for the first page, otherwise it holds the id of the last item loaded.
     * If the last loaded item has id 21, load-more sends id 21 to get the next batch.
     */
    private int fenyeId = 0;//分页
    private FindActivityListAdapter adapter;
    /**
     * Receives every fetch result; it first stops the refresh and load-more indicators and hides
     * the no-network view.
     */
    FragVallback callback = new FragCallbackimpl() {
        @Override
        public void getFragList(List<ActiveEntity> fgtDataEntity) {
            progressbarLoading.setVisibility(View.GONE);

            super.getFragList(fgtDataEntity);
            onLoad();
            noNet.setVisibility(View.GONE);
            // A cursor of 0 means this answer is a first page, so older items are dropped instead
            // of appended to.
            if (fenyeId == 0) {
                mHouseListParams.clear();
            }

            // An empty batch turns load-more off so the list stops asking for pages that return
            // nothing.
            if (fgtDataEntity.size() == 0 ) {
                xListView.setPullLoadEnable(false);
            } else {
                mHouseListParams.addAll(fgtDataEntity);
                xListView.setPullLoadEnable(true);
            }


            if (mHouseListParams.size() != 0) {
                // The cursor moves to the last item's id, so the next onLoadMore continues after
                // it.
                fenyeId = Integer.valueOf(mHouseListParams.get(mHouseListParams.size() - 1).getId());//分页的值
                notdata.setVisibility(View.GONE);
            } else {
                notdata.setVisibility(View.VISIBLE);
                mFindMessageInfo.setVisibility(View.VISIBLE);
                mFindMessageInfo.setText("您所选的城市还未拥有内容");
            }

            //显示搜索历史布局
            if (startType.equals("search")) {

                // In search mode with nothing found, the no-match view names the keyword;
                // otherwise the total comes from the first item's count field.
                if (mHouseListParams.size() == 0) {
                    nolishidata.setVisibility(View.VISIBLE);
                    nolishiText.setText("抱歉！当前栏目未匹配到\n“" + ediTextString + "”相关的内容");
                } else {
                    nolishidata.setVisibility(View.GONE);
                    listsize.setText("已为您匹配到" + mHouseListParams.get(0).getCount() + "个" + "“" + ediTextString + "”相关的内容");
                }

            }

            adapter.notifyDataSetChanged();//刷新数据

        }
    };


    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.findnew_activityfgmt_layout, null, false);
        // Read before init because init decides from it whether the result-count text is visible.
        startType = getArguments().getString("type");
        init(view);//初始化控件
        // Binding happens after init, so progressbarLoading is not yet set while init runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The first load waits until the fragment is first visible to the user rather than running
        // at view creation.
        onRefresh();
    }

    @Override
    protected void initViewsAndEvents() {
    }

    private PopWindowLogin pop;

    private void init(View view) {

        xListView = (XListView) view.findViewById(R.id.fd_huodong_listview);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        nolishidata = view.findViewById(R.id.nolishidata);
        nolishiText = (TextView) view.findViewById(R.id.nolishiText);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Opens the detail screen only for a logged-in user. The list position is one
                // ahead of the data index, so position 1 opens the first entry.
                if (getStatus(xListView, i)) {
                    Intent intent = new Intent(getContext(), FindNewActivityInfoDataActivity.class);
                    intent.putExtra("id", mHouseListParams.get(i - 1).getId() + "");
                    startActivity(intent);
                }
            }
        });
        mFindMessageInfo = (TextView) view.findViewById(R.id.find_message_info);
        noNet = view.findViewById(R.id.noNet);
        noNet.setOnClickListener(this);
        notdata = (LinearLayout) view.findViewById(R.id.notdata);
        listsize = (TextView) view.findViewById(R.id.listsize);
        if (startType.equals("search")) {
            listsize.setVisibility(View.VISIBLE);
        }

        adapter = new FindActivityListAdapter(getActivity(), getActivity(), mHouseListParams);
        xListView.setAdapter(adapter);

        // Falls back to "0" when no city id has been saved yet.
        houseListParam.setCity(Integer.valueOf(PreferencesUtils.getString(getActivity(), "city_id", "0")));


    }


    /**
     * A city change resets the city, empties the shown list and reloads from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//必须在主线程接受消息
    public void onFlagDone(GetCityEntity entity) {
        houseListParam.setCity(Integer.valueOf(PreferencesUtils.getString(getActivity(), "city_id", "0")));
        clearAdapterData();
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only ever shows the no-network view; it is hidden again by the next successful callback.
        showNetworkError();
    }

    /**
     * 显示无网络
     */
    @Override
    public void showNetworkError() {
        if (!NetWorkUtils.isConnectedByState(MyApplication.context)) {
            noNet.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 网络请求方法
     */
    private void http(int fenyeId) {

        houseListParam.setCity(Integer.valueOf(PreferencesUtils.getString(getActivity(), "city_id")));
        houseListParam.setId(fenyeId);
        houseListParam.setSearch(ediTextString);


        // The loading indicator appears only when nothing is shown yet, so paging and refreshing
        // over existing items do not cover the list.
        if (mHouseListParams.size() <= 0) {
            progressbarLoading.setVisibility(View.VISIBLE);
        }

        // A new presenter is made for each request, all sharing the same callback.
        FragpresenterImpl presenter = new FragpresenterImpl(this, callback);
        presenter.getfragitem(houseListParam);//传递参数


    }


    /**
     * 刷新栏目数据  下拉刷新
     */
    @Override
    public void onRefresh() {
        // Resetting the cursor makes the callback replace the list instead of appending to it.
        fenyeId = 0;

        http(fenyeId);
    }


    /**
     * 清空适配器数据
     */
    private void clearAdapterData() {
        // Empties the shared list and redraws at once, so the screen is blank until new data
        // arrives.
        mHouseListParams.clear();
        adapter.notifyDataSetChanged();
    }


    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Continues from the cursor set by the last callback; before any result it is still 0 and
        // acts like a refresh.
        http(fenyeId);
    }


    /**
     * 结束刷新和加载
     */
    private void onLoad() {
        // Both indicators are stopped because the same callback answers refresh and load-more
        // requests.
        xListView.stopRefresh();
        xListView.stopLoadMore();
        xListView.setRefreshTime("刚刚");
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from both event buses, matching the two registrations made in onViewCreated.
        EventBus.getDefault().unregister(this);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers on both buses each time a view is created; onDestroyView undoes this for every
        // view.
        EventBus.getDefault().register(this);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    public void search(FindnewSearchActivity.SearchEntity entity) {
        // Stores the keyword first, since http reads ediTextString when it builds the request.
        ediTextString = entity.searchStr;
        onRefresh();
    }

    private Conceal2Show myCallBack;
    LinearLayout searchLishiLayout;

    public FragActivityFragment(Conceal2Show myCallBack, LinearLayout searchLishiXinXi) {
        // Keeps only the given layout reference.
        this.searchLishiLayout = searchLishiXinXi;
    }

    /**
     * No-argument constructor, as Android requires for recreating a fragment.
     */
    public FragActivityFragment() {
    }

    /**
     * Finds the item whose id, as a string, equals the event's id, marks it liked and adds one to
     * its like count. Only the first match changes; with no match nothing happens.
     */
    @Subscriber(tag = "activity_like")
    private void zan(String id) {
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (String.valueOf(adapter.getList().get(i).getId()).equals(id)) {
                adapter.getList().get(i).setIs_like(1);
                adapter.getList().get(i).setLike_count(adapter.getList().get(i).getLike_count() + 1);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscriber(tag = "activity_del_like")
    private void delZan(String id) {
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (String.valueOf(adapter.getList().get(i).getId()).equals(id)) {
                adapter.getList().get(i).setIs_like(0);
                adapter.getList().get(i).setLike_count(adapter.getList().get(i).getLike_count() - 1);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscriber(tag = "activity")
    private void activityBaoming(String id) {
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (String.valueOf(adapter.getList().get(i).getId()).equals(id)) {
                adapter.getList().get(i).setIs_join(true);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscriber(tag = "activity_favor")
    private void favor(String id) {

        for (int i = 0; i < adapter.getList().size(); i++) {
            if (String.valueOf(adapter.getList().get(i).getId()).equals(id)) {
                adapter.getList().get(i).setIs_favorite(1);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscriber(tag = "activity_del_favor")
    private void delFavor(String id) {
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (String.valueOf(adapter.getList().get(i).getId()).equals(id)) {
                adapter.getList().get(i).setIs_favorite(0);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscriber(tag = "activity_comment")
    private void comment(String id) {
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (String.valueOf(adapter.getList().get(i).getId()).equals(id)) {
                adapter.getList().get(i).setComment_count(String.valueOf(Integer.valueOf(adapter.getList().get(i).getComment_count()) + 1));
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }


    @Override
    public void onClick(View view) {
        // A tap on the no-network view builds a new adapter over the same list and requests again
        // from the first page.
        switch (view.getId()) {
            case R.id.noNet:
                clearAdapterData();
                adapter = new FindActivityListAdapter(getActivity(), getActivity(), mHouseListParams);
                xListView.setAdapter(adapter);
                onRefresh();
                break;
        }
    }

    /**
     * Ignores both arguments and returns only the login check, which may also show a dialog.
     */
    public boolean getStatus(View view, int id) {
        boolean isLoggedIn = UserUtils.checkAndShowDialog(getActivity(), xListView);//判断有无登录
        return isLoggedIn;
    }

    @Override
    public void onDestroyView() {
        // Unregisters from both buses and releases the ButterKnife binding made in onCreateView.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
