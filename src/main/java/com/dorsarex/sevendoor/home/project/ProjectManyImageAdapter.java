/*
 * Shows a project's images as a RecyclerView of thumbnails and opens a full-screen viewer when one
 * is tapped. The constructor takes the image list from the project entity. onBindViewHolder loads
 * each thumb through GlideUtils, sets the bean's GIF flag from the thumb URL's extension, and
 * shows or hides the GIF badge from that flag. A tap collects every image's full URL, not its
 * thumb, and passes that list with the tapped index to ImagePhotosActivity.
 */
package com.dorsarex.sevendoor.home.project;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.houses.activity.ImagePhotosActivity;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ProjectManyImageAdapter extends RecyclerView.Adapter<ProjectManyImageAdapter.ManyImageHolder> {
    private final List<ProjectEntity.DataBean.ImagesBean> thumbnails;
    private Context mContext;
    private ProjectEntity.DataBean info;

    public ProjectManyImageAdapter(Context mContext, ProjectEntity.DataBean entity) {
        this.mContext = mContext;
        info = entity;
        this.thumbnails = entity.getImages();

    }

    @Override
    public ManyImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_image, parent, false);
        return new ManyImageHolder(view);
    }


    @Override
    public void onBindViewHolder(ManyImageHolder holder, final int position) {
        GlideUtils.newInstance().loadImageView(mContext, thumbnails.get(position).getThumb(), holder.ivSmall, R.mipmap.placeholder_img_1_1);
        // getFileExtensionFromUrl gives an empty string when it finds no extension, and then the
        // flag is left alone, so the bean keeps any GIF value set earlier. A thumb ending in .gif
        // gives "gif" and shows the badge, and one ending in .jpg gives "jpg" and hides it.
        String extension = MimeTypeMap.getFileExtensionFromUrl(thumbnails.get(position).getThumb());
        if(!TextUtils.isEmpty(extension)){
            if(extension.equals("gif")){
                thumbnails.get(position).setGIF(true);
            }else {
                thumbnails.get(position).setGIF(false);
            }
        }
        if(thumbnails.get(position).isGIF()){
            holder.pic_gif.setVisibility(View.VISIBLE);
        }else {
            holder.pic_gif.setVisibility(View.GONE);
        }
        holder.ivSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> mDatas = new ArrayList<>();
                mDatas.clear();
//将集合中的对象的数据取出分别放入一个个地放到数组中
                for (int i = 0; i < thumbnails.size(); i++) {
                    mDatas.add(thumbnails.get(i).getUrl());
                }
                Intent intent = new Intent(mContext, ImagePhotosActivity.class);
//传索引进去
                intent.putExtra("tag", "gone");
                // The viewer gets the tapped index next to the list of full-size URLs, so entry n
                // of that list matches thumbnail n.
                intent.putExtra("position", position);
                intent.putStringArrayListExtra("imageshow", mDatas);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return thumbnails.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every item its own view type, so RecyclerView's pool only
        // hands a recycled holder back to the same position and no holder is shared between rows.
        return position;
    }

    class ManyImageHolder extends RecyclerView.ViewHolder {
        public ImageView ivSmall;
        public TextView pic_gif;

        public ManyImageHolder(View itemView) {
            super(itemView);
            ivSmall = (ImageView) itemView.findViewById(R.id.iv_small);
            pic_gif = (TextView) itemView.findViewById(R.id.iv_big_pic_gif);
        }

    }

    public void setOnRvItemClickListener(OnRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    private OnRvItemClickListener onRvItemClickListener;

    public interface OnRvItemClickListener
    {

        void onRvItemClick(int index, int position);
    }

}
