/*
 * Shows a centered popup that lists houses of one kind which the caller already holds, and routes
 * to the matching add-house screen. No request is made; getList only pushes the constructor's list
 * into MyCheckAdapter. The top line opens the screen blank, while the bottom button opens it with
 * the selected house id under "id". The screen depends on the kind: "新房", "租房", or anything else
 * for second-hand.
 */
package com.dorsarex.sevendoor.onedoor;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.onedoor.activity.AddNewHouseAct;
import com.dorsarex.sevendoor.onedoor.activity.AddRentHouseODAct;
import com.dorsarex.sevendoor.onedoor.activity.AddSecondHouseODAct;
import com.dorsarex.sevendoor.publish.popupwindow.MyPopupWindow;
import com.dorsarex.sevendoor.publish.util.ReadyGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;

public class CheckPopWindows {
    private Activity mContext;
    private PopupWindow pop;
    private View mView;
    protected Map<String, Object> mParams = new HashMap<>();
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();
    private View btn;
    private final String mHousetype;
    private MyCheckAdapter mAdapter;
    private RecyclerView mRecycle;
    /**
     * 0 means nothing is picked; both the button label and the id that is sent follow this value.
     */
    private int mId;
    /**
     * Supplied by the caller; getList shows it as is.
     */
    private final List<HouseBean> mHouseBean;

    public CheckPopWindows(Activity context, View btn, String housetype, List<HouseBean> houseBean) {
        this.mContext = context;
        this.btn = btn;
        this.mHousetype = housetype;
        this.mHouseBean = houseBean;
    }

    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext)
                .inflate(R.layout.check_pop_windows, null);
        pop = new MyPopupWindow(mView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        TextView line = (TextView) mView.findViewById(R.id.line_text);
        line.setText("从发布过的" + mHousetype + "创建");
        ImageView exit = (ImageView) mView.findViewById(R.id.exit_img);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
            }
        });

        // Opens the add screen without an id, so the house is created from scratch.
        line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHousetype.equals("新房")) {
                    ReadyGo.readyGo(mContext, AddNewHouseAct.class);
                } else if (mHousetype.equals("租房")) {
                    ReadyGo.readyGo(mContext, AddRentHouseODAct.class);
                } else {
                    ReadyGo.readyGo(mContext, AddSecondHouseODAct.class);
                }
                pop.dismiss();
            }
        });

        final TextView mOkbtn = (TextView) mView.findViewById(R.id.ok_btn);
        mOkbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is sent as a string, so with nothing selected it is "0".
                Bundle bundle = new Bundle();
                bundle.putString("id",""+mId);
                if (mHousetype.equals("新房")) {
                    ReadyGo.readyGo(mContext, AddNewHouseAct.class,bundle);
                }else if (mHousetype.equals("租房")) {
                    ReadyGo.readyGo(mContext, AddRentHouseODAct.class,bundle);
                }else {
                    ReadyGo.readyGo(mContext, AddSecondHouseODAct.class,bundle);
                }
                pop.dismiss();
            }
        });


        // Dims the host window; the dismiss listener below restores it.
        backgroundAlpha(0.4f);

        mRecycle = (RecyclerView) mView.findViewById(R.id.recycler_view);
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyCheckAdapter(mContext, null);
        mRecycle.setAdapter(mAdapter);
        // Runs before the tap listener is set, since filling the list doesn't depend on it.
        getList();
        mAdapter.setonClick(new MyCheckAdapter.setOncheck() {
            @Override
            public void onCheck(int id) {
                mId = id;
                // Keeps the label in step: a picked house shows 确定, and an id of 0 invites the
                // user to create one instead.
                if (mId != 0) {
                    mOkbtn.setText("确定");
                }else {
                    mOkbtn.setText("没有我想要的？直接去创建");
                }
            }
        });

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    /**
     * Shows the caller's list without filtering or a request.
     */
    public void getList() {
        mAdapter.updateList(mHouseBean);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Dims the same way as CheckPopWindow, by setting the activity window's alpha.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }
}
