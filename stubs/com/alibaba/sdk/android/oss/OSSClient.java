/* Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss): keeps uploaded objects in a local folder
 * (system property "sevendoor.upload.dir", else <files dir>/oss; one folder for every bucket), copies on worker
 * threads, reports progress, answers on the main thread, and hands back file: URLs of the stored copies. No
 * credentials are needed for the local folder, so the provider is never asked for a token. */
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.CRC32;

public class OSSClient implements OSS {

    private final File mDir;
    private final String mEndpoint;
    private final ClientConfiguration mConf;
    private final ExecutorService mExecutor;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        String dir = System.getProperty("sevendoor.upload.dir");
        mDir = dir != null && dir.length() > 0 ? new File(dir) : new File(context.getFilesDir(), "oss");
        mEndpoint = endpoint;
        mConf = conf != null ? conf : new ClientConfiguration();
        mExecutor = Executors.newFixedThreadPool(Math.max(1, mConf.getMaxConcurrentRequest()), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "oss-upload");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    @Override
    public void asyncPutObject(final PutObjectRequest request,
                               final OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                PutObjectResult result = null;
                ClientException error = null;
                for (int attempt = 0; attempt <= mConf.getMaxErrorRetry(); attempt++) {
                    try {
                        result = put(request);
                        error = null;
                        break;
                    } catch (ClientException e) {
                        error = e;
                        OSSLog.logDebug("put " + request.getObjectKey() + " failed: " + e.getMessage());
                    }
                }
                final PutObjectResult finalResult = result;
                final ClientException finalError = error;
                // The completion is posted to the main thread here, while the SDK calls its
                // completion callbacks on its own worker thread.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (completedCallback == null) {
                            return;
                        }
                        if (finalError == null) {
                            completedCallback.onSuccess(request, finalResult);
                        } else {
                            // The service exception is always null here, because no storage server
                            // answers; the SDK passes a ServiceException when the server rejects
                            // the request.
                            completedCallback.onFailure(request, finalError, null);
                        }
                    }
                });
            }
        });
    }

    private PutObjectResult put(PutObjectRequest request) throws ClientException {
        File source = new File(request.getUploadFilePath());
        if (!source.isFile()) {
            throw new ClientException("File does not exist: " + source);
        }
        File target = objectFile(request.getObjectKey());
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new ClientException("Cannot create " + parent);
        }
        long total = source.length();
        long done = 0;
        CRC32 crc = new CRC32();
        OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                crc.update(buffer, 0, n);
                done += n;
                if (progress != null) {
                    progress.onProgress(request, done, total);
                }
            }
        } catch (IOException e) {
            target.delete();
            throw new ClientException("Copy to " + target + " failed", e);
        }
        if (progress != null && total == 0) {
            progress.onProgress(request, 0, 0);
        }
        // The check compares CRC32 values from this device; with CRC64 YES the SDK compares a
        // CRC-64 it computes with the one the server sends back.
        if (request.getCRC64() == OSSRequest.CRC64Config.YES) {
            long stored = checksum(target);
            if (stored != crc.getValue()) {
                target.delete();
                throw new ClientException("Checksum mismatch for " + request.getObjectKey());
            }
        }
        OSSLog.logDebug("stored " + request.getObjectKey() + " (" + done + " bytes) for " + mEndpoint);
        // The ETag is the CRC32 in hex, not the tag that the OSS server returns.
        return new PutObjectResult(Uri.fromFile(target).toString(), Long.toHexString(crc.getValue()));
    }

    private static long checksum(File file) throws ClientException {
        CRC32 crc = new CRC32();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                crc.update(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new ClientException("Cannot read " + file, e);
        }
        return crc.getValue();
    }

    private File objectFile(String objectKey) {
        return new File(mDir, objectKey);
    }

    /** The file: URL of the stored copy; every bucket shares the one local folder. */
    @Override
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        // The SDK gives an http(s) address built from bucket, endpoint and key instead.
        return Uri.fromFile(objectFile(objectKey)).toString();
    }
}
