/*
 * Screen that searches by keyword as the user types and lists matching entries from the server.
 * Each text change calls sreachKey, which cancels any earlier request and posts the keyword with
 * the incoming checked_id. On response it replaces mDatas in place and notifies the adapter.
 * Tapping an entry's edit action opens EditCouselorActivity with that entry's uid, name and
 * favicon plus the same checked_id.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.messagefriend.TextWatcherAdapter;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class CouselorSreachActivity extends BaseActivity {

    @BindView(R.id.search_et_input)
    EditText etKey;
    @BindView(R.id.all_empty)
    AutoLinearLayout allEmpty;
    @BindView(R.id.lv_list)
    ListView lvList;
    private SreachCouselorAdapter mAdapter;
    /**
     * Shared with mAdapter by reference, so it is only cleared and refilled, never reassigned; a
     * new list would leave the adapter showing stale rows.
     */
    private List<InviteCodeTransferBean> mDatas = new ArrayList<>();
    private Subscription subscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_couselor_sreach;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.search_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void initView() {
        findViewById(R.id.search_back).setOnClickListener(this);
        etKey.setHint("搜索邀请码进行权限交接");

        mAdapter = new SreachCouselorAdapter(this, mDatas, R.layout.item_counselor_list);

        lvList.setAdapter(mAdapter);


    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void setListener() {
        etKey.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                String trim = etKey.getText().toString().trim();
                // Empty or whitespace-only input returns early, so clearing the box keeps the last
                // results on screen.
                if (TextUtils.isEmpty(trim)) {
                    return;
                }

                sreachKey(trim);
            }
        });

        // Uses mAdapter, so initView must have created it before this runs.
        mAdapter.setOnEditClickListener(new SreachCouselorAdapter.OnEditClickListener() {
            @Override
            public void onNotifyDataChanged() {
                int count = mAdapter.getCount();
                // With no results, the list is hidden and the empty-state layout is shown;
                // INVISIBLE keeps both views' space in the layout.
                lvList.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
                allEmpty.setVisibility(count > 0 ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onEditClick(int position) {
                InviteCodeTransferBean inviteCodeTransferBean = mDatas.get(position);
                Intent intent = getIntent();
                // Falls back to -1 when the starting intent carries no checked_id, and that value
                // is forwarded unchanged.
                int checked_id = intent.getIntExtra("checked_id", -1);
                Intent in = new Intent(getApplicationContext(), EditCouselorActivity.class);
                in.putExtra("checked_id", checked_id);
                in.putExtra("couselor_id", Integer.valueOf(inviteCodeTransferBean.getBroker_uid()));
                in.putExtra("couselor_name", inviteCodeTransferBean.getBroker_name());
                in.putExtra("couselor_favion", inviteCodeTransferBean.getFavicon());
                startActivity(in);
            }
        });
    }

    private void sreachKey(String s) {
        Intent intent = getIntent();
        int checked_id = intent.getIntExtra("checked_id", -1);
        // mParams is an inherited map reused across calls, so it is cleared first to keep keys
        // from a previous request from leaking in.
        mParams.clear();
        mParams.put("keyword", s);
        mParams.put("house_id", checked_id);
        mParams.put("type", "range");
        // Drop the previous search request before starting a new one
        if (subscribe != null) {
            // Without this, a slower earlier response could arrive after a newer one and overwrite
            // its results.
            subscribe.unsubscribe();
        }

        subscribe = NetWork.json("v3/4037/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String json) {
                List<InviteCodeTransferBean> list = FastJsonUtils.json2BeanList(json, InviteCodeTransferBean.class);
                // Clear and addAll keep the list instance the adapter holds; the position used in
                // onEditClick indexes this same list.
                mDatas.clear();
                mDatas.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        });

        addTomSubscriptions(subscribe);


    }

}
