/*
 * Shows a list of image URLs full screen in a swipeable pager and lets a long press download the
 * shown image, store it in the public camera folder and then either announce the result or hand
 * the saved file to another screen. initView builds one Glide-loaded ImageView per URL and feeds
 * them to the pager; a long press records the page index and opens a lazily built popup. Popup
 * clicks set num and call juris, which starts networkTask on a new thread once storage write
 * permission is held. networkTask downloads and saves the image, and saveImage posts the outcome
 * to handler, which acts on the UI thread according to num.
 */
package com.dorsarex.sevendoor.group.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.adapter.ViewPagerAdapter;
import com.dorsarex.sevendoor.group.view.ViewPagerCallback;
import com.dorsarex.sevendoor.messagefriend.MyCicleActivity;
import com.dorsarex.sevendoor.messagefriend.MyFriendListActivity;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.utils.NetWorkUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BannerBigActivity extends BaseActivity {

    @BindView(R.id.banner_big_viewpager)
    ViewPager bannerpager;
    @BindView(R.id.banner_big_bt)
    Button bannerBigBt;
    @BindView(R.id.banner_big_pb)
    ProgressBar bannerBigRl;
    List list = new ArrayList<>();
    private ImageView imageView;
    private ArrayList<String> imagelist;
    private int position;
    private PopupWindow mPop;
    private String path = "";
    private int longposition;
    private int num = 0;

    @Override
    public int bindLayout() {
        return R.layout.activity_banner_big;
    }

    @Override
    public void doBusiness() {

    }

    /**
     * Clicks from the bottom button, the popup rows and the views registered in setListener all
     * arrive here; num records the chosen action (3 save only, 1 open MyCicleActivity, 2 open
     * MyFriendListActivity) so that handler can branch after the background save.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cacel:
                closePop();
                break;
            case R.id.banner_big_rl:
                finish();
                break;
            case R.id.banner_big_bt:
                finish();
                break;
            case R.id.tv_save_image:
                closePop();

                num = 3;

                juris();
                break;
            case R.id.tv_send_to_cicrl:
                closePop();
                num = 1;
                juris();

                break;
            case R.id.tv_send_to_friend:
                closePop();
                num = 2;
                juris();

                break;
        }
    }

    /**
     * The download starts only if write permission is already granted; otherwise permission is
     * requested with code 1 and the user must pick the action again. On API levels at or below
     * Jelly Bean neither branch runs.
     */
    private void juris() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                new Thread(networkTask).start();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }

    }

    /**
     * Opens a plain HTTP(S) connection and decodes the body straight into a Bitmap; a malformed
     * URL, an I/O error or an undecodable body all end in null, and the connection is disconnected
     * in every case.
     */
    public static final Bitmap returnBitMap(String url) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        try {
            URL myFileUrl = new URL(url);
            conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * Images are written into DCIM/Camera on external storage, which is the folder the media scan
     * below reports.
     */
    private final File PATH = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");

    /**
     * 保存bitmap到本地
     *
     * @param bitmap
     * @param context
     */
    public void saveImage(Bitmap bitmap, Context context) {
        // Runs on the worker thread from networkTask, so it touches no views and reports only
        // through a Message whose "value" string holds the outcome text.
        Message msg = new Message();
        Bundle b = new Bundle();// 存放数据
        if (NetWorkUtils.isConnectedByState(this)) {

            // mkdir creates just the last folder, so this assumes DCIM already exists.
            if (!PATH.exists()) {
                PATH.mkdir();
            }
            // The name is the current time in milliseconds plus ".jpg", so two saves in the same
            // millisecond would write to the same file.
            String name = System.currentTimeMillis() + ".jpg";
            File file = new File(PATH, name);
            FileOutputStream fos = null;
            boolean written = false;
            try {
                fos = new FileOutputStream(file);
                // written stays false if the bitmap is null (download failed), compress returns
                // false, or any stream call throws.
                boolean compressed = bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                written = compressed;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // path is cleared before each save so handler never sees the file from an earlier
            // attempt.
            path = null;
            b.putString("value", "保存失败");
            if (written) {
                try {
                    // path is set only when this insert succeeds; otherwise it stays null.
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), name, null);
                    b.putString("value", "保存成功");
                    path = file.getPath();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // 通知图库更新
            String scanPath = file.getAbsolutePath();
            // The scan broadcast is sent even when writing failed, as long as the network check
            // passed.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + scanPath)));
        } else {
            b.putString("value", "网络异常");
        }

        msg.setData(b);
        handler.sendMessage(msg);
    }

    /**
     * Reads longposition, which the long-press callback sets on the UI thread before the popup can
     * be used.
     */
    Runnable networkTask = new Runnable() {

        @Override
        public void run() {
            Bitmap bitmap = returnBitMap(imagelist.get(longposition)); //保存网络图片
            saveImage(bitmap, BannerBigActivity.this);

        }
    };



    /**
     * Created as a field on the UI thread, so handleMessage runs on the main looper and may start
     * activities and show toasts.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle b = msg.getData();// 获取数据
            String value = b.getString("value");
            // For the two share actions a null path means the save failed or the network check
            // failed, so only the outcome text is shown and no screen opens.
            if ((num == 1 || num == 2) && path == null) {
                ToastUtils.show(value + "");
            } else if (num == 1) {

                Intent intent = new Intent(BannerBigActivity.this, MyCicleActivity.class);
                if (path != null) {
                    intent.putExtra("file_path", path);
                }
                startActivity(intent);


            } else if (num == 2) {
                Intent intent = new Intent(BannerBigActivity.this, MyFriendListActivity.class);
                if (path != null) {
                    intent.putExtra("file_path", path);
                }
                startActivity(intent);
            } else if (num == 3) {
                // value is the outcome text that saveImage put in the bundle.
                ToastUtils.show(value + "");
            }
        }

    };

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The caller must supply "imagelist" and a "position" string holding an integer; a missing
        // list or a non-numeric position throws here.
        imagelist = intent.getStringArrayListExtra("imagelist");
        String position1 = intent.getStringExtra("position");
        position = Integer.parseInt(position1);
        // After the loop imageView refers to the view for the last URL; it is used only as the
        // anchor whose window the popup attaches to.
        for (int i = 0; i < imagelist.size(); i++) {
            imageView = new ImageView(this);
            Glide.with(this).load(imagelist.get(i)).into(imageView);
            list.add(imageView);
        }
        bannerpager.setAdapter(new ViewPagerAdapter(list,new ViewPagerCallback() {
            @Override
            public View OnLongClickListener(int position) {
                // Stores the pressed page index so networkTask downloads that URL rather than the
                // one first opened.
                longposition = position;
                PopupWindow popWindow = getPopWindow();
                if (popWindow != null) {
                    popWindow.showAtLocation(imageView, Gravity.BOTTOM, 0, 0);
                }

                return null;
            }

            @Override
            public View OnClickListener(int position) {
                return null;
            }
        }));

        // Opens the pager on the image the caller asked for, e.g. position "2" shows the third
        // URL.
        bannerpager.setCurrentItem(position);
    }

    /**
     * Builds the popup once and reuses it; every row routes its click back to widgetClick through
     * this activity.
     */
    private PopupWindow getPopWindow() {
        if (mPop == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_big_image_longclick, null);
            view.findViewById(R.id.tv_cacel).setOnClickListener(this);

            view.findViewById(R.id.tv_save_image).setOnClickListener(this);
            view.findViewById(R.id.tv_send_to_cicrl).setOnClickListener(this);
            view.findViewById(R.id.tv_send_to_friend).setOnClickListener(this);

            mPop = new PopupWindow();
            mPop.setWidth(UiUtils.getShiPeiWidth(360));
            mPop.setHeight(UiUtils.getShiPeiHeight(240));
            mPop.setOutsideTouchable(true);

            mPop.setContentView(view);
            // A transparent background is set along with outside touchability so touches outside
            // the popup can dismiss it.
            mPop.setBackgroundDrawable(new ColorDrawable(0));
        }
        return mPop;
    }

    @Override
    public void setListener() {
        bannerBigBt.setOnClickListener(this);
        bannerBigRl.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields through the generated BannerBigActivity_ViewBinding after the
        // base class has created the view.
        ButterKnife.bind(this);
    }

    private void closePop() {
        if (mPop != null) {
            mPop.dismiss();
        }
    }
}
