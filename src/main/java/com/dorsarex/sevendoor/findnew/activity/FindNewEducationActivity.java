/*
 * Shows a single-choice list whose items come from one of three string arrays picked by the "type"
 * extra, checks the current choice, and on a tap returns that item's text and index as the result
 * and closes. The caller starts it for a result and reads "data" and "intpos" back.
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;

/**
 * Picks one value for a resume: "type" 3 education, 4 expected salary, 5 time to start work.
 * "selectPos" marks the current choice (-1 none); the result carries "data" (the text) and
 * "intpos" (its position).
 */
public class FindNewEducationActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the fixed title.
        addView(R.layout.activity_findnew_education, TextUtils.isEmpty(title) ? "选择" : title);
        int type = getIntent().getIntExtra("type", 3);
        // Any type other than 4 or 5 gets the education array, including the default 3 when the
        // extra is missing; e.g. type 7 also shows xue_li.
        int arrayId = type == 4 ? R.array.base_salary : type == 5 ? R.array.go_company_time : R.array.xue_li;
        final String[] items = getResources().getStringArray(arrayId);
        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, items));
        // The default -1, or an index past the end such as 5 with four items, leaves nothing
        // checked instead of throwing.
        int selectPos = getIntent().getIntExtra("selectPos", -1);
        if (selectPos >= 0 && selectPos < items.length) {
            listView.setItemChecked(selectPos, true);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // items is final so the anonymous listener can read it; it is the same array the
                // adapter shows, so items[position] is the tapped text.
                intent.putExtra("data", items[position]);
                intent.putExtra("intpos", position);
                // The result is set before finish so the caller gets RESULT_OK with both extras;
                // leaving by the back key instead returns no result intent.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
