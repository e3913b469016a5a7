/*
 * Adds a toolbar title bar to BaseFragment. The subclass gives the whole page layout through
 * layoutResource, and BaseFragment's setup hook finds the toolbar, title text and status-bar image
 * in it. The subclass then calls one of the addView overloads. That call inflates or takes the
 * content view, sets up the back arrow and title, passes the view to layoutAddContentView, and
 * rebuilds the loading controller so it can target the new content. addView uses mToolbar, so it
 * must run after initMyView.
 */
package com.dorsarex.sevendoor.publish.fragment.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.activity.base.BaseTitleActivity;

/**
 * Function: 带有title的Fragment
 */
public abstract class BaseTitleFragment extends BaseFragment {

    protected LayoutInflater mInflater;
    private View mChildRootView;
    private TextView mTitleTv;
    private ImageView mStatusBarImg;
    private Toolbar mToolbar;
    private BaseTitleActivity.BackClickListener mBackListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        // Inflates the subclass's frame layout, which must contain title_toolbar, title_tv,
        // status_bar_img and title_bg for the lookups below.
        return inflater.inflate(layoutResource(), null);
    }

    @Override
    protected void initViewsAndEvents() {
        // A subclass that overrides this must call super, or initMyView itself, or mToolbar and
        // mTitleTv stay null.
        initMyView();
    }

    public void setTitleText(CharSequence title) {
        mTitleTv.setText(title);
    }

    public Toolbar getmToolbar(){
        return mToolbar;
    }

    protected void initMyView() {
        mToolbar = findViewById(R.id.title_toolbar);
        mTitleTv = findViewById(R.id.title_tv);
        mStatusBarImg = findViewById(R.id.status_bar_img);
    }

    public TextView getmTitleTv(){
        return mTitleTv;
    }

    protected abstract int layoutResource();

    protected abstract void layoutAddContentView(View view);

    /**
     * The overloads default isShowNav to true and the title to "".
     */
    protected void addView(int layoutId) {
        addView(layoutId, true);
    }
    protected void addView(int layoutId, boolean isShowNav) {
        addView(layoutId,isShowNav,"");
    }
    protected void addView(int layoutId,String titleName) {
        addView(layoutId,true,titleName);
    }
    protected void addView(int layoutId, boolean isShowNav,String titleName) {
        // Inflated without a parent, so the content view is not attached until
        // layoutAddContentView places it; it is kept for getAddView.
        mChildRootView = LayoutInflater.from(getContext()).inflate(layoutId, null, false);
        addView(mChildRootView, isShowNav,titleName);
    }

    protected void addView(View view, boolean isShowNav) {
        addView(view, isShowNav,"");
    }
    protected void addView(View view, boolean isShowNav,String titleName) {
        if (isShowNav) {
            // Back taps use mBackListener when one is set, and otherwise finish the activity.
            mToolbar.setNavigationIcon(R.mipmap.white_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mBackListener == null){
                        getActivity().finish();
                    }else{
                        mBackListener.backClick(v);
                    }
                }
            });
        }
        // Always sets the title, so overloads with no title replace any earlier text with "".
        setTitleText(titleName);
        layoutAddContentView(view);
        // Runs again after the content is added, so getLoadingTargetView can find views that only
        // exist inside it.
        initVaryViewHelperController();
    }

    protected View getAddView(){
        return mChildRootView;
    }

    protected ImageView getStatusBarImg(){
        return mStatusBarImg;
    }

    protected void inflateMenu(int menuRes) {
        mToolbar.inflateMenu(menuRes);
    }

    protected void setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener listener) {
        mToolbar.setOnMenuItemClickListener(listener);
    }

    protected void setBackListener(BaseTitleActivity.BackClickListener listener){
        mBackListener = listener;
    }

    /**
     * These helpers look up title_bg again on each call and change its visibility or colour.
     */
    protected void hideTitle(){
        findViewById(R.id.title_bg).setVisibility(View.GONE);
    }

    protected void showTitle(){
        findViewById(R.id.title_bg).setVisibility(View.VISIBLE);
    }

    protected View getTitleLayout(){
        return findViewById(R.id.title_bg);
    }

    protected void setBgColor(int color) {
        findViewById(R.id.title_bg).setBackgroundColor(color);
    }

    protected void setNavigationIcon(int res){
        mToolbar.setNavigationIcon(res);
    }
    protected TextView getTitleTextView(){
        return mTitleTv;
    }

    public interface BackClickListener{
        void backClick(View v);
    }

}
