/*
 * Supplies the hooks of HousesListActivity for a document list: title, empty text, request path
 * and a JSON body built from the intent, then an adapter made from the response, or null when
 * there are no rows to show.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.widget.ListAdapter;

import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.FloorDocumentEntity;
import com.dorsarex.sevendoor.houses.DocumentAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * A building's documents (projectDocument): extra "house_id" names the building, extra "type" 1
 * its project documents, 2 its customer documents.
 */
public class DocumentActivity extends HousesListActivity {

    /**
     * Defaults to 1 when the extra is absent, so only an explicit 2 gives the customer title.
     */
    private int type() {
        return getIntent().getIntExtra("type", 1);
    }

    @Override
    protected String title() {
        return type() == 2 ? "客户文件" : "项目文件";
    }

    @Override
    protected String emptyText() {
        return "暂无文件";
    }

    @Override
    protected String path() {
        return Urls.projectDocument;
    }

    @Override
    protected String params() {
        JSONObject params = new JSONObject();
        try {
            // Without a house_id extra this is null, and JSONObject.put with a null value removes
            // the key, so the body then has no house_id at all.
            params.put("house_id", getIntent().getStringExtra("house_id"));
            params.put("type", type());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }

    @Override
    protected ListAdapter adapter(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // optJSONArray gives null when data is absent or not an array, which returns before
            // getJSONArray could throw.
            if (json.optJSONArray("data") == null) return null;
            List<FloorDocumentEntity.DataBean> list = new Gson().fromJson(json.getJSONArray("data").toString(),
                    new TypeToken<List<FloorDocumentEntity.DataBean>>() {
                    }.getType());
            // An empty array gives no adapter, the same as no data.
            return list.isEmpty() ? null : new DocumentAdapter(this, list);
        } catch (JSONException e) {
            // Text that is not a JSON object lands here and also yields no adapter.
            e.printStackTrace();
            return null;
        }
    }
}
