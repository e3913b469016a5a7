/*
 * Renders each CustomerStatus as a text cell whose background and text color follow its checked
 * flag, then shrinks the font until the status name fits. convert picks the styles and passes a
 * width of a third of UiUtils.getShiPeiWidth(263), and adjustTvTextSize measures on a copy of the
 * view's paint, stepping down one pixel at a time, before applying the final size to the view.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.content.Context;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.utils.CommonAdapter;
import com.dorsarex.sevendoor.utilpakage.utils.ViewHolder;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;

import java.util.List;

public class StatusAdapter extends CommonAdapter<CustomerStatus> {
    public StatusAdapter(Context context, List<CustomerStatus> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, CustomerStatus item, int position) {
        TextView tvText = (TextView) viewHolder.getView(R.id.tv_text);
        boolean checked = item.isChecked();
        // Checked cells get the green shape with white text; unchecked ones get the stroked white
        // shape with text10 color.
        tvText.setBackgroundResource(checked ? R.drawable.shape_green_square : R.drawable.shape_withe_square_stroke);
        tvText.setTextColor(mContext.getResources().getColor(checked ? R.color.white : R.color.text10));

        String statusName = item.getStatus_name();
        tvText.setText(statusName);
        int width = UiUtils.getShiPeiWidth(263);
        adjustTvTextSize(tvText, (int) (width / 3f), statusName);
    }

    private void adjustTvTextSize(TextView tv, int width, String tvText) {
        // Leaves 10 px beyond the paddings; a 120 px cell with 15 px padding on each side gives
        // 120 - 15 - 15 - 10 = 80, so a name measuring 90 px is tried at one pixel smaller each
        // pass until it measures 80 or less.
        int maxWidth = width - tv.getPaddingLeft() - tv.getPaddingRight() - 10;
        // With no room left, the view keeps its current size.
        if (maxWidth <= 0) {
            return;
        }
        TextPaint textPaint = null;
        // Measuring on a copy leaves the view's own paint unchanged until the final size is set.
        textPaint = new TextPaint(tv.getPaint());
        float localSize = textPaint.getTextSize();
        float currSize = localSize;
        while (textPaint.measureText(tvText) > maxWidth) { // 如果当前字体宽度大于最大宽度，需要调整
            currSize = localSize - 1.0f; // 字号每次减1
            textPaint.setTextSize(currSize); // 调整字号
            localSize = currSize; // 保存字号
        }
        // getTextSize returns pixels, so COMPLEX_UNIT_PX keeps the value from being scaled again
        // as sp.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, localSize); // 修改字号
    }
}
