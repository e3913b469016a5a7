/*
 * Binds each blocked-contact row: the name, a round avatar loaded through GlideUtils, and a cancel
 * control. The control asks MessagePresenterImpl to unblock that broker by uid and removes the row
 * when delBlackSuc reports success. The ActivityAssistMethods passed in supplies the context and
 * is handed to each presenter.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.publish.callback.impl.MessageCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.MessagePresenterImpl;
import com.dorsarex.sevendoor.publish.view.CircleImageView;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import java.util.List;

public class BlackListAdapter extends CommonListAdapter<BlackListEntity> {
    private ActivityAssistMethods methods;

    public BlackListAdapter(ActivityAssistMethods methods, List<BlackListEntity> datas) {
        super(methods.getContext(), datas, R.layout.list_item_black_list);
        this.methods = methods;
    }

    @Override
    protected void convert(final ListViewHolder helper, final BlackListEntity item) {
        helper.setText(R.id.name_tv, item.getName());
        CircleImageView imageV = (CircleImageView) helper.getView(R.id.head_img);
        GlideUtils.loadHeadImageView(getContext(), item.getFavicon(), imageV);
        TextView cancelTv = (TextView) helper.getView(R.id.cancel_tv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh presenter and callback. The row index is read from the
                // holder when the success arrives, not at tap time, so removal uses the holder's
                // position at that moment.
                new MessagePresenterImpl(methods, new MessageCallbackImpl(){
                    @Override
                    public void delBlackSuc(String result) {
                        super.delBlackSuc(result);
                        removeItem(helper.getPosition());
                    }
                }).deleteFromBlackList(item.getBroker_uid());
            }
        });
    }
}
