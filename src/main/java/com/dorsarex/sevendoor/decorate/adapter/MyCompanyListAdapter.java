/*
 * Lists the user's companies with a check box, a role badge and a link to each company's detail
 * page. Only one row is ticked at a time: selectPos holds its position, or -1 for none. A tap on
 * the check box or a call to setSelectPos updates it and redraws the list. A tap on the row body
 * opens the detail screen with the company id parsed to an int.
 */
package com.dorsarex.sevendoor.decorate.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.decorate.bean.CompanyEntity;
import com.dorsarex.sevendoor.home.tuijian.ZhuangxiuDetailsInfoActivity;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.publish.util.ReadyGo;

import java.util.List;

/**
 * 我的公司
 */
public class MyCompanyListAdapter extends CommonListAdapter<CompanyEntity> {

    private int selectPos = -1;
    public MyCompanyListAdapter(Context context, List<CompanyEntity> list) {
        super(context, list, R.layout.d_list_item_my_company);
    }

    @Override
    protected void convert(final ListViewHolder holder, final CompanyEntity item) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
        holder.setText(R.id.name_tv,item.getCompany_name());
        // Every bind compares its position with selectPos, so a redraw unticks the previous choice
        // and ticks the new one.
        if(holder.getPosition() == selectPos){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an already ticked box keeps it as the selection, because the tick is
                // re-derived from selectPos on redraw.
                selectPos = holder.getPosition();
                notifyDataSetChanged();
            }
        });

        holder.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The id is stored as a string but passed as an int extra. A non-numeric id throws
                // NumberFormatException here, before the screen opens.
                bundle.putInt("commpy_id", Integer.parseInt(item.getCompany_id()));
                ReadyGo.readyGo(getContext(), ZhuangxiuDetailsInfoActivity.class,bundle);
            }
        });
        TextView identityView = (TextView) holder.getView(R.id.identity_tv);
        // Only an identify value equal to the boss constant gets the super-administrator badge on
        // green. Every other value shows the decoration-counselor badge on yellow.
        if(AppConstant.IDENTITY_BOSS.equals(item.getIdentify())){
            identityView.setText("超级管理员");
            identityView.setBackgroundResource(R.drawable.green_samll_radio);
        }else {
            identityView.setText("装修顾问");
            identityView.setBackgroundResource(R.drawable.yello_samll_radio);
        }
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    public int getSelectPos() {
        return selectPos;
    }
}
