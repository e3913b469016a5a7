/*
 * Wires FundFragment's view fields: the constructor looks up each required view in the inflated
 * layout by id and casts it to the field's type, and unbind later sets every one of those fields
 * back to null. One instance serves one binding, and the target reference it keeps is the only
 * link back to the fragment.
 */
package com.dorsarex.sevendoor.home.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.view.CircularStatisticsView;

public class FundFragment_ViewBinding implements Unbinder {
  private FundFragment target;

  /**
   * findRequiredViewAsType fails when an id is absent from the layout or the view there has
   * another type, so the layout must contain all nineteen views with these exact types; the quoted
   * field name appears in that failure's message.
   */
  public FundFragment_ViewBinding(FundFragment target, View source) {
    this.target = target;

    target.sumMoney = Utils.findRequiredViewAsType(source, R.id.sum_money, "field 'sumMoney'", EditText.class);
    target.sumYear = Utils.findRequiredViewAsType(source, R.id.sum_year, "field 'sumYear'", TextView.class);
    target.sumStyle = Utils.findRequiredViewAsType(source, R.id.sum_style, "field 'sumStyle'", TextView.class);
    target.sumInterest = Utils.findRequiredViewAsType(source, R.id.sum_interest, "field 'sumInterest'", TextView.class);
    target.sumStart = Utils.findRequiredViewAsType(source, R.id.sum_start, "field 'sumStart'", Button.class);
    target.circleCirclar = Utils.findRequiredViewAsType(source, R.id.circle_circlar, "field 'circleCirclar'", CircularStatisticsView.class);
    target.circleSumMonety = Utils.findRequiredViewAsType(source, R.id.circle_sum_monety, "field 'circleSumMonety'", TextView.class);
    target.circleSumInterest = Utils.findRequiredViewAsType(source, R.id.circle_sum_interest, "field 'circleSumInterest'", TextView.class);
    target.circleSumNum = Utils.findRequiredViewAsType(source, R.id.circle_sum_num, "field 'circleSumNum'", TextView.class);
    target.circleSumOne = Utils.findRequiredViewAsType(source, R.id.circle_sum_one, "field 'circleSumOne'", TextView.class);
    target.circleAnewCount = Utils.findRequiredViewAsType(source, R.id.circle_anew_count, "field 'circleAnewCount'", LinearLayout.class);
    target.circleLl = Utils.findRequiredViewAsType(source, R.id.circle_ll, "field 'circleLl'", LinearLayout.class);
    target.monthSumOne = Utils.findRequiredViewAsType(source, R.id.month_sum_one, "field 'monthSumOne'", LinearLayout.class);
    target.monthSumTv1 = Utils.findRequiredViewAsType(source, R.id.month_sum_tv1, "field 'monthSumTv1'", TextView.class);
    target.monthSumTwo = Utils.findRequiredViewAsType(source, R.id.month_sum_two, "field 'monthSumTwo'", LinearLayout.class);
    target.monthSumTv2 = Utils.findRequiredViewAsType(source, R.id.month_sum_tv2, "field 'monthSumTv2'", TextView.class);
    target.businessButton = Utils.findRequiredViewAsType(source, R.id.business_button, "field 'businessButton'", RadioButton.class);
    target.businessButton2 = Utils.findRequiredViewAsType(source, R.id.business_button2, "field 'businessButton2'", RadioButton.class);
    target.businessRadio = Utils.findRequiredViewAsType(source, R.id.business_radio, "field 'businessRadio'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    FundFragment target = this.target;
    // A second call finds the target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes the check above catch a repeated unbind.
    this.target = null;

    target.sumMoney = null;
    target.sumYear = null;
    target.sumStyle = null;
    target.sumInterest = null;
    target.sumStart = null;
    target.circleCirclar = null;
    target.circleSumMonety = null;
    target.circleSumInterest = null;
    target.circleSumNum = null;
    target.circleSumOne = null;
    target.circleAnewCount = null;
    target.circleLl = null;
    target.monthSumOne = null;
    target.monthSumTv1 = null;
    target.monthSumTwo = null;
    target.monthSumTv2 = null;
    target.businessButton = null;
    target.businessButton2 = null;
    target.businessRadio = null;
  }
}
