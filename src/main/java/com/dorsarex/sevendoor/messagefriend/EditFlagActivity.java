/*
 * Lets the user choose home channels in two three-column grids: chosen entries in mMine and
 * available ones in mNot. The previously chosen list arrives as JSON in the intent extra
 * flag_home. The available list is fetched for the stored home city. When it arrives, only the
 * previous choices whose label name appears among the available entries are put back into mMine.
 * Tapping an entry moves it between the lists, and both adapters are then refreshed. The confirm
 * button sends the English label names of mMine with the city id and name. After a successful
 * reply, the activity finishes and posts the same bean on the EventBus.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.base.HouseMenuEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditFlagActivity extends BaseActivity {
    @BindView(R.id.rv_mine)
    RecyclerView rvMine;
    @BindView(R.id.rv_not)
    RecyclerView rvNot;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.select_hint_tv)
    TextView selectHintTv;
    @BindView(R.id.news_info_return)
    ImageView newsInfoReturn;
    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.btn_sure)
    Button btnSure;

    private FlagMineAdapter mMineAdapter;
    /**
     * Passed to both adapters, so mutating this list and then notifying them redraws both grids.
     */
    private List<HouseMenuEntity.DataBean> mMine = new ArrayList<>();
    private FlagNotAdapter mNotAdapter;
    private List<HouseMenuEntity.DataBean> mNot = new ArrayList<>();
    /**
     * Reused for every confirm tap and cleared before each rebuild.
     */
    private List<String> mFlag = new ArrayList<>();
    /**
     * Keeps the last matched counter key between calls to switchKey.
     */
    private String mKey;

    @Override
    public int bindLayout() {
        return R.layout.activiy_edit_flag;
    }

    @Override
    public void initView() {
        mainTitle.setText("编辑频道");
        GridLayoutManager manager = new GridLayoutManager(EditFlagActivity.this, 3, LinearLayoutManager.VERTICAL, false);
        rvMine.setLayoutManager(manager);
        mMineAdapter = new FlagMineAdapter(mMine, this);
        rvMine.setAdapter(mMineAdapter);

        Intent intent = getIntent();

        // This listener refers to mNotAdapter, which is assigned further down. That works because
        // a click can only happen after initView has returned.
        mMineAdapter.setOnItemClickListener(new FlagMineAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                mMine.remove(position);
                refreshView();
                mMineAdapter.notifyDataSetChanged();
                mNotAdapter.notifyDataSetChanged();
            }
        });

        // Read once here and used later inside the network callback, where it is matched against
        // the fetched list.
        List<HouseMenuEntity.DataBean> mDatas = FastJsonUtils.json2BeanList(intent.getStringExtra("flag_home"), HouseMenuEntity.DataBean.class);

        GridLayoutManager managerNot = new GridLayoutManager(EditFlagActivity.this, 3, LinearLayoutManager.VERTICAL, false);
        rvNot.setLayoutManager(managerNot);
        mNotAdapter = new FlagNotAdapter(mNot, mMine, this);
        rvNot.setAdapter(mNotAdapter);

        // Records a counter for the tapped label before adding that entry to the chosen grid.
        mNotAdapter.setOnItemClickListener(new FlagNotAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String key) {
                switchKey(position, key);
                HouseMenuEntity.DataBean dataBean = mNot.get(position);
                mMine.add(dataBean);
                refreshView();
                mMineAdapter.notifyDataSetChanged();
                mNotAdapter.notifyDataSetChanged();
            }
        });

        String homeCity = PreferencesUtils.getString(EditFlagActivity.this, "home_city");
        // The city is concatenated onto an empty string, so a missing preference is sent as the
        // text null rather than omitted.
        mParams.put("location", "" + homeCity);
        addTomSubscriptions(NetWork.json("v3/4017/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                List<HouseMenuEntity.DataBean> dataBeanList = FastJsonUtils.json2BeanList(s, HouseMenuEntity.DataBean.class);
                mNot.clear();
                mNot.addAll(dataBeanList);
                // Runs only after mNot is filled, because filter matches against mNot.
                resetMine(mDatas);
                refreshView();
                mMineAdapter.notifyDataSetChanged();
                mNotAdapter.notifyDataSetChanged();
            }
        }));

    }

    /**
     * Maps nine fixed labels to counter keys. A label outside that set leaves mKey at its previous
     * value, which is null before any match, and Utils.count still receives it. An empty label
     * returns without counting.
     */
    private void switchKey(int position, String key) {
        if (TextUtils.isEmpty(key)) return;

        if (key.equals("万科")) {
            mKey = "home_channeladdcustom1";
        } else if (key.equals("石榴")) {
            mKey = "home_channeladdcustom2";
        } else if (key.equals("碧桂园")) {
            mKey = "home_channeladdcustom3";
        } else if (key.equals("融创")) {
            mKey = "home_channeladdcustom4";
        } else if (key.equals("快佣")) {
            mKey = "home_channeladdcustom5";
        } else if (key.equals("高佣")) {
            mKey = "home_channeladdcustom6";
        } else if (key.equals("文旅")) {
            mKey = "home_channeladdcustom7";
        } else if (key.equals("海南")) {
            mKey = "home_channeladdcustom8";
        } else if (key.equals("云南")) {
            mKey = "home_channeladdcustom9";
        }

        Utils.count(EditFlagActivity.this, mKey);
    }

    /**
     * Appends matches to mMine without clearing it first.
     */
    private void resetMine(List<HouseMenuEntity.DataBean> mDatas) {
        for (HouseMenuEntity.DataBean bean : mDatas) {
            boolean equals = filter(bean);
            if (equals) {
                mMine.add(bean);
            }
        }
    }

    /**
     * Only the hint visibility depends on whether mMine is empty. The button colour is set to the
     * same value in both branches.
     */
    private void refreshView() {
        if (mMine.size() > 0) {
            selectHintTv.setVisibility(View.GONE);
            btnSure.setBackgroundColor(getResources().getColor(R.color.green_main));
        } else {
            selectHintTv.setVisibility(View.VISIBLE);
            btnSure.setBackgroundColor(getResources().getColor(R.color.green_main));
        }
    }

    /**
     * Scans mNot linearly by label name. TextUtils.equals treats two null names as equal, so such
     * entries count as a match.
     */
    private boolean filter(HouseMenuEntity.DataBean bean) {
        for (HouseMenuEntity.DataBean dataBean : mNot) {
            if (TextUtils.equals(bean.getLabel_name(), dataBean.getLabel_name())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void setListener() {
        newsInfoReturn.setOnClickListener(this);
        btnSure.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View clickView) {
        switch (clickView.getId()) {
            case R.id.news_info_return:
                onBackPressed();
                break;
            // The payload keeps mMine's order. If city_id or home_city is missing, an empty string
            // is sent.
            case R.id.btn_sure:
                final FlagDoneBean flagDoneBean = new FlagDoneBean();
                mFlag.clear();
                for (HouseMenuEntity.DataBean dataBean : mMine) {
                    mFlag.add(dataBean.getLabel_en_name());
                }
                flagDoneBean.setIndex_tag_name(mFlag);
                String cityId = PreferencesUtils.getString(this, "city_id", "");
                String homeCity = PreferencesUtils.getString(this, "home_city", "");
                flagDoneBean.setLocation_id(cityId);
                flagDoneBean.setLocation_name(homeCity);
                addTomSubscriptions(NetWork.json("v3/4018/android", FastJsonUtils.objectToJson(flagDoneBean)).subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        // Listeners receive the bean after the activity has been asked to finish.
                        finish();
                        EventBus.getDefault().post(flagDoneBean);
                    }
                }));
                break;
        }
    }
}
