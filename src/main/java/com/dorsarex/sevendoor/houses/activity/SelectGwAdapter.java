/*
 * Adapts a list of counselor entries to selectable rows showing name, photo and level icon. Each
 * getView call builds a fresh row, fills it from the entry at that position, and makes the photo
 * open that broker's profile. The first row is marked checked the first time it is built, both on
 * its radio button and in the parent list's choice state. The entry list is held by reference, so
 * the caller owns it and controls its contents.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.IntentBrokerInfo;
import com.dorsarex.sevendoor.commonality.utils.LogUtils;
import com.dorsarex.sevendoor.view.ChoiceView;
import com.hyphenate.easeui.utils.RankUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SelectGwAdapter extends BaseAdapter {
    private Context context;
    private List<SelectZygwResponse.DataEntity> mData;
    private ImageView ivLevel;
    private CircleImageView mPhoto;
    private RadioButton mRadioButton;
    /**
     * Makes the first-row preselection happen once per adapter, so rebuilding row 0 later does not
     * override the user's choice.
     */
    private boolean first=true;

    public SelectGwAdapter(Context context, List<SelectZygwResponse.DataEntity> mData) {
        this.context = context;
        this.mData = mData;

    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable if the list contents change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is built on every call and convertView is ignored, so no recycled row state
        // carries over.
        ChoiceView choiceView = new ChoiceView(context);
        ivLevel = (ImageView) choiceView.findViewById(R.id.iv_level);
        mPhoto = (CircleImageView) choiceView.findViewById(R.id.gw_photo);
        mRadioButton = (RadioButton) choiceView.findViewById(R.id.checkedView);
        choiceView.setPosition(position);
        // Preselect the first entry only once
        if (position == 0 &&first) {
            mRadioButton.setChecked(true);
            // Also marks the row in the parent list's choice state when the parent is a ListView,
            // so later reads of the checked position agree with the radio button.
            if (parent instanceof ListView) {
                ((ListView) parent).setItemChecked(0, true);
            }
            first=false;

            LogUtils.i("aaa","position"+position);
        }

        choiceView.setText(mData.get(position).getBroker_name());
        choiceView.setPhoto(mData.get(position).getFavicon());
        // The level field must parse as an integer or this call throws.
        RankUtils.selectRank(Integer.valueOf(mData.get(position).getLevel()), ivLevel);
        mPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click uses the position captured when this row was built to pick the broker
                // id.
                IntentBrokerInfo.getInstance().goBroker(context, mData.get(position).getBroker_id());
            }
        });
        return choiceView;
    }
}
