/*
 * Lets the user search by keyword and hand a permission over to one of the results. A search
 * action in the input field sends the trimmed keyword with the v3/4037/android request, parses the
 * reply into InviteCodeTransferBean rows, refills mDatas and refreshes the adapter; the adapter's
 * callback then switches between the empty view and the list. Tapping a row's transfer view stores
 * that row's broker_uid and opens a confirmation dialog that is built once and reused. Confirming
 * sends v3/4038/android with the saved local broker_uid, the stored uid and the house id from the
 * Intent. The screen finishes when a TransferResultBean arrives over EventBus, so it registers in
 * initView and unregisters in onDestroy.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.messagefriend.RoundDialog;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.MsgException;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InviteCodeTransferActivity extends BaseActivity implements TextView.OnEditorActionListener {
    @BindView(R.id.all_empty)
    AutoLinearLayout allEmpty;
    @BindView(R.id.search_et_input)
    EditText etSreach;
    @BindView(R.id.lv_list)
    ListView lvList;

    private InviteCodeTransferAdapter mAdapter;
    /**
     * Handed to the adapter at construction; search results are refilled into this same list
     * object with clear and addAll, so the instance passed to the adapter stays the one that gets
     * updated.
     */
    private List<InviteCodeTransferBean> mDatas = new ArrayList<>();
    /**
     * Set from the tapped row just before the dialog opens and read later by transfer(), so it
     * holds only the most recent tap.
     */
    private String brokerUid;
    private RoundDialog mDialog;
    /**
     * Read once from the "checked_id" extra in initView, and -1 when that extra is absent.
     */
    private int houseId;

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.search_back) {
            onBackPressed();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_invite_code_transfer;
    }


    @Override
    public void initView() {
        findViewById(R.id.search_back).setOnClickListener(this);
        etSreach.setHint("搜索邀请码进行权限交接");
        // Pairs with the unregister in onDestroy; without it the TransferResultBean subscriber at
        // the end never runs.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        houseId = intent.getIntExtra("checked_id", -1);


        mAdapter = new InviteCodeTransferAdapter(this, mDatas, R.layout.item_invite_code_transfer);
        lvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new InviteCodeTransferAdapter.OnItemClickListener() {
            @Override
            public void onNotifyDataSetChanged() {
                // Runs after every adapter refresh: an empty result shows allEmpty and hides the
                // list, otherwise the reverse; INVISIBLE keeps the hidden view's space in the
                // layout.
                if (mDatas.isEmpty()) {
                    allEmpty.setVisibility(View.VISIBLE);
                    lvList.setVisibility(View.INVISIBLE);
                }else {
                    allEmpty.setVisibility(View.INVISIBLE);
                    lvList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTransferClick(int position, View v) {
                // position comes from the adapter's convert over this same list, so it indexes
                // mDatas directly.
                InviteCodeTransferBean bean = mDatas.get(position);
                brokerUid = bean.getBroker_uid();

                showTransferDialog();
            }
        });
    }

    private void showTransferDialog() {
        RoundDialog dailog = getDailog();
        if (dailog != null) {
            dailog.show();
        }
    }

    /**
     * Builds the dialog on first use and caches it in mDialog, so both button listeners are
     * attached once and later calls return the same instance.
     */
    private RoundDialog getDailog() {
        if (mDialog == null) {
            View view = View.inflate(this, R.layout.dialog_transfer, null);
            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
            });

            view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the request starts so it does not stay open
                    // while the request is in flight.
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    transfer();
                }
            });
            mDialog = new RoundDialog(this, view, 245, 130);
            // Touching outside the dialog does not close it; its cancel and confirm views do.
            mDialog.setCanceledOnTouchOutside(false);
        }
        return mDialog;
    }

    @Override
    public void doBusiness() {

    }

    private void transfer() {
        // The source uid is read from preferences at confirm time, while the target uid comes from
        // the last tapped row.
        String string = PreferencesUtils.getString(getApplicationContext(), "broker_uid");
        // mParams is cleared first because the same map also carries the search keyword, which
        // must not be sent with the transfer.
        mParams.clear();
        mParams.put("source_uid", string);
        mParams.put("target_uid", brokerUid);
        mParams.put("house_id", houseId);


        addTomSubscriptions(NetWork.json("v3/4038/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                // Success opens TransferResultActivity without finishing this screen; finishing
                // happens only through the TransferResultBean event.
                startActivity(new Intent(InviteCodeTransferActivity.this, TransferResultActivity.class));
            }

            @Override
            public void onError(Throwable e) {
                // Only MsgException messages are shown as a toast; every error is still passed to
                // super.onError.
                if (e instanceof MsgException) {
                    ToastUtils.show(e.getMessage());
                }
                super.onError(e);
            }
        }));
    }

    @Override
    public void setListener() {
        etSreach.setOnEditorActionListener(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action starts a search; returning false leaves the event unconsumed,
        // so the editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            sreachKey(v.getText().toString().trim());
        }
        return false;
    }

    private void sreachKey(String trim) {

        // The caller has already trimmed the text, so input of only spaces also lands here, shows
        // a toast and sends no request.
        if (TextUtils.isEmpty(trim)) {
            ToastUtils.show("请输入关键字");
            return;
        }
        mParams.clear();
        mParams.put("keyword", trim);
        addTomSubscriptions(NetWork.json("v3/4037/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                List<InviteCodeTransferBean> json2BeanList = FastJsonUtils.json2BeanList(s, InviteCodeTransferBean.class);
                // Old results are cleared before adding, so each search replaces the list instead
                // of appending; notifyDataSetChanged then also triggers the empty-view toggle.
                mDatas.clear();
                mDatas.addAll(json2BeanList);
                mAdapter.notifyDataSetChanged();
            }
        }));

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransferRecult(TransferResultBean bean) {
        finish();
    }
}
