/*
 * A full-screen, focusable popup showing a message and one confirm label. A click on the label
 * goes to the listener passed in, and the popup does not dismiss itself on that click.
 */
package com.dorsarex.sevendoor.myself.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

public class PopChangePassword extends PopupWindow {
    TextView mTextSure;
    TextView mText;
    private View mView;

    @SuppressWarnings("deprecation")
    public PopChangePassword(Context context, final View.OnClickListener clickListener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.pop_changepassword_layout,null);

        mText = (TextView) mView.findViewById(R.id.text);
        mTextSure = (TextView) mView.findViewById(R.id.text_sure);

        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // With clipping off, the window may extend past the screen's normal bounds. The
        // transparent ColorDrawable below then serves as the window background.
        setClippingEnabled(false);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);

        mTextSure.setOnClickListener(clickListener);
    }

    public void setContent(String content,String textSure){
        mText.setText(content);
        // Only whether textSure is empty matters. A non-empty value selects one fixed label and
        // null or empty selects the other; the value itself is never shown.
        if (!TextUtils.isEmpty(textSure)){
            mTextSure.setText("知道了");
        }else
            mTextSure.setText("好的");
    }
}
