/*
 * Shows a paged list of entries fetched from the server for the category given in the "tag_type"
 * argument. It also opens a category-specific publishing screen from either the add icon or the
 * empty-state button. initViewsAndEvents wires the adapter and pull gestures, then initData
 * requests one page, whose response replaces or extends mList and switches between the list and
 * the empty placeholder. The page field is shared state: onRefresh and onResume reset it to 1,
 * onLoadMore increments it, and a failed later page rolls it back. Each request's subscription is
 * added to the inherited mSubscriptions collection.
 */
package com.dorsarex.sevendoor.home.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.view.XListView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * The fragment is its own XListView listener, so pull-down calls onRefresh and pull-up calls
 * onLoadMore.
 */
public class ProjectFragment extends BaseFragment implements XListView.IXListViewListener {
    @BindView(R.id.iamge_add)
    ImageView mIamgeAdd;
    @BindView(R.id.seven_listview)
    XListView mListview;
    /**
     * Kept from ButterKnife.bind in onCreateView and released in onDestroyView, so the bound view
     * fields do not outlive the view.
     */
    Unbinder unbinder;
    /**
     * Category key from the arguments. The click handlers compare it against five keys, and any
     * other value makes both clicks do nothing.
     */
    String type;
    @BindView(R.id.message_icon)
    ImageView mMessageIcon;
    @BindView(R.id.message_info)
    TextView mMessageInfo;
    @BindView(R.id.publish_btn)
    TextView mPublishBtn;
    @BindView(R.id.publish_empty)
    LinearLayout mPublishEmpty;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    /**
     * Shared by reference with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<ProjectEntity.DataBean> mList = new ArrayList<>();
    ProjectListAdapter mProjectListAdapter;
    private Subscription subscribe;
    /**
     * One-based number of the page most recently requested.
     */
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.project_data_fragment, null);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }


    @Override
    protected void initViewsAndEvents() {
        mProjectListAdapter = new ProjectListAdapter(mList, getActivity());
        mListview.setAdapter(mProjectListAdapter);
        mListview.setXListViewListener(this);
        mListview.setPullRefreshEnable(true);
        mListview.setPullLoadEnable(true);

        // The first load runs before type is assigned, which works because initData reads
        // "tag_type" from the arguments itself.
        initData(page);
        type = getArguments().getString("tag_type");
        // Each branch starts the activity matching the category and passes the key and its display
        // name on as "type" and "type_name".
        mIamgeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("project_find_agent")) {
                    Intent intent = new Intent(getContext(), ProjectFindAgentActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("type_name", getArguments().getString("type_name"));
                    startActivity(intent);
                } else if (type.equals("agent_find_project")) {
                    Intent intent = new Intent(getContext(), AgentFindProjectActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("type_name", getArguments().getString("type_name"));
                    startActivity(intent);
                } else if (type.equals("project_find_investor")) {
                    Intent intent = new Intent(getContext(), ProjectFindInvestorActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("type_name", getArguments().getString("type_name"));
                    startActivity(intent);
                } else if (type.equals("investor_find_project")) {
                    Intent intent = new Intent(getContext(), InvestorFindProjectActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("type_name", getArguments().getString("type_name"));
                    startActivity(intent);
                } else if (type.equals("land_sell")) {
                    Intent intent = new Intent(getContext(), LandSellActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("type_name", getArguments().getString("type_name"));
                    startActivity(intent);
                }
            }
        });
        // Uses the same category-to-activity mapping as the add icon, so a change to one mapping
        // must be made in both.
        mPublishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("project_find_agent")) {
                    Intent intent = new Intent(getContext(), ProjectFindAgentActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("type_name", getArguments().getString("type_name"));
                    startActivity(intent);
                } else if (type.equals("agent_find_project")) {
                    Intent intent = new Intent(getContext(), AgentFindProjectActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("type_name", getArguments().getString("type_name"));
                    startActivity(intent);
                } else if (type.equals("project_find_investor")) {
                    Intent intent = new Intent(getContext(), ProjectFindInvestorActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("type_name", getArguments().getString("type_name"));
                    startActivity(intent);
                } else if (type.equals("investor_find_project")) {
                    Intent intent = new Intent(getContext(), InvestorFindProjectActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("type_name", getArguments().getString("type_name"));
                    startActivity(intent);
                } else if (type.equals("land_sell")) {
                    Intent intent = new Intent(getContext(), LandSellActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("type_name", getArguments().getString("type_name"));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * The parameter is final, so the callbacks compare against the page this request asked for
     * even if the page field changes before the response arrives.
     */
    public void initData(final int page) {
        // mParams is an inherited map reused across calls and is cleared so keys from an earlier
        // request are not sent again.
        mParams.clear();
        mParams.put("page", page);
        mParams.put("type", getArguments().getString("tag_type"));
        subscribe = NetWork.json("v3/3432/android", mParams).subscribe(
                new CusSubsciber<String>() {
                    @Override
                    public void onNext(String msg) {
                        super.onNext(msg);
                        // Parsing can yield null, so every later use checks projectEntity before
                        // reading its data.
                        ProjectEntity projectEntity = FastJsonUtils.json2Bean(msg, ProjectEntity.class);
                        mProjectListAdapter.notifyDataSetChanged();
                        // Both spinners are stopped because the callback cannot tell whether a
                        // refresh or a load-more started the request.
                        mListview.stopRefresh();
                        mListview.stopLoadMore();
                        // On page 1, the list is cleared so the addAll below replaces old
                        // rows instead of duplicating them. An empty first page shows the placeholder
                        // instead of the list.
                        if (page == 1) {
                            mList.clear();
                            mProjectListAdapter.notifyDataSetChanged();
                            if (projectEntity != null && projectEntity.getData().size() > 0) {
                                mPublishEmpty.setVisibility(View.GONE);
                                mListview.setVisibility(View.VISIBLE);
                            } else {
                                mPublishEmpty.setVisibility(View.VISIBLE);
                                mListview.setVisibility(View.GONE);
                                mMessageInfo.setText("暂无项目哦");

                            }
                        }
                        // For a non-empty page the rows are appended. A first page with fewer than
                        // 10 rows turns off pull-up, for example 7 rows on page 1. A later page
                        // with 7 rows leaves pull-up on, and the next empty page turns it off.
                        if (projectEntity != null && projectEntity.getData().size() > 0) {
                            mListview.setPullLoadEnable(true);
                            mList.addAll(projectEntity.getData());
                            mProjectListAdapter.notifyDataSetChanged();
                            if (page == 1 && mList.size() < 10) {
                                mListview.setPullLoadEnable(false);
                            } else {
                                mListview.setPullLoadEnable(true);

                            }
                        } else {
                            // An empty response stops further load-more. The toast is limited to
                            // later pages because an empty page 1 already shows the placeholder.
                            mListview.setPullLoadEnable(false);
                            if (page != 1) {
                                ToastUtils.show("没有更多数据了");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mListview.stopRefresh();
                        mListview.stopLoadMore();
                        // If a load-more for page 3 fails while the field still reads 3, the field
                        // goes back to 2, so the next pull-up asks for page 3 again. It is left
                        // alone if another request has already changed it, and page 1 is never
                        // rolled back.
                        if (page > 1 && ProjectFragment.this.page == page) {
                            ProjectFragment.this.page = page - 1;
                        }
                    }
                });
        // Adds this request's subscription to the inherited mSubscriptions collection.
        mSubscriptions.add(subscribe);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base class has torn down the view.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response clear the list instead of appending to it.
        page = 1;
        initData(page);
    }

    @Override
    public void onLoadMore() {
        // The increment comes before the request, and onError undoes it if that page fails.
        page++;
        initData(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so returning from a publishing screen shows the list
        // anew, and the response replaces the rows instead of adding duplicates.
        page = 1;
        initData(page);
    }

}
