/*
 * Presenter for a personal account screen that sends each request through DecorateReqManager or
 * straight through NetWork and hands the results to MySelfCallback, using ActivityAssistMethods
 * for loading, empty and progress-dialog states. The paged loaders (employees, companies,
 * transaction records) follow one pattern. They show the full loading state only when the call is
 * not a refresh. On a response they restore the view and call onBack. Page 1 then either shows the
 * empty state or replaces the list, and later pages append. Actions such as joining, withdrawing
 * and requesting a verify code open a progress dialog that both outcomes close. Apart from the
 * three references set in the constructor, nothing is kept between calls.
 */
package com.dorsarex.sevendoor.decorate.presenter.impl;

import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.commonality.base.YanzhengEntity;
import com.dorsarex.sevendoor.decorate.bean.CompanyCountEntity;
import com.dorsarex.sevendoor.decorate.bean.CompanyEntity;
import com.dorsarex.sevendoor.decorate.bean.CustomerCountEntity;
import com.dorsarex.sevendoor.decorate.bean.EmployeeListEntity;
import com.dorsarex.sevendoor.decorate.bean.JoinCompanyEntity;
import com.dorsarex.sevendoor.decorate.bean.MyMoneyEntity;
import com.dorsarex.sevendoor.decorate.bean.StatisticsEntity;
import com.dorsarex.sevendoor.decorate.bean.TransactionRecordEntity;
import com.dorsarex.sevendoor.decorate.bean.param.AddEmployeeParam;
import com.dorsarex.sevendoor.decorate.bean.param.WithdrawalParam;
import com.dorsarex.sevendoor.decorate.callback.MySelfCallback;
import com.dorsarex.sevendoor.decorate.presenter.MySelfPresenterD;
import com.dorsarex.sevendoor.decorate.util.DecorateReqManager;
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

public class MySelfPresenterDImpl implements MySelfPresenterD {

    /**
     * View helper that switches between the loading, empty, content and progress-dialog states;
     * the callback below receives the parsed data.
     */
    private ActivityAssistMethods methods;
    private MySelfCallback callback;
    private DecorateReqManager manager;

    public MySelfPresenterDImpl(ActivityAssistMethods methods, MySelfCallback callback) {
        this.methods = methods;
        this.callback = callback;
        // Each presenter builds its own request manager, so no request state is shared with other
        // presenters.
        manager = new DecorateReqManager();
    }

    @Override
    public void loadUserInfo() {
        // Only onNext is acted on, so errors and completion leave the screen unchanged and no user
        // info is delivered.
        manager.loadUserInfo(new Observer<BrokerEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BrokerEntity brokerEntity) {
                callback.getUserInfo(brokerEntity);
            }
        });
    }

    @Override
    public void loadStatistics(String company_id, String time_type) {
        Map<String, Object> params = new HashMap<>();
        // Goes through NetWork directly rather than the manager and parses the reply as a single
        // StatisticsEntity; only onNext is overridden, so errors fall to CusSubsciber's own
        // handling.
        NetWork.bean("v4/4164/android", params, StatisticsEntity.class)
                .subscribe(new CusSubsciber<StatisticsEntity>() {
                    @Override
                    public void onNext(StatisticsEntity statisticsEntity) {
                        // Calling super first keeps the base subscriber's behaviour before the
                        // result is forwarded.
                        super.onNext(statisticsEntity);
                        callback.getStatistics(statisticsEntity);
                    }
                });
    }

    @Override
    public void loadEmployeeList(boolean isRefresh, final int page, String company_id) {
        // A refresh skips the full-screen loading state; only a plain load shows it.
        if (!isRefresh) {
            methods.showLoading();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("search", company_id);
        NetWork.list("v4/4013/android", params, EmployeeListEntity.class)
                .subscribe(new CusSubsciber<List<EmployeeListEntity>>() {
                    @Override
                    public void onNext(List<EmployeeListEntity> list) {
                        super.onNext(list);
                        // Restore and onBack run before the page check, so the loading state and
                        // refresh end whether the page holds data or not.
                        methods.restore();
                        callback.onBack();
                        // Page 1 replaces the list, or shows the empty view if nothing came back.
                        // Any later page is appended even when it is empty. For example, page 3
                        // returning [] calls addMoreRefundList with an empty list.
                        if (page == 1) {
                            if (CommonUtil.isEmpty(list)){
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

    @Override
    public void modifyEmployeeStatus(String employee_id, final String on_line) {
        // on_line is final so the anonymous observer can pass the same value back to modifySuc
        // once the server accepts it.
        manager.modifyEmployeeStatus(employee_id, on_line, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> entity) {
                callback.modifySuc(on_line);
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                // On failure the server's message is shown and the callback is not told.
                To.toast(entity.getMsg());
            }
        });
    }

    @Override
    public void addEmployee(AddEmployeeParam param) {
        manager.addEmployee(param, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> entity) {
                // Success only shows a short confirmation toast; the callback is not notified.
                To.toast("已发送");
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                To.toast(entity.getMsg());
            }
        });
    }

    /**
     * 获取我的公司
     */
    @Override
    public void myCompanyList(boolean b) {
        // When b is true the loading state is skipped, as with isRefresh in the paged loaders.
        if (!b) {
            methods.showLoading();
        }
        manager.myCompanyList(new JudgeStatusObserver<List<CompanyEntity>>() {
            @Override
            public void onResponse(ResponseEntity<List<CompanyEntity>> entity) {
                methods.restore();
                callback.onBack();
                // An empty company list both shows the empty view and asks the callback to take
                // the no-company path through getNewCompanyList.
                if (CommonUtil.isEmpty(entity.getData())) {
                    methods.showEmpty();
                    callback.getNewCompanyList();
                } else {
                    callback.getMyCompanyList(entity.getData());
                }
            }

            @Override
            public void onFailure(ResponseEntity<List<CompanyEntity>> entity) {
                methods.restore();
                callback.onBack();
            }
        });
    }

    /**
     * Quiet variant: it never touches loading, restore or empty states, and failures are ignored,
     * so only a successful reply changes the screen.
     */
    @Override
    public void myCompanyList() {
        manager.myCompanyList(new JudgeStatusObserver<List<CompanyEntity>>() {
            @Override
            public void onResponse(ResponseEntity<List<CompanyEntity>> entity) {
                callback.onBack();
                if (CommonUtil.isEmpty(entity.getData())) {
                    callback.getNewCompanyList();
                } else {
                    callback.getMyCompanyList(entity.getData());
                }
            }

            @Override
            public void onFailure(ResponseEntity<List<CompanyEntity>> entity) {

            }
        });
    }

    @Override
    public void companyList(boolean isRefresh, final int page, String keyword) {
        if (!isRefresh) {
            methods.showLoading();
        }
        // page and keyword go to the manager unchanged; the reply is handled like the employee
        // list, with page 1 replacing and later pages appending.
        manager.companyList(page, keyword, new JudgeStatusObserver<List<CompanyEntity>>() {
            @Override
            public void onResponse(ResponseEntity<List<CompanyEntity>> entity) {
                methods.restore();
                callback.onBack();

                if (page == 1) {
                    if (CommonUtil.isEmpty(entity.getData())){
                        methods.showEmpty();
                    } else {
                        callback.refreshCompanyList(entity.getData());
                    }

                } else {
                    callback.addMoreCompanyList(entity.getData());
                }
            }

            // Failure only clears the loading state and refresh, leaving whatever list was already
            // shown.
            @Override
            public void onFailure(ResponseEntity<List<CompanyEntity>> entity) {
                methods.restore();
                callback.onBack();
            }
        });
    }

    @Override
    public void toggleCompany(final String company_id) {
        // company_id is final so the success handler can report which company is now active.
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", company_id);
        NetWork.bean("v4/4168/android", params, Object.class)
                .subscribe(new CusSubsciber<Object>() {
                    @Override
                    public void onNext(Object object) {
                        super.onNext(object);
                        To.toast("切换成功");

                        callback.toggleCompanySuc(company_id);
                    }

                    // Adds nothing beyond the base handling; no callback is made on error.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void joinCompany(String company_id) {
        // The progress dialog blocks the screen until either branch below dismisses it.
        methods.showProgressDialog();
        manager.joinCompany(company_id, new JudgeStatusObserver<JoinCompanyEntity>() {
            @Override
            public void onResponse(ResponseEntity<JoinCompanyEntity> entity) {
                methods.dismissProgressDialog();
                To.toast("申请已提交，请等待公司审核");
                // The joined-company data from the reply is forwarded after the review-pending
                // toast.
                callback.joinCompanySuc(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<JoinCompanyEntity> entity) {
                methods.dismissProgressDialog();
                To.toast(entity.getMsg());
            }
        });
    }

    @Override
    public void loadTransactionRecord(boolean isRefresh, final int page, int pageSize) {
        if (!isRefresh) {
            methods.showLoading();
        }
        // pageSize is passed through as given; page 1 with no records shows the empty view, as in
        // the other paged loaders.
        manager.loadTransactionRecord(page, pageSize, new JudgeStatusObserver<List<TransactionRecordEntity>>() {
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
        manager.myMoney(new JudgeStatusObserver<MyMoneyEntity>() {
            @Override
            public void onResponse(ResponseEntity<MyMoneyEntity> entity) {
                // The money data goes straight to the callback; the failure branch below does
                // nothing.
                callback.getMyMoney(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<MyMoneyEntity> entity) {

            }
        });
    }

    @Override
    public void withdrawal(WithdrawalParam param) {
        methods.showProgressDialog();
        manager.withdrawal(param, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> entity) {
                methods.dismissProgressDialog();
                // Success shows a pending-review toast and then tells the callback. Both branches
                // dismiss the dialog, so it cannot stay open after a reply.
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
    public void getVerifyCode(String phone) {
        methods.showProgressDialog();
        // The purpose is fixed as "withdraw", so this code is requested for the withdrawal flow
        // only.
        manager.getVerifyCode(phone, "withdraw", new JudgeStatusObserver<YanzhengEntity.DataEntity>() {
            @Override
            public void onResponse(ResponseEntity<YanzhengEntity.DataEntity> entity) {
                methods.dismissProgressDialog();
                To.toast("验证码发送成功");
                // The verify code from the reply's data is handed to the callback along with a
                // success toast.
                callback.getVerifyCodeSuc(entity.getData().getVerify_code());
            }

            @Override
            public void onFailure(ResponseEntity<YanzhengEntity.DataEntity> entity) {
                methods.dismissProgressDialog();
                // The callback is told of the failure before the server message is shown, so the
                // caller can react to the failed request.
                callback.getVerifyCodeFailed();
                To.toast(entity.getMsg());
            }
        });
    }

    @Override
    public void getBankName(String number) {
        // The entered number is sent as is, and the bank name string in the reply's data goes to
        // the callback.
        manager.getBankName(number, new JudgeStatusObserver<String>() {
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
        // Count loads are silent: success forwards the data and failure is ignored.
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
    public void loadCustomerCount(String company_id) {
        // company_id selects whose customer count is returned; failures are ignored as in
        // loadCompanyCount.
        manager.loadCustomerCount(company_id, new JudgeStatusObserver<CustomerCountEntity>() {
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
