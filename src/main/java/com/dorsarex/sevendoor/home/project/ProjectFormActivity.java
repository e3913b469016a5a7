/*
 * Runs the publish flow shared by the project forms. onCreate sets the subclass layout, binds the
 * views, reads the type and title from the launching intent and sets up a three-column image grid
 * driven by mHandler. Pressing sure toasts the first empty field. If none is empty and images are
 * chosen, setPicToView uploads them and its callback joins the ids and calls initPubish; otherwise
 * initPubish runs at once. All values travel in the inherited mParams map, which pickers fill when
 * a choice is made and initPubish completes just before posting.
 */
package com.dorsarex.sevendoor.home.project;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.loction.LocationChoose;
import com.dorsarex.sevendoor.popupwindow.OptionsPopupWindow;
import com.dorsarex.sevendoor.publish.callback.impl.UploadImageCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.UploadImagePresenterImpl;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.MsgException;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.wheadline.activity.ToastUtil;
import com.dorsarex.sevendoor.wheadline.bean.SubImages;
import com.jaeger.library.StatusBarUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridSendActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 项目合作的发布表单 (项目找代理, 代理找项目, 项目找资金) 共有的部分: 标题 (进入时的 "type_name"), 返回,
 * 图片 (选图, 预览, 删除), 选项和区域, 检查 (第一个空着的项提示), 发布: 有图片时先上传图片, 得到的 id
 * 用逗号连起来, 再发布 (v3/3430, type 为进入时的 "type").
 */
public abstract class ProjectFormActivity extends BaseActivity {
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.main_title)
    TextView mMainTitle;
    @BindView(R.id.news_info_return)
    ImageView mNewsInfoReturn;
    @BindView(R.id.text_sure)
    TextView mTextSure;
    /**
     * Name, introduction, contact and mobile are shared by every form; subclasses check the first
     * two in missing, while the base class checks contact and mobile itself.
     */
    @BindView(R.id.edit_progect_name)
    EditText mEditProgectName;
    @BindView(R.id.edit_introduce)
    EditText mEditIntroduce;
    @BindView(R.id.edit_contact)
    EditText mEditContact;
    @BindView(R.id.edit_mobile)
    EditText mEditMobile;

    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * The chosen images in grid order; the adapter gets this list at construction and again
     * through setImages after each change made by the handler or onActivityResult.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    /**
     * Upper bound on chosen images, used for the adapter and the picker limit.
     */
    private int maxImgCount = 9;
    private ProjectImagePickerAdapter adapter;
    private MProgressDialog dialog;
    /**
     * Comma-joined ids from the last upload, sent as images with the post.
     */
    private String ImageIds = "";
    private String type = "";

    /** The form's layout. */
    protected abstract int layout();

    /** The message for the first of the form's own fields (up to the introduction) left empty; null when all are filled. */
    protected abstract String missing();

    /** Puts the form's own typed fields into mParams before posting (picked options are put when picked). */
    protected abstract void putFields();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass layout must be set before bind, since ButterKnife looks the views up in it.
        setContentView(layout());
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);
        // Drops any entries already in mParams, so the post carries only what this form puts.
        mParams.clear();
        type = getIntent().getStringExtra("type");
        mMainTitle.setText(getIntent().getStringExtra("type_name"));
        dialog = new MProgressDialog(this, false);
        dialog.setMessage("发布中...");
        ImagePicker.getInstance().setSelectLimit(maxImgCount);
        // mHandler is handed to the adapter; the messages it handles carry the tapped position
        // under "position".
        adapter = new ProjectImagePickerAdapter(this, selImageList, maxImgCount, mHandler);
        recylerView.setLayoutManager(new GridLayoutManager(this, 3));
        recylerView.setAdapter(adapter);
        mNewsInfoReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTextSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Subclass fields are checked first, then contact, then mobile, so only the first
                // empty one is named; e.g. an empty name and an empty mobile toast only the name
                // prompt.
                String missing = missing();
                if (missing == null && empty(mEditContact)) missing = "请输入联系人";
                if (missing == null && empty(mEditMobile)) missing = "请输入手机号";
                if (missing != null) {
                    ToastUtil.show(ProjectFormActivity.this, missing);
                } else if (selImageList.size() > 0) {
                    setPicToView();
                } else {
                    // Ids from an earlier upload are cleared so they are not sent with a post that
                    // has no images.
                    ImageIds = "";
                    initPubish();
                }
            }
        });
    }

    /**
     * A view counts as empty only when its text has length zero; whitespace-only text counts as
     * filled.
     */
    static boolean empty(TextView field) {
        return TextUtils.isEmpty(field.getText().toString());
    }

    /**
     * The row opens the province, city and district picker; the picked names show in "shown" and
     * their ids go with the post.
     */
    void areaPicker(View row, TextView shown) {
        final LocationChoose locationChoose = new LocationChoose(getContext(), shown, getWindow());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set again on each tap, and each confirm overwrites the three
                // area ids in mParams, so only the last choice is posted.
                locationChoose.setOnSelectLocation(new LocationChoose.OnSelectLocation() {
                    @Override
                    public void onOkBtnClick(String mProvinceComplete, String mCityComplete, String mRegionComplete) {
                        mParams.put("province_id", mProvinceComplete);
                        mParams.put("city_id", mCityComplete);
                        mParams.put("area_id", mRegionComplete);
                    }
                });
                locationChoose.showPop();
            }
        });
    }

    /**
     * The options of "field" (v3/3431: key-value pairs): the row opens them, the picked value
     * shows in "shown" and its key goes with the post under "field".
     */
    void optionPicker(final String field, final View row, final TextView shown) {
        // keys and values are filled together from the response, so an index picked in the wheel
        // maps to the matching key; both stay empty until the request answers.
        final List<String> keys = new ArrayList<>();
        final ArrayList<String> values = new ArrayList<>();
        final OptionsPopupWindow pwOptions = new OptionsPopupWindow(this);
        pwOptions.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes both lists; e.g. picking the second shown value posts
                // keys.get(1) under field.
                shown.setText(values.get(options1));
                mParams.put(field, keys.get(options1));
            }
        });
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is handed to the popup on every open, so entries that arrive after the
                // row was wired are still shown.
                pwOptions.setPicker(values);
                pwOptions.showAtLocation(row, Gravity.BOTTOM, 0, 0);
            }
        });
        // field is put into mParams for the options request and removed right after subscribing,
        // so it is not left in the map for the later post.
        mParams.put("field", field);
        mSubscriptions.add(NetWork.json("v3/3431/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                Map<String, String> map = JsonUtil.getMapForJson(s);
                for (String key : map.keySet()) {
                    keys.add(key);
                    values.add(map.get(key));
                }
            }
        }));
        mParams.remove("field");
    }

    /**
     * 1000 删除图片, 2000 预览 (加号则打开选图).
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int position = msg.getData().getInt("position");
            if (msg.what == 1000) {
                // A position past the last image removes nothing.
                if (position < selImageList.size()) {
                    selImageList.remove(position);
                    adapter.setImages(selImageList);
                }
            } else if (msg.what == 2000) {
                if (position < selImageList.size()) {
                    Intent intent = new Intent(ProjectFormActivity.this, ImagePreviewDelActivity.class);
                    intent.putExtra("extra_image_items", selImageList);
                    intent.putExtra("selected_image_position", position);
                    startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                } else {
                    // Opening the picker from the plus cell allows only the room left, e.g. 9
                    // minus 4 chosen leaves 5.
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    startActivityForResult(new Intent(ProjectFormActivity.this, ImageGridSendActivity.class), REQUEST_CODE_SELECT);
                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without an intent there are no items to read, so the list is left as it is.
        if (data == null) return;
        if (resultCode == 1004 && requestCode == REQUEST_CODE_SELECT) {
            selImageList.addAll((ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items"));
            adapter.setImages(selImageList);
        } else if (resultCode == 1005 && requestCode == REQUEST_CODE_PREVIEW) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            // The preview returns the whole remaining list, so the local list is replaced rather
            // than appended to.
            selImageList.clear();
            selImageList.addAll(images);
            adapter.setImages(selImageList);
        }
    }

    /**
     * Uploads every chosen image by path; the progress dialog stays up until the callback reports
     * an error or the ids.
     */
    private void setPicToView() {
        showProgressDialog();
        List<String> filePaths = new ArrayList<>();
        for (ImageItem imageItem : selImageList) {
            filePaths.add(imageItem.path);
        }
        UploadImagePresenterImpl uploadImagePresenter = new UploadImagePresenterImpl(this, new UploadImageCallbackImpl() {
            @Override
            public void onError() {
                // On failure only the dialog closes; nothing is posted and the form stays filled
                // for another try.
                super.onError();
                dismissProgressDialog();
            }

            @Override
            public void getImageList(List<Integer> ids, List<SubImages> subImages) {
                super.getImageList(ids, subImages);
                // Ids are joined in the order returned, e.g. 12 and 15 become "12,15".
                ImageIds = TextUtils.join(",", ids);
                dismissProgressDialog();
                initPubish();
            }
        });
        uploadImagePresenter.uploadImage(getContext(), filePaths, false);
    }

    /**
     * Fills mParams with the shared fields and ImageIds, lets the subclass add its own, then
     * posts; the posting dialog is closed in reqeustOver.
     */
    void initPubish() {
        dialog.show();
        mParams.put("type", type);
        mParams.put("name", mEditProgectName.getText().toString());
        mParams.put("introduce", mEditIntroduce.getText().toString());
        mParams.put("contact", mEditContact.getText().toString());
        mParams.put("mobile", mEditMobile.getText().toString());
        mParams.put("images", ImageIds);
        putFields();
        mSubscriptions.add(NetWork.json("v3/3430/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only MsgException messages are toasted here; other errors are left to the base
                // subscriber.
                if (e instanceof MsgException) {
                    ToastUtils.show(e.getLocalizedMessage());
                }
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                ToastUtils.show("发布成功");
                // The screen closes only on success, so a failed post keeps what was entered.
                finish();
            }

            @Override
            public void reqeustOver() {
                super.reqeustOver();
                dialog.dismiss();
            }
        }));
    }
}
