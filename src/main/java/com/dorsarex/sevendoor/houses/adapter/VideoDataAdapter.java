/*
 * Shows a grid of images and videos, each with a selection checkbox. Tapping an image opens
 * ImageShareActivity for sharing. Tapping a video plays it in FloorVideoActivity, first asking
 * VideoPresenterImpl for a playable URL when the item has none. Toggling a checkbox flips the
 * item's choose flag, updates a running selection count and posts that count on EventBus under the
 * tag "checkCount".
 */
package com.dorsarex.sevendoor.houses.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.houses.activity.FloorVideoActivity;
import com.dorsarex.sevendoor.houses.bean.VideoImageEntity;
import com.dorsarex.sevendoor.messagefriend.ImageShareActivity;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;
import com.dorsarex.sevendoor.publish.callback.VideoVallback;
import com.dorsarex.sevendoor.publish.callback.impl.VideoVallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.VideoPresenterImpl;

import java.util.List;

import org.simple.eventbus.EventBus;

public class VideoDataAdapter extends CommonRecyclerAdapter<VideoImageEntity.VideoDataBean> {
    CheckBox mCbAll;
    /**
     * Running count of selected items; the checkbox handler changes it by one per click, and
     * getCount(int) overwrites it from outside.
     */
    private int checkCount = 0;

    public VideoDataAdapter(Context context, List<VideoImageEntity.VideoDataBean> mList, CheckBox mCbAll) {
        super(context, mList);
        this.mCbAll = mCbAll;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.videodataadapter;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Lets the owner reset or sync the running count, for example to 0 after clearing all choose
     * flags, so later clicks count from that value.
     */
    public void getCount(int count) {
        checkCount = count;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding dataBinding, final VideoImageEntity.VideoDataBean item, int position) {
        ImageView mImageView = ((ImageView) holder.get(R.id.mAdapterImage));
        final CheckBox checkbox_select = ((CheckBox) holder.get(R.id.checkbox_select));
        ImageView iv_media_start = (ImageView) holder.get(R.id.iv_media_start);

        // The checkbox state comes from the item's choose flag, so a recycled row never keeps the
        // previous item's check.
        if (item.isChoose()) {
            checkbox_select.setChecked(true);
        } else {
            checkbox_select.setChecked(false);
        }
        // An "img" item loads its own image and hides the play icon; any other type loads the
        // cover's image and shows the play icon.
        if (item.getType().equals("img")) {
            Glide.with(getContext()).load(item.getImg_url()).into(mImageView);
            iv_media_start.setVisibility(View.GONE);
        } else {
            Glide.with(getContext()).load(item.getCover_url().getImg_url()).into(mImageView);
            iv_media_start.setVisibility(View.VISIBLE);
        }

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getType().equals("img")) {
                    Intent mIntent = new Intent(getContext(), ImageShareActivity.class);
                    mIntent.putExtra("image_cover", item.getImg_url());
                    mIntent.putExtra("object_type", "home_Share");
                    getContext().startActivity(mIntent);
                } else {
                    // An empty URL, or one equal to that fixed string, counts as not playable, so
                    // the URL is fetched by video id; the callback then calls magnify.
                    if (TextUtils.isEmpty(item.getVideo_url()) || item.getVideo_url().equals("https://oss-cn-shanghai.aliyuncs.com")) {
                        getvideourl(item.getVideo_id());
                    } else {
                        magnify(item.getVideo_url());
                    }
                }
            }
        });
        // The click has already toggled the checkbox, so isChecked gives the new state. Starting
        // from 2 selected, checking another makes the count 3 and posts 3.
        checkbox_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkbox_select.isChecked()) {
                    item.setChoose(true);
                    checkCount = checkCount + 1;
                    EventBus.getDefault().post(checkCount, "checkCount");
                } else {
                    item.setChoose(false);
                    checkCount = checkCount - 1;
                    EventBus.getDefault().post(checkCount, "checkCount");
                }
                // Rebinds all rows so every checkbox is redrawn from its item's choose flag.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Shared by every getvideourl call; when the presenter returns a URL it goes straight to
     * magnify.
     */
    VideoVallback callback = new VideoVallbackImpl() {
        @Override
        public void videourl(String url) {
            magnify(url);
        }
    };

    /**
     * A new presenter is made per request, and it reports back through callback rather than
     * returning the URL.
     */
    public void getvideourl(String id) {
        new VideoPresenterImpl(callback).getid(id);
    }

    /**
     * Opens the video player with the URL in the VIDEO_URL extra.
     */
    public void magnify(String url) {
        Intent intent = new Intent(getContext(), FloorVideoActivity.class);
        intent.putExtra("VIDEO_URL", url);
        getContext().startActivity(intent);
    }
}
