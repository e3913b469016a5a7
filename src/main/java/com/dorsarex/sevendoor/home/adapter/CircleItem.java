/*
 * Binds one group entry of a list: avatar, name, an optional description and an optional tag
 * cloud. The row is created or reused through ListViewHolder.get with the row position, and the
 * holder's convert view is returned.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.bean.GroupDataEntity;
import com.dorsarex.sevendoor.group.bean.GroupInfoEntity;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.view.CircleImageView;
import com.dorsarex.sevendoor.publish.view.TagCloudView;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子 条目
 */

public class CircleItem implements HotAdapterItem {

    /**
     * Entry, position and context are fixed at construction; getView reads them on each call.
     */
    private GroupDataEntity.DataBean item;
    private int position;
    private Context context;

    public CircleItem(GroupDataEntity.DataBean item, int position, Context context) {
        this.item = item;
        this.position = position;
        this.context = context;
    }
    @Override
    public View getView(View contentView) {
        // Passing contentView lets ListViewHolder reuse a recycled row; no parent is given.
        ListViewHolder holder = ListViewHolder.get(context, contentView, null, R.layout.list_item_circle, position);
        CircleImageView headImg = (CircleImageView) holder.getView(R.id.head_img);
        GlideUtils.loadImageView(context, item.getImage(), headImg);
        holder.setText(R.id.name_tv, item.getGroup_name());
        TextView descTv = (TextView) holder.getView(R.id.desc_tv);
        // An empty or null description hides its view, so rows without one take no space for it.
        if (TextUtils.isEmpty(item.getGroup_desc())) {
            descTv.setVisibility(View.GONE);
        } else {
            descTv.setVisibility(View.VISIBLE);
            holder.setText(R.id.desc_tv, item.getGroup_desc());
        }
        TagCloudView labelView = (TagCloudView) holder.getView(R.id.label_view);
        // Tags are copied in list order, using each tag's getTag_name_zh value; when
        // CommonUtil.isEmpty holds, the cloud is hidden instead.
        if (!CommonUtil.isEmpty(item.getTags())) {
            labelView.setVisibility(View.VISIBLE);
            List<String> tags = new ArrayList<>();
            for (GroupInfoEntity.DataBean.TagsBean tagsBean : item.getTags()) {
                tags.add(tagsBean.getTag_name_zh());
            }
            labelView.setTags(tags);
        } else {
            labelView.setVisibility(View.GONE);
        }
        return holder.getConvertView();
    }
}
