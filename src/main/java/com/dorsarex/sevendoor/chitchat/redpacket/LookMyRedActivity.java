/*
 * Shows the signed-in user's received red packets for one year as a paged list, with a header view
 * above the rows that summarises the user's name, avatar, total amount and counts. onCreate builds
 * the header, fills the year picker through chooseYearsHttp and loads page 1 through
 * lookMyRedRowHttp. Later pages load when the list is scrolled to its end, and picking a year
 * resets page to 1 and reloads. The fields page, years, mdata and mCurrentList are shared by the
 * scroll listener, the year listener and the response callback. page must be set before each
 * request, because the callback uses it to choose between replacing the rows and appending to
 * them.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Time;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.adapter.LookMyRedRowAdapter;
import com.dorsarex.sevendoor.chitchat.redpacket.base.ChooseYearsEntity;
import com.dorsarex.sevendoor.chitchat.redpacket.base.ChooseYearsParams;
import com.dorsarex.sevendoor.chitchat.redpacket.base.LookMyRedRowEntity;
import com.dorsarex.sevendoor.chitchat.redpacket.base.LookMyRedRowParams;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.popupwindow.OptionsPopupWindow;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LookMyRedActivity extends AppCompatActivity {
    /**
     * Filled by chooseYearsHttp; its data list is what options1Items is built from.
     */
    ChooseYearsEntity mChooseYearsEntity;
    @BindView(R.id.message_list_goBack)
    ImageView mMessageListGoBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.list_my_red)
    ListView mListMyRed;
    MProgressDialog mMProgressDialog;
    /**
     * Header layout added above the list rows; the header text views below are looked up inside it
     * rather than bound through ButterKnife.
     */
    private View view;
    LookMyRedRowEntity mGroupYIReviceEntity;
    TextView mTvReceivedMoneyAmount;
    TextView mTvUsername;
    TextView mTvReceivedCount;
    TextView mTvBestCount;
    CircleImageView mIvAvatar;
    /**
     * Year labels with the 年 suffix, filled by chooseYearsHttp and handed to the picker on each
     * tap of the year row; empty if that request fails.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    LookMyRedRowAdapter mCheckLuckyAdapter;
    /**
     * One-based page number sent with each request; reset to 1 on a year change and stepped back
     * by onError when a later page fails.
     */
    private int page = 1;
    /**
     * All rows shown so far for the selected year; page 1 replaces it and later pages append to
     * it.
     */
    List<LookMyRedRowEntity.DataBean.ListBean> mdata = new ArrayList<>();
    /**
     * Rows of the most recent response; an empty list here is what stops further paging.
     */
    List<LookMyRedRowEntity.DataBean.ListBean> mCurrentList = new ArrayList<>();
    OptionsPopupWindow pwOptions;
    TextView mTextYears;
    /**
     * Selected year: a bare number from the clock at start, or a picker label ending in 年 after a
     * selection, which is why callers strip 年 before sending it.
     */
    String years;
    RelativeLayout relave_years;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_my_red);
        // Must run after setContentView so the @BindView fields resolve, and before anything
        // touches mTitle or mListMyRed.
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        mMProgressDialog = new MProgressDialog(this, true);
        mTitle.setText("收到的红包");
        view = LayoutInflater.from(LookMyRedActivity.this).inflate(R.layout.in_red_list_heard, null);
        mTvUsername = (TextView) view.findViewById(R.id.tv_username);
        mTvReceivedCount = (TextView) view.findViewById(R.id.tv_received_count);
        mTvBestCount = (TextView) view.findViewById(R.id.tv_best_count);
        mTextYears = (TextView) view.findViewById(R.id.text_years);
        mIvAvatar = (CircleImageView) view.findViewById(R.id.iv_avatar);
        relave_years = (RelativeLayout) view.findViewById(R.id.relave_years);
        mTvReceivedMoneyAmount = (TextView) view.findViewById(R.id.tv_received_money_amount);
        // Added before any adapter is set, so the header sits at position 0 and counts toward the
        // list's getCount().
        mListMyRed.addHeaderView(view);
        pwOptions = new OptionsPopupWindow(this);
        Time t = new Time();
        t.setToNow();
        // years starts as the current year with no suffix; 年 is appended only to the displayed
        // label.
        years = String.valueOf(t.year);
        mTextYears.setText(years + "年");
        // Listeners are attached before the requests start; the year list and the first page load
        // as independent requests, so the picker has no options until the year list arrives.
        initListener();
        //年份选择
        chooseYearsHttp(2);
//根据年份查找红包记录
        lookMyRedRowHttp(years);
    }

    public void initListener() {
        mListMyRed.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                //当滑到底部时
                if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == (absListView
                        .getCount() - 1)) {
                    // Reached only when scrolling stops with the last item visible; getCount()
                    // includes the header, so with one header and 10 rows the count is 11 and the
                    // last visible position must be 10. An empty last response stops paging with a
                    // toast.
                    if (mCurrentList.size() == 0) {
                        ToastMessage.showToast(LookMyRedActivity.this, "没有更多数据");
                    } else {
                        // Advanced before the request so the callback sees page > 1 and appends;
                        // onError undoes this on failure.
                        page += 1;
                        lookMyRedRowHttp(years.replace("年", ""));
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

        mMessageListGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        relave_years.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is refilled on every tap, so it shows the years once the year request
                // has finished.
                pwOptions.setPicker(options1Items);
                pwOptions.showAtLocation(mTextYears, Gravity.BOTTOM, 0, 0);

            }
        });
        pwOptions.setOnoptionsSelectListener(optionListeren);
        mMessageListGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /*
* 年份的选择监听
* */
    private OptionsPopupWindow.OnOptionsSelectListener optionListeren = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int option1, int option2, int option3) {

            // option1 indexes options1Items, so the chosen label keeps its 年 suffix for display;
            // page goes back to 1 so the response replaces the rows instead of appending.
            years = options1Items.get(option1);
            mTextYears.setText(years);
            page = 1;
            lookMyRedRowHttp(years.replace("年", ""));
        }
    };

    //查看我收到的红包
    public void lookMyRedRowHttp(String search_time) {
        // Both callbacks dismiss the dialog first, so it closes even if parsing later throws.
        mMProgressDialog.show();
        LookMyRedRowParams params = new LookMyRedRowParams();
        params.setSearch_time(search_time);
        params.setPage(page);

        // Posts params.toString() as the single form field data, with a Bearer token read from the
        // app_id preference.
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/3342/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(MyApplication.context, "app_id"))
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        mMProgressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only status 100000 is treated as data; 600001 calls
                            // MyApplication.loginOut(), and any other status shows the server's
                            // msg text.
                            if (jsonObject.getString("status").equals("100000")) {
                                // Later pages: the new rows are appended to mdata and the existing
                                // adapter redraws; the header views are left as they were.
                                if (page > 1) {
                                    mGroupYIReviceEntity = new Gson().fromJson(response, LookMyRedRowEntity.class);
                                    mCurrentList = mGroupYIReviceEntity.getData().getList();
                                    for (int i = 0; i < mCurrentList.size(); i++) {
                                        mdata.add(mCurrentList.get(i));
                                    }
                                    mCheckLuckyAdapter.notifyDataSetChanged();
                                } else {
                                    // First page: replaces the rows and header fields and builds a
                                    // fresh adapter, so a year change discards the previous year's
                                    // rows.
                                    mGroupYIReviceEntity = new Gson().fromJson(response, LookMyRedRowEntity.class);
                                    mdata = mGroupYIReviceEntity.getData().getList();
                                    // mCurrentList takes the first page too, so an empty first
                                    // page makes the next bottom scroll show the no-more-data
                                    // toast.
                                    mCurrentList = mdata;
                                    mTvUsername.setText(mGroupYIReviceEntity.getData().getBroker_info().getBroker_name());
                                    Glide.with(LookMyRedActivity.this).load(mGroupYIReviceEntity.getData().getBroker_info().getBroker_avatar()).into(mIvAvatar);
                                    mTvReceivedMoneyAmount.setText(mGroupYIReviceEntity.getData().getBroker_info().getReceive_money() + "");
                                    mTvReceivedCount.setText(mGroupYIReviceEntity.getData().getBroker_info().getReceive_count() + "");
                                    mTvBestCount.setText(mGroupYIReviceEntity.getData().getBroker_info().getBest_count() + "");
                                    mCheckLuckyAdapter = new LookMyRedRowAdapter(LookMyRedActivity.this, mGroupYIReviceEntity.getData().getList());
                                    mListMyRed.setAdapter(mCheckLuckyAdapter);
                                }

                            } else if (jsonObject.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            } else {
                                Toast.makeText(LookMyRedActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            // Malformed JSON or a missing field is only printed; the list keeps
                            // what it showed before.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        mMProgressDialog.dismiss();
                        // Rolls back the advance made by the scroll listener: a failed page 3
                        // leaves page at 2, so the next bottom scroll asks for page 3 again.
                        if (page > 1) {
                            page -= 1;
                        }
                        Toast.makeText(LookMyRedActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }
                });
    }

    //年份选择列表
    public void chooseYearsHttp(int type) {
        // type goes inside the request data; onCreate passes 2.
        ChooseYearsParams params = new ChooseYearsParams();
        params.setType(type);
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/3352/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(MyApplication.context, "app_id"))
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("100000")) {
                                // An empty data string leaves options1Items empty.
                                if (jsonObject.getString("data") == null || jsonObject.getString("data").equals("")) {


                                } else {
                                    mChooseYearsEntity = new Gson().fromJson(response, ChooseYearsEntity.class);
                                    for (int i = 0; i < mChooseYearsEntity.getData().size(); i++) {
                                        // Inserts each year at index i with the 年 suffix, keeping
                                        // the server's order.
                                        options1Items.add(i, mChooseYearsEntity.getData().get(i) + "年");
                                    }

                                }

                            } else if (jsonObject.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            } else {
                                Toast.makeText(LookMyRedActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Failures are ignored, which leaves the picker without options.
                    @Override
                    public void onError(Request request, Exception e) {
                    }
                });
    }
}
