package com.dorsarex.sevendoor.houses.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.FloorDocumentEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.houses.DocumentAdapter;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * A building's documents (projectDocument): extra "house_id" names the building, extra "type" 1
 * its project documents, 2 its customer documents.
 */
public class DocumentActivity extends AppCompatActivity {
    private ListView mListView;
    private TextView mEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_houses_list);
        int type = getIntent().getIntExtra("type", 1);
        ((TextView) findViewById(R.id.main_title)).setText(type == 2 ? "客户文件" : "项目文件");
        findViewById(R.id.goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mListView = (ListView) findViewById(R.id.houses_list);
        mEmpty = (TextView) findViewById(R.id.houses_list_empty);
        mEmpty.setText("暂无文件");
        JSONObject params = new JSONObject();
        try {
            params.put("house_id", getIntent().getStringExtra("house_id"));
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + Urls.projectDocument)
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", params.toString()).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if ("100000".equals(json.getString("status")) && json.optJSONArray("data") != null) {
                        List<FloorDocumentEntity.DataBean> list = new Gson().fromJson(json.getJSONArray("data").toString(),
                                new TypeToken<List<FloorDocumentEntity.DataBean>>() {
                                }.getType());
                        if (!list.isEmpty()) {
                            mListView.setAdapter(new DocumentAdapter(DocumentActivity.this, list));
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
