/*
 * Wraps a wheel picker of up to three columns in a full-screen popup with submit and cancel
 * buttons. Callers fill the columns and set the initial selection and labels through the
 * setPicker, setSelectOptions and setLabels overloads, which pass straight to WheelOptions. They
 * then show the window with the inherited PopupWindow methods. Submit reports the three current
 * indices to the listener and closes the popup; cancel only closes it.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.pickerview.lib.ScreenInfo;
import com.dorsarex.sevendoor.view.pickerview.lib.WheelOptions;

import java.util.ArrayList;

/**
 * OptionsPickerView的pop实现
 */
public class OptionsPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * The two tags let the single onClick tell the buttons apart.
     */
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    private View rootView;// 总的布局
    private View btnSubmit, btnCancel;// 确定和取消按钮
    WheelOptions wheelOptions;

    private OnOptionsSelectListener optionsSelectListener;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int option3);
    }

    public OptionsPopupWindow(Context context) {
        super(context);

        setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT);

        // A non-null background is what lets outside touches dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);

        setAnimationStyle(R.style.timepopwindow_anim_style);

        setClippingEnabled(false);


        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });

        // The pw_options layout supplies btnSubmit, btnCancel and the optionspicker view that
        // WheelOptions drives.
        rootView = LayoutInflater.from(context).inflate(R.layout.pw_options, null);

        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        btnSubmit.setTag(TAG_SUBMIT);

        btnCancel = rootView.findViewById(R.id.btnCancel);
        btnCancel.setTag(TAG_CANCEL);

        btnSubmit.setOnClickListener(this);

        btnCancel.setOnClickListener(this);

        View optionspickerView = rootView.findViewById(R.id.optionspicker);
        //获取屏幕的高度
        ScreenInfo screenInfo = new ScreenInfo((Activity) context);
        wheelOptions = new WheelOptions(optionspickerView);
        // The wheels receive the screen height in pixels, taken from ScreenInfo.
        wheelOptions.screenheight = screenInfo.getHeight();
        setContentView(rootView);
    }

    public void setPicker(ArrayList<String> optionsItems) {
        // Single-column form: the second and third columns are null and linkage is off.
        wheelOptions.setPicker(optionsItems, null, null, false);
    }


    public void setPicker(ArrayList<String> options1Items,
                          ArrayList<ArrayList<String>> options2Items, boolean linkage) {

        wheelOptions.setPicker(options1Items, options2Items, null, linkage);
    }


    public void setPicker(ArrayList<String> options1Items,
                          ArrayList<ArrayList<String>> options2Items,
                          ArrayList<ArrayList<ArrayList<String>>> options3Items, boolean linkage) {

        wheelOptions.setPicker(options1Items, options2Items, options3Items, linkage);
    }

    public void setSelectOptions(int option1) {
        // Columns that are not given are reset to index 0.
        wheelOptions.setCurrentItems(option1, 0, 0);
    }


    public void setSelectOptions(int option1, int option2) {
        wheelOptions.setCurrentItems(option1, option2, 0);
    }


    public void setSelectOptions(int option1, int option2, int option3) {
        wheelOptions.setCurrentItems(option1, option2, option3);
    }


    public void setLabels(String label1) {
        // Labels that are not given are passed as null.
        wheelOptions.setLabels(label1, null, null);
    }


    public void setLabels(String label1, String label2) {

        wheelOptions.setLabels(label1, label2, null);
    }


    public void setLabels(String label1, String label2, String label3) {

        wheelOptions.setLabels(label1, label2, label3);
    }


    public void setCyclic(boolean cyclic) {
        wheelOptions.setCyclic(cyclic);
    }

    @Override
    public void onClick(View view) {
        // Both buttons that register this listener carry a tag, so for them tag is non-null.
        String tag = (String) view.getTag();
        if (tag.equals(TAG_CANCEL)) {
            dismiss();
            return;
        } else {
            // Submit still closes the popup when no listener is set. getCurrentItems must return
            // at least three entries, one per column, including unused columns.
            if (optionsSelectListener != null) {
                int[] optionsCurrentItems = wheelOptions.getCurrentItems();
                optionsSelectListener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2]);
            }
            dismiss();
            return;
        }
    }


    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }
}
