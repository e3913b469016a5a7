/*
 * Feeds a list view with one row per group record, showing its name, description and picture, and
 * marking groups whose creator number matches the stored phone. getView reads the list passed to
 * the constructor by position. A tap on the picture opens the group detail screen with that item's
 * chat group id and numeric id.
 */
package com.dorsarex.sevendoor.home.quanzi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.group.activity.MyGroupInfoActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyQuanziAdapter extends BaseAdapter {


    /**
     * Kept as the caller's list, not a copy, so the count and rows follow its current contents.
     */
    private List<MyQuanziEntity.DataBean> mdata;

    private Context mContext;
    private EMGroup group;

    public MyQuanziAdapter(Context mContext, List<MyQuanziEntity.DataBean> mdata) {
        this.mContext = mContext;
        this.mdata = mdata;
    }

    @Override
    public int getCount() {
        return mdata.size();
    }

    @Override
    public Object getItem(int i) {
        return mdata.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are just positions, so an id does not stay with its item when the list order
        // changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call in place of the recycled view argument, so nothing
        // from an earlier row carries over.
        view = LayoutInflater.from(mContext).inflate(R.layout.quanzi_list_item, null);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        try {
            holder.mBrokername.setText(mdata.get(i).getGroup_name());
            // The member count label stays hidden in every row.
            holder.quanzi_item_num.setVisibility(View.GONE);
            group = EMClient.getInstance().groupManager().getGroup(mdata.get(i).getEasemob_groupid());
            // The owner badge shows only when the creator number equals the number saved under the
            // phone preference key; a null creator number hides it.
            if (mdata.get(i).getCreate_user_mobile() != null && mdata.get(i).getCreate_user_mobile().equals(PreferencesUtils.getString(mContext, "phone"))) {
                holder.mQunzhu.setVisibility(View.VISIBLE);
            } else {
                holder.mQunzhu.setVisibility(View.GONE);
            }
            holder.mTime.setText(mdata.get(i).getGroup_desc());
            // When the text helper reports the image address empty, the bundled default portrait
            // is shown and no picture is loaded.
            if (!TextUtil.isEmpty(mdata.get(i).getImage())) {
                Glide.with(mContext).load(mdata.get(i).getImage()).into(holder.mIvItemPortrait);
            } else {
                holder.mIvItemPortrait.setImageResource(R.mipmap.my_morentouxiang_icon);
            }
            holder.mIvItemPortrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MyGroupInfoActivity.class);
                    // The listener reads the list again when tapped, so it uses whatever item sits
                    // at this position at that moment.
                    intent.putExtra("groupId", mdata.get(i).getEasemob_groupid());
                    intent.putExtra("id", mdata.get(i).getId());
                    mContext.startActivity(intent);
                }
            });
        } catch (Exception e) {
            // Any failure while filling the row is logged, and the partly filled row is still
            // returned.
            Log.e("MyQuanziAdapter", "Failed to fill row " + i, e);
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.ivItemPortrait)
        CircleImageView mIvItemPortrait;
        @BindView(R.id.rank)
        ImageView mRank;
        @BindView(R.id.brokername)
        TextView mBrokername;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.linearLayout4)
        LinearLayout mLinearLayout4;
        @BindView(R.id.timeaa)
        TextView mtimeaa;
        @BindView(R.id.quanzi_item_num)
        TextView quanzi_item_num;
        @BindView(R.id.qunzhu)
        TextView mQunzhu;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
