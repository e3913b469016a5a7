/*
 * Lists the user's friends in an expandable list grouped by letter and shares content with the
 * friend that is tapped. The "shareType" extra read in initView selects the mode. With
 * "shareNews", a tap opens PopShareFriends with the WDetailedParams bean. With "bunnerImage", a
 * tap opens a confirmation dialog whose confirm button sends the image file plus typed text
 * through SendMessageUtils. requestFriend posts the search box text and replaces mFriends in
 * place; it runs at start, on every non-empty text change and when leaving search mode.
 * setListener uses freindAdapter, so initView must run before it.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dorsarex.sevendoor.home.message.friend.SideBar;
import com.dorsarex.sevendoor.popupwindow.PopShareFriends;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.wheadline.bean.WDetailedParams;
import com.hyphenate.chat.EMMessage;
import com.jaeger.library.StatusBarUtil;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的朋友列表界面
 */

public class MyFriendListActivity extends BaseActivity implements ExpandableListView.OnGroupClickListener, SideBar.OnTouchingLetterChangedListener {

  @BindView(R.id.image_right)
  ImageView mImageRight;
  @BindView(R.id.view_text_title_bg)
  LinearLayout mLinearTitle;

  @BindView(R.id.linear_search)
  LinearLayout mLinearSearch;
  @BindView(R.id.search_back)
  TextView mSearchBack;
  @BindView(R.id.search_et_input)
  EditText mSearchEtInput;
  @BindView(R.id.search_iv_delete)
  ImageView mSearchIvDelete;
  @BindView(R.id.relave_sreach)
  RelativeLayout mRelaveSreach;
  @BindView(R.id.ll_sreach)
  LinearLayout mLlSreach;
  /**
   * Not view-bound; created in initView and shown for the duration of each friend request.
   */
  MProgressDialog mMProgressDialog;
  @BindView(R.id.elv_list)
  ExpandableListView mElvList;

  @BindView(R.id.all_empty)
  AutoLinearLayout mAllEmpty;
  @BindView(R.id.sb_bar)
  SideBar mSbBar;
  @BindView(R.id.list_layout)
  AutoFrameLayout mListLayout;
  @BindView(R.id.linearlayout_title)
  LinearLayout mLinearlayoutTitle;


  private FreindAdapter freindAdapter;
  private List<Friend> mFriends = new ArrayList<>();
  /**
   * The friend most recently tapped; set by the list listener and read by send to address the
   * message.
   */
  private Friend mCheckedFriend;
  /**
   * Built once by getSendDiaglog and reused for every friend; tvCicleMing, ivTouXiang and etText
   * point into it and stay null until then.
   */
  private Dialog mDialog;
  private TextView tvCicleMing;
  private ImageView ivTouXiang;
  private EditText etText;
  /**
   * Set only in "bunnerImage" mode; while it is null, send does nothing.
   */
  private File file;
  private SendMessageLoading mLoading;
  private WDetailedParams bean;
  String shareType;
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
  @BindView(R.id.text_hint)
  TextView mTextHint;
  @BindView(R.id.translucent_view)
  View mTranslucentView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Makes the status bar transparent; null means no view is offset below it.
    StatusBarUtil.setTransparentForImageView(this, null);

    ButterKnife.bind(this);
  }

  @Override
  public int bindLayout() {
    return R.layout.activity_my_friend_list;
  }

  @Override
  public void doBusiness() {
  }


  /**
   * Besides the back arrow, this receives the cancel and confirm buttons of the send dialog, which
   * register this activity as their listener.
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
        // The dialog is dismissed before sending so the progress indicator is not covered by it.
        closeDialog();
        send();
        break;
    }
  }

  private void send() {
    // Returns silently unless an image file exists and a friend was chosen.
    if (file == null || mCheckedFriend == null) {
      return;
    }
    String text = etText.getText().toString().trim();
    // getSendLoading always creates the indicator if needed, so the callbacks below can use it
    // without a null check.
    final SendMessageLoading loading = getSendLoading();
    if (loading != null) {
      loading.show();
    }

    // Sent as a one-to-one chat, using the friend's phone as the recipient id.
    SendMessageUtils.newInstance().sendIamgeAndText(file, text, EMMessage.ChatType
        .Chat, mCheckedFriend.getPhone(), new SendMessageUtils.OnSendMessageListener() {

      @Override
      public void onSuccess() {
        ToastUtils.show("分享成功");
        loading.dismiss();
        finish();
      }

      // On failure only the indicator closes; the activity stays open, so the user can pick again
      // and retry.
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

  @Override
  protected void onDestroy() {
    // Dismissing open dialogs here keeps them from outliving the window they were attached to.
    if (mLoading != null) {
      mLoading.dismiss();
    }
    if (mDialog != null) {
      mDialog.dismiss();
    }
    super.onDestroy();
  }

  /**
   * One indicator is created lazily and reused by every send.
   */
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
    mTextTitle.setText("选择好友");
    mMProgressDialog=new MProgressDialog(this,true);
    mTitleImgBack.setOnClickListener(this);
    Intent intent = getIntent();
    // Only "shareNews" and "bunnerImage" are handled; any other value leaves both bean and file
    // null, so a tap on a friend does nothing.
    shareType = getIntent().getStringExtra("shareType");

    if(shareType.equals("shareNews")){
      bean = (WDetailedParams) getIntent().getSerializableExtra("wdetailedparams");
    }else if(shareType.equals("bunnerImage")){
      String file_path = intent.getStringExtra("file_path");
      file = new File(file_path);
    }
    // The adapter holds mFriends itself, so requestFriend refreshes the list by mutating that same
    // list and notifying.
    freindAdapter = new FreindAdapter(this, mFriends);
    mElvList.setOnGroupClickListener(this);
    mElvList.setAdapter(freindAdapter);
    requestFriend();
  }

  private void requestFriend() {
    mMProgressDialog.show();
    // The shared parameter map is cleared first, so only the current search text is sent.
    mParams.clear();
    mParams.put("search",mSearchEtInput.getText().toString());

    addTomSubscriptions(NetWork.json("v3/4080/android", mParams).subscribe(new CusSubsciber<String>() {
      @Override
      public void onNext(String s) {
         AllFriend allFriend = FastJsonUtils.json2Bean(s, AllFriend.class);
        // The progress dialog closes once a response arrives, even if parsing yields null and the
        // list is left unchanged.
        mMProgressDialog.dismiss();
        if (allFriend == null) {
          return;
        }
        List<Friend> list = allFriend.getList();
        mFriends.clear();
        mFriends.addAll(list);
        freindAdapter.notifyDataSetChanged();
        // Groups are expanded after the notify, so the new group count is used.
        openAll();
        // The empty view appears only for a non-empty query with zero results; with an empty query
        // the list stays visible even when it has no friends.
        if (!TextUtil.isEmpty(mSearchEtInput.getText().toString())){
          if (list.size()>0){
            mAllEmpty.setVisibility(View.GONE);
            mListLayout.setVisibility(View.VISIBLE);
          }else {
            mAllEmpty.setVisibility(View.VISIBLE);
            mListLayout.setVisibility(View.GONE);
          }
        }else {
          mAllEmpty.setVisibility(View.GONE);
          mListLayout.setVisibility(View.VISIBLE);
        }
      }
    }));
  }

  /**
   * A tap on an item and a tap on a header behave the same; long clicks are ignored.
   */
  private FreindAdapter.OnHeaderClickListener onHeaderClickListener = new FreindAdapter.OnHeaderClickListener() {
    @Override
    public void onItemClick(Friend bean) {
      mCheckedFriend = bean;
      if(shareType.equals("shareNews")){
        PopShareFriends popShareFriends = new PopShareFriends(MyFriendListActivity.this, getWindow(),mCheckedFriend.getStage_name(),mCheckedFriend.getPhone(),mCheckedFriend.getFavicon(),MyFriendListActivity.this.bean);
      }else if(shareType.equals("bunnerImage")){
        showSendDialog(mCheckedFriend);
      }
    }

    @Override
    public void onLongClick(Friend bean) {

    }

    @Override
    public void onHeaderClick(Friend bean) {
      mCheckedFriend = bean;
      if(shareType.equals("shareNews")){
        PopShareFriends popShareFriends = new PopShareFriends(MyFriendListActivity.this, getWindow(),mCheckedFriend.getStage_name(),mCheckedFriend.getPhone(),mCheckedFriend.getFavicon(),MyFriendListActivity.this.bean);
      }else if(shareType.equals("bunnerImage")){
        showSendDialog(mCheckedFriend);
      }
    }
  };

  /**
   * Name and avatar are refreshed on every call because the dialog instance is shared across
   * friends.
   */
  private void showSendDialog(Friend bean) {
    if (bean==null){
      return;
    }
    String relator_name = bean.getRelator_name();
    String favicon = bean.getFavicon();
    Dialog dialog = getSendDiaglog();
    if (dialog != null) {
      if (tvCicleMing != null) {
        tvCicleMing.setText(relator_name);
      }
      if (ivTouXiang != null) {
        GlideUtils.newInstance().loadYuanIamge(MyFriendListActivity.this, favicon, ivTouXiang);
      }
      dialog.show();
    }
  }

  /**
   * The thumbnail is loaded only when the dialog is first built, because file is fixed for the
   * activity's lifetime.
   */
  private Dialog getSendDiaglog() {
    if (mDialog == null) {
      View view = LayoutInflater.from(this).inflate(R.layout.send_to_cile_dialog, null);
      ivTouXiang = (ImageView) view.findViewById(R.id.iv_touxiang);
      ImageView ivThumble = (ImageView) view.findViewById(R.id.iv_thumble);
      tvCicleMing = (TextView) view.findViewById(R.id.tv_cicle_ming);
      view.findViewById(R.id.tv_quxiao).setOnClickListener(this);
      view.findViewById(R.id.tv_queding).setOnClickListener(this);
      etText = (EditText) view.findViewById(R.id.et_text);
      etText.setHint("给朋友留言");
      // Sizing starts before the image is loaded into the view; it decodes file separately to read
      // its real dimensions.
      setimgheight(ivThumble);
      Glide.with(this).load(file).into(ivThumble);
      mDialog = new AlertDialog.Builder(this)
          .setView(view)
          .setCancelable(true)
          .create();

    }

    return mDialog;
  }

  private void setimgheight(final ImageView ivThumble) {
    Glide.with(this)
        .load(file).asBitmap().into(new SimpleTarget<Bitmap>() {
      @Override
      public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
        //得到原始的长宽
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int fw=dip2px(MyFriendListActivity.this,200);//最大宽度
        int fh=dip2px(MyFriendListActivity.this,130);//横图高度
        int fs=dip2px(MyFriendListActivity.this,124);//最小宽度

        // Landscape images get a fixed 200×130 dp box. Portrait or square images get a 200 dp
        // height, and their width is scaled to keep the aspect ratio, clamped between 124 and 200
        // dp.
        if(width>height){ //横图
          ViewGroup.LayoutParams linearParams = ivThumble.getLayoutParams();
          linearParams.width = fw;
          linearParams.height = fh;
          ivThumble.setLayoutParams(linearParams);
        }else{  //竖图
          ViewGroup.LayoutParams linearParams = ivThumble.getLayoutParams();
          // This equals width × fw / height. At density 2 (fw = 400, fs = 248), a 600×1200 bitmap
          // gives 200, which is raised to 248; a 1000×1200 bitmap gives 333; a square bitmap gives
          // exactly 400.
          float ii=(float) width/((float) height/fw);
          if(ii>fw){
            linearParams.width = fw;
          }else if(ii<fs){
            linearParams.width = fs;
          }else{
            linearParams.width = (int)ii;
          }
          linearParams.height = fw;
          ivThumble.setLayoutParams(linearParams);
        }
      }
    });
  }

  /**
   * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
   */
  public static int dip2px(Context context, float dpValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    return (int) (dpValue * scale + 0.5f);
  }

  @Override
  public void setListener() {
    mSbBar.setOnTouchingLetterChangedListener(this);
    freindAdapter.setOnHeaderClickListener(onHeaderClickListener);
    // Entering search mode swaps the title and search entry for the input bar, shows the dimming
    // overlay, focuses the input and toggles the keyboard.
    mRelaveSreach.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mLinearTitle.setVisibility(View.GONE);
        mLlSreach.setVisibility(View.GONE);
        mLinearSearch.setVisibility(View.VISIBLE);
        mTranslucentView.setVisibility(View.VISIBLE);

        mSearchEtInput.setFocusable(true);
        mSearchEtInput.requestFocus();
        //弹出键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so it would hide a keyboard that is already
        // showing.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

      }
    });

    mSearchBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mLinearTitle.setVisibility(View.VISIBLE);
        mLlSreach.setVisibility(View.VISIBLE);
        mLinearSearch.setVisibility(View.GONE);
        mSearchEtInput.setText("");
        mTranslucentView.setVisibility(View.GONE);
        // Clearing the text only triggers the watcher's empty branch, which does not request, so
        // the full list is reloaded explicitly here.
        requestFriend();
      }
    });

    mSearchIvDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mSearchIvDelete.setVisibility(View.GONE);
        // Clearing also fires the watcher's empty branch, but no request is made, so the last
        // search results stay until new text is typed or search mode is left.
        mSearchEtInput.setText("");
        mTranslucentView.setVisibility(View.VISIBLE);

      }
    });

    // Tapping the overlay dismisses it and hides the keyboard while keeping the search text and
    // results.
    mTranslucentView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mTranslucentView.setVisibility(View.GONE);
        hideInput();


      }
    });

    mSearchEtInput.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mTranslucentView.setVisibility(View.VISIBLE);
      }
    });

    mSearchEtInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Each non-empty change sends a new request, so typing a three-letter name issues three
        // requests.
        if (!TextUtil.isEmpty(mSearchEtInput.getText().toString())) {
          mSearchIvDelete.setVisibility(View.VISIBLE);
          mTranslucentView.setVisibility(View.GONE);
          requestFriend();
        } else {
          mSearchIvDelete.setVisibility(View.GONE);
          mTranslucentView.setVisibility(View.VISIBLE);
        }

      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });

  }

  /**
   * Expands every group so all friends are visible; with onGroupClick consuming clicks, groups
   * cannot be collapsed.
   */
  private void openAll() {
    int count = freindAdapter.getGroupCount();
    for (int i = 0; i < count; i++) {
      mElvList.expandGroup(i);
    }
  }

  @Override
  public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
    // Returning true consumes the click, so the default expand or collapse never happens.
    return true;
  }

  @Override
  public void onTouchingLetterChanged(String str) {
    // Scrolls to the first group whose name equals the touched letter; if no group matches, the
    // list does not move.
    int count = freindAdapter.getGroupCount();
    for (int i = 0; i < count; i++) {
      String group = freindAdapter.getGroup(i);
      if (TextUtils.equals(str, group)) {
        mElvList.setSelectedGroup(i);
        break;
      }
    }
  }

}
