/*
 * Runs a screen that collects a new group's name, description, join style, up to three tags and an
 * avatar image, then hands them in a Bundle to CreatGroupAddMemberActivity. initView fills the tag
 * grid: httpGroupTag appends server data to the same list the adapter holds. The avatar comes from
 * a popup offering camera or gallery, then a square crop into a file under PATH. setFile then
 * compresses and uploads that file and keeps the returned id in group_image. Listeners are
 * attached in onStart. A "finishSingleChat" EventBus event closes the screen, with registration in
 * onCreate and removal in onDestroy.
 */
package com.dorsarex.sevendoor.group.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.ImageUpdata;
import com.dorsarex.sevendoor.commonality.dialog.SelectPicPopupWindow;
import com.dorsarex.sevendoor.commonality.utils.FileUtil;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.group.adapter.CreateGroupTagAdapter;
import com.dorsarex.sevendoor.group.bean.GroupMenuEntity;
import com.dorsarex.sevendoor.group.bean.GroupTagParams;
import com.dorsarex.sevendoor.home.issue.utils.PermissionListener;
import com.dorsarex.sevendoor.home.issue.utils.PermissionUtils;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.bean.LoadImageBean;
import com.dorsarex.sevendoor.utilpakage.luban.Luban;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.view.CustomGridView;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;
import com.tbruyelle.rxpermissions.Permission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CreatGroupActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.retern_back)
    ImageView mReternBack;
    @BindView(R.id.my_ally_item_icon)
    CircleImageView mMyAllyItemIcon;
    @BindView(R.id.radio_all)
    RadioButton mRadioAll;
    @BindView(R.id.radio_yanzheng)
    RadioButton mRadioYanzheng;
    @BindView(R.id.radio_no_all)
    RadioButton mRadioNoAll;
    @BindView(R.id.radiogroup)
    RadioGroup mRadiogroup;
    /**
     * Join style sent on Next; it stays empty until a radio button is checked, and Next will not
     * proceed while it is empty.
     */
    String group_style = "";
    @BindView(R.id.group_tag)
    CustomGridView mGroupTag;
    @BindView(R.id.edit_group_desc)
    EditText mEditGroupDesc;
    @BindView(R.id.next)
    TextView mNext;
    @BindView(R.id.text_group_name)
    EditText mTextGroupName;
    /**
     * Ids of the chosen tags, cleared and rebuilt from mLabels on each accepted Next tap; it must
     * stay an ArrayList because it is cast to one for putIntegerArrayList.
     */
    List<Integer> group_tag = new ArrayList<>();
    private SelectPicPopupWindow mSelectPicPopupWindow;
    @BindView(R.id.activity_creat_group)
    ScrollView mActivityCreatGroup;
    /**
     * Tag entities the user has selected, kept at three or fewer by the grid click handler;
     * removal relies on DataBean equality with the entry from mGroupAllMenuEntityList.
     */
    private List<GroupMenuEntity.DataBean> mLabels = new ArrayList<>();

    GroupMenuEntity mGroupAllMenuEntity;
    CreateGroupTagAdapter mCreateGroupTagAdapter;

    /**
     * Passed unchanged as "is_show"; the shown code never changes it from 1.
     */
    int is_show = 1;
    /**
     * Server id of the uploaded avatar, set by the upload callbacks; it stays 0 if no upload has
     * finished before Next is tapped.
     */
    int group_image;


    /**
     * Backing list shared by reference with mCreateGroupTagAdapter, so appending to it and calling
     * notifyDataSetChanged is enough to refresh the grid.
     */
    List<GroupMenuEntity.DataBean> mGroupAllMenuEntityList = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_creat_group;
    }

    @Override
    public void hideInput() {
        // Hides the soft keyboard using the decor view's window token, so it works whichever field
        // has focus.
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView()
                    .getWindowToken(), 0);
        }
    }


    @Override
    public void doBusiness() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        initListener();
    }

    @Override
    public void initView() {
        // The adapter must exist before httpGroupTag runs, because the asynchronous response calls
        // notifyDataSetChanged on it.
        mCreateGroupTagAdapter = new CreateGroupTagAdapter(this, mGroupAllMenuEntityList);
        mGroupTag.setAdapter(mCreateGroupTagAdapter);
        httpGroupTag();
    }


    @Override
    public void setListener() {
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * 点击事件
     */
    public void initListener() {
        mReternBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTextGroupName.addTextChangedListener(this);
        mMyAllyItemIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
                // A new popup is built on each tap; itemsOnClick dismisses it through this field,
                // so the field must be set before the popup is shown.
                mSelectPicPopupWindow = new SelectPicPopupWindow(CreatGroupActivity.this, itemsOnClick);
                mSelectPicPopupWindow.showAtLocation(mMyAllyItemIcon, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        mRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to the style string the next screen receives: radio_all
                // gives PUBLIC_OPEN, radio_yanzheng gives PUBLIC_JOIN, radio_no_all gives
                // PRIVATE_OWNER.
                if (checkedId == R.id.radio_all) {
                    group_style = "PUBLIC_OPEN";
                } else if (checkedId == R.id.radio_yanzheng) {
                    group_style = "PUBLIC_JOIN";
                } else if (checkedId == R.id.radio_no_all) {
                    group_style = "PRIVATE_OWNER";
                }
                // The green background is only a visual cue that a name is present; the real
                // checks run in the Next click handler.
                if (!TextUtil.isEmpty(mTextGroupName.getText().toString())) {
                    mNext.setBackgroundColor(getResources().getColor(R.color.green_00af36));
                } else {
                    mNext.setBackgroundColor(getResources().getColor(R.color.bg_ccc));
                }
            }
        });
        mGroupTag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The selected flag on the cell's TextView records whether that tag is chosen.
                // Example: with three tags already in mLabels, tapping a fourth shows a toast and
                // leaves it unselected, while tapping a selected one unselects it and frees a
                // slot.
                TextView textTag = (TextView) view.findViewById(R.id.text_tag);
                if (!textTag.isSelected()) {
                    if (mLabels.size() < 3) {
                        textTag.setSelected(true);
                        mLabels.add(mGroupAllMenuEntityList.get(position));
                    } else {
                        ToastMessage.showToast(CreatGroupActivity.this, "最多可以选择3个频道，请重新选择...");
                    }
                } else {
                    textTag.setSelected(false);
                    mLabels.remove(mGroupAllMenuEntityList.get(position));
                }
                // Tells the adapter which cell changed and redraws the grid.
                mCreateGroupTagAdapter.setSelectedPosition(position);
                mCreateGroupTagAdapter.notifyDataSetChanged();
            }
        });
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proceeds only if the name is 2 to 12 characters, the description is at most 250
                // characters and a style is chosen. A 1-character name shows the length toast. A
                // valid name with a 251-character description or no style matches neither branch,
                // so the tap does nothing.
                if (!TextUtil.isEmpty(mTextGroupName.getText().toString()) && mTextGroupName.getText().toString().length() >= 2 && mTextGroupName.getText().toString().length() <= 12
                        && mEditGroupDesc.getText().toString().length() <= 250 && !TextUtil.isEmpty(group_style)) {
                group_tag.clear();
                for (int i = 0; i < mLabels.size(); i++) {
                    group_tag.add(mLabels.get(i).getId());
                }
                Bundle bundle = new Bundle();
                bundle.putString("group_name", "" + mTextGroupName.getText().toString());
                bundle.putString("group_desc", "" + mEditGroupDesc.getText().toString());
                bundle.putString("group_style", group_style);
                bundle.putInt("group_image", group_image);
                bundle.putIntegerArrayList("group_tag", (ArrayList<Integer>) group_tag);
                bundle.putInt("is_show", is_show);
                // Marks the receiver of this Bundle as the group creator.
                bundle.putInt("ismaster", 1);
                startActivity(CreatGroupAddMemberActivity.class, bundle);
            } else if (TextUtil.isEmpty(mTextGroupName.getText().toString()) || mTextGroupName.getText().toString().length() < 2||mTextGroupName.getText().toString().length()>12)

            {
                ToastMessage.showToast(CreatGroupActivity.this, "圈子名称为2~12个字");
                return;
            }

    }
    });

    }


    public void httpGroupTag() {
        GroupTagParams mGroupTagparams = new GroupTagParams();
        // POSTs to the tag endpoint with a Bearer token read from the "app_id" preference. Status
        // 100000 appends the parsed tags to the shared list; status 600001 calls
        // MyApplication.loginOut. A body that is not JSON or has no "status" is caught as
        // JSONException and only printed.
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3404/android").addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id")).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("100000")) {
                        mGroupAllMenuEntity = new Gson().fromJson(response, GroupMenuEntity.class);
                        // addAll appends, so each call adds another copy of the tags to the list
                        // rather than replacing it.
                        mGroupAllMenuEntityList.addAll(mGroupAllMenuEntity.getData());
                        mCreateGroupTagAdapter.notifyDataSetChanged();
                    } else if (jsonObject.getString("status").equals("600001")) {
                        MyApplication.loginOut();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 应用开始裁剪照片
     *
     * @param uri 需要裁剪的照片Uri
     */
    private void crop(Uri uri) {
        // Asks the system crop activity for a 1:1 crop scaled to 300x300 and written as JPEG to a
        // file under PATH. Because return-data is false, the result is read back from that file
        // when PHOTO_REQUEST_CUT returns to onActivityResult.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);

        // cropName uses the last five digits of the current millisecond time; for a time ending in
        // 98765 the file is "98765.jpg".
        String i = System.currentTimeMillis() + "";
        cropName = i.substring(i.length() - 5) + ".jpg";
        // The folder must exist before its Uri is handed to the crop activity as the output
        // target.
        if (!PATH.exists()) {
            PATH.mkdirs();
        }
        intent.putExtra("output", Uri.fromFile(new File(PATH, cropName)));
        intent.putExtra("outputFormat", "JPEG");// 返回格式
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", false);
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    /**
     * 将图片文件上传
     *
     * @param file      图片文件
     * @param isCameraRequest 为 true 时不压缩直接上传
     */
    private void setFile(File file, boolean isCameraRequest) {

        // A null file is ignored. Otherwise Luban compression runs on an io thread, and the upload
        // is started from the main thread. When isCameraRequest is true compression is skipped;
        // the shown callers pass false.
        if (file != null) {
            Observable.just(file)
                    .map(new Func1<File, File>() {
                        @Override
                        public File call(File file) {
                            if (isCameraRequest) {
                                return file;
                            }
                            try {
                                // If compression throws IOException the uncompressed file is
                                // uploaded instead.
                                file = Luban.with(CreatGroupActivity.this).load(file).get();
                            } catch (IOException e) {
                            }
                            return file;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<File>() {
                        @Override
                        public void call(File file) {

                            NetWork.subFileBean("v3/3003/android", file, "image")
                                    .subscribe(new CusSubsciber<LoadImageBean>() {

                                        @Override
                                        public void onNext(LoadImageBean loadImageBean) {
                                            // On a successful upload the avatar shows the server's
                                            // copy of the image and its id is kept for the Next
                                            // Bundle.
                                            Glide.with(CreatGroupActivity.this).load(loadImageBean.getUrl()).into(mMyAllyItemIcon);
                                            group_image = loadImageBean.getId();
                                        }

                                    });
                        }
                    });
        }
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // Routes each result by its request code: camera, then crop, then upload, or gallery, then
        // crop, then upload.
        switch (requestCode) {

            case CAMERA_IMAGE_CODE:
                if (resultCode == RESULT_OK) {
                    // The camera wrote to PATH/fileName through EXTRA_OUTPUT, so that file is
                    // cropped; fileName must still hold the name set before the camera was
                    // launched.
                    crop(Uri.fromFile(new File(PATH, fileName)));
                }
                break;

            case PHOTO_REQUEST_CUT:
                if (resultCode == RESULT_OK) {
                    // The crop activity wrote to PATH/cropName, set in crop before it was
                    // launched.
                    setFile(new File(PATH, cropName), false);
                }
                break;

            case PHONE_IMAGE_CODE:
                // A cancelled gallery pick can return a null Intent or a null Uri; both filters
                // stop the chain so crop only ever receives a real Uri.
                Observable.just(data)
                        .filter(new Func1<Intent, Boolean>() {
                            @Override
                            public Boolean call(Intent intent) {
                                return data != null;
                            }
                        })
                        .flatMap(new Func1<Intent, Observable<Uri>>() {
                            @Override
                            public Observable<Uri> call(Intent intent) {
                                return Observable.just(data.getData());
                            }
                        })
                        .filter(new Func1<Uri, Boolean>() {
                            @Override
                            public Boolean call(Uri uri) {
                                return uri != null;
                            }
                        })
                        .subscribe(new CusSubsciber<Uri>() {
                            @Override
                            public void onNext(Uri uri) {
                                crop(uri);
                            }
                        });
        }
        // The base class still receives every result, after this class has handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void startPhotoZoom(Uri uri) {
        // Launches the same square 300x300 crop, but with return-data true, so the cropped bitmap
        // comes back in the result extras under "data" instead of in a file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    private void setPicToView(Intent intent) {


        // Reads the bitmap from the "data" extra and saves it to a file named from the "phone"
        // preference plus "temphead.jpg". It shows the bitmap at once, then uploads the file as
        // the "image" part. The response is parsed with ImageUpdata, and its data id becomes
        // group_image.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            try {
                Bitmap photo = extras.getParcelable("data");
                BitmapDrawable drawable = new BitmapDrawable(null, photo);
                String pathName = FileUtil.saveFile(this, PreferencesUtils.getString(this, "phone") + "temphead.jpg", photo);
                mMyAllyItemIcon.setImageDrawable(drawable);
                File file = new File(pathName);
                OkHttpUtils.post().addFile("image", "temphead.jpg", file)
                        .url(Urls.WEB_SERVER_PATH + "v3/3003/android")

                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        System.out.println(e);
                    }

                    @Override
                    public void onResponse(String response) {
                        System.out.println(response);
                        ImageUpdata mImageUpdata = new Gson().fromJson(response, ImageUpdata.class);
                        group_image = mImageUpdata.getData().getId();
                    }
                });


            } catch (Exception e) {
            }
        }
    }


    /**
     * Request codes let onActivityResult tell the gallery, crop and camera results apart.
     */
    private static final int PHONE_IMAGE_CODE = 102; // 相册
    private static final int PHOTO_REQUEST_CUT = 101; // 裁切
    /**
     * Folder under external storage where the camera and crop outputs are written; it is created
     * on demand before each use.
     */
    private final File PATH = new File(Environment.getExternalStorageDirectory(), "sevendoor");  //存的位置
    private static final int CAMERA_IMAGE_CODE = 100; // 拍照
    private String fileName = "";
    private String cropName = "";

    /**
     * Shared by every popup instance. It dismisses the popup first, then asks for the needed
     * permission and launches the chosen source only when that permission is granted; a denial
     * shows a toast naming the missing permission.
     */
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            mSelectPicPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.item_popupwindows_camera:
                    PermissionUtils.newInstance().requestCameraPermission(getRxPermissions(), new PermissionListener() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The full millisecond time names the capture file; onActivityResult
                            // reads this same field back.
                            fileName = System.currentTimeMillis() + ".jpg";
                            if (!PATH.exists()) {
                                PATH.mkdirs();
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(PATH, fileName)));
                            startActivityForResult(intent, CAMERA_IMAGE_CODE);
                        }

                        @Override
                        public void onDined(boolean never, Permission permission) {
                            ToastUtils.show("没有" + PermissionUtils.getPermissinName(permission) + ",无法使用该功能");
                        }
                    });
                    break;
                case R.id.item_popupwindows_Photo:
                    PermissionUtils.newInstance().reqeustExternalStoragePermission(rxPermissions, new PermissionListener() {
                        @Override
                        public void onGranted() {
                            Intent intent = null;
                            // Below API 19 the generic GET_CONTENT picker is used; from 19 on,
                            // ACTION_PICK goes straight to the external image store.
                            if (Build.VERSION.SDK_INT < 19) {
                                intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("image/*");
                            } else {
                                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            }
                            intent.putExtra("return-data", true);
                            startActivityForResult(intent, PHONE_IMAGE_CODE);
                        }

                        @Override
                        public void onDined(boolean never, Permission permission) {
                            ToastUtils.show("没有" + PermissionUtils.getPermissinName(permission) + ",无法使用该功能");
                        }
                    });
                    break;
                default:
                    break;
            }
        }

    };


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shares the same rule as the radio listener: green only when a name is present and a
        // style is chosen. Both handlers must be changed together to keep the cue consistent.
        if (!TextUtil.isEmpty(mTextGroupName.getText().toString()) && !TextUtil.isEmpty(group_style)) {
            mNext.setBackgroundColor(getResources().getColor(R.color.green_00af36));
        } else {
            mNext.setBackgroundColor(getResources().getColor(R.color.bg_ccc));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(this, null);
        // Registration here is paired with the unregister in onDestroy so that the tagged
        // subscriber below can reach this activity.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);//绑定黄油刀
    }

    /**
     * When a String event tagged "finishSingleChat" is posted, this screen closes; the payload is
     * ignored.
     */
    @Subscriber(tag = "finishSingleChat")
    private void finish(String s) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
