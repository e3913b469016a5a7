/*
 * Shows the extra details of a visit note from the entity passed in the intent, through a
 * data-binding object for the layout. initViews fills the buying-goal field by hand, mapping the
 * goal codes "1" and "0" to labels. The edit menu opens CompleteSeeCustomerActivity with the id
 * and four extra fields. A complete event copies those fields back into the entity and redraws the
 * goal label.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.databinding.ActivitySeeCustomerMoreInfoBinding;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerEntity;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerParam;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 见客笔记-更多资料
 */

public class SeeCustomerMoreInfoActivity extends TitleActivity {
    public static final String EXTRA_ENTITY = "entity";
    private ActivitySeeCustomerMoreInfoBinding mBinding;
    private SeeCustomerEntity mEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_see_customer_more_info, "客户更多资料");
        // Registered so modifySuc receives the complete event; onDestroy unregisters.
        EventBus.getDefault().register(this);

        mBinding = DataBindingUtil.bind(getAddView());
        // The binding, initViews and the menu all read this entity, so the intent must carry it.
        mEntity = getIntent().getParcelableExtra(EXTRA_ENTITY);
        mBinding.setEntity(mEntity);

        initViews();
        initMenu();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initMenu() {
        inflateMenu(R.menu.edit);
        setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Passes the entity id as customer_id, together with the four fields that the
                // completion screen edits.
                SeeCustomerParam param = new SeeCustomerParam();
                param.setCustomer_id(mEntity.getId());
                param.setProject_name(mEntity.getProject_name());
                param.setGoal(mEntity.getGoal());
                param.setType(mEntity.getType());
                param.setPurpose(mEntity.getPurpose());

                Bundle bundle = new Bundle();
                bundle.putParcelable("entity", param);
                ReadyGo.readyGo(getContext(), CompleteSeeCustomerActivity.class, bundle);
                return true;
            }
        });
    }

    private void initViews() {
        FieldSelectView buyingTargetFsv = mBinding.buyingTargetFsv;
        // "1" shows 自住 and "0" shows 投资; any other value, including null, shows the empty-field
        // text.
        if ("1".equals(mEntity.getGoal())) {
            buyingTargetFsv.setValueText("自住");
        } else if ("0".equals(mEntity.getGoal())){

            buyingTargetFsv.setValueText("投资");
        }else {
            buyingTargetFsv.setValueText(getResources().getString(R.string.field_is_empty));
        }
    }

    @Subscriber(tag = "event_complete_see_customer")
    private void modifySuc(SeeCustomerParam param) {
        // Updates the entity object that the binding was given, then redraws the goal label
        // through initViews.
        mEntity.setProject_name(param.getProject_name());
        mEntity.setGoal(param.getGoal());
        mEntity.setType(param.getType());
        mEntity.setPurpose(param.getPurpose());

        initViews();
    }
}
