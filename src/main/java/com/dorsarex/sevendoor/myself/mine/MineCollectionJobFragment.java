/*
 * Shows the broker's saved talent entries in a paged, pull-to-refresh XListView, with an empty
 * layout as the fallback. The flow follows the customer version: onCreateView binds the views,
 * initView builds the adapter over mData and loads page 1, and setListener wires the taps. Row
 * taps, deletes and the list-or-empty switch all arrive through the adapter's OnItemLitener
 * callbacks rather than from the list view. loaddata fills mData page by page, and
 * deleteCollection removes one entry once the server confirms.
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
import com.dorsarex.sevendoor.findnew.activity.FindNewTalentInfoDataActivity;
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

/**
 * 我的收藏人才页面
 */
public class MineCollectionJobFragment extends BaseFragment {
    @BindView(R.id.lv_list)
    XListView lvList;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    Unbinder unbinder;
    @BindView(R.id.all_empty)
    AutoLinearLayout allEmpty;
    /**
     * Page of the latest request; refresh sets it to 1 and load-more raises it before sending.
     */
    private int mPage = 1;
    private CollectionJobAdapter mAdapter;
    /**
     * Shared with the adapter as the same instance; changes become visible after
     * notifyDataSetChanged.
     */
    private List<CollectionJobBean> mData = new ArrayList<>();
    /**
     * In-flight page request, cancelled by the next request or by onDestroyView.
     */
    private Subscription subscribe;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(bindLayout(), container, false);
        // The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // setListener needs mAdapter, which initView creates, so this order must hold.
        initView();
        setListener();
        return view;
    }

    @Override
    protected void initViewsAndEvents() {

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
            public void onClick(View view) {
                FromCollection fromCollection = new FromCollection();
                // Sticky, so a subscriber that registers after this activity finishes still
                // receives the event.
                fromCollection.setTYPE(5);
                EventBus.getDefault().postSticky(fromCollection);
                getActivity().finish();
            }
        });
        mAdapter.setOnItemLitener(new CollectionJobAdapter.OnItemLitener() {
            @Override
            public void onItemClick(int position) {
                // The adapter reports positions as direct indexes into mData, so no header count
                // is subtracted.
                int id = mData.get(position).getId();
                Intent intent = new Intent(getContext(), FindNewTalentInfoDataActivity.class);
                intent.putExtra("id", id + "");

                startActivity(intent);


            }

            @Override
            public void onItemDelete(int position) {
                int id = mData.get(position).getId();
                deleteCollection(position, id);
            }

            // Called by the adapter; it shows the list when the adapter has rows and the empty
            // layout otherwise, and skips the change once the views have been unbound and are
            // null.
            @Override
            public void onNotify() {
                int count = mAdapter.getCount();
                if (lvList != null && allEmpty != null) {
                    lvList.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
                    allEmpty.setVisibility(count > 0 ? View.INVISIBLE : View.VISIBLE);
                }

            }
        });
    }

    /**
     * Sends object_type 4 with the entry id; on success it removes that index and refreshes the
     * rows, and on failure mData stays as it was. This method does not switch visibility itself.
     */
    private void deleteCollection(final int position, int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("object_type", 4);
        map.put("object_id", id);
        NetWork.json("v3/3039/android", map).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String o) {
                mData.remove(position);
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


    public int bindLayout() {
        return R.layout.fragment_collection_job;
    }

    public void initView() {
        tvEmpty.setText("少侠还没有收藏过人才信息哦！");

        // Created before setListener runs, since setListener registers callbacks on it.
        mAdapter = new CollectionJobAdapter(getContext(), mData, R.layout.item_collection_job);

        lvList.setAdapter(mAdapter);
        lvList.setPullRefreshEnable(true);
        lvList.setPullRefreshEnable(true);
        lvList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes loaddata clear mData before adding, so a refresh replaces the list.
                mPage = 1;

                loaddata(mPage);

            }

            @Override
            public void onLoadMore() {
                // Raised before the request, so the first load-more asks for page 2.
                mPage++;
                loaddata(mPage);

            }
        });
        loaddata(mPage);

    }


    private void loaddata(final int page) {
        //获取经纪人id
        String uid = PreferencesUtils.getString(getContext(), "broker_uid");
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", "collect");
        map.put("broker", uid);
        // Only the newest request may write into mData; the older one is cancelled.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        subscribe = NetWork.json("v3/4096/android", map).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                restore();
                List<CollectionJobBean> list = FastJsonUtils.json2BeanList(s, CollectionJobBean.class);
                // Page 1 replaces the list and later pages append to it.
                if (page == 1) {
                    mData.clear();

                }
                if (lvList != null) {
                    lvList.stopRefresh();
                    lvList.stopLoadMore();
                }
                mData.addAll(list);

                // An empty page turns load-more off; any non-empty page turns it back on.
                if (list.size() != 0) {
                    lvList.setPullLoadEnable(true);
                } else {
                    lvList.setPullLoadEnable(false);
                }
                mAdapter.notifyDataSetChanged();

            }

            // Overridden with an empty body and no super call, so CusSubsciber's own reqeustOver
            // is not run for page loads here.
            @Override
            public void reqeustOver() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Retry reloads mPage, which a failed load-more has already raised, so the same
                // page is asked for again.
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
        // Cancelled before unbinding, so a late reply is not delivered into view fields that
        // unbind sets to null.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        super.onDestroyView();


        unbinder.unbind();

    }
}
