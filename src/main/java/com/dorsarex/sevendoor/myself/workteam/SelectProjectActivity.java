/*
 * Lets the user pick one project from a list passed in by the caller and reports the choice over
 * EventBus. initView parses the JSON from the project_list extra, pre-ticks the project whose
 * houses_id equals checked_id, and sets up single selection. The confirm button posts the ticked
 * ProjectBean, which TeamWokerActivity receives in onSelectProject, then goes back; with nothing
 * ticked it does nothing.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectProjectActivity extends BaseActivity {

    private List<ProjectBean> mProjects = new ArrayList<>();
    @BindView(R.id.lv_lis)
    ListView lvLis;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.news_info_return)
    ImageView newsInfoReturn;
    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @Override
    public int bindLayout() {
        return R.layout.activity_select_project;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                // Null when the user has unticked every row, in which case confirm neither posts
                // nor leaves.
                ProjectBean bean = getCheckedBean();
                if (bean != null) {
                    EventBus.getDefault().post(bean);
                    onBackPressed();
                }
                break;
            case R.id.news_info_return:
                onBackPressed();
                break;
        }
    }

    /**
     * Returns the first ticked project; the click handling keeps at most one ticked, so this is
     * the selection.
     */
    private ProjectBean getCheckedBean() {
        for (int i = 0; i < mProjects.size(); i++) {
            ProjectBean projectBean = mProjects.get(i);
            if (projectBean.isChecked()) {
                return projectBean;
            }
        }
        return null;

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initView() {
        mainTitle.setText("选择项目");
        ProjectAdapter projectAdapter = new ProjectAdapter(this, mProjects, R.layout.item_projects);
        lvLis.setAdapter(projectAdapter);
        Intent intent = getIntent();
        String project_list = intent.getStringExtra("project_list");
        int checked_id = intent.getIntExtra("checked_id", -1);
        // The list is filled before the pre-tick loop, and the notifyDataSetChanged at the end
        // shows both.
        List<ProjectBean> list = FastJsonUtils.json2BeanList(project_list, ProjectBean.class);
        mProjects.clear();
        mProjects.addAll(list);
        for (int i = 0; i < mProjects.size(); i++) {
            ProjectBean bean = mProjects.get(i);
            // Stops at the first match; with the default -1 or an id not in the list, nothing
            // starts ticked.
            if (bean.getHouses_id()==checked_id){
                bean.setChecked(true);
                break;
            }
        }
        lvLis.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProjectBean projectBean = mProjects.get(position);
                // Tapping a ticked row unticks it and leaves no selection; ticking a row clears
                // all others, so at most one project is ticked.
                projectBean.setChecked(!projectBean.isChecked());
                if (projectBean.isChecked()){
                    resetOtherUnChecked(position);
                }
                projectAdapter.notifyDataSetChanged();
            }
        });
        projectAdapter.notifyDataSetChanged();
    }

    private void resetOtherUnChecked(int position) {
        for (int i = 0; i < mProjects.size(); i++) {
            if (i==position) continue;
            ProjectBean projectBean = mProjects.get(i);
            projectBean.setChecked(false);
        }
    }

    @Override
    public void setListener() {
        // Both confirm and back route through widgetClick.
        btnSure.setOnClickListener(this);
        newsInfoReturn.setOnClickListener(this);
    }
}
