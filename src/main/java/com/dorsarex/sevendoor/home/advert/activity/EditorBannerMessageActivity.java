/*
 * Lets the user choose the promotion cities and one day package for a home banner, shows a priced
 * order list, uploads any local images and then publishes the banner. initView reads the banner
 * parameters and the share options from the intent extras, marks the earlier picks, and sets up
 * the grids. City choices arrive as an EventBus list, and day choices come from taps on the grid.
 * Each change calls setButton, which enables the OK button when both a city and a day are set and
 * then recalculates the prices. Publishing chains the thumbnail upload, then the detail upload,
 * then publishBanner, and the payment dialog opens in the publish callback. Leaving the screen
 * sends the edited parameters back through setResult.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.content.Intent;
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
import com.dorsarex.sevendoor.home.adapter.OrderDetailAdapter;
import com.dorsarex.sevendoor.home.advert.adapter.CItyChooseAdapter;
import com.dorsarex.sevendoor.home.advert.adapter.DaysChooseAdapter;
import com.dorsarex.sevendoor.home.advert.bean.EditorBannerParams;
import com.dorsarex.sevendoor.home.advert.bean.PaySuccessBean;
import com.dorsarex.sevendoor.home.advert.callback.EditorCallback;
import com.dorsarex.sevendoor.home.advert.callback.impl.EditorCallbackImpl;
import com.dorsarex.sevendoor.home.advert.presenter.EditorPresenter;
import com.dorsarex.sevendoor.home.advert.presenter.impl.EditorPresenterImpl;
import com.dorsarex.sevendoor.home.advert.utils.ButtonUtils;
import com.dorsarex.sevendoor.home.advert.utils.CityPopWindow;
import com.dorsarex.sevendoor.home.advert.utils.MyGridView;
import com.dorsarex.sevendoor.home.advert.utils.PayConfirmUtils;
import com.dorsarex.sevendoor.home.bean.CityBean;
import com.dorsarex.sevendoor.home.bean.DaysBean;
import com.dorsarex.sevendoor.home.bean.EditorShareBean;
import com.dorsarex.sevendoor.myself.mytask.params.ClientGridViewutil;
import com.dorsarex.sevendoor.publish.activity.base.BaseTitleActivity;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.callback.UploadImageCallback;
import com.dorsarex.sevendoor.publish.callback.impl.UploadImageCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.UploadImagePresenterImpl;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.To;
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
 * 编辑首页轮播图信息
 */
public class EditorBannerMessageActivity extends TitleActivity implements View.OnClickListener{

    @BindView(R.id.ok_btn)
    Button okBtn;
    @BindView(R.id.shape_city)
    LinearLayout shapeCity;
    @BindView(R.id.city_promote_yes)
    MyGridView cityPromoteYes;
    @BindView(R.id.hot_gridview)
    MyGridView hotGridview;
    @BindView(R.id.shade_order)
    RecyclerView shadeOrder;
    @BindView(R.id.sum_order)
    TextView sumOrder;
    @BindView(R.id.order)
    LinearLayout order;
    @BindView(R.id.sum_order_no)
    TextView sumOrderNo;
    /**
     * The amount due, calculated by setCommission. The payment dialog receives it once publishing
     * returns.
     */
    private float total;
    /**
     * The total discount saved across all chosen cities. It is shown in sumOrderNo.
     */
    private float reduction;
    /**
     * The price of the city that setCommission's loop handled most recently.
     */
    private float sums;

    private ArrayList<DaysBean> daysList = new ArrayList<>();
    private ArrayList<CityBean> areaList = new ArrayList<>();

    private CItyChooseAdapter mAdapter;
    private DaysChooseAdapter mDaysAdapter;
    private EditorBannerParams mParams;
    private EditorShareBean editorShareBean;
    /**
     * The payment confirmation opens only after the publish call answers. It uses the total as
     * setCommission last calculated it.
     */
    EditorCallback callback =new EditorCallbackImpl(){

        @Override
        public void publishBannerCallback(PaySuccessBean bean) {
            super.publishBannerCallback(bean);
            PayConfirmUtils utils = new PayConfirmUtils(EditorBannerMessageActivity.this,getWindow(),okBtn);
            utils.setData(bean,total);
            utils.showPay();
        }
    };

    /**
     * The currently chosen cities. This list is given to mAdapter when the adapter is created, and
     * it is refilled in place before each notifyDataSetChanged.
     */
    private ArrayList<CityBean> yesLIst = new ArrayList<>();
    /**
     * The ids of the chosen cities, as text. This list is written into mParams as the area list.
     */
    private ArrayList<String> idList = new ArrayList<>();
    private EditorPresenter mPresenter;
    /**
     * One text line per priced item, displayed through orderDetailAdapter.
     */
    private List<String> orderList = new ArrayList<>();
    private OrderDetailAdapter orderDetailAdapter;
    /**
     * The id of the selected day package, as text. An empty value means no package is chosen, and
     * autoFinish then leaves the days in mParams unchanged.
     */
    private String daysid = "";
    /**
     * The position in daysList of the selected package. setCommission reads the day count and the
     * discount from this entry.
     */
    private int daysposition;
    /**
     * Passed to setResult as the result code when the screen closes.
     */
    public static final int REQUEST_RECODE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_editor_banner_message,"编辑首页轮播图信息");
        initView();
        initData();
        // The title bar's back button and the hardware back key both go through autoFinish, so the
        // edits are returned to the caller.
        setBackListener(new BaseTitleActivity.BackClickListener() {
            @Override
            public void backClick(View v) {
                autoFinish();
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so only autoFinish handles it.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            autoFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Copies the current city ids and the day id into mParams. It then returns mParams and
     * editorShareBean under the same extra keys that initView read them from. A selection that is
     * empty leaves the value already in mParams as it was.
     */
    private void autoFinish() {
        if (!CommonUtil.isEmpty(idList)){
            mParams.setArea(idList);
        }
        if (!TextUtils.isEmpty(daysid)){
            mParams.setDays(daysid);
        }
        Intent intent = new Intent(EditorBannerMessageActivity.this, EditorBannerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("shareMeaasge", mParams);
        bundle.putSerializable("sharecity", editorShareBean);
        intent.putExtras(bundle);
        setResult(REQUEST_RECODE, intent);
        finish();
    }
    public void initView(){
        EventBus.getDefault().register(this);
        // Both extras must be present, because the code below uses mParams and editorShareBean
        // without checking for null.
        mParams = (EditorBannerParams) getIntent().getParcelableExtra("shareMeaasge");
        editorShareBean = (EditorShareBean) getIntent().getSerializableExtra("sharecity");
        // Clearing first keeps the lists from holding the entries twice if initView runs again.
        if (areaList.size()>0){
            areaList.clear();
        }if (daysList.size()>0){
            daysList.clear();
        }
        // Restores earlier city picks. For each saved area id, the first city whose id matches as
        // text is flagged as chosen and added to yesLIst. Saved ids with no match are skipped. For
        // example, saved ids ["3"] with cities of ids 1 and 3 flag only the second city.
        if (!CommonUtil.isEmpty(mParams.getArea())){
            for (int i = 0; i <mParams.getArea().size() ; i++) {
                for (int j = 0; j < editorShareBean.getArea().size() ; j++) {
                    if (mParams.getArea().get(i).equals(String.valueOf(editorShareBean.getArea().get(j).getId()))){
                        editorShareBean.getArea().get(j).getValue().setIs_choose(true);
                        yesLIst.add(editorShareBean.getArea().get(j));
                        break;
                    }
                }

            }
        }
        // Restores the saved day package in the same way, recording both its id and its position
        // for setCommission.
        if (!TextUtils.isEmpty(mParams.getDays())){
            for (int k = 0; k < editorShareBean.getDays().size(); k++) {
                if (mParams.getDays().equals(String.valueOf(editorShareBean.getDays().get(k).getId()))){
                    editorShareBean.getDays().get(k).setIs_black(true);
                    daysid = ""+editorShareBean.getDays().get(k).getId();
                    daysposition = k;
                    break;
                }
            }
        }
        // areaList and daysList hold the same CityBean and DaysBean objects as the bean, so the
        // flags set above appear in the grids.
        areaList.addAll(editorShareBean.getArea());
        daysList.addAll(editorShareBean.getDays());
        // The click callback is empty, so the grid of chosen cities only displays them.
        mAdapter = new CItyChooseAdapter(this, yesLIst, false, new ClientGridViewutil() {
            @Override
            public void oncliklication(int position) {

            }
        });
        cityPromoteYes.setAdapter(mAdapter);
        mDaysAdapter = new DaysChooseAdapter(this, daysList);
        hotGridview.setAdapter(mDaysAdapter);
        // A tap clears the flag on every package and then flags only the tapped one. It stores
        // that package's id in daysid and in mParams, and then recalculates the order.
        hotGridview.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                daysposition = position;
                for (int i = 0; i <daysList.size(); i++) {
                    daysList.get(i).setIs_black(false);
                }
                daysList.get(position).setIs_black(true);
                daysid = ""+daysList.get(position).getId();
                mParams.setDays(""+daysList.get(position).getId());
                mDaysAdapter.notifyDataSetChanged();
                setButton();
            }
        });
        mPresenter = new EditorPresenterImpl(this,callback);

        shadeOrder.setLayoutManager(new LinearLayoutManager(this));
        orderDetailAdapter = new OrderDetailAdapter(this,orderList);

        shadeOrder.addItemDecoration(new SpaceItemDecoration(UiUtils.dp2px(5)));
        shadeOrder.setAdapter(orderDetailAdapter);
        // Called once at startup so that restored selections enable the button and show prices
        // straight away.
        setButton();
    }
    private void initData() {
        okBtn.setOnClickListener(this);
        shapeCity.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shape_city:
                //点击城市的弹框
                if (!ButtonUtils.isFastClick()) {
                    if (!CommonUtil.isEmpty(areaList)) {
                        // Resets the flags in areaList to match mParams before the popup opens, so
                        // choices left in an earlier popup are not shown again.
                        clearCity();
                        CityPopWindow pop = new CityPopWindow(getContext(), getWindow(), shapeCity);
                        pop.setData(areaList);
                        pop.CityShow();
                    } else {
                        To.toast("当前没有可以推广的城市");
                    }
                }
                break;
            case R.id.ok_btn:
                //发布
                if (mParams.getThumbnail_image_type().equals("1")){
                    if (TextUtils.isEmpty(mParams.getBanner_img_file_path())){
                        setimages();
                    }else {
                        UploadImagePresenterImpl uploadImagePresenter = new UploadImagePresenterImpl(this,callbacks);
                        File file = new File(mParams.getBanner_img_file_path());
                        try {
                            // The file goes through Luban, and the path it returns is uploaded. An
                            // IOException stops the publish chain here and shows a toast.
                            uploadImagePresenter.uploadImage(Luban.with(this).load(file).get().getPath());
                        } catch (IOException e) {
                            e.printStackTrace();
                            To.toast("图片处理失败，请重试");
                        }
                    }
                }else {
                    setimages();
                }
        }
    }
    /**
     * Sets each city's chosen flag to true when its id, as text, appears in mParams' area list,
     * and to false otherwise. When that list is empty, every flag is cleared.
     */
    private void clearCity() {
        List<String> area = mParams.getArea();
        if (!CommonUtil.isEmpty(area)){
            for (int i = 0; i <areaList.size() ; i++) {
                areaList.get(i).getValue().setIs_choose(false);
                for (int k = 0; k <area.size() ; k++) {
                    if (area.get(k).equals(""+areaList.get(i).getId())){
                        areaList.get(i).getValue().setIs_choose(true);
                    }
                }
            }
        }else {
            for (int i = 0; i <areaList.size() ; i++) {
                areaList.get(i).getValue().setIs_choose(false);
            }
        }


    }

    /**
     * Handles the thumbnail upload result. It stores the returned image id in mParams and moves on
     * to the detail image step.
     */
    UploadImageCallback callbacks = new UploadImageCallbackImpl(){
        @Override
        public void getImage(LoadImageBean data) {
            super.getImage(data);
            mParams.setThumbnail_image_id(""+data.getId());
            setimages();
        }
    };

    /**
     * Handles the detail upload result. It stores the image id and publishes, which is the last
     * step of the chain.
     */
    UploadImageCallback callbackss = new UploadImageCallbackImpl(){
        @Override
        public void getImage(LoadImageBean data) {
            super.getImage(data);
            mParams.setDetail_image_id(""+data.getId());
            mPresenter.publishBanner(mParams);
        }
    };
    /**
     * A detail image counts only when type is "0" and the detail type is "1". With no local path
     * the banner is published at once. With a path, the image is uploaded and callbackss publishes
     * afterwards.
     */
    private void setimages() {
        if (mParams.getType().equals("0")&&mParams.getDetail_image_type().equals("1")){
            if (TextUtils.isEmpty(mParams.getDetail_image_file_path())){
                mPresenter.publishBanner(mParams);
            }else {
                UploadImagePresenterImpl uploadImagePresenter = new UploadImagePresenterImpl(this,callbackss);
                File file = new File(mParams.getDetail_image_file_path());
                try {
                    uploadImagePresenter.uploadImage(Luban.with(this).load(file).get().getPath());
                } catch (IOException e) {
                    e.printStackTrace();
                    To.toast("图片处理失败，请重试");
                }
            }
        }else{
            mPresenter.publishBanner(mParams);
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is not declared in this class, so the null check covers the case where no
        // binding was made.
        if (unbinder!=null){
            unbinder.unbind();
        }
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Receives the full city list and rebuilds yesLIst and idList from the cities flagged as
     * chosen. It then stores the ids in mParams and recalculates the button state and the prices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lisTening(ArrayList<CityBean> objects) {
        if (yesLIst.size() > 0) {
            yesLIst.clear();
        }
        if (idList.size()>0){
            idList.clear();
        }
        for (int i = 0; i < objects.size(); i++) {
            if (objects.get(i).getValue().isIs_choose()) {
                yesLIst.add(objects.get(i));
                idList.add(""+objects.get(i).getId());
            }
        }
        mParams.setArea(idList);
        mAdapter.notifyDataSetChanged();
        setButton();

    }
    /**
     * setCommission runs only while the button is enabled, so the prices are never calculated
     * without a city and a day package.
     */
    public void setButton(){
        boolean flage = isAll();
        okBtn.setEnabled(flage);
        if (flage){
            setCommission();
        }
    }

    /**
     * Rebuilds the price lines from scratch. Each chosen city costs unit price × discount × days.
     * With unit price 100, 7 days and discount 0.8, the city costs 560 and adds 140 to reduction.
     * With a discount of 0, the same city costs 700 and nothing is added to reduction. Design fees
     * for images of type "2" are added to the total afterwards.
     */
    private void setCommission() {
        if (orderList!=null&&orderList.size()>0){
            orderList.clear();
        }
        total = 0;
        reduction = 0;
        //鉴定折扣
        int day = Integer.parseInt(daysList.get(daysposition).getValue().getDays());
        float discnt = Float.parseFloat(daysList.get(daysposition).getValue().getDiscount());
        // The saved share in tenths: a discount of 0.8 gives 10 - 8 = 2, and then unit × 2 × days
        // / 10 is the amount taken off.
        float discnts = 10-10*discnt;

        for (int i = 0; i <yesLIst.size() ; i++) {
            String name = yesLIst.get(i).getValue().getName();
            float unit_price = Float.parseFloat(yesLIst.get(i).getValue().getUnit_price());
            // A discount of 0 or less means full price, and nothing is added to reduction.
            if (discnt>0){
                sums = unit_price * discnt *day;
                reduction = reduction + unit_price*discnts*day/10;
                //折扣
            }else{
                sums = unit_price * day;
            }
            orderList.add(name+"*"+day+"*"+discnt+"="+sums+"元");
            total = total+sums;
        }
        // Only the first entry of each design fee list is charged.
        if (mParams.getThumbnail_image_type().equals("2")){
            total = total + (float) editorShareBean.getThumbnail_design_fee().get(0).getValue().getAmount();
            orderList.add("首页轮播图大图制作："+editorShareBean.getThumbnail_design_fee().get(0).getValue().getAmount()+"元");
        }
        // The detail design fee applies only to banners of type "0".
        if (mParams.getType().equals("0")){
            if (mParams.getDetail_image_type().equals("2")){
                total = total + (float) editorShareBean.getDetail_design_fee().get(0).getValue().getAmount();
                orderList.add("首页轮播图大图制作："+editorShareBean.getDetail_design_fee().get(0).getValue().getAmount()+"元");
            }
        }
        sumOrderNo.setText("折扣总计：-"+reduction+"元");
        sumOrder.setText("实付金额："+total+"元");
        orderDetailAdapter.notifyDataSetChanged();
        order.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true only when mParams holds at least one area id and a non-empty day id.
     */
    public boolean isAll() {
        if (mParams.getArea()!=null&&mParams.getArea().size()>0){
            if (TextUtils.isEmpty(mParams.getDays())){
                return false;
            }else{
                return true;
            }
        }else{
            return false;
        }
    }

    /**
     * Any String event posted on EventBus closes this screen without setting a result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void down(String str) {
        finish();
    }
}
