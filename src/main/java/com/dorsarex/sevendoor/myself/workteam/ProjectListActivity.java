/*
 * Shows a paged, pull-to-refresh list of projects from the server and lets the user pick one, then
 * sends that pick out on two event buses and closes. initView reads the project type and a
 * previously chosen house id from the Intent and requests page 1. Each response either replaces or
 * extends mDatas, the list the adapter draws, and re-marks the row whose id matches
 * checkedHouseID. Item clicks keep a single selection, and the confirm button looks that selection
 * up. The page field moves forward before a load-more request and moves back when that request
 * fails or returns nothing, so the next load-more asks for the same page again.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.view.XListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.functions.Action0;

public class ProjectListActivity extends BaseActivity {

    @BindView(R.id.news_info_return)
    ImageView newsInfoReturn;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.lv_lis)
    XListView lvLis;
    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * Changed in place and never reassigned; the adapter is built on this list and is only told to
     * redraw after each change.
     */
    private List<HouseBean> mDatas=new ArrayList<>();
    private String mType;
    /**
     * Starts at 1, is reset to 1 by refresh, is raised before load-more, and is lowered again when
     * a page past 1 comes back empty or fails.
     */
    private int page=1;
    /**
     * The request in flight, if any; a new request unsubscribes it first, so an older page cannot
     * arrive after a newer one.
     */
    private Subscription mSubscription;
    /**
     * Houses id of the current pick, or -1 for none; it comes from the Intent and is updated by
     * item clicks, so reloaded rows can be marked again.
     */
    private int checkedHouseID;
    private HouseAdapter mAdapter;
    MProgressDialog mProgressDialog;
    @Override
    public int bindLayout() {
        return R.layout.activity_project_list;
    }


    @Override
    public void widgetClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_sure) {
            HouseBean checkedBean = getCheckedBean();
            if(checkedBean==null){
                ToastUtils.show("请选择项目");
            }else{
                // The pick is sent twice: as a sticky event on greenrobot, so a subscriber that
                // registers later still gets it, and as an event tagged modify_project on the
                // simple bus.
                EventBus.getDefault().postSticky(checkedBean);
                org.simple.eventbus.EventBus.getDefault().post(checkedBean,"modify_project");
                onBackPressed();
            }

        } else if (id == R.id.news_info_return) {
            onBackPressed();
        }
    }

    /**
     * Scans in list order and returns the first checked row, or null when no row is checked.
     */
    private HouseBean getCheckedBean() {
        for (HouseBean mData : mDatas) {
            if(mData.isChecked()){
                return mData;
            }
        }
        return null;
    }

    @Override
    public void initView() {
        mainTitle.setText("选择项目");
        Intent intent = getIntent();
        mType = intent.getStringExtra("project_type");
        // -1 when the caller passed no selection; onNext compares each row's houses id with this
        // value.
        checkedHouseID = intent.getIntExtra("checked_id", -1);
        lvLis.setPullLoadEnable(true);
        lvLis.setPullRefreshEnable(true);
        mAdapter = new HouseAdapter(this, mDatas, R.layout.item_projects);
        lvLis.setAdapter(mAdapter);
        reqeustProject(page);
    }

    /**
     * Created once on first use and then reused, so the show in doOnSubscribe and the dismiss in
     * reqeustOver act on the same dialog.
     */
    private MProgressDialog getLoadingDialog() {
        if (mProgressDialog == null)
            mProgressDialog = new MProgressDialog(this, false);

        return mProgressDialog;
    }
    /**
     * mPage is the page this request was made for; it is final so the callbacks judge the response
     * by it even if page changes in the meantime.
     */
    private void reqeustProject(final int mPage) {
        // The shared parameter map is cleared first so that keys from an earlier request are not
        // sent again.
        mParams.clear();
        mParams.put("page",mPage);
        mParams.put("type",mType);
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // The loading dialog appears as soon as the request is subscribed; reqeustOver below hides
        // it.
        mSubscription = NetWork.json("v3/4024/android",mParams).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                getLoadingDialog().show();
            }
        })
                .subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String dataStr) {
                // Both indicators are stopped because either a refresh or a load-more may have
                // started this request.
                lvLis.stopRefresh();
                lvLis.stopLoadMore();
                ProjectListBean bean = FastJsonUtils.json2Bean(dataStr, ProjectListBean.class);
                List<HouseBean> houses_list = bean.getHouses_list();
                if (houses_list != null && houses_list.size()>0){
                    lvLis.setPullLoadEnable(true);
                }else {
                    //没有更多
                    lvLis.setPullLoadEnable(false);
                    // Empty page: past page 1 the counter is lowered, so if page is 3 and page 3
                    // is empty, page becomes 2 and the next pull asks for 3 again. On page 1 the
                    // list is emptied, because this type has no projects.
                    if (mPage > 1) {
                        page--;
                    } else {
                        mDatas.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                // Page 1 replaces the rows instead of adding to them, so a refresh does not show
                // rows twice.
                if(mPage==1){
                    mDatas.clear();
                }

                if ((houses_list == null || houses_list.size() == 0) && mPage>1
                        ) {
                    page--;
                }
                mDatas.addAll(houses_list);
                // Puts the saved pick back on the loaded rows, stopping at the first row whose id
                // matches.
                for (HouseBean mData : mDatas) {
                    if(mData.getHouses_id()==checkedHouseID){
                        mData.setChecked(true);
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                lvLis.stopRefresh();
                lvLis.stopLoadMore();
                // A failed load-more lowers the counter again; a failed page 1 leaves it at 1.
                if(mPage>1){
                    page--;
                }
            }

            @Override
            public void reqeustOver() {
                getLoadingDialog().dismiss();
            }
        });
        // The subscription is also handed to the base activity's list of subscriptions.
        addTomSubscriptions(mSubscription);
    }

    @Override
    public void setListener() {
        lvLis.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position counts header views, so they are subtracted to get an index
                // into mDatas; a position past the data, such as the footer, starts a load-more
                // instead.
                final int realP = position - lvLis.getHeaderViewsCount();
                if(realP>=mDatas.size()){
                    loadMore();
                }else{
                    HouseBean itemBean = mDatas.get(realP);
                    itemBean.setChecked(!itemBean.isChecked());
                    boolean checked = itemBean.isChecked();
                    // Unchecking the row that was picked sets the saved id back to -1.
                    checkedHouseID = checked ? itemBean.getHouses_id() : -1;
                    if (checked) {
                        // Unchecks every other row, so at most one row stays picked.
                        resetOtherUnChecked(realP);
                    }
                    mAdapter.notifyDataSetChanged();
                }


            }
        });
        lvLis.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Starts again at page 1; onNext then clears the old rows before adding the new
                // ones.
                page = 1;
                reqeustProject(page);
            }

            @Override
            public void onLoadMore() {
                // The page moves forward before the request; onNext and onError move it back if
                // nothing loads.
                page++;
                reqeustProject(page);
            }
        });
        lvLis.setOnFooterClickListener(new XListView.OnFooterClickListener() {
            @Override
            public void onFooterTextClick() {
                loadMore();
            }
        });
        newsInfoReturn.setOnClickListener(this);
        btnSure.setOnClickListener(this);
    }

    /**
     * Calls XListView's startLoadMore; used by the footer text and by taps below the last row.
     */
    private void loadMore() {
        lvLis.startLoadMore();
    }

    /**
     * Unchecks every row except the one at listPostion; the row at listPostion is left as it is.
     */
    private void resetOtherUnChecked(int listPostion) {
        for (int i = 0; i < mDatas.size(); i++) {
            if(i == listPostion){
                continue;
            }
            mDatas.get(i).setChecked(false);
        }
    }

    @Override
    public void doBusiness() {

    }
}
