/*
 * Shows one category of groups in a pull-to-refresh list, loading them page by page from a POST
 * endpoint and caching the accumulated list for each category. Two list views share one adapter
 * and one backing list, and showListView decides which of them is visible. onCreateView binds the
 * views, registers for bus events, fills the list from the cache and then requests page 1. Refresh
 * and load-more adjust page before each request, and the response callback either replaces or
 * appends items depending on page. Bus events change an item's joined flag or switch to the
 * alternate list and refresh.
 */
package com.dorsarex.sevendoor.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.group.activity.GroupInfoOtherActivity;
import com.dorsarex.sevendoor.group.adapter.GroupOtherAdapter;
import com.dorsarex.sevendoor.group.bean.GroupDataEntity;
import com.dorsarex.sevendoor.group.bean.GroupDataParams;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.ACache;
import com.dorsarex.sevendoor.view.SevenListView;
import com.dorsarex.sevendoor.view.XListView;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class GroupFragment extends BaseFragment implements XListView.IXListViewListener {

    @BindView(R.id.listview)
    XListView mListview;
    @BindView(R.id.seven_listview)
    SevenListView mSevenListview;
    @BindView(R.id.all_empty)
    AutoLinearLayout mAllEmpty;
    @BindView(R.id.text_no)
    TextView mTextNo;
    private View view;

    /**
     * Last parsed response; it is replaced on each successful response with the expected status.
     */
    GroupDataEntity mGroupDataEntity;
    /**
     * Page number of the next request; 1 means the response replaces the list, and any higher
     * value appends to it.
     */
    int page = 1;
    /**
     * Category id read from the arguments; it is sent as circle_type_id, passed to the adapter and
     * used as the cache key.
     */
    int tag_type;
    /**
     * Single backing list shared by both list views through one adapter; every change is followed
     * by notifyDataSetChanged.
     */
    ArrayList<GroupDataEntity.DataBean> mGroupDataList = new ArrayList<>();
    GroupOtherAdapter mGroupOtherAdapter;
    Unbinder unbinder;
    private ACache mCache;
    /**
     * Set only by the my_group_is_empty event and never cleared here; together with position 1 it
     * makes showListView use the alternate list.
     */
    private boolean mMyGroupIsEmpty;
    /**
     * Read from the arguments; inside the click handler it is shadowed by that method's own
     * position parameter.
     */
    int position;

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_group_my,
                container, false);
        // Binding must come before initView, which uses the bound list views; the unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered only in onDestroy, so bus handlers can run after the
        // view is unbound; myGroupIsEmpty checks mListview for null before touching views.
        EventBus.getDefault().register(this);
        initView();
        initListener();
        return view;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.listview);
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 初始化列表
     */
    public void initView() {
        mCache = ACache.get(getActivity());
        // getArguments must be non-null here; a missing int key reads as 0.
        tag_type = getArguments().getInt("tag_type");
        position = getArguments().getInt("position");
        mListview.setPullRefreshEnable(true);
        mListview.setPullLoadEnable(true);
        mListview.setXListViewListener(this);
        mSevenListview.setPullRefreshEnable(true);
        mSevenListview.setPullLoadEnable(true);
        mSevenListview.setXListViewListener(this);
        mGroupOtherAdapter = new GroupOtherAdapter(getActivity(), mGroupDataList, tag_type);
        mListview.setAdapter(mGroupOtherAdapter);
        mSevenListview.setAdapter(mGroupOtherAdapter);
        showListView();
        // A cached list is shown at once, and the request for page 1 follows either way; its
        // result replaces the cached items.
        List<GroupDataEntity.DataBean> asList = read();
        if (asList != null) {
            mGroupDataList.addAll(asList);
            mGroupOtherAdapter.notifyDataSetChanged();
            httpGroupData();
        } else {
            httpGroupData();
        }
    }

    /**
     * 设置条目点击监听
     */
    public void initListener() {
        mListview.setOnItemClickListener(itemClickListener);
        mSevenListview.setOnItemClickListener(itemClickListener);
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row index minus one gives the data index, so the first data item is at row 1;
            // is_join equal to 1 opens the group chat, and any other value opens the info screen.
            if (mGroupDataList.get(position - 1).getIs_join() == 1) {
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("chatType", 2);
                intent.putExtra("userid", mGroupDataList.get(position - 1).getEasemob_groupid());
                intent.putExtra("circle_id", mGroupDataList.get(position - 1).getId());
                intent.putExtra("ismaster", mGroupDataList.get(position - 1).getIs_master());
                intent.putExtra("total_member_count", mGroupDataList.get(position - 1).getTotal_member_count());
                intent.putExtra("groupname", mGroupDataList.get(position - 1).getGroup_name() + "");
                if (mGroupDataList.get(position - 1).getActivity_info() != null) {// 判断 有无活动
                    intent.putExtra("activity_info", mGroupDataList.get(position - 1).getActivity_info());
                }
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), GroupInfoOtherActivity.class);
                intent.putExtra("easemob_groupid", mGroupDataList.get(position - 1).getEasemob_groupid());
                startActivity(intent);
            }
        }
    };


    /**
     * 获取数据
     */
    public void httpGroupData() {
        GroupDataParams params = new GroupDataParams();
        params.setPage(page);
        params.setCircle_type_id(tag_type);
        // Only these two category ids send the stored latitude and longitude.
        if (tag_type == 10002 || tag_type == 10003) {
            params.setLat(PreferencesUtils.getString(getActivity(), "latitude"));
            params.setLng(PreferencesUtils.getString(getActivity(), "longitude"));
        }
        // The stored app_id preference is sent as a bearer token, and the string form of the
        // params object is sent as the data field.
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3401/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_id"))
                .addParams("data", params.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Undoes the increment from onLoadMore so the same page is retried; for example, a
                // failed request for page 3 sets page back to 2, and the next load-more asks for 3
                // again.
                if (page > 1) page--;
                // With nothing on screen, a retry view calls this method again; otherwise restore
                // keeps the existing items visible.
                if (CommonUtil.isEmpty(mGroupDataList)) {
                    showNetworkError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            httpGroupData();
                        }
                    });
                } else restore();
            }

            @Override
            public void onResponse(String response) {
                try {
                    // restore runs before parsing, so any response clears the loading or error
                    // state; only the status 100000 changes the list.
                    restore();
                    if (new JSONObject(response).getString("status").equals("100000")) {
                        mGroupDataEntity = new Gson().fromJson(response, GroupDataEntity.class);
                        List<GroupDataEntity.DataBean> dataList = mGroupDataEntity.getData();//得到新数据list
                        // mListview is null after onDestroyView unbinds, so a late response stops
                        // here without touching views.
                        if (mListview == null) return;
                        if (dataList.size() != 0) {
                            showListView();
                            mAllEmpty.setVisibility(View.GONE);
                            if (mListview != null) {
                                mListview.setPullLoadEnable(true);
                                mSevenListview.setPullLoadEnable(true);
                            }
                            // Page 1 replaces the list, which also drops items loaded from the
                            // cache; later pages append.
                            if (page == 1) {//刷新 清空列表
                                mGroupDataList.clear();
                                for (GroupDataEntity.DataBean data : dataList) {
                                    mGroupDataList.add(data);
                                }
                                mGroupOtherAdapter.notifyDataSetChanged();
                            } else if (page > 1) {
                                for (GroupDataEntity.DataBean data : dataList) {
                                    mGroupDataList.add(data);//加载更多 集合增加
                                }
                                mGroupOtherAdapter.notifyDataSetChanged();
                            }
                            // The whole accumulated list is cached under the category key, so the
                            // next initView shows every page loaded so far.
                            save(mGroupDataList);//缓存
                        } else {
                            // An empty page turns off load-more on both lists until a later
                            // non-empty response turns it back on.
                            if (mListview != null) {
                                mListview.setPullLoadEnable(false);
                                mSevenListview.setPullLoadEnable(false);
                            }
                            // An empty first page also caches the empty list and replaces both
                            // lists with the empty-state view.
                            if (page == 1) {//刷新时数据为空 清空列表
                                mGroupDataList.clear();
                                save(mGroupDataList);
                                mGroupOtherAdapter.notifyDataSetChanged();
                                mListview.setVisibility(View.GONE);
                                mSevenListview.setVisibility(View.GONE);
                                mAllEmpty.setVisibility(View.VISIBLE);
                                mTextNo.setText("抱歉！\n您还没有与您相关的圈子");
                            } else {
                                ToastMessage.showToast(getActivity(), "没有更多数据");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse and view errors are handled like a network failure, including the page
                    // rollback.
                    onError(null, e);
                }
            }
        });
    }

    private void showListView() {
        // The alternate list is shown only at position 1 after the empty-group event; otherwise
        // the regular list is shown.
        if (mMyGroupIsEmpty && position == 1) {
            mSevenListview.setVisibility(View.VISIBLE);
            mListview.setVisibility(View.GONE);
        } else {
            mListview.setVisibility(View.VISIBLE);
            mSevenListview.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; callbacks that arrive later see mListview as null.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Reset to 1 so that the response replaces the list.
        page = 1;
        httpGroupData();
        // The refresh time and stopRefresh are applied right after the request is sent, not when
        // it returns.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        mListview.setRefreshTime(format.format(new Date()));
        mListview.stopRefresh();
        mSevenListview.setRefreshTime(format.format(new Date()));
        mSevenListview.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; onError rolls it back on failure.
        page++;
        httpGroupData();
        mGroupOtherAdapter.notifyDataSetChanged();
        mListview.stopLoadMore();
        mSevenListview.stopLoadMore();
    }

    public void save(List<GroupDataEntity.DataBean> asList) {// 缓存数据
        // The key is the category id as a string, so each category has its own cache entry.
        mCache.put("" + tag_type, asList);
    }

    public List<GroupDataEntity.DataBean> read() {// 读取缓存数据
        // initView treats a null result as meaning nothing is cached for this category.
        return mCache.getAsList("" + tag_type);
    }

    @Subscriber(tag = "join")
    private void changeJoinState(String easemob) {
        for (int i = 0; i < mGroupDataList.size(); i++) {
            if (easemob.equals(mGroupDataList.get(i).getEasemob_groupid())) {
                mGroupDataList.get(i).setIs_join(1);
                mGroupOtherAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscriber(tag = "exit_circle")
    private void exitCircle(String easemob) {
        for (int i = 0; i < mGroupDataList.size(); i++) {
            if (easemob.equals(mGroupDataList.get(i).getEasemob_groupid())) {
                mGroupDataList.get(i).setIs_join(0);
                mGroupOtherAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscriber(tag = "my_group_is_empty")
    private void myGroupIsEmpty(String easemob) {
        // The flag is set before the null check, so it still takes effect when the view is created
        // again.
        mMyGroupIsEmpty = true;
        if (mListview == null) return;
        // A refresh reloads page 1, and a non-empty response calls showListView, which switches to
        // the alternate list when position is 1.
        onRefresh();
    }

}
