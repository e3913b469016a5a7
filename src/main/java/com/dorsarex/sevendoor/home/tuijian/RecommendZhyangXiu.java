/*
 * Collects a referral form for a decoration customer and posts it to the server together with the
 * counselor picked from a list that is loaded on start. onCreate reads the intent extras, initView
 * wires the listeners and the list adapter, and getData fetches the counselors and preselects the
 * one at position. The area and house-type pickers and the contacts picker return through
 * onActivityResult, which fills mianji, house_type and the name and phone fields. On submit,
 * onClick validates the form, stores many values in PreferencesUtils and calls requestKehu, whose
 * reply MyStringCallback turns into navigation. The counselor fields, clickStatus and
 * is_show_mobile are shared by these steps.
 */
package com.dorsarex.sevendoor.home.tuijian;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.RecommendEntity;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.loction.LocationChoose;
import com.dorsarex.sevendoor.commonality.timepicker.TimeChoose;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.Regular;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.home.tuijian.adapter.BrokerListAdapter;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateBrokerListEntity;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateBrokerListParams;
import com.dorsarex.sevendoor.publish.activity.SingleSelectActivity;
import com.dorsarex.sevendoor.publish.presenter.PublishPresenter;
import com.dorsarex.sevendoor.publish.util.MaxTextLengthFilter;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.view.NoScrollListview;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendZhyangXiu extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.et_name_id)
    EditText etNameId;
    @BindView(R.id.et_phone_id)
    EditText etPhoneId;
    @BindView(R.id.my_publish_houses_edit_loction)
    TextView myPublishHousesEditLoction;
    @BindView(R.id.et_location_xiangxi)
    EditText etLocationXiangxi;
    @BindView(R.id.spinner_mianji)
    TextView spinnerMianji;
    @BindView(R.id.spinner_zongji)
    EditText spinnerZongji;
    @BindView(R.id.rg_selecthouse)
    RadioGroup rgSelecthouse;
    @BindView(R.id.act_time)
    TextView actTime;
    @BindView(R.id.shijian)
    LinearLayout shijian;
    @BindView(R.id.btn_tuijian)
    Button btnTuijian;
    @BindView(R.id.my_publish_houses_edit_loction_xiala)
    LinearLayout myPublishHousesEditLoctionXiala;
    @BindView(R.id.listview_gw)
    NoScrollListview mListviewGw;
    /**
     * Built in initView around the region TextView, which it writes to. The submit check treats
     * that TextView's placeholder or empty text as no region chosen.
     */
    private LocationChoose locationChoose;
    @BindView(R.id.rb_qzdk)
    RadioButton rbQzdk;
    @BindView(R.id.rb_gwyy)
    RadioButton rbGwyy;
    @BindView(R.id.tong)
    Button mTong;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.pull_down)
    ImageView pullDown;
    @BindView(R.id.spinner_huxing)
    TextView spinnerHuxing;
    @BindView(R.id.rb_kf)
    RadioButton rbKf;
    @BindView(R.id.rb_bkf)
    RadioButton rbBkf;
    @BindView(R.id.rg_kf_status)
    RadioGroup rgKfStatus;

    /**
     * Details of the selected counselor, set by getData for the default entry or by a list click,
     * and handed to the next screen after a successful submit.
     */
    String contact_name, contact_phone, contact_faction;
    /**
     * zongji is read from the budget field at submit time. mianji is set only in onActivityResult,
     * so it stays null until an area is picked and the submit check rejects it.
     */
    String zongji, mianji;
    private String sex;
    /**
     * 0 while the rb_qzdk radio is checked, which shows the visit-time row and makes a time
     * required; 1 for rb_gwyy, which hides it and sends time 0.
     */
    private int clickStatus = 0;
    /**
     * Holds the int extra as a string, so a missing extra gives "0". getData and submit parse it
     * back with Integer.valueOf.
     */
    private String commpyId;
    String recommendtype;
    /**
     * 1 or 0 depending on the rgKfStatus radios. onClick passes it to requestKehu as the status
     * argument.
     */
    private int is_show_mobile = 1;
    DecorateBrokerListEntity mDecorateBrokerListEntity;
    /**
     * The same list instance backs the adapter. getData clears and refills it in place rather than
     * replacing it, so the adapter sees the new rows.
     */
    List<DecorateBrokerListEntity.DataBean> mDataBeanList = new ArrayList<>();
    BrokerListAdapter mDecorateBrokerListAdapter;
    /**
     * 0 means no counselor chosen, and submit stops on 0. Starts from the intent extra and is
     * replaced by getData and by list clicks.
     */
    int counselor_id;
    /**
     * Index of the selected counselor row. It comes from the intent and is used by getData to pick
     * the default entry.
     */
    int position = 0;
    public static RecommendZhyangXiu mRecommendZhyangXiu;
    /**
     * Request codes that tell the two SingleSelectActivity results apart. The contacts picker uses
     * 0 and is handled by the last branch of onActivityResult.
     */
    private static final int REQUEST_INTENTION_AREA = 6;
    /**
     * -1 until an area is chosen. It is sent back to SingleSelectActivity as the current
     * selection.
     */
    private int mAreaPos = -1;
    private static final int REQUEST_JU_SHI = 7;
    /**
     * Index returned by the house-type picker, used to look up house_type in
     * PublishPresenter.DECORATE_INTENDF.
     */
    private int mJiuShiPos = -1;
    /**
     * Empty until a house type is chosen, and submit rejects it while empty.
     */
    private String house_type = "";
    ArrayAdapter<CharSequence> houseAdapter, spinnerZongjiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuijian_zhuangxiu);
        ButterKnife.bind(this);
        // 设置透明状态栏
        StatusBarUtil.setTransparentForImageView(this, null);
        // The static reference points at the most recently created instance until it is destroyed.
        mRecommendZhyangXiu = this;
        // getIntExtra returns 0 when the extra is absent, so commpyId becomes "0" in that case.
        commpyId = getIntent().getIntExtra("commpyId", 0) + "";
        recommendtype = getIntent().getStringExtra("recommendtype");
        mTextTitle.setText("推荐装修客户");
        // Defaults to 0, so getData preselects the first counselor when no position is passed.
        position = getIntent().getIntExtra("position", 0);
        counselor_id = getIntent().getIntExtra("counselor_id", 0);
        // initView must run before getData, because the getData callback uses the adapter that
        // initView creates.
        initView();
        getData();
    }

    protected void initView() {
        locationChoose = new LocationChoose(this, myPublishHousesEditLoction, getWindow());
        btnTuijian.setOnClickListener(this);
        rgSelecthouse.setOnCheckedChangeListener(this);
        actTime.setOnClickListener(this);
        mTitleImgBack.setOnClickListener(this);
        spinnerMianji.setOnClickListener(this);
        spinnerHuxing.setOnClickListener(this);
        myPublishHousesEditLoctionXiala.setOnClickListener(this);
        // Writes the choice both to the field and to the "tuijian_phoneStatus" preference, which
        // requestKehu reads back before posting.
        rgKfStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbKf.isChecked()) {
                    is_show_mobile = 1;
                    PreferencesUtils.putInt(getApplicationContext(), "tuijian_phoneStatus", is_show_mobile);
                } else if (rbBkf.isChecked()) {
                    is_show_mobile = 0;
                    PreferencesUtils.putInt(getApplicationContext(), "tuijian_phoneStatus", is_show_mobile);
                }
            }
        });
        // sex starts as "1" or "2" from the gender radio checked when the layout loads, and submit
        // reads the radios again. requestKehu parses it with Integer.valueOf.
        if (rbMan.isChecked()) {
            sex = "1";
            PreferencesUtils.putString(this, "sex", "1");

        } else if (rbWoman.isChecked()) {
            sex = "2";
            PreferencesUtils.putString(this, "sex", "2");
        }
        // The adapter wraps mDataBeanList, which stays empty until getData fills it.
        mDecorateBrokerListAdapter = new BrokerListAdapter(this, mDataBeanList);
        mListviewGw.setAdapter(mDecorateBrokerListAdapter);
        mListviewGw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list field is set when it is declared, so a click copies the tapped broker
                // into the counselor fields and moves the highlight to that row. broker_uid must
                // be numeric text, or Integer.valueOf throws.
                if (mDataBeanList != null) {
                    RecommendZhyangXiu.this.position = position;
                    mDecorateBrokerListAdapter.changeState(RecommendZhyangXiu.this.position);
                    counselor_id = Integer.valueOf(mDataBeanList.get(position).getBroker().getBroker_uid());
                    contact_name = mDataBeanList.get(position).getBroker().getStage_name();
                    contact_phone = mDataBeanList.get(position).getBroker().getBroker_mobile();
                    contact_faction = mDataBeanList.get(position).getBroker().getFavicon();
                }
            }
        });
        // Limits of 20 for the detailed address and 8 for the budget are handed to
        // MaxTextLengthFilter.
        etLocationXiangxi.setFilters(new InputFilter[]{new MaxTextLengthFilter(this, 20)});
        spinnerZongji.setFilters(new InputFilter[]{new MaxTextLengthFilter(this, 8)});
        // Dropdown adapters built from the area and budget string arrays.
        houseAdapter = ArrayAdapter.createFromResource(this, R.array.decorate_area, android.R.layout.simple_spinner_dropdown_item);
        spinnerZongjiAdapter = ArrayAdapter.createFromResource(this, R.array.budget, android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * Uses two separate if statements on the checked id. Ids other than the two radios leave
     * clickStatus and the time row as they are.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Shows the visit-time row and paints the checked radio white and the other radio in the
        // text10 colour.
        if (checkedId == R.id.rb_qzdk) {
            clickStatus = 0;
            shijian.setVisibility(View.VISIBLE);
            rbQzdk.setTextColor(Color.WHITE);
            rbGwyy.setTextColor(getResources().getColor(R.color.text10));
        }
        // Hides the visit-time row, so submit takes the branch that sends time 0.
        if (checkedId == R.id.rb_gwyy) {
            clickStatus = 1;
            shijian.setVisibility(View.GONE);
            rbQzdk.setTextColor(getResources().getColor(R.color.text10));
            rbGwyy.setTextColor(Color.WHITE);
        }
    }

    /**
     * Builds a TuijianResParams from the arguments and the current house_type, adds the broker's
     * location, and posts it as the form field "data". MyStringCallback handles the reply.
     */
    private void requestKehu(String detailAddress, int districtId, int cityId, String name, int commpyId, int status,
                             long tuijian_phoneId, String tuijian_mj, int provinceId, String sex, String zj,
                             long actTime, int click, int counselor_id) {
        String host = Urls.WEB_SERVER_PATH;
        String fields = "v3/3362/android";
        // The endpoint is the server base from Urls with the fixed suffix appended.
        String path = host + fields;
        // The stored app_id is sent as a Bearer token in the Authorization header.
        String app_id = PreferencesUtils.getString(RecommendZhyangXiu.this, "app_id");
        // Reloads the field from the preference. The params below use the status argument the
        // caller passed.
        is_show_mobile = PreferencesUtils.getInt(getApplicationContext(), "tuijian_phoneStatus");
        System.err.println("推荐装修客户-==" + new TuijianResParams(detailAddress, districtId, cityId, name, commpyId, status, tuijian_phoneId, tuijian_mj, provinceId, Integer.valueOf(sex), zj, actTime, clickStatus, counselor_id, house_type).toString());
        // sex must be "1" or "2" here; onClick sets it from the gender radios before calling.
        TuijianResParams params = new TuijianResParams(detailAddress, districtId, cityId, name, commpyId, status, tuijian_phoneId, tuijian_mj, provinceId, Integer.valueOf(sex), zj, actTime, click, counselor_id, house_type);
        String broker_location = "";
        // Joins the stored GPS province, city and area with "-" only when MyApplication.location
        // is set; otherwise the location stays empty.
        if (MyApplication.location != null) {
            broker_location = PreferencesUtils.getString(this, "home_province_gps") + "-"
                    + PreferencesUtils.getString(this, "home_city_gps") + "-"
                    + PreferencesUtils.getString(this, "home_area_gps");
        }
        broker_location = TextUtils.isEmpty(broker_location) ? "" : broker_location;
        // A preference that returns null is concatenated as the text "null", so a value such as
        // "null-null-null" is sent as empty instead.
        broker_location = broker_location.contains("null") ? "" : broker_location;
        params.setBroker_location(broker_location);
        // params.toString() is the whole payload, sent in a single form field.
        OkHttpUtils.post().url(path)
                .addHeader("Authorization", "Bearer " + app_id)
                .addParams("data", params.toString())
                .build()
                .execute(new MyStringCallback());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            // Opens SingleSelectActivity with the area options, a title and the last chosen index.
            // The pick comes back under REQUEST_INTENTION_AREA.
            case R.id.spinner_mianji:
                Bundle bundle = new Bundle();
                bundle.putStringArray("stirng_array", getResources().getStringArray(R.array.decorate_area));
                bundle.putString("title", "装修面积");
                bundle.putInt("position", mAreaPos);
                ReadyGo.readyGoForResult(this, SingleSelectActivity.class, REQUEST_INTENTION_AREA, bundle);
                break;
            // Same picker with the house-type options. The result comes back under REQUEST_JU_SHI.
            case R.id.spinner_huxing:
                Bundle bundle1 = new Bundle();
                bundle1.putStringArray("stirng_array", getResources().getStringArray(R.array.decorate_intend));
                bundle1.putString("title", "装修户型");
                bundle1.putInt("position", mJiuShiPos);
                ReadyGo.readyGoForResult(this, SingleSelectActivity.class, REQUEST_JU_SHI, bundle1);
                break;
            case R.id.act_time:
                // TimeChoose writes the picked time into the actTime view, which submit parses
                // later.
                new TimeChoose(this, actTime);
                break;
            case R.id.my_publish_houses_edit_loction_xiala:
                // Hides the keyboard first so it does not cover the region popup.
                hideInput();
                locationChoose.showPop();
                break;
            case R.id.btn_tuijian:
                // Checks run in order: name, phone, region, detailed address, area, house type,
                // counselor, gender. The first failure shows a toast and stops the submit.
                zongji = spinnerZongji.getText().toString().trim();
                //判断用户姓名
                if (TextUtil.isEmpty(etNameId.getText().toString())) {
                    ToastMessage.showToast(this, "请输入客户姓名");
                    return;
                }
                //判断手机号
                if (!Regular.isMobileNO(etPhoneId.getText().toString())) {
                    ToastMessage.showToast(this, "请输入正确的手机号");
                    return;
                }
                //判断地址
                if ("请选择地址".equals(myPublishHousesEditLoction.getText().toString()) || "".equals(myPublishHousesEditLoction.getText().toString())) {
                    ToastMessage.showToast(this, "请选择正确的地址");
                    return;
                }
                if (TextUtil.isEmpty(etLocationXiangxi.getText().toString())) {
                    ToastMessage.showToast(this, "请输入详细地址");
                    return;
                }
                if (TextUtil.isEmpty(mianji)) {
                    ToastMessage.showToast(this, "请选择装修面积");
                    return;
                }
                if (TextUtil.isEmpty(house_type)) {
                    ToastMessage.showToast(this, "请选择装修户型");
                    return;
                }
                if (counselor_id == 0) {
                    ToastMessage.showToast(this, "请选择装修顾问");
                    return;
                }
                // The radios are checked again because sex may still be unset if neither radio was
                // checked when the layout loaded.
                if (rbMan.isChecked()) {
                    sex = "1";
                } else if (rbWoman.isChecked()) {
                    sex = "2";
                } else {
                    ToastMessage.showToast(this, "请选择客户性别");
                    return;
                }
                PreferencesUtils.putString(this, "sex", sex);
                // Visit-time path: a time is required and must parse as a date.
                if (clickStatus == 0) {
                    if (TextUtils.isEmpty("" + actTime.getText().toString())) {
                        ToastMessage.showToast(this, "请选择带客时间");
                        return;
                    }
                    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                    // Only the first ten characters, the length of a yyyy-MM-dd prefix, are
                    // parsed, so any time part after them is ignored. Shorter text is parsed whole
                    // and fails if it does not match.
                    String day = actTime.getText().length() >= 10 ? actTime.getText().toString().substring(0, 10) : actTime.getText().toString();
                    Date date = null;
                    try {
                        date = sf.parse(day);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        ToastMessage.showToast(this, "请选择带客时间");
                        return;
                    }
                    PreferencesUtils.putString(this, "commpyId_zhuangxiu", commpyId);
                    PreferencesUtils.putString(this, "tuijian_name", etNameId.getText().toString());
                    PreferencesUtils.putLong(this, "tuijian_phone", Long.valueOf(etPhoneId.getText().toString()));
                    PreferencesUtils.putInt(this, "status_zhuangxiu", clickStatus);
                    // The region ids and names are read back from preferences rather than from the
                    // region view.
                    int mCurrentProvinceid = PreferencesUtils.getInt(this, "mCurrentProvinceid");
                    int mCurrentCityid = PreferencesUtils.getInt(this, "mCurrentCityid");
                    int mCurrentDistrictid = PreferencesUtils.getInt(this, "mCurrentDistrictid");

                    String mCurrentProvince = PreferencesUtils.getString(this, "mCurrentProvince");
                    String mCurrentCity = PreferencesUtils.getString(this, "mCurrentCity");

                    String mCurrentDistrict = PreferencesUtils.getString(this, "mCurrentDistrict");
                    String location = etLocationXiangxi.getText().toString();
                    String gsLocation = etLocationXiangxi.getText().toString();
                    PreferencesUtils.putInt(this, "counselor_id", counselor_id);
                    PreferencesUtils.putString(this, "gsLocation", gsLocation);
                    PreferencesUtils.putString(this, "sheng_zhuangxiu", mCurrentProvince);
                    PreferencesUtils.putString(this, "city_zhuangxiu", mCurrentCity);
                    PreferencesUtils.putString(this, "area_zhuangxiu", mCurrentDistrict);
                    PreferencesUtils.putString(this, "mj", mianji);
                    PreferencesUtils.putString(this, "zj", zongji);
                    // Date.getTime() is in milliseconds, so dividing by 1000 gives seconds; for
                    // example 1500000000000 ms becomes 1500000000.
                    PreferencesUtils.putLong(this, "time_zhuangxiu", date.getTime() / 1000);
                    PreferencesUtils.putString(this, "time_zhuangxiu", actTime.getText().toString());
                    // Sends the visit time in seconds together with the form values gathered
                    // above.
                    requestKehu(location, mCurrentDistrictid, mCurrentCityid, etNameId.getText().toString(), Integer.valueOf(commpyId), is_show_mobile,
                            Long.valueOf(etPhoneId.getText().toString()), mianji, mCurrentProvinceid, sex, zongji,
                            date.getTime() / 1000, clickStatus, counselor_id);
                } else if (clickStatus == 1) {
                    PreferencesUtils.putString(this, "commpyId_zhuangxiu", commpyId);
                    PreferencesUtils.putString(this, "tuijian_name", etNameId.getText().toString());
                    PreferencesUtils.putString(this, "phone_zhuangxiu", etPhoneId.getText().toString());
                    PreferencesUtils.putInt(this, "status_zhuangxiu", clickStatus);

                    int mCurrentProvinceid = PreferencesUtils.getInt(this, "mCurrentProvinceid");
                    int mCurrentCityid = PreferencesUtils.getInt(this, "mCurrentCityid");
                    int mCurrentDistrictid = PreferencesUtils.getInt(this, "mCurrentDistrictid");

                    String mCurrentProvince = PreferencesUtils.getString(this, "mCurrentProvince");
                    String mCurrentCity = PreferencesUtils.getString(this, "mCurrentCity");

                    String mCurrentDistrict = PreferencesUtils.getString(this, "mCurrentDistrict");
                    String location = etLocationXiangxi.getText().toString();

                    // The detailed address is stored here under "location_zhuangxiu", while the
                    // visit path stores it under "gsLocation".
                    PreferencesUtils.putString(this, "location_zhuangxiu", location);
                    PreferencesUtils.putString(this, "sheng_zhuangxiu", mCurrentProvince);
                    PreferencesUtils.putString(this, "city_zhuangxiu", mCurrentCity);
                    PreferencesUtils.putString(this, "area_zhuangxiu", mCurrentDistrict);
                    PreferencesUtils.putLong(this, "time_zhuangxiu", 0);
                    requestKehu(location, mCurrentDistrictid, mCurrentCityid, etNameId.getText().toString(), Integer.valueOf(commpyId), is_show_mobile,
                            Long.valueOf(etPhoneId.getText().toString()), mianji, mCurrentProvinceid, sex, zongji,
                            0, clickStatus, counselor_id);
                }
                break;
        }
    }

    /**
     * Opens the system contact picker with request code 0. The chosen contact is read in the last
     * branch of onActivityResult.
     */
    public void click(View view) { //相当于启动另外一个Activity
        Intent i = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(i, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stores the chosen index and label. The label becomes both the shown text and the mianji
        // value that is sent.
        if (requestCode == REQUEST_INTENTION_AREA && resultCode == Activity.RESULT_OK) {
            // A missing "select_pos" falls back to 0.
            mAreaPos = data.getIntExtra("select_pos", 0);
            String selectValue = data.getStringExtra("select_value");
            spinnerMianji.setText(selectValue);
            mianji = selectValue;
            return;
        }
        // The shown text is the returned label, but house_type comes from DECORATE_INTENDF at the
        // returned index, so that array must line up with the decorate_intend options.
        if (requestCode == REQUEST_JU_SHI && resultCode == Activity.RESULT_OK) {
            mJiuShiPos = data.getIntExtra("select_pos", 0);
            String selectValue = data.getStringExtra("select_value");
            house_type = PublishPresenter.DECORATE_INTENDF[mJiuShiPos];
            spinnerHuxing.setText(selectValue);
            return;
        }
        // Any other result with RESULT_OK is treated as the contacts pick. Request codes are not
        // checked in this branch.
        if (resultCode == RESULT_OK) {
            Cursor cursor = null;
            if (Build.VERSION.SDK_INT >= 23) {
                // On API 23 and above both contact permissions must already be granted. Otherwise
                // permissions are requested with code 1, the cursor stays null and the pick is
                // dropped.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    /* 获取选择的通讯录名片的uri */
                        ContentResolver reContentResolverol = getContentResolver();
                        Uri contactData = data.getData();
                        @SuppressWarnings("deprecation")
                        Cursor cursor1 = managedQuery(contactData, null, null, null, null);
                        cursor1.moveToFirst();
                        // The phone query runs only when the picked contact row exists.
                        if (cursor1.moveToFirst()) {
                        /* 获得联系人ID */
                            String contactId = cursor1.getString(cursor1.getColumnIndex(ContactsContract.Contacts._ID));
                        /* 利用ContentResolver的query方法查询通讯录资料 */
                            cursor = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                        }
                    }
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS}, 1);
                }
            } else {
                /* 获取选择的通讯录名片的uri */
                ContentResolver reContentResolverol = getContentResolver();
                Uri contactData = data.getData();
                @SuppressWarnings("deprecation")
                Cursor cursor1 = managedQuery(contactData, null, null, null, null);
                cursor1.moveToFirst();
                String contactId = cursor1.getString(cursor1.getColumnIndex(ContactsContract.Contacts._ID));
                /* 利用ContentResolver的query方法查询通讯录资料 */
                cursor = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
            }
            if (cursor != null) {
                // Each phone row overwrites the name and phone fields, so the last number returned
                // is the one that stays.
                while (cursor.moveToNext()) {
                    String num = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));// 获取联系人电话
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));//获取联系人姓名
                    etNameId.setText(name);
                    // Spaces are stripped so a number shown as "123 4567" becomes "1234567".
                    etPhoneId.setText(num.replace(" ", ""));
                }
                cursor.close();
            }
        }
    }

    /**
     * Asks for the counselors of the company in commpyId through the inherited getData with path,
     * payload and callback, then preselects the entry at position.
     */
    public void getData() {
        DecorateBrokerListParams decorateBrokerListParams = new DecorateBrokerListParams();
        decorateBrokerListParams.setDecoration_id(Integer.valueOf(commpyId));
        getData("v3/3361/android", decorateBrokerListParams.toString(), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The list is loaded only when the reply's status is "100000". Any other
                    // status shows the server's msg.
                    if (jsonObject.getString("status").equals("100000")) {
                        mDecorateBrokerListEntity = new Gson().fromJson(response, DecorateBrokerListEntity.class);
                        // Takes the counselor at position as the default. If position is past the
                        // end of the list, get throws, the catch below logs it, and the list is
                        // not refilled.
                        counselor_id = Integer.valueOf(mDecorateBrokerListEntity.getData().get(position).getBroker().getBroker_uid());
                        contact_name = mDecorateBrokerListEntity.getData().get(position).getBroker().getStage_name();
                        contact_phone = mDecorateBrokerListEntity.getData().get(position).getBroker().getBroker_mobile();
                        contact_faction = mDecorateBrokerListEntity.getData().get(position).getBroker().getFavicon();
                        // The list is refilled in place so the adapter keeps its reference.
                        if (mDataBeanList.size() > 0) {
                            mDataBeanList.clear();
                        }
                        mDataBeanList.addAll(mDecorateBrokerListEntity.getData());
                        // Moves the highlight to the preselected row before the list redraws.
                        mDecorateBrokerListAdapter.changeState(position);
                        mDecorateBrokerListAdapter.notifyDataSetChanged();
                    } else {
                        ToastMessage.showToast(RecommendZhyangXiu.this, jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Handles the reply to the submit request posted by requestKehu.
     */
    private class MyStringCallback extends StringCallback {
        @Override
        public void onError(Request request, Exception e) {
            // Any transport failure only shows a retry toast and leaves the form open.
            ToastMessage.showToast(RecommendZhyangXiu.this, "网络错误，请稍后重试");
        }

        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Only a reply with status "100000" is parsed. Any other status shows the server's
                // msg.
                if (jsonObject.getString("status").equals("100000")) {
                    RecommendEntity intervalEntity = new Gson().fromJson(response, RecommendEntity.class);
                    // A data status above 0 opens the success screen with the counselor's details,
                    // the status as "uid", the parsed entity and its remain value.
                    if (intervalEntity.getData().getStatus() > 0) {
                        Intent intent = new Intent(RecommendZhyangXiu.this, Tuijian_zxSucceedActivity.class);
                        // The counselor name and phone are also kept in preferences.
                        PreferencesUtils.putString(RecommendZhyangXiu.this, "contact_name", contact_name);
                        PreferencesUtils.putString(RecommendZhyangXiu.this, "contact_phone", contact_phone);
                        intent.putExtra("contact_name", contact_name);
                        intent.putExtra("contact_phone", contact_phone);
                        intent.putExtra("contact_faction", contact_faction);
                        intent.putExtra("uid", String.valueOf(intervalEntity.getData().getStatus()));
                        intent.putExtra("data", intervalEntity);
                        intent.putExtra("remain", intervalEntity.getData().getRemain());
                        intent.putExtra("commpyId", commpyId);
                        startActivity(intent);

                        // Closes the form so Back does not return to a submitted referral.
                        finish();
                    } else {
                        ToastMessage.showToast(RecommendZhyangXiu.this, "推荐成功！\n该客户已经推荐三次,不能继续推荐！");
                        startActivity(new Intent(RecommendZhyangXiu.this, DecorateActivity.class));
                        finish();
                    }
                } else {
                    ToastMessage.showToast(RecommendZhyangXiu.this, jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the decor view's window token, so the keyboard closes whichever child view has focus.
     */
    private void hideInput() {
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View currentFocus = getWindow().getDecorView();
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points at this instance, so destroying an
        // older instance does not clear a newer one.
        if (mRecommendZhyangXiu == this) {
            mRecommendZhyangXiu = null;
        }
        super.onDestroy();
    }
}
