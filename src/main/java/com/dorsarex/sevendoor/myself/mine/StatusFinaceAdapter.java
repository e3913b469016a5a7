/*
 * Renders each FStatusEntity as a text cell whose background and text color follow its checked
 * flag, then shrinks the font until the status name fits. convert picks the styles and passes a
 * width of a third of UiUtils.getShiPeiWidth(263), and adjustTvTextSize lowers the size by one
 * pixel at a time on a copy of the view's paint before applying it to the view.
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

public class StatusFinaceAdapter extends CommonAdapter<FStatusEntity> {
    public StatusFinaceAdapter(Context context, List<FStatusEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, FStatusEntity item, int position) {
        TextView tvText = (TextView) viewHolder.getView(R.id.tv_text);
        boolean checked = item.isChecked();
        // Checked cells get the green shape with white text; unchecked ones get the plain white
        // shape with text10 color.
        tvText.setBackgroundResource(checked ? R.drawable.shape_green_square : R.drawable.shape_withe_square);
        tvText.setTextColor(mContext.getResources().getColor(checked ? R.color.white : R.color.text10));

        String statusName = item.getStatus_name();
        tvText.setText(statusName);
        int width = UiUtils.getShiPeiWidth(263);
        adjustTvTextSize(tvText, (int) (width / 3f), statusName);
    }

    private void adjustTvTextSize(TextView tv, int width, String tvText) {
        // Subtracts both paddings and a further 10 px; a 150 px cell with 20 px padding per side
        // leaves 150 - 20 - 20 - 10 = 100, so a name measuring 110 px is shrunk until it measures
        // 100 or less.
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
        // The size is in pixels from getTextSize, so COMPLEX_UNIT_PX applies it without sp
        // scaling.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, localSize); // 修改字号
    }
}
