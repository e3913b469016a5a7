/*
 * Shows a swipeable full-screen gallery of image and video-cover entries passed in by intent, and
 * lets the user save the current item to external storage or share it. onCreate reads the list and
 * start index, binds views and builds the pager; the page listener keeps `position` in step with
 * the visible page, and the save, share and mHandler code resolve their URL from mImages at that
 * index. Saving runs through downlong, which checks permissions, picks the file extension and
 * starts networkTask on a new thread; that thread downloads and calls saveImage, which posts a
 * result text to `handler` for a toast on the main thread. Sharing saves a copy via
 * Utils.saveToPhone, then opens PopWindowShareCircle with mHandler, whose message code picks the
 * destination.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.decorate.view.CircleIndicator;
import com.dorsarex.sevendoor.houses.bean.VideoImageEntity;
import com.dorsarex.sevendoor.messagefriend.FriendShareActivity;
import com.dorsarex.sevendoor.messagefriend.MyCicleActivity;
import com.dorsarex.sevendoor.popupwindow.PopWindowShareCircle;
import com.dorsarex.sevendoor.publish.permission.PermissionGroup;
import com.dorsarex.sevendoor.publish.permission.PermissionsChecker;
import com.dorsarex.sevendoor.utilpakage.utils.NetWorkUtils;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.dorsarex.sevendoor.view.HackyViewPager;
import com.jaeger.library.StatusBarUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * 视频图片详情
 */
public class VideoImageDateActivity extends BaseActivity {

    public static boolean CLICK_STATUS = true;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Replaced in onCreate by the list from the "imageshow" extra; every index lookup in this
     * class reads it at `position`.
     */
    List<VideoImageEntity.VideoDataBean> mImages = new ArrayList<>();
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.news_info_return)
    ImageButton newsInfoReturn;
    /**
     * Scratch URL overwritten by the share click, downlong, mHandler and the adapter's getItem, so
     * it holds whichever item was resolved last.
     */
    String imageurl;
    @BindView(R.id.image)
    TextView mImage;
    private HackyViewPager viewPager;
    private String tag;
    @BindView(R.id.indicator)
    CircleIndicator mIndicator;
    /**
     * Index of the item on screen: starts from the "position" extra (default 0) and is updated by
     * onPageSelected.
     */
    private int position;
    private String imageCover;
    /**
     * Raw GIF bytes, filled by networkTask before saveImage runs when PHOTO_END is ".gif".
     */
    private byte[] bytes;
       /**
        * Extension of the saved file. downlong sets it only when the URL yields an extension, e.g.
        * "a.gif" gives ".gif" and "a.png" gives ".jpg"; otherwise the previous value is kept.
        */
       public String PHOTO_END = "";
    /**
     * Runs off the main thread because it does network I/O. For GIFs it first fetches the raw
     * bytes so the animation survives; returnBitMap then runs for every type, and saveImage picks
     * which result to write.
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            if(PHOTO_END.equals(".gif")){
                bytes=returnBitMap2(downloadUrl);
            }
            saveImage(returnBitMap(downloadUrl), VideoImageDateActivity.this);
        }
    };
    /**
     * Volatile because downlong writes it on the main thread and networkTask reads it on the
     * worker thread.
     */
    private volatile String downloadUrl;

    String image_url;
    /**
     * Created on the main thread, so saveImage can call it from the worker thread to show its
     * "value" text ("saved", "save failed" or "network error") as a toast.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle=msg.getData();
            String value=bundle.getString("value");

            ToastMessage.showToast(VideoImageDateActivity.this, value);
        }
    };
    /**
     * Receives the choice from PopWindowShareCircle: 1000 opens FriendShareActivity and 4000
     * MyCicleActivity with the saved file path; 2000 shares to WeChat, 3000 to WeChat moments,
     * 5000 to QQ and 6000 to Sina, each with the current item's image URL.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // "img" entries use their own URL; any other type uses its cover image's URL.
            if(mImages.get(position).getType().equals("img")){
                imageurl = mImages.get(position).getImg_url();
            }else{
                imageurl = mImages.get(position).getCover_url().getImg_url();
            }
            UMImage image=new UMImage(VideoImageDateActivity.this,imageurl);
            switch (msg.what){
                case 1000:
                    // Path read from the "savaImage_video" preference; when none is stored, no
                    // screen is opened.
                    image_url = PreferencesUtils.getString(VideoImageDateActivity.this,"savaImage_video");
                    if(image_url != null){
                        Intent intent = new Intent(VideoImageDateActivity.this, FriendShareActivity.class);
                        if(image_url != null){
                            intent.putExtra("file_path",image_url);
                            intent.putExtra("shareType","bunnerImage");
                        }
                        startActivity(intent);

                    }
                    break;
                case 3000:
                    new ShareAction(VideoImageDateActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).withText("").withMedia(image).share();
                    break;
                case 4000:
                    image_url = PreferencesUtils.getString(VideoImageDateActivity.this,"savaImage_video");
                    if(image_url != null){
                        Intent intent = new Intent(VideoImageDateActivity.this, MyCicleActivity.class);
                        if(image_url != null){
                            intent.putExtra("file_path",image_url);
                            intent.putExtra("shareType","bunnerImage");
                        }
                        startActivity(intent);

                    }
                    break;
                case 5000:

                    // On API 23 and above, the QQ share starts only if storage write permission is
                    // already granted; otherwise permission is requested with code 123 and this
                    // message does not share.
                    if (android.os.Build.VERSION.SDK_INT >= 23) {
                        if (ContextCompat.checkSelfPermission(VideoImageDateActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(VideoImageDateActivity.this, new String[]
                                    {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
                        } else {
                            new ShareAction(VideoImageDateActivity.this).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).withText("").withMedia(image).share();
                        }
                    } else {
                        new ShareAction(VideoImageDateActivity.this).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).withText("").withMedia(image).share();
                    }
                    break;
                case 6000:
                    new ShareAction(VideoImageDateActivity.this).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener).withText("").withMedia(image).share();
                    break;

                case 2000:
                    new ShareAction(VideoImageDateActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).withText("").withMedia(image).share();
                    break;
            }
        }
    };

    /**
     * Shows a toast on success and on cancel; start and error are ignored.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(VideoImageDateActivity.this, " 分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(VideoImageDateActivity.this, " 分享取消", Toast.LENGTH_SHORT).show();
        }
    };
    @BindView(R.id.image_share)
    ImageView mImageShare;


    public final static String EXTRA_TITLE = "title";//标题
    public final static String EXTRA_SUB_TITLES = "sub_titles";//副标题
    public final static String EXTRA_DESC = "desc";
    String mSubTitle;
    List<String> mDescList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before the layout is set; the list cast is unchecked.
        mImages = (List<VideoImageEntity.VideoDataBean>) getIntent().getSerializableExtra("imageshow");
        tag = getIntent().getStringExtra("tag");
        position = getIntent().getIntExtra("position", 0);
        mSubTitle = getIntent().getStringExtra(EXTRA_SUB_TITLES);
        mDescList = getIntent().getStringArrayListExtra(EXTRA_DESC);


        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(R.layout.activity_video_image_date);
        //设置透明状态栏
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);
        // A "tag" extra hides the title; otherwise the "title" extra is shown, falling back to a
        // default property-images title when it is empty.
        if (tag != null) {
            mainTitle.setVisibility(View.GONE);
        } else {
            mainTitle.setVisibility(View.VISIBLE);
            String title = getIntent().getStringExtra("title");
            if (TextUtils.isEmpty(title)) {
                mainTitle.setText("楼盘图片详情");
            } else {
                mainTitle.setText(title);
            }
        }
        //保存当前图片并弹出分享窗口
        mImageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mImages.get(position).getType().equals("img")) {
                    imageurl = mImages.get(position).getImg_url();
                } else {
                    imageurl = mImages.get(position).getCover_url().getImg_url();
                }
                // The copy is saved before the popup opens so that codes 1000 and 4000 in mHandler
                // can find its path.
                Utils.saveToPhone(VideoImageDateActivity.this, imageurl);
                PopWindowShareCircle popWindowShareCircle = new PopWindowShareCircle(VideoImageDateActivity.this, getWindow(), mHandler);
                popWindowShareCircle.showPopupWindow();
            }
        });
        // Runs after binding because initViewPager uses mIndicator and mImage.
        initViewPager();
    }

    @OnClick(R.id.news_info_return)
    void goback() {
        finish();
    }

    @OnClick(R.id.image)
    void downlong() {
        PermissionsChecker mChecker = new PermissionsChecker(VideoImageDateActivity.this);
        boolean lacksPermission = mChecker.lacksPermissions(PermissionGroup.SDCARD_READ_AND_WRITE);
        // When permissions are missing, this call only requests them (request code 3) and returns
        // without downloading.
        if (lacksPermission) {
            PermissionGen.with(VideoImageDateActivity.this)
                    .addRequestCode(3)
                    .permissions(
                            PermissionGroup.SDCARD_READ_AND_WRITE)
                    .request();
        } else {
            if (mImages.get(position).getType().equals("img")) {
                imageurl = mImages.get(position).getImg_url();
            } else {
                imageurl = mImages.get(position).getCover_url().getImg_url();
            }
            // An empty result leaves PHOTO_END as it was.
            String ext = MimeTypeMap.getFileExtensionFromUrl(imageurl);
            if (!TextUtils.isEmpty(ext)) {
                if (ext.equals("gif")) {
                    PHOTO_END = ".gif";
                } else {
                    PHOTO_END = ".jpg";
                }
            }
            downloadUrl = imageurl;
            // A new thread is started on each tap, and each one reads the shared downloadUrl,
            // bytes and PHOTO_END fields.
            new Thread(networkTask).start();


        }


    }

    /**
     * Decodes the response stream into a Bitmap; returns null on a malformed URL, an I/O error or
     * data BitmapFactory cannot decode, and always disconnects in finally.
     */
    public static final Bitmap returnBitMap(String url) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        try {
            URL myFileUrl = new URL(url);
            conn = (HttpURLConnection) myFileUrl.openConnection();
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
     * Reads the whole response as bytes via readStream; returns null on any exception.
     */
    public static final byte[] returnBitMap2(String url) {
        byte[] result=null;
        try {
            URL myFileUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            result=readStream(is);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }



    /**
     * Called on the worker thread. It checks connectivity first, creates the "sevendoor" folder in
     * external storage if needed, and names the file by the current time in milliseconds, e.g.
     * "1500000000000.gif". GIFs are written as raw bytes and others as JPEG at quality 100.
     */
    public void saveImage(Bitmap bmp,Context context) {
        Message msg=new Message();
        Bundle bundle=new Bundle();
          if (NetWorkUtils.isConnectedByState(VideoImageDateActivity.this)) {
              File appDir = new File(Environment.getExternalStorageDirectory(), "sevendoor");
              if (!appDir.exists()) {
                  appDir.mkdir();
              }
              String fileName = System.currentTimeMillis() + PHOTO_END;
              File file = new File(appDir, fileName);
              boolean saved = false;
              FileOutputStream fos = null;
              try {
                  // GIFs need `bytes` and other types need `bmp`; throwing here sends a failed
                  // download to the same catch, so the user sees "save failed".
                  if (PHOTO_END.equals(".gif") ? bytes == null : bmp == null) {
                      throw new IOException("image download failed");
                  }
                  fos = new FileOutputStream(file);
                  if(PHOTO_END.equals(".gif")){
                      fos.write(bytes);
                  }else {
                      bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                  }
                  fos.flush();
                  fos.close();
                  // Cleared after a successful close so finally does not close the stream a second
                  // time.
                  fos = null;
                  saved = true;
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
              if (saved) {
                  bundle.putString("value","保存成功");
              // Asks the media scanner to index the new file so it appears in the gallery.
              context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getPath())));
              } else {
                  bundle.putString("value","保存失败");
              }
          } else {
              bundle.putString("value","网络异常");
          }
        msg.setData(bundle);
        handler.sendMessage(msg);
    }
    /**
     * Copies the stream in 1024-byte chunks until read returns -1; a 2500-byte stream takes reads
     * of 1024, 1024 and 452. Closes the input stream on success.
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
        byte[] buffer = new byte[1024];
        int len = -1;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        byte[] data = outStream.toByteArray();
        outStream.close();
        inStream.close();
        return data;
    }

    private void initViewPager() {
        viewPager = (HackyViewPager) findViewById(R.id.viewPager_show_bigPic);
        ViewPagerAdapter vpAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(vpAdapter);
        // Opens on the tapped item, and the indicator is sized to the list length.
        viewPager.setCurrentItem(position);
        mIndicator.setViewPager(viewPager, mImages.size());
        setListener();

    }

    private void setListener() {
        // Replaces the debouncing click listener set during binding with one that also calls
        // downlong.
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                downlong();
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Qualified with `this` because the parameter hides the field.
                VideoImageDateActivity.this.position = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    private boolean userValidate(View view) {
        return UserUtils.checkAndShowDialog(this, view);
    }

    //adapter
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * FragmentStatePagerAdapter lets off-screen page fragments be destroyed and recreated
         * through getItem.
         */
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        /**
         * Builds each page from the list, its resolved URL and its index; as a side effect it
         * overwrites imageurl when the pager creates neighbouring pages.
         */
        @Override
        public Fragment getItem(int position) {
            if(mImages.get(position).getType().equals("img")){
                imageurl = mImages.get(position).getImg_url();
            }else{
                imageurl = mImages.get(position).getCover_url().getImg_url();
            }
            return new VideoImageDataFragment(mImages,imageurl, position);
        }

        @Override
        public int getCount() {
            // One page per list entry.
            return mImages.size();
        }

    }
}
