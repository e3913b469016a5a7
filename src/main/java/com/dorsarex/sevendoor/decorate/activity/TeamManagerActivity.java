/*
 * Shows the current user's team as a paged employee list with pull-to-refresh, with the user's
 * name and avatar in the header. initViews wires the list, item clicks and header buttons, and
 * builds the presenter around the callback field. The presenter reports back through that
 * callback, which fills or extends the adapter and stops the list's refresh indicators. The page
 * field is shared: refresh resets it to 1 and reloads, while load-more increments it first. Adding
 * an employee, an OK result from the detail screen, and the retry buttons on the empty and error
 * views all lead back to refresh.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.decorate.adapter.EmployeeListAdapter;
import com.dorsarex.sevendoor.decorate.bean.EmployeeListEntity;
import com.dorsarex.sevendoor.decorate.bean.param.AddEmployeeParam;
import com.dorsarex.sevendoor.decorate.bean.param.ContactParam;
import com.dorsarex.sevendoor.decorate.callback.MySelfCallback;
import com.dorsarex.sevendoor.decorate.callback.impl.MySelfCallbackImpl;
import com.dorsarex.sevendoor.decorate.dialog.AddEmployeeDialog;
import com.dorsarex.sevendoor.decorate.presenter.MySelfPresenterD;
import com.dorsarex.sevendoor.decorate.presenter.impl.MySelfPresenterDImpl;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.publish.view.CircleImageView;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class TeamManagerActivity extends RefreshActivity {

    @BindView(R.id.head_img)
    CircleImageView mHeadImg;


    private XListView mXListView;


    private MySelfPresenterD mPresenter;
    private EmployeeListAdapter mAdapter;

    /**
     * Request code for the counselor detail screen; onActivityResult reloads the list only when a
     * result with this code comes back as RESULT_OK.
     */
    private final int REQUEST_REMOVE_COUNSELOR = 43;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.d_activity_time_manager, "团队管理");

        initViews();
        // Initial quiet load of page 1; it must follow initViews because refresh calls mPresenter,
        // which is created there.
        refresh(false);
    }

    private void initViews() {
        BrokerEntity.DataEntity currentUser = MyApplication.getInstance().getCurrentUser().getData();
        // callback is a field whose initializer already ran when the activity was constructed, so
        // it is non-null here even though it is declared further down.
        mPresenter = new MySelfPresenterDImpl(this, callback);

        mXListView = (XListView) findViewById(R.id.xlistview);
        mAdapter = new EmployeeListAdapter(this, null);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false, false);
        mXListView.setAdapter(mAdapter);
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }

            @Override
            public void onLoadMore() {
                // Advances the shared page counter before requesting, so a refresh followed by two
                // load-mores requests pages 1, 2 and 3.
                page++;
                mPresenter.loadEmployeeList(true, page,null);
            }
        });
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The adapter index is one less than the list position, so position 1 maps to the
                // first employee. The broker uid travels as a string extra, and the detail
                // screen's OK result triggers a reload.
                EmployeeListEntity item = mAdapter.getItem(position - 1);
                bundle.putString("broker_id", "" + item.getBroker_uid());
                ReadyGo.readyGoForResult(TeamManagerActivity.this, CounselorDetailActivity.class, REQUEST_REMOVE_COUNSELOR, bundle);
            }
        });
        ((TextView) findViewById(R.id.search_label_tv)).setText("请输入姓名或手机号搜索");
        ((TextView) findViewById(R.id.name_tv)).setText(currentUser.getName());
        //头像
        GlideUtils.loadHeadImageView(mContext, currentUser.getFavicon(), mHeadImg);
        //添加员工
        findViewById(R.id.add_tv).setOnClickListener(listener);
        //公司信息
        findViewById(R.id.detail_tv).setOnClickListener(listener);
        //搜索框
        findViewById(R.id.search_text_layout).setOnClickListener(listener);
    }

    private int page = 1;


    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.xlistview);
    }

    @Override
    protected void refresh(boolean showLoading) {
        // Resetting page here makes later load-more requests count up again from the first page.
        page = 1;
        mPresenter.loadEmployeeList(showLoading, page, null);
    }

    @Override
    public void showEmpty() {
        // The retry action reloads page 1 without the loading indicator.
        showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(false);
            }
        });
    }

    @Override
    public void showNetworkError() {
        // Same quiet page-1 reload as the empty-state retry.
        showNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(false);
            }
        });
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.add_tv:
                    // The dialog subclass hands back the entered phone. It becomes the single
                    // contact of an AddEmployeeParam carrying the current user's company id and
                    // name, and success comes back as addEmployeeSuc.
                    new AddEmployeeDialog(getContext()) {
                        @Override
                        public void okOnClick(View view, String phone) {
                            AddEmployeeParam param = new AddEmployeeParam();
                            param.setCompany_id(MyApplication.getInstance().getCurrentUser().getData().getDecorator_company_id()+"");
                            param.setCompany_name(MyApplication.getInstance().getCurrentUser().getData().getDecorator_company_name());
                            List<ContactParam> contact = new ArrayList<ContactParam>();
                            ContactParam param1 = new ContactParam();
                            param1.setPhone(phone);
                            contact.add(param1);
                            param.setContact(contact);
                            mPresenter.addEmployee(param);
                        }
                    }.show();
                    break;
                case R.id.detail_tv:
                    ReadyGo.readyGo(getContext(), ManagerDetailActivity.class);
                    break;
                case R.id.search_text_layout:
                    ReadyGo.readyGo(getContext(), SearchEmployeeActivity.class);
                    break;
            }
        }
    };

    /**
     * Presenter results land here: first-page data replaces the adapter contents, later pages are
     * appended, and onBack ends the pull-refresh and load-more animations.
     */
    MySelfCallback callback = new MySelfCallbackImpl() {
        @Override
        public void refreshRefundList(List<EmployeeListEntity> list) {
            super.refreshRefundList(list);
            mAdapter.updateData(list);
            TextView mCountTV = (TextView) findViewById(R.id.count_tv);
            // The headcount comes from the first entry's count field, not from the list size, so a
            // page of 10 rows can still show a larger total.
            mCountTV.setText("共" + list.get(0).getCount() + "人");
        }

        @Override
        public void addMoreRefundList(List<EmployeeListEntity> list) {
            super.addMoreRefundList(list);
            // When a further page comes back empty, the adapter stays unchanged and a toast is
            // shown instead.
            if (CommonUtil.isEmpty(list)) {
                To.toast("没有更多了");
            } else {
                // Appends in place to the adapter's backing list, so notifyDataSetChanged is
                // needed to redraw it.
                mAdapter.getDatas().addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBack() {
            super.onBack();
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            mXListView.setRefreshTime("刚刚");
        }

        @Override
        public void addEmployeeSuc() {
            refresh(false);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REQUEST_REMOVE_COUNSELOR && resultCode== Activity.RESULT_OK){
            refresh(false);
        }
    }
}
