package com.dorsarex.sevendoor.wheadline.util;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Turns a cover address into a file: a local path or file: url is used as it is, an http(s) url
 * is fetched into a temporary file. Gives null when there is no file to be had.
 */
public class UrlCastFile {

    /**
     * returnFile on an io thread, for a caller on the main thread: its file is handed on there.
     */
    public static Observable<File> fetched(String url) {
        return Observable.just(url)
                .map(new Func1<String, File>() {
                    @Override
                    public File call(String address) {
                        return returnFile(address);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static File returnFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (url.startsWith("file:")) {
            String path = Uri.parse(url).getPath();
            return path != null && new File(path).isFile() ? new File(path) : null;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            File file = new File(url);
            return file.isFile() ? file : null;
        }
        // callers call this off the main thread (see fetched), so the fetch runs here
        return download(url);
    }

    private static File download(String url) {
        HttpURLConnection connection = null;
        File file = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            String name = Uri.parse(url).getLastPathSegment();
            String suffix = name != null && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : ".jpg";
            file = File.createTempFile("cover_", suffix);
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
                in.close();
            }
            return file;
        } catch (Exception e) {
            if (file != null) {
                file.delete();
            }
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
