/*
 * Lists the user's companies with a single-choice checkbox, a master or other badge, and a row tap
 * that opens company details. selectPos is shared by convert, the checkbox listener and
 * setSelectPos. Each change to it calls notifyDataSetChanged, so every visible row rechecks itself
 * against the new position, and -1 leaves all rows unchecked.
 */
package com.dorsarex.sevendoor.finance.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.finance.bean.FCompanyEntity;
import com.dorsarex.sevendoor.home.activity.FinanceActivity;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.publish.util.ReadyGo;

import java.util.List;

public class FMyCompanyListAdapter extends CommonListAdapter<FCompanyEntity> {

    private int selectPos=-1;

    public FMyCompanyListAdapter(Context context, List<FCompanyEntity> datas) {
        super(context, datas, R.layout.d_list_item_my_company);
    }

    @Override
    protected void convert(final ListViewHolder holder, final FCompanyEntity item) {

        CheckBox checkBox= (CheckBox) holder.getView(R.id.checkbox);
        holder.setText(R.id.name_tv, item.getCompany_name());
        if (holder.getPosition() == selectPos){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's position is read when the click happens rather than captured at
                // bind time, and the redraw then unchecks the row that was checked before.
                selectPos = holder.getPosition();
                notifyDataSetChanged();
            }
        });
//        点击公司跳转详情
        holder.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows with an empty id do nothing when tapped. For id 12 the url extra becomes
                // finEdition/finCompanyDetail/12?origin=app, which FinanceActivity receives in the
                // Bundle.
                if (!TextUtil.isEmpty(item.getId())){
                    Bundle bundle=new Bundle();
                    bundle.putString("url","finEdition/finCompanyDetail/"+item.getId()+"?origin=app");
                    ReadyGo.readyGo(getContext(), FinanceActivity.class,bundle);
                }

            }
        });
        TextView identityTv=(TextView)holder.getView(R.id.identity_tv);
        // Both branches show the same is_master_name text; only the badge background differs,
        // green for a master and yellow otherwise.
        if (item.isIs_master()){
            identityTv.setText(item.getIs_master_name());
            identityTv.setBackgroundResource(R.drawable.green_samll_radio);
        }else {
            identityTv.setText(item.getIs_master_name());
            identityTv.setBackgroundResource(R.drawable.yello_samll_radio);
        }

    }

    public void setSelectPos(int selectPos){
        this.selectPos =selectPos;
        notifyDataSetChanged();
    }

    public int getSelectPos(){
        return selectPos;
    }
}
