/*
 * Shows the broker's saved customers in a paged, pull-to-refresh XListView, with an empty layout
 * shown when there are none. onCreateView binds the views, then initView creates the adapter over
 * mData and requests page 1, then setListener wires the taps. loadData either replaces mData or
 * appends to it, and switches between the list and the empty layout. deleteCollection removes one
 * row once the server confirms. mData is the one list shared by the adapter and every callback,
 * and subscribe tracks the single page request in flight.
 */
package com.dorsarex.sevendoor.myself.mine;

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
import com.dorsarex.sevendoor.findnew.activity.FindClientInfoDataActivity;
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
 * 我的收藏新客户页面
 */
public class MineCollectionCustomerFragment extends BaseFragment {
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
     * Page of the most recent request, starting at 1; refresh resets it to 1 and load-more raises
     * it before sending.
     */
    private int mPage = 1;
    private MineCollectionCustomerAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter and is never reassigned, so changing it and
     * then calling notifyDataSetChanged updates the rows.
     */
    private List<CollectionCustomer> mData = new ArrayList<>();
    /**
     * Latest page request, kept so that a newer request or onDestroyView can cancel it.
     */
    private Subscription subscribe;
    /**
     * Tag under which a successful delete posts an empty string on the org.simple EventBus; it is
     * public so receivers can subscribe to that tag.
     */
    public static final String EVENT_FRAG_ACTIVITY_LIKE = "activity_like";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(bindLayout(), container, false);
        // Fills the @BindView fields from the inflated view; the Unbinder is kept so onDestroyView
        // can clear them.
        unbinder = ButterKnife.bind(this, view);
        // Must run before setListener, because setListener calls into mAdapter and mAdapter is
        // only created in initView.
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
        tvCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is posted sticky, so a subscriber that registers after this activity
                // has finished still receives it.
                FromCollection fromCollection = new FromCollection();
                fromCollection.setTYPE(0);
                EventBus.getDefault().postSticky(fromCollection);
                getActivity().finish();
            }
        });

        mAdapter.setOnDeleteClickLitener(new MineCollectionCustomerAdapter.OnDeleteClickLitener() {
            @Override
            public void onDeleteClick(int position) {
                // The adapter's delete callback gives a direct index into mData, with no header
                // offset to remove.
                int id = mData.get(position).getId();
                deleteCollection(position, id);
            }
        });
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // ListView positions count header views, so the header count is subtracted; with
                // one header, tapping the first row gives position 1, which maps to mData index 0.
                int headerViewsCount = lvList.getHeaderViewsCount();
                CollectionCustomer customer = mData.get(position - headerViewsCount);
                int id = customer.getId();
                Intent intent = new Intent(getContext(), FindClientInfoDataActivity.class);
                intent.putExtra("id", id + "");
                startActivity(intent);
            }
        });
        lvList.setOnFooterClickListener(new XListView.OnFooterClickListener() {
            @Override
            public void onFooterTextClick() {
                lvList.startLoadMore();
            }
        });
    }

    /**
     * On success the row at the captured position is removed, a toast is shown, the list or empty
     * layout is chosen, and an event is posted; on failure only a toast is shown and mData is left
     * unchanged.
     */
    private void deleteCollection(final int position, int id) {
        String broker_id = PreferencesUtils.getString(getContext(), "broker_uid");
        Map<String, Object> map = new HashMap<>();
        map.put("object_type", 6);
        map.put("object_id", id);
        NetWork.json("v3/3039/android", map).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String o) {
                mData.remove(position);
                mAdapter.notifyDataSetChanged();
                ToastUtils.show("删除成功");
                int count = mAdapter.getCount();
                // Shows either the list or the empty layout. INVISIBLE keeps the hidden view's
                // layout space. The views are null once unbound, when the reply comes after the
                // screen is left.
                if (lvList != null && allEmpty != null) {
                    lvList.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
                    allEmpty.setVisibility(count > 0 ? View.INVISIBLE : View.VISIBLE);
                }
                // Tells subscribers on the org.simple bus that a saved customer was removed; the
                // payload is empty and only the tag carries meaning.
                org.simple.eventbus.EventBus.getDefault().post("", EVENT_FRAG_ACTIVITY_LIKE);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show("删除失败");
            }
        });
    }

    public int bindLayout() {
        return R.layout.fragment_collection_customer;
    }


    public void initView() {
        tvEmpty.setText("少侠还没有收藏过客户信息哦！");
        lvList.setPullLoadEnable(true);
        lvList.setPullRefreshEnable(true);
        lvList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes loadData clear mData before adding, so a refresh replaces
                // the list instead of extending it.
                mPage = 1;
                loadData(mPage);
            }

            @Override
            public void onLoadMore() {
                // Raised before the request, so the first load-more after the initial page asks
                // for page 2.
                mPage++;
                loadData(mPage);
            }
        });
        mAdapter = new MineCollectionCustomerAdapter(getContext(), mData, R.layout.item_colletion_customer);
        lvList.setAdapter(mAdapter);
        loadData(mPage);
    }

    private void loadData(final int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", "collect");
        map.put("broker", PreferencesUtils.getString(getContext(), "broker_uid"));

        // Cancels the earlier request so only the newest reply writes into mData; a refresh
        // started during a load-more drops the load-more reply.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        subscribe = NetWork.json("v3/4091/android", map).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                restore();
                List<CollectionCustomer> collectionList = FastJsonUtils.json2BeanList(s, CollectionCustomer.class);
                // Page 1 replaces the list and later pages append: 10 rows on page 1 and 10 on
                // page 2 leave 20 in mData.
                if (page == 1) {
                    mData.clear();
                }
                mData.addAll(collectionList);
                if (lvList != null) {
                    lvList.stopRefresh();
                    lvList.stopLoadMore();
                }
                // Read after addAll, so the list or empty layout reflects the rows just received.
                int count = mAdapter.getCount();
                lvList.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
                allEmpty.setVisibility(count > 0 ? View.INVISIBLE : View.VISIBLE);
                // An empty page turns load-more off, and any non-empty page, including a later
                // refresh, turns it back on.
                if (collectionList.size() != 0) {
                    lvList.setPullLoadEnable(true);

                } else {
                    lvList.setPullLoadEnable(false);
                }

                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Retry reloads mPage, which a failed load-more has already raised, so the retry
                // asks for the same page that failed.
                showNetworkError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(mPage);
                    }
                });
            }

            @Override
            public void reqeustOver() {
                super.reqeustOver();
            }
        });

    }

    @Override
    public void onDestroyView() {
        // Cancelled before the views are unbound, so a reply that arrives later is not delivered
        // into fields that unbind sets to null.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        super.onDestroyView();
        // Nulls the bound view fields; the binding throws if unbind is called a second time.
        unbinder.unbind();
    }
}
