/*
 * Lets the user compose and publish a post made of text and up to nine images, either as a plain
 * post, as a post tied to a house (which then needs a title), or as a re-share of an existing
 * headline passed in as JSON. Local images come from an image picker (delivered as an EventBus
 * event) or from the camera (delivered through onActivityResult), are added through addImg, and
 * are shown in a three-column grid backed by imgList. On publish, the input is checked first;
 * local files are uploaded to get server ids, which are collected in imgId alongside any shared
 * ids, and then the post request is sent. Text-only posts skip the upload. A successful publish
 * posts a ResultNotify event and closes the screen, and the chosen location arrives separately as
 * a BusLocation event.
 */
package com.dorsarex.sevendoor.wheadline.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.donkingliang.imageselector.entry.Image;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.utils.CommonUtil;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.utilpakage.bean.LoadImageBean;
import com.dorsarex.sevendoor.utilpakage.luban.Luban;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.MsgException;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;
import com.dorsarex.sevendoor.utilpakage.utils.OpenActivity;
import com.dorsarex.sevendoor.utilpakage.utils.PermissionListener;
import com.dorsarex.sevendoor.utilpakage.utils.PermissionUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;
import com.dorsarex.sevendoor.wheadline.adapter.PublishImageAdapter;
import com.dorsarex.sevendoor.wheadline.bean.BusLocation;
import com.dorsarex.sevendoor.wheadline.bean.ResultNotify;
import com.dorsarex.sevendoor.wheadline.bean.SubImages;
import com.dorsarex.sevendoor.wheadline.bean.WHeadLineList;
import com.dorsarex.sevendoor.wheadline.bean.WPublishHouseParams;
import com.dorsarex.sevendoor.wheadline.bean.WPublishParams;
import com.dorsarex.sevendoor.wheadline.view.MyEditText;
import com.dorsarex.sevendoor.wheadline.view.PicurePop;
import com.google.gson.Gson;
import com.hyphenate.easeui.widget.EaseSwitchButton;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;
import com.tbruyelle.rxpermissions.Permission;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Description 新发布 图片
 */
public class SimplePublishActivity extends BaseActivity implements PublishImageAdapter.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.activity_publish_font)
    LinearLayout activityPublishFont;
    @BindView(R.id.et_title)
    MyEditText mEtTitle;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.et_content)
    MyEditText etContent;
    @BindView(R.id.rv_iv_show)
    RecyclerView rvIvShow;
    @BindView(R.id.iv_choose_address)
    ImageView ivChooseAddress;
    @BindView(R.id.ll_anonymous)
    LinearLayout mLlAnonymous;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    /**
     * When this switch is open the post is sent with is_anonymous false, and when it is closed the
     * post is anonymous, because every request builder sends the negation of isSwitchOpen().
     */
    @BindView(R.id.switch_anonymous)
    EaseSwitchButton switchAnonymous;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.rl_cancle)
    RelativeLayout rlCancle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    private PublishImageAdapter adapter;
    /**
     * Holds the entries shown in the grid: File objects for local images, and thumbnail values for
     * shared images, which initView adds first so they sit at the front of the list.
     */
    private List<Object> imgList = new ArrayList<>();

    /**
     * Folder on external storage where camera captures and crop results are written; it is created
     * on demand by createImageFile and crop.
     */
    private final File PATH = new File(Environment.getExternalStorageDirectory(), "sevendoor-android");
    /**
     * Set by createImageFile before the camera is launched, and read again in onRequest to find
     * the captured photo, so the two must refer to the same capture.
     */
    private String fileName = "";
    private String cropName = "";
    private ArrayList<LoadImageBean> loadImageList = new ArrayList<>();
    /**
     * lat, lng and address stay empty until a location event sets them; they are sent in that
     * state when no location is chosen.
     */
    private String lat = "";
    private String lng = "";
    private String address = "";
    private boolean ischeck = false;
    /**
     * Server image ids sent with the post. The leading entries match the shared thumbnails at the
     * front of imgList, and ids returned by the upload are appended after them.
     */
    private List<Integer> imgId = new ArrayList<>();
    /**
     * Starts at nine and is reduced by the number of shared thumbnails in initView; addImg refuses
     * new images once it is not above zero.
     */
    private int imageCount = 9;
    private int anonymous_img_count = 1;
    /**
     * Filled by pubishImage with the File entries of imgList, in order, and uploaded by
     * manyUpload, which maps response ids back by the same index.
     */
    private List<File> FileList = new ArrayList<>();

    private String anonymous_json;
    private WHeadLineList bean;
    private MProgressDialog dialog;
    private PicurePop picurePop;

    private String tag;
    private Subscription subscribe;
    private File file;

    private String house_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_font);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; it receives picker results and location
        // results.
        EventBus.getDefault().register(this);
        // setListener needs the views bound above. doBusiness must run before initView, because
        // initView calls adapter.notifyDataSetChanged on a shared post and the adapter is created
        // in doBusiness.
        setListener();
        doBusiness();
        initView();
        StatusBarUtil.setTransparentForImageView(this, rlCancle);

        // Under these two app identities the header switches to a white background with black text
        // and dark status-bar text.
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE || MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE) {
            Utils.setStatusTextColor(true, this);
            rlBack.setBackgroundResource(R.color.white);
            tvCancle.setTextColor(Color.parseColor("#000000"));
            tvPublish.setTextColor(Color.parseColor("#000000"));
        }
    }

    public void initView() {
        Intent intent = getIntent();
        tag = intent.getStringExtra("tag");
        house_id = intent.getStringExtra("house_id");

        // With tag "picture" the picker opens as soon as the screen starts, with request code 101
        // and a limit of nine.
        if (tag != null && tag.equals("picture"))
            ImageSelectorUtils.openPhoto(this, 101, false, 9);

        // Any non-null house_id switches to house mode: the title field is shown and the anonymous
        // and address rows are hidden. The publish checks, however, also require house_id to be
        // non-empty.
        if (house_id != null) {
            mEtTitle.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
            etContent.setHint("请输入正文");
            mLlAnonymous.setVisibility(View.GONE);
            llAddress.setVisibility(View.GONE);
        } else {
            mEtTitle.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        }

        dialog = new MProgressDialog(this, false);
        dialog.setMessage("发布中...");
        anonymous_json = intent.getStringExtra("share_json");
        // For a re-share, every thumbnail id goes into imgId and every thumb goes into imgList at
        // the same index, so both lists line up. The text comes from the title when the broker is
        // micro and from the content otherwise, with the cursor placed at the end.
        if (null != anonymous_json && !anonymous_json.equals("")) {
            bean = new Gson().fromJson(anonymous_json, WHeadLineList.class);
            // For example, three shared thumbnails leave imageCount at 9 - 3 = 6.
            anonymous_img_count = bean.getThumbnails().size();
            imageCount = imageCount - anonymous_img_count;
            for (int i = 0; i < bean.getThumbnails().size(); i++) {
                imgId.add(bean.getThumbnails().get(i).getId());
                imgList.add(bean.getThumbnails().get(i).getThumb());
            }
            if (bean.getBroker().isIs_micro()) {
                etContent.setText(bean.getTitle());
            } else {
                etContent.setText(bean.getContent());
            }
            etContent.setSelection(etContent.getText().length());
            adapter.notifyDataSetChanged();


        }
    }

    public void setListener() {
        llAddress.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        tvPublish.setOnClickListener(this);
        switchAnonymous.setOnClickListener(this);
    }

    public void doBusiness() {
        rvIvShow.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PublishImageAdapter(this, imgList);
        rvIvShow.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        picurePop = new PicurePop(this);
        picurePop.setOnPopClickListener(onPopClickListener);
    }

    @Override
    public void onNormalItemClick(int position) {

    }

    @Override
    public void onLastItemClick(int position) {
        // The trailing grid cell opens the gallery-or-camera popup, anchored on the address icon.
        picurePop.show(ivChooseAddress);
    }

    @Override
    public void onRemoveItemClick(int position) {
        // imgId is only trimmed when the position falls inside it. For example, with two shared
        // thumbnails and one file, imgList is [t0, t1, f] and imgId is [id0, id1]: removing
        // position 2 leaves the ids alone, and removing position 0 drops id0.
        imgList.remove(position);
        adapter.notifyDataSetChanged();
        if (imgId.size() > position) {
            imgId.remove(position);
        }
    }

    /**
     * 数据分享统计接口
     */
    private void onRequestSuccess() {
        // Reports the share against the original headline id. The real publish only starts from
        // onNext, so if this call fails, a toast is shown and nothing is published.
        mParams.clear();
        mParams.put("headline_id", String.valueOf(bean.getId()));
        NetWork.json("v3/3380/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                LogUtils.wang("3380 分享回调成功");
                onPublish(etContent.getText().toString(), imgList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.wang("3380 分享回调失败: " + e.getLocalizedMessage());
                ToastUtils.show(String.valueOf(e.getLocalizedMessage()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_address:
                // Opens the map picker with the current ischeck flag; its result comes back
                // through onEventResult.
                OpenActivity.start(this, MapActivity.class, "ischeck", ischeck);
                break;
            case R.id.switch_anonymous:
                if (switchAnonymous.isSwitchOpen()) {
                    switchAnonymous.closeSwitch();
                } else
                    switchAnonymous.openSwitch();
                break;
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_publish:
                // A re-share goes through the share-statistics request first, which then calls
                // onPublish. Any other post is published directly.
                if (!CommonUtil.isNetworkAvailable(this)) {
                    To.toast("当前网络不可用");
                    return;
                }
                if (null != anonymous_json && !anonymous_json.equals("")) {
                    onRequestSuccess();
                } else {
                    onPublish(etContent.getText().toString(), imgList);
                }
                break;
        }
    }

    /**
     * Receives the picker selection on the main thread. Each path goes through addImg, so the
     * nine-image limit and compression apply to each one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImagedSelected(LinkedList<Image> list) {
        for (int i = 0; i < list.size(); i++) {
            addImg(new File(list.get(i).getPath()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK passes the filter, so a cancelled capture never reaches onRequest and no
        // empty file is added.
        Observable.just(resultCode).filter(new Func1<Integer, Boolean>() {
            @Override
            public Boolean call(Integer integer) {
                return integer == RESULT_OK;
            }
        }).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                onRequest(requestCode, data);
            }
        });

    }

    private void onRequest(int requestCode, Intent data) {
        // Only request 102 (the camera capture started in onCameraClick) is handled. Other request
        // codes, including 101 and 103, do nothing here.
        switch (requestCode) {
            case 102:
                setVerifyView(new File(PATH, fileName));
                break;
        }
    }

    /**
     * Builds a 4:3 crop request whose output width is the screen width. For example, a screen
     * width of 1080 gives an output height of 1080 * 3 / 4 = 810.
     */
    private void crop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 3);
        intent.putExtra("outputX", UiUtils.getScreenWidth());
        intent.putExtra("outputY", UiUtils.getScreenWidth() * 3 / 4);
        String date = System.currentTimeMillis() + "";
        // The name uses the last five digits of the current milliseconds. For example, a time
        // ending in 12345 gives "12345.jpg", so two crops whose times share those digits reuse the
        // same file.
        cropName = date.substring((date).length() - 5) + ".jpg";
        if (!PATH.exists()) {
            PATH.mkdirs();
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(PATH, cropName)));// 裁剪后的图片
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", false);
        startActivityForResult(intent, 103);
    }

    private void setVerifyView(File file) {
        addImg(file);
    }

    private void addImg(File f) {
        // Decoding with inJustDecodeBounds reads only the header, which gives the MIME type
        // without loading pixels. A file that cannot be decoded leaves the type empty and is
        // ignored without a message.
        if ((imageCount) > 0) {
            String path = f.getPath();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);

            String type = opts.outMimeType;
            if (!TextUtils.isEmpty(type)) {
                // GIFs are added unchanged. Every other image type goes through setFile to be
                // compressed. Both paths stop at nine entries in imgList.
                if (type.equals("image/gif")) {
                    if (imgList.size() < 9) {
                        imgList.add(f);
                        adapter.notifyDataSetChanged();
                    } else
                        ToastUtils.show("最多选择九张图");
                } else
                    setFile(f);
            }
        } else {
            ToastUtils.show("最多选择九张图");
        }
        Log.i("最多选择九张图", "size： " + imgList.size());

    }

    private File createImageFile() {
        // The name comes from the wall-clock time in ms.
        fileName = System.currentTimeMillis() + ".jpg";
        if (!PATH.exists()) {
            PATH.mkdirs();
        }
        return new File(PATH, fileName);
    }

    /**
     * 发布请求
     *
     * @param content 内容
     * @param imgs    图片
     */
    private void onPublish(String content, List<Object> imgs) {
        // Rejects a post with no text, no images and no ids. Text over 500 characters is refused,
        // and in house mode the title must be between 1 and 20 characters.
        if (content.equals("") && imgs.size() == 0 && imgId.size() == 0) {
            ToastUtils.show("请输入发布的内容");
            return;
        }

        if (content.length() > 500) {
            ToastUtils.show("文字不能超过500字");
            return;
        }

        if (house_id != null && !TextUtils.isEmpty(house_id)) {
            if (mEtTitle.getText().toString().length() > 20) {
                ToastUtils.show("文字不能超过20字");
                return;
            }

            if (mEtTitle.getText().toString().length() == 0) {
                ToastUtils.show("请输入标题");
                return;
            }
        }

        // The dialog is shown before any request branch starts; each request path closes it when
        // it finishes or fails.
        dialog.show();

        // Any image or id goes through the image path. Otherwise the text is sent to the house
        // endpoint or the plain endpoint, depending on house_id.
        if (imgs.size() > 0 || imgId.size() > 0) {
            pubishImage(content, imgs);
        } else {
            if (house_id != null && !TextUtils.isEmpty(house_id)) {
                publishHouseText(content);
            } else {
                publishText(content);
            }
        }
    }

    private void publishText(String txt) {
        mParams.clear();
        // Text-only posts are also sent with type "IMG". parent_id is only included for a
        // re-share.
        mParams.put("type", "IMG");
        mParams.put("content", txt);
        mParams.put("location", address);
        mParams.put("lat", lat);
        mParams.put("lng", lng);
        mParams.put("is_anonymous", !switchAnonymous.isSwitchOpen());
        if (bean != null)
            mParams.put("parent_id", bean.getId());
        LogUtils.wang("上传文字mparams :" + mParams.toString());
        subscribe = NetWork.json("v3/3375/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                LogUtils.wang("上传文字", "v3/3375/android：" + throwable.getLocalizedMessage());
                if (throwable instanceof MsgException) {
                    // Only MsgException errors are shown to the user; other failures are only
                    // logged.
                    ToastUtils.show(throwable.getLocalizedMessage().toLowerCase());
                }
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                ToastUtils.show("发布成功");
                // On success, listeners are notified and the screen closes.
                resultNotifyList();
            }

            @Override
            public void reqeustOver() {
                super.reqeustOver();
                dialog.dismiss();
            }
        });
        mSubscriptions.add(subscribe);
    }

    private void publishHouseText(String txt) {
        mParams.clear();
        mParams.put("type", "IMG");
        mParams.put("content", txt);
        mParams.put("location", address);
        mParams.put("lat", lat);
        mParams.put("lng", lng);
        mParams.put("is_anonymous", !switchAnonymous.isSwitchOpen());
        if (bean != null)
            mParams.put("parent_id", bean.getId());
        // Same request as publishText, plus house_id and the title, sent to a different endpoint.
        mParams.put("house_id",house_id);
        mParams.put("title",mEtTitle.getText().toString());
        LogUtils.wang("上传文字mparams :" + mParams.toString());
        subscribe = NetWork.json("v3/3424/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                LogUtils.wang("上传文字", "v3/3424/android：" + throwable.getLocalizedMessage());
                if (throwable instanceof MsgException) {
                    ToastUtils.show(throwable.getLocalizedMessage().toLowerCase());
                }
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                ToastUtils.show("发布成功");
                resultNotifyList();
            }

            @Override
            public void reqeustOver() {
                super.reqeustOver();
                dialog.dismiss();
            }
        });
        mSubscriptions.add(subscribe);
    }

    /**
     * 发布图文
     *
     * @param content
     * @param imgs
     */
    private void pubishImage(String content, List<Object> imgs) {
        /**存在图片的情况*/
        FileList.clear();
        // sharedCount counts the non-File entries, which are the shared thumbnails whose ids are
        // already in imgId.
        int sharedCount = 0;
        for (int i = 0; i < imgs.size(); i++) {
            if (imgs.get(i) instanceof File) {
                FileList.add((File) imgs.get(i));
            } else {
                sharedCount++;
            }
        }
        // Ids from an earlier upload of these files are dropped, since the files are uploaded again.
        while (imgId.size() > sharedCount) {
            imgId.remove(imgId.size() - 1);
        }

        // Files are uploaded first, and publishing continues from the upload callback. With no
        // files, the existing ids are published directly.
        if (FileList.size() > 0) {
            manyUpload();
        } else {
            if (imgId.size() > 0) {
                if (house_id != null && !TextUtils.isEmpty(house_id)) {
                    onPublishHouseImage(content);
                } else {
                    onPublishImage(content);
                }
            }
        }
    }

    private void manyUpload() {
        addTomSubscriptions(NetWork.subMulFile("v3/3050/android", FileList).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                // Takes one id per uploaded file, by index, in upload order, so the response list
                // must have at least FileList.size() entries. The current text is read again at
                // this point instead of the value passed into onPublish.
                List<SubImages> list = FastJsonUtils.json2BeanList(s, SubImages.class);
                for (int x = 0; x < FileList.size(); x++) {
                    imgId.add(list.get(x).getId());
                }
                if (house_id != null && !TextUtils.isEmpty(house_id)){
                    onPublishHouseImage(etContent.getText().toString());
                }else {
                    onPublishImage(etContent.getText().toString());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (throwable instanceof MsgException) {
                    ToastUtils.show(throwable.getMessage());
                }
                dismiss();
            }

            @Override
            public void reqeustOver() {
                super.reqeustOver();
                // The dialog is also closed by the reqeustOver hook, with a null check, alongside
                // the explicit dismiss in onError.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }));
    }

    private void onPublishImage(String content) {
        final WPublishParams params = new WPublishParams();
        params.setType("IMG");
        params.setContent(content);
        // The images are sent as ids only. The whole parameter object is serialised through
        // toString() into the single "data" form field.
        params.setImages(imgId);
        params.setLocation(address);
        params.setLat(lat);
        params.setLng(lng);
        params.setIs_aynonmous(!switchAnonymous.isSwitchOpen());
        if (bean != null)
            params.setParent_id(bean.getId());
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3375/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(SimplePublishActivity.this, "app_id"))
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dismiss();
                        LogUtils.wang("上传图片", "v3/3375/android：" + e.getLocalizedMessage());
                        ToastUtils.show(e.getLocalizedMessage().toLowerCase());
                    }

                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only status "100000" counts as success. Any other status shows a
                            // message telling the user not to publish too often, and a body that
                            // is not valid JSON shows a failure message. The dialog is closed in
                            // every case.
                            if (jsonObject.getString("status").equals("100000")) {
                                ToastUtils.show("发布成功");
                                resultNotifyList();
                            } else {
                                ToastUtils.show("请勿频繁发布");
                            }
                            dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismiss();
                            ToastUtils.show("发布失败");
                        }
                    }
                });
    }

    private void onPublishHouseImage(String content) {
        // Mirrors onPublishImage, adding house_id and the title, and posts to the house endpoint.
        final WPublishHouseParams params = new WPublishHouseParams();
        params.setType("IMG");
        params.setContent(content);
        params.setImages(imgId);
        params.setLocation(address);
        params.setLat(lat);
        params.setLng(lng);
        params.setIs_aynonmous(!switchAnonymous.isSwitchOpen());
        params.setHouse_id(house_id);
        params.setTitle(mEtTitle.getText().toString());
        if (bean != null)
            params.setParent_id(bean.getId());
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3424/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(SimplePublishActivity.this, "app_id"))
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dismiss();
                        LogUtils.wang("上传图片", "v3/3424/android：" + e.getLocalizedMessage());
                        ToastUtils.show(e.getLocalizedMessage().toLowerCase());
                    }

                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getString("status").equals("100000")) {
                                ToastUtils.show("发布成功");
                                resultNotifyList();
                            } else {
                                ToastUtils.show("请勿频繁发布");
                            }
                            dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismiss();
                            ToastUtils.show("发布失败");
                        }
                    }
                });
    }

    private void dismiss() {
        // Closes the dialog only while it is showing, so the several callbacks that call this can
        // each do so.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    private PicurePop.OnPopClickListener onPopClickListener = new PicurePop.OnPopClickListener() {
        @Override
        public void onPhoneImageClick() {
            picurePop.dimiss();
            // The gallery needs the storage permission. It opens the picker with request 101 and a
            // limit of nine whatever is already chosen, and addImg enforces the real limit when
            // the selection arrives.
            PermissionUtils.newInstance().reqeustExternalStoragePermission(SimplePublishActivity.this.getRxPermissions(), new PermissionListener() {
                @Override
                public void onGranted() {
                    ImageSelectorUtils.openPhoto(SimplePublishActivity.this, 101, false, 9);
                }

                @Override
                public void onDined(boolean always, Permission permission) {
                    ToastUtils.show("没有" + PermissionUtils.getPermissinName(permission) + ",无法使用该功能");
                }
            });
        }

        @Override
        public void onCameraClick() {
            picurePop.dimiss();
            // The camera needs both CAMERA and WRITE_EXTERNAL_STORAGE, because the capture is
            // written straight into PATH.
            PermissionUtils.newInstance().requestMutiyPermission(SimplePublishActivity.this.getRxPermissions(), new PermissionListener() {
                @Override
                public void onGranted() {
                    // EXTRA_OUTPUT points the camera at the file from createImageFile, so the
                    // full-size photo is found again through fileName when request 102 returns.
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        File file = createImageFile();
                        if (file != null) {
                            Uri imageUri = Uri.fromFile(file);
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            startActivityForResult(intent, 102);
                        }
                    } else {
                        ToastUtils.show("SD卡不可用");
                    }
                }

                @Override
                public void onDined(boolean always, Permission permission) {
                    ToastUtils.show("没有" + PermissionUtils.getPermissinName(permission) + ",无法使用该功能");
                }
            }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);


        }

        @Override
        public void onCancelClick() {
            picurePop.dimiss();
        }
    };

    private void setFile(File f) {
        if (f != null)
            Observable.just(f).map(new Func1<File, File>() {
                @Override
                public File call(File file) {
                    try {
                        return Luban.with(SimplePublishActivity.this).load(file).get();
                    } catch (IOException e) {

                    }
                    return file;
                }
            }).subscribe(new Action1<File>() {
                @Override
                public void call(File file) {
                    // The limit is checked again here because setFile is reached without the GIF
                    // branch's size check in addImg.
                    if (imgList.size() < 9) {
                        imgList.add(file);
                        adapter.notifyDataSetChanged();
                    } else
                        ToastUtils.show("最多选择九张图");
                }
            });
    }

    /**
     * 定位返回
     *
     * @param location
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResult(BusLocation location) {
        // The check flag is cleared when the province is missing, or when the location object
        // equals "" or "null". The three tests are joined with the non-short-circuit |, so all of
        // them run.
        ischeck = location.isCheck();
        if (location.getLocation().getProvince() == null | location.getLocation().equals("") | location.getLocation().equals("null")) {
            ischeck = false;
        }
        if (ischeck) {
            lat = String.valueOf(location.getLocation().getmLatitude());
            lng = String.valueOf(location.getLocation().getmLongitude());
            // The shown and sent address is the province followed directly by the feature name,
            // with no separator.
            address = location.getLocation().getProvince() + location.getLocation().getFeatureName();
            tvAddress.setText(location.getLocation().getProvince() + location.getLocation().getFeatureName());
        } else {
            // Clearing the location resets all three values to empty strings and puts back the
            // placeholder label.
            lat = "";
            lng = "";
            address = "";
            tvAddress.setText("所在位置");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so this activity stops receiving picker and
        // location events after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void resultNotifyList() {
        // Posts ResultNotify before finishing, so other screens can react to the new post.
        EventBus.getDefault().post(new ResultNotify());
        finish();
    }

}
