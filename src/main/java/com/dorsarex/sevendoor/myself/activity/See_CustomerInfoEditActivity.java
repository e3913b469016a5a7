/*
 * Shows the add-note screen under the title "添加见客笔记". initViews builds a local list of thirteen
 * default TrackingRecordEntity objects; the list is not kept beyond that method.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.os.Bundle;
import android.view.View;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.bean.TrackingRecordEntity;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;

import java.util.ArrayList;
import java.util.List;

public class See_CustomerInfoEditActivity extends TitleActivity implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.myself_see_customer_info_edit, "添加见客笔记");
        initViews();
    }


    private void initViews() {
        List<TrackingRecordEntity> recordEntityList=new ArrayList<>();
        recordEntityList.add(new TrackingRecordEntity());
        recordEntityList.add(new TrackingRecordEntity());
        recordEntityList.add(new TrackingRecordEntity());
        recordEntityList.add(new TrackingRecordEntity());
        recordEntityList.add(new TrackingRecordEntity());
        recordEntityList.add(new TrackingRecordEntity());
        recordEntityList.add(new TrackingRecordEntity());
        recordEntityList.add(new TrackingRecordEntity());
        recordEntityList.add(new TrackingRecordEntity());
        recordEntityList.add(new TrackingRecordEntity());
        recordEntityList.add(new TrackingRecordEntity());
        recordEntityList.add(new TrackingRecordEntity());
        recordEntityList.add(new TrackingRecordEntity());


    }


    @Override
    public void onClick(View v) {
    }
}
