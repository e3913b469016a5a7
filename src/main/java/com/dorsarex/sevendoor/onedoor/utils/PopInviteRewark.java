/*
 * A full-screen popup for confirming an invitation: it collects a remark of up to 200 characters
 * and, when `reward_type` is "1", a diamond reward chosen on a seek bar between a minimum and a
 * maximum. `setPrice` must be called before `showRewark`, because `showRewark` reads `reward_type`
 * and the min/max strings to set up the seek bar. While the bar moves, the listener keeps
 * `mSelect` in sync and slides the `tv_start` label along the track. The confirm button hands
 * `mSelect` and the remark text to the subclass's `okClick`. Lifting a finger above or below the
 * `ralave_code` view dismisses the popup.
 */
package com.dorsarex.sevendoor.onedoor.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.DpUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;

public abstract class PopInviteRewark extends PopupWindow implements TextWatcher{
    EditText edit_code;
    TextView text_sure;
    TextView text_num;
    Context mContext;
    private int screenWidth;
    TextView tv_min;
    TextView tv_max;
    /**
     * The reward passed to `okClick`; it keeps "0" when `reward_type` is not "1", because only
     * that branch updates it.
     */
    String mSelect = "0";
    SeekBar range;
    TextView text_title;
    RelativeLayout all_layout;
    private View mView;
    private int mMax;
    private LinearLayout mTvNums;
    TextView tv_start;
    String reward_min;
    String reward_max;
    String price_min;
    String price_max;
    String reward_type;
    /**
     * Progress counts from zero, so the shown value is `reward_min` plus progress: with a minimum
     * of 10 and progress 5, the label reads "15钻" and `mSelect` becomes "15".
     */
    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new OnSeekBarChangeListenerAdapter() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


            tv_start.setText(Integer.parseInt(reward_min)+progress + "钻");
            mSelect = Integer.parseInt(reward_min)+progress+"";
            // The label moves only while progress is more than 70 below the maximum, so it stops
            // short of the right end; with `mMax` 100 it last moves at progress 29.
            if (mMax-70>progress)
                setOnTouchTextView(progress,mMax);
            super.onProgressChanged(seekBar, progress, fromUser);
        }
    };
    /**
     * Inflates the layout, shows the popup centred over `parent`, then configures the reward
     * controls from the values given to `setPrice`.
     */
    public void showRewark(Context context, View parent){
        LayoutInflater infalter = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = infalter.inflate(R.layout.layout_invite_rewark,
                null);

        edit_code = mView.findViewById(R.id.edit_code);
        text_sure = mView.findViewById(R.id.text_sure);
        text_num = mView.findViewById(R.id.text_num);
        tv_min = mView.findViewById(R.id.tv_min);
        tv_max = mView.findViewById(R.id.tv_max);
        tv_start = mView.findViewById(R.id.tv_start);
        text_title = mView.findViewById(R.id.text_title);
        all_layout = mView.findViewById(R.id.all_layout);
        mTvNums = mView.findViewById(R.id.tv_num_s);
        range = mView.findViewById(R.id.range);
        mContext = context;
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.PopupAnimation);
        // Half-transparent black, so the screen behind stays dimly visible around the content.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 显示PopupWindow

        showAtLocation(parent, Gravity.CENTER, 0, 0);
        // Cached for `setOnTouchTextView`, which spreads the label across this width.
        screenWidth = getScreenWidth(mContext);
        // Needs `setPrice` first; `reward_type` "1" shows the reward picker, and any other value
        // hides the picker and shows the free-service title.
        if (reward_type.equals("1")){
            all_layout.setVisibility(View.VISIBLE);
            text_title.setText("从客户可接受的打赏范围里\n选择你为客户服务的赏银");
            tv_min.setText(reward_min+"钻("+price_min+"元)");
            tv_max.setText(reward_max+"钻("+price_max+"元)");
            //设置seeBar 的最大值
            range.setMax(Integer.parseInt(reward_max)-Integer.parseInt(reward_min));
            //获得seebar 的最大值
            mMax = range.getMax();
            // Starts at the minimum, so confirming without touching the bar selects `reward_min`.
            mSelect = reward_min ;
            tv_start.setText(reward_min +"钻");
            range.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
            mTvNums.setVisibility(View.VISIBLE);
            tv_start.setVisibility(View.VISIBLE);
        }else{
            text_title.setText("免费为客户直播\n你将收获客户最真诚的好评");
            all_layout.setVisibility(View.GONE);
            mTvNums.setVisibility(View.GONE);
            tv_start.setVisibility(View.GONE);
        }
        edit_code.addTextChangedListener(this);
        edit_code.setSelectAllOnFocus(true);
        edit_code.setLongClickable(true);
        mView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // `y` is relative to `mView`; on ACTION_UP, a touch above the top or below the
                // bottom of `ralave_code` closes the popup, and touches inside it are kept.
                int height = mView.findViewById(R.id.ralave_code).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                int height1 = mView.findViewById(R.id.ralave_code).getBottom();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height1) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root view, whether or not it
                // dismissed.
                return true;
            }
        });
        text_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the selection and remark at click time; the popup itself stays open.
                okClick(mSelect,edit_code.getText().toString());

            }
        });


    }
    public  abstract void okClick(String reward,String remarks);

    /**
     * 根据拖动条的进度移动显示当前值的文字
     */
    private void setOnTouchTextView(int seek,int mMax) {
        // 偏差值
        int offset = DpUtils.dp2px(mContext, 88);
        // The usable track is the screen width minus 88dp; the margin is proportional. For
        // example, on a 1080px screen at density 3 the track is 816px, and progress 20 of 40 gives
        // a 408px left margin.
        int mConstant = (screenWidth-offset);
        double mHeightLight = (float)seek * mConstant / mMax;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins((int)mHeightLight , 0, 0, 0);
        tv_start.setLayoutParams(layoutParams);
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The counter shows the current length out of 200. Beyond 200 it stops updating and a
        // toast appears instead; this method does not cut the text.
        if (edit_code.getText().toString().length()>0){
            if (edit_code.getText().toString().length()<=200)
                text_num.setText(edit_code.getText().toString().length()+"/200");
            else
                ToastMessage.showToast(mContext,"最多输入200个字");
        }else{
            text_num.setText(0+"/200");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Stores the range and prices as strings; when `reward_type` is "1`, both reward values must
     * be integer text.
     */
    public void setPrice(String reward_min,String reward_max,String price_min,String price_max,String reward_type) {
        this.reward_min = reward_min;
        this.reward_max = reward_max;
        this.price_min = price_min;
        this.price_max = price_max;
        this.reward_type = reward_type;
    }

    /**
     * 获取屏幕的宽度
     * @param context
     * @return
     */
    public int getScreenWidth(Context context) {
        // Width in pixels from the current display metrics.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
}
