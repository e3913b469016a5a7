/*
 * Builds one tag view per filter condition for a FlowLayout, shows each entry's value, and
 * forwards taps on the tag's inner layout to a listener by position. The listener reuses the
 * AdapterView.OnItemClickListener signature, with a null parent and id 0. Until setClickListener
 * is called, taps do nothing.
 */
package com.dorsarex.sevendoor.myself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.bean.ConditionEntity;
import com.dorsarex.sevendoor.view.flowlayout.FlowLayout;
import com.dorsarex.sevendoor.view.flowlayout.TagAdapter;

import java.util.List;

public class SeeCustomerSelectAdapter extends TagAdapter<ConditionEntity> {

    private Context mContext;

    public SeeCustomerSelectAdapter(Context context, List<ConditionEntity> datas) {
        super(datas);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, final int position, ConditionEntity conditionEntity) {
        // A fresh view is inflated on every call, with no parent, so no views are reused between
        // tags.
        View tv = LayoutInflater.from(mContext).inflate(R.layout.home_filter_text, null);
        LinearLayout linearText = (LinearLayout) tv.findViewById(R.id.linear_text);
        TextView textView = (TextView) tv.findViewById(R.id.tv_text);
        textView.setText(conditionEntity.getValue());
        linearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null){
                    // position is the index captured when this tag view was built.
                    mOnClickListener.onItemClick(null, v, position, 0);
                }
            }
        });
        return tv;
    }

    /**
     * Optional; while null, tag taps are ignored.
     */
    private AdapterView.OnItemClickListener mOnClickListener;

    public void setClickListener(AdapterView.OnItemClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
