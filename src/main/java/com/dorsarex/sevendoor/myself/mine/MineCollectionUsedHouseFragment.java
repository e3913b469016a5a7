/*
 * Shows the user's collected second-hand house listings as a paged, pull-to-refresh list, with
 * open and delete actions on each row. onCreateView binds the views. initView enables pull refresh
 * and load, builds the adapter over mData and asks for page 1, and setListener then wires the
 * return button, paging callbacks, footer and row actions. loadUsedHouseColletion and
 * deleteCollection change mData in their onNext handlers, then notify the adapter and call
 * resetView to switch between the list and the empty panel. subscribe keeps only the newest list
 * request, so the next load or onDestroyView can cancel it.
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
import com.dorsarex.sevendoor.findnew.activity.FindTwoHouseInfoDataActivity;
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

public class MineCollectionUsedHouseFragment extends BaseFragment {
    private View mContextView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.lv_list)
    XListView lvList;
    @BindView(R.id.all_empty)
    AutoLinearLayout allEmpty;
    private MineColletionUsedHouseAdapter mAdapter;
    private List<ColletionUsedBean> mData = new ArrayList<>();
    /**
     * Page last asked for, starting at 1. Refresh resets it to 1 and load-more raises it before
     * the request is sent.
     */
    private int mPage = 1;
    Unbinder unbinder;
    /**
     * 加载布局
     */
    public int bindLayout() {
        return R.layout.fragment_collection_usedhouse;
    }

    @Override
    protected void initViewsAndEvents() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
            mContextView = inflater.inflate(bindLayout(), container, false);
        // Views must be bound here before initView uses them. initView must run before
        // setListener, which registers on the mAdapter that initView creates.
        unbinder= ButterKnife.bind(this,mContextView);
            //初始化view
            initView();
            //点击事件
            setListener();
        return mContextView;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.lv_list);
    }

    protected void setListener() {
        tvCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FromCollection fromCollection = new FromCollection();
                // TYPE 1 marks this screen, and the rental screen posts 2. The event is sticky, so
                // EventBus holds it for a subscriber that registers after this activity finishes.
                fromCollection.setTYPE(1);
                EventBus.getDefault().postSticky(fromCollection);
                getActivity().finish();

            }
        });
        lvList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                loadUsedHouseColletion(mPage);

            }

            @Override
            public void onLoadMore() {
                // Raised before the request, so after a failed load-more the retry asks for the
                // same higher page again.
                mPage++;
                loadUsedHouseColletion(mPage);

            }
        });
        lvList.setOnFooterClickListener(new XListView.OnFooterClickListener() {
            @Override
            public void onFooterTextClick() {
                lvList.startLoadMore();

            }
        });
        mAdapter.setOnItemClickListener(new MineColletionUsedHouseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                int id = mData.get(position).getId();
                Intent intent = new Intent(getContext(), FindTwoHouseInfoDataActivity.class);
                intent.putExtra("type", "1");
                // The id is sent as a string here, with type "1". The rental screen sends an int
                // id.
                intent.putExtra("id", id + "");
                startActivity(intent);
            }

            @Override
            public void onDeleteClick(int position) {
                deleteCollection(position, mData.get(position).getId());
            }
        });
    }


    /**
     * 删除收藏的二手房
     */
    private void deleteCollection(final int position, int id) {
        Map<String, Object> params = new HashMap<>();
        // object_type 9 selects this kind of listing on the shared delete endpoint; the rental
        // screen uses 8.
        params.put("object_type", 9);
        params.put("object_id", id);
        NetWork.json("v3/3039/android", params).subscribe(new CusSubsciber<String>() {

            @Override
            public void onNext(String s) {
                // Removes the position captured when delete was tapped, and only once the server
                // has answered. resetView then shows the empty panel if this was the last row.
                mData.remove(position);
                mAdapter.notifyDataSetChanged();
                ToastUtils.show("删除成功");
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
        // Returns early when onDestroyView has already unbound these views to null.
        if (lvList == null || allEmpty == null) {
            return;
        }
        int count = mAdapter.getCount();
        // Exactly one of the two is shown. For example, count 0 hides the list and shows the empty
        // panel. INVISIBLE keeps each view's space in the layout.
        lvList.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        allEmpty.setVisibility(count > 0 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 初始化view
     */
    public void initView() {
        // Pull-load starts on. onNext switches it off once a page comes back empty.
        lvList.setPullRefreshEnable(true);
        lvList.setPullLoadEnable(true);
        mAdapter = new MineColletionUsedHouseAdapter(getContext(), mData, R.layout.item_mine_colletion_usedhouse);
        lvList.setAdapter(mAdapter);

        // The first load of page 1 starts as soon as the adapter is attached.
        loadUsedHouseColletion(mPage);
    }

    private Subscription subscribe;

    private void loadUsedHouseColletion(final int page) {
        // Unlike the rental list, this request sends no broker value.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("type", "collect");
        // Cancels any earlier list request so a late answer for an older page is never appended
        // after a newer load.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }

        subscribe = NetWork.json("v3/4092/android", params).subscribe(new CusSubsciber<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showNetworkError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retries with the current mPage, which after a failed load-more is the
                        // page that failed.
                        loadUsedHouseColletion(mPage);
                    }
                });
            }

            @Override
            public void onNext(String s) {
                restore();
                List<ColletionUsedBean> list = FastJsonUtils.json2BeanList(s, ColletionUsedBean.class);
                // Page 1 replaces the rows and later pages append. For example, a refresh clears
                // everything and shows only the new first page.
                if (page == 1) {
                    mData.clear();

                }

                if (lvList != null) {
                    lvList.stopLoadMore();
                    lvList.stopRefresh();
                }
                mData.addAll(list);
                // An empty page turns off pull-up loading, so paging stops after the last page.
                // Any non-empty page turns it back on.
                if (list.size() == 0) {
                    lvList.setPullLoadEnable(false);
                } else {
                    lvList.setPullLoadEnable(true);
                }

                mAdapter.notifyDataSetChanged();
                // resetView reads the adapter's count, so it runs after the adapter has been told
                // of the change.
                resetView();

            }

            @Override
            public void reqeustOver() {
                super.reqeustOver();

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancels the list request before unbinding, so its handler doesn't run once the view
        // fields are nulled.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        super.onDestroyView();
        unbinder.unbind();
    }
}
