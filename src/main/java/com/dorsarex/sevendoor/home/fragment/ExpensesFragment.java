/*
 * Computes purchase fees and taxes for a new home or a second-hand home, with two input panels
 * sharing one container. findid inflates both panels, attaches the new-home one and caches their
 * views, so it must run before setListener, which dereferences those views. Every click goes to
 * widgetClick: compute buttons validate the inputs, call newHouse or oldHouse to fill the result
 * views, then post a scroll to the bottom. The levy method and property type are picked in
 * ToyearActivity and come back through onActivityResult; oldHouse branches on those label texts.
 */
package com.dorsarex.sevendoor.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.home.activity.ToyearActivity;
import com.dorsarex.sevendoor.home.bean.Businessbean;
import com.dorsarex.sevendoor.utilpakage.base.BaseFragment;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.wheadline.view.MyScrollView;
import com.hyphenate.easeui.widget.EaseSwitchButton;

import java.text.DecimalFormat;

/**
 * 房贷计算器-费用计算器
 */
public class ExpensesFragment extends BaseFragment {

    /**
     * Tab labels; the selected tab is disabled and coloured green, and the new-home tab starts
     * selected in findid.
     */
    @BindView(R.id.tv_tax_newHouse)
    TextView tv_tax_newHouse;
    @BindView(R.id.tv_tax_oldHouse)
    TextView tv_tax_oldHouse;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout1;
    /**
     * Holds exactly one panel at a time, new_View or old_View, swapped by the tab clicks.
     */
    @BindView(R.id.rl_calculator)
    RelativeLayout rl_calculator;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Posting to this handler runs the scroll and clearing after the current click returns, giving
     * views just shown or hidden a chance to be laid out first.
     */
    private Handler handler = new Handler();

    /**
     * Multiplied by the area in newHouse to give the total price that every new-home fee is based
     * on.
     */
    private EditText et_tax_unitprice;//单价
    private EditText et_tax_area;//面积
    //新房视图
    private Button btn_tax_startComputation_new;//开始计算新房
    private TextView tv_tax_totalPrice;//房屋总价
    private TextView tv_tax_yinHua;//印花税
    private TextView tv_tax_gongZheng;//公证费
    private TextView tv_tax_qiShui;//契税
    private TextView tv_tax_weiTuo;//委托费
    private TextView tv_tax_maiMai;//买卖手续费
    private TextView taxsum;//总费用
    /**
     * Reset control, made visible by newHouse and hidden again when tapped.
     */
    private LinearLayout circle_anew_count;//重新计算
    /**
     * New-home result block, shown by newHouse and hidden by the reset.
     */
    private LinearLayout linearLayout3;
    /**
     * Both panels are inflated once and reused, so typed values survive switching tabs.
     */
    private View new_View;
    private View old_View;

    //旧房视图
    private Button btn_tax_startComputation_old;//开始计算旧房
    private EditText et_oldtax_area;//旧面积
    /**
     * Price in units of ten thousand: oldHouse multiplies it by 10000 before applying any rate.
     */
    private EditText et_oldtax_price;//房价
    /**
     * Levy method label; "总价" and "差价" select the income-tax formula, and "差价" also requires the
     * original price.
     */
    private TextView tv_jiZheng;//计征方式
    /**
     * Property type label; "普通住宅" and "经济适用房" take the tiered rules, "非普通住宅" flat rates, and any
     * other text yields zero deed and business tax.
     */
    private TextView tv_fangChan;//房产
    /**
     * When open, ordinary housing pays the 5.6% business tax and loses the income-tax waiver.
     */
    private EaseSwitchButton sb_twoYear;
    /**
     * When closed, the deed tax on ordinary housing is tiered by area; when open it is a flat 3%.
     */
    private EaseSwitchButton sb_firstGou;//是否第一套
    /**
     * Open keeps income tax for ordinary housing even when sb_twoYear is closed.
     */
    private EaseSwitchButton sb_onlyHouse;//是否唯一住房
    private TextView tv_tax_totalTax;//总税费
    private TextView tv_tax_qiShuiOld;//契税
    private TextView tv_tax_yinHuaOld;//印花税
    private TextView tv_tax_tuDi;//土地增值税
    private TextView tv_tax_yingYe;//营业税及附加
    private TextView tv_tax_geRen;//个人所得税
    /**
     * Row for the original price, visible only while the levy method is "差价".
     */
    private LinearLayout ll_old_chajia;//差价
    /**
     * Also in units of ten thousand; in "差价" mode the taxed gain is price minus this cost.
     */
    private EditText et_oldtax_cost;//原价
    /**
     * Second-hand result block, shown by oldHouse only after validation passes and hidden by the
     * reset.
     */
    private LinearLayout libear1;
    private LinearLayout libear2;//重新计算

    private ListView fangChanListView;
    private ListView jiZhengListView;


    /**
     * Request codes that tell onActivityResult which picker returned.
     */
    private int TOYEAR_RESUME = 1;
    private int TOSTYLE_RESUME = 2;


    /**
     * Carries the label's current text to the picker as "ad_bean"; one instance is reused by both
     * pickers.
     */
    private Businessbean businessbean;

    /**
     * Each id registered here has a case in widgetClick; the views come from findid, so it must
     * already have run.
     */
    @Override
    protected void setListener() {
        tv_tax_newHouse.setOnClickListener(this);
        tv_tax_oldHouse.setOnClickListener(this);

        btn_tax_startComputation_new.setOnClickListener(this);
        btn_tax_startComputation_old.setOnClickListener(this);
        tv_jiZheng.setOnClickListener(this);
        tv_fangChan.setOnClickListener(this);
        sb_twoYear.setOnClickListener(this);
        sb_onlyHouse.setOnClickListener(this);
        sb_firstGou.setOnClickListener(this);
        circle_anew_count.setOnClickListener(this);
        libear2.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // The bean must exist before either picker can be opened.
        businessbean = new Businessbean();
        findid();
    }

    /**
     * 绑定控件id
     */
    private void findid() {
        //新房
        new_View = View.inflate(getActivity(), R.layout.new_house, null);
        rl_calculator.addView(new_View);
        tv_tax_newHouse.setTextColor(Color.parseColor("#00af36"));
        et_tax_unitprice = new_View.findViewById(R.id.et_tax_unitprice);
        et_tax_area = new_View.findViewById(R.id.et_tax_area);
        btn_tax_startComputation_new = new_View.findViewById(R.id.btn_tax_startComputation_new);
        tv_tax_totalPrice = new_View.findViewById(R.id.tv_tax_totalPrice);
        tv_tax_yinHua = new_View.findViewById(R.id.tv_tax_yinHua);
        tv_tax_gongZheng = new_View.findViewById(R.id.tv_tax_gongZheng);
        tv_tax_qiShui = new_View.findViewById(R.id.tv_tax_qiShui);
        tv_tax_weiTuo = new_View.findViewById(R.id.tv_tax_weiTuo);
        tv_tax_maiMai = new_View.findViewById(R.id.tv_tax_maiMai);
        taxsum = new_View.findViewById(R.id.tv_tax_sum);
        circle_anew_count = new_View.findViewById(R.id.circle_anew_count);
        linearLayout3 = new_View.findViewById(R.id.linearLayout3);

        //旧房
        old_View = View.inflate(getActivity(), R.layout.old_house, null);
        btn_tax_startComputation_old = old_View.findViewById(R.id.btn_tax_startComputation_old);
        et_oldtax_area = old_View.findViewById(R.id.et_oldtax_area);
        et_oldtax_price = old_View.findViewById(R.id.et_oldtax_price);
        tv_jiZheng = old_View.findViewById(R.id.tv_jiZheng);
        tv_fangChan = old_View.findViewById(R.id.tv_fangChan);
        sb_twoYear = old_View.findViewById(R.id.sb_twoYear);
        sb_firstGou = old_View.findViewById(R.id.sb_firstGou);
        sb_onlyHouse = old_View.findViewById(R.id.sb_onlyHouse);
        tv_tax_totalTax = old_View.findViewById(R.id.tv_tax_totalTax);
        tv_tax_qiShuiOld = old_View.findViewById(R.id.tv_tax_qiShuiOld);
        tv_tax_yinHuaOld = old_View.findViewById(R.id.tv_tax_yinHuaOld);
        tv_tax_tuDi = old_View.findViewById(R.id.tv_tax_tuDi);
        tv_tax_yingYe = old_View.findViewById(R.id.tv_tax_yingYe);
        tv_tax_geRen = old_View.findViewById(R.id.tv_tax_geRen);
        ll_old_chajia = old_View.findViewById(R.id.ll_old_chajia);
        et_oldtax_cost = old_View.findViewById(R.id.et_oldtax_cost);
        libear1 = old_View.findViewById(R.id.old_house_libear1);
        libear2 = old_View.findViewById(R.id.old_house_libear2);//重新计算
    }

    /**
     * Dispatches by view id; tabs swap panels, compute buttons validate then calculate, the
     * pickers start ToyearActivity, switches toggle, and the reset controls clear a panel.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tax_newHouse:
                Utils.count(getActivity(), "home_morehomepurchasecalculatortaxcalculatornewhouse");
                // Because the tab was just disabled, the colour branch runs on every tap.
                tv_tax_newHouse.setEnabled(false);
                if (!tv_tax_newHouse.isEnabled()) {
                    tv_tax_newHouse.setTextColor(Color.parseColor("#00af36"));
                    tv_tax_oldHouse.setTextColor(Color.parseColor("#333333"));
                }
                tv_tax_oldHouse.setEnabled(true);
                // Clearing first keeps a single panel in the container, since each panel is added
                // again on every switch.
                rl_calculator.removeAllViews();
                rl_calculator.addView(new_View);
                break;
            case R.id.tv_tax_oldHouse:
                Utils.count(getActivity(), "home_morehomepurchasecalculatortaxcalculatorsecondhandhouse");
                tv_tax_newHouse.setEnabled(true);
                tv_tax_oldHouse.setEnabled(false);
                if (!tv_tax_oldHouse.isEnabled()) {
                    tv_tax_newHouse.setTextColor(Color.parseColor("#333333"));
                    tv_tax_oldHouse.setTextColor(Color.parseColor("#00af36"));
                }
                rl_calculator.removeAllViews();
                rl_calculator.addView(old_View);
                break;
            case R.id.btn_tax_startComputation_old://旧房
                // In "差价" mode the original price is required as well as area and price.
                if ("差价".equals(tv_jiZheng.getText().toString().trim())) {
                    String area_high = et_oldtax_area.getText().toString().trim();
                    String price_high = et_oldtax_price.getText().toString().trim();
                    String price_low = et_oldtax_cost.getText().toString().trim();
                    if (TextUtils.isEmpty(area_high) || TextUtils.isEmpty(price_high) || TextUtils.isEmpty(price_low)) {
                        ToastUtils.show("请填写完整房屋信息");
                        return;
                    }else {
                        oldHouse();
                        // Posted so the scroll runs after oldHouse has made the results visible.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                expensesMyscrollview.fullScroll(ScrollView.FOCUS_DOWN);//滚动到底部
                            }
                        });
                    }
                } else {
                    String area_high = et_oldtax_area.getText().toString().trim();
                    String price_high = et_oldtax_price.getText().toString().trim();
                    if (TextUtils.isEmpty(area_high) || TextUtils.isEmpty(price_high)) {
                        ToastUtils.show("请填写完整房屋信息");
                        return;
                    }else {
                        oldHouse();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                expensesMyscrollview.fullScroll(ScrollView.FOCUS_DOWN);//滚动到底部
                            }
                        });
                    }
                }

                break;
            case R.id.btn_tax_startComputation_new://新房
                String unitprice = et_tax_unitprice.getText().toString().trim();
                String areac = et_tax_area.getText().toString().trim();
                // A lone "." would make Double.parseDouble throw, so it is ignored without a
                // message.
                if (unitprice.equals(".") || areac.equals(".")) {
                    break;
                }
                if (TextUtils.isEmpty(unitprice) || TextUtils.isEmpty(areac)) {
                    ToastUtils.show("请填写完整房屋信息");
                    return;
                } else {
                    newHouse();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            expensesMyscrollview.fullScroll(ScrollView.FOCUS_DOWN);//滚动到底部
                        }
                    });
                }
                break;
            case R.id.tv_jiZheng:
                // The current label text goes to the picker in the bean; the choice returns to
                // onActivityResult under TOYEAR_RESUME.
                String type_job = tv_jiZheng.getText().toString().trim();
                businessbean.setTotype("" + type_job);
                Intent intent = new Intent(getActivity(), ToyearActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ad_bean", businessbean);
                intent.putExtras(bundle);
                intent.putExtra("project_type", "jizheng");
                startActivityForResult(intent, TOYEAR_RESUME);

                break;
            case R.id.tv_fangChan:
                String type_chan = tv_fangChan.getText().toString().trim();
                // Same flow as the levy picker, tagged "fangchan" and answered under
                // TOSTYLE_RESUME.
                businessbean.setTotype("" + type_chan);
                Intent intent_chan = new Intent(getActivity(), ToyearActivity.class);
                Bundle bundle_chan = new Bundle();
                bundle_chan.putSerializable("ad_bean", businessbean);
                intent_chan.putExtras(bundle_chan);
                intent_chan.putExtra("project_type", "fangchan");
                startActivityForResult(intent_chan, TOSTYLE_RESUME);

                break;
            case R.id.sb_twoYear:
                // Each tap flips the switch, and oldHouse reads the state only when computing.
                if (sb_twoYear.isSwitchOpen()) {
                    sb_twoYear.closeSwitch();
                } else {
                    sb_twoYear.openSwitch();
                }
                break;
            case R.id.sb_onlyHouse:
                if (sb_onlyHouse.isSwitchOpen()) {
                    sb_onlyHouse.closeSwitch();
                } else {
                    sb_onlyHouse.openSwitch();
                }
                break;
            case R.id.sb_firstGou:
                if (sb_firstGou.isSwitchOpen()) {
                    sb_firstGou.closeSwitch();
                } else {
                    sb_firstGou.openSwitch();
                }
                break;
            case R.id.circle_anew_count:
                // Results hide at once; the inputs are cleared and the view scrolled to the top in
                // the posted runnable.
                linearLayout3.setVisibility(View.GONE);
                circle_anew_count.setVisibility(View.GONE);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        et_tax_unitprice.setText("");
                        et_tax_area.setText("");
                        expensesMyscrollview.fullScroll(ScrollView.FOCUS_UP);//滚动到顶部
                    }
                });
                break;
            // Reset for the second-hand panel, clearing all three inputs including the original
            // price.
            case R.id.old_house_libear2:
                libear1.setVisibility(View.GONE);
                libear2.setVisibility(View.GONE);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        et_oldtax_area.setText("");
                        et_oldtax_price.setText("");
                        et_oldtax_cost.setText("");
                        expensesMyscrollview.fullScroll(ScrollView.FOCUS_UP);//滚动到顶部
                    }
                });
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_expenses;
    }

    /**
     * Unbinding nulls the bound fields; a second unbind throws.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Scrolled by the runnables posted from widgetClick.
     */
    @BindView(R.id.expenses_myscrollview)
    MyScrollView expensesMyscrollview;

    /**
     * 旧房费用计算
     */
    private void oldHouse() {
        // Returns before any views change, so a lone "." leaves the previous results in place.
        if (".".equals(et_oldtax_area.getText().toString().trim()) || ".".equals(et_oldtax_price.getText().toString().trim())) {
            return;
        }
        DecimalFormat df = new DecimalFormat("#0.00");
        String area_h = et_oldtax_area.getText().toString().trim();
        // An empty area or price is read as 0.
        if ("".equals(area_h)) {
            area_h = "0";
        }
        double area_price = Double.parseDouble(area_h);
        String price_area = et_oldtax_price.getText().toString().trim();
        if ("".equals(price_area)) {
            price_area = "0";
        }
        double area_h1 = Double.parseDouble(price_area);
        double area_h2 = area_h1 * 10000;
        String cost_area = et_oldtax_cost.getText().toString().trim();
        // The cost field may be hidden and empty outside "差价" mode, so both empty and "." are read
        // as 0 here.
        if ("".equals(cost_area) || ".".equals(cost_area)) {
            cost_area = "0";
        }
        double area_h3 = Double.parseDouble(cost_area);
        double area_h4 = area_h3 * 10000;
        double quasi1;//契税
        double quasi2;//营业税及附加
        double quasi3;//个人所得税
        double total;//总旧税费
        // Checked before the result blocks are shown, so a cost above the price leaves them
        // hidden.
        if ("差价".equals(tv_jiZheng.getText().toString().trim()) && area_h4 > area_h2) {
            Toast.makeText(getActivity(), "原价不能比现价高,请重新输入", Toast.LENGTH_SHORT).show();
            return;
        }
        libear1.setVisibility(View.VISIBLE);
        libear2.setVisibility(View.VISIBLE);
        if ("普通住宅".equals(tv_fangChan.getText().toString().trim()) || "经济适用房".equals(tv_fangChan.getText().toString().trim())) {//普通住宅、经济适用房
            if (!sb_firstGou.isSwitchOpen()) {
                // Tiers: up to 90 → 1%, above 90 up to 140 → 1.5%, above 140 → 3%; e.g. area 120
                // at 2,000,000 gives 30,000.
                if (area_price <= 90) {
                    quasi1 = area_h2 * 0.01;
                } else if (area_price > 90 && area_price <= 140) {
                    quasi1 = area_h2 * 0.015;
                } else if (area_price > 140) {
                    quasi1 = area_h2 * 0.03;
                } else {
                    // Reached only when the area parses to NaN, since every comparison with NaN is
                    // false.
                    quasi1 = 0;
                }
            } else {
                quasi1 = area_h2 * 0.03;
            }
            if (!sb_twoYear.isSwitchOpen()) {
                quasi2 = 0;
            } else {
                quasi2 = area_h2 * 0.056;
            }
        } else if ("非普通住宅".equals(tv_fangChan.getText().toString().trim())) {//非普通住宅
            quasi1 = area_h2 * 0.03;//计算契税
            quasi2 = area_h2 * 0.056;//计算营业税及附加
        } else {
            quasi1 = 0;
            quasi2 = 0;
        }
        if ("总价".equals(tv_jiZheng.getText().toString().trim())) {
            quasi3 = area_h2 * 0.01;
        } else if ("差价".equals(tv_jiZheng.getText().toString().trim())) {
            quasi3 = (area_h2 - area_h4) * 0.2;
        } else {
            quasi3 = 0;
        }
        // Ordinary housing pays no income tax unless sb_twoYear or sb_onlyHouse is open.
        if ("普通住宅".equals(tv_fangChan.getText().toString().trim()) || "经济适用房".equals(tv_fangChan.getText().toString().trim())) {//普通住宅和经济适用房个人所得税征收条件
            if (!sb_twoYear.isSwitchOpen() && !sb_onlyHouse.isSwitchOpen()) {
                quasi3 = 0;
            }
        }
        total = quasi1 + quasi2 + quasi3;

        // "#0.00" keeps two decimals and a leading zero, e.g. 0.5 → "0.50" and 30000 → "30000.00".
        tv_tax_totalTax.setText("" + df.format(total));
        tv_tax_qiShuiOld.setText("" + df.format(quasi1));
        tv_tax_yingYe.setText("" + df.format(quasi2));
        tv_tax_geRen.setText("" + df.format(quasi3));

    }

    /**
     * 新房费用计算
     */
    private void newHouse() {
        linearLayout3.setVisibility(View.VISIBLE);
        circle_anew_count.setVisibility(View.VISIBLE);
        DecimalFormat df = new DecimalFormat("#0.00");
        double quasi1;
        double quasi2;
        double quasi3;
        double quasi4;
        double quasi5;
        double quasi6;
        double quas7;
        String et_tax_u_price = et_tax_unitprice.getText().toString().trim();
        if ("".equals(et_tax_u_price)) {//输入单价为空，默认为0
            et_tax_u_price = "0";
        }
        double unitprice = Double.parseDouble(et_tax_u_price);
        String et_tax_t_area = et_tax_area.getText().toString().trim();
        if ("".equals(et_tax_t_area)) {//输入面积为空，默认为0
            et_tax_t_area = "0";
        }
        double area = Double.parseDouble(et_tax_t_area);
        quasi1 = unitprice * area;
        tv_tax_totalPrice.setText("" + df.format(quasi1));
        quasi2 = quasi1 * 0.0005;//印花税
        tv_tax_yinHua.setText("" + df.format(quasi2));
        quasi3 = quasi1 * 0.03;//契税
        tv_tax_qiShui.setText("" + df.format(quasi3));
        quasi4 = quasi1 * 0.003;//公证费
        tv_tax_gongZheng.setText("" + df.format(quasi4));
        quasi5 = quasi4;//委托放款费
        tv_tax_weiTuo.setText("" + df.format(quasi5));
        // Fixed amount, so zero inputs still give a sum of 500.00.
        quasi6 = 500;//买卖手续费
        tv_tax_maiMai.setText("" + df.format(quasi6));
        quas7 = quasi2 + quasi3 + quasi4 + quasi5 + quasi6;
        taxsum.setText("" + df.format(quas7));
    }


    /**
     * Only resultCode 2 is handled; the chosen text comes back in the "project_type" extra and
     * replaces the label.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            if (requestCode == TOYEAR_RESUME) {

                String toyear_data = data.getStringExtra("project_type");
                tv_jiZheng.setText(toyear_data);
                // Choosing "差价" reveals the original-price row, and any other method hides it.
                if (toyear_data.equals("差价")) {
                    ll_old_chajia.setVisibility(View.VISIBLE);
                } else {
                    ll_old_chajia.setVisibility(View.GONE);
                }
            } else if (requestCode == TOSTYLE_RESUME) {
                String style_data = data.getStringExtra("project_type");
                tv_fangChan.setText(style_data);
            }
        }
    }
}
