/*
 * Lists the user's circles from the server and lets one be picked as the target of a share.
 * getHttpData posts the search text, and the result passes through mHandler to getEaseData.
 * getEaseData copies each circle, adds unread count and last message time from the local chat
 * conversation, and puts pinned circles first, each group newest first, before the adapter list is
 * replaced. The intent's shareType decides what a tap does: shared news goes to PopShareFriends,
 * while a shared image opens a cached confirm dialog whose confirm button sends the image and
 * caption to the circle's chat group. The search bar refetches on every non-empty text change.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.group.bean.GroupDataEntity;
import com.dorsarex.sevendoor.popupwindow.PopShareFriends;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;
import com.dorsarex.sevendoor.wheadline.bean.WDetailedParams;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.jaeger.library.StatusBarUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 我的圈子 列表
 */

public class MyCicleActivity extends BaseActivity {

    MyCicleAdapter myCicleAdapter;
    private ImageView ivTouXiang;
    @BindView(R.id.lv_list)
    ListView mLvList;
    /**
     * Scratch lists for getEaseData's pinned and unpinned split, cleared at the start of every
     * call.
     */
    private List<GroupDataEntity.DataBean> topMessage = new ArrayList<>();
    private List<GroupDataEntity.DataBean> notTopMessage = new ArrayList<>();
    /**
     * Raw server result from the last fetch; onNext writes it and the handler reads it.
     */
    List<GroupDataEntity.DataBean> mDataBeans = new ArrayList<>();
    /**
     * Backing list of the adapter, so a list position indexes it directly in the item click.
     */
    private List<GroupDataEntity.DataBean> mDatas = new ArrayList<>();
    /**
     * Confirm dialog cached by getSendDiaglog; closeDialog and onDestroy dismiss it only if it has
     * been built.
     */
    private Dialog mDialog;
    /**
     * Image to share, set only when shareType is "bunnerImage"; send does nothing while it is
     * null.
     */
    private File file;
    private TextView tvCicleMing;
    private EditText etText;
    private WDetailedParams bean;
    /**
     * Target size passed to Glide's override when loading the dialog preview.
     */
    private int height = UiUtils.getShiPeiWidth(200);
    private int width = UiUtils.getShiPeiWidth(200);
    /**
     * Created lazily by getSendLoading and dismissed in onDestroy.
     */
    private SendMessageLoading mLoading;
    /**
     * Circle last tapped in the list; send targets its chat group id.
     */
    private GroupDataEntity.DataBean mChcekedCicle;
    String shareType;
    @BindView(R.id.ll_sreach)
    LinearLayout mLlSreach;
    @BindView(R.id.image_right)
    ImageView mImageRight;
    @BindView(R.id.linear_title)
    LinearLayout mLinearTitle;
    @BindView(R.id.relave_sreach)
    RelativeLayout mRelaveSreach;
    @BindView(R.id.search_et_input)
    EditText mSearchEtInput;
    @BindView(R.id.search_iv_delete)
    ImageView mSearchIvDelete;
    @BindView(R.id.text_back)
    TextView mTextBack;
    @BindView(R.id.linear_search)
    LinearLayout mLinearSearch;
    @BindView(R.id.view_text_title)
    View mViewTextTitle;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_no)
    TextView mTextNo;
    @BindView(R.id.text_hint)
    TextView mTextHint;
    @BindView(R.id.all_empty)
    AutoLinearLayout mAllEmpty;
    @BindView(R.id.search_back)
    TextView mSearchBack;
    @BindView(R.id.translucent_view)
    View mTranslucentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_cicle;
    }

    @Override
    public void widgetClick(View v) {
        // Handles the two buttons of the dialog from getSendDiaglog, which register this activity
        // as their click listener; the dialog is dismissed in both cases and only confirm goes on
        // to send.
        switch (v.getId()) {
            case R.id.tv_queding:
                closeDialog();
                send();
                break;
            case R.id.tv_quxiao:
                closeDialog();
                break;
            default:
                break;
        }
    }

    private void send() {
        // Only the image share flow sets file, and mChcekedCicle is set only by a list tap, so
        // this returns early in every other case.
        if (file == null || mChcekedCicle == null) return;
        String message = etText.getText().toString().trim();

        // getSendLoading creates the loader on first use and never returns null, so the callbacks
        // below use loading without a check.
        final SendMessageLoading loading = getSendLoading();
        if (loading != null) {
            loading.show();
        }
        // Sent as a group chat to the tapped circle's chat group id. Progress values go to the
        // loader; success shows a toast and finishes the activity; failure only hides the loader
        // and leaves the screen open.
        SendMessageUtils.newInstance()
                .sendIamgeAndText(file, message, EMMessage.ChatType.GroupChat, mChcekedCicle.getEasemob_groupid(), new SendMessageUtils.OnSendMessageListener() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.show("分享成功");
                        loading.dismiss();
                        finish();
                    }

                    @Override
                    public void onError(int i, String error) {
                        loading.dismiss();
                    }

                    @Override
                    public void onProgress(int i, String status) {
                        loading.setProgress(i);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Dismisses any dialog still showing so its window does not outlive the activity.
        if (mLoading != null) {
            mLoading.dismiss();
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }

    private SendMessageLoading getSendLoading() {
        if (mLoading == null) {
            mLoading = new SendMessageLoading(this);
        }
        return mLoading;
    }

    private void closeDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }

    }

    @Override
    public void initView() {
        mMProgressDialog = new MProgressDialog(this, true);
        // shareType decides what is read from the intent here and what a list tap does; any other
        // value leaves bean and file null, so taps only record the circle.
        shareType = getIntent().getStringExtra("shareType");
        if ("shareNews".equals(shareType)) {
            bean = (WDetailedParams) getIntent().getSerializableExtra("wdetailedparams");
        } else if ("bunnerImage".equals(shareType)) {
            String pic = getIntent().getStringExtra("file_path");
            // In this mode the intent must carry file_path, since File's constructor throws on a
            // null path.
            file = new File(pic);
        }
        mTextTitle.setText("我的圈子");
        mSearchEtInput.setHint("请输入圈子名称/圈子号");
        mTextHint.setText("请输入圈子名称/圈子号");

        mTitleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        //适配器
        myCicleAdapter = new MyCicleAdapter(this, mDatas, R.layout.item_my_cicle);
        mLvList.setAdapter(myCicleAdapter);
        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions map straight into mDatas because the adapter was built on that same
                // list.
                GroupDataEntity.DataBean message = mDatas.get(i);
                mChcekedCicle = message;
                String groupName = message.getGroup_name();

                if ("shareNews".equals(shareType)) {
                    new PopShareFriends(MyCicleActivity.this, MyCicleActivity.this.getWindow(), message.getGroup_name(), message.getEasemob_groupid(), message.getImage(), bean);
                } else if ("bunnerImage".equals(shareType)) {
                    // The dialog is built once; only the circle name and round avatar are
                    // refreshed on each tap, and any caption typed earlier stays in the reused
                    // EditText.
                    Dialog dialog = getSendDiaglog();
                    if (dialog != null) {
                        if (tvCicleMing != null) {
                            tvCicleMing.setText(groupName);
                        }
                        if (ivTouXiang != null) {
                            GlideUtils.newInstance().loadYuanIamge(MyCicleActivity.this, message.getImage(), ivTouXiang);
                        }
                        dialog.show();
                    }
                }
            }
        });
        // Loads the full list at start, since the search field is still empty.
        getHttpData();
    }

    MProgressDialog mMProgressDialog;

    public void getHttpData() {
        // Called at start, on leaving search and on each non-empty text change; every call clears
        // the shared mParams and rebuilds them, so nothing from an earlier request is carried
        // over.
        mMProgressDialog.show();
        mParams.clear();
        mParams.put("circle_type_id", "10001");
        // The search value is the raw field text, not trimmed.
        mParams.put("search", mSearchEtInput.getText().toString());
        addTomSubscriptions(NetWork.json("v3/3401/android", mParams).subscribe(new CusSubsciber<String>() {

            @Override
            public void onNext(String s) {
                mMProgressDialog.dismiss();
                mDataBeans = FastJsonUtils.json2BeanList(s, GroupDataEntity.DataBean.class);
                // Views are touched only while the list binding is present.
                if (mLvList != null) {

                    // A non-empty result is not applied here directly: the message queues on
                    // mHandler, which was created with the activity on the main thread, so
                    // rebuilding and sorting happen after this callback returns.
                    if (mDataBeans.size() > 0) {
                        mLvList.setVisibility(View.VISIBLE);
                        mAllEmpty.setVisibility(View.GONE);
                        Message message = new Message();
                        message.what = 10030;
                        mHandler.sendMessage(message);
                    } else {
                        // An empty result with search text shows the empty view with a no-results
                        // label; with no search text the list stays visible.
                        if (!TextUtil.isEmpty(mSearchEtInput.getText().toString())) {
                            mLvList.setVisibility(View.GONE);
                            mAllEmpty.setVisibility(View.VISIBLE);
                            mTextNo.setText("无搜索结果");
                        } else {
                            mLvList.setVisibility(View.VISIBLE);
                            mAllEmpty.setVisibility(View.GONE);
                        }

                    }
                }


            }

            @Override
            public void onError(Throwable e) {
                mMProgressDialog.dismiss();
                ToastUtils.show("加载失败");
            }
        }));


    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 10030 is handled; it refills the same list instance the adapter holds
            // and then redraws it.
            if (msg.what == 10030) {
                List<GroupDataEntity.DataBean> easeData = getEaseData(mDataBeans);
                try {
                    mDatas.clear();
                    mDatas.addAll(easeData);
                    myCicleAdapter.notifyDataSetChanged();
                } catch (Exception e) {

                }
            }
        }
    };

    /*
       * 会话列表排序
       * */
    public List<GroupDataEntity.DataBean> getEaseData(List<GroupDataEntity.DataBean> mDataBeans) {

        // Builds a new list on each call; the input beans are copied field by field, not changed.
        List<GroupDataEntity.DataBean> mList = new ArrayList<>();
        topMessage.clear();
        notTopMessage.clear();

        for (int i = 0; i < mDataBeans.size(); i++) {

            GroupDataEntity.DataBean mData = new GroupDataEntity.DataBean();

            mData.setId(mDataBeans.get(i).getId());
            mData.setGroup_name(mDataBeans.get(i).getGroup_name());
            mData.setGroup_desc(mDataBeans.get(i).getGroup_desc());
            mData.setImage(mDataBeans.get(i).getImage());
            mData.setEasemob_groupid(mDataBeans.get(i).getEasemob_groupid());

            mData.setDistance(mDataBeans.get(i).getDistance());
            mData.setIs_master(mDataBeans.get(i).getIs_master());

            mData.setIs_join(mDataBeans.get(i).getIs_join());
            mData.setTotal_member_count(mDataBeans.get(i).getTotal_member_count());
            mData.setIs_remind(mDataBeans.get(i).isIs_remind());
            mData.setIs_up(mDataBeans.get(i).isIs_up());
            GroupDataEntity.DataBean.ActivityInfoBean activityInfoBean = new GroupDataEntity.DataBean.ActivityInfoBean();
            // Activity info is attached only when the source has it; otherwise the copy keeps
            // whatever its no-arg constructor left.
            if (mDataBeans.get(i).getActivity_info() != null) {
                activityInfoBean.setId(mDataBeans.get(i).getActivity_info().getId());
                activityInfoBean.setBegin_time(mDataBeans.get(i).getActivity_info().getBegin_time());
                activityInfoBean.setTopic(mDataBeans.get(i).getActivity_info().getTopic());
                mData.setActivity_info(activityInfoBean);
            }

            //获取此群的会话
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(mDataBeans.get(i).getEasemob_groupid());
            // Without a local conversation for the group, the unread count stays as the
            // constructor left it and the time falls back to the creation time.
            if (conversation != null) {
                conversation.getUnreadMsgCount();
                // Counts above zero are copied; any other value stores 0.
                if (conversation.getUnreadMsgCount() > 0) {
                    mData.setUnreadMsgCount(conversation.getUnreadMsgCount());
                } else {
                    mData.setUnreadMsgCount(0);
                }

                //获取最后一条消息的时间
                EMMessage last = conversation.getLastMessage();
                if (last != null) {
                    mData.setMsgTime(last.getMsgTime());
                } else {
                    // Multiplying by 1000L runs in long arithmetic, so a value such as
                    // 1,600,000,000 becomes 1,600,000,000,000 without int overflow before it is
                    // compared with message times.
                    mData.setMsgTime(mDataBeans.get(i).getCreated_at_format() * 1000L);
                }
            } else {
                mData.setMsgTime(mDataBeans.get(i).getCreated_at_format() * 1000L);

            }


            // Pinned circles go to topMessage and the rest to notTopMessage, and each group is
            // sorted separately below.
            if (mData.isIs_up()) {
                topMessage.add(mData);
            } else {
                notTopMessage.add(mData);
            }

        }

        // Collections.sort is stable, so circles with equal times keep their server order.
        if (topMessage.size() > 0) {

            Collections.sort(topMessage, new Comparator<GroupDataEntity.DataBean>() {
                @Override
                public int compare(GroupDataEntity.DataBean dataBean, GroupDataEntity.DataBean t1) {
                    // Sorts in descending order of msgTime. Equal times compare as 0.
                    return Long.compare(t1.getMsgTime(), dataBean.getMsgTime());
                }
            });
        }

        if (notTopMessage.size() > 0) {
            Collections.sort(notTopMessage, new Comparator<GroupDataEntity.DataBean>() {
                @Override
                public int compare(GroupDataEntity.DataBean dataBean, GroupDataEntity.DataBean t1) {
                    return Long.compare(t1.getMsgTime(), dataBean.getMsgTime());
                }
            });
        }

        // Pinned circles come first whatever their times: pinned times 5 and 9 with an unpinned 7
        // give 9, 5, 7.
        mList.addAll(topMessage);
        mList.addAll(notTopMessage);

        return mList;

    }

    private Dialog getSendDiaglog() {

        // Built on first use only; the avatar, name and caption views are kept in fields so later
        // taps and send reuse them, and the preview image is loaded once from file.
        if (mDialog == null) {

            View ivContent = LayoutInflater.from(this).inflate(R.layout.send_to_cile_dialog, null);
            ivTouXiang = (ImageView) ivContent.findViewById(R.id.iv_touxiang);
            ImageView ivThumble = (ImageView) ivContent.findViewById(R.id.iv_thumble);
            tvCicleMing = (TextView) ivContent.findViewById(R.id.tv_cicle_ming);
            ivContent.findViewById(R.id.tv_quxiao).setOnClickListener(this);
            ivContent.findViewById(R.id.tv_queding).setOnClickListener(this);
            etText = (EditText) ivContent.findViewById(R.id.et_text);


            // setimgheight resizes the preview view once the bitmap decodes, while the load below
            // fills it at the fixed override size.
            setimgheight(ivThumble);
            Glide.with(this)
                    .load(file)
                    .override(width, height)
                    .into(ivThumble);
            mDialog = new AlertDialog.Builder(this)
                    .setView(ivContent)
                    .setCancelable(true)
                    .create();
        }
        return mDialog;
    }

    /**
     * 设置图片高度
     */
    private void setimgheight(final ImageView ivThumble) {
        Glide.with(this)
                .load(file)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        int originalWidth = resource.getWidth();
                        int originalHeight = resource.getHeight();

                        //图片原始宽高及base宽高
                        int baseWidth = dip2px(MyCicleActivity.this, 200f);
                        int baseHegiht = dip2px(MyCicleActivity.this, 130f);
                        int minWidth = dip2px(MyCicleActivity.this, 124f);

                        //如果宽大于高  图片的宽高采用默认宽高   否则调整宽度
                        if (originalWidth > originalHeight) {
                            ViewGroup.LayoutParams params = ivThumble.getLayoutParams();
                            params.width = baseWidth;
                            params.height = baseHegiht;
                            ivThumble.setLayoutParams(params);
                        } else {
                            ViewGroup.LayoutParams params = ivThumble.getLayoutParams();
                            // This is floating-point division. With baseWidth 400 px (density 2), a
                            // 900x1200 image gives some = 3 and width = 300 px, which lies between
                            // 248 and 400 and is kept.
                            float some = ((float) originalHeight) / baseWidth;
                            // This local width shadows the field of the same name used for the
                            // Glide override.
                            float width = ((float) originalWidth) / some;
                            // Width is clamped between minWidth and baseWidth: at density 2, a
                            // 300x2000 image gives some = 5 and width = 60, which is raised to
                            // 248.
                            if (width > baseWidth) {
                                params.width = baseWidth;
                            } else if (width < minWidth) {
                                params.width = minWidth;
                            } else {
                                params.width = (int) (width);
                            }
                            // Non-landscape previews are always baseWidth tall; an image exactly
                            // as wide as tall lands in this branch, so 1000x1000 at density 2
                            // gives width 400, which is kept, and a 400 by 400 view.
                            params.height = baseWidth;
                            ivThumble.setLayoutParams(params);
                        }
                    }
                });
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 124 dp at density 2.625 is
        // 325.5, which becomes 326.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void setListener() {
        //进入搜索界面
        mRelaveSreach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entering search hides the title bar and search entry, shows the search bar with
                // the translucent overlay, and focuses the field.
                mLinearTitle.setVisibility(View.GONE);
                mLlSreach.setVisibility(View.GONE);

                mLinearSearch.setVisibility(View.VISIBLE);
                mTranslucentView.setVisibility(View.VISIBLE);
                mSearchEtInput.setFocusable(true);
                mSearchEtInput.requestFocus();
                // 显示输入法
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's current state rather than forcing it open.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        //退出搜索界面
        mSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLinearTitle.setVisibility(View.VISIBLE);
                mLlSreach.setVisibility(View.VISIBLE);
                mLinearSearch.setVisibility(View.GONE);
                // Clearing the text fires the watcher's empty branch, which shows the overlay and
                // fetches nothing; the overlay is hidden again two lines below, and the explicit
                // getHttpData reloads the unfiltered list.
                mSearchEtInput.setText("");

                mTranslucentView.setVisibility(View.GONE);

                getHttpData();
            }
        });
        //删除搜索内容
        mSearchIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTranslucentView.setVisibility(View.VISIBLE);
                mSearchIvDelete.setVisibility(View.GONE);
                // The watcher fetches only for non-empty text, so clearing here leaves the last
                // search results on screen until new text is typed.
                mSearchEtInput.setText("");
            }
        });
        //点击全透明View
        mTranslucentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the overlay dismisses it and calls hideInput.
                mTranslucentView.setVisibility(View.GONE);
                hideInput();

            }
        });
        //点击搜索内容
        mSearchEtInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mTranslucentView.setVisibility(View.VISIBLE);
            }
        });

        //监听搜索栏
        mSearchEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change that leaves text in the field sends a new request, so typing a word
                // issues one fetch per keystroke; an emptied field only hides the delete icon and
                // shows the overlay.
                if (!TextUtil.isEmpty(mSearchEtInput.getText().toString())) {
                    mSearchIvDelete.setVisibility(View.VISIBLE);
                    mTranslucentView.setVisibility(View.GONE);
                    getHttpData();
                } else {
                    mSearchIvDelete.setVisibility(View.GONE);
                    mTranslucentView.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }
}
