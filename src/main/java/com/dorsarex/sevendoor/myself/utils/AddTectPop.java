/*
 * Shows a popup with a text field, a live character counter and two buttons, and dims the host
 * Activity window to 30% opacity while the popup is open. A subclass supplies onDeleteCurrent,
 * which receives the field's trimmed text when the delete button is tapped. The other button only
 * closes the popup. Every dismissal path ends in backgroundAlpha(1f), so the window returns to
 * full opacity.
 */
package com.dorsarex.sevendoor.myself.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;

public abstract class AddTectPop implements View.OnClickListener, PopupWindow.OnDismissListener{
    private PopupWindow pop;
    private View btn;
    private Context mContext;
    private View mView;
    private TextView mShieldingTa;
    private TextView mDeleteCurrent;
    private EditText mAddtextEdit;
    private TextView mAddTextText;
    public AddTectPop(Context context, View btn){
        this.mContext = context;
        this.btn = btn;
    }
    /**
     * Inflates a new view and PopupWindow on every call, so listeners are attached once per shown
     * popup; the view fields stay null until this has run.
     */
    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_addtext, null);
        mShieldingTa = (TextView) mView.findViewById(R.id.shielding_ta);
        mDeleteCurrent = (TextView) mView.findViewById(R.id.delete_current);
        mAddtextEdit = (EditText) mView.findViewById(R.id.addtext_edittext);
        mAddTextText = (TextView) mView.findViewById(R.id.addtext_textview);
        pop = new PopupWindow(mView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        backgroundAlpha(0.3f);
        pop.setOnDismissListener(this);
        // Places the popup at the top of the screen, 214 dp down; at density 2 that is 428 px.
        pop.showAtLocation(mView, Gravity.TOP, 0, dip2px(mContext, 214));
        mShieldingTa.setOnClickListener(this);
        mDeleteCurrent.setOnClickListener(this);
        mAddtextEdit.addTextChangedListener(watcher);
    }
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating so the result rounds to nearest: 3 dp at density 1.5 is 4.5 +
        // 0.5 = 5.0, giving 5 rather than 4.
        return (int) (dpValue * scale + 0.5f);
    }

    public void backgroundAlpha(float alpha) {
        // mContext must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) mContext;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shielding_ta:
                pop.dismiss();
                backgroundAlpha(1f);
                break;
            case R.id.delete_current:
                pop.dismiss();
                backgroundAlpha(1f);
                // The text is read after dismissing, and its leading and trailing whitespace is
                // trimmed before it is passed on.
                onDeleteCurrent(mAddtextEdit.getText().toString().trim());
                break;
        }
    }

    public abstract void onDeleteCurrent(String value);

    TextWatcherImpl watcher =new TextWatcherImpl() {

        @Override
        public void afterTextChanged(Editable s) {
            // Counts every character, including spaces, so typing 12 characters shows 12/300; the
            // label only reports the count, and nothing here stops input past 300.
            int num=s.toString().length();
            mAddTextText.setText(num+"/300");
        }
    };
    @Override
    public void onDismiss() {
        // Runs for any dismissal, including outside touches and the back key, so the dim is undone
        // even when no button was tapped.
        backgroundAlpha(1f);

    }
}
