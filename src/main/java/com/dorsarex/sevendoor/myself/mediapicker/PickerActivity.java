/*
 * Reads image and/or video rows from the MediaStore into one list, images first and then videos,
 * each kind newest first. It shows their names in a multiple-choice ListView built in code and
 * pre-checks the items passed in. On the button press it checks the count and the total size
 * before returning the checked items. mAll and the ListView share positions: row i is mAll.get(i),
 * and both the pre-check loop and finishWithSelection rely on that.
 */
package com.dorsarex.sevendoor.myself.mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.dorsarex.sevendoor.myself.mediapicker.entity.Media;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks images and/or videos from the device's media store. Extras: "select_mode" (100 images,
 * 101 images and videos, 102 videos), "max_select_count", "max_select_size" (bytes, summed) and
 * "default_list" (already chosen). "完成" returns "select_result" with result code 19901026.
 */
public class PickerActivity extends Activity {
    /**
     * Used with setResult instead of RESULT_OK; TakePhotoActivity also returns this code.
     */
    public static final int RESULT_CODE = 19901026;

    /**
     * Holds every loaded item in query order. Its indexes match the ListView rows because the
     * adapter's name list is built from it in the same order.
     */
    private final ArrayList<Media> mAll = new ArrayList<>();
    private ListView mListView;
    private int mMaxCount;
    private long mMaxSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The defaults are mode 101, which loads both kinds, 9 items at most, and Long.MAX_VALUE
        // bytes, so the size check cannot fail unless a limit is passed.
        int mode = getIntent().getIntExtra("select_mode", 101);
        mMaxCount = getIntent().getIntExtra("max_select_count", 9);
        mMaxSize = getIntent().getLongExtra("max_select_size", Long.MAX_VALUE);
        ArrayList<Media> chosen = getIntent().getParcelableArrayListExtra("default_list");

        // Mode 102 skips images and mode 100 skips videos; any other value, including 101, loads
        // both, images first.
        if (mode != 102) {
            // 1 and 3 are the mediaType values stored in each Media for images and videos.
            load(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        }
        if (mode != 100) {
            load(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 3);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("完成");
        root.addView(done);
        mListView = new ListView(this);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        ArrayList<String> names = new ArrayList<>();
        for (Media media : mAll) {
            names.add(media.name);
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        // Height 0 with weight 1 lets the list take all the space left under the button.
        root.addView(mListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        // Pre-checks each row whose Media equals a passed item. Media equality compares paths
        // only, so an item matches even if its other fields differ. The count limit is not applied
        // here.
        if (chosen != null) {
            for (int i = 0; i < mAll.size(); i++) {
                mListView.setItemChecked(i, chosen.contains(mAll.get(i)));
            }
        }
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSelection();
            }
        });
    }

    /**
     * Queries one MediaStore collection sorted by DATE_ADDED descending and appends a Media per
     * row to mAll. The projection order fixes the column indexes 0 to 4 read below.
     */
    private void load(android.net.Uri uri, int type) {
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns._ID};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a DATA path are skipped, since the path is what Media equality and
                // the returned result rely on.
                if (path == null) {
                    continue;
                }
                // parentDir is the folder name, for example Camera for
                // /storage/emulated/0/DCIM/Camera/a.jpg, or empty when the path has no parent.
                File parent = new File(path).getParentFile();
                mAll.add(new Media(path, cursor.getString(1), cursor.getLong(2), type, cursor.getLong(3),
                        cursor.getInt(4), parent == null ? "" : parent.getName()));
            }
        } catch (Exception e) {
            // On any query failure the error is printed and the items loaded so far are kept, so
            // the picker still opens, possibly empty.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Collects the checked rows in list order and sums their sizes. Too many items or too many
     * bytes shows a toast and keeps the screen open; otherwise the selection is returned and the
     * activity finishes.
     */
    private void finishWithSelection() {
        ArrayList<Media> selected = new ArrayList<>();
        long total = 0;
        for (int i = 0; i < mAll.size(); i++) {
            if (mListView.isItemChecked(i)) {
                selected.add(mAll.get(i));
                total += mAll.get(i).size;
            }
        }
        // With the default limit of 9, checking 10 rows is refused, while 9 rows pass if their
        // total size fits max_select_size.
        if (selected.size() > mMaxCount) {
            Toast.makeText(this, "最多选择" + mMaxCount + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        if (total > mMaxSize) {
            Toast.makeText(this, "所选文件过大", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra("select_result", selected);
        setResult(RESULT_CODE, result);
        finish();
    }
}
