/*
 * Edits the settings of one home-page carousel banner: a thumbnail image, a click action type and,
 * depending on that type, a detail image or a project. All choices live in one EditorBannerParams,
 * which is read from the intent for an existing banner or created empty for a new one. Most
 * handlers that change it then call setButton, which enables the confirm button only when isAll
 * finds every required value. Two presenter requests fill the project list and the design-fee
 * share data through the callback, which also back-fills image ids. Confirming passes the params
 * and share data to EditorBannerMessageActivity, and a result code of 10 replaces both.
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
import com.dorsarex.sevendoor.home.advert.bean.EditorBannerParams;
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

public class EditorBannerActivity extends TitleActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Intent key under which a caller passes an existing EditorBannerParams; when it is absent,
     * initView treats the screen as creating a new banner.
     */
    public static final String EXTRA_ENTITY = "entity";
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.checked)
    RadioButton checked;
    @BindView(R.id.checkeds)
    RadioButton checkeds;

    @BindView(R.id.gridViews)
    GridView gridViews;
    @BindView(R.id.checkedView)
    RadioButton checkedView;
    @BindView(R.id.checkedViews)
    RadioButton checkedViews;
    @BindView(R.id.rg_selecthouse)
    RadioGroup rgSelecthouse;
    @BindView(R.id.rb_qzdk)
    RadioButton rbQzdk;
    @BindView(R.id.rb_gwyy)
    RadioButton rbGwyy;
    @BindView(R.id.rb_gwyyy)
    RadioButton rbGwyyy;
    @BindView(R.id.text_desc)
    TextView textDesc;
    @BindView(R.id.editor_check_sh_text)
    TextView editorCheckShText;
    @BindView(R.id.editor_check_sh)
    LinearLayout editorCheckSh;
    @BindView(R.id.editor_check_title)
    TextView editorCheckTitle;
    @BindView(R.id.editor_check_money)
    TextView editorCheckMoney;
    @BindView(R.id.editor_check_describe)
    TextView editorCheckDescribe;
    @BindView(R.id.check_name)
    TextView checkName;
    @BindView(R.id.banner_name)
    TextView bannerName;
    @BindView(R.id.banner_money)
    TextView bannerMoney;
    @BindView(R.id.banner_content)
    TextView bannerContent;
    @BindView(R.id.editor_share_phone)
    LinearLayout editorSharePhone;
    @BindView(R.id.phone_pig)
    TextView phonePig;
    @BindView(R.id.editor_project)
    LinearLayout editorProject;
    @BindView(R.id.ok_btn)
    Button okBtn;
    @BindView(R.id.image_view)
    View imageView;
    /**
     * Photo picker for the detail image grid, paired with mAdapter; its file is read back in
     * onActivityResult for REQUEST_DOOR_MODE_PJ.
     */
    private PhotoDialogUtil mDialog;
    private UploadNormalListAdapter mAdapter;
    /**
     * Photo picker for the banner thumbnail grid, paired with mAdapters; its file is read back for
     * REQUEST_PROPERTY_PJ.
     */
    private PhotoDialogUtil mDialogs;
    private UploadNormalListAdapter mAdapters;
    /**
     * The single mutable state of the form; it is replaced whole when EditorBannerMessageActivity
     * returns result code 10.
     */
    private EditorBannerParams mParams;
    /**
     * Project list from the presenter; it stays null until unDorFloorCallback runs, and
     * editor_check_sh will not open the picker until the list is non-empty.
     */
    private List<EditorUndorBean> brokerEntitie;
    private EditorPresenterImpl editorPresenter;
    /**
     * Share data from editorShare; it stays null until that callback arrives, so the design-fee
     * ids can only be filled after it.
     */
    private EditorShareBean editorShareBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_editor_banner, "编辑首页轮播图基本信息");
        // Paired with unregister in onDestroy; without this registration, down would never receive
        // events.
        EventBus.getDefault().register(this);
        // initData runs first so the RadioGroup listener exists before setView checks a button,
        // which lets onCheckedChanged set the type and panel visibility.
        initData();
        initView();
        setBackListener(new BaseTitleActivity.BackClickListener() {
            @Override
            public void backClick(View view) {
                autoFinish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                autoFinish();
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Only the popup's give-up button finishes the activity; dismissing the popup in any other way
     * keeps the edit.
     */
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

    /**
     * Receives both presenter results; both methods read mParams, so the presenter is created only
     * after mParams is set.
     */
    EditorCallback callback = new EditorCallbackImpl() {

        @Override
        public void unDorFloorCallback(List<EditorUndorBean> broker) {
            super.unDorFloorCallback(broker);
            brokerEntitie = broker;
            // Preselects the stored project: with project_id "12" and a list entry whose type_id
            // is 12, the label shows that entry's name and houses_id becomes "12". With no match
            // or an empty project_id, nothing changes.
            if (!TextUtils.isEmpty(mParams.getProject_id())) {
                for (int j = 0; j < broker.size(); j++) {
                    if (mParams.getProject_id().equals(String.valueOf(broker.get(j).getType_id()))) {
                        editorCheckShText.setText(broker.get(j).getName());
                        mParams.setHouses_id(broker.get(j).getType_id() + "");
                        mParams.setIsmaster(broker.get(j).isIs_master());
                        break;
                    }
                }
            }
        }


        @Override
        public void editorShare(EditorShareBean editorShare) {
            super.editorShare(editorShare);

            editorShareBeans = editorShare;
            // Only the first entry of each design-fee list is used, both for these labels and for
            // the ids below.
            editorCheckTitle.setText(editorShare.getDetail_design_fee().get(0).getValue().getTitle() + "");
            editorCheckMoney.setText(editorShare.getDetail_design_fee().get(0).getValue().getShow_amount() + "");
            editorCheckDescribe.setText(editorShare.getDetail_design_fee().get(0).getValue().getDescribe() + "");
            bannerName.setText(editorShare.getThumbnail_design_fee().get(0).getValue().getTitle() + "");
            bannerMoney.setText(editorShare.getThumbnail_design_fee().get(0).getValue().getShow_amount() + "");
            bannerContent.setText(editorShare.getThumbnail_design_fee().get(0).getValue().getDescribe() + "");
            // Thumbnail type "2" uses the design-fee entry instead of an upload, so its id comes
            // from here; this restores the id that setView cleared.
            if ("2".equals(mParams.getThumbnail_image_type())) {
                mParams.setThumbnail_image_id(editorShare.getThumbnail_design_fee().get(0).getId() + "");
            }
            // Only the type "0" action uses a detail image, so the detail id is filled only then.
            if ("0".equals(mParams.getType()) && "2".equals(mParams.getDetail_image_type())) {
                mParams.setDetail_image_id(editorShare.getDetail_design_fee().get(0).getId() + "");
            }
            // The new ids may complete the form, so the button state is recomputed.
            setButton();

        }
    };

    public void initView() {
        textTitle.setText("添加首页轮播图图片点击详情");
        // This adapter and gridView hold the detail image, capped at one entry.
        mAdapter = new UploadNormalListAdapter(this);
        mAdapter.setMax(1);
        // The 5 and 3 equal REQUEST_DOOR_MODE_PJ and REQUEST_DOOR_MODE, the codes that
        // onActivityResult routes back to this grid.
        mDialog = new PhotoDialogUtil(this, 1, 5, 3);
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
                // Removing the detail image clears the local path. The id is cleared only for an
                // own upload (type "1"); in type "2" it points at the design-fee entry and stays
                // valid.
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
                // A local file is shown first, otherwise the saved url.
                if (!TextUtils.isEmpty(mParams.getDetail_image_file_path())) {
                    ArrayList<String> listUrls = new ArrayList<>();
                    listUrls.add(mParams.getDetail_image_file_path());
                    ReadGoUtil.goToShowBigPicture(EditorBannerActivity.this, listUrls, "tag", 0);
                } else {
                    ArrayList<String> listUrls = new ArrayList<>();
                    listUrls.add(mParams.getDetail_image_url());
                    ReadGoUtil.goToShowBigPicture(EditorBannerActivity.this, listUrls, "tag", 0);
                }

            }
        });

        // The second adapter and grid hold the banner thumbnail, also capped at one; the 6 and 4
        // below match REQUEST_PROPERTY_PJ and REQUEST_PROPERTY.
        mAdapters = new UploadNormalListAdapter(this);
        mAdapters.setMax(1);
        gridViews.setAdapter(mAdapters);
        mDialogs = new PhotoDialogUtil(this, 1, 6, 4);
        mAdapters.setOnAddImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogs.show();
            }
        });
        mAdapters.setOnDelItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A freshly picked local file is removed first; the stored url is cleared only
                // when no such file exists, the same order the phone_pig preview uses.
                if (!TextUtils.isEmpty(mParams.getBanner_img_file_path())) {
                    mParams.setBanner_img_file_path("");
                } else if (!TextUtils.isEmpty(mParams.getThumbnail_image_url())) {
                    mParams.setThumbnail_image_url("");
                }

                setButton();
            }
        });

        // Read only after both adapters exist, because setView adds the stored images to them.
        mParams = getIntent().getParcelableExtra(EXTRA_ENTITY);
        if (mParams == null) {
            mParams = new EditorBannerParams();
            // A new banner starts with the project action (type "4") through setChecked, without
            // checking rb_qzdk in the group.
            mParams.setEdit(false);
            setChecked();
        } else {
            mParams.setEdit(true);
            setView();
        }
        // Created only after mParams is set, because both callback methods dereference it.
        editorPresenter = new EditorPresenterImpl(this, callback);
        editorPresenter.undorFloors("houses");
        editorPresenter.editorShare("banner");

    }

    private void initData() {
        okBtn.setOnClickListener(this);
        checked.setOnClickListener(this);
        checkeds.setOnClickListener(this);
        checkedView.setOnClickListener(this);
        checkedViews.setOnClickListener(this);
        // This listener must be registered before initView's setView checks a button.
        rgSelecthouse.setOnCheckedChangeListener(this);
        editorCheckSh.setOnClickListener(this);
        phonePig.setOnClickListener(this);

    }

    /**
     * The plain codes return a selection list and the _PJ codes a file held by the dialog; 3 and 5
     * feed the detail grid, while 4 and 6 feed the banner grid.
     */
    private static final int REQUEST_DOOR_MODE = 3;
    private static final int REQUEST_PROPERTY = 4;
    private static final int REQUEST_DOOR_MODE_PJ = 5;
    private static final int REQUEST_PROPERTY_PJ = 6;

    /**
     * Each rgSelecthouse.check call fires onCheckedChanged when the checked id changes, and that
     * rewrites the type: rb_gwyy sets "0", rb_qzdk "4" and rb_gwyyy "6". So a stored type "2"
     * becomes "0", and "3" becomes "4".
     */
    private void setView() {
        if ("1".equals(mParams.getThumbnail_image_type())) {
            mAdapters.addCameraData(mParams.getThumbnail_image_url());
            checkedBanner();
        } else if ("2".equals(mParams.getThumbnail_image_type())) {
            checkedBannerSevenMake();
            // editorShareBeans is always null at this point, so the id is cleared. It is filled
            // again when the share data arrives.
            mParams.setThumbnail_image_id("");
        }
        if ("2".equals(mParams.getType())) {
            rgSelecthouse.check(R.id.rb_gwyy);
            // Any detail image type other than "1" is treated as the design-fee choice.
            if (mParams.getDetail_image_type().equals("1")) {
                mAdapter.addCameraData(mParams.getDetail_image_url());
                checkedDetail();
            } else {
                checkedDetailSevenMake();
                mParams.setDetail_image_id("");
            }
        } else if ("3".equals(mParams.getType())) {
            rgSelecthouse.check(R.id.rb_qzdk);
            // Actions other than the image detail carry no detail image id.
            mParams.setDetail_image_id("");
        } else {
            rgSelecthouse.check(R.id.rb_gwyyy);
            mParams.setDetail_image_id("");
        }

        setButton();
    }

    /**
     * Selects the design-fee thumbnail option; the id is set only once share data has arrived,
     * otherwise editorShare fills it later.
     */
    private void checkedBannerSevenMake() {
        if (editorShareBeans != null) {
            mParams.setThumbnail_image_id(editorShareBeans.getThumbnail_design_fee().get(0).getId() + "");
        }
        checkeds.setChecked(true);
        checked.setChecked(false);
    }

    /**
     * Selects the own-upload thumbnail option. When editing, it restores the id from the stored
     * request so an unchanged existing image still satisfies isAll; otherwise the id is emptied
     * and a new file is required.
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
                mParams.setThumbnail_image_type("1");
                checkedBanner();
                setButton();
                break;
            case R.id.checkeds:
                mParams.setThumbnail_image_type("2");
                checkedBannerSevenMake();
                setButton();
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
            case R.id.ok_btn:
                // The project action needs a master project; for a non-master selection a popup is
                // shown and navigation is skipped.
                if (mParams.getType().equals("4")) {
                    if (!mParams.isIsmaster()) {
                        //开始创建弹出窗口
                        new BuildingWindowLogin(this, this.getWindow(), okBtn).showPopupWindow();
                        return;
                    }
                }
                // Request code 10 pairs with the result check in onActivityResult that takes back
                // the edited params.
                Bundle bundle = new Bundle();
                bundle.putParcelable("shareMeaasge", mParams);
                bundle.putSerializable("sharecity", editorShareBeans);
                ReadyGo.readyGoForResult(EditorBannerActivity.this, EditorBannerMessageActivity.class, 10, bundle);
                break;
            case R.id.editor_check_sh:
                // A missing or empty project list shows a toast instead of the picker.
                if (brokerEntitie != null && brokerEntitie.size() > 0) {
                    PopShareUtils.builDing(EditorBannerActivity.this, brokerEntitie, editorCheckSh, false, new PopShareUtils.OnClickListener() {
                        @Override
                        public void clicklistener(EditorUndorBean broker) {
                            editorCheckShText.setText(broker.getName());
                            mParams.setHouses_id(broker.getType_id() + "");
                            mParams.setIsmaster(broker.isIs_master());
                            setButton();
                        }
                    });
                } else {
                    To.toast("当前无可选择项目");
                }
                break;
            case R.id.phone_pig:
                // The preview prefers a newly picked local file over the saved url; with neither,
                // the click does nothing.
                if (!TextUtils.isEmpty(mParams.getBanner_img_file_path())) {
                    Bundle bundless = new Bundle();
                    bundless.putString("Image", mParams.getBanner_img_file_path());
                    ReadyGo.readyGo(this, ImageBigActivity.class, bundless);
                } else if (!TextUtils.isEmpty(mParams.getThumbnail_image_url())) {
                    Bundle bundless = new Bundle();
                    bundless.putString("Image", mParams.getThumbnail_image_url());
                    ReadyGo.readyGo(this, ImageBigActivity.class, bundless);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Detail counterpart of checkedBannerSevenMake: the id is filled only when share data is
     * present.
     */
    private void checkedDetailSevenMake() {
        if (editorShareBeans != null) {
            mParams.setDetail_image_id(editorShareBeans.getDetail_design_fee().get(0).getId() + "");
        }
        checkedViews.setChecked(true);
        checkedView.setChecked(false);
    }

    /**
     * Detail counterpart of checkedBanner: it reuses the stored request's id when editing and
     * otherwise requires a new file.
     */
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
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch sets the action type, highlights the chosen button in white and greys the
        // others. It then shows only the panels that action uses: rb_gwyy the detail image,
        // rb_qzdk the project picker, rb_gwyyy neither.
        if (checkedId == R.id.rb_qzdk) {
            textDesc.setText("（用户点击轮播图片时进入项目详情页）");
            setChecked();
        }
        if (checkedId == R.id.rb_gwyy) {
            textDesc.setText("（用户点击轮播图片时跳转展示详情大图）");
            mParams.setType("0");
            rbQzdk.setTextColor(getResources().getColor(R.color.text10));
            rbGwyy.setTextColor(Color.WHITE);
            rbGwyyy.setTextColor(getResources().getColor(R.color.text10));
            editorSharePhone.setVisibility(View.VISIBLE);
            editorProject.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            setButton();
        }
        if (checkedId == R.id.rb_gwyyy) {
            textDesc.setText("（用户点击轮播图片时不进行跳转）");
            mParams.setType("6");
            rbQzdk.setTextColor(getResources().getColor(R.color.text10));
            rbGwyy.setTextColor(getResources().getColor(R.color.text10));
            rbGwyyy.setTextColor(Color.WHITE);
            editorSharePhone.setVisibility(View.GONE);
            editorProject.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            setButton();
        }
    }

    /**
     * Project action: sets type "4" and shows the project picker and image view while hiding the
     * detail-image panel. It is also called directly for new banners.
     */
    public void setChecked() {
        mParams.setType("4");
        rbQzdk.setTextColor(Color.WHITE);
        rbGwyy.setTextColor(getResources().getColor(R.color.text10));
        rbGwyyy.setTextColor(getResources().getColor(R.color.text10));
        editorSharePhone.setVisibility(View.GONE);
        editorProject.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        setButton();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery results take the first path from select_result, while camera results take the
        // dialog's file.
        if (requestCode == REQUEST_PROPERTY && resultCode == RESULT_OK) {
            List<String> mList = data.getStringArrayListExtra("select_result");
            mAdapters.upData(mList);
            mParams.setBanner_img_file_path(mList.get(0));
        } else if (requestCode == REQUEST_DOOR_MODE && resultCode == RESULT_OK) {
            List<String> mList = data.getStringArrayListExtra("select_result");
            mAdapter.upData(mList);
            mParams.setDetail_image_file_path(mList.get(0));
        } else if (requestCode == REQUEST_PROPERTY_PJ && resultCode == RESULT_OK) {
            File file = mDialogs.getFile();
            mAdapters.addCameraData(file.getAbsolutePath());
            mParams.setBanner_img_file_path(file.getPath());
        } else if (requestCode == REQUEST_DOOR_MODE_PJ && resultCode == RESULT_OK) {
            File file = mDialog.getFile();
            mAdapter.addCameraData(file.getAbsolutePath());
            mParams.setDetail_image_file_path(file.getPath());
        } else if (requestCode == 10 && resultCode == 10) {
            mParams = data.getParcelableExtra("shareMeaasge");
            editorShareBeans = (EditorShareBean) data.getSerializableExtra("sharecity");
        }

        // Runs for every result, including cancelled ones and unknown codes.
        setButton();
    }

    public void setButton() {
        boolean isAll = isAll();
        okBtn.setEnabled(isAll);
    }

    /**
     * With thumbnail type "1", no new file and an id of "", this returns false; with a file path,
     * that check passes. Then type "0" with detail type "1" passes if either a local file or an id
     * exists, detail type "2" needs an id, type "4" needs houses_id, and type "6" needs nothing
     * more.
     */
    public boolean isAll() {
        if (mParams.getThumbnail_image_type().equals("1")) {
            if (TextUtils.isEmpty(mParams.getBanner_img_file_path()) && TextUtils.isEmpty(mParams.getThumbnail_image_id())) {
                return false;
            }
        } else if (mParams.getThumbnail_image_type().equals("2")) {
            if (TextUtils.isEmpty(mParams.getThumbnail_image_id())) {
                return false;
            }
        }
        if (mParams.getType().equals("0")) {

            if (mParams.getDetail_image_type().equals("1") && TextUtils.isEmpty(mParams.getDetail_image_file_path())) {
                if (TextUtils.isEmpty(mParams.getDetail_image_id())) {
                    return false;
                }
            } else if (mParams.getDetail_image_type().equals("2")) {
                if (TextUtils.isEmpty(mParams.getDetail_image_id())) {
                    return false;
                }
            }

        } else if (mParams.getType().equals("4")) {
            if (TextUtils.isEmpty(mParams.getHouses_id())) {
                return false;
            }
        }


        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips unbinding when the inherited unbinder was never set.
        if (null != unbinder) {
            unbinder.unbind();
        }
        // Matches the register call in onCreate, so the finished activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any String posted to the default EventBus closes this screen on the main thread, whatever
     * its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void down(String message) {
        finish();
    }
}
