/*
 * Lets the user edit an ordered list of chosen statuses against the full list of available
 * statuses, and saves the chosen list to the server. The chosen list (mMine) starts from JSON
 * passed in the "task_flag" extra. The full list (mStatus) is loaded from endpoint 4026. Tapping a
 * chosen item removes it, and tapping an available item appends a copy to the chosen list. After
 * every change, notifyDataSetChanged recomputes each available item's alreadyHave flag and redraws
 * both grids. Confirming posts the chosen status codes, in order, to endpoint 4027, then posts
 * OnStatusEvent and closes the screen.
 */
package com.dorsarex.sevendoor.myself.mytask.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.mytask.adapter.StatuaNotAdapter;
import com.dorsarex.sevendoor.myself.mytask.adapter.TaskMineAdapter;
import com.dorsarex.sevendoor.myself.mytask.bean.BeanStatus;
import com.dorsarex.sevendoor.myself.mytask.bean.MyTaskWorkMenuEntity;
import com.dorsarex.sevendoor.myself.mytask.bean.OnStatusEvent;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class TaskStatusChangeActivity extends BaseActivity {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.news_info_return)
    ImageView newsInfoReturn;
    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_mine)
    RecyclerView rvMine;
    @BindView(R.id.rv_not)
    RecyclerView rvNot;
    @BindView(R.id.btn_sure)
    Button btnSure;

    /**
     * The chosen statuses, in the order they are submitted. The same list instance is handed to
     * taskMineAdapter, so changing it here and calling notifyDataSetChanged redraws that grid.
     */
    private List<MyTaskWorkMenuEntity.DataBean> mMine;
    /**
     * Every status the server offers. It is cleared and refilled on each 4026 response, and it is
     * the same instance StatuaNotAdapter draws from.
     */
    private List<BeanStatus> mStatus = new ArrayList<>();

    private TaskMineAdapter taskMineAdapter;
    private StatuaNotAdapter mAdapter;
    /**
     * Kept so that a repeated load can unsubscribe the earlier request before starting a new one.
     */
    private Subscription mNorSubsciption;

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.news_info_return:
                onBackPressed();
                break;
            case R.id.btn_sure:
                // The array follows mMine's display order. If nothing is chosen, the array is
                // empty and an empty "status" array is sent.
                String[] status = new String[mMine.size()];
                for (int i = 0; i < mMine.size(); i++) {
                    status[i] = mMine.get(i).getStatus();
                }
                submit(status);
                break;
        }
    }

    private void submit(String[] status) {
        // mParams is a shared map that is reused between requests. Clearing it first keeps keys
        // from an earlier request out of this body.
        mParams.clear();
        mParams.put("status", status);
        NetWork.json("v3/4027/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                // Listeners are notified only when the server answers, and only then does the
                // screen close.
                EventBus.getDefault().post(new OnStatusEvent());
                finish();
            }
        });
    }

    @Override
    public void initView() {
        mainTitle.setText("编辑导航");
        String flag = getIntent().getStringExtra("task_flag");
        // A missing or unparsable extra gives null, which the next lines replace with an empty
        // list so the adapter and click handlers always have a list.
        mMine = FastJsonUtils.json2BeanList(flag, MyTaskWorkMenuEntity.DataBean.class);
        if (mMine == null) {
            mMine = new ArrayList<>();
        }

        // Both grids use three columns, laid out vertically.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvMine.setLayoutManager(manager);
        taskMineAdapter = new TaskMineAdapter(this, mMine);
        rvMine.setAdapter(taskMineAdapter);
        taskMineAdapter.setOnMineItemClickListener(new TaskMineAdapter.OnMineItemClickListener() {
            @Override
            public void onMineItemClick(int position) {
                // The item is removed by reference. The refresh afterwards clears the alreadyHave
                // mark on the matching available status.
                MyTaskWorkMenuEntity.DataBean bean = mMine.get(position);
                mMine.remove(bean);
                notifyDataSetChanged();
            }
        });

        GridLayoutManager manager1 = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvNot.setLayoutManager(manager1);
        mAdapter = new StatuaNotAdapter(this, mStatus);
        rvNot.setAdapter(mAdapter);
        mAdapter.setOnNotItemClickListener(new StatuaNotAdapter.OnNotItemClickListener() {
            @Override
            public void onNotClick(int position) {
                BeanStatus bean = mStatus.get(position);
                // The appended item is a fresh DataBean carrying only status and status_name, and
                // it goes at the end of the chosen order.
                MyTaskWorkMenuEntity.DataBean dataBean = notToMine(bean);
                mMine.add(dataBean);
                notifyDataSetChanged();
            }
        });
        // The load starts only after both adapters exist, because its response calls
        // notifyDataSetChanged, which uses both adapters.
        requestAllFlag();
    }

    /**
     * Marks an available status as alreadyHave when any chosen item has the same status string;
     * TextUtils.equals also treats two nulls as equal. For example, available "1","2","3" with
     * chosen "2" gives false, true, false. The check compares every available status against every
     * chosen item.
     */
    private void notifyDataSetChanged() {
        for (BeanStatus statu : mStatus) {
            boolean exist = false;
            for (MyTaskWorkMenuEntity.DataBean dataBean : mMine) {
                if (TextUtils.equals(dataBean.getStatus(), statu.getStatus())) {
                    exist = true;
                    break;
                }
            }
            statu.setAlreadyHave(exist);
        }
        taskMineAdapter.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Copies only status and status_name; no other field is carried over.
     */
    private BeanStatus mineToNot(MyTaskWorkMenuEntity.DataBean mineBean) {
        if (mineBean == null) throw new RuntimeException("mineBean must not be null");
        BeanStatus beanStatus = new BeanStatus();
        beanStatus.setStatus(mineBean.getStatus());
        beanStatus.setStatus_name(mineBean.getStatus_name());
        return beanStatus;
    }

    private MyTaskWorkMenuEntity.DataBean notToMine(BeanStatus beanStatus) {
        if (beanStatus == null) throw new RuntimeException("beanStatus must not be null");
        MyTaskWorkMenuEntity.DataBean dataBean = new MyTaskWorkMenuEntity.DataBean();
        dataBean.setStatus(beanStatus.getStatus());
        dataBean.setStatus_name(beanStatus.getStatus_name());
        return dataBean;
    }

    private void requestAllFlag() {
        // Cancelling the previous subscription keeps a late, older response from overwriting the
        // list.
        if (mNorSubsciption != null) mNorSubsciption.unsubscribe();
        mNorSubsciption = NetWork.json("v3/4026/android").subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                List<BeanStatus> beanStatuses = FastJsonUtils.json2BeanList(s, BeanStatus.class);
                // A null parse result leaves mStatus empty, and the refresh then clears every
                // flag.
                mStatus.clear();
                if (beanStatuses != null) {
                    mStatus.addAll(beanStatuses);
                }
                notifyDataSetChanged();
            }
        });
        addTomSubscriptions(mNorSubsciption);
    }

    @Override
    public void setListener() {
        // Both clicks are delivered to widgetClick, which chooses the action by view id.
        btnSure.setOnClickListener(this);
        newsInfoReturn.setOnClickListener(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_task_status_change;
    }

    @Override
    public void doBusiness() {

    }
}
