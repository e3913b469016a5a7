/*
 * Swaps views in the slot the content view holds in its parent. show() removes whatever now fills
 * that slot and puts the new view at the same index with the content's original layout params,
 * keeping the shown view in mCurrent. The public methods build a centred vertical column of
 * progress bar, image or grey text and pass it to show(); restore() passes back the content view
 * itself. The parent is looked up on the first swap, so the content view must be attached by then.
 */
package com.dorsarex.sevendoor.publish.view.loading;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

/**
 * Puts a loading, empty, error or custom view in the place of a page's content view, and puts the
 * content back with restore(). A listener given with a state runs when that state is tapped (to
 * load again).
 */
public class VaryViewHelperController {
    private final View mTarget;
    /**
     * The parent, index and layout params of the content's slot, captured by the first show call
     * that finds a parent.
     */
    private ViewGroup mParent;
    private int mIndex;
    private ViewGroup.LayoutParams mParams;
    /**
     * The view filling the slot now; it starts as the content view itself.
     */
    private View mCurrent;

    public VaryViewHelperController(View target) {
        mTarget = target;
        mCurrent = target;
    }

    public void showLoading(Context context, String msg) {
        LinearLayout layout = column();
        layout.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(msg)) {
            layout.addView(text(msg));
        }
        show(layout);
    }

    public void showEmpty(String msg, View.OnClickListener listener) {
        // A null or empty msg falls back to a fixed message. A listener, if given, makes the whole
        // column clickable, for example to load again.
        showState(0, TextUtils.isEmpty(msg) ? "暂无数据" : msg, listener);
    }

    /** Shows that layout, with the text in its tv (if it has one). */
    public void showEmpty(int layoutId, String msg, View.OnClickListener listener) {
        // Inflated without a parent; the content's layout params are given to it when it is put in
        // the slot.
        View layout = LayoutInflater.from(mTarget.getContext()).inflate(layoutId, null);
        TextView tv = (TextView) layout.findViewById(R.id.tv);
        if (tv != null) {
            tv.setText(msg);
        }
        if (listener != null) {
            layout.setOnClickListener(listener);
        }
        show(layout);
    }

    public void showEmptyImg(int imgId, String text, View.OnClickListener listener) {
        showState(imgId, text, listener);
    }

    public void showError(String msg, View.OnClickListener listener) {
        showState(0, TextUtils.isEmpty(msg) ? "加载失败，点击重试" : msg, listener);
    }

    public void showNetworkError(View.OnClickListener listener) {
        showState(0, "网络加载失败，请检查网络连接后点击重试", listener);
    }

    public void showCustomView(View view) {
        show(view);
    }

    /** Puts the content view back. */
    public void restore() {
        show(mTarget);
    }

    private void showState(int imgId, String msg, View.OnClickListener listener) {
        LinearLayout layout = column();
        if (imgId != 0) {
            ImageView img = new ImageView(mTarget.getContext());
            img.setImageResource(imgId);
            layout.addView(img);
        }
        if (msg != null) {
            layout.addView(text(msg));
        }
        if (listener != null) {
            layout.setOnClickListener(listener);
        }
        show(layout);
    }

    private void show(View view) {
        // Until the content view has a parent, every call returns without any change. Once found,
        // the parent is never looked up again.
        if (mParent == null) {
            mParent = (ViewGroup) mTarget.getParent();
            if (mParent == null) {
                return;
            }
            mParams = mTarget.getLayoutParams();
        }
        // Showing the view that already fills the slot returns at once.
        if (view == mCurrent) {
            return;
        }
        // The current view's index is read on each swap, so it matches the parent's children as
        // they are now.
        mIndex = mParent.indexOfChild(mCurrent);
        mParent.removeViewAt(mIndex);
        // A view can have only one parent, so a view passed in that is attached elsewhere is
        // detached first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Reusing the content's params gives every replacement the content's size and placement
        // rules.
        mParent.addView(view, mIndex, mParams);
        mCurrent = view;
    }

    private LinearLayout column() {
        LinearLayout layout = new LinearLayout(mTarget.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        return layout;
    }

    private TextView text(String msg) {
        TextView tv = new TextView(mTarget.getContext());
        tv.setText(msg);
        tv.setTextColor(Color.GRAY);
        tv.setGravity(Gravity.CENTER);
        // 12dp of padding in pixels; for example, 36 px at density 3.
        int pad = (int) (12 * mTarget.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
