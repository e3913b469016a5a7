/*
 * Shows the people signed up for one activity, whose id arrives as the "id" intent extra, in a
 * pull-to-refresh XListView. Each http call posts the activity id and the fenye cursor as the
 * "data" parameter. It appends the returned entries to mEntitiesAll, the list the adapter
 * displays, and moves the cursor to the last entry's id, so load-more continues after it. Refresh
 * clears the list and resets the cursor to "0" before requesting again.
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.ApplyActListEntity;
import com.dorsarex.sevendoor.commonality.base.ApplyActListParam;
import com.dorsarex.sevendoor.commonality.utils.LogUtils;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.adapter.BaomingAdapter;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.view.XListView;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityBaomingListActivity extends BaseActivity implements XListView.IXListViewListener{
    private XListView listview;
    private String id;
    private BaomingAdapter adapter;
    /**
     * The same list object the adapter shows, so changes made here appear after
     * notifyDataSetChanged.
     */
    private List<ApplyActListEntity.DataEntity> mEntitiesAll = new ArrayList<ApplyActListEntity.DataEntity>();

    /**
     * Paging cursor: "0" for the first page, afterwards the id of the last loaded entry.
     */
    String fenye = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baoming_list_acty_layout);
        id = getIntent().getStringExtra("id");
        init();
        // http runs after init, so listview and adapter exist by the time a callback arrives.
        http();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.fd_kehu_listview);
    }

    private void init() {
        RelativeLayout find_new_back = (RelativeLayout) findViewById(R.id.find_new_back);
        find_new_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView find_new_title = (TextView) findViewById(R.id.find_new_title);
        find_new_title.setText("已报名");
        ImageView find_new_choucang = (ImageView) findViewById(R.id.find_new_choucang);
        ImageView find_new_share = (ImageView) findViewById(R.id.find_new_share);
        find_new_choucang.setVisibility(View.GONE);
        find_new_share.setVisibility(View.GONE);
        listview = (XListView) findViewById(R.id.fd_kehu_listview);
        listview.setXListViewListener(this);
        listview.setPullRefreshEnable(true);
        listview.setPullLoadEnable(true);
        adapter = new BaomingAdapter(this,mEntitiesAll);
        listview.setAdapter(adapter);
    }

    private void http() {
        ApplyActListParam param = new ApplyActListParam();
        // The cursor goes in the id field and the activity id in activity_id.
        param.setId(fenye);
        param.setActivity_id(id);
        LogUtils.i("aaaaaaaaa", "========="+param.toString());
        // The Authorization header sends the stored app_id as a bearer token.
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3183/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(ActivityBaomingListActivity.this, "app_id"))
                .addParams("data", param.toString()).build().execute(new StringCallback() {


            @Override
            public void onError(Request request, Exception e) {
                // On failure the list's indicators stop and the loaded data is left as it was.
                restore();
                onLoad();
            }

            @Override
            public void onResponse(String response) {

                try {
                    // Indicators are stopped before parsing, so they stop even when the body is
                    // not valid JSON, which lands in the catch.
                    restore();
                    onLoad();
                    JSONObject jsonObject = new JSONObject(response);
                    // Only status "100000" changes the list, and "600001" logs the user out; any
                    // other status leaves everything as it was.
                    if(jsonObject.getString("status").equals("100000")){
                        Gson gson = new Gson();
                        ApplyActListEntity info = gson.fromJson(response, ApplyActListEntity.class);
                      List<ApplyActListEntity.DataEntity> list =   info.getData();
                        // A null data list adds nothing, which then counts as an empty page.
                        if (list!=null){
                            mEntitiesAll.addAll(list);
                        }
                        // The empty state appears only when nothing has loaded at all; an empty
                        // later page leaves the cursor unchanged.
                        if(mEntitiesAll.size()!=0){
                            // For example, if the last entry's id is "57", the next load-more
                            // sends "57" as the cursor.
                            fenye = mEntitiesAll.get(mEntitiesAll.size()-1).getId();
                        }else{
                            showEmpty("暂无人报名");
                        }
                        adapter.notifyDataSetChanged();
                    }else if (jsonObject.getString("status").equals("600001")) {
                        MyApplication.loginOut();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // The old rows are cleared and shown as gone before the request, and fenye is reset so the
        // request starts from the first page again.
        mEntitiesAll.clear();
        adapter.notifyDataSetChanged();
        fenye="0";
        http();
    }

    @Override
    public void onLoadMore() {
        // Uses the cursor left by the last successful response.
        http();
    }

    private void onLoad() {
        listview.stopRefresh();
        listview.stopLoadMore();
        listview.setRefreshTime("刚刚");
    }


}
