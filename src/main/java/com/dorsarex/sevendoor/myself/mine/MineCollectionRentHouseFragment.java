/*
 * Shows the signed-in broker's collected rental listings as a paged, pull-to-refresh list, and
 * lets the user open or delete each one. onCreateView binds the views, initView builds the adapter
 * over mData and asks for page 1, and setListener then wires the footer, the return button and the
 * adapter's callbacks. loadData and deleteCollection both post JSON requests through NetWork and
 * change mData in their onNext handlers before telling the adapter. mPage holds the page last
 * requested, and subscribe holds the latest list request so that a new load or onDestroyView can
 * cancel it.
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
import com.dorsarex.sevendoor.findnew.activity.FindnewTenemrntInfoActivity;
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

public class MineCollectionRentHouseFragment extends BaseFragment {
    @BindView(R.id.lv_list)
    XListView lvList;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.all_empty)
    AutoLinearLayout allEmpty;
    /**
     * Created in initView over the same mData list, so a change to mData shows on screen once
     * notifyDataSetChanged is called.
     */
    private CollectionRentAdapter mAdapter;
    /**
     * Page last asked for, starting at 1. Refresh sets it back to 1 and load-more raises it before
     * the request, so after loading pages 1 and 2 it reads 2.
     */
    private int mPage = 1;
    private List<CollectionRentBean> mData = new ArrayList<>();

    /**
     * 加载布局
     */
    public int bindLayout() {
        return R.layout.fragment_collection_renthouse;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    /**
     * Holds the binding made in onCreateView. onDestroyView releases it, and after that the bound
     * view fields are null.
     */
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(bindLayout(), container, false);
        unbinder= ButterKnife.bind(this,view);
        // initView must run before setListener, because setListener registers on mAdapter, which
        // initView creates.
        initView();
        setListener();
        return view;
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
                fromCollection.setTYPE(2);
                // Posted as sticky so EventBus keeps it for a subscriber that registers after this
                // activity finishes. This screen sends TYPE 2 and the used-house screen sends 1.
                EventBus.getDefault().postSticky(fromCollection);
                getActivity().finish();

            }
        });
        mAdapter.setOnItemLitener(new CollectionRentAdapter.OnItemLitener() {
            @Override
            public void onItemClick(int position) {
                int id = mData.get(position).getId() ;
                Intent intent = new Intent(getContext(), FindnewTenemrntInfoActivity.class);
                // The listing id goes as an int extra and the type as the string "2". The
                // used-house screen sends its id as a string instead.
                intent.putExtra("id",id);
                intent.putExtra("type","2");
                startActivity(intent);
            }

            @Override
            public void onItemDelete(int position) {
                int mId = mData.get(position).getId();
                deleteCollection(position, mId);

            }

            @Override
            public void onNotify() {
                int count = mAdapter.getCount();
                // Guarded because the adapter may call back after onDestroyView has unbound these
                // fields to null.
                if (lvList == null || allEmpty == null) {
                    return;
                }
                // Exactly one of the list and the empty panel is shown, for example count 0 shows
                // only the empty panel. INVISIBLE keeps each view's space in the layout.
                lvList.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
                allEmpty.setVisibility(count > 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }
    /**
     * 删除这条租房信息
     */
    private void deleteCollection(final int position, int id) {
        PreferencesUtils.getString(getContext(), "broker_uid");
        Map<String, Object> params = new HashMap<>();
        // Same delete endpoint as the used-house screen; only object_type differs (8 here, 9
        // there).
        params.put("object_type", 8);
        params.put("object_id", id);
        NetWork.json("v3/3039/android", params).subscribe(new CusSubsciber<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show("删除失败");
            }

            @Override
            public void onNext(String s) {
                // Removes the position captured at click time, and only after the server answers.
                // On error, mData is left as it was.
                mData.remove(position);
                mAdapter.notifyDataSetChanged();
                ToastUtils.show("删除成功");
            }
        });
    }

    /**
     * 初始化view
     */
    public void initView() {
        // Empty-state text shown inside allEmpty, which onNotify toggles against the list.
        tvEmpty.setText("少侠还没有收藏过租房信息哦！");
        mAdapter = new CollectionRentAdapter(getContext(), mData, R.layout.item_mine_collection_rent);
        lvList.setAdapter(mAdapter);
        lvList.setPullRefreshEnable(true);
        lvList.setPullRefreshEnable(true);
        lvList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                loadData(mPage);
            }

            @Override
            public void onLoadMore() {
                // Raised before the request, so a failed load-more leaves mPage on the failed page
                // and the retry button asks for that same page.
                mPage++;
                loadData(mPage);
            }
        });
        // The first load of page 1 starts as soon as the adapter is attached.
        loadData(mPage);
    }

    /**
     * The list request still in flight, if any, kept so it can be cancelled.
     */
    private Subscription subscribe;

    private void loadData(final int page) {
        String broker = PreferencesUtils.getString(getContext(), "broker_uid");
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("type", "collect");
        params.put("broker", broker);

        // Cancels any earlier list request so an older answer can't be applied after a newer one.
        // For example, a refresh made while page 3 is still loading drops page 3's result.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }

        subscribe = NetWork.json("v3/4094/android", params).subscribe(new CusSubsciber<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showNetworkError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retries with the current mPage rather than the captured page. The two
                        // match unless another load started since.
                        loadData(mPage);
                    }
                });
            }

            @Override
            public void onNext(String s) {
                restore();
                List<CollectionRentBean> list = FastJsonUtils.json2BeanList(s, CollectionRentBean.class);
                // Page 1 replaces the list and any later page appends. For example, a refresh
                // clears the old rows and shows only the new first page.
                if (page == 1) {
                    mData.clear();

                }

                if (lvList != null) {
                    lvList.stopRefresh();
                    lvList.stopLoadMore();
                }

                mData.addAll(list);
                // An empty page turns off pull-up loading, so paging stops after the last page. A
                // non-empty page turns it back on.
                if (list.size() == 0) {
                    lvList.setPullLoadEnable(false);
                } else {
                    lvList.setPullLoadEnable(true);
                }

                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void reqeustOver() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancels the list request before unbinding, so its handler no longer runs once the view
        // fields are nulled.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        super.onDestroyView();
        unbinder.unbind();
    }
}
