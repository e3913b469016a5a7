package com.dorsarex.sevendoor.houses.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A building's full list (comments, likers, documents): its title, the rows of one request, or a
 * text when there are none.
 */
public abstract class HousesListActivity extends AppCompatActivity {
    private ListView mListView;
    private TextView mEmpty;

    /** The bar's title. */
    protected abstract String title();

    /** What shows when there are no rows. */
    protected abstract String emptyText();

    /** The server path, e.g. "v3/3109/android". */
    protected abstract String path();

    /** The request's data (a NumberFormatException: no request, the empty text shows). */
    protected abstract String params();

    /** The building's id, which extra "object_type" carries as text. */
    protected int objectId() {
        return Integer.parseInt(getIntent().getStringExtra("object_type"));
    }

    /** The rows of an answer with status 100000, or null when it has none. */
    protected abstract ListAdapter adapter(String response);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_houses_list);
        ((TextView) findViewById(R.id.main_title)).setText(title());
        findViewById(R.id.goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mListView = (ListView) findViewById(R.id.houses_list);
        mEmpty = (TextView) findViewById(R.id.houses_list_empty);
        mEmpty.setText(emptyText());
        String params;
        try {
            params = params();
        } catch (NumberFormatException e) {
            showEmpty(true);
            return;
        }
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + path())
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", params).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    if ("100000".equals(new JSONObject(response).getString("status"))) {
                        ListAdapter adapter = adapter(response);
                        if (adapter != null) {
                            mListView.setAdapter(adapter);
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
