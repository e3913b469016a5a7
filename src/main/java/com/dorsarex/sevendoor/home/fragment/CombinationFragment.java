/*
 * A combination-loan calculator that adds a commercial part and a provident-fund part, each
 * entered in units of 10,000. The rate, term and repayment-type rows open ToyearActivity for a
 * result, and onActivityResult stores the choices: businessbean holds the term, the repayment type
 * and the commercial rate, while businessbean2 holds only the fund rate. getRate posts the term to
 * the server and sets both beans to base rates. calculate prices both parts, sums them and fills
 * the text views and pie chart. motionScroll must supply the MotionView before calculate or the
 * reset row runs, because both call it directly.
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
 * 组合贷计算器
 */
public class CombinationFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.com_bus_monty)
    EditText comBusMonty;
    @BindView(R.id.com_bus_lilv)
    TextView comBusLilv;
    @BindView(R.id.com_cal_monty)
    EditText comCalMonty;
    @BindView(R.id.com_cal_lilv)
    TextView comCalLilv;
    @BindView(R.id.com_years)
    TextView comYears;
    @BindView(R.id.com_type)
    TextView comType;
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
    @BindView(R.id.month_sum_one)
    LinearLayout monthSumOne;
    @BindView(R.id.month_sum_tv1)
    TextView monthSumTv1;
    @BindView(R.id.month_sum_two)
    LinearLayout monthSumTwo;
    @BindView(R.id.month_sum_tv2)
    TextView monthSumTv2;
    @BindView(R.id.circle_anew_count)
    LinearLayout circleAnewCount;
    @BindView(R.id.circle_ll)
    LinearLayout circleLl;//输出表格父布局
    @BindView(R.id.business_button)
    RadioButton businessButton;
    @BindView(R.id.business_button2)
    RadioButton businessButton2;
    @BindView(R.id.business_radio)
    RadioGroup businessRadio;
    /**
     * Only businessbean carries the term and repayment type, and calculate reads both from it;
     * businessbean2 only ever gets a rate label and a rate value.
     */
    private Businessbean businessbean;//商业贷款
    private Businessbean businessbean2;//公积金贷款
    /**
     * Labels line up by index with the multipliers in rate_lilv, so label i means rate_lilv[i]
     * times the base rate, e.g. index 1 is 0.9 times the base.
     */
    private String[] rate = new String[]{"基准利率8.5折", "基准利率9折", "基准利率9.5折", "基准利率", "基准利率1.1倍", "基准利率1.2倍"};
    private double rate_lilv[] = new double[]{0.85, 0.9, 0.95, 1, 1.1, 1.2};
    /**
     * s and s2 hold the base rates as percent text with the "%" removed; they stay null until a
     * getRate response with status "100000" arrives.
     */
    private String s;//商业基准利率
    private String s2;//公积金基准利率
    /**
     * Request codes for the four picker launches; onActivityResult accepts a result only when
     * resultCode is 2.
     */
    private int TOYEAR_RESUME = 1;
    private int TOSTYLE_RESUME = 2;
    private int RATA_RESUME = 3;
    private int RATA_RESUME2 = 4;
    /**
     * Custom rate text returned in the picker's "uid" extra, or null or empty when a preset label
     * was picked; it is sent back as "find_position" on the next launch.
     */
    private String lilv;
    private String lilv2;
    private Handler handler = new Handler();
    /**
     * Last successful rate response, used to append the base-rate figure to a "基准利率" label.
     */
    private RateDatabean.DataBean dataBean;
    /**
     * Per-month totals from the equal-principal branch, handed to RefundActivity; cleared by the
     * reset row and at the start of each equal-principal run.
     */
    private ArrayList<String> businessDetails = new ArrayList<>();
    private MotionView motion;
    /**
     * While true, choosing a new term calls getRate again, which resets both rates to base rates.
     * Picking a custom rate for either loan sets it false for both loans.
     */
    private boolean iscustom = true;
    /**
     * Two decimals with US symbols so formatted results always use "." and can be fed back into
     * Double.parseDouble and Float.parseFloat in calculate.
     */
    private DecimalFormat df;

    /**
     * Registers this fragment for the seven clickable views and as the repayment-type radio
     * group's listener.
     */
    @Override
    protected void setListener() {
        comBusLilv.setOnClickListener(this);
        comCalLilv.setOnClickListener(this);
        comYears.setOnClickListener(this);
        comType.setOnClickListener(this);
        sumStart.setOnClickListener(this);
        circleAnewCount.setOnClickListener(this);
        monthSumTwo.setOnClickListener(this);
        businessRadio.setOnCheckedChangeListener(this);
    }

    /**
     * Defaults to a 20-year term with equal installments and fetches base rates for 240 months.
     */
    @Override
    public void initView() {
        df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
        businessbean = new Businessbean();
        businessbean2 = new Businessbean();
        businessbean.setToyear("20");
        businessbean.setTotype("等额本息");

        getRate(20);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Every picker launch passes a bean as "ad_bean" and a mode in "project_type". The fund-rate
     * row sends businessbean2 with "interest2", and the other three rows send businessbean.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.com_bus_lilv:
                Intent intent = new Intent(getActivity(), ToyearActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ad_bean", businessbean);
                intent.putExtras(bundle);
                intent.putExtra("project_type", "interest");
                // The custom rate is passed back only if one was returned earlier.
                if (!TextUtils.isEmpty(lilv)) {
                    intent.putExtra("find_position", "" + lilv);
                }
                startActivityForResult(intent, RATA_RESUME);
                break;
            case R.id.com_cal_lilv:
                Intent intentz = new Intent(getActivity(), ToyearActivity.class);
                Bundle bundlez = new Bundle();
                bundlez.putSerializable("ad_bean", businessbean2);
                intentz.putExtras(bundlez);
                intentz.putExtra("project_type", "interest2");
                if (!TextUtils.isEmpty(lilv2)) {
                    intentz.putExtra("find_position", "" + lilv2);
                }
                startActivityForResult(intentz, RATA_RESUME2);
                break;
            case R.id.com_years:
                Intent intentb = new Intent(getActivity(), ToyearActivity.class);
                Bundle bundleb = new Bundle();
                bundleb.putSerializable("ad_bean", businessbean);
                intentb.putExtras(bundleb);
                intentb.putExtra("project_type", "year");
                startActivityForResult(intentb, TOYEAR_RESUME);
                break;
            case R.id.com_type:
                Intent intentpai = new Intent(getActivity(), ToyearActivity.class);
                Bundle bundlepai = new Bundle();
                bundlepai.putSerializable("ad_bean", businessbean);
                intentpai.putExtras(bundlepai);
                intentpai.putExtra("project_type", "style");
                startActivityForResult(intentpai, TOSTYLE_RESUME);
                break;
            //开始计算
            case R.id.sum_start:
                String business = comBusMonty.getText().toString().trim();
                String cal = comCalMonty.getText().toString().trim();
                // Both amounts are required here. calculate still maps an empty field to 0,
                // because onCheckedChanged calls it without this check.
                if (!TextUtils.isEmpty(business) && !TextUtils.isEmpty(cal)) {
                    circleLl.setVisibility(View.VISIBLE);//显示结果
                    calculate();
                } else {
                    ToastUtils.show("请填写完整贷款信息");
                }
                break;
            // Reset clears the amounts, the result panel and the month list, but keeps the chosen
            // term, type and rates.
            case R.id.circle_anew_count:
                motion.motiondown();
                comBusMonty.setText("");
                comCalMonty.setText("");
                circleLl.setVisibility(View.GONE);//隐藏结果
                businessDetails.clear();
                break;
            case R.id.month_sum_two:
                // The list holds data only after an equal-principal run, so after a reset or an
                // equal-installment run it goes out empty.
                Intent intentx = new Intent(getActivity(), RefundActivity.class);
                intentx.putStringArrayListExtra("checked_id", businessDetails);
                startActivity(intentx);
                break;
        }
    }

    /**
     * 获取活动返回过来的值
     * requestCode：请求码
     * resultCode：结果码
     * data:携带返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // In every branch the picker returns its choice in the "project_type" extra.
        if (resultCode == 2) {
            if (requestCode == TOYEAR_RESUME) {
                String year = data.getStringExtra("project_type");
                // e.g. "20" displays as "20年（240期）" and triggers a fresh rate fetch only while no
                // custom rate is in use.
                int a = Integer.parseInt(year);
                comYears.setText(a + "年（" + a * 12 + "期）");
                businessbean.setToyear(year);
                if (iscustom)
                    getRate(a);
            } else if (requestCode == TOSTYLE_RESUME) {
                String style = data.getStringExtra("project_type");
                comType.setText(style);
                businessbean.setTotype(style);
            } else if (requestCode == RATA_RESUME) {
                String number = data.getStringExtra("project_type");
                // Only the base-rate label gets the server figure appended, and only once a
                // response has been stored.
                if (number.equals("基准利率") && dataBean != null){
                    comBusLilv.setText("" + number + "(" + dataBean.getLend_trade_rate() + ")");
                }else {
                    comBusLilv.setText("" + number);
                }
                businessbean.setTorate(number);
                lilv = data.getStringExtra("uid");
                // A non-empty "uid" is taken as the rate itself, e.g. "5.2" gives 5.2. Otherwise
                // the label is matched against rate[] and scaled from the base rate, e.g.
                // "基准利率1.1倍" at index 4 with s "4.9" gives about 5.39.
                if (!TextUtils.isEmpty(lilv)) {
                    businessbean.setTorate_lilv(Double.parseDouble(lilv));
                    iscustom = false;
                } else if (!TextUtils.isEmpty(number)) {
                    iscustom = true;
                    for (int i = 0; i < rate.length; i++) {
                        if (number.equals(rate[i]) && s != null) {
                            // Skipped until getRate has set s. It is parsed only for the
                            // matching label.
                            double na = Double.parseDouble(s);
                            businessbean.setTorate_lilv(rate_lilv[i] * na);
                        }
                    }
                }
            } else if (requestCode == RATA_RESUME2) {
                // Same flow for the fund loan, using the fund base rate s2 and the fund rate in
                // dataBean.
                String nvmber2 = data.getStringExtra("project_type");
                if (nvmber2.equals("基准利率") && dataBean != null){
                    comCalLilv.setText("" + nvmber2 + "(" + dataBean.getLend_fund_rate() + ")");
                }else {
                    comCalLilv.setText("" + nvmber2);
                }
                businessbean2.setTorate(nvmber2);
                lilv2 = data.getStringExtra("uid");
                if (!TextUtils.isEmpty(lilv2)) {
                    businessbean2.setTorate_lilv(Double.parseDouble(lilv2));
                    iscustom = false;
                } else if (!TextUtils.isEmpty(nvmber2)) {
                    iscustom = true;
                    for (int i = 0; i < rate.length; i++) {
                        if (nvmber2.equals(rate[i]) && s2 != null) {
                            double na = Double.parseDouble(s2);
                            businessbean2.setTorate_lilv(rate_lilv[i] * na);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_combination;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        //ButterKnife 绑定
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    /**
     * Set in onCreateView; onDestroyView calls it, which nulls every bound view.
     */
    Unbinder unbinder = null;

    @Override
    public void onDestroyView() {
        // After unbind the view fields are null, so late callbacks such as getRate's response must
        // check them before use.
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Sends the term in months (year * 12) as the "data" parameter, with a bearer token read from
     * the "app_id" preference. Network errors and any status other than "100000" leave the labels
     * and beans unchanged. A successful reply overwrites both beans' rates with base rates,
     * including any custom rate picked before it arrived.
     */
    private void getRate(int year) {
        Ratebean ratebean = new Ratebean();
        ratebean.setMonth(year * 12);
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/4110/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_id"))
                .addParams("data", ratebean.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("100000")) {
                                RateDatabean databean = new Gson().fromJson(response, RateDatabean.class);
                                dataBean = databean.getData();
                                // The reply can arrive after onDestroyView has nulled the views,
                                // hence the null checks; the beans are updated either way.
                                if (comBusLilv != null) {
                                    comBusLilv.setText("基准利率(" + dataBean.getLend_trade_rate() + ")");
                                }
                                businessbean.setTorate("基准利率");
                                // The rate text is cut at "%", e.g. "4.90%" gives "4.90", then
                                // 4.9.
                                String[] sStrings = dataBean.getLend_trade_rate().split("%");
                                s = sStrings[0];
                                businessbean.setTorate_lilv(Double.parseDouble(s));
                                if (comCalLilv != null) {
                                    comCalLilv.setText("基准利率(" + dataBean.getLend_fund_rate() + ")");
                                }
                                businessbean2.setTorate("基准利率");
                                String[] psStrings = dataBean.getLend_fund_rate().split("%");
                                s2 = psStrings[0];
                                businessbean2.setTorate_lilv(Double.parseDouble(s2));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    //开始计算
    private void calculate() {

        // Runs before the rate check, so the animation plays even when the calculation stops for a
        // missing rate.
        motion.motionup();//图标收缩动画
        // A rate stays 0 until getRate succeeds or one is picked; at 0 the formulas below give NaN.
        if (businessbean.getTorate_lilv() == 0 || businessbean2.getTorate_lilv() == 0) {
            ToastUtils.show("请输入利率");
            return;
        }

        //公积金金额
        final String fundInput = comCalMonty.getText().toString().trim();
        String fundText = "";
        if ("".equals(fundInput)) {
            fundText = "0";
        } else {
            fundText = fundInput;
        }
        // Amounts are entered in units of 10,000, e.g. "50" becomes 500000.
        double fundAmount = Double.parseDouble(fundText) * 10000;

        //商业贷款金额
        final String businessInput = comBusMonty.getText().toString().trim();
        String businesstext = "";
        if ("".equals(businessInput)) {
            businesstext = "0";
        } else {
            businesstext = businessInput;
        }
        // With both amounts zero the chart gets fixed values here, and the later chart update is
        // skipped because the principal is 0.
        if ("0".equals(businesstext) && "0".equals(fundText)) {
            circleCirclar.setPercentage(1, 0);
            circleCirclar.setlimit(0, 0);
        }
        double businessAmount = Double.parseDouble(businesstext) * 10000;

        //贷款期数
        final int year = Integer.parseInt(businessbean.getToyear()) * 12;
        circleSumNum.setText("" + Integer.parseInt(businessbean.getToyear()) * 12);

        //商业贷款利率
        double businessRate = Double.valueOf(businessbean.getTorate_lilv()) / 1200;
        //公积金贷款利率
        double fundRate = Double.valueOf(businessbean2.getTorate_lilv()) / 1200;
        //还款方式
        String waytype = comType.getText().toString().trim();
        //判断等额本息还是等额本金
        if (waytype.equals("等额本息")) {
            showtextview(1);
            //2、等额本息,monthmony = ( a * i ) *(1+i)^n/[(1+i)^n-1]
            //等额本息-公积金贷款
            double rate = fundRate + 1;
            // A zero amount gives a zero payment for that part. Example: 100000 at 0.004 over 240
            // months: 1.004^240 is about 2.607, so 400 * 2.607 / 1.607 is about 649.
            double monthmony = (fundAmount * fundRate) * Math.pow(rate, year) / (Math.pow(rate, year) - 1);
            //等额本息-商业贷款
            double businessrate = businessRate + 1;
            double busmonthmony = (businessAmount * businessRate) * Math.pow(businessrate, year) / (Math.pow(businessrate, year) - 1);
            circleSumOne.setText(df.format(monthmony + busmonthmony));

            //每月还款
            Double summony = Double.parseDouble(df.format(monthmony + busmonthmony));
            //总还款额
            double monyWhole = summony * year;
            circleSumMonety.setText(df.format(monyWhole));
            //支付利息
            double interess = monyWhole - businessAmount - fundAmount;
            circleSumInterest.setText(df.format(interess));

            // Float values rounded to cents feed the pie chart, which is drawn only when both
            // principal and interest are non-zero.
            float principal = Float.parseFloat(df.format(fundAmount + businessAmount));
            float interest = Float.parseFloat(df.format(interess));

            //饼图效果实现
            if (principal != 0 && interest != 0) {
                circleCirclar.setPercentage(principal, interest);
                circleCirclar.setlimit(3, 1);
            }
        } else if (waytype.equals("等额本金")) {
            // Principal is repaid evenly, and each month's interest is charged on the principal
            // still owed.
            showtextview(2);
            //3、等额本金,b = a/n + a(n-p+1)/n*i,b为月还款额 a为本金总额 n为总期数 p为当前期数 i为月利率

            if (businessDetails != null) {
                // Cleared so a repeated run does not append a second schedule to the first.
                businessDetails.clear();
            }
            double repayTotal = 0;
            for (int i = 1; i <= year; i++) {
                //小数点保留两位小数
                //公积金本金部分
                double fundPrincipal = Double.parseDouble(df.format(fundAmount / year));
                //公积金利息部分
                int remainingPeriods = year - i + 1;
                BigDecimal fundInterestExact = new BigDecimal(fundAmount * remainingPeriods / year * fundRate);
                // Rounded half-up to cents, so the schedule and its total are built from
                // cent-rounded parts.
                BigDecimal fundInterestRounded = fundInterestExact.setScale(2, BigDecimal.ROUND_HALF_UP);
                double fundInterest = fundInterestRounded.doubleValue();
                //公积金每月还款额
                double fundMonthPay = Double.parseDouble(df.format(fundPrincipal + fundInterest));

                //商业本金部分
                double businessPrincipal = Double.parseDouble(df.format(businessAmount / year));
                //商业利息部分
                BigDecimal businessInterestExact = new BigDecimal(businessAmount * remainingPeriods / year * businessRate);
                BigDecimal businessInterestRounded = businessInterestExact.setScale(2, BigDecimal.ROUND_HALF_UP);
                double businessInterest = businessInterestRounded.doubleValue();
                //商业贷款还款额
                double businessMonthPay = Double.parseDouble(df.format(businessPrincipal + businessInterest));

                //公积金和商业贷款还款额
                businessDetails.add(df.format(fundMonthPay + businessMonthPay));
                //将每月还款额相加求和
                repayTotal = repayTotal + (fundMonthPay + businessMonthPay);
            }
            //还款总额
            circleSumMonety.setText(df.format(repayTotal));
            //支付利息
            circleSumInterest.setText(df.format(repayTotal - (fundAmount + businessAmount)));
            //首月还款额
            monthSumTv1.setText("" + businessDetails.get(0));

            float principal = Float.parseFloat(df.format(fundAmount + businessAmount));
            float interest = Float.parseFloat(df.format(repayTotal - businessAmount - fundAmount));

            //饼图效果实现
            if (principal != 0 && interest != 0) {
                circleCirclar.setPercentage(principal, interest);
                circleCirclar.setlimit(3, 1);
            }
        }
    }

    /**
     * @param type = 1:等额本息;type = 2:等额本金
     */
    public void showtextview(int type) {
        // Type 1 shows the single fixed monthly amount; any other value shows the row that opens
        // the month list. It also sets the radio buttons to match the type.
        if (type == 1) {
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

    /**
     * Updates the bean and the label to the chosen type, then recalculates even if the inputs are
     * empty or the results are hidden; empty amounts count as 0.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.business_button) {
            businessbean.setTotype("等额本息");
            comType.setText("等额本息");
        }
        if (checkedId == R.id.business_button2) {
            businessbean.setTotype("等额本金");
            comType.setText("等额本金");
        }
        calculate();
    }

    /**
     * Supplies the MotionView that calculate and the reset row animate; it must be set before
     * either runs.
     */
    public void motionScroll(MotionView motion) {
        this.motion = motion;
    }
}
