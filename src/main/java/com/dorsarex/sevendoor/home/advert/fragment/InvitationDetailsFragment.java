/*
 * Loads a paged list of invitation records from the "v3/3622/android" endpoint, filtered by values
 * taken from the fragment's arguments. It shows the total count and opens CallDetailsActivity for
 * a tapped row. getDataList rebuilds the shared parameter map from the fields and the current page
 * on each call and parses the JSON reply with Gson. Page 1 replaces the rows, later pages append
 * to them, and a failed load-more rolls the page back. ButterKnife binds the views in
 * onCreateView, and onDestroyView cancels pending requests before unbinding.
 */
package com.dorsarex.sevendoor.home.advert.fragment;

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
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.home.activity.CallDetailsActivity;
import com.dorsarex.sevendoor.home.advert.adapter.InvitationAdapter;
import com.dorsarex.sevendoor.home.advert.bean.InvitationDetailBean;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.view.XListView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;

public class InvitationDetailsFragment extends BaseFragment {


    private InvitationAdapter mAdapter;


    /**
     * ID
     */
    public static final String EXTRA_ID = "id";

    public static final String EXTRA_NAME = "name";

    public static final String EXTRA_TYPE = "type";
    /**
     * 邀约类型
     */
    public static final String EXTRA_TYPES = "invitation_type";

    public static final String BATCH_ID = "batch_id";

    public static final String COUNSELOR_ID = "counselor_uid";

    private String mId;
    private String mName;
    private String mType;
    private String mInvitation;
    private String mBatchId;
    private String mCounselorId;
    /**
     * Reused by every request; getDataList clears it first so no value from an earlier request is
     * sent again.
     */
    protected Map<String, Object> mParams = new HashMap<>();

    @BindView(R.id.text_data)
    TextView mTextData;
    @BindView(R.id.listview)
    XListView mListview;
    /**
     * Holds each in-flight request so that onDestroyView can cancel them all with a single
     * clear().
     */
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null out the bound
     * views.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invitationdetail, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Current page: onRefresh sets it to 1, onLoadMore increments it, and onError decrements it
     * again when it is above 1.
     */
    private int page = 1;

    @Override
    protected void initViewsAndEvents() {
        // mName must not be null, because getDataList calls mName.equals on it.
        mId = getArguments().getString(EXTRA_ID);
        mName = getArguments().getString(EXTRA_NAME);
        mType = getArguments().getString(EXTRA_TYPE);
        mInvitation = getArguments().getString(EXTRA_TYPES);
        mBatchId = getArguments().getString(BATCH_ID);
        mCounselorId = getArguments().getString(COUNSELOR_ID);

        mListview.setPullRefreshEnable(true);
        mListview.setPullLoadEnable(true);
        // Broker uid read from preferences, defaulting to an empty string, and handed to the
        // adapter.
        String uid = PreferencesUtils.getString(getContext(), "broker_uid", "");
        mAdapter = new InvitationAdapter(getContext(), null, uid);
        mListview.setAdapter(mAdapter);

        mListview.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                page = 1;
                // Re-enables load-more in case an empty later page turned it off.
                mListview.setPullLoadEnable(true);
                getDataList();
            }

            @Override
            public void onLoadMore() {
                //上拉刷新
                page++;
                getDataList();
            }
        });

        // Initial load, with page still at 1.
        getDataList();

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position runs one ahead of the adapter index, so position 1 maps to
                // item 0.
                int invitationId = mAdapter.getItem(position - 1).getId();
                Intent intent = new Intent(getContext(), CallDetailsActivity.class);
                // The id is sent as a String under the "mids" key.
                intent.putExtra("mids", invitationId + "");
                startActivity(intent);
            }
        });


    }

    public void getDataList() {
        // 清空参数集合 ，避免参数出错
        if (mParams != null) {
            mParams.clear();
        }
        // 添加动态传递的参数
        mParams.put("invitation_code", mType);
        mParams.put("house_id", mId);
        mParams.put("page", page);
        // sign is 1 only when the name is exactly the "today's invitations" title; any other name
        // sends 0.
        if (mName.equals("今日邀约")) {
            mParams.put("sign", 1);
        } else {
            mParams.put("sign", 0);
        }
        mParams.put("invitation_type", mInvitation);
        mParams.put("batch_id", mBatchId);
        mParams.put("counselor_uid", mCounselorId);

        // 传入 url 和参数
        mSubscriptions.add(NetWork.json("v3/3622/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        Gson gson = new Gson();
                        InvitationDetailBean detailBean = gson.fromJson(s, InvitationDetailBean.class);
                        // The total count comes from list_total and is shown even when this page's
                        // list is empty.
                        mTextData.setText("共" + detailBean.getList_total().getList_total_count() + "条数据");
                        onBack();
                        // On page 1 the rows are replaced only when the reply has data, so an
                        // empty first page leaves the earlier rows on screen.
                        if (page == 1) {
                            if (!CommonUtil.isEmpty(detailBean.getList())) {
                                mAdapter.updateData(detailBean.getList());
                            }

                        } else {
                            // An empty later page disables load-more and keeps the incremented
                            // page; pull-to-refresh turns load-more back on.
                            if (CommonUtil.isEmpty(detailBean.getList())) {
                                To.toast("没有更多了");
                                mListview.setPullLoadEnable(false);
                            } else {
                                mAdapter.getDatas().addAll(detailBean.getList());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onBack();
                        // Undoes the increment from onLoadMore so the next attempt asks for the
                        // same page again; for example, a failed page 3 returns page to 2.
                        if (page > 1) {
                            page--;
                        }
                    }
                }));


    }

    /**
     * Stops both indicators, since either a refresh or a load-more may have started the request.
     */
    private void onBack() {
        mListview.stopRefresh();
        mListview.stopLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests before unbinding, so no reply arrives after mTextData and
        // mListview have been set to null.
        mSubscriptions.clear();
        unbinder.unbind();
    }

}
