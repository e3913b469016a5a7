/*
 * Shows the list of red packets the signed-in user has sent, one year at a time, under a header
 * with the sender's name, avatar, packet count and total amount. onCreate builds the header and
 * then starts two POST requests: one for page 1 of the current year's rows, and one for the years
 * the user can pick. Picking a year resets page to 1 and reloads the list. Stopping at the end of
 * the list raises page and appends the next page. Both requests send a Bearer header built from
 * the stored app_id and a data param; status 100000 is handled as success and 600001 logs the user
 * out.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Time;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.adapter.LookMyOutRedRowAdapter;
import com.dorsarex.sevendoor.chitchat.redpacket.base.ChooseYearsEntity;
import com.dorsarex.sevendoor.chitchat.redpacket.base.ChooseYearsParams;
import com.dorsarex.sevendoor.chitchat.redpacket.base.LookMyRedRowParams;
import com.dorsarex.sevendoor.chitchat.redpacket.base.LookOutRedEntity;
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

public class LookOutRedActivity extends AppCompatActivity {

    @BindView(R.id.message_list_goBack)
    ImageView mMessageListGoBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.list_my_red)
    ListView mListMyRed;
    /**
     * Modal progress dialog shown while a row request runs; both onResponse and onError dismiss
     * it.
     */
    MProgressDialog mMProgressDialog;
    private TextView mTvUsername;
    private CircleImageView mIvAvatar;
    private TextView mTvSendMoneyAmount;
    private TextView mTvSendMoneyCount;
    /**
     * Header view inflated in onCreate. It holds the name, avatar, totals and year selector, and
     * the text and image fields below point into it.
     */
    private View view;
    private TextView mTextYears;

    LookMyOutRedRowAdapter mLookMyOutRedRowAdapter;
    /**
     * Rows shown by the list. A page-1 response replaces this with the server's list, and later
     * pages append to it.
     */
    List<LookOutRedEntity.DataBean.ListBean> mdata = new ArrayList<>();
    LookOutRedEntity mLookOutRedEntity;
    // 下滑列表List
    List<LookOutRedEntity.DataBean.ListBean> currentRows = new ArrayList<>();
    /**
     * The default is replaced by the device's current year in onCreate. After a popup pick this
     * holds the digits plus the 年 suffix, which is stripped before each request.
     */
    String years = "2016";
    /**
     * 1-based page for the row request. The scroll listener raises it before a load-more request,
     * and onError lowers it again if that request fails.
     */
    private int page = 1;
    OptionsPopupWindow pwOptions;

    /**
     * Parsed year-list response; it is read only inside chooseYearsHttp.
     */
    ChooseYearsEntity mChooseYearsEntity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_out_red);
        StatusBarUtil.setTransparentForImageView(this,null);
        ButterKnife.bind(this);
        mTitle.setText("发出的红包");
        mMProgressDialog=new MProgressDialog(this,true);
        view = LayoutInflater.from(LookOutRedActivity.this).inflate(R.layout.out_red_list_heard, null);
        mTvUsername = view.findViewById(R.id.tv_username);
        mTvSendMoneyAmount = view.findViewById(R.id.tv_send_money_amount);
        mTvSendMoneyCount = view.findViewById(R.id.tv_send_money_count);
        mTextYears=view.findViewById(R.id.text_years);
        mIvAvatar=view.findViewById(R.id.iv_avatar);
        // The header is added before any adapter is set, because ListView on older Android
        // versions rejects addHeaderView once an adapter is attached.
        mListMyRed.addHeaderView(view);
        pwOptions = new OptionsPopupWindow(LookOutRedActivity.this);
        Time time=new Time();
        time.setToNow();
        years= String.valueOf( time.year);
        mTextYears.setText(years+"年");
        // page is still 1 here, so the response fills the header and creates the adapter.
        lookMyOutRedRowHttp(years);
        // The result fills options1Items asynchronously, so the picker may be empty until it
        // arrives.
        chooseYearsHttp(1);
        //选择年份
        mTextYears.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whatever years have arrived so far; if chooseYearsHttp has not answered
                // yet, the picker gets an empty list.
                pwOptions.setPicker(options1Items);
                pwOptions.showAtLocation(mTextYears, Gravity.BOTTOM, 0, 0);

            }
        });
        mMessageListGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pwOptions.setOnoptionsSelectListener(optionListeren);
        mListMyRed.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Scroll state 0 is SCROLL_STATE_IDLE, so this runs once scrolling stops with the
                // last item visible. getCount() includes the header: with one header and 10 rows,
                // the check is last visible position == 10.
                if(scrollState == 0 && view.getLastVisiblePosition() == (view.getCount() - 1)) {
                    // currentRows holds only the latest page, so an empty list means the previous
                    // request returned no rows.
                    if (currentRows.size()==0){
                        ToastMessage.showToast(LookOutRedActivity.this,"没有更多数据");
                    }else {
                        // Raised before the request so lookMyOutRedRowHttp sends the new page;
                        // onError undoes this if the request fails.
                        page++;
                        // Strips the 年 suffix that a popup pick adds. The year set in onCreate has
                        // no suffix, so replace leaves it unchanged.
                        lookMyOutRedRowHttp(years.replace("年",""));
                    }
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }
    /**
     * 请求年份列表
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Fetches the selectable years and inserts each one, as digits plus 年, into options1Items, the
     * list the popup picker shows. It is called once, from onCreate, with type 1.
     */
    public void chooseYearsHttp(int mtype) {

        ChooseYearsParams singeOwerSendParams = new ChooseYearsParams();
        singeOwerSendParams.setType(mtype);
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/3352/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(MyApplication.context, "app_id"))
                .addParams("data", singeOwerSendParams.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            final JSONObject json = new JSONObject(response);
                            // Any status other than 100000 or 600001 shows the server's msg in a
                            // toast.
                            if (json.getString("status").equals("100000")) {
                                // getString throws when the key is absent; the catch below handles
                                // it and options1Items stays unchanged.
                                if (json.getString("data")!=null&&!json.getString("data").equals("")){
                                    mChooseYearsEntity = (new Gson().fromJson(response, ChooseYearsEntity.class));
                                    for (int i=0;i<mChooseYearsEntity.getData().size();i++){
                                        options1Items.add(i,mChooseYearsEntity.getData().get(i)+"年");
                                    }
                                }
                            } else if (json.getString("status").equals("600001")){
                                MyApplication.loginOut();
                            }else {
                                Toast.makeText(LookOutRedActivity.this,json.getString("msg"),Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                    }
                });
    }
    /**
     * Runs when the user picks from the popup. options1 indexes options1Items, and the other two
     * indexes are ignored.
     */
    private OptionsPopupWindow.OnOptionsSelectListener optionListeren =new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
                String mYearsList=options1Items.get(options1);
                // Keeps the 年 suffix so the header can show the value as is; the requests strip
                // it.
                years=mYearsList;
                mTextYears.setText(years);
                // A year change starts over at page 1, so the response rebuilds the header and
                // adapter instead of appending.
                page = 1;
                lookMyOutRedRowHttp(years.replace("年",""));
        }
    };


    /**
     * Loads one page of sent red packets for the given year, using the page field as it stands at
     * call time. On page 1 the response fills the header and creates a new adapter over the
     * returned list. On later pages the rows are appended to mdata and the adapter is told to
     * refresh, which relies on the adapter showing the same list mdata refers to.
     */
    public void lookMyOutRedRowHttp(String years) {
        mMProgressDialog.show();
        final LookMyRedRowParams singeOwerSendParams = new LookMyRedRowParams();
        singeOwerSendParams.setSearch_time(years);
        singeOwerSendParams.setPage(page);
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/3341/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(MyApplication.context, "app_id"))
                .addParams("data", singeOwerSendParams.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        mMProgressDialog.dismiss();
                        Log.i("outred", singeOwerSendParams.toString() + "  " + response);
                        try {
                            JSONObject json = new JSONObject(response);
                            if (json.getString("status").equals("100000")) {
                                // Reads page when the response arrives, not the value that was
                                // sent, so a year change between request and response decides
                                // which branch runs.
                                if (LookOutRedActivity.this.page > 1) {
                                    mLookOutRedEntity = (new Gson().fromJson(response, LookOutRedEntity.class));
                                    // Saved so the scroll listener can tell whether this page was
                                    // empty.
                                    currentRows = mLookOutRedEntity.getData().getList();
                                    for (int i = 0; i < currentRows.size(); i++) {
                                        mdata.add(currentRows.get(i));
                                    }
                                    mLookMyOutRedRowAdapter.notifyDataSetChanged();
                                } else {
                                    mLookOutRedEntity = (new Gson().fromJson(response, LookOutRedEntity.class));
                                    mdata = mLookOutRedEntity.getData().getList();
                                    // Both fields now refer to the first page's list, and later
                                    // pages append to it through mdata.
                                    currentRows = mdata;
                                    mTvUsername.setText(mLookOutRedEntity.getData().getBroker_info().getBroker_name());
                                    Glide.with(LookOutRedActivity.this).load(mLookOutRedEntity.getData().getBroker_info().getBroker_avatar()).into(mIvAvatar);
                                    mTvSendMoneyCount.setText(mLookOutRedEntity.getData().getBroker_info().getBonus_count()+"");
                                    mTvSendMoneyAmount.setText(mLookOutRedEntity.getData().getBroker_info().getBonus_money()+"");
                                    // Each page-1 load creates a new adapter that replaces any
                                    // earlier one, dropping rows appended before a year change.
                                    mLookMyOutRedRowAdapter = new LookMyOutRedRowAdapter(LookOutRedActivity.this, mLookOutRedEntity.getData().getList());
                                    mListMyRed.setAdapter(mLookMyOutRedRowAdapter);
                                }
                            } else if (json.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            } else {
                                Toast.makeText(LookOutRedActivity.this,json.getString("msg"),Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            // Parse errors and unexpected shapes, such as a missing data object,
                            // end here with only a stack trace; the dialog was already dismissed.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        mMProgressDialog.dismiss();
                        // Rolls back the increment made by the scroll listener so the next scroll
                        // retries the same page. Page 1 is never lowered.
                        if (LookOutRedActivity.this.page > 1) {
                            LookOutRedActivity.this.page--;
                        }
                    }
                });
    }
}
