/*
 * Supplies an AdapterView with the people who liked an item, one row each with a round avatar, a
 * name and a friend button. Recycled rows are reused through the ViewHolder in their tag. The
 * button's look and enabled state come from the entry's relationship code. An enabled button runs
 * the login check in getStatus before opening AddVerifyActivity with that person's mobile number.
 */
package com.dorsarex.sevendoor.houses.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.DianZanPeopleEntity;
import com.dorsarex.sevendoor.messagefriend.AddVerifyActivity;
import com.dorsarex.sevendoor.popupwindow.PopWindowLogin;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;

import java.util.List;

public class HousesPraiseAdapter extends BaseAdapter {
    /**
     * Reassigned on every getView call, so it is meaningful only while one row is being bound.
     */
    ViewHolder holder = null;
    private final List<DianZanPeopleEntity.DataEntity> data;
    PopWindowLogin pop;
    private final Activity mContext;

    public HousesPraiseAdapter(Activity mContext, List<DianZanPeopleEntity.DataEntity> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Without a recycled row, inflate houses_praise_item and store a new holder in its tag;
        // otherwise reuse the holder kept there.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.houses_praise_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        GlideUtils.loadCircleImageView(mContext, data.get(position).getFavicon(), holder.praiseItemIv);
        // Appending an empty string turns a null name into the text "null" instead of passing null
        // to setText.
        holder.praiseItemTv.setText(data.get(position).getName() + "");
        // Relationship 1 gives a gray, disabled button; 2 or 0 gives a green, enabled one.
        if (data.get(position).getRelationship() == 1) {
            holder.praiseItemBt.setBackgroundResource(R.drawable.shape_gray_square);
            holder.praiseItemBt.setText("已是好友");
            holder.praiseItemBt.setTextColor(Color.parseColor("#ffffff"));
            holder.praiseItemBt.setEnabled(false);
        } else if (data.get(position).getRelationship() == 2 || data.get(position).getRelationship() == 0) {
            holder.praiseItemBt.setBackgroundResource(R.drawable.shape_green_radio14);
            holder.praiseItemBt.setText("添加好友");
            holder.praiseItemBt.setTextColor(Color.parseColor("#ffffff"));
            holder.praiseItemBt.setEnabled(true);
        }
        // A local copy is captured because the holder field is overwritten when the next row is
        // bound.
        final ViewHolder rowHolder = holder;
        holder.praiseItemBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getStatus(rowHolder)) {
                    Intent intent = new Intent(mContext, AddVerifyActivity.class);
                    // The final position is captured when the row is bound, and rebinding a
                    // recycled row replaces this listener, so the mobile sent is that of the row
                    // on screen.
                    intent.putExtra("phone", data.get(position).getMobile());
                    mContext.startActivity(intent);
                }
            }
        });

        return view;
    }

    /**
     * Returns UserUtils' check for the row's button; the click proceeds only on true.
     */
    public boolean getStatus(ViewHolder holder) {
        return UserUtils.checkAndShowDialog(mContext, holder.praiseItemBt);
    }

    static class ViewHolder {
        @BindView(R.id.praise_item_iv)
        ImageView praiseItemIv;
        @BindView(R.id.praise_item_tv)
        TextView praiseItemTv;
        @BindView(R.id.praise_item_bt)
        TextView praiseItemBt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
