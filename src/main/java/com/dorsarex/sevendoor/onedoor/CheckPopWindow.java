/*
 * Shows a centered popup where the user picks one of their houses of a given kind, chooses a
 * diamond amount on a seek bar, adds a remark and confirms. The caller constructs it, calls
 * setPrice and setisSoure, then calls showPopupWindow. setPrice has to come first because the
 * bar's range and starting amount are fixed while the popup is built. showPopupWindow wires the
 * views and starts getList, whose response fills the list and preselects the first house. Confirm
 * reports the chosen id, amount and remark through isSureSuccess, and dismissing restores the host
 * window's brightness and cancels any pending request.
 */
package com.dorsarex.sevendoor.onedoor;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.popupwindow.MyPopupWindow;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.view.CusRecyclView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CheckPopWindow {
    private Activity mContext;
    private MyPopupWindow pop;
    private View mView;
    private TextView mMiddle;
    protected Map<String, Object> mParams = new HashMap<>();
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();
    private View btn;
    private final String mHousetype;
    private MyCheckAdapter mAdapter;
    private CusRecyclView mRecycle;
    /**
     * Selected house id. getList sets it to the first result, and each tap in the list overwrites
     * it; it stays 0 until either happens.
     */
    private int mId;
    private EditText remarks;
    private int mMax;
    private int mMin;
    /**
     * Amount chosen on the seek bar, kept at mMin plus the bar progress while a range is set.
     */
    private int people;

    public CheckPopWindow(Activity context, View btn, String housetype) {
        this.mContext = context;
        this.btn = btn;
        this.mHousetype = housetype;
    }

    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext)
                .inflate(R.layout.check_pop_window, null);
        pop = new MyPopupWindow(mView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        remarks = (EditText) mView.findViewById(R.id.remark);
        Button sure = (Button) mView.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setisSoure must be called before the button can be pressed. people starts at
                // mMin when the bar has a range.
                isSoure.success(mId+"",people+"",remarks.getText().toString());
                pop.dismiss();
            }
        });
        TextView newHouse = (TextView) mView.findViewById(R.id.new_house);
        TextView houseName = (TextView) mView.findViewById(R.id.house_name);
        newHouse.setText("新建" + mHousetype);
        houseName.setText(mHousetype + "");
        newHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        SeekBar mCitySeek = (SeekBar) mView.findViewById(R.id.city_seekbar);
        TextView mStart = (TextView) mView.findViewById(R.id.start_seekbar);
        TextView mEnd = (TextView) mView.findViewById(R.id.end_seekbar);
        mMiddle = (TextView) mView.findViewById(R.id.middle_seekbar);
        // SeekBar progress starts at 0, so the bar spans mMax - mMin and the amount is offset by
        // mMin. With min 10 and max 50 the bar runs 0..40, and progress 15 gives 25. A max of 0 or
        // less collapses the bar and leaves people at its current value, which is 0 for a new
        // instance.
        if (mMax > 0) {
            mCitySeek.setMax(mMax - mMin);
            people = mMin;
            mStart.setText(mMin + "钻石");
            mEnd.setText(mMax + "钻石");
        }else {
            mCitySeek.setMax(0);
        }

        mCitySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mMax > 0) {
                    people = mMin + progress;
                    mMiddle.setText(people + "钻石");
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Dims the host activity behind the popup; the dismiss listener undoes it.
        backgroundAlpha(0.4f);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
                // Clearing unsubscribes the list request, so a response that arrives after
                // dismissal doesn't touch the adapter.
                mSubscriptions.clear();
            }
        });
        mRecycle = (CusRecyclView) mView.findViewById(R.id.recycler_view);
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; getList fills it when the response arrives.
        mAdapter = new MyCheckAdapter(mContext, null);
        mRecycle.setAdapter(mAdapter);
        // A tap in the list replaces the preselected id, which is what confirm sends.
        mAdapter.setonClick(new MyCheckAdapter.setOncheck() {
            @Override
            public void onCheck(int id) {
                mId = id;
            }
        });
        getList();
    }

    /**
     * Sets the alpha of the whole activity window: 0.4 dims it and 1.0 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Must run before showPopupWindow. Later calls only change the progress listener's arithmetic,
     * not the bar's range or end labels.
     */
    public void setPrice(int min, int max) {
        mMin = min;
        mMax = max;
    }

    public void getList() {
        // Rebuilt on every call so that only house_type is sent.
        if (mParams != null) {
            mParams.clear();
        }
        // Maps the display kind to the server's code: "新房" to new, "租房" to rent, and anything else
        // to second.
        if (mHousetype.equals("新房")) {
            mParams.put("house_type", "new");
        } else if (mHousetype.equals("租房")) {
            mParams.put("house_type", "rent");
        } else {
            mParams.put("house_type", "second");
        }

        Subscription subscribe = NetWork.json("v3/5004/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String json) {
                        super.onNext(json);
                        List<HouseBean> list = FastJsonUtils.json2BeanList(json, HouseBean.class);
                        // Marks the first house as selected and records its id, so confirming
                        // without a tap sends it. An empty list leaves mId unchanged.
                        if (list.size() > 0) {
                            list.get(0).setIs_true(true);
                            mId = list.get(0).getHouse_id();
                        }
                        mAdapter.updateList(list);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        // Added to the composite so that onDismiss can cancel it.
        mSubscriptions.add(subscribe);
    }

    private isSureSuccess isSoure;

    public void setisSoure(isSureSuccess isSure) {
        isSoure = isSure;
    }

    public interface isSureSuccess {
        /**
         * Receives the house id, the seek-bar amount as is_rob, and the remark text, all as
         * strings.
         */
        void success(String id, String is_rob, String remake);
    }
}
