/*
 * Binds one friend-request row: avatar, level icon, request remark, name, a status button and a
 * date header. Rows that share the same formatted date form a group, and only the first row of the
 * group shows the date. Taps on the status button and on the avatar are passed, with the row
 * position, to the listener the screen sets.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.utils.FormatCurrentData;
import com.dorsarex.sevendoor.utilpakage.utils.CommonAdapter;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ViewHolder;
import com.hyphenate.easeui.utils.RankUtils;

import java.util.List;

public class NewFriendAdapter extends CommonAdapter<VerfiyFriend>{

    /**
     * Both colors are read once in the constructor and reused for every row.
     */
    private int light_gray;
    private int white;
    /**
     * convert overwrites this field for each row it binds, so it holds the broker of the last row
     * bound.
     */
    VerfiyFriend.BrokerBean broker;//当前经纪人

    public NewFriendAdapter(Context context, List<VerfiyFriend> datas, int layoutId) {
        super(context, datas, layoutId);
        white = context.getResources().getColor(R.color.white);
        light_gray = context.getResources().getColor(R.color.light_gray);
    }

    @Override
    public void convert(ViewHolder holder, VerfiyFriend mFriend, final int position) {
        broker = mFriend.getBroker();

        final String verifyreason = mFriend.getRemark() ;
        int status  = mFriend.getIs_even_agree();

        final TextView statusTv = holder.getView(R.id.tv_status);
        TextView contentTv = holder.getView(R.id.tv_content);
        ImageView headerIv = holder.getView(R.id.iv_header);
        ImageView ivLevle = holder.getView(R.id.iv_level);
        final TextView timeTv = holder.getView(R.id.tv_time);
        final View groupSystemView = holder.getView(R.id.group_system_view);

        String favicon = broker.getFavicon();
        GlideUtils.newInstance().loadYuanIamge(mContext, favicon, headerIv);
        String level = broker.getLevel();
        try {
            // A null or non-numeric level throws, and the level icon is then cleared.
            RankUtils.selectRank(Integer.valueOf(level), ivLevle);
        } catch (Exception e) {
            ivLevle.setImageDrawable(null);
        }

        contentTv.setText(verifyreason);
        TextView nameTv = holder.getView(R.id.tv_name);
        // Only a source of exactly "one" gets the label, appended after the name with spaces.
        if (mFriend.getSource().equals("one")){//来自一扇门
            nameTv.setText(broker.getStage_name()+"       (来自一扇门)");
        }else {
            nameTv.setText(broker.getStage_name());
        }
        // -1 shows a waiting state, 0 enables the agree button, and 1 shows the request as added
        // and disabled. Any other value sets nothing, so the view keeps what it last showed.
        if (status != -1) {
            switch (status) {
                case 0:
                    statusTv.setText("同意");
                    statusTv.setTextColor(white);
                    statusTv.setBackgroundResource(R.drawable.shape_green_radio14);
                    statusTv.setEnabled(true);
                    break;
                case 1:
                    statusTv.setText("已添加");
                    statusTv.setTextColor(light_gray);
                    statusTv.setBackgroundColor(0);
                    statusTv.setEnabled(false);
                    break;
            }
        } else {
            statusTv.setText("等待验证");
            statusTv.setTextColor(light_gray);
            statusTv.setBackgroundColor(0);
            statusTv.setEnabled(false);
        }
        // When create_time is null, the date and divider views keep their previous text and
        // visibility.
        if (mFriend.getCreate_time() != null) {
            String time = FormatCurrentData.getTimeFriend(mFriend.getCreate_time());
            timeTv.setText(time);
            // A row heads its group when it is the first row or the row above is in another group.
            Long above = position > 0 ? getItem(position - 1).getCreate_time() : null;
            // Example: if rows 3 and 4 format to the same date, row 4 hides its date and shows the
            // divider instead. Row 0 shows its date whenever it has a time.
            boolean head = above == null || !time.equals(FormatCurrentData.getTimeFriend(above));
            timeTv.setVisibility(head ? View.VISIBLE : View.GONE);
            groupSystemView.setVisibility(head ? View.GONE : View.VISIBLE);
        }
        statusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a listener is set. The position passed on is the one
                // this row was bound with.
                if (onItemClickListener != null) {
                    onItemClickListener.agreeClick(position);
                }
            }
        });
        headerIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.headClick(position);
                }
            }
        });
    }

    /*-------添加监听-------*/
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void headClick(int position);

        void agreeClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
