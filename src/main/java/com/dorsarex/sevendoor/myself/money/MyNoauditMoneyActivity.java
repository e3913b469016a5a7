/*
 * Shows the pending commission ("待审佣金") entries returned by v3/3051 in a list. onCreate sets a
 * transparent status bar, inflates the layout, binds views, and calls initView, which sets the
 * title, attaches the adapter over mList, and starts the fetch. A failed fetch shows a
 * network-error state whose click retries the fetch. A successful one parses the entries, appends
 * them, refreshes the adapter, and either shows the list or hides it behind an empty message.
 */
package com.dorsarex.sevendoor.myself.money;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.myself.money.adapter.MyNoauditMoneyAdapter;
import com.dorsarex.sevendoor.myself.money.bean.MyNoauditMoneyEntity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MyNoauditMoneyActivity extends BaseActivity {


    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.listview)
    ListView mListview;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_right)
    TextView mTextRight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 界面状态栏沉浸设置
        StatusBarUtil.setTransparentForImageView(this, null);

        // The layout comes from bindLayout, so it must be set before ButterKnife.bind looks up the
        // views.
        setContentView(bindLayout());
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    /**
     * The adapter holds this list. The fetch appends to it and then calls notifyDataSetChanged
     * instead of replacing the list object.
     */
    List<MyNoauditMoneyEntity> mList = new ArrayList<>();

    public void initView() {
        mTextTitle.setText("待审佣金");


        mMyNoauditMoneyAdapter = new MyNoauditMoneyAdapter(mList, MyNoauditMoneyActivity.this);
        mListview.setAdapter(mMyNoauditMoneyAdapter);
        getHttpData();
    }

    /**
     * Hands the list view to the base class as the target for its loading, error and empty states.
     */
    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.listview);
    }

    public void setListener() {
        mTitleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    MyNoauditMoneyAdapter mMyNoauditMoneyAdapter;

    public void getHttpData() {
        // Posts an empty body. The result is delivered as a raw JSON string to onNext.
        NetWork.json("v3/3051/android", "").subscribe(new CusSubsciber<String>() {


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The retry handler calls getHttpData again. This causes no duplicates, because
                // entries are only appended after a successful reply.
                showNetworkError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getHttpData();
                    }
                });
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                // Clears any error or loading state before the new data is shown.
                restore();
                List<MyNoauditMoneyEntity> list = FastJsonUtils.json2BeanList(s, MyNoauditMoneyEntity.class);
                mList.addAll(list);
                mMyNoauditMoneyAdapter.notifyDataSetChanged();
                // An empty parsed list hides the ListView and shows the empty-state message. For
                // example, a reply of "[]" leads to the "还没有待审佣金记录" text.
                if (list.size() > 0) {
                    mListview.setVisibility(View.VISIBLE);
                } else {
                    mListview.setVisibility(View.GONE);
                    showEmpty("还没有待审佣金记录");
                }
            }
        });
    }


    public int bindLayout() {
        return R.layout.activity_my_noaudit_money;
    }


}
