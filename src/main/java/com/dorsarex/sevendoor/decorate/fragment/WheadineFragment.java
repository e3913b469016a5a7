/*
 * Shows a paged feed of headline posts in a pull-to-refresh list and routes each row action to
 * another screen or to a server call. getData is the single loader. On the first load it shows the
 * cached list at once, or shows an offline panel or a progress dialog instead. Page 1 replaces the
 * rows, later pages append, and after each non-empty page the whole list is cached. Paging is
 * driven by onPreLoad raising the page field, and refresh, delete, shield and EventBus events from
 * other screens reset it to 1 and reload. The EventBus registration made at setup is undone in
 * onDestroy, which also cancels all pending requests.
 */
package com.dorsarex.sevendoor.decorate.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.base.ShareContentEntity;
import com.dorsarex.sevendoor.houses.activity.FloorVideoActivity;
import com.dorsarex.sevendoor.houses.activity.ImagePhotosActivity;
import com.dorsarex.sevendoor.messagefriend.AddVerifyActivity;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.messagefriend.SreachResult;
import com.dorsarex.sevendoor.popupwindow.PopWindowLogin;
import com.dorsarex.sevendoor.popupwindow.SpotPop;
import com.dorsarex.sevendoor.publish.callback.VideoVallback;
import com.dorsarex.sevendoor.publish.callback.impl.VideoVallbackImpl;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.publish.presenter.impl.VideoPresenterImpl;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.MsgException;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.ACache;
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;
import com.dorsarex.sevendoor.utilpakage.utils.NetWorkUtils;
import com.dorsarex.sevendoor.utilpakage.utils.OpenActivity;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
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
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class WheadineFragment extends BaseFragment implements View.OnClickListener, XListView.OnPreLoadListener {


    private ImageView iv_back;
    private ACache mCache;
    private RelativeLayout rl_font;
    private RelativeLayout wheadine_title;
    private RelativeLayout rl_pic;
    private RelativeLayout rl_media;
    private XListView xList;

    private MProgressDialog dialog;

    private JudgeIsDeleteUtils openDetailed;

    private PopWindowLogin pop;

    ShareContentEntity mShareContentEntity;

    private RelativeLayout rootView;
    /**
     * This list is passed to the adapter. Rows are changed here and then redrawn with
     * notifyDataSetChanged.
     */
    List<WHeadLineList> mInfoList = new ArrayList<>();

    private WXListViewAdapter adapter;
    /**
     * Holds the last page requested. It starts at 1, onPreLoad raises it, and refresh, delete,
     * shield and the audit and notify events reset it to 1. onError lowers it by one when a later
     * page fails.
     */
    private int page = 1;
    /**
     * Value sent as the type parameter. Pull-to-refresh sets it to "random". onBefore resets it to
     * empty, so only that one request sends "random".
     */
    private String type_random = "";

    private RelativeLayout rlzong;

    private Intent intent;

    /**
     * Reused buffer of image URLs for the photo viewer. It holds an ArrayList, so the cast in
     * onEventIvClick succeeds.
     */
    private List<String> images = new ArrayList<>();

    private SpotPop sheildingPop;

    /**
     * Index into mInfoList of the row opened in the detail screen. onEventItemNotify writes the
     * returned counts to the row whose id matches jumpHeadlineId when the event arrives.
     */
    private int jumpPosition;
    /**
     * Id of the post opened in the detail screen.
     */
    private int jumpHeadlineId;

    List<WHeadLineList> aLittleList = new ArrayList<>();
    private boolean allowRefresh = true;
    /**
     * Set when a load finds no cache and no connection. Each later onNext then swaps the offline
     * panel back for the list.
     */
    private boolean mIsNetUnConn = false;
    /**
     * Lets the cached list be added to mInfoList at most once, on the first load. After that the
     * cache is only written.
     */
    private boolean allowReadCache = true;
    /**
     * Offline panel, which also acts as a retry button.
     */
    private View mMFmNetUnconn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_whead_line, null, false);
    }

    @Override
    protected void initViewsAndEvents() {
        // mCache must exist before doBusiness, because its first getData reads the cache. initView
        // must run before setListener and doBusiness, which use the views it finds.
        mCache = ACache.get(getActivity());
        EventBus.getDefault().register(this);
        initView();
        setListener();
        doBusiness();
        openDetailed = new JudgeIsDeleteUtils(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // These page and session calls pair with the ones in onPause under the same page name.
        MobclickAgent.onPageStart("time_microhead");
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("time_microhead");
        MobclickAgent.onPause(getActivity());
    }

    private void onSwitch(View v) {
        switch (v.getId()) {
            case R.id.rl_media:
                OpenActivity.start(getActivity(), PublishMediaActivity.class);
                break;
            case R.id.rl_pic:
                OpenActivity.start(getActivity(), SimplePublishActivity.class, "tag", "picture");
                break;
            case R.id.rl_font:
                OpenActivity.start(getActivity(), SimplePublishActivity.class, "tag", "font");
                break;
            // A retry from the offline panel asks for the current page number, not for page 1.
            case R.id.fm_net_unconn:
                getData(page);
                break;
        }
    }

    public void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        rl_font = (RelativeLayout) findViewById(R.id.rl_font);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("房产微头条");
        rl_pic = (RelativeLayout) findViewById(R.id.rl_pic);
        rl_media = (RelativeLayout) findViewById(R.id.rl_media);
        xList = (XListView) findViewById(R.id.lv_list);
        rlzong = (RelativeLayout) findViewById(R.id.rl_zong);
        rootView = (RelativeLayout) findViewById(R.id.activity_whead_line);
        mMFmNetUnconn = findViewById(R.id.fm_net_unconn);
        wheadine_title = (RelativeLayout) findViewById(R.id.wheadine_title);
        wheadine_title.setVisibility(View.GONE);
    }


    public void setListener() {
        rl_font.setOnClickListener(this);
        rl_pic.setOnClickListener(this);
        rl_media.setOnClickListener(this);
        mMFmNetUnconn.setOnClickListener(this);
    }


    public void doBusiness() {
        xList.setPullLoadEnable(true);
        xList.setPullRefreshEnable(true);
        // Paging comes from the pre-load callback onPreLoad, because onLoadMore below is empty.
        xList.setOnPreLoadListener(this); //预加载设置
        xList.setXListViewListener(ixListViewListener);
        adapter = new WXListViewAdapter(getActivity(), mInfoList);
        adapter.setOnListener(wHeadLineCallBack);
        adapter.judge(getActivity().getWindow(), mMFmNetUnconn);
        xList.setAdapter(adapter);
        getData(page);
    }

    /**
     * Asks the server to hide all posts of a broker or a single post, chosen by type. On success
     * it reloads from page 1 so the hidden rows drop out. Only MsgException errors are shown to
     * the user; all other errors are only logged.
     */
    private void toSheilding(int objId, String type) {
        mParams.clear();
        mParams.put("obj_id", String.valueOf(objId));
        mParams.put("type", type);
        Subscription subscription = NetWork.json("v3/3381/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        page = 1;
                        getData(page);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.wang("屏蔽3405 e: " + e.getLocalizedMessage());
                        if (e instanceof MsgException) {
                            ToastUtil.show(getActivity(), e.getMessage());

                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Row actions from the adapter. Each one receives the row's index in mInfoList.
     */
    private WHeadLineCallBack wHeadLineCallBack = new WHeadLineCallBack() {
        @Override
        public void onHeadClick(int position) {
            // A broker flagged is_micro opens the official account screen, and any other broker
            // opens the broker detail screen. Both screens receive broker_uid.
            if (mInfoList.get(position).getBroker().isIs_micro()) {
                OpenActivity.start(getActivity(), OfficialwttActivity.class, "broker_uid", mInfoList.get(position).getBroker().getBroker_uid());
            } else {
                OpenActivity.start(getActivity(), BrokerDetialActivity.class, "broker_uid", mInfoList.get(position).getBroker().getBroker_uid());
            }
        }

        @Override
        public void onJumpDetailed(int position) {
            // Both the index and the id are kept, so onEventItemNotify can find the row when the
            // detail screen reports new counts.
            jumpPosition = position;
            jumpHeadlineId = mInfoList.get(position).getId();
            Intent intent = new Intent(getActivity(), DetailedActivity.class);
            intent.putExtra("headline_id", mInfoList.get(position).getId());
            startActivity(intent);
        }

        @Override
        public void onComments(int position) {
            jumpPosition = position;
            jumpHeadlineId = mInfoList.get(position).getId();
            Intent intent = new Intent(getActivity(), DetailedActivity.class);
            intent.putExtra("headline_id", mInfoList.get(position).getId());
            // Opens the same detail screen as onJumpDetailed, adding the tag "comments".
            intent.putExtra("tag", "comments");
            startActivity(intent);
        }

        @Override
        public void onShare(int position) {
            final WHeadLineList shareItem = mInfoList.get(position);
            mParams.clear();
            mParams.put("headline_id", String.valueOf(shareItem.getId()));
            // The share is registered with the server first. The share popup opens only when that
            // call succeeds, using the row that was tapped.
            Subscription subscription = NetWork.json("v3/3387/android", mParams)
                    .subscribe(new CusSubsciber<String>() {
                        @Override
                        public void onNext(String s) {
                            super.onNext(s);
                            new SharePop(getActivity(), shareItem).show(rootView);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (e instanceof MsgException) {
                                ToastUtil.show(getActivity(), e.getMessage());

                            }
                        }
                    });
            mSubscriptions.add(subscription);
        }

        @Override
        public void onShielding(int position, View view) {
            // onShieldingTa hides every post of the row's broker, sending type BROKER with the
            // broker uid parsed to an int. onDeleteCurrent hides only this post, sending type
            // HEADLINE with the post id. Both toasts appear before the server answers.
            sheildingPop = new SpotPop(getActivity(), view, "屏蔽选择", "屏蔽TA", "仅删除本条") {
                @Override
                public void onShieldingTa() {
                    Toast.makeText(getActivity(), "已屏蔽TA的所有微头条", Toast.LENGTH_SHORT).show();
                    toSheilding(Integer.valueOf(mInfoList.get(position).getBroker().getBroker_uid()), "BROKER");
                }

                @Override
                public void onDeleteCurrent() {
                    Toast.makeText(getActivity(), "已删除此微头条", Toast.LENGTH_SHORT).show();

                    toSheilding(mInfoList.get(position).getId(), "HEADLINE");
                }
            };
            sheildingPop.left(10);
            sheildingPop.showPopupWindow();
        }

        @Override
        public void onShowDelete(int position, View view) {
            // Confirmation popup. onShieldingTa does nothing and onDeleteCurrent sends the delete
            // request.
            sheildingPop = new SpotPop(getActivity(), view, "确定删除？", "取消", "确定") {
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

        @Override
        public void onVideoPlayer(int position) {
            // An empty URL, or one equal to the bare storage host, has no file to play. In that
            // case the URL is fetched by video_id, and the callback opens the player. Otherwise
            // the stored URL opens the player directly.
            if (TextUtils.isEmpty(mInfoList.get(position).getVideo_url()) || mInfoList.get(position).getVideo_url().equals("https://oss-cn-shanghai.aliyuncs.com")) {
                getvideourl(mInfoList.get(position).getVideo_id(), intent);
            } else {
                magnify(mInfoList.get(position).getVideo_url());
            }
        }

        @Override
        public void onAddFriend(int position) {
            SreachResult sreachResult = new SreachResult();
            sreachResult.setBroker_mobile(mInfoList.get(position).getBroker().getBroker_mobile());
            Intent intent = new Intent(getActivity(), AddVerifyActivity.class);
            intent.putExtra("phone", mInfoList.get(position).getBroker().getBroker_mobile());
            startActivity(intent);
        }
    };

    /**
     * 请求删除接口
     */
    private void toDelete(int headline_id) {
        // On success it reloads from page 1 and shows a toast. Errors are only logged.
        mParams.clear();
        mParams.put("headline_id", String.valueOf(headline_id));
        Subscription subscription = NetWork.json("v3/3385/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        page = 1;
                        getData(page);
                        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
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
     * Parameter map shared by every request in this fragment. Each request clears it before
     * filling it, so keys from an earlier request are not sent.
     */
    protected Map<String, Object> mParams = new HashMap<>();

    /**
     * Collects every request subscription, so that onDestroy can cancel all of them at once.
     */
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * Receives the URL that getvideourl fetched and opens the player with it.
     */
    VideoVallback callback = new VideoVallbackImpl() {
        @Override
        public void videourl(String url) {
            magnify(url);
        }
    };

    /**
     * The page parameter hides the field of the same name. The callbacks use the parameter to know
     * which page answered, and compare it with the field to see whether a newer request has moved
     * on.
     */
    private void getData(final int page) {
        mParams.clear();
        mParams.put("page", String.valueOf(page));
        // type_random is read here, before onBefore resets it. A refresh therefore sends "random"
        // for this request only.
        mParams.put("type", type_random);
        LogUtils.wang("列表mparams: " + mParams.toString());
        Subscription subscription = NetWork.list("v3/3371/android", mParams, WHeadLineList.class)
                .subscribe(new CusSubsciber<List<WHeadLineList>>() {
                    @Override
                    public void onBefore() {
                        super.onBefore();
                        type_random = "";
                        // First load with a cache: the cached rows show at once, and the page-1
                        // response later clears and replaces them. No cache and offline: the list
                        // is hidden behind the offline panel. No cache and online: a progress
                        // dialog opens, replacing any dialog still showing. Once a cache exists
                        // and has been read, later loads show neither the cache nor a dialog.
                        List<WHeadLineList> listCache = read();
                        if (listCache != null) {
                            if (allowReadCache) {
                                mInfoList.addAll(listCache);
                                adapter.notifyDataSetChanged();
                                allowReadCache = false;
                            }
                        } else if (!NetWorkUtils.isConnectedByState(MyApplication.context)) {
                            mIsNetUnConn = true;
                            xList.setVisibility(View.GONE);
                            mMFmNetUnconn.setVisibility(View.VISIBLE);
                        } else {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            dialog = new MProgressDialog(getActivity(), false);
                            dialog.setMessage("加载中...");
                            dialog.show();
                            LogUtils.wang("加载中");
                        }
                    }

                    @Override
                    public void onNext(List<WHeadLineList> whLineLists) {
                        super.onNext(whLineLists);
                        if (mIsNetUnConn) {
                            xList.setVisibility(View.VISIBLE);
                            mMFmNetUnconn.setVisibility(View.GONE);
                        }
                        // Page 1 replaces the rows. For example, a refresh after pages 1 to 3 were
                        // loaded clears all rows before the new first page is added.
                        if (page == 1 && mInfoList.size() > 0) {
                            mInfoList.clear();
                        }
                        // A non-empty page turns pull-load back on and saves the whole list, not
                        // just this page. An empty or null page turns pull-load off, and only
                        // pages after 1 show the "no more data" toast.
                        if (whLineLists != null && whLineLists.size() > 0) {
                            xList.setPullLoadEnable(true);
                            mInfoList.addAll(whLineLists);
                            adapter.notifyDataSetChanged();
                            save(mInfoList);
                        } else {
                            xList.setPullLoadEnable(false);
                            if (page != 1) {
                                ToastUtils.show("没有更多数据了");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.wang("列表3371 e: " + e.getLocalizedMessage());
                        // A later page that failed is requested again by the next pre-load.
                        if (page > 1 && WheadineFragment.this.page == page) {
                            // For example, onPreLoad moved the field from 2 to 3 and page 3 fails.
                            // The field goes back to 2, so the next pre-load asks for 3 again. If
                            // a refresh had already reset the field to 1, it is left as it is.
                            WheadineFragment.this.page = page - 1;
                        }
                    }

                    @Override
                    public void reqeustOver() {
                        super.reqeustOver();
                        // Runs after both success and failure. It stops whichever list indicator
                        // started the load and closes the dialog if one is showing.
                        if (xList != null) {
                            xList.stopLoadMore();
                            xList.stopRefresh();
                        }
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    private XListView.IXListViewListener ixListViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            // Refresh restarts at page 1 and asks for random order for this one request.
            page = 1;
            type_random = "random";
            getData(page);
        }

        @Override
        public void onLoadMore() {
        }
    };

    @Override
    public void onClick(View v) {
        onSwitch(v);
    }

    //放大图片
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventIvClick(IvClickBean ivClickBean) {
        Intent intent = new Intent(getActivity(), ImagePhotosActivity.class);
        // A negative item index means there is no row, and nothing opens. The image index is
        // passed only when it is not negative.
        if (ivClickBean.getItemPosition() < 0)
            return;

        if (ivClickBean.getPosition() >= 0) {
            intent.putExtra("position", ivClickBean.getPosition());
        }

        intent.putExtra("tag", "gone");
        images.clear();
        // The shared images buffer is cleared and then refilled with the tapped row's image list.
        images.addAll(mInfoList.get(ivClickBean.getItemPosition()).getImages());
        intent.putStringArrayListExtra("imageshow", (ArrayList<String>) images);
        startActivity(intent);
    }

    //审核通过刷新接口
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventIvClick(AuditBean auditBean) {
        // Only an approved audit reloads the list, from page 1.
        if (auditBean.isAudit()) {
            page=1;
            getData(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNotifyList(ResultNotify resultNotify) {
        // Resets paging, scrolls to the top and reloads page 1. notifyDataSetChanged here only
        // redraws the current rows until the response arrives.
        page = 1;
        adapter.notifyDataSetChanged();
        xList.setSelection(0);
        getData(page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventItemNotify(NotifySingleItem item) {
        // Rows are matched by jumpHeadlineId. Every row with that id gets the like count, thumb
        // state and comment count carried by the event.
        for (WHeadLineList row : mInfoList) {
            if (row.getId() == jumpHeadlineId) {
                row.setLike_num(item.getLikeNum());
                row.setThumb_up(item.isThump());
                row.setComment_num(item.getComments());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration made in initViewsAndEvents and cancels every request
        // still pending in mSubscriptions.
        EventBus.getDefault().unregister(this);
        mSubscriptions.unsubscribe();
    }

    public void magnify(String video_url) {
        Intent intent = new Intent(getActivity(), FloorVideoActivity.class);
        intent.putExtra("VIDEO_URL", video_url);
        startActivity(intent);
    }


    /**
     * Stores the full list under the key wheadline_list. read uses the same key, and onBefore
     * treats a null result as no cache.
     */
    public void save(List<WHeadLineList> mInfoList) {
        mCache.put("wheadline_list", mInfoList);
    }

    public List<WHeadLineList> read() {
        return mCache.getAsList("wheadline_list");
    }

    @Override
    public void onPreLoad() {
        // Each pre-load raises the field by one and requests that page. If the request fails,
        // onError lowers the field again.
        page += 1;
        getData(page);
    }

    /**
     * Fetches a playable URL for video_id. The result arrives through callback, which then opens
     * the player.
     */
    public void getvideourl(String video_id, Intent intent) {
        VideoPresenterImpl vd = new VideoPresenterImpl(callback);
        vd.getid(video_id);
    }
}
