/*
 * Computes commercial-loan repayments from an amount in units of ten thousand, a term in years, a
 * repayment type and an annual rate in percent, then shows the totals and a principal/interest
 * chart. initView seeds the shared Businessbean with 20 years and "等额本息" and fetches the benchmark
 * rate. The three pickers open ToyearActivity, and their results come back through
 * onActivityResult into that bean. calculate then reads the bean together with the amount field.
 * The host must hand in a MotionView through motionScroll before calculate or the reset click
 * runs, because both call it with no null check.
 */
package com.dorsarex.sevendoor.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.home.activity.RefundActivity;
import com.dorsarex.sevendoor.home.activity.ToyearActivity;
import com.dorsarex.sevendoor.home.bean.Businessbean;
import com.dorsarex.sevendoor.home.bean.RateDatabean;
import com.dorsarex.sevendoor.home.bean.Ratebean;
import com.dorsarex.sevendoor.home.view.CircularStatisticsView;
import com.dorsarex.sevendoor.home.view.MotionView;
import com.dorsarex.sevendoor.utilpakage.base.BaseFragment;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商业贷款
 */

public class BusinessFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.sum_money)
    EditText sumMoney;
    @BindView(R.id.sum_year)
    TextView sumYear;
    @BindView(R.id.sum_style)
    TextView sumStyle;
    @BindView(R.id.sum_interest)
    TextView sumInterest;
    @BindView(R.id.sum_start)
    Button sumStart;
    @BindView(R.id.circle_circlar)
    CircularStatisticsView circleCirclar;
    @BindView(R.id.circle_sum_monety)
    TextView circleSumMonety;
    @BindView(R.id.circle_sum_interest)
    TextView circleSumInterest;
    @BindView(R.id.circle_sum_num)
    TextView circleSumNum;
    @BindView(R.id.circle_sum_one)
    TextView circleSumOne;
    @BindView(R.id.circle_anew_count)
    LinearLayout circleAnewCount;
    @BindView(R.id.circle_ll)
    LinearLayout circleLl;
    @BindView(R.id.month_sum_one)
    LinearLayout monthSumOne;
    @BindView(R.id.month_sum_tv1)
    TextView monthSumTv1;
    @BindView(R.id.month_sum_two)
    LinearLayout monthSumTwo;
    @BindView(R.id.month_sum_tv2)
    TextView monthSumTv2;
    @BindView(R.id.business_button)
    RadioButton businessButton;
    @BindView(R.id.business_button2)
    RadioButton businessButton2;
    @BindView(R.id.business_radio)
    RadioGroup businessRadio;

    /**
     * Rate text last returned in the rate picker's "uid" extra, or null; when set, it is sent back
     * to that picker as "find_position".
     */
    private String lilv;
    /**
     * Shared loan settings read by calculate and passed to each picker: years as text, repayment
     * type label, rate label and numeric rate in percent.
     */
    private Businessbean businessbean;
    /**
     * Latest benchmark data from the server; it stays null until getRate succeeds, and until then
     * the "基准利率" label is shown without a value.
     */
    private RateDatabean.DataBean dataBean;
    private DecimalFormat df;//格式化数字
    private MotionView motion;
    private Handler handler = new Handler();
    /**
     * Request codes that onActivityResult uses to tell the three pickers apart.
     */
    private int TOYEAR_RESUME = 1;//年限
    private int TOSTYLE_RESUME = 2;//类型
    private int RATA_RESUME = 3;//利率
    /**
     * Index-aligned with rate_lilv: a label returned by the rate picker selects the multiplier at
     * the same index, which is applied to the benchmark held in s.
     */
    private String[] rate = {"基准利率8.5折", "基准利率9折", "基准利率9.5折", "基准利率", "基准利率1.1倍", "基准利率1.2倍"};
    private double[] rate_lilv =
            {0.85, 0.9, 0.95, 1, 1.1, 1.2};
    Unbinder unbinder = null;

    @Override
    protected void setListener() {
        sumStart.setOnClickListener(this);
        sumYear.setOnClickListener(this);
        sumStyle.setOnClickListener(this);
        sumInterest.setOnClickListener(this);
        circleAnewCount.setOnClickListener(this);
        monthSumTwo.setOnClickListener(this);
        businessRadio.setOnCheckedChangeListener(this);
    }

    @Override
    public void initView() {
        // Locale.US keeps '.' as the decimal separator, so calculate can parse the formatted
        // strings back with Double.parseDouble and Float.parseFloat.
        df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
        businessbean = new Businessbean();
        businessbean.setToyear("20");
        businessbean.setTotype("等额本息");
        // Fetches the benchmark for the 20-year default, which is 240 months.
        getRate(20);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.sum_start://立即计算
                // Only emptiness is checked here; an amount of "0" still reaches calculate, which
                // treats it as zero.
                if (!TextUtils.isEmpty(sumMoney.getText().toString().trim())) {
                    circleLl.setVisibility(View.VISIBLE);
                    calculate();
                } else {
                    ToastUtils.show("请填写完整贷款信息");
                }
                break;
            case R.id.sum_year://贷款年限
                intent = new Intent(getActivity(), ToyearActivity.class);
                Bundle bundle = new Bundle();
                // Each picker gets the current bean plus a "project_type" of "year", "style" or
                // "interest", and answers under the matching request code.
                bundle.putSerializable("ad_bean", businessbean);
                intent.putExtras(bundle);
                intent.putExtra("project_type", "year");
                startActivityForResult(intent, TOYEAR_RESUME);
                break;
            case R.id.sum_style://还款类型
                intent = new Intent(getActivity(), ToyearActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("ad_bean", businessbean);
                intent.putExtras(bundle1);
                intent.putExtra("project_type", "style");
                startActivityForResult(intent, TOSTYLE_RESUME);
                break;
            case R.id.sum_interest://利率
                intent = new Intent(getActivity(), ToyearActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("ad_bean", businessbean);
                intent.putExtras(bundle2);
                intent.putExtra("project_type", "interest");
                if (!TextUtils.isEmpty(lilv)) {
                    intent.putExtra("find_position", "" + lilv);
                }
                startActivityForResult(intent, RATA_RESUME);
                break;
            // Reset: clears the amount, hides the results panel and empties the per-month list, so
            // RefundActivity cannot show figures from an earlier run.
            case R.id.circle_anew_count:
                motion.motiondown();
                sumMoney.setText("");
                circleLl.setVisibility(View.GONE);
                businessDetails.clear();
                break;
            case R.id.month_sum_two:
                intent = new Intent(getActivity(), RefundActivity.class);
                // Per-month totals built by the "等额本金" branch of calculate; the list is empty if
                // that branch has not run since the last reset.
                intent.putStringArrayListExtra("checked_id", businessDetails);
                startActivity(intent);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Starts true; the rate picker sets it false when it returns a value in "uid" and true when it
     * returns only a label. While it is true, a term change refetches the benchmark for the new
     * term.
     */
    private boolean iscustom = true;//判断是否是自定义利率

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is handled, and each picker returns its choice in the "project_type"
        // extra.
        if (resultCode == 2) {
            if (requestCode == TOYEAR_RESUME) {
                String toyear = data.getStringExtra("project_type");
                // The term arrives as text, e.g. "15" shows as "15年（180期）"; non-numeric text
                // throws NumberFormatException.
                int year = Integer.parseInt(toyear);
                sumYear.setText(year + "年（" + (year * 12) + "期）");
                businessbean.setToyear(toyear);
                if (iscustom)
                    getRate(year);
            } else if (requestCode == TOSTYLE_RESUME) {
                String totype = data.getStringExtra("project_type");
                sumStyle.setText(totype);
                businessbean.setTotype(totype);
            } else if (requestCode == RATA_RESUME) {
                String torate = data.getStringExtra("project_type");
                if (torate.equals("基准利率") && dataBean != null) {
                    sumInterest.setText("基准利率(" + dataBean.getLend_trade_rate() + ")");
                } else {
                    sumInterest.setText(torate);
                }
                businessbean.setTorate(torate);
                // A non-empty "uid" is taken as the rate in percent and replaces the benchmark;
                // otherwise the label is matched against rate below.
                lilv = data.getStringExtra("uid");
                if (!TextUtils.isEmpty(lilv)) {
                    double db = Double.parseDouble(lilv);
                    businessbean.setTorate_lilv(db);
                    iscustom = false;
                } else {
                    if (!TextUtils.isEmpty(torate)) {
                        iscustom = true;
                        // Example: s is "4.90" and the label is "基准利率9折" (index 1, multiplier
                        // 0.9), giving 4.41. If no entry matches, or s is still null, torate_lilv
                        // keeps its previous value.
                        for (int i = 0; i < rate.length; i++) {
                            if (torate.equals(rate[i]) && s != null) {
                                double db = Double.parseDouble(s);
                                double lilv = rate_lilv[i];
                                lilv = lilv * db;
                                businessbean.setTorate_lilv(lilv);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 获取基准利率
     */
    private void getRate(int torange) {
        // The request body is the Ratebean text with month = years × 12, e.g. 20 becomes 240; the
        // bearer token is read from the stored "app_id".
        Ratebean ratebean = new Ratebean();
        ratebean.setMonth(torange * 12);
        OkHttpUtils.post().
                url(Urls.WEB_SERVER_PATH + "v3/4110/android").
                addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_id")).
                addParams("data", ratebean.toString()).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            String status = object.getString("status");
                            // Only status "100000" counts as success; on any other status the bean
                            // keeps its earlier rate and label.
                            if (status.equals("100000")) {
                                Gson gson = new Gson();
                                RateDatabean rateDatabean = gson.fromJson(response, RateDatabean.class);
                                dataBean = rateDatabean.getData();
                                // The view may already be unbound if the response arrives after
                                // onDestroyView.
                                if (sumInterest != null) {
                                    sumInterest.setText("基准利率(" + dataBean.getLend_trade_rate() + ")");
                                }
                                // A successful fetch resets the label to the plain benchmark and
                                // replaces any multiplied or custom rate.
                                businessbean.setTorate("基准利率");
                                // Keeps the text before the first "%", e.g. "4.90%" becomes
                                // "4.90"; this text must parse as a double.
                                String[] split = dataBean.getLend_trade_rate().split("%");
                                s = split[0];
                                businessbean.setTorate_lilv(Double.parseDouble(s));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Benchmark number as text without "%"; it stays null until the first successful fetch.
     */
    private String s;

    /**
     * Per-month repayment totals as two-decimal strings, filled only by the "等额本金" branch.
     */
    private ArrayList<String> businessDetails = new ArrayList<>();

    /**
     * 计算方式
     */
    private void calculate() {
        motion.motionup();
        String style = sumStyle.getText().toString().trim();
        // This local s shadows the field s and holds the entered amount, not the rate.
        String s = sumMoney.getText().toString().trim();
        // An empty amount or "0" clears the chart, and the amount is then computed as zero.
        if (TextUtils.isEmpty(s) || s.equals("0")) {
            circleCirclar.setPercentage(1, 0);
            circleCirclar.setlimit(0, 0);
            s = "0";
        }
        // A rate of 0 means none was fetched or chosen, so nothing is computed.
        if (businessbean == null || businessbean.getTorate_lilv() == 0) {
            ToastUtils.show("请输入利率");
        } else {
            double sum_money = Double.parseDouble(s);
            // The amount is entered in ten-thousands, so 12 becomes 120000.
            sum_money = sum_money * 10000;
            int pay_time = Integer.parseInt(businessbean.getToyear()) * 12;
            double pay_rate = businessbean.getTorate_lilv();
            // Converts the annual percent to a monthly fraction, e.g. 6 becomes 0.005.
            pay_rate = pay_rate / 1200;
            double loan_month = 0;
            if (style.equals("等额本息")) {
                showtextview(1);
                // Fixed monthly payment P·r·(1+r)^n/((1+r)^n−1); for 120000, r = 0.005 and n = 12,
                // this gives about 10327.97.
                double money_interes = sum_money * pay_rate * Math.pow((1 + pay_rate), pay_time) / (Math.pow((1 + pay_rate), pay_time) - 1);
                double monthIntme = Double.parseDouble(df.format(money_interes));
                // The total is built from the rounded monthly payment, so it matches the shown
                // payment × n: 10327.97 × 12 = 123935.64, leaving 3935.64 of interest.
                loan_month = monthIntme * pay_time;
                circleSumMonety.setText("" + df.format(loan_month));
                circleSumInterest.setText("" + df.format(loan_month - sum_money));
                circleSumNum.setText("" + Integer.parseInt(businessbean.getToyear()) * 12);
                circleSumOne.setText("" + df.format(money_interes));
                float principal = (float) (sum_money);
                float interest = Float.parseFloat(df.format((loan_month - sum_money)));
                // When principal or interest is zero, the chart keeps its earlier state or the
                // reset applied above.
                if (principal == 0 || interest == 0) {
                } else {
                    circleCirclar.setPercentage(principal, interest);
                    circleCirclar.setlimit(3, 1);
                }
            } else if (style.equals("等额本金")) {
                showtextview(2);
                if (businessDetails != null) {
                    businessDetails.clear();
                }
                double every_money;//每月归还本金
                double every_interest;//每月还款利息
                double every_reply;//每月还款总额
                // Month i charges interest on the principal still owed, (n−i+1)/n of the loan. For
                // 120000 over 12 months at 0.005, month 1 is 10000 + 600 = 10600, month 12 is
                // 10000 + 50 = 10050, and the total is 123900.
                for (int i = 1; i <= pay_time; i++) {
                    every_money = Double.parseDouble(df.format(sum_money / pay_time));
                    // Rounds half up, to two places.
                    every_interest = (new BigDecimal((double) (pay_time - i + 1) * sum_money / pay_time * pay_rate)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    every_reply = Double.parseDouble(df.format((every_money + every_interest)));
                    businessDetails.add("" + df.format(every_reply));
                    loan_month = loan_month + Double.parseDouble(df.format(every_reply));
                }
                // The first month, the largest payment in this scheme, is shown as the headline
                // figure.
                monthSumTv1.setText(businessDetails.get(0));
                circleSumMonety.setText("" + df.format(loan_month));
                circleSumInterest.setText("" + df.format(loan_month - sum_money));
                circleSumNum.setText("" + Integer.parseInt(businessbean.getToyear()) * 12);
                float principal = (float) sum_money;
                float interest = Float.parseFloat(df.format(loan_month - sum_money));
                if (principal == 0 || interest == 0) {
                } else {
                    circleCirclar.setPercentage(principal, interest);
                    circleCirclar.setlimit(3, 1);
                }
            }
        }
    }

    /**
     * 1 shows the single fixed-payment row; any other value shows the row that opens the per-month
     * list. Both paths also set the radio buttons to match.
     */
    public void showtextview(int istrue) {
        if (istrue == 1) {
            monthSumOne.setVisibility(View.VISIBLE);
            monthSumTwo.setVisibility(View.GONE);
            monthSumTv2.setVisibility(View.INVISIBLE);
            businessButton.setChecked(true);
            businessButton2.setChecked(false);
        } else {
            monthSumOne.setVisibility(View.GONE);
            monthSumTwo.setVisibility(View.VISIBLE);
            monthSumTv2.setVisibility(View.VISIBLE);
            businessButton2.setChecked(true);
            businessButton.setChecked(false);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Stores the chosen type and recalculates at once, even with no amount entered, in which
        // case it is computed as 0.
        if (checkedId == R.id.business_button) {
            businessbean.setTotype("等额本息");
            sumStyle.setText("等额本息");
        }
        if (checkedId == R.id.business_button2) {
            businessbean.setTotype("等额本金");
            sumStyle.setText("等额本金");
        }
        calculate();
    }

    /**
     * Must be called before calculate or the reset click runs.
     */
    public void motionScroll(MotionView motionView) {
        motion = motionView;
    }

    @Override
    public int bindLayout() {
        return R.layout.business_fragment;
    }
}
