/*
 * Lets a user pick one counselor from a list passed in as JSON, then sends a transfer request with
 * the house id, the stored source uid and the chosen target uid. initView decodes the list, tags
 * each entry with the first letter of its name's pinyin and sorts by that letter, which the
 * adapter's letter headers and the SideBar jump rely on. Tapping a row toggles a single selection
 * and enables the confirm button. Confirming shows a dialog whose OK button posts the request and,
 * on success, opens TransferResultActivity. The screen itself closes when a TransferResultBean
 * event arrives.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.home.message.friend.SideBar;
import com.dorsarex.sevendoor.messagefriend.RoundDialog;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.zaaach.citypicker.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CounselorTransferActivity extends BaseActivity {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.news_info_return)
    ImageView newsInfoReturn;
    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.sb_slide)
    SideBar sbSlide;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * The same list instance is given to the adapter, so it is changed in place with clear and
     * addAll and never replaced.
     */
    private List<CounselorsBean> mDatas = new ArrayList<>();
    private CommaptorCounslerAdapter mAdapter;
    /**
     * Read from the checked_id extra, -1 if absent, and sent as house_id.
     */
    private int houseId;
    /**
     * Built on first use by getDailog and reused afterwards.
     */
    private RoundDialog mDialog;

    @Override
    public int bindLayout() {
        return R.layout.activity_couselor_transfer;
    }

    @Override
    public void widgetClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.news_info_return:
                onBackPressed();
                break;
            case R.id.tv_sure:
                // tvSure is clickable after setListener even before any choice, so this null check
                // keeps an empty selection from opening the dialog.
                CounselorsBean checkedBean = getCheckedBean();
                if (checkedBean == null) {
                    return;
                }
                showDialog();
                break;
        }
    }

    /**
     * Returns the first checked entry, or null for none or an empty list; onItemClick keeps at
     * most one entry checked.
     */
    private CounselorsBean getCheckedBean() {
        for (CounselorsBean counselorsBean : mDatas) {
            boolean checked = counselorsBean.isChecked();
            if (checked) {
                return counselorsBean;
            }
        }
        return null;
    }


    private void showDialog() {
        RoundDialog dailog = getDailog();
        if (dailog != null) {
            dailog.show();
        }
    }

    /**
     * Inflates the dialog once; both buttons dismiss it, and only the confirm button then calls
     * transfer.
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
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    transfer();
                }
            });
            mDialog = new RoundDialog(this, view, 245, 130);
            // Taps outside do not close it, so only the two buttons end the dialog.
            mDialog.setCanceledOnTouchOutside(false);
        }
        return mDialog;
    }

    private void transfer() {
        String broker_uid = PreferencesUtils.getString(getApplicationContext(), "broker_uid");
        // Cleared first so keys set for an earlier request are not sent again.
        mParams.clear();
        // Assumes a checked entry exists, which widgetClick ensured before the dialog was shown.
        int target_uid = getCheckedBean().getBroker_uid();
        mParams.put("source_uid", broker_uid);
        mParams.put("target_uid", target_uid);
        mParams.put("house_id", houseId);
        addTomSubscriptions(NetWork.json("v3/4038/android", mParams).subscribe(new CusSubsciber<String>(){
            @Override
            public void onNext(String s) {
                // The activity stays open here and finishes only when a TransferResultBean is
                // posted.
                startActivity(new Intent(CounselorTransferActivity.this,TransferResultActivity.class));
            }
        }));
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mainTitle.setText("选择置业顾问");
        houseId = getIntent().getIntExtra("checked_id", -1);
        mAdapter = new CommaptorCounslerAdapter(this, mDatas, R.layout.item_commpator_couselor);
        lvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CommaptorCounslerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Toggles the tapped row and, when it becomes checked, unchecks the rest. For
                // example, with A checked, tapping B checks B and clears A, and tapping B again
                // leaves nothing checked.
                CounselorsBean counselorsBean = mDatas.get(pos);
                boolean checked = counselorsBean.isChecked();
                counselorsBean.setChecked(!checked);
                if (counselorsBean.isChecked()) {
                    resetOtherUnChecked(pos);
                }
                // Redraws every row so checkboxes cleared by resetOtherUnChecked update too.
                mAdapter.notifyDataSetChanged();
                CounselorsBean checkedBean = getCheckedBean();
                // Gray and unclickable with no selection, green and clickable with one.
                tvSure.setBackgroundColor(getResources().getColor(checkedBean==null?R.color.bg_Gray:R.color.green_main));
                tvSure.setClickable(checkedBean==null?false:true);
            }
        });
        String couselors_list = getIntent().getStringExtra("couselors_list");
        List<CounselorsBean> couselorsBeen = FastJsonUtils.json2BeanList(couselors_list, CounselorsBean.class);
        mDatas.clear();
        mDatas.addAll(couselorsBeen);
        int counselorSize = mDatas.size();
        for (int i = 0; i < counselorSize; i++) {
            CounselorsBean bean = mDatas.get(i);
            String broker_name = bean.getBroker_name();
            // The letter is taken from the pinyin form of the broker name.
            String pingYin = PinyinUtils.getPingYin(broker_name);
            String firstLetter = PinyinUtils.getFirstLetter(pingYin);
            bean.setFirstLetter(firstLetter);
        }
        // Sorting must come before notifyDataSetChanged, since the adapter hides a header when it
        // matches the previous row's letter. Collections.sort is stable, so names sharing a letter
        // keep their JSON order.
        Collections.sort(mDatas, new Comparator<CounselorsBean>() {
            @Override
            public int compare(CounselorsBean counselorsBean, CounselorsBean t1) {
                String firstLetter1 = counselorsBean.getFirstLetter();
                String firstLetter2 = t1.getFirstLetter();
                return firstLetter1.compareTo(firstLetter2);
            }
        });
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Unchecks every entry except pos, leaving the tapped one as the sole selection.
     */
    private void resetOtherUnChecked(int pos) {
        int counselorSize = mDatas.size();
        for (int i = 0; i < counselorSize; i++) {
            CounselorsBean bean = mDatas.get(i);
            if (i != pos) {
                bean.setChecked(false);
            }
        }
    }

    @Override
    public void setListener() {
        sbSlide.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Scrolls to the first row whose letter equals the touched one; with letters A, A,
                // C, touching C scrolls to 2 and touching B does nothing.
                int size = mDatas.size();
                for (int i = 0; i < size; i++) {
                    CounselorsBean counselorsBean = mDatas.get(i);
                    String firstLetter = counselorsBean.getFirstLetter();
                    if (TextUtils.equals(s, firstLetter)) {
                        lvList.smoothScrollToPosition(i);
                        return;
                    }
                }
            }
        });
        // Both clicks are handled in widgetClick by view id.
        newsInfoReturn.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Closes this screen on the main thread once any TransferResultBean is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransferRecult(TransferResultBean b){
        finish();
    }
}
