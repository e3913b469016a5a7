/*
 * RecyclerView adapter that shows each counselor's avatar and name, with a divider under every row
 * except the last. Taps on a row's edit text are reported by adapter position to the listener set
 * through setOnEditClickListener. With no listener set, those taps do nothing.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import java.util.List;

public class CounselorAdapter extends RecyclerView.Adapter<CounselorAdapter.CounselorHolder> {

    /**
     * Held by reference, so changes the caller makes to this list show up after a notify call.
     */
    private List<CounselorsBean> mDatas;
    private final LayoutInflater mInflator;
    private Context mContext;
    private OnEditClickListener onEditClickListener;
    public CounselorAdapter(List<CounselorsBean> mDatas, Context mContext) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        mInflator = LayoutInflater.from(mContext);
    }

    @Override
    public CounselorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params while attachToRoot is false, since RecyclerView adds
        // the row itself.
        View view = mInflator.inflate(R.layout.item_counselor_list, parent, false);
        return new CounselorHolder(view);
    }

    @Override
    public void onBindViewHolder(final CounselorHolder holder, int position) {
        CounselorsBean counselorsBean = mDatas.get(position);
        String favicon = counselorsBean.getFavicon();
        GlideUtils.newInstance().loadYuanIamgePlace(mContext,favicon, R.drawable.touxiang_moren_icon,R.drawable.touxiang_moren_icon,holder.ivHeader);
        String broker_name = counselorsBean.getBroker_name();
        holder.tvCounselor.setText(broker_name);
        // 最后一项不显示分割线
        if (position==mDatas.size()-1){
            holder.vLine.setVisibility(View.INVISIBLE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
        }
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEditClickListener!=null){
                    // Reads the position at click time rather than bind time, so it stays correct
                    // after items move; it can be RecyclerView.NO_POSITION (-1) while a removal is
                    // pending.
                    onEditClickListener.onEditClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Non-static inner holder that resolves the four row views once per inflated row.
     */
    class CounselorHolder extends RecyclerView.ViewHolder {
        private ImageView ivHeader;
        private TextView tvCounselor;
        private TextView tvEdit;
        private View vLine;

        public CounselorHolder(View itemView) {
            super(itemView);
            ivHeader = (ImageView) itemView.findViewById(R.id.siv_header);
            tvCounselor = (TextView) itemView.findViewById(R.id.tv_counselor);
            tvEdit = (TextView) itemView.findViewById(R.id.tv_edit);
            vLine = itemView.findViewById(R.id.v_line);
        }
    }

    public void setOnEditClickListener(OnEditClickListener listener){
        this.onEditClickListener = listener;
    }
    public interface OnEditClickListener{
        void onEditClick(int pos);
    }
}
