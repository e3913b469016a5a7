/*
 * Lists the user's saved bank cards from the server and lets one be picked, deleted or added.
 * Tapping a row marks it in the adapter and remembers its entity, with type set to "1" as the
 * picked flag. Next posts that entity on the EventBus and closes, but only once a card is picked.
 * A long press asks for confirmation and deletes the card through WalletPresenterImpl; the
 * callback then clears the pick and reloads the list. The title's right text opens
 * MyAddBankActivity, and a "finish" string on the bus reloads the list as well.
 */
package com.dorsarex.sevendoor.myself.money;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.myself.money.adapter.MyBankListAdapter;
import com.dorsarex.sevendoor.myself.money.bean.MyBankListEntity;
import com.dorsarex.sevendoor.popupwindow.SheildingPop;
import com.dorsarex.sevendoor.publish.callback.WalletCallback;
import com.dorsarex.sevendoor.publish.callback.impl.WalletCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.WalletPresenterImpl;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyChooseBankActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.listview)
    ListView mListview;
    @BindView(R.id.text_next)
    TextView mTextNext;
    @BindView(R.id.text_back)
    TextView mTextBack;
    @BindView(R.id.linear_nodata)
    LinearLayout mLinearNodata;
    MyBankListAdapter mMyBankListAdapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so the adapter
     * keeps the same reference.
     */
    List<MyBankListEntity> mList = new ArrayList<>();
    private Map<String, Object> mParams = new HashMap<>();
    /**
     * The card picked by the last tap, which Next posts. It is a fresh empty entity until a tap
     * and again after a deletion.
     */
    MyBankListEntity mMyBankListEntity = new MyBankListEntity();
    /**
     * "1" once a row has been tapped and "" otherwise; Next does nothing unless it is "1".
     */
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind, so the bound ids can be found.
        setContentView(R.layout.activity_my_choose_bank);
        StatusBarUtil.setTransparentForImageView(this,null);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        mTextRight.setVisibility(View.VISIBLE);
        mTextTitle.setText("选择银行卡");

        mMyBankListAdapter = new MyBankListAdapter(this, mList);
        mListview.setAdapter(mMyBankListAdapter);


        // Loads the list asynchronously. The adapter already wraps mList, so the response only has
        // to fill it and notify.
        httpBankData();

        mTextRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyChooseBankActivity.this, MyAddBankActivity.class);
                startActivity(intent);
            }
        });

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mMyBankListAdapter.changeState(position);
                mMyBankListEntity = mList.get(position);
                type = "1";
            }
        });

        mListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                SheildingPop pap = new SheildingPop(getContext(), view, "确定删除？", "取消", "确定") {
                    @Override
                    public void onDeleteCurrent() {
                        // mList.get(position) is read when the user confirms, against whatever the
                        // list holds at that moment; the outcome reaches the callback field below.
                        new WalletPresenterImpl(MyChooseBankActivity.this,callback).deleteCard(mList.get(position).getCard_number());
                    }

                    @Override
                    public void onShieldingTa() {
                    }
                };

                pap.showPopupWindow();

                // Returning true marks the long press as handled.
                return true;
            }
        });

        mTextNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("1")) {
                    // The picked entity goes to EventBus subscribers that take MyBankListEntity
                    // before this screen closes.
                    EventBus.getDefault().post(mMyBankListEntity);
                    finish();
                }
            }
        });

        mTitleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //查询银行卡列表
    public void httpBankData() {

        // Posts an empty body to v3/4062/android and parses the reply as a list of
        // MyBankListEntity.
        NetWork.json("v3/4062/android", "")
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        List<MyBankListEntity> returnList = FastJsonUtils.json2BeanList(s, MyBankListEntity.class);
                        // A non-empty result replaces the list. An empty one clears it, shows the
                        // no-data view and greys Next.
                        if (returnList.size() > 0) {
                            mList.clear();
                            mList.addAll(returnList);
                            mMyBankListAdapter.notifyDataSetChanged();
                            mLinearNodata.setVisibility(View.GONE);
                            mListview.setVisibility(View.VISIBLE);
                            mTextNext.setBackgroundResource(R.color.green_00af36);
                        } else {
                            mList.clear();
                            mMyBankListAdapter.notifyDataSetChanged();
                            mLinearNodata.setVisibility(View.VISIBLE);
                            mListview.setVisibility(View.GONE);
                            mTextNext.setBackgroundResource(R.color.bg_ccc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are passed on to CusSubsciber only; the list and views keep
                        // their current state.
                        super.onError(e);
                    }
                });
    }

    // 删除银行卡后刷新列表
    WalletCallback callback = new WalletCallbackImpl(){
        @Override
        public void deleteSuc(String result) {
            super.deleteSuc(result);
            // The deleted card may be the picked one, so the pick and the adapter state
            // (changeState(-1)) are reset before the list is fetched again.
            mMyBankListEntity = new MyBankListEntity();
            type = "";
            mMyBankListAdapter.changeState(-1);
            httpBankData();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(String str) {
        if (str.equals("finish")) {
            // httpBankData replies later, so the green set on the next line is applied first, and
            // an empty reply will turn Next grey again.
            httpBankData();
            mTextNext.setBackgroundResource(R.color.green_00af36);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate, so this screen stops receiving "finish" once
        // it is gone.
        EventBus.getDefault().unregister(this);
    }
}
