/*
 * Lists property consultants with an avatar, a name and a radio button. The button's checked state
 * mirrors each entity's isshow flag. A tap only reports the row position to a setCheckButton
 * listener. That listener is expected to update the flags and refresh, because this adapter never
 * changes isshow itself.
 */
package com.dorsarex.sevendoor.home.advert.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.mytask.bean.TaskCounselorEntity;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import java.util.List;

/**
 * 编辑广告里面选择置业顾问的adapter
 */

public class ConsultantAdapter extends CommonRecyclerAdapter<TaskCounselorEntity> {

    private final setCheckButton button;

    public ConsultantAdapter(Context context, List<TaskCounselorEntity> datas, setCheckButton button) {
        super(context, datas);
        this.button = button;
    }

    @Override
    public int onCreateViewLayoutID(int i) {
        return R.layout.consultant_list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, TaskCounselorEntity data, final int position) {
        RadioButton consultant_rb = holder.get(R.id.consultant_rb);
        ImageView consultant_iv = holder.get(R.id.consultant_iv);
        TextView consultant_tv = holder.get(R.id.consultant_tv);
        GlideUtils.loadCircleImageView(getContext(),list.get(position).getFavicon(),consultant_iv);
        consultant_tv.setText(list.get(position).getCounselor_name());
        // The checked state is recomputed from isshow on every bind. Tapping alone changes the
        // button only until the next rebind.
        consultant_rb.setChecked(list.get(position).isIsshow());
        consultant_rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position is passed on. Which consultants end up checked is left to the
                // listener.
                button.getPosition(position);
            }
        });

    }
    /**
     * Receives the position of the tapped radio button.
     */
    public  interface  setCheckButton{
        void getPosition(int postion);
    }

}
