/*
 * Lets the user pick one counselor for a house. It fetches the counselors for the house id given
 * in the Intent, groups them under the first letter of each name's pinyin, and shows the groups
 * fully expanded, with a letter side bar for jumping between them. mCounselors is the flat list of
 * counselors, and mDatas holds the letter groups the adapter draws; notifyDataChanged rebuilds the
 * groups from the flat list after each response. Child clicks keep a single pick across all groups
 * and turn the confirm text on or grey it out. Confirming posts the pick on EventBus and finishes.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.messagefriend.SideBar;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.zaaach.citypicker.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class SelectCouselorActivity extends BaseActivity implements
        ExpandableListView.OnGroupClickListener,SideBar.OnTouchingLetterChangedListener,
        ExpandableListView.OnChildClickListener {

    @BindView(R.id.news_info_return)
    ImageView newsInfoReturn;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.elv_list)
    ExpandableListView elvList;
    @BindView(R.id.sb_bar)
    SideBar sbBar;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Flat list of counselors from the last response. The groups in mDatas hold these same
     * objects, so a checked flag set through a group is seen by getCheckedBean.
     */
    private List<CounselorsBean> mCounselors = new ArrayList<>();
    private CouselorExpanedAdapter mAdapter;
    /**
     * Letter groups, sorted by letter after each rebuild; the adapter is built on this list.
     */
    private LinkedList<CouselorExpanedBean> mDatas = new LinkedList<>();
    private Subscription subscription;

    @Override
    public int bindLayout() {
        return R.layout.activity_select_couselor;
    }


    @Override
    public void widgetClick(View v) {
        int id = v.getId();
        if (id == R.id.news_info_return) {
            onBackPressed();
        } else if (id == R.id.tv_sure) {
           CounselorsBean bean= getCheckedBean();
            if (bean == null) {
                // With nothing picked, confirming does nothing.
                return;
            }
            // Posted as a normal event, not a sticky one, so only subscribers registered at this
            // moment receive it.
            EventBus.getDefault().post(bean);
            finish();

        }
    }

    private CounselorsBean getCheckedBean(){
        for (CounselorsBean mCounselor : mCounselors) {
            if(mCounselor.isChecked()){
                return mCounselor;
            }
        }
        return null;
    }

    @Override
    public void initView() {
        mainTitle.setText("选择置业顾问");
        // -1 when no extra was passed; it is sent as house_id unchanged.
        int checked_id = getIntent().getIntExtra("checked_id", -1);
        mAdapter = new CouselorExpanedAdapter(this,mDatas);
        elvList.setAdapter(mAdapter);
        reqquestCouselors(checked_id);
    }

    private void reqquestCouselors(int checked_id) {
        mParams.clear();
        mParams.put("house_id",checked_id);
        if(subscription!=null){
            subscription.unsubscribe();
        }
        subscription = NetWork.json("v3/4036/android",mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                // If parsing gives null, the current list and groups are left as they are.
                ProjectConsultant counselors = FastJsonUtils.json2Bean(s, ProjectConsultant.class);
                if (counselors != null) {
                    List<CounselorsBean> couseors = counselors.getCounselors();
                    mCounselors.clear();
                    mCounselors.addAll(couseors);
                    notifyDataChanged();
                }
            }
        });
        addTomSubscriptions(subscription);
    }

    /**
     * Rebuilds the groups in order: a counselor joins the group with its letter, or starts a new
     * group. For example, names whose letters are B, A, B give group A holding the second name and
     * group B holding the first and third, in server order.
     */
    private void notifyDataChanged() {
        mDatas.clear();
        for (CounselorsBean mCounselor : mCounselors) {
            String fistLetter = PinyinUtils.getLetter(PinyinUtils.getPingYin(mCounselor.getBroker_name()));
            CouselorExpanedBean expandData = hasLetter(fistLetter);
            if(expandData!=null){
                expandData.getList().add(mCounselor);
            }else{
               expandData = new CouselorExpanedBean();
                expandData.setFisrtLetter(fistLetter);
                List<CounselorsBean> list = new ArrayList<>();
                list.add(mCounselor);
                expandData.setList(list);
                mDatas.add(expandData);
            }
        }
        // Groups are sorted with String.compareTo, which orders them by character code, so
        // uppercase letters come before lowercase ones.
        Collections.sort(mDatas, new Comparator<CouselorExpanedBean>() {
            @Override
            public int compare(CouselorExpanedBean o1, CouselorExpanedBean o2) {
                return o1.getFisrtLetter().compareTo(o2.getFisrtLetter());
            }
        });
        mAdapter.notifyDataSetChanged();
        // Runs after the adapter is told about the change, so getGroupCount already counts the
        // rebuilt groups.
        expand();
    }

    /**
     * Linear search that compares letters with TextUtils.equals, so null letters also count as
     * equal.
     */
    private CouselorExpanedBean hasLetter(String fistLetter) {
        for (CouselorExpanedBean mData : mDatas) {
            String fisrtLetter = mData.getFisrtLetter();
            if(TextUtils.equals(fisrtLetter,fistLetter)){
                return mData;
            }
        }
        return null;
    }

    @Override
    public void setListener() {
        elvList.setOnGroupClickListener(this);
        elvList.setOnChildClickListener(this);
        sbBar.setOnTouchingLetterChangedListener(this);
        newsInfoReturn.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
    }


    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // consume the click so groups cannot be collapsed
        return true;
    }

    private void expand() {
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            //设置全部展开
            elvList.expandGroup(i);
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        int groupCount = mAdapter.getGroupCount();
        //如果List中有该字符则跳转到该item
        for (int i = 0; i < groupCount; i++) {
            // Jumps to the first group whose letter matches the touched one; if no group matches,
            // nothing happens.
            if (TextUtils.equals(s, mAdapter.getGroup(i).getFisrtLetter())) {
                elvList.setSelectedGroup(i);
                break;
            }
        }

    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Positions are used directly as indexes into mDatas, the list the adapter draws from.
        CounselorsBean mCounselor = mDatas.get(groupPosition)
                .getList().get(childPosition);
        //单选
        mCounselor.setChecked(!mCounselor.isChecked());
        boolean checked = mCounselor.isChecked();
        if (checked) {
            resetOtherUnChecked(groupPosition, childPosition);
        }
        mAdapter.notifyDataSetChanged();
        // Checked again after the toggle, because unchecking the only picked counselor leaves none
        // picked.
        CounselorsBean checkedBean = getCheckedBean();
        tvSure.setBackgroundColor(getResources().getColor(checkedBean == null ? R.color.bg_Gray :
                R.color.green_main));
        tvSure.setClickable(checkedBean != null);
        // Returning false does not consume the click.
        return false;
    }

    /**
     * Unchecks every counselor in every group except the one at the given group and child
     * position.
     */
    private void resetOtherUnChecked(int groupPosition, int childPosition) {
        int size = mDatas.size();
        for (int i = 0; i < size; i++) {
           List<CounselorsBean> child = mDatas.get(i).getList();
            int childCount = child.size();
            for (int j = 0; j < childCount; j++) {
                if(i==groupPosition&&j==childPosition){
                    continue;
                }
                child.get(j).setChecked(false);
            }
        }

    }


}
