/*
 * Runs the screen for recommending a client to one property, either as a visit the user brings in
 * person or as an adviser appointment. onCreate pre-fills the name and phone from intent extras
 * and reads the house id and counselor uid from preferences. It then fires two asynchronous
 * requests: one loads the adviser list into mData, and one fetches the count shown in mTuijianNum.
 * The list click and GwStringCallback share broker_id and position, which onClick validates before
 * initResNet posts the recommendation. MyStringCallback then shows the server's verdict or opens
 * RecommendFloorSuccessActivity and finishes; click and onActivityResult can fill the name and
 * phone from a picked contact.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.timepicker.TimeChoose;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.Regular;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.TimeChange;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.home.tuijian.TjLoupanResponse;
import com.dorsarex.sevendoor.houses.RecommendkhParameters;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.view.NoScrollListview;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐客户-带客户到访
 */

public class RecommendFloorClientActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Every field below is filled by ButterKnife.bind in onCreate, so none of them may be touched
     * before that call.
     */
    @BindView(R.id.news_info_return)
    ImageView mNewsInfoReturn;
    @BindView(R.id.main_title)
    TextView mMainTitle;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rb_man)
    RadioButton mRbMan;
    @BindView(R.id.rb_woman)
    RadioButton mRbWoman;
    @BindView(R.id.rg_sex)
    RadioGroup mRgSex;
    @BindView(R.id.rb_qzdk)
    RadioButton mRbQzdk;
    @BindView(R.id.rb_gwyy)
    RadioButton mRbGwyy;
    @BindView(R.id.rg_selecthouse)
    RadioGroup mRgSelecthouse;
    @BindView(R.id.name_qizi)
    EditText mNameQizi;
    @BindView(R.id.pull_down)
    ImageView mPullDown;
    @BindView(R.id.tong)
    Button mTong;
    @BindView(R.id.qizi_view)
    LinearLayout mQiziView;
    @BindView(R.id.rb_kaifang)
    RadioButton mRbKaifang;
    @BindView(R.id.rb_bukaifang)
    RadioButton mRbBukaifang;
    @BindView(R.id.rg_select_phone)
    RadioGroup mRgSelectPhone;
    @BindView(R.id.phone_num)
    EditText mPhoneNum;
    @BindView(R.id.listview_gw)
    NoScrollListview mListviewGw;
    @BindView(R.id.add_content)
    EditText mAddContent;
    @BindView(R.id.act_time)
    TextView mActTime;
    @BindView(R.id.btn_tuijian)
    Button mBtnTuijian;
    @BindView(R.id.ll_select_time)
    LinearLayout mLlSelectTime;
    @BindView(R.id.tuijian_num)
    TextView mTuijianNum;
    @BindView(R.id.house_name)
    TextView mHouseName;
    @BindView(R.id.issue_house_select)
    FrameLayout mIssueHouseSelect;
    @BindView(R.id.activity_recommend_floor_client)
    LinearLayout mActivityRecommendFloorClient;

    /**
     * An int despite its name, parsed in onCreate from the "house_id" preference; it is sent as
     * houses_id and passed on to the success screen.
     */
    int houses_id_str;
    /**
     * Parsed from the "counselor_uid" preference, which defaults to "0" when it is missing; it is
     * sent with the adviser list request.
     */
    int counselor_uid;
    private String clienname;
    private String mobile;
    /**
     * 0 when the bring-visit radio (rb_qzdk) is checked on submit, 1 for the adviser appointment
     * radio (rb_gwyy).
     */
    int visit_type;
    String time;
    /**
     * Seconds-style value from TimeChange.getTime for bring-visit, 0 for appointments; if
     * conversion throws, it keeps its previous value.
     */
    int visit_time;
    String name;
    String phone;
    String note;
    /**
     * 1 for man, 0 for woman; only onCheckedChanged updates it, so it stays 0 until some radio
     * group changes.
     */
    int sexInt;
    int show_mobile;
    /**
     * Starts at 1 and becomes 1 or 0 from the rb_kaifang / rb_bukaifang radios on any radio
     * change; initResNet sends it as show_mobile.
     */
    int bool_kf = 1;
    String loupan_name;
    /**
     * uername and userphone hold the last phone row read from a picked contact.
     */
    String uername;
    String userphone;
    /**
     * Adviser list shared with selectGwAdapter, so click positions index straight into it; only
     * GwStringCallback adds entries.
     */
    private List<SelectZygwResponse.DataEntity> mData = new ArrayList<>();
    private FloorBrokerListAdapter selectGwAdapter;
    /**
     * Index of the chosen adviser, seeded from the "position" extra; -1 means none, and
     * GwStringCallback preselects it once the list arrives.
     */
    int position = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_floor_client);
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);
        mMainTitle.setText("推荐客户");
        loupan_name = getIntent().getStringExtra("loupan_name");
        // Resets the stored "broker_id" preference to null on every launch of this screen.
        PreferencesUtils.putString(getApplicationContext(),"broker_id",null);
        position = getIntent().getIntExtra("position", -1);

        //设置名字电话,用户传递来的信息
        clienname = getIntent().getStringExtra("broker_name");
        // The phone pre-fill comes from the extra named "customer_count"; empty or missing extras
        // leave the fields as laid out.
        mobile = getIntent().getStringExtra("customer_count");
        if (!TextUtils.isEmpty(clienname))
            mNameQizi.setText(clienname);
        if (!TextUtils.isEmpty(mobile))
            mPhoneNum.setText(mobile);
        // parseInt throws if the stored house id is not a decimal integer, which would abort
        // onCreate.
        houses_id_str = Integer.parseInt(PreferencesUtils.getString(this, "house_id"));
        counselor_uid = Integer.parseInt(PreferencesUtils.getString(this, "counselor_uid", "0"));
        // The adapter holds the same mData list, so rows added later appear after
        // notifyDataSetChanged.
        selectGwAdapter = new FloorBrokerListAdapter(this, mData);//置业顾问
        mListviewGw.setAdapter(selectGwAdapter);
        initView();
        initListener();
        // Both requests are asynchronous; their callbacks fill the list and the count later, in
        // whichever order they return.
        requestGw(houses_id_str, counselor_uid);
        updateTjNum();

    }


    /**
     * One listener (this) serves all three radio groups, so onCheckedChanged must tell them apart
     * by checkedId.
     */
    public void initView() {
        mRgSelecthouse.setOnCheckedChangeListener(this);
        mRgSelectPhone.setOnCheckedChangeListener(this);
        mRgSex.setOnCheckedChangeListener(this);
        mBtnTuijian.setOnClickListener(this);
        mActTime.setOnClickListener(this);
        mNewsInfoReturn.setOnClickListener(this);
        mHouseName.setText(loupan_name);
        // Shows the visit-time row only when the bring-visit radio starts checked in the layout.
        if (mRbQzdk.isChecked())
            mLlSelectTime.setVisibility(View.VISIBLE);
    }

    public void initListener() {
        mListviewGw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // The broker id arrives as a string and is parsed here; a non-numeric id would
                // throw inside the click handler.
                broker_id = Integer.valueOf(mData.get(pos).getBroker_id());
                position = pos;
                // Passes the index to the adapter so it can mark the chosen row; position is also
                // read by GwStringCallback.
                selectGwAdapter.changeState(position);
            }
        });
    }

    /**
     * 0 means no adviser chosen yet; set by a list click or by the preselect in GwStringCallback,
     * and required only on the bring-visit path.
     */
    int broker_id = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_tuijian:
                Utils.count(this, "home_recommendcustomersrecommend");
                name = mNameQizi.getText().toString();
                phone = mPhoneNum.getText().toString();
                note = mAddContent.getText().toString();
                time = mActTime.getText().toString();
                // Name and phone must both be non-empty; otherwise a prompt is shown and the
                // switch exits with no request.
                if (!TextUtil.isEmpty(name) && !TextUtil.isEmpty(phone)) {
                    if (broker_id == 0) {
                        ToastMessage.showCustomDialog(this, "请选择置业顾问");
                    }
                } else {
                    ToastMessage.showCustomDialog(this, "请输入完整信息");
                    break;
                }
                // Bring-visit path: the time must differ from the placeholder text, the phone must
                // pass Regular.isMobileNO, the count must not be "0人", and an adviser must be
                // chosen.
                if (mRbQzdk.isChecked()) {//带客到访
                    visit_type = 0;
                    if ("".equals(name) || "".equals(phone) || "请选择带客时间".equals(mActTime.getText().toString())) {
                        ToastMessage.showCustomDialog(this, "请完善信息！");
                        break;
                    }
                    if (!Regular.isMobileNO(phone)) {
                        ToastMessage.showCustomDialog(this, "请填写正确的手机号码");
                        break;
                    }
                    // mTuijianNum reads count + "人" once TuijianNumCallback answers, so a server
                    // count of "0" blocks submission here; before that the layout text stays.
                    if ("0人".equals(mTuijianNum.getText())) {
                        ToastMessage.showCustomDialog(this, "今日已经推荐了7人，请明日再来~");
                        break;
                    }
                    if (broker_id == 0) {
                        ToastMessage.showCustomDialog(this, "请选择置业顾问");
                        break;
                    }
                    initResNet(visit_type, broker_id, bool_kf);
                } else if (mRbGwyy.isChecked()) {//顾问预约
                    visit_type = 1;
                    if ("".equals(name) || "".equals(phone)) {
                        ToastMessage.showCustomDialog(this, "请完善信息！");
                        break;
                    }
                    if (!Regular.isMobileNO(phone)) {
                        ToastMessage.showCustomDialog(this, "请填写正确的手机号码");
                        break;
                    }
                    if ("0人".equals(mTuijianNum.getText())) {
                        ToastMessage.showCustomDialog(this, "今日已经推荐了7人，请明日再来~");
                        break;
                    }
                    initResNet(visit_type, broker_id, bool_kf);
                }
                break;
            case R.id.act_time://选择日期时间
                // TimeChoose is handed mActTime; initResNet later reads the chosen time back from
                // that view's text.
                new TimeChoose(this, mActTime);
                break;
            case R.id.news_info_return://退出界面
                finish();
                break;

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Fires for sex, phone-visibility and house-mode groups alike; the two mode ids toggle the
        // time row.
        if (checkedId == R.id.rb_qzdk) {
            mLlSelectTime.setVisibility(View.VISIBLE);
            mRgSelectPhone.setVisibility(View.VISIBLE);
            Utils.count(this, "home_recommendcustomerspersonallybringguests");
        }
        if (checkedId == R.id.rb_gwyy) {
            Utils.count(this, "home_recommendcustomersconsultant");
            mLlSelectTime.setVisibility(View.GONE);
        }
        // Every change re-reads the sex and phone radios, which is the only place sexInt and
        // bool_kf are refreshed.
        selectSex();
        selectMobileVisible();
    }

    private void selectMobileVisible() {
        if (mRbKaifang.isChecked()) {
            bool_kf = 1;
        } else if (mRbBukaifang.isChecked()) {
            bool_kf = 0;
        }
    }

    private void selectSex() {
        if (mRbMan.isChecked()) {
            sexInt = 1;
        } else if (mRbWoman.isChecked()) {
            sexInt = 0;
        }
    }

    // 带客推荐
    private void initResNet(int visit_type, int broker_id, int show_mobile) {
        // Converts the time only for visit_type 0; any conversion failure is printed and skipped,
        // leaving visit_time unchanged.
        int sex = sexInt;
        int houses_id = houses_id_str;
        try {
            time = mActTime.getText().toString();
            if (visit_type == 0) {
                visit_time = Integer.valueOf(TimeChange.getTime(time));
            } else if (1 == visit_type) {
                visit_time = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<Map<String, String>> data = new ArrayList<>();
        // A raw Map lets show_mobile go in as an int beside the string fields, despite the
        // declared List<Map<String, String>>.
        Map map = new HashMap<>();
        name = mNameQizi.getText().toString();
        phone = mPhoneNum.getText().toString();
        note = mAddContent.getText().toString();
        this.show_mobile = show_mobile;
        map.put("name", name);
        map.put("phone", phone);
        map.put("note", note);
        map.put("show_mobile", this.show_mobile);
        String broker_location;
        // The location is "province-city-area" from stored GPS preferences, used only when
        // MyApplication.location is set.
        if (MyApplication.location != null) {
            String province = PreferencesUtils.getString(this, "home_province_gps");
            String cityDingwei = PreferencesUtils.getString(this, "home_city_gps");
            String area = PreferencesUtils.getString(this, "home_area_gps");
            broker_location = province + "-" + cityDingwei + "-" + area;
        } else {
            broker_location = "";
        }
        if (!TextUtils.isEmpty(broker_location)) {
            // String concatenation turns a missing part into the text "null", e.g.
            // "null-city-area"; any such value is cleared to "".
            if (broker_location.contains("null")) {
                broker_location = "";
            }
        }
        data.add(map);

        String url = Urls.WEB_SERVER_PATH + "v3/3103/android";
        String app_id = PreferencesUtils.getString(this, "app_id");
        // All fields travel as one form parameter "data", the toString of RecommendkhParameters,
        // with broker_location set afterwards.
        RecommendkhParameters recommendkhParameters = new RecommendkhParameters(visit_type, visit_time, sex, broker_id, houses_id, data);
        recommendkhParameters.broker_location = broker_location;
        // The app_id preference is sent as a Bearer token, as in the other two requests in this
        // class.
        OkHttpUtils.post()
                .url(url)
                .addHeader("Authorization", "Bearer " + app_id)
                .addParams("data", recommendkhParameters.toString())
                .build()
                .execute(new MyStringCallback());
    }

    private class MyStringCallback extends StringCallback {
        /**
         * Network failures are dropped here: no message is shown and the form stays as it is.
         */
        @Override
        public void onError(Request request, Exception e) {

        }

        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Status "100000" means the request was accepted; the per-client status in each
                // list entry then decides the outcome.
                if (jsonObject.getString("status").equals("100000")) {
                    Gson gson = new Gson();
                    TjLoupanResponse tjResponse = gson.fromJson(response.toString(), TjLoupanResponse.class);
                    List<TjLoupanResponse.DataBean.ListBean> list = tjResponse.getData().getList();
                    for (TjLoupanResponse.DataBean.ListBean bean : list) {
                        String status = bean.getStatus();
                        // Statuses "4", "3" and "2" each show a message and stop at the first such
                        // entry; "1" counts as success.
                        if ("4".equals(status)) {
                            ToastMessage.showCustomDialog(RecommendFloorClientActivity.this, "手机号不合法");
                            return;
                        } else if ("3".equals(status)) {//上限7人
                            ToastMessage.showCustomDialog(RecommendFloorClientActivity.this, "已超限定推荐数，今日推荐客户数量不可大于7！");
                            return;
                        } else if ("2".equals(status)) {
                            ToastMessage.showCustomDialog(RecommendFloorClientActivity.this, "该手机号被推荐过！");
                            return;
                        } else if ("1".equals(status)) {
                            // Success refreshes the count, then opens the success screen with
                            // adviser details from the response and closes this one.
                            updateTjNum();

                            Intent intent = new Intent(RecommendFloorClientActivity.this, RecommendFloorSuccessActivity.class);
                            intent.putExtra("city_id", tjResponse.getData().getCity());
                            intent.putExtra("rec_customer_count", tjResponse.getData().getRec_customer_count());//推荐客户数量
                            intent.putExtra("counselor_name", tjResponse.getData().getCounselor_name());//置业顾问姓名
                            intent.putExtra("counselor_mobile", tjResponse.getData().getCounselor_mobile());//置业顾问手机号
                            intent.putExtra("counselor_favicon", tjResponse.getData().getCounselor_favicon());//置业顾问头像
                            intent.putExtra("counselor_level", tjResponse.getData().getCounselor_level());//置业顾问等级
                            // The adviser id passed on is taken from the response's buyer id
                            // field.
                            intent.putExtra("counselor_id", tjResponse.getData().getBuyer_id());//置业顾问id
                            intent.putExtra("houses_id", houses_id_str);
                            intent.putExtra("loupan_name", loupan_name);
                            startActivity(intent);
                            finish();
                        }
                    }
                    return;
                } else if (jsonObject.getString("status").equals("100032")) {
                    String errMsg = jsonObject.getString("msg");
                    ToastMessage.showCustomDialog(RecommendFloorClientActivity.this, errMsg);
                } else {
                    String errMsg = jsonObject.getString("msg");
                    ToastMessage.showCustomDialog(RecommendFloorClientActivity.this, errMsg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 推荐数量
     */
    private void updateTjNum() {
        // Posts with the bearer header and no body parameters; the reply's data.count feeds
        // mTuijianNum.
        String url = Urls.WEB_SERVER_PATH + "v3/3161/android";
        String app_id = PreferencesUtils.getString(getApplicationContext(), "app_id");
        OkHttpUtils.post()
                .url(url)
                .addHeader("Authorization", "Bearer " + app_id)
                .build()
                .execute(new TuijianNumCallback());
    }

    private class TuijianNumCallback extends StringCallback {
        @Override
        public void onError(Request request, Exception e) {

        }

        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                String count = dataJsonObject.getString("count");
                // For example a count of "3" shows as "3人"; onClick compares this text with "0人".
                mTuijianNum.setText(count + "人");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 网络请求,解析置业顾问
     *
     * @param houses_id
     * @param counselor_uid
     */
    private void requestGw(int houses_id, int counselor_uid) {
        // Sends the house id and counselor uid as GetZygwParams text in the "data" field.
        String url = Urls.WEB_SERVER_PATH + "v3/3613/android";
        String app_id = PreferencesUtils.getString(this, "app_id");
        OkHttpUtils.post()
                .url(url)
                .addHeader("Authorization", "Bearer " + app_id)
                .addParams("data", new GetZygwParams(houses_id, counselor_uid).toString())
                .build()
                .execute(new GwStringCallback());
    }

    private class GwStringCallback extends StringCallback {
        @Override
        public void onError(Request request, Exception e) {

        }
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // On success the returned advisers are appended to mData, not swapped in, so each
                // call adds more rows.
                if (jsonObject.getString("status").equals("100000")) {
                    Gson gson = new Gson();
                    SelectZygwResponse selectzygwResponse = gson.fromJson(response.toString(), SelectZygwResponse.class);
                    List<SelectZygwResponse.DataEntity> data = selectzygwResponse.getData();
                    for (SelectZygwResponse.DataEntity dataEntity : data) {
                        mData.add(dataEntity);
                    }
                    if (data.size() != 0) {
                        // When the screen was opened with a position, that adviser becomes
                        // broker_id and is marked before the list refreshes.
                        if (position != -1) {//判断
                            broker_id = Integer.valueOf(mData.get(position).getBroker_id());
                            selectGwAdapter.changeState(position);
                        }
                        selectGwAdapter.notifyDataSetChanged();
                    }
                } else {
                    String errMsg = jsonObject.getString("msg");
                    ToastMessage.showToast(errMsg);
                }
            } catch (Exception e) {
            }

        }

    }

    /**
     * Opens the system contact picker with request code 0; the picked contact is handled in
     * onActivityResult.
     */
    public void click(View view) {
        //调起系统通讯录
        Intent intent_pick = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent_pick, 0);
    }

    /**
     * Returns the broker id of the ListView's checked row, or null when getCheckedItemPosition
     * gives -1.
     */
    private String PickNum() {
        String broker_id = null;
        int index = mListviewGw.getCheckedItemPosition();
        if (-1 != index) {
            broker_id = mData.get(index).getBroker_id();
        }
        return broker_id;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK is treated as a contact pick; cancelled picks are
        // ignored.
        if (Activity.RESULT_OK == resultCode) {
            ContentResolver reContentResolverol = null;
            Cursor cursor = null;
            // On API 23 and above both contact permissions must be granted; if either is missing
            // they are requested with code 1 and this pick is not read, so the user must pick
            // again.
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

                    String[] permiss = {Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS};
                    // 申请获取权限 这里可以同时申请两个权限
                    ActivityCompat.requestPermissions(this, permiss, 1);
                } else {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                        reContentResolverol = getContentResolver();
                        Uri contactData = data.getData();
                        // The picked contact's URI yields its row; moveToFirst returning false on
                        // an empty cursor skips the phone lookup.
                        Cursor contactCursor = managedQuery(contactData, null, null, null, null);
                        contactCursor.moveToFirst();//游标移动到首位
                        if (contactCursor.moveToFirst()) {
                            String contactId = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts._ID));// 获取联系人的ID
                            // Looks up every phone row belonging to that contact id.
                            cursor = reContentResolverol.query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                    new String[]{contactId},
                                    null);
                        }
                    }
                }
            } else {
                reContentResolverol = getContentResolver();
                Uri contactData = data.getData();
                Cursor contactCursor = managedQuery(contactData, null, null, null, null);
                contactCursor.moveToFirst();//游标移动到首位
                if (contactCursor.moveToFirst()) {
                    String contactId = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts._ID));// 获取联系人的ID
                    cursor = reContentResolverol.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{contactId},
                            null);
                }
            }
            if (null != cursor) {
                // Each row overwrites the name and phone fields, so with several numbers the last
                // one read wins.
                while (cursor.moveToNext()) {
                    userphone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    uername = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    mNameQizi.setText(uername);
                    // Spaces are stripped so the number can pass the mobile check, e.g. "12 34 56"
                    // becomes "123456".
                    mPhoneNum.setText(userphone.replace(" ", ""));// 去掉手机号中的空格
                }
                // Closes only the phone cursor; the contact cursor came from managedQuery.
                cursor.close();// 关闭游标
            }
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

}
