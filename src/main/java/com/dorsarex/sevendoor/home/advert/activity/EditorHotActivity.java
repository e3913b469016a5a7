/*
 * Runs the screen for editing or publishing a hot-promotion advert: the user picks a project, one
 * or more cities and a duration, sees a cost breakdown, and publishes. Two presenter requests
 * start in initView, and their results come back through the callback field. The hot-options
 * result fills the day options and calls addList, which is the only place mParams is assigned,
 * either from the "mDetail" extra or as a new object. Project, city and day choices each write
 * into mParams and then call setButton, which enables the OK button once area, type id and days
 * are set and recomputes the cost. City choices arrive as an EventBus list from the city popup,
 * and any String event on the bus closes the screen.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.Utils.PopShareUtils;
import com.dorsarex.sevendoor.home.adapter.OrderDetailAdapter;
import com.dorsarex.sevendoor.home.advert.adapter.CItyChooseAdapter;
import com.dorsarex.sevendoor.home.advert.adapter.DaysChooseAdapter;
import com.dorsarex.sevendoor.home.advert.bean.AdvertCityParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorHotParams;
import com.dorsarex.sevendoor.home.advert.bean.PaySuccessBean;
import com.dorsarex.sevendoor.home.advert.callback.EditorCallback;
import com.dorsarex.sevendoor.home.advert.callback.impl.EditorCallbackImpl;
import com.dorsarex.sevendoor.home.advert.presenter.EditorPresenter;
import com.dorsarex.sevendoor.home.advert.presenter.impl.EditorPresenterImpl;
import com.dorsarex.sevendoor.home.advert.utils.BuildingWindowLogin;
import com.dorsarex.sevendoor.home.advert.utils.ButtonUtils;
import com.dorsarex.sevendoor.home.advert.utils.CityPopWindow;
import com.dorsarex.sevendoor.home.advert.utils.MyGridView;
import com.dorsarex.sevendoor.home.advert.utils.NumberUtils;
import com.dorsarex.sevendoor.home.advert.utils.PayConfirmUtils;
import com.dorsarex.sevendoor.home.bean.CityBean;
import com.dorsarex.sevendoor.home.bean.DaysBean;
import com.dorsarex.sevendoor.home.bean.EditorHotBean;
import com.dorsarex.sevendoor.home.bean.EditorUndorBean;
import com.dorsarex.sevendoor.myself.mytask.params.ClientGridViewutil;
import com.dorsarex.sevendoor.publish.activity.base.BaseTitleActivity;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.popupwindow.PublishBackHintPop;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.publish.view.SpaceItemDecoration;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑热推广告
 */
public class EditorHotActivity extends TitleActivity implements View.OnClickListener {


    @BindView(R.id.editor_check_sh_text)
    TextView editorCheckShText;
    @BindView(R.id.editor_check_sh)
    LinearLayout editorCheckSh;
    @BindView(R.id.ok_btn)
    Button okBtn;
    @BindView(R.id.editor_project)
    LinearLayout editorProject;
    @BindView(R.id.system_city)
    LinearLayout systemCity;
    @BindView(R.id.city_promote_yes)
    MyGridView cityPromoteYes;
    @BindView(R.id.hot_gridview)
    MyGridView hotRecycleview;
    @BindView(R.id.shade_order)
    RecyclerView shadeOrder;
    @BindView(R.id.sum_order_no)
    TextView sumOrderNo;
    @BindView(R.id.sum_order)
    TextView sumOrder;
    @BindView(R.id.order)
    LinearLayout order;

    /**
     * Backs the city grid with yesLIst, so the grid shows only the selected cities, not all of
     * areaList.
     */
    private CItyChooseAdapter mAdapter;
    /**
     * Set from the hot-options result; each entry's value carries the is_choose flag that
     * clearCity and lisTening read.
     */
    private ArrayList<CityBean> areaList;//城市列表
    private ArrayList<CityBean> yesLIst = new ArrayList<>();//选中的城市列表
    private ArrayList<String> idList = new ArrayList<>();//选中的城市id集合
    /**
     * Filled in place rather than replaced, because mDaysAdapter holds this same list object.
     */
    private ArrayList<DaysBean> daysList = new ArrayList<>();

    private EditorHotParams mParams;

    private EditorPresenter editorPresenter;

    private List<EditorUndorBean> brokerEntitie;

    private DaysChooseAdapter mDaysAdapter;
    private List<String> orderList = new ArrayList<>();
    private OrderDetailAdapter orderDetailAdapter;
    /**
     * Index into daysList of the chosen duration. setCommission reads the day count and discount
     * from it, and the default 0 points at the first option until one is picked or matched.
     */
    private int daysposition=0;
    /**
     * Cost of one city, total to pay (handed to the payment window), and total discount, all
     * recomputed by setCommission.
     */
    private float sums;
    private float total;
    private float reduction;

    /**
     * Receives presenter results. Only the hot-options result drives the rest of the screen,
     * through addList.
     */
    EditorCallback callback=new EditorCallbackImpl() {
        @Override
        public void unDorFloorCallback(List<EditorUndorBean> mList) {
            super.unDorFloorCallback(mList);
            //项目类型
            brokerEntitie = mList;
        }

        @Override
        public void editorHotCallback(EditorHotBean bean) {
            super.editorHotCallback(bean);
            areaList=bean.getArea();
            // addList matches against both the areas and the day options, so it runs only after
            // both are stored here.
            if (daysList.size()>0){
                daysList.clear();
            }
            daysList.addAll(bean.getDays());
            mDaysAdapter.notifyDataSetChanged();
            addList();
        }

        @Override
        public void publishHotCallback(PaySuccessBean bean) {
            super.publishHotCallback(bean);
            // Shows payment with the server's result and the locally computed total.
            PayConfirmUtils payConfirmUtils=new PayConfirmUtils(EditorHotActivity.this,getWindow(),okBtn);
            payConfirmUtils.setData(bean,total);
            payConfirmUtils.showPay();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_editor_hot, "编辑热推广告推广信息");
        // initView uses the bound views, so the layout is added first.
        initView();
        initData();

        // The title-bar back and the hardware back key both go through the same confirmation.
        setBackListener(new BaseTitleActivity.BackClickListener() {
            @Override
            public void backClick(View v) {
                autoFinish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity closes only through the confirmation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            autoFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes the screen only when the user taps give up in the hint; otherwise editing continues.
     */
    private void autoFinish() {
        PublishBackHintPop pop = new PublishBackHintPop(getContext());
        pop.setContentText("您确定要放弃本次编辑吗？");
        pop.show();
        pop.setGiveUpOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initView() {
        editorCheckShText.setText("请选择热推项目");
        // Paired with the unregister in onDestroy; delivers the city list to lisTening and String
        // events to down.
        EventBus.getDefault().register(this);
        editorPresenter = new EditorPresenterImpl(this, callback);
        // Fetches the project list; it is stored for the project picker.
        editorPresenter.undorFloor("");
        // Fetches the areas and day options; the result triggers addList.
        editorPresenter.editorHot("hot");
        //推广城市初始化选项
        mAdapter = new CItyChooseAdapter(this, yesLIst, false, new ClientGridViewutil() {
            @Override
            public void oncliklication(int position) {
            }
        });
        cityPromoteYes.setAdapter(mAdapter);
        //天数选择器
        mDaysAdapter=new DaysChooseAdapter(this,daysList);
        hotRecycleview.setAdapter(mDaysAdapter);
        // Single choice: every flag is cleared, then the tapped one is set. mParams stores the
        // option id, not the day count.
        hotRecycleview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                daysposition=position;
                for (int i = 0; i < daysList.size(); i++) {
                    daysList.get(i).setIs_black(false);
                }
                daysList.get(position).setIs_black(true);
                mParams.setDays(daysList.get(position).getId()+"");
                mDaysAdapter.notifyDataSetChanged();
                setButton();
            }
        });
        //费用明细
        shadeOrder.setLayoutManager(new LinearLayoutManager(this));
        orderDetailAdapter=new OrderDetailAdapter(this,orderList);
        shadeOrder.addItemDecoration(new SpaceItemDecoration(UiUtils.dp2px(5)));
        shadeOrder.setAdapter(orderDetailAdapter);
    }

    public void addList() {
        // A "mDetail" extra means an existing advert is being edited; without it nothing is
        // preselected and edit is false.
        mParams = getIntent().getParcelableExtra("mDetail");
        if (mParams==null){
            mParams=new EditorHotParams();
            mParams.setEdit(false);
        }else {
            mParams.setEdit(true);
            editorCheckShText.setText(mParams.getProject_name());
            ArrayList<AdvertCityParams> city = mParams.getCity();
            // Marks each area whose id text equals an incoming city's area, so area "12" matches
            // id 12. An area listed twice in city is added twice.
            for (int i = 0; i < areaList.size(); i++) {
                for (int j = 0; j < city.size(); j++) {
                    if (city.get(j).getArea().equals(areaList.get(i).getId() + "")) {
                        areaList.get(i).getValue().setIs_choose(true);
                        yesLIst.add(areaList.get(i));
                        idList.add(areaList.get(i).getId() + "");
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
            boolean matched = false;
            for (int i = 0; i < daysList.size(); i++) {
                // The incoming days is a day count. It is matched against each option's count and
                // replaced by that option's id, so a count of "30" on an option with id 5 becomes
                // "5". If nothing matches, no entry is highlighted and days is cleared until an
                // option is picked.
                if (daysList.get(i).getValue().getDays().equals(mParams.getDays()+"")){
                    daysList.get(i).setIs_black(true);
                    mParams.setDays(daysList.get(i).getId()+"");
                    daysposition=i;
                    matched = true;
                }else {
                    daysList.get(i).setIs_black(false);
                }
            }
            if (!matched) {
                mParams.setDays("");
            }
            // Replaces the area ids with only the matched ones, so incoming cities missing from
            // areaList are dropped.
            mParams.setArea(idList);
            mDaysAdapter.notifyDataSetChanged();
            // In edit mode everything may already be set, so the button and cost are refreshed at
            // once.
            setButton();
        }

    }

    private void initData() {
        okBtn.setOnClickListener(this);
        editorCheckSh.setOnClickListener(this);
        systemCity.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //发布按钮
            case R.id.ok_btn:
                // Without the master flag from the chosen project, a login window is shown instead
                // of publishing.
                if (!mParams.isIsmaster()){
                    BuildingWindowLogin windowLogin=new BuildingWindowLogin(this,getWindow(),okBtn);
                    windowLogin.showPopupWindow();
                }else {
                    editorPresenter.publishHot(mParams);
                }
                break;
            //选择城市
            case R.id.system_city:
                //判断快速点击
                if (ButtonUtils.isFastClick()) return;
                if (!CommonUtil.isEmpty(areaList)) {
                    // Resets every area's flag to match the ids now held in mParams before the
                    // popup shows the list.
                    clearCity();
                    CityPopWindow window = new CityPopWindow(getContext(), getWindow(),systemCity);
                    //设置数据
                    window.setData(areaList);
                    //弹出窗口
                    window.CityShow();
                } else {
                    To.toast("当前没有可以推广的城市");
                }
                break;
            //选择项目
            case R.id.editor_check_sh:
                // Needs mParams and a loaded, non-empty project list; otherwise a toast is shown.
                if (mParams != null && brokerEntitie != null && brokerEntitie.size() > 0) {
                    PopShareUtils.builDing(this, brokerEntitie, editorCheckSh,true, new PopShareUtils.OnClickListener() {
                        @Override
                        public void clicklistener(EditorUndorBean bean) {
                            editorCheckShText.setText(bean.getName());
                            // Stores type, type id and master flag together; the type id is one of
                            // isAll's conditions and the master flag gates publishing.
                            mParams.setType(bean.getType());
                            mParams.setType_id(bean.getType_id()+"");
                            mParams.setIsmaster(bean.isIs_master());
                            setButton();
                        }
                    });
                } else {
                    To.toast("当前无可选择项目");
                }


                break;
        }
    }
    /**
     * Makes areaList's is_choose flags match mParams' area ids exactly; with no ids, every flag is
     * cleared.
     */
    private void clearCity() {
        ArrayList<String> cityParams = mParams.getArea();
        if (!CommonUtil.isEmpty(cityParams)) {
            for (int i = 0; i < areaList.size(); i++) {
                areaList.get(i).getValue().setIs_choose(false);
                for (int j = 0; j < cityParams.size(); j++) {
                    if (cityParams.get(j).equals(areaList.get(i).getId() + "")) {
                        areaList.get(i).getValue().setIs_choose(true);
                    }
                }
            }
        }else {
            for (int i = 0; i < areaList.size(); i++) {
                areaList.get(i).getValue().setIs_choose(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unbinder releases the bound views, and the bus registration is then removed so no
        // event reaches a destroyed screen.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);

    }

    /**
     * Rebuilds the selection from the posted list's is_choose flags. For example, if 3 cities are
     * posted and 2 are flagged, yesLIst and idList end with those 2, which become mParams' area.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lisTening(ArrayList<CityBean> list) {
        if (yesLIst.size() > 0) {
            yesLIst.clear();
        }
        if (idList.size() > 0) {
            idList.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getValue().isIs_choose()) {
                yesLIst.add(list.get(i));
                idList.add(list.get(i).getId() + "");
            }
        }
        mParams.setArea(idList);
        mAdapter.notifyDataSetChanged();
        setButton();
    }

    public void setButton() {
        boolean all = isAll();
        // The button stays disabled and the cost panel untouched until all three choices exist.
        okBtn.setEnabled(all);
        if (all) {
            setCommission();
        }

    }

    /**
     * Builds one breakdown line per selected city plus the totals. For example, unit price 10, 30
     * days and discount 0.8 give a cost of 10*0.8*30 = 240 and a reduction of 10*2*30/10 = 60.
     */
    private void setCommission(){
        if (orderList!=null&&orderList.size()>0){
            orderList.clear();
        }
        total=0;
        reduction=0;
        new NumberUtils();
        //天数
        int dayValue = Integer.parseInt(daysList.get(daysposition).getValue().getDays());
        //打折比例
        float discount = Float.parseFloat(daysList.get(daysposition).getValue().getDiscount());
        // The percent taken off, in tenths: a discount of 0.8 gives 2.
        float percent=10-discount*10;
        for (int i = 0; i < yesLIst.size(); i++) {
            String name = yesLIst.get(i).getValue().getName();
            float aFloat = Float.parseFloat(yesLIst.get(i).getValue().getUnit_price());
            // A discount of 0 or below is charged at full price and adds nothing to the reduction.
            if (discount>0){
                sums = aFloat*discount*dayValue;
                reduction+=aFloat*percent*dayValue/10;
            }else {
                sums = aFloat*dayValue;
            }
            String number = NumberUtils.Number(sums);
            // Each line shows city name, days and discount, followed by the formatted cost.
            orderList.add(name+"*"+dayValue+"*"+discount+"="+number+"元");
            total += sums;
        }
        String reductionNumber = NumberUtils.Number(reduction);
        String totalNumber = NumberUtils.Number(total);
        sumOrderNo.setText("折扣总计："+"-"+reductionNumber+"元");
        sumOrder.setText("实付金额："+totalNumber+"元");
        orderDetailAdapter.notifyDataSetChanged();
        // The cost panel becomes visible only after the first complete selection.
        order.setVisibility(View.VISIBLE);
    }

    /**
     * True only when at least one area id, a non-empty type id and a non-empty days value are set.
     */
    public boolean isAll() {
        return mParams.getArea() != null && mParams.getArea().size() > 0
                && !TextUtils.isEmpty(mParams.getType_id()) && !TextUtils.isEmpty(mParams.getDays());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void down(String type) {
        finish();
    }
}
