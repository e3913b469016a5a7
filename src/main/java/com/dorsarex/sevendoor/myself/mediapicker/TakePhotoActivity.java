/*
 * Creates an empty temp JPEG in the app's external pictures folder and starts the camera with that
 * file as output. On return it either wraps the file as the result or deletes it. mTmpFile is the
 * state carried across the camera trip. It is saved in onSaveInstanceState, so a recreated
 * activity finds it and waits for the result instead of starting another capture.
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
 * Takes one photo with the camera and hands it back like the picker does: "select_result" holds
 * one image Media (type 1) and the result code is 19901026. Anything else finishes cancelled.
 */
public class TakePhotoActivity extends Activity {

    /**
     * The camera's output file; it stays null if it could not be created.
     */
    File mTmpFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved path means the activity was recreated while the camera was open, so it only
        // restores the file and returns without launching the camera again.
        if (savedInstanceState != null && savedInstanceState.getString("tmp_file") != null) {
            mTmpFile = new File(savedInstanceState.getString("tmp_file"));
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            // The file exists but stays empty until the camera writes to it; the length() > 0 test
            // later shows whether a photo was saved.
            mTmpFile = File.createTempFile("IMG_" + timeStamp + "_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (mTmpFile == null) {
            Toast.makeText(this, "take error", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, getPackageName() + ".dmc", mTmpFile)
                : Uri.fromFile(mTmpFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 100 is the one onActivityResult checks for.
        startActivityForResult(intent, 100);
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
        // A photo is returned only for request 100, RESULT_OK and a non-empty file. The Media has
        // time 0, type 1, id 0 and an empty parentDir.
        if (requestCode == 100 && resultCode == RESULT_OK && mTmpFile.length() > 0) {
            ArrayList<Media> list = new ArrayList<>();
            list.add(new Media(mTmpFile.getPath(), mTmpFile.getName(), 0, 1, mTmpFile.length(), 0, ""));
            Intent result = new Intent();
            result.putParcelableArrayListExtra("select_result", list);
            setResult(PickerActivity.RESULT_CODE, result);
        } else if (requestCode == 100 && mTmpFile != null) {
            // On cancel or an empty file the temp file is removed, so no empty JPEG is left
            // behind.
            mTmpFile.delete();
        }
        // Finishes in every case; when setResult was not called, the caller gets RESULT_CANCELED.
        finish();
    }
}
