/*
 * Lets the user set up a paid sharing campaign: pick promotion cities, enter a share count and a
 * per-share amount, and see the payment breakdown. It receives an EditorShareParams and an
 * EditorShareBean through its Intent. Edits go into shareParams, and the back action returns both
 * objects as the activity result. City choices come back on EventBus into lisTening. Every text
 * change or city change goes through isButton, which checks the inputs with isAll and, once they
 * are complete, rebuilds the order lines and paySum in setCommission. The OK button may first
 * compress and upload an image, then publishes the campaign and opens the payment dialog with
 * paySum.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.home.adapter.OrderDetailAdapter;
import com.dorsarex.sevendoor.home.advert.adapter.CItyChooseAdapter;
import com.dorsarex.sevendoor.home.advert.bean.EditorShareParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorSharePb;
import com.dorsarex.sevendoor.home.advert.bean.PaySuccessBean;
import com.dorsarex.sevendoor.home.advert.callback.EditorCallback;
import com.dorsarex.sevendoor.home.advert.callback.impl.EditorCallbackImpl;
import com.dorsarex.sevendoor.home.advert.presenter.EditorPresenter;
import com.dorsarex.sevendoor.home.advert.presenter.impl.EditorPresenterImpl;
import com.dorsarex.sevendoor.home.advert.utils.ButtonUtils;
import com.dorsarex.sevendoor.home.advert.utils.CityPopWindow;
import com.dorsarex.sevendoor.home.advert.utils.MyGridView;
import com.dorsarex.sevendoor.home.advert.utils.NumberUtils;
import com.dorsarex.sevendoor.home.advert.utils.PayConfirmUtils;
import com.dorsarex.sevendoor.home.bean.CityBean;
import com.dorsarex.sevendoor.home.bean.EditorShareBean;
import com.dorsarex.sevendoor.myself.mytask.params.ClientGridViewutil;
import com.dorsarex.sevendoor.publish.activity.base.BaseTitleActivity;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.callback.UploadImageCallback;
import com.dorsarex.sevendoor.publish.callback.impl.UploadImageCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.UploadImagePresenterImpl;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.publish.view.MaxRecyclerView;
import com.dorsarex.sevendoor.publish.view.SpaceItemDecoration;
import com.dorsarex.sevendoor.utilpakage.bean.LoadImageBean;
import com.dorsarex.sevendoor.utilpakage.luban.Luban;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditorShareMessagerActivity extends TitleActivity implements View.OnClickListener {


    @BindView(R.id.shape_city_name)
    TextView shapeCityName;
    @BindView(R.id.shape_city)
    LinearLayout shapeCity;
    @BindView(R.id.ok_btn)
    Button okBtn;
    @BindView(R.id.city_promote_yes)
    MyGridView cityPromoteYes;
    @BindView(R.id.shape_time)
    EditText shapeTime;
    @BindView(R.id.shape_money)
    EditText shapeMoney;
    @BindView(R.id.shape_top_my)
    TextView shapeTopMy;
    @BindView(R.id.shape_toptop_my)
    TextView shapeToptopMy;
    @BindView(R.id.shade_commission)
    TextView shadeCommission;
    @BindView(R.id.shade_order)
    MaxRecyclerView shadeOrder;
    @BindView(R.id.sum_order)
    TextView sumOrder;
    @BindView(R.id.order)
    LinearLayout order;
    /**
     * Fixed ratio applied to the per-share amount to get the upper-upper ally's single reward; the
     * upper ally's reward is always twice that rounded value.
     */
    private final static double ONE_LEVEL = 0.1428571492433548; //上上级盟友单次奖励占单个用户金额的比例
    private CItyChooseAdapter mAdapter;
    public static final String EXTRA_ENTITY = "shareMeaasge";
    public static final String EDITOR_CITY = "sharecity";
    public static final int REQUEST_RECODE = 10;
    private ArrayList<CityBean> areaList;

    /**
     * Cities currently selected, shown by mAdapter; rebuilt from scratch on every selection event.
     */
    private ArrayList<CityBean> yesLIst = new ArrayList<>(); //选中的城市
    /**
     * Ids of yesLIst as strings, in the same order; handed to shareParams as its area list.
     */
    private ArrayList<String> idList = new ArrayList<>(); //选中城市的id值；
    private List<String> orderList = new ArrayList<>();//订单
    private ArrayList<String> pList = new ArrayList<>(); //上上级


    private OrderDetailAdapter orderDetailAdapter;
    private EditorPresenter editorPresenter;
    /**
     * Total payable computed by setCommission, later passed to the payment dialog; it stays 0
     * until the inputs have been complete at least once.
     */
    private float paySum;
    private EditorShareBean editorShareBean;
    private EditorShareParams shareParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_editor_share_messager, "编辑分享打赏信息");
        initView();
        initData();
        setBackListener(new BaseTitleActivity.BackClickListener() {
            @Override
            public void backClick(View v) {
                autoFinish();
            }
        });
    }

    /**
     * Back key goes through autoFinish so the edits are returned as a result instead of being
     * discarded.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            autoFinish();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Copies the four field texts into shareParams and returns it with editorShareBean under
     * result code REQUEST_RECODE. Both the title back button and the hardware back key end here.
     */
    private void autoFinish() {
        String str = shapeTime.getText().toString().trim();
        String chance = shapeMoney.getText().toString().trim();
        shareParams.setShare_totalNum("" + str);
        shareParams.setShare_money("" + chance);
        shareParams.setOne_price("" + shapeTopMy.getText().toString().trim());
        shareParams.setTwo_price("" + shapeToptopMy.getText().toString().trim());
        Intent intent = new Intent(EditorShareMessagerActivity.this, EditorShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_ENTITY, shareParams);
        bundle.putSerializable(EDITOR_CITY, editorShareBean);
        intent.putExtras(bundle);
        setResult(REQUEST_RECODE, intent);
        finish();
    }

    private void initData() {
        shapeCity.setOnClickListener(this);
    }

    /**
     * Registers on EventBus first so the city and close events can be received. It then reads both
     * extras from the Intent and, when shareParams already carries a request, restores the earlier
     * selection and field values before attaching the text watchers. Attaching them afterwards
     * keeps setText from triggering isButton before the views are filled.
     */
    private void initView() {
        EventBus.getDefault().register(this);
        shareParams = getIntent().getParcelableExtra(EXTRA_ENTITY);
        mAdapter = new CItyChooseAdapter(EditorShareMessagerActivity.this, yesLIst, false, new ClientGridViewutil() {
            @Override
            public void oncliklication(int position) {

            }
        });
        cityPromoteYes.setAdapter(mAdapter);

        orderDetailAdapter = new OrderDetailAdapter(this, orderList);
        shadeOrder.addItemDecoration(new SpaceItemDecoration(UiUtils.dp2px(5)));
        shadeOrder.setAdapter(orderDetailAdapter);
        editorShareBean = (EditorShareBean) getIntent().getSerializableExtra(EDITOR_CITY);
        // A non-null request marks a campaign being re-edited. Each stored area id is matched
        // against the server city list by id, and each match is flagged chosen and added to
        // yesLIst. An id listed twice adds the city twice.
        if (shareParams.getRequest() != null) {
            if (yesLIst != null && yesLIst.size() > 0) {
                yesLIst.clear();
            }
            if (idList != null && idList.size() > 0) {
                idList.clear();
            }
            ArrayList<CityBean> area = editorShareBean.getArea();
            List<String> areas = shareParams.getRequest().getArea();
            for (int i = 0; i < area.size(); i++) {
                for (int j = 0; j < areas.size(); j++) {
                    if (areas.get(j).equals("" + area.get(i).getId())) {
                        area.get(i).getValue().setIs_choose(true);
                        yesLIst.add(area.get(i));
                        idList.add("" + areas.get(j));
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
            shapeTime.setText("" + shareParams.getShare_totalNum());
            shapeMoney.setText("" + shareParams.getShare_money());
            shapeTopMy.setText("" + shareParams.getOne_price());
            shapeToptopMy.setText("" + shareParams.getTwo_price());
            shareParams.setArea(idList);
            isButton();
        }
        // The first handling fee entry is read as a rate. Casting after multiplying by 100
        // truncates it, so "0.1" shows 10% and "0.155" shows 15%.
        float v = Float.parseFloat(editorShareBean.getHandling_fee().get(0).getValue().getUnit_price());

        int x = (int) (v * 100);
        shadeCommission.setText("tip：" + "经纪人分享后，他的上级和上上级盟友都会收到项目推送\n每分享一次，平台收取分享打赏金额的" + x + "%");
        areaList = editorShareBean.getArea();
        shapeTime.addTextChangedListener(textWatcher);
        shapeMoney.addTextChangedListener(textWatcher);
        okBtn.setOnClickListener(this);
        shadeOrder.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shape_city:
                // Opening the city popup is skipped when ButtonUtils.isFastClick reports a
                // repeated tap, and it needs a non-empty server city list.
                if (!ButtonUtils.isFastClick()) {
                    if (!CommonUtil.isEmpty(areaList)) {
                        // Resets the chosen flags to match shareParams before the popup reads
                        // areaList, so cities picked and then abandoned in an earlier popup do not
                        // reappear as chosen.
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
                String s = shapeTime.getText().toString().trim();
                String s1 = shapeMoney.getText().toString().trim();
                int i = Integer.parseInt(s);
                int x = Integer.parseInt(s1);
                // The minimum of 100 shares is checked only here, not in isAll, so the button can
                // be enabled while the count is still too low.
                if (i < 100) {
                    ToastMessage.showToast("分享打赏总次数不能低于100次");
                } else {
                    // The presenter must exist before the upload starts, because the upload
                    // callback publishes through it.
                    editorPresenter = new EditorPresenterImpl(this, callback);
                    // A local image is compressed with Luban and uploaded only for share type "1"
                    // with image type "1". The upload callback then publishes. In every other case
                    // any image path is cleared and the campaign is published at once.
                    if (shareParams.getShare_type().equals("1") && shareParams.getImage_type().equals("1") && !TextUtils.isEmpty(shareParams.getImage_url())) {
                        UploadImagePresenterImpl uploadImagePresenter = new UploadImagePresenterImpl(EditorShareMessagerActivity.this, callbacks);
                        File file = new File(shareParams.getImage_url());
                        try {
                            uploadImagePresenter.uploadImage(Luban.with(EditorShareMessagerActivity.this).load(file).get().getPath());
                        } catch (IOException e) {
                            e.printStackTrace();
                            To.toast("图片处理失败，请重试");
                        }
                    } else {
                        shareParams.setImage_url("");
                        editorPresenter.publishShape(shareParams);
                    }


                }
                break;

        }
    }

    /**
     * Syncs each city's is_choose flag in areaList with the ids in shareParams. Every flag is
     * first set to false, then set to true where an id matches, and an empty or null area list
     * leaves them all false.
     */
    private void clearCity() {
        List<String> area = shareParams.getArea();
        if (!CommonUtil.isEmpty(area)) {
            for (int i = 0; i < areaList.size(); i++) {
                areaList.get(i).getValue().setIs_choose(false);
                for (int j = 0; j < area.size(); j++) {
                    if (area.get(j).equals("" + areaList.get(i).getId())) {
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
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles any ArrayList<CityBean> posted on the default EventBus. It clears all selection
     * state, then keeps only the entries flagged chosen. It writes the new ids into the request,
     * creating an EditorSharePb if there is none, and into shareParams, and then re-validates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lisTening(ArrayList<CityBean> messager) {
        //依次遍历。找出被选中的城市
        if (yesLIst.size() > 0) {
            yesLIst.clear();
        }
        if (shareParams.getArea() != null && shareParams.getArea().size() > 0) {
            shareParams.getArea().clear();
        }

        if (idList.size() > 0) {
            idList.clear();
        }
        if (pList.size() > 0) {
            pList.clear();
        }
        for (int i = 0; i < messager.size(); i++) {
            if (messager.get(i).getValue().isIs_choose()) {
                yesLIst.add(messager.get(i));
                idList.add("" + messager.get(i).getId());
            }
        }
        if (shareParams.getRequest() != null) {
            shareParams.getRequest().setArea(idList);
        } else {
            EditorSharePb pb = new EditorSharePb();
            pb.setArea(idList);
            shareParams.setRequest(pb);
        }
        shareParams.setArea(idList);
        mAdapter.notifyDataSetChanged();
        isButton();
    }

    /**
     * Enables OK only when isAll passes, and only then refreshes the breakdown and shows the order
     * panel. This method never hides the panel again if the inputs later become incomplete.
     */
    public void isButton() {
        boolean all = isAll();
        okBtn.setEnabled(all);
        if (all) {
            setCommission();
            order.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills orderList with one line per charge. Example: 100 shares at 10 yuan gives a reward
     * total of 1000. The ratio times 10 rounds to 1.43, so the upper-upper total is 143 and the
     * upper reward is 2.86, giving an upper total of 286. A fee rate of 0.1 adds 100, for a total
     * of 1529, if NumberUtils.Number renders 1.43 as "1.43". A design fee is added only for share
     * type "1" with image type "2".
     */
    private void setCommission() {
        if (orderList.size() > 0) {
            orderList.clear();
        }
        int i = Integer.parseInt(shapeTime.getText().toString().trim()); //分享打赏总次数
        int singleAmount = Integer.parseInt(shapeMoney.getText().toString().trim()); //单个用户领取到的钱
        int rewardTotal = i * singleAmount; //总金额
        orderList.add("总次数" + i + "*单个用户金额" + singleAmount + "元=" + rewardTotal + "元");
        double upperUpperAmount = bigDecimalMultiply(ONE_LEVEL, singleAmount);
        String number = NumberUtils.Number(upperUpperAmount); //上上级盟友单次奖励
        NumberUtils numberUtils =new NumberUtils();
        // The upper reward is derived from the already formatted upper-upper string, so the
        // displayed upper amount is exactly twice the displayed upper-upper amount.
        double upperAmount = Double.parseDouble(number) * 2;  //上级盟友单次奖励
        double upperTotal = bigDecimalMultiply(upperAmount, i); //经纪人的上级领取的总金额
        orderList.add("总次数" + i + "*上级盟友金额" + NumberUtils.Number(upperAmount) + "元=" + NumberUtils.Number(upperTotal) + "元");
        double upperUpperTotal = (bigDecimalMultiply(Double.parseDouble(number), i)); //经纪人的上上级领取到的总金额
        orderList.add("总次数" + i + "*上上级盟友金额" + number + "元=" + NumberUtils.Number(upperUpperTotal) + "元");
        double feeRate = Double.parseDouble(editorShareBean.getHandling_fee().get(0).getValue().getUnit_price());
        double platformCommission = (i * feeRate * singleAmount); //平台所得佣金
        orderList.add("总次数" + i + "*平台固定佣金" + NumberUtils.Number(feeRate * 100) + "%=" + NumberUtils.Number(platformCommission) + "元");
        Double aDouble = Double.valueOf(rewardTotal);  //分享打赏总金额
        double payTotal = aDouble + upperUpperTotal + upperTotal + platformCommission;
        if (shareParams.getShare_type().equals("1") && shareParams.getImage_type().equals("2")) {
            payTotal = payTotal + editorShareBean.getDetail_design_fee().get(0).getValue().getAmount();
            orderList.add("分享打赏大图制作：" + editorShareBean.getDetail_design_fee().get(0).getValue().getAmount() + "元");
        }
        String number1 = NumberUtils.Number(payTotal);
        // The total is stored after formatting, so the payment dialog receives the same figure
        // shown in sumOrder.
        paySum = Float.parseFloat(number1);
        orderDetailAdapter.notifyDataSetChanged();
        sumOrder.setText("实付金额：" + (number1) + "元");
    }

    private double bigDecimalMultiply(double d1, double d2) {
        // 浮点数直接相乘精度不准，改用 BigDecimal，结果保留两位小数
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        // Going through Double.toString keeps the decimal form, so 0.1 times 3 gives 0.30, not
        // 0.30000000000000004; half-up rounding turns 1.435 into 1.44.
        return b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Validates the form: at least one city, a non-empty count, and a money value of at least 1.
     * It also writes the count and money into shareParams whenever those checks pass, so calling
     * it has side effects.
     */
    public boolean isAll() {
        String s = shapeTime.getText().toString().trim();
        String s1 = shapeMoney.getText().toString().trim();

        if (yesLIst.size() <= 0) {
            return false;
        }

        if (TextUtils.isEmpty(s)) {
            return false;
        }
        if (TextUtils.isEmpty(s1)) {
            return false;
        } else {
            int x = Integer.parseInt(s1);

            if (x < 1) {
                return false;
            }

            shareParams.setShare_totalNum("" + s);
            shareParams.setShare_money("" + s1);
        }
        return true;
    }

    /**
     * One watcher serves both inputs. Whichever field changes, it re-validates and then recomputes
     * the two per-share ally rewards from the money field alone.
     */
    TextWatcherImpl textWatcher = new TextWatcherImpl() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            isButton();
            String trim = shapeMoney.getText().toString().trim();
            if (!TextUtils.isEmpty(trim)) {
                Double i = Double.valueOf(trim);
                double v = bigDecimalMultiply(ONE_LEVEL, i);
                String number = NumberUtils.Number(v);

                double v1 = Double.parseDouble(number);
                double v2 = v1 * 2;

                shapeTopMy.setText("经纪人的上级盟友奖励 " + v2 + "元");
                shapeToptopMy.setText("经纪人的上上级盟友奖励 " + number + "元");
            }

        }
    };

    /**
     * Runs after publishing succeeds and opens the payment confirmation, anchored on okBtn, with
     * the server result and paySum.
     */
    EditorCallback callback = new EditorCallbackImpl() {
        @Override
        public void publishShape(PaySuccessBean messager) {
            super.publishShape(messager);
            PayConfirmUtils payConfirmUtils = new PayConfirmUtils(EditorShareMessagerActivity.this, getWindow(), okBtn);
            payConfirmUtils.setData(messager, paySum);
            payConfirmUtils.showPay();
        }
    };

    /**
     * After the image upload succeeds, the server id replaces the local path in shareParams before
     * publishing.
     */
    UploadImageCallback callbacks = new UploadImageCallbackImpl() {
        @Override
        public void getImage(LoadImageBean messager) {
            super.getImage(messager);
            shareParams.setImage_id("" + messager.getId());
            shareParams.setImage_url("");
            editorPresenter.publishShape(shareParams);
        }
    };

    /**
     * Any String posted on the default EventBus closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void down(String messager) {
        finish();
    }
}
