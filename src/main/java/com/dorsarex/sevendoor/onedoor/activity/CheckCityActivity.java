/*
 * Lets the user pick one listed house and, when the reward is paid, a reward amount on a slider,
 * then sends the choice to the server. onCreate runs initView (intent extras, slider, house list),
 * then initMenu and initData; onStart calls getList every time, refilling the adapter from
 * v3/5004. The adapter's onCheck callback stores the chosen house id in mId, and the OK button's
 * getVideo posts it to v3/5005 with people, the remark and waiting_id. getList, getLists and
 * getVideo share mParams, and every request's Subscription goes into mSubscriptions, which
 * onDestroy unsubscribes.
 */
package com.dorsarex.sevendoor.onedoor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.DpUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.home.bean.CityBean;
import com.dorsarex.sevendoor.onedoor.CheckPopWindows;
import com.dorsarex.sevendoor.onedoor.HouseBean;
import com.dorsarex.sevendoor.onedoor.MyCheckAdapter;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 需要知道信息,房源名称,最大价格,最小价格,数据列表,
 * 选房源是传房源id
 */
public class CheckCityActivity extends TitleActivity {
    /**
     * Its max is set to mPriceMax - mPriceMin only when reward_type is "1"; its progress is an
     * offset added to mPriceMin.
     */
    @BindView(R.id.city_seekbar)
    SeekBar mSeekBar;
    @BindView(R.id.house_name)
    TextView houseName;
    @BindView(R.id.start_seekbar)
    TextView mStart;
    /**
     * Shows the current reward and is shifted horizontally by setOnTouchTextView to follow the
     * thumb.
     */
    @BindView(R.id.middle_seekbar)
    TextView middleSeekbar;
    @BindView(R.id.end_seekbar)
    TextView mEnd;
    @BindView(R.id.remark)EditText remark;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycle;
    @BindView(R.id.ok_btn)Button okBtn;
    @BindView(R.id.text_free)TextView mTextFree;
    @BindView(R.id.linear_choose) LinearLayout mLinearChoose;
    /**
     * Display width in pixels, used as the track width when placing middleSeekbar.
     */
    private int screenWidth;
    private String mHouseType;
    private int mPriceMin;
    private int mPriceMax;
    /**
     * Reward sent as "reward"; set to mPriceMin in the priced case and otherwise 0 until the
     * slider reports a change.
     */
    private int people=0;
    /**
     * Slider max read once in initView, after the priced branch may have set it.
     */
    private int mMax;
    private MyCheckAdapter mAdapter;
    /**
     * 选中的房源id
     */
    private int mId;
    /**
     * Raw intent extras: reward_type "1" selects the priced layout, reward_type and waiting_id are
     * sent back in getVideo, and reward_min and reward_max only appear in the end labels.
     */
    private String reward_type;
    private String waiting_id;
    private String reward_min;
    private String reward_max;

    /**
     * One map reused by all three requests; getList and getLists clear it first, but getVideo only
     * adds to it, so the house_type left by the last list request is sent too.
     */
    protected Map<String, Object> mParams = new HashMap<>();//接口参数
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();//订阅者

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_check_city,"选择房源");
        // initView must run before initMenu, because initMenu reads mHouseType, which initView
        // sets from the intent.
        initView();
        initMenu();
        initData();
    }

    private void initData() {
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVideo();
            }
        });
    }

    private void initView() {
        Intent intent = getIntent();
        mHouseType = intent.getStringExtra("house_type");
        // price_min and price_max must be present and numeric, or Integer.parseInt throws and
        // onCreate fails.
        mPriceMin = Integer.parseInt(intent.getStringExtra("price_min"));
        mPriceMax = Integer.parseInt(intent.getStringExtra("price_max"));
        reward_type = intent.getStringExtra("reward_type");
        waiting_id = intent.getStringExtra("waiting_id");
        reward_min = intent.getStringExtra("reward_min");
        reward_max = intent.getStringExtra("reward_max");

        houseName.setText(""+mHouseType);
        // A missing reward_type extra makes this equals call throw. Example: price_min 10,
        // price_max 50 gives a slider range 0..40, and both the label and people start at 10.
        if(reward_type.equals("1")){
            int scop = mPriceMax - mPriceMin;
            mSeekBar.setMax(scop);
            mStart.setText(mPriceMin+"钻"+"(" + reward_min+"元)");
            mEnd.setText(mPriceMax+"钻"+"(" + reward_max+"元)");
            middleSeekbar.setText(mPriceMin+"钻");
            people=mPriceMin;
            mLinearChoose.setVisibility(View.VISIBLE);
            mTextFree.setVisibility(View.GONE);
        }else{
            mLinearChoose.setVisibility(View.GONE);
            mTextFree.setVisibility(View.VISIBLE);
        }

        screenWidth = getScreenWidth(this);
        // Read after the branch above, so outside the priced case this is whatever max the SeekBar
        // already had.
        mMax = mSeekBar.getMax();
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // With mPriceMax 0 or below, people and the label are left unchanged. Example:
                // mPriceMin 10, progress 15 gives people 25.
                if (mPriceMax>0){
                    people=mPriceMin+progress;
                    middleSeekbar.setText(people+"钻");
                    // The label moves only while progress is more than 80 below the max, so near
                    // the right end it stays where it was; with a max of 40 the test never holds
                    // and the label never moves.
                    if (mMax - 80 > progress) {
                        setOnTouchTextView(progress, mMax);
                    }
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });//--------------------------seekbar结束

        mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; getList fills it.
        mAdapter = new MyCheckAdapter(mContext,null);
        mRecycle.setAdapter(mAdapter);
        // Only the last checked id is kept; if none is ever checked, mId stays 0 and "0" is sent
        // as house_id.
        mAdapter.setonClick(new MyCheckAdapter.setOncheck() {
            @Override
            public void onCheck(int id) {
                mId=id;
            }
        });
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Called on every onStart, so coming back to the activity reloads the list.
        getList();
    }

    @Override
    protected void onDestroy() {
        // Cancels requests still in flight so their callbacks don't run after the activity is
        // destroyed.
        mSubscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * seekbar拖动进度
     * @param progress
     * @param max
     */
    private void setOnTouchTextView(int progress, int max) {
        // Maps progress linearly onto the screen width minus 34 dp and uses the result as the
        // label's left margin. Example: width 1080 px, 34 dp as 102 px, progress 20 of max 100
        // gives 20 * 978 / 100 = 195 px.
        int widthView = DpUtils.dp2px(this, 34);
        double process = ((float) progress * ((float) screenWidth -(float) widthView) / (float) max);
        // A fresh LayoutParams replaces the previous one on each call, so only this left margin
        // remains.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins((int) (process), 0, 0, 0);
        middleSeekbar.setLayoutParams(params);
    }

    public void getList() {
        if (mParams!=null){
            mParams.clear();
        }
        // Any house type other than the first two literals, including an unrecognised one, is sent
        // as "second".
        if (mHouseType.equals("新房")){
            mParams.put("house_type","new");
        }else if (mHouseType.equals("租房")){
            mParams.put("house_type","rent");
        }else {
            mParams.put("house_type","second");
        }


        Subscription subscription = NetWork.json("v3/5004/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                // The response is parsed as a HouseBean list and replaces the adapter's data; on
                // error only CusSubsciber's default handling runs.
                List<HouseBean> houseBeanList = FastJsonUtils.json2BeanList(s, HouseBean.class);
                mAdapter.updateList(houseBeanList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
        mSubscriptions.add(subscription);

    }

    private void initMenu() {
        // Unlike getList, an unrecognised house type inflates no menu here, but the click listener
        // below is still set.
        if (mHouseType.equals("新房")){
            inflateMenu(R.menu.choose_house);
        }else if (mHouseType.equals("租房")){
            inflateMenu(R.menu.choose_house_rent);
        }else if (mHouseType.equals("二手房")){
            inflateMenu(R.menu.choose_house_two);
        }
        //菜单item点击事件
        setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // item点击事件
                long currentTime = System.currentTimeMillis();
                // A click within TIME_INTERVAL (1000 ms) of the last accepted one is ignored;
                // since mLastClickTime starts at 0 the first click passes. Example: accepted at t,
                // a click at t+800 is dropped, one at t+1200 runs getLists.
                if ((currentTime - mLastClickTime)>TIME_INTERVAL) {
                    getLists();
                    mLastClickTime = currentTime;
                }
                // Returning true marks the menu click as handled.
                return true;
            }

        });
    }

    private long mLastClickTime = 0;
    public static final long TIME_INTERVAL = 1000;

    /**
     * onNext ignores the response body, posts a new CityBean on the default EventBus for any
     * subscribers, and finishes; on error the throwable's message is toasted and the activity
     * stays open.
     */
    private void getVideo(){
        String remarks = remark.getText().toString();
        // Values are sent as strings; people is the slider reward, or 0 outside the priced case.
        mParams.put("reward",people+"");
        mParams.put("reward_type",reward_type+"");
        mParams.put("remark",remarks+"");
        mParams.put("house_id",mId+"");
        mParams.put("invite_house_waiting_id",waiting_id+"");

        Subscription subscription = NetWork.json("v3/5005/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                EventBus.getDefault().post(new CityBean());
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastMessage.showToast(e.getMessage());
            }
        });
        mSubscriptions.add(subscription);
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Builds the same house_type parameter as getList but calls v3/5016, and shows the parsed list
     * in a CheckPopWindows given houseName and mHouseType instead of the RecyclerView.
     */
    public void getLists() {
        if (mParams!=null){
            mParams.clear();
        }
        if (mHouseType.equals("新房")){
            mParams.put("house_type","new");
        }else if (mHouseType.equals("租房")){
            mParams.put("house_type","rent");
        }else {
            mParams.put("house_type","second");
        }

        Subscription subscription = NetWork.json("v3/5016/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                List<HouseBean> houseBeanList = FastJsonUtils.json2BeanList(s, HouseBean.class);
                CheckPopWindows checkPopWindows = new CheckPopWindows(CheckCityActivity.this,houseName,mHouseType,houseBeanList);
                checkPopWindows.showPopupWindow();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
        mSubscriptions.add(subscription);

    }
}
