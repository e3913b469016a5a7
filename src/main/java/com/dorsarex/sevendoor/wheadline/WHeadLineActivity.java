/*
 * Shows a paged feed of headline posts in an XListView and lets a logged-in user publish, open,
 * share, shield, delete and play the posts. Each page request goes through getData, which clears
 * and fills the shared mParams map and subscribes to NetWork.list. The whole loaded list is saved
 * to ACache after each non-empty page, and that cache is shown once while the first request is
 * running. Pull-to-refresh, deletion, shielding and several EventBus events reset the page to 1
 * and reload. Pre-load advances the page and appends results. Adapter callbacks and the publish
 * buttons run only when the login check in getStatus passes.
 */
package com.dorsarex.sevendoor.wheadline;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.base.ShareContentEntity;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.houses.activity.FloorVideoActivity;
import com.dorsarex.sevendoor.houses.activity.ImagePhotosActivity;
import com.dorsarex.sevendoor.messagefriend.AddVerifyActivity;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.messagefriend.SreachResult;
import com.dorsarex.sevendoor.popupwindow.PopWindowLogin;
import com.dorsarex.sevendoor.popupwindow.SpotPop;
import com.dorsarex.sevendoor.publish.callback.VideoVallback;
import com.dorsarex.sevendoor.publish.callback.impl.VideoVallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.VideoPresenterImpl;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.MsgException;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.ACache;
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;
import com.dorsarex.sevendoor.utilpakage.utils.NetWorkUtils;
import com.dorsarex.sevendoor.utilpakage.utils.OpenActivity;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.dorsarex.sevendoor.view.XListView;
import com.dorsarex.sevendoor.wheadline.activity.DetailedActivity;
import com.dorsarex.sevendoor.wheadline.activity.OfficialwttActivity;
import com.dorsarex.sevendoor.wheadline.activity.PublishMediaActivity;
import com.dorsarex.sevendoor.wheadline.activity.SimplePublishActivity;
import com.dorsarex.sevendoor.wheadline.activity.ToastUtil;
import com.dorsarex.sevendoor.wheadline.adapter.WXListViewAdapter;
import com.dorsarex.sevendoor.wheadline.bean.AuditBean;
import com.dorsarex.sevendoor.wheadline.bean.IvClickBean;
import com.dorsarex.sevendoor.wheadline.bean.NotifySingleItem;
import com.dorsarex.sevendoor.wheadline.bean.ResultNotify;
import com.dorsarex.sevendoor.wheadline.bean.WHeadLineList;
import com.dorsarex.sevendoor.wheadline.inter.base.WHeadLineCallBack;
import com.dorsarex.sevendoor.wheadline.pop.SharePop;
import com.dorsarex.sevendoor.wheadline.util.JudgeIsDeleteUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * Serves as the click listener for the three publish buttons and the no-network retry view, and as
 * the pre-load listener that drives paging of the list.
 */
public class WHeadLineActivity extends BaseActivity implements View.OnClickListener, XListView.OnPreLoadListener {

    private WXListViewAdapter adapter;
    private ImageView iv_back;
    private RelativeLayout rl_pic;
    private RelativeLayout rl_media;
    private RelativeLayout rl_font;
    private XListView xList;
    private SpotPop sheildingPop;
    /**
     * The adapter is built on this same list object, so every add or clear here followed by
     * notifyDataSetChanged is what the screen shows; it is also the list written to the cache.
     */
    List<WHeadLineList> mInfoList = new ArrayList<>();
    /**
     * One-based number of the page last requested. Refresh, shielding, deletion and the audit and
     * notify events set it to 1, onPreLoad raises it, and a failed later page lowers it again.
     */
    private int page = 1;
    /**
     * Sent as the "type" parameter; it is "random" only for the request started by a pull refresh,
     * because onBefore resets it to empty before that request's response arrives.
     */
    private String type_random = "";
    /**
     * Reused buffer for the image viewer; cleared and refilled on each image click so it holds
     * only the tapped post's images.
     */
    private List<String> images = new ArrayList<>();
    private PopWindowLogin pop;
    private RelativeLayout rlzong;
    private RelativeLayout rootView;
    /**
     * Holds the result of the most recent getStatus call, since each handler assigns it before
     * acting.
     */
    private boolean status;
    private Intent intent;
    List<WHeadLineList> aLittleList = new ArrayList<>();
    private boolean allowRefresh = true;
    private MProgressDialog dialog;
    private ACache mCache;
    /**
     * Set when the first request finds neither a cache nor a connection; the next successful
     * response then hides the retry view and shows the list again.
     */
    private boolean mIsNetUnConn = false;
    private View mMFmNetUnconn;
    ShareContentEntity mShareContentEntity;
    /**
     * Lets the cached list be merged into mInfoList only on the first request of this activity
     * instance, so later refreshes do not append cached rows a second time.
     */
    private boolean allowReadCache = true;
    /**
     * Position and id of the post last opened in DetailedActivity; onEventItemNotify matches rows
     * by the id.
     */
    private int jumpPosition;
    private int jumpHeadlineId;

    private JudgeIsDeleteUtils openDetailed;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whead_line);
        ButterKnife.bind(this);
        // Registered before the first request starts so that events posted while loading are
        // received; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Must be set before doBusiness, because the first getData calls read() from its onBefore
        // callback.
        mCache = ACache.get(this);



        // The views must be looked up first, because setListener and doBusiness dereference them.
        initView();
        setListener();
        doBusiness();

        openDetailed = new JudgeIsDeleteUtils(this);

        StatusBarUtil.setTransparentForImageView(this, null); // 设置透明
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void onSwitch(View view) {
        // Assigns and tests the login check in one step; when it returns false none of the cases
        // run, including the retry.
        if (status = getStatus())
            switch (view.getId()) {
                case R.id.rl_media:
                    Utils.count(getContext(), "home_realestatemicroheadbandvideo");
                    OpenActivity.start(WHeadLineActivity.this, PublishMediaActivity.class);
                    break;
                case R.id.rl_pic:
                    Utils.count(getContext(), "home_realestatemicroheadbandimage");
                    OpenActivity.start(WHeadLineActivity.this, SimplePublishActivity.class, "tag", "picture");
                    break;
                case R.id.rl_font:
                    Utils.count(getContext(), "home_realestatemicroheadbandtext");
                    OpenActivity.start(WHeadLineActivity.this, SimplePublishActivity.class, "tag", "font");
                    break;

                //无网络重新请求
                case R.id.fm_net_unconn:
                    // Retries with the current page value, which is 1 unless paging has already
                    // advanced.
                    getData(page);
                    break;

                default:
                    break;
            }
    }


    public void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        rl_font = (RelativeLayout) findViewById(R.id.rl_font);
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("房产微头条");
        rl_pic = (RelativeLayout) findViewById(R.id.rl_pic);
        rl_media = (RelativeLayout) findViewById(R.id.rl_media);
        xList = (XListView) findViewById(R.id.lv_list);
        rlzong = (RelativeLayout) findViewById(R.id.rl_zong);
        rootView = (RelativeLayout) findViewById(R.id.activity_whead_line);
        mMFmNetUnconn = findViewById(R.id.fm_net_unconn);
    }

    public void setListener() {
        rl_font.setOnClickListener(this);
        rl_pic.setOnClickListener(this);
        rl_media.setOnClickListener(this);
        mMFmNetUnconn.setOnClickListener(this);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void doBusiness() {
        xList.setPullLoadEnable(true);
        xList.setPullRefreshEnable(true);

        xList.setOnPreLoadListener(this);
        xList.setXListViewListener(ixListViewListener);
        adapter = new WXListViewAdapter(this, mInfoList);
        adapter.setOnListener(wHeadLineCallBack);

        adapter.judge(getWindow(), mMFmNetUnconn);

        // The adapter has to be attached before getData, because the cache branch in onBefore
        // calls notifyDataSetChanged on it.
        xList.setAdapter(adapter);


        //当前页面请求数据
        getData(page);

    }

    private XListView.IXListViewListener ixListViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            page = 1;
            type_random = "random";
            getData(page);
        }

        @Override
        public void onLoadMore() {

        }
    };


    //屏蔽
    private void toSheilding(final int id, final String type) {
        // mParams is shared by every request in the activity, so it is cleared before new keys are
        // added to keep parameters from an earlier call out of this one.
        mParams.clear();
        mParams.put("obj_id", String.valueOf(id));
        // Callers pass "BROKER" with the broker uid to hide all of a broker's posts, or "HEADLINE"
        // with a post id to hide only that post.
        mParams.put("type", type);

        Subscription subscription = NetWork.json("v3/3381/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                // After a successful shield the feed is reloaded from page 1, so the hidden posts
                // drop out of the list.
                page = 1;
                getData(page);


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.wang("屏蔽3405 e: " + e.getLocalizedMessage());
                // Only a MsgException is shown to the user; other failures are just logged.
                if(e instanceof  MsgException){
                    ToastUtil.show(WHeadLineActivity.this ,e.getMessage());
                }

            }
        });

        mSubscriptions.add(subscription);

    }

    //删除
    private void toDelete(int id) {
        mParams.clear();
        mParams.put("headline_id", String.valueOf(id));
        Subscription subscription = NetWork.json("v3/3385/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                // Reloads from page 1 after a successful delete, so the removed post disappears
                // before the toast shows.
                page = 1;
                getData(page);
                Toast.makeText(WHeadLineActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.wang("删除3385 e: " + e.getLocalizedMessage());
            }
        });

        mSubscriptions.add(subscription);
    }

    /**
     * The parameter shadows the page field; the callbacks use the value captured for this request
     * and compare it with the field where the two can differ.
     */
    private void getData(final int page) {
        mParams.clear();
        mParams.put("page", String.valueOf(page));
        mParams.put("type", type_random);

        LogUtils.wang("列表mparams: " + mParams.toString());
        Subscription subscription = NetWork.list("v3/3371/android", mParams, WHeadLineList.class).subscribe(new CusSubsciber<List<WHeadLineList>>() {


            @Override
            public void onBefore() {
                super.onBefore();
                // Clears the random flag as soon as the request starts, so only the refresh that
                // set it sends "random".
                type_random = "";
                List<WHeadLineList> list = read();
                // getData treats a null read as no cache. With a cache, the cached rows are shown
                // at once; without one, the code chooses between the offline view and a loading
                // dialog.
                if(list !=null){
                //防止缓存刷新
                    if(allowReadCache){
                        mInfoList.addAll(list);
                        adapter.notifyDataSetChanged();
                        allowReadCache = false;
                    }

                }else{

                    if(!NetWorkUtils.isConnectedByState(MyApplication.context)){
                        mIsNetUnConn = true;
                        xList.setVisibility(View.GONE);
                        mMFmNetUnconn.setVisibility(View.VISIBLE);
                    }else{
                        //设置loading页面
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        dialog = new MProgressDialog(WHeadLineActivity.this,false);
                        dialog.setMessage("加载中...");
                        dialog.show();

                        LogUtils.wang("加载中");
                    }
                }

            }

            @Override
            public void reqeustOver() {
                super.reqeustOver();
                // Runs for both outcomes of the request and ends the list's refresh and load-more
                // indicators and the dialog.
                if (xList != null) {
                    xList.stopLoadMore();
                    xList.stopRefresh();
                }

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

            }

            @Override
            public void onNext(List<WHeadLineList> wHeadLineList) {
                super.onNext(wHeadLineList);
                //如果没有网络连接显示的网络连接失败的页面，能够进行刷新，刷新成功则显示出来刷新的界面
                if(mIsNetUnConn){
                    xList.setVisibility(View.VISIBLE);
                    mMFmNetUnconn.setVisibility(View.GONE);
                }

                // A first-page response replaces the list. For example, 10 cached rows shown in
                // onBefore are cleared here and replaced by the 10 fresh rows, so the cached rows
                // never appear twice.
                if (page == 1 && mInfoList.size() > 0) {
                    mInfoList.clear();
                }

                if (wHeadLineList != null && wHeadLineList.size() > 0) {
                    // A non-empty page re-enables pull-load in case an earlier empty page turned
                    // it off.
                    xList.setPullLoadEnable(true);
                    mInfoList.addAll(wHeadLineList);
                    adapter.notifyDataSetChanged();

                    // Saves the full accumulated list, not just this page. After pages 1 and 2 of
                    // 10 rows each, the cache holds 20 rows.
                    save(mInfoList);

                } else {
                    // An empty page turns off pull-load; the "no more data" toast appears only for
                    // later pages, so an empty first page stays silent.
                    xList.setPullLoadEnable(false);
                    if (page != 1) {
                        ToastUtils.show("没有更多数据了");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A later page that failed is requested again by the next pre-load.
                if (page > 1 && WHeadLineActivity.this.page == page) {
                    // For example, if page 3 fails while the field is still 3, the field drops to
                    // 2 and the next onPreLoad asks for 3 again. If a refresh has reset the field
                    // to 1 in the meantime, it is left alone.
                    WHeadLineActivity.this.page = page - 1;
                }
            }
        });
        mSubscriptions.add(subscription);
    }

    @Override
    public void onClick(View v) {
        onSwitch(v);
    }

    //查看大图
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventIvClick(IvClickBean ivClickBean) {
        if (status = getStatus()) {
            Intent intent2 = new Intent(WHeadLineActivity.this, ImagePhotosActivity.class);
            // A negative item position means there is no post to show, so nothing opens.
            if (ivClickBean.getItemPosition() < 0) {
                return;
            }

            // The start image index is passed only when it is non-negative; otherwise the viewer
            // gets no position extra.
            if (ivClickBean.getPosition() >= 0) {
                intent2.putExtra("position", ivClickBean.getPosition());
            }

            intent2.putExtra("tag", "gone");
            images.clear();
            images.addAll(mInfoList.get(ivClickBean.getItemPosition()).getImages());
            // The cast holds because images is created as an ArrayList and is never replaced.
            intent2.putStringArrayListExtra("imageshow", (ArrayList<String>) images);
            startActivity(intent2);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventIvClick(AuditBean auditBean) {
        // Only an audit result flagged true triggers a reload from page 1; other audit events are
        // ignored.
        if (auditBean.isAudit()) {
            page = 1;
            getData(page);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNotifyList(ResultNotify resultNotify) {
        page = 1;
        // Scrolls to the top and reloads the first page, whose response replaces the whole list.
        adapter.notifyDataSetChanged();
        xList.setSelection(0);
        getData(page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventItemNotify(NotifySingleItem notifySingleItem) {
        // jumpHeadlineId is the post last opened through onJumpDetailed or onComments.
        for (WHeadLineList row : mInfoList) {
            // Matches by id rather than by jumpPosition, so the right row is updated even if the
            // list was reloaded and reordered; if no row has that id, only the redraw happens.
            if (row.getId() == jumpHeadlineId) {
                row.setLike_num(notifySingleItem.getLikeNum());
                row.setThumb_up(notifySingleItem.isThump());
                row.setComment_num(notifySingleItem.getComments());
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Each handler indexes mInfoList by the adapter position it is given, and does nothing when
     * the login check fails.
     */
    private WHeadLineCallBack wHeadLineCallBack = new WHeadLineCallBack() {
        @Override
        public void onHeadClick(int position) {
            status = getStatus();
            if (status) {
                // Micro brokers open the official profile screen, and all other brokers open the
                // broker detail screen; both get the same broker uid extra.
                if (mInfoList.get(position).getBroker().isIs_micro()) {
                    OpenActivity.start(WHeadLineActivity.this, OfficialwttActivity.class, "broker_uid", mInfoList.get(position).getBroker().getBroker_uid());
                } else {
                    OpenActivity.start(WHeadLineActivity.this, BrokerDetialActivity.class, "broker_uid", mInfoList.get(position).getBroker().getBroker_uid());
                }
            }
        }

        @Override
        public void onJumpDetailed(int position) {
            status = getStatus();
            if (status) {
                // Recorded so that a later NotifySingleItem can update the counts of this post.
                jumpPosition = position;
                jumpHeadlineId = mInfoList.get(position).getId();
                Intent intent = new Intent(WHeadLineActivity.this, DetailedActivity.class);
                intent.putExtra("headline_id", mInfoList.get(position).getId());
                WHeadLineActivity.this.startActivity(intent);
            }

        }

        @Override
        public void onComments(int position) {
            status = getStatus();
            if (status) {
                jumpPosition = position;
                jumpHeadlineId = mInfoList.get(position).getId();
                Intent intent = new Intent(WHeadLineActivity.this, DetailedActivity.class);
                intent.putExtra("headline_id", mInfoList.get(position).getId());
                // Same screen as onJumpDetailed, with an extra tag that marks it as opened from
                // the comment button.
                intent.putExtra("tag", "comments");
                WHeadLineActivity.this.startActivity(intent);
            }

        }

        @Override
        public void onShare(int position) {
            status = getStatus();
            if (status) {
                // The item is captured before the request, so the popup shares this post even if
                // mInfoList is replaced while the request is running.
                final WHeadLineList shareItem = mInfoList.get(position);
                mParams.clear();
                mParams.put("headline_id", String.valueOf(shareItem.getId()));
                Subscription subscription =  NetWork.json("v3/3387/android", mParams).subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String json) {
                        super.onNext(json);
                        // The share popup opens only after the request succeeds; on failure only a
                        // MsgException message is shown.
                        SharePop sharePop = new SharePop(WHeadLineActivity.this, shareItem, "wHead");
                        sharePop.show(rootView);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(e instanceof MsgException){
                            ToastUtil.show(WHeadLineActivity.this ,e.getMessage());
                        }
                    }
                });
                mSubscriptions.add(subscription);
            }

        }

        @Override
        public void onShielding(final int position, View view) {
            status = getStatus();
            if (status) {
                // Two-choice popup: the first action shields every post of the broker, and the
                // second shields only this post. Both show their toast before the request result
                // is known.
                sheildingPop = new SpotPop(WHeadLineActivity.this, view, "屏蔽选择", "屏蔽TA", "仅删除本条") {
                    @Override
                    public void onShieldingTa() {
                        Utils.count(WHeadLineActivity.this.getContext(), "home_realestatemicroheadbandshieldselectionshieldta");
                        Toast.makeText(WHeadLineActivity.this, "已屏蔽TA的所有微头条", Toast.LENGTH_SHORT).show();
                        // The broker uid is converted to an integer because toSheilding takes an
                        // int id.
                        toSheilding(Integer.valueOf(mInfoList.get(position).getBroker().getBroker_uid()), "BROKER");


                    }

                    @Override
                    public void onDeleteCurrent() {
                        Utils.count(WHeadLineActivity.this.getContext(), "home_realestatemicroheadbandshieldselectiondeletethisarticleonly");
                        Toast.makeText(WHeadLineActivity.this, "已删除此微头条", Toast.LENGTH_SHORT).show();
                        toSheilding(mInfoList.get(position).getId(), "HEADLINE");
                    }
                };
                sheildingPop.left(10);
                sheildingPop.showPopupWindow();
            }

        }

        @Override
        public void onShowDelete(final int position, View view) {
            status = getStatus();
            if (status) {
                // Confirmation popup in which the first button is cancel and does nothing, and the
                // second confirms and sends the delete request.
                sheildingPop = new SpotPop(WHeadLineActivity.this, view, "确定删除？", "取消", "确定") {
                    @Override
                    public void onShieldingTa() {
                    }

                    @Override
                    public void onDeleteCurrent() {
                        toDelete(mInfoList.get(position).getId());
                    }
                };
                sheildingPop.left(0);
                sheildingPop.showPopupWindow();
            }

        }

        @Override
        public void onVideoPlayer(int position) {
            status = getStatus();
            if (status) {

                // Plays the stored video URL directly unless it is empty or equal to a fixed bare
                // host URL. Otherwise the URL is looked up by video id, and playback starts in the
                // callback.
                if (!TextUtils.isEmpty(mInfoList.get(position).getVideo_url()) && !mInfoList.get(position).getVideo_url().equals("https://oss-cn-shanghai.aliyuncs.com")){
                    magnify(mInfoList.get(position).getVideo_url());
                }else{
                    getvideourl(mInfoList.get(position).getVideo_id(), intent);
                }

            }

        }

        @Override
        public void onAddFriend(int position) {
            status = getStatus();
            if (status) {
                // Only the broker's mobile number is passed on, as the "phone" extra of the
                // verification screen.
                SreachResult orgMember = new SreachResult();
                orgMember.setBroker_mobile(mInfoList.get(position).getBroker().getBroker_mobile());
                Intent intent = new Intent(WHeadLineActivity.this, AddVerifyActivity.class);
                intent.putExtra("phone", orgMember.getBroker_mobile());
                startActivity(intent);
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus holds no reference to the finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    public void magnify(String video_url){
        // Opens the video player with the resolved URL as the VIDEO_URL extra; it is used both for
        // stored URLs and for URLs that arrive from the lookup callback.
        Intent intent = new Intent(WHeadLineActivity.this, FloorVideoActivity.class);
        intent.putExtra("VIDEO_URL",video_url);
        startActivity(intent);
    }

    public void save(List<WHeadLineList> infoList) {
        // Overwrites the single cache entry with the whole list; read() uses the same key.
        mCache.put("wheadline_list", infoList);
    }

    public  List<WHeadLineList> read() {
        return   (List<WHeadLineList>) mCache.getAsList("wheadline_list");
    }

    @Override
    public void onPreLoad() {
        // Advances to the next page and requests it; for example, from 1 it becomes 2, and the
        // response is appended to the list.
        page = ++page;
        getData(page);
    }


    public void getvideourl(String vid, Intent intent) {
        // The lookup runs through a new presenter each time, and its result arrives later in
        // callback rather than as a return value.
        new VideoPresenterImpl(callback).getid(vid);
    }

    VideoVallback callback = new VideoVallbackImpl(){
        @Override
        public void videourl(String url) {
            // Plays the URL returned by the lookup for the video id.
            magnify(url);
        }
    };


    //刷新登录状态
    public boolean getStatus() {
        // Every click handler, adapter callback and image event in this activity acts only when
        // this returns true.
        return UserUtils.checkAndShowDialog(this, mMFmNetUnconn);
    }
}
