/*
 * Screen for buying broker leads for a project: the user picks a project, a mode (by time or
 * through a chosen consultant), contact details and a count, and sees the cost before paying.
 * EditorPresenterImpl loads the project list, the unit price and the consultant list, and the
 * callback object feeds each result into the shared GetPeopleParams and the views. Every change to
 * input or selection goes through setButton, which re-checks the form, enables the OK button and
 * rebuilds the price summary. Payment runs through the presenter and PayConfirmUtils, and EventBus
 * String events close the screen.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.home.Utils.PopShareUtils;
import com.dorsarex.sevendoor.home.adapter.OrderDetailAdapter;
import com.dorsarex.sevendoor.home.advert.adapter.ConsultantAdapter;
import com.dorsarex.sevendoor.home.advert.bean.GetPeopleParams;
import com.dorsarex.sevendoor.home.advert.bean.PaySuccessBean;
import com.dorsarex.sevendoor.home.advert.callback.EditorCallback;
import com.dorsarex.sevendoor.home.advert.callback.impl.EditorCallbackImpl;
import com.dorsarex.sevendoor.home.advert.presenter.EditorPresenter;
import com.dorsarex.sevendoor.home.advert.presenter.impl.EditorPresenterImpl;
import com.dorsarex.sevendoor.home.advert.utils.PayConfirmUtils;
import com.dorsarex.sevendoor.home.bean.EditorShareBean;
import com.dorsarex.sevendoor.home.bean.EditorUndorBean;
import com.dorsarex.sevendoor.myself.mytask.bean.TaskCounselorEntity;
import com.dorsarex.sevendoor.publish.activity.base.BaseTitleActivity;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.popupwindow.PublishBackHintPop;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;
import com.dorsarex.sevendoor.publish.util.To;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   :索取经纪人信息
 */

public class GetPeopleActivity extends TitleActivity implements View.OnClickListener {
    @BindView(R.id.check_name)
    TextView checkName;
    @BindView(R.id.editor_check_sh_text)
    TextView editorCheckShText;
    @BindView(R.id.editor_check_sh)
    LinearLayout editorCheckSh;
    @BindView(R.id.editor_project)
    LinearLayout editorProject;
    @BindView(R.id.getpeople_people_title)
    TextView getpeoplePeopleTitle;
    @BindView(R.id.getpeople_people_content)
    TextView getpeoplePeopleContent;
    @BindView(R.id.getpeople_people)
    LinearLayout getpeoplePeople;
    @BindView(R.id.getpeople_time_title)
    TextView getpeopleTimeTitle;
    @BindView(R.id.getpeople_time_content)
    TextView getpeopleTimeContent;
    @BindView(R.id.getpeople_time)
    LinearLayout getpeopleTime;
    @BindView(R.id.getpeople_num)
    TextView getpeopleNum;
    @BindView(R.id.getpeople_null)
    LinearLayout getpeopleNull;
    @BindView(R.id.getpeople_consultant_recycle)
    RecyclerView getpeopleConsultantRecycle;
    @BindView(R.id.getpeople_consultant)
    LinearLayout getpeopleConsultant;
    @BindView(R.id.getpeople_name)
    EditText getpeopleName;
    @BindView(R.id.getpeople_phone)
    EditText getpeoplePhone;
    @BindView(R.id.getpeople_ci)
    EditText getpeopleCi;
    @BindView(R.id.getpeople_note)
    EditText getpeopleNote;
    @BindView(R.id.getpeople_order_sum)
    TextView getpeopleOrderSum;
    @BindView(R.id.getpeople_order_list)
    RecyclerView getpeopleOrderList;
    @BindView(R.id.getpeople_order)
    LinearLayout getpeopleOrder;
    @BindView(R.id.ok_btn)
    Button okBtn;

    /**
     * Form state shared by the callbacks, the text watcher and the click handlers; it is sent
     * as-is by publishGetPeople.
     */
    private GetPeopleParams mParams;
    private EditorPresenter editorPresenter;
    /**
     * Project list from the "houses" request, kept for the project picker; while it is null or
     * empty the picker only shows a toast.
     */
    private List<EditorUndorBean> brokerEntitie;
    /**
     * Same object list the consultant adapter draws, so selection flags set on it show up after
     * notifyDataSetChanged.
     */
    private List<TaskCounselorEntity> peoPleList = new ArrayList<>();//顾问列表
    private ConsultantAdapter mPeopleAdapter;
    /**
     * Current user's broker id from preferences, used to preselect that user in a new form's
     * consultant list.
     */
    private String broker_uid;
    private String noType;
    private List<String> orderList = new ArrayList<>();
    private OrderDetailAdapter orderDetailAdapter;
    /**
     * Total cost computed by setCommission and passed to the payment dialog.
     */
    private float peoples;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_get_people, "获取经纪人资源");
        // Paired with the unregister in onDestroy so the String events below reach this screen
        // only while it exists.
        EventBus.getDefault().register(this);
        // The presenter is built here before initView runs, because initView calls consulTant on
        // it when editing existing data.
        optionalBuilding();
        initView();
        initData();
        // The title bar back arrow and the hardware back key both go through the same confirm
        // popup.
        setBackListener(new BaseTitleActivity.BackClickListener() {
            @Override
            public void backClick(View v) {
                autoFinish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here; the activity closes only if the user confirms giving up in the
        // popup.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            autoFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void autoFinish() {
        PublishBackHintPop pop = new PublishBackHintPop(getContext());
        pop.setContentText("您确定要放弃本次编辑吗？");
        pop.show();
        pop.setGiveUpOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    EditorCallback callback = new EditorCallbackImpl() {
        @Override
        public void unDorFloorCallback(List<EditorUndorBean> undorBeans) {
            super.unDorFloorCallback(undorBeans);
            // Runs only for a prefilled form (title and project id set): the matching project's
            // name is shown and its is_master flag picks time mode or consultant mode.
            if (!TextUtils.isEmpty(mParams.getTitle()) && !TextUtils.isEmpty(mParams.getHouses_id())) {
                for (int i = 0; i < undorBeans.size(); i++) {
                    // type_id is turned into a string because the stored house id is a string.
                    if (mParams.getHouses_id().equals(undorBeans.get(i).getType_id() + "")) {
                        editorCheckShText.setText(undorBeans.get(i).getName());
                        if (undorBeans.get(i).isIs_master()) {//true就是自己管理项目
                            getpeopleTime.setVisibility(View.VISIBLE);
                            getpeopleNull.setVisibility(View.GONE);
                            getTime();
                        } else {
                            getpeopleTime.setVisibility(View.GONE);
                            getpeopleNull.setVisibility(View.VISIBLE);
                            getPeoples();

                        }
                    }
                }
            }
            // Stored whether or not a match was found, so the picker can open later.
            brokerEntitie = undorBeans;
            setButton();
        }

        @Override
        public void editorSystemCallback(EditorShareBean bean) {
            super.editorSystemCallback(bean);
            // Only the first price entry is read; it supplies the price id and the per-broker
            // price that setCommission multiplies by the count, once setButton finds the form filled.
            ArrayList<EditorShareBean.Unit_PriceEntity> price = bean.getUnit_price();
            mParams.setPrice(price.get(0).getId() + "");
            mParams.setOneprice(price.get(0).getValue().getUnit_price());
            getpeopleNum.setText("获取数量（" + price.get(0).getValue().getUnit_price() + "元／经纪人）");
            setButton();
        }

        @Override
        public void getPeople(List<TaskCounselorEntity> data) {
            super.getPeople(data);
            // The old selection is saved and cleared so it survives only if that consultant is
            // still in the new list; otherwise counselor_id stays empty and isAll blocks the
            // consultant mode.
            String counselorId = mParams.getCounselor_id();
            mParams.setCounselor_id("");
            // Replaces the contents instead of the reference, because the adapter holds this exact
            // list.
            if (!CommonUtil.isEmpty(peoPleList)) {
                peoPleList.clear();
            }
            peoPleList.addAll(data);
            if (!TextUtils.isEmpty(mParams.getTitle()) && !TextUtils.isEmpty(mParams.getHouses_id())) {
                // Example: a saved id "12" and a list with ids "7" and "12" marks the second entry
                // and keeps "12"; with a list of "7" only, nothing is marked.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getCounselor_id().equals(counselorId)) {
                        data.get(i).setIsshow(true);
                        mParams.setCounselor_id(counselorId);
                    } else {
                        data.get(i).setIsshow(false);
                    }
                }
            } else {
                // For a new form, the entry whose id equals broker_uid is preselected; indexes in
                // data and peoPleList line up because the list was just refilled from data.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getCounselor_id().equals(broker_uid)) {
                        data.get(i).setIsshow(true);
                        mParams.setCounselor_id("" + peoPleList.get(i).getCounselor_id());

                    } else {
                        data.get(i).setIsshow(false);
                    }
                }
            }
            mPeopleAdapter.notifyDataSetChanged();
            setButton();
        }

        @Override
        public void publishSystem(PaySuccessBean bean) {
            super.publishSystem(bean);
            PayConfirmUtils payConfirmUtils = new PayConfirmUtils(GetPeopleActivity.this, getWindow(), okBtn);
            // The presence of the "noType" intent extra chooses which setData overload is used;
            // both take the computed total.
            if (!TextUtils.isEmpty(noType)) {
                payConfirmUtils.setData(bean, peoples);

            } else {
                payConfirmUtils.setData(bean, peoples, "notype");

            }

            payConfirmUtils.showPay();

        }
    };

    private void optionalBuilding() {
        editorPresenter = new EditorPresenterImpl(this, callback);
        // Two requests are sent at start: the project list ("houses") and the price settings
        // ("invite"); their results arrive in the callback above.
        editorPresenter.undorFloors("houses");
        editorPresenter.editorSystem("invite");
    }

    private void initData() {
        okBtn.setOnClickListener(this);
        // The two mode panels and the project picker share this activity's onClick.
        getpeopleTime.setOnClickListener(this);
        getpeoplePeople.setOnClickListener(this);
        editorCheckSh.setOnClickListener(this);
        // One watcher serves all four fields and reads every field on each change.
        getpeopleName.addTextChangedListener(watcher);
        getpeoplePhone.addTextChangedListener(watcher);
        getpeopleCi.addTextChangedListener(watcher);
        getpeopleNote.addTextChangedListener(watcher);
    }

    TextWatcher watcher = new TextWatcherImpl() {

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // All four values are trimmed, so a field holding only spaces counts as empty in
            // isAll.
            String name = getpeopleName.getText().toString().trim();
            String phone = getpeoplePhone.getText().toString().trim();
            String count = getpeopleCi.getText().toString().trim();
            String note = getpeopleNote.getText().toString().trim();
            mParams.setName(name);
            mParams.setPhone(phone);
            mParams.setCount(count);
            mParams.setRemark_message(note);
            setButton();
        }
    };

    private void initView() {
        checkName.setText("项目名称");
        // Data passed in the "mDetail" extra means editing; without it the form starts from an
        // empty GetPeopleParams.
        mParams = getIntent().getParcelableExtra("mDetail");
        noType = getIntent().getStringExtra("noType");
        if (mParams == null) {
            mParams = new GetPeopleParams();
        } else {
            // Fields from the passed record are copied into the names the form and isAll read
            // (category, name, phone, house id).
            mParams.setCategory(mParams.getSource_type());
            mParams.setName(mParams.getContact_name());
            mParams.setPhone(mParams.getContact_mobile());
            mParams.setHouses_id(mParams.getHouse_id());

            // Category "1", or no category, selects time mode; any other value selects consultant
            // mode.
            if (!TextUtils.isEmpty(mParams.getCategory())) {
                if (mParams.getCategory().equals("1")) {
                    getTime();
                } else {
                    getPeoples();
                }
            } else {
                getTime();
            }
            // These are filled before initData adds the watcher, so prefilling does not trigger
            // it; mParams already holds the same values.
            getpeopleName.setText(mParams.getName());
            getpeoplePhone.setText(mParams.getPhone());
            getpeopleCi.setText(mParams.getCount());
            getpeopleNote.setText(mParams.getRemark_message());
            editorPresenter.consulTant(mParams.getHouses_id());
        }
        mPeopleAdapter = new ConsultantAdapter(this, peoPleList, new ConsultantAdapter.setCheckButton() {
            @Override
            public void getPosition(int i) {
                // Single choice: every flag is cleared, then only the tapped row is marked and its
                // id stored.
                for (int j = 0; j < peoPleList.size(); j++) {
                    peoPleList.get(j).setIsshow(false);
                }
                peoPleList.get(i).setIsshow(true);
                mParams.setCounselor_id(peoPleList.get(i).getCounselor_id());
                mPeopleAdapter.notifyDataSetChanged();
                setButton();
            }
        });
        getpeopleConsultantRecycle.setLayoutManager(new LinearLayoutManager(this));
        getpeopleConsultantRecycle.setAdapter(mPeopleAdapter);
        getpeopleOrderList.setLayoutManager(new LinearLayoutManager(this));
        orderDetailAdapter = new OrderDetailAdapter(this, orderList);
        getpeopleOrderList.setAdapter(orderDetailAdapter);
        // Read here, after the consultant request is sent above, and used when the consultant list
        // arrives.
        broker_uid = PreferencesUtils.getString(this, "broker_uid");
        getpeopleNote.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Stops the parent from taking the gesture so the note field can scroll its own
                // text; returning false lets the EditText still handle the touch.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    //当手指松开时，让父控件重新获取onTouch权限
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editor_check_sh:
                if (brokerEntitie != null && brokerEntitie.size() > 0) {
                    PopShareUtils.builDing(GetPeopleActivity.this, brokerEntitie, editorCheckSh, true, new PopShareUtils.OnClickListener() {

                        @Override
                        public void clicklistener(EditorUndorBean beans) {
                            // Picking a project reloads its consultants and lets is_master choose
                            // the mode, as in unDorFloorCallback.
                            editorCheckShText.setText(beans.getName());
                            editorPresenter.consulTant(beans.getType_id() + "");
                            mParams.setHouses_id(beans.getType_id() + "");
                            // Records is_master in the params, so it is sent with the order.
                            mParams.setPeople(beans.isIs_master());
                            if (beans.isIs_master()) {
                                getpeopleTime.setVisibility(View.VISIBLE);
                                getpeopleNull.setVisibility(View.GONE);
                                getTime();
                            } else {
                                getPeoples();
                                getpeopleTime.setVisibility(View.GONE);
                                getpeopleNull.setVisibility(View.VISIBLE);

                            }
                            // getPeoples already shows the consultant panel when a project id is
                            // set; this check only affects consultant mode, where the id was set
                            // just above.
                            if (mParams.getCategory().equals("2")) {
                                getpeopleConsultant.setVisibility(View.VISIBLE);
                            }
                            setButton();
                        }
                    });
                } else {
                    To.toast("当前无可选择项目");
                }

                break;
            case R.id.getpeople_people:
                // Switching modes changes whether a consultant is required, so the button state is
                // re-checked.
                getPeoples();
                setButton();
                break;
            case R.id.getpeople_time:
                getTime();
                setButton();
                break;
            case R.id.ok_btn:
                // The button is enabled only when isAll passes, so count is not empty here; orders
                // below 100 are refused with a toast.
                if (Integer.parseInt(mParams.getCount()) < 100) {
                    To.toast("获取数量不能小于100");
                } else {
                    editorPresenter.publishGetPeople(mParams);
                }

                break;
        }
    }

    /**
     * Marks the consultant panel as selected and the time panel as not selected, and sets category
     * "2", which makes a consultant required in isAll.
     */
    public void getPeoples() {
        getpeoplePeople.setBackgroundResource(R.drawable.shape_00af36_sloid);
        getpeoplePeopleTitle.setTextColor(Color.parseColor("#ffffff"));
        getpeoplePeopleContent.setTextColor(Color.parseColor("#ffffff"));
        getpeopleTime.setBackgroundResource(R.drawable.getpeople_no);
        getpeopleTimeTitle.setTextColor(Color.parseColor("#333333"));
        getpeopleTimeContent.setTextColor(Color.parseColor("#333333"));
        // The consultant list is shown only once a project is chosen, since it belongs to that
        // project.
        if (!TextUtils.isEmpty(mParams.getHouses_id())) {
            getpeopleConsultant.setVisibility(View.VISIBLE);
        }
        mParams.setCategory("2");
    }

    /**
     * Opposite of getPeoples: time panel selected, consultant list hidden, category "1", so no
     * consultant is needed.
     */
    public void getTime() {
        getpeopleTime.setBackgroundResource(R.drawable.shape_00af36_sloid);
        getpeopleTimeTitle.setTextColor(Color.parseColor("#ffffff"));
        getpeopleTimeContent.setTextColor(Color.parseColor("#ffffff"));
        getpeoplePeople.setBackgroundResource(R.drawable.getpeople_no);
        getpeoplePeopleTitle.setTextColor(Color.parseColor("#333333"));
        getpeoplePeopleContent.setTextColor(Color.parseColor("#333333"));
        getpeopleConsultant.setVisibility(View.GONE);
        mParams.setCategory("1");
    }

    public void setButton() {
        // The order summary is shown and recomputed only while the form is complete.
        boolean all = isAll();
        okBtn.setEnabled(all);
        if (all) {
            getpeopleOrder.setVisibility(View.VISIBLE);
            setCommission();
        } else {
            getpeopleOrder.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the single summary line from count and unit price, both parsed as integers; for
     * example count 150 and price 2 give "150*2=300元" and a total of 300.
     */
    private void setCommission() {
        if (orderList != null && orderList.size() > 0) {
            orderList.clear();
        }
        int i = Integer.parseInt(mParams.getCount());
        int j = Integer.parseInt(mParams.getOneprice());
        int f = i * j;
        // Stored for publishSystem, which passes it to the payment dialog.
        peoples = f;
        orderList.add(i + "*" + j + "=" + f + "元");
        getpeopleOrderSum.setText("金额总计：" + f + "元");
        orderDetailAdapter.notifyDataSetChanged();
    }

    /**
     * Checks in order: project, name, phone, count, a consultant only in category "2", and the
     * unit price from the "invite" settings, which is empty until that result arrives.
     */
    public boolean isAll() {
        if (TextUtils.isEmpty(mParams.getHouses_id())) {
            return false;
        }
        if (TextUtils.isEmpty(mParams.getName())) {
            return false;
        }
        if (TextUtils.isEmpty(mParams.getPhone())) {
            return false;
        }
        if (TextUtils.isEmpty(mParams.getCount())) {
            return false;
        }
        if (mParams.getCategory().equals("2")) {
            if (TextUtils.isEmpty(mParams.getCounselor_id())) {
                return false;
            }
        }
        if (TextUtils.isEmpty(mParams.getOneprice())) {
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both subscribers take a String, so any String posted on the default bus reaches both; this
     * one shows the payment-success toast and closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(String s) {
        To.toast("支付成功");
        finish();


    }

    /**
     * Closes the screen with no message for the same String events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void down(String s) {

        finish();

    }
}
