/*
 * A dialog for choosing customer filter conditions: a buying-power range typed into two fields,
 * three single-choice lists and one multi-choice list. onCreateView inflates the layout and builds
 * the adapters, and setUiBeforShow wires clicks to those adapters. Confirming turns the current
 * choices into request values plus a list of ConditionEntity tags, which it hands to the
 * subclass's okClick. Each tag carries one of the KEY constants, so cancelSelect can later clear
 * just the control that produced it, and getIntendIncrement reports where a multi-choice tag sits
 * among the current selections. Every method here uses fields that stay null until onCreateView
 * has run.
 */
package com.dorsarex.sevendoor.myself.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.bean.ConditionEntity;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.publish.view.HorizontalListView;
import com.flyco.dialog.widget.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class SelectSCConditionPop extends BaseDialog<SelectSCConditionPop> {

    /**
     * Keys stored in each ConditionEntity to record which control produced it; cancelSelect
     * switches on them.
     */
    public static final int KEY_BUYING_POWER = 0;
    public static final int KEY_CUSTOMER_STATUS = 1;
    public static final int KEY_BUYING_TARGET = 2;
    public static final int KEY_LEVEL = 3;
    public static final int KEY_BUYING_INTENT = 4;



    private HorizontalListView mCustomerStatusGv;
    private HorizontalListView mPayTargetGv;
    private HorizontalListView mLevelGv;
    private HorizontalListView mIntendToPayGv;
    private TextView mResetTv;
    private TextView mOkTv;
    private ImageView mExitImg;

    private RadioSingleAdapter customerAdapter;
    private RadioSingleAdapter targetAdapter;
    private RadioSingleAdapter levelAdapter;
    private RadioMultiAdapter intendToPayAdapter;

    private EditText mMinPowerEt;
    private EditText mMaxPowerEt;

    public SelectSCConditionPop(Context context) {
        super(context);
        // The dialog takes 90% of the width and outside taps don't close it; the exit icon and the
        // confirm button call dismiss.
        widthScale(0.9f);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pop_select_sc_condition, null);
        mCustomerStatusGv = (HorizontalListView) inflate.findViewById(R.id.customer_status_gv);
        mPayTargetGv = (HorizontalListView) inflate.findViewById(R.id.pay_target_gv);
        mLevelGv = (HorizontalListView) inflate.findViewById(R.id.level_gv);
        mIntendToPayGv = (HorizontalListView) inflate.findViewById(R.id.intend_to_pay_gv);
        mResetTv = (TextView) inflate.findViewById(R.id.reset_tv);
        mOkTv = (TextView) inflate.findViewById(R.id.ok_tv);
        mExitImg = (ImageView) inflate.findViewById(R.id.exit_img);
        mMinPowerEt = (EditText) inflate.findViewById(R.id.min_power_et);
        mMaxPowerEt = (EditText) inflate.findViewById(R.id.max_power_et);
        initData();

        return inflate;
    }

    /**
     * The option labels are fixed here, and their list positions matter because okClick's values
     * are derived from the selected position, not from the label text.
     */
    private void initData() {

        List<String> customerStatusList = new ArrayList<>();
        customerStatusList.add("成交");
        customerStatusList.add("未成交");
        customerAdapter = new RadioSingleAdapter(getContext(),customerStatusList);

        List<String> targetList = new ArrayList<>();
        targetList.add("投资");
        targetList.add("自住");
        targetAdapter = new RadioSingleAdapter(getContext(),targetList);

        List<String> levelList = new ArrayList<>();
        levelList.add("1星");
        levelList.add("2星");
        levelList.add("3星");
        levelList.add("4星");
        levelList.add("5星");
        levelAdapter = new RadioSingleAdapter(getContext(),levelList);

        List<String> intendList = new ArrayList<>();
        intendList.add("1居");
        intendList.add("2居");
        intendList.add("3居");
        intendList.add("4居以上");
        intendToPayAdapter = new RadioMultiAdapter(getContext(),intendList);

        mCustomerStatusGv.setAdapter(customerAdapter);
        mPayTargetGv.setAdapter(targetAdapter);
        mLevelGv.setAdapter(levelAdapter);
        mIntendToPayGv.setAdapter(intendToPayAdapter);


    }

    @Override
    public void setUiBeforShow() {
        // Each single-choice list replaces its selection on click. The multi-choice list gets the
        // same setSelectPos call, and RadioMultiAdapter's own method decides how that changes its
        // set of chosen items.
        mCustomerStatusGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                customerAdapter.setSelectPos(position);
            }
        });

        mPayTargetGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                targetAdapter.setSelectPos(position);
            }
        });

        mLevelGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                levelAdapter.setSelectPos(position);
            }
        });

        mIntendToPayGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intendToPayAdapter.setSelectPos(position);
            }
        });

        mResetTv.setOnClickListener(onClickListener);
        mOkTv.setOnClickListener(onClickListener);
        mExitImg.setOnClickListener(onClickListener);
    }

    /**
     * One listener serves reset, confirm and exit, and tells them apart by view ID.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.reset_tv:
                    // Reset clears both fields and all four lists but leaves the dialog open and
                    // calls nothing on the subclass.
                    mMinPowerEt.setText("");
                    mMaxPowerEt.setText("");
                    customerAdapter.setSelectPos(-1);
                    targetAdapter.setSelectPos(-1);
                    levelAdapter.setSelectPos(-1);
                    intendToPayAdapter.setSelectPos(-1);

                    break;
                case R.id.ok_tv:

                    List<ConditionEntity> conditions = new ArrayList<>();

                    String minPowerStr = mMinPowerEt.getText().toString();
                    String maxPowerStr = mMaxPowerEt.getText().toString();
                    List<String> buyPowerList = null;
                    // The range is optional, but if either end is filled both must be; a missing
                    // end shows a toast and returns without dismissing. For example, min "100" and
                    // max "300" give ["100","300"] and a tag labelled "100-300万". When both are
                    // empty, buyPowerList stays null.
                    if(!TextUtils.isEmpty(minPowerStr) || !TextUtils.isEmpty(maxPowerStr)){
                        if(TextUtils.isEmpty(minPowerStr)){
                            To.toast("请输入最高购买力");
                            return;
                        }
                        if(TextUtils.isEmpty(maxPowerStr)){
                            To.toast("请输入最低购买力");
                            return;
                        }
                        buyPowerList = new ArrayList<>();
                        buyPowerList.add(minPowerStr);
                        buyPowerList.add(maxPowerStr);
                        ConditionEntity entity = new ConditionEntity(minPowerStr+"-"+maxPowerStr+"万",SelectSCConditionPop.KEY_BUYING_POWER);

                        conditions.add(entity);
                    }


                    // Position 0 maps to "1" and any other position to "0"; with no selection the
                    // value stays "".
                    String customerStatus = "";
                    if(customerAdapter.getSelectPos()  > -1 ){
                        customerStatus = "1";
                        if(customerAdapter.getSelectPos() != 0){
                            customerStatus = "0" ;
                        }

                        ConditionEntity entity = new ConditionEntity(customerAdapter.getSelectValue(),SelectSCConditionPop.KEY_CUSTOMER_STATUS);

                        conditions.add(entity);
                    }

                    // Unlike customer status, position 0 maps to "0" and any other position to
                    // "1"; the value is an empty string when nothing is chosen.
                    String transactionPurpose = "";
                    if(targetAdapter.getSelectPos()  > -1 ){
                        transactionPurpose = "1";
                        if(targetAdapter.getSelectPos() ==  0){
                            transactionPurpose = "0" ;
                        }


                        ConditionEntity entity = new ConditionEntity(targetAdapter.getSelectValue(),SelectSCConditionPop.KEY_BUYING_TARGET);
                        conditions.add(entity);
                    }

                    String userLevel = "";
                    // The level is the position plus one, so the third row (position 2) gives "3".
                    if(levelAdapter.getSelectPos()  > -1 ){
                        userLevel = String.valueOf(levelAdapter.getSelectPos()+1);

                        ConditionEntity entity = new ConditionEntity(levelAdapter.getSelectValue(),SelectSCConditionPop.KEY_LEVEL);

                        conditions.add(entity);
                    }

                    // Each chosen index is looked up in the buying_intend string array, so that
                    // array needs an entry for every row of intendList; an index past its end
                    // would throw. Each tag keeps its index so cancelSelect and getIntendIncrement
                    // can find it again. The list stays null when nothing is chosen.
                    List<String> expectBedroomList = null;
                    if(intendToPayAdapter.getSelectMap() != null && intendToPayAdapter.getSelectMap().size() > 0){

                        String[] intentArr = getContext().getResources().getStringArray(R.array.buying_intend);
                        expectBedroomList = new ArrayList<>();

                        for(Integer index:intendToPayAdapter.getSelectMap().keySet()){
                            ConditionEntity entity = new ConditionEntity(intendToPayAdapter.getSelectMap().get(index),SelectSCConditionPop.KEY_BUYING_INTENT,index);

                            conditions.add(entity);

                            expectBedroomList.add(intentArr[index]);
                        }
                    }


                    // The dialog is dismissed before okClick runs, so the subclass receives the
                    // values after the dialog has closed.
                    dismiss();
                    okClick( buyPowerList,  customerStatus,  transactionPurpose,  userLevel,  expectBedroomList,  conditions);
                    break;
                case R.id.exit_img:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };



    /**
     * Receives request-ready values, where null lists and empty strings mean not set. It also
     * receives display tags in the order power, status, target, level, then intents.
     */
    public abstract void okClick( List<String> buyPowerList, String customerStatus, String transactionPurpose, String userLevel,  List<String> expectBedroomList,  List<ConditionEntity> conditions);

    /**
     * Reverses one confirmed tag in the controls only; okClick is not called. For intent tags, the
     * stored index goes through the same setSelectPos call that a click on that row makes.
     */
    public void cancelSelect(ConditionEntity entity){

        int key = entity.getKey();

        switch (key){
            case SelectSCConditionPop.KEY_BUYING_POWER:
                mMinPowerEt.setText("");
                mMaxPowerEt.setText("");
                break;
            case SelectSCConditionPop.KEY_CUSTOMER_STATUS:
                customerAdapter.setSelectPos(-1);
                break;
            case SelectSCConditionPop.KEY_BUYING_TARGET:
                targetAdapter.setSelectPos(-1);
                break;
            case SelectSCConditionPop.KEY_LEVEL:
                levelAdapter.setSelectPos(-1);
                break;
            case SelectSCConditionPop.KEY_BUYING_INTENT:
                intendToPayAdapter.setSelectPos(entity.getIndex());
                break;
            default:
                break;
        }
    }

    /**
     * Returns the position of the tag's index in the multi-choice selection's key iteration order.
     * For example, keys iterated as 0, 2, 3 with index 2 give 1. If the index isn't selected, the
     * loop runs out and the result equals the number of selected keys.
     */
    public int getIntendIncrement(ConditionEntity entity){

        Set<Integer> set = intendToPayAdapter.getSelectMap().keySet();
        int cursor = 0;
        for(Integer index:set){

            if(index == entity.getIndex()){
                return cursor;
            }else{
                cursor++;
            }
        }

        return cursor;
    }
}
