/*
 * Loan calculator screen: the user enters an amount, then picks a term, a repayment method and a
 * rate in a separate picker activity, and the fragment computes the monthly and total repayment. A
 * shared Businessbean holds the current term in years, the method label, the rate label and the
 * numeric annual rate in percent. Picker results arrive in onActivityResult and update both the
 * bean and the labels. getRate fetches a base rate from the server for the chosen term and stores
 * it in the bean; calculate reads the bean and the amount field, fills the result views and chart,
 * and for the equal-principal method builds the per-month list that the detail screen receives.
 * The motion view must be supplied through motionScroll before any calculation or reset, because
 * both call into it.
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

//资方的计算器
public class FundFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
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
    private Handler handler = new Handler();
    /**
     * Request codes for the three picker launches; onActivityResult uses them to tell which
     * selection came back.
     */
    private int TOYEAR_RESUME = 1;
    private int TOSTYLE_RESUME = 2;
    private int RATA_RESUME = 3;
    Unbinder unbinder;
    private Businessbean businessbean;
    private DecimalFormat df;
    private MotionView motion;
    /**
     * Parallel to rate_lilv: the label at index i selects the multiplier at index i, applied to
     * the fetched base rate in onActivityResult.
     */
    private String[] rate = new String[]{"基准利率", "基准利率1.1倍", "基准利率1.2倍"};
    private double[] rate_lilv = new double[]{1.0, 1.1, 1.2};
    private RateDatabean.DataBean dataBean;
    private ArrayList<String> businessDetails = new ArrayList<>();
    /**
     * Also sent back to the picker as "find_position" so it can show the previous custom value.
     */
    private String lilv;//点击列表后获取的利率
    /**
     * True while the rate follows the server base rate, so a new term re-fetches it; a custom rate
     * sets it false so later term changes keep that rate.
     */
    private boolean iscustom = true;
    /**
     * Base annual rate as text with the "%" removed, e.g. "4.9" from "4.9%"; stays null until the
     * first successful getRate response.
     */
    private String s;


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

    /**
     * Sets the defaults of a 20-year term and the equal-installment method, then requests the base
     * rate for 240 months.
     */
    @Override
    public void initView() {
        // 计算金额保留两位配置
        df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
/**
 * 以下是默认为20年，等额本息
 * */
        businessbean = new Businessbean();
        businessbean.setToyear("20");
        businessbean.setTotype("等额本息");
        //得到利率
        getRate(20);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Reset: lowers the motion view, clears the amount, hides the results and empties the
            // monthly list that the detail screen would show.
            case R.id.circle_anew_count:
                motion.motiondown();
                //计算器重置
                sumMoney.setText("");
                circleLl.setVisibility(View.GONE);
                businessDetails.clear();
                break;
            case R.id.month_sum_two://月还款详情
                Intent intent3 = new Intent(getActivity(), RefundActivity.class);
                // The list is only filled by an equal-principal calculation; after a reset or an
                // equal-installment run it is whatever the last calculate left in it.
                intent3.putStringArrayListExtra("checked_id", businessDetails);
                startActivity(intent3);
                break;
            case R.id.sum_interest://点击利率
                Intent intent2 = new Intent(getActivity(), ToyearActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("ad_bean", businessbean);
                intent2.putExtras(bundle2);
                intent2.putExtra("project_type", "interest");
                intent2.putExtra("user_name", "自定义利率");
                if (!TextUtils.isEmpty(lilv)) {
                    intent2.putExtra("find_position", lilv + "");
                }
                // All three pickers go to ToyearActivity with the bean attached; project_type
                // tells it which choice to offer, and the result comes back under the matching
                // request code.
                startActivityForResult(intent2, RATA_RESUME);
                break;
            case R.id.sum_start://开始计算
                // Only an empty or blank amount is rejected here; a value of "0" goes on to
                // calculate.
                if (!TextUtils.isEmpty(sumMoney.getText().toString().trim())) {
                    circleLl.setVisibility(View.VISIBLE);
                    calculate();
                } else {
                    ToastUtils.show("请填写完整贷款信息");
                }
                break;
            case R.id.sum_style://点击方式
                Intent intent1 = new Intent(getActivity(), ToyearActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("ad_bean", businessbean);
                intent1.putExtras(bundle1);
                intent1.putExtra("project_type", "style");
                startActivityForResult(intent1, TOSTYLE_RESUME);
                break;
            case R.id.sum_year://点击期限
                Intent intent = new Intent(getActivity(), ToyearActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ad_bean", businessbean);
                intent.putExtras(bundle);
                intent.putExtra("project_type", "year");
                startActivityForResult(intent, TOYEAR_RESUME);
                break;
        }

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public int bindLayout() {
        return R.layout.business_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 接收期限、方式、利率选择的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            if (requestCode == TOYEAR_RESUME) {
                String ceshi2 = data.getStringExtra("project_type");
                // The term comes back as a year count; e.g. "30" shows 30年（360期） and stores "30"
                // in the bean.
                int year = Integer.parseInt(ceshi2);
                int month = year * 12;
                sumYear.setText(year + "年（" + month + "期）");
                businessbean.setToyear(ceshi2);
                //筛选利率
                if (iscustom) {
                    getRate(year);
                }
            } else if (requestCode == TOSTYLE_RESUME) {
                String ceshi3 = data.getStringExtra("project_type");
                sumStyle.setText(ceshi3);
                businessbean.setTotype(ceshi3);
            } else if (requestCode == RATA_RESUME) {
                String ceshi2 = data.getStringExtra("project_type");
                // When the base rate was chosen and has been fetched, the label shows the fetched
                // percentage instead of the bare text.
                if (ceshi2.equals("基准利率") && dataBean != null) {
                    sumInterest.setText("基准利率(" + dataBean.getLend_fund_rate() + ")");
                } else {
                    sumInterest.setText(ceshi2);
                }
                businessbean.setTorate(ceshi2);
                lilv = data.getStringExtra("uid");
                // A non-empty "uid" extra carries a custom annual rate that replaces the base rate
                // directly; otherwise the label is matched against the rate array.
                if (!TextUtils.isEmpty(lilv)) {
                    businessbean.setTorate_lilv(Double.parseDouble(lilv));
                    iscustom = false;//不进行筛选
                } else if (!TextUtils.isEmpty(ceshi2)) {
                    iscustom = true;
                    for (int i = 0; i < rate.length; i++) {
                        // E.g. base "4.9" with the 1.1x label gives 5.39; before any base rate
                        // arrives s is null, so the numeric rate is left unchanged.
                        if (ceshi2.equals(rate[i]) && s != null) {
                            double baseRate = Double.parseDouble(s);
                            businessbean.setTorate_lilv(baseRate * rate_lilv[i]);
                        }
                    }
                }

            }
        }
    }


    /**
     * 获取利率
     *
     * @param t 年数
     */
    private void getRate(int t) {
        Ratebean ratebean = new Ratebean();
        ratebean.setMonth(t * 12);
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/4110/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_id"))
                .addParams("data", ratebean.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    String mark = obj.getString("status");
                    if (mark.equals("100000")) {
                        RateDatabean rateDatabean = new Gson().fromJson(response, RateDatabean.class);
                        dataBean = rateDatabean.getData();
                        // The response can arrive after onDestroyView has nulled the bound views,
                        // so the label is only touched while it is still bound.
                        if (sumInterest != null) {
                            sumInterest.setText("基准利率(" + dataBean.getLend_fund_rate() + ")");
                        }
                        businessbean.setTorate("基准利率");
                        // The rate text carries a percent sign; splitting on "%" keeps the number,
                        // e.g. "4.9%" gives 4.9, stored as the annual percentage.
                        String[] rateParts = dataBean.getLend_fund_rate().split("%");
                        s = rateParts[0];
                        double baseRate = Double.parseDouble(s);
                        businessbean.setTorate_lilv(baseRate);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 计算
     */
    private void calculate() {
        motion.motionup();
        String type = sumStyle.getText().toString().trim();//方式
        String money = sumMoney.getText().toString().trim();
        // An empty or "0" amount clears the chart and continues with a zero principal, which gives
        // zero results and skips the chart update below.
        if (TextUtils.isEmpty(money) || money.equals("0")) {
            circleCirclar.setPercentage(1, 0);
            circleCirclar.setlimit(0, 0);
            money = "0";
        }
        if (businessbean != null && businessbean.getTorate_lilv() != 0) {
            // The amount is entered in units of 10,000, so 10 becomes a principal of 100000.
            double totalPrincipalp = Double.parseDouble(money) * 10000;//贷款本金
            int totalMonth = Integer.parseInt(businessbean.getToyear()) * 12;//期限
            // Annual percent to monthly fraction: 4.9 / 1200 = 0.0040833.
            double borrowMonthRatep = businessbean.getTorate_lilv() / 1200;
            if (type.equals("等额本息")) {
                showtextview(1);
                // Equal-installment formula P·r·(1+r)^n / ((1+r)^n − 1); e.g. 100000 at 4.9% over
                // 240 months gives about 654.44.
                double monthPayMoneyq = totalPrincipalp * borrowMonthRatep * Math.pow(1 + borrowMonthRatep, totalMonth) / (Math.pow(1 + borrowMonthRatep, totalMonth) - 1);
                double monthPayMoney = Double.parseDouble(df.format(monthPayMoneyq) + "");//保留两位的月供
                // The total uses the payment already rounded to cents, e.g. 654.44 × 240 =
                // 157065.60, so interest shows as 57065.60.
                double tMoneyall = monthPayMoney * totalMonth;//计算总的还款额

                circleSumMonety.setText(df.format(tMoneyall) + "");
                circleSumInterest.setText(df.format(tMoneyall - totalPrincipalp) + "");
                circleSumNum.setText((Integer.parseInt(businessbean.getToyear()) * 12) + "");
                circleSumOne.setText(df.format(monthPayMoneyq) + "");

                float Fmoney = (float) totalPrincipalp;
                float Finterest = Float.parseFloat(df.format(tMoneyall - totalPrincipalp));
                // The chart is only redrawn when both principal and interest are non-zero.
                if (Fmoney != 0 && Finterest != 0) {
                    circleCirclar.setPercentage(Fmoney, Finterest);
                    circleCirclar.setlimit(3, 1);
                }

            } else if (type.equals("等额本金")) {
                showtextview(2);
                double totalallmoney = 0;//总还款额
                // The list is rebuilt from empty so it holds exactly one entry per month, month 1
                // first.
                if (businessDetails != null) {
                    businessDetails.clear();
                }
                for (int y = 1; y <= totalMonth; y++) {
                    double monthPayCapitalp = Double.parseDouble(df.format(totalPrincipalp / totalMonth));//等额本金
                    // Interest on the principal still outstanding at the start of month y; e.g.
                    // 100000 over 240 months at 4.9%: month 1 is 408.33, month 240 is 1.70.
                    double monthPayMoneyp = (totalMonth - y + 1) * totalPrincipalp / totalMonth * borrowMonthRatep;//月利息额
                    BigDecimal exactInterest = new BigDecimal(monthPayMoneyp);
                    monthPayMoneyp = exactInterest.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();  //保留两位
                    // Fixed principal 416.67 plus that month's interest, each rounded to cents
                    // first, so month 1 is 825.00 and month 240 is 418.37.
                    double monthPayment = Double.parseDouble(df.format(monthPayCapitalp + monthPayMoneyp));
                    businessDetails.add(df.format(monthPayment) + "");
                    totalallmoney += monthPayment;
                }
                // The summary shows the first, and largest, monthly payment; the full list is
                // opened through month_sum_two.
                monthSumTv1.setText(businessDetails.get(0));
                circleSumMonety.setText(df.format(totalallmoney) + "");
                circleSumInterest.setText(df.format(totalallmoney - totalPrincipalp) + "");
                circleSumNum.setText((Integer.parseInt(businessbean.getToyear()) * 12) + "");
                float Fmoney = (float) totalPrincipalp;
                float Finterest = Float.parseFloat(df.format(totalallmoney - totalPrincipalp));

                if (Fmoney != 0 && Finterest != 0) {
                    circleCirclar.setPercentage(Fmoney, Finterest);
                    circleCirclar.setlimit(3, 1);
                }
            }
        } else {
            ToastUtils.show("请输入利率");
        }
    }

    /**
     * 选择等额本息，等额本金显示的不同textview
     */
    public void showtextview(int type) {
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


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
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
     * Supplies the view that calculate and the reset click drive; it must be set before either
     * runs.
     */
    public void motionScroll(MotionView motion) {
        this.motion = motion;
    }
}
