/*
 * Shows the image whose address arrives in the launching intent under "header_image" in a zoomable
 * PhotoView, and lets the user save it to shared storage. A long press shows a popup built once
 * and cached in mPop. Its cancel button only closes it, while its save button asks for storage
 * permission and then runs saveIamge. That chain downloads the same address and writes the bytes
 * to a new timestamped .jpg under PATH on an io thread. Then, on the main thread, it asks the
 * media scanner to index the file and toasts the result. The file field carries the written file
 * from the io thread to those callbacks.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.issue.utils.PermissionListener;
import com.dorsarex.sevendoor.home.issue.utils.PermissionUtils;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.tbruyelle.rxpermissions.Permission;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HeaderImageActivity extends BaseActivity implements View.OnLongClickListener {
    @BindView(R.id.image)
    PhotoView image;
    @BindView(R.id.iv_back)
    ImageView imageView;
    private PopupWindow mPop;
    private String stringExtra;
    //图片存放位置
    private final File PATH = new File(Environment.getExternalStorageDirectory(), "七扇门");
    private File file;

    @Override
    public int bindLayout() {
        return R.layout.activity_header_image;
    }

    /**
     * Handles ids from both the activity layout and the popup, since the popup's buttons use this
     * activity as their click listener.
     */
    @Override
    public void widgetClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cacel:
                dimissPop();
                break;
            case R.id.tv_save_image:
                saveToPhone();
                dimissPop();
                break;
            default:
                break;
        }
    }

    /**
     * Goes through getPopWindow, so it may build the popup only to find it not showing; dismiss
     * runs only when it is on screen.
     */
    private void dimissPop() {
        PopupWindow popWindow = getPopWindow();
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    private void saveToPhone() {
        // A denied request, whether once or permanently, only shows a toast, and nothing is
        // downloaded.
        PermissionUtils.newInstance().reqeustExternalStoragePermission(getRxPermissions(), new PermissionListener() {
            @Override
            public void onGranted() {
                saveIamge();
            }

            @Override
            public void onDined(boolean isAlways, Permission permission) {
                ToastUtils.show("没有文件读写权限");
            }
        });
    }

    private void saveIamge() {
        // Downloads the address again rather than reusing the displayed image; observeOn with the
        // io scheduler moves the mapping steps off the main thread.
        NetWork.downLoadImage(stringExtra).observeOn(Schedulers.io())
                .map(new Func1<ResponseBody, byte[]>() {
                    @Override
                    public byte[] call(ResponseBody responseBody) {
                        try {
                            // Reads the whole body into memory; on IOException the next step
                            // receives null.
                            return responseBody.bytes();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .map(new Func1<byte[], FileOutputStream>() {
                    @Override
                    public FileOutputStream call(byte[] bytes) {
                        // 创建文件
                        String filePath = System.currentTimeMillis() + ".jpg";
                        //创建图片存储目录
                        if (!PATH.exists()) {
                            PATH.mkdirs();
                        }
                        // The file is named by the clock, so 12345 ms gives 12345.jpg and saves in
                        // the same millisecond share a name. The field is written here on the io
                        // thread and read later on the main thread.
                        file = new File(PATH, filePath);
                        if (file.exists()) {
                            try {
                                return new FileOutputStream(file);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            FileOutputStream outputStream = null;
                            try {
                                outputStream = new FileOutputStream(file);
                                // A null byte array makes write throw, which RxJava passes to
                                // onError as a failed save.
                                outputStream.write(bytes);
                                return outputStream;
                            } catch (IOException e) {
                                Util.closeQuietly(outputStream);
                                e.printStackTrace();
                                // Wrapping in RuntimeException lets the checked error leave the
                                // Func1 and reach onError.
                                throw new RuntimeException(e);
                            }
                        }
                        return null;
                    }
                })
                .map(new Func1<FileOutputStream, FileOutputStream>() {
                    // Closing is its own step, so the stream is shut before the main-thread
                    // callbacks run; the same closed stream is passed on.
                    @Override
                    public FileOutputStream call(FileOutputStream fileOutputStream) {
                        // 关闭流
                        Util.closeQuietly(fileOutputStream);
                        return fileOutputStream;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CusSubsciber<FileOutputStream>() {


                    @Override
                    public void onNext(FileOutputStream fileOutputStream) {
                        // Reads the file field set on the io thread; the observeOn above moved
                        // this callback to the main thread.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show("保存失败");
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // On success onCompleted follows onNext, so the path shown is the file
                        // just written.
                        ToastUtils.show("保存成功: " + file.getPath());
                    }
                });
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The same address is kept in stringExtra for a later save; a missing extra leaves it
        // null.
        stringExtra = intent.getStringExtra("header_image");
        Glide.with(this).load(stringExtra).into(image);
        image.setOnLongClickListener(this);
    }

    @Override
    public void setListener() {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void doBusiness() {

    }


    /**
     * Returning true consumes the long press, so no ordinary click follows it.
     */
    @Override
    public boolean onLongClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.image:
                PopupWindow popWindow = getPopWindow();
                if (popWindow != null) {
                    popWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Builds the popup on first use and returns the cached one afterwards, so callers never get
     * null from it.
     */
    private PopupWindow getPopWindow() {
        if (mPop == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_save_image, null);
            view.findViewById(R.id.tv_cacel).setOnClickListener(this);
            view.findViewById(R.id.tv_save_image).setOnClickListener(this);
            mPop = new PopupWindow();
            mPop.setWidth(UiUtils.getShiPeiWidth(360));
            mPop.setHeight(UiUtils.getShiPeiHeight(140));
            // Outside touches may close the popup; ColorDrawable(0) gives it a fully transparent
            // background.
            mPop.setOutsideTouchable(true);
            mPop.setContentView(view);
            mPop.setBackgroundDrawable(new ColorDrawable(0));
        }
        return mPop;
    }
}
