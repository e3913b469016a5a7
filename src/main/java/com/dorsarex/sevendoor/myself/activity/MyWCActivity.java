/*
 * Shows the headline posts of the user whose id is stored in preferences, in a paged
 * pull-to-refresh list, and lets the user open, delete or play a post's video. onCreate binds the
 * views, then initData reads that id and requests page 1. Refresh resets page to 1 and load-more
 * advances it, both through requestWB. Results build up in mWBeans, the same list the adapter
 * holds, so positions reported to wHeadLineCallBack index straight into it. A successful delete
 * reloads from page 1 and posts an AuditBean on EventBus.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.houses.activity.FloorVideoActivity;
import com.dorsarex.sevendoor.popupwindow.SheildingPop;
import com.dorsarex.sevendoor.publish.callback.VideoVallback;
import com.dorsarex.sevendoor.publish.callback.impl.VideoVallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.VideoPresenterImpl;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;
import com.dorsarex.sevendoor.view.XListView;
import com.dorsarex.sevendoor.wheadline.activity.DetailedActivity;
import com.dorsarex.sevendoor.wheadline.adapter.WXListViewAdapter;
import com.dorsarex.sevendoor.wheadline.bean.AuditBean;
import com.dorsarex.sevendoor.wheadline.bean.WHeadLineList;
import com.dorsarex.sevendoor.wheadline.inter.base.WHeadLineCallBack;
import com.dorsarex.sevendoor.wheadline.util.JudgeIsDeleteUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyWCActivity extends BaseActivity {
    @BindView(R.id.lv_list)
    XListView lvList;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.rl_zong)
    RelativeLayout rlZong;
    @BindView(R.id.wheadine_title)
    RelativeLayout wheadineTitle;
    String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wc);

        /**
         * 修改這個狀態欄為全透明
         *
         */
        StatusBarUtil.setTransparentForImageView(this, null);
        // Binding must come before initData and the title lines below, since they all use the
        // bound views and would hit null fields if run earlier.
        ButterKnife.bind(this);
        initData();
        tvTitle.setText("我的微头条");
        tvPublish.setVisibility(View.VISIBLE);
        // The right-hand text view is reused as the button that opens ShieldActivity; its click
        // handler is set in initData.
        tvPublish.setText("屏蔽列表");
        whiteTitle();
    }

    /**
     * 白色的标题
     */
    private void whiteTitle() {
        // Only the decorate and finance identities switch to a white bar with dark status-bar
        // text, a dark back icon and black title text; other identities keep the layout's
        // defaults.
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE
                || MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE) {
            com.dorsarex.sevendoor.decorate.statusbar.Utils.setStatusTextColor(true, this);
            wheadineTitle.setBackgroundResource(R.color.white);
            ivBack.setImageResource(R.mipmap.icon_back_finsh);
            tvTitle.setTextColor(Color.parseColor("#000000"));
            tvPublish.setTextColor(Color.parseColor("#000000"));
        }

    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.lv_list);
    }

    private void initData() {
        // uid is sent as the id parameter of every list request; it is read only once, so a change
        // in preferences while this screen is open is not picked up.
        uid = PreferencesUtils.getString(this, "broker_uid");
        openDetailed = new JudgeIsDeleteUtils(this);
        lvList.setPullLoadEnable(true);
        lvList.setPullRefreshEnable(true);

        lvList.setXListViewListener(ixListViewListener);
        lvList.setXListViewListener(ixListViewListener);
        // The first load uses the page field's initial value of 1.
        requestWB(page);
        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyWCActivity.this, ShieldActivity.class));
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 1-based number of the most recently requested page; refresh resets it and load-more
     * increments it before requesting, so it already names the page in flight.
     */
    int page = 1;
    private XListView.IXListViewListener ixListViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            page = 1;
            requestWB(page);
        }

        @Override
        public void onLoadMore() {
            page++;
            requestWB(page);
        }
    };
    private List<WHeadLineList> mWBeans = new ArrayList<>();
    WXListViewAdapter adapter;

    /**
     * The parameter shadows the page field, so the retry on error and the page-1 check in onNext
     * use the number this call was made with, not whatever the field holds by then.
     */
    private void requestWB(final int page) {
        Map<String, Object> arg = new HashMap<>();
        arg.put("page", String.valueOf(page));
        arg.put("id", uid);
        NetWork.json("v3/3376/android", arg).subscribe(new CusSubsciber<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showNetworkError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestWB(page);
                    }
                });
            }

            @Override
            public void onNext(String eventBean) {
                restore();
                List<WHeadLineList> data1 = FastJsonUtils.json2BeanList(eventBean, WHeadLineList.class);
                if (lvList != null) {
                    lvList.stopLoadMore();
                    lvList.stopRefresh();
                }
                // Only a first-page response replaces the list; an empty first page also shows the
                // empty-state image, while an empty later page just adds nothing.
                if (page == 1) {
                    mWBeans.clear();
                    if (data1.size() <= 0) {
                        showEmptyImg(R.mipmap.message_empty, "还没有发布过微头条",null);
                    }
                }
                mWBeans.addAll(data1);

                // Fewer than 8 rows is taken as the last page: 5 rows turn pull-to-load off, while
                // exactly 8 keep it on, so a final page of exactly 8 still allows one more
                // request.
                if (data1.size() == 0 || data1.size() < 8)
                    lvList.setPullLoadEnable(false);
                else
                    lvList.setPullLoadEnable(true);
                // The adapter is built once around mWBeans itself, so later responses only need
                // notifyDataSetChanged after changing that same list.
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                else {
                    adapter = new WXListViewAdapter(MyWCActivity.this, mWBeans, true);
                    adapter.setOnListener(wHeadLineCallBack);
                    lvList.setAdapter(adapter);
                }

            }
        });
    }

    JudgeIsDeleteUtils openDetailed;
    /**
     * Every position passed in here indexes mWBeans, which holds the rows in list order.
     */
    private WHeadLineCallBack wHeadLineCallBack = new WHeadLineCallBack() {
        @Override
        public void onJumpDetailed(int position) {
            Intent intent = new Intent(MyWCActivity.this, DetailedActivity.class);
            intent.putExtra("headline_id", mWBeans.get(position).getId());
            startActivity(intent);

        }

        @Override
        public void onShowDelete(final int position, View view) {
            new SheildingPop(MyWCActivity.this, view, "确定删除？", "取消", "确定") {
                @Override
                public void onShieldingTa() {
                    Utils.count(MyWCActivity.this.getContext(), "home_realestatemicroheadbandshieldselectionshieldta");
                }

                @Override
                public void onDeleteCurrent() {
                    Utils.count(MyWCActivity.this.getContext(), "home_realestatemicroheadbandshieldselectiondeletethisarticleonly");
                    MyWCActivity.this.toDelete(mWBeans.get(position).getId());
                }
            }.showPopupWindow();
        }

        @Override
        public void onVideoPlayer(int position) {
            super.onVideoPlayer(position);
            // When the stored URL is empty or exactly the fixed host string, the playable address
            // is requested by video id and arrives in callback, which then calls magnify; any
            // other URL is played as is.
            if ("https://oss-cn-shanghai.aliyuncs.com".equals(mWBeans.get(position).getVideo_url())
                    || TextUtils.isEmpty(mWBeans.get(position).getVideo_url())) {
                getvideourl(mWBeans.get(position).getVideo_id());
            } else {
                magnify(mWBeans.get(position).getVideo_url());
            }
        }
    };

    // 删除微头条
    private void toDelete(int id) {
        Map<String, Object> arg = new HashMap<>();
        arg.put("headline_id", String.valueOf(id));
        NetWork.json("v3/3385/android", arg).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String eventBean) {
                super.onNext(eventBean);
                // After a delete the list is reloaded from page 1 so positions match the server's
                // rows again, and an AuditBean is posted for other EventBus subscribers.
                page = 1;
                requestWB(page);
                EventBus.getDefault().post(new AuditBean(true));
                Toast.makeText(MyWCActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {
                // A failed delete is only logged; the list stays as it was and the user gets no
                // message.
                super.onError(e);
                LogUtils.wang("删除3385 e: " + e.getLocalizedMessage());
            }
        });
    }

    public void getvideourl(String id) {
        // A new presenter is made for each request; its result comes back through the shared
        // callback field.
        VideoPresenterImpl videoPresenterImpl = new VideoPresenterImpl(callback);
        videoPresenterImpl.getid(id);
    }

    VideoVallback callback = new VideoVallbackImpl() {
        @Override
        public void videourl(String url) {
            MyWCActivity.this.magnify(url);

        }
    };

    public void magnify(String string) {
        // Opens the video player with the URL passed under the VIDEO_URL extra.
        Intent intent = new Intent(this, FloorVideoActivity.class);
        intent.putExtra("VIDEO_URL", string);
        startActivity(intent);
    }

}
