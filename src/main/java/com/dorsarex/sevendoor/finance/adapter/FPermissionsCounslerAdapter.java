/*
 * Binds broker rows with a check state, phone, name and a first-letter group header, for data
 * ordered so that equal letters sit together. The header letter is shown only on the first row of
 * each run of equal letters. A tap anywhere on the row is passed by position to the listener set
 * through setOnItemClickListener.
 */
package com.dorsarex.sevendoor.finance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.finance.bean.FBrokerEntity;
import com.dorsarex.sevendoor.utilpakage.utils.CommonAdapter;
import com.dorsarex.sevendoor.utilpakage.utils.ViewHolder;

import java.util.List;

public class FPermissionsCounslerAdapter extends CommonAdapter<FBrokerEntity> {
    private OnItemClickListener mListener;

    public FPermissionsCounslerAdapter(Context context, List<FBrokerEntity> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, FBrokerEntity item, final int position) {

        String letter = item.getFirstLetter();
        String name=item.getBroker_name();
        String phone=item.getBroker_mobile();
        boolean isCheck=item.isChecked();

        final CheckBox checkBox=(CheckBox)holder.getView(R.id.cb_box);
        final TextView tvPhone=(TextView)holder.getView(R.id.tv_phone);
        // The checkbox shows item.isChecked() on every bind; nothing here writes a change back to
        // the item.
        checkBox.setChecked(isCheck);

        final TextView tvLetter = (TextView) holder.getView(R.id.tv_letter);
        final TextView tvName=(TextView)holder.getView(R.id.tv_name);

        tvPhone.setText(phone);
        tvLetter.setText(letter);
        tvName.setText(name);

        // Example: for letters A, A, B, headers show on rows 0 and 2 only. Row 0 always shows its
        // letter because it has no row before it, and TextUtils.equals treats two null letters as
        // equal.
        if (position > 0) {
            // 与上一项首字母相同时隐藏分组字母
            final String preBean = mDatas.get(position - 1).getFirstLetter();
            if (TextUtils.equals(preBean,letter)) {
                tvLetter.setVisibility(View.GONE);
            } else {
                tvLetter.setVisibility(View.VISIBLE);
            }
        } else {
            tvLetter.setVisibility(View.VISIBLE);
        }

        holder.getView(R.id.all_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (mListener!=null){
                    mListener.onItemClick(position);
                }
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener=listener;
    }
    public interface OnItemClickListener{
         void onItemClick(int position);
    }
}
