/*
 * Shows one broker's headline profile: a header with avatar, name and post count sits above a
 * paged, pull-to-refresh list of that broker's posts. initView first fetches the broker detail
 * using the broker_uid extra and fills the header. Only then does it request page 1, so the list
 * is not loaded unless the detail call succeeds. Pull-down resets page to 1 and pull-up raises it,
 * and both go through getinitview, which replaces mWBeans on page 1 and appends on later pages.
 * Row actions arrive through wHeadLineCallBack, and every request reuses the shared mParams map
 * and is collected in mSubscriptions.
 */
package com.dorsarex.sevendoor.wheadline.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.houses.activity.FloorVideoActivity;
import com.dorsarex.sevendoor.messagefriend.BrokerDetial;
import com.dorsarex.sevendoor.publish.callback.VideoVallback;
import com.dorsarex.sevendoor.publish.callback.impl.VideoVallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.VideoPresenterImpl;
import com.dorsarex.sevendoor.publish.view.CircleImageView;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.MsgException;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtil;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.view.XListView;
import com.dorsarex.sevendoor.wheadline.adapter.WXListViewAdapter;
import com.dorsarex.sevendoor.wheadline.bean.WHeadLineList;
import com.dorsarex.sevendoor.wheadline.inter.base.WHeadLineCallBack;
import com.dorsarex.sevendoor.wheadline.pop.SharePop;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class OfficialwttActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.Official_xlist)
    XListView OfficialXlist;
    @BindView(R.id.Official_ll)
    LinearLayout rootView;
    @BindView(R.id.linear_title)
    LinearLayout linearTitle;
    private CircleImageView OfficialImage;
    private TextView OfficialTitle;
    private TextView OfficialContent;
private WXListViewAdapter adapter;
    /**
     * Backing list handed to the adapter; it is changed in place and then notifyDataSetChanged is
     * called, so the adapter keeps working on this same instance.
     */
    private List<WHeadLineList> mWBeans = new ArrayList<>();
    /**
     * Last page number requested, starting at 1; onRefresh resets it, onLoadMore raises it, and a
     * failed later page lowers it again.
     */
    private int page = 1;
    private String brokerUid;
    private BrokerDetial data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);
        whitetitle();
    }

    private void whitetitle() {
        // Only the decorate and finance identities get a white title bar; for them the status bar
        // text, back icon and title are switched to dark so they stay visible on white, while
        // other identities keep the layout's own colours.
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE || MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE) {
            Utils.setStatusTextColor(true, this);
            linearTitle.setBackgroundResource(R.color.white);
            titleImgBack.setImageResource(R.mipmap.black_title_back);
            textTitle.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public void initView() {
        textTitle.setText("头条号");
        // The broker id comes only from the launching intent's broker_uid extra and is reused as
        // the id for both the detail request and every list request.
        brokerUid = this.getIntent().getStringExtra("broker_uid");
        OfficialXlist.setPullLoadEnable(true);
        OfficialXlist.setPullRefreshEnable(true);
        initheader();
        OfficialXlist.setXListViewListener(ixListViewListener);
        adapter = new WXListViewAdapter(this, mWBeans,true);
        adapter.setOnListener(wHeadLineCallBack);
        OfficialXlist.mIsFooterReady = true;
        OfficialXlist.setAdapter(adapter);
        // mParams is shared by all requests in this activity, so it is cleared before being filled
        // to keep keys from an earlier call out of this one.
        mParams.clear();
        mParams.put("id", brokerUid);
        Subscription getdata = NetWork.json("v3/3393/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        // This local data shadows the field; setdata stores it, and the list
                        // request for the current page follows only after the header is filled.
                        BrokerDetial data = FastJsonUtils.json2Bean(s, BrokerDetial.class);
                        setdata(data);
                        getinitview(page);
                    }
                });
        mSubscriptions.add(getdata);
    }

    private WHeadLineCallBack wHeadLineCallBack = new WHeadLineCallBack() {

        @Override
        public void onJumpDetailed(int position) {
            // 详情
            Intent intent = new Intent(OfficialwttActivity.this, DetailedActivity.class);
            // position indexes mWBeans directly, so the adapter must report its data position
            // here, not a list row that counts the header.
            intent.putExtra("headline_id", mWBeans.get(position).getId());
            startActivity(intent);
        }

        @Override
        public void onVideoPlayer(int position) {
            super.onVideoPlayer(position);
            //视频播放
            if (TextUtils.isEmpty(mWBeans.get(position).getVideo_url()) || mWBeans.get(position).getVideo_url().equals("https://oss-cn-shanghai.aliyuncs.com")) {
                getvideourl(mWBeans.get(position).getVideo_id());
            } else {
                magnify(mWBeans.get(position).getVideo_url());
            }
        }

        @Override
        public void onComments(int position) {
            super.onComments(position);

            // 评论
            Intent intent = new Intent(OfficialwttActivity.this, DetailedActivity.class);
            intent.putExtra("headline_id", mWBeans.get(position).getId());
            intent.putExtra("tag", "comments");
            startActivity(intent);
        }

        @Override
        public void onShare(final int position) {
            // Sharing first calls the server with the headline id, and the share popup, anchored
            // to rootView, appears only after that call succeeds.
            mParams.clear();
            mParams.put("headline_id", String.valueOf(mWBeans.get(position).getId()));
            Subscription loadMore = NetWork.json("v3/3387/android", mParams)
                    .subscribe(new CusSubsciber<String>() {
                        @Override
                        public void onNext(String s) {
                            super.onNext(s);
                            new SharePop(OfficialwttActivity.this, mWBeans.get(position)).show(rootView);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            LogUtils.wang("是否删除 e:3387 " + e.getLocalizedMessage());
                            // Only MsgException messages reach the user as a toast; other failures
                            // are just logged.
                            if (e instanceof MsgException) {
                                ToastUtil.show(OfficialwttActivity.this, e.getMessage());
                            }
                        }
                    });
            mSubscriptions.add(loadMore);
        }
    };

    private void initheader() {
        View view = LayoutInflater.from(this).inflate(R.layout.official_header, null);
        OfficialXlist.addHeaderView(view);
        OfficialImage = view.findViewById(R.id.Official_image);
        OfficialTitle = view.findViewById(R.id.Official_title);
        OfficialContent = view.findViewById(R.id.Official_content);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_officialwtt;
    }

    @Override
    public void setListener() {
        titleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void widgetClick(View v) {
    }

    public void setdata(BrokerDetial data) {
        this.data = data;
        GlideUtils.newInstance().loadCircleImageView(this, data.getFavicon(), OfficialImage);
        OfficialTitle.setText(data.getName() + "");
        // The count is shown as sent by the server, e.g. a micro_count of 12 renders as 已发布微头条12条.
        OfficialContent.setText("已发布微头条" + data.getMicro_count() + "条");
    }

    /**
     * page is final and captured by the callbacks, so each response is judged by the page it asked
     * for, even if the page field has moved on since.
     */
    public void getinitview(final int page) {
        mParams.clear();
        mParams.put("page", String.valueOf(page));
        mParams.put("id", brokerUid);
        Subscription loadMore = NetWork.json("v3/3376/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void reqeustOver() {
                        super.reqeustOver();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The page field steps back only for a failed later page that is still the
                        // latest request: if page 3 fails while page is 3, page becomes 2 and the
                        // next pull-up asks for 3 again; a failed page 1 changes nothing.
                        if (page > 1 && OfficialwttActivity.this.page == page)
                            OfficialwttActivity.this.page--;
                        if (OfficialXlist != null) {
                            OfficialXlist.stopLoadMore();
                            OfficialXlist.stopRefresh();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        List<WHeadLineList> wHeadLineList = FastJsonUtils.json2BeanList(s, WHeadLineList.class);
                        // Page 1 replaces the list, so a refresh drops old items; a later page
                        // that returns null or nothing shows a no-more toast and switches pull-up
                        // loading off until the next refresh.
                        if (page == 1)
                            mWBeans.clear();
                        else if (null == wHeadLineList || wHeadLineList.size() == 0) {
                            ToastUtils.show("没有更多了");
                            OfficialXlist.setPullLoadEnable(false);
                        }
                        if (wHeadLineList != null)
                            mWBeans.addAll(wHeadLineList);
                        // 刷新列表
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                        // Both the refresh and load-more indicators are stopped on success and on
                        // error, whichever gesture started the request.
                        if (OfficialXlist != null) {
                            OfficialXlist.stopLoadMore();
                            OfficialXlist.stopRefresh();
                        }
                    }
                });
        mSubscriptions.add(loadMore);
    }

    private XListView.IXListViewListener ixListViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            //下拉刷新
            page = 1;
            // Refresh turns load-more back on, undoing the switch-off left by an earlier empty
            // page.
            OfficialXlist.setPullLoadEnable(true);
            getinitview(page);
        }

        @Override
        public void onLoadMore() {
            // page names the last page requested. It grows before the response arrives and steps
            // back if that request fails.
            page++;
            getinitview(page);
        }
    };

    /**
     * Receives the URL resolved by VideoPresenterImpl and plays it through magnify.
     */
    VideoVallback callback=new VideoVallbackImpl() {
        @Override
        public void videourl(String imgurl) {
            magnify(imgurl);
        }
    };

    //获取视频id播放url
    public void getvideourl(String videId) {

        // Each lookup creates a new presenter that reports its result to callback.
        new VideoPresenterImpl(callback).getid(videId);
    }

    //视频播放
    public void magnify(String url) {
        // Playback is handed to FloorVideoActivity, with the URL passed under the VIDEO_URL extra.
        Intent intent = new Intent(OfficialwttActivity.this, FloorVideoActivity.class);
        intent.putExtra("VIDEO_URL", url);
        startActivity(intent);
    }
}
