/*
 * Shows one of two calculator fragments in a single frame and lets the user switch between them by
 * tapping the second title. The "uid" intent extra picks the fragment shown first. The two title
 * TextViews always hold the two calculators' names, and settitle reads the tapped title's text to
 * decide which fragment to show next. Each fragment is created on first use and after that is only
 * hidden or shown, so its state survives switching.
 */
package com.dorsarex.sevendoor.home;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.home.fragment.CalculatorFragment;
import com.dorsarex.sevendoor.home.fragment.ExpensesFragment;
import com.jaeger.library.StatusBarUtil;

/**房贷计算器 or 税费计算器
 */
public class CalculatorActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.rl_zong)
    RelativeLayout rlZong;
    @BindView(R.id.calculator_fl)
    FrameLayout calculatorFl;

    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    /**
     * Null until this calculator is first selected; after that, the same instance is kept for the
     * activity's lifetime.
     */
    private CalculatorFragment calculatorFragment;
    private ExpensesFragment expensesFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, rlZong);
        initview();
    }

    private void initview(){
        // The extra must be present, because a null uid throws on equals. Any value other than "0"
        // opens the tax calculator first.
        String uid = getIntent().getStringExtra("uid");
        ivBack.setOnClickListener(this);
        tvTitle2.setOnClickListener(this);
        // Must be set before addfragment, which begins every transaction from this manager.
        mFragmentManager = getSupportFragmentManager();
        if(uid.equals("0")){
            addfragment(0);
            tvTitle.setText("房贷计算器");
            tvTitle2.setText("税费计算器");
        }else {
            addfragment(1);
            tvTitle2.setText("房贷计算器");
            tvTitle.setText("税费计算器");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title2:
                settitle(tvTitle2);
                break;
        }
    }

    /**
     * The parameter shadows the field, so this.tvTitle is the main title. tvTitle2 always names
     * the calculator that is not showing, so tapping it shows that calculator and swaps the two
     * titles.
     */
    public void settitle(TextView tvTitle){
        if(tvTitle.getText().equals("房贷计算器")){
            this.tvTitle.setText("房贷计算器");
            tvTitle2.setText("税费计算器");
            addfragment(0);
        }else {
            // Runs only when switching to the tax calculator.
            Utils.count(this, "home_morehomepurchasecalculatortaxcalculator");
            tvTitle2.setText("房贷计算器");
            this.tvTitle.setText("税费计算器");
            addfragment(1);
        }
    }

    private void addfragment(int i) {

        // Each switch builds a fresh transaction that hides whatever exists and then adds or shows
        // the chosen fragment. For example, opening with 0 and tapping twice adds the calculator,
        // then hides it and adds expenses, then hides both and shows the calculator again.
        mFragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(mFragmentTransaction);
        switch (i) {
            case 0:
                if (calculatorFragment == null) {
                    calculatorFragment = new CalculatorFragment();
                    mFragmentTransaction.add(R.id.calculator_fl, calculatorFragment);
                } else {
                    mFragmentTransaction.show(calculatorFragment);
                }
                break;
            case 1:
                if (expensesFragment == null) {
                    expensesFragment = new ExpensesFragment();
                    mFragmentTransaction.add(R.id.calculator_fl, expensesFragment);
                } else {
                    mFragmentTransaction.show(expensesFragment);
                }
                break;
        }
        mFragmentTransaction.commit();
    }
    /**
     * Null checks are needed because a fragment that has never been selected has not been created
     * yet.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (calculatorFragment != null) {
            transaction.hide(calculatorFragment);
        }
        if (expensesFragment != null) {
            transaction.hide(expensesFragment);
        }
    }
}
