/*
 * Shows the user's companies in a RecyclerView and, when one is tapped, asks the presenter to
 * switch to it, then broadcasts over EventBus and closes. onCreate binds the views, sets up the
 * status bar and the list's layout manager, wires the close button, and only then creates the
 * presenter and requests the list. The anonymous callback receives the list, builds an adapter for
 * it, and on a tap stores the chosen entity in mSelectedEntity before calling toggleCompany. That
 * field is the state carried from the tap to toggleCompanySuc.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.decorate.adapter.ComPanyChooseAdapter;
import com.dorsarex.sevendoor.decorate.bean.CompanyEntity;
import com.dorsarex.sevendoor.decorate.bean.CusTomerBean;
import com.dorsarex.sevendoor.decorate.callback.MySelfCallback;
import com.dorsarex.sevendoor.decorate.callback.impl.MySelfCallbackImpl;
import com.dorsarex.sevendoor.decorate.presenter.MySelfPresenterD;
import com.dorsarex.sevendoor.decorate.presenter.impl.MySelfPresenterDImpl;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ComPanyChooseActivity extends BaseActivity {
    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(R.id.name_company)
    TextView nameCompany;
    @BindView(R.id.choose_recycle)
    RecyclerView chooseRecycle;
    private MySelfPresenterD mPresenterD;
    /**
     * Set in the item click just before toggleCompany is requested and read in toggleCompanySuc;
     * stays null if no row was tapped.
     */
    private CompanyEntity mSelectedEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_com_pany_choose);
        ButterKnife.bind(this);
        // ButterKnife.bind must run first, because initview uses chooseRecycle.
        initview();
        initdata();
        // Runs after initview so the RecyclerView already has a layout manager when the callback
        // sets the adapter; the callback field is initialised before onCreate, so it is non-null
        // here.
        addComPany();

    }

    private void addComPany() {
        mPresenterD = new MySelfPresenterDImpl(this, callback);
        mPresenterD.myCompanyList(false);
    }

    private void initdata() {
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.choose_recycle);
    }

    private void initview() {
        //透明状态栏  传控件，如果自己布局中没有，传null 即可
        StatusBarUtil.setTransparentForImageView(ComPanyChooseActivity.this, null);
        Utils.setStatusTextColor(true, ComPanyChooseActivity.this);
        chooseRecycle.setLayoutManager(new LinearLayoutManager(this));
    }

    MySelfCallback callback = new MySelfCallbackImpl() {


        @Override
        public void getMyCompanyList(final List<CompanyEntity> responseEntity) {
            super.getMyCompanyList(responseEntity);
            // Every list delivery replaces the adapter, and the position passed to itemClick
            // indexes responseEntity directly.
            chooseRecycle.setAdapter(new ComPanyChooseAdapter(ComPanyChooseActivity.this, responseEntity, new ComPanyChooseAdapter.checkBox() {

                @Override
                public void itemClick(int position) {
                    // Stored before the request so the success callback can post this same object.
                    mSelectedEntity = responseEntity.get(position);
                    mPresenterD.toggleCompany(responseEntity.get(position).getCompany_id());

                }
            }));
        }

        @Override
        public void toggleCompanySuc(String responseEntity) {
            super.toggleCompanySuc(responseEntity);
            // The chosen entity is posted once toggleCompanySuc confirms the switch.
            if (mSelectedEntity != null) {
                EventBus.getDefault().post(mSelectedEntity);
            }
            // A newly constructed CusTomerBean is posted every time, even when mSelectedEntity is
            // null.
            CusTomerBean mycompanylist = new CusTomerBean();
            EventBus.getDefault().post(mycompanylist);

            // Closes only after both events are posted.
            finish();
        }
    };

}
