/*
 * Presenter for a finance user's own screens: the user profile, statistics, employees, companies,
 * transaction records, balance, withdrawals, verification codes, bank names and counts. Each
 * public method starts one asynchronous request, either through the shared FinanceReqManager or
 * directly through NetWork with an endpoint path and a parameter map. It passes the result to the
 * FMySelfCallback view and drives the loading, empty and progress-dialog states through
 * ActivityAssistMethods. The paged list loaders share one pattern: they show loading unless
 * silent, restore on response, replace the list on page 1 (or show the empty state) and append on
 * later pages.
 */
package com.dorsarex.sevendoor.finance.impl;

import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.commonality.base.YanzhengEntity;
import com.dorsarex.sevendoor.decorate.bean.CompanyCountEntity;
import com.dorsarex.sevendoor.decorate.bean.CustomerCountEntity;
import com.dorsarex.sevendoor.decorate.bean.EmployeeListEntity;
import com.dorsarex.sevendoor.decorate.bean.JoinCompanyEntity;
import com.dorsarex.sevendoor.decorate.bean.MyMoneyEntity;
import com.dorsarex.sevendoor.decorate.bean.StatisticsEntity;
import com.dorsarex.sevendoor.decorate.bean.TransactionRecordEntity;
import com.dorsarex.sevendoor.decorate.bean.param.AddEmployeeParam;
import com.dorsarex.sevendoor.decorate.bean.param.WithdrawalParam;
import com.dorsarex.sevendoor.finance.bean.FCompanyEntity;
import com.dorsarex.sevendoor.finance.callback.FMySelfCallback;
import com.dorsarex.sevendoor.finance.presenter.FMySelfPresenter;
import com.dorsarex.sevendoor.finance.util.FinanceReqManager;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.JudgeStatusObserver;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * Keeps no per-request state, so calls may overlap and each response updates the view on its own.
 */
public class FMySelfPresenterImpl implements FMySelfPresenter {

    /**
     * Screen-state helper shared by every request, used for the loading, empty and progress-dialog
     * views.
     */
    private ActivityAssistMethods methods;
    /**
     * View sink that receives all successful data and some failure notices.
     */
    private FMySelfCallback callback;
    /**
     * One request manager per presenter, created in the constructor and used by most methods.
     */
    private FinanceReqManager manager;

    /**
     * Both arguments are stored as given and used only once a request is started or answered.
     */
    public FMySelfPresenterImpl(ActivityAssistMethods methods, FMySelfCallback callback) {
        this.methods = methods;
        this.callback = callback;
        manager = new FinanceReqManager();
    }

    @Override
    public void loadUserInfo() {
        // onCompleted and onError are empty, so a failed profile load leaves the view as it was,
        // with no message.
        manager.loadUserInfo(new Observer<BrokerEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BrokerEntity entity) {
                callback.getUserInfo(entity);
            }
        });
    }

    @Override
    public void loadStatistics(String startTime, String endTime) {
        Map<String, Object> map = new HashMap<>();
        // Requests a single StatisticsEntity with an empty parameter map and forwards it
        // unchanged.
        NetWork.bean("v4/4164/android", map, StatisticsEntity.class)
                .subscribe(new CusSubsciber<StatisticsEntity>() {
                    @Override
                    public void onNext(StatisticsEntity entity) {
                        // The base subscriber's own onNext runs before the view is updated.
                        super.onNext(entity);

                        callback.getStatistics(entity);
                    }
                });
    }

    @Override
    public void loadEmployeeList(boolean silent, final int page, String company_id) {
        // A silent load skips the loading view, but restore is still called when a response
        // arrives.
        if (!silent)
            methods.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("company_id", company_id);
        // NetWork.list parses the response as a list of EmployeeListEntity, and company_id is the
        // only parameter sent.
        NetWork.list("v5/1112/android", map, EmployeeListEntity.class)
                .subscribe(new CusSubsciber<List<EmployeeListEntity>>() {
                    @Override
                    public void onNext(List<EmployeeListEntity> list) {
                        super.onNext(list);

                        // restore and onBack run before the data is routed, so the loading state
                        // is cleared on every successful response, whatever the page.
                        methods.restore();
                        callback.onBack();
                        // For page 1, an empty or null list shows the empty state and leaves the
                        // view's list untouched, and a non-empty list replaces it. For page 2 or
                        // later, the list goes to addMoreRefundList even when it is empty, without
                        // an empty-state view.
                        if (page == 1) {
                            if (CommonUtil.isEmpty(list)) {
                                methods.showEmpty();
                            } else {
                                callback.refreshRefundList(list);
                            }
                        } else {
                            callback.addMoreRefundList(list);
                        }
                    }
                });
    }
    /**
     * 员工上下线
     */
    @Override
    public void modifyEmployeeStatus(String employee_id, final String on_line) {
        // on_line is final so that the success handler can echo the requested status back to
        // modifySuc, and the response body is ignored.
        manager.modifyEmployeeStatus(employee_id, on_line, new JudgeStatusObserver<Object>() {

            @Override
            public void onResponse(ResponseEntity<Object> entity) {
                callback.modifySuc(on_line);
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                // A failure only shows the server message, and the view is not notified.
                To.toast(entity.getMsg());
            }
        });
    }

    /**
     * 邀请员工
     * @param addEmployeeParam
     */
    @Override
    public void addEmployee(AddEmployeeParam addEmployeeParam) {
        // Success only shows a toast, and no callback method is called.
        manager.addEmployee(addEmployeeParam, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> entity) {
                To.toast("已发送");
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                To.toast(entity.getMsg());
            }
        });
    }

    @Override
    public void myCompanyList(boolean silent) {
        if (!silent)
            methods.showLoading();
        // Same loading rules as the paged loaders, but with no page. Empty data both shows the
        // empty state and calls getNewCompanyList.
        manager.myCompanyList(new JudgeStatusObserver<List<FCompanyEntity>>() {
            @Override
            public void onResponse(ResponseEntity<List<FCompanyEntity>> entity) {
                methods.restore();
                callback.onBack();
                if (CommonUtil.isEmpty(entity.getData())) {
                    methods.showEmpty();
                    callback.getNewCompanyList();
                } else {
                    callback.getMyCompanyList(entity.getData());
                }
            }

            // A failure clears the loading state and calls onBack but shows no message.
            @Override
            public void onFailure(ResponseEntity<List<FCompanyEntity>> entity) {
                methods.restore();
                callback.onBack();
            }
        });
    }
    /**
     * 我的公司
     */
    @Override
    public void myCompanyList() {
        // Unlike the overload above, this variant never touches loading or empty views, and it
        // ignores failures entirely.
        manager.myCompanyList(new JudgeStatusObserver<List<FCompanyEntity>>() {
            @Override
            public void onResponse(ResponseEntity<List<FCompanyEntity>> entity) {
                callback.onBack();
                if (CommonUtil.isEmpty(entity.getData())) {
                    callback.getNewCompanyList();
                } else {
                    callback.getMyCompanyList(entity.getData());
                }
            }

            @Override
            public void onFailure(ResponseEntity<List<FCompanyEntity>> entity) {

            }
        });
    }

    /**
     * 公司列表
     */
    @Override
    public void companyList(boolean silent, final int page, String company_name) {
        if (!silent)
            methods.showLoading();
        // Both the page and the name filter go to the manager. Page handling matches
        // loadEmployeeList: page 1 replaces the list or shows empty, and later pages append even
        // when empty.
        manager.companyList(page, company_name, new JudgeStatusObserver<List<FCompanyEntity>>() {
            @Override
            public void onResponse(ResponseEntity<List<FCompanyEntity>> entity) {
                methods.restore();
                callback.onBack();
                if (page == 1) {
                    if (CommonUtil.isEmpty(entity.getData())) {
                        methods.showEmpty();
                    } else {
                        callback.refreshCompanyList(entity.getData());
                    }
                } else {
                    callback.addMoreCompanyList(entity.getData());
                }
            }

            @Override
            public void onFailure(ResponseEntity<List<FCompanyEntity>> entity) {
                // Unlike the employee and transaction loaders, a failure here also shows the
                // server message.
                methods.restore();
                callback.onBack();
                To.toast(entity.getMsg());
            }
        });
    }
    /**
     * 切换公司
     * @param company_id
     */
    @Override
    public void toggleCompany(final String company_id) {
        // company_id is final so that the success handler can pass the chosen id back to
        // toggleCompanySuc.
        Map<String, Object> map = new HashMap<>();
        map.put("company_id", company_id);
        // The response is parsed as a plain Object, and only the fact of success is used.
        NetWork.bean("v5/1032/android", map, Object.class)
                .subscribe(new CusSubsciber<Object>() {
                    @Override
                    public void onNext(Object data) {
                        super.onNext(data);

                        To.toast("切换成功");
                        callback.toggleCompanySuc(company_id);
                    }

                    // Only delegates to the base subscriber, so errors are handled the way
                    // CusSubsciber handles them.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * 加入公司
     * @param company_id
     */
    @Override
    public void joinCompany(String company_id) {
        // The progress dialog opens before the request, and each of the two handlers below
        // dismisses it.
        methods.showProgressDialog();
        manager.joinCompany(company_id, new JudgeStatusObserver<JoinCompanyEntity>() {
            @Override
            public void onResponse(ResponseEntity<JoinCompanyEntity> entity) {
                methods.dismissProgressDialog();
                To.toast("申请已提交，请等待公司审核");
                // The JoinCompanyEntity returned by the server goes to the view after the toast.
                callback.joinCompanySuc(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<JoinCompanyEntity> entity) {
                methods.dismissProgressDialog();
                To.toast(entity.getMsg());
            }
        });
    }

    /**
     * 交易记录
     */
    @Override
    public void loadTransactionRecord(boolean silent, final int page, int transaction_type) {
        if (!silent)
            methods.showLoading();
        // transaction_type selects which records the manager asks for. Page rules match the other
        // paged loaders, and a failure clears loading without a message.
        manager.loadTransactionRecord(page, transaction_type, new JudgeStatusObserver<List<TransactionRecordEntity>>() {
            @Override
            public void onResponse(ResponseEntity<List<TransactionRecordEntity>> entity) {
                methods.restore();
                callback.onBack();
                if (page == 1) {
                    if (CommonUtil.isEmpty(entity.getData())) {
                        methods.showEmpty();
                    } else {
                        callback.refreshTransactionRecordList(entity.getData());
                    }
                } else {
                    callback.addMoreTransactionRecordList(entity.getData());
                }
            }

            @Override
            public void onFailure(ResponseEntity<List<TransactionRecordEntity>> entity) {
                methods.restore();
                callback.onBack();
            }
        });
    }

    @Override
    public void myMoney() {
        // Only success updates the view with the balance, and a failure does nothing.
        manager.myMoney(new JudgeStatusObserver<MyMoneyEntity>() {
            @Override
            public void onResponse(ResponseEntity<MyMoneyEntity> entity) {
                callback.getMyMoney(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<MyMoneyEntity> entity) {

            }
        });
    }

    @Override
    public void withdrawal(WithdrawalParam param) {
        // The dialog blocks the screen during the request, and both outcomes dismiss it.
        methods.showProgressDialog();
        manager.withdrawal(param, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> entity) {
                methods.dismissProgressDialog();
                To.toast("请等待审核");
                callback.withdrawalSuc();
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                To.toast(entity.getMsg());
                methods.dismissProgressDialog();
            }
        });
    }

    @Override
    public void getVerifyCode(String phone_num) {
        methods.showProgressDialog();
        // The purpose argument is fixed to "withdraw", so this presenter only requests codes for
        // the withdrawal flow.
        manager.getVerifyCode(phone_num, "withdraw", new JudgeStatusObserver<YanzhengEntity.DataEntity>() {
            @Override
            public void onResponse(ResponseEntity<YanzhengEntity.DataEntity> entity) {
                methods.dismissProgressDialog();
                To.toast("验证码发送成功");
                // The verify code taken from the response data is passed to the view after the
                // success toast.
                callback.getVerifyCodeSuc(entity.getData().getVerify_code());
            }

            @Override
            public void onFailure(ResponseEntity<YanzhengEntity.DataEntity> entity) {
                methods.dismissProgressDialog();
                // The view is told of the failure before the server message is shown, and the
                // dialog is already dismissed.
                callback.getVerifyCodeFailed();
                To.toast(entity.getMsg());
            }
        });
    }

    @Override
    public void getBankName(String card_num) {
        // Looks up the bank name for a card number and passes the returned string straight to the
        // view. A failure only shows the message.
        manager.getBankName(card_num, new JudgeStatusObserver<String>() {
            @Override
            public void onResponse(ResponseEntity<String> entity) {
                callback.getBankNameSuc(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<String> entity) {
                To.toast(entity.getMsg());
            }
        });
    }

    @Override
    public void loadCompanyCount() {
        // A failure leaves the company count unchanged in the view, with no message.
        manager.loadCompanyCount(new JudgeStatusObserver<CompanyCountEntity>() {
            @Override
            public void onResponse(ResponseEntity<CompanyCountEntity> entity) {
                callback.getCompanyCount(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<CompanyCountEntity> entity) {

            }
        });
    }

    @Override
    public void loadCustomerCount(String store_id) {
        // The count is requested for the given store_id, and failures are ignored in the same way
        // as in loadCompanyCount.
        manager.loadCustomerCount(store_id, new JudgeStatusObserver<CustomerCountEntity>() {
            @Override
            public void onResponse(ResponseEntity<CustomerCountEntity> entity) {
                callback.getCustomerCount(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<CustomerCountEntity> entity) {

            }
        });
    }
}
