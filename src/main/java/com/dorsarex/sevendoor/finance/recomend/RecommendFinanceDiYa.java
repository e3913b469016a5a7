/*
 * Screen for recommending a customer for a mortgage-loan product. onCreate reads product_id, type,
 * company_id and an optional preselected position from the launching Intent. It then loads the
 * consultant list into mList, which backs the list adapter. The radio groups keep visit_type, sex
 * and is_show_mobile current, and the contact picker can fill the name and phone fields. The
 * recommend button checks the form and then calls submitData. On success submitData opens
 * RecommendSuccessActivity and closes this screen. Both network calls reuse the inherited mParams
 * map, so each one clears it before filling it.
 */
package com.dorsarex.sevendoor.finance.recomend;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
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

/*
* 推荐客户-金融抵押贷
* */
public class RecommendFinanceDiYa extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {


    @BindView(R.id.view_text_title)
    View mViewTextTitle;
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_back)
    TextView mTextBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.image_right)
    ImageView mImageRight;
    @BindView(R.id.linear_title)
    LinearLayout mLinearTitle;
    @BindView(R.id.view_text_title_bg)
    LinearLayout mViewTextTitleBg;
    @BindView(R.id.radio_self)
    RadioButton mRadioSelf;
    @BindView(R.id.radio_adviser)
    RadioButton mRadioAdviser;
    @BindView(R.id.rg_visit_type)
    RadioGroup mRgVisitType;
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
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.radio_phone_open)
    RadioButton mRadioPhoneOpen;
    @BindView(R.id.radio_phone_close)
    RadioButton mRadioPhoneClose;
    @BindView(R.id.radio_phone_type)
    RadioGroup mRadioPhoneType;
    @BindView(R.id.edit_money)
    EditText mEditMoney;
    @BindView(R.id.text_latest_time)
    TextView mTextLatestTime;
    @BindView(R.id.listview)
    NoScrollListview mListview;
    @BindView(R.id.btn_recomend)
    Button mBtnRecomend;
    @BindView(R.id.radio_sex)
    RadioGroup mRadioSex;

    /**
     * Set either by the preselection in initGuwen or by a list item click; the recommend button
     * refuses to submit while it is empty.
     */
    private String consultant;   //顾问ID
    /**
     * Also decides whether the visit time row is shown, required by the button check and sent as
     * "times" in submitData.
     */
    private int visit_type = 0;  //回访方式,0自己回访,1顾问回访
    private String product_id;   //产品ID
    private String type;         //产品类型
    /**
     * Sent to the server under the key "is_show_phone"; starts at 1, so an untouched phone group
     * submits 1.
     */
    private int is_show_mobile = 1;//电话显示：1-开启， 0-隐藏
    /**
     * Assigned "1" in onCreate, so a submit that never touches the sex group still sends "1".
     */
    private String sex;          //性别：1-先生 2-女士
    List<FBrokerEntity> mList = new ArrayList<>();
    FBrokerListAdapter mFBrokerListAdapter;
    String company_id;//公司id
    /**
     * Index into mList of the highlighted consultant, with -1 meaning none; it comes from the
     * Intent and is replaced on each item click.
     */
    int position = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuijian_diya);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        // The adapter wraps mList itself, so the clear and addAll in initGuwen plus
        // notifyDataSetChanged are enough to refresh the list view.
        mFBrokerListAdapter = new FBrokerListAdapter(this, mList);
        mListview.setAdapter(mFBrokerListAdapter);
        mTextTitle.setText("推荐客户");

        // getStringExtra returns null for a missing extra, and these values go into the request
        // maps unchanged.
        product_id = getIntent().getStringExtra("product_id");
        type = getIntent().getStringExtra("type");
        company_id = getIntent().getStringExtra("company_id");
        position = getIntent().getIntExtra("position", -1);

        sex = "1";

        // The consultant request is asynchronous, so initListener attaches the listeners before
        // any list data arrives.
        initGuwen();

        initListener();

    }

    //获取顾问
    public void initGuwen() {
        // Clearing first keeps submitData's keys out of this request, since both use the same
        // inherited map.
        mParams.clear();
        mParams.put("company_id", company_id);
        mParams.put("mark", "all");
        mParams.put("product_id", product_id);
        NetWork.list("v5/1117/android", mParams, FBrokerEntity.class)
                .subscribe(new CusSubsciber<List<FBrokerEntity>>() {
                    @Override
                    public void onNext(List<FBrokerEntity> fBrokerEntities) {
                        super.onNext(fBrokerEntities);
                        mList.clear();
                        mList.addAll(fBrokerEntities);
                        // The Intent's position must be smaller than the size of the returned
                        // list; for example, position 2 takes the third broker's uid as consultant
                        // and marks that row in the adapter before the refresh.
                        if (position != -1) {
                            consultant = mList.get(position).getBroker_uid();
                            mFBrokerListAdapter.changeState(position);
                        }
                        mFBrokerListAdapter.notifyDataSetChanged();
                    }
                });
    }

    public void initListener() {
        mRgVisitType.setOnCheckedChangeListener(this);
        mRadioSex.setOnCheckedChangeListener(this);
        mRadioPhoneType.setOnCheckedChangeListener(this);
        mTitleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //选择时间
        mTextChooseTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
                // The picker is handed the same TextView that the recommend check and submitData
                // later read as the visit time.
                new TimeChoose(RecommendFinanceDiYa.this, mTextChooseTime, "finance_time", false);
            }
        });

        mTextLatestTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
                // Same picker for the latest collection time; submitData sends this text under
                // "latest".
                new TimeChoose(RecommendFinanceDiYa.this, mTextLatestTime, "finance_time", false);
            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener's position parameter hides the field, hence the qualified
                // this.position, so that the submitted uid and the adapter highlight always refer
                // to the same row.
                consultant = mList.get(position).getBroker_uid();
                RecommendFinanceDiYa.this.position = position;
                mFBrokerListAdapter.changeState(RecommendFinanceDiYa.this.position);
            }
        });

        //推荐客户
        mBtnRecomend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and only the first empty field's toast is shown, with
                // nothing sent; the visit time is required only for visit_type 0, because
                // otherwise its row is hidden.
                if (visit_type == 0 && TextUtil.isEmpty(mTextChooseTime.getText().toString())) {
                    ToastUtils.show("请选择带客时间");
                } else if (TextUtil.isEmpty(mEditName.getText().toString())) {
                    ToastUtils.show("请输入客户姓名");
                } else if (TextUtil.isEmpty(mEditPhone.getText().toString())) {
                    ToastUtils.show("请输入客户手机号");
                } else if (TextUtil.isEmpty(mEditMoney.getText().toString())) {
                    ToastUtils.show("请输入贷款金额");
                } else if (TextUtil.isEmpty(mTextLatestTime.getText().toString())) {
                    ToastUtils.show("请选择最晚收款时间");
                } else if (TextUtil.isEmpty(consultant)) {
                    ToastUtils.show("请选择金融顾问");
                } else
                    submitData();
            }
        });
    }

    /*
    * 推荐客户--提交数据
    * */
    public void submitData() {
        mParams.clear();
        mParams.put("visit_type", visit_type);
        mParams.put("name", mEditName.getText().toString());
        mParams.put("mobile", mEditPhone.getText().toString());
        mParams.put("is_show_phone", is_show_mobile);
        mParams.put("amount", mEditMoney.getText().toString());
        // A seconds part is appended to the picked text, so "14:30" is sent as "14:30:00"; "times"
        // below is built the same way.
        mParams.put("latest", mTextLatestTime.getText().toString() + ":00");
        mParams.put("consultant", consultant);
        mParams.put("product_id", product_id);
        mParams.put("type", type);
        mParams.put("sex", sex);
        // With adviser follow-up (visit_type 1) the "times" key is left out entirely.
        if (visit_type == 0) {
            mParams.put("times", mTextChooseTime.getText().toString() + ":00");
        }
        NetWork.json("v5/1110/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        // The server's reply string is forwarded as broker_info, and
                        // "recommend/similarRec/" plus the product type gives the url extra.
                        Intent intent = new Intent(RecommendFinanceDiYa.this, RecommendSuccessActivity.class);
                        intent.putExtra("broker_info", s);
                        intent.putExtra("url", "recommend/similarRec/" + type);
                        // Concatenating with "" turns a null extra into the text "null".
                        intent.putExtra("product_id", "" + product_id);
                        intent.putExtra("type", "" + type);
                        intent.putExtra("company_id", "" + company_id);
                        startActivity(intent);
                        // Finishing removes the filled form from the back stack, so Back from the
                        // success screen does not return here.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // MsgException messages are shown as they are; this override does not call
                        // super.onError, so other throwables get a generic failure toast.
                        if (e instanceof MsgException) {
                            // MsgException messages are shown as they are, while any other error
                            // gets a generic failure toast.
                            ToastUtil.show(getContext(), e.getMessage());
                        } else {
                            ToastUtil.show(getContext(), "提交失败，请稍后重试");
                        }
                    }
                });
    }


    /*
    * 隐藏输入
    * */
    private void hideInput() {
        // Using the decor view's window token hides the keyboard whichever field has focus; if the
        // service is absent nothing happens.
        InputMethodManager imm = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /*
    * 从通讯录选择联系人
    * */
    public void click(View v) {
        // Opens the system contact picker with request code 0; onActivityResult reads the chosen
        // contact.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);//返回选中联系人的URI
        startActivityForResult(intent, 0);//请求码
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Shared by all three radio groups, and each checkedId matches at most one branch, so a
        // single call updates only the group that changed.
        if (checkedId == R.id.radio_self) {
            visit_type = 0;
            mLinearChooseTime.setVisibility(View.VISIBLE);
            // The selected visit option gets white text and the other gets the text10 colour, so
            // only one ever appears highlighted.
            mRadioSelf.setTextColor(0xFFFFFFFF);
            mRadioAdviser.setTextColor(getResources().getColor(R.color.text10));
        }
        if (checkedId == R.id.radio_adviser) {
            visit_type = 1;
            mLinearChooseTime.setVisibility(View.GONE);
            mRadioSelf.setTextColor(getResources().getColor(R.color.text10));
            mRadioAdviser.setTextColor(0xFFFFFFFF);
        }

        if (checkedId == R.id.radio_man) {
            sex = "1";
            // The sex choice is also saved to preferences under "sex"; this class only writes it,
            // and submitData uses the field.
            PreferencesUtils.putString(RecommendFinanceDiYa.this, "sex", "1");
        }
        if (checkedId == R.id.radio_woman) {
            sex = "2";
            PreferencesUtils.putString(RecommendFinanceDiYa.this, "sex", "2");
        }

        if (checkedId == R.id.radio_phone_open) {
            is_show_mobile = 1;
            // The phone visibility is saved under "tuijian_phoneStatus" using the application
            // context; the field keeps the value that is sent.
            PreferencesUtils.putInt(getApplicationContext(), "tuijian_phoneStatus", is_show_mobile);
        }
        if (checkedId == R.id.radio_phone_close) {
            is_show_mobile = 0;
            PreferencesUtils.putInt(getApplicationContext(), "tuijian_phoneStatus", is_show_mobile);
        }
    }

    /*
    * 通讯录选择结果，读取联系人姓名与电话
    * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any RESULT_OK is handled whatever the request code; on every path that skips a query,
        // phone stays null and the reading loop is skipped.
        if (resultCode == Activity.RESULT_OK) {
            Cursor phone = null;
            //权限判断
            if (Build.VERSION.SDK_INT >= 23) {//大于6.0所用方法
                // On API 23 and above, contacts are queried only when both READ_CONTACTS and
                // WRITE_CONTACTS are granted; otherwise both are requested with code 1, and the
                // contact just picked is not read on this pass.
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
                int checkCallPhonePermission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS);
                if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED && checkCallPhonePermission2 == PackageManager.PERMISSION_GRANTED) {
                    int checkCallPhonePermission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
                    int checkCallPhonePermission21 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS);
                    if (checkCallPhonePermission1 == PackageManager.PERMISSION_GRANTED && checkCallPhonePermission21 == PackageManager.PERMISSION_GRANTED) {

                        ContentResolver resolver = getContentResolver();
                        // The picked contact's URI gives a one-row cursor, and its _ID is the key
                        // for the lookup in the phone table.
                        Cursor phoneCursor = managedQuery(intent.getData(), null, null, null, null);
                        phoneCursor.moveToFirst();
                        if (phoneCursor.moveToFirst()) {
                            //获取联系人id
                            String contactID = phoneCursor.getString(phoneCursor
                                    .getColumnIndex(ContactsContract.Contacts._ID));
                            //根据contactID，获取联系人电话
                            phone = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,//选择的列，null表示获取全部
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                    new String[]{String.valueOf(contactID)}, null);
                        }
                    }
                } else {//获取权限
                    // The permission result is not handled in this class, so the user has to pick
                    // the contact again after granting.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS}, 1);
                }

            } else {//小于6.0所用方法

                // Below API 23, permissions are granted at install time, so the contact is queried
                // without a check.
                ContentResolver resolver = getContentResolver();
                Cursor phoneCursor = managedQuery(intent.getData(), null, null, null, null);
//    移动到首行记录
                phoneCursor.moveToFirst();
                //获取联系人id
                String contactID = phoneCursor.getString(phoneCursor
                        .getColumnIndex(ContactsContract.Contacts._ID));
                //根据contactID，获取联系人电话
                phone = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,//选择的列，null表示获取全部
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        new String[]{String.valueOf(contactID)}, null);
            }

            // Each number row overwrites both fields, so the last number wins; spaces are removed,
            // turning "138 0000 0000" into "13800000000", and the cursor is then closed.
            if (phone != null) {
                //可能有多个号码，依次填入，最后一个生效
                while (phone.moveToNext()) {
                    String phoneNum = phone
                            .getString(phone
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String name = phone
                            .getString(phone
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    mEditName.setText(name);
                    mEditPhone.setText(phoneNum.replace(" ", ""));
                }
                phone.close();
            }
        }
    }
}
