/*
 * Lists chosen counselors, each as a circular avatar with a close icon and a name. Tapping the
 * close icon removes that counselor from the backing list, redraws the list, and then reports the
 * removal to the optional listener.
 */
package com.dorsarex.sevendoor.publish.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.AdapterView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;
import com.dorsarex.sevendoor.publish.entity.CounselorEntity;
import com.dorsarex.sevendoor.publish.view.CircleImageRelative;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import java.util.List;

public class ConsultantListAdapter extends CommonRecyclerAdapter<CounselorEntity> {

    private AdapterView.OnItemClickListener mOnDelConsultantClick;

    public void setOnDelConsultantClick(AdapterView.OnItemClickListener mOnDelConsultantClick) {
        this.mOnDelConsultantClick = mOnDelConsultantClick;
    }

    public ConsultantListAdapter(Context context, List<CounselorEntity> data) {
        super(context, data);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.list_item_consultant;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, CounselorEntity value, final int position) {
        final CircleImageRelative headImg = (CircleImageRelative) holder.get(R.id.head_img);

        // 设置关闭图片的颜色
        headImg.getCloseImg().setImageResource(R.mipmap.green_close_small);

        GlideUtils.loadImageView(getContext(), list.get(position).getFavicon(), headImg.getPhotoImg());

        holder.setTextView(R.id.tv, list.get(position).getBroker_name());

        // The position used here is the one captured at bind time. The list changes before the
        // listener runs, so the listener sees the item already removed.
        headImg.getCloseImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.remove(position);
                notifyDataSetChanged();

                if (mOnDelConsultantClick != null) {
                    // No AdapterView is involved here, so parent is passed as null and the id
                    // argument is fixed at -1.
                    mOnDelConsultantClick.onItemClick(null, v, position, -1);
                }
            }
        });
    }
}
