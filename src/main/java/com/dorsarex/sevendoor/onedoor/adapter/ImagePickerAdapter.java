/*
 * Shows picked images in a RecyclerView and, while there are fewer than maxImgCount, a trailing
 * placeholder that acts as an add button. setImages copies the given list and appends an empty
 * ImageItem when there is room, recording this in isAdded; getImages strips it off again. Each
 * holder binds its position into its own clickPosition, -1 for the placeholder. onClick passes
 * that to the item listener and, for the delete and image views, to the Handler as what 1000 or
 * 2000 with the position under "position".
 */
package com.dorsarex.sevendoor.onedoor.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：自定义Adapter,处理是否显示添加按钮等相关逻辑的封装<br>
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

  private int maxImgCount; //允许选择图片最大数
  private Context mContext;
  private LayoutInflater mInflater;
  private List<ImageItem> mData;            //图片数据源
  /**
   * Must be non-null whenever a delete or image view is clicked, since messages are sent to it
   * without a check.
   */
  private Handler mHandler;
  /**
   * True when the last element of mData is the placeholder; positions, counts and getImages all
   * depend on it.
   */
  private boolean isAdded;//判断是否以及添加了空数据；

  public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view, int position);

  }

  private     OnRecyclerViewItemClickListener listener;//点击监听
    private int clickPosition=0;

  public void setOnItemClickListener(OnRecyclerViewItemClickListener listen) {
    this.listener = listen;
  }

  public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImagesCount, Handler handler) {
    mContext = context;
    maxImgCount = maxImagesCount;
    mInflater = LayoutInflater.from(mContext);
    mHandler = handler;
    setImages(data);
  }

  public void setImages(List<ImageItem> data) {
    mData = new ArrayList<>(data);
    // getItemCount here is the copied image count before any placeholder. Example: max 9 with 3
    // images gives 4 items, the last being the add button; with 9 images none is added.
    if (getItemCount() < maxImgCount) { //只要不满最大数量就添加一张添加按钮
      mData.add(new ImageItem());
      isAdded = true;
    } else {
      isAdded = false;
    }
    notifyDataSetChanged();
  }

  public List<ImageItem> getImages() {
    //最后一条是添加按钮时，这里过滤一下
    return isAdded ? new ArrayList<>(mData.subList(0, mData.size() - 1)) : mData;
  }

  @Override
  public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image_one_door, parent, false));
  }

  @Override
  public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
    holder.bind(position);
  }

  @Override
  public int getItemCount() {
    return mData.size();
  }

    /**
     * 内部类
     */
    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView iv_img,Imgdelete;
        private int clickPosition;

      public SelectedPicViewHolder(View itemView) {
          super(itemView);
          iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
          Imgdelete = (ImageView) itemView.findViewById(R.id.Imgdelete);
      }

      public void bind(int position) {
          clickPosition= position;
          itemView.setOnClickListener(this);
          Imgdelete.setOnClickListener(this);
          iv_img.setOnClickListener(this);
          // Fetched before the placeholder check; the placeholder is an empty ImageItem and its
          // path is not used.
          ImageItem item = mData.get(position);
          if (isAdded && position == getItemCount() - 1) {
            // Clears any Glide load on this recycled ImageView so the add icon isn't overwritten
            // by an earlier image request.
            Glide.clear(iv_img);
            iv_img.setImageResource(R.mipmap.add_picture);
            clickPosition=-1;
            Imgdelete.setVisibility(View.GONE);
          } else {
            Glide.with(mContext).load(item.path).into(iv_img);
            Log.e("path",item.path);
            clickPosition=position;
              Imgdelete.setVisibility(View.VISIBLE);
          }
      }

      @Override
      public void onClick(View view) {
          // Called on every click, including the placeholder with -1, before any Handler message
          // is sent.
          if (listener != null) {
              listener.onItemClick(view, clickPosition);
          }
          //删除图片
            if (view.getId()==R.id.Imgdelete){
                Message message=new Message();
                message.what=1000;
                Bundle bdl=new Bundle();
                bdl.putInt("position",clickPosition);
                message.setData(bdl);
                mHandler.sendMessage(message);
            }
          //查看大图
            if (view.getId()==R.id.iv_img){
                Message message=new Message();
                message.what=2000;
                Bundle bdl=new Bundle();
                bdl.putInt("position",clickPosition);
                message.setData(bdl);
                mHandler.sendMessage(message);
            }

      }
  }
}
