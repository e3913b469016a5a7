/*
 * Collects a project listing (name, cooperation intention, capital, contact, mobile, introduction
 * and up to nine images) and posts it to the server. On creation it reads the title and type from
 * the launching intent, sets up the image grid and requests the intention options that feed the
 * bottom popup selector. Image tiles report back through mHandler messages to delete, preview or
 * add pictures, and picker results come back through onActivityResult into selImageList.
 * Submitting checks the fields in order, uploads any images first, joins the returned ids, then
 * sends the publish request built in the inherited mParams map.
 */
package com.dorsarex.sevendoor.home.project;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.chitchat.util.GlideImageLoader;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.popupwindow.OptionsPopupWindow;
import com.dorsarex.sevendoor.publish.callback.impl.UploadImageCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.PublishPresenterImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.UploadImagePresenterImpl;
import com.dorsarex.sevendoor.publish.util.ImageDownloader;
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
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class InvestorFindProjectActivity extends BaseActivity implements ProjectImagePickerAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.main_title)
    TextView mMainTitle;
    @BindView(R.id.news_info_return)
    ImageView mNewsInfoReturn;
    @BindView(R.id.image_right)
    ImageView mImageRight;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.edit_progect_name)
    EditText mEditProgectName;
    @BindView(R.id.tv_adress)
    TextView mTvAdress;
    @BindView(R.id.text_adress)
    TextView mTextAdress;
    @BindView(R.id.linear_adress)
    LinearLayout mLinearAdress;
    @BindView(R.id.edit_contact)
    EditText mEditContact;
    @BindView(R.id.edit_mobile)
    EditText mEditMobile;
    @BindView(R.id.edit_introduce)
    EditText mEditIntroduce;
    @BindView(R.id.linear_image)
    LinearLayout mLinearImage;
    @BindView(R.id.text_sure)
    TextView mTextSure;
    @BindView(R.id.edit_capital)
    EditText mEditCapital;
    /**
     * Single-level selector for the cooperation intention; it is refilled from options1Items each
     * time the intention row is tapped.
     */
    OptionsPopupWindow pwOptions;
    private ProjectImagePickerAdapter adapter;

    /**
     * Request codes tell onActivityResult whether a result comes from the picker grid or from the
     * preview screen.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private ArrayList<ImageItem> selImageList=new ArrayList<>(); //当前选择的所有图片
    /**
     * Bounds both the picker's initial limit and the remaining slots computed before the picker is
     * reopened.
     */
    private int maxImgCount = 9;               //允许选择图片最大数
    private Subscription subscribe;
    private MProgressDialog dialog;
    /**
     * Comma-joined server ids of the uploaded images, sent as the "images" parameter; emptied when
     * no image is attached.
     */
    private String ImageIds="";
    /**
     * A non-empty value makes getIds keep ids for remote images; while it stays empty, as it
     * starts, upload ids are copied straight through.
     */
    private String houseId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investor_find_project);
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Both come from the launching intent's "type_name" and "type" extras; type_name is the page
     * title and type is posted as the "type" parameter.
     */
    private String type_name="";
    private String type ="";
    public void initView(){
        // mParams is shared by the options request and the publish request, so it is cleared here
        // and again in initMenu before either fills it.
        mParams.clear();
        type_name = getIntent().getStringExtra("type_name");
        type= getIntent().getStringExtra("type");
        mMainTitle.setText(type_name);
        dialog = new MProgressDialog(this, false);
        dialog.setMessage("发布中...");
        initImagePicker();
        // Replaces the field's initial list before the adapter is built, so the adapter and this
        // screen start from the same instance.
        selImageList = new ArrayList<>();
        adapter = new ProjectImagePickerAdapter(this, selImageList, maxImgCount,mHandler);
        adapter.setImages(selImageList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Images show in a three-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recylerView.setLayoutManager(gridLayoutManager);
        recylerView.setAdapter(adapter);

        pwOptions = new OptionsPopupWindow(this);
        pwOptions.setOnoptionsSelectListener(optionListeren);
        initMenu();
        mNewsInfoReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mLinearAdress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is filled at tap time because the options arrive asynchronously from
                // initMenu; before that reply it shows an empty list.
                pwOptions.setPicker(options1Items);
                pwOptions.showAtLocation(mLinearAdress, Gravity.BOTTOM, 0, 0);
            }
        });

        mTextSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run top to bottom and only the first empty field is reported, e.g. a
                // blank name and a blank contact give only the name prompt. mTextAdress holds the
                // intention text set by the selector.
                if(TextUtils.isEmpty(mEditProgectName.getText().toString())){
                    ToastUtil.show(InvestorFindProjectActivity.this,"请输入公司名称");
                }else if(TextUtils.isEmpty(mTextAdress.getText().toString())){
                    ToastUtil.show(InvestorFindProjectActivity.this,"请选择合作意向");
                }else if(TextUtils.isEmpty(mEditCapital.getText().toString())){
                    ToastUtil.show(InvestorFindProjectActivity.this,"请输入公司资金");
                }else  if(  TextUtils.isEmpty(mEditContact.getText().toString())){
                    ToastUtil.show(InvestorFindProjectActivity.this,"请输入联系人");
                }else if(  TextUtils.isEmpty(mEditMobile.getText().toString())){
                    ToastUtil.show(InvestorFindProjectActivity.this,"请输入手机号");
                }else if(  TextUtils.isEmpty(mEditIntroduce.getText().toString())){
                    ToastUtil.show(InvestorFindProjectActivity.this,"请输入公司介绍...");
                }else{
                    // With images attached, the upload runs first and publishing continues from
                    // its callback. Without images, the request goes out with ImageIds emptied.
                    if (selImageList.size() > 0) {
                        setPicToView();
                    }else{
                        ImageIds = "";
                        initPubish();
                    }
                }
            }
        });

    }


    /**
     * Receives tile events; each message carries the tile index under "position" in its data
     * bundle.
     */
    private Handler mHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1000://删除图片
                    int position= msg.getData().getInt("position");
                    showDeleteDialog(position);
                    break;
                case 2000://预览图片事件

                    int pos = msg.getData().getInt("position");
                    try{
                        // A position with no image behind it, such as the add tile after the last
                        // image, makes get throw, and the catch opens the picker instead; a null
                        // path does nothing.
                        String prePath= adapter.getImages().get(pos).path;
                        if(prePath!=null){
                            Intent intent = new Intent(InvestorFindProjectActivity.this, ImagePreviewDelActivity.class);
                            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                            Log.e("prePath",adapter.getImages().get(0).path);
                            intent.putExtra("selected_image_position", pos);
                            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                        }
                    }catch (Exception   e){
                        //点击加号时跳转到图片选择界面
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        // The picker limit drops to the free slots, e.g. 3 images already chosen
                        // leaves 9 - 3 = 6.
                        Intent intent = new Intent(InvestorFindProjectActivity.this, ImageGridSendActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                    }

                    break;

            }

        }
    };


    /**
     * Asks before removing the image at position; cancelling closes the dialog and leaves the list
     * unchanged.
     */
    private void showDeleteDialog(final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("要删除这张照片吗？");

        builder.setNegativeButton("取消", null);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialog, int which) {
                // The size check skips removal on an empty list; the adapter is then given the
                // shortened list to redraw.
                if (selImageList.size() > 0) {
                    selImageList.remove(position);
                    adapter.setImages(selImageList);
                }
            }

        });

        builder.show();
    }

    /**
     * Configures the shared ImagePicker singleton; the select limit set here persists until the
     * handler lowers it before reopening the picker.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results (code 1004) are appended to the current images, while preview results
        // (code 1005) carry the whole edited list and replace it.
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                selImageList.addAll(images);
                adapter.setImages(selImageList);
                // Scrolls to the index just past the last image, where the add tile sits.
                recylerView.smoothScrollToPosition(selImageList.size());
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        }
    }

    /**
     * Uploads every selected image by local path and, only when the upload succeeds, continues to
     * publishing; on error it just closes the progress dialog, leaving the form as it was.
     */
    private void setPicToView() {
        showProgressDialog();
        final List<String>filePaths = new ArrayList<>();
        for (ImageItem imageItem :  selImageList) {
            filePaths.add(imageItem.path);
        }
        UploadImagePresenterImpl uploadImagePresenter = new UploadImagePresenterImpl(this, new UploadImageCallbackImpl() {
            @Override
            public void onError() {
                super.onError();
                dismissProgressDialog();
            }

            @Override
            public void getImageList(List<Integer> ids, List<SubImages> subImages) {
                super.getImageList(ids, subImages);
                // No remote URL or id lists are passed here, so getIds takes its ids only from the
                // upload.
                List<String> strings = getIds(ids, filePaths, null,null);
                StringBuffer stringBuffer = new StringBuffer();
                // Joins the ids without a trailing comma, e.g. [12, 34, 56] becomes "12,34,56".
                for (int i = 0; i < strings.size(); i++) {
                    stringBuffer.append(strings.get(i));
                    if (i != strings.size() - 1) {
                        stringBuffer.append(",");
                    }
                }
                ImageIds = stringBuffer.toString();
                // The upload's progress dialog is closed before initPubish shows its own
                // publishing dialog.
                dismissProgressDialog();
                initPubish();
            }
        });
        uploadImagePresenter.uploadImage(getContext(), filePaths, false);
    }

    /**
     * Builds the id string list in the order of filePaths. With houseId set, http or https paths
     * are looked up in urlList/idList and other paths take the next upload id; otherwise the
     * upload ids are copied as they are.
     */
    private List<String> getIds(List<Integer> ids, List<String> filePaths, List<String> urlList, List<Integer> idList) {
        List<String> list = new ArrayList<>();
        int index = 0;//ids 中的序号，只对本地图片递增
        if (!TextUtils.isEmpty(houseId)) {
            for (int i = 0; i < filePaths.size(); i++) {
                //当图片的path的scheme为HTTP或HTTPS时图片为原先的图片获取其所对应的id，其余的图片获取ids内的id
                if (ImageDownloader.Scheme.ofUri(filePaths.get(i)) == ImageDownloader.Scheme.HTTP || ImageDownloader.Scheme.ofUri(filePaths.get(i)) == ImageDownloader.Scheme.HTTPS) {
                    list.add("" + PublishPresenterImpl.getImagePathByUrl(filePaths.get(i),urlList,idList));
                } else {
                    // index advances only for local paths, so upload ids line up with local files,
                    // e.g. paths [http, local, local] and ids [7, 8] give [remote id, 7, 8].
                    list.add("" + ids.get(index++));
                }
            }
        } else {
            for (Integer i : ids) {
                list.add("" + i);
            }
        }
        return list;
    }
    /**
     * Shows the publishing dialog, fills mParams from the form and posts it; the "intention" entry
     * is already in mParams from the selector, and the subscription is kept in mSubscriptions.
     */
    public void initPubish(){
        dialog.show();
        mParams.put("type",type);
        mParams.put("name",mEditProgectName.getText().toString());
        mParams.put("introduce",mEditIntroduce.getText().toString());
        mParams.put("capital",mEditCapital.getText().toString());
        mParams.put("contact",mEditContact.getText().toString());
        mParams.put("mobile",mEditMobile.getText().toString());
        mParams.put("images",ImageIds);
        //提交项目
        subscribe = NetWork.json("v3/3430/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only MsgException messages reach the user, lower-cased; other errors show no
                // toast here.
                if (e instanceof MsgException) {
                    ToastUtils.show(e.getLocalizedMessage().toLowerCase());
                }
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                ToastUtils.show("发布成功");
                // On success the screen closes after the toast.
                finish();
            }

            @Override
            public void reqeustOver() {
                super.reqeustOver();
                 // Closes the publishing dialog once the request is over, so it closes on success
                 // and on failure alike.
                 dialog.dismiss();
            }
        });
        mSubscriptions.add(subscribe);
    }

    private OptionsPopupWindow.OnOptionsSelectListener optionListeren = new OptionsPopupWindow.OnOptionsSelectListener() {

        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {

            //返回的分别是三个级别的选中位置
            String tx = options1Items.get(options1);
            mTextAdress.setText(tx);
            // keyLsit and options1Items share indexes because the titles are built by walking
            // keyLsit, so the chosen row's key is sent as "intention".
            mParams.put("intention",keyLsit.get(options1).toString());
        }
    };

    /**
     * Parallel lists from the options reply: keys, their titles, and the titles shown in the
     * selector.
     */
    List<String> keyLsit = new ArrayList<>();
    List<String> titleLsit = new ArrayList<>();
    private ArrayList<String> options1Items = new ArrayList<>();

    /**
     * Requests the intention options with field=intention and fills the three lists when the reply
     * arrives.
     */
    public void initMenu(){
         mParams.clear();
        mParams.put("field","intention");
        //获取合作意向选项
        subscribe = NetWork.json("v3/3431/android", mParams).subscribe(new CusSubsciber<String>() {

            @Override
            public void onNext(String s) {
                super.onNext(s);
                // The reply is read as a flat JSON object; because JsonUtil returns a HashMap,
                // options follow the map's iteration order, not the order in the JSON text.
                Map<String,String> map = JsonUtil.getMapForJson(s.toString());
                for (String key: map.keySet()) {
                    keyLsit.add(key);
                }
                for (String key: keyLsit) {

                    titleLsit.add(map.get(key));
                }
                // Each reply appends to the lists; nothing here clears them.
                options1Items.addAll(titleLsit);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
        mSubscriptions.add(subscribe);

    }

}
