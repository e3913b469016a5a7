/*
 * Edits the extra details of a viewing customer. The details live in one SeeCustomerParam that is
 * bound to the layout and saved through the presenter. onCreate takes the param from the intent,
 * or builds an empty one holding only the customer id, and shows the purchase-goal label by hand
 * because the param stores the goal as a code. Each picker field opens SingleSelectActivity with
 * its own request code, and onActivityResult writes the returned choice back into the param and
 * remembers its position. The save menu sends the param to the presenter, whose success callback
 * closes the screen; leaving with any field filled first asks through ModifyBackHintPop.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.databinding.ActivityCompleteSeeCustomerBinding;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerParam;
import com.dorsarex.sevendoor.myself.pop.ModifyBackHintPop;
import com.dorsarex.sevendoor.publish.activity.SingleSelectActivity;
import com.dorsarex.sevendoor.publish.activity.base.BaseTitleActivity;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.callback.SeeCustomerCallback;
import com.dorsarex.sevendoor.publish.callback.impl.SeeCustomerCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.SeeCustomerPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.SeeCustomerPresenterImpl;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;

/**
 * 完善客户资料
 */

public class CompleteSeeCustomerActivity extends TitleActivity {
    /**
     * Intent extra keys: EXTRA_ENTITY carries an existing SeeCustomerParam to edit, and EXTRA_ID
     * carries only the customer id when the screen starts blank.
     */
    public static final String EXTRA_ENTITY = "entity";
    public static final String EXTRA_ID = "ID";

    private ActivityCompleteSeeCustomerBinding mBinding;
    /**
     * Request codes that onActivityResult uses to tell which picker returned, so each must differ
     * from the others.
     */
    private final int REQUEST_BUYING_TARGET = 0x001;
    private final int REQUEST_PROPERTY = 0x002;
    private final int REQUEST_BUYING_INTEND = 0x003;

    private SeeCustomerParam mParam;
    private SeeCustomerPresenter mPresenter;
    /**
     * Last positions chosen in the pickers. Each stays -1 until a result comes back in this
     * session, and is passed to the picker as its "position" extra.
     */
    private int mPropertyPos = -1;
    private int mBuyingIntendPos = -1;
    private int mBuyingTargetPos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_complete_see_customer, "客户更多资料");
        View contentView = getAddView();
        mBinding = DataBindingUtil.bind(contentView);
        mParam = getIntent().getParcelableExtra(EXTRA_ENTITY);
        // Without an entity the screen starts blank, and only the customer id from EXTRA_ID is set
        // so that the save call still names the customer.
        if (mParam == null) {
            mParam = new SeeCustomerParam();
            mParam.setCustomer_id(getIntent().getStringExtra(EXTRA_ID));
        } else {
            FieldSelectView buyingTargetFsv = mBinding.buyingTargetFsv;
            // Goal is stored as "1" or "0" and mapped to its label here; any other value,
            // including null, shows an empty text.
            if ("1".equals(mParam.getGoal())) {
                buyingTargetFsv.setValueText("自住");
            } else if ("0".equals(mParam.getGoal())) {
                buyingTargetFsv.setValueText("投资");
            } else {
                buyingTargetFsv.setValueText("");
            }
        }
        // Binding happens after mParam is settled, so the layout reads the final object that the
        // later setters in onActivityResult change.
        mBinding.setParam(mParam);
        // initViews runs before initMenu because it creates mPresenter, which the save handler
        // calls.
        initViews();
        initMenu();
    }

    private void initMenu() {
        inflateMenu(R.menu.save);
        setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Any menu item triggers the save with the whole param, and the screen closes only
                // when the presenter reports success through callback.
                mPresenter.completeSeeCustomer(mParam);
                return true;
            }
        });
    }

    private void initViews() {
        mPresenter = new SeeCustomerPresenterImpl(this,callback);
        setBackListener(new BaseTitleActivity.BackClickListener() {
            @Override
            public void backClick(View view) {
                // On toolbar back, an unchanged form closes at once; otherwise the hint popup
                // finishes only if the user gives up.
                if (!isBack()) {
                    new ModifyBackHintPop(getContext()) {
                        @Override
                        public void giveUpOnClick(View v) {
                            finish();
                        }
                    }.show();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Each case passes an option array, a title, the current text and the last position to
     * SingleSelectActivity under the keys shown, spelled as they stand ("stirng_array"), which
     * must match the keys the picker reads.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buying_target_fsv:
                Bundle bundle1 = new Bundle();
                bundle1.putStringArray("stirng_array", getResources().getStringArray(R.array.buying_target));
                bundle1.putString("title", "购买目的");
                // Goal is a code, so the picker's current text is rebuilt from it; for any other
                // value the "text" key is left out.
                if ("1".equals(mParam.getGoal())) {
                    bundle1.putString("text", "自住");
                } else if ("0".equals(mParam.getGoal())) {
                    bundle1.putString("text", "投资");
                }
                bundle1.putInt("position", mBuyingTargetPos);
                ReadyGo.readyGoForResult(this, SingleSelectActivity.class, REQUEST_BUYING_TARGET, bundle1);
                break;
            case R.id.property_type_fsv:
                Bundle bundle2 = new Bundle();
                bundle2.putStringArray("stirng_array", getResources().getStringArray(R.array.see_customer_property_type));
                bundle2.putString("title", "购买物业类型");
                bundle2.putString("text", mParam.getType());
                bundle2.putInt("position", mPropertyPos);
                ReadyGo.readyGoForResult(this, SingleSelectActivity.class, REQUEST_PROPERTY, bundle2);
                break;
            case R.id.buying_intend_fsv:
                Bundle bundle3 = new Bundle();
                bundle3.putStringArray("stirng_array", getResources().getStringArray(R.array.buying_intend));
                bundle3.putString("title", "购买意向");
                bundle3.putString("text", mParam.getPurpose());
                bundle3.putInt("position", mBuyingIntendPos);
                ReadyGo.readyGoForResult(this, SingleSelectActivity.class, REQUEST_BUYING_INTEND, bundle3);
                break;
        }
    }

    /**
     * Returns true only when project name, goal, type and purpose are all empty (null or ""),
     * meaning nothing is lost by leaving.
     */
    public boolean isBack() {
        if (!TextUtils.isEmpty(mParam.getProject_name())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getGoal())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getType())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getPurpose())) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下返回键且已填写资料时，提示是否放弃
        if (keyCode == KeyEvent.KEYCODE_BACK && !isBack()) {
            new ModifyBackHintPop(this) {
                @Override
                public void giveUpOnClick(View v) {
                    finish();
                }
            }.show();
            // Consuming the key stops the default back handling, so the activity stays open unless
            // the user gives up in the popup.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing, and a missing "select_pos" extra reads as 0.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PROPERTY) {
                mPropertyPos = data.getIntExtra("select_pos", 0);
                String text = data.getStringExtra("select_value");
                // Type and purpose store the returned label text itself, not a code.
                mParam.setType(text);
            } else if (requestCode == REQUEST_BUYING_TARGET) {
                mBuyingTargetPos = data.getIntExtra("select_pos", 0);
                String text = data.getStringExtra("select_value");
                // The position is mapped through SeeCustomerPresenter.BUYING_TARGET to the stored
                // code, while the returned label is shown directly; e.g. position 1 stores
                // BUYING_TARGET[1].
                mParam.setGoal(SeeCustomerPresenter.BUYING_TARGET[mBuyingTargetPos]);
                mBinding.buyingTargetFsv.setValueText(text);
            } else if (requestCode == REQUEST_BUYING_INTEND) {
                mBuyingIntendPos = data.getIntExtra("select_pos", 0);
                String text = data.getStringExtra("select_value");
                mParam.setPurpose(text);
            }
        }
    }
    /**
     * This initialiser runs when the instance is constructed, before onCreate, so the callback
     * already exists when initViews hands it to the presenter. Only the completion success is
     * overridden, and it closes the screen.
     */
    SeeCustomerCallback callback = new SeeCustomerCallbackImpl(){
        @Override
        public void completeSCSuc(Object obj) {
            finish();
        }
    };

}
