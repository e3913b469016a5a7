/*
 * Lets the user search for a broker by code and send a friend request. initView wires a list
 * adapter over mResults and also fetches the user's own invite code. Pressing the keyboard's
 * search action calls sreach, which posts the trimmed key and replaces the list with whatever
 * comes back. Tapping add on a row opens AddVerifyActivity for result, carrying the row's phone
 * and position. A returned result with code 10001 marks that row as waiting for verification.
 * Every request reuses the shared mParams map and clears it first.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.commonality.constant.ConstantValues;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.MsgException;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class AddBrokerActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.rlv_list)
    ListView rlvList;
    @BindView(R.id.bg_layout)
    View mBgLayout;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.search_iv_delete)
    ImageView mSearchIvDelete;
    /**
     * The adapter holds this same list instance, so results are changed with clear and addAll
     * followed by notifyDataSetChanged; assigning a new list here would leave the adapter showing
     * the old one.
     */
    private List<SreachResult> mResults = new ArrayList<>();
    private SreachResultAdapter mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_add_broker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏透明
        StatusBarUtil.setTransparentForImageView(this, null);
        // Fields annotated with @BindView stay null until this call fills them.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        Utils.setThemeTitle(ivBack, mBgLayout, this);
        Utils.setThemeSearchView(etKey);

        mAdapter = new SreachResultAdapter(AddBrokerActivity.this, mResults, R.layout.item_new_friend);
        rlvList.setAdapter(mAdapter);
        mAdapter.setOnAddClickListener(new SreachResultAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(int position) {
                // The position indexes mResults directly and travels to AddVerifyActivity and
                // back, so the same row can be updated in onActivityResult.
                SreachResult result = mResults.get(position);
                Intent intent = new Intent(AddBrokerActivity.this, AddVerifyActivity.class);
                intent.putExtra("phone", result.getBroker_mobile());
                intent.putExtra("position", position);
                startActivityForResult(intent, ConstantValues.ADDBROKER_REQUST);
            }
        });
        // Clearing first makes sure a "code" key left from an earlier search is not sent with the
        // invite-code request.
        mParams.clear();
        NetWork.json("v3/1020/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                // A null parse result leaves the invite-code label as the layout set it; the view
                // null check covers a response that arrives after unbinding.
                BrokerEntity.DataEntity dataEntity = FastJsonUtils.json2Bean(s, BrokerEntity.DataEntity.class);
                if (dataEntity != null) {
                    String selfInvite = dataEntity.getSelf_invite();
                    if (tvInviteCode != null)
                        tvInviteCode.setText("我的邀请码：" + selfInvite);
                }
            }

            // A failure of the invite-code request is ignored and nothing is shown to the user.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void setListener() {
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a lookup; returning false lets the editor
                // still run its default handling for that action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The result label becomes visible even when the key is empty and sreach
                    // returns early.
                    mTvResult.setVisibility(View.VISIBLE);
                    String key = etKey.getText().toString().trim();
                    sreach(key);
                }
                return false;
            }
        });
        mSearchIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires the text watcher, which hides this icon again in
                // any case.
                mSearchIvDelete.setVisibility(View.GONE);
                etKey.setText("");
                etKey.setHint("");
            }
        });
        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon is visible exactly when the field holds text, so typing "a"
                // shows it and deleting back to "" hides it.
                if (!TextUtil.isEmpty(etKey.getText().toString())) {
                    mSearchIvDelete.setVisibility(View.VISIBLE);
                } else {
                    mSearchIvDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The key is trimmed before it arrives, so input of only spaces counts as empty here: a toast
     * is shown and no request is sent.
     */
    private void sreach(String sreachTxt) {
        if (TextUtils.isEmpty(sreachTxt)) {
            ToastUtils.show("请输入您想搜索的内容");
            return;
        }
        mParams.clear();
        mParams.put("code", sreachTxt);
        NetWork.json("v3/3391/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String data) {
                SreachResultAll dataList = FastJsonUtils.json2Bean(data, SreachResultAll.class);
                if (dataList != null) {
                    List<SreachResult> list = dataList.getList();
                    // An empty or missing list shows a toast and returns before clear, so the
                    // previous search's rows stay on screen.
                    if (list == null || list.size() == 0) {
                        ToastUtils.show("该用户不存在");
                        return;
                    }
                    mResults.clear();
                    mResults.addAll(list);
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show("该用户不存在");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only a MsgException shows its message and empties the list; any other error
                // leaves the current rows untouched.
                if (e instanceof MsgException) {
                    ToastUtils.show(((MsgException) e).getMessage());
                    mResults.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code 10001 is checked but the request code is not. A missing "position" reads
        // as 0 through Bundle.getInt, so row 0 would be marked.
        if (10001 == resultCode && data != null) {
            mPosition = data.getExtras().getInt("position");
            // The status is set on the adapter's data at the returned position; if a new search
            // replaced the rows meanwhile, the index refers to the new list.
            mAdapter.getDatas().get(mPosition).setStatus("等待验证");
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Written only in onActivityResult and not read anywhere else in this class.
     */
    private int mPosition;
}
