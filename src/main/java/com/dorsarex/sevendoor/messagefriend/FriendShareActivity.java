/*
 * Lets the user pick a chat contact to share with, in one of two modes chosen by the "shareType"
 * intent extra. "shareNews" opens a share popup carrying a news detail object, and "bunnerImage"
 * opens a reusable confirmation dialog that sends an image file plus an optional note. initView
 * reads the extras and fills conversationList from loadConversationList, which puts pinned
 * one-to-one conversations first and the rest newest first. setListener wires the search bar,
 * whose text drives the adapter's filter and an empty-state view. The dialog's buttons route back
 * through widgetClick, and a successful send closes the activity.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filter;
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
import com.dorsarex.sevendoor.chitchat.DemoHelper;
import com.dorsarex.sevendoor.chitchat.domain.EaseEMConversation;
import com.dorsarex.sevendoor.popupwindow.PopShareFriends;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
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
 * 我的好友——选择好友进行分享
 */

public class FriendShareActivity extends BaseActivity {

    /**
     * Conversation chosen in the image dialog; showSendDialog sets it and send reads it, so send
     * does nothing until a row has been tapped.
     */
    private EaseEMConversation mEaseEMConversation;
    /**
     * Built once by getSendDiaglog and reused for every tapped row; ivTouXiang, tvCicleMing and
     * etText point into its view.
     */
    private Dialog mDialog;
    private EditText etText;
    private SendMessageLoading mLoading;
    private ImageView ivTouXiang;
    private TextView tvCicleMing;
    @BindView(R.id.view_text_title)
    View mViewTextTitle;
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_back)
    TextView mTextBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.image_right)
    ImageView mImageRight;
    @BindView(R.id.view_text_title_bg)
    LinearLayout mLinearTitle;
    @BindView(R.id.text_hint)
    TextView mTextHint;
    @BindView(R.id.relave_sreach)
    RelativeLayout mRelaveSreach;
    @BindView(R.id.ll_sreach)
    LinearLayout mLlSreach;
    @BindView(R.id.search_et_input)
    EditText mSearchEtInput;
    @BindView(R.id.search_back)
    TextView mSearchBack;
    @BindView(R.id.linear_search)
    LinearLayout mLinearSearch;
    @BindView(R.id.listview)
    ListView mListview;
    @BindView(R.id.linear_friend)
    LinearLayout mLinearFriend;
    @BindView(R.id.translucent_view)
    View mTranslucentView;
    @BindView(R.id.search_iv_delete)
    ImageView mSearchIvDelete;
    @BindView(R.id.linearlayout_title)
    LinearLayout mLinearlayoutTitle;
    @BindView(R.id.textview)
    TextView mTextview;
    @BindView(R.id.all_empty)
    AutoLinearLayout mAllEmpty;

    /**
     * Receives clicks for the back arrow and also for the dialog's two buttons, which
     * getSendDiaglog registers with this activity as their listener. Confirm dismisses the dialog
     * before calling send, so the dialog is gone before the loading indicator appears.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.title_img_back:
                onBackPressed();
                break;
            case R.id.tv_quxiao:
                closeDialog();
                break;
            case R.id.tv_queding:
                closeDialog();
                send();
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_friend_share;
    }

    String shareType;
    private WDetailedParams bean; //详情资讯实体类
    private File file; //上传的图片
    /**
     * Path from the "file_path" extra, kept as a string so it can be forwarded unchanged to
     * MyFriendListActivity.
     */
    String filePath;
    /**
     * 会话列表
     */
    protected List<EaseEMConversation> conversationList = new ArrayList<>();
    /**
     * Adapter over conversationList; its filter narrows the shown rows while searching.
     */
    FriendShareAdapter mFriendShareAdapter;

    @Override
    public void initView() {
        mTextTitle.setText("我的好友");
        // The "shareType" extra is expected here and is read again in the click handlers. Any
        // value other than the two handled leaves both bean and file null, and a row tap then does
        // nothing.
        shareType = getIntent().getStringExtra("shareType");
        if (shareType.equals("shareNews")) {
            bean = (WDetailedParams) getIntent().getSerializableExtra("wdetailedparams");
        } else if (shareType.equals("bunnerImage")) {
            filePath = getIntent().getStringExtra("file_path");
            file = new File(filePath);
            keyHeight = getWindowManager().getDefaultDisplay().getHeight() / 3;
        }
        // loadConversationList inserts pinned conversations into conversationList itself and
        // returns only the unpinned ones, so this addAll appends them after the pinned block.
        conversationList.addAll(loadConversationList());
        mFriendShareAdapter = new FriendShareAdapter(this, conversationList);
        mListview.setAdapter(mFriendShareAdapter);
        mFriendShareAdapter.notifyDataSetChanged();
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void setListener() {
        mTitleImgBack.setOnClickListener(this);
        // Swaps the title bar for the search row, shows the translucent overlay over the list and
        // toggles the soft keyboard open for the input.
        mRelaveSreach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mLinearTitle.setVisibility(View.GONE);
                mLlSreach.setVisibility(View.GONE);
                mLinearSearch.setVisibility(View.VISIBLE);

                mTranslucentView.setVisibility(View.VISIBLE);
                mSearchEtInput.setFocusable(true);
                mSearchEtInput.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        mSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLinearTitle.setVisibility(View.VISIBLE);
                mLlSreach.setVisibility(View.VISIBLE);
                mLinearSearch.setVisibility(View.GONE);
                // Setting empty text fires the watcher's empty branch, which passes the empty
                // query to the filter and shows the list again.
                mSearchEtInput.setText("");
                mTranslucentView.setVisibility(View.GONE);
                // The clear must come before loadConversationList runs, because that method writes
                // pinned conversations straight into conversationList; this order rebuilds the
                // pinned-first list without duplicates.
                conversationList.clear();
                conversationList.addAll(loadConversationList());
                mFriendShareAdapter.notifyDataSetChanged();
            }
        });

        // Clears the query; the resulting text change runs the watcher's empty branch, which
        // resets the filter and hides the empty-state view.
        mSearchIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTranslucentView.setVisibility(View.VISIBLE);
                mSearchIvDelete.setVisibility(View.GONE);
                mSearchEtInput.setText("");
            }
        });

        // Tapping the overlay dismisses it and the keyboard while leaving the search row open.
        mTranslucentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTranslucentView.setVisibility(View.GONE);
                hideInput();

            }
        });


        // Hands the same share payload to MyFriendListActivity so sharing can go on from the full
        // friend list; this activity is not finished and stays underneath.
        mLinearFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FriendShareActivity.this, MyFriendListActivity.class);
                if (shareType.equals("shareNews")) { //分享资讯
                    intent.putExtra("wdetailedparams", bean);
                    intent.putExtra("shareType", "shareNews");
                } else if (shareType.equals("bunnerImage")) { //分享底部图
                    intent.putExtra("shareType", "bunnerImage");
                    intent.putExtra("file_path", filePath);
                }
                startActivity(intent);
            }
        });


        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In news mode the popup receives the contact's name, conversation id, avatar and
                // the news bean; in image mode the conversation goes to the reusable send dialog.
                if (shareType.equals("shareNews")) {//点击弹出评论框
                    new PopShareFriends(FriendShareActivity.this, getWindow(), conversationList.get(position).getUsername(),
                            conversationList.get(position).getEMConversation().conversationId(), conversationList.get(position).getAvatar(), bean);
                } else if (shareType.equals("bunnerImage")) { //点击弹出发送图片对话框
                    showSendDialog(conversationList.get(position));
                }
            }
        });

        mSearchEtInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTranslucentView.setVisibility(View.VISIBLE);
            }
        });

        // Any editor action, such as the keyboard's search or done key, hides the overlay and
        // keyboard; returning false lets the default action run as well.
        mSearchEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                mTranslucentView.setVisibility(View.GONE);
                hideInput();
                return false;
            }
        });
        /**
         * 返回
         */
        mSearchEtInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true consumes the back key while the field has focus, so a back press
                // reaching the field only hides the overlay and does not reach onBackPressed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mTranslucentView.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
        mSearchEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Non-empty text filters asynchronously, and the listener switches between the
                // list and the all_empty view according to the match count.
                if (!TextUtils.isEmpty(mSearchEtInput.getText().toString())) {
                    mSearchIvDelete.setVisibility(View.VISIBLE);
                    mTranslucentView.setVisibility(View.GONE);
                    mFriendShareAdapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            // count is the number of rows the filter kept; zero swaps the list and
                            // its header text for the empty-state layout.
                            if (count > 0) {
                                //显示数量
                                mAllEmpty.setVisibility(View.GONE);
                                mTextview.setVisibility(View.VISIBLE);
                                mListview.setVisibility(View.VISIBLE);
                            } else {
                                mTextview.setVisibility(View.GONE);
                                mAllEmpty.setVisibility(View.VISIBLE);
                                mTextview.setVisibility(View.GONE);
                                mListview.setVisibility(View.GONE);
                            }
                        }
                    });
                    //注意adapter重新赋值
                    mListview.setAdapter(mFriendShareAdapter);
                } else {
                    // An empty query is still passed to the filter, but with no listener, so the
                    // visibility is reset here directly because no count comes back.
                    mFriendShareAdapter.getFilter().filter(charSequence);
                    mSearchIvDelete.setVisibility(View.GONE);
                    mAllEmpty.setVisibility(View.GONE);
                    mTextview.setVisibility(View.VISIBLE);
                    mListview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Created on first use and reused for later sends.
     */
    private SendMessageLoading getSendLoading() {
        if (mLoading == null) {
            mLoading = new SendMessageLoading(this);
        }

        return mLoading;
    }

    private void closeDialog() {
        if (null != mDialog) {
            mDialog.dismiss();
        }
    }


    /**
     * Ignores a null row. Otherwise it remembers the conversation for send and refreshes the
     * cached dialog's name and round avatar before showing it.
     */
    private void showSendDialog(EaseEMConversation conversation) {

        if (conversation == null) {
            return;
        }

        this.mEaseEMConversation = conversation;

        String userName = conversation.getUsername();
        String userIcon = conversation.getAvatar();

        // 获取对话框
        Dialog dialog = getSendDiaglog();
        if (null != dialog) {
            if (null != tvCicleMing) {
                tvCicleMing.setText(userName);
            }

            if (null != ivTouXiang) {
                GlideUtils.newInstance().loadYuanIamge(this, userIcon, ivTouXiang);
            }
            dialog.show();
        }
    }


    /**
     * Inflates the dialog view only on the first call. The thumbnail is loaded from file just
     * once, which holds because file is only assigned in initView.
     */
    private Dialog getSendDiaglog() {
        if (null == mDialog) {
            // 获取View
            View view = LayoutInflater.from(this).inflate(R.layout.send_to_cile_dialog, null);
            ivTouXiang = (ImageView) view.findViewById(R.id.iv_touxiang);
            ImageView ivThumble = (ImageView) view.findViewById(R.id.iv_thumble);
            tvCicleMing = (TextView) view.findViewById(R.id.tv_cicle_ming);
            // 取消
            view.findViewById(R.id.tv_quxiao).setOnClickListener(this);
            // 确定
            view.findViewById(R.id.tv_queding).setOnClickListener(this);
            // 文本
            etText = (EditText) view.findViewById(R.id.et_text);
            etText.setHint("给朋友留言");

            //设置缩略图的大小
            setimgheight(ivThumble);
            // This load fills the thumbnail; the bitmap load in setimgheight reads the same file
            // only to size the view.
            Glide.with(this).load(file).into(ivThumble);


            // 构建Dialog
            mDialog = new AlertDialog.Builder(this).setView(view).setCancelable(true).create();
        }

        return mDialog;
    }

    //设置图片大小
    private void setimgheight(final ImageView ivThumble) {
        //将Glide设置为asBitmap
        Glide.with(this)
                .load(file)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        int intrinsicWidth = resource.getWidth();//原始宽
                        int intrinsicHeight = resource.getHeight();//原始高
                        int parameterWidth = dip2px(FriendShareActivity.this, 200);//参数:宽
                        int parameterHeight = dip2px(FriendShareActivity.this, 130);//参数:高
                        int parameterHeight_2 = dip2px(FriendShareActivity.this, 124);//最小宽度
                        // Landscape images get a fixed 200x130 dp box. Other images get a 200 dp
                        // tall box whose width is the image width scaled to that height, clamped
                        // to 124..200 dp. A square image takes this else branch and ends up 200 dp
                        // wide.
                        if (intrinsicWidth > intrinsicHeight) {
                            ViewGroup.LayoutParams layoutParams = ivThumble.getLayoutParams();
                            layoutParams.width = parameterWidth;
                            layoutParams.height = parameterHeight;
                            ivThumble.setLayoutParams(layoutParams);
                        } else {
                            // Equals intrinsicWidth * parameterWidth / intrinsicHeight. At density
                            // 2, 200 dp is 400 px and 124 dp is 248 px. A 300x600 image gives 300
                            // / 1.5 = 200, raised to 248, and a 500x600 image gives about 333,
                            // used as is.
                            float proportion = (float) intrinsicWidth / ((float) intrinsicHeight / parameterWidth);
                            ViewGroup.LayoutParams layoutParams = ivThumble.getLayoutParams();
                            if (proportion > parameterWidth) {//如果实际计算的宽度大于最大的宽度
                                layoutParams.width = parameterWidth;
                            } else if (proportion < parameterHeight_2) {//如果实际计算的宽度小于最小的宽度
                                layoutParams.width = parameterHeight_2;
                            } else {
                                layoutParams.width = (int) proportion;
                            }
                            layoutParams.height = parameterWidth;
                            ivThumble.setLayoutParams(layoutParams);

                        }
                    }
                });
    }

    /**
     * Converts dp to pixels, adding 0.5 so the int cast rounds to the nearest value: at density
     * 1.5, 125 dp is 187.5 px, plus 0.5 is 188.0, cast to 188.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5F);
    }


    /**
     * Needs both the image file, set only in image mode, and a conversation picked through
     * showSendDialog; otherwise it returns without showing anything. The note is trimmed and may
     * be empty.
     */
    private void send() {
        if (null == file) {
            return;
        }

        if (null == mEaseEMConversation) {
            return;
        }

        String text = etText.getText().toString().trim();

        final SendMessageLoading loading = getSendLoading();
        if (null != loading) {
            loading.show();
        }

        // Sends to the picked conversation's id as a one-to-one chat. Progress feeds the loading
        // indicator, success shows a toast and closes the activity, and an error only hides the
        // indicator so the user stays on the list.
        SendMessageUtils.newInstance().sendIamgeAndText(file, text,
                EMMessage.ChatType.Chat, mEaseEMConversation.getEMConversation().conversationId(),
                new SendMessageUtils.OnSendMessageListener() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.show("分享成功");
                        loading.dismiss();
                        FriendShareActivity.this.finish();
                    }

                    @Override
                    public void onError(int code, String error) {
                        loading.dismiss();
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                        loading.setProgress(progress);
                    }
                });

    }


    /**
     * 查询会话列表
     */
    public List<EaseEMConversation> loadConversationList() {

        //将该用户所有会话列表封装为成员
        List<EMConversation> sList = EMClient.getInstance().chatManager().getConversationsByType(EMConversation.EMConversationType.Chat);
        // Keeps only Chat-type conversations whose id is exactly 11 characters long, and wraps
        // each one with the avatar, level and nickname that DemoHelper returns for that id.
        List<EaseEMConversation> mList = new ArrayList<>();
        if (sList.size() > 0) {
            for (int i = 0; i < sList.size(); i++) {
                //只保留会话ID为11位（手机号）的会话
                if (sList.get(i).conversationId().length() == 11){
                    EaseEMConversation conversation = new EaseEMConversation();
                    conversation.setEMConversation(sList.get(i));
                    conversation.setAvatar(DemoHelper.getInstance().getUserInfo(sList.get(i).conversationId()).getAvatar());
                    conversation.setLevel(DemoHelper.getInstance().getUserInfo(sList.get(i).conversationId()).getLevel());
                    conversation.setUsername(DemoHelper.getInstance().getUserInfo(sList.get(i).conversationId()).getNickname());
                    mList.add(conversation);
                }
            }
        }

        List<Pair<Long, EaseEMConversation>> sortRes = new ArrayList<>();
        synchronized (mList) {
            // Any exception inside this loop is swallowed and ends the pass, keeping the entries
            // gathered up to that point.
            try {
                // 置顶对话直接插入conversationList前部，其余对话存入sortRes
                int index = 0;
                for (EaseEMConversation conversation : mList) {
                    // Conversations with no messages are skipped, so getLastMessage is read only
                    // when messages exist. A pinned one, flagged under its id in the "itTop"
                    // preferences, is taken back out of sortRes. This works because Pair equality
                    // compares both members. It is then inserted at the next front slot of
                    // conversationList, keeping the order in which pinned ones occur in mList.
                    if (conversation.getEMConversation().getAllMessages().size() != 0) {
                        sortRes.add(new Pair<Long, EaseEMConversation>(conversation.getEMConversation().getLastMessage().getMsgTime(), conversation));
                        boolean itTop = getSharedPreferences("itTop", Context.MODE_PRIVATE).getBoolean(conversation.getEMConversation().conversationId(), false);
                        if (itTop) {
                            sortRes.remove(new Pair<Long, EaseEMConversation>(conversation.getEMConversation().getLastMessage().getMsgTime(), conversation));
                            conversationList.add(index, conversation);
                            ++index;
                        }
                    }
                }

            } catch (Exception e) {

            }

        }

        try {
            //对除置顶外的其他对话按时间进行排序
            sortConversationByLastChatTime(sortRes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the unpinned conversations are returned; the pinned ones have already been written
        // into conversationList.
        List<EaseEMConversation> mRes = new ArrayList<>();
        for (Pair<Long, EaseEMConversation> sortItem : sortRes) {
            mRes.add(sortItem.second);
        }

        return mRes;
    }

    /**
     * 按照lastMessage的时间对会话列表进行排序
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EaseEMConversation>> sortRes) {
        // Orders pairs by message time, largest first: for times 100 and 200, compare(100, 200)
        // returns 1, which places 200 ahead.
        Collections.sort(sortRes, new Comparator<Pair<Long, EaseEMConversation>>() {
            @Override
            public int compare(final Pair<Long, EaseEMConversation> con1, final Pair<Long, EaseEMConversation> con2) {

                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    /*
     * 隐藏键盘
     * **/
    @Override
    public void hideInput() {
        // Uses the decor view's window token, so the keyboard is hidden whichever view holds
        // focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }

    }

    /***
     * 屏幕高度的三分之一
     */
    private int keyHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //设置状态栏为透明色
        StatusBarUtil.setTransparentForImageView(this, null);
    }
}
