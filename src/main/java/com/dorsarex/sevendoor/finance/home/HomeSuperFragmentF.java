/*
 * Shows a company home screen with a pull-to-refresh list of consultants and two list headers. The
 * first header holds the user's name, avatar and four animated company counters; the second holds
 * a consultant count and an add button. initData posts the company id stored in preferences, fills
 * the adapter's list and both count labels, and then starts the counters. Adding a consultant
 * opens a dialog whose text is sent as "search", and a success reloads the data. EventBus events
 * also reload: the fragment registers in initViewsAndEvents and unregisters in onDestroyView, so
 * the two must stay paired.
 */
package com.dorsarex.sevendoor.finance.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.commonality.base.ChangeSuperNotify;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.decorate.risenumber.RiseNumberTextView;
import com.dorsarex.sevendoor.finance.adapter.FHomeIdentityListAdapter;
import com.dorsarex.sevendoor.finance.bean.FCompanyEntity;
import com.dorsarex.sevendoor.finance.bean.HomeSuperEntity;
import com.dorsarex.sevendoor.finance.home.supers.FCustomerCountActivity;
import com.dorsarex.sevendoor.finance.home.supers.FManagerDetailActivity;
import com.dorsarex.sevendoor.finance.pop.AddGuwenDialog;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.view.CircleImageView;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.MsgException;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.view.XListView;
import com.dorsarex.sevendoor.wheadline.activity.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeSuperFragmentF extends BaseFragment {

    /**
     * Duration passed to each of the four counter animations.
     */
    private static final long DYRATION = 2000l;

    Unbinder unbinder;
    /**
     * mCountTv and mAddTv sit in the mLinearToutiao bar of the fragment layout, and they repeat
     * the count label and add button of the second list header.
     */
    @BindView(R.id.count_tv)
    TextView mCountTv;
    @BindView(R.id.add_tv)
    TextView mAddTv;
    @BindView(R.id.linear_toutiao)
    RelativeLayout mLinearToutiao;
    /**
     * Request code checked in onActivityResult; a RESULT_OK answer to it calls refresh.
     */
    private final int REQUEST_REMOVE_COUNSELOR = 43;


    private View header;
    TextView mTextTitle;
    TextView mTextInfo;
    TextView mTextDesc;
    TextView mcount_tv;
    TextView madd_tv;
    RiseNumberTextView homePagerJjr;
    RiseNumberTextView homePagerTj;
    RiseNumberTextView homePagerDf;
    RiseNumberTextView homePagerCj;
    CircleImageView mHeadImg;
    private View headertop;
    private FHomeIdentityListAdapter mAdapter;
    private int page = 1;
    private XListView mXListView;
    HomeSuperEntity mHomeDataEntity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_fragment_home_manager, null, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViewsAndEvents() {
        // Registration happens here and is undone in onDestroyView; registering twice without
        // unregistering is not allowed by EventBus.
        EventBus.getDefault().register(this);
        initViews();
    }

    private void initHeaderView() {
        // The current user and its data must be non-null, because the name and avatar are read
        // from them without checks.
        BrokerEntity.DataEntity dataEntity = MyApplication.getInstance().getCurrentUser().getData();
        header = LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_super, null);
        // This header is added before headertop, so it sits first in the list, at position 0, with
        // headertop at position 1.
        mXListView.addHeaderView(header);
        homePagerJjr = (RiseNumberTextView) header.findViewById(R.id.home_pager_jjr);
        homePagerTj = (RiseNumberTextView) header.findViewById(R.id.home_pager_tj);
        homePagerDf = (RiseNumberTextView) header.findViewById(R.id.home_pager_df);
        homePagerCj = (RiseNumberTextView) header.findViewById(R.id.home_pager_cj);
        mHeadImg = (CircleImageView) header.findViewById(R.id.head_img);
        mTextDesc = (TextView) header.findViewById(R.id.text_desc);
        mTextInfo = (TextView) header.findViewById(R.id.text_info);
        mTextTitle = (TextView) header.findViewById(R.id.text_title);
        mTextDesc.setText("位经纪人为您的公司推荐过客户");

        TextView name = (TextView) header.findViewById(R.id.name_tv);
        name.setText(dataEntity.getName());
        GlideUtils.loadHeadImageView(mContext, dataEntity.getFavicon(), mHeadImg);

        // Both clickable header views share listener, which tells them apart by view id.
        mTextInfo.setOnClickListener(listener);
        View detail = header.findViewById(R.id.detail_tv);
        detail.setOnClickListener(listener);
    }

    private void initHeaderViewTop() {
        headertop = LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_super_top, null);
        mXListView.addHeaderView(headertop);

        mcount_tv = (TextView) headertop.findViewById(R.id.count_tv);
        madd_tv = (TextView) headertop.findViewById(R.id.add_tv);

        // The header's add button opens the same dialog as the add_tv case in listener; this one
        // also shows an "invitation sent" toast before reloading.
        madd_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AddGuwenDialog addGuwenDialog = new AddGuwenDialog(getContext()) {
                    @Override
                    public void okOnClick(View v, String content) {
                        mParams.clear();
                        mParams.put("search", content);
                        NetWork.json("v5/1059/android", mParams).subscribe(new CusSubsciber<String>() {
                            @Override
                            public void onNext(String s) {
                                ToastUtil.show(getContext(), "已发出邀请");
                                initData();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only MsgException errors show their message, and other errors
                                // show nothing.
                                if (e instanceof MsgException) {
                                    ToastUtil.show(getContext(), e.getMessage());
                                }
                            }
                        });
                    }
                };
                addGuwenDialog.show();
            }
        });
    }

    private void initListener() {
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh reloads everything through initData, which stops the refresh
                // indicator when the request finishes.
                initData();
            }

            @Override
            public void onLoadMore() {
            }
        });

        mXListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // i is the first visible list position, and positions 0 and 1 are the two headers,
                // so the bar shows once both have scrolled off; for example, a first visible
                // position of 2 shows it and 1 hides it.
                if (i >= 2) {
                    mLinearToutiao.setVisibility(View.VISIBLE);
                } else {
                    mLinearToutiao.setVisibility(View.GONE);
                }
            }
        });

        // The bar's add button uses the shared listener, whose add_tv case reloads without a
        // toast.
        mAddTv.setOnClickListener(listener);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The header's detail and info views open activities, while add_tv runs the invite
            // dialog.
            switch (view.getId()) {
                case R.id.detail_tv:
                    ReadyGo.readyGo(getContext(), FManagerDetailActivity.class);
                    break;
                case R.id.text_info:
                    ReadyGo.readyGo(getContext(), FCustomerCountActivity.class);
                    break;
                case R.id.add_tv:
                    AddGuwenDialog addGuwenDialog = new AddGuwenDialog(getContext()) {
                        @Override
                        public void okOnClick(View v, String content) {
                            mParams.clear();
                            mParams.put("search", content);
                            NetWork.json("v5/1059/android", mParams).subscribe(new CusSubsciber<String>() {
                                @Override
                                public void onNext(String s) {
                                    initData();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (e instanceof MsgException) {
                                        ToastUtil.show(getContext(), e.getMessage());
                                    }
                                }
                            });
                        }
                    };
                    addGuwenDialog.show();
                    break;
            }
        }
    };

    private void initViews() {
        MyApplication.getInstance().getCurrentUser().getData();
        mXListView = (XListView) findViewById(R.id.xlistview);
        mAdapter = new FHomeIdentityListAdapter(getActivity(), null);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false, false);
        mXListView.setAdapter(mAdapter);
        // initData runs last because its response fills the header views and the adapter created
        // here.
        initHeaderView();
        initHeaderViewTop();
        initListener();
        initData();
    }


    public void initData() {
        mParams.clear();
        // With no saved company id, an empty string is sent.
        mParams.put("company_id", PreferencesUtils.getString(getContext(), "ComPany_id", ""));

        NetWork.json("v5/1112/android", mParams).subscribe(new CusSubsciber<String>() {

            @Override
            public void onNext(String s) {
                // The refresh indicator is stopped on success and also in onError, so a pull never
                // stays stuck.
                mXListView.stopRefresh();
                mXListView.setPullLoadEnable(false, false);
                mHomeDataEntity = FastJsonUtils.json2Bean(s, HomeSuperEntity.class);

                //添加咨询师数据
                mAdapter.getDatas().clear();
                mAdapter.getDatas().addAll(mHomeDataEntity.getConsultant());
                // Both count labels get the same text, for example "(共3人)" for three consultants.
                mCountTv.setText("(共" + mHomeDataEntity.getConsultant().size() + "人)");
                mcount_tv.setText("(共" + mHomeDataEntity.getConsultant().size() + "人)");
                mAdapter.notifyDataSetChanged();

                //添加公司数据
                addTitleView();
            }

            @Override
            public void onError(Throwable e) {
                mXListView.stopRefresh();
                if (e instanceof MsgException) {
                    ToastUtil.show(getContext(), e.getMessage());
                }
            }
        });
    }

    private void addTitleView() {
        mTextTitle.setText("公司数据");
        mTextInfo.setVisibility(View.VISIBLE);

        // Each counter animates from 0 up to the value the server returned, over DYRATION.
        homePagerJjr.setInteger(0, mHomeDataEntity.getPlatform_statistics().getBroker());
        homePagerJjr.setDuration(DYRATION);
        homePagerJjr.start();
        homePagerTj.setInteger(0, mHomeDataEntity.getPlatform_statistics().getRec());
        homePagerTj.setDuration(DYRATION);
        homePagerTj.start();
        homePagerDf.setInteger(0, mHomeDataEntity.getPlatform_statistics().getVisit());
        homePagerDf.setDuration(DYRATION);
        homePagerDf.start();
        homePagerCj.setInteger(0, mHomeDataEntity.getPlatform_statistics().getFinish());
        homePagerCj.setDuration(DYRATION);
        homePagerCj.start();
    }


    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.xlistview);
    }

    protected void refresh(boolean internet) {
        page = 1;
    }

    @Override
    public void showEmpty() {
        showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(false);
            }
        });
    }

    @Override
    public void showNetworkError() {
        showNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REMOVE_COUNSELOR) {
            if (resultCode == Activity.RESULT_OK) {
                refresh(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lisTening(FCompanyEntity o) {
        // The new company id is saved before initData, so the reload posts it; only a master
        // company triggers the reload.
        PreferencesUtils.putString(getContext(), "ComPany_id", o.getId());
        if (o.isIs_master()) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lisTening(ChangeSuperNotify o) {
        // Any ChangeSuperNotify event reloads the screen data.
        initData();
    }

}
