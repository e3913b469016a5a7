/*
 * Shows one résumé's details by fetching it from the server with the id passed in the intent extra
 * "id". onCreate binds the views, reads the id and calls init, which wires up the header and finds
 * the views before calling refresh. refresh hands the id to http, which posts it with a bearer
 * token. A success response is parsed twice: Gson builds a PositionParam, kept for the edit
 * button, and org.json reads the raw fields into the text views and the work-experience list.
 * refresh also runs in onResume and when the modify event arrives, so the page reloads after
 * returning from the edit screen; on first open, init and onResume each send a request.
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.FenYeParams;
import com.dorsarex.sevendoor.commonality.base.TalentsEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.adapter.FindjianliInfoJingliAdapter;
import com.dorsarex.sevendoor.findnew.findbean.JIngliBean;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.entity.param.PositionParam;
import com.dorsarex.sevendoor.publish.presenter.PublishPresenter;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.view.NoScrollListview;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class FindnewResumeInfoDataActivity extends  Activity {

    /**
     * Résumé id from the intent extra "id"; http passes it to Integer.valueOf, so it must be a
     * decimal integer string or a NumberFormatException is thrown.
     */
    private String id;
    private CircleImageView imageView;
    private TextView jianli_name;
    private TextView jianli_username;
    private TextView jianli_xingbie;
    private TextView text_age,text_jobtime;
    private TextView text_education;
    private TextView jianli_phone;
    private TextView text_pay;
    private TextView jianli_youshi;
    private NoScrollListview listview;
    /**
     * Stays null until the first successful response; until then the edit action does nothing.
     */
    private PositionParam deliverTalentParams;
    private TalentsEntity mTalentsEntity;

    /**
     * The work-experience section and its divider; they become visible only when the response
     * holds at least one experience.
     */
    @BindView(R.id.jingliview)
    View jingliview;
    @BindView(R.id.jinglill)
    LinearLayout jinglill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_resume_new_info_data_layout);
        StatusBarUtil.setTransparentForImageView(this, null);
        // Must follow setContentView: the generated binding looks these views up in the decor view
        // and fails if they are not there yet.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any event posted with this tag triggers a reload; the string payload is ignored.
     */
    @Subscriber(tag = "MyPublishPresenterImpl_recruitment_modify")
    private void modifyEvent(String events) {
        refresh();
    }

    private void init() {
        RelativeLayout R_back=(RelativeLayout)findViewById(R.id.find_new_back);
        R_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView R_info=(TextView) findViewById(R.id.find_new_baocun);
        // The header's right-hand text view becomes the edit action, handled by onClickListener.
        R_info.setText("编辑");
        R_info.setOnClickListener(onClickListener);
        TextView R_biaoti=(TextView) findViewById(R.id.find_new_title);
        R_biaoti.setText("简历详情");
        imageView=(CircleImageView)findViewById(R.id.favicon);
        jianli_name = (TextView) findViewById(R.id.jianli_name);
        jianli_username = (TextView) findViewById(R.id.jianli_username);
        jianli_xingbie = (TextView) findViewById(R.id.jianli_xingbie);
        text_age = (TextView) findViewById(R.id.text_age);
        text_education = (TextView) findViewById(R.id.text_education);
        jianli_phone = (TextView) findViewById(R.id.jianli_phone);
        text_pay = (TextView) findViewById(R.id.text_pay);
        text_jobtime = (TextView) findViewById(R.id.text_jobtime);
        jianli_youshi = (TextView) findViewById(R.id.jianli_youshi);
        listview=(NoScrollListview)findViewById(R.id.jinliList);
        refresh();
    }
    /**
     * Opens FindNewEditotResumeActivity with the last loaded PositionParam as the Parcelable
     * "param"; the null check keeps taps before the first load from opening it empty.
     */
    View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.find_new_baocun:
                    if (deliverTalentParams != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("param", deliverTalentParams);
                        ReadyGo.readyGo(FindnewResumeInfoDataActivity.this, FindNewEditotResumeActivity.class, bundle);
                    }
                    break;
            }

        }
    };
    /**
     * Reloads each time the screen comes back to the front, for example after the edit screen
     * closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }
    private void refresh() {
        http(id);
    }
    /**
     * The parameter is the résumé id. It is wrapped in FenYeParams and sent as the form field
     * "data", with an Authorization header of "Bearer " plus the stored "app_id" preference.
     */
    private void http(String type) {
        FenYeParams fenYeParams = new FenYeParams();
        fenYeParams.setId(Integer.valueOf(type));
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3141/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(FindnewResumeInfoDataActivity.this, "app_id"))
                .addParams("data", fenYeParams.toString())
                .build().execute(new StringCallback() {
            // Network failures change nothing on screen; the views keep whatever they last showed.
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // getString throws JSONException if "status" is missing; the catch below
                    // handles it.
                    if (jsonObj.getString("status").equals("100000")) {
                        // The TypeToken captures the generic type, so Gson builds a PositionParam
                        // for the "data" member instead of a plain map.
                        Type type = new TypeToken<ResponseEntity<PositionParam>>() {
                        }.getType();
                        ResponseEntity<PositionParam> entity = new Gson().fromJson(response, type);
                        deliverTalentParams = entity.getData();
                        // Copies the parsed experience list into job_experiences_list too, so the
                        // parcel sent to the edit screen carries it in that field.
                        deliverTalentParams.setJob_experiences_list(deliverTalentParams.getExperiences_list());
                        // The same "data" object is parsed again with org.json to read display
                        // strings; optString returns "" for missing keys, so absent fields blank
                        // their views.
                        String object = new JSONObject(response).optString("data");
                        JSONObject jsonObject = new JSONObject(object);
                        jsonObject.optString("name");
                        // Raw JSON text of the experience array, or "" when the key is absent.
                        String experiences_list=jsonObject.optString("experiences_list");
                        jianli_name.setText(jsonObject.optString("vitae_name"));
                        jianli_name.setTextColor(Color.parseColor("#666666"));
                        jianli_username.setText(jsonObject.optString("name"));
                        jianli_username.setTextColor(Color.parseColor("#666666"));
                        jianli_xingbie.setText(jsonObject.optString("sex"));
                        jianli_xingbie.setTextColor(Color.parseColor("#666666"));
                        text_age.setText(jsonObject.optString("birthday"));
                        text_age.setTextColor(Color.parseColor("#666666"));
                        text_education.setText(jsonObject.optString("educational"));
                        text_education.setTextColor(Color.parseColor("#666666"));
                        jianli_phone.setText(jsonObject.optString("mobile"));
                        jianli_phone.setTextColor(Color.parseColor("#666666"));
                        text_pay.setText(jsonObject.optString("salary"));
                        text_pay.setTextColor(Color.parseColor("#666666"));
                        // The raw gang_time value is mapped through the PublishPresenter.GANG_TIME
                        // key table to a label from the go_company_time array resource.
                        text_jobtime.setText(CommonUtil.getValueByKey(jsonObject.optString("gang_time"), PublishPresenter.GANG_TIME, getResources()
                                .getStringArray(R.array.go_company_time)));
                        text_jobtime.setTextColor(Color.parseColor("#666666"));
                        jianli_youshi.setText(jsonObject.optString("advantage"));
                        jianli_youshi.setTextColor(Color.parseColor("#333333"));
                        // Glide loads the image URL into the round avatar using the application
                        // context.
                        Glide.with(getApplicationContext()).load(jsonObject.optString("image")).into(imageView);


                        // When the key is absent, the section's visibility is left as the layout
                        // or the previous load set it.
                        if (!experiences_list.equals("")){
                            // Text that is not a JSON array throws JSONException here; the text
                            // fields above are already filled, so only the list is skipped.
                            JSONArray jsonArray = new JSONArray(experiences_list);
                            List<JIngliBean> jIngliBeans=new ArrayList<>();
                            for (int i=0;i<jsonArray.length();i++){
                                // Each element must be a JSON object for this cast.
                                JSONObject object1=(JSONObject) jsonArray.get(i);
                                JIngliBean bean=new JIngliBean();
                                bean.setCompany_name(object1.optString("company_name"));
                                bean.setJob_start(object1.optString("job_start"));
                                bean.setJob_end(object1.optString("job_end"));
                                bean.setJob_note(object1.optString("job_note"));
                                // optInt yields 0 when an entry has no id.
                                bean.setId(object1.optInt("id"));
                                jIngliBeans.add(bean);
                            }
                            // An empty array, e.g. "[]", hides the section and its divider.
                            if (jIngliBeans.size()>0){
                                jinglill.setVisibility(View.VISIBLE);
                                jingliview.setVisibility(View.VISIBLE);
                                // A new adapter is built on every load, replacing the previous
                                // list contents.
                                FindjianliInfoJingliAdapter adapter=new FindjianliInfoJingliAdapter(FindnewResumeInfoDataActivity.this,jIngliBeans);
                                listview.setAdapter(adapter);
                            }else {
                                jinglill.setVisibility(View.GONE);
                                jingliview.setVisibility(View.GONE);
                            }
                        }
                    } else if (jsonObj.getString("status").equals("600001")) {
                        MyApplication.loginOut();
                    }

                } catch (JSONException e) {
                    // Parse errors are only logged.
                    e.printStackTrace();
                }
            }

        });

    }
}
