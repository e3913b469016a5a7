/*
 * Shows a full-screen popup where a customer status change is confirmed with a note and an
 * optional time, and hands the result to the subclass through onSure. Each constructor stores its
 * arguments and calls show(). show() inflates pop_change_status, opens it over the given view and
 * starts httpStatus(). httpStatus() sends statusTag to the server and turns each returned
 * CustomerStatus into a FilterBean in list. The status comes from setCurrentFilter, the time from
 * the picker opened by the time row and the note from et_note, and all three are read only when
 * tv_sure is tapped.
 */
package com.dorsarex.sevendoor.view.pop;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.FilterBean;
import com.dorsarex.sevendoor.commonality.timepicker.TimeChoose;
import com.dorsarex.sevendoor.myself.mine.CustomerStatus;
import com.dorsarex.sevendoor.myself.utils.TimeUtils;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ChangeStatusWindow implements View.OnClickListener {

    private final Context context;
    private EditText et_note;
    private final int mLayout;
    private RelativeLayout time;
    private TextView tv_sure;
    private final View view;
    private PopupWindow window;
    private TextView placeholder;
    private String status;
    /**
     * Set only by the picker's confirm callback, as converted by TimeUtils.getTime.
     */
    private String mTime_stamp;
    private String statusTag;

    public ChangeStatusWindow(Context context, View view, int mLayout) {
        this.context = context;
        this.mLayout = mLayout;
        this.view = view;
        mTime_stamp="";
        this.statusTag = statusTag;
        // The window opens while the object is still being built, so fields declared by a subclass
        // are not yet initialized when show() and the request run; the field initializers of this
        // class, such as mParams, list and mDatas, do run before this body.
        show();
    }

    public ChangeStatusWindow(Context context, View view, int mLayout,String statusTag) {
        this.context = context;
        this.mLayout = mLayout;
        this.view = view;
        mTime_stamp="";
        this.statusTag = statusTag;
        show();
    }
    /**
     * Shared request parameters; httpStatus clears them first so only the status key is sent.
     */
    private Map<String, Object> mParams = new HashMap<>();
    /**
     * Rebuilt on every status response; it is package-private, so other classes in this package
     * can read the options.
     */
    List<FilterBean> list = new ArrayList<>();

    private void show() {

        View pop = LayoutInflater.from(context).inflate(R.layout.pop_change_status, null);
        TextView back = pop.findViewById(R.id.back);
        et_note = pop.findViewById(R.id.et_note);
        time = pop.findViewById(R.id.time);
        tv_sure = pop.findViewById(R.id.tv_sure);
        placeholder = pop.findViewById(R.id.placeholder);

        // -1 is MATCH_PARENT for both width and height, so the popup covers the screen.
        window = new PopupWindow(pop, -1, -1);

        // A focusable popup lets the note field take keyboard input.
        window.setFocusable(true);

        // The request is asynchronous, so the window appears before the options arrive.
        httpStatus();

        window.showAtLocation(view, Gravity.CENTER, 0, 0);

        back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        time.setOnClickListener(this);

    }

    private List<CustomerStatus> mDatas = new ArrayList<>();
    public void httpStatus() {
        mParams.clear();
        mParams.put("status", statusTag);
        NetWork.json("v3/4032/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                LogUtils.guo("四零三二: " + s);
                // The old entries are dropped either way, so an empty response leaves both mDatas
                // and list empty.
                List<CustomerStatus> list = FastJsonUtils.json2BeanList(s, CustomerStatus.class);
                mDatas.clear();
                mDatas.addAll(list);

                ChangeStatusWindow.this.list.clear();

                // Example: a response with two statuses gives two FilterBeans. Both have key 客户状态
                // and parameter customer_status. Each is named after its status_name, has argsName
                // set to its status value as text, and copies its checked and clickable flags.
                for (int i = 0; i <  mDatas.size(); i++) {
                    FilterBean filterBean2 = new FilterBean();
                    filterBean2.setFilterKey("客户状态");
                    CustomerStatus customerStatus = mDatas.get(i);
                    filterBean2.setFilterName(customerStatus.getStatus_name());
                    filterBean2.setArgsName(String.valueOf(mDatas.get(i).getStatus()));
                    filterBean2.setPamrasName("customer_status");
                    boolean isSelected = customerStatus.isSelected();
                    boolean can_click = customerStatus.isCan_click();
                    filterBean2.setChecked(isSelected);
                    filterBean2.canClick(can_click);
                    ChangeStatusWindow.this.list.add(filterBean2);
                }
            }
        });
    }

    public abstract void onSure(String status, String note, String time_stamp);
    public abstract void onSureNoStatus(String status,String remark);

    public void ondissmiss() {
        if (window != null) {
            window.dismiss();
        }
    }

    /**
     * Stores the status that onSure will report; nothing resets it, so it stays until the next
     * call.
     */
    public void setCurrentFilter(String status) {
        this.status = status;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                window.dismiss();
                break;
            case R.id.time:
                // context must be an Activity here; any other Context makes this cast throw
                // ClassCastException.
                final TimeChoose timeChoose = new TimeChoose((Activity) context, placeholder);
                timeChoose.setOnSureListener(new TimeChoose.OnSureListener() {
                    @Override
                    public void onSure() {
                        // Only this confirm callback changes the timestamp, so a later pick
                        // overwrites an earlier one.
                        mTime_stamp = TimeUtils.getTime(timeChoose.getTime());
                    }
                });
                break;
            case R.id.tv_sure:
                // mTime_stamp is still "" if no time was picked. status holds whatever
                // setCurrentFilter last set.
                onSure(status, et_note.getText().toString(), mTime_stamp);
                // The subclass callback runs before the window closes.
                window.dismiss();
                break;
        }
    }
}
