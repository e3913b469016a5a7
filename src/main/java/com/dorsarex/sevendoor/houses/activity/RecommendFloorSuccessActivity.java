/*
 * Shows the screen that follows a successful property recommendation: a header with the
 * counselor's details taken from intent extras, a paged list of recommended properties loaded from
 * the server, and a red-packet dialog when the server reports one for the house. onCreate sets up
 * the list adapter, inflates the header, wires the listeners, requests page 1 and asks for
 * red-packet info. A scroll listener requests the next page when the list comes to rest at its
 * last row, and MyStringCallback appends each page to the list the adapter shows. The fields page,
 * loading, noMore and flage are shared between the scroll listener and the callback to control
 * when loads start and how empty results are treated.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.home.tuijian.FloorRecommendActivity;
import com.dorsarex.sevendoor.houses.FloorPanListAdapter;
import com.dorsarex.sevendoor.houses.LoupanInfoParameters;
import com.dorsarex.sevendoor.houses.LoupanResponse;
import com.dorsarex.sevendoor.myself.mine.KeHuActivity;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.util.BrokerReqManager;
import com.dorsarex.sevendoor.publish.util.JudgeStatusObserver;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.RankUtils;
import com.jaeger.library.StatusBarUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘推荐成功
 */

public class RecommendFloorSuccessActivity extends AppCompatActivity {

    @BindView(R.id.main_title)
    TextView mMainTitle;
    @BindView(R.id.news_info_return)
    ImageView mNewsInfoReturn;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    private View view;
    CircleImageView mIvItemPortrait;
    TextView mTvNickname;
    TextView mTvInvitation;
    ImageView mClientCounselorphone;
    ImageView mMessageChar;
    ImageView mRank;
    TextView mTextConitent;
    TextView mTextHousenum;
    TextView mTvLookinfo;
    TextView mTvLookmore;
    @BindView(R.id.listview)
    ListView mXlistview;
    @BindView(R.id.no_data)
    TextView mNoData;
    private ArrayList<LoupanResponse.DataBean.ListBean> mData = new ArrayList<>();

    private FloorPanListAdapter myAdapter;
    /**
     * True until the first scroll-triggered load; the response handler uses it to treat an empty
     * page as "no data at all" rather than "no more data".
     */
    private boolean flage = true;
    /**
     * Page numbers start at 1; each scroll to the bottom that starts a load advances this by one,
     * and a failed load moves it back.
     */
    int page = 1;
    /**
     * Set while a request is in flight so the scroll listener cannot start an overlapping load.
     */
    private boolean loading;
    /**
     * Set once a later page comes back empty; from then on bottom scrolls start no more requests.
     */
    private boolean noMore;
    private String counselor_id;
    int rec_customer_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuijian_pan_success);
        ButterKnife.bind(this);

        // 设置沉浸式状态栏
        StatusBarUtil.setTransparentForImageView(this, null);
        mMainTitle.setText("推荐成功");
        Intent intent = getIntent();
        counselor_id = intent.getStringExtra("counselor_id");
        // Defaults to 0 when the extra is absent; initHeader reads it, so it must be set before
        // that call.
        rec_customer_count = intent.getIntExtra("rec_customer_count",0);

        // The adapter is given the same mData list that the callback appends to, so
        // notifyDataSetChanged() is enough to show new rows.
        myAdapter = new FloorPanListAdapter(RecommendFloorSuccessActivity.this, mData,"",getWindow());
        mXlistview.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();

        // initHeader must run before initView, because initView sets text and listeners on header
        // views that initHeader looks up.
        initHeader();
        initView();
        initReqData(page);
        loadCustomerRadPackage();

    }



    private void loadCustomerRadPackage() {
        BrokerReqManager manager = new BrokerReqManager();
        // Defaults to 0 when the extra is absent; the id is sent to the server as a string.
        int houseId = getIntent().getIntExtra("houses_id", 0);
        manager.customerRedPackageInfo(houseId + "", new JudgeStatusObserver<CustomerRedPackageEntity>() {
            @Override
            public void onResponse(ResponseEntity<CustomerRedPackageEntity> entity) {
               // The dialog appears only when has_packet equals the entity's HAVE_RED_PACKAGE
               // constant; any other value shows nothing.
               if (CustomerRedPackageEntity.HAVE_RED_PACKAGE.equals(entity.getData().getHas_packet())){
                   new RecCustomerGetMoneyDialog(RecommendFloorSuccessActivity.this,entity.getData().getInfo(),
                           houseId+"",counselor_id).show();
               }
            }

            // A failed red-packet query is ignored and the screen works without the dialog.
            @Override
            public void onFailure(ResponseEntity<CustomerRedPackageEntity> entity) {

            }
        });
    }

    public void initHeader() {
        view = LayoutInflater.from(this).inflate(R.layout.tuijian_success_top, null);
        mIvItemPortrait = view.findViewById(R.id.ivItemPortrait);
        mTvNickname = view.findViewById(R.id.tv_nickname);


        mTvInvitation = view.findViewById(R.id.tv_invitation);
        mClientCounselorphone = view.findViewById(R.id.client_counselorphone);
        mMessageChar = view.findViewById(R.id.message_char);
        mRank = view.findViewById(R.id.rank);
        mTextConitent = view.findViewById(R.id.text_conitent);
        mTextHousenum = view.findViewById(R.id.text_housenum);
        mTvLookinfo = view.findViewById(R.id.tv_lookinfo);
        mTvLookmore = view.findViewById(R.id.tv_lookmore);
        // Inserts the remaining-recommendation count from the intent into the header sentence,
        // e.g. 2 gives "…继续推荐2个楼盘！".
        mTextHousenum.setText("每个客户可以推荐3个楼盘哟，您还可以继续推荐"+rec_customer_count+"个楼盘！");
        // The header becomes list position 0, which shifts every data row down by one for scroll
        // and click handling.
        mXlistview.addHeaderView(view);

    }

    private void initView() {
        mNewsInfoReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mXlistview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                if (i == SCROLL_STATE_IDLE) {
                    // getCount() includes the header, so with the header plus 10 properties the
                    // count is 11 and a load starts when the last visible position is 10.
                    if (!loading && !noMore && absListView.getLastVisiblePosition() == (absListView.getCount() - 1)) {
                        // The page is advanced before the request; onError steps it back if the
                        // request fails.
                        page++;
                        initReqData(page);
                        // From here on, responses are handled as follow-up pages, so an empty one
                        // sets noMore instead of showing the no-data view.
                        flage = false;
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });
        mXlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is the header row and opens nothing.
                if (position > 0) {
                    if (mData.size() > 0) {
                        Intent intent = new Intent(RecommendFloorSuccessActivity.this, PanXiangqingInfo.class);
                        // Subtracts one for the header: a tap on position 3 opens the property at
                        // mData index 2.
                        intent.putExtra("id", String.valueOf(mData.get(position - 1).getId()));
                        startActivity(intent);
                    }
                }
            }
        });
        mTvNickname.setText(getIntent().getStringExtra("counselor_name"));
        mTvInvitation.setText(getIntent().getStringExtra("counselor_mobile"));
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra("counselor_favicon"), mIvItemPortrait);
        // The level extra must hold a numeric string; Integer.valueOf throws for anything else.
        RankUtils.selectRank(Integer.valueOf(getIntent().getStringExtra("counselor_level")), mRank);
        mClientCounselorphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dial action only runs when a mobile number was passed in the intent.
                if (getIntent().getStringExtra("counselor_mobile") != null) {
                    RingUp.getInstance().call(RecommendFloorSuccessActivity.this,
                            "tel:" + getIntent().getStringExtra("counselor_mobile"),
                            getIntent().getStringExtra("counselor_mobile"),
                            getIntent().getStringExtra("counselor_name"));
                }

            }
        });
        mMessageChar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counselor's mobile number serves as the chat user id, so matching the
                // signed-in chat user shows a toast and returns before opening a chat with
                // oneself.
                if (getIntent().getStringExtra("counselor_mobile").equals(EMClient.getInstance().getCurrentUser())) {
                    Toast.makeText(RecommendFloorSuccessActivity.this, R.string.Cant_chat_with_yourself, Toast.LENGTH_LONG).show();
                    return;
                }

                Intent intent = new Intent(RecommendFloorSuccessActivity.this, ChatActivity.class);
                intent.putExtra("userid", getIntent().getStringExtra("counselor_mobile"));
                startActivity(intent);
            }
        });
        mTvLookinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RecommendFloorSuccessActivity.this, KeHuActivity.class);
                intent.putExtra("uid", counselor_id);
                startActivity(intent);

            }
        });
        mTvLookmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RecommendFloorSuccessActivity.this, FloorRecommendActivity.class);
                startActivity(intent);
                // Finishing here replaces this screen with the recommendation list instead of
                // leaving it under it in the back stack.
                finish();
            }
        });
        mTextConitent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RecommendFloorSuccessActivity.this, RecommendFloorClientActivity.class);
                intent.putExtra("loupan_name", getIntent().getStringExtra("loupan_name"));
                PreferencesUtils.getString(RecommendFloorSuccessActivity.this, "house_id");
                startActivity(intent);
                // Closes this screen after starting the recommendation form, passing the property
                // name through.
                finish();
            }
        });
    }


    //获取推荐楼盘数据
    private void initReqData(int page) {
        // Stays true until MyStringCallback reports success or error.
        loading = true;
        LoupanInfoParameters loupanInfoParameters = new LoupanInfoParameters();
        loupanInfoParameters.setPage(page);
        String sql = Urls.WEB_SERVER_PATH + "v3/3102/android";
        String app_id = PreferencesUtils.getString(RecommendFloorSuccessActivity.this, "app_id");
        OkHttpUtils
                .post()
                .url(sql)
                .addHeader("Authorization", "Bearer " + app_id)
                .addParams("data", loupanInfoParameters.toString())
                .build()
                .execute(new MyStringCallback());
    }

    /**
     * Handles each list-page response on the activity's fields: it parses the JSON, appends the
     * items to mData and updates the no-data view, or rolls the page number back on error.
     */
    private class MyStringCallback extends StringCallback {

        @Override
        public void onResponse(String response) {
            // Cleared first so a later bottom scroll can start the next load, whatever branch
            // follows.
            loading = false;
            Gson gson = new Gson();
            LoupanResponse msg = gson.fromJson(response, LoupanResponse.class);
            final List<LoupanResponse.DataBean.ListBean> list = msg.getData().getList();
            if (flage) {
                // An empty first page hides the list, header included, and shows the no-data text.
                if (list.size() == 0) {
                    mNoData.setVisibility(View.VISIBLE);
                    mXlistview.setVisibility(View.GONE);
                } else {
                    mNoData.setVisibility(View.GONE);
                    mXlistview.setVisibility(View.VISIBLE);
                    for (LoupanResponse.DataBean.ListBean listBean : list) {
                        mData.add(listBean);
                    }
                    myAdapter.notifyDataSetChanged();
                }
            } else {
                if (list.size() == 0) {
                    // An empty follow-up page ends paging for the rest of this screen's life.
                    noMore = true;
                    ToastMessage.showCustomDialog(RecommendFloorSuccessActivity.this, "没有更多数据");
                } else {
                    mNoData.setVisibility(View.GONE);
                    mXlistview.setVisibility(View.VISIBLE);
                    for (LoupanResponse.DataBean.ListBean listBean : list) {
                        mData.add(listBean);
                    }
                    myAdapter.notifyDataSetChanged();
                }
            }


        }

        @Override
        public void onError(Request request, Exception e) {
            loading = false;
            // Stepping back lets the next bottom scroll retry the same page: if page 2 fails, page
            // returns to 1 and the next scroll increments it to 2 again.
            page--;
            ToastMessage.showCustomDialog(RecommendFloorSuccessActivity.this, "加载失败，请重试");

        }
    }

}
