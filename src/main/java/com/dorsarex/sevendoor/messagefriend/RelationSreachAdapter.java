/*
 * Binds RelationListBean rows in a list, showing the friend's stage name, level badge and round
 * avatar. Taps on the row or the avatar are reported by position through an optional OnClickList.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.utils.CommonAdapter;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ViewHolder;
import com.hyphenate.easeui.utils.RankUtils;

import java.util.List;

public class RelationSreachAdapter  extends CommonAdapter<RelationListBean> {
    private OnClickList onClickList;
    public RelationSreachAdapter(Context context, List<RelationListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);

    }





    @Override
    public void convert( ViewHolder holder, RelationListBean bean,  final int position) {
        RelationListBean.FriendBean friend = bean.getFriend();

        ImageView ivHeader = (ImageView) holder.getView(R.id.iv_header);
        ImageView ivLevel = (ImageView) holder.getView(R.id.iv_level);
        View viewById = holder.getView(R.id.ll_root);
        // With no friend, the name, level and avatar stay as the row view already had them, while
        // the click handlers are still set.
        if (friend!=null) {
            String stage_name = friend.getStage_name();
        String favicon = friend.getFavicon();
        holder.setText(R.id.tv_name,stage_name);
            // level must be a decimal integer string; RankUtils picks the badge from the parsed
            // number.
            RankUtils.selectRank(Integer.valueOf(friend.getLevel()),ivLevel);
        GlideUtils.newInstance().loadYuanIamge(mContext,favicon,ivHeader);

        }
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickList!=null){
                    onClickList.onItemClick(position);
                }
            }
        });
        ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickList!=null) {
                    onClickList.onHeaderClick(position);
                }
            }
        });
    }

    public void setOnClickList(OnClickList onClickList) {
        this.onClickList = onClickList;
    }

    public interface OnClickList{
            void onItemClick(int position);
            void onHeaderClick(int position);
    }



}
