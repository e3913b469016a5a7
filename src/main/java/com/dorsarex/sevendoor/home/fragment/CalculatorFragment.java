/*
 * Hosts three loan calculator pages in one frame and switches between them from three tab labels.
 * Each tab click sends an event key to Utils.count and calls addfragment. In a single
 * child-fragment transaction, addfragment resets every tab colour and hides every page created so
 * far. It then highlights the chosen tab and either adds that page on first use or shows it again.
 * Each page gets a MotionView callback that scrolls the outer scroll view to its bottom or top.
 */
package com.dorsarex.sevendoor.home.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.home.view.MotionView;
import com.dorsarex.sevendoor.utilpakage.base.BaseFragment;
import com.dorsarex.sevendoor.wheadline.view.MyScrollView;

/**
 * 计算器主页面 Fragment
 * 通过Fragment的特性进行页面切换
 */
public class CalculatorFragment extends BaseFragment {

    /**
     * Carries the scroll requests from the page callbacks, so each fullScroll runs as a later
     * message on this handler's queue rather than inside the callback itself.
     */
    private Handler handler = new Handler();
    /**
     * Set in onCreateView and released in onDestroyView; unbind throws if it is called a second
     * time.
     */
    Unbinder unbinder = null;

    /**
     * Each page field stays null until its tab is first chosen, then keeps that instance, so
     * returning to a tab shows the earlier page with its state instead of building a new one.
     */
    private BusinessFragment businessfragment;//商业贷款
    private FundFragment fundFragment;//公积金贷款
    private CombinationFragment combinationFragment;//组合贷款
    // Fragment界面管理器
    private FragmentManager mFragmentManager;
    // 管理界面切换的对象
    private FragmentTransaction mFragmentTransaction;

    /**
     * Tab labels: addfragment gives the chosen one the selected colour, and hideFragment resets
     * all of them first.
     */
    @BindView(R.id.calculator_business)
    TextView calculatorBusiness;
    @BindView(R.id.calculator_fund)
    TextView calculatorFund;
    @BindView(R.id.calculator_combination)
    TextView calculatorCombination;
    /**
     * Container that all three pages are added into.
     */
    @BindView(R.id.calculator_frame)
    FrameLayout calculatorFrame;
    /**
     * Outer scroll view that the pages move through their motionup and motiondown callbacks.
     */
    @BindView(R.id.calculator_myscrollview)
    MyScrollView calculatorMyscrollview;

    @Override
    public int bindLayout() {
        return R.layout.fragment_calculator;
    }

    /**
     * All three tabs use this fragment as their click listener, and widgetClick tells them apart
     * by view id.
     */
    @Override
    protected void setListener() {
        calculatorBusiness.setOnClickListener(this);
        calculatorFund.setOnClickListener(this);
        calculatorCombination.setOnClickListener(this);
    }


    @Override
    public void doBusiness(Context mContext) {
    }

    /**
     * Uses the child fragment manager so the pages are nested in this fragment. The tab views must
     * already be bound, because addfragment(0) sets their colours.
     */
    @Override
    public void initView() {
        // 获取Fragment管理器
        mFragmentManager = getChildFragmentManager();
        // 页面切换动作，默认商业贷款
        addfragment(0);
    }

    @Override
    public void widgetClick(View v) {
        // An id other than the three tabs falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.calculator_business:
                Utils.count(getActivity(), "home_morehomepurchasecalculatorcommercialloans");
                addfragment(0);
                break;
            case R.id.calculator_fund:
                Utils.count(getActivity(), "home_morehomepurchasecalculatorhousingprovidentfundloans");
                addfragment(1);
                break;
            case R.id.calculator_combination:
                Utils.count(getActivity(), "home_morehomepurchasecalculatorportfolioloan");
                addfragment(2);
                break;
        }
    }

    /**
     * 界面切换
     *
     * @param position 界面的Tag值
     */
    private void addfragment(int position) {
        // Each switch needs a fresh transaction because a committed transaction can't be reused,
        // so the field is replaced every time.
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // Hiding runs before the chosen case, so only the chosen page is visible after commit. For
        // example, choosing position 1 when only the business page exists hides the business page
        // and adds the fund page. A position outside 0 to 2 leaves every page hidden and every tab
        // unselected.
        hideFragment(mFragmentTransaction);
        switch (position) {
            case 0:
                calculatorBusiness.setTextColor(Color.parseColor("#00af36"));
                if (businessfragment == null) {
                    businessfragment = new BusinessFragment();
                    // The scroll callback is attached only once, when the page is created and
                    // before it is added.
                    businessfragment.motionScroll(new MotionView() {
                        @Override
                        public void motionup() {
                            // motionup scrolls to the bottom and motiondown scrolls to the top;
                            // the other two pages get the same pair.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // 平滑滚动布局到底部
                                    calculatorMyscrollview.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                        }

                        @Override
                        public void motiondown() {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // 平滑滚动布局到顶部
                                    calculatorMyscrollview.fullScroll(ScrollView.FOCUS_UP);
                                }
                            });
                        }
                    });
                    mFragmentTransaction.add(R.id.calculator_frame, businessfragment);
                } else {
                    // A hidden page is shown again rather than re-added, so its views and inputs
                    // are kept.
                    mFragmentTransaction.show(businessfragment);
                }
                break;
            case 1:
                calculatorFund.setTextColor(Color.parseColor("#00af36"));

                if (fundFragment == null) {
                    fundFragment = new FundFragment();
                    fundFragment.motionScroll(new MotionView() {
                        @Override
                        public void motionup() {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // 平滑滚动布局到底部
                                    calculatorMyscrollview.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                        }

                        @Override
                        public void motiondown() {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // 平滑滚动布局到顶部
                                    calculatorMyscrollview.fullScroll(ScrollView.FOCUS_UP);
                                }
                            });
                        }
                    });
                    mFragmentTransaction.add(R.id.calculator_frame, fundFragment);
                } else {
                    mFragmentTransaction.show(fundFragment);
                }
                break;
            case 2:
                calculatorCombination.setTextColor(Color.parseColor("#00af36"));

                if (combinationFragment == null) {
                    combinationFragment = new CombinationFragment();
                    combinationFragment.motionScroll(new MotionView() {
                        @Override
                        public void motionup() {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // 平滑滚动布局到底部
                                    calculatorMyscrollview.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                        }

                        @Override
                        public void motiondown() {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // 平滑滚动布局到顶部
                                    calculatorMyscrollview.fullScroll(ScrollView.FOCUS_UP);
                                }
                            });
                        }
                    });
                    mFragmentTransaction.add(R.id.calculator_frame, combinationFragment);
                } else {
                    mFragmentTransaction.show(combinationFragment);
                }
                break;
        }
        // The hide, add and show steps take effect together at commit, which schedules the change
        // instead of applying it at once.
        mFragmentTransaction.commit();
    }

    /**
     * Resets all three tabs to the unselected colour and queues a hide for every page created so
     * far, skipping any that are still null.
     */
    private void hideFragment(FragmentTransaction transaction) {

        calculatorBusiness.setTextColor(Color.parseColor("#333333"));
        calculatorFund.setTextColor(Color.parseColor("#333333"));
        calculatorCombination.setTextColor(Color.parseColor("#333333"));

        if (businessfragment != null) {
            transaction.hide(businessfragment);
        }
        if (fundFragment != null) {
            transaction.hide(fundFragment);
        }
        if (combinationFragment != null) {
            transaction.hide(combinationFragment);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated fields to the view returned by the superclass; setListener and
        // addfragment depend on these fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // After unbind the bound view fields are null until onCreateView binds them again.
        super.onDestroyView();
        unbinder.unbind();
    }
}
