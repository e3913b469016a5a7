/*
 * Screen for recommending a customer for a finance product and assigning them a finance adviser.
 * onCreate reads the product, type, form, company and preselected-position extras. It uses form to
 * pick door-to-door handling (visit_type 2, address row shown) or online handling (visit_type 3,
 * address row hidden), then loads the adviser list. The radio listener, list clicks and contact
 * picker fill the shared fields sex, is_show_mobile, consultant, name and phone. The submit button
 * checks them and calls submitData, which posts them and opens RecommendSuccessActivity. Both
 * requests reuse the inherited mParams map, so each one clears it first.
 */
package com.dorsarex.sevendoor.finance.recomend;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.loction.LocationChoose;
import com.dorsarex.sevendoor.commonality.timepicker.TimeChoose;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.finance.adapter.FBrokerListAdapter;
import com.dorsarex.sevendoor.finance.bean.FBrokerEntity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.MsgException;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.view.NoScrollListview;
import com.dorsarex.sevendoor.wheadline.activity.ToastUtil;
import com.jaeger.library.StatusBarUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnCheckedChangeListener so that one onCheckedChanged handles both radio groups. Its
 * own onClick is empty, and button clicks go through anonymous listeners set in initListener.
 */
public class RecommendFinanceXYK extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_visit_type)
    TextView mTextVisitType;
    @BindView(R.id.text_time_desc)
    TextView mTextTimeDesc;
    @BindView(R.id.text_choose_time)
    TextView mTextChooseTime;
    @BindView(R.id.linear_choose_time)
    AutoLinearLayout mLinearChooseTime;
    @BindView(R.id.button_tongxl)
    Button mButtonTongxl;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.radio_man)
    RadioButton mRadioMan;
    @BindView(R.id.radio_woman)
    RadioButton mRadioWoman;
    @BindView(R.id.radio_sex)
    RadioGroup mRadioSex;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.radio_phone_open)
    RadioButton mRadioPhoneOpen;
    @BindView(R.id.radio_phone_close)
    RadioButton mRadioPhoneClose;
    @BindView(R.id.radio_phone_type)
    RadioGroup mRadioPhoneType;
    @BindView(R.id.text_location)
    TextView mTextLocation;
    @BindView(R.id.edit_adress)
    EditText mEditAdress;
    @BindView(R.id.listview)
    NoScrollListview mListview;
    @BindView(R.id.btn_recomend)
    Button mBtnRecomend;
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    /**
     * Gender code sent as a string, "1" for man and "2" for woman. onCreate sets it to "1" and
     * onCheckedChanged changes it.
     */
    private String sex;

    /**
     * Stays null until an adviser is picked, either by the position extra in initGuwen or by a
     * list click. Submission is refused while it is empty.
     */
    private String consultant;   //顾问id
    /**
     * onCreate sets this to 2 or 3 from form, so 0 is never sent. It also decides which fields the
     * submit button requires.
     */
    private int visit_type = 0;  //2 上门办理 3 在线办理
    /**
     * Sent to the server under the key is_show_phone. Starts at 1 and is changed by the phone
     * radio group.
     */
    private int is_show_mobile = 1; //是否要展示用户手机号 1展示 0 不展示

    /**
     * Popup that writes the chosen region into mTextLocation and holds the province, city and
     * district ids that submitData reads.
     */
    private LocationChoose locationChoose;
    private String product_id;
    private String type;
    /**
     * Not used in requests except the adviser query. It is passed on to the success screen
     * together with form.
     */
    String company_id;
    int form;
    FBrokerListAdapter mFBrokerListAdapter;
    /**
     * Backing list shared with the adapter. initGuwen refills it in place with clear and addAll
     * and then notifies the adapter, so list clicks index the same data that is shown.
     */
    List<FBrokerEntity> mList = new ArrayList<>();
    @BindView(R.id.linear_adress)
    LinearLayout mLinearAdress;
    /**
     * Index of the adviser to preselect once the list arrives. -1, the default when the extra is
     * absent, means no preselection.
     */
    int position = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuijian_xinyongka);
        ButterKnife.bind(this);
        // Makes the status bar transparent; the null argument passes no view to offset.
        StatusBarUtil.setTransparentForImageView(this, null);
        mFBrokerListAdapter = new FBrokerListAdapter(this,mList);
        mListview.setAdapter(mFBrokerListAdapter);
        mTextTitle.setText("推荐客户");
        sex = "1";
        product_id = getIntent().getStringExtra("product_id");
        type = getIntent().getStringExtra("type");
        // Any form other than 1, including the default 0 when the extra is missing, falls into the
        // online branch below.
        form = getIntent().getIntExtra("form", 0);
        company_id = getIntent().getStringExtra("company_id");// 所属机构id
        position = getIntent().getIntExtra("position",-1);
        if (form==1){
            mTextVisitType.setText("上门办理");
            visit_type = 2;
            mLinearAdress.setVisibility(View.VISIBLE);
            mTextTimeDesc.setText("上门办理时间");
            mTextChooseTime.setHint("请选择上门办理时间");
        }else {
            mLinearAdress.setVisibility(View.GONE);
            mTextVisitType.setText("在线办理");
            visit_type = 3;
            mTextTimeDesc.setText("在线办理时间");
            mTextChooseTime.setHint("请选择在线办理时间");
        }
        // Built with the window so its popup can attach to this screen; it must exist before the
        // location click listener can call showPop.
        locationChoose = new LocationChoose(RecommendFinanceXYK.this, mTextLocation, getWindow());
        //获取可推荐的金融顾问
        initGuwen();
        initListener();
    }
    //获取顾问列表
    public void initGuwen(){
       // Clear first so keys left from a previous submitData call are not sent with the adviser
       // query.
       mParams.clear();
       mParams.put("company_id",company_id);
       mParams.put("mark","all");
       mParams.put("product_id",product_id);
        // NetWork.list parses the response into FBrokerEntity objects, and onNext receives the
        // whole list at once.
        NetWork.list("v5/1117/android",mParams, FBrokerEntity.class).subscribe(new CusSubsciber<List<FBrokerEntity>>() {
            @Override
            public void onNext(List<FBrokerEntity> fBrokerEntities) {
                super.onNext(fBrokerEntities);
                mList.clear();
                mList.addAll(fBrokerEntities);
                // The position extra is applied only after data arrives. For example, position 2
                // takes the third adviser's broker uid as consultant and highlights that row.
                // position must be below the list size, or get throws.
                if (position!=-1){
                    consultant =mList.get(position).getBroker_uid();
                    mFBrokerListAdapter.changeState(position);
                }
                mFBrokerListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only MsgException errors show their message here; any other failure gets only
                // what the superclass onError does.
                if (e instanceof MsgException){
                    ToastUtil.show(RecommendFinanceXYK.this,e.getMessage());
                }
            }
        });
    }
    public void initListener() {
        // Both groups report to the same handler, which tells them apart by checkedId.
        mRadioSex.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) this);
        mRadioPhoneType.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) this);
        mTitleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //选择日期时间
        mTextChooseTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before the picker opens so it does not cover the picker.
                hideInput();
                // TimeChoose writes the chosen value into mTextChooseTime, which the submit check
                // and submitData later read back as text.
                new TimeChoose(RecommendFinanceXYK.this, mTextChooseTime, "finance_time", false);
            }
        });
        //选择区域
        mTextLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
                locationChoose.showPop();
            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position here is the click parameter, not the field; the field is left
                // unchanged.
                consultant = mList.get(position).getBroker_uid();
                mFBrokerListAdapter.changeState(position);
            }
        });
        //提交推荐客户
        mBtnRecomend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order (time, name, phone, then the visit-specific fields). The
                // first empty one shows a toast and stops.
                if (TextUtil.isEmpty(mTextChooseTime.getText().toString())){
                    ToastUtils.show("请选择带客时间");
                    return;
                }
                if (TextUtil.isEmpty(mEditName.getText().toString())){
                    ToastUtils.show("请输入客户姓名");
                    return;
                }
                if (TextUtil.isEmpty(mEditPhone.getText().toString())){
                    ToastUtils.show("请输入客户手机号");
                    return;
                }
                // When visit_type is 2 (door-to-door), region, address and adviser are all
                // required. For any other value only the adviser is checked.
                if (visit_type==2){
                    if (TextUtil.isEmpty(mTextLocation.getText().toString())){
                        ToastUtils.show("请选择区域");
                        return;
                    }
                    if (TextUtil.isEmpty(mEditAdress.getText().toString())){
                        ToastUtils.show("请输入详细地址");
                        return;
                    }
                    if (TextUtil.isEmpty(consultant)){
                        ToastUtils.show("请选择金融顾问");
                        return;
                    }
                    submitData();
                }else {
                    if (TextUtil.isEmpty(consultant)){
                        ToastUtils.show("请选择金融顾问");
                        return;
                    }
                    submitData();
                }

            }
        });

    }
    //提交推荐客户
    public void submitData(){
        // Reset the shared map so the adviser query's company_id and mark keys are not submitted.
        mParams.clear();
        mParams.put("visit_type", visit_type);
        mParams.put("name", mEditName.getText().toString());
        mParams.put("mobile", mEditPhone.getText().toString());
        mParams.put("is_show_phone", is_show_mobile);
        mParams.put("sex", sex);
        mParams.put("consultant", consultant);  //金融顾问id
        mParams.put("product_id", product_id);
        mParams.put("type", type);
        // Appends seconds to the picked text, so a value ending in 14:30 is sent ending in
        // 14:30:00.
        mParams.put("times", mTextChooseTime.getText().toString() + ":00");
        // Region ids and address are sent for both visit types; for online handling they hold
        // whatever the popup and hidden field contain.
        mParams.put("province_id", locationChoose.mCurrentProvinceid);
        mParams.put("city_id", locationChoose.mCurrentCityid);
        mParams.put("area_id", locationChoose.mCurrentDistrictid);
        mParams.put("address", mEditAdress.getText().toString());
        NetWork.json("v5/1110/android",mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                // On success the raw response string goes to the next screen as broker_info. url
                // is built from type, so type "3" gives "recommend/similarRec/3".
                Intent intent = new Intent(RecommendFinanceXYK.this, RecommendSuccessActivity.class);
                intent.putExtra("broker_info", s);
                intent.putExtra("url", "recommend/similarRec/" + type);
                // The "" + prefix converts each value to a String; a null id becomes the text
                // "null".
                intent.putExtra("product_id", "" + product_id);
                intent.putExtra("type", "" + type);
                intent.putExtra("company_id", "" + company_id);  // 所属机构
                intent.putExtra("form", form);
                startActivity(intent);
                // Finishing means that going back from the success screen does not return to the
                // filled form.
                finish();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // MsgException shows its own message. Other failures show a general message.
                if (e instanceof MsgException){
                ToastUtil.show(RecommendFinanceXYK.this,e.getMessage());
                } else {
                    ToastUtils.show("提交失败，请重试");
                }
            }
        });
    }
    //隐藏键盘
    private void hideInput() {
        // Uses the decor view's window token, so the keyboard is hidden whichever view has focus.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Four separate checks, of which at most one matches a given checkedId. Besides updating the
     * field, each stores the choice in preferences under "sex" or "tuijian_phoneStatus".
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_man) {
            sex = "1";
            PreferencesUtils.putString(this,"sex","1");
        }
        if (checkedId == R.id.radio_woman) {
            sex = "2";
            PreferencesUtils.putString(this,"sex","2");
        }
        if (checkedId == R.id.radio_phone_open) {
            is_show_mobile = 1;
            PreferencesUtils.putInt(getApplicationContext(),"tuijian_phoneStatus",is_show_mobile);
        }
        if (checkedId == R.id.radio_phone_close) {
            is_show_mobile = 0;
            PreferencesUtils.putInt(getApplicationContext(),"tuijian_phoneStatus",is_show_mobile);

        }
    }


    //调用系统通讯录
    public void click(View v){
        // Opens the system contact picker with request code 0; the chosen contact comes back in
        // onActivityResult.
        Intent intent=new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any RESULT_OK result is treated as a picked contact; a
        // cancelled pick does nothing.
        if(resultCode==RESULT_OK){
            ContentResolver reContentResolverol = null;
            Cursor cursor = null;
            // From Android M on, contacts are read only when both READ_CONTACTS and WRITE_CONTACTS
            // are granted. Otherwise both are requested with code 1, nothing is filled, and the
            // user has to pick again after granting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean flag1 = ContextCompat.checkSelfPermission(RecommendFinanceXYK.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
                boolean flag2 = ContextCompat.checkSelfPermission(RecommendFinanceXYK.this, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED;
                if (flag1 && flag2) {
                    boolean isREAD_CONTACTS = ContextCompat.checkSelfPermission(RecommendFinanceXYK.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
                    boolean isWRITE_CONTACTS = ContextCompat.checkSelfPermission(RecommendFinanceXYK.this, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED;

                    if (isREAD_CONTACTS && isWRITE_CONTACTS) {

                        reContentResolverol = getContentResolver();
                        // First query the picked contact's URI for its _ID, then query the phone
                        // table for rows whose CONTACT_ID matches it.
                        Cursor mcursor = managedQuery(data.getData(), null, null, null, null);
                        mcursor.moveToFirst();
                        if (mcursor.moveToFirst()) {
                            String contactId = mcursor.getString(mcursor.getColumnIndex(ContactsContract.Contacts._ID));
                            cursor = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                        }
                    }
                } else {
                    String[] PERMISSIONS_STORAGE = {
                            "android.permission.WRITE_CONTACTS",
                            "android.permission.READ_CONTACTS"
                    };
                    //判断是否需要动态申请权限，没有通过则向用户申请对应的权限
                    ActivityCompat.requestPermissions(RecommendFinanceXYK.this, PERMISSIONS_STORAGE, 1);
                }
            } else {
                // Before M, permissions are granted at install time, so the lookup runs without a
                // check.
                reContentResolverol = getContentResolver();
                Cursor mcursor = managedQuery(data.getData(), null, null, null, null);
                mcursor.moveToFirst();
                String contactId = mcursor.getString(mcursor.getColumnIndex(ContactsContract.Contacts._ID));
                cursor = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
            }
            // cursor stays null when permission was missing or the picked contact had no first
            // row.
            if (null!=cursor){
                // Each phone row overwrites both fields, so for a contact with several numbers the
                // last row wins. Spaces are stripped, so "138 0000 0000" becomes "13800000000".
                while (cursor.moveToNext()){
                    String phoneNumber=cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String name=cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    mEditName.setText(name);
                    mEditPhone.setText(phoneNumber.replace(" ",""));
                }
                // Only the phone cursor is closed here; the managedQuery cursor is left to the
                // activity.
                cursor.close();
            }

        }
    }
    /**
     * Required by View.OnClickListener; clicks are handled by the anonymous listeners set in
     * initListener.
     */
    @Override
    public void onClick(View v) {
    }

}
