/*
 * Drives a form for publishing a customer record. It starts a blank CustomerParam, or fills the
 * fields from one passed in the launching intent, and binds it to the layout. Most choices are
 * made on pick screens started for a result; the returned index is turned into a code from a
 * PublishPresenter array and stored in the param, and then the OK button state is worked out
 * again. The budget depends on the customer type: index 2 of CUSTOMER_TYPE selects the rent
 * arrays, and changing the type clears the budget. Leaving finishes at once only when nothing was
 * entered; otherwise a popup asks first.
 */
package com.dorsarex.sevendoor.publish.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.databinding.ActivityPublishCustomerBinding;
import com.dorsarex.sevendoor.publish.activity.base.BaseTitleActivity;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.callback.PublishCallback;
import com.dorsarex.sevendoor.publish.callback.impl.PublishCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.AreaEntity;
import com.dorsarex.sevendoor.publish.entity.CustomerEntity;
import com.dorsarex.sevendoor.publish.entity.param.CustomerParam;
import com.dorsarex.sevendoor.publish.popupwindow.PublishBackHintPop;
import com.dorsarex.sevendoor.publish.presenter.PublishPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.PublishPresenterImpl;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.MaxTextLengthFilter;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;
import com.dorsarex.sevendoor.publish.view.EditTextMatcher;
import com.dorsarex.sevendoor.publish.view.EditTextSliding;
import com.dorsarex.sevendoor.publish.view.PublishScrollView;

public class PublishCustomerActivity extends TitleActivity {

    /**
     * Intent extra key for a parcelable CustomerParam to show again; when it is absent the screen
     * starts with an empty param.
     */
    public static final String EXTRA_ENTITY = "entity";

    private ActivityPublishCustomerBinding mBinding;

    private CustomerParam mParam;

    /**
     * Request codes tell onActivityResult which pick screen is answering, so each value must stay
     * distinct from the others.
     */
    private final int REQUEST_CUSTOMER_TYPE = 1;
    private final int REQUEST_PROPERTY = 2;
    private final int REQUEST_JU_SHI = 3;
    private final int REQUEST_INTENTION_AREA = 4;
    private final int REQUEST_BUDGET = 5;
    private int REQUEST_ADDRESS = 6;

    /**
     * Positions last picked in this screen, with -1 for none yet; each is sent as "position" when
     * its pick screen is opened again.
     */
    private int mCustomerTypePos = -1;
    private int mPropertyPos = -1;
    private int mJiuShiPos = -1;
    private int mAreaPos = -1;
    /**
     * Rent and non-rent budgets come from different lists, so each keeps its own position and
     * switching type does not carry an index into the wrong list.
     */
    private int mRentTotalPricePos = -1;
    private int mSecondTotalPricePos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addView(R.layout.activity_publish_customer, "发布客户");

        // The binding is made on the view returned by getAddView, so addView has to run first.
        mBinding = DataBindingUtil.bind(getAddView());

        // Null when the launcher put no extra under EXTRA_ENTITY, which selects the new-customer
        // branch.
        mParam = getIntent().getParcelableExtra(EXTRA_ENTITY);
        if(mParam == null){//新增客户
            mParam = new CustomerParam();
            // Only a new customer gets the scroll view init call; the refill branch skips it.
            PublishScrollView scrollView = (PublishScrollView) findViewById(R.id.scrollView);
            scrollView.init(this);
        }else{//已有客户数据，回填显示
            // Stored values are codes, so getValueByKey maps each one back to its display label
            // using the code array and the resource array of the same order; the address is shown
            // from getArea as stored.
            mBinding.customerTypeFsv.setValueText(CommonUtil.getValueByKey(mParam.getCustomer_type(),
                    PublishPresenter.CUSTOMER_TYPE, getResources().getStringArray(R.array.customer_type)));
            mBinding.addressFsv.setValueText(mParam.getArea());
            mBinding.propertyTypeFsv.setValueText(CommonUtil.getValueByKey(mParam.getProperty_type(),
                    PublishPresenter.CUSTOMER_PROPERTY, getResources().getStringArray(R.array.publish_property_type)));
            mBinding.jiuShiFsv.setValueText(CommonUtil.getValueByKey(mParam.getLayout(),
                    PublishPresenter.JIU_SHI, getResources().getStringArray(R.array.door_mode)));
            mBinding.areaFsv.setValueText(CommonUtil.getValueByKey(mParam.getCovered_area(),
                    PublishPresenter.CUSTOMER_AREA, getResources().getStringArray(R.array.intention_area)));
            // The same index-2 test also appears in onClick and onActivityResult, and all three
            // must agree on which budget arrays belong to which type.
            boolean isRent = PublishPresenter.CUSTOMER_TYPE[2].equals(mParam.getCustomer_type());
            mBinding.budgetFsv.setValueText(CommonUtil.getValueByKey(mParam.getTotal_price(),
                    isRent ? PublishPresenter.RENT_HOUSE_BUDGET : PublishPresenter.CUSTOMER_SECOND_HOUSE_BUDGET,
                    getResources().getStringArray(isRent ? R.array.rent_budget : R.array.publish_budget)));
        }
        // Bound after mParam is settled in both branches, so the layout uses the same object that
        // the setters in onActivityResult change later.
        mBinding.setParam(mParam);

        initViews();
    }

    private void initViews() {
        // The title bar's back action goes through autoFinish, the same way the hardware back key
        // does.
        setBackListener(new BaseTitleActivity.BackClickListener() {
            @Override
            public void backClick(View view) {
                autoFinish();
            }
        });

        TextView hintTextView = (TextView) findViewById(R.id.publish_hint_tv);
        hintTextView.setText(R.string.publish_customer_hint);

        // Only the name field refreshes the OK button as text changes; the picked fields refresh
        // it from onActivityResult.
        EditTextMatcher matcher = new EditTextMatcher(mBinding.customerNameDifv.getEditText());
        mBinding.customerNameDifv.addTextWatcher(matcher);
        mBinding.customerNameDifv.addTextWatcher(watcher);

        // The note is capped at 300 by MaxTextLengthFilter.
        mBinding.note.setFilters(new InputFilter[]{
                new MaxTextLengthFilter(getContext(), 300)
        });
        mBinding.note.setOnTouchListener(new EditTextSliding());
    }

    private void setButton(){
        // The OK button follows isAll, so it is enabled and disabled again as fields are filled or
        // cleared.
        if(isAll()){
            mBinding.okBtn.setEnabled(true);
        }else{
            mBinding.okBtn.setEnabled(false);
        }
    }

    TextWatcherImpl watcher = new TextWatcherImpl() {
        @Override
        public void afterTextChanged(Editable s) {
            setButton();
        }
    };


    /**
     * Required: name, type, address, property type and layout must be non-empty, and covered area
     * and total price must be non-null; the note is optional. The address is checked through its
     * displayed text, because the param may hold either area ids or subway ids.
     */
    public boolean isAll(){
        if(TextUtils.isEmpty(mParam.getCustomer_name())){
            return false;
        }

        if(TextUtils.isEmpty(mParam.getCustomer_type())){
            return false;
        }

        if(TextUtils.isEmpty(mBinding.addressFsv.getValueText())){
            return false;
        }

        if(TextUtils.isEmpty(mParam.getProperty_type())){
            return false;
        }

        if(TextUtils.isEmpty(mParam.getLayout())){
            return false;
        }

        if(mParam.getCovered_area() == null){
            return false;
        }

        if(mParam.getTotal_price() == null){
            return false;
        }

        return true;
    }

    /**
     * True only when every required field and the note are still empty.
     */
    public boolean isBack(){
        if(!TextUtils.isEmpty(mParam.getCustomer_name())){
            return false;
        }

        if(!TextUtils.isEmpty(mParam.getCustomer_type())){
            return false;
        }

        if(!TextUtils.isEmpty(mBinding.addressFsv.getValueText())){
            return false;
        }

        if(!TextUtils.isEmpty(mParam.getProperty_type())){
            return false;
        }

        if(!TextUtils.isEmpty(mParam.getLayout())){
            return false;
        }

        if(mParam.getCovered_area() != null){
            return false;
        }

        if(mParam.getTotal_price() != null){
            return false;
        }

        // The note is checked here but not in isAll, so typing only a note still brings up the
        // leave popup.
        if(!TextUtils.isEmpty(mParam.getNote())){
            return false;
        }

        return true;
    }

    /**
     * Dispatches by view id. Each pick case sends the option list, a title and the previous
     * position under the keys "stirng_array", "title" and "position", and the request code tells
     * the results apart.
     */
    public void onClick(View v){
        Bundle bundle;
        switch (v.getId()){
            case R.id.customer_type_fsv:
                bundle = new Bundle();
                bundle.putStringArray("stirng_array", getResources().getStringArray(R.array.customer_type));
                bundle.putString("title", "客户类型");
                bundle.putInt("position", mCustomerTypePos);
                ReadyGo.readyGoForResult(PublishCustomerActivity.this, SingleSelectActivity.class, REQUEST_CUSTOMER_TYPE, bundle);
                break;
            case R.id.address_fsv:
                // The address screen is opened without a bundle; it answers with an AreaEntity
                // under "address".
                ReadyGo.readyGoForResult(PublishCustomerActivity.this, SelectAddressActivity.class, REQUEST_ADDRESS);
                break;
            case R.id.property_type_fsv:
                bundle = new Bundle();
                bundle.putStringArray("stirng_array", getResources().getStringArray(R.array.publish_property_type));
                bundle.putString("title", "物业类型");
                bundle.putInt("position", mPropertyPos);
                ReadyGo.readyGoForResult(PublishCustomerActivity.this, SingleSelectActivity.class, REQUEST_PROPERTY, bundle);
                break;
            case R.id.jiu_shi_fsv:
                bundle = new Bundle();
                bundle.putStringArray("stirng_array", getResources().getStringArray(R.array.door_mode));
                bundle.putString("title", "居室");
                bundle.putInt("position", mJiuShiPos);
                ReadyGo.readyGoForResult(PublishCustomerActivity.this, SingleSelectActivity.class, REQUEST_JU_SHI, bundle);
                break;
            case R.id.area_fsv:
                bundle = new Bundle();
                bundle.putStringArray("stirng_array", getResources().getStringArray(R.array.intention_area));
                bundle.putString("title", "意向区域");
                bundle.putInt("position", mAreaPos);
                ReadyGo.readyGoForResult(PublishCustomerActivity.this, SingleSelectActivity.class, REQUEST_INTENTION_AREA, bundle);
                break;
            case R.id.budget_fsv:
                bundle = new Bundle();
                // The budget list depends on the type, so with no type a toast is shown and no
                // screen is opened.
                if(TextUtils.isEmpty(mParam.getCustomer_type())){
                    ToastMessage.showToast("请选择客户类型");
                    return;
                }

                String[] budget;
                int pos;
                // Example: with the type set to CUSTOMER_TYPE[2] the rent_budget labels and
                // mRentTotalPricePos are sent; any other type uses publish_budget and
                // mSecondTotalPricePos.
                if(PublishPresenter.CUSTOMER_TYPE[2].equals(mParam.getCustomer_type())){//租房
                    budget = getResources().getStringArray(R.array.rent_budget);
                    pos = mRentTotalPricePos;
                }else{//非租房
                    budget = getResources().getStringArray(R.array.publish_budget);
                    pos = mSecondTotalPricePos;
                }
                bundle.putStringArray("stirng_array", budget);
                bundle.putString("title", "预算（元）");
                bundle.putInt("position", pos);
                ReadyGo.readyGoForResult(PublishCustomerActivity.this, SingleSelectActivity.class, REQUEST_BUDGET, bundle);
                break;
            case R.id.ok_btn:
                // The count event is recorded before the publish request is built.
                Utils.count(getContext(), "release_customersrelease");
                // A new presenter is made on each tap, and its result comes back through callback.
                new PublishPresenterImpl(PublishCustomerActivity.this, callback).publishCustomer(mParam);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish does not run and autoFinish
        // decides.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            autoFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void autoFinish() {
        // An empty form closes at once; anything entered shows PublishBackHintPop, and only its
        // give-up click finishes.
        if(isBack()){
            finish();
        }else{
            PublishBackHintPop pop = new PublishBackHintPop(getContext());
            pop.show();
            pop.setGiveUpOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled; a cancelled pick leaves the param, the positions and the
        // button unchanged.
        if(resultCode == RESULT_OK){
            if(requestCode == REQUEST_CUSTOMER_TYPE){//客户类型
                // A missing "select_pos" falls back to 0, the first option.
                mCustomerTypePos = data.getIntExtra("select_pos", 0);
                String value = data.getStringExtra("select_value");
                // Compared before the new type is stored: switching, for example, from
                // CUSTOMER_TYPE[0] to CUSTOMER_TYPE[2] clears the total price and its label, so
                // isAll fails until a budget is picked from the rent list.
                if(!PublishPresenter.CUSTOMER_TYPE[mCustomerTypePos].equals(mParam.getCustomer_type())){
                    mParam.setTotal_price(null);
                    mBinding.budgetFsv.setValueText("");
                }
                mBinding.customerTypeFsv.setValueText(value);
                mParam.setCustomer_type(PublishPresenter.CUSTOMER_TYPE[mCustomerTypePos]);
            }else if(requestCode == REQUEST_ADDRESS){//地址
                AreaEntity areaEntity = data.getParcelableExtra("address");
                // The two address forms are kept apart: the province, city, area and street ids
                // are blanked to "" when a subway address comes back, and the GPS city, line and
                // station ids are blanked when an area comes back.
                if(areaEntity.isArea()){
                    mParam.setPro_id(areaEntity.getHouse_province());
                    mParam.setCity_id(areaEntity.getHouses_city());
                    mParam.setArea_id(areaEntity.getHouses_location());
                    mParam.setStreet_id(areaEntity.getHouse_street());
                    mParam.setGps_city_id("");
                    mParam.setSubway_line_num_id("");
                    mParam.setSubway_station_id("");
                }else{
                    mParam.setGps_city_id(areaEntity.getGps_city_id());
                    mParam.setSubway_line_num_id(areaEntity.getSubway_line_num_id());
                    mParam.setSubway_station_id(areaEntity.getSubway_station_id());
                    mParam.setSubway_city_type(areaEntity.getSubway_city_type());
                    mParam.setPro_id("");
                    mParam.setCity_id("");
                    mParam.setArea_id("");
                    mParam.setStreet_id("");
                }
                // This label is what isAll and isBack check for the address.
                mBinding.addressFsv.setValueText(areaEntity.getAddress());
            }else if(requestCode == REQUEST_PROPERTY){//物业类型
                mPropertyPos = data.getIntExtra("select_pos", 0);
                String value = data.getStringExtra("select_value");
                mParam.setProperty_type(PublishPresenter.CUSTOMER_PROPERTY[mPropertyPos]);
                mBinding.propertyTypeFsv.setValueText(value);
            }else if(requestCode == REQUEST_JU_SHI){//居室
                mJiuShiPos = data.getIntExtra("select_pos", 0);
                String value = data.getStringExtra("select_value");
                mParam.setLayout(PublishPresenter.JIU_SHI[mJiuShiPos]);
                mBinding.jiuShiFsv.setValueText(value);
            }else if(requestCode == REQUEST_INTENTION_AREA){//意向区域
                mAreaPos = data.getIntExtra("select_pos", 0);
                String value = data.getStringExtra("select_value");
                mParam.setCovered_area(PublishPresenter.CUSTOMER_AREA[mAreaPos]);
                mBinding.areaFsv.setValueText(value);
            }else if(requestCode == REQUEST_BUDGET){//预算
                int pos = data.getIntExtra("select_pos", 0);
                String value = data.getStringExtra("select_value");

                // The budget code is chosen by the type set when the result arrives, which matches
                // the list opened in onClick, since changing the type in between clears the
                // budget.
                String[] total_price;
                if(PublishPresenter.CUSTOMER_TYPE[2].equals(mParam.getCustomer_type())){//租房
                    mRentTotalPricePos = pos;
                    total_price = PublishPresenter.RENT_HOUSE_BUDGET[mRentTotalPricePos];
                }else{
                    mSecondTotalPricePos = pos;
                    total_price = PublishPresenter.CUSTOMER_SECOND_HOUSE_BUDGET[mSecondTotalPricePos];
                }

                mParam.setTotal_price(total_price);
                mBinding.budgetFsv.setValueText(value);
            }

            // Recomputed after every successful pick, because these fields have no text watcher.
            setButton();
        }
    }

    /**
     * On success the new record's latest id is passed as "id" to CustomerPubSucActivity, and the
     * form finishes so that back does not return to it.
     */
    PublishCallback callback = new PublishCallbackImpl(){
        @Override
        public void publishCustomerSuc(CustomerEntity entity) {
            Bundle bundle = new Bundle();
            bundle.putString("id", entity.getLatest_id());
            ReadyGo.readyGo(getContext(), CustomerPubSucActivity.class, bundle);

            finish();
        }
    };

}
