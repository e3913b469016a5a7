/*
 * Runs a screen for creating or editing a resume. The screen collects a resume name, an avatar,
 * personal details, expected pay, when the person can start work, strengths and a list of job
 * experiences, then posts them to the server. When launched with a PositionParam under
 * EXTRA_PARAM, init fills the form from it and addJianli sends the data to the edit endpoint with
 * that id; otherwise it sends to the create endpoint. Picker screens, the job-experience screen
 * and the avatar flow (gallery or camera, then crop, then upload) all report back through
 * onActivityResult, keyed by request code. Saving checks the fields in a fixed order before
 * getData copies the screen state into a new PositionParam.
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.ImageUpdata;
import com.dorsarex.sevendoor.commonality.base.SaveImageParams;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.Regular;
import com.dorsarex.sevendoor.myself.pop.SimpleHintPop;
import com.dorsarex.sevendoor.publish.activity.JobExperienceActivity;
import com.dorsarex.sevendoor.publish.adapter.JobExperienceListAdapter;
import com.dorsarex.sevendoor.publish.entity.param.JobExperienceParam;
import com.dorsarex.sevendoor.publish.entity.param.PositionParam;
import com.dorsarex.sevendoor.publish.popupwindow.PublishBackHintPop;
import com.dorsarex.sevendoor.publish.presenter.PublishPresenter;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.TimeDialog;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.publish.view.MaxRecyclerView;
import com.dorsarex.sevendoor.publish.view.ninegridimageview.PhotoDialogUtil;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.DateUtil;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建简历
 */
public class FindNewEditotResumeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds this activity so the click handlers can build Intents with it.
     */
    private FindNewEditotResumeActivity mContext;
    private TextView textAge, textEducation, textPay, textJobtime;
    private EditText jianli_phone,jianli_youshi,jianli_name,jianli_username;
    private ImageView imageView;
    private MaxRecyclerView mJobExperieneceRV;
    private JobExperienceListAdapter mAdapter;
    public static final String EXTRA_PARAM = "param";
    private int selectEducation,selectPay,selectJob;//学历，薪水，到岗在线的选中
    private SimpleHintPop pop;
    /**
     * Request code for editing an existing experience row, set to 8 in the constructor; adding a
     * new row uses REQUEST_MODIFY_JOB_EXPERIENCE_LIST (111) instead, so the two results are
     * handled differently.
     */
    private final int REQUEST_MODIFY_JOB_EXPERIENCE;
    private PhotoDialogUtil mPhotoDialogUtil;
    /**
     * Index of the experience row last tapped; the edit result replaces or removes the item at
     * this index, so the list must not change between the tap and the result.
     */
    private int mClickPos;
    /**
     * The resume passed in for editing, or null when creating; being non-null selects the edit
     * endpoint in addJianli and supplies the id sent with it.
     */
    private PositionParam mDeliverTalentParams;
    /**
     * Label text of the checked gender radio button, set only by the checked-change listener;
     * saving is refused while it is empty.
     */
    String sex;
    private RadioGroup radioGroup;

    /**
     * Request code for the crop screen; its result carries the path of the cropped avatar.
     */
    private static final int IMAGE_CLIIP = 222;


    /**
     * -1 means nothing chosen yet; each value is passed as selectPos to the matching picker and
     * replaced by the intpos it returns.
     */
    public FindNewEditotResumeActivity() {
        REQUEST_MODIFY_JOB_EXPERIENCE = 8;
        selectEducation = -1;
        selectPay = -1;
        selectJob = -1;
    }

    /**
     * Request code for adding a new experience; its result is appended to the end of the list.
     */
    private static final int REQUEST_MODIFY_JOB_EXPERIENCE_LIST = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findnew_editorresum_layout);
        StatusBarUtil.setTransparentForImageView(this, null);
        mContext = this;
        // Runs after setContentView, because init looks up every view by id.
        init();
    }

    private void init() {
        // The back button does not finish directly; it opens a confirmation pop, and only its
        // give-up action closes the screen and discards the form.
        findViewById(R.id.find_new_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublishBackHintPop pop = new PublishBackHintPop(FindNewEditotResumeActivity.this);
                pop.setContentText("内容尚未保存，确定放弃？");
                pop.show();

                pop.setGiveUpOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            }
        });

        LinearLayout select_age = findViewById(R.id.select_age);
        LinearLayout select_education = findViewById(R.id.select_education);
        LinearLayout select_pay = findViewById(R.id.select_pay);
        LinearLayout select_jobtime = findViewById(R.id.select_jobtime);

        select_age.setOnClickListener(this);
        select_education.setOnClickListener(this);
        select_pay.setOnClickListener(this);
        select_jobtime.setOnClickListener(this);
        textAge = findViewById(R.id.text_age);
        textEducation = findViewById(R.id.text_education);
        textPay = findViewById(R.id.text_pay);
        textJobtime = findViewById(R.id.text_jobtime);

        TextView find_new_baocun = findViewById(R.id.find_new_baocun);
        find_new_baocun.setOnClickListener(this);
        jianli_phone = findViewById(R.id.jianli_phone);
        jianli_youshi = findViewById(R.id.jianli_youshi);
        jianli_name = findViewById(R.id.jianli_name);
        jianli_username = findViewById(R.id.jianli_username);


        mPhotoDialogUtil = new PhotoDialogUtil(this);
        mJobExperieneceRV = (MaxRecyclerView) findViewById(R.id.job_e_rv);
        // The adapter starts with no list passed in; rows come from updateList in edit mode or
        // from results added later through getList().
        mAdapter = new JobExperienceListAdapter(this, null);
        mJobExperieneceRV.setLayoutManager(new LinearLayoutManager(this));
        mJobExperieneceRV.setAdapter(mAdapter);
        // Tapping a row remembers its position and sends that row's item, as a Parcelable under
        // "param", to JobExperienceActivity for editing.
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mClickPos = position;
                Bundle extras = new Bundle();
                extras.putParcelable("param", (Parcelable) mAdapter.getItem(position));
                ReadyGo.readyGoForResult(FindNewEditotResumeActivity.this, JobExperienceActivity.class, REQUEST_MODIFY_JOB_EXPERIENCE, extras);
            }
        });
        imageView = findViewById(R.id.favicon);
        imageView.setOnClickListener(this);

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        // Reads the checked button's label rather than using the id argument, so sex holds the
        // visible text; getData maps "男" to "1" and any other label to "0".
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                RadioButton rb = findViewById(checkedRadioButtonId);
                sex = rb.getText().toString();
            }
        });
        LinearLayout addJingli =  findViewById(R.id.add_jingli);
        addJingli.setOnClickListener(this);
        //获取参数
        Intent intent = getIntent();
        mDeliverTalentParams = intent.getParcelableExtra(EXTRA_PARAM);
        // Edit mode sets is_show to "1" on the incoming object and fills each field from it. Its
        // image id is copied into imageid, so an unchanged avatar still passes the avatar check on
        // save.
        if (mDeliverTalentParams != null) {
            mDeliverTalentParams.setIs_show("1");
            jianli_name.setText(mDeliverTalentParams.getVitae_name());
            jianli_username.setText(mDeliverTalentParams.getName());
            GlideUtils.loadImageView(this,mDeliverTalentParams.getImage(),imageView);
            imageid= mDeliverTalentParams.getImage_id();
            // Any value other than "男", including null, checks the female button. Because check
            // fires the listener above, sex is filled here as well.
            if("男".equals(mDeliverTalentParams.getSex())){
                radioGroup.check(R.id.radioMale);
            }else {
                radioGroup.check(R.id.radioFemale);
            }
            textAge.setText(mDeliverTalentParams.getBirthday());
            textEducation.setText(mDeliverTalentParams.getEducational());
            jianli_phone.setText(mDeliverTalentParams.getMobile());
            // Shows the formatted salary text; on save, getData looks this same text up in
            // R.array.base_salary to get the minimum and maximum.
            textPay.setText(mDeliverTalentParams.getFormat_salary());
            textJobtime.setText(mDeliverTalentParams.getGang_time_format());
            jianli_youshi.setText(mDeliverTalentParams.getAdvantage());
            // Loads the existing job experiences into the list so they can be tapped, edited or
            // removed.
            mAdapter.updateList(mDeliverTalentParams.getJob_experiences_list());
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_age://年龄
                TimeDialog timeDialog = new TimeDialog(this, 1);
                timeDialog.setListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        // 出生年月不能晚于当前时间
                        if (!DateUtil.compare(DateUtil.getTimeString(), DateUtil.date2Str(date, DateUtil.FORMAT_YM), DateUtil.FORMAT_YM)) {
                            To.toast("出生年月不能选择未来时间");
                            return;
                        }
                        // Stored as year-month text in FORMAT_YM; getData sends this text
                        // unchanged as the birthday.
                        textAge.setText(DateUtil.date2Str(date, DateUtil.FORMAT_YM));
                    }
                });
                timeDialog.show();
                break;
            case R.id.select_education://学历
                // The three pickers share FindNewEducationActivity and are told apart by the type
                // extra (3, 4, 5). The same number is used as the request code, so
                // onActivityResult can route each answer to its field.
                Intent intent1 = new Intent(mContext, FindNewEducationActivity.class);
                intent1.putExtra("type", 3);
                intent1.putExtra("title", "学历");
                intent1.putExtra("selectPos", selectEducation);
                startActivityForResult(intent1, 3);
                break;
            case R.id.select_pay://期望薪资
                Intent intent2 = new Intent(mContext, FindNewEducationActivity.class);
                intent2.putExtra("type", 4);
                intent2.putExtra("title", "期望薪资");
                intent2.putExtra("selectPos", selectPay);
                startActivityForResult(intent2, 4);
                break;
            case R.id.select_jobtime://到岗时间
                Intent intent3 = new Intent(mContext, FindNewEducationActivity.class);
                intent3.putExtra("type", 5);
                intent3.putExtra("title", "到岗时间");
                intent3.putExtra("selectPos", selectJob);
                startActivityForResult(intent3, 5);
                break;
            case R.id.find_new_baocun://保存
                // Checks run in this order, and only the first failing one shows its toast. For
                // example, with a name filled but no uploaded avatar, the user sees the avatar
                // prompt even if later fields are also empty. addJianli runs only when every check
                // passes.
                if (jianli_name.getText().toString().equals("")) {
                    ShowToast("请填写简历名称");
                } else if(imageid==0){
                    ShowToast("请选择头像");
                }
                else if (jianli_username.getText().toString().equals("")) {
                    ShowToast("请填写姓名");
                } else if (textAge.getText().toString().equals("")) {
                    ShowToast("请选择出生日期");
                } else if (textEducation.getText().toString().equals("")) {
                    ShowToast("请选择学历");
                } else if (jianli_phone.getText().toString().equals("")) {
                    ShowToast("请填写联系电话");
                } else if (!Regular.isMobileNO(jianli_phone.getText().toString())) {
                    ShowToast("请填写正确的联系电话");
                } else if (textPay.getText().toString().equals("")) {
                    ShowToast("请选择期望薪资");
                } else if (textJobtime.getText().toString().equals("")) {
                    ShowToast("请选择到岗时间");
                }else if(TextUtils.isEmpty(sex)){
                    ShowToast("请选择性别");
                }
                else {
                    addJianli();
                }
                break;

            case R.id.favicon:
                mPhotoDialogUtil.show(1);
                break;

            case R.id.add_jingli:
                // Opens JobExperienceActivity with no extras to create a new experience; the
                // result is handled under REQUEST_MODIFY_JOB_EXPERIENCE_LIST.
                ReadyGo.readyGoForResult(this, JobExperienceActivity.class, REQUEST_MODIFY_JOB_EXPERIENCE_LIST);
                break;

            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results are applied whenever data is present, whatever the result code; intpos
        // falls back to 0 if it is missing.
        switch (requestCode) {
            case 3:
                if (data != null) {
                    String text = data.getStringExtra("data");
                    selectEducation = data.getIntExtra("intpos", 0);
                    textEducation.setText(text);
                }
                break;
            case 4:
                if (data != null) {
                    String text = data.getStringExtra("data");
                    selectPay = data.getIntExtra("intpos", 0);
                    textPay.setText(text);
                }
                break;
            case 5:
                if (data != null) {
                    String text = data.getStringExtra("data");
                    selectJob = data.getIntExtra("intpos", 0);
                    textJobtime.setText(text);
                }
                break;
        }
        // Avatar and experience results are applied only when the result code is RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == 23) {
                //相册
                ArrayList<String> imagePath = data.getStringArrayListExtra("select_result");
                String path = imagePath.get(0);
                ReadGoUtil.toClipActivity(FindNewEditotResumeActivity.this, path, IMAGE_CLIIP);
            } else if (requestCode == 24) {
                //相机
                ReadGoUtil.toClipActivity(this, mPhotoDialogUtil.getFile().getAbsolutePath(), IMAGE_CLIIP);
            }else if (requestCode == IMAGE_CLIIP && resultCode == RESULT_OK) {
                //裁剪图片
                String path = data.getExtras().getString("path");
                // Shows and uploads the cropped image; imageid changes only when the upload
                // responds with success.
                setPicToView(path);
            } else if (requestCode == REQUEST_MODIFY_JOB_EXPERIENCE_LIST) {
                // A new experience returned under "param" is added to the end of the adapter's
                // list, and the list is then redrawn.
                JobExperienceParam param = data.getParcelableExtra("param");
                mAdapter.getList().add(param);
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == REQUEST_MODIFY_JOB_EXPERIENCE) {
                // The edited experience is written back at mClickPos, or the row is dropped when
                // it comes back with an empty company name.
                JobExperienceParam param = data.getParcelableExtra("param");
                if (TextUtils.isEmpty(param.getCompany_name())) {//如果公司名称为空，则删除这一项
                    mAdapter.getList().remove(mClickPos);
                } else {
                    mAdapter.getList().set(mClickPos, param);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
        // The parent's handler runs after this activity has handled the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the system crop intent with a 1:1 aspect ratio, a 300 by 300 output and return-data
     * set, and starts it with request code 2.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }

    /**
     * 0 means no uploaded avatar, and saving is blocked while it stays 0.
     */
    int imageid = 0;//上传图片后的图片ID

    /**
     * Shows the cropped file as a circle right away, then uploads it as a multipart field named
     * "image". The progress dialog is closed on error, on response, or if building the request
     * throws.
     */
    private void setPicToView(String path) {
        showProgressDialog();
        try {
            File file = new File(path);
            GlideUtils.loadCircleImageView(this, path, imageView);
            OkHttpUtils.post()
                    .addFile("image", "temphead.jpg", file)
                    .url(Urls.WEB_SERVER_PATH + "v3/3003/android")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            ToastUtils.show("网络加载失败，请检查网络连接后重试");
                            dismissProgressDialog();
                        }

                        @Override
                        public void onResponse(String response) {
                            dismissProgressDialog();
                            com.google.gson.Gson gson = new Gson();
                            ImageUpdata image = gson.fromJson(response, ImageUpdata.class);
                            // The status "100000" is taken as success, and the id it returns
                            // replaces imageid. Any other status keeps the earlier id and shows a
                            // failure toast.
                            if (image.getStatus().equals("100000")) {
                                imageid = image.getData().getId();
                            } else {
                                ToastUtils.show("上传失败");
                            }
                        }
                    });
        } catch (Exception e) {
            dismissProgressDialog();
        }
    }

    private void saveImage(int id) {
        SaveImageParams params = new SaveImageParams();
        params.setHeadimage_id(id);
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3006/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {

                    }
                });
    }

    //添加/编辑简历
    private void addJianli() {
        // getData fills a new PositionParam from the views. In edit mode the existing id is added
        // and the edit path is used; otherwise the create path is used.
        PositionParam param = new PositionParam();
        getData(param);
        String url = "";
        if (mDeliverTalentParams != null) {
            param.setId(mDeliverTalentParams.getId());
            url = "v3/4100/android";
        } else {
            url = "v3/3137/android";
        }
        // The request sends a bearer token read from the preference key app_id, with the whole
        // param serialized by toString under "data".
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + url)
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", param.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The status "100000" shows a success toast and closes the screen.
                            // "600001" calls MyApplication.loginOut. Any other status shows the
                            // server's msg. A response that is not JSON is only printed.
                            if (jsonObject.getString("status").equals("100000")) {
                                Toast.makeText(FindNewEditotResumeActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else if (jsonObject.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            } else {
                                Toast.makeText(FindNewEditotResumeActivity.this, "" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.show("网络加载失败，请检查网络连接后重试");
                    }
                });
    }

    /**
     * Every step runs inside one try block, so the first exception stops the copying at that point
     * and leaves the remaining fields unset.
     */
    private void getData(PositionParam param) {
        try {
            param.setName(jianli_username.getText().toString());
            // Maps the radio label to a code: "男" becomes "1" and anything else becomes "0".
            if(sex.equals("男")){
                param.setSex("1");
            }else {
                param.setSex("0");
            }

            //    基础信息
            param.setIs_show("1");
            param.setBirthday(textAge.getText().toString());
            param.setEducational(textEducation.getText().toString());
            param.setMobile(jianli_phone.getText().toString());
            // The pay range is set only when a salary was chosen. The minimum and maximum come
            // from CommonUtil.getValueByKey, using the displayed label, R.array.base_salary and
            // the MIN_SALARY or MAX_SALARY key.
            if (!textPay.getText().toString().equals("")) {
                String str = textPay.getText().toString();
                param.setSalary_min(CommonUtil.getValueByKey(str, getResources().getStringArray(R.array.base_salary), PublishPresenter.MIN_SALARY));
                param.setSalary_max(CommonUtil.getValueByKey(str, getResources().getStringArray(R.array.base_salary), PublishPresenter.MAX_SALARY));
            }
        /*
            简历名称
         */
            param.setVitae_name(jianli_name.getText().toString());
        /*
	        个人优势
         */
            param.setAdvantage(jianli_youshi.getText().toString());
        /*
	        工作经历
         */
            param.setJob_experiences_list(mAdapter.getList());
        /*
            头像ID
         */
            param.setImage_id(imageid);
        /*
	        近日到岗时间，1：随时到岗；2：考虑机会；3：月内到岗
         */
            String str = "";
            // Maps the displayed start-time text to its code. For example, "月内到岗" gives "3", and
            // any other text leaves the code as an empty string.
            if (textJobtime.getText().toString().equals("随时到岗")) {
                str = "1";
            } else if (textJobtime.getText().toString().equals("考虑机会")) {
                str = "2";
            } else if (textJobtime.getText().toString().equals("月内到岗")) {
                str = "3";
            }

            param.setGang_time(str);

        } catch (Exception e) {

        }
    }

    /**
     * Shows a short toast with the given validation message.
     */
    private void ShowToast(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }
}
