/*
 * Static helpers for the chat screens. saveToPhone and saveToPhoneShare both go through save and
 * differ only in whether a toast reports the result. save downloads on an AsyncTask into the app's
 * external pictures folder, or into its internal files folder when there is none, then asks the
 * media scanner to index the file. count forwards events to the MobclickAgent analytics, while
 * writeLog and getTime help with logging.
 */
package com.dorsarex.sevendoor.chitchat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers of the chat screens: event counting, saving a picture or video to the phone,
 * log lines with a time.
 */
public class Utils {
    /**
     * Single log tag shared by writeLog and the download warnings.
     */
    private static final String TAG = "chitchat";

    /** Counts one user action under eventId in the analytics. */
    public static void count(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /** Downloads url into the phone's pictures folder and says when it is saved. */
    public static void saveToPhone(Context context, String url) {
        save(context, url, true);
    }

    /** Downloads url into the phone's pictures folder quietly, ready for sharing. */
    public static void saveToPhoneShare(Context context, String url) {
        save(context, url, false);
    }

    public static void writeLog(String tag, String msg) {
        // Every line goes under one tag, with the caller's tag as a text prefix.
        Log.d(TAG, tag + ": " + msg);
    }

    /** The current time as yyyy-MM-dd HH:mm:ss. */
    public static String getTime() {
        // A new formatter on each call, so callers on different threads never share a
        // SimpleDateFormat instance.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static void save(final Context context, final String url, final boolean tell) {
        // A null or empty url does nothing at all, not even the failure toast.
        if (url == null || url.length() == 0) {
            return;
        }
        // Files, the broadcast and the toast use the application context; the caller's context is
        // only checked for finishing.
        final Context app = context.getApplicationContext();
        new AsyncTask<Void, Void, File>() {
            @Override
            protected File doInBackground(Void... voids) {
                // getExternalFilesDir returns null when external storage is not available, hence
                // the fallback to internal storage.
                File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null) {
                    dir = app.getFilesDir();
                }
                // The file name is the URL's last path segment, with any directory part stripped
                // by File.getName. For example, a URL ending in /img/photo.jpg saves as photo.jpg.
                String name = Uri.parse(url).getLastPathSegment();
                if (name != null) {
                    name = new File(name).getName();
                    if (name.length() == 0 || name.equals(".") || name.equals("..")) {
                        name = null;
                    }
                }
                // Without a usable name, the current millisecond time is the file name. An
                // existing file with the same name is truncated and rewritten.
                File file = new File(dir, name == null ? String.valueOf(System.currentTimeMillis()) : name);
                HttpURLConnection conn = null;
                InputStream in = null;
                OutputStream out = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    in = conn.getInputStream();
                    out = new FileOutputStream(file);
                    byte[] buf = new byte[8192];
                    int n;
                    // read returns -1 at the end of the stream, which stops the loop.
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                    // Closing inside the try sends a failed flush or close to the catch, so the
                    // result is null instead of a partial file.
                    out.close();
                    in.close();
                    return file;
                } catch (Exception e) {
                    Log.w(TAG, "save " + url, e);
                    return null;
                } finally {
                    // The second close is harmless; closeQuietly swallows any error it raises.
                    closeQuietly(out);
                    closeQuietly(in);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }

            @Override
            protected void onPostExecute(File file) {
                if (file != null) {
                    // The scan request is sent only for a successful download.
                    app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                }
                // The toast appears only for saveToPhone, and not when the caller is an activity
                // that is finishing.
                if (tell && (!(context instanceof Activity) || !((Activity) context).isFinishing())) {
                    Toast.makeText(app, file != null ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
