/*
 * Data-binding list adapter for resumes: convert sets the entry as the binding variable item, so
 * the row layout must declare a variable with that name. It then loads the head image separately
 * through GlideUtils.
 */
package com.dorsarex.sevendoor.findnew.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dorsarex.sevendoor.BR;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.findnew.entity.ResumeEntity;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import java.util.List;

public class CastResumeListAdapter extends CommonListAdapter<ResumeEntity> {
    public CastResumeListAdapter(Context context, List<ResumeEntity> mData) {
        super(context, mData, R.layout.list_itme_cast_resume);
    }

    @Override
    protected void convert(ListViewHolder viewHolder, ResumeEntity item) {
        viewHolder.getBinding().setVariable(BR.item, item);
        // Applies the binding at once instead of on the next frame, so a recycled row never shows
        // the previous entry's values.
        viewHolder.getBinding().executePendingBindings();
        ImageView head = (ImageView) viewHolder.getView(R.id.head_img);
        GlideUtils.loadImageView(getContext(), item.getImage_url(), head);
    }
}
