/*
 * Searches consultants of the current company each time the search text changes and shows every
 * match at once in a list with both pull gestures off. A non-empty change stores the text in
 * mSearch and calls initData. initData posts the stored company id and mSearch, then replaces the
 * adapter's data with the parsed consultants and switches between the list and the empty view. The
 * empty-state and network-error retry handlers only reset mSearch through refresh; they do not
 * send a request. The ButterKnife Unbinder returned in onCreate is released in onDestroy.
 */
package com.dorsarex.sevendoor.finance.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.finance.adapter.FHomeIdentityListAdapter;
import com.dorsarex.sevendoor.finance.bean.HomeSuperEntity;
import com.dorsarex.sevendoor.home.message.friend.ClearEditText;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.MsgException;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.view.XListView;
import com.dorsarex.sevendoor.wheadline.activity.ToastUtil;
import com.jaeger.library.StatusBarUtil;

public class FHomeSearchGuwenActivity extends BaseActivity {
    @BindView(R.id.search_et_input)
    ClearEditText mSearchEtInput;
    @BindView(R.id.xlistview)
    XListView mXListView;
    @BindView(R.id.search_cancel_btn)
    Button mSearchCancelBtn;
    @BindView(R.id.linear_empty)
    LinearLayout mLinearEmpty;
    private int page = 1;
    HomeSuperEntity mHomeDataEntity;
    private FHomeIdentityListAdapter mAdapter;
    private String mSearch;
    Unbinder unbinder;
    /**
     * Shared by the back button and the cancel button; both only close the screen.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.search_btn_back:
                case R.id.search_cancel_btn:
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d_activity_search_employee);
        unbinder = ButterKnife.bind(this);
        initViews();
        StatusBarUtil.setTransparentForImageView(this, null);
        // Dark status-bar text is applied only for these two identity values.
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE || MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE) {
            Utils.setStatusTextColor(true, this);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.xlistview);
    }

    private void initViews() {
        // Replaces the bound field with a fresh lookup of the same id.
        mXListView = (XListView) findViewById(R.id.xlistview);
        // The adapter is attached once here. Each response refills it through getDatas rather than
        // replacing it.
        mAdapter = new FHomeIdentityListAdapter(this, null);
        // Neither pull gesture is enabled, so a new search only comes from a text change.
        mXListView.setPullRefreshEnable(false);
        mXListView.setPullLoadEnable(false, false);
        mXListView.setAdapter(mAdapter);
        mSearchEtInput.setHint("请输入您要搜索的信息");
        mSearchEtInput.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s. When the field becomes empty, no request is sent
                // and the last results stay on screen.
                if (!TextUtil.isEmpty(mSearchEtInput.getText().toString())) {
                    page = 1;
                    mSearch = mSearchEtInput.getText().toString();
                    initData();
                }
            }
        });
        findViewById(R.id.search_btn_back).setOnClickListener(listener);
        mSearchCancelBtn.setOnClickListener(listener);
    }

    public void initData() {
        // The company id comes from the preference key ComPany_id and defaults to empty. Both keys
        // overwrite their earlier values in mParams.
        mParams.put("company_id", PreferencesUtils.getString(getContext(), "ComPany_id", ""));
        mParams.put("search", mSearch);
        NetWork.json("v5/1112/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String stringCusBean) {
                        mXListView.setPullLoadEnable(false, false);
                        mHomeDataEntity = FastJsonUtils.json2Bean(stringCusBean, HomeSuperEntity.class);
                        // Each response replaces the previous results completely; there is no
                        // paging.
                        mAdapter.getDatas().clear();
                        mAdapter.getDatas().addAll(mHomeDataEntity.getConsultant());
                        mAdapter.notifyDataSetChanged();
                        if (mHomeDataEntity.getConsultant().size() > 0) {
                            mLinearEmpty.setVisibility(View.GONE);
                            mXListView.setVisibility(View.VISIBLE);
                        } else {
                            mLinearEmpty.setVisibility(View.VISIBLE);
                            mXListView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only MsgException messages are shown as a toast. Other errors are not
                        // reported on screen.
                        if (e instanceof MsgException) {
                            ToastUtil.show(FHomeSearchGuwenActivity.this.getContext(), e.getMessage());
                        }
                    }
                });
    }

    protected void refresh(boolean isrefresh) {
        // Only clears mSearch. The next request goes out when the text changes again.
        mSearch = "";
    }

    @Override
    public void showEmpty() {
        showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(false);
            }
        });
        // Looks up message_info from the whole window and sets the not-found message on it.
        TextView tv = (TextView) findViewById(R.id.message_info);
        tv.setText("未找到您搜索的相关信息");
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
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings after the base teardown. unbind throws if it is called
        // a second time.
        unbinder.unbind();
    }
}
