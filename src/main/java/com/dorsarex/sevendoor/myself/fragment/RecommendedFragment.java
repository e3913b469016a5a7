/*
 * Shows one tab of a paged, pull-to-refresh list of property listings in an XListView, with
 * filters set from outside through refresh(). The arguments pick the tab, since pager_position
 * indexes viewdata, and carry two strings passed on to the adapter and to the detail screen.
 * getdata() builds the request from the page counter, the filters and the tab. Its callback
 * replaces mData on page 1 and appends on later pages. onRefresh resets the counter to 1 and
 * onLoadMore raises it, and the callback uses the page captured at send time to drop stale answers
 * and to undo a failed load-more.
 */
package com.dorsarex.sevendoor.myself.fragment;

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

import com.alibaba.idst.nls.internal.utils.L;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.houses.FloorPanListAdapter;
import com.dorsarex.sevendoor.houses.LoupanResponse;
import com.dorsarex.sevendoor.houses.activity.PanXiangqingInfo;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.view.XListView;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RecommendedFragment extends BaseFragment implements XListView.IXListViewListener {
    @BindView(R.id.xlistview_recommended)
    XListView mListview;
    Unbinder unbinder;
    private View view;
    private FloorPanListAdapter myAdapter;
    /**
     * Backing list shared with FloorPanListAdapter. It is cleared and refilled in place and never
     * reassigned after the constructor, so the adapter always sees the current rows.
     */
    private ArrayList<LoupanResponse.DataBean.ListBean> mData;
    /**
     * Filter value; null until refresh() is called. The literal "nullid" means the filter is left
     * out of the request.
     */
    private String mLocation;
    private String mType;
    private String mOrder;
    private String mCommissionSort;
    private String mLocationname;
    private String mTypename;
    private String mOrdername;
    private String mSortname;
    /**
     * 1-based page counter. The response callback also reads it to see whether a newer request has
     * changed it.
     */
    private int page =1;
    private int mPosition;
    private String name;
    private String mobile;
    /**
     * Tab keys; pager_position must be 0 to 3, or the lookup throws.
     */
    String[] viewdata ={"all", "hot", "location", "overseas"};
    private String tag_type;
    /**
     * Reused request map, cleared at the start of each getdata() call.
     */
    private Map<String,Object> mParams = new HashMap<>();
    public RecommendedFragment() {
        // Required empty public constructor
        mData = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        view = inflater.inflate(R.layout.fragment_recommended, container, false);
        unbinder = ButterKnife.bind(this, view);
        initview();
        return view;
    }

    private void initview() {
        Bundle bundle = this.getArguments();
         // getArguments() must be set before the view is created; pager_position, broker_name and
         // customer_count are read from it.
         mPosition   = bundle.getInt("pager_position");
        name = bundle.getString("broker_name");
        mobile = bundle.getString("customer_count");
        tag_type =  viewdata[mPosition];
        getdata();
        mListview.setXListViewListener(this);
        mListview.setPullRefreshEnable(true);
        mListview.setPullLoadEnable(true);
        myAdapter = new FloorPanListAdapter(getActivity(), mData,tag_type,getActivity().getWindow());
        myAdapter.sethign(name,mobile);
        mListview.setAdapter(myAdapter);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listing id is read from the tapped row's loupan_item_id TextView, not from
                // mData, so it depends on the adapter filling that view.
                TextView idView = (TextView) view.findViewById(R.id.loupan_item_id);
                Intent intent = new Intent(getActivity(), PanXiangqingInfo.class);
                intent.putExtra("id", idView.getText().toString());
                intent.putExtra("broker_name", name);
                intent.putExtra("customer_count", mobile);
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Stores all eight filter values and names, then reloads from page 1; the getters below only
     * return what was stored here.
     */
    public void refresh(String mLocation, String mType, String mOrder, String mCommissionSort,String locationname, String typename, String ordername, String sortname) {
        this.mLocation = mLocation;
        this.mType = mType;
        this.mOrder = mOrder;
        this.mCommissionSort = mCommissionSort;
        this.mLocationname = locationname;
        this.mTypename = typename;
        this.mOrdername = ordername;
        this.mSortname = sortname;
        onRefresh();
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    public void onRefresh() {
        page = 1;
        getdata();
        // stopRefresh runs right after the request is sent, so the pull indicator closes without
        // waiting for the answer.
        mListview.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and is lowered again if the request fails.
        page++;
        getdata();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new binding is created on each onCreateView, and unbind() on the same binding throws
        // if called twice.
        unbinder.unbind();
    }

    public String getLocation() {
        return mLocation;
    }

    public String getType() {
        return mType;
    }

    public String getOrder() {
        return mOrder;
    }

    public String getCommissionSort() {
        return mCommissionSort;
    }

    public String getLocationname() {
        return mLocationname;
    }

    public String getTypename() {
        return mTypename;
    }

    public String getOrdername() {
        return mOrdername;
    }

    public String getSortname() {
        return mSortname;
    }

    public void getdata() {
        mParams.clear();
        mParams.put("page", page);
        // filters set to "nullid" are left out of the request
        if (!"nullid".equals(mLocation)) {
            mParams.put("city", mLocation);
        }
        if (!"nullid".equals(mType)) {
            mParams.put("type", mType);
        }
        if (!"nullid".equals(mOrder)) {
            mParams.put("order", mOrder);
        }
        if (!"nullid".equals(mCommissionSort)) {
            mParams.put("commission_sort", mCommissionSort);
        }

        // Stored area, fixed area_type "2" and the tab key are added to every request, whatever
        // the filters.
        mParams.put("location", PreferencesUtils.getString(getContext(), "share_area"));
        mParams.put("area_type", "2");
        mParams.put("index_house_type", viewdata[mPosition]);
        JSONObject jsonObject = new JSONObject(mParams);
        String data = jsonObject.toString();
        String requesturl = Urls.WEB_SERVER_PATH + "v3/3102/android";
        L.i("tag",data);
        // page can change before the answer arrives, so it is captured here. Example: a load-more
        // sends page 3, then a refresh sets page to 1; the late page-3 answer finds requestPage 3
        // > page 1 and is dropped.
        final int requestPage = page;
        OkHttpUtils.post()
                .url(requesturl)
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_id"))
                .addParams("data", data)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Only an unknown host shows a dialog.
                        if (e instanceof UnknownHostException) {
                            ToastMessage.showCustomDialog(getActivity(), "网络异常");
                        }
                        if (mListview != null) {
                            mListview.stopLoadMore();
                        }
                        // A failed load-more gives its page back only if no newer request has
                        // changed page since. A failed page 3 lowers page from 3 to 2, but if a
                        // refresh has set it to 1, it stays 1.
                        if (requestPage > 1 && page == requestPage) {
                            page--;
                        }
                    }

                    @Override
                    public void onResponse(String s) {
                        if (mListview != null) {
                            mListview.stopLoadMore();
                        }
                        // A load-more answered after a refresh set page back is dropped.
                        if (requestPage > page) {
                            return;
                        }
                        try {
                            JSONObject json = new JSONObject(s);
                            if (json.getString("status").equals("100000")) {
                                // Any successful answer makes the list visible again if it was
                                // GONE.
                                if (mListview.getVisibility() == View.GONE) {
                                    mListview.setVisibility(View.VISIBLE);
                                }

                                LoupanResponse loupanResponse = new Gson().fromJson(s, LoupanResponse.class);
                                List<LoupanResponse.DataBean.ListBean> list = loupanResponse.getData().getList();
                                // A non-empty page turns pull-to-load back on. Page 1 replaces
                                // mData in place, and later pages append to it.
                                if (list.size() != 0) {
                                    mListview.setPullLoadEnable(true);
                                    if (requestPage == 1) {
                                        mData.clear();
                                        mData.addAll(list);
                                        myAdapter.notifyDataSetChanged();
                                    } else if (requestPage > 1) {
                                        mData.addAll(list);
                                        myAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // An empty page turns pull-to-load off. On page 1 it empties
                                    // the list; on later pages it only shows the no-more-data
                                    // dialog, and page is not lowered.
                                    mListview.setPullLoadEnable(false);
                                    if (requestPage ==  1) {
                                        mData.clear();
                                        myAdapter.notifyDataSetChanged();
                                    } else {
                                        ToastMessage.showCustomDialog(getActivity(), "没有更多数据");
                                    }
                                }
                                list.get(0).getLabels();
                            } else if (json.getString("status").equals("600001")) {
                                // Status 600001 logs the user out; other statuses and any error
                                // caught below leave the list unchanged.
                                MyApplication.loginOut();
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }
}
