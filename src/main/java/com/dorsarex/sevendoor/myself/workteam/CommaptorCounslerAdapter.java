/*
 * Binds counselor rows for a sectioned, selectable list, where each row shows a checkbox from the
 * bean's checked flag, a letter header, a name and a phone number. Clicks are not handled here.
 * They are forwarded by position to the listener registered through setOnItemClickListener, which
 * leaves selection state to the owner.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.utils.CommonAdapter;
import com.dorsarex.sevendoor.utilpakage.utils.ViewHolder;

import java.util.List;

public class CommaptorCounslerAdapter extends CommonAdapter<CounselorsBean> {


    /**
     * Null until set, and clicks are ignored while it is null.
     */
    private OnItemClickListener mListener;

    public CommaptorCounslerAdapter(Context context, List<CounselorsBean> list, int layoutItemId) {
        super(context, list, layoutItemId);
    }

    @Override
    public void convert(ViewHolder helper, CounselorsBean item, final int pos) {
        String firstLetter = item.getFirstLetter();
        String broker_name = item.getBroker_name();
        String broker_mobile = item.getBroker_mobile();
        boolean isChecked = item.isChecked();
        CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_box);
        checkBox.setChecked(isChecked);
        TextView tvLetter = (TextView) helper.getView(R.id.tv_letter);
        TextView tvPhone = (TextView) helper.getView(R.id.tv_phone);
        tvPhone.setText(broker_mobile);
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        tvLetter.setText(firstLetter);
        tvName.setText(broker_name);
        // 与上一项首字母相同时隐藏字母标题
        if (pos > 0) {
            CounselorsBean couselorsBean = mDatas.get(pos - 1);
            String firstLetter1 = couselorsBean.getFirstLetter();
            if (TextUtils.equals(firstLetter1, firstLetter)) {
                tvLetter.setVisibility(View.GONE);
            } else {
                tvLetter.setVisibility(View.VISIBLE);
            }
        } else {
            tvLetter.setVisibility(View.VISIBLE);
        }
        View all_item = helper.getView(R.id.all_item);
        // A fresh listener per bind replaces the one from the row's previous item and reports the
        // position captured at bind time.
        all_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.onItemClick(pos);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
