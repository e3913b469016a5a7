/*
 * Records a video through the system camera into a temporary .mp4 file, then finishes. It returns
 * a list under "select_result" that holds one Media entry when capture succeeds and is empty
 * otherwise. The temp file path survives recreation through onSaveInstanceState, so a restored
 * activity waits for the camera result instead of launching again. On API 24 and above, the file
 * is passed through a FileProvider content URI with request code 100. Older versions pass a file
 * URI with request code 101.
 */
package com.dmcbig.mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.dmcbig.mediapicker.entity.Media;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 拍视频activity
 */

public class TakeVideoActivity extends Activity {
    /**
     * Holds the content URI given to the camera; it is set only on the API 24+ path.
     */
    Uri NuriForFile;
    File mTmpFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When recreated while the camera is open, the activity only restores the path and
        // returns; onActivityResult then delivers the outcome for that file.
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && mTmpFile != null) {
            NuriForFile = FileProvider.getUriForFile(this, getPackageName() + ".dmc", mTmpFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, NuriForFile);
            startActivityForResult(intent, 100);
        } else {
            // createTempFile creates the file on disk, so it exists whenever creation succeeded. A
            // null mTmpFile means createImageFile threw.
            if (mTmpFile != null && mTmpFile.exists()) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
                startActivityForResult(intent, 101);
            } else {
                // Reached when the temp file could not be made; the activity finishes without
                // calling setResult.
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
        // Stays empty unless the capture succeeded, so the caller receives an empty list on cancel
        // or failure.
        ArrayList<Media> medieList = new ArrayList<>();

        // A result for request 100 needs RESULT_OK. Request 101 needs
        // RESULT_OK and a non-empty file.
        if ((requestCode == 100 && resultCode == RESULT_OK) || (requestCode == 101 && resultCode == RESULT_OK && mTmpFile.length() > 0)) {
            // media type 3 is video
            Media media = new Media(mTmpFile.getPath(), mTmpFile.getName(), 0, 3, mTmpFile.length(), 0, "");
            medieList.add(media);
        } else if (mTmpFile != null) {
            // Removes the temp file after a cancelled or empty capture, so no empty .mp4 files are
            // left behind.
            mTmpFile.delete();
        }

        Intent resultIntent = new Intent();
        resultIntent.putParcelableArrayListExtra("select_result", medieList);
        // The custom code 19901026 is sent in both the success and failure cases; the caller tells
        // them apart only by whether the list is empty.
        setResult(19901026, resultIntent);
        TakeVideoActivity.this.finish();
    }

    private File createImageFile() throws IOException {
        // The prefix looks like "VIDEO_yyyyMMdd_HHmmss_". createTempFile adds a unique number
        // before ".mp4", so two captures in the same second still get distinct files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "VIDEO_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".mp4", storageDir);
    }
}
