/*
 * Shows a count and a two-column grid of text items passed in through the launching Intent.
 * onCreate adds the layout, binds the views, then calls initView, which reads the list, shows its
 * size and gives it to a TextDataAdapter.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.houses.adapter.TextDataAdapter;
import com.dorsarex.sevendoor.houses.bean.VideoImageEntity;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;

import java.util.ArrayList;
import java.util.List;

public class TextDataActivity extends TitleActivity {
    @BindView(R.id.text_number)
    TextView mTextNumber;
    @BindView(R.id.text_recycleview)
    RecyclerView mTextRecycleview;
    private List<VideoImageEntity.TextContentBean> mTextContentBeans = new ArrayList<>();
    private TextDataAdapter guestTextAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind, because the binding searches the
        // window's view tree for the annotated ids.
        addView(R.layout.activity_text_data, "全部文案");
        ButterKnife.bind(this);

        initView();

    }


    public void initView() {
        // Precondition: the caller must store a list under "textdata", because the next line calls
        // size() on it without a null check.
        mTextContentBeans = (List<VideoImageEntity.TextContentBean>) getIntent().getSerializableExtra("textdata");
        mTextNumber.setText(mTextContentBeans.size() + "");


        // The 2 is the column count, so items fill rows two at a time.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);

        manager.setAutoMeasureEnabled(true);
        mTextRecycleview.setLayoutManager(manager);
        mTextRecycleview.setHasFixedSize(true); // 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        mTextRecycleview.setNestedScrollingEnabled(false);
        mTextRecycleview.setFocusableInTouchMode(false);
        mTextRecycleview.requestFocus();
        // The adapter is created with no data and then filled through updateList.
        guestTextAdapter = new TextDataAdapter(getContext(), null);
        mTextRecycleview.setAdapter(guestTextAdapter);
        guestTextAdapter.updateList(mTextContentBeans);
    }

}
