/*
 * Shows the device's videos in a three-column grid built in code, and returns the tapped video's
 * path and duration to the calling activity. onCreateView fills the parallel lists mPaths and
 * mDurations from MediaStore before it attaches the adapter, so VideoAdapter and the click handler
 * read both lists at the same position. A video longer than MAX_DURATION is refused with a toast.
 * An accepted pick sets RESULT_OK with the "path" and "dur" extras and finishes the activity.
 */
package com.dorsarex.sevendoor.chitchat;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Picks a video from the device to send: a grid of the videos (newest first) with their length;
 * a tap hands back "path" and "dur" (milliseconds) to the chat. Videos over 10 minutes are refused.
 */
public class ImageGridFragment extends Fragment {
    /**
     * 10 × 60 × 1000 = 600000 milliseconds, the same unit as the MediaStore duration.
     */
    private static final long MAX_DURATION = 10 * 60 * 1000;
    /**
     * Index i of mPaths and index i of mDurations describe the same video; both are only appended
     * together in loadVideos.
     */
    private final List<String> mPaths = new ArrayList<>();
    private final List<Integer> mDurations = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(getActivity());
        title.setText("选择视频");
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        root.addView(title);
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(3);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Loads synchronously before the adapter is set, so getCount already sees the whole list.
        loadVideos();
        grid.setAdapter(new VideoAdapter());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The check is strict: 605000 ms is refused, while exactly 600000 ms passes.
                if (mDurations.get(position) > MAX_DURATION) {
                    Toast.makeText(getActivity(), "视频不能超过10分钟", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent data = new Intent();
                data.putExtra("path", mPaths.get(position));
                // Sent as an int extra in milliseconds.
                data.putExtra("dur", mDurations.get(position));
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        });
        // Checked after loading; a failed query also leaves the list empty and shows this title.
        if (mPaths.isEmpty()) {
            title.setText("没有视频");
        }
        return root;
    }

    private void loadVideos() {
        Cursor cursor = null;
        try {
            // Only two columns are asked for, read below by index 0 (file path) and 1 (duration);
            // newest added videos come first.
            cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION},
                    null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose file is missing are skipped as a whole, which keeps the two lists the
                // same length.
                if (path != null && new File(path).exists()) {
                    mPaths.add(path);
                    mDurations.add(cursor.getInt(1));
                }
            }
        } catch (Exception e) {
            // On an exception, the rows added before the failure stay in the lists.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private class VideoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mPaths.size();
        }

        @Override
        public Object getItem(int position) {
            return mPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell keeps its two children: index 0 is the thumbnail and index 1 is the
            // duration text.
            LinearLayout cell = (LinearLayout) convertView;
            if (cell == null) {
                cell = new LinearLayout(getActivity());
                cell.setOrientation(LinearLayout.VERTICAL);
                ImageView thumb = new ImageView(getActivity());
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(thumb, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
                cell.addView(new TextView(getActivity()));
            }
            // Glide.with(fragment) ties the thumbnail load to this fragment's lifecycle.
            Glide.with(ImageGridFragment.this).load(new File(mPaths.get(position))).into((ImageView) cell.getChildAt(0));
            // Example: 125000 ms gives 125 s, shown as "2:05".
            int seconds = mDurations.get(position) / 1000;
            ((TextView) cell.getChildAt(1)).setText(String.format("%d:%02d", seconds / 60, seconds % 60));
            return cell;
        }
    }
}
