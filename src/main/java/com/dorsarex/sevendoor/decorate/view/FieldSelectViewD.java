/*
 * Shows a labeled, read-only value row with an optional arrow and bottom divider, configured from
 * XML attributes in the three-argument constructor, which the other two reach by chaining. Callers
 * set and read the value text, and can watch it through TextWatchers on the value TextView. Hiding
 * the arrow and choosing right gravity both move the value text toward the right edge.
 */
package com.dorsarex.sevendoor.decorate.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

/**
 * 带标签、值文本和可选箭头的选择字段
 */
public class FieldSelectViewD extends RelativeLayout {

    /**
     * Codes of the dvalueTextGravity attribute.
     */
    private final int GRAVITY_LEFT =0;
    private final int GRAVITY_RIGHT =1;

    /**
     * Codes of the dhasArrow attribute; they hide the inherited View.VISIBLE and View.GONE inside
     * this class, which is why the visibility calls below name View explicitly.
     */
    private final int VISIBLE =0;
    private final int GONE =1;

    private TextView mLabelTv;
    private TextView mValueTv;
    private ImageView mArrowImg;
    private View mLineView;
    public FieldSelectViewD(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String labelText = "";
        String valueText = "";
        String hintText = "";
        boolean hasBottomLine = true;
        int labelTextColor = getResources().getColor(R.color.deep_gray);
        int valueTextColor = getResources().getColor(R.color.field_value);
        // Only used to choose the text gravity below; it is never added as a layout rule.
        int valueTextLayoutGravity = RelativeLayout.ALIGN_PARENT_LEFT;

        int arrowVisibility =VISIBLE;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FieldSelectView);
            labelText = ta.getString(R.styleable.FieldSelectView_dlabelText);
            valueText = ta.getString(R.styleable.FieldSelectView_dvalueText);
            hintText = ta.getString(R.styleable.FieldSelectView_dhintText);
            hasBottomLine = ta.getBoolean(R.styleable.FieldSelectView_dhasBottomLine, true);
            // 0 shows the arrow and any other value hides it.
            arrowVisibility = ta.getInt(R.styleable.FieldSelectView_dhasArrow, 0);
            labelTextColor = ta.getColor(R.styleable.FieldSelectView_dlabelTextColor,labelTextColor);
            valueTextColor = ta.getColor(R.styleable.FieldSelectView_dvalueTextColor,valueTextColor);
            int valueTextGravity = ta.getInt(R.styleable.FieldSelectView_dvalueTextGravity,0);
            // Gravity codes other than 0 and 1 keep the left default.
            switch (valueTextGravity){
                case GRAVITY_LEFT:
                    valueTextLayoutGravity = RelativeLayout.ALIGN_PARENT_LEFT;
                    break;
                case GRAVITY_RIGHT:
                    valueTextLayoutGravity = RelativeLayout.ALIGN_PARENT_RIGHT;
                    break;
            }
            ta.recycle();
        }
        View mRoot = LayoutInflater.from(context).inflate(R.layout.d_view_field_select, this);
        mLabelTv = (TextView) mRoot.findViewById(R.id.view_field_select_label_tv);
        mValueTv = (TextView) mRoot.findViewById(R.id.view_field_select_value_tv);
        mArrowImg = (ImageView) mRoot.findViewById(R.id.view_field_select_img);
        mLineView = mRoot.findViewById(R.id.view_field_select_line_view);

        mLabelTv.setText(labelText);
        mValueTv.setText(valueText);
        mLabelTv.setTextColor(labelTextColor);
        mValueTv.setTextColor(valueTextColor);
        mValueTv.setHint(hintText);
        if(arrowVisibility==VISIBLE){
            mArrowImg.setVisibility(View.VISIBLE);
        }else{
            mArrowImg.setVisibility(View.GONE);
            //如果没有箭头  就将文字居右
            RelativeLayout.LayoutParams params =(LayoutParams) mValueTv.getLayoutParams();
            // The rule is added to the params the layout inflated, and setLayoutParams applies
            // them again so the value view is laid out at the right edge.
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mValueTv.setLayoutParams(params);
        }
        if (hasBottomLine) {
            mLineView.setVisibility(View.VISIBLE);
        } else {
            mLineView.setVisibility(View.GONE);
        }

        // Right gravity aligns the text within the value view; when the arrow is visible, the view
        // itself keeps its inflated position.
        if(valueTextLayoutGravity== RelativeLayout.ALIGN_PARENT_RIGHT){
            mValueTv.setGravity(Gravity.RIGHT);
        }
        // Returning true consumes every long press, so a long press on the row triggers no further
        // long-click handling.
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    public FieldSelectViewD(Context context) {
        this(context,null);
    }

    public FieldSelectViewD(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * 设置展示文本
     */
    public void setValueText(String text){
        mValueTv.setText(text);
    }

    /**
     * 得到字段值
     */
    public String getValueText(){
        // Trimmed, so a value made only of spaces reads as empty.
        return mValueTv.getText().toString().trim();
    }

    /**
     * 得到ValueTextView
     */
    public TextView getValueTextView(){
        return mValueTv;
    }

    /**
     * 增加一个TextWatcher
     */
    public void addTextWatcher(TextWatcher watcher){
        // Watchers also fire when setValueText changes the text from code.
        mValueTv.addTextChangedListener(watcher);
    }

}
