/*
 * onCreate sets the title, the back button and a RecyclerView over mList, then requests v3/3182
 * once with the resume id. A successful response replaces mList's contents and refreshes the
 * adapter. The empty view is shown when the request fails and after any parsed response that
 * leaves the list empty.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.myself.adapter.MyRecordAdapter;
import com.dorsarex.sevendoor.myself.bean.MyRecordbean;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Delivery records of one resume (extra "couselor_id", the resume id): the jobs it was sent to,
 * from v3/3182. A row opens the job.
 */
public class MyRecordActivity extends AppCompatActivity {

    /**
     * Cleared and refilled in place on success, never replaced.
     */
    private final List<MyRecordbean.DataBean> mList = new ArrayList<>();
    private MyRecordAdapter mAdapter;
    private TextView mEmptyTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_record);
        ((TextView) findViewById(R.id.text_title)).setText("投递记录");
        findViewById(R.id.title_img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEmptyTv = (TextView) findViewById(R.id.empty_view);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyRecordAdapter(this, mList);
        recyclerView.setAdapter(mAdapter);
        // A missing extra gives null; org.json's put with a null value removes the key, so
        // "vitae_id" is then left out of the request.
        getDataFromHttp(getIntent().getStringExtra("couselor_id"));
    }

    private void getDataFromHttp(String resumeId) {
        JSONObject data = new JSONObject();
        try {
            data.put("vitae_id", resumeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The token stored under "app_id" is sent as a Bearer header, and the JSON text goes in
        // the form parameter "data".
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3182/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", data.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure the list is not touched; it is still empty from onCreate, so the
                // empty view is shown.
                mEmptyTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response) {
                try {
                    // The body is parsed once to read "status"; only "100000" is then parsed again
                    // by Gson, and any other status leaves the list as it was.
                    if (new JSONObject(response).getString("status").equals("100000")) {
                        MyRecordbean bean = new Gson().fromJson(response, MyRecordbean.class);
                        mList.clear();
                        // A null data array leaves the list empty after the clear.
                        if (bean.getData() != null) {
                            mList.addAll(bean.getData());
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    // Runs for every parseable response, so a first load with a non-success status
                    // also shows the empty view.
                    mEmptyTv.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    // A body that is not JSON or has no "status" is only logged, and the empty
                    // view keeps its state.
                    e.printStackTrace();
                }
            }
        });
    }
}
