package com.dorsarex.sevendoor.houses.activity;

import android.widget.ListAdapter;

import com.dorsarex.sevendoor.commonality.base.ChangeZanParams;
import com.dorsarex.sevendoor.commonality.base.DianZanPeopleEntity;
import com.dorsarex.sevendoor.houses.adapter.HousesPraiseAdapter;
import com.google.gson.Gson;

/**
 * Everyone who liked a building (pinglunpeople). Extra "object_type" carries the building's id as
 * text; the likers are asked for with object type 0 (building), as on the building page.
 */
public class HousesPraiseActivity extends HousesListActivity {

    @Override
    protected String title() {
        return "全部点赞";
    }

    @Override
    protected String emptyText() {
        return "暂无点赞";
    }

    @Override
    protected String path() {
        return "v3/3185/android";
    }

    @Override
    protected String params() {
        ChangeZanParams params = new ChangeZanParams();
        params.setObject_id(objectId());
        params.setObject_type(0);
        return params.toString();
    }

    @Override
    protected ListAdapter adapter(String response) {
        DianZanPeopleEntity entity = new Gson().fromJson(response, DianZanPeopleEntity.class);
        if (entity.getData() != null && !entity.getData().isEmpty()) {
            return new HousesPraiseAdapter(this, entity.getData());
        }
        return null;
    }
}
