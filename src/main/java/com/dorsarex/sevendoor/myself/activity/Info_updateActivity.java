/*
 * Shows and edits the user's profile: nickname, real name, phone, avatar, region and two
 * certification states. On create and on every restart, http() fetches the profile from the 1020
 * endpoint. MyStringCallback1 stores the result in brokerEntity, and initView(BrokerEntity) fills
 * the views and writes the province, city and district ids into the "city" preferences. Saving in
 * release() reads those ids back, builds MyselfReleaseParams, and either posts it through httpsave
 * or first checks a changed nickname with selectNickName. Picked or captured images pass through a
 * clip screen, then setPicToView uploads the file and saveImage links the returned image id.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.commonality.base.ImageUpdata;
import com.dorsarex.sevendoor.commonality.base.InfoEntity;
import com.dorsarex.sevendoor.commonality.base.MyselfReleaseParams;
import com.dorsarex.sevendoor.commonality.base.NickNameParams;
import com.dorsarex.sevendoor.commonality.base.SaveImageParams;
import com.dorsarex.sevendoor.commonality.dialog.SelectPicPopupWindow;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.loction.LocationChoose;
import com.dorsarex.sevendoor.commonality.utils.LogUtils;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.BitmapCallback;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 更新基本信息
 */

public class Info_updateActivity extends BaseActivity implements View.OnFocusChangeListener {
    //        弹出对话框
    SelectPicPopupWindow mSelectPicPopupWindow;
    /**
     * Holds the region ids under the mCurrentProvinceid, mCurrentCityid and mCurrentDistrictid
     * keys. initView(BrokerEntity) writes them after each fetch, and release() reads them when
     * building the save request.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Request code for the clip screen. onActivityResult matches it with the literal case 5, so
     * the two values must stay equal.
     */
    private final int IMAGE_ACTIVE_COVER_CLIIP = 5;
    @BindView(R.id.cityLocation) LinearLayout mCityLocation;
    @BindView(R.id.change_heard) RelativeLayout mChangeHeard;
    @BindView(R.id.identity) RelativeLayout mIdentity;
    @BindView(R.id.company) RelativeLayout mCompany;
    @BindView(R.id.mainLayout) LinearLayout mMainLayout;
    @BindView(R.id.text_back) TextView mTextBack;
    @BindView(R.id.text_title) TextView mTextTitle;
    @BindView(R.id.text_right) TextView mTextRight;
    @BindView(R.id.title_img_back) ImageView mTitleImgBack;
    @BindView(R.id.ivItemPortrait) CircleImageView mIvItemPortrait;
    @BindView(R.id.mysel_name) EditText mMyselName;
    @BindView(R.id.mysel_phone) TextView mMyselPhone;
    @BindView(R.id.authentication_p)
    TextView mAuthenticationP;
    @BindView(R.id.authentication_c)
    TextView mAuthenticationC;
    @BindView(R.id.my_publish_houses_edit_loction)
    TextView mMyPublishHousesEditLoction;
    @BindView(R.id.textView41)
    TextView mTextView41;
    @BindView(R.id.mysel_oneselfattestation)
    ImageView mMyselOneselfattestation;
    @BindView(R.id.textView42)
    TextView mTextView42;
    @BindView(R.id.mysel_companyattestation)
    ImageView mMyselCompanyattestation;
    @BindView(R.id.textView36)
    TextView mTextView36;
    @BindView(R.id.textView37)
    TextView mTextView37;
    @BindView(R.id.textView38)
    TextView mTextView38;
    @BindView(R.id.textView39)
    TextView mTextView39;
    @BindView(R.id.mysel_change)
    ImageView mMyselChange;
    @BindView(R.id.mysel_nike)
    EditText mMyselNike;
    /**
     * Built around the location TextView and this window; cityLoction() opens its popup.
     */
    private LocationChoose mLocation;
    private String resultStr = "";
    private boolean isnickname = true;
    /**
     * Region ids sent on save. They start at 0 and are filled either from the fetched profile
     * (city and province only) or from preferences in release(); a value that is not reassigned
     * keeps its previous one.
     */
    private int c_id;
    private int p_id;
    private int d_id;
    private SharedPreferences.Editor mEditor;
    /**
     * Last successfully fetched profile. It is null until the first fetch succeeds, so certifi_cp,
     * change and release return without doing anything before then.
     */
    private BrokerEntity brokerEntity;
    /**
     * Built in release() and read again inside selectNickName's callback, so a save sends the
     * values captured when the button was pressed.
     */
    MyselfReleaseParams myselfReleaseParams;
    MProgressDialog mMProgressDialog;
    private String real_name;
    /**
     * Both this and broker_status are loaded from preferences in initView().
     */
    private String bind_status;
    private String broker_status;
    private boolean flage;
    /**
     * Read from the intent in initView(). When it is non-empty, http() sends it together with the
     * "sys_id" extra as the request body; otherwise the request carries no data parameter.
     */
    private String obj_type="";

    // 选择头像来源：相册或拍照
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup is dismissed before either choice is acted on.
            mSelectPicPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.item_popupwindows_Photo: {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, 0);
                    break;
                }
                case R.id.item_popupwindows_camera: {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes to a fixed avatarImage.jpg in external storage;
                    // onActivityResult case 1 rebuilds the same path, so the two file names must
                    // match.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "avatarImage.jpg")));
                    startActivityForResult(intent, 1);
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(this, null);
        setContentView(R.layout.myself_info);
        // Binding must happen before any @BindView field is touched, including the title setup
        // just below.
        ButterKnife.bind(this);
        mTextTitle.setText("个人信息");
        mTextRight.setVisibility(View.VISIBLE);
        mTextRight.setText("保存");
        // The dialog has to exist before initView(), because http() calls show() on it.
        mMProgressDialog=new MProgressDialog(this,true);
        mLocation = new LocationChoose(this, mMyPublishHousesEditLoction, getWindow());
        sharedPreferences = getSharedPreferences("city", MODE_PRIVATE);
        // This editor is used by initView(BrokerEntity) to persist the fetched region ids.
        mEditor = sharedPreferences.edit();
        initView();
    }

    /**
     * Re-fetches the profile whenever the activity returns from being stopped, so changes made in
     * screens such as HeadPhotosActivity show up on return.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        http();
    }

    private void initView() {
        // obj_type must be set before http() runs, because http() branches on it.
        obj_type=getIntent().getStringExtra("obj_type");
        http();
        broker_status = PreferencesUtils.getString(this, "status");
        bind_status = PreferencesUtils.getString(this, "bind_status");
        mMyselName.setOnFocusChangeListener(this);
        mMyselName.setOnFocusChangeListener(this);
        // Tapping the nickname field only records a "my_infonickname" count; editing still works
        // as usual.
        mMyselNike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.count(Info_updateActivity.this,"my_infonickname");
            }
        });
    }

    /**
     * Request code 4 is handled in onActivityResult case 4, which updates the identity label.
     */
    @OnClick(R.id.identity)
    void certifi_id() {
        startActivityForResult(new Intent(this, Certifi_IdentityActivity.class), 4);
    }

    @OnClick(R.id.cityLocation)
    void cityLoction() {
        // The keyboard is hidden first so it does not cover the region popup.
        hideInput();
        mLocation.showPop();
    }

    /**
     * Opens company certification (request 3) only when decorator_status is noaudit or pending and
     * status is noaudit, pending or audited. Every other combination goes to getStatus(); for
     * example, decorator_status "audited" always leads to getStatus() whatever status is.
     */
    @OnClick(R.id.company)
    void certifi_cp() {
        BrokerEntity brokerEntity = this.brokerEntity;
        if (brokerEntity == null) {
            return;
        }
        String status = brokerEntity.getData().getStatus();
        String decorator_status = this.brokerEntity.getData().getDecorator_status();
        if (decorator_status.equals("noaudit") || decorator_status.equals("pending")) {
            if (status.equals("noaudit") || status.equals("pending") || status.equals("audited")) {
                Utils.count(this, "my_infobrokercertificationuncertified");
                startActivityForResult(new Intent(this, Certifi_CompanyActivity.class), 3);
            } else {
                getStatus();
            }
        } else {
            getStatus();
        }
    }

    /**
     * Delegates to UserUtils.checkAndShowDialog with mTextView36. The callers in this class ignore
     * the returned boolean.
     */
    public boolean getStatus() {
        return UserUtils.checkAndShowDialog(this, mTextView36);
    }

    @OnClick(R.id.title_img_back)
    void goBack() {
        finish();
    }

    /**
     * Passes the current favicon URL to HeadPhotosActivity as "imageshow". A new avatar chosen
     * there appears after the refetch in onRestart.
     */
    @OnClick(R.id.change_heard)
    void change() {
        BrokerEntity brokerEntity = this.brokerEntity;
        if (brokerEntity == null) {
            return;
        }
        if (brokerEntity.getData() != null) {
            Utils.count(this, "my_infoavatar");
            Intent intent = new Intent(this, HeadPhotosActivity.class);
            intent.putExtra("imageshow", this.brokerEntity.getData().getFavicon());
            startActivity(intent);
        }


    }

    @OnClick(R.id.text_right)
    void release() {
        hideInput();
        // The ids are read in nested order: the city id only when a province id exists, and the
        // district id only when a city id exists. For example, province "11", city "" and district
        // "5" set p_id to 11, while c_id and d_id keep their earlier values.
        if (!"".equals(sharedPreferences.getString("mCurrentProvinceid", ""))) {
            p_id = Integer.valueOf(sharedPreferences.getString("mCurrentProvinceid", ""));
            if (!TextUtil.isEmpty(sharedPreferences.getString("mCurrentCityid", ""))) {
                c_id = Integer.valueOf(sharedPreferences.getString("mCurrentCityid", ""));
                if (!TextUtil.isEmpty(sharedPreferences.getString("mCurrentDistrictid", ""))) {
                    d_id = Integer.valueOf(sharedPreferences.getString("mCurrentDistrictid", ""));
                }
            }
        }

        myselfReleaseParams = new MyselfReleaseParams();
        myselfReleaseParams.setCity_id(c_id);
        myselfReleaseParams.setPro_id(p_id);
        // The area id is sent as a string. An empty district preference sends "" even when d_id
        // still holds an older number.
        if (!TextUtil.isEmpty(sharedPreferences.getString("mCurrentDistrictid", ""))) {
            myselfReleaseParams.setArea_id(d_id + "");
        } else {
            myselfReleaseParams.setArea_id("");
        }

        myselfReleaseParams.setStage_name(mMyselNike.getText().toString());

        // Nothing is sent before the profile has loaded. An unchanged nickname saves directly. A
        // changed one must be non-blank after trimming and then pass the server check in
        // selectNickName. For example, stored "abc" with field "abc" goes to httpsave, while a
        // field of "  " shows the empty-nickname toast.
        if (brokerEntity != null && brokerEntity.getData() != null) {
            if (mMyselNike.getText().toString().equals(brokerEntity.getData().getStage_name())) {
                httpsave(this.myselfReleaseParams);
            } else {
                if (TextUtil.isEmpty(mMyselNike.getText().toString().trim())) {

                    ToastMessage.showToast(this, "昵称不能为空");
                } else {
                    selectNickName(mMyselNike.getText().toString());
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // The camera result is sent to the clip screen without checking resultCode, using the
            // fixed file the capture intent wrote to.
            case 1:
                ReadGoUtil.toClipActivity(this,  new File(Environment.getExternalStorageDirectory() + "/avatarImage.jpg").getAbsolutePath(), IMAGE_ACTIVE_COVER_CLIIP);
                break;
            case 0:
                if (resultCode == RESULT_OK) {
                    // A gallery result is a content Uri; getPath turns it into a file path before
                    // clipping.
                    ReadGoUtil.toClipActivity(this, getPath(data.getData()), IMAGE_ACTIVE_COVER_CLIIP);
                }
                break;
            // The clip screen returns the cropped file path in the "path" extra.
            case 5:
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    String path2 = extras.getString("path");
                    setPicToView(path2);
                }
                break;
            // The company certification screen reports its state in "str3". noaudit or empty shows
            // not certified, pending shows under review, and any other value sets the literal text
            // "name".
            case 3:
                if (data != null) {
                    String str3 = data.getStringExtra("str3");
                    if ("noaudit".equals(str3) || "".equals(str3)) {
                        mAuthenticationC.setText("未认证");
                    } else if ("pending".equals(str3)) {
                        mAuthenticationC.setText("审核中");
                    } else {
                        mAuthenticationC.setText("name");
                    }
                }
                break;
            // Only notbind, empty and binding change the identity label; any other value leaves it
            // as it was.
            case 4:
                if (data != null) {
                    String str3 = data.getStringExtra("str3");
                    if ("notbind".equals(str3) || "".equals(str3)) {
                        mAuthenticationP.setText("未绑定身份");
                    } else if ("binding".equals(str3)) {
                        mAuthenticationP.setText("绑定身份中");
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Queries the MediaStore DATA column for the Uri and returns the first row's value. This
     * expects the query to return at least one row.
     */
    private String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        @SuppressWarnings("deprecation")
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(column_index);
        cursor.close();
        return path;
    }

    /**
     * Shows the local image at once, then uploads it as the multipart field "image" named
     * temphead.jpg. On response, the parsed ImageUpdata id is handed to saveImage. A null path
     * does nothing, and a failed upload leaves the local preview in place.
     */
    private void setPicToView(String path) {
        if (null != path) {
            try {
                GlideUtils.loadHeadImageView(this, path, mIvItemPortrait);
                File file = new File(path);
                OkHttpUtils.post().addFile("image", "temphead.jpg", file).url(Urls.WEB_SERVER_PATH+"v3/3003/android").build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String s) {
                        Gson gson = new Gson();
                        ImageUpdata imageUpdata = gson.fromJson(s, ImageUpdata.class);
                        saveImage(imageUpdata.getData().getId());
                    }
                });

            } catch (Exception e) {
            }


        }
    }

    /**
     * Links the uploaded image to the user. The headimage_id params go as the "data" form field
     * with the bearer token from the app_id preference. The response is not inspected.
     */
    private void saveImage(int id) {
        SaveImageParams saveImageParams = new SaveImageParams();
        saveImageParams.setHeadimage_id(id);
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3006/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", saveImageParams.toString())
                .build()
                .execute(new StringCallback() {
                              @Override
                              public void onError(Request request, Exception e) {
                                  System.out.println(e);
                              }

                              @Override
                              public void onResponse(String response) {

                              }

                          }
                );
    }

    //    获取用户信息
    private void http() {
        // MyStringCallback1 dismisses this dialog on both the error path and the response path.
        mMProgressDialog.show();
        if (!TextUtil.isEmpty(obj_type)){
            InfoEntity brokerByIdParams=new InfoEntity();
            brokerByIdParams.setObj_type(obj_type);
            brokerByIdParams.setSys_id(getIntent().getStringExtra("sys_id"));
            OkHttpUtils.post().url(Urls.WEB_SERVER_PATH+"v3/1020/android")
                    .addHeader("Authorization","Bearer "+ PreferencesUtils.getString(this, "app_id"))
                    .addParams("data",brokerByIdParams.toString())
                    .build()
                    .execute(new MyStringCallback1());

        }else {
            OkHttpUtils.post().url(Urls.WEB_SERVER_PATH+ "v3/1020/android")
                    .addHeader("Authorization", "Bearer " +PreferencesUtils.getString(this, "app_id"))
                    .build()
                    .execute(new MyStringCallback1());
        }

    }

    /**
     * Handles the profile fetch. An UnknownHostException shows a network-error toast; any other
     * failure shows a load-failed toast.
     */
    private class MyStringCallback1 extends StringCallback {
        @Override
        public void onError(Request request, Exception e) {
            mMProgressDialog.dismiss();
            if ((e instanceof UnknownHostException)) {
                ToastMessage.showToast(Info_updateActivity.this, "网络异常");
            } else {
                ToastMessage.showToast(Info_updateActivity.this, "加载失败");
            }
        }

        @Override
        public void onResponse(String response) {
            mMProgressDialog.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.getString("status");
                // Only status "100000" replaces brokerEntity and repaints the views. Any other
                // status shows the server's "msg". A JSON parse failure is only printed, and the
                // dialog has already been dismissed.
                if (status.equals("100000")) {
                    Gson gson = new Gson();
                    brokerEntity = gson.fromJson(response, BrokerEntity.class);
                    initView(brokerEntity);
                } else {
                    Toast.makeText(Info_updateActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //    加载内容
    private void initView(BrokerEntity brokerEntity) {
        mMyselNike.setText(brokerEntity.getData().getStage_name());
        mMyselName.setText(brokerEntity.getData().getName());
        mMyselPhone.setText(brokerEntity.getData().getPhone());
        // Once a real name is on record, the name field is locked against further editing.
        if (!TextUtil.isEmpty(brokerEntity.getData().getName())) {
            mMyselName.setFocusable(false);
            mMyselName.setEnabled(false);
        }
        if (!TextUtil.isEmpty(brokerEntity.getData().getFavicon())) {
            showphoto(mIvItemPortrait, brokerEntity.getData().getFavicon());
        }
        // The address and ids are applied only when both the province id and the city id are
        // non-empty; the district id is not used here.
        if (!TextUtil.isEmpty(brokerEntity.getData().getPro_id()) && !TextUtil.isEmpty(brokerEntity.getData().getCity_id())) {
            mMyPublishHousesEditLoction.setText(brokerEntity.getData().getAddress());
            c_id = Integer.valueOf(brokerEntity.getData().getCity_id());
            p_id = Integer.valueOf(brokerEntity.getData().getPro_id());
        }

        // Any bind_status other than notbind, empty or binding is shown as certified.
        if (!"notbind".equals(brokerEntity.getData().getBind_status()) && !"".equals(brokerEntity.getData().getBind_status())) {
            if ("binding".equals(brokerEntity.getData().getBind_status())) {
                mAuthenticationP.setText("绑定身份中");
                mAuthenticationP.setTextColor(getResources().getColor(R.color.tv_light));
            } else {
                mAuthenticationP.setText("已认证");
                mAuthenticationP.setTextColor(getResources().getColor(R.color.tv_light));
            }
        } else {
            mAuthenticationP.setText("未绑定身份");
            mAuthenticationP.setTextColor(getResources().getColor(R.color.text10));
        }
        LogUtils.i("1020","zhabvbfhf"+brokerEntity.getData().getStatus());
        // A status other than noaudit, empty, pending or audited leaves the company label
        // unchanged.
        if ("noaudit".equals(brokerEntity.getData().getStatus()) || "".equals(brokerEntity.getData().getStatus())) {
            mAuthenticationC.setText("未认证");
            mAuthenticationC.setTextColor(getResources().getColor(R.color.text10));
        } else if ("pending".equals(brokerEntity.getData().getStatus())) {
            mAuthenticationC.setText("审核中");
            mAuthenticationC.setTextColor(getResources().getColor(R.color.tv_light));
        } else if("audited".equals(brokerEntity.getData().getStatus())){
            mAuthenticationC.setText("已认证");
            mAuthenticationC.setTextColor(getResources().getColor(R.color.tv_light));
        }
        LogUtils.i("3007",brokerEntity.getData().getPro_id()+"   "+brokerEntity.getData().getCity_id()+"   "+brokerEntity.getData().getArea_id());

        // The fetched ids overwrite the stored ones so that release() sends them. commit() writes
        // synchronously, so the ids are stored before any later save reads them.
        mEditor.putString("mCurrentProvinceid", brokerEntity.getData().getPro_id());
        mEditor.putString("mCurrentCityid", brokerEntity.getData().getCity_id());
        mEditor.putString("mCurrentDistrictid", brokerEntity.getData().getArea_id());
        mEditor.commit();
    }

    /**
     * Downloads the avatar as a Bitmap through an OkHttp GET. On error the current image stays.
     */
    private void showphoto(final ImageView imageView, String path) {
        OkHttpUtils.get().url(path).build().execute(new BitmapCallback() {
            @Override
            public void onResponse(Bitmap bitmap) {
                imageView.setImageBitmap(bitmap);
            }

            @Override
            public void onError(Request request, Exception e) {
            }
        });
    }

    //    保存内容
    private void httpsave(MyselfReleaseParams myselfReleaseParams) {
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3007/android").addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", myselfReleaseParams.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(Info_updateActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    if (status.equals("100000")) {
                        finish();
                    } else {
                        Toast.makeText(Info_updateActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the server whether the new nickname is free. Status "100000" continues to httpsave with
     * the params built in release(), "100041" shows a nickname-exists toast, and anything else
     * shows a system-error toast.
     */
    private void selectNickName(String str) {
        NickNameParams nickNameParams = new NickNameParams();
        nickNameParams.setStage_name(str);
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3031/android").addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", nickNameParams.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(Info_updateActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("100000")) {
                        httpsave(myselfReleaseParams);
                    } else if (jsonObject.getString("status").equals("100041")) {
                        Toast.makeText(Info_updateActivity.this, "昵称已经存在", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(Info_updateActivity.this, "系统错误", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Registered on the real-name field in initView(), but it does nothing, so focus changes have
     * no effect.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The decor view's token closes the keyboard whichever field currently has focus.
        View v = getWindow().getDecorView();
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }



}
