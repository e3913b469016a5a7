/*
 * Loads a paged list of house entries for one source from the "v3/5001/android" endpoint and shows
 * it in an XListView with pull-to-refresh and load-more. The page counter drives every request:
 * refresh and the adapter's accept callback reset it to 1, load-more advances it, and
 * httpGroupSystemData sends it with the source read from the fragment arguments. Page 1 responses
 * replace the list and later pages append to it. The same list object is handed to
 * HouseOneAdapter, so edits made here show after notifyDataSetChanged. Views are bound in
 * onCreateView and unbound in onDestroyView, which is why the response handlers check for a null
 * list view.
 */
package com.dorsarex.sevendoor.onedoor;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.utilpakage.base.BaseFragment;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class HouseFragment extends BaseFragment implements XListView.IXListViewListener{
    @BindView(R.id.xlistview_recommended)
    XListView mListview;
    @BindView(R.id.not_data_iv)
    ImageView mNotDataIv;
    Unbinder unbinder;

    HouseOneAdapter mClientOneAdapter;
    /**
     * The next page to request, counted from 1; onLoadMore raises it before the request is sent.
     */
    private int page = 1;
    /**
     * Shared with mClientOneAdapter by reference; only the response handlers here clear it or
     * extend it.
     */
    List<HouseOneEntity> mList = new ArrayList<>();
    /**
     * Reused request body, cleared at the start of every request so that no keys linger from the
     * previous call.
     */
    protected Map<String, Object> mParams = new HashMap<>();

    String source;
    @Override
    public int bindLayout() {
        return R.layout.fragment_one_client;
    }

    @Override
    public void initView() {
        // The fragment must be created with an arguments Bundle, or this line throws; the value is
        // sent as "source" with every page request.
        source=getArguments().getString("source");
        mListview.setXListViewListener(this);
        mListview.setPullRefreshEnable(true);
        mListview.setPullLoadEnable(true);
        mClientOneAdapter = new HouseOneAdapter(getActivity(), mList);
        mListview.setAdapter(mClientOneAdapter);
        // After the adapter's accept request succeeds, reload from page 1.
        mClientOneAdapter.getStatus(new HouseOneAdapter.setStutas() {
            @Override
            public void Status() {
                page = 1;
                httpGroupSystemData();
            }
        });
    }
    @Override
    public void doBusiness(Context mContext) {
        httpGroupSystemData();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void widgetClick(View v) {

    }

    public void httpGroupSystemData() {
        mParams.clear();
        mParams.put("page", page);
        // Snapshot of the page this request asks for, so the handlers act on it even if refresh or
        // load-more changes page before the response arrives.
        final int requestPage = page;
        mParams.put("source",source);
        Subscription mSubscription = NetWork.json("v3/5001/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String value) {
                super.onNext(value);
                // unbind in onDestroyView nulls the views, so a response that lands after the view
                // is gone is dropped.
                if (mListview == null) {
                    return;
                }
                mListview.stopLoadMore();
                List<HouseOneEntity> list = FastJsonUtils.json2BeanList(value, HouseOneEntity.class);
                if (list.size() != 0) {
                    mListview.setPullLoadEnable(true);
                    mNotDataIv.setVisibility(View.GONE);
                    mListview.setVisibility(View.VISIBLE);
                    // Page 1 replaces what is shown and later pages append; for example, 10 items
                    // on page 1 and then 10 on page 2 leave 20 rows.
                    if (requestPage == 1) {
                        mList.clear();
                        mList.addAll(list);
                        mClientOneAdapter.notifyDataSetChanged();
                    } else {
                        mList.addAll(list);
                        mClientOneAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty page turns load-more off and does not step page back. On page 1 it
                    // swaps the list for the empty-state image; on a later page it keeps the list
                    // and shows the '没有更多数据' toast. For example, an empty page 3 disables
                    // load-more and leaves page at 3 until the next refresh.
                    mListview.setPullLoadEnable(false);
                    if (requestPage == 1) {
                        mList.clear();
                        mClientOneAdapter.notifyDataSetChanged();
                        mNotDataIv.setVisibility(View.VISIBLE);
                        mListview.setVisibility(View.GONE);
                    } else {
                        mNotDataIv.setVisibility(View.GONE);
                        mListview.setVisibility(View.VISIBLE);
                        ToastMessage.showCustomDialog(getActivity(), "没有更多数据");
                    }
                }
                mListview.stopLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mListview != null) {
                    mListview.stopLoadMore();
                }
                // Steps back only while page still equals this request's page, so a page that
                // refresh reset to 1 in the meantime is left alone. For example, load-more moves
                // page from 1 to 2, the request fails, and page returns to 1.
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
                // A failed first page hides the list; a failed later page keeps earlier pages showing.
                if (requestPage == 1 && mListview != null) {
                    // mNotDataIv is unbound together with mListview, so the null check on the list
                    // view covers both.
                    mNotDataIv.setVisibility(View.VISIBLE);
                    mListview.setVisibility(View.GONE);
                }
            }
        });
        // Collected into the inherited mSubscriptions.
        mSubscriptions.add(mSubscription);
    }

    @Override
    public void onRefresh() {
        page = 1;
        httpGroupSystemData();
        // The refresh time is stamped and the pull indicator is stopped as soon as the request is
        // sent, not when its response arrives.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd" + " " + "HH:mm:ss");
        mListview.setRefreshTime(format.format(new Date()));
        mListview.stopRefresh();

    }

    @Override
    public void onLoadMore() {
        // The page advances before the request is sent; a failed load steps it back.
        page++;
        httpGroupSystemData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife fills mListview and mNotDataIv from the view the base class inflated; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the response handlers check before they touch them.
        unbinder.unbind();
    }
}
