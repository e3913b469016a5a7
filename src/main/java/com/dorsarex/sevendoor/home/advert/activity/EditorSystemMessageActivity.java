/*
 * Lets the user edit a system-message promotion by picking cities, setting a people count per city
 * with seek bars, checking the computed charge and publishing it. The EditorSystemParams and
 * EditorShareBean arrive as intent extras. initView restores any earlier selection, and the city
 * popup's choice comes back through EventBus to lisTening; both then ask the presenter for
 * per-city totals, whose callback attaches the seek-bar adapter. Seek-bar stops and totals call
 * setButton, which enables confirm only when the people sum is positive and then rebuilds the
 * order lines. Back navigation returns the edited params to EditorSystemActivity.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.adapter.OrderDetailAdapter;
import com.dorsarex.sevendoor.home.advert.adapter.CItyChooseAdapter;
import com.dorsarex.sevendoor.home.advert.adapter.RecycleSeekAdapter;
import com.dorsarex.sevendoor.home.advert.bean.AdvertCityParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorSystemParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorSystemPb;
import com.dorsarex.sevendoor.home.advert.bean.PaySuccessBean;
import com.dorsarex.sevendoor.home.advert.callback.EditorCallback;
import com.dorsarex.sevendoor.home.advert.callback.impl.EditorCallbackImpl;
import com.dorsarex.sevendoor.home.advert.presenter.impl.EditorPresenterImpl;
import com.dorsarex.sevendoor.home.advert.utils.ButtonUtils;
import com.dorsarex.sevendoor.home.advert.utils.CityPopWindow;
import com.dorsarex.sevendoor.home.advert.utils.MyGridView;
import com.dorsarex.sevendoor.home.advert.utils.PayConfirmUtils;
import com.dorsarex.sevendoor.home.bean.CityBean;
import com.dorsarex.sevendoor.home.bean.EditorShareBean;
import com.dorsarex.sevendoor.home.bean.SystemPeopleBean;
import com.dorsarex.sevendoor.myself.mytask.params.ClientGridViewutil;
import com.dorsarex.sevendoor.publish.activity.base.BaseTitleActivity;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.callback.UploadImageCallback;
import com.dorsarex.sevendoor.publish.callback.impl.UploadImageCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.UploadImagePresenterImpl;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.publish.view.MaxRecyclerView;
import com.dorsarex.sevendoor.publish.view.SpaceItemDecoration;
import com.dorsarex.sevendoor.utilpakage.bean.LoadImageBean;
import com.dorsarex.sevendoor.utilpakage.luban.Luban;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑系统消息推广信息
 */
public class EditorSystemMessageActivity extends TitleActivity implements View.OnClickListener {

    @BindView(R.id.system_city)
    LinearLayout systemCity;
    @BindView(R.id.city_promote_yes)
    MyGridView cityPromoteYes;
    @BindView(R.id.ok_btn)
    Button okBtn;
    @BindView(R.id.recycle_city)
    MaxRecyclerView recyclerCity;
    @BindView(R.id.yongjin)
    TextView yongjin;
    @BindView(R.id.shade_order)
    RecyclerView shadeOrder;
    @BindView(R.id.sum_order)
    TextView sumOrder;
    @BindView(R.id.order)
    LinearLayout order;

    private CItyChooseAdapter mAdapter;
    private RecycleSeekAdapter mSeekbar;
    private EditorPresenterImpl mPresenter;
    /**
     * Full city list taken from the share bean; clearCity rewrites its is_choose flags before the
     * popup shows it.
     */
    private ArrayList<CityBean> areaList;
    /**
     * Cities currently chosen, displayed by the grid through mAdapter.
     */
    private ArrayList<CityBean> yesLIst =new ArrayList<>();
    /**
     * Chosen city ids as strings, sent to systemPeople and used by clearCity to restore flags.
     */
    private ArrayList<String> idList =new ArrayList<>();
    /**
     * One entry per chosen city backing the seek-bar adapter; systemPeopleCallback fills its
     * totals by position.
     */
    private ArrayList<AdvertCityParams> orderList =new ArrayList<>();
    private EditorSystemParams mParams;
    public static final int REQUEST_RECODE = 10;
    private int mPeople=0;
    /**
     * Holds the charge amount computed by setCommission, not a head count; it is passed on to the
     * pay dialog.
     */
    private float peoples;
    private EditorShareBean editorShareBean;
    public static final String EXTRA_ENTITY = "shareMeaasge";
    public  static final String EDITOR_CITY = "sharecity";
    /**
     * Text rows shown by orderDetailAdapter in the order detail list.
     */
    private List<String> orderLists = new ArrayList<>();
    private OrderDetailAdapter orderDetailAdapter;
    private ArrayList<AdvertCityParams> areaLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_editor_system_message, "编辑系统消息推广信息");
        initView();
        initData();
        // The title back arrow and the hardware back key both go through autoFinish, so either way
        // the edits are handed back.
        this.setBackListener(new BaseTitleActivity.BackClickListener() {
            @Override
            public void backClick(View view) {
                autoFinish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            autoFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets a result only when mParams has at least one area; with none it just finishes and the
     * caller gets no data. The areas are wrapped in a new EditorSystemPb, stored as both request
     * and city, and sent back under the same keys initView reads.
     */
    private void autoFinish(){
        ArrayList<AdvertCityParams> area = mParams.getArea();
        if (area!=null&&area.size()>0){
            areaLists.addAll(area);
            EditorSystemPb pb =new EditorSystemPb();
            pb.setArea(areaLists);
            // City names are copied by position from orderList, so areaLists entries must line up
            // with orderList.
            for (int i=0;i<orderList.size();i++){
                pb.getArea().get(i).setCity_name(orderList.get(i).getCity_name());
            }
            mParams.setRequest(pb);
            mParams.setCity(mParams.getRequest().getArea());

            Intent intent =new Intent(this,EditorSystemActivity.class);
            Bundle bundle =new Bundle();
            bundle.putParcelable(EXTRA_ENTITY,mParams);
            bundle.putSerializable(EDITOR_CITY,editorShareBean);
            intent.putExtras(bundle);
            // Result code is REQUEST_RECODE (10), which the calling screen must match.
            setResult(REQUEST_RECODE,intent);
        }
        finish();
    }
    private void initData() {
        systemCity.setOnClickListener(this);
        okBtn.setOnClickListener(this);
    }

    private void initView() {
        // Registered before anything else so the popup's city list and the closing String event
        // reach this activity.
        EventBus.getDefault().register(this);
        mParams = getIntent().getParcelableExtra(EXTRA_ENTITY);//得到传递的 参数 回显数据
        shadeOrder.setLayoutManager(new LinearLayoutManager(this));
        // Both extras are dereferenced without null checks, so the caller must supply them.
        editorShareBean = (EditorShareBean) getIntent().getSerializableExtra(EDITOR_CITY);
        areaList = editorShareBean.getArea();
        // The click callback is empty, so the chosen-city grid is display only.
        mAdapter = new CItyChooseAdapter(this, yesLIst, false, new ClientGridViewutil() {
            @Override
            public void oncliklication(int i) {
            }
        });
        cityPromoteYes.setAdapter(mAdapter);
        recyclerCity.setLayoutManager(new LinearLayoutManager(this));
        // When a drag ends the adapter hands back the whole area list; it becomes mParams' area
        // and the button state is recomputed.
        mSeekbar = new RecycleSeekAdapter(this, orderList, new RecycleSeekAdapter.setOnSeekBarChange() {
            @Override
            public void stopTrack(ArrayList<AdvertCityParams> area) {
                mParams.setArea(area);
                setButton();//设置确定 提交按钮是否可用
            }
        });
        orderDetailAdapter = new OrderDetailAdapter(this, orderLists);
        shadeOrder.addItemDecoration(new SpaceItemDecoration(UiUtils.dp2px(5)));
        shadeOrder.setAdapter(orderDetailAdapter);
        mPresenter = new EditorPresenterImpl(this, callback);
        // Restoration runs only when earlier params carry a request with areas.
        if (mParams.getRequest()!=null){
            if (mParams.getRequest().getArea()!=null&&mParams.getRequest().getArea().size()>0){
                if (yesLIst!=null&&yesLIst.size()>0){
                    yesLIst.clear();
                }
                if (orderList!=null&&orderList.size()>0){
                    orderList.clear();
                }
                if (idList!=null&&idList.size()>0){
                    idList.clear();
                }

                List<AdvertCityParams> mArea = mParams.getRequest().getArea();
                ArrayList<CityBean> Area = editorShareBean.getArea();
                // Matches request area ids against share-bean ids compared as strings. For
                // example, request ids "5","2" and share cities 2, 5, 7 give idList "2","5",
                // following the share bean's order.
                for (int j= 0;j<Area.size();j++){//将 areaList 选中的数据回显
                    for (int i = 0; i < mArea.size(); i++) {
                        if (mArea.get(i).getArea_id().equals("" + Area.get(j).getId())) {
                            Area.get(j).getValue().setIs_choose(true);
                            yesLIst.add(Area.get(j));
                            idList.add("" + Area.get(j).getId());
                        }
                    }
                }
                ArrayList<AdvertCityParams> request = mParams.getRequest().getArea();
                ArrayList<AdvertCityParams> city = mParams.getCity();
                //  将 对拖动条对应值art_id  city_name 人数赋值
                for (int i=0;i<request.size();i++){
                    AdvertCityParams params = new AdvertCityParams();
                    params.setArea_id(""+request.get(i).getArea_id());
                    params.setCity_name(""+city.get(i).getCity_name());
                    params.setPeople(""+request.get(i).getPeople());
                    orderList.add(params);
                }
                if (mParams.getRequest().getArea()!=null&&mParams.getRequest().getArea().size()>0){
                    //将存在的数据添加到 mParams.setArea
                    mParams.setArea(mParams.getRequest().getArea());
                }
                // The totals callback is what attaches the seek-bar adapter to recyclerCity.
                mPresenter.systemPeople(idList);//获取中标人数
                mAdapter.notifyDataSetChanged();
            }
            // Runs even without restored areas, which leaves the button disabled.
            setButton();//设置确定按钮的状态
        }

        // Only the first unit-price entry is shown and used for pricing.
        yongjin.setText("当前平台单个经纪人系统消息平台费：" + editorShareBean.getUnit_price().get(0).getValue().getUnit_price() + "元");

    }

    //城市拖动条  设置 人数 确定按钮  count 总人数，实付金额
    private void setCommission() {
        // Totals are reset first because this runs on every seek-bar stop and every totals reply.
        mPeople = 0;
        peoples = 0;
        List<AdvertCityParams> mArea = mParams.getArea();
        for (int i = 0; i < mArea.size(); i++) {
            if (!TextUtils.isEmpty(mArea.get(i).getPeople())) {
                // Empty counts are skipped. A non-numeric count would make parseInt throw.
                mPeople += Integer.parseInt(mArea.get(i).getPeople());
            }
        }
        float unit_cost= Float.parseFloat(editorShareBean.getUnit_price().get(0).getValue().getUnit_price());
        //金额为 人数 * 单价
        peoples = mPeople * unit_cost;
        if (orderLists!=null){
            orderLists.clear();
        }
        orderLists.add(mPeople + "人*" + unit_cost + "=" + peoples + "元");
        if(!TextUtils.isEmpty(mParams.getObj_type())) {
            // Image messages with image_type "2" add the first design fee to the total and to a
            // second row.
            if (mParams.getObj_type().equals("image") && mParams.getImage_type().equals("2")) {
                peoples+=editorShareBean.getDetail_design_fee().get(0).getValue().getAmount();
                orderLists.add("系统消息大图制作：" + editorShareBean.getDetail_design_fee().get(0).getValue().getAmount() + "元");
            }
        }
        sumOrder.setText("实付金额：" + peoples + "元");
        orderDetailAdapter.notifyDataSetChanged();
        order.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.system_city:
                // isFastClick guards against opening the popup twice from quick taps.
                if (!ButtonUtils.isFastClick()) {
                    if (!CommonUtil.isEmpty(areaList)){
                        // Resets the flags to the last confirmed selection so the popup does not
                        // show choices that were never confirmed.
                        clearCity();//清除对应选中状态的城市
                        CityPopWindow mCity =new CityPopWindow(getContext(),getWindow(),systemCity);
                        mCity.setData(areaList);
                        mCity.CityShow();
                    }else {
                        To.toast("当前没有可以推广的城市");
                    }
                }
                break;
            case R.id.ok_btn:
                if(!TextUtils.isEmpty(mParams.getObj_type())){
                    // Only image messages with image_type "1" and a local path upload first, and
                    // the upload callback publishes. Every other case clears the image url and
                    // publishes directly.
                    if (mParams.getObj_type().equals("image")&&mParams.getImage_type().equals("1")&&!TextUtils.isEmpty(mParams.getImage_url())){
                        UploadImagePresenterImpl mTV = new UploadImagePresenterImpl(this, callbackss);
                        File file =new File(mParams.getImage_url());
                        try {
                            // The Luban-compressed file is uploaded. On an IOException the user
                            // gets a toast and nothing is published.
                            mTV.uploadImage(Luban.with(this).load(file).get().getPath());
                        } catch (IOException e) {
                            e.printStackTrace();
                            To.toast("图片处理失败，请重试");
                        }
                    }else {
                        mParams.setImage_url("");
                        mPresenter.publishSystem(mParams);
                    }
                }else{
                    mParams.setImage_url("");
                    mPresenter.publishSystem(mParams);
                }
                break;
        }
    }




    /**
     * [清除该次编辑]
     */

    private void clearCity() {
        if (!CommonUtil.isEmpty(idList)) {
            for (int i = 0; i < areaList.size(); i++) {
                areaList.get(i).getValue().setIs_choose(false);
                for (int j = 0; j < idList.size(); j++) {
                    if (idList.get(j).equals("" + areaList.get(i).getId())) {
                        areaList.get(i).getValue().setIs_choose(true);
                    }

                }
            }
        } else {
            for (int i = 0; i < areaList.size(); i++) {
                areaList.get(i).getValue().setIs_choose(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder!=null){
            unbinder.unbind();
        }
        // Pairs with the registration at the start of initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lisTening(ArrayList<CityBean> cityBeans) {
        if (yesLIst.size() > 0) {
            yesLIst.clear();
        }
        if(idList.size()>0){
            idList.clear();
        }
        if (orderList.size()>0){
            orderList.clear();
        }
        for (int i = 0; i < cityBeans.size(); i++) {
            if (cityBeans.get(i).getValue().isIs_choose()) {
                yesLIst.add(cityBeans.get(i));
                idList.add(""+cityBeans.get(i).getId());//传给服务端的城市 id
                AdvertCityParams mCityParams = new AdvertCityParams();
                mCityParams.setArea_id("" + cityBeans.get(i).getId());
                mCityParams.setCity_name(cityBeans.get(i).getValue().getName());
                orderList.add(mCityParams);
            }
        }
        // The new selection has no people counts yet, so setButton will disable confirm until a
        // seek bar is moved.
        mParams.setArea(orderList);//每次改变 选中的城市 改变 大体结构
        mSeekbar.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
        // Requests fresh totals for the new ids, which reattaches the seek-bar adapter.
        mPresenter.systemPeople(idList);
        setButton();

    }

    //确定按钮的状态
    private void setButton() {
        if (mParams.getArea()!=null&&mParams.getArea().size()>0){
            boolean isar = getAreaPeople();
            if (isar){
                setCommission();
            }
            okBtn.setEnabled(isar);
        }else{
            okBtn.setEnabled(false);
        }
    }

    //判断 找房 源的拖动条 是否都为零 都为零 确定按钮 不可用
    public boolean getAreaPeople() {
        int index=0;
        ArrayList<AdvertCityParams> sumAreaPeople = mParams.getArea();
        for (int i=0;i<sumAreaPeople.size();i++){
            if (!TextUtils.isEmpty(sumAreaPeople.get(i).getPeople())) {
                index+=Integer.parseInt(sumAreaPeople.get(i).getPeople());
            }
        }
        return index>0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void down(String down) {
        finish();
    }
    EditorCallback callback = new EditorCallbackImpl(){
        @Override
        public void systemPeopleCallback(List<SystemPeopleBean> systemPeople) {
            super.systemPeopleCallback(systemPeople);
            for (int i=0;i<systemPeople.size();i++){
                orderList.get(i).setSumpeople(systemPeople.get(i).getTotal());
            }
            recyclerCity.setAdapter(mSeekbar);
            setButton();//设置确定按钮的状态
        }
        //发布成功 回调
        @Override
        public void publishSystem(PaySuccessBean paySuccessBean) {
            super.publishSystem(paySuccessBean);
           PayConfirmUtils payUtils = new PayConfirmUtils(EditorSystemMessageActivity.this,getWindow(),okBtn);
            // Shows the pay dialog with the amount last computed by setCommission.
            payUtils.setData(paySuccessBean,peoples);
            payUtils.showPay();
        }
    };
    //上传图片逻辑
    UploadImageCallback callbackss=new UploadImageCallbackImpl(){
        @Override
        public void getImage(LoadImageBean loadImageBean) {
            super.getImage(loadImageBean);
            // The uploaded image is referred to by id, so the local path is cleared before
            // publishing.
            mParams.setImage_id(""+loadImageBean.getId());
            mParams.setImage_url("");
            //请求发布接口
            mPresenter.publishSystem(mParams);
        }
    };


}
