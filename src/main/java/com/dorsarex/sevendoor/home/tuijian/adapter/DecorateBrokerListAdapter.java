/*
 * Adapts broker entries to a list of ChoiceView rows, each showing the broker's name and avatar
 * with a radio button for selection. Every getView call builds a new ChoiceView and does not use
 * the recycled view. Each row's state therefore comes from the data bean and the one-time first
 * flag.
 */
package com.dorsarex.sevendoor.home.tuijian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.IntentBrokerInfo;
import com.dorsarex.sevendoor.commonality.utils.LogUtils;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateBrokerListEntity;
import com.dorsarex.sevendoor.view.ChoiceView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DecorateBrokerListAdapter extends BaseAdapter {
    private Context context;
    private List<DecorateBrokerListEntity.DataBean> mData;
    /**
     * These three fields hold the views of the most recently built row, since each getView call
     * overwrites them.
     */
    private ImageView ivLevel;
    private CircleImageView mPhoto;
    private RadioButton mRadioButton;
    private boolean first = true;

    public DecorateBrokerListAdapter(Context context, List<DecorateBrokerListEntity.DataBean> data) {
        this.context = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ChoiceView choiceView = new ChoiceView(context);
        ivLevel = (ImageView) choiceView.findViewById(R.id.iv_level);
        mPhoto = (CircleImageView) choiceView.findViewById(R.id.gw_photo);
        mRadioButton = (RadioButton) choiceView.findViewById(R.id.checkedView);

        choiceView.setPosition(position);

        // On the first render of position 0 the radio button is marked selected and first is
        // cleared, so this runs once per adapter.
        if (position == 0 && first) {
            mRadioButton.setSelected(true);
            first = false;
            LogUtils.i("aaa", "position" + position);
        }
        // The button is checked from the broker bean's check flag.
        if (mData.get(position).getBroker().isCheck()) {
            mRadioButton.setChecked(true);

        }


        choiceView.setText(mData.get(position).getBroker().getStage_name());
        final String url = mData.get(position).getBroker().getFavicon();
        choiceView.setPhoto(url);

        mPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the broker object's own uid straight to goBroker, where BrokerListAdapter
                // converts its uid with String.valueOf first.
                IntentBrokerInfo.getInstance().goBroker(context,mData.get(position).getBroker().getBroker_uid());
            }
        });

        return choiceView;
    }
}
