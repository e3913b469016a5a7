/*
 * Lets the user pick cities and a number of days for a launch-page advert, prices the order,
 * uploads any chosen images and then publishes, after which a payment confirmation is shown. The
 * start parameters and a share bean holding cities, day options and design fees arrive as intent
 * extras; initView marks the entries already chosen, and both objects go back to
 * EditorStartActivity as the result when the user leaves. City choices arrive as an ArrayList of
 * CityBean over EventBus and day choices from the grid's click listener, and each change calls
 * setButton to enable confirming and reprice. Confirming runs a chain: thumbnail upload, then
 * detail upload, then publishStart, whose callback opens the payment popup.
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
import com.dorsarex.sevendoor.home.advert.bean.EditorStartBannerParams;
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

public class EditorStartMessageActivity extends TitleActivity implements View.OnClickListener {
    @BindView(R.id.shape_city)
    LinearLayout shapeCity;
    @BindView(R.id.city_promote_yes)
    MyGridView cityPromoteYes;
    @BindView(R.id.hot_gridview)
    MyGridView hotGridview;
    @BindView(R.id.ok_btn)
    Button okBtn;
    @BindView(R.id.shade_order)
    RecyclerView shadeOrder;
    @BindView(R.id.sum_order_no)
    TextView sumOrderNo;
    @BindView(R.id.sum_order)
    TextView sumOrder;
    @BindView(R.id.order)
    LinearLayout order;
    /**
     * Day options from the share bean; the entry at daysposition supplies the days and discount
     * used for pricing.
     */
    private ArrayList<DaysBean> daysList = new ArrayList<>();
    /**
     * Holds the same CityBean objects as editorShareBean, because addAll copies references, so
     * choose flags set on this list are carried back by autoFinish.
     */
    private ArrayList<CityBean> areaList = new ArrayList<>();
    private CItyChooseAdapter mAdapter;
    private ArrayList<CityBean> yesLIst = new ArrayList<>();
    private DaysChooseAdapter mDaysAdapter;
    private EditorStartBannerParams mParams;
    /**
     * Ids of the cities chosen in the last EventBus update; autoFinish writes them into mParams
     * only when the list is non-empty.
     */
    private ArrayList<String> idList = new ArrayList<>();
    private EditorPresenter mPresenter;
    private EditorShareBean editorShareBean;
    private OrderDetailAdapter orderDetailAdapter;
    /**
     * Text lines of the order breakdown. setCommission refills this list in place and then
     * notifies orderDetailAdapter, which was given this list.
     */
    private List<String> orderList = new ArrayList<>();
    public static final int REQUEST_RECODE = 10;
    private int daysposition = 0;
    private EditorPresenterImpl editorPresenter;
    /**
     * Id of the chosen day option as a string. Empty means none was chosen, and autoFinish then
     * leaves the days in mParams unchanged.
     */
    private String daysid = "";
    /**
     * Price of the current city line during setCommission; total is the amount handed to the
     * payment popup and reduction the discount saved, and both are reset on every recompute.
     */
    private float sums;
    private float total;
    private float reduction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_editor_banner_message, "编辑启动页广告推广信息");
        initView();
        initData();
        // The title bar back button and the hardware back key both go through autoFinish, so
        // leaving by either path returns the edited parameters.
        setBackListener(new BaseTitleActivity.BackClickListener() {
            @Override
            public void backClick(View v) {
                autoFinish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            autoFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void autoFinish() {
        if (!CommonUtil.isEmpty(idList)) {
            mParams.setArea(idList);
        }
        if (!TextUtils.isEmpty(daysid)) {
            mParams.setDays(daysid);
        }
        Intent intent = new Intent(EditorStartMessageActivity.this, EditorStartActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("shareMeaasge", mParams);
        bundle.putSerializable("sharecity", editorShareBean);
        intent.putExtras(bundle);
        // REQUEST_RECODE is passed as the result code here, not as a request code.
        setResult(REQUEST_RECODE, intent);
        finish();
    }

    public void initView() {
        EventBus.getDefault().register(this);
        // Both extras are used without null checks below, so the caller must supply them under
        // these keys.
        mParams = getIntent().getParcelableExtra("shareMeaasge");
        editorShareBean = (EditorShareBean) getIntent().getSerializableExtra("sharecity");
        if (areaList.size() > 0) {
            areaList.clear();
        }
        if (daysList.size() > 0) {
            daysList.clear();
        }
        if (!CommonUtil.isEmpty(mParams.getArea())) {
            for (int i = 0; i < mParams.getArea().size(); i++) {
                for (int j = 0; j < editorShareBean.getArea().size(); j++) {
                    // Stored ids are strings and bean ids are compared through String.valueOf, so
                    // a stored "12" matches the city whose id is 12. The inner loop stops at the
                    // first match.
                    if (mParams.getArea().get(i).equals(String.valueOf(editorShareBean.getArea().get(j).getId()))) {
                        editorShareBean.getArea().get(j).getValue().setIs_choose(true);
                        yesLIst.add(editorShareBean.getArea().get(j));
                        break;
                    }
                }
            }
        }
        // If the stored days id matches no option, daysid stays empty and daysposition stays 0.
        if (!TextUtils.isEmpty(mParams.getDays())) {
            for (int i = 0; i < editorShareBean.getDays().size(); i++) {
                if (mParams.getDays().equals(String.valueOf(editorShareBean.getDays().get(i).getId()))) {
                    editorShareBean.getDays().get(i).setIs_black(true);
                    daysid = editorShareBean.getDays().get(i).getId() + "";
                    daysposition = i;
                    break;
                }
            }
        }
        areaList.addAll(editorShareBean.getArea());
        daysList.addAll(editorShareBean.getDays());
        // The adapter shows only yesLIst, and its item click does nothing; in this class the
        // chosen cities change only through lisTening.
        mAdapter = new CItyChooseAdapter(EditorStartMessageActivity.this, yesLIst, false, new ClientGridViewutil() {
            @Override
            public void oncliklication(int position) {

            }
        });
        cityPromoteYes.setAdapter(mAdapter);
        mDaysAdapter = new DaysChooseAdapter(EditorStartMessageActivity.this, daysList);
        hotGridview.setAdapter(mDaysAdapter);
        hotGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: every option is unmarked before the clicked one is marked, and
                // its id goes straight into mParams so isAll sees it at once.
                daysposition = position;
                for (int i = 0; i < daysList.size(); i++) {
                    daysList.get(i).setIs_black(false);
                }
                daysList.get(position).setIs_black(true);
                daysid = daysList.get(position).getId() + "";
                mParams.setDays(daysList.get(position).getId() + "");
                mDaysAdapter.notifyDataSetChanged();
                setButton();
            }
        });
        // The callback field is initialised when the activity object is built, before onCreate, so
        // it is non-null here.
        mPresenter = new EditorPresenterImpl(this, callback);
        shadeOrder.setLayoutManager(new LinearLayoutManager(this));
        orderDetailAdapter = new OrderDetailAdapter(EditorStartMessageActivity.this, orderList);
        shadeOrder.addItemDecoration(new SpaceItemDecoration(UiUtils.dp2px(5)));
        shadeOrder.setAdapter(orderDetailAdapter);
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
                if (!ButtonUtils.isFastClick()) {
                    if (!CommonUtil.isEmpty(areaList)) {
                        // clearCity runs first so the popup opens with only the ids currently in
                        // mParams marked, discarding any other choose flags set on areaList.
                        clearCity();
                        CityPopWindow cityPopWindow = new CityPopWindow(getContext(), getWindow(), shapeCity);
                        cityPopWindow.setData(areaList);
                        cityPopWindow.CityShow();
                    } else {
                        To.toast("当前没有可以推广的城市");
                    }
                }
                break;
            case R.id.ok_btn:
                // Thumbnail type "1" with a file path means the banner image is uploaded first,
                // and its callback stores the returned id and then continues with setimages.
                // Without a path, or for any other type, the flow goes straight to setimages.
                if (mParams.getThumbnail_image_type().equals("1")) {
                    if (TextUtils.isEmpty(mParams.getBanner_img_file_path())) {
                        setimages();
                    } else {
                        UploadImagePresenterImpl uploadImagePresenter = new UploadImagePresenterImpl(this, callbacks);
                        File file = new File(mParams.getBanner_img_file_path());
                        try {
                            // The path returned by Luban is what gets uploaded. On IOException
                            // nothing is uploaded or published, and the user is shown a toast.
                            String path = Luban.with(this).load(file).get().getPath();
                            uploadImagePresenter.uploadImage(path);
                        } catch (IOException e) {
                            e.printStackTrace();
                            To.toast("图片处理失败，请重试");
                        }
                    }
                } else {
                    setimages();
                }
                break;
        }
    }

    private void clearCity() {
        List<String> area = mParams.getArea();
        if (!CommonUtil.isEmpty(area)) {
            for (int i = 0; i < areaList.size(); i++) {
                areaList.get(i).getValue().setIs_choose(false);
                for (int j = 0; j < area.size(); j++) {
                    if (area.get(j).equals(areaList.get(i).getId() + "")) {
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

    private void setimages() {
        // Only type "2" with detail image type "1" and a detail path uploads here; that upload's
        // callback publishes, so this call returns without publishing. Any other combination
        // publishes at once. For example, with type "2", both image types "1" and both paths set,
        // confirming makes two uploads and then one publish.
        if (mParams.getType().equals("2")) {
            if (mParams.getDetail_image_type().equals("1")&&!TextUtils.isEmpty(mParams.getDetail_image_file_path())) {
                UploadImagePresenterImpl uploadImagePresenter = new UploadImagePresenterImpl(this, callbackss);
                File file = new File(mParams.getDetail_image_file_path());
                try {
                    String path = Luban.with(this).load(file).get().getPath();
                    uploadImagePresenter.uploadImage(path);
                } catch (IOException e) {
                    e.printStackTrace();
                    To.toast("图片处理失败，请重试");
                }
                return;
            }
        }
        mPresenter.publishStart(mParams);
    }

    /**
     * Handles the banner upload: it stores the server id as thumbnail_image_id, then setimages
     * decides whether a detail upload comes next.
     */
    UploadImageCallback callbacks = new UploadImageCallbackImpl() {
        @Override
        public void getImage(LoadImageBean image) {
            super.getImage(image);
            mParams.setThumbnail_image_id(image.getId() + "");
            setimages();
        }
    };
    /**
     * Handles the detail upload: it stores that id and publishes directly.
     */
    UploadImageCallback callbackss = new UploadImageCallbackImpl() {
        @Override
        public void getImage(LoadImageBean image) {
            super.getImage(image);
            mParams.setDetail_image_id(image.getId() + "");
            mPresenter.publishStart(mParams);
        }
    };
    /**
     * On a successful publish, shows the payment confirmation with total. The confirm button is
     * enabled only by a setButton call that also ran setCommission for the current choices, so
     * total matches them.
     */
    EditorCallback callback = new EditorCallbackImpl() {
        @Override
        public void publishStart(PaySuccessBean data) {
            super.publishStart(data);
            PayConfirmUtils payConfirmUtils = new PayConfirmUtils(EditorStartMessageActivity.this, EditorStartMessageActivity.this.getWindow(), okBtn);
            payConfirmUtils.setData(data, total);
            payConfirmUtils.showPay();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Removes the registration made in initView, so no further events are delivered to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers by the event's class, so any posted ArrayList arrives here on the main
     * thread. The method rebuilds yesLIst and idList from the items whose choose flag is set and
     * writes idList into mParams. If none is chosen, the area becomes empty and setButton disables
     * the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lisTening(ArrayList<CityBean> city) {
        if (yesLIst.size() > 0) {
            yesLIst.clear();
        }
        if (idList.size() > 0) {
            idList.clear();
        }
        for (int i = 0; i < city.size(); i++) {
            if (city.get(i).getValue().isIs_choose()) {
                yesLIst.add(city.get(i));
                idList.add(city.get(i).getId() + "");
            }
        }
        mParams.setArea(idList);
        mAdapter.notifyDataSetChanged();
        setButton();
    }

    public void setButton() {
        boolean all = isAll();
        okBtn.setEnabled(all);
        if (all) {
            setCommission();
        }
    }

    /**
     * Each chosen city costs price times days, times the discount when that is above zero. The
     * saving is price times (10 - 10 × discount) times days divided by 10. For a price of 20, a
     * discount of 0.8 and 7 days, the line reads name*7*0.8=112.0元 and reduction grows by 28. A
     * discount of zero or less charges full price and adds no saving.
     */
    private void setCommission() {
        if (orderList != null && orderList.size() > 0) {
            orderList.clear();
        }
        total = 0;
        reduction = 0;
        // Throws NumberFormatException if the days or discount text is not a number; daysposition
        // must index an existing option.
        int days = Integer.parseInt(daysList.get(daysposition).getValue().getDays());
        float discount = Float.parseFloat(daysList.get(daysposition).getValue().getDiscount());
        float borderTen = 10 - 10 * discount;
        for (int i = 0; i < yesLIst.size(); i++) {
            String areaName = yesLIst.get(i).getValue().getName();
            float money = Float.parseFloat(yesLIst.get(i).getValue().getUnit_price());
            if (discount > 0) {
                sums = money * discount * days;
                reduction += money * borderTen * days / 10;
            } else {
                sums = money * days;
            }
            orderList.add(areaName + "*" + days + "*" + discount + "=" + sums + "元");
            total += sums;
        }
        // Design fees are added only when an image is to be made, type "2". The thumbnail fee is
        // added whenever the thumbnail type is "2", and the detail fee only for advert type "2" as
        // well; each uses the first fee entry only.
        if (mParams.getThumbnail_image_type().equals("2")) {
            total += editorShareBean.getThumbnail_design_fee().get(0).getValue().getAmount();
            orderList.add("启动页大图制作：" + editorShareBean.getThumbnail_design_fee().get(0).getValue().getAmount()+"元");
        }
        if (mParams.getType().equals("2")){
            if(mParams.getDetail_image_type().equals("2")){
                total += editorShareBean.getDetail_design_fee().get(0).getValue().getAmount();
                orderList.add("启动页大图制作：" + editorShareBean.getDetail_design_fee().get(0).getValue().getAmount()+"元");
            }
        }
        sumOrderNo.setText("折扣总计：" + reduction + "元");
        sumOrder.setText("实付金额：" + total + "元");
        orderDetailAdapter.notifyDataSetChanged();
        order.setVisibility(View.VISIBLE);
    }

    /**
     * True only when the area list in mParams is non-null and non-empty and the days id is
     * non-empty.
     */
    public boolean isAll() {
        if (mParams.getArea() != null && mParams.getArea().size() > 0) {
            if (!TextUtils.isEmpty(mParams.getDays())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any posted String closes the screen directly, bypassing autoFinish, so no edited parameters
     * are set as the result on this path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void down(String png) {
        finish();
    }
}
