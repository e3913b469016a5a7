/*
 * Screen for creating a recruitment posting, or editing one passed in through the intent. All
 * input is collected in one RecruitmentParam, which the layout is bound to through setParam.
 * Welfare tags come from the grid click handler, and position, salary, experience, education and
 * address come from picker screens whose results arrive in onActivityResult. After each watched
 * text change or picker result, setButton re-runs isAll to enable or disable the submit button.
 * Submitting hands the param to a presenter, whose success callback opens the result screen, and
 * leaving with any data entered goes through a confirm popup.
 */
package com.dorsarex.sevendoor.publish.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.databinding.ActivityPublishRecruitmentBinding;
import com.dorsarex.sevendoor.publish.activity.base.BaseTitleActivity;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.adapter.BuidingTypeListAdapter;
import com.dorsarex.sevendoor.publish.callback.PublishCallback;
import com.dorsarex.sevendoor.publish.callback.impl.PublishCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.AreaEntity;
import com.dorsarex.sevendoor.publish.entity.RecruitmentEntity;
import com.dorsarex.sevendoor.publish.entity.param.RecruitmentParam;
import com.dorsarex.sevendoor.publish.popupwindow.PublishBackHintPop;
import com.dorsarex.sevendoor.publish.presenter.PublishPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.PublishPresenterImpl;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;
import com.dorsarex.sevendoor.publish.view.EditTextSliding;
import com.dorsarex.sevendoor.publish.view.PublishScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description: 发布招聘界面
 */
public class PublishRecruitmentActivity extends TitleActivity {
    /**
     * Intent key for a RecruitmentParam parcelable; when it is present the screen pre-fills from
     * it and submits a modification instead of a new posting.
     */
    public static final String EXTRA_ENTITY = "entity";

    @BindView(R.id.welfare_gv)
    GridView mWelfareGv;

    private BuidingTypeListAdapter mAdapter;

    /**
     * Request codes that onActivityResult uses to tell picker results apart, so the five values
     * must stay distinct.
     */
    private final int REQUEST_POSITION = 1;
    private int REQUEST_BASE_SALARY = 2;
    private int REQUEST_JOB_EXPERIENCE = 3;
    private int REQUEST_XUE_LI = 4;
    private int REQUEST_ADDRESS = 5;

    private RecruitmentParam mParam;
    private ActivityPublishRecruitmentBinding mBinding;
    /**
     * Last picked row of each single-select picker, sent back to the picker as "position"; -1
     * means nothing has been picked in this session, including when editing a loaded param.
     */
    private int mEducationPos = -1, mJobPos = -1, mBaseSalaryPos = -1, mWorkPos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_publish_recruitment,"发布招聘");

        mBinding = DataBindingUtil.bind(getAddView());

        mAdapter = new BuidingTypeListAdapter(getContext(), Arrays.asList(getResources().getStringArray(R.array.welfare)));
        // A null extra means a new posting; otherwise the loaded values are copied into the field
        // views below.
        mParam = getIntent().getParcelableExtra(EXTRA_ENTITY);
        if (mParam == null) {
            mParam = new RecruitmentParam();
            ((PublishScrollView) findViewById(R.id.scrollView)).init(this);
        } else {
            mBinding.addressFsv.setValueText(mParam.getArea());
            mBinding.baseSalaryFsv.setValueText(mParam.getSalary());
            // Work experience is stored as a key from JOB_EXPERIENCE and is turned back into its
            // display text by matching it against the job_experience string array.
            mBinding.jobExperienceFsv.setValueText(
                    CommonUtil.getValueByKey(mParam.getWork_experience(), PublishPresenter.JOB_EXPERIENCE,
                            getResources().getStringArray(R.array.job_experience)));
            mBinding.xueLiFsv.setValueText(mParam.getEducation());
            // Each saved label is looked up in WELFARE and its index is marked in the grid; labels
            // not found there are skipped, and the grid positions are assumed to share WELFARE's
            // order.
            if (!CommonUtil.isEmpty(mParam.getBenefit_label())) {
                for (int i = 0; i < mParam.getBenefit_label().size(); i++) {
                    for (int j = 0; j < PublishPresenter.WELFARE.length; j++) {
                        if (mParam.getBenefit_label().get(i).equals(PublishPresenter.WELFARE[j])) {
                            mAdapter.setClickPos(j);
                            break;
                        }
                    }
                }
            }
        }
        mBinding.setParam(mParam);

        initViews();
    }

    private void initViews() {
        // Both the title back button and the hardware back key go through autoFinish, so unsaved
        // input is never dropped silently.
        setBackListener(new BaseTitleActivity.BackClickListener() {
            @Override
            public void backClick(View v) {
                autoFinish();
            }
        });
        ((TextView) findViewById(R.id.publish_hint_tv)).setText(R.string.publish_recruitment_hint);
        mWelfareGv.setAdapter(mAdapter);
        mWelfareGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // After each click the label list is rebuilt from the adapter's selected
                // positions, so mParam mirrors the grid; no selection stores an empty list rather
                // than null.
                mAdapter.setClickPos(position);
                List<Integer> list = mAdapter.getSelectKey();
                if (!CommonUtil.isEmpty(list)) {
                    ArrayList<String> posList = new ArrayList<>();
                    for (int pos : list) {
                        posList.add(PublishPresenter.WELFARE[pos]);
                    }
                    mParam.setBenefit_label(posList);
                } else {
                    mParam.setBenefit_label(new ArrayList<String>());
                }
            }
        });

        // These six watched inputs re-evaluate the submit button; picker-driven fields instead
        // call setButton from onActivityResult.
        mBinding.commissionEt.addTextChangedListener(watcher);
        mBinding.companyDifv.addTextWatcher(watcher);
        mBinding.projectDifv.addTextWatcher(watcher);
        mBinding.contactNameDifv.addTextWatcher(watcher);
        mBinding.contactMobileDifv.addTextWatcher(watcher);
        mBinding.contentEt.addTextChangedListener(watcher);

        mBinding.contentEt.setOnTouchListener(new EditTextSliding());
    }

    /**
     * Initialised as a field, so it already exists when onCreate calls initViews.
     */
    TextWatcherImpl watcher = new TextWatcherImpl() {
        @Override
        public void afterTextChanged(Editable s) {
            setButton();
        }
    };

    /**
     * The submit button is enabled exactly when isAll returns true.
     */
    private void setButton() {
        if (isAll()) {
            mBinding.okBtn.setEnabled(true);
        } else {
            mBinding.okBtn.setEnabled(false);
        }
    }

    /**
     * Required fields: address and education are checked through their displayed text, and the
     * rest through mParam. Salary counts as set once salary_max is filled, and welfare tags are
     * optional.
     */
    public boolean isAll() {
        if (TextUtils.isEmpty(mParam.getJob_name())) {
            return false;
        }
        if (TextUtils.isEmpty(mBinding.addressFsv.getValueText())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getSalary_max())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getWork_experience())) {
            return false;
        }
        if (TextUtils.isEmpty(mBinding.xueLiFsv.getValueText())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getCommision())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getCompany())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getContacts_name())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getContacts_mobile())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getContent())) {
            return false;
        }
        return true;
    }

    /**
     * Returns true only when nothing has been entered, welfare tags included, which lets
     * autoFinish close without asking. Unlike isAll, education is read from mParam here and not
     * from the view.
     */
    public boolean isBack() {
        if (!TextUtils.isEmpty(mParam.getJob_name())) {
            return false;
        }
        if (!TextUtils.isEmpty(mBinding.addressFsv.getValueText())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getSalary_max())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getWork_experience())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getEducation())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getCommision())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getCompany())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getContacts_name())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getContacts_mobile())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getContent())) {
            return false;
        }
        if (!CommonUtil.isEmpty(mParam.getBenefit_label())) {
            return false;
        }
        return true;
    }


    /**
     * Called by the presenter after a successful submit. A new posting (no id) forwards
     * entity.getStatus() as "id", while an edit forwards entity.getObj_id(). Either way the
     * success screen is opened and this screen closes.
     */
    PublishCallback callback = new PublishCallbackImpl() {
        @Override
        public void publishRecruitmentSuc(RecruitmentEntity entity) {
            Bundle bundle = new Bundle();
            if (TextUtils.isEmpty(mParam.getId())) {
                bundle.putString("id", entity.getStatus());
            } else {
                bundle.putString("id", entity.getObj_id());
            }
            ReadyGo.readyGo(getContext(), RecruitmentSucActivity.class, bundle);
            PublishRecruitmentActivity.this.finish();
        }
    };

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_btn:
                // Records a usage event before the request is sent.
                Utils.count(getContext(), "release_recruitrelease");
                PublishPresenter presenter = new PublishPresenterImpl(this, callback);
                // The id decides the call: an empty id publishes a new posting, and a non-empty id
                // modifies the existing one.
                if (TextUtils.isEmpty(mParam.getId())) {
                    presenter.publishRecruitment(mParam);
                } else {
                    presenter.modifyRecruitment(mParam);
                }
                break;
            case R.id.position_fsv:
                // Each single-select picker receives its option array, a title and the previously
                // picked row, and its result comes back under the matching request code.
                Bundle bundle = new Bundle();
                bundle.putStringArray("stirng_array", getResources().getStringArray(R.array.position));
                bundle.putString("title", "招聘职位");
                bundle.putInt("position", mJobPos);
                ReadyGo.readyGoForResult(this, SingleSelectActivity.class, REQUEST_POSITION, bundle);
                break;
            case R.id.base_salary_fsv:
                bundle = new Bundle();
                bundle.putStringArray("stirng_array", getResources().getStringArray(R.array.base_salary));
                bundle.putString("title", "选择底薪");
                bundle.putInt("position", mBaseSalaryPos);
                ReadyGo.readyGoForResult(this, SingleSelectActivity.class, REQUEST_BASE_SALARY, bundle);
                break;
            case R.id.job_experience_fsv:
                bundle = new Bundle();
                bundle.putStringArray("stirng_array", getResources().getStringArray(R.array.job_experience));
                bundle.putString("title", "工作经验");
                bundle.putInt("position", mWorkPos);
                ReadyGo.readyGoForResult(this, SingleSelectActivity.class, REQUEST_JOB_EXPERIENCE, bundle);
                break;
            case R.id.xue_li_fsv:
                bundle = new Bundle();
                bundle.putStringArray("stirng_array", getResources().getStringArray(R.array.recruitment_xue_li));
                bundle.putString("title", "学历要求");
                bundle.putInt("position", mEducationPos);
                ReadyGo.readyGoForResult(this, SingleSelectActivity.class, REQUEST_XUE_LI, bundle);
                break;
            case R.id.address_fsv:
                // The address picker gets no extras; its result is read as an AreaEntity under
                // "address".
                ReadyGo.readyGoForResult(this, SelectAddressActivity.class, REQUEST_ADDRESS);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity does not close unless autoFinish
        // finishes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            autoFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void autoFinish() {
        if (!isBack()) {
            // When some input exists, a popup is shown, and only its give-up button finishes the
            // activity; otherwise the activity closes at once.
            PublishBackHintPop pop = new PublishBackHintPop(getContext());
            pop.show();
            pop.setGiveUpOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PublishRecruitmentActivity.this.finish();
                }
            });
        } else {
            this.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing; on RESULT_OK the data intent is read without a null
        // check.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_POSITION) {
                // A missing "select_pos" defaults to row 0.
                mJobPos = data.getIntExtra("select_pos", 0);
                String position = data.getStringExtra("select_value");
                mParam.setJob_name(position);
            } else if (requestCode == REQUEST_ADDRESS) {
                AreaEntity entity = data.getParcelableExtra("address");
                // Either an administrative area or a subway location is kept; the other is cleared
                if (entity.isArea()) {
                    mParam.setProvince_id(entity.getHouse_province());
                    mParam.setCity_id(entity.getHouses_city());
                    mParam.setArea_id(entity.getHouses_location());
                    mParam.setStreet_id(entity.getHouse_street());
                    mParam.setGps_city_id("");
                    mParam.setSubway_line_num_id("");
                    mParam.setSubway_station_id("");
                    mParam.setSubway_city_type("");
                } else {
                    mParam.setGps_city_id(entity.getGps_city_id());
                    mParam.setSubway_line_num_id(entity.getSubway_line_num_id());
                    mParam.setSubway_station_id(entity.getSubway_station_id());
                    mParam.setSubway_city_type(entity.getSubway_city_type());
                    mParam.setProvince_id("");
                    mParam.setCity_id("");
                    mParam.setArea_id("");
                    mParam.setStreet_id("");
                }
                // The displayed address is what isAll checks, so it is set in both branches.
                mBinding.addressFsv.setValueText(entity.getAddress());
            } else if (requestCode == REQUEST_BASE_SALARY) {
                mBaseSalaryPos = data.getIntExtra("select_pos", 0);
                String name = data.getStringExtra("select_value");
                // The picked row indexes both salary tables, so they must line up with the
                // base_salary array; picking row 2, for example, stores MIN_SALARY[2] and
                // MAX_SALARY[2].
                mParam.setSalary_min(PublishPresenter.MIN_SALARY[mBaseSalaryPos]);
                mParam.setSalary_max(PublishPresenter.MAX_SALARY[mBaseSalaryPos]);
                mBinding.baseSalaryFsv.setValueText(name);
            } else if (requestCode == REQUEST_JOB_EXPERIENCE) {
                mWorkPos = data.getIntExtra("select_pos", 0);
                String name = data.getStringExtra("select_value");
                mBinding.jobExperienceFsv.setValueText(name);
                // The view shows the picked text, but the param stores the matching JOB_EXPERIENCE
                // key, which onCreate converts back when editing.
                mParam.setWork_experience(PublishPresenter.JOB_EXPERIENCE[mWorkPos]);
            } else if (requestCode == REQUEST_XUE_LI) {
                mEducationPos = data.getIntExtra("select_pos", 0);
                String name = data.getStringExtra("select_value");
                // Education is stored as the display text itself, with no key mapping.
                mParam.setEducation(name);
                mBinding.xueLiFsv.setValueText(name);
            }
            // Picker results change no watched text, so the button state is refreshed here.
            setButton();
        }
    }
}
