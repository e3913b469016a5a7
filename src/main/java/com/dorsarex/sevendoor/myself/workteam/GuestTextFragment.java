/*
 * Shows a house's text replies in a two-column grid with a count, and lets the user add or delete
 * replies through the server. The house id comes from the fragment arguments and can later be
 * replaced by a "modify_project" event; every reload, add and delete uses that id. All three
 * requests reuse one shared parameter map, cleared before each call. A successful add or delete
 * calls getDataText, so the count and grid are redrawn from a fresh server list. Only the reload
 * subscription is tracked and cancelled when the view is destroyed.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.adapter.GuestTextAdapter;
import com.dorsarex.sevendoor.myself.bean.GetTextBean;
import com.dorsarex.sevendoor.myself.pop.ClearPop;
import com.dorsarex.sevendoor.myself.utils.AddTectPop;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class GuestTextFragment extends BaseFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.text_add)
    TextView textAdd;
    @BindView(R.id.text_recycleview)
    RecyclerView textRecycleview;
    private String mid;//获取的传过来的ID
    private GuestTextAdapter guestTextAdapter;
    protected Map<String, Object> mParams = new HashMap<>();//网络请求使用
    private ArrayList<String> mTextList = new ArrayList<>();//文本咨询回复列表
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();//订阅辅助类

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.guesttext_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // Registration here is paired with the unregister in onDestroyView, so statusChange
        // receives events only while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initViewsAndEvents() {
        //获取ID
        mid = getArguments().getString("id");
        // Two columns, auto-measure and disabled nested scrolling let the grid size itself to its
        // items instead of scrolling on its own.
        GridLayoutManager mmLayoutManager = new GridLayoutManager(getContext(), 2);
        mmLayoutManager.setAutoMeasureEnabled(true);
        textRecycleview.setLayoutManager(mmLayoutManager);
        textRecycleview.setHasFixedSize(true);
        textRecycleview.setNestedScrollingEnabled(false);
        textRecycleview.setFocusableInTouchMode(false);
        textRecycleview.requestFocus();
        // The adapter starts with no list; getDataText fills it through updateList once the server
        // answers.
        guestTextAdapter = new GuestTextAdapter(getContext(), null);
        textRecycleview.setAdapter(guestTextAdapter);
        initdata();
        getDataText();
    }

    private void initdata() {
        textAdd.setOnClickListener(this);
        guestTextAdapter.setOnClic(new GuestTextAdapter.GetTextOnClick() {
            @Override
            public void setTextDelete(final int id) {
                // Deletion asks for confirmation first; only the pop's confirm button calls
                // deleteText, with the id the adapter reported for the tapped item.
                final ClearPop mClearPop = new ClearPop(getContext());
                mClearPop.show();
                mClearPop.setContent("确定删除");
                mClearPop.setGiveUpOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteText(id);
                        mClearPop.dismiss();
                    }
                });
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the tracked reload before unbinding keeps its callback from running against
        // views that are about to be nulled.
        mSubscriptions.clear();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_add:
                //添加文字回复
                AddTectPop mAddTectPop = new AddTectPop(getContext(), textAdd) {
                    @Override
                    public void onDeleteCurrent(String text) {
                        // Empty input from the pop is dropped without sending any request.
                        if (!TextUtils.isEmpty(text)) {
                            AddText(text);
                        }
                    }
                };
                mAddTectPop.showPopupWindow();
                break;
        }

    }

    //eventbus操作
    @Subscriber(tag = "modify_project")
    private void statusChange(HouseBean mHouseBean) {
        mid = mHouseBean.getHouses_id() + "";
        getDataText();
    }

    //添加文本咨询
    public void AddText(String text) {
        if (mParams != null) {
            mParams.clear();
        }
        if (mTextList != null) {
            mTextList.clear();
        }
        mTextList.add(text);
        mParams.put("house_id", mid);
        mParams.put("text_content", mTextList);
        NetWork.json("v3/5110/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String mTransactionBeen) {
                To.toast("添加成功");
                getDataText();
            }

            @Override
            public void onError(Throwable e) {
                To.toast("添加失败");
            }
        });
    }


    /**
     * Requests the "text" replies for the current house; on success the count label shows the list
     * size, e.g. three items show "3", and the adapter receives the same list.
     */
    public void getDataText() {
        if (mParams != null) {
            mParams.clear();
        }
        mParams.put("house_id", mid);
        mParams.put("type", "text");
        Subscription getProgress = NetWork.list("v3/5111/android", mParams, GetTextBean.class).subscribe(new CusSubsciber<List<GetTextBean>>() {
            @Override
            public void onNext(List<GetTextBean> buyerId) {
                super.onNext(buyerId);
                // An add or delete is not cancelled with the view, so its reload can answer after
                // onDestroyView.
                if (textNumber == null) {
                    return;
                }
                int count = buyerId.size();
                textNumber.setText(count + "");
                guestTextAdapter.updateList(buyerId);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
        // Tracked so that onDestroyView can cancel a reload still in flight.
        mSubscriptions.add(getProgress);
    }


    /**
     * Sends only the reply id, with no house id. The grid is reloaded after success, so the
     * removed item disappears only once the server has answered.
     */
    public void deleteText(int id) {
        if (mParams != null) {
            mParams.clear();
        }
        mParams.put("id", id);
        NetWork.json("v3/5112/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String mTransactionBeen) {
                To.toast("删除成功");
                getDataText();
            }

            @Override
            public void onError(Throwable e) {
                To.toast("删除失败");
            }
        });
    }
}
