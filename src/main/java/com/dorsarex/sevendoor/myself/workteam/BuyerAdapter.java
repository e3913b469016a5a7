/*
 * Fills each list row with a BuyerBean's label and count, using the item layout supplied to the
 * constructor.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.content.Context;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.utils.CommonAdapter;
import com.dorsarex.sevendoor.utilpakage.utils.ViewHolder;

import java.util.List;

public class BuyerAdapter extends CommonAdapter<BuyerBean> {

    public BuyerAdapter(Context context, List<BuyerBean> list, int layoutItemId) {
        super(context, list, layoutItemId);
    }

    @Override
    public void convert(ViewHolder helper, BuyerBean item, int pos) {
        String label = item.getLabel();
        int value = item.getValue();
        TextView tvStatus = (TextView) helper.getView(R.id.tv_status);
        tvStatus.setText(label);
        TextView tvCount = (TextView) helper.getView(R.id.tv_count);
        // Converted to text because setText with an int would be read as a string resource id.
        tvCount.setText(String.valueOf(value));
    }
}
