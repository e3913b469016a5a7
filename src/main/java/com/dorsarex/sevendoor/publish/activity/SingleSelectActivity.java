/*
 * Shows a list of strings passed in the intent and marks one as checked. A tap returns the tapped
 * position and string as the result and closes the screen. The title comes from an extra, with a
 * fallback. The checked row comes from a position extra or, when that extra is absent, from the
 * first entry equal to a text extra. The inner adapter draws each row with a check box and a
 * divider.
 */
package com.dorsarex.sevendoor.publish.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;

import java.util.Arrays;
import java.util.List;

/**
 * @包名 com.dorsarex.sevendoor.publish.activity
 * @描述 单选列表
 */

public class SingleSelectActivity extends TitleActivity{
    /**字符串列表*/
    public static final String EXTRA_ARRAY = "stirng_array";
    /**标题*/
    public static final String EXTRA_TITLE = "title";
    /**在数组中的位置*/
    public static final String EXTRA_POSITION = "position";
    /**文本*/
    public static final String EXTRA_TEXT = "text";

    /**结果值*/
    public static final String RESULT_VALUE = "select_value";
    /**结果在集合中的位置*/
    public static final String RESULT_POS = "select_pos";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        addView(R.layout.activity_single_selelct, TextUtils.isEmpty(title) ? "选择" : title);
        initViews();
    }

    private void initViews(){
        // -1 is the default when no position extra was sent, and it leaves every row unchecked.
        int position = getIntent().getIntExtra(EXTRA_POSITION, -1);
        String text = getIntent().getStringExtra(EXTRA_TEXT);
        String[] arr = getIntent().getStringArrayExtra(EXTRA_ARRAY);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final SingleSelectListAdapter adapter = new SingleSelectListAdapter(getContext(), Arrays.asList(arr));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                adapter.setSelectPos(i);
                Intent intent = new Intent();
                // Returns both the index and the string, so callers can restore the selection by
                // position or by value.
                intent.putExtra(RESULT_POS, i);
                intent.putExtra(RESULT_VALUE, adapter.getItem(i));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        adapter.setSelectPos(position);
        // The text lookup runs only when no position was given; for example, with array
        // {"A","B","C"}, no position and text "B", row 1 is checked, and text that matches nothing
        // leaves every row unchecked.
        if (position == -1 && !TextUtils.isEmpty(text)){
            for (int i = 0; i < arr.length; i++) {
                if (text.equals(arr[i])){
                    adapter.setSelectPos(i);
                    break;
                }
            }
        }

    }

    private class SingleSelectListAdapter extends CommonRecyclerAdapter<String>{

        /**
         * Index of the checked row; -1 matches no row, so nothing is checked.
         */
        private int selectPos = -1;

        public SingleSelectListAdapter(Context context, List<String> list) {
            super(context, list);
        }

        public void setSelectPos(int selectPos) {
            this.selectPos = selectPos;
            // A full rebind clears the check on the old row and sets it on the new one.
            notifyDataSetChanged();
        }

        @Override
        public int onCreateViewLayoutID(int viewType) {
            return R.layout.list_item_single_select;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, String data, int position) {
            CheckBox checkBox = (CheckBox) holder.get(R.id.checkbox);
            holder.setTextView(R.id.tv, data);
            if (position == selectPos){
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            View view = holder.get(R.id.line);
            // The divider under the last row is hidden with INVISIBLE rather than GONE, so the row
            // keeps its height.
            if (position == getItemCount() - 1){
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

}
