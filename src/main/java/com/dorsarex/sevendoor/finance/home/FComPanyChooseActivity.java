/*
 * Fetches the company list from the server and shows it in a RecyclerView, with one row per entry.
 * The click handler and the presenter callback share mSelectedEntity: a tap stores the chosen
 * entry, then asks the presenter to switch to its id, and the success callback reads it back to
 * post it. onCreate runs initview before getCompanyList and before any tap can happen, because
 * initview sets the layout manager and creates mPresenterD. Each response builds a new adapter,
 * which replaces the previous one.
 */
package com.dorsarex.sevendoor.finance.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.decorate.bean.CusTomerBean;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.finance.adapter.FComPanyChooseAdapter;
import com.dorsarex.sevendoor.finance.bean.FCompanyEntity;
import com.dorsarex.sevendoor.finance.callback.FMySelfCallback;
import com.dorsarex.sevendoor.finance.callback.impl.FMySelfCallbackImpl;
import com.dorsarex.sevendoor.finance.impl.FMySelfPresenterImpl;
import com.dorsarex.sevendoor.finance.presenter.FMySelfPresenter;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * Lets the user pick a company from the server list. A tap asks the presenter to switch to that
 * company. Events are posted and the screen closes only when the switch succeeds.
 */
public class FComPanyChooseActivity extends BaseActivity {
    /**
     * Key of the string intent extra that onCreate copies into mId.
     */
    public static final String EXTRA_DEFAULT_SEL_ID = "default_sel_id";
    private String mId;
    /**
     * Set on each tap just before toggleCompany is called, so it holds the last tapped entry when
     * the success callback runs. It stays null until a row has been tapped.
     */
    private FCompanyEntity mSelectedEntity;
    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(R.id.name_company)
    TextView nameCompany;
    @BindView(R.id.choose_recycle)
    RecyclerView chooseRecycle;
    private FMySelfPresenter mPresenterD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_com_pany_choose);
        ButterKnife.bind(this);
        // getStringExtra gives null when the caller sent no such extra.
        mId = getIntent().getStringExtra(EXTRA_DEFAULT_SEL_ID);
        initview();
        initdata();
        getCompanyList();

    }

    /**
     * 获取公司列表数据
     */
    public void getCompanyList() {
        // Empties the shared request parameter map so that no values from an earlier request are
        // sent with this one.
        mParams.clear();
        Subscription subscription = NetWork
                .list("v5/1040/android", mParams, FCompanyEntity.class)
                .subscribe(new CusSubsciber<List<FCompanyEntity>>() {
                    @Override
                    public void onNext(final List<FCompanyEntity> getTextBeans) {
                        super.onNext(getTextBeans);
                        // The click handler captures this response's list, so a position indexes
                        // the same list the rows were built from. For example, tapping the third
                        // row picks getTextBeans.get(2).
                        chooseRecycle.setAdapter(new FComPanyChooseAdapter(FComPanyChooseActivity.this, getTextBeans, new FComPanyChooseAdapter.checkBox() {
                            @Override
                            public void itemClick(int position) {
                                mSelectedEntity = getTextBeans.get(position);
                                mPresenterD.toggleCompany(getTextBeans.get(position).getId());
                            }
                        }));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                });
        // The subscription is kept in the inherited mSubscriptions collection instead of being
        // dropped.
        mSubscriptions.add(subscription);
    }

    /**
     * This callback is a field initializer, so it already exists when onCreate calls initview, and
     * the presenter built there receives a non-null callback. Only toggleCompanySuc is overridden,
     * so finish in this class is reached only through it or through the close button.
     */
    FMySelfCallback callback = new FMySelfCallbackImpl() {
        @Override
        public void toggleCompanySuc(String m) {
            super.toggleCompanySuc(m);
            // Both events go out once the switch succeeds, so subscribers see the empty bean
            // first and then the chosen entity.
            EventBus.getDefault().post(new CusTomerBean());
            // Guards against a success arriving before any row was tapped. In that case only the
            // empty bean is posted.
            if (mSelectedEntity != null) {
                EventBus.getDefault().post(mSelectedEntity);
            }
            finish();
        }
    };

    private void initdata() {
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        // Gives the base class the list view as its loading target.
        return findViewById(R.id.choose_recycle);
    }

    private void initview() {
        StatusBarUtil.setTransparentForImageView(this, null);
        Utils.setStatusTextColor(true, this);
        chooseRecycle.setLayoutManager(new LinearLayoutManager(this));
        // The presenter is created here, after the view is bound, and is kept for the click
        // handler in getCompanyList.
        mPresenterD = new FMySelfPresenterImpl(this, callback);
    }


}
