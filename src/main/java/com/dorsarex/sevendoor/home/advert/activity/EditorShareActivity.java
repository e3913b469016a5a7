/*
 * Lets the user set up a share-reward entry: pick a building, choose a reward with an image (share
 * type 1) or a title plus link (share type 2), then go on to EditorShareMessagerActivity. On
 * creation it sends two presenter requests, whose answers come back through the callback field. It
 * also reads an optional EditorShareParams from the "entity" extra to prefill the form. Each user
 * action writes into the one shareParams object and then calls setButton, which enables the
 * confirm button only while isAll finds the form complete.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.app.Activity;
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
import com.dorsarex.sevendoor.home.advert.bean.EditorShareParams;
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

public class EditorShareActivity extends TitleActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    @BindView(R.id.rb_qzdk)
    RadioButton rbQzdk;
    @BindView(R.id.rb_gwyy)
    RadioButton rbGwyy;
    @BindView(R.id.rg_selecthouse)
    RadioGroup rgSelecthouse;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.editor_check_sh_text)
    TextView editorCheckShText;
    @BindView(R.id.editor_check_sh)
    LinearLayout editorCheckSh;
    @BindView(R.id.checkedView)
    RadioButton checkedView;
    @BindView(R.id.checkedViews)
    RadioButton checkedViews;
    @BindView(R.id.editor_share_phone)
    LinearLayout editorSharePhone;
    @BindView(R.id.editor_share_link)
    LinearLayout editorShareLink;
    @BindView(R.id.ok_btn)
    Button okBtn;
    @BindView(R.id.editor_share_title)
    EditText editorShareTitle;
    @BindView(R.id.editor_share_links)
    EditText editorShareLinks;
    @BindView(R.id.editor_check_title)
    TextView editorCheckTitle;
    @BindView(R.id.editor_check_money)
    TextView editorCheckMoney;
    @BindView(R.id.editor_check_describe)
    TextView editorCheckDescribe;
    /**
     * Design-fee data from the editorShare callback, or the copy handed back by
     * EditorShareMessagerActivity; only its first detail_design_fee entry is ever read.
     */
    private EditorShareBean editorShareBeans;

    private UploadNormalListAdapter mAdapter;
    private PhotoDialogUtil mDialog;

    /**
     * Building list from unDorFloorCallback; while it is still null, onClick treats it like an
     * empty list and shows a toast instead of the picker.
     */
    private List<EditorUndorBean> brokerEntitie;

    /**
     * Form state shared by every handler and passed on by the confirm button; it is assigned in
     * initView, so handlers that read it must not run before that.
     */
    private EditorShareParams shareParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_editor_share, "编辑分享打赏信息");
        // Registered here and unregistered in onDestroy so that the down subscriber can close this
        // screen.
        EventBus.getDefault().register(this);
        // Runs before initView, so a network answer may arrive before shareParams is assigned;
        // editorShare checks shareParams for null before using it.
        optionalBuilding();    //获取分享打赏 获取楼盘
        initData();
        initView();
        setBackListener(new BaseTitleActivity.BackClickListener() {
            @Override
            public void backClick(View v) {      //Activity左上角返回键监听
            autoFinish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {   //手机返回键监听
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                autoFinish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void autoFinish() {     //放弃对话框
        // Only the prompt's give-up button calls finish, so dismissing the prompt keeps the edit
        // open.
        PublishBackHintPop pop=new PublishBackHintPop(getContext());
        pop.setContentText("您确定要放弃本次编辑吗？");
        pop.show();
        pop.setGiveUpOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void optionalBuilding() {
        // Both requests answer through the callback field: editorShare fills the reward details
        // and unDorFloorCallback fills the building list.
        EditorPresenter paresenter = new EditorPresenterImpl(this, callback);
        paresenter.editorShare("share");  //编辑分享打赏
        paresenter.undorFloors("houses"); //项目列表
    }

    private void initView() {
        mAdapter = new UploadNormalListAdapter(this);  //九宫格图片
        // With a limit of one, the grid holds a single reward image, so the delete and preview
        // handlers below deal with one URL only.
        mAdapter.setMax(1);   //默认图片设置为一张
        mDialog = new PhotoDialogUtil(this, 1);
        gridView.setAdapter(mAdapter);
        mAdapter.setOnAddImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.show();
            }
        });

        //删除图片
        mAdapter.setOnDelItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the picked image URL is cleared; for image type 1 a non-empty image_id
                // still satisfies isAll, so the button can stay enabled.
                shareParams.setImage_url("");
                setButton();
            }
        });

        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // image_url holds a newly picked image; when it is empty, the preview falls back
                // to share_image_url, the image addData loaded into the grid when editing.
                if (!TextUtils.isEmpty(shareParams.getImage_url())) {

                    ArrayList<String> imgList = new ArrayList<>();
                    imgList.add(shareParams.getImage_url());
                    ReadGoUtil.goToShowBigPicture(EditorShareActivity.this, imgList, "tag", 0);


                } else {
                    ArrayList<String> imgList = new ArrayList<>();
                    imgList.add(shareParams.getShare_image_url());
                    ReadGoUtil.goToShowBigPicture(EditorShareActivity.this, imgList, "tag", 0);


                }

            }
        });

        // An entity extra means edit mode: addData prefills the widgets from it first, and only
        // then is the edit flag set to true.
        shareParams = getIntent().getParcelableExtra("entity");
        if (shareParams == null){
            shareParams = new EditorShareParams();
            shareParams.setEdit(false);
        }else {
            addData();
            shareParams.setEdit(true);
        }

    }

    //判断编辑分享页面是否带入数据
    private void addData() {
        // share_type and image_type of the incoming entity must be non-null, since equals is
        // called on them directly.
        if (shareParams.getShare_type().equals("1")){    //钱豆打赏
            // Calls the listener directly, so checkOne runs even when the radio group's checked
            // state does not change.
            onCheckedChanged(rgSelecthouse, R.id.rb_qzdk);

            if (shareParams.getImage_type().equals("1")) {
                checkOne();

                rbQzdk.setChecked(true);
                rbGwyy.setChecked(false);

                //添加图片
                List<String> listUrl = new ArrayList<>();
                listUrl.add(shareParams.getShare_image_url());
                mAdapter.upData(listUrl);
                // Cleared so the preview shows share_image_url and isAll depends on image_id until
                // the user picks a new image.
                shareParams.setImage_url("");


            }else if (shareParams.getImage_type().equals("2")){
                checkImageTwo();
            }
        }else if (shareParams.getShare_type().equals("2")){       //官网预约
            checkTwo();

            rbGwyy.setChecked(true);
            rbQzdk.setChecked(false);

            //添加文字
            editorShareTitle.setText(shareParams.getShare_content());
            editorShareLinks.setText(shareParams.getShare_url());

        }

        // Copies the limit and amount from the nested request object onto shareParams, which the
        // confirm button passes to the next screen.
        shareParams.setShare_totalNum(shareParams.getRequest().getShare_totalNum());  //最大次数
        shareParams.setShare_money(shareParams.getRequest().getShare_money());        //打赏数
        setButton();
    }

    private void initData() {
        // Attached before initView assigns shareParams; they fire only on user input or from
        // addData, which runs after that assignment.
        rgSelecthouse.setOnCheckedChangeListener(this);
        checkedView.setOnClickListener(this);
        checkedViews.setOnClickListener(this);
        editorCheckSh.setOnClickListener(this);
        okBtn.setOnClickListener(this);

        editorShareTitle.addTextChangedListener(watcher);
        editorShareLinks.addTextChangedListener(watcher);
    }


    //申请分享打赏返回
    EditorCallback callback = new EditorCallbackImpl() {
        @Override
        public void editorShare(EditorShareBean editorShareBean) {
            super.editorShare(editorShareBean);
            editorShareBeans = editorShareBean;

            // Only the first detail_design_fee entry is shown, so the list must hold at least one
            // entry when get(0) is read.
            editorCheckTitle.setText(""+editorShareBean.getDetail_design_fee().get(0).getValue().getTitle());  //设计费申请(打赏标题)
            editorCheckMoney.setText(""+editorShareBean.getDetail_design_fee().get(0).getValue().getShow_amount());   //设计费申请(打赏金额)
            editorCheckDescribe.setText(""+editorShareBean.getDetail_design_fee().get(0).getValue().getDescribe());   //设计费申请(打赏描述)
            // Fills the image id now when image type 2 was already chosen, for example by addData,
            // before this answer arrived.
            if (shareParams != null && "2".equals(shareParams.getImage_type())) {
                shareParams.setImage_id(""+editorShareBean.getDetail_design_fee().get(0).getId());
            }

        }

        //楼盘列表
        @Override
        public void unDorFloorCallback(List<EditorUndorBean> undonBeans) {
            super.unDorFloorCallback(undonBeans);
            brokerEntitie = undonBeans;

            // When editing, the incoming houses_id is compared with each entry's type_id; for
            // example, "12" matches type_id 12. The loop does not stop at a match, so a later
            // entry with the same id wins. The label, name and is_master then come from that
            // entry.
            if (undonBeans.size() > 0){
                //如果编辑带来的entitie 不为空
                if (!TextUtils.isEmpty(shareParams.getHouses_id())){
                    for (int i = 0; i < undonBeans.size(); i++) {
                        if (shareParams.getHouses_id().equals(""+undonBeans.get(i).getType_id())){
                            editorCheckShText.setText(undonBeans.get(i).getName());

                            shareParams.setHouses_id(""+undonBeans.get(i).getType_id());
                            shareParams.setHouses_name(""+undonBeans.get(i).getName());
                            shareParams.setIs_master(undonBeans.get(i).isIs_master());
                        }
                    }
                }
            }
            // Runs even for an empty list, so the button state matches the current form.
            setButton();
        }

    };

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The two ids are checked separately; any other id leaves the form unchanged.
        if (checkedId == R.id.rb_qzdk) {
            checkOne();
        }

        if (checkedId == R.id.rb_gwyy) {
            checkTwo();
        }
    }

    //钱豆打赏
    public void checkOne(){
        // Share type 1 shows the image section and hides the title and link section; checkTwo does
        // the reverse and sets type 2.
        shareParams.setShare_type("1");

        rbQzdk.setTextColor(Color.WHITE);
        rbGwyy.setTextColor(getResources().getColor(R.color.text10));
        editorSharePhone.setVisibility(View.VISIBLE);
        editorShareLink.setVisibility(View.GONE);

        setButton();
    }

    //官网预约
    public void checkTwo(){
        shareParams.setShare_type("2");

        rbQzdk.setTextColor(getResources().getColor(R.color.text10));
        rbGwyy.setTextColor(Color.WHITE);
        editorSharePhone.setVisibility(View.GONE);
        editorShareLink.setVisibility(View.VISIBLE);

        setButton();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Per the existing comments, codes 24 and 23 are the camera and gallery results; 10 with
        // result 10 is the answer from EditorShareMessagerActivity.
        if (requestCode == 24 && resultCode == Activity.RESULT_OK) {//相机回调
            // 读取照相机路径，并显示在界面上
            String path = mDialog.getFile().getAbsolutePath();

            List<String> listUrl = new ArrayList<>();
            listUrl.add(path);

            mAdapter.upData(listUrl);

            try {
                File selectFile = new File(path);
                File listLuBan = Luban.with(this).load(selectFile).get();
                String image_url = listLuBan.getPath();

                // The grid shows the raw camera file, while shareParams keeps the path Luban
                // returns. On IOException the uncompressed file is used instead.
                shareParams.setImage_url(image_url);
                setButton();

            } catch (IOException e) {
                shareParams.setImage_url(path);
                setButton();
            }

        } else if (requestCode == 23 && resultCode == Activity.RESULT_OK) {//选择图库回调
            // Only the first selected path is stored, in line with the one-image limit; the grid
            // receives the whole list.
            List<String> netPic = data.getStringArrayListExtra("select_result");
            mAdapter.upData(netPic);
            shareParams.setImage_url(""+netPic.get(0));
            setButton();

        } else if (requestCode == 10 && resultCode == 10) {
            // Replaces shareParams and editorShareBeans with the copies the next screen returns,
            // under the same keys the confirm button sent.
            shareParams = data.getParcelableExtra("shareMeaasge");
            editorShareBeans = (EditorShareBean) data.getSerializableExtra("sharecity");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkedView:
                checkImageOne();
                break;
            case R.id.checkedViews:
                checkImageTwo();
                break;
            case R.id.editor_check_sh:   //选择商户或楼盘
                // The picker opens only after unDorFloorCallback has delivered a non-empty list.
                if (brokerEntitie != null && brokerEntitie.size() > 0){
                    PopShareUtils.builDing(this, brokerEntitie,editorCheckSh, true, new PopShareUtils.OnClickListener() {
                        @Override
                        public void clicklistener(EditorUndorBean brokerEntitie) {
                                editorCheckShText.setText(brokerEntitie.getName());

                            // Stores the chosen building's id, name and is_master; is_master later
                            // decides what the confirm button does.
                            shareParams.setHouses_id(""+brokerEntitie.getType_id());
                            shareParams.setHouses_name(""+brokerEntitie.getName());
                            shareParams.setIs_master(brokerEntitie.isIs_master());

                            setButton();
                        }
                    });
                }else {
                    To.toast("当前无可选择项目");
                }

                break;
            case R.id.ok_btn:

                // Master buildings go on to EditorShareMessagerActivity with request code 10,
                // whose result onActivityResult reads back; for other buildings a
                // BuildingWindowLogin popup is shown.
                if (shareParams.isIs_master()){
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("shareMeaasge", shareParams);
                    bundle.putSerializable("sharecity", editorShareBeans);
                    ReadyGo.readyGoForResult(EditorShareActivity.this, EditorShareMessagerActivity.class,10, bundle);
                }else {
                    BuildingWindowLogin buildingWindowLogin = new BuildingWindowLogin(this,getWindow(),okBtn);
                    buildingWindowLogin.showPopupWindow();
                }
                break;
        }
    }

    //点击钱斗默认打赏
    public void checkImageOne(){
        shareParams.setImage_type("1");
        // The default reward takes its image id from the nested request when the entity carried
        // one; a new entry gets an empty id, so isAll then needs an image_url.
        if (shareParams.getRequest() != null){
            shareParams.setImage_id(""+shareParams.getRequest().getImage_id());
        }else {
            shareParams.setImage_id("");
        }

        checkedView.setChecked(true);
        checkedViews.setChecked(false);

        setButton();
    }

    //选择自己要打赏的金额
    public void checkImageTwo(){
        shareParams.setImage_type("2");
        // Reads the first design fee entry; before editorShareBeans arrives, editorShare fills it.
        if (editorShareBeans != null) {
            shareParams.setImage_id(""+editorShareBeans.getDetail_design_fee().get(0).getId());
        }
        checkedViews.setChecked(true);
        checkedView.setChecked(false);

        setButton();
    }

    //信息填充完整时才启用下一步
    public void setButton(){
        // Each handler that changes the form calls this, so the button state is recomputed from
        // the whole form.
        boolean b = isAll();
        okBtn.setEnabled(b);
    }

    public boolean isAll(){

        // Without a building the form is incomplete, whatever the share type.
        if (TextUtils.isEmpty(shareParams.getHouses_id())){
            return false;
        }

        // Type 1 with image type 1 needs either a picked image_url or an image_id, and image type
        // 2 needs nothing more. Type 2 needs both trimmed fields non-empty; for example, title " a
        // " with an empty link returns false.
        if (shareParams.getShare_type().equals("1")){
            if (shareParams.getImage_type().equals("1")){        //判断是否手动选择打赏图片(1:前端传入默认，2:手动选择打赏)
                if (TextUtils.isEmpty(shareParams.getImage_url()) && TextUtils.isEmpty(shareParams.getImage_id())){
                    return false;
                }
            }
        }else if (shareParams.getShare_type().equals("2")){
            String title = editorShareTitle.getText().toString().trim();
            String links = editorShareLinks.getText().toString().trim();
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(links)){
                return false;
            }else {
                // Side effect: shareParams receives the trimmed title and link only here, and only
                // when both are non-empty.
                shareParams.setShare_content(""+title);
                shareParams.setShare_url(""+links);
            }
        }
        return true;
    }

    //文本框监听器
    TextWatcherImpl watcher = new TextWatcherImpl() {
        // Shared by both text fields, so each edit re-evaluates the button and copies valid text
        // into shareParams.
        @Override
        public void afterTextChanged(Editable s) {
            setButton();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields, so no view may be touched after this point.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any String posted to the default EventBus closes this screen on the main thread, whatever
     * its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void down(String getPush) {
        finish();
    }



}
