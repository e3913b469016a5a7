/*
 * Screen for creating an activity in a circle: the user enters a topic, address, location, start
 * and end times and a description, then picks one cropped cover image and further gallery images.
 * Image picks arrive in onActivityResult, which updates the grid adapter, the cover path titlepath
 * and the gallery list listimagepath, while setButton enables the next button only when every
 * required input is present. Submitting compresses the images and uploads them in one request,
 * collects the returned image ids into liststring, and only then posts the creation request from
 * httpCreateAct. A success response opens CreateGroupActFinishActivity and closes this screen, and
 * every error path closes the progress dialog.
 */
package com.dorsarex.sevendoor.group.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.loction.LocationChoose;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.group.bean.CreateActEntity;
import com.dorsarex.sevendoor.group.bean.CreateActParams;
import com.dorsarex.sevendoor.popupwindow.PopBigImage;
import com.dorsarex.sevendoor.publish.adapter.UploadHouseListAdapter;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;
import com.dorsarex.sevendoor.publish.view.ninegridimageview.PhotoDialogUtil;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.luban.Luban;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.MsgException;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.TimeChoose;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.view.CustomGridView;
import com.dorsarex.sevendoor.wheadline.bean.SubImages;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.socialize.utils.ContextUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @discription：发起活动
 */
public class CreateGroupActActivity extends BaseActivity {
    @BindView(R.id.main_title)
    TextView mMainTitle;
    @BindView(R.id.news_info_return)
    ImageView mNewsInfoReturn;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.next)
    TextView mNext;
    @BindView(R.id.image_right)
    ImageView mImageRight;
    @BindView(R.id.linear_location)
    LinearLayout mLinearLocation;
    @BindView(R.id.text_location)
    TextView mTextLocation;
    /**
     * Location picker tied to mTextLocation; showPop opens it from the location row.
     */
    private LocationChoose mLocation;
    @BindView(R.id.gridview_image)
    CustomGridView mGridviewImage;
    @BindView(R.id.text_start)
    TextView mTextStart;
    @BindView(R.id.text_stop)
    TextView mTextStop;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.edit_adress)
    EditText mEditAdress;
    private PhotoDialogUtil mCoverDialogUtil;
    private UploadHouseListAdapter mHouseAdapter;
    private PhotoDialogUtil mHouseDialogUtil;
    private static final int IMAGE_HOUSE_COVER = 1;                     //相机
    private static final int IMAGE_HOUSE_COVER_LOC = 2;                 //相册
    private static final int IMAGE_HOUSE_COVER_CLIIP = 3;               //裁剪
    /**
     * Request codes for adding gallery images: 4 is a camera shot read back from
     * mHouseDialogUtil.getFile(), 5 is a picker result in the select_result extra.
     */
    private static final int IMAGE_HOUSE = 4;
    private static final int IMAGE_HOUSE_LOC = 5;
    /**
     * Cropped cover image path, where empty means no cover. The crop result sets it, deleting the
     * cover clears it, and setButton requires it to be non-empty.
     */
    private String titlepath = "";
    /**
     * Local paths of the gallery images, in the adapter's display order. On submit, the cover path
     * is inserted at index 0 while the upload files are built, then removed again.
     */
    List<String> listimagepath = new ArrayList<>();
    /**
     * Files actually uploaded on submit, rebuilt from the cover and gallery paths on each attempt.
     */
    List<File> listfile = new ArrayList<>();
    /**
     * Image ids returned by the upload, in response order, sent as img_ids in the creation
     * request.
     */
    List<Integer> liststring = new ArrayList<>();


    /**
     * Progress dialog shown while publishing; dismiss() closes it only if it is showing.
     */
    private MProgressDialog dialog;
    @BindView(R.id.eidt_desc)
    EditText mEidtDesc;
    /**
     * Circle the new activity belongs to, read from the circle_id intent extra in initView (0 when
     * absent) and sent both in the creation request and to the finish screen.
     */
    int circle_id;

    @Override
    public void widgetClick(View v) {
        hideInput();
        switch (v.getId()) {

            case R.id.news_info_return:
                finish();
                break;
            case R.id.linear_location:
                hideInput();
                mLocation.showPop();
                break;
            case R.id.text_start:
                new TimeChoose(CreateGroupActActivity.this, mTextStart);
                break;
            case R.id.text_stop:
                new TimeChoose(CreateGroupActActivity.this, mTextStop);
                break;
            case R.id.next:
                // Validation runs before the fast-click guard, so rejected input always shows its
                // toast.
                listfile.clear();
                // The topic must be 2 to 12 characters inclusive, so a 1- or 13-character topic is
                // rejected; the address may be at most 20 characters.
                if (mEditName.getText().toString().length() < 2 || mEditName.getText().toString().length() > 12) {
                    ToastMessage.showToast(this, "活动主题最多12个字，最少2个字");
                } else if (mEditAdress.getText().toString().length() > 20) {
                    ToastMessage.showToast(this, "详细地址最多20个字");
                } else {
                    // A second valid submit within 500 ms of the last accepted one is ignored;
                    // lastClickTime starts at 0, so the first submit always passes.
                    if ((System.currentTimeMillis() - lastClickTime) < FAST_CLICK_DELAY_TIME) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    // uploadingphono reads listimagepath while it builds listfile in its loop, so
                    // the cover becomes the first upload file; removing it right afterwards keeps
                    // the gallery list matching the adapter, which the delete listener's index
                    // depends on.
                    listimagepath.add(0, titlepath);
                    uploadingphono();
                    listimagepath.remove(0);
                    dialog.show();
                }

                break;

        }
    }

    /**
     * Compresses each path with Luban, then sends all files in one request. A path whose
     * compression throws IOException is sent uncompressed.
     */
    private void uploadingphono() {
        // The list is cleared here as well as in widgetClick, so files from an earlier attempt are
        // not sent again.
        if (listfile != null) {
            listfile.clear();
        }
        for (int i = 0; i < listimagepath.size(); i++) {
            File file = new File(listimagepath.get(i));

            try {
                File file1 = Luban.with(this).load(file).get();

                listfile.add(file1);
            } catch (IOException e) {
                e.printStackTrace();
                listfile.add(file);
            }
        }

        // All files go to the v3/3050/android endpoint in one request, and the subscription is
        // registered through addTomSubscriptions.
        addTomSubscriptions(NetWork.subMulFile("v3/3050/android", listfile).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String data) {

                // Each returned SubImages id is parsed as an Integer. The creation request starts
                // only from here, so a failed upload never creates the activity.
                List<SubImages> imgPath = FastJsonUtils.json2BeanList(data, SubImages.class);
                liststring.clear();

                for (int i = 0; i < imgPath.size(); i++) {

                    liststring.add(Integer.valueOf(imgPath.get(i).getId()));
                }
                httpCreateAct();
            }

            @Override
            public void onError(Throwable e) {
                // A MsgException clears the files and shows its message; any other failure says
                // 发布失败. Either way the dialog closes.
                if (e instanceof MsgException) {
                    listfile.clear();
                    ToastUtils.show(e.getMessage());
                } else {
                    ToastMessage.showToast(CreateGroupActActivity.this, "发布失败");
                }
                dismiss();
            }


            @Override
            public void reqeustOver() {
                // Closes the progress dialog when the request finishes.
                super.reqeustOver();
                dismiss();
            }
        }));
    }

    private void dismiss() {
        // Because of the isShowing check, repeated calls from several callbacks do nothing after
        // the first.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated CreateGroupActActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void doBusiness() {

    }

    /**
     * Time of the last accepted submit, used by the fast-click guard in widgetClick.
     */
    private long lastClickTime = 0;
    private static final int FAST_CLICK_DELAY_TIME = 500;//快速点击间隔
    /**
     * Shared by the name, address, location, start and stop fields, so any edit to one of them
     * rechecks whether submitting is allowed.
     */
    TextWatcherImpl watcher = new TextWatcherImpl() {
        @Override
        public void afterTextChanged(Editable s) {
            setButton();
        }
    };

    private void setButton() {
        // The button is grey and disabled while the topic is empty, the location still shows 请选择,
        // the address is empty, either time is empty, there is no cover, or there is no gallery
        // image; otherwise it is green and enabled. For example, with all text filled in and a
        // cover chosen but no gallery image, the button stays disabled.
        if (TextUtil.isEmpty(mEditName.getText().toString())||mTextLocation.getText().toString().equals("请选择")||mEditAdress.getText().toString().length()<=0||TextUtil.isEmpty(mTextStart.getText().toString())||TextUtil.isEmpty(mTextStop.getText().toString())||titlepath.length()<=0||listimagepath.size()<=0) {
            mNext.setBackgroundColor(Color.parseColor("#cccccc"));
            mNext.setEnabled(false);
        } else {
            mNext.setBackgroundColor(Color.parseColor("#00af36"));
            mNext.setEnabled(true);

        }
    }

    PopBigImage popBigImage;
    MProgressDialog pd;
    @Override
    public int bindLayout() {
        return R.layout.activity_create_group_act;
    }

    @Override
    public void initView() {
        mMainTitle.setText("发起活动");
        circle_id = getIntent().getIntExtra("circle_id", 0);
        pd = new MProgressDialog(this, true);

        mLocation = new LocationChoose(this, mTextLocation, getWindow());
        altergridview();

        // The two photo dialogs use separate request-code pairs, so onActivityResult can tell
        // cover picks (1, 2) from gallery picks (4, 5).
        mCoverDialogUtil = new PhotoDialogUtil(this, 1, IMAGE_HOUSE_COVER, IMAGE_HOUSE_COVER_LOC);
        mHouseDialogUtil = new PhotoDialogUtil(this, 8, IMAGE_HOUSE, IMAGE_HOUSE_LOC);
        mHouseAdapter = new UploadHouseListAdapter(ContextUtil.getContext());
        mHouseAdapter.setMax(8);
        mHouseAdapter.setLastPhoto(R.mipmap.add_picture);
        mGridviewImage.setAdapter(mHouseAdapter);
        mHouseAdapter.setCoverOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCoverDialogUtil.show();
            }
        });
        mHouseAdapter.setOnAddImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the images already in the grid and the adapter's remaining count to the
                // picker.
                mHouseDialogUtil.show((ArrayList<String>) mHouseAdapter.getGalleryImage(), mHouseAdapter.getRemainingSelectCount());
            }
        });
        //删除图片点击事件
        mHouseAdapter.setImageDelItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Index -1 stands for the cover. Any other index removes the gallery path at that
                // position, which works only while listimagepath follows the adapter's gallery
                // order.
                setAdapterLastPhoto();
                if (i == -1) {
                    titlepath = "";
                } else {
                    listimagepath.remove(i);
                }
                setButton();
            }
        });
        mEditName.addTextChangedListener(watcher);
        mEditAdress.addTextChangedListener(watcher);
        mTextLocation.addTextChangedListener(watcher);
        mTextStart.addTextChangedListener(watcher);
        mTextStop.addTextChangedListener(watcher);
        dialog = new MProgressDialog(this, false);
        dialog.setMessage("发布中...");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored and leave the form unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == IMAGE_HOUSE_COVER_LOC) {

                final List<String> mTempSelectHouseImage = data.getStringArrayListExtra("select_result");
                // Only the first picked image goes to cropping, and the crop result comes back
                // with request code 3.
                ReadGoUtil.toClipActivity(CreateGroupActActivity.this, mTempSelectHouseImage.get(0), IMAGE_HOUSE_COVER_CLIIP);
            } else if (requestCode == IMAGE_HOUSE_COVER) {
                ReadGoUtil.toClipActivity(CreateGroupActActivity.this, mCoverDialogUtil.getFile().getAbsolutePath(), IMAGE_HOUSE_COVER_CLIIP);

            } else if (requestCode == IMAGE_HOUSE_COVER_CLIIP) {
                Bundle bundle = data.getExtras();
                // The cropped image path from the path extra becomes both the grid cover and
                // titlepath.
                String path = bundle.getString("path");
                mHouseAdapter.setCover(path);
                titlepath = path;


            } else if (requestCode == IMAGE_HOUSE_LOC) {
                final ArrayList<String> select = data.getStringArrayListExtra("select_result");
                // Picked paths are appended to both the adapter and listimagepath so that their
                // indices stay aligned.
                mHouseAdapter.upData(select);
                setAdapterLastPhoto();
                listimagepath.addAll(select);


            } else if (requestCode == IMAGE_HOUSE) {
                File file = mHouseDialogUtil.getFile();
                mHouseAdapter.addCameraData(file.getAbsolutePath());
                setAdapterLastPhoto();
                listimagepath.add(file.getAbsolutePath());
            }
            // Rechecks the submit button after any successful pick or crop, since image changes
            // fire no text watcher.
            setButton();
        }
    }


    private void setAdapterLastPhoto() {
        // Shows the add_photo tile once the adapter has images, and add_picture when it is empty.
        if (mHouseAdapter.getSize() > 0) {
            mHouseAdapter.setLastPhoto(R.mipmap.add_photo);
        } else {
            mHouseAdapter.setLastPhoto(R.mipmap.add_picture);
        }
    }

    /**
     * 按屏幕宽度计算图片网格的列间距
     */
    private void altergridview() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //减去固定宽度后的剩余宽度
        int screenWidth = dm.widthPixels - dip2px(CreateGroupActActivity.this, 322);
        //剩余宽度平分给两个列间距
        int space = screenWidth / 2;
        // Example: on a 1080 px screen with density 3.0, 322 dp is 966 px, which leaves 114 px, so
        // each spacing is 57 px.
        mGridviewImage.setHorizontalSpacing(space);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {

        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 1.5 gives
        // 15.0 + 0.5, so 15, and 322 dp at 2.75 gives 885.5 + 0.5, so 886.
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public void setListener() {
        // Registers this activity as the click listener for the five views whose ids widgetClick
        // switches on.
        mNewsInfoReturn.setOnClickListener(this);
        mLinearLocation.setOnClickListener(this);
        mTextStart.setOnClickListener(this);
        mTextStop.setOnClickListener(this);
        mNext.setOnClickListener(this);
    }

    View.OnClickListener itemsOnClick1 = new View.OnClickListener() {
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.news_info_return) {
                popBigImage.dismiss();

            }

        }

    };


    public void httpCreateAct() {
        // Province, city and district ids are read as strings from the city preferences and parsed
        // with Integer.valueOf.
        SharedPreferences sharedPreferences = getSharedPreferences("city", Context.MODE_PRIVATE);//私有数据

        CreateActParams entity = new CreateActParams();
        entity.setCircle_id(circle_id);
        entity.setTopic(mEditName.getText().toString());
        entity.setIntro(mEidtDesc.getText().toString());
        // Image ids from the preceding upload; the times are sent as the text shown in the time
        // fields.
        entity.setImg_ids(liststring);
        entity.setBegin_time(mTextStart.getText().toString());
        entity.setEnd_time(mTextStop.getText().toString());
        entity.setAddress(mEditAdress.getText().toString());
        entity.setPro_id(Integer.valueOf(sharedPreferences.getString("mCurrentProvinceid", "")));
        entity.setCity_id(Integer.valueOf(sharedPreferences.getString("mCurrentCityid", "")));
        entity.setArea_id(Integer.valueOf(sharedPreferences.getString("mCurrentDistrictid", "")));

        // The whole parameter object is sent as the single form field data via entity.toString(),
        // with a Bearer token read from the app_id preference.
        OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + (PreferencesUtils.getString(CreateGroupActActivity.this, "app_id")))
                .url(Urls.WEB_SERVER_PATH + "v3/3413/android")
                .addParams("data", entity.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dismiss();
                        ToastMessage.showToast(CreateGroupActActivity.this, "发布失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Status 100000 opens the finish screen with the parsed data and
                            // closes this one, 600001 logs the user out, and any other status
                            // shows the server's msg text.
                            if (jsonObject.getString("status").equals("100000")) {
                                CreateActEntity entitys = new Gson().fromJson(response, CreateActEntity.class);
                                Intent intent = new Intent(CreateGroupActActivity.this, CreateGroupActFinishActivity.class);
                                intent.putExtra("circle_id",circle_id);
                                intent.putExtra("activity_info", entitys.getData());
                                startActivity(intent);
                                finish();
                            } else if (jsonObject.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            } else {
                                ToastMessage.showToast(CreateGroupActActivity.this, jsonObject.getString("msg"));

                            }
                            // Reached for every parsed status, so the dialog closes whether or not
                            // creation succeeded.
                            dismiss();
                        } catch (JSONException e) {
                            // A response that is not JSON, or that lacks status or msg, ends up
                            // here and is treated as a failed publish.
                            e.printStackTrace();
                            dismiss();
                            ToastMessage.showToast(CreateGroupActActivity.this, "发布失败");
                        }

                    }
                });

    }
}
