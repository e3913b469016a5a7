/*
 * Adapts picture and video entries to grid cells: for each position it picks one image url and
 * loads it with Glide into the cell's only ImageView.
 */
package com.dorsarex.sevendoor.houses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.houses.bean.VideoImageEntity;

import java.util.List;

/**
 * Grid cells of a building's videos and pictures: the picture, or the video's cover.
 */
public class VideoListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<VideoImageEntity.VideoDataBean> mList;

    public VideoListAdapter(Context context, List<VideoImageEntity.VideoDataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero cells instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.video_list_item, parent, false);
        }
        VideoImageEntity.VideoDataBean item = mList.get(position);
        // Uses the entry's own img_url when its type is "img" or it has no cover, otherwise the
        // cover's img_url; a video with a cover shows the cover, and one without falls back to
        // img_url. Calling equals on the literal keeps a null type from throwing.
        String url = "img".equals(item.getType()) || item.getCover_url() == null ? item.getImg_url() : item.getCover_url().getImg_url();
        Glide.with(mContext).load(url).into((ImageView) convertView.findViewById(R.id.video_list_iv));
        return convertView;
    }
}
