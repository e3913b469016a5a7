/*
 * Collects a job-seeking résumé form into one PositionParam, either blank or pre-filled from the
 * param passed under EXTRA_ENTITY, and submits it through a PublishPresenter as a new publish or,
 * when the param already has an id, as a modify. mParam is the shared state: the data binding
 * shows it, and the sex radio group, the date dialog, the location picker and the results of
 * SingleSelectActivity and JobExperienceActivity all write into it. Most writes are followed by
 * setButton, which enables the submit button only when isAll finds every required field filled. A
 * back press first dismisses an open date dialog or location popup, and leaves directly only if
 * isBack finds the form empty; otherwise it shows PublishBackHintPop. On success the callback
 * opens PosPubSucActivity with the returned id and closes this screen.
 */
package com.dorsarex.sevendoor.publish.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.loction.LocationChoose;
import com.dorsarex.sevendoor.databinding.ActivityPublishPositionBinding;
import com.dorsarex.sevendoor.publish.activity.base.BaseTitleActivity;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.adapter.JobExperienceListAdapter;
import com.dorsarex.sevendoor.publish.callback.PublishCallback;
import com.dorsarex.sevendoor.publish.callback.impl.PublishCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.PositionEntity;
import com.dorsarex.sevendoor.publish.entity.param.JobExperienceParam;
import com.dorsarex.sevendoor.publish.entity.param.PositionParam;
import com.dorsarex.sevendoor.publish.popupwindow.PublishBackHintPop;
import com.dorsarex.sevendoor.publish.presenter.PublishPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.PublishPresenterImpl;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.MaxTextLengthFilter;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;
import com.dorsarex.sevendoor.publish.util.TimeDialog;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.publish.view.MaxRecyclerView;
import com.dorsarex.sevendoor.publish.view.PublishScrollView;
import com.dorsarex.sevendoor.utilpakage.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class PublishPositionActivity extends TitleActivity {

    /**
     * Birth year-month picker, set up in initViews; its listener stores the chosen date only when
     * DateUtil.compare accepts it against the current month, and shows a toast otherwise.
     */
    private TimeDialog mDialog;

    /**
     * Request codes sent through ReadyGo.readyGoForResult and matched in onActivityResult to tell
     * which screen returned, so each value must differ from the others.
     */
    private final int REQUEST_XUE_LI = 1;
    private final int REQUEST_POSITION = 2;
    private final int REQUEST_BASE_SALARY = 3;
    private final int REQUEST_GO_COMPANY_TIME = 4;
    private final int REQUEST_JOB_EXPERIENCE = 5;
    private final int REQUEST_ADDRESS = 6;
    /**
     * Code 7 is used when adding an experience, whose result is appended to the list; code 8 is
     * used when editing the entry at mClickPos, whose result replaces or removes that entry.
     */
    private final int REQUEST_MODIFY_JOB_EXPERIENCE_LIST = 7;
    private final int REQUEST_MODIFY_JOB_EXPERIENCE = 8;

    /**
     * Form model bound to the layout through mBinding.setParam; the listeners read and write it,
     * and the presenter submits it as it stands.
     */
    private PositionParam mParam;
    private ActivityPublishPositionBinding mBinding;
    /**
     * Filled by PublishPositionActivity_ViewBinding from R.id.job_e_rv and used in configRecycler.
     */
    @BindView(R.id.job_e_rv)
    MaxRecyclerView mJobExperieneceRV;

    private JobExperienceListAdapter mAdapter;
    /**
     * Used as the list index when the edit result returns, so it must still point at the same
     * entry at that moment.
     */
    private int mClickPos; //工作经验列表点击位置

    private LocationChoose mLocationChoose;

    public static final String EXTRA_ENTITY = "entity";

    /**
     * Last index picked in each SingleSelectActivity list, with -1 meaning nothing picked yet.
     * Each is sent back as the "position" extra when that picker is reopened, and the salary, gang
     * time and work indexes also select entries from the PublishPresenter arrays.
     */
    private int mEducationPos = -1;
    private int mJobPos = -1;
    private int mBaseSalaryPos = -1;
    private int mGangTimePos = -1;
    private int mWorkPos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_publish_position, "发布求职");
        // Binds the content view that addView just inserted, so addView must run before this line.
        mBinding = DataBindingUtil.bind(getAddView());
        // The adapter starts with no list; in edit mode findViews passes it the stored job
        // experiences.
        mAdapter = new JobExperienceListAdapter(getContext(), null);

        // A param in the intent means an existing résumé is being edited; without one a new form
        // is started.
        mParam = getIntent().getParcelableExtra(EXTRA_ENTITY);
        if (null == mParam) {
            mParam = new PositionParam();
            // A new résumé gets a fixed default name, so vitae_name is already non-empty when the
            // form opens.
            mParam.setVitae_name("我的简历");
            PublishScrollView scrollView = (PublishScrollView) findViewById(R.id.scrollView);
            scrollView.init(this);
        } else {
            // Edit mode copies the stored values into field views that show derived labels rather
            // than the raw param values.
            findViews();
        }
        mBinding.setParam(mParam);

        // Runs after setParam so the listeners registered there act on the final mParam.
        initViews();
    }

    private void findViews() {
        // Work experience and gang time are stored as keys. The stored key is passed with the
        // PublishPresenter key array and the matching resource string array to look up the label
        // that is shown.
        mBinding.jobExperienceFsv.setValueText(CommonUtil.getValueByKey(mParam.getWork_experience(),
                PublishPresenter.JOB_EXPERIENCE, getResources().getStringArray(R.array.job_experience)));
        mBinding.xueLiFsv.setValueText(mParam.getEducational());
        mBinding.addressFsv.setValueText(mParam.getArea());
        mBinding.baseSalaryFsv.setValueText(mParam.getFormat_salary());
        mBinding.goCompanyTimeFsv.setValueText(CommonUtil.getValueByKey(mParam.getGang_time(),
                PublishPresenter.GANG_TIME, getResources().getStringArray(R.array.go_company_time)));
        mBinding.addressFsv.setValueText(mParam.getArea());

        mAdapter.updateList(mParam.getJob_experiences_list());
        // Sex may arrive as the male or female text label, and is turned into the codes "1" and
        // "0" that the radio listener writes.
        if ("男".equals(mParam.getSex())) {
            mParam.setSex("1");
        } else if ("女".equals(mParam.getSex())) {
            mParam.setSex("0");
        }
        // Any value other than "1", including an empty one, checks the female button. The change
        // listener is registered later in initViews, so this check does not write mParam.
        if (String.valueOf(1).equals(mParam.getSex())) {
            mBinding.sexRp.check(R.id.male_rbtn);
        } else {
            mBinding.sexRp.check(R.id.female_rbtn);
        }
    }

    private void initViews() {
        // The title bar's back button goes through the same autoFinish path as the hardware back
        // key.
        setBackListener(new BaseTitleActivity.BackClickListener() {
            @Override
            public void backClick(View backView) {
                autoFinish();
            }
        });
        ((TextView) findViewById(R.id.publish_hint_tv)).setText(R.string.publish_position_hint);
        configRecycler();
        // Maps the female button to "0" and the male button to "1". This listener does not call
        // setButton.
        mBinding.sexRp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.female_rbtn:
                        mParam.setSex("0");
                        break;
                    case R.id.male_rbtn:
                        mParam.setSex("1");
                        break;
                }
            }
        });
        // All four text inputs share one watcher, so any edit in them re-evaluates the submit
        // button.
        mBinding.vitaeNameDifv.addTextWatcher(watcher);
        mBinding.nameDifv.addTextWatcher(watcher);
        mBinding.mobileDifv.addTextWatcher(watcher);
        mBinding.advantageEt.addTextChangedListener(watcher);
        // Limits the advantage text with MaxTextLengthFilter at 60.
        mBinding.advantageEt.setFilters(new InputFilter[]{new MaxTextLengthFilter(getContext(), 60)});

        mLocationChoose = new LocationChoose(getContext(), mBinding.addressFsv.getValueTextView(), getWindow());

        mDialog = new TimeDialog(this, 1);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Selectable years start 100 years before the current year.
        mDialog.setRange(year - 100, 0);
        mDialog.setListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // Both dates are formatted to FORMAT_YM before comparing, so only year and month
                // count, and the birthday is stored as that year-month string.
                if (DateUtil.compare(DateUtil.date2Str(new Date(), DateUtil.FORMAT_YM),
                        DateUtil.date2Str(date, DateUtil.FORMAT_YM), DateUtil.FORMAT_YM)) {
                    mParam.setBirthday(DateUtil.date2Str(date, DateUtil.FORMAT_YM));
                    setButton();
                } else {
                    To.toast("不能大于当前时间");
                }
            }
        });
    }

    /**
     * Recomputes the button state from isAll each time rather than tracking changes, so calling it
     * extra times does no harm.
     */
    private void setButton() {
        if (isAll()) {
            mBinding.okBtn.setEnabled(true);
        } else {
            mBinding.okBtn.setEnabled(false);
        }
    }

    private void configRecycler() {
        mJobExperieneceRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mJobExperieneceRV.setAdapter(mAdapter);
        // Remembers the tapped index, then opens JobExperienceActivity with that item under
        // "param". The cast requires the adapter's items to be Parcelable.
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mClickPos = position;
                Bundle bundle = new Bundle();
                bundle.putParcelable("param", (Parcelable) mAdapter.getItem(position));
                ReadyGo.readyGoForResult(PublishPositionActivity.this, JobExperienceActivity.class,
                        REQUEST_MODIFY_JOB_EXPERIENCE, bundle);
            }
        });
    }

    /**
     * Dispatches clicks on the form's rows and the submit button by view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_job_experience_view:
                // Adding passes no extras, and the result is appended in onActivityResult.
                ReadyGo.readyGoForResult(PublishPositionActivity.this, JobExperienceActivity.class, REQUEST_MODIFY_JOB_EXPERIENCE_LIST);
                break;
            case R.id.address_fsv:
                // The listener is set again on each open. It stores only the three region codes,
                // while the shown text goes to the address value view handed to LocationChoose,
                // which is what isAll checks.
                mLocationChoose.setOnSelectLocation(new LocationChoose.OnSelectLocation() {
                    @Override
                    public void onOkBtnClick(String provinceCode, String cityCode, String districtCode) {
                        mParam.setProvince_id(provinceCode);
                        mParam.setCity_id(cityCode);
                        mParam.setArea_id(districtCode);
                        setButton();
                    }
                });
                mLocationChoose.showPop();
                break;
            case R.id.age_fsv:
                mDialog.show();
                break;
            case R.id.xue_li_fsv:
                // Each single-select launch passes the option array under "stirng_array", a title,
                // and the last picked index under "position".
                Bundle xueLiBundle = new Bundle();
                xueLiBundle.putStringArray("stirng_array", getResources().getStringArray(R.array.xue_li));
                xueLiBundle.putString("title", "学历");
                xueLiBundle.putInt("position", mEducationPos);
                ReadyGo.readyGoForResult(PublishPositionActivity.this, SingleSelectActivity.class, REQUEST_XUE_LI, xueLiBundle);
                break;
            case R.id.position_fsv:
                Bundle positionBundle = new Bundle();
                positionBundle.putStringArray("stirng_array", getResources().getStringArray(R.array.position));
                positionBundle.putString("title", "意向职位");
                positionBundle.putInt("position", mJobPos);
                ReadyGo.readyGoForResult(PublishPositionActivity.this, SingleSelectActivity.class, REQUEST_POSITION, positionBundle);
                break;
            case R.id.job_experience_fsv:
                Bundle workBundle = new Bundle();
                workBundle.putStringArray("stirng_array", getResources().getStringArray(R.array.job_experience));
                workBundle.putString("title", "工作经验");
                workBundle.putInt("position", mWorkPos);
                ReadyGo.readyGoForResult(PublishPositionActivity.this, SingleSelectActivity.class, REQUEST_JOB_EXPERIENCE, workBundle);
                break;
            case R.id.base_salary_fsv:
                Bundle bundle = new Bundle();
                bundle.putStringArray("stirng_array", getResources().getStringArray(R.array.base_salary));
                bundle.putString("title", "期望薪资");
                bundle.putInt("position", mBaseSalaryPos);
                ReadyGo.readyGoForResult(PublishPositionActivity.this, SingleSelectActivity.class, REQUEST_BASE_SALARY, bundle);
                break;
            case R.id.go_company_time_fsv:
                Bundle bundleTime = new Bundle();
                bundleTime.putStringArray("stirng_array", getResources().getStringArray(R.array.go_company_time));
                bundleTime.putString("title", "到岗时间");
                bundleTime.putInt("position", mGangTimePos);
                ReadyGo.readyGoForResult(PublishPositionActivity.this, SingleSelectActivity.class, REQUEST_GO_COMPANY_TIME, bundleTime);
                break;
            case R.id.ok_btn:
                // Records a count event before submitting.
                Utils.count(getContext(), "release_jobhuntingrelease");
                PublishPresenter presenter = new PublishPresenterImpl(PublishPositionActivity.this, callback);
                // An empty id means the form is published as new; otherwise the existing record is
                // modified.
                if (TextUtils.isEmpty(mParam.getId())) {
                    presenter.publishPosition(mParam);
                } else {
                    presenter.modifyPosition(mParam);
                }
                break;
        }
    }

    /**
     * Required-field check behind setButton, which returns false at the first field that fails.
     * The birthday must also pass the same not-after-current-month compare as the date picker.
     * Salary is judged by salary_max alone, and the address by its displayed text rather than the
     * region ids. The advantage text and the job experience list are not required.
     */
    public boolean isAll() {
        if (TextUtils.isEmpty(mParam.getVitae_name())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getName())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getMobile())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getSex())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getBirthday())) {
            return false;
        }
        if (!DateUtil.compare(DateUtil.date2Str(new Date(), DateUtil.FORMAT_YM),
                mParam.getBirthday(), DateUtil.FORMAT_YM)) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getEducational())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getJob())) {
            return false;
        }
        if (TextUtils.isEmpty(mBinding.addressFsv.getValueText())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getSalary_max())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getGang_time())) {
            return false;
        }
        return true;
    }

    /**
     * Returns true only when every field that isAll checks is empty, without the birthday compare.
     * autoFinish uses it to decide whether leaving needs the hint popup.
     */
    public boolean isBack() {
        if (!TextUtils.isEmpty(mParam.getVitae_name())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getName())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getMobile())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getSex())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getBirthday())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getEducational())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getJob())) {
            return false;
        }
        if (!TextUtils.isEmpty(mBinding.addressFsv.getValueText())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getSalary_max())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getGang_time())) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed: it first closes an open dialog or popup, and reaches
        // autoFinish only when neither is showing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isShowingAndAutoDismiss()) {
                autoFinish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean isShowingAndAutoDismiss() {
        // The date dialog is checked before the location popup, and only one of them is dismissed
        // per press.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
            return true;
        }
        if (mLocationChoose.isShowing()) {
            mLocationChoose.dismiss();
            return true;
        }
        return false;
    }

    private void autoFinish() {
        if (!isBack()) {
            // A non-empty form only shows the popup. The screen finishes through its give-up click
            // alone, so closing the popup any other way keeps the form.
            final PublishBackHintPop pop = new PublishBackHintPop(getContext());
            pop.show();
            pop.setGiveUpOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Created as a field initializer, so it already exists when initViews attaches it.
     */
    TextWatcherImpl watcher = new TextWatcherImpl() {
        @Override
        public void afterTextChanged(Editable s) {
            setButton();
        }
    };

    PublishCallback callback = new PublishCallbackImpl() {
        @Override
        public void publishPositionSuc(PositionEntity entity) {
            Bundle bundle = new Bundle();
            // The success screen's id comes from vitae_id for a new publish and from obj_id for a
            // modify, chosen by whether mParam had an id.
            if(TextUtils.isEmpty(mParam.getId())) {
                bundle.putString("id", entity.getVitae_id());
            } else {
                bundle.putString("id", entity.getObj_id());
            }
            ReadyGo.readyGo(getContext(), PosPubSucActivity.class, bundle);
            finish();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Single-select results return the picked index as
        // "select_pos", which defaults to 0 if missing, and the label as "select_value".
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_XUE_LI) {
                mEducationPos = data.getIntExtra("select_pos", 0);
                String value = data.getStringExtra("select_value");
                // Education is stored as the picked label text itself.
                mParam.setEducational(value);
                mBinding.xueLiFsv.setValueText(value);

            } else if (requestCode == REQUEST_POSITION) {
                mJobPos = data.getIntExtra("select_pos", 0);
                String value = data.getStringExtra("select_value");
                mParam.setJob(value);

            } else if (requestCode == REQUEST_BASE_SALARY) {
                mBaseSalaryPos = data.getIntExtra("select_pos", 0);
                String value = data.getStringExtra("select_value");
                // The index selects a min and max pair from parallel PublishPresenter arrays. For
                // example, index 2 stores MIN_SALARY[2] and MAX_SALARY[2], while the view shows
                // the picked label.
                mParam.setSalary_min(PublishPresenter.MIN_SALARY[mBaseSalaryPos]);
                mParam.setSalary_max(PublishPresenter.MAX_SALARY[mBaseSalaryPos]);
                mBinding.baseSalaryFsv.setValueText(value);

            } else if (requestCode == REQUEST_GO_COMPANY_TIME) {
                mGangTimePos = data.getIntExtra("select_pos", 0);
                String value = data.getStringExtra("select_value");
                // Stores the GANG_TIME key at the picked index, while the view shows the label.
                mParam.setGang_time(PublishPresenter.GANG_TIME[mGangTimePos]);
                mBinding.goCompanyTimeFsv.setValueText(value);

            } else if (requestCode == REQUEST_MODIFY_JOB_EXPERIENCE_LIST) {
                JobExperienceParam param = (JobExperienceParam) data.getParcelableExtra("param");
                // A new experience is appended, and the same list is set on mParam so it is
                // submitted.
                mAdapter.getList().add(param);
                mAdapter.notifyDataSetChanged();
                mParam.setJob_experiences_list(mAdapter.getList());

            } else if (requestCode == REQUEST_MODIFY_JOB_EXPERIENCE) {
                JobExperienceParam param = (JobExperienceParam) data.getParcelableExtra("param");
                // A returned experience with an empty company name removes the entry at mClickPos;
                // otherwise it replaces that entry.
                if(TextUtils.isEmpty(param.getCompany_name())) {
                    mAdapter.getList().remove(mClickPos);
                } else {
                    mAdapter.getList().set(mClickPos, param);
                }
                mAdapter.notifyDataSetChanged();
                mParam.setJob_experiences_list(mAdapter.getList());

            } else if (requestCode == REQUEST_JOB_EXPERIENCE) {
                mWorkPos = data.getIntExtra("select_pos", 0);
                String value = data.getStringExtra("select_value");
                mBinding.jobExperienceFsv.setValueText(value);
                // Stores the JOB_EXPERIENCE key at the picked index rather than the shown label.
                mParam.setWork_experience(PublishPresenter.JOB_EXPERIENCE[mWorkPos]);
            }

            // Re-evaluates the submit button after every accepted result.
            setButton();
        }

    }
}
