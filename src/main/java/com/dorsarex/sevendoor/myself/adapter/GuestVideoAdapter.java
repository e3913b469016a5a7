/*
 * Shows saved images and videos as thumbnails in a RecyclerView, with a play badge on videos and a
 * delete button on each row. Tapping an image opens ImageShareActivity. Tapping a video opens
 * FloorVideoActivity through magnify, first asking VideoPresenterImpl for a playable address when
 * the row has none. The shared callback field routes that fetched address back into magnify, and
 * delete taps go to the listener set through setOnClic.
 */
package com.dorsarex.sevendoor.myself.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.houses.activity.FloorVideoActivity;
import com.dorsarex.sevendoor.messagefriend.ImageShareActivity;
import com.dorsarex.sevendoor.myself.bean.GetVideoBean;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;
import com.dorsarex.sevendoor.publish.callback.VideoVallback;
import com.dorsarex.sevendoor.publish.callback.impl.VideoVallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.VideoPresenterImpl;

import java.util.List;

public class GuestVideoAdapter extends CommonRecyclerAdapter<GetVideoBean> {
    private GetTextOnClick getTextOnClick;

    public GuestVideoAdapter(Context context, List<GetVideoBean> datas) {
        super(context, datas);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.guest_videoadapter;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, GetVideoBean item, int position) {
        ImageView mAdapterImage = (ImageView) holder.get(R.id.mAdapterImage);
        ImageView mAdapterDelete = (ImageView) holder.get(R.id.mAdapterDelete);
        ImageView ivMediaStart=  (ImageView)holder.get(R.id.iv_media_start);
        // Any type other than "img" is treated as a video and thumbnailed from its cover image; a
        // null type throws here.
        if (item.getType().equals("img")){
            Glide.with(getContext()).load(item.getImg_url()).into(mAdapterImage);
            ivMediaStart.setVisibility(View.GONE);
        }else{
            Glide.with(getContext()).load(item.getCover_url().getImg_url()).into(mAdapterImage);
            ivMediaStart.setVisibility(View.VISIBLE);
        }
        mAdapterDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTextOnClick.setTextDelete(item.getId());
            }
        });
        mAdapterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getType().equals("img")){
                    Intent intent=new Intent(getContext(), ImageShareActivity.class);
                    intent.putExtra("image_cover",item.getImg_url());
                    intent.putExtra("object_type","home_Share");
                    getContext().startActivity(intent);
                }else{
                    // A missing address, or one equal to the bare storage host with no object
                    // path, is treated as unplayable, so the address is fetched by video id
                    // instead.
                    if (TextUtils.isEmpty(item.getVideo_url())||item.getVideo_url().equals("https://oss-cn-shanghai.aliyuncs.com")){
                        getvideourl(item.getVideo_id());
                    }else{
                        magnify(item.getVideo_url());
                    }
                }
            }
        });
    }
    public void setOnClic(GetTextOnClick getTextOnClic){
        this.getTextOnClick=getTextOnClic;
    }
    public interface GetTextOnClick{
        void setTextDelete(int position);
    }
     /**
      * One callback serves every fetch and opens whichever address it receives, so it does not
      * know which row asked.
      */
     VideoVallback callback=new VideoVallbackImpl(){
         @Override
         public void videourl(String video_url) {
             magnify(video_url);
         }
     };

    public void getvideourl(String video_id){
        // A new presenter is built for each tap, each wired to the same callback.
        VideoPresenterImpl presenter=new VideoPresenterImpl(callback);
        presenter.getid(video_id);
    }
    /**
     * Starts the player with the address in the VIDEO_URL extra.
     */
    public void magnify(String path) {
        Intent intent = new Intent(getContext(), FloorVideoActivity.class);
        intent.putExtra("VIDEO_URL", path);
        getContext().startActivity(intent);
    }
}
