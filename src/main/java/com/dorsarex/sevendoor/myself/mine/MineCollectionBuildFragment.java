/*
 * Lists saved property entries with paging, pull-to-refresh, opening a detail screen and deleting
 * on the server. onCreateView binds the views, initView creates the adapter over mData and starts
 * loading page 1, and setListener then registers the refresh listener and the adapter callbacks.
 * mData is shared with the adapter. Each load or delete changes it, calls notifyDataSetChanged and
 * then resetView, which switches between the list and the empty layout. One load subscription is
 * kept and replaced on every load.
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
import com.dorsarex.sevendoor.houses.activity.PanXiangqingInfo;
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

public class MineCollectionBuildFragment extends BaseFragment {


    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.lv_list)
    XListView lvList;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    Unbinder unbinder;
    @BindView(R.id.all_empty)
    AutoLinearLayout allEmpty;

    private int mPage = 1;
    private List<MineColletionBuildBean> mData = new ArrayList<>();
    private MineColletionBuildAdapter mAdapter;
    private Subscription subscribe;
    /**
     * Refresh resets mPage to 1. Load-more increments it before requesting, so the request asks
     * for the next page.
     */
    XListView.IXListViewListener xListViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            mPage = 1;
            loadCollectionData(mPage);
        }

        @Override
        public void onLoadMore() {
            mPage++;
            loadCollectionData(mPage);
        }
    };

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
        // This is registered after initView has already started page 1, so it only reacts to later
        // user gestures.
        lvList.setXListViewListener(xListViewListener);
        tvCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GoBuildEvent is posted non-sticky, so only subscribers already registered at
                // that moment receive it before the activity finishes.
                EventBus.getDefault().post(new GoBuildEvent());
                getActivity().finish();
            }
        });
        mAdapter.setOnItemClickListener(new MineColletionBuildAdapter.OnItemClickListener() {
            @Override
            public void onDeleteClick(int pos) {
                MineColletionBuildBean mineColletionBuildBean = mData.get(pos);
                // The server delete uses houses_id as object_id. The local removal also matches
                // on houses_id, not on the list position.
                int houses_id = mineColletionBuildBean.getHouses_id();

                deleteCollection(pos, houses_id);
            }

            @Override
            public void onItemClick(int pos) {
                MineColletionBuildBean mineColletionBuildBean = mData.get(pos);
                mineColletionBuildBean.getHouses_name();
                // houses_id is passed to the detail activity as the string extra "id".
                int house_id = mineColletionBuildBean.getHouses_id();
                Intent intent = new Intent(getActivity(), PanXiangqingInfo.class);
                intent.putExtra("id", house_id + "");
                startActivity(intent);
            }
        });
    }

    private void deleteCollection(final int pos, final int house_id) {

        Map<String, Object> params = new HashMap<String, Object>();
        // object_type 0 on the delete endpoint that the boss fragment calls with object_type 2.
        params.put("object_type", 0);
        params.put("object_id", house_id);
        NetWork.json("v3/3039/android", params)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {

                        // Removes the first entry whose houses_id matches, so the right row goes
                        // even if positions shifted after the tap. If no entry matches, nothing is
                        // removed.
                        for (int i = 0; i < mData.size(); i++) {
                            if (mData.get(i).getHouses_id() == house_id) {
                                mData.remove(i);
                                break;
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        ToastUtils.show("删除成功");

                        // Deleting the last entry makes the count 0, and resetView then shows the
                        // empty layout.
                        resetView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show("删除失败");
                    }
                });
    }

    private void resetView() {
        // The count is read from the adapter. INVISIBLE hides the list but keeps its layout space.
        // The null checks cover calls made after unbind.
        int count = mAdapter.getCount();
        if (lvList == null || allEmpty == null) {
            return;
        }
        lvList.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        allEmpty.setVisibility(count > 0 ? View.INVISIBLE : View.VISIBLE);
    }

    public void initView() {
        // Load-more starts enabled. The first response then turns it off if that page came back
        // empty.
        lvList.setPullLoadEnable(true);
        lvList.setPullRefreshEnable(true);
        mAdapter = new MineColletionBuildAdapter(getContext(), mData,R.layout.item_mine_colletion_build);
        lvList.setAdapter(mAdapter);
        loadCollectionData(mPage);
        lvList.setOnFooterClickListener(new XListView.OnFooterClickListener() {
            @Override
            public void onFooterTextClick() {
                lvList.startLoadMore();
            }
        });
        tvEmpty.setText("少侠还没有收藏过楼盘信息哦！");

    }

    private void loadCollectionData(final int page) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The page number is sent as a string here, while the boss fragment sends an int.
        params.put("page", String.valueOf(page));
        params.put("type", "collect");
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        subscribe = NetWork.json("v3/4090/android", params)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        restore();
                        List<MineColletionBuildBean> mlist = FastJsonUtils.json2BeanList(s, MineColletionBuildBean.class);
                        // Page 1 replaces the list and later pages append to it.
                        if (page == 1) {
                            mData.clear();
                        }
                        if (lvList != null) {
                            lvList.stopLoadMore();
                            lvList.stopRefresh();
                        }

                        mData.addAll(mlist);
                        mAdapter.notifyDataSetChanged();

                        resetView();
                        // An empty page stops further load-more until a non-empty page arrives.
                        if (mlist.size() != 0) {
                            lvList.setPullLoadEnable(true);
                        } else {
                            lvList.setPullLoadEnable(false);
                        }
                    }




                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showNetworkError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The retry button reloads the current mPage.
                                loadCollectionData(mPage);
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
        // The request is cancelled before the views are unbound, so a late response does not reach
        // views that have been set to null.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    public int bindLayout() {
        return R.layout.fragment_collection_build;
    }

    @Override
    protected void initViewsAndEvents() {

    }
}
