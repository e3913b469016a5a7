/*
 * Shows a paged list of clients for one source, loaded from the server and extended by
 * pull-to-load. initView registers for EventBus, reads "source" from the arguments and attaches
 * the adapter over mList, and doBusiness starts a request. httpGroupSystemData sends the current
 * page and applies the response to mList, replacing it on page 1 and appending on later pages.
 * onRefresh, onLoadMore and city events move page before calling it. The view binding and EventBus
 * registration are released in onDestroyView.
 */
package com.dorsarex.sevendoor.onedoor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.home.bean.CityBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class ClientFragment extends BaseFragment implements XListView.IXListViewListener {

    @BindView(R.id.xlistview_recommended)
    XListView mListview;
    /**
     * Next page to request, counted from 1. Refresh, load-more and city events move it, and it
     * steps back when a later page fails.
     */
    private int page=1;
    Unbinder unbinder;
    /**
     * Shared with the adapter and changed in place, so notifyDataSetChanged shows the change.
     */
    List<ClientOneEntity> mList = new ArrayList<>();
    ClientOneAdapter mClientOneAdapter;
    protected Map<String, Object> mParams = new HashMap<>();
    @BindView(R.id.not_data_iv)
    ImageView mNotDataIv;
    String source;

    @Override
    public void initView() {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        source = getArguments().getString("source");
        mListview.setXListViewListener(this);
        mListview.setPullRefreshEnable(true);
        mListview.setPullLoadEnable(true);
        mClientOneAdapter = new ClientOneAdapter(getActivity(),mList);
        mListview.setAdapter(mClientOneAdapter);

    }

    @Override
    public void doBusiness(Context mContext) {
        httpGroupSystemData();
    }

    @Override
    public void widgetClick(View v) {

    }

    public void httpGroupSystemData() {
        mParams.clear();
        mParams.put("page",page);
        // Captures the page this request asks for, so the response is applied against that page
        // even if page changes before it arrives.
        final int requestPage = page;
        mParams.put("source",source);
        mParams.put("house_type", "0");
        mParams.put("code", "0");
        Subscription subscribe = NetWork.json("v3/5000/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String json) {
                        super.onNext(json);
                        // The view may already be unbound when a response arrives after
                        // onDestroyView, and then nothing is touched.
                        if (mListview == null) {
                            return;
                        }
                        mListview.stopLoadMore();
                        List<ClientOneEntity> list = FastJsonUtils.json2BeanList(json, ClientOneEntity.class);
                        if (list.size() != 0) {
                            mListview.setPullLoadEnable(true);
                            mNotDataIv.setVisibility(View.GONE);
                            mListview.setVisibility(View.VISIBLE);
                            // Page 1 replaces the list, so a refresh doesn't duplicate rows; later
                            // pages append.
                            if (requestPage == 1) {
                                mList.clear();
                                mList.addAll(list);
                                mClientOneAdapter.notifyDataSetChanged();
                            } else {
                                mList.addAll(list);
                                mClientOneAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty page turns off load-more. On page 1 it shows the empty
                            // image instead of the list; on later pages it keeps the list and says
                            // there is no more.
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
                        // Rolls page back only when a later page fails while it is still the
                        // current one. For example, if page 3 fails, page drops to 2 and the next
                        // load-more asks for 3 again. Page 1 is never lowered.
                        if (requestPage > 1 && page == requestPage) {
                            page--;
                        }
                        if (mListview != null) {
                            mListview.stopLoadMore();
                        }
                    }
                });
        mSubscriptions.add(subscribe);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_one_client;
    }

    @Override
    public void onRefresh() {
        page = 1;
        // The refresh indicator is stopped right away, not when the response comes back.
        httpGroupSystemData();
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        mListview.setRefreshTime(format.format(new Date()));
        mListview.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // Advances before the request; onError undoes it on failure.
        page++;
        httpGroupSystemData();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so that onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setListener() {
    }

    //城市筛选触发的方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lisTening(CityBean cityBean) {
        // Reloads from the first page.
        page = 1;
        // Only page is reset; the request sends the same source and fixed codes, with no fields
        // from the event.
        httpGroupSystemData();
    }
}
