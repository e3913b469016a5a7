/*
 * Download callback that streams an OkHttp response body into destFileName inside destFileDir and
 * returns that File. parseNetworkResponse delegates to saveFile, which copies the body chunk by
 * chunk and posts a progress fraction to the shared delivery after each chunk, so inProgress runs
 * where that delivery runs its Runnables, not on the copying thread.
 */
package com.dorsarex.sevendoor.utilpakage.net.callback;

import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class FileCallBack extends Callback<File> {
    /**
     * 目标文件存储的文件夹路径
     */
    private String destFileDir;
    /**
     * 目标文件存储的文件名
     */
    private String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response) throws IOException {
        return saveFile(response);
    }

    public File saveFile(Response response) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            // OkHttp reports -1 when the length is unknown, which is why progress is only posted
            // when total is positive.
            final long total = response.body().contentLength();
            long sum = 0;
            File dir = new File(destFileDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, destFileName);
            // Opened without append, so an existing file with the same name is overwritten.
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                // The running sum keeps changing, so each Runnable captures its own final copy;
                // with total 4096, a first read of 2048 bytes reports 0.5.
                final long finalSum = sum;
                OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        if (total > 0) inProgress(finalSum * 1.0f / total);
                    }
                });
            }
            fos.flush();
            return file;
        } finally {
            // Close failures are swallowed so they never replace the file result or the exception
            // from the copy.
            try {
                if (is != null) is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
            }
        }

    }

    @Override
    public abstract void inProgress(float progress);
}
