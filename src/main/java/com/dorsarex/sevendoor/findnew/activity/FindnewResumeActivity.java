/*
 * Shows the resumes returned by the server for one job, with a button that opens the resume
 * editor. The job id comes from the "project_type" extra. onResume reads "broker_uid" from
 * preferences and posts a new request, so the list reloads each time the screen returns to view,
 * including after the editor. A response with status "100000" fills the list or shows an empty
 * view. A response with status "600001" logs the user out.
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.DeliverResumeEntity;
import com.dorsarex.sevendoor.commonality.base.HandInResume;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.adapter.FindNewResumeListAdapter;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FindnewResumeActivity extends Activity implements View.OnClickListener {
    private ListView listView;
    /**
     * Job id kept as a string; getDataFromHttp parses it with Integer.valueOf, which throws if the
     * extra is missing or not numeric.
     */
    private String mid;
    private DeliverResumeEntity mEntity;
    /**
     * Replaced by each successful response; the item-click handler indexes this same list, so
     * positions line up with the adapter built from it.
     */
    private List<DeliverResumeEntity.DataEntity> mEntities = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_findnew_resume_layout);
        StatusBarUtil.setTransparentForImageView(this, null);
        mid = getIntent().getStringExtra("project_type");
        init();

    }

    private void init() {
        listView = (ListView) findViewById(R.id.jianli_listview);
        TextView resumeAdd = (TextView) findViewById(R.id.jianli_add);
        resumeAdd.setOnClickListener(this);
        findViewById(R.id.find_new_back).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Integer.parseInt throws when the stored value is absent or not numeric, before any
        // request is sent.
        int broker_uid = Integer.parseInt(PreferencesUtils.getString(FindnewResumeActivity.this, "broker_uid"));
        getDataFromHttp(broker_uid);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.jianli_add:
                // No result is awaited; the reload in onResume picks up changes when this screen
                // comes back.
                startActivity(new Intent(this, FindNewEditotResumeActivity.class));
                break;
            case R.id.find_new_back:
                finish();
                break;
        }
    }

    private void getDataFromHttp(int broker_uid) {
        HandInResume handInResume = new HandInResume();
        handInResume.setJob_id(Integer.valueOf(mid));
        // Sends a POST to a fixed path under WEB_SERVER_PATH with a Bearer token built from the
        // stored "app_id" and the request object's string form as the "data" parameter.
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3138/android").addHeader("Authorization", "Bearer " + PreferencesUtils.getString(FindnewResumeActivity.this, "app_id")).addParams("data", handInResume.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse( String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only the status field is read through JSONObject; the full body is parsed
                    // separately with Gson once the status matches.
                    if (jsonObject.getString("status").equals("100000")) {
                        Gson gson = new Gson();
                        mEntity = gson.fromJson(response, DeliverResumeEntity.class);
                        mEntities = mEntity.getData();
                        View empView = findViewById(R.id.empty_view);
                        // An empty or absent list shows the empty view and leaves the earlier
                        // adapter, if any, in place.
                        if (CommonUtil.isEmpty(mEntities)) {
                            empView.setVisibility(View.VISIBLE);
                        } else {
                            empView.setVisibility(View.GONE);
                            // A new adapter is set on every successful load instead of refreshing
                            // an existing one.
                            FindNewResumeListAdapter adapter = new FindNewResumeListAdapter(FindnewResumeActivity.this, mEntities);
                            listView.setAdapter(adapter);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(FindnewResumeActivity.this, FindnewResumeInfoDataActivity.class);
                                    // The detail screen receives the entry's id under the "id"
                                    // extra.
                                    intent.putExtra("id", mEntities.get(position).getId());
                                    startActivity(intent);
                                }
                            });
                        }
                    } else if(jsonObject.getString("status").equals("600001")){
                        // Any other status leaves the screen unchanged.
                        MyApplication.loginOut();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
