/*
 * Base for screens with a toolbar title bar. onCreate sets the frame layout chosen by the
 * subclass, makes the status bar transparent and looks up the toolbar views. A subclass then calls
 * one of the addView overloads, which inflate or take a content view, set up the back button and
 * title, hand the view to layoutAddContentView for placement, and bind ButterKnife fields. The
 * toolbar fields exist only after initMyView, so addView must come after super.onCreate.
 */
package com.dorsarex.sevendoor.publish.activity.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.jaeger.library.StatusBarUtil;

/**
 * 添加自定义顶部布局
 */
public abstract class BaseTitleActivity extends BaseActivity {

    protected LayoutInflater mInflater;

    private Toolbar mToolbar;

    private TextView mTitleTv;

    public View line_view;

    private ImageView mStatusBarImg;

    /**
     * Root of content inflated from a layout resource; it stays null when content is passed in as
     * a ready View.
     */
    private View mChildRootView;

    public interface BackClickListener {
        void backClick(View view);
    }

    /**
     * 返回按钮监听 侵入式->使用基类操作
     */
    private BackClickListener mBackListener;

    /**
     * Set by addView and released in onDestroy; it stays null if addView was never called.
     */
    public Unbinder unbinder = null;

    /**
     * 等子类布局加载完毕之后再添加view
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frame must be in place before initMyView, because its findViewById calls search this
        // layout.
        setContentView(layoutResource());
        StatusBarUtil.setTransparentForImageView(this, null);
        mInflater = getLayoutInflater();
        initMyView();
    }

    /**
     * The subclass returns the frame layout resource, which must contain the ids looked up in
     * initMyView.
     */
    protected abstract int layoutResource();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null != unbinder){
            unbinder.unbind();
        }
    }

    /**
     * Title
     *
     * @param str
     */
    public void setTitleText(CharSequence str) {
        mTitleTv.setText(str);
    }

    public Toolbar getmToolbar() {
        return mToolbar;
    }

    protected void initMyView() {

        mToolbar = (Toolbar) findViewById(R.id.title_toolbar);
        mTitleTv = (TextView) findViewById(R.id.title_tv);
        mStatusBarImg = (ImageView) findViewById(R.id.status_bar_img);
        line_view = findViewById(R.id.line_view);
    }

    public TextView getmTitleTv() {
        return mTitleTv;
    }

    /**
     * 添加界面
     * @param layout
     */
    protected void addView(int layout) {
        addView(layout, true);
    }

    protected void addView(int layout, boolean isShowBack) {
        addView(layout, isShowBack, "");
    }

    protected void addView(int layout, String title) {
        addView(layout, true, title);
    }

    protected void addView(int layout, boolean isShowBack, String title) {
        // Inflating with no parent means the content root gets its size from layoutAddContentView,
        // not from its own XML layout parameters.
        mChildRootView = LayoutInflater.from(this).inflate(layout, null, false);
        addView(mChildRootView, isShowBack, title);
    }

    /**
     * 直接添加View到主界面填充容器上
     *
     * @param view
     */
    protected void addView(View view, boolean isShowBack) {
        addView(view,isShowBack,"");
    }

    protected void addView(View view, boolean isShowBack, String title) {
        if (isShowBack) {
            mToolbar.setNavigationIcon(R.mipmap.white_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back arrow finishes the screen unless setBackListener supplied a
                    // handler, which then replaces finishing.
                    if (null == mBackListener) {
                        finish();
                    } else {
                        mBackListener.backClick(v);
                    }
                }
            });
        }
        // Overloads without a title pass an empty string, so the title text is cleared.
        setTitleText(title);
        layoutAddContentView(view);
        // Binding after the content is attached lets ButterKnife find views inside the content as
        // well as the frame.
        unbinder = ButterKnife.bind(this);
        initVaryViewHelperController();
    }

    /**
     * 返回实现子类化实现View容器适配
     *
     * @param view 子类添加View子类实现方式不同
     */
    protected abstract void layoutAddContentView(View view);

    protected View getAddView() {
        return mChildRootView;
    }

    protected ImageView getStatusBarImg() {
        return mStatusBarImg;
    }

    /**
     * toolbar相关
     *
     * @param id
     */
    protected void inflateMenu(int id) {
        mToolbar.inflateMenu(id);
    }

    protected void setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener onMenuItemClickListener) {
        mToolbar.setOnMenuItemClickListener(onMenuItemClickListener);
    }

    /**
     * 当点击返回键时，自定义事件
     *
     * @param backListener
     */
    protected void setBackListener(BackClickListener backListener) {
        mBackListener = backListener;
    }

    /**
     * 隐藏Title
     */
    protected void hideTitle() {
        // title_bg is looked up on each call, so these helpers depend on the frame layout
        // containing that id.
        findViewById(R.id.title_bg).setVisibility(View.GONE);
    }

    /**
     * 显示title
     */
    protected void showTitle() {
        findViewById(R.id.title_bg).setVisibility(View.VISIBLE);
    }

    /**
     * 获取标题栏
     * @return
     */
    protected View getTitleLayout() {
        return findViewById(R.id.title_bg);
    }

    protected TextView getTitleTextView(){
        return mTitleTv;
    }

    /**
     * 设置导航栏背景颜色
     *
     * @param color
     */
    protected void setBgColor(int color) {
        findViewById(R.id.title_bg).setBackgroundColor(color);
    }

    /**
     * 设置导航图标
     */
    protected void setNavigationIcon(int resId) {
        mToolbar.setNavigationIcon(resId);
    }

}
