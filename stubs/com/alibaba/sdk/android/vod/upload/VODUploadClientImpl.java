/* Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload): a local upload queue. start() takes
 * the queued files one by one: onUploadStarted (where the caller may set the upload auth), then, when an upload
 * auth is set, a copy into the local folder (system property "sevendoor.upload.dir", else <files dir>/vod) under the
 * video id that the upload address names (the server hands out both: the address is "<place>/<video id>"; no
 * address: a generated id), with progress; onUploadSucceed carries the id and the copy's file: URL. All callbacks come on
 * the main thread. stop() puts the current file back in the queue; resumeWithAuth sets a new auth and goes on. */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class VODUploadClientImpl implements VODUploadClient {

    private final File mDir;
    private final List<UploadFileInfo> mFiles = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private VODUploadCallback mCallback;
    private volatile boolean mStopped;
    private boolean mRunning;

    public VODUploadClientImpl(Context context) {
        String dir = System.getProperty("sevendoor.upload.dir");
        mDir = dir != null && dir.length() > 0 ? new File(dir) : new File(context.getFilesDir(), "vod");
    }

    @Override
    public void init(VODUploadCallback callback) {
        mCallback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        mFiles.add(new UploadFileInfo(filePath, vodInfo));
    }

    @Override
    public List<UploadFileInfo> listFiles() {
        return new ArrayList<>(mFiles);
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo uploadFileInfo, String uploadAuth, String uploadAddress) {
        uploadFileInfo.setUploadAuthAndAddress(uploadAuth, uploadAddress);
    }

    @Override
    public void start() {
        mStopped = false;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mRunning) {
                    next();
                }
            }
        });
    }

    @Override
    public void stop() {
        mStopped = true;
    }

    @Override
    public void resumeWithAuth(String uploadAuth) {
        // This stub never calls onUploadTokenExpired, onUploadRetry or onUploadRetryResume; the
        // SDK calls onUploadTokenExpired when the upload auth runs out, and resumeWithAuth is the
        // answer to it.
        for (UploadFileInfo info : mFiles) {
            if (!UploadFileInfo.STATUS_SUCCESS.equals(info.getStatus())) {
                info.setUploadAuthAndAddress(uploadAuth, info.getUploadAddress());
                if (UploadFileInfo.STATUS_FAIL.equals(info.getStatus())) {
                    info.setStatus(UploadFileInfo.STATUS_INIT);
                }
            }
        }
        start();
    }

    /** Main thread: takes the next queued file. */
    private void next() {
        UploadFileInfo info = null;
        for (UploadFileInfo file : mFiles) {
            if (UploadFileInfo.STATUS_INIT.equals(file.getStatus())) {
                info = file;
                break;
            }
        }
        if (info == null || mStopped) {
            mRunning = false;
            return;
        }
        mRunning = true;
        info.setStatus(UploadFileInfo.STATUS_UPLOADING);
        if (mCallback != null) {
            mCallback.onUploadStarted(info);
        }
        if (mStopped) {
            info.setStatus(UploadFileInfo.STATUS_INIT);
            mRunning = false;
            return;
        }
        if (TextUtils.isEmpty(info.getUploadAuth())) {
            fail(info, "NoUploadAuth", "No upload auth was set for " + info.getFilePath());
            return;
        }
        final UploadFileInfo current = info;
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                copy(current);
            }
        }, "vod-upload");
        worker.setDaemon(true);
        worker.start();
    }

    /** Worker thread: stores the file under its video id. */
    private void copy(final UploadFileInfo info) {
        final File source = new File(info.getFilePath());
        if (!source.isFile()) {
            postFail(info, "FileNotExist", "File does not exist: " + source);
            return;
        }
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        String address = info.getUploadAddress();
        final String videoId = TextUtils.isEmpty(address) ? UUID.randomUUID().toString().replace("-", "")
                : address.substring(address.lastIndexOf('/') + 1);
        final String object = videoId + (dot >= 0 ? name.substring(dot) : "");
        final File target = new File(mDir, object);
        if (!mDir.isDirectory() && !mDir.mkdirs()) {
            postFail(info, "UploadFailed", "Cannot create " + mDir);
            return;
        }
        final long total = source.length();
        long done = 0;
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (mStopped) {
                    break;
                }
                out.write(buffer, 0, n);
                done += n;
                final long uploaded = done;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallback != null) {
                            mCallback.onUploadProgress(info, uploaded, total);
                        }
                    }
                });
            }
        } catch (IOException e) {
            target.delete();
            postFail(info, "UploadFailed", String.valueOf(e.getMessage()));
            return;
        }
        if (mStopped) {
            target.delete();
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    info.setStatus(UploadFileInfo.STATUS_INIT);
                    mRunning = false;
                }
            });
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                info.setStored(videoId, object, Uri.fromFile(target).toString());
                info.setStatus(UploadFileInfo.STATUS_SUCCESS);
                if (mCallback != null) {
                    mCallback.onUploadSucceed(info);
                }
                next();
            }
        });
    }

    private void postFail(final UploadFileInfo info, final String code, final String message) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                fail(info, code, message);
            }
        });
    }

    private void fail(UploadFileInfo info, String code, String message) {
        info.setStatus(UploadFileInfo.STATUS_FAIL);
        if (mCallback != null) {
            mCallback.onUploadFailed(info, code, message);
        }
        next();
    }
}
