/*
 * Lets the user search brokers by keyword for one house and add a chosen one as a counselor.
 * Pressing the keyboard's search action sends the keyword to the server and replaces the list.
 * Tapping a row's add control stores that broker and that row view, and a confirmation dialog then
 * sends the add request. On success the row is greyed out and disabled, an AddCouseBean event is
 * posted, and the activity closes. The house id comes from the "checked_id" extra and is sent with
 * both requests.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.messagefriend.AddCouseBean;
import com.dorsarex.sevendoor.messagefriend.RoundDialog;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.Subscription;

public class InviteCodeCouselorActivity extends BaseActivity {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.news_info_return)
    ImageView newsInfoReturn;
    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.all_empty)
    AutoLinearLayout allEmpty;
    private InviteCodeTransferAdapter mAdapter;
    private List<InviteCodeTransferBean> mDatas = new ArrayList<>();
    RoundDialog mDialog;
    /**
     * Set from the tapped row just before the dialog opens and read when the user confirms, so the
     * dialog adds the most recently tapped broker.
     */
    private String checkedBrokerUid = "";
    /**
     * Read from the "checked_id" intent extra; if the extra is absent it stays -1 and is sent as
     * that value.
     */
    private int checkedID;
    /**
     * The row view tapped last; a successful add greys it out and disables it.
     */
    private View mView;

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.news_info_return) {
            onBackPressed();
        }
    }

    @Override
    public void initView() {
        mainTitle.setText("添加置业顾问");
        checkedID = getIntent().getIntExtra("checked_id", -1);
        mAdapter = new InviteCodeTransferAdapter(this, mDatas, R.layout.item_invite_code_soucelor);
        lvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new InviteCodeTransferAdapter.OnItemClickListener() {
            @Override
            public void onTransferClick(int positon, View view) {
                //添加置业顾问
                String broker_uid = mDatas.get(positon).getBroker_uid();
                mView = view;
                checkedBrokerUid = broker_uid;
                showSubDialog();

            }

            @Override
            public void onNotifyDataSetChanged() {
                // Switches between the empty placeholder and the list when the adapter reports a
                // data change. Both use INVISIBLE rather than GONE, so the hidden view still takes
                // up its space in the layout.
                if (mDatas.isEmpty()) {
                    allEmpty.setVisibility(View.VISIBLE);
                    lvList.setVisibility(View.INVISIBLE);
                } else {
                    allEmpty.setVisibility(View.INVISIBLE);
                    lvList.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 显示添加置业顾问确认框
     */
    private void showSubDialog() {
        // The dialog is built once and reused; asking to show it while it is already open does
        // nothing.
        RoundDialog dialog = getRoundDialog();
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private void closeDialog() {
        RoundDialog dialog = getRoundDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private RoundDialog getRoundDialog() {
        if (mDialog == null) {
            View dialogView = View.inflate(this, R.layout.dialog_submit, null);
            TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
            tvTitle.setText("添加为置业顾问");
            dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeDialog();
                }
            });
            dialogView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes first, then the request goes out with the uid stored by
                    // the last row tap.
                    closeDialog();
                    addCouselor(checkedBrokerUid);

                }
            });
            mDialog = new RoundDialog(this, dialogView, 245, 130);
            // Touching outside does not close the dialog; both the cancel and sure buttons dismiss
            // it.
            mDialog.setCanceledOnTouchOutside(false);
        }
        return mDialog;
    }

    private void addCouselor(String brokerUid) {
        mParams.clear();
        mParams.put("house_id", checkedID);
        mParams.put("counselor_ids", "[" + brokerUid + "]");
        JSONObject jsonObject = new JSONObject(mParams);
         // The map serializes the id list as a quoted string, e.g. "counselor_ids":"[42]".
         // Removing the quote before "[" and the first "]" followed by a quote turns it into
         // "counselor_ids":[42], so the server receives a JSON array. This holds only while no
         // other value contains those character pairs.
         String json = jsonObject.toString().replace("\"[","[").replaceFirst("]\"","]");
        Subscription subscription = NetWork.json("v3/4039/android", json).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                ToastUtils.show("您已成功添加，请去查看！");
                if (mView != null) {
                    mView.setBackgroundResource(R.drawable.shape_gray_radio14);
                    mView.setEnabled(false);
                }
                EventBus.getDefault().post(new AddCouseBean());
                // The event is posted before finish, so listeners hear about the new counselor
                // even though this screen closes right away.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("添加失败");
            }
        });
        addTomSubscriptions(subscription);
    }

    @Override
    public void setListener() {
        newsInfoReturn.setOnClickListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a query; returning false leaves the editor's
                // default handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = v.getText().toString().trim();
                    sreachKey(content);
                }
                return false;
            }
        });

    }

    private void sreachKey(String content) {
        // A blank or whitespace-only keyword is rejected with a toast, and no request is sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入关键字");
            return;
        }
        mParams.clear();
        mParams.put("keyword", content);
        mParams.put("type", "label");
        mParams.put("house_id", checkedID);
        Subscription subscription = NetWork.json("v3/4037/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                // The parsed result replaces the whole list rather than appending to it.
                List<InviteCodeTransferBean> dataList = FastJsonUtils.json2BeanList(s, InviteCodeTransferBean.class);
                mDatas.clear();
                mDatas.addAll(dataList);
                mAdapter.notifyDataSetChanged();

            }
        });
        addTomSubscriptions(subscription);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_invite_code_couselor;
    }

    @Override
    public void doBusiness() {

    }


}
