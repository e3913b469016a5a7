/*
 * A search bar that starts collapsed and not editable, with a label acting as placeholder. Tapping
 * the base view slides the inner group left and narrows the base view by the cancel button's
 * width. Once the slide ends, the field is enabled and the keyboard shown. Cancel clears the text,
 * disables the field and reverses both animations. The shared isOpen flag and the running state of
 * the slide animator decide which taps take effect. A text watcher swaps the clear icon and the
 * label as text appears or empties.
 */
package com.dorsarex.sevendoor.publish.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

public class SearchEditTextView extends FrameLayout{
    private ViewGroup                   mAnimView;
    private View mAnimBaseView;
    private EditText                    mSearchEt;
    private TextView                    mCancelTv;
    private TextView                    mLabelTv;
    private ImageView                   mClearImg;
    /**
     * Set at the start of the open animation, not its end, and read by the animation end listener
     * to decide whether to show the keyboard.
     */
    private boolean                     isOpen; //是否打开了
    private ObjectAnimator              mTranXAnimView;
    private ValueAnimator               mWidthAnimBaseView;
    private int                         mDuration = 300;
    /**
     * Only half of this resource width enters the open slide distance; the width change uses the
     * cancel view's measured width instead.
     */
    private int                         mCancelTvWidth;
    private OnClickListener mCancelOnClick;
    public SearchEditTextView(Context context) {
        this(context, null);
    }

    public SearchEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // init must run first because the listeners and animators refer to the views it looks up.
        init();
        initViewListener();

        initAnim();
    }
    private void init() {
        // Inflated without attaching, then added at index 0 so it sits beneath any children
        // declared in XML.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_search_edit_view,this ,false);
        addView(view, 0);

        mAnimView = (ViewGroup) view.findViewById (R.id.search_anim_view);
        mAnimBaseView = view.findViewById(R.id.search_anim_base_view);
        mSearchEt = (EditText) view.findViewById(R.id.search_et);
        // Looked up from this container rather than the inflated view; it still finds the icon
        // because the inflated view was just added.
        mClearImg = (ImageView) findViewById(R.id.clear_iv);
        mCancelTv = (TextView) view.findViewById(R.id.search_cancel_tv);
        mLabelTv = (TextView) view.findViewById ( R.id.search_label_tv );
        mCancelTvWidth = getResources().getDimensionPixelOffset(R.dimen.search_edit_text_view_cancel_tv_width);
        // The field starts disabled and unclickable; it becomes editable only when the open slide
        // finishes.
        setFocusable(false, mSearchEt);
    }

    private void initViewListener() {
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // INVISIBLE keeps the label's space in the layout while text is present; clearing
                // the text brings the label back as a placeholder.
                if(editable.length() > 0){
                    mClearImg.setVisibility(VISIBLE);
                    mLabelTv.setVisibility ( INVISIBLE );
                }else{
                    mClearImg.setVisibility(GONE);
                    mLabelTv.setVisibility ( VISIBLE );
                }
            }
        });
        mCancelTv.setOnClickListener(onClickListener);
        mAnimBaseView.setOnClickListener(onClickListener);
        mClearImg.setOnClickListener(onClickListener);
    }
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    private void initAnim(){
        // 动画
        mTranXAnimView = new ObjectAnimator();
        // The target and property are fixed once; each open or close only changes the end value
        // before start.
        mTranXAnimView.setPropertyName("translationX");
        mTranXAnimView.setDuration(mDuration);
        mTranXAnimView.setTarget(mAnimView);
        mTranXAnimView.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The keyboard waits for the slide to finish, so the field does not receive focus
                // while it is still moving.
                if(!isOpen){
                    mClearImg.setVisibility(GONE);
                }else{
                    setFocusableAndShowKeyboard(true, mSearchEt);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        mWidthAnimBaseView = new ValueAnimator();
        // Each frame writes the interpolated width into the layout params and reapplies them,
        // forcing a relayout of the base view.
        mWidthAnimBaseView.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewGroup.LayoutParams layoutParams = mAnimBaseView.getLayoutParams();
                layoutParams.width = (Integer) valueAnimator.getAnimatedValue();
                mAnimBaseView.setLayoutParams(layoutParams);
            }
        });
        mWidthAnimBaseView.setDuration(mDuration);
    }

    View.OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                // 打开
                case R.id.search_anim_base_view:
                    // Taps while already open, or while a slide is still running, are ignored.
                    if(!isOpen && !mTranXAnimView.isRunning()){
                        isOpen = true;
                        // Example: measured width 1080, mAnimView right edge 900, cancel width 120
                        // gives 1080 - 900 - 60 = 120, so the group slides 120 px left.
                        int tranX = getMeasuredWidth() - mAnimView.getRight() - mCancelTvWidth/2;
                        // With a single value the animator starts from the current translationX
                        // and ends at this value.
                        mTranXAnimView.setFloatValues(-tranX);
                        mTranXAnimView.start();
                        // The base view narrows by the cancel view's current measured width,
                        // making room for the cancel button.
                        mWidthAnimBaseView.setIntValues(mAnimBaseView.getWidth(),mAnimBaseView.getWidth() - mCancelTv.getWidth());
                        mWidthAnimBaseView.start();
                    }
                    break;
                // 关闭
                case R.id.search_cancel_tv:
                    // Cancel works even when already closed: it still clears the text and notifies
                    // the listener. The width is restored only if the bar was open, so it never
                    // grows twice.
                    if(!mTranXAnimView.isRunning()) {
                        boolean wasOpen = isOpen;
                        isOpen = false;
                        setFocusable(false, mSearchEt);
                        // Emptying the text fires the watcher, which hides the clear icon and
                        // shows the label again.
                        mSearchEt.setText("");
                        mTranXAnimView.setFloatValues(0);
                        mTranXAnimView.start();
                        if(wasOpen) {
                            mWidthAnimBaseView.setIntValues(mAnimBaseView.getWidth(),mAnimBaseView.getWidth() +mCancelTv.getWidth());
                            mWidthAnimBaseView.start();
                        }
                        if(mCancelOnClick != null){
                            mCancelOnClick.onClick(view);
                        }
                    }

                    break;
                case R.id.clear_iv:
                    // Clearing keeps the bar open but still notifies the cancel listener, passing
                    // the clear icon view so the listener can tell the two cases apart by id.
                    mSearchEt.setText("");
                    if(mCancelOnClick != null){
                        mCancelOnClick.onClick(view);
                    }
                    break;
            }
        }
    };

    /**
     * Requests focus and then asks the input method service to show the keyboard for this field.
     */
    public void setFocusableAndShowKeyboard(boolean isFocusable, EditText editText) {
        editText.setFocusable(isFocusable);
        editText.setClickable(isFocusable);
        editText.setLongClickable(isFocusable);
        editText.setEnabled(isFocusable);
        editText.setFocusableInTouchMode(isFocusable);
        editText.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
    }

    /**
     * Despite the flag, requestFocus is called in both cases; with false the field is disabled and
     * not focusable.
     */
    public void setFocusable(boolean isFocusable, EditText editText) {
        editText.setFocusable(isFocusable);
        editText.setClickable(isFocusable);
        editText.setLongClickable(isFocusable);
        editText.setEnabled(isFocusable);
        editText.setFocusableInTouchMode(isFocusable);
        editText.requestFocus();
    }

    /**
     * Called after the built-in handling of both the cancel tap and the clear tap.
     */
    public void setCancelOnClick(OnClickListener cancelOnClick) {
        mCancelOnClick = cancelOnClick;
    }

    public String getText(){
        // Leading and trailing whitespace is removed, so a blank query returns an empty string.
        return mSearchEt.getText().toString().trim();
    }

    public EditText getEditText(){
        return mSearchEt;
    }

    /**
     * The hint goes on the label, not the EditText; the watcher shows or hides that label as the
     * text changes.
     */
    public void setHint(int resId){
        mLabelTv.setHint ( resId );
    }
}
