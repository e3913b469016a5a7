/*
 * Shows a swipeable full-screen gallery of image URLs and lets the user save the current one to
 * the device. The URL list, the start page and an optional "tag" arrive as intent extras, and each
 * page is a PictrueFragment built for one URL. A tap on download checks storage permission first;
 * with it granted, the current page's URL goes to a worker thread that fetches the bitmap over
 * HTTP, writes it as a JPEG into a "sevendoor" folder, registers it with the gallery and posts a
 * result text. The handler turns that text into a toast on the thread that created it.
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.houses.activity.PictrueFragment;
import com.dorsarex.sevendoor.publish.permission.PermissionGroup;
import com.dorsarex.sevendoor.publish.permission.PermissionsChecker;
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;
import com.dorsarex.sevendoor.utilpakage.utils.NetWorkUtils;
import com.dorsarex.sevendoor.view.HackyViewPager;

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
import java.util.Locale;

import kr.co.namee.permissiongen.PermissionGen;

public class ImageViewActivity extends BaseActivity {
    public ArrayList<String> imageList;
    private int position;
    private HackyViewPager viewPager;
    public static boolean CLICK_STATUS = true;
    @BindView(R.id.news_info_return)
    View newsInfoReturn;
    @BindView(R.id.image)//下载
            View mImage;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pager and the download both index this list, so callers must pass it under
        // "imageshow".
        imageList = this.getIntent().getStringArrayListExtra("imageshow");
        tag = getIntent().getStringExtra("tag");
        // Defaults to 0, the first image, when the caller gives no start page.
        position = this.getIntent().getIntExtra("position", 0);
        LogUtils.wang("position: "+position);
        setContentView(R.layout.show_big_pictrue);
        ButterKnife.bind(this);
        // Only the exact tag "gone" hides the title; a null or any other tag shows it.
        if (tag != null && tag.equals("gone")) {
            mainTitle.setVisibility(View.GONE);
        }else{
            mainTitle.setVisibility(View.VISIBLE);
            mainTitle.setText("图片详情");
        }
        
        initViewPager();
    }

    @OnClick(R.id.news_info_return)
    void goback() {
        finish();
    }

    /****点击下载 *****/
    @OnClick(R.id.image)
    void downlong() {
        PermissionsChecker checker = new PermissionsChecker(this);
        boolean lacksPermissions = checker.lacksPermissions(PermissionGroup.SDCARD_READ_AND_WRITE);
        // With permission missing, nothing downloads now; the request is sent with code 3 and the
        // user must tap again.
        if (lacksPermissions) { /****申请SD卡读写权限****/
            PermissionGen.with(this)
                    .addRequestCode(3)
                    .permissions(PermissionGroup.SDCARD_READ_AND_WRITE)
                    .request();
        } else {
            // This uses the page now shown.
            imageurl = imageList.get(viewPager.getCurrentItem());
            // Network and file work run off the main thread, because Android rejects network calls
            // made on it.
            new Thread(networkTask).start();
        }
    }

    /**
     * Written on the main thread just before the worker starts and read by the worker, so each
     * download uses the URL set by its own tap.
     */
    String imageurl;

    /**
     * 下载线程
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            // 下载
            saveImage(returnBitMap(imageurl), ImageViewActivity.this);
        }
    };

    /**
     * Opens an HTTP connection to the URL and decodes the response body into a bitmap. It returns
     * null when the URL is malformed, when the connection or read fails, or when the body cannot
     * be decoded, since BitmapFactory yields null then. The stream and connection are closed in
     * finally on every path.
     */
    public static final Bitmap returnBitMap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            myFileUrl = new URL(url);
            conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * Runs on the download thread and always ends by posting exactly one result text to the
     * handler. With no network state it writes nothing and reports "网络异常". Otherwise it names the
     * file by the current time in milliseconds, for example 1500000000000.jpg, and writes the
     * bitmap there; a null bitmap leaves saved false, so the file is deleted and "保存失败" is
     * reported.
     */
    public void saveImage(Bitmap bmp, Context context) {
        Message msg = new Message();
        Bundle bundle = new Bundle();

        if (NetWorkUtils.isConnectedByState(this)) {
            File appDir = new File(Environment.getExternalStorageDirectory(), "sevendoor");
            if (!appDir.exists()) {
                // mkdir creates only this last folder; it relies on the external storage root
                // already existing.
                appDir.mkdir();
            }
            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(appDir, fileName);
            boolean saved = false;
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // A null bitmap short-circuits before compress is called; quality 100 is the
                // highest JPEG setting.
                saved = bmp != null && bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // A FileNotFoundException needs no reset, because saved is still false from its
                // initial value.
                saved = false;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed close counts as a failed save even when compress succeeded,
                        // since the file may be incomplete.
                        saved = false;
                    }
                }
            }
            if (!saved) {
                // Removes the empty or partial file so that no broken image is left in the folder.
                file.delete();
                bundle.putString("value", "保存失败");
            } else {
                try {
                    // 其次把文件插入到系统图库
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
                    // The success text is set only when the gallery insert does not throw.
                    bundle.putString("value", "保存成功");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    bundle.putString("value", "没有权限");
                }
                // 最后通知图库更新
                String imgPath = file.getAbsolutePath();
                // The scan broadcast is sent even when the insert failed, because the file itself
                // was written.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imgPath)));
            }

        } else {
            bundle.putString("value", "网络异常");
        }
        msg.setData(bundle);
        // Hands the text to the handler so the toast is shown on the handler's thread and not on
        // the worker.
        handler.sendMessage(msg);
    }

    /**
     * Created with the activity on the main thread, so it uses that thread's looper and
     * handleMessage runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            String s = bundle.getString("value");
            ToastMessage.showToast(ImageViewActivity.this, s);
        }
    };

    private void initViewPager() {
        // Looked up by hand rather than bound, so this must follow setContentView.
        viewPager = (HackyViewPager) findViewById(R.id.viewPager_show_bigPic);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // Set after the adapter, so that the start position is checked against a real page count.
        viewPager.setCurrentItem(position);
        
        // Replaces the click listener installed by the binding, so taps call downlong directly
        // without its debouncing.
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downlong();
            }
        });
}
/**
 * Pages out of view are destroyed and later rebuilt through getItem, so each call creates a new
 * fragment for its URL.
 */
private class ViewPagerAdapter extends FragmentStatePagerAdapter {
    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    @Override
    public Fragment getItem(int position) {
        // Builds the page for the url at this position.
        String url = imageList.get(position);
        return new PictrueFragment(url);
    }
    @Override
    public int getCount() {
        return imageList.size();
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}

}
