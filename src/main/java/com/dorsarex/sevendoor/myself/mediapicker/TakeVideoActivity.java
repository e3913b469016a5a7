/*
 * Records a video through the system capture activity into a temporary .mp4 file and returns it to
 * the caller as a one-element Media list. onCreate creates the file and starts the capture.
 * onSaveInstanceState stores the file's path, so a recreated activity restores mTmpFile without
 * launching a second capture. onActivityResult either returns the recording or deletes the file,
 * and then finishes in both cases.
 */
package com.dorsarex.sevendoor.myself.mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.dorsarex.sevendoor.myself.mediapicker.entity.Media;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Take Video Activity
 *
 */
public class TakeVideoActivity extends Activity {

    /**
     * This temp file is shared by onCreate, onSaveInstanceState and onActivityResult. It is null
     * if it could not be created.
     */
    File mTmpFile = null;
    Uri NuriForFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved path means a capture was already started before the activity was recreated.
        // Returning here waits for that capture's result instead of starting another one.
        if (savedInstanceState != null && savedInstanceState.getString("tmp_file") != null) {
            mTmpFile = new File(savedInstanceState.getString("tmp_file"));
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        try {
            mTmpFile = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && mTmpFile != null) {//7.0及以上
            // From Android 7.0 the file is passed through a FileProvider content URI under the
            // authority package name plus ".dmc", which must match a provider declared for this
            // app.
            NuriForFile = FileProvider.getUriForFile(TakeVideoActivity.this,
                    getPackageName() + ".dmc", mTmpFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, NuriForFile);
            // The request code is 100 on this path and 101 on the older path. onActivityResult
            // accepts both codes.
            startActivityForResult(intent, 100);
        } else {
            // Below 7.0, capture starts only if the temp file exists. Otherwise, or when no temp
            // file could be made, the activity closes with a toast.
            if (mTmpFile != null && mTmpFile.exists()) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
                startActivityForResult(intent, 101);
            } else {
                Toast.makeText(this, "take error", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mTmpFile != null) {
            outState.putString("tmp_file", mTmpFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Media> mVideoList = new ArrayList<>();
        // A result is set only for request codes 100 or 101, RESULT_OK and a non-empty file.
        // Otherwise the temp file is deleted and the activity finishes with RESULT_CANCELED.
        if ((requestCode == 100 ||
                requestCode == 101) && resultCode == RESULT_OK && mTmpFile.length() > 0) {
            // The Media entry is built from the file's path, name and byte length.
            mVideoList.add(new Media(mTmpFile.getPath(), mTmpFile.getName(), 0, 3, mTmpFile.length(), 0, ""));
            Intent result = new Intent();
            result.putParcelableArrayListExtra("select_result", mVideoList);
            // The result is set with PickerActivity.RESULT_CODE rather than RESULT_OK, so a caller
            // has to check for that code.
            setResult(PickerActivity.RESULT_CODE, result);
        } else if (mTmpFile != null) {
            mTmpFile.delete();
        }
        finish();
    }

    private File createImageFile() throws IOException {
        // Create a video file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "VIDEO_" + timeStamp + "_";
        // File.createTempFile inserts a generated part between the prefix and ".mp4", so two files
        // made in the same second still get different names.
        return File.createTempFile(imageFileName, ".mp4", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }
}
