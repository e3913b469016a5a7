/*
 * Edits a launch-page advert. The user picks the launch image as an own upload ("1") or the
 * design-fee option ("2"), picks what a tap on it does (project detail "3", a large detail picture
 * "2", or nothing ""), and picks a building project. Every choice is stored in one
 * EditorStartBannerParams, mParams, which comes from the intent when editing an advert or is
 * created fresh. The presenter loads the project list and the design-fee data asynchronously
 * through callback. After each change, setButton runs isAll to enable the confirm button, which
 * opens EditorStartMessageActivity and reads its result back.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.Utils.PopShareUtils;
import com.dorsarex.sevendoor.home.advert.bean.EditorStartBannerParams;
import com.dorsarex.sevendoor.home.advert.callback.EditorCallback;
import com.dorsarex.sevendoor.home.advert.callback.impl.EditorCallbackImpl;
import com.dorsarex.sevendoor.home.advert.presenter.impl.EditorPresenterImpl;
import com.dorsarex.sevendoor.home.advert.utils.BuildingWindowLogin;
import com.dorsarex.sevendoor.home.bean.EditorShareBean;
import com.dorsarex.sevendoor.home.bean.EditorUndorBean;
import com.dorsarex.sevendoor.publish.activity.base.BaseTitleActivity;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.adapter.UploadNormalListAdapter;
import com.dorsarex.sevendoor.publish.popupwindow.PublishBackHintPop;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.publish.view.ninegridimageview.PhotoDialogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditorStartActivity extends TitleActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Intent key for an existing EditorStartBannerParams; if the key is absent, the screen starts
     * a new advert.
     */
    public static final String EXTRA_ENTITY = "entity";
    @BindView(R.id.banner_name)
    TextView bannerName;
    @BindView(R.id.banner_money)
    TextView bannerMoney;
    @BindView(R.id.banner_content)
    TextView bannerContent;
    @BindView(R.id.check_name)
    TextView checkName;

    @BindView(R.id.editor_check_sh_text)
    TextView editorCheckShText;
    @BindView(R.id.text_desc)
    TextView textDesc;
    @BindView(R.id.rb_qzdk)
    RadioButton rbQzdk;
    @BindView(R.id.rb_gwyy)
    RadioButton rbGwyy;
    @BindView(R.id.rb_gwyyy)
    RadioButton rbGwyyy;
    @BindView(R.id.rg_selecthouse)
    RadioGroup rgSelecthouse;
    @BindView(R.id.checked)
    RadioButton checked;
    @BindView(R.id.checkeds)
    RadioButton checkeds;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.checkedView)
    RadioButton checkedView;
    @BindView(R.id.checkedViews)
    RadioButton checkedViews;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.editor_check_title)
    TextView editorCheckTitle;
    @BindView(R.id.editor_check_money)
    TextView editorCheckMoney;
    @BindView(R.id.editor_check_describe)
    TextView editorCheckDescribe;
    @BindView(R.id.editor_check_sh)
    LinearLayout editorCheckSh;
    @BindView(R.id.editor_share_phone)
    LinearLayout editorSharePhone;
    @BindView(R.id.editor_project)
    LinearLayout editorProject;
    @BindView(R.id.ok_btn)
    Button okBtn;
    @BindView(R.id.image_view)
    View imageView;
    @BindView(R.id.phone_pig)
    TextView phonePig;
    @BindView(R.id.gridViews)
    GridView gridViews;
    /**
     * Request codes come in pairs. 3 and 5 belong to the detail-image dialog mDialog, and 4 and 6
     * to the launch-image dialog mDialogs. In onActivityResult the _PJ codes mean a camera return
     * and the others a gallery pick. Code 10 is used separately for EditorStartMessageActivity.
     */
    private static final int REQUEST_DOOR_MODE = 3;
    private static final int REQUEST_PROPERTY = 4;
    private static final int REQUEST_DOOR_MODE_PJ = 5;
    private static final int REQUEST_PROPERTY_PJ = 6;
    /**
     * mDialog and mAdapter serve the detail-image grid (gridView); mDialogs and mAdapters serve
     * the launch-image grid (gridViews).
     */
    private PhotoDialogUtil mDialog;
    private PhotoDialogUtil mDialogs;
    private UploadNormalListAdapter mAdapter;
    private UploadNormalListAdapter mAdapters;
    private EditorStartBannerParams mParams;
    /**
     * Project list from unDorFloorCallback. It stays null until the presenter answers, which is
     * why the project popup checks it first.
     */
    private List<EditorUndorBean> brokerEntitie;
    /**
     * Design-fee data from editorShare. It is null until that callback runs, and it is replaced
     * when EditorStartMessageActivity returns.
     */
    private EditorShareBean editorShareBeans;
    private EditorPresenterImpl editorPresenter;
    EditorCallback callback = new EditorCallbackImpl(){
        @Override
        public void unDorFloorCallback(List<EditorUndorBean> beanList) {
            super.unDorFloorCallback(beanList);
            brokerEntitie = beanList;
            // When editing, this finds the project whose type_id, compared as a string, equals
            // project_id: "12" matches type_id 12. It copies the project's name, houses_id and
            // master flag, then stops at the first match. If nothing matches, houses_id keeps its
            // old value.
            if (!TextUtils.isEmpty(mParams.getProject_id())) {
                for (int i = 0; i < beanList.size(); i++) {
                    if (mParams.getProject_id().equals(String.valueOf(beanList.get(i).getType_id()))) {
                        editorCheckShText.setText(beanList.get(i).getName());
                        mParams.setHouses_id("" + beanList.get(i).getType_id());
                        mParams.setIsmaster(beanList.get(i).isIs_master());
                        return;
                    }
                }
            }
        }
        @Override
        public void editorShare(EditorShareBean bean) {
            super.editorShare(bean);
            editorShareBeans = bean;
            // Only the first entry of each design-fee list is used. Detail entries fill the check
            // panel and thumbnail entries fill the banner preview.
            editorCheckTitle.setText("" + bean.getDetail_design_fee().get(0).getValue().getTitle());
            editorCheckMoney.setText("" + bean.getDetail_design_fee().get(0).getValue().getShow_amount());
            editorCheckDescribe.setText("" + bean.getDetail_design_fee().get(0).getValue().getDescribe());
            bannerName.setText("" + bean.getThumbnail_design_fee().get(0).getValue().getTitle());
            bannerMoney.setText("" + bean.getThumbnail_design_fee().get(0).getValue().getShow_amount());
            bannerContent.setText("" + bean.getThumbnail_design_fee().get(0).getValue().getDescribe());
            // Refills the ids that setView cleared, but only for the parts that currently use the
            // design-fee option. The detail id is refilled only when the tap action is "2".
            // setButton then re-evaluates the confirm button with the new ids.
            if ("2".equals(mParams.getThumbnail_image_type())) {
                mParams.setThumbnail_image_id(bean.getThumbnail_design_fee().get(0).getId() + "");
            }
            if ("2".equals(mParams.getType()) && "2".equals(mParams.getDetail_image_type())) {
                mParams.setDetail_image_id(bean.getDetail_design_fee().get(0).getId() + "");
            }
            setButton();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_editor_banner, "编辑启动页广告基本信息");
        // Registered before any setup; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Click and radio-group listeners are attached before initView, so the listener is already
        // in place when setView calls rgSelecthouse.check.
        initData();
        initView();
        //返回键监听事件
        setBackListener(new BaseTitleActivity.BackClickListener() {
            @Override
            public void backClick(View v) {
                autoFinish();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity closes only through the confirmation
        // popup.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 监听到返回键
            autoFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void autoFinish() {
        // Only the popup's give-up click finishes the activity; any other outcome leaves the edit
        // in place.
        final PublishBackHintPop publishBackHintPop = new PublishBackHintPop(getContext());
        publishBackHintPop.setContentText("您确定要放弃本次编辑吗？");
        publishBackHintPop.show();
        publishBackHintPop.setGiveUpOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    public void initView() {
        textTitle.setText("添加启动页图片点击详情");
        mAdapter = new UploadNormalListAdapter(this);
        // Each grid holds at most one image, which is why onActivityResult reads only element 0 of
        // select_result.
        mAdapter.setMax(1);
        mDialog = new PhotoDialogUtil(EditorStartActivity.this, 1, REQUEST_DOOR_MODE_PJ, REQUEST_DOOR_MODE);
        gridView.setAdapter(mAdapter);
        mAdapter.setOnAddImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.show();
            }
        });
        mAdapter.setOnDelItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears the picked local file. For an own-upload detail image it also clears the
                // server id, so isAll fails until a new image is chosen.
                mParams.setDetail_image_file_path("");
                if ("1".equals(mParams.getDetail_image_type())) {
                    mParams.setDetail_image_id("");
                }
                setButton();
            }
        });
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The preview prefers the newly picked local file and falls back to the stored
                // URL.
                if (!TextUtils.isEmpty(mParams.getDetail_image_file_path())) {
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add(mParams.getDetail_image_file_path());
                    ReadGoUtil.goToShowBigPicture(EditorStartActivity.this, strings, "tag", 0);
                } else {
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add(mParams.getDetail_image_url());
                    ReadGoUtil.goToShowBigPicture(EditorStartActivity.this, strings, "tag", 0);
                }
            }
        });
        mAdapters = new UploadNormalListAdapter(this);
        mAdapters.setMax(1);
        gridViews.setAdapter(mAdapters);
        mDialogs = new PhotoDialogUtil(EditorStartActivity.this, 1, REQUEST_PROPERTY_PJ, REQUEST_PROPERTY);
        mAdapters.setOnAddImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogs.show();
            }
        });
        mAdapters.setOnDelItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each delete removes one source, the local file first and otherwise the stored
                // URL; the thumbnail id is left as it is.
                if (!TextUtils.isEmpty(mParams.getBanner_img_file_path())) {
                    mParams.setBanner_img_file_path("");
                } else if (!TextUtils.isEmpty(mParams.getThumbnail_image_url())) {
                    mParams.setThumbnail_image_url("");
                }

                setButton();
            }
        });

        // mParams is set after the listeners above are registered. They only read it when clicked,
        // and that happens after initView returns.
        mParams = getIntent().getParcelableExtra(EXTRA_ENTITY);
        if (mParams == null) {
            mParams = new EditorStartBannerParams();
            mParams.setEdit(false);
            //默认选中项目详情
            setChecked();
        } else {
            mParams.setEdit(true);
            setView();
        }
        editorPresenter = new EditorPresenterImpl(this,callback);
        // Both requests go out last, so their callbacks always find mParams already set; results
        // arrive through callback.
        editorPresenter.undorFloors("");
        editorPresenter.editorShare("bootstrap");
    }

    private void initData() {
        okBtn.setOnClickListener(this);
        checked.setOnClickListener(this);
        checkeds.setOnClickListener(this);
        checkedView.setOnClickListener(this);
        checkedViews.setOnClickListener(this);
        rgSelecthouse.setOnCheckedChangeListener(this);
        editorCheckSh.setOnClickListener(this);
        phonePig.setOnClickListener(this);

    }

    /**
     * 回显数据
     */
    private void setView() {
        //启动页图片
        if ("1".equals(mParams.getThumbnail_image_type())) {
            // An own-upload launch image shows its existing URL in the grid and takes its id back
            // from the original request.
            mAdapters.addCameraData(mParams.getThumbnail_image_url());
            checkedBanner();
        } else if ("2".equals(mParams.getThumbnail_image_type())) {
            checkedBannerSevenMake();
            // editorShareBeans is still null here, since editorShare is only requested at the end
            // of initView. The thumbnail id is cleared and filled again when the share data
            // arrives.
            mParams.setThumbnail_image_id("");
        }

        //启动详情
        if ("2".equals(mParams.getType())) {
            // Tap action "2" re-checks the large-picture option. The detail image is then restored
            // the same way as the launch image.
            rgSelecthouse.check(R.id.rb_gwyy);
            if (mParams.getDetail_image_type().equals("1")) {
                //有文件
                mAdapter.addCameraData(mParams.getDetail_image_url());
                checkedDetail();
            } else {
                checkedDetailSevenMake();
                mParams.setDetail_image_id("");
            }
        } else if ("3".equals(mParams.getType())) {
            // Project detail does not use a detail image, so its id is cleared; the same applies
            // to the no-tap case below.
            rgSelecthouse.check(R.id.rb_qzdk);
            mParams.setDetail_image_id("");
        } else {
            //选中不可点击
            rgSelecthouse.check(R.id.rb_gwyyy);
            mParams.setDetail_image_id("");
        }
        // Re-evaluates the button once every restored field is in place.
        setButton();
    }

    /**
     * Takes the first thumbnail design-fee id if the data has loaded. The two radio buttons are
     * toggled by hand, one checked and the other cleared.
     */
    private void checkedBannerSevenMake() {
        if (editorShareBeans != null) {
            mParams.setThumbnail_image_id(editorShareBeans.getThumbnail_design_fee().get(0).getId() + "");
        }
        checkeds.setChecked(true);
        checked.setChecked(false);
    }

    /**
     * Takes the id back from the original request when there is one. Otherwise the id is cleared,
     * so an own upload needs a newly picked file before isAll passes.
     */
    private void checkedBanner() {
        if (mParams.getRequest() != null) {
            mParams.setThumbnail_image_id(mParams.getRequest().getThumbnail_image_id());
        } else {
            mParams.setThumbnail_image_id("");
        }
        checked.setChecked(true);
        checkeds.setChecked(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checked:
                // The launch image type is "1" for an own upload and "2" for the design-fee
                // option. The detail image type below uses the same codes.
                mParams.setThumbnail_image_type("1");
                checkedBanner();
                setButton();

                break;
            case R.id.checkeds:
                mParams.setThumbnail_image_type("2");
                checkedBannerSevenMake();
                setButton();

                break;
            case R.id.phone_pig://查看大图
                // Opens the launch image full screen, preferring the local file over the stored
                // URL; it does nothing when both are empty.
                if (!TextUtils.isEmpty(mParams.getBanner_img_file_path())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Image", mParams.getBanner_img_file_path());
                    ReadyGo.readyGo(EditorStartActivity.this, ImageStartActivity.class, bundle);
                } else if (!TextUtils.isEmpty(mParams.getThumbnail_image_url())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Image", mParams.getThumbnail_image_url());
                    ReadyGo.readyGo(EditorStartActivity.this, ImageStartActivity.class, bundle);

                }
                break;
            case R.id.checkedView:
                mParams.setDetail_image_type("1");
                checkedDetail();
                setButton();

                break;
            case R.id.checkedViews:
                mParams.setDetail_image_type("2");
                checkedDetailSevenMake();
                setButton();

                break;

            case R.id.ok_btn://发起广告
                // Project detail ("3") requires a project where the user is master. Otherwise a
                // popup is shown and navigation stops.
                if (mParams.getType().equals("3")) {
                    if (!mParams.isIsmaster()) {
                        //弹出窗口
                        BuildingWindowLogin buildingWindow = new BuildingWindowLogin(EditorStartActivity.this, getWindow(), okBtn);
                        buildingWindow.showPopupWindow();
                        return;
                    }
                }
                // Passes the current parameters and share data on. Request code 10 matches the
                // branch in onActivityResult that reads them back.
                Bundle bundle = new Bundle();
                bundle.putParcelable("shareMeaasge", mParams);
                bundle.putSerializable("sharecity", editorShareBeans);
                ReadyGo.readyGoForResult(this, EditorStartMessageActivity.class, 10, bundle);
                break;
            case R.id.editor_check_sh://楼盘分销
                // The popup opens only when a non-empty project list has loaded. A pick updates
                // houses_id and the master flag that the confirm button checks.
                if (brokerEntitie != null && brokerEntitie.size() > 0) {
                    PopShareUtils.builDing(this, brokerEntitie, editorCheckSh, false, new PopShareUtils.OnClickListener() {
                            @Override
                            public void clicklistener (EditorUndorBean bean){
                                editorCheckShText.setText(bean.getName());
                                mParams.setHouses_id(bean.getType_id() + "");
                                mParams.setIsmaster(bean.isIs_master());
                                setButton();
                            }
                        });
                } else {
                    To.toast("当前无可选择项目");
                }
                break;
        }
    }

    /**
     * Same pattern as the launch image pair, applied to the detail image id and the
     * checkedView/checkedViews buttons.
     */
    private void checkedDetailSevenMake() {
        if (editorShareBeans != null) {
            mParams.setDetail_image_id(editorShareBeans.getDetail_design_fee().get(0).getId() + "");
        }
        checkedViews.setChecked(true);
        checkedView.setChecked(false);
    }


    private void checkedDetail() {
        if (mParams.getRequest() != null) {
            mParams.setDetail_image_id(mParams.getRequest().getDetail_image_id());
        } else {
            mParams.setDetail_image_id("");
        }
        checkedView.setChecked(true);
        checkedViews.setChecked(false);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int i) {

        // rb_qzdk sets type "3" through setChecked, rb_gwyy sets "2" and rb_gwyyy sets "". With
        // the empty type, isAll skips every detail and project check.
        if (i == R.id.rb_qzdk) {
            //选中进入项目详情
            textDesc.setText("（用户点击启动页图片时可以直接进入项目详情，增加转化率）");
         setChecked();
        }
        if (i == R.id.rb_gwyy) {
            //选中可点击
            textDesc.setText("（用户点击启动页图片时跳转展示详情大图）");
            mParams.setType("2");
            checkedLargePicture();
            setButton();

        }
        if (i == R.id.rb_gwyyy) {
            //选中不可点击
            textDesc.setText("（用户点击启动页图片时不可点击）");
            mParams.setType("");
            checkedNoDetail();
            setButton();
        }
    }

    /**
     * checkedNoDetail, checkedLargePicture and checkedProject each turn the chosen option's text
     * white and the others text10. They show the matching panel: the detail image for "2" and the
     * project picker for "3". For no tap, both panels are hidden.
     */
    private void checkedNoDetail() {
        rbQzdk.setTextColor(getResources().getColor(R.color.text10));
        rbGwyy.setTextColor(getResources().getColor(R.color.text10));
        rbGwyyy.setTextColor(Color.WHITE);
        editorSharePhone.setVisibility(View.GONE);
        editorProject.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
    }

    private void checkedLargePicture() {
        rbQzdk.setTextColor(getResources().getColor(R.color.text10));
        rbGwyy.setTextColor(Color.WHITE);
        rbGwyyy.setTextColor(getResources().getColor(R.color.text10));
        editorSharePhone.setVisibility(View.VISIBLE);
        editorProject.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Public because it is also the default for a new advert: type "3", project layout, then a
     * button check.
     */
    public void setChecked() {
        //楼盘
        mParams.setType("3");
        checkedProject();
        setButton();
    }

    private void checkedProject() {
        rbQzdk.setTextColor(Color.WHITE);
        rbGwyy.setTextColor(getResources().getColor(R.color.text10));
        rbGwyyy.setTextColor(getResources().getColor(R.color.text10));
        editorSharePhone.setVisibility(View.GONE);
        editorProject.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery pick delivers its paths in select_result. A camera return instead takes the
        // path from the dialog's own file.
        if (requestCode == REQUEST_PROPERTY && resultCode == RESULT_OK) {
            List<String> list = data.getStringArrayListExtra("select_result");
            mAdapters.upData(list);
            mParams.setBanner_img_file_path(list.get(0));
        } else if (requestCode == REQUEST_DOOR_MODE && resultCode == RESULT_OK) {
            List<String> list = data.getStringArrayListExtra("select_result");
            mAdapter.upData(list);
            mParams.setDetail_image_file_path(list.get(0));
        } else if (requestCode == REQUEST_PROPERTY_PJ && resultCode == RESULT_OK) {
            //拍照返回
            File file = mDialogs.getFile();
            mAdapters.addCameraData(file.getAbsolutePath());
            mParams.setBanner_img_file_path(file.getPath());
        } else if (requestCode == REQUEST_DOOR_MODE_PJ && resultCode == RESULT_OK) {
            File file = mDialog.getFile();
            mAdapter.addCameraData(file.getAbsolutePath());
            mParams.setDetail_image_file_path(file.getPath());
        } else if (requestCode == 10 && resultCode == 10) {
            //发起广告回来修改按钮
            mParams = data.getParcelableExtra("shareMeaasge");
            editorShareBeans = (EditorShareBean) data.getSerializableExtra("sharecity");
        }

        // Runs for every result, including cancelled ones, so the button always matches mParams.
        setButton();
    }


    public void setButton() {
        boolean isTrue = isAll();
        okBtn.setEnabled(isTrue);
    }

    /**
     * Returns false at the first unmet rule. Example: tap action "2" with detail type "1", no
     * local file and id "" gives false, and picking a file makes it true. A thumbnail type other
     * than "1" or "2" skips the image check.
     */
    public boolean isAll() {

        // An own-upload launch image passes with either a new local file or an id from the request
        // being edited.
        if (mParams.getThumbnail_image_type().equals("1")) {
            if (TextUtils.isEmpty(mParams.getBanner_img_file_path())
                    && TextUtils.isEmpty(mParams.getThumbnail_image_id())) {
                return false;
            }
        } else if (mParams.getThumbnail_image_type().equals("2")) {
            if (TextUtils.isEmpty(mParams.getThumbnail_image_id())) {
                return false;
            }
        }

        // Only the active tap action is checked: "2" needs a detail image source and "3" needs a
        // chosen project.
        if (mParams.getType().equals("2")) {
            if (mParams.getDetail_image_type().equals("1")) {
                if (TextUtils.isEmpty(mParams.getDetail_image_file_path())) {
                    if (TextUtils.isEmpty(mParams.getDetail_image_id())) {
                        return false;
                    }
                }
            } else if (mParams.getDetail_image_type().equals("2")) {
                if (TextUtils.isEmpty(mParams.getDetail_image_id())) {
                    return false;
                }
            }
        } else if (mParams.getType().equals("3")) {
            if (TextUtils.isEmpty(mParams.getHouses_id())) {
                return false;
            }
        }
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings held in the inherited unbinder before leaving the bus.
        if (unbinder != null) unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any String posted on EventBus closes this screen, on the main thread; the string's value is
     * not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void down(String pageStr) {

        finish();
    }
}
