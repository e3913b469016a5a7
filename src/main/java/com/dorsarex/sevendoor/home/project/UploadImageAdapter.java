/*
 * Fills a grid of upload photo cells, each an ImageRelative with a photo and a close button, on
 * top of UploadImageGridAdapter, which supplies the data list, the context and the delete wiring.
 * convert reuses a cell through a holder stored under the R.id.id_convert tag. It then binds the
 * close button to delete that position, loads the image, and forwards a cell tap to the listener
 * set through setOnItemClickListener.
 */
package com.dorsarex.sevendoor.home.project;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.adapter.UploadImageGridAdapter;
import com.dorsarex.sevendoor.publish.view.ImageRelative;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

public class UploadImageAdapter extends UploadImageGridAdapter {

    private AdapterView.OnItemClickListener onItemClickListener;
    public UploadImageAdapter(Context context) {
        super(context);
    }

    @Override
    protected View convert(final int position, View converView, ViewGroup partent){
        ViewHolder holder;

        if (converView == null) {

            converView = new ImageRelative(mContext);
            holder = new ViewHolder();

            ImageRelative imageRelative= (ImageRelative) converView;
            holder.imageRelative = imageRelative;
            converView.setTag(R.id.id_convert, holder);

        } else {
            holder = (ViewHolder) converView.getTag(R.id.id_convert);
        }
        //删除上传照片
        setDelClick(holder.imageRelative.getCloseImg(),position);
        // Entries in getDate() must be Strings.
        GlideUtils.loadImageView(mContext,getDate().get(position),holder.imageRelative.getPhotoImg());
        converView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null) {
                    // Only the position means anything here: the parent and view arguments are
                    // null and the id is 0, so listeners must not read them.
                    onItemClickListener.onItemClick(null,null,position,0);
                }
            }
        });

        return converView;
    }

    private class ViewHolder{
        ImageRelative imageRelative;


    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
