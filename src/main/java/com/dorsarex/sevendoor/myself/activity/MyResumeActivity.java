/*
 * The list is fetched in onResume, not in onCreate, so it reloads on first show and every time the
 * screen returns, such as after the editor or a resume closes. Status "100000" replaces mList's
 * contents, refreshes the adapter and toggles the empty view; "600001" calls
 * MyApplication.loginOut(). Any other status changes nothing. A request failure shows the empty
 * view without clearing the list.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.DeliverResumeEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.activity.FindNewEditotResumeActivity;
import com.dorsarex.sevendoor.myself.adapter.MyResumeAdapter;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * My resumes (the me tab's resume row): the list from v3/3138; a row opens the resume, its
 * delivery-record button opens MyRecordActivity; "新建" writes a new resume.
 */
public class MyResumeActivity extends AppCompatActivity {

    /**
     * Cleared and refilled in place on each successful load.
     */
    private final List<DeliverResumeEntity.DataEntity> mList = new ArrayList<>();
    private MyResumeAdapter mAdapter;
    private TextView mEmptyTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_resume);
        ((TextView) findViewById(R.id.text_title)).setText("我的简历");
        findViewById(R.id.title_img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.text_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor with no extras; the list is refetched by onResume when it
                // closes.
                startActivity(new Intent(MyResumeActivity.this, FindNewEditotResumeActivity.class));
            }
        });
        mEmptyTv = (TextView) findViewById(R.id.empty_view);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyResumeAdapter(this, mList);
        // The adapter starts empty; the data arrives in onResume.
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        // onResume also runs after onCreate on first show, so the adapter exists before the first
        // response.
        super.onResume();
        getDataFromHttp();
    }

    private void getDataFromHttp() {
        // The request carries a Bearer token from the "app_id" preference.
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3138/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // mList is not cleared here, so rows from an earlier load stay on screen together
                // with the empty view.
                mEmptyTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // "status" is read again for the second comparison; a body without it throws
                    // and is only logged.
                    if (jsonObject.getString("status").equals("100000")) {
                        DeliverResumeEntity entity = new Gson().fromJson(response, DeliverResumeEntity.class);
                        mList.clear();
                        // A null data array leaves the list empty after the clear.
                        if (entity.getData() != null) {
                            mList.addAll(entity.getData());
                        }
                        mAdapter.notifyDataSetChanged();
                        // Only a success response updates the empty view; other statuses leave it
                        // as it was.
                        mEmptyTv.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                    } else if (jsonObject.getString("status").equals("600001")) {
                        // The list is left unchanged here.
                        MyApplication.loginOut();
                    }
                } catch (Exception e) {
                    // A body that is not valid JSON is only logged; the screen keeps its previous
                    // state.
                    e.printStackTrace();
                }
            }
        });
    }
}
