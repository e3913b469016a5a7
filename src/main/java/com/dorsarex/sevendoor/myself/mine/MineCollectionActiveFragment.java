/*
 * Lists the user's collected activity entries in a pull-to-refresh, paged XListView, and lets the
 * user open an entry's detail screen or delete it. onCreateView binds the views, then initView
 * builds the adapter over the shared mData list and loads page 1, and then setListener wires the
 * clicks. setListener must run after initView because it registers on mAdapter. loaddata and
 * deleteCollection both change mData and then call notifyDataSetChanged. The adapter's onNotify
 * callback switches between the list and the empty layout depending on the item count.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.activity.FindNewActivityInfoDataActivity;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.view.XListView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class MineCollectionActiveFragment extends BaseFragment {

    @BindView(R.id.lv_list)
    XListView lvList;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.all_empty)
    AutoLinearLayout allEmpty;
    Unbinder unbinder;
    private CollectionActiveAdapter mAdapter;
    /**
     * One-based page number: refresh resets it to 1, load-more increments it before the request,
     * and the error retry reloads whatever value it holds at click time.
     */
    private int mPage = 1;
    /**
     * The single list the adapter renders; loads clear or append to it and deletes remove from it,
     * each followed by notifyDataSetChanged.
     */
    private List<CollectionActiveBean> mData = new ArrayList<>();
    /**
     * Holds the in-flight page load so a newer load or onDestroyView can unsubscribe it.
     */
    private Subscription subscribe;

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View inflate = inflater.inflate(bindLayout(), container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // initView creates mAdapter, so it must come before setListener, which would otherwise
        // call setOnItemLitener on null.
        initView();
        setListener();
        return inflate;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.lv_list);
    }

    protected void setListener() {
        lvList.setOnFooterClickListener(new XListView.OnFooterClickListener() {
            @Override
            public void onFooterTextClick() {
                lvList.startLoadMore();
            }
        });
        tvCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a sticky event with TYPE 3 and then closes the activity; because it is
                // sticky, a subscriber that registers after this point still receives it.
                FromCollection fromCollection=new FromCollection();
                fromCollection.setTYPE(3);
                EventBus.getDefault().postSticky(fromCollection);
                getActivity().finish();
            }
        });
        mAdapter.setOnItemLitener(new CollectionActiveAdapter.OnItemLitener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes mData directly; the id is sent as a string extra, so id 42
                // becomes "42".
                int id = mData.get(position).getId();
                Intent intent=new Intent(getContext(), FindNewActivityInfoDataActivity.class);
                intent.putExtra("id", "" + id);
                startActivity(intent);
            }

            @Override
            public void onItemDelete(int position) {
                deleteCollection(mData.get(position).getId());
            }

            @Override
            public void onNotify() {
                int count = mAdapter.getCount();
                // The null check covers a callback that arrives after unbind has cleared the bound
                // views. With a count of 0, the list is hidden and the empty layout is shown.
                if (lvList != null && allEmpty != null) {
                    lvList.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
                    allEmpty.setVisibility(count > 0 ? View.INVISIBLE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * The item with this id is removed from mData only after the server confirms.
     */
    private void deleteCollection(final int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("object_type", 3);
        params.put("object_id", id);
        NetWork.json("v3/3039/android",params).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {

                // Removes only the first entry with a matching id. If a reload has already dropped
                // it, nothing is removed, but the adapter is still refreshed and the toast still
                // shows.
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getId() == id) {
                        mData.remove(i);
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
                ToastUtils.show("删除成功");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show("删除失败");
            }
        });

    }

    public void initView() {
        tvEmpty.setText("少侠还没有收藏过活动信息哦！");

        // The adapter is given mData itself, which loads and deletes later change before notifying
        // it.
        mAdapter = new CollectionActiveAdapter(getContext(), mData, R.layout.item_mine_collection_active);
        lvList.setAdapter(mAdapter);
        lvList.setPullRefreshEnable(true);

        lvList.setPullRefreshEnable(true);
        lvList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes onNext clear mData, so a refresh replaces the list instead
                // of appending to it.
                mPage = 1;
                loaddata(mPage);
            }

            @Override
            public void onLoadMore() {
                mPage++;
                loaddata(mPage);
            }
        });
        // Initial load, which happens as soon as the views exist.
        loaddata(mPage);
    }

    public int bindLayout() {
        return R.layout.fragment_collection_active;
    }
    private void loaddata(final int page) {
        // The broker id is read from preferences on every load, so a changed value applies to the
        // next page request.
        String broker_uid= PreferencesUtils.getString(getContext(),"broker_uid");
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("type", "collect");
        params.put("broker", broker_uid);
        // Cancelling the previous load means only the latest request reaches onNext, so an older
        // page cannot append after a refresh.
        if(subscribe!=null){
            subscribe.unsubscribe();
        }
        subscribe = NetWork.json("v3/4093/android",params).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                restore();
                List<CollectionActiveBean> objects = FastJsonUtils.json2BeanList(s, CollectionActiveBean.class);
                // Page 1 replaces the list and later pages append. For example, after pages 1–3
                // are loaded, a refresh clears mData and refills it with page 1 only.
                if (page == 1) {
                    mData.clear();
                }
                if (lvList != null) {
                    lvList.stopRefresh();
                    lvList.stopLoadMore();
                }
                mData.addAll(objects);
                // A non-empty page keeps load-more enabled, and an empty page turns it off. For
                // example, if page 4 returns 0 items, pull-to-load stops and mPage stays at 4.
                if (objects.size() != 0) {
                    lvList.setPullLoadEnable(true);
                } else {
                    lvList.setPullLoadEnable(false);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The retry reloads the current mPage rather than restarting from page 1.
                showNetworkError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loaddata(mPage);
                    }
                });
            }

            @Override
            public void reqeustOver() {

            }
        });

    }


    @Override
    public void onDestroyView() {
        // Unsubscribing before unbind stops a late response from reaching onNext after the view
        // fields have been set to null.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        super.onDestroyView();
        unbinder.unbind();
    }
}
