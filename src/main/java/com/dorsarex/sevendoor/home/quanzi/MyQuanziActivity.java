/*
 * Loads a list of groups from the server and shares content into the group the user taps. onCreate
 * reads the share data from the intent extras, shows a cancelable progress dialog and calls http.
 * http posts with a bearer token and, on status 100000, replaces the list and installs a new
 * MyQuanziAdapter. onResume calls http again, so a fresh start sends two requests and every return
 * to the screen reloads the list. A tap opens a PopShareFriends popup for news, sends the image
 * file as a group chat message for banners, or sends a text message whose attributes carry the
 * shared group's title, image, id and description.
 */
package com.dorsarex.sevendoor.home.quanzi;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.messagefriend.SendMessageUtils;
import com.dorsarex.sevendoor.popupwindow.PopShareFriends;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.wheadline.bean.WDetailedParams;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyQuanziActivity extends BaseActivity {
    @BindView(R.id.record)
    ListView record;
    @BindView(R.id.message_list_goBack)
    ImageView message_list_goBack;
    private MyQuanziAdapter mSearch_recordAdapter;
    private int isLastisNext = 1;
    private List<MyQuanziEntity.DataBean> mListEntities = new ArrayList<>();
    /**
     * The loading dialog of this screen instance; it is created in onCreate.
     */
    private ProgressDialog pd;


    /**
     * This is only present for news shares. When it is null, shareType stays null and a tap falls
     * through to the banner and text paths.
     */
    private WDetailedParams bean;
    private String shareType;

    /**
     * These four extras feed the text share message. group_desc also selects the banner path, and
     * it must not be null whenever shareType is not shareNews, since the tap handler calls equals
     * on it.
     */
    String group_name;
    String  group_desc;
    String id;
    String image;
    /**
     * 要发的文件
     */
    private File mFile;

    /**
     * 图片路径
     */
    private String mPath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_quanzi);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(MyQuanziActivity.this, null);


        bean = (WDetailedParams) getIntent().getSerializableExtra("wdetailedparams");
        if (bean != null){
            shareType = bean.getShareType();
        }
        group_name = getIntent().getStringExtra("title");
        group_desc = getIntent().getStringExtra("desc");
        mPath=getIntent().getStringExtra("file");
        // With no file extra, or an empty one, mFile stays null.
        if (mPath!= null&&!mPath.equals("")) {
            mFile=new File(mPath);
        }
        image = getIntent().getStringExtra("image");
        id = getIntent().getStringExtra("id");

        pd = ProgressDialog.show(this, null, "请稍候...");
        // Cancelable so the user can back out; it is dismissed when the request succeeds or fails.
        pd.setCancelable(true);
        http();
        addListener();
    }

    public void addListener() {

        message_list_goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyQuanziActivity.this.finish();
            }
        });

        record.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Index i is read from mListEntities as it is at tap time, which is the list from
                // the latest successful response.
                if (shareType != null && "shareNews".equals(shareType)){
                    new PopShareFriends(MyQuanziActivity.this, MyQuanziActivity.this.getWindow(),mListEntities.get(i).getGroup_name(),mListEntities.get(i).getEasemob_groupid(),mListEntities.get(i).getImage(),bean);
                }else {
                    if (group_desc.equals("banner")){
                        // The image goes out with an empty text. The screen closes only on
                        // success; a failure is just logged and the user stays here.
                        SendMessageUtils.newInstance().sendIamgeAndText(mFile,"", EMMessage.ChatType.GroupChat, mListEntities.get(i).getEasemob_groupid(), new SendMessageUtils.OnSendMessageListener() {
                            @Override
                            public void onProgress(int i, String s) {

                            }

                            @Override
                            public void onSuccess() {
                                LogUtils.wang("分享成功");
                                ToastUtils.show( "分享成功");
                                MyQuanziActivity.this.finish();
                            }

                            @Override
                            public void onError(int i, String s) {
                                LogUtils.wang("失败");
                            }
                        });
                    }else {
                        // The body and the group_desc attribute both get a trailing space, so a
                        // desc of "abc" is sent as "abc ". The screen closes right after
                        // sendMessage without waiting for a result.
                        EMMessage message = EMMessage.createTxtSendMessage(group_desc+" ",mListEntities.get(i).getEasemob_groupid());
                        message.setChatType(EMMessage.ChatType.GroupChat);
                        message.setAttribute("type", "share");
                        message.setAttribute("title", group_name);
                        message.setAttribute("image", image);
                        message.setAttribute("group_id", id);
                        message.setAttribute("group_desc", group_desc+" ");
                        EMClient.getInstance().chatManager().sendMessage(message);
                        MyQuanziActivity.this.finish();
                    }
                }
            }
        });
    }

    public void http() {
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3315/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        pd.dismiss();
                        ToastUtils.show("加载失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        pd.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            // Any other status, or a body that fails to parse, leaves the old list
                            // and adapter in place with no message to the user; the exception is
                            // only printed.
                            if (status.equals("100000")) {
                                Gson gson = new Gson();
                                MyQuanziEntity entity = gson.fromJson(response, MyQuanziEntity.class);
                                // The field is replaced rather than filled, so the click handler
                                // and the new adapter both see the new list.
                                mListEntities = entity.getData();

                                mSearch_recordAdapter = new MyQuanziAdapter(MyQuanziActivity.this,mListEntities);
                                record.setAdapter(mSearch_recordAdapter);
                                mSearch_recordAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        http();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving its activity if a request is still
        // running when the screen is destroyed.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroy();
    }
}
