/*
 * Shows two wallet-record fragments in a swipeable pager, kept in step with a two-button radio
 * group above it. onCreate sets the layout, binds the views, fills the shared fragment list and
 * attaches the adapter, then wires the listeners. Checking a radio button moves the pager to that
 * page. Selecting a page checks the matching button and colors the two indicator strips. Page 0 is
 * Wallet_backFragment with the wallet_back button, and page 1 is Wallet_outFragment with the
 * wallet_out button; this index order ties the list, the radio switch and the page switch
 * together.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.myself.fragment.Wallet_backFragment;
import com.dorsarex.sevendoor.myself.fragment.Wallet_outFragment;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MyWalletHostry2Activity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.wallet_vp)
    ViewPager mwallet_vp;
    @BindView(R.id.wallet_back)
    RadioButton mwallet_back;
    @BindView(R.id.wallet_out)
    RadioButton mwallet_out;
    @BindView(R.id.wallet_goback)
    RadioGroup mwallet_goback;
    @BindView(R.id.wallet_back_x)
    TextView mwallet_back_x;
    @BindView(R.id.wallet_out_x)
    TextView mwallet_out_x;
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_right)
    TextView mTextRight;
    /**
     * Shared with the inner MyTestAdapter, which reads fragments from it by position, so it must
     * be filled before the adapter is set.
     */
    List<Fragment> list=new ArrayList<>();
    FragmentManager fm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet_hostry2);
        StatusBarUtil.setTransparentForImageView(this, null);
        // Binding must come after setContentView and before initData, because initData uses
        // mTextTitle and mwallet_vp.
        ButterKnife.bind(this);
        initData();
        addViewListener();

    }
    /**
     * 初始化数据
     */
    private void initData() {
        mTextTitle.setText("佣金记录");
        list.add(new Wallet_backFragment());
        list.add(new Wallet_outFragment());
        fm=getSupportFragmentManager();
        // The adapter is attached only after both fragments are added, so getCount reports 2 from
        // the start.
        mwallet_vp.setAdapter(new MyTestAdapter(fm));

    }

    /**
     * 添加各种监听
     */
    private void addViewListener() {
        mwallet_goback.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button id to a page index; any other id leaves the pager
                // unchanged.
                switch (checkedId){
                    case R.id.wallet_back:
                        mwallet_vp.setCurrentItem(0);
                        break;
                    case R.id.wallet_out:
                        mwallet_vp.setCurrentItem(1);
                        break;
                }
            }
        });
        mwallet_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected page's strip turns hot_green and the other turns Graystripe.
                // Checking a button here also fires the group listener, which asks for the page
                // that is already current.
                switch (position){
                    case 0:
                        mwallet_back.setChecked(true);
                        mwallet_out.setChecked(false);
                        mwallet_back_x.setBackgroundColor(mwallet_back_x.getResources().getColor(R.color.hot_green));
                        mwallet_out_x.setBackgroundColor(mwallet_out_x.getResources().getColor(R.color.Graystripe));
                        break;
                    case 1:
                        mwallet_back.setChecked(false);
                        mwallet_out.setChecked(true);
                        mwallet_back_x.setBackgroundColor(mwallet_back_x.getResources().getColor(R.color.Graystripe));
                        mwallet_out_x.setBackgroundColor(mwallet_out_x.getResources().getColor(R.color.hot_green));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTitleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow only closes this screen.
                finish();
            }
        });

    }


    @Override
    public void onClick(View v) {

    }
    /**
     * Serves pages straight from the outer list, so page count and order follow whatever initData
     * added.
     */
    class MyTestAdapter  extends FragmentPagerAdapter {

        public MyTestAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The position is within 0..getCount()-1, so this lookup stays inside the list.
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
