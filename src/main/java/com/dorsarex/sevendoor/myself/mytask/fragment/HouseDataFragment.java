/*
 * Shows a paged list of one house's activity posts and lets the user publish, delete or play them.
 * The list is fetched by getHouseActivityList through NetWork.json. initViewsAndEvents reads the
 * house id mid and the from flag from the arguments. When from is set, the add icon and the
 * empty-state publish button are hidden, and the flag is also passed to the adapter. The shared
 * page field is reset to 1 by refresh, resume, delete and house change, and moved forward by
 * load-more. The fragment registers with the simple EventBus in onCreateView and unregisters in
 * onDestroyView; over that bus, houseChange can switch mid to another house.
 */
package com.dorsarex.sevendoor.myself.mytask.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.houses.activity.FloorVideoActivity;
import com.dorsarex.sevendoor.myself.mytask.adapter.HouseActListAdapter;
import com.dorsarex.sevendoor.myself.mytask.bean.HoustActListEntity;
import com.dorsarex.sevendoor.myself.mytask.pop.PopHouseData;
import com.dorsarex.sevendoor.myself.workteam.HouseBean;
import com.dorsarex.sevendoor.publish.callback.VideoVallback;
import com.dorsarex.sevendoor.publish.callback.impl.VideoVallbackImpl;
import com.dorsarex.sevendoor.publish.fragment.base.RefreshFragment;
import com.dorsarex.sevendoor.publish.popupwindow.DeleteHintDialog;
import com.dorsarex.sevendoor.publish.presenter.impl.VideoPresenterImpl;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.OpenActivity;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.view.XListView;
import com.dorsarex.sevendoor.wheadline.activity.PublishMediaActivity;
import com.dorsarex.sevendoor.wheadline.activity.SimplePublishActivity;
import com.dorsarex.sevendoor.wheadline.inter.base.WHeadLineCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Subscription;

public class HouseDataFragment extends RefreshFragment implements View.OnClickListener, XListView.IXListViewListener {

    @BindView(R.id.seven_listview)
    XListView mListview;
    Unbinder unbinder;
    @BindView(R.id.iamge_add)
    ImageView mIamgeAdd;
    @BindView(R.id.message_icon)
    ImageView mMessageIcon;
    @BindView(R.id.message_info)
    TextView mMessageInfo;
    @BindView(R.id.publish_btn)
    TextView mPublishBtn;
    @BindView(R.id.publish_empty)
    LinearLayout mPublishEmpty;

    /**
     * Page number of the last list request, starting at 1. getHouseActivityList takes its own page
     * argument, which shadows this field inside it.
     */
    int page = 1;
    private Subscription subscribe;
    /**
     * Publish menu popup, built anew on each open, so itemsOnClick always dismisses the instance
     * that is showing.
     */
    PopHouseData mPopHouseData;
    /**
     * The list and delete requests share this map, and each one clears and refills it just before
     * making its call.
     */
    protected Map<String, Object> mParams = new HashMap<>();
    /**
     * The adapter is built over this same list, so rows are changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    List<HoustActListEntity.DataListBean> mDataListBean = new ArrayList<>();
    HouseActListAdapter mAdapter;
    private String mid;
    private boolean from;
    /**
     * Argument key under which the house id is passed in.
     */
    public static final String EXTRA_ID = "id";
    /**
     * Empty entity, used only as the payload posted on the other bus in houseChange.
     */
    private HoustActListEntity mList = new HoustActListEntity();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.house_data_fragment, null);
        unbinder = ButterKnife.bind(HouseDataFragment.this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initViewsAndEvents() {
        // The fragment must be given arguments that hold the from flag and the house id under
        // EXTRA_ID before this runs.
        from = getArguments().getBoolean("from");
        mid = getArguments().getString(EXTRA_ID);
        mAdapter = new HouseActListAdapter(getActivity(), mDataListBean, false, from, "", mid);
        mAdapter.setOnListener(wHeadLineCallBack);
        mListview.setAdapter(mAdapter);
        mListview.setXListViewListener(this);
        mListview.setPullRefreshEnable(true);
        // Load-more starts switched on. The first answer with no rows turns it off, and an answer
        // with rows turns it back on.
        mListview.setPullLoadEnable(true);

        if (from) {
            mIamgeAdd.setVisibility(View.GONE);
        } else {
            mIamgeAdd.setVisibility(View.VISIBLE);
        }
        initData();
        // The empty-state button opens the same publish popup as the add icon.
        mPublishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopHouseData = new PopHouseData(getActivity(), itemsOnClick);
                // The host activity's layout must contain a view with id root, which anchors the
                // popup at bottom centre.
                mPopHouseData.showAtLocation((View) getActivity().findViewById(R.id.root),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }

    private void initData() {
        mIamgeAdd.setOnClickListener(this);
        getHouseActivityList(page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes both bindings made in onCreateView, so each new view gets a fresh view bind and
        // bus registration.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iamge_add) {
            mPopHouseData = new PopHouseData(getActivity(), itemsOnClick);
            mPopHouseData.showAtLocation((View) getActivity().findViewById(R.id.root),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Publish menu handler: closes the popup first, then opens SimplePublishActivity with tag font
     * or picture, or PublishMediaActivity for video, each given the current house id.
     */
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mPopHouseData.dismiss();
            switch (v.getId()) {
                case R.id.item_text:
                    OpenActivity.start(getContext(), SimplePublishActivity.class, "tag", "font", mid);
                    break;
                case R.id.item_image:
                    OpenActivity.start(getContext(), SimplePublishActivity.class, "tag", "picture", mid);
                    break;
                case R.id.item_video:
                    OpenActivity.start(getContext(), PublishMediaActivity.class, mid);
                    break;
            }
        }
    };
    /**
     * Adapter callbacks for row actions. The positions index into mDataListBean, so they must
     * match the rows the adapter is showing.
     */
    private WHeadLineCallBack wHeadLineCallBack = new WHeadLineCallBack() {
        @Override
        public void onShowDelete(int position,View view) {
            // Deletion runs only from the dialog's OK button, and the dialog can't be closed by
            // back or by touching outside it.
            DeleteHintDialog popDeleteNo = new DeleteHintDialog(getContext()) {
                @Override
                public void okViewClick() {
                    mParams.clear();
                    // The row is looked up by position when OK is pressed, not when the dialog
                    // opens.
                    mParams.put("id", mDataListBean.get(position).getId());
                    mParams.put("house_id", mid);

                    NetWork.json("v3/3426/android", mParams).subscribe(new CusSubsciber<String>() {
                        @Override
                        public void onNext(String json) {
                            super.onNext(json);
                            ToastUtils.show("删除成功");
                            // After a delete the list is reloaded from page 1, which clears and
                            // refills it.
                            page = 1;
                            getHouseActivityList(1);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
                }
            };
            popDeleteNo.setCancelable(false);
            popDeleteNo.setCanceledOnTouchOutside(false);
            popDeleteNo.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            popDeleteNo.setOkText("确认删除");
            popDeleteNo.setContent("确认删除?");
            popDeleteNo.show();
        }

        @Override
        public void onJumpDetailed(int position) {

        }

        @Override
        public void onHeadClick(int position) {
            super.onHeadClick(position);

        }

        @Override
        public void onShare(int position) {

        }

        @Override
        public void onVideoPlayer(int position) {
            super.onVideoPlayer(position);

            // If the URL is missing, or is only the bare storage host with no file path, it is
            // first resolved from the video id; the resolver's callback then opens the player.
            if (TextUtils.isEmpty(mDataListBean.get(position).getVideo_url()) || mDataListBean.get(position).getVideo_url().equals("https://oss-cn-shanghai.aliyuncs.com")) {
                getvideourl(mDataListBean.get(position).getVideo_id());
            } else {
                magnify(mDataListBean.get(position).getVideo_url());
            }


        }

        @Override
        public void onComments(int position) {

        }



    };

    /**
     * Requests one page for house mid and applies it. Page 1 replaces the rows and chooses between
     * the list and the empty view. A page with rows is appended and keeps load-more on; a page
     * without rows turns load-more off.
     */
    private void getHouseActivityList(final int page) {
        mParams.clear();
        mParams.put("page", page);
        mParams.put("house_id", mid);
        NetWork.json("v3/3425/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String json) {
                super.onNext(json);
                // The answer may come after the screen was left, when unbinding has cleared the
                // views.
                if (mListview == null) {
                    return;
                }
                HoustActListEntity entity = FastJsonUtils.json2Bean(json, HoustActListEntity.class);

                // If parsing gives null, the list and its views are left as they are.
                if (page == 1 && entity != null) {
                    // Clearing here, before the append below, makes page 1 replace the list
                    // instead of extending it.
                    mDataListBean.clear();
                    mAdapter.notifyDataSetChanged();

                    if (entity.getData().size() > 0) {
                        mPublishEmpty.setVisibility(View.GONE);
                        mListview.setVisibility(View.VISIBLE);
                    } else {
                        mPublishEmpty.setVisibility(View.VISIBLE);
                        mListview.setVisibility(View.GONE);
                        mMessageInfo.setText("暂无楼盘动态哦");
                        if (from) {
                            mPublishBtn.setVisibility(View.GONE);
                        } else {
                            mPublishBtn.setVisibility(View.VISIBLE);
                        }

                    }
                }
                if (entity != null) {
                    if (entity.getData().size() > 0) {
                        mListview.setPullLoadEnable(true);
                        mDataListBean.addAll(entity.getData());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mListview.setPullLoadEnable(false);
                        // An empty page 1 already shows the empty view, so the no-more toast is
                        // kept for later pages.
                        if (page != 1) {
                            ToastUtils.show("没有更多数据了");
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed next page is asked for again by the next load-more.
                if (page > 1 && HouseDataFragment.this.page == page) {
                    HouseDataFragment.this.page = page - 1;
                }
            }
        });
    }

    /**
     * Resolves a video id to a playable URL asynchronously; the answer arrives in callback, which
     * opens the player.
     */
    public void getvideourl(String video_id) {
        VideoPresenterImpl videoPresenter = new VideoPresenterImpl(callback);
        videoPresenter.getid(video_id);
    }

    VideoVallback callback = new VideoVallbackImpl() {
        @Override
        public void videourl(String url) {
            magnify(url);
        }
    };

    /**
     * Opens FloorVideoActivity with the URL under the VIDEO_URL extra.
     */
    public void magnify(String videoUrl) {
        Intent intent = new Intent(getContext(), FloorVideoActivity.class);
        intent.putExtra("VIDEO_URL", videoUrl);
        startActivity(intent);
    }


    @Override
    public void onRefresh() {
        // Refresh restarts paging; the answer for page 1 then clears the old rows.
        page = 1;
        getHouseActivityList(1);
        mListview.stopRefresh();
        mListview.stopLoadMore();
    }

    @Override
    public void onLoadMore() {
        // The counter moves forward before the request is made, and back if it fails. The
        // indicator stops as soon as the request is sent, as on refresh.
        page++;
        getHouseActivityList(page);
        mListview.stopLoadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume from page 1, including the first resume after
        // initViewsAndEvents.
        page = 1;
        getHouseActivityList(page);
    }


    /**
     * Receives house changes on the simple bus under this tag. The new house id replaces mid, so
     * later list requests, deletes and publishes use it.
     */
    @Subscriber(tag = "modify_project")
    private void houseChange(HouseBean bean) {
        page = 1;
        mid = bean.getHouses_id() + "";
        // Only the super role reloads the list here.
        if (bean.getBroker_role().equals("super")) {
            getHouseActivityList(page);
        } else {
            // Posts to the greenrobot bus, not the simple bus this fragment registers with;
            // TaskActivity then checks the task tab again.
            org.greenrobot.eventbus.EventBus.getDefault().post(mList);
        }
    }

    @Override
    protected void refresh(boolean isRefresh) {

    }

}
