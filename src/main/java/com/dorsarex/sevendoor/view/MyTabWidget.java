/*
 * A horizontal tab bar built from parallel icon and label arrays. setIconAndLabel stores the
 * arrays and rebuilds one inflated item per label, keeping each item's view, checked text view and
 * indicator image in three lists indexed by tab position. A click passes through a gate that reads
 * saved preference strings and the application's current identity. An allowed click highlights the
 * tab through setTabsDisplay and notifies the OnTabSelectedListener; a blocked click posts a
 * status string on the EventBus instead. A double tap on the first tab posts a DoubleClick event,
 * and setPoint drives a count badge that only the fourth item carries.
 */
package com.dorsarex.sevendoor.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.decorate.bean.CusTomerBean;
import com.dorsarex.sevendoor.messagefriend.DoubleClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Tab Widget
 */
public class MyTabWidget extends LinearLayout {

    private static final String TAG = "MyTabWidget";
    /**
     * The number of labels sets the number of tabs built by init.
     */
    private CharSequence[] mLabels;
    /**
     * Read with the same index as mLabels, so it must hold at least as many ids as there are
     * labels.
     */
    private int[] mDrawableIds;
    /**
     * When true, the third tab shows the hold-to-talk text, and for identities other than decorate
     * and finance, its clicks neither select it nor notify the listener.
     */
    private boolean isTag;
    /**
     * This list and the two below it are parallel: entry i belongs to tab i, and init clears all
     * three before rebuilding.
     */
    private List<CheckedTextView> mCheckedList = new ArrayList<>();
    private List<View> mViewList = new ArrayList<>();
    private List<ImageView> mIndicateImgs = new ArrayList<>();
    /**
     * The badge text view, found only in the tab_item layout used for index 3, so it stays null
     * when there are fewer than four tabs.
     */
    TextView red_point;
    /**
     * The last badge count, kept so that init can reapply it to a newly inflated badge.
     */
    int mPoint = 0;
    private OnTabSelectedListener mTabListener;

    public MyTabWidget(Context context) {
        super(context);

    }

    public MyTabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyTabWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Calling this again discards every tab view and rebuilds them, which resets the checked tab
     * to the first one.
     */
    public void setIconAndLabel(int[] drawable_ids, String[] labels) {
        this.mDrawableIds = drawable_ids;
        this.mLabels = labels;

        init(getContext());
    }

    /**
     * Changes only the third item's text without a rebuild; once labels are set, mViewList.get(2)
     * requires at least three tabs.
     */
    public void setTagText(boolean isTag) {
        this.isTag = isTag;
        if (mLabels != null && mLabels.length > 0) {
            CheckedTextView v = (CheckedTextView) mViewList.get(2).findViewById(R.id.item_name);
            if (isTag) {
                v.setText("按住说话");
            } else
                v.setText(mLabels[2]);
        }
    }

    private void init(final Context context) {
        // Clearing the views and lists first keeps a repeated setIconAndLabel from duplicating
        // tabs.
        removeAllViews();
        mCheckedList.clear();
        mViewList.clear();
        mIndicateImgs.clear();

        setOrientation(HORIZONTAL);
        setBackgroundResource(R.color.white);
        LayoutInflater mInflater = LayoutInflater.from(context);
        // One shared LayoutParams with weight 1 splits the width equally; with four tabs, each
        // gets a quarter of the space left after wrap-content sizing.
        LayoutParams p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        p.weight = 1;
        p.gravity = Gravity.CENTER;
        final int count = mLabels.length;
        for (int i = 0; i < count; i++) {
            View rootView = null;
            // Only the fourth tab uses the layout that contains the red badge.
            if (i == 3) {
                rootView = mInflater.inflate(R.layout.tab_item, null);//使用TextView实现角标文字的效果
                red_point = (TextView) rootView.findViewById(R.id.red_point);
            } else {
                rootView = mInflater.inflate(R.layout.tab_item_nopoint, null);
            }
            CheckedTextView textView = (CheckedTextView) rootView.findViewById(R.id.item_name);
            // Places the icon above the label text.
            textView.setCompoundDrawablesWithIntrinsicBounds(null,context.getResources().getDrawable(mDrawableIds[i]),null,null);
            if (i == 2 && isTag) {
                textView.setText("按住说话");
            } else
                textView.setText(mLabels[i]);
            textView.setTextSize(11);

            ImageView indicateImg = (ImageView) rootView.findViewById(R.id.indicate_img);
            addView(rootView, p);
            // The tag stores the tab position, and setTabsDisplay matches it against the requested
            // index.
            textView.setTag(i);
            mCheckedList.add(textView);
            mIndicateImgs.add(indicateImg);
            mViewList.add(rootView);
            final int index = i;
            rootView.setOnClickListener(new OnClickListener() {

                public void onClick(View v) {
                    // The preference values are read at click time, so a status change takes
                    // effect without rebuilding the tabs.
                    String status = PreferencesUtils.getString(context, "decorator_status");
                    String finance_status = PreferencesUtils.getString(context, "finance_status");
                    String user_status = PreferencesUtils.getString(context, "status");
                    String app_id = PreferencesUtils.getString(context, "app_id");
                    // Decorate identity: while decorator_status is empty, "noaudit", "pending" or
                    // "audit_failer", tabs 1 and 3 post that status instead of being selected.
                    // After that, they also need a non-empty app_id. For example, with status
                    // "pending", tapping tab 3 posts "pending" and leaves the highlight unchanged.
                    if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE) {
                        if (TextUtil.isEmpty(status) ||
                                status.equals("noaudit") ||
                                status.equals("pending") ||
                                status.equals("audit_failer")) {
                            if (index == 1 || index == 3) {
                                EventBus.getDefault().post(status);
                                return;
                            } else {
                                setTabsDisplay(context, index);
                                if (mTabListener != null)
                                    mTabListener.onTabSelected(index);
                            }
                        } else {
                            if (index == 1 || index == 3) {
                                if (TextUtils.isEmpty(app_id)) {
                                    EventBus.getDefault().post(status);
                                    return;
                                } else {
                                    setTabsDisplay(context, index);
                                    if (mTabListener != null)
                                        mTabListener.onTabSelected(index);
                                }
                            } else {

                                // Selecting the first tab in the audited state also posts a fresh
                                // CusTomerBean before the highlight moves.
                                if (index == 0) {

                                    CusTomerBean customer = new CusTomerBean();

                                    EventBus.getDefault().post(customer);
                                }

                                setTabsDisplay(context, index);
                                if (mTabListener != null)
                                    mTabListener.onTabSelected(index);
                            }
                        }
                    } else  if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE) {
                        if (TextUtil.isEmpty(finance_status) ||
                                finance_status.equals("noaudit") ||
                                finance_status.equals("pending") ||
                                finance_status.equals("audit_failer")) {
                            if (index == 1 || index == 3) {
                                EventBus.getDefault().post(finance_status);
                            } else {
                                setTabsDisplay(context, index);
                                if (mTabListener != null)
                                    mTabListener.onTabSelected(index);
                            }
                        } else {
                            if (index == 1 || index == 3) {
                                if (TextUtils.isEmpty(app_id)) {
                                    EventBus.getDefault().post(finance_status);
                                    return;
                                } else {
                                    setTabsDisplay(context, index);
                                    if (mTabListener != null)
                                        mTabListener.onTabSelected(index);
                                }
                            } else {

                                if (index == 0) {

                                    CusTomerBean customer = new CusTomerBean();

                                    EventBus.getDefault().post(customer);

                                }

                                setTabsDisplay(context, index);
                                if (mTabListener != null)
                                    mTabListener.onTabSelected(index);
                            }
                        }
                    }else {
                        // Other identities: only tab 3 is restricted. Unless status is "audited"
                        // and app_id is non-empty, tapping it posts the value read from
                        // decorator_status.
                        if (!TextUtil.isEmpty(user_status) && user_status.equals("audited")) {

                            if (index == 3) { //委托消息不认证不能进去

                                if (TextUtils.isEmpty(app_id)) {
                                    EventBus.getDefault().post(status);
                                    return;
                                } else {
                                    setTabsDisplay(context, index);
                                    if (mTabListener != null)
                                        mTabListener.onTabSelected(index);
                                }

                            } else {
                                // In hold-to-talk mode, a tap on the third tab changes no
                                // selection here.
                                if (isTag && index == 2) {
                                    //按住说话
                                } else {
                                    setTabsDisplay(context, index);
                                    if (mTabListener != null)
                                        mTabListener.onTabSelected(index);
                                }
                            }

                        } else {
                            if (index == 3) //委托消息不认证不能进去
                            {
                                EventBus.getDefault().post(status);

                            } else {
                                setTabsDisplay(context, index);
                                if (mTabListener != null)
                                    mTabListener.onTabSelected(index);
                            }
                        }
                    }

                }
            });

            // Only the first tab feeds its touches to gestureDetector, so double-tap detection is
            // limited to that tab.
            if (i == 0){
                rootView.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return gestureDetector.onTouchEvent(event);
                    }
                });
            }
            // This sets only the initial checked state; text colors are applied later by
            // setTabsDisplay.
            if (i == 0)
                textView.setChecked(true);
            else
                textView.setChecked(false);

        }
        // Reapplies the stored count to the badge that was just inflated.
        setPoint(mPoint);
    }

    public void setIndicateDisplay(Context context, int index, boolean isShow) {
        // An index past the last tab is ignored rather than throwing.
        if (mIndicateImgs.size() <= index) {
            return;
        }

        mIndicateImgs.get(index).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * @param context
     * @param index   the index of tab
     */
    public void setTabsDisplay(Context context, int index) {
        // The matching tab is checked and colored hot_green, and every other tab is unchecked and
        // colored text10. An index that matches no tag leaves all tabs unchecked.
        int tabCount = mCheckedList.size();
        for (int i = 0; i < tabCount; i++) {
            CheckedTextView checkedTextView = mCheckedList.get(i);
            if ((Integer) checkedTextView.getTag() == index) {
                checkedTextView.setChecked(true);
                checkedTextView.setTextColor(getResources().getColor(R.color.hot_green));
            } else {
                checkedTextView.setChecked(false);
                checkedTextView.setTextColor(getResources().getColor(R.color.text10));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super.onMeasure runs first so getMeasuredWidth and getMeasuredHeight hold the children's
        // size. An EXACTLY spec then raises that size to the spec; for example, a width spec of
        // 1080 with children measuring 900 gives 1080.
        int specWidth = MeasureSpec.getMode(widthMeasureSpec);
        int contentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specHeight = MeasureSpec.getMode(heightMeasureSpec);
        int contentHeight = MeasureSpec.getSize(heightMeasureSpec);

        int finalWidth = 0;
        int finalHeight = 0;
        if (specWidth == MeasureSpec.EXACTLY) {
            finalWidth = contentWidth;
        }
        if (specHeight == MeasureSpec.EXACTLY) {
            finalHeight = contentHeight;
        }
        // Width is at least the children's measured width. Height is at least the children's
        // measured height and the background's intrinsic height, so a background must already be
        // set; init sets one.
        setMeasuredDimension(
                Math.max(getMeasuredWidth(), finalWidth),
                Math.max(Math.max(getMeasuredHeight(), getBackground().getIntrinsicHeight()), finalHeight));
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.mTabListener = listener;
    }

    /**
     * This field initializer runs after the LinearLayout constructor, so getContext is already
     * available.
     */
    GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {

            return super.onSingleTapConfirmed(e);
        }

        //双击
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Posts a DoubleClick event for subscribers, then falls through to the default
            // handling.
            EventBus.getDefault().post(new DoubleClick());

            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {

            return super.onDoubleTapEvent(e);
        }
    });

    /**
     * A positive count shows the number on the badge. Zero or a negative count hides it with
     * INVISIBLE, so the badge keeps its layout space. The count is stored even while red_point is
     * null, so a later init can show it.
     */
    public void setPoint(int num) {
        mPoint = num;
        if (num > 0) {
            if (red_point != null) {
                red_point.setVisibility(View.VISIBLE);
                red_point.setText(String.valueOf(mPoint));//这里使用setText直接设置内容
            }
        } else {
            if (red_point != null)//当红点的数量为0的时候，需要隐藏布局
                red_point.setVisibility(View.INVISIBLE);
        }
    }

    private void isPass() {

    }

    /**
     * Receives the tab position, counted from 0 in label order, after a click passes the gate.
     */
    public interface OnTabSelectedListener {
        public void onTabSelected(int index);
    }

}
