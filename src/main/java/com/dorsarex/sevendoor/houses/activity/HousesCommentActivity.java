package com.dorsarex.sevendoor.houses.activity;

import android.widget.ListAdapter;

import com.dorsarex.sevendoor.commonality.base.PingLunList;
import com.dorsarex.sevendoor.commonality.base.PingLunListEntity;
import com.dorsarex.sevendoor.houses.adapter.HousesCommentAdapter;
import com.google.gson.Gson;

/**
 * All comments on a building (pinglunlist). Extra "object_type" carries the building's id as
 * text; the comments are asked for with object type 0 (building), as on the building page.
 */
public class HousesCommentActivity extends HousesListActivity {

    @Override
    protected String title() {
        return "全部评论";
    }

    @Override
    protected String emptyText() {
        return "暂无评论";
    }

    @Override
    protected String path() {
        return "v3/3109/android";
    }

    @Override
    protected String params() {
        PingLunList params = new PingLunList();
        params.setObject_id(objectId());
        params.setObject_type(0);
        return params.toString();
    }

    @Override
    protected ListAdapter adapter(String response) {
        PingLunListEntity entity = new Gson().fromJson(response, PingLunListEntity.class);
        if (entity.getData() != null && !entity.getData().isEmpty()) {
            return new HousesCommentAdapter(this, entity.getData());
        }
        return null;
    }
}
