/*
 * Collects one house layout entry in an entity bound to the layout through data binding: a single
 * floor plan image, a room type picked on a list screen, and an area. It then returns the entry to
 * the caller. The image comes back from the photo dialog through onActivityResult, is shown in a
 * one-slot grid and is then uploaded, and the upload callback fills in the image id later. The OK
 * button returns the entity only once image, type and area are all non-empty.
 */
package com.dorsarex.sevendoor.publish.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.LouPanInfoEntity;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.databinding.ActivitySelectDoorModeBinding;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.adapter.UploadNormalListAdapter;
import com.dorsarex.sevendoor.publish.callback.UploadImageCallback;
import com.dorsarex.sevendoor.publish.callback.impl.UploadImageCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.UploadImagePresenterImpl;
import com.dorsarex.sevendoor.publish.util.KeepOneDecimal;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.view.ninegridimageview.PhotoDialogUtil;
import com.dorsarex.sevendoor.utilpakage.bean.LoadImageBean;
import com.dorsarex.sevendoor.utilpakage.luban.Luban;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加户型界面
 */

public class SelectDoorModeActivity extends TitleActivity{

    public static final String RESULT_PARAM = "param";

    private static final int REQUEST_SELECT_DOOR_MODE = 364;

    private GridView mGridView;
    private UploadNormalListAdapter mAdapter;
    private PhotoDialogUtil mDialog;

    private ActivitySelectDoorModeBinding mBinding;

    /**
     * The whole screen edits this entity: the binding reads it, activity results set the image and
     * type, and the upload callback sets the image id.
     */
    private LouPanInfoEntity.DataEntity.HouseTypesEntity mParams;

    /**
     * Index of the chosen room type in the door_mode array, sent to the list screen so it can tick
     * that row; -1 means nothing has been chosen yet.
     */
    private int mTypePos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_select_door_mode, "添加户型");

        mParams = new LouPanInfoEntity.DataEntity.HouseTypesEntity();

        // The binding is made on the child view that addView has just inflated, so addView must
        // run first.
        mBinding = DataBindingUtil.bind(getAddView());
        mBinding.setParam(mParams);

        initViews();
    }

    private void initViews(){
        mGridView = (GridView) findViewById(R.id.gridView);
        mAdapter = new UploadNormalListAdapter(this);
        // One slot in the grid and one image in the dialog keep the entry to a single picture.
        mAdapter.setMax(1);
        mDialog = new PhotoDialogUtil(this, 1);
        mGridView.setAdapter(mAdapter);

        mAdapter.setOnAddImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.show();
            }
        });
        mAdapter.setOnDelItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Deleting the picture clears both the path and the id, so the OK check fails
                // again until a new image is picked.
                mParams.setImage("");
                mParams.setImage_id("");
            }
        });

        mBinding.areaDifv.getEditText().addTextChangedListener(new KeepOneDecimal());
    }

    public void onClick(View v) {
        switch (v.getId()){
            case R.id.door_mode_fsv:
                Bundle bundle = new Bundle();
                bundle.putStringArray(SingleSelectActivity.EXTRA_ARRAY, getResources().getStringArray(R.array.door_mode));
                bundle.putString(SingleSelectActivity.EXTRA_TITLE, "意向居室");
                bundle.putInt(SingleSelectActivity.EXTRA_POSITION, mTypePos);
                ReadyGo.readyGoForResult(this, SingleSelectActivity.class, REQUEST_SELECT_DOOR_MODE, bundle);
                break;

            case R.id.ok_btn:
                // The checks run in the order image, type, area, and only the first missing one is
                // reported; for example, with no image and no type the user is asked only for the
                // image.
                if (TextUtils.isEmpty(mParams.getImage())){
                    ToastMessage.showToast("请选择户型图");
                } else if (TextUtils.isEmpty(mParams.getType())){
                    ToastMessage.showToast("请选择户型");
                } else if (TextUtils.isEmpty(mParams.getArea())){
                    ToastMessage.showToast("请选择面积");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(RESULT_PARAM, mParams);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera photo is compressed with Luban and the compressed path is stored, or the
        // original path if compression fails. The grid still shows the original path.
        if (requestCode == 24 && resultCode == RESULT_OK){
            // 相机
            String path = mDialog.getFile().getAbsolutePath();
            List<String> strings = new ArrayList<>();
            strings.add(path);
            mAdapter.upData(strings);
            File file = null;
            try {
                file = new File(path);
                String newPath = Luban.with(this)
                        .load(file)
                        .get().getPath();
                mParams.setImage(newPath);
            } catch (IOException e) {
                mParams.setImage(path);
            }
            uploadIma();
        } else if (requestCode == 23 && resultCode == RESULT_OK){
            // 本地图片
            List<String> result = data.getStringArrayListExtra("select_result");
            // For the gallery result the selected paths are shown, and the first one becomes the
            // image before upload.
            mAdapter.upData(result);
            mParams.setImage(result.get(0));
            uploadIma();
        } else if (requestCode == REQUEST_SELECT_DOOR_MODE && resultCode == RESULT_OK){
            // Keeps the returned position so reopening the list ticks the same row; the returned
            // value becomes the type.
            mTypePos = data.getIntExtra(SingleSelectActivity.RESULT_POS, 0);
            String result = data.getStringExtra(SingleSelectActivity.RESULT_VALUE);
            mParams.setType(result);
        }
    }

    // 上传图片回调
    UploadImageCallback callback = new UploadImageCallbackImpl(){
        @Override
        public void getImage(LoadImageBean bean) {
            // Runs when the upload reports back and stores the image's server id as a string.
            mParams.setImage_id(String.valueOf(bean.getId()));
        }
    };

    private void uploadIma(){
        // A new presenter is created for each upload and sends whatever path the entity holds at
        // that moment.
        new UploadImagePresenterImpl(this, callback).uploadImage(mParams.getImage());
    }
}
