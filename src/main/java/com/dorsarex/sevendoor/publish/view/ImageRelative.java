package com.dorsarex.sevendoor.publish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorsarex.sevendoor.R;

/**
 * A picture with a small close (delete) mark in its top right corner, as in the photo grids of
 * the publish forms. The LoadListener is asked to load the picture once the view has its size.
 */
public class ImageRelative extends RelativeLayout {

    public interface LoadListener {
        void loadImg();
    }

    private final ImageView mPhotoImg;
    private final ImageView mCloseImg;
    private LoadListener mLoadListener;

    public ImageRelative(Context context) {
        this(context, null);
    }

    public ImageRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPhotoImg = createPhoto(context);
        mPhotoImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        LayoutParams photoLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        photoLp.setMargins(pad, pad, pad, pad);
        addView(mPhotoImg, photoLp);
        mCloseImg = new ImageView(context);
        mCloseImg.setImageResource(R.mipmap.green_close_small);
        LayoutParams closeLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeLp.addRule(ALIGN_PARENT_RIGHT);
        closeLp.addRule(ALIGN_PARENT_TOP);
        addView(mCloseImg, closeLp);
    }

    /** The picture view; CircleImageRelative gives a round one. */
    protected ImageView createPhoto(Context context) {
        return new ImageView(context);
    }

    public ImageView getPhotoImg() {
        return mPhotoImg;
    }

    public ImageView getCloseImg() {
        return mCloseImg;
    }

    public void setLoadListener(LoadListener listener) {
        mLoadListener = listener;
        if (getWidth() > 0 && listener != null) {
            listener.loadImg();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && oldw == 0 && mLoadListener != null) {
            mLoadListener.loadImg();
        }
    }
}
