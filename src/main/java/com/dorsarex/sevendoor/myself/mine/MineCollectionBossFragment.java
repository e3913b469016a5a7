/*
 * Shows a paged, pull-to-refresh list of saved recruitment entries for the broker id stored in
 * preferences, and lets the user open an entry or delete it on the server. onCreateView binds the
 * views, then initView builds the adapter and starts loading page 1, and then setListener attaches
 * handlers to that adapter, so initView has to run first. mData is the one list shared with the
 * adapter: loads clear it or append to it, deletes remove from it, and each change is followed by
 * notifyDataSetChanged. Only one load subscription is kept, and a newer load or onDestroyView
 * cancels the older one.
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
import com.dorsarex.sevendoor.findnew.activity.FindRecruitInfoDataActivity;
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

public class MineCollectionBossFragment extends BaseFragment {


    @BindView(R.id.lv_list)
    XListView lvList;
    Unbinder unbinder;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.all_empty)
    AutoLinearLayout allEmpty;

    private CollectionBossAdapter mAdapter;
    /**
     * The current 1-based page. Refresh resets it to 1 and load-more increments it before
     * requesting, so two load-mores after the first load request page 3.
     */
    private int mPage = 1;
    private List<CollectionBossBean> mData = new ArrayList<>();
    /**
     * Handle of the in-flight list request, kept so that a newer load or onDestroyView can
     * unsubscribe it before a stale response writes into mData.
     */
    private Subscription subscribe;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(bindLayout(), container, false);
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        setListener();
        return inflate;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.lv_list);
    }

    protected void setListener() {
        // A footer tap goes through the same load-more path as pulling up, which ends in the
        // onLoadMore callback set in initView.
        lvList.setOnFooterClickListener(new XListView.OnFooterClickListener() {
            @Override
            public void onFooterTextClick() {
                lvList.startLoadMore();
            }
        });
        tvCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a sticky FromCollection event with TYPE 4 before finishing the activity.
                // Being sticky, it still reaches a subscriber that registers after this post.
                FromCollection fromCollection = new FromCollection();
                fromCollection.setTYPE(4);
                EventBus.getDefault().postSticky(fromCollection);
                getActivity().finish();
            }
        });
        // mAdapter is created in initView, so this call depends on initView having run first.
        mAdapter.setOnItemLitener(new CollectionBossAdapter.OnItemLitener() {
            @Override
            public void onItemClick(int pos) {
                // Adapter positions index mData directly, because the adapter was built over this
                // same list.
                int id = mData.get(pos).getId();
                Intent intent = new Intent(getContext(), FindRecruitInfoDataActivity.class);
                intent.putExtra("id", id + "");
                startActivity(intent);
            }

            @Override
            public void onItemDelete(final int pos) {
                int id = mData.get(pos).getId();
                deleteCollection(pos, id);
            }

            @Override
            public void onNotify() {
                int count = mAdapter.getCount();
                if (lvList == null || allEmpty == null) {
                    return;
                }
                lvList.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
                allEmpty.setVisibility(count > 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    /**
     * pos is captured when the item is tapped. On success, the item that was at that index is
     * removed from mData.
     */
    private void deleteCollection(final int pos, int id) {
        // The item is captured as an object, so the later remove(item) uses equals matching and
        // not an index. If a page-1 reload has cleared mData in the meantime and no element equals
        // it, nothing is removed.
        final CollectionBossBean item = mData.get(pos);
        Map<String, Object> params = new HashMap<>();
        // Uses object_type 2 with the entry id. The build fragment calls the same endpoint with
        // object_type 0.
        params.put("object_type", 2);
        params.put("object_id", id);
        NetWork.json("v3/3039/android", params)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        mData.remove(item);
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
        tvEmpty.setText("少侠还没有收藏过招聘信息哦！");
        mAdapter = new CollectionBossAdapter(getContext(), mData, R.layout.item_collection_boss);
        lvList.setAdapter(mAdapter);
        lvList.setPullRefreshEnable(true);
        lvList.setPullRefreshEnable(true);
        // Both gestures go through loaddata. Refresh first resets mPage to 1, which makes the
        // response replace the list.
        lvList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                loaddata(mPage);
            }

            @Override
            public void onLoadMore() {
                mPage++;
                loaddata(mPage);
            }
        });
        loaddata(mPage);
    }


    private void loaddata(final int page) {
        // The broker id is read again from preferences on every load and sent as the broker
        // parameter.
        String bossId = PreferencesUtils.getString(getContext(), "broker_uid");
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("type", "collect");
        params.put("broker",bossId);
        // Cancelling the previous request keeps a slow earlier page from appending after a refresh
        // has already replaced the list.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        subscribe = NetWork.json("v3/4095/android", params)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        restore();
                        List<CollectionBossBean> mlist = FastJsonUtils.json2BeanList(s, CollectionBossBean.class);
                        // Page 1 replaces the contents and later pages append. For example, 10
                        // items on page 1 followed by 10 on page 2 gives mData 20 entries.
                        if (page == 1) {
                            mData.clear();
                        }
                        if (lvList != null) {
                            lvList.stopRefresh();
                            lvList.stopLoadMore();
                        }

                        mData.addAll(mlist);

                        if (lvList != null) {
                            // An empty page turns off pull-to-load-more. Only a later non-empty
                            // response turns it back on.
                            if (mlist.size() != 0) {
                                lvList.setPullLoadEnable(true);
                            } else {
                                lvList.setPullLoadEnable(false);
                            }
                        }
                        mAdapter.notifyDataSetChanged();

                    }




                    @Override
                    public void reqeustOver() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The retry button reloads whatever mPage currently holds.
                        showNetworkError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loaddata(mPage);
                            }
                        });
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending work is cancelled before unbind sets the bound views to null. Callbacks that
        // still arrive rely on the lvList null checks.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        unbinder.unbind();
    }

    public int bindLayout() {
        return R.layout.fragment_collection_boss;
    }

    @Override
    protected void initViewsAndEvents() {

    }
}
