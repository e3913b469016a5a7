package com.dorsarex.sevendoor.utilpakage.base;

import butterknife.ButterKnife;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;

/**
 * Template for fragments. onCreateView inflates bindLayout() into mContextView, so a subclass can
 * bind its views on the returned view; then initView(), setListener() and doBusiness(mContext)
 * run in onViewCreated. Clicks on views that use this fragment as their listener go to
 * widgetClick(). Subscriptions added to mSubscriptions end in onDestroy.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected Context mContext;
    protected View mContextView;
    protected Map<String, Object> mParams = new HashMap<>();
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();

    public abstract int bindLayout();

    public abstract void initView();

    protected abstract void setListener();

    public abstract void doBusiness(Context mContext);

    public abstract void widgetClick(View v);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContextView = inflater.inflate(bindLayout(), container, false);
        return mContextView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
        setListener();
        doBusiness(mContext);
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSubscriptions.unsubscribe();
    }
}
