package com.dorsarex.sevendoor.houses.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.ChangeZanParams;
import com.dorsarex.sevendoor.commonality.base.DianZanPeopleEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.houses.adapter.HousesPraiseAdapter;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Everyone who liked a building (pinglunpeople). Extra "object_type" carries the building's id as
 * text; the likers are asked for with object type 0 (building), as on the building page.
 */
public class HousesPraiseActivity extends AppCompatActivity {
    private ListView mListView;
    private TextView mEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_houses_list);
        ((TextView) findViewById(R.id.main_title)).setText("全部点赞");
        findViewById(R.id.goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mListView = (ListView) findViewById(R.id.houses_list);
        mEmpty = (TextView) findViewById(R.id.houses_list_empty);
        mEmpty.setText("暂无点赞");
        ChangeZanParams params = new ChangeZanParams();
        try {
            params.setObject_id(Integer.parseInt(getIntent().getStringExtra("object_type")));
        } catch (NumberFormatException e) {
            showEmpty(true);
            return;
        }
        params.setObject_type(0);
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3185/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", params.toString()).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    if ("100000".equals(new JSONObject(response).getString("status"))) {
                        DianZanPeopleEntity entity = new Gson().fromJson(response, DianZanPeopleEntity.class);
                        if (entity.getData() != null && !entity.getData().isEmpty()) {
                            mListView.setAdapter(new HousesPraiseAdapter(HousesPraiseActivity.this, entity.getData()));
                            showEmpty(false);
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showEmpty(true);
            }

            @Override
            public void onError(Request request, Exception e) {
                showEmpty(true);
            }
        });
    }

    private void showEmpty(boolean empty) {
        mEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        mListView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
