/*
 * Holds app-wide settings as static fields: fixed mode codes and identity values next to mutable
 * flags that other code reads and overwrites at run time. The server and web addresses are picked
 * once, when the class loads, by MyApplication.EXTERNAL_RELEASE. Changing that flag later does not
 * change the addresses. The storage path is also fixed at load time from the external storage
 * root.
 */
package com.dorsarex.sevendoor.commonality.constant;

import android.os.Environment;

import com.dorsarex.sevendoor.MyApplication;

public class AppConstant {

    public static final int DAYMODE = 0x01;//日间模式
    public static final int NIGHTMODE = 0x02;//夜间模式
    /**
     * These are not final, so any caller can change them and every later reader sees the new
     * value.
     */
    public static int VIDEOMODE = 0x01;//播放视频默认为单曲播放
    public static int LIGHT = 0xff;//亮度，默认为记录的
    public static Boolean LIGHT_AUTO = false;//是否自动亮度

    /**
     * 用来配置是否在上班中人天地
     */
    public static int on_off = 1;

    public static int city_id = 1;

    //视频文件夹
    public static final String APPS = "/com.senvendoor.app/";
    //外置SD卡路径/storage/sdcard0
    public static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * PATH is ROOT followed by APPS, which starts and ends with a slash, so file names can be
     * appended directly.
     */
    public static final String PATH = ROOT + APPS;

    //打印版本号
    public static String VersionCode = "6010";

    /**
     * A "sevendoor.host" system property, if set, wins over the release or development choice. It
     * is read only once, at class load.
     */
    public static String HOST= System.getProperty("sevendoor.host", MyApplication.EXTERNAL_RELEASE?"https://pro.example/api/":"http://dev.example/api/");//  外网 上线改成这个

    public static String DECORATEHTML= MyApplication.EXTERNAL_RELEASE ? "https://pro.example/":"http://dev.example/";
    public static String HOSTGETENABLE= MyApplication.EXTERNAL_RELEASE?"https://pro.example/wechat/getEnable":"http://dev.example/wechat/getEnable";

    //常见问题
    public static String OFTEN_QUESTION=MyApplication.EXTERNAL_RELEASE?"https://pro.example/api/v3/3603/ios":"http://dev.example/api/v3/3603/ios";

    //WebView页面
    public static String WEBVIEW=MyApplication.EXTERNAL_RELEASE?"https://web-pro.example":"http://web-dev.example";

    public static String WEBVIEW_PRIVATE=MyApplication.EXTERNAL_RELEASE?"https://pro.example/api/v3/privacy-statement":"https://pro.example/api/v3/privacy-statement";
    public static int newEdition=3;
    public static String newEditionUrl="";
    public static boolean update=true;
    public static String version="";
    public static boolean is_check=false;//全局app是否属于审核状态
    /**
     * These identity codes are compared with MyApplication's CURRENT_IDENTITY, for example by
     * BaseActivity when it sets the status bar text color.
     */
    public static int APP_FINANCE=3;//金融版本号
    public static int APP_DECORATE=2;//装饰版本号
    public static int APP_BROKER=1;//经纪人版本号

    public static String IDENTITY_COUNSELOR="counselor";//顾问类型
    public static String IDENTITY_BOSS="boss";//老板类型
    public static boolean IS_STETAS_SHOW=false;//对ios全局审核状态 user_status  是否开启
    public static String SHAPE_WX ="YOUR_MINI_PROGRAM_ID";//小程序开平id


}
