/*
 * Queries the media store once in onCreate for image paths, newest first, and shows them in a
 * three-column grid built in code, under a header text that serves as the done button. A tap goes
 * to toggle(), which either returns at once (single mode) or adds or removes the path in mSelected
 * within the mMax limit, then redraws the grid and the count. finishWithResult() returns RESULT_OK
 * with the current selection, which may be empty.
 */
package com.dorsarex.sevendoor.publish.view.ninegridimageview;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures from the phone's gallery. Extras: "max_select_count" (default 9),
 * "select_count_mode" (0 one picture, 1 several), "default_list" (paths already chosen). The
 * chosen paths come back under "select_result"; with one picture allowed, a tap returns it at once.
 */
public class MultiImageSelectorActivity extends Activity {
    private static final int MODE_SINGLE = 0;
    private final List<String> mImages = new ArrayList<>();
    /**
     * Chosen paths in the order they were tapped. A default list is copied into a new list, so the
     * caller's list is not changed.
     */
    private ArrayList<String> mSelected = new ArrayList<>();
    private int mMax;
    private int mMode;
    private TextView mDoneTv;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMax = getIntent().getIntExtra("max_select_count", 9);
        // Any value other than 0 behaves as multi mode.
        mMode = getIntent().getIntExtra("select_count_mode", 1);
        ArrayList<String> defaults = getIntent().getStringArrayListExtra("default_list");
        if (defaults != null) {
            mSelected = new ArrayList<>(defaults);
        }
        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mDoneTv = new TextView(this);
        mDoneTv.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        mDoneTv.setPadding(24, 24, 24, 24);
        mDoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        root.addView(mDoneTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(4);
        grid.setVerticalSpacing(4);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public Object getItem(int position) {
                return mImages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled ImageView when one is given.
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(MultiImageSelectorActivity.this);
                // Each cell is square, a third of the grid's width; for example, a 1080 px wide
                // grid gives 360 px cells.
                int size = parent.getWidth() / 3;
                image.setLayoutParams(new AbsListView.LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String path = mImages.get(position);
                boolean selected = mSelected.contains(path);
                // A selected cell gets 8 px of padding over a green background, so the green shows
                // as a frame around the picture.
                image.setPadding(selected ? 8 : 0, selected ? 8 : 0, selected ? 8 : 0, selected ? 8 : 0);
                image.setBackgroundColor(selected ? 0xFF00AF36 : Color.TRANSPARENT);
                Glide.with(MultiImageSelectorActivity.this).load(new File(path)).into(image);
                return image;
            }
        };
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(mImages.get(position));
            }
        });
        // Height 0 with weight 1 makes the grid fill all the space below the header.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Shows the count before any tap, so preselected defaults are counted from the start.
        showCount();
    }

    private void loadImages() {
        // Reads only the file path column, newest images first by date added.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            // Skips rows whose path is null or whose file no longer exists.
            if (path != null && new File(path).exists()) {
                mImages.add(path);
            }
        }
        cursor.close();
    }

    private void toggle(String path) {
        // In single mode every earlier choice, defaults included, is dropped and the tapped path
        // is returned at once.
        if (mMode == MODE_SINGLE) {
            mSelected.clear();
            mSelected.add(path);
            finishWithResult();
            return;
        }
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() >= mMax) {
            Toast.makeText(this, "最多选择" + mMax + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelected.add(path);
        }
        // Redraws all cells so the tapped cell's frame appears or goes away.
        mAdapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        // For example, three chosen of nine reads 完成(3/9).
        mDoneTv.setText("完成(" + mSelected.size() + "/" + mMax + ")");
    }

    private void finishWithResult() {
        Intent data = new Intent();
        // The list is sent whatever its size, including when it holds only the defaults.
        data.putStringArrayListExtra("select_result", mSelected);
        setResult(RESULT_OK, data);
        finish();
    }
}
