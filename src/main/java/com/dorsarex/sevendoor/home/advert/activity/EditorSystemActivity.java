/*
 * Drives the form for editing a system message's basic fields: a title, a body, and one of three
 * link modes kept in mParams.obj_idtype. Mode 1 links to a project chosen from a server-loaded
 * list, mode 2 attaches an image (an uploaded one or a server-supplied default), and mode 3 is
 * text only. onCreate first starts the two presenter requests, then initView loads or creates the
 * EditorSystemParams, and then initData attaches the listeners. Input changes in this class go
 * through setButton, whose isAll check gates the confirm button and also copies the trimmed title
 * and body into mParams. Confirm forwards mParams and the server bean to
 * EditorSystemMessageActivity under request code 10, and a result of 10 replaces both.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.Utils.PopShareUtils;
import com.dorsarex.sevendoor.home.advert.bean.EditorSystemParams;
import com.dorsarex.sevendoor.home.advert.callback.EditorCallback;
import com.dorsarex.sevendoor.home.advert.callback.impl.EditorCallbackImpl;
import com.dorsarex.sevendoor.home.advert.presenter.EditorPresenter;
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
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.publish.view.ninegridimageview.PhotoDialogUtil;
import com.dorsarex.sevendoor.utilpakage.luban.Luban;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both listener interfaces itself: onCheckedChanged handles mode switches, and onClick
 * routes the image-option, project-picker and confirm clicks by view id.
 */
public class EditorSystemActivity extends TitleActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    @BindView(R.id.editor_check_sh_text)
    TextView editorCheckShText;
    @BindView(R.id.editor_check_sh)
    LinearLayout editorCheckSh;
    @BindView(R.id.rb_qzdk)
    RadioButton rbQzdk;
    @BindView(R.id.rb_gwyy)
    RadioButton rbGwyy;
    @BindView(R.id.rb_gwyyy)
    RadioButton rbGwyyy;
    @BindView(R.id.rg_selecthouse)
    RadioGroup rgSelecthouse;
    @BindView(R.id.editor_share_title)
    EditText editorShareTitle;
    @BindView(R.id.ok_btn)
    Button okBtn;
    @BindView(R.id.checkedView)
    RadioButton checkedView;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.checkedViews)
    RadioButton checkedViews;
    @BindView(R.id.editor_check_title)
    TextView editorCheckTitle;
    @BindView(R.id.editor_check_money)
    TextView editorCheckMoney;
    @BindView(R.id.editor_check_describe)
    TextView editorCheckDescribe;
    @BindView(R.id.editor_share_phone)
    LinearLayout editorSharePhone;
    @BindView(R.id.editor_project)
    LinearLayout editorProject;
    @BindView(R.id.editor_share_content)
    EditText editorShareContent;
    private UploadNormalListAdapter mAdapter;
    private PhotoDialogUtil mDialog;
    /**
     * The message being edited, and the state that isAll validates. It is null until initView
     * assigns it from the "mDetail" extra or a fresh instance.
     */
    private EditorSystemParams mParams;
    /**
     * Project list delivered by unDorFloorCallback. While it is null or empty, the project picker
     * only shows a toast.
     */
    private List<EditorUndorBean> brokerEntitie;
    /**
     * Server bean from editorSystemCallback, also replaced by a request-code-10 result. The first
     * entry of its detail_design_fee list supplies the default image id and the preview texts.
     */
    private EditorShareBean editorShareBeans;
    @BindView(R.id.add_images)
    TextView addImages;
    @BindView(R.id.text_desc)
    TextView mTextDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_editor_system, "编辑系统消息基本信息");
        // Unregistered in onDestroy. Any String posted on the default bus reaches down() and
        // closes the screen.
        EventBus.getDefault().register(this);
        // Both requests start before initView assigns mParams; their callbacks read mParams and
        // the bound views.
        optionalBuilding();
        initView();
        initData();
        // The title-bar back and the hardware back key (via onKeyDown) both go to autoFinish, so
        // leaving asks for confirmation first.
        setBackListener(new BaseTitleActivity.BackClickListener() {
            @Override
            public void backClick(View v) {
                autoFinish();
            }
        });
    }

    /**
     * Returning true for KEYCODE_BACK consumes the key so the default finish does not run; other
     * keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                autoFinish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回时弹出放弃编辑确认框
     */
    private void autoFinish() {
        PublishBackHintPop layout = new PublishBackHintPop(getContext());
        layout.setContentText("您确定要放弃本次编辑吗？");
        layout.show();
        // finish() is called only from the give-up click; nothing else in this method ends the
        // activity.
        layout.setGiveUpOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * Sets up the image grid, then decides between create and edit mode. The adapter and the photo
     * dialog are both limited to 1, matching the single image_url/image_id pair in mParams.
     */
    private void initView() {
        mAdapter = new UploadNormalListAdapter(this);
        mAdapter.setMax(1);
        mDialog = new PhotoDialogUtil(this, 1);
        gridView.setAdapter(mAdapter);
        mAdapter.setOnAddImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.show();
            }
        });
        // Deleting clears only image_url; image_id stays, so for image_type "1" isAll can still
        // pass on the server image id.
        mAdapter.setOnDelItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mParams.setImage_url("");
                setButton();
            }
        });
        // The preview prefers the locally picked image_url and falls back to the server
        // image_image_url shown in edit mode.
        mAdapter.setOnItemClickListener((adapterView, view, i, l) -> {
            if (!TextUtils.isEmpty(mParams.getImage_url())) {
                ArrayList<String> images = new ArrayList<>();
                images.add(mParams.getImage_url());
                ReadGoUtil.goToShowBigPicture(EditorSystemActivity.this, images, "tag", 0);
            } else {
                ArrayList<String> images = new ArrayList<>();
                images.add(mParams.getImage_image_url());
                ReadGoUtil.goToShowBigPicture(EditorSystemActivity.this, images, "tag", 0);
            }

        });
        // With no "mDetail" extra the message is new: isEdit is false and it starts in project
        // mode. Otherwise the passed params are shown and flagged for editing.
        mParams = getIntent().getParcelableExtra("mDetail");
        if (mParams == null) {
            mParams = new EditorSystemParams();
            mParams.setEdit(false);
            // This runs before initData attaches the RadioGroup listener, so the initial
            // setChecked does not reach onCheckedChanged and mTextDesc keeps its layout text.
            chooseYesOne();
        } else {
            addData();
            mParams.setEdit(true);

        }

    }

    /**
     * Restores the form from an existing message, with obj_type picking the mode: empty means text
     * only, "image" means image mode, and any other value is treated as a project link.
     */
    private void addData() {

        editorShareTitle.setText(mParams.getTitle() + "");
        editorShareContent.setText(mParams.getContent() + "");
        if (TextUtils.isEmpty(mParams.getObj_type())) {
            chooseYesThree();
        } else if (mParams.getObj_type().equals("image")) {
            chooseYesTwo();
            // image_type "1" is a custom image whose server URL is put into the grid; "2" selects
            // the server default option.
            if (mParams.getImage_type().equals("1")) {
                checkedView();
                List<String> list = new ArrayList<>();
                list.add(mParams.getImage_image_url());
                mAdapter.upData(list);
            } else if (mParams.getImage_type().equals("2")) {
                checkedViews();
            }

        } else {
            // Project mode copies obj_type and obj_id from the original request and sets ismaster
            // true, so confirm skips the BuildingWindowLogin popup unless another project is then
            // picked.
            chooseYesOne();
            mParams.setObj_type(mParams.getRequest().getObj_type() + "");
            mParams.setObj_id(mParams.getRequest().getObj_id() + "");
            mParams.setIsmaster(true);
        }
    }

    /**
     * Loads the project list (undorFloor with an empty argument) and the "broadcast" data; the
     * results arrive in the callback field below.
     */
    private void optionalBuilding() {
        EditorPresenter presenter = new EditorPresenterImpl(this, callback);
        presenter.undorFloor("");
        presenter.editorSystem("broadcast");
    }

    /**
     * Both text fields share one watcher, so each edit re-runs the confirm-button check.
     */
    private void initData() {
        rgSelecthouse.setOnCheckedChangeListener(this);
        editorCheckSh.setOnClickListener(this);
        okBtn.setOnClickListener(this);
        editorShareContent.addTextChangedListener(watcher);
        editorShareTitle.addTextChangedListener(watcher);
        checkedView.setOnClickListener(this);
        checkedViews.setOnClickListener(this);

    }

    /**
     * Each branch sets the hint under the group and switches mode. The chooseYes methods call
     * setChecked on a button that is already checked, which does not fire this listener again.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == R.id.rb_qzdk) {
            mTextDesc.setText("（经纪人点击系统消息可跳转至项目详情页）");
            chooseYesOne();
        }
        if (i == R.id.rb_gwyy) {
            mTextDesc.setText("（点击系统消息文字跳转图片详情）");
            chooseYesTwo();
        }
        if (i == R.id.rb_gwyyy) {
            mTextDesc.setText("（只有文字的系统消息，不可点击）");
            chooseYesThree();
        }
    }

    /**
     * 选中为跳转项目时显示项目选择
     */
    public void chooseYesOne() {
        // Mode 1 turns the active option's text white and the others R.color.text10, and shows
        // only the project row. Unlike modes 2 and 3 it leaves obj_type and obj_id untouched.
        mParams.setObj_idtype(1);
        rbQzdk.setTextColor(Color.WHITE);
        rbGwyy.setTextColor(getResources().getColor(R.color.text10));
        rbGwyyy.setTextColor(getResources().getColor(R.color.text10));
        rbQzdk.setChecked(true);
        editorSharePhone.setVisibility(View.GONE);
        editorProject.setVisibility(View.VISIBLE);
        addImages.setVisibility(View.GONE);
        setButton();
    }

    /**
     * 选中为上传图片显示
     */
    public void chooseYesTwo() {
        // Mode 2 shows the image section and sets obj_type to "image"; image_type keeps whichever
        // option was chosen last.
        mParams.setObj_idtype(2);
        rbQzdk.setTextColor(getResources().getColor(R.color.text10));
        rbGwyy.setTextColor(Color.WHITE);
        rbGwyyy.setTextColor(getResources().getColor(R.color.text10));
        rbGwyy.setChecked(true);
        editorSharePhone.setVisibility(View.VISIBLE);
        editorProject.setVisibility(View.GONE);
        addImages.setVisibility(View.VISIBLE);
        mParams.setObj_type("image");
        setButton();
    }

    /**
     * 选中时图片布局不可见
     */
    public void chooseYesThree() {
        // Mode 3 hides both sections and blanks obj_type, which is how addData recognizes a
        // text-only message when it is reopened.
        mParams.setObj_idtype(3);
        rbQzdk.setTextColor(getResources().getColor(R.color.text10));
        rbGwyy.setTextColor(getResources().getColor(R.color.text10));
        rbGwyyy.setTextColor(Color.WHITE);
        rbGwyyy.setChecked(true);
        addImages.setVisibility(View.GONE);
        editorSharePhone.setVisibility(View.GONE);
        editorProject.setVisibility(View.GONE);
        mParams.setObj_type("");
        setButton();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.checkedView:

                checkedView();

                break;
            case R.id.checkedViews:

                checkedViews();

                break;
            case R.id.editor_check_sh:

                // The picker needs a non-empty project list. A choice stores the project's type,
                // id and master flag, which isAll and the confirm branch read.
                if (brokerEntitie != null && brokerEntitie.size() > 0) {
                    PopShareUtils.builDing(this, brokerEntitie, editorCheckSh, false,
                            new PopShareUtils.OnClickListener() {
                                @Override
                                public void clicklistener(EditorUndorBean shipBrokerEntitie) {
                                    editorCheckShText.setText(shipBrokerEntitie.getName());
                                    mParams.setObj_type(shipBrokerEntitie.getType());
                                    mParams.setObj_id(shipBrokerEntitie.getType_id() + "");
                                    mParams.setIsmaster(shipBrokerEntitie.isIs_master());
                                    setButton();
                                }
                            });
                } else {
                    To.toast("当前无可选择项目");
                }

                break;
            case R.id.ok_btn:


                // In mode 1 a project without the master flag opens BuildingWindowLogin instead of
                // moving on; modes 2 and 3 always proceed.
                if (mParams.getObj_idtype() == 1 && !mParams.isIsmaster()) {
                    new BuildingWindowLogin(EditorSystemActivity.this, getWindow(), okBtn).showPopupWindow();

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("shareMeaasge", mParams);
                    bundle.putSerializable("sharecity", editorShareBeans);
                    // The next screen returns result code 10 with the updated params, handled in
                    // onActivityResult.
                    ReadyGo.readyGoForResult(this, EditorSystemMessageActivity.class, 10, bundle);
                }
                break;
        }
    }

    /**
     * Option "1" (custom image) clears image_id, then restores it from the original request when
     * editing, so isAll can pass on that id before a new image is picked.
     */
    public void checkedView() {
        mParams.setImage_type("1");
        mParams.setImage_id("");
        checkedView.setChecked(true);
        checkedViews.setChecked(false);

        if (mParams.getRequest() != null) {
            mParams.setImage_id(mParams.getRequest().getImage_id() + "");
        }
        setButton();
    }

    /**
     * Option "2" (default image) takes its id from the first detail_design_fee entry. If the
     * server bean has not arrived yet, image_id keeps its previous value.
     */
    public void checkedViews() {
        if (editorShareBeans != null) {
            mParams.setImage_id(editorShareBeans.getDetail_design_fee().get(0).getId() + "");
        }
        mParams.setImage_type("2");
        checkedViews.setChecked(true);
        checkedView.setChecked(false);
        setButton();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 24 is a camera capture. The preview shows the raw file, and image_url is set to the
        // Luban-compressed file; on IOException the uncompressed file is used instead.
        if (requestCode == 24 && resultCode == RESULT_OK) {
            String path = mDialog.getFile().getAbsolutePath();
            List<String> list = new ArrayList<>();
            list.add(path);
            mAdapter.upData(list);
            File file;
            try {
                file = new File(path);
                file = Luban.with(this).load(file).get();
                path = file.getPath();
                mParams.setImage_url(path);
                setButton();
            } catch (IOException e) {
                mParams.setImage_url(path);
                setButton();
            }
        } else if (requestCode == 23 && resultCode == RESULT_OK) {
            // Code 23 is a gallery pick; only the first path of "select_result" is stored.
            List<String> select = data.getStringArrayListExtra("select_result");
            mAdapter.upData(select);
            mParams.setImage_url(select.get(0));
            setButton();
        } else if (requestCode == 10 && resultCode == 10) {
            mParams = data.getParcelableExtra("shareMeaasge");
            editorShareBeans = (EditorShareBean) data.getSerializableExtra("sharecity");
        }

    }

    /**
     * Called after each input or mParams change in this class, so the button's enabled state
     * follows isAll.
     */
    public void setButton() {
        boolean boo = isAll();
        okBtn.setEnabled(boo);
    }

    /**
     * Returns true only when the trimmed title and body are non-empty and the mode's own field is
     * set. Mode 1 needs obj_id, and mode 2 with image_type "1" needs image_url or image_id. Mode 2
     * with "2" and mode 3 need nothing more. For example, a title of "  Hi " passes as "Hi", while
     * "   " fails.
     */
    public boolean isAll() {
        String title = editorShareTitle.getText().toString().trim();
        String content = editorShareContent.getText().toString().trim();

        if (TextUtils.isEmpty(title)) {
            return false;
        }
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        if (mParams.getObj_idtype() == 1) {
            if (TextUtils.isEmpty(mParams.getObj_id())) {
                return false;
            }

        } else if (mParams.getObj_idtype() == 2) {
            if (mParams.getImage_type().equals("1")) {
                if (TextUtils.isEmpty(mParams.getImage_url()) && TextUtils.isEmpty(mParams.getImage_id())) {
                    return false;
                }
            }

        }
        // The trimmed texts are written into mParams only on success, so mParams holds the last
        // title and body that passed.
        mParams.setTitle(title);
        mParams.setContent(content);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings and undoes the EventBus registration made in onCreate.
        if (unbinder != null)
            unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any String event finishes the screen whatever its value; it is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void down(String entity) {
        finish();
    }


    /**
     * Field initializers run before onCreate, so watcher and callback already exist when initData
     * and optionalBuilding use them.
     */
    TextWatcherImpl watcher = new TextWatcherImpl() {
        @Override
        public void afterTextChanged(Editable s) {
            setButton();
        }
    };

    EditorCallback callback = new EditorCallbackImpl() {
        @Override
        public void unDorFloorCallback(List<EditorUndorBean> beans) {
            super.unDorFloorCallback(beans);
            brokerEntitie = beans;
            // In project mode with a non-image obj_type, finds the list entries whose type_id
            // matches the request's obj_id and shows their name. Each match updates the label, so
            // the last match wins.
            if (!TextUtils.isEmpty(mParams.getObj_idtype() + "")) {
                if (mParams.getObj_idtype() == 1) {
                    if (!TextUtils.isEmpty(mParams.getObj_type())) {
                        if (!mParams.getObj_type().equals("image")) {
                            for (int i = 0; i < beans.size(); i++) {
                                if (mParams.getRequest().getObj_id().equals(beans.get(i).getType_id() + "")) {
                                    editorCheckShText.setText(beans.get(i).getName());
                                    mParams.setObj_id(beans.get(i).getType_id() + "");
                                    setButton();
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void editorSystemCallback(EditorShareBean bean) {
            editorShareBeans = bean;
            super.editorSystemCallback(editorShareBeans);
            // The preview texts come from the first detail_design_fee entry, the same entry
            // checkedViews uses for the default image id.
            editorCheckTitle.setText(editorShareBeans.getDetail_design_fee().get(0).getValue().getTitle() + "");
            editorCheckMoney.setText(editorShareBeans.getDetail_design_fee().get(0).getValue().getShow_amount() + "");
            editorCheckDescribe.setText(editorShareBeans.getDetail_design_fee().get(0).getValue().getDescribe() + "");
        }
    };


}
