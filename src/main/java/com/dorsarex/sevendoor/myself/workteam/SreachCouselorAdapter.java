/*
 * List adapter that shows each InviteCodeTransferBean as a round avatar, a broker name and an edit
 * link. Edit taps and every notifyDataSetChanged call are forwarded to an optional
 * OnEditClickListener, so the owner can react both to row edits and to list refreshes.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.utils.CommonAdapter;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ViewHolder;

import java.util.List;

public class SreachCouselorAdapter extends CommonAdapter<InviteCodeTransferBean>{
    private OnEditClickListener mEditClickListener;

    public SreachCouselorAdapter(Context mContext, List<InviteCodeTransferBean> mDatas, int mItemLayoutId) {
        super(mContext, mDatas, mItemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, InviteCodeTransferBean couselorsBean, int position) {
        ImageView siv_header = (ImageView) holder.getView(R.id.siv_header);
        TextView tv_counselor = (TextView) holder.getView(R.id.tv_counselor);
        TextView tv_edit = (TextView) holder.getView(R.id.tv_edit);
        // Loads the avatar as a round image, passing the default avatar drawable for both drawable
        // arguments.
        GlideUtils.newInstance().loadYuanIamgePlace(mContext,couselorsBean.getFavicon(),R.drawable.touxiang_moren_icon,R.drawable.touxiang_moren_icon,siv_header);
        tv_counselor.setText(couselorsBean.getBroker_name());
        // A fresh listener is set each time a row is bound, so a recycled row reports the position
        // it was last bound to.
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; taps are ignored until one is set.
                if (mEditClickListener!=null){
                    mEditClickListener.onEditClick(position);
                }
            }
        });
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Runs after the base refresh, so the callback sees the adapter already updated.
        if (mEditClickListener!=null){
            mEditClickListener.onNotifyDataChanged();
        }
    }

    public void setOnEditClickListener(OnEditClickListener editClickListener) {
        mEditClickListener = editClickListener;
    }

    public interface OnEditClickListener {

        void onEditClick(int position);
        void onNotifyDataChanged();
    }
}
